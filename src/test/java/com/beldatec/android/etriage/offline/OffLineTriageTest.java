/*
 * Walks each offline input and classification flow from the main screen to its result screen and
 * checks what the save leaves in the shared OffLineVO and on the main screen. Each test opens a
 * flow with open, steps through screens with go (each step must start a new screen), uses plain
 * clicks for answers that stay on the same screen, and ends with save. save returns to the main
 * screen by pausing and resuming its controller. Several tests reopen a flow, which then lands on
 * the saved result, and press reset to answer again.
 */
package com.beldatec.android.etriage.offline;

import static com.beldatec.android.etriage.offline.OffLineMainActivityTest.openMain;
import static com.beldatec.android.etriage.offline.OffLineMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.offline.model.OffLineVO;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.view.OffLineMainActivity;
import com.beldatec.android.etriage.offline.view.rts.OffLineResultRtsActivity;
import com.beldatec.android.etriage.offline.view.salt.OffLineResultSaltActivity;
import com.beldatec.android.etriage.offline.view.start.OffLineResultStartActivity;
import com.beldatec.android.etriage.offline.view.start.jump.OffLineResultJumpStartActivity;
import com.beldatec.android.etriage.util.LocalDBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 메인 화면에서 각 분류, 입력 화면을 거쳐 저장하면 메인 화면(태그에 쓸 데이터)에 반영된다 */
@RunWith(RobolectricTestRunner.class)
public class OffLineTriageTest {

    /**
     * The main screen stays alive for the whole test; flows are started from it repeatedly.
     */
    ActivityController<OffLineMainActivity> main;
    /**
     * The screen currently in front; open and go replace it as screens chain.
     */
    Activity screen;

    @Before
    public void setUp() {
        Screens.reset();
        // Every test starts with empty tag text, so no patient or classification is loaded.
        main = openMain("");
    }

    /** 메인 화면의 버튼으로 화면을 연다 */
    void open(int buttonId) {
        Screens.click(main.get(), buttonId);
        screen = Screens.next(main.get());
        // 저장된 결과가 있으면 첫 화면은 곧바로 결과 화면을 띄우고 닫힌다
        while (screen.isFinishing()) {
            // The finishing screen's next started Intent is the result screen it forwarded to.
            screen = Screens.next(screen);
        }
    }

    /** 현재 화면의 버튼을 누르고 이어지는 화면으로 간다 */
    void go(int... ids) {
        for (int id : ids) {
            // Screens.next then throws if this click did not start a screen.
            Screens.click(screen, id);
            screen = Screens.next(screen);
        }
    }

    /** 결과 화면에서 저장하고 메인 화면으로 돌아온다 */
    void save(int saveId) {
        Screens.click(screen, saveId);
        // A successful save must finish the result screen; a save that stays open means a check
        // refused it.
        assertTrue(screen.isFinishing());
        main.pause().resume();
    }

    OffLineVO saved() {
        // Both the flow screens and the main screen use this one static OffLineVO, so it shows
        // what was saved.
        return OffLineVOManager.getOffLineVO();
    }

    @Test
    public void patientInfoIsSaved() {
        open(R.id.off_patient_layout_btn);
        ((EditText) screen.findViewById(R.id.off_pat_name_et)).setText("");
        ((EditText) screen.findViewById(R.id.off_pat_age_et)).setText("7");
        Screens.click(screen, R.id.off_woman_btn);
        Screens.click(screen, R.id.off_ageguessis_btn);
        save(R.id.off_pat_save_btn);

        // A name left empty is shown as "미상".
        assertEquals("미상", text(main.get(), R.id.off_pat_name_tv));
        // The age-guess toggle adds " (추정)" after the age.
        assertEquals("7 (추정)", text(main.get(), R.id.off_pat_age_tv));
        assertEquals("여", text(main.get(), R.id.off_pat_sex_tv));
    }

