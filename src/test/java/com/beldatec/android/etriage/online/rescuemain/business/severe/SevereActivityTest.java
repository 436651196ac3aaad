/*
 * Exercises the severe record screen the same way as the other business form tests. Each test
 * opens the screen from the business menu, fills buttons, spinners, text and pickers, saves, then
 * opens a new instance and compares its views. Unlike the others, it drives the date and time
 * dialogs directly through ShadowDialog. It checks the stored signature by clicking the sign
 * button and decoding the image bytes the screen passes to the activity it starts. setUp prepares
 * server, patient and station data before each test.
 */
package com.beldatec.android.etriage.online.rescuemain.business.severe;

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
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescuemain.business.Business;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessProjectActivity;
import com.beldatec.android.etriage.online.rescuemain.business.severe.view.SevereActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SevereActivityTest {

    @Before
    public void setUp() {
        Online.server();
        Online.patient();
        Business.stations();
    }

    /** 사업정보 메뉴에서 연다 */
    static SevereActivity open() {
        // A fully set-up menu activity, a click on severe_btn, and Screens.next returning the
        // screen the click started.
        BusinessProjectActivity menu = Robolectric.buildActivity(BusinessProjectActivity.class).setup().get();
        Screens.click(menu, R.id.severe_btn);
        return Screens.next(menu);
    }

    @Test
    public void aFilledAndSignedRecordIsSavedAndShownAgain() {
        SevereActivity severe = open();
        // Reading the third ward name right after opening shows the form is filled in before any
        // input.
        assertEquals("을지로119안전센터", text(severe, R.id.severe_third_ward_name_tv));

        Screens.click(severe, R.id.severe_order_sep_2_btn);
        Screens.click(severe, R.id.severe_tp2_3_btn);
        Screens.click(severe, R.id.severe_st_y_btn);
        // Clicking the date text opens a DatePickerDialog. Its month is zero-based, so updateDate
        // with month 11 is saved and shown as month 12. Pressing the positive button writes the
        // choice into the text view.
        Screens.click(severe, R.id.severe_st1_date_tv);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time dialog works the same way: 14 and 30 become "14:30:00", with seconds added as
        // zero.
        Screens.click(severe, R.id.severe_st1_time_tv);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(severe, R.id.severe_st3_et, "60");
        // Index 5 of st7 comes with its own free-text field, and both the position and the text
        // are asserted after reload.
        select(severe, R.id.severe_st7_sp, 5);
        type(severe, R.id.severe_st7_etc_et, "킥보드");

        // 예를 고르면 해당 항목만 고를 수 있다
        Screens.click(severe, R.id.severe_cr_p1_y_btn);
        assertFalse(severe.findViewById(R.id.severe_cr_p1_1_btn).isEnabled());
        // p1_5 stays clickable after choosing yes and is expected to come back checked.
        Screens.click(severe, R.id.severe_cr_p1_5_btn);

        select(severe, R.id.severe_m_sp, 2);
        type(severe, R.id.severe_m_name_et, "이구조");
        // The sign button opens the signing step, which Business.sign completes with true. The
        // image is checked at the end of the test.
        Screens.click(severe, R.id.severe_m_sign_btn);
        Business.sign(severe, true);

        SevereActivity again = saveAndReopen(severe);
        // The original instance is checked for finishing only after the reopen, because this
        // saveAndReopen leaves that check to the caller.
        assertTrue(severe.isFinishing());
        assertTrue(checked(again, R.id.severe_order_sep_2_btn));
        assertTrue(checked(again, R.id.severe_tp2_3_btn));
        assertTrue(checked(again, R.id.severe_st_y_btn));
        assertEquals("2026-12-10", text(again, R.id.severe_st1_date_tv));
        assertEquals("14:30:00", text(again, R.id.severe_st1_time_tv));
        assertEquals("60", text(again, R.id.severe_st3_et));
        assertEquals(5, ((Spinner) again.findViewById(R.id.severe_st7_sp)).getSelectedItemPosition());
        assertEquals("킥보드", text(again, R.id.severe_st7_etc_et));
        assertTrue(checked(again, R.id.severe_cr_p1_y_btn));
        assertTrue(checked(again, R.id.severe_cr_p1_5_btn));
        assertEquals(2, ((Spinner) again.findViewById(R.id.severe_m_sp)).getSelectedItemPosition());
        assertEquals("이구조", text(again, R.id.severe_m_name_et));

        // Clicking the sign button on the reopened screen starts an activity for result carrying
        // the saved image as a byte array under "bitmap". Decoding it and reading pixel (70, 50)
        // shows the signature came back.
        Screens.click(again, R.id.severe_m_sign_btn);
        byte[] png = shadowOf(again).getNextStartedActivityForResult().intent.getByteArrayExtra("bitmap");
        assertEquals(Color.BLACK, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(70, 50));
    }

    /**
     * Unlike the rejection and vascular helpers, this one does not assert that the saved screen is
     * finishing.
     */
    static SevereActivity saveAndReopen(SevereActivity severe) {
        save(severe, R.id.severe_save_btn);
        return open();
    }

    @Test
    public void otherChoicesKeepTheirTextAndBlankNumbersStayBlank() {
        SevereActivity severe = open();
        // Each spinner index here comes with an etc text field, and the position and the text must
        // both survive the reload.
        select(severe, R.id.severe_st8_sp, 13);
        type(severe, R.id.severe_st8_etc_et, "전동휠");
        select(severe, R.id.severe_pi7_sp, 14);
        type(severe, R.id.severe_pi7_etc_et, "회음부");
        select(severe, R.id.severe_tr4_sp, 4);
        type(severe, R.id.severe_tr4_etc_et, "의료진 요청");
        // Yes for d4_1 and no for d4_2 lead to a spinner and text inside severe_cr_d4_2_layout.
        // That layout must be visible again after reload for those answers to show.
        Screens.click(severe, R.id.severe_cr_d4_1_y_btn);
        Screens.click(severe, R.id.severe_cr_d4_2_n_btn);
        select(severe, R.id.severe_cr_d4_2_sp, 5);
        type(severe, R.id.severe_cr_d4_2_etc_et, "장비 고장");
        // st4 gets a value while st3 is left blank. The reload must give back "" for st3 rather
        // than a default number, and "120" for st4.
        type(severe, R.id.severe_st4_et, "120");

        SevereActivity again = saveAndReopen(severe);
        assertEquals(13, selected(again, R.id.severe_st8_sp));
        assertEquals("전동휠", text(again, R.id.severe_st8_etc_et));
        assertEquals(14, selected(again, R.id.severe_pi7_sp));
        assertEquals("회음부", text(again, R.id.severe_pi7_etc_et));
        assertEquals(4, selected(again, R.id.severe_tr4_sp));
        assertEquals("의료진 요청", text(again, R.id.severe_tr4_etc_et));
        assertEquals(View.VISIBLE, again.findViewById(R.id.severe_cr_d4_2_layout).getVisibility());
        assertEquals(5, selected(again, R.id.severe_cr_d4_2_sp));
        assertEquals("장비 고장", text(again, R.id.severe_cr_d4_2_etc_et));
        assertEquals("", text(again, R.id.severe_st3_et));
        assertEquals("120", text(again, R.id.severe_st4_et));
    }

    @Test
    public void nestedAnswersComeBackWithTheirOwnDetails() {
        SevereActivity severe = open();
        // After p2 yes, the answers go inside severe_cr_p3_layout, which is asserted visible after
        // reload. p3_4 gets count "2" and option 1. p3_5 gets sep_1, count "3" and option 2. Each
        // must return under its own parent.
        Screens.click(severe, R.id.severe_cr_p2_y_btn);
        Screens.click(severe, R.id.severe_cr_p3_4_btn);
        type(severe, R.id.severe_cr_p3_4_num_et, "2");
        Screens.click(severe, R.id.severe_cr_p3_4_1_btn);
        Screens.click(severe, R.id.severe_cr_p3_5_btn);
        Screens.click(severe, R.id.severe_cr_p3_5_sep_1_btn);
        type(severe, R.id.severe_cr_p3_5_num_et, "3");
        Screens.click(severe, R.id.severe_cr_p3_5_2_btn);
        // tr1 no plus option 3 with its text. After reload, tr1_4 must be disabled under this
        // combination.
        Screens.click(severe, R.id.severe_tr1_n_btn);
        Screens.click(severe, R.id.severe_tr1_3_btn);
        type(severe, R.id.severe_tr1_3_etc_et, "보호자 거부");

        SevereActivity again = saveAndReopen(severe);
        assertEquals(View.VISIBLE, again.findViewById(R.id.severe_cr_p3_layout).getVisibility());
        assertEquals("2", text(again, R.id.severe_cr_p3_4_num_et));
        assertTrue(checked(again, R.id.severe_cr_p3_4_1_btn));
        assertTrue(checked(again, R.id.severe_cr_p3_5_sep_1_btn));
        assertEquals("3", text(again, R.id.severe_cr_p3_5_num_et));
        assertTrue(checked(again, R.id.severe_cr_p3_5_2_btn));
        assertTrue(checked(again, R.id.severe_tr1_n_btn));
        assertTrue(checked(again, R.id.severe_tr1_3_btn));
        assertEquals("보호자 거부", text(again, R.id.severe_tr1_3_etc_et));
        assertFalse(again.findViewById(R.id.severe_tr1_4_btn).isEnabled());
    }

    @Test
    public void theDatePickerStartsAtToday() {
        SevereActivity severe = open();
        // pickAsOpened reports the picker's date as it first opens, without a choice. Formatting
        // the current date as yyyy-MM-dd gives the text it must match.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Business.pickAsOpened(severe, R.id.severe_st1_date_tv));
    }
}
