/*
 * Checks the vascular record screen, which has a cardiac branch (type1) and a stroke branch
 * (type2), each with its own layout. Each test opens the screen from the business menu and fills
 * one branch. It then saves through saveAndReopen and compares the new instance. The checks cover
 * layouts that must be visible again, date and time pairs set with Business.pick, and the restored
 * signature bitmap. setUp prepares server, patient and station data before every test.
 */
package com.beldatec.android.etriage.online.rescuemain.business.vascular;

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
import com.beldatec.android.etriage.online.rescuemain.business.vascular.view.VascularActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VascularActivityTest {

    @Before
    public void setUp() {
        Online.server();
        Online.patient();
        Business.stations();
    }

    /** 사업정보 메뉴에서 연다 */
    static VascularActivity open() {
        // A fully set-up menu activity, a click on vascular_btn, and Screens.next returning the
        // screen it started.
        BusinessProjectActivity menu = Robolectric.buildActivity(BusinessProjectActivity.class).setup().get();
        Screens.click(menu, R.id.vascular_btn);
        return Screens.next(menu);
    }

    /**
     * Saving must finish the screen before a new instance is opened, so a failed save stops the
     * test here instead of showing up as mismatched fields.
     */
    static VascularActivity saveAndReopen(VascularActivity vascular) {
        save(vascular, R.id.vascular_save_btn);
        assertTrue(vascular.isFinishing());
        return open();
    }

    @Test
    public void aFilledAndSignedCardiacRecordIsSavedAndShownAgain() {
        VascularActivity vascular = open();
        assertEquals("중부소방서", text(vascular, R.id.vascular_second_ward_name_tv));
        type(vascular, R.id.vascular_serial_no_et, "V-001");
        Screens.click(vascular, R.id.vascular_ht_1_btn);
        Screens.click(vascular, R.id.vascular_hc_3_btn);
        // Clicking type1 shows vascular_type1_layout at once. The same visibility is asserted
        // after reload, so it has to be rebuilt from the saved type.
        Screens.click(vascular, R.id.vascular_type1_btn);
        assertEquals(View.VISIBLE, vascular.findViewById(R.id.vascular_type1_layout).getVisibility());
        select(vascular, R.id.vascular_ms1_sp, 2);
        Screens.click(vascular, R.id.vascular_ws1_3_btn);
        // Month index 11 is zero-based and comes back as month 12. Hour 6 and minute 40 come back
        // as "06:40:00", with the hour padded to two digits.
        Business.pick(vascular, R.id.vascular_occ_date1_tv, R.id.vascular_occ_time1_tv, 2026, 11, 10, 6, 40);
        Screens.click(vascular, R.id.vascular_cl_2_btn);
        // ntg yes followed by choice 2 fills the hour and value fields that the reload shows
        // inside ntg_num_2_layout. All four values must return in the same fields.
        Screens.click(vascular, R.id.vascular_ntg_y_btn);
        Screens.click(vascular, R.id.vascular_ntg_num_2_btn);
        type(vascular, R.id.vascular_ntg_1_hour_et, "6");
        type(vascular, R.id.vascular_ntg_1_1_et, "150");
        type(vascular, R.id.vascular_ntg_15_1_et, "130");
        type(vascular, R.id.vascular_ntg_2_min_et, "55");
        Screens.click(vascular, R.id.vascular_e12_y_btn);
        select(vascular, R.id.vascular_e12_y_sp, 2);
        Screens.click(vascular, R.id.vascular_cra3_2_btn);
        Screens.click(vascular, R.id.vascular_cra11_1_btn);
        select(vascular, R.id.vascular_m_sp, 2);
        type(vascular, R.id.vascular_m_name_et, "박구급");
        // The m sign button starts the signing step, which Business.sign completes with true, and
        // its bitmap is read back at the end of the test.
        Screens.click(vascular, R.id.vascular_m_sign_btn);
        Business.sign(vascular, true);

        VascularActivity again = saveAndReopen(vascular);
        assertEquals("V-001", text(again, R.id.vascular_serial_no_et));
        assertTrue(checked(again, R.id.vascular_ht_1_btn));
        assertTrue(checked(again, R.id.vascular_hc_3_btn));
        assertTrue(checked(again, R.id.vascular_type1_btn));
        assertEquals(View.VISIBLE, again.findViewById(R.id.vascular_type1_layout).getVisibility());
        assertEquals(2, selected(again, R.id.vascular_ms1_sp));
        assertTrue(checked(again, R.id.vascular_ws1_3_btn));
        assertEquals("2026-12-10", text(again, R.id.vascular_occ_date1_tv));
        assertEquals("06:40:00", text(again, R.id.vascular_occ_time1_tv));
        assertTrue(checked(again, R.id.vascular_cl_2_btn));
        assertTrue(checked(again, R.id.vascular_ntg_num_2_btn));
        assertEquals(View.VISIBLE, again.findViewById(R.id.vascular_ntg_num_2_layout).getVisibility());
        assertEquals("6", text(again, R.id.vascular_ntg_1_hour_et));
        assertEquals("150", text(again, R.id.vascular_ntg_1_1_et));
        assertEquals("130", text(again, R.id.vascular_ntg_15_1_et));
        assertEquals("55", text(again, R.id.vascular_ntg_2_min_et));
        assertEquals(2, selected(again, R.id.vascular_e12_y_sp));
        assertTrue(checked(again, R.id.vascular_cra3_2_btn));
        assertTrue(checked(again, R.id.vascular_cra11_1_btn));
        assertEquals(2, selected(again, R.id.vascular_m_sp));
        assertEquals("박구급", text(again, R.id.vascular_m_name_et));
        // The test relies on the signed image being black at pixel (70, 50), so a restored but
        // empty bitmap would fail here.
        assertEquals(Color.BLACK, Business.signature(again, R.id.vascular_m_sign_btn).getPixel(70, 50));
    }

    @Test
    public void aStrokeRecordKeepsItsSidesTimesAndScale() {
        VascularActivity vascular = open();
        Screens.click(vascular, R.id.vascular_type2_btn);
        // Picking index 3 in ms2_sp makes ms2_layout visible before saving. After reload, ms2_1
        // inside it must be checked while ms2_2 stays unchecked.
        select(vascular, R.id.vascular_ms2_sp, 3);
        assertEquals(View.VISIBLE, vascular.findViewById(R.id.vascular_ms2_layout).getVisibility());
        Screens.click(vascular, R.id.vascular_ms2_1_btn);
        Screens.click(vascular, R.id.vascular_ws2_4_btn);
        Screens.click(vascular, R.id.vascular_ws2_4_2_btn);
        // occ_sep_2 uses two date and time pairs inside occ_sep_2_layout. Month index 11 with days
        // 9 and 10 comes back as month 12. Hours and minutes 23 and 0 become "23:00:00", and 7 and
        // 10 become "07:10:00".
        Screens.click(vascular, R.id.vascular_occ_sep_2_btn);
        Business.pick(vascular, R.id.vascular_occ_date2_2_tv, R.id.vascular_occ_time2_2_tv, 2026, 11, 9, 23, 0);
        Business.pick(vascular, R.id.vascular_occ_date2_3_tv, R.id.vascular_occ_time2_3_tv, 2026, 11, 10, 7, 10);
        Screens.click(vascular, R.id.vascular_sss7_4_btn);
        Screens.click(vascular, R.id.vascular_sss9_2_btn);
        // past yes with p2_2 and its etc text; the reload must restore both the choice and the
        // text.
        Screens.click(vascular, R.id.vascular_past_y_btn);
        Screens.click(vascular, R.id.vascular_p2_2_btn);
        type(vascular, R.id.vascular_p2_etc_et, "뇌경색");

        VascularActivity again = saveAndReopen(vascular);
        assertTrue(checked(again, R.id.vascular_type2_btn));
        assertEquals(3, selected(again, R.id.vascular_ms2_sp));
        assertTrue(checked(again, R.id.vascular_ms2_1_btn));
        assertFalse(checked(again, R.id.vascular_ms2_2_btn));
        assertTrue(checked(again, R.id.vascular_ws2_4_btn));
        assertTrue(checked(again, R.id.vascular_ws2_4_2_btn));
        assertEquals(View.VISIBLE, again.findViewById(R.id.vascular_occ_sep_2_layout).getVisibility());
        assertEquals("2026-12-09", text(again, R.id.vascular_occ_date2_2_tv));
        assertEquals("23:00:00", text(again, R.id.vascular_occ_time2_2_tv));
        assertEquals("2026-12-10", text(again, R.id.vascular_occ_date2_3_tv));
        assertEquals("07:10:00", text(again, R.id.vascular_occ_time2_3_tv));
        assertTrue(checked(again, R.id.vascular_sss7_4_btn));
        assertTrue(checked(again, R.id.vascular_sss9_2_btn));
        assertTrue(checked(again, R.id.vascular_p2_2_btn));
        assertEquals("뇌경색", text(again, R.id.vascular_p2_etc_et));
    }

    @Test
    public void answersLeftWithoutTheirDetailOpenAgainAsGiven() {
        VascularActivity vascular = open();
        // Answers are clicked while their detail inputs are left empty, such as ntg_num_1 with no
        // values. The reload must still check what was clicked and leave the opposite ntg_not
        // answer unchecked.
        Screens.click(vascular, R.id.vascular_type1_btn);
        Screens.click(vascular, R.id.vascular_ntg_y_btn);
        Screens.click(vascular, R.id.vascular_ntg_num_1_btn);
        Screens.click(vascular, R.id.vascular_ntg_not_n_btn);
        Screens.click(vascular, R.id.vascular_e12_n_btn);
        Screens.click(vascular, R.id.vascular_tube_y_btn);
        Screens.click(vascular, R.id.vascular_cra3_2_btn);

        VascularActivity again = saveAndReopen(vascular);
        assertTrue(checked(again, R.id.vascular_ntg_not_n_btn));
        assertFalse(checked(again, R.id.vascular_ntg_not_y_btn));
        assertTrue(checked(again, R.id.vascular_e12_n_btn));
        assertTrue(checked(again, R.id.vascular_tube_y_btn));
        assertTrue(checked(again, R.id.vascular_cra3_2_btn));
    }

    @Test
    public void theDatePickerStartsAtToday() {
        VascularActivity vascular = open();
        // The occurrence date picker must first open on the current date, formatted as yyyy-MM-dd
        // for comparison.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Business.pickAsOpened(vascular, R.id.vascular_occ_date1_tv));
    }
}