    @Test
    public void emergencyClassificationTakesTheMostSevereChecked() {
        open(R.id.off_emergency_btn);
        // A non-urgent item is checked first and then an immediate one. Only the immediate type
        // must stay checked, which shows the category follows the most severe item.
        Screens.click(screen, R.id.non_urgent_burn);
        Screens.click(screen, R.id.immediate_airway);
        assertTrue(((ToggleButton) screen.findViewById(R.id.immediate_type)).isChecked());
        assertFalse(((ToggleButton) screen.findViewById(R.id.non_urgent_type)).isChecked());
        save(R.id.emergency_save_btn);

        // The tests give these first classification codes: emergency table 1, START 2, SALT 3,
        // JumpSTART 4.
        assertEquals("1", saved().getFirstClCode());
        assertEquals("1", saved().getFirstClResultCode());
        assertEquals("2", saved().getEmgncyArductAt());
        // The member key comes from offUserKey, which openMain stored as "U10".
        assertEquals("U10", saved().getFirstClMemberKey());
        assertEquals("응급환자분류표", text(main.get(), R.id.off_main_state_tv));
        // Once an emergency classification is saved, the START button is disabled.
        assertFalse(main.get().findViewById(R.id.off_start_btn).isEnabled());
    }

    @Test
    public void startAdultOutcomes() {
        // 걷지 못함 → 호흡 있음 → 30회 미만 → 맥박 있음 → 지시 따름 : 지연(2)
        open(R.id.off_start_btn);
        go(R.id.adult_type_btn, R.id.walking_no_btn);
        // Answering that breathing is present stays on this screen, so it is a plain click rather
        // than a go step.
        Screens.click(screen, R.id.breath_is_yes_btn);
        go(R.id.breath_count_under_btn, R.id.hr_yes_btn, R.id.blood_yes_btn);
        assertEquals(OffLineResultStartActivity.class, screen.getClass());
        save(R.id.start_save_btn);

        assertEquals("2", saved().getFirstClCode());
        assertEquals("2", saved().getFirstClResultCode());
        assertEquals("2", saved().getSttWalkingAt());
        assertEquals("2", saved().getSttRsprtnCode());
        assertEquals("1", saved().getSttBloodAt());
        assertEquals("START", text(main.get(), R.id.off_main_state_tv));

        // 다시 열면 결과부터, 초기화 후 호흡 없음 → 기도개방 후에도 없음 : 사망(4)
        open(R.id.off_start_btn);
        // Reopening START lands on its result screen, because open skips the first screen when it
        // forwards and finishes.
        assertEquals(OffLineResultStartActivity.class, screen.getClass());
        // Reset leads back to the adult/child choice, from where the flow is answered again.
        go(R.id.start_reset_btn, R.id.adult_type_btn, R.id.walking_no_btn);
        Screens.click(screen, R.id.breath_is_no_btn);
        go(R.id.airway_open_no_btn);
        save(R.id.start_save_btn);
        assertEquals("4", saved().getFirstClResultCode());
    }

