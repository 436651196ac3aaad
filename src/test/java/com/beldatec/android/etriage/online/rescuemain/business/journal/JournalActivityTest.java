/*
 * Fills the journal screen, saves it and reopens it from the business menu. It checks that fields,
 * choices, spinner positions, date and time, vital signs and both signatures come back, and that a
 * journal that cannot be loaded closes the screen. The ward label shown on opening comes from the
 * row Business.stations inserts in setUp. Signatures go in through Business.sign, and signatureOf
 * reads what the reopened screen hands to its pop-up.
 */
package com.beldatec.android.etriage.online.rescuemain.business.journal;

import static com.beldatec.android.etriage.online.rescuemain.business.Business.type;
import static com.beldatec.android.etriage.online.rescuemain.business.Business.text;
import static com.beldatec.android.etriage.online.rescuemain.business.Business.checked;
import static com.beldatec.android.etriage.online.rescuemain.business.Business.save;
import static com.beldatec.android.etriage.online.rescuemain.business.Business.select;
import static com.beldatec.android.etriage.online.rescuemain.business.Business.selected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescuemain.business.Business;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessProjectActivity;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessSignPopUp;
import com.beldatec.android.etriage.online.rescuemain.business.journal.view.JournalActivity;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JournalActivityTest {

    @Before
    public void setUp() {
        Online.server();
        Online.patient();
        Business.stations();
    }

    /** 사업정보 메뉴에서 연다 */
    static JournalActivity open() {
        BusinessProjectActivity menu = Robolectric.buildActivity(BusinessProjectActivity.class).setup().get();
        Screens.click(menu, R.id.journal_btn);
        return Screens.next(menu);
    }

    /** 서명 버튼이 여는 팝업에 담긴 (저장된) 서명 */
    static Bitmap signatureOf(JournalActivity journal, int button) {
        // Consumes the pop-up request this click started, so call it once per click, as with
        // Business.signature.
        Screens.click(journal, button);
        Intent popUp = shadowOf(journal).getNextStartedActivityForResult().intent;
        byte[] png = popUp.getByteArrayExtra("bitmap");
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    @Test
    public void aFilledAndSignedJournalIsSavedAndShownAgain() {
        JournalActivity journal = open();
        // The second-level name comes from the row inserted by Business.stations.
        assertEquals("중부소방서", text(journal, R.id.journal_second_ward_name_tv));
        // The label must show the value Online.RESCUE.
        assertEquals(Online.RESCUE, text(journal, R.id.journal_dsr_seq_tv));

        Screens.click(journal, R.id.journal_default_btn);
        Screens.click(journal, R.id.journal_specially_btn);
        Screens.click(journal, R.id.journal_pumbulance_btn);
        type(journal, R.id.journal_car_no_et, "서울12가3456");
        Screens.click(journal, R.id.journal_mobilize_type1_btn);

        // Done by hand instead of Business.pick. The month 11 counts from 0, so the text shows
        // month 12.
        Screens.click(journal, R.id.journal_reg_date_tv);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.click(journal, R.id.journal_reg_time_tv);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Comes back as 09:05:00 after reload.
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2026-12-10", text(journal, R.id.journal_reg_date_tv));
        // Picking the date and time leaves the mobilize choice as it was.
        assertTrue(checked(journal, R.id.journal_mobilize_type1_btn));

        type(journal, R.id.journal_pat_name_et, "홍길동");
        type(journal, R.id.journal_pat_age_et, "35");
        Screens.click(journal, R.id.journal_pat_man_btn);
        ((Spinner) journal.findViewById(R.id.journal_pat_place_sp)).setSelection(3);

        ((Spinner) journal.findViewById(R.id.journal_f_member_class_sp)).setSelection(1);
        type(journal, R.id.journal_f_member_name_et, "이구조");
        Screens.click(journal, R.id.journal_f_member_sign_btn);
        // Consumes the pop-up request that the sign click just started.
        Business.sign(journal, true);

        // 이송연락 확인 서명은 전달 내용을 보여 주는 확인 서명 팝업
        type(journal, R.id.journal_conn_trans_ctc_1_et, "병원 연락");
        Screens.click(journal, R.id.journal_conn_trans_content_sign_btn);
        // The pop-up lists the typed contact as its first item. The other two contact fields were
        // left blank, so the second and third items are empty.
        BusinessSignPopUp reject = Business.sign(journal, true);
        assertEquals("\u2460 병원 연락, \u2461 , \u2462 ", ((TextView) reject.findViewById(R.id.reject_add_tv)).getText().toString());

        JournalActivity again = saveAndReopen(journal);
        // The shared helper does not check finishing, so it is checked here on the first screen.
        assertTrue(journal.isFinishing());
        assertTrue(checked(again, R.id.journal_specially_btn));
        assertTrue(checked(again, R.id.journal_pumbulance_btn));
        assertEquals("서울12가3456", text(again, R.id.journal_car_no_et));
        assertEquals("2026-12-10", text(again, R.id.journal_reg_date_tv));
        assertEquals("09:05:00", text(again, R.id.journal_reg_time_tv));
        assertEquals("홍길동", text(again, R.id.journal_pat_name_et));
        assertEquals("35", text(again, R.id.journal_pat_age_et));
        assertTrue(checked(again, R.id.journal_pat_man_btn));
        assertEquals(3, selected(again, R.id.journal_pat_place_sp));
        assertEquals(1, selected(again, R.id.journal_f_member_class_sp));
        assertEquals("이구조", text(again, R.id.journal_f_member_name_et));
        assertEquals("병원 연락", text(again, R.id.journal_conn_trans_ctc_1_et));
        // Both signatures must come back with the drawn stroke.
        assertEquals(Color.BLACK, signatureOf(again, R.id.journal_f_member_sign_btn).getPixel(70, 50));
        assertEquals(Color.BLACK, signatureOf(again, R.id.journal_conn_trans_content_sign_btn).getPixel(70, 50));
    }

    /**
     * Unlike the arrest helper, this does not assert that the saved screen finished.
     */
    static JournalActivity saveAndReopen(JournalActivity journal) {
        save(journal, R.id.journal_save_btn);
        return open();
    }

    @Test
    public void otherChoicesKeepTheirTextAndBlankNumbersStayBlank() {
        JournalActivity journal = open();
        // Positions 13 and 5 on these two spinners are each paired with typed text.
        select(journal, R.id.journal_pat_place_sp, 13);
        type(journal, R.id.journal_pat_place_etc_et, "공사장");
        select(journal, R.id.journal_medi_req_way_sp, 5);
        type(journal, R.id.journal_medi_req_way_etc_et, "문자");
        // This spinner is set without any text field.
        select(journal, R.id.journal_d_member_class_sp, 5);
        Screens.click(journal, R.id.journal_pat_type0_btn);
        select(journal, R.id.journal_pat_etc_sp, 2);
        // An emptied age must come back empty rather than as a number.
        type(journal, R.id.journal_pat_age_et, "");

        JournalActivity again = saveAndReopen(journal);
        assertEquals(13, selected(again, R.id.journal_pat_place_sp));
        assertEquals("공사장", text(again, R.id.journal_pat_place_etc_et));
        assertEquals(5, selected(again, R.id.journal_medi_req_way_sp));
        assertEquals("문자", text(again, R.id.journal_medi_req_way_etc_et));
        assertEquals(5, selected(again, R.id.journal_d_member_class_sp));
        assertTrue(checked(again, R.id.journal_pat_type0_btn));
        assertEquals(2, selected(again, R.id.journal_pat_etc_sp));
        assertEquals("", text(again, R.id.journal_pat_age_et));
        // This distance field was never typed in and must also come back empty.
        assertEquals("", text(again, R.id.journal_trnsfDstnc_et));
    }

    @Test
    public void vitalSignsAreKeptOnlyWhenMeasured() {
        JournalActivity journal = open();
        // vit_is_1 is chosen, then one f_ field and one l_ field are typed.
        Screens.click(journal, R.id.journal_vit_is_1_btn);
        type(journal, R.id.journal_f_vit_hr_count_et, "88");
        type(journal, R.id.journal_l_vit_spo2_et, "97");

        JournalActivity again = saveAndReopen(journal);
        assertTrue(checked(again, R.id.journal_vit_is_1_btn));
        assertEquals("88", text(again, R.id.journal_f_vit_hr_count_et));
        assertEquals("97", text(again, R.id.journal_l_vit_spo2_et));

        // Switching to vit_is_2 and saving again removes the stored values, so both fields come
        // back empty.
        Screens.click(again, R.id.journal_vit_is_2_btn);
        JournalActivity third = saveAndReopen(again);
        assertTrue(checked(third, R.id.journal_vit_is_2_btn));
        assertEquals("", text(third, R.id.journal_f_vit_hr_count_et));
        assertEquals("", text(third, R.id.journal_l_vit_spo2_et));
    }

    @Test
    public void buttonsThatShareACodeComeBackAsChosen() {
        JournalActivity journal = open();
        Screens.click(journal, R.id.journal_obs_factor_2_1_btn);
        Screens.click(journal, R.id.journal_obs_factor_2_2_btn);
        Screens.click(journal, R.id.journal_obs_factor_5_btn);
        // Clicking 2_2 cleared 2_1, while 5 stays checked alongside 2_2, as the reload confirms.
        assertFalse(checked(journal, R.id.journal_obs_factor_2_1_btn));
        // fa33 is chosen with its sub-choice fa33_2, and fa33_1 must stay unchecked. fa25 is a
        // text field filled with a location.
        Screens.click(journal, R.id.journal_first_aid_fa33);
        Screens.click(journal, R.id.journal_first_aid_fa33_2);
        Screens.click(journal, R.id.journal_first_aid_fa24);
        type(journal, R.id.journal_first_aid_fa25, "우측 전완");

        JournalActivity again = saveAndReopen(journal);
        assertFalse(checked(again, R.id.journal_obs_factor_2_1_btn));
        assertTrue(checked(again, R.id.journal_obs_factor_2_2_btn));
        assertTrue(checked(again, R.id.journal_obs_factor_5_btn));
        // obs_factor_4 was never clicked and must stay unchecked after reload.
        assertFalse(checked(again, R.id.journal_obs_factor_4_btn));
        assertTrue(checked(again, R.id.journal_first_aid_fa33));
        assertFalse(checked(again, R.id.journal_first_aid_fa33_1));
        assertTrue(checked(again, R.id.journal_first_aid_fa33_2));
        assertEquals("우측 전완", text(again, R.id.journal_first_aid_fa25));
    }

    @Test
    public void aJournalThatCannotBeLoadedClosesTheScreen() {
        // Points the shared patient at id 999 before opening. The toast below shows the journal
        // load fails for this id.
        PatInfoVOManager.getPatInfoVO().setPatntId(999);
        JournalActivity journal = open();

        assertEquals("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.", ShadowToast.getTextOfLatestToast());
        assertTrue(journal.isFinishing());
    }
}
