/*
 * Opens the app through its launcher intent, waits for the splash status text to settle and checks
 * where startup stops. With the default seed, the signature check refuses the app and no other
 * screen is started. A higher server version first starts the Alert update prompt, and startup
 * then ends at the same refusal.
 */
package com.beldatec.android.etriage.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.util.Alert;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Expected both as the final status text and as the latest toast.
     */
    static final String REFUSED = "등록되지 않은 앱입니다.\n관리자에게 문의하세요.";

    @Before
    public void setUp() {
        Online.server();
    }

    /** 홈 화면의 아이콘을 누르듯 매니페스트의 MAIN/LAUNCHER 화면을 연다 */
    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = Screens.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        TextView state = splash.findViewById(R.id.splash_state_tv);
        // Polls until the status text no longer ends in "중...", which the test treats as a step
        // still running.
        Screens.until(() -> !state.getText().toString().endsWith("중..."));
        return splash;
    }

    @Test
    public void theLauncherOpensTheSplashWhichStopsAtTheSignatureRefusal() {
        Activity splash = launch();

        assertEquals(SplashActivity.class, splash.getClass());
        assertEquals(REFUSED, ((TextView) splash.findViewById(R.id.splash_state_tv)).getText().toString());
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // 최신 버전이므로 업데이트 알림 없이, 로그인 화면으로도 넘어가지 않는다
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdatePromptFirst() throws JSONException {
        // Sets the server-side version in Online.seed to 1.1.30, which the test expects the app to
        // treat as newer than its own.
        Online.seed().put("appVersion", "1.1.30");

        Activity splash = launch();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Alert.class.getName(), next.getComponent().getClassName());
        // The prompt does not halt startup: the status text still ends at the refusal.
        assertEquals(REFUSED, ((TextView) splash.findViewById(R.id.splash_state_tv)).getText().toString());
    }
}