    @Test
    public void jumpStartChildOutcomes() {
        // 걷지 못함 → 호흡 없음 → 기도개방 후 없음 → 맥박 있음 → 구조호흡 후 호흡 돌아옴 : 즉시(1)
        open(R.id.off_start_btn);
        go(R.id.child_type_btn, R.id.jump_walking_no_btn);
        Screens.click(screen, R.id.jump_breath_is_no_btn);
        go(R.id.jump_airway_open_no_btn, R.id.jump_hr_yes_btn);
        // 0 is View.VISIBLE: the rescue-breath question appears only after the pulse answer.
        assertEquals(0, screen.findViewById(R.id.jump_rescue_breath_layout).getVisibility());
        go(R.id.jump_rescue_breath_yes_btn);
        assertEquals(OffLineResultJumpStartActivity.class, screen.getClass());
        save(R.id.jump_start_save_btn);

        // JumpSTART is saved with first classification code 4, not START's 2.
        assertEquals("4", saved().getFirstClCode());
        assertEquals("1", saved().getFirstClResultCode());
        assertEquals("1", saved().getJstsStrctRsprtnCode());

        // 자발호흡이 있는 아이는 신경 평가 : 적절 → 지연(2)
        open(R.id.off_start_btn);
        go(R.id.jump_start_reset_btn, R.id.child_type_btn, R.id.jump_walking_no_btn);
        Screens.click(screen, R.id.jump_breath_is_yes_btn);
        go(R.id.jump_breath_count_under_btn, R.id.jump_hr_yes_btn);
        // For a child who breathes on their own, the nerve question appears after the pulse
        // answer.
        assertEquals(0, screen.findViewById(R.id.jump_nerve_layout).getVisibility());
        go(R.id.jump_nerve_appropriate_btn);
        save(R.id.jump_start_save_btn);
        assertEquals("2", saved().getFirstClResultCode());
    }

    @Test
    public void saltOutcomes() {
        // 움직임 없음 → 호흡 있음 → 네 항목 모두 '예' → 경미한 부상 아님 : 지연(2)
        open(R.id.off_salt_btn);
        go(R.id.salt_1st_btn, R.id.salt_breath_yes_btn);
        // These three answers stay on the same screen; the bleeding answer then opens the fourth
        // question.
        for (int id : new int[]{R.id.salt_reaction_yes_btn, R.id.salt_hr_yes_btn, R.id.salt_dyspnoea_yes_btn}) {
            Screens.click(screen, id);
        }
        go(R.id.salt_bleeding_yes_btn);
        // With all four answers yes, the fourth question asks about minor injury; the second run
        // shows that any "no" switches it to the resuscitation question.
        assertEquals("경미한 부상인가?", text(screen, R.id.salt_fourth_tv));
        go(R.id.salt_fourth_no_btn);
        assertEquals(OffLineResultSaltActivity.class, screen.getClass());
        save(R.id.salt_save_btn);

        assertEquals("3", saved().getFirstClCode());
        assertEquals("2", saved().getFirstClResultCode());
        assertEquals("SALT", text(main.get(), R.id.off_main_state_tv));

        // 한 항목이라도 '아니요'면 소생 가능성 : 있음 → 즉시(1)
        open(R.id.off_salt_btn);
        // Reset returns to the first SALT screen; this run takes the other entry button.
        go(R.id.salt_reset_btn, R.id.salt_2nd_btn, R.id.salt_breath_yes_btn);
        for (int id : new int[]{R.id.salt_reaction_no_btn, R.id.salt_hr_yes_btn, R.id.salt_dyspnoea_yes_btn}) {
            Screens.click(screen, id);
        }
        go(R.id.salt_bleeding_yes_btn);
        assertEquals("소생가능성이 있는가?", text(screen, R.id.salt_fourth_tv));
        go(R.id.salt_fourth_yes_btn);
        save(R.id.salt_save_btn);
        assertEquals("1", saved().getFirstClResultCode());
    }

