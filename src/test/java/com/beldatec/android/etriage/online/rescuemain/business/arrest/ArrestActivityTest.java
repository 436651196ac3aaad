/*
 * Fills the arrest record screen, saves it to the server, and reopens it from the business menu to
 * check that the answers come back. Those answers are typed text, radio and checkbox choices,
 * spinner positions, date and time, shown or hidden sections, and the drawn signature. Each reopen
 * builds a fresh menu and clicks the arrest button again, so the new screen shows what was saved
 * rather than the first screen's views. setUp prepares the server, a current patient and the
 * station row before each test.
 */
package com.beldatec.android.etriage.online.rescuemain.business.arrest;

import static com.beldatec.android.etriage.online.rescuemain.business.Business.type;
import static com.beldatec.android.etriage.online.rescuemain.business.Business.text;
import static com.beldatec.android.etriage.online.rescuemain.business.Business.checked;
import static com.beldatec.android.etriage.online.rescuemain.business.Business.save;
import static com.beldatec.android.etriage.online.rescuemain.business.Business.select;
import static com.beldatec.android.etriage.online.rescuemain.business.Business.selected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescuemain.business.Business;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessProjectActivity;
import com.beldatec.android.etriage.online.rescuemain.business.arrest.view.ArrestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArrestActivityTest {

    @Before
    public void setUp() {
        Online.server();
        Online.patient();
        Business.stations();
    }

    /** 사업정보 메뉴에서 연다 */
    static ArrestActivity open() {
        // A new menu every time, so no view state from the previous screen is reused.
        BusinessProjectActivity menu = Robolectric.buildActivity(BusinessProjectActivity.class).setup().get();
        Screens.click(menu, R.id.arrest_btn);
        return Screens.next(menu);
    }

    static ArrestActivity saveAndReopen(ArrestActivity arrest) {
        save(arrest, R.id.arrest_save_btn);
        // Saving also closes the screen, which is checked before reopening.
        assertTrue(arrest.isFinishing());
        return open();
    }

    @Test
    public void aFilledAndSignedRecordIsSavedAndShownAgain() {
        ArrestActivity arrest = open();
        type(arrest, R.id.arrest_serial_no_et, "A-001");
        Screens.click(arrest, R.id.arrest_hbc_2_btn);
        // The month 11 counts from 0 and comes back as month 12 in the date text. The hour and
        // minute 8 and 15 come back as 08:15:00.
        Business.pick(arrest, R.id.arrest_ca1_date_tv, R.id.arrest_ca1_time_tv, 2026, 11, 10, 8, 15);
        Screens.click(arrest, R.id.arrest_ca2_1_btn);
        // Choosing ca2_1 shows the section that holds the spinner chosen next.
        assertEquals(View.VISIBLE, arrest.findViewById(R.id.arrest_ca2_1_layout).getVisibility());
        select(arrest, R.id.arrest_ca2_1_sp, 3);
        // Two ca5 boxes are checked and ca5_2 is left alone, so the reopened screen must keep each
        // box separately.
        Screens.click(arrest, R.id.arrest_ca5_1_btn);
        Screens.click(arrest, R.id.arrest_ca5_3_btn);
        // Yes for cpr1 shows the section holding the hour and minute fields.
        Screens.click(arrest, R.id.arrest_cpr1_y_btn);
        type(arrest, R.id.arrest_cpr1_h_et, "8");
        type(arrest, R.id.arrest_cpr1_m_et, "20");
        Screens.click(arrest, R.id.arrest_cpr1_2_btn);
        select(arrest, R.id.arrest_m_sp, 1);
        type(arrest, R.id.arrest_m_name_et, "김구급");
        Screens.click(arrest, R.id.arrest_m_sign_btn);
        // The sign button is clicked first, because Business.sign takes the pop-up request that
        // click started and returns its drawing to this screen.
        Business.sign(arrest, true);

        ArrestActivity again = saveAndReopen(arrest);
        assertEquals("A-001", text(again, R.id.arrest_serial_no_et));
        assertTrue(checked(again, R.id.arrest_hbc_2_btn));
        assertEquals("2026-12-10", text(again, R.id.arrest_ca1_date_tv));
        assertEquals("08:15:00", text(again, R.id.arrest_ca1_time_tv));
        assertTrue(checked(again, R.id.arrest_ca2_1_btn));
        assertEquals(View.VISIBLE, again.findViewById(R.id.arrest_ca2_1_layout).getVisibility());
        assertEquals(3, selected(again, R.id.arrest_ca2_1_sp));
        assertTrue(checked(again, R.id.arrest_ca5_1_btn));
        assertFalse(checked(again, R.id.arrest_ca5_2_btn));
        assertTrue(checked(again, R.id.arrest_ca5_3_btn));
        assertEquals(View.VISIBLE, again.findViewById(R.id.arrest_cpr1_y_layout).getVisibility());
        assertEquals("8", text(again, R.id.arrest_cpr1_h_et));
        assertEquals("20", text(again, R.id.arrest_cpr1_m_et));
        assertTrue(checked(again, R.id.arrest_cpr1_2_btn));
        assertEquals(1, selected(again, R.id.arrest_m_sp));
        assertEquals("김구급", text(again, R.id.arrest_m_name_et));
        // The stored signature is handed back to the pop-up on the next sign click. Black at
        // (70,50) shows the stroke from Business.draw survived the save.
        assertEquals(Color.BLACK, Business.signature(again, R.id.arrest_m_sign_btn).getPixel(70, 50));
    }

    @Test
    public void otherAnswersAreSavedAsZeroAndComeBackWithTheirText() {
        ArrestActivity arrest = open();
        Screens.click(arrest, R.id.arrest_ca2_1_btn);
        // Position 7 enables the free-text field, and the assertion checks that before anything is
        // typed there.
        select(arrest, R.id.arrest_ca2_1_sp, 7);
        assertTrue(arrest.findViewById(R.id.arrest_ca2_1_etc_et).isEnabled());
        type(arrest, R.id.arrest_ca2_1_etc_et, "행인");
        // ca7_0 has its own free-text field.
        Screens.click(arrest, R.id.arrest_ca7_0_btn);
        type(arrest, R.id.arrest_ca7_etc_et, "원인 미상");
        Screens.click(arrest, R.id.arrest_cpr2_y_btn);
        // Spinner positions 10 and 6 are each filled with text in their own field too.
        select(arrest, R.id.arrest_cpr2_2_sp, 10);
        type(arrest, R.id.arrest_cpr2_2_etc_et, "장비 고장");
        select(arrest, R.id.arrest_cpr5_sp, 6);
        type(arrest, R.id.arrest_cpr5_etc_et, "보호자 요청");
        Screens.click(arrest, R.id.arrest_mm_2_btn);
        // mm_2 shows its own section holding a spinner and a text field.
        assertEquals(View.VISIBLE, arrest.findViewById(R.id.arrest_mm_2_layout).getVisibility());
        select(arrest, R.id.arrest_mm2_sp, 4);
        type(arrest, R.id.arrest_mm2_etc_et, "영상 지도");

        ArrestActivity again = saveAndReopen(arrest);
        // The spinner position and its text must come back together.
        assertEquals(7, selected(again, R.id.arrest_ca2_1_sp));
        assertEquals("행인", text(again, R.id.arrest_ca2_1_etc_et));
        assertTrue(checked(again, R.id.arrest_ca7_0_btn));
        assertEquals("원인 미상", text(again, R.id.arrest_ca7_etc_et));
        assertEquals(10, selected(again, R.id.arrest_cpr2_2_sp));
        assertEquals("장비 고장", text(again, R.id.arrest_cpr2_2_etc_et));
        assertEquals(6, selected(again, R.id.arrest_cpr5_sp));
        assertEquals("보호자 요청", text(again, R.id.arrest_cpr5_etc_et));
        assertEquals(View.VISIBLE, again.findViewById(R.id.arrest_mm_2_layout).getVisibility());
        assertEquals(4, selected(again, R.id.arrest_mm2_sp));
        assertEquals("영상 지도", text(again, R.id.arrest_mm2_etc_et));
    }

    @Test
    public void aNoAnswerOpensItsOwnPartAndClearsTheYesPart() {
        ArrestActivity arrest = open();
        Screens.click(arrest, R.id.arrest_cpr1_y_btn);
        Screens.click(arrest, R.id.arrest_cpr1_1_btn);
        type(arrest, R.id.arrest_cpr1_h_et, "9");
        // Yes and one of its answers were filled first. Choosing no must clear the yes choice, its
        // answer and the hour field.
        Screens.click(arrest, R.id.arrest_cpr1_n_btn);
        assertFalse(checked(arrest, R.id.arrest_cpr1_y_btn));
        assertFalse(checked(arrest, R.id.arrest_cpr1_1_btn));
        assertEquals("", text(arrest, R.id.arrest_cpr1_h_et));
        // The no section has its own spinner.
        select(arrest, R.id.arrest_cpr1_n_sp, 2);
        Screens.click(arrest, R.id.arrest_cpr3_y_btn);
        type(arrest, R.id.arrest_cpr3_num_et, "3");
        // cpr3 has two groups of answers, and one is chosen in each.
        Screens.click(arrest, R.id.arrest_cpr3_1_2_btn);
        Screens.click(arrest, R.id.arrest_cpr3_2_1_btn);
        Screens.click(arrest, R.id.arrest_mm_3_btn);
        // mm3_3_2 and mm3_3_20 are checked while mm3_3_3 is not, so the reopen checks that each
        // keeps its own state.
        Screens.click(arrest, R.id.arrest_mm3_3_2_btn);
        Screens.click(arrest, R.id.arrest_mm3_3_20_btn);

        ArrestActivity again = saveAndReopen(arrest);
        assertTrue(checked(again, R.id.arrest_cpr1_n_btn));
        assertEquals(View.VISIBLE, again.findViewById(R.id.arrest_cpr1_n_layout).getVisibility());
        // After reload only the no section is visible.
        assertEquals(View.GONE, again.findViewById(R.id.arrest_cpr1_y_layout).getVisibility());
        assertEquals(2, selected(again, R.id.arrest_cpr1_n_sp));
        assertFalse(checked(again, R.id.arrest_cpr1_1_btn));
        assertTrue(checked(again, R.id.arrest_cpr3_y_btn));
        assertEquals("3", text(again, R.id.arrest_cpr3_num_et));
        assertTrue(checked(again, R.id.arrest_cpr3_1_2_btn));
        assertTrue(checked(again, R.id.arrest_cpr3_2_1_btn));
        assertEquals(View.VISIBLE, again.findViewById(R.id.arrest_mm_3_layout).getVisibility());
        assertTrue(checked(again, R.id.arrest_mm3_3_2_btn));
        assertFalse(checked(again, R.id.arrest_mm3_3_3_btn));
        assertTrue(checked(again, R.id.arrest_mm3_3_20_btn));
    }

    @Test
    public void laterRhythmAnswersComeBackWithoutTheFirst() {
        ArrestActivity arrest = open();
        // Only later ca6 groups are answered, and the first is left empty; both answers must still
        // come back.
        Screens.click(arrest, R.id.arrest_ca6_2_2_btn);
        Screens.click(arrest, R.id.arrest_ca6_3_1_btn);

        ArrestActivity again = saveAndReopen(arrest);
        assertTrue(checked(again, R.id.arrest_ca6_2_2_btn));
        assertTrue(checked(again, R.id.arrest_ca6_3_1_btn));
    }
}
