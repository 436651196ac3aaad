/*
 * Tests the tag reset screen, which in these tests does its work as soon as it opens. reset()
 * builds the screen and runs Screens.network, and the caller then checks the toast and whether the
 * screen is finishing. Online.patient seeds, before each test, a patient tied to
 * Online.PATIENT_TAG. tagInRescue replays the app's tag lookup for a given rescue outside any
 * screen, and TagAddActivityTest also uses it.
 */
package com.beldatec.android.etriage.online.setting.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.setting.Tables;
import com.beldatec.android.etriage.online.rescueselect.info.model.thread.RescueInfoThread;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.setting.tag.reset.view.TagResetActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TagResetActivityTest {

    /**
     * A rescue other than the seeded patient's, so that patient's tag counts as taken here until
     * it is reset.
     */
    static final String OTHER_RESCUE = "2026121000002";

    @Before
    public void setUp() {
        Online.server();
        // 재난 2026121000001 의 환자에 연결된 태그 04A1B2C3 (NfcVO 에 그 태그)
        Online.patient();
    }

    static TagResetActivity reset() {
        TagResetActivity reset = Robolectric.buildActivity(TagResetActivity.class).setup().get();
        Screens.network();
        return reset;
    }

    /** 앱이 하듯 재난에서 태그를 찍어 환자를 찾거나 만든 결과 */
    static String tagInRescue(String egncrNo, String tagId) {
        // A one-element array lets the anonymous handler pass its result back to this method.
        final String[] result = new String[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Concatenating with "" turns a null obj into the text "null" rather than a null
                // result.
                result[0] = "" + msg.obj;
            }
        };
        // The rescue number and tag id are set on these shared singletons before the thread runs,
        // and they stay changed after the call.
        RescueVOManager.getRescueVO().setEgncrNo(egncrNo);
        NfcVOManager.getNfcVO().setTagId(tagId);
        // run is called directly, not started, so its work happens on the test thread;
        // Screens.idle then lets the main looper deliver the handler's message before result[0] is
        // read.
        new RescueInfoThread(handler, "eTriagePatInfoControl.json", RuntimeEnvironment.getApplication()).run();
        Screens.idle();
        return result[0];
    }

    @Test
    public void theTagIsResetOnTheServerAndTheScreenCloses() {
        TagResetActivity reset = reset();

        assertEquals("태그가 초기화되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        JSONObject tag = Tables.row("tags", "nfcTagId", Online.PATIENT_TAG);
        assertFalse(tag.has("patntId"));
        assertEquals("1", tag.optString("tagInitlSeCode"));
    }

    @Test
    public void aResetTagIsFreeForAPatientOfAnotherRescue() {
        assertEquals("tagUsed", tagInRescue(OTHER_RESCUE, Online.PATIENT_TAG));

        // The id is put into NfcVO again just before the reset screen opens.
        NfcVOManager.getNfcVO().setTagId(Online.PATIENT_TAG);
        reset();

        assertEquals("success", tagInRescue(OTHER_RESCUE, Online.PATIENT_TAG));
    }

    @Test
    public void anUnregisteredTagIsNotResetAndTheScreenStillCloses() {
        // An id absent from the tag table: the failure toast appears, yet the screen still
        // finishes.
        NfcVOManager.getNfcVO().setTagId("04FFFFFF");
        TagResetActivity reset = reset();

        assertEquals("태그 초기화에 실패했습니다.\n다시 시도해주세요.", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }
}
