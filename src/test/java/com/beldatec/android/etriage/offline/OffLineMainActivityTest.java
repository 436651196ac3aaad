/*
 * Tests the offline main screen. openMain stores an offline login in the "offIsLogin" shared
 * preferences, puts a tag id and tag text into the shared NfcVO, and builds OffLineMainActivity.
 * The screen then parses the text into OffLineVO and fills its views. The tests cover the patient
 * shown from a saved tag, the checks that block saving, and a round trip: save writes through
 * Screens.tag, then a fresh main screen reads the written text back to the same field values.
 */
package com.beldatec.android.etriage.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.offline.model.OffLineVO;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.view.OffLineMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OffLineMainActivityTest {

    /**
     * These bytes give the hex id "041122" that openMain sets and that the written text must
     * contain as T01.
     */
    static final byte[] TAG = {0x04, 0x11, 0x22};
    /**
     * A full saved record. showsThePatientReadFromTheTag shows what the screen derives from it:
     * name, age "35 (추정)", female, the START state and planned hospital id 501.
     */
    static final String SAVED_TAG = "T00:0100002;T01:041122;T02:20261210101010,U10,,;T03:홍길동,35,2,2;"
            + "T04:2,2,20261210101010,;T05:-;T06:212011;T07:-;T08:-;T09:1,501,구급1;@EOF;@AA;";

    /** 오프라인 로그인을 마치고 환자 태그(tagData)를 읽은 상태로 메인 화면을 연다 */
    static ActivityController<OffLineMainActivity> openMain(String tagData) {
        // commit() writes at once, so the preferences are in place before the Activity reads them
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("offIsLogin", Context.MODE_PRIVATE).edit()
                .putInt("offSmrtInsttId", 10).putString("offFrsttNm", "중부소방서").putString("offUserNm", "김구조")
                .putString("offUserKey", "U10").putString("offSep", "B").commit();
        NfcVOManager.getNfcVO().setTagId("041122");
        NfcVOManager.getNfcVO().setTagData(tagData);
        // Built with no Intent extras; the screen takes everything from the preferences and the
        // NfcVO set above.
        ActivityController<OffLineMainActivity> main = Robolectric.buildActivity(OffLineMainActivity.class).setup();
        Screens.idle();
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void showsThePatientReadFromTheTag() {
        OffLineMainActivity main = openMain(SAVED_TAG).get();

        assertEquals("홍길동", text(main, R.id.off_pat_name_tv));
        assertEquals("35 (추정)", text(main, R.id.off_pat_age_tv));
        assertEquals("여", text(main, R.id.off_pat_sex_tv));
        assertEquals("START", text(main, R.id.off_main_state_tv));
        assertEquals("중부소방서", text(main, R.id.off_main_ward_name_tv));
        // With a START classification loaded, the emergency classification button is disabled.
        assertFalse(main.findViewById(R.id.off_emergency_btn).isEnabled());
        assertEquals(501, OffLineVOManager.getOffLineVO().getTrnsfPrearngeHsptlId());
        // Opening the main screen records the read tag as the patient's current tag, the id
        // NfcView later requires for writes.
        assertEquals("041122", NfcVOManager.getNfcVO().getNowUseTagId());
    }

    @Test
    public void saveNeedsPatientInfoAndAClassification() {
        // Empty tag text means no patient data, so the first save attempt must be blocked by the
        // patient check.
        ActivityController<OffLineMainActivity> main = openMain("");

        Screens.click(main.get(), R.id.off_save_btn);
        assertEquals("환자정보를 입력해주세요.", ShadowToast.getTextOfLatestToast());

        Screens.click(main.get(), R.id.off_patient_layout_btn);
        Activity patient = Screens.next(main.get());
        ((EditText) patient.findViewById(R.id.off_pat_name_et)).setText("홍길동");
        Screens.click(patient, R.id.off_pat_save_btn);
        // Pausing and resuming the controller lets the main screen pick up the saved patient, as
        // when the user returns from the patient screen.
        main.pause().resume();

        Screens.click(main.get(), R.id.off_save_btn);
        assertEquals("1차 또는 2차 분류를 입력해주세요.", ShadowToast.getTextOfLatestToast());
        // When a check fails, no screen is started, so no NfcView write can follow.
        assertEquals(null, shadowOf(main.get()).peekNextStartedActivity());
    }

    @Test
    public void savedTagTextIsReadBackTheSame() {
        ActivityController<OffLineMainActivity> main = openMain(SAVED_TAG);
        OffLineVO before = OffLineVOManager.getOffLineVO();
        before.setUnTrnsfPrvonshSeCode(null);

        Screens.click(main.get(), R.id.off_save_btn);
        // Saving starts NfcView for a result. The tag passed here is blank, and the write must
        // report RESULT_OK.
        assertEquals(Activity.RESULT_OK, Screens.tag(main.get(), TAG, null));
        assertEquals("태그에 데이터가 저장되었습니다", ShadowToast.getTextOfLatestToast());

        // After a successful write, NfcView leaves the written text in NfcVO's tagData.
        String written = NfcVOManager.getNfcVO().getTagData();
        assertTrue(written.contains("T01:041122;"));
        // Clears every singleton, so the second openMain builds OffLineVO only from the written
        // text.
        Screens.reset();
        openMain(written);
        OffLineVO after = OffLineVOManager.getOffLineVO();

        assertEquals(before.getTaggingTime(), after.getTaggingTime());
        assertEquals(before.getPatntNm(), after.getPatntNm());
        assertEquals(before.getPatntAge(), after.getPatntAge());
        assertEquals(before.getPatntAgePrsmpAt(), after.getPatntAgePrsmpAt());
        assertEquals(before.getPatntSexdstnCode(), after.getPatntSexdstnCode());
        assertEquals(before.getFirstClCode(), after.getFirstClCode());
        assertEquals(before.getFirstClResultCode(), after.getFirstClResultCode());
        assertEquals(before.getSttRsprtnCode(), after.getSttRsprtnCode());
        assertEquals(before.getSttBloodAt(), after.getSttBloodAt());
        assertEquals(before.getTrnsfPrearngeHsptlId(), after.getTrnsfPrearngeHsptlId());
        assertEquals(before.getTrnsfCarNm(), after.getTrnsfCarNm());
    }
}
