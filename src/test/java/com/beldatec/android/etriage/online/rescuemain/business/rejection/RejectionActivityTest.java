/*
 * Drives the rejection record screen end to end under Robolectric. Each test opens the screen from
 * the business menu and fills views through the Business helpers. It then saves and opens a new
 * instance to check what was loaded back. The server returned by Online.server() is kept in a
 * field so one test can reset it and check the failure path. setUp prepares server, patient and
 * station data before every test, ahead of any open call.
 */
package com.beldatec.android.etriage.online.rescuemain.business.rejection;

import static com.beldatec.android.etriage.online.rescuemain.business.Business.type;
import static com.beldatec.android.etriage.online.rescuemain.business.Business.text;
import static com.beldatec.android.etriage.online.rescuemain.business.Business.checked;
import static com.beldatec.android.etriage.online.rescuemain.business.Business.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.Spinner;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescuemain.business.Business;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessProjectActivity;
import com.beldatec.android.etriage.online.rescuemain.business.rejection.view.RejectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import triage.TriageServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RejectionActivityTest {

    /**
     * Held so aSaveTheServerRefusesKeepsTheScreenOpen can call reset on the same server instance
     * that setUp prepared.
     */
    TriageServer server;

    @Before
    public void setUp() {
        server = Online.server();
        Online.patient();
        Business.stations();
    }

    /** 사업정보 메뉴에서 연다 */
    static RejectionActivity open() {
        // setup() takes the menu through create, start and resume so its button can be clicked,
        // and Screens.next returns the screen that the click started.
        BusinessProjectActivity menu = Robolectric.buildActivity(BusinessProjectActivity.class).setup().get();
        Screens.click(menu, R.id.rejection_btn);
        return Screens.next(menu);
    }

    /**
     * Asserting that the old screen is finishing makes a failed save stop the test here. The
     * second open builds a new menu and a new screen, so later checks see only what was loaded
     * from the saved record, not values left in the old views.
     */
    static RejectionActivity saveAndReopen(RejectionActivity rejection) {
        save(rejection, R.id.rejection_save_btn);
        assertTrue(rejection.isFinishing());
        return open();
    }

    /**
     * The button argument picks which of the three signature slots Business.sign fills, so one
     * helper serves the sign, tr2 and tr5 slots.
     */
    static void sign(RejectionActivity rejection, int button) {
        Screens.click(rejection, button);
        Business.sign(rejection, true);
    }

    @Test
    public void aFilledRecordWithItsThreeSignaturesIsSavedAndShownAgain() {
        RejectionActivity rejection = open();
        assertEquals("중부소방서", text(rejection, R.id.rejection_second_ward_name_tv));
        type(rejection, R.id.rejection_serial_no_et, "R-001");
        Screens.click(rejection, R.id.rejection_sep_2_btn);
        // Business.pick takes the month zero-based, so month index 11 comes back as 12 in the date
        // text. Hour 21 and minute 5 come back as "21:05:00", padded and with zero seconds.
        Business.pick(rejection, R.id.rejection_date_tv, R.id.rejection_time_tv, 2026, 11, 10, 21, 5);
        type(rejection, R.id.rejection_name_et, "최의사");
        sign(rejection, R.id.rejection_sign_btn);
        Screens.click(rejection, R.id.rejection_pe1_2_btn);
        Screens.click(rejection, R.id.rejection_pe2_3_2_btn);
        Screens.click(rejection, R.id.rejection_pe3_4_btn);
        ((Spinner) rejection.findViewById(R.id.rejection_rt1_sp)).setSelection(2);
        Screens.click(rejection, R.id.rejection_rt2_1_btn);
        ((Spinner) rejection.findViewById(R.id.rejection_rt3_sp)).setSelection(1);
        type(rejection, R.id.rejection_tr1_et, "병원 이송 필요 설명");
        sign(rejection, R.id.rejection_tr2_btn);
        Screens.click(rejection, R.id.rejection_tr3_2_btn);
        type(rejection, R.id.rejection_tr4_name_et, "홍보호");
        type(rejection, R.id.rejection_tr4_tel_et, "010-1234-5678");
        sign(rejection, R.id.rejection_tr5_btn);
        Screens.click(rejection, R.id.rejection_tr6_1_btn);
        Screens.click(rejection, R.id.rejection_rec_is_3_btn);

        // One save covers the three signatures and every answer group filled above, and all of
        // them are read from the reopened instance.
        RejectionActivity again = saveAndReopen(rejection);
        assertEquals("R-001", text(again, R.id.rejection_serial_no_et));
        assertTrue(checked(again, R.id.rejection_sep_2_btn));
        assertEquals("2026-12-10", text(again, R.id.rejection_date_tv));
        assertEquals("21:05:00", text(again, R.id.rejection_time_tv));
        assertEquals("최의사", text(again, R.id.rejection_name_et));
        assertTrue(checked(again, R.id.rejection_pe1_2_btn));
        assertTrue(checked(again, R.id.rejection_pe2_3_2_btn));
        assertTrue(checked(again, R.id.rejection_pe3_4_btn));
        // Spinner choices are compared as positions (2 for rt1, 1 for rt3), not as item text.
        assertEquals(2, ((Spinner) again.findViewById(R.id.rejection_rt1_sp)).getSelectedItemPosition());
        assertTrue(checked(again, R.id.rejection_rt2_1_btn));
        assertEquals(1, ((Spinner) again.findViewById(R.id.rejection_rt3_sp)).getSelectedItemPosition());
        assertEquals("병원 이송 필요 설명", text(again, R.id.rejection_tr1_et));
        assertTrue(checked(again, R.id.rejection_tr3_2_btn));
        assertEquals("홍보호", text(again, R.id.rejection_tr4_name_et));
        assertEquals("010-1234-5678", text(again, R.id.rejection_tr4_tel_et));
        assertTrue(checked(again, R.id.rejection_tr6_1_btn));
        assertTrue(checked(again, R.id.rejection_rec_is_3_btn));
        // Each signature button must get back its own bitmap. The check relies on the image from
        // Business.sign being black at pixel (70, 50).
        for (int button : new int[]{R.id.rejection_sign_btn, R.id.rejection_tr2_btn, R.id.rejection_tr5_btn}) {
            assertEquals(Color.BLACK, Business.signature(again, button).getPixel(70, 50));
        }
    }

    @Test
    public void eachSignatureComesBackUnderItsOwnButton() {
        RejectionActivity rejection = open();
        // Only the tr5 slot is signed, so null bitmaps for the other two show that signatures are
        // stored and restored per button.
        sign(rejection, R.id.rejection_tr5_btn);

        RejectionActivity again = saveAndReopen(rejection);
        assertNull(Business.signature(again, R.id.rejection_sign_btn));
        assertNull(Business.signature(again, R.id.rejection_tr2_btn));
        assertEquals(Color.BLACK, Business.signature(again, R.id.rejection_tr5_btn).getPixel(70, 50));
    }

    @Test
    public void pairedAnswersExcludeEachOtherAndNoneDisablesThePart() {
        RejectionActivity rejection = open();
        // Clicking the second answer of the pe2_1 pair must uncheck the first. Choosing pe3_not
        // then clears pe3_2 and disables it.
        Screens.click(rejection, R.id.rejection_pe2_1_1_btn);
        Screens.click(rejection, R.id.rejection_pe2_1_2_btn);
        assertFalse(checked(rejection, R.id.rejection_pe2_1_1_btn));
        Screens.click(rejection, R.id.rejection_pe3_2_btn);
        Screens.click(rejection, R.id.rejection_pe3_not_btn);
        assertFalse(checked(rejection, R.id.rejection_pe3_2_btn));
        assertFalse(rejection.findViewById(R.id.rejection_pe3_2_btn).isEnabled());

        RejectionActivity again = saveAndReopen(rejection);
        assertFalse(checked(again, R.id.rejection_pe2_1_1_btn));
        assertTrue(checked(again, R.id.rejection_pe2_1_2_btn));
        assertTrue(checked(again, R.id.rejection_pe3_not_btn));
        assertFalse(checked(again, R.id.rejection_pe3_2_btn));
        // After reopening, pe3_1 is also disabled, so the disabled state is rebuilt from the saved
        // "none" answer. pe2_1_1 stays enabled because its pair only excludes, it does not
        // disable.
        assertFalse(again.findViewById(R.id.rejection_pe3_1_btn).isEnabled());
        assertTrue(again.findViewById(R.id.rejection_pe2_1_1_btn).isEnabled());
    }

    @Test
    public void aSaveTheServerRefusesKeepsTheScreenOpen() {
        RejectionActivity rejection = open();
        // After reset the server refuses the save, so the click must end in the failure toast and
        // leave the screen open instead of finishing it.
        server.reset();
        Screens.click(rejection, R.id.rejection_save_btn);
        // Screens.network() runs before the toast is read so the save's response has been handled.
        Screens.network();
        assertEquals("데이터 저장에 실패했습니다.\n다시 시도해주세요.", ShadowToast.getTextOfLatestToast());
        assertFalse(rejection.isFinishing());
    }
}
