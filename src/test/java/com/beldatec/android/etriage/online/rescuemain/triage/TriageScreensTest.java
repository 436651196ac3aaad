/*
 * Runs each triage screen the way the patient main screen opens it. The test clicks through the
 * answers, saves by writing to a tag, then reopens and checks that the stored result comes back.
 * open() follows screens that finish themselves, so a reopen lands on the result screen when a
 * result is already saved. go() clicks a button and then moves to the screen it starts. save()
 * clicks save and passes the tag bytes through Screens.tag. The stored codes are read from
 * PatInfoVOManager after Online.reload.
 */
package com.beldatec.android.etriage.online.rescuemain.triage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.emergency.view.EmergencyActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.view.FirstRtsActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.view.ResultRtsActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.view.FirstSaltActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.view.ResultSaltActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.start.view.ResultStartActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.start.view.StartTypeActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.start.view.jump.ResultJumpStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 환자 메인 화면이 여는 분류 화면들 : 분류하고, 태그에 쓰고, 서버에 저장하고, 다시 열면 결과를 보인다 */
@RunWith(RobolectricTestRunner.class)
public class TriageScreensTest {

    /**
     * Always holds the screen now in front; open() and go() replace it as screens start.
     */
    Activity screen;

    @Before
    public void setUp() {
        Online.server();
        Online.patient();
    }