    @Test
    public void rtsScoresAndResultClass() {
        // 눈 4 + 언어 5 + 운동 6 = GCS 15 (코드 4), 호흡 4, 혈압 4 → RTS 12 : 비응급(3)
        open(R.id.off_rts_btn);
        go(R.id.rts_eye_4score_btn, R.id.rts_lang_5score_btn, R.id.rts_exer_6score_btn, R.id.rts_breath_4score_btn);
        assertEquals("15", text(screen, R.id.rts_hp_gcs_score));
        // The partial RTS shown before blood pressure is 8: GCS 15 maps to code 4, plus breathing
        // 4. Blood pressure 4 then brings it to 12.
        assertEquals("8", text(screen, R.id.rts_hp_rts_score));
        go(R.id.rts_hp_4score_btn);
        assertEquals(OffLineResultRtsActivity.class, screen.getClass());
        save(R.id.rts_save_btn);

        // RTS is saved as the second classification, so its result is in seconClResultCode, not
        // firstClResultCode.
        assertEquals("3", saved().getSeconClResultCode());
        // The middle total holds the GCS sum of 15, not the GCS code.
        assertEquals(15, saved().getRttMiddleTotal());
        assertEquals(12, saved().getRttLastScore());
        assertEquals("RTS", text(main.get(), R.id.off_main_state_tv));

        // 눈 2 + 언어 2 + 운동 3 = GCS 7 (코드 2), 호흡 1, 혈압 2 → RTS 5 : 긴급(1)
        open(R.id.off_rts_btn);
        // GCS 2+2+3 = 7 maps to code 2; adding breathing 1 and blood pressure 2 gives RTS 5, which
        // maps to result 1.
        go(R.id.rts_reset_btn, R.id.rts_eye_2score_btn, R.id.rts_lang_2score_btn, R.id.rts_exer_3score_btn,
                R.id.rts_breath_1score_btn, R.id.rts_hp_2score_btn);
        save(R.id.rts_save_btn);
        assertEquals("1", saved().getSeconClResultCode());
        assertEquals(5, saved().getRttLastScore());
    }

    @Test
    public void transferByCarToAHospitalFromTheLocalRows() {
        // The transfer screen's car and hospital suggestions come from these local tables, so the
        // rows must exist before it opens.
        SQLiteDatabase db = LocalDBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("INSERT INTO EXTERNAL_INSTITUTION VALUES (501, '서울대학교병원', '11', '서울 종로구', 'Y');");
        db.execSQL("INSERT INTO CAR VALUES (7, '중부소방서', '구급1', '02-000-0000', 'Y');");
        // The database is closed before the screen opens so it is not held open here.
        db.close();

        open(R.id.off_transfer_btn);
        Screens.click(screen, R.id.off_transfer_yes_btn);
        AutoCompleteTextView car = screen.findViewById(R.id.off_transfer_car_et);
        car.setText("구급");
        // Typing part of the name must offer the matching car as the first suggestion.
        assertEquals("구급1", car.getAdapter().getItem(0));
        car.setText("구급1");
        AutoCompleteTextView hosp = screen.findViewById(R.id.off_transfer_hospital_due_et);
        hosp.setText("서울대");
        // The adapter is captured after the partial text, which shows the match; row 0 of it is
        // then clicked to pick hospital 501.
        ListAdapter hospitals = hosp.getAdapter();
        hosp.setText("서울대학교병원");
        // The item listener is called directly with row 0's view. That selection, not the typed
        // text, is what sets the hospital id.
        hosp.getOnItemClickListener().onItemClick(null, hospitals.getView(0, null, null), 0, 0);
        save(R.id.off_transfer_save_btn);

        // Transfer is code "1"; non-transfer is "2", as in the next test.
        assertEquals("1", saved().getTrnsfSeCode());
        assertEquals(501, saved().getTrnsfPrearngeHsptlId());
        assertEquals("구급1", saved().getTrnsfCarNm());
        // The transferring member is the logged-in key "U10".
        assertEquals("U10", saved().getTrnsfMemberKey());
    }

    @Test
    public void nonTransferNeedsExactlyOneReason() {
        open(R.id.off_transfer_btn);
        Screens.click(screen, R.id.off_transfer_no_btn);
        Screens.click(screen, R.id.off_transfer_save_btn);
        // Choosing non-transfer without a reason must keep the screen open.
        assertFalse(screen.isFinishing());

        Screens.click(screen, R.id.off_non_transfer_police_btn);
        save(R.id.off_transfer_save_btn);

        assertEquals("2", saved().getTrnsfSeCode());
        // The police reason is saved as non-transfer reason code "7".
        assertEquals("7", saved().getUnTrnsfPrvonshSeCode());
    }
}
