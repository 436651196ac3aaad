/*
 * Launches the app the way its launcher would and saves a picture of the screen it reaches. It
 * first starts the TriageServer and resets it. It then resolves the package's MAIN/LAUNCHER Intent
 * and opens that screen through Screens.start, which also waits out the first network dialog. Next
 * it runs the main looper for a while so follow-up requests can finish. Finally it draws the
 * window's decor view into a bitmap and writes it as a PNG to the path in the etriage.screenshot
 * system property.
 */
package com.beldatec.android.etriage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import triage.TriageServer;

/**
 * 앱 시작 (README 의 시작 명령) : 호스트인 Robolectric 이 하듯 대체 서버를 로컬 포트에 띄우고,
 * 매니페스트의 MAIN/LAUNCHER 화면을 열어, 도달한 화면을 PNG 로 저장한다
 * (-Detriage.screenshot=파일, 기본 target/start.png). 테스트 실행에는 들지 않는다.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        // The server has to be running and in its first state before the launcher screen is built,
        // because Screens.start already waits for that screen's network work.
        TriageServer.start().reset();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Screens.start(launcher);
        // 시작 화면의 확인 요청들이 끝날 때까지
        for (int i = 0; i < 60; i++) {
            // Each of the 60 rounds advances the looper clock 100 ms and sleeps 50 ms of real
            // time. That covers about 6 s of scheduled work and about 3 s of wall time for
            // background threads to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. The class runs in NATIVE graphics mode,
        // so drawing into it yields real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The default path is relative, so it resolves against the directory the test runs in.
        File file = new File(System.getProperty("etriage.screenshot", "target/start.png"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " 화면 : " + file.getAbsolutePath());
    }
}