    /** 환자 메인 화면이 하듯 (추가 정보 없이) 화면을 연다; 저장된 결과가 있으면 결과 화면까지 따라간다 */
    void open(Class<? extends Activity> cls) {
        screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), cls));
        // A screen that finishes right after starting has forwarded to another screen, so the loop
        // follows it until it reaches one that stays open.
        while (screen.isFinishing()) {
            screen = Screens.next(screen);
        }
    }

    void go(int... ids) {
        for (int id : ids) {
            Screens.click(screen, id);
            // Each id in go() is expected to start a new screen. Clicks that stay on the same
            // screen use Screens.click without Screens.next, as for the breath and SALT answers.
            screen = Screens.next(screen);
        }
    }

    /** 저장 버튼을 누르고 환자의 태그에 쓴 뒤 서버 저장을 기다린다 */
    void save(int saveId, byte[] tag) {
        Screens.click(screen, saveId);
        // Both test tags lead to RESULT_OK here. Whether the save is accepted shows only in the
        // toast and in isFinishing afterwards.
        assertEquals(Activity.RESULT_OK, Screens.tag(screen, tag, null));
    }

    String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void emergencyClassificationIsSavedAndShownAgain() {
        open(EmergencyActivity.class);
        Screens.click(screen, R.id.urgent_spine);
        save(R.id.emergency_save_btn, Online.PATIENT_TAG_BYTES);

        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        Online.reload();
        // Choosing the spine item under urgent stores classification code "1" with result code
        // "2". After reopening, the urgent group and the spine item are checked and the immediate
        // group is not.
        assertEquals("1", PatInfoVOManager.getPatInfoVO().getFirstClCode());
        assertEquals("2", PatInfoVOManager.getPatInfoVO().getFirstClResultCode());

        open(EmergencyActivity.class);
        assertTrue(((ToggleButton) screen.findViewById(R.id.urgent_type)).isChecked());
        assertTrue(((ToggleButton) screen.findViewById(R.id.urgent_spine)).isChecked());
        assertFalse(((ToggleButton) screen.findViewById(R.id.immediate_type)).isChecked());
    }

    @Test
    public void aTagThatIsNotThePatientsIsRefused() {
        open(EmergencyActivity.class);
        Screens.click(screen, R.id.immediate_airway);
        save(R.id.emergency_save_btn, Online.OTHER_TAG_BYTES);

        assertEquals("환자의 태그가 아닙니다.\n태그를 확인해주세요.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        Online.reload();
        // With a tag that is not the patient's, nothing is stored, so the code read back after the
        // reload is still the empty string.
        assertEquals("", PatInfoVOManager.getPatInfoVO().getFirstClCode());
    }

    @Test
    public void startForAnAdultReopensAtTheResult() {
        open(StartTypeActivity.class);
        // The adult path goes not walking, then breathing, then a breath count under the limit,
        // then no pulse, which leads to the START result screen with result code "1".
        go(R.id.adult_type_btn, R.id.walking_no_btn);
        Screens.click(screen, R.id.breath_is_yes_btn);
        go(R.id.breath_count_under_btn, R.id.hr_no_btn);
        assertEquals(ResultStartActivity.class, screen.getClass());
        save(R.id.start_save_btn, Online.PATIENT_TAG_BYTES);
        assertTrue(screen.isFinishing());

        open(StartTypeActivity.class);
        assertEquals(ResultStartActivity.class, screen.getClass());
        assertEquals("맥박없음", text(R.id.hr_tv));
        assertEquals("1", PatInfoVOManager.getPatInfoVO().getFirstClResultCode());
    }

    @Test
    public void jumpStartForAChildReopensAtTheResult() {
        open(StartTypeActivity.class);
        go(R.id.child_type_btn, R.id.jump_walking_no_btn);
        Screens.click(screen, R.id.jump_breath_is_yes_btn);
        go(R.id.jump_breath_count_under_btn, R.id.jump_hr_yes_btn, R.id.jump_nerve_inappropriate_btn);
        assertEquals(ResultJumpStartActivity.class, screen.getClass());
        save(R.id.jump_start_save_btn, Online.PATIENT_TAG_BYTES);

        Online.reload();
        // The jump path for a child stores classification code "4", which is different from the
        // adult START path.
        assertEquals("4", PatInfoVOManager.getPatInfoVO().getFirstClCode());
        assertEquals("1", PatInfoVOManager.getPatInfoVO().getFirstClResultCode());
        open(StartTypeActivity.class);
        assertEquals(ResultJumpStartActivity.class, screen.getClass());
    }

    @Test
    public void saltIsSavedToTheResult() {
        open(FirstSaltActivity.class);
        go(R.id.salt_3rd_btn, R.id.salt_breath_yes_btn);
        // The three SALT answers are on one screen, so they are plain clicks; only bleeding and
        // the fourth answer move on to new screens.
        for (int id : new int[]{R.id.salt_reaction_yes_btn, R.id.salt_hr_yes_btn, R.id.salt_dyspnoea_yes_btn}) {
            Screens.click(screen, id);
        }
        go(R.id.salt_bleeding_yes_btn, R.id.salt_fourth_yes_btn);
        assertEquals(ResultSaltActivity.class, screen.getClass());
        save(R.id.salt_save_btn, Online.PATIENT_TAG_BYTES);

        Online.reload();
        assertEquals("3", PatInfoVOManager.getPatInfoVO().getFirstClCode());
        assertEquals("3", PatInfoVOManager.getPatInfoVO().getFirstClResultCode());
        open(FirstSaltActivity.class);
        assertEquals(ResultSaltActivity.class, screen.getClass());
        assertEquals("3순위 - 보행 가능한 환자", text(R.id.salt_one_step_tv));
    }

    @Test
    public void rtsScoresGiveTheResultClass() {
        // 눈 3 + 언어 4 + 운동 5 = GCS 12 (3점), 호흡 3, 혈압 4 → RTS 10 : 2
        open(FirstRtsActivity.class);
        go(R.id.rts_eye_3score_btn, R.id.rts_lang_4score_btn, R.id.rts_exer_5score_btn);
        assertEquals("12", text(R.id.rts_breath_gcs_score));
        Screens.click(screen, R.id.rts_breath_3score_btn);
        // Choosing breath score 3 disables the other breath button. The running total reads 6,
        // which is the GCS class of 3 plus the breath score of 3, before blood pressure adds 4 to
        // make 10.
        assertFalse(screen.findViewById(R.id.rts_breath_4score_btn).isEnabled());
        assertEquals("6", text(R.id.rts_breath_rts_score));
        go(R.id.rts_hp_4score_btn);
        assertEquals(ResultRtsActivity.class, screen.getClass());
        assertEquals("10", text(R.id.rts_rts_score));
        save(R.id.rts_save_btn, Online.PATIENT_TAG_BYTES);

        Online.reload();
        // The RTS result is stored as the second classification result code, not the first.
        assertEquals("2", PatInfoVOManager.getPatInfoVO().getSeconClResultCode());
        open(FirstRtsActivity.class);
        assertEquals(ResultRtsActivity.class, screen.getClass());
        assertEquals("30회 이상", text(R.id.rts_breath_count_tv));
        assertEquals("90mmHg 이상", text(R.id.rts_syni_hp_tv));
    }
}
