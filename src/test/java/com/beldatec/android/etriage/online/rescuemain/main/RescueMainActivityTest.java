/*
 * Tests the rescue main screen, which shows the current patient and its tag and leads to the
 * record screens and the drawer menu. setUp builds RescueMainActivity through its controller and
 * runs Screens.network() so the patient loaded on start is shown before any test reads it. Helpers
 * wrap clicks so old toasts are cleared and network work finishes. back() returns from another
 * screen through pause and resume, and menu() opens the drawer before clicking a menu item.
 * Several flows pass through Screens.tag with the patient tag bytes before their result is
 * checked.
 */
package com.beldatec.android.etriage.online.rescuemain.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.login.view.LoginActivity;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessProjectActivity;
import com.beldatec.android.etriage.online.rescuemain.main.view.RescueMainActivity;
import com.beldatec.android.etriage.online.rescuemain.patient.view.PatientActivity;
import com.beldatec.android.etriage.online.rescuemain.time.view.TimeInfoActivity;
import com.beldatec.android.etriage.online.rescuemain.transfer.view.TransferActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.damage.view.DamageActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.emergency.view.EmergencyActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.view.FirstRtsActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.view.FirstSaltActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.start.view.StartTypeActivity;
import com.beldatec.android.etriage.online.rescueselect.select.view.RescueSelectActivity;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.StatusMenuActivity;
import com.beldatec.android.etriage.online.setting.Tables;
import com.beldatec.android.etriage.online.setting.tag.reset.view.TagResetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RescueMainActivityTest {

    /**
     * The controller is kept, not just the activity, so back() can drive pause and resume on the
     * same instance.
     */
    ActivityController<RescueMainActivity> main;

    @Before
    public void setUp() {
        Online.server();
        Online.patient();
        // setup() runs create, start and resume. Screens.network() afterwards lets the work
        // started there finish before assertions.
        main = Robolectric.buildActivity(RescueMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RescueMainActivity.class)).setup();
        Screens.network();
    }

    RescueMainActivity screen() {
        return main.get();
    }

    String text(int id) {
        return ((TextView) screen().findViewById(id)).getText().toString();
    }

    /** 다른 화면에서 돌아온다 (onResume 이 환자 정보를 다시 불러온다) */
    void back() {
        // Pausing and resuming the same instance triggers the reload in onResume.
        // Screens.network() then lets it complete before the caller reads views.
        main.pause().resume();
        Screens.network();
    }

    void click(int id) {
        // Resetting the shadow toast first means getTextOfLatestToast can only return a toast from
        // this click, not one left from earlier steps.
        ShadowToast.reset();
        Screens.click(screen(), id);
        Screens.network();
    }

    void menu(int id) {
        // The drawer is opened and the item is clicked directly with performClick, without waiting
        // for the drawer to finish moving.
        Screens.click(screen(), R.id.open);
        screen().findViewById(id).performClick();
        Screens.idle();
    }

    @Test
    public void showsThePatientAndTheClassificationColour() {
        // Before any entry, the name field shows the prompt text and the tag name of the prepared
        // patient. The current tag id in NfcVOManager matches Online.PATIENT_TAG.
        assertEquals("환자 정보를 입력해주세요.", text(R.id.pat_name));
        assertEquals("을지로-001", text(R.id.tag_manage_nm));
        assertEquals(Online.PATIENT_TAG, NfcVOManager.getNfcVO().getNowUseTagId());

        // The emergency save goes through Screens.tag with the patient tag bytes before back()
        // reloads the main screen.
        Screens.click(screen(), R.id.emergency_btn);
        Activity emergency = Screens.next(screen());
        Screens.click(emergency, R.id.urgent_spine);
        Screens.click(emergency, R.id.emergency_save_btn);
        Screens.tag(emergency, Online.PATIENT_TAG_BYTES, null);
        back();

        // After the emergency class is saved, the emergency button must use the yellow drawable,
        // and start and salt must be disabled. shadowOf on the background gives the resource it
        // was created from.
        Button emergencyBtn = screen().findViewById(R.id.emergency_btn);
        assertEquals(R.drawable.custom_btn_rescue_yellow, shadowOf(emergencyBtn.getBackground()).getCreatedFromResId());
        assertFalse(screen().findViewById(R.id.start_btn).isEnabled());
        assertFalse(screen().findViewById(R.id.salt_btn).isEnabled());
    }

    @Test
    public void theTimeButtonStepsThroughDepartureArrivalAndReturn() {
        // The first press records departure: the toast repeats the label, and the label moves on
        // to hospital arrival.
        assertEquals("현장 출발", text(R.id.pat_time_btn));
        click(R.id.pat_time_btn);
        assertEquals("현장 출발", ShadowToast.getTextOfLatestToast());
        assertEquals("병원 도착", text(R.id.pat_time_btn));

        // The second press is refused with a toast, because no transfer record exists yet.
        click(R.id.pat_time_btn);
        assertEquals("이송정보가 없습니다. 이송정보를 확인해주세요.", ShadowToast.getTextOfLatestToast());

        // 미이송으로 저장하면 바로 귀소
        Screens.click(screen(), R.id.transfer_btn);
        // Transfer "no" with the police reason is saved. back() then reloads the main screen so
        // the label reflects the saved record.
        Activity transfer = Screens.next(screen());
        Screens.click(transfer, R.id.transfer_no_btn);
        Screens.click(transfer, R.id.non_transfer_police_btn);
        Screens.click(transfer, R.id.transfer_save_btn);
        Screens.network();
        back();
        assertEquals("귀소", text(R.id.pat_time_btn));

        // From the return step, one press completes it. A further press only shows the
        // already-completed toast.
        click(R.id.pat_time_btn);
        assertEquals("귀소", ShadowToast.getTextOfLatestToast());
        assertEquals("귀소 완료", text(R.id.pat_time_btn));
        click(R.id.pat_time_btn);
        assertEquals("귀소가 완료된 환자입니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewTagOpensThatPatient() {
        click(R.id.change_btn);
        // Four bytes of a tag UID that belongs to no patient. The screen announces that a new
        // patient is being created, starts RescueMainActivity again and finishes itself.
        Screens.tag(screen(), new byte[]{0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC4}, null);

        assertEquals("환자정보를 생성합니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(RescueMainActivity.class.getName(), shadowOf(screen()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen().isFinishing());
    }

    @Test
    public void deletingThePatientClearsItsTagAndGoesBackToTheRescueList() {
        // The confirmation quotes the patient's name. Pressing the positive button deletes the
        // patient, and the tag touch that follows clears the tag.
        menu(R.id.main_menu_pat_delete_btn);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("'미상' 환자정보를 삭제하시겠습니까?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Screens.tag(screen(), Online.PATIENT_TAG_BYTES, null);

        assertEquals("환자 정보가 삭제되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(RescueSelectActivity.class.getName(), shadowOf(screen()).getNextStartedActivity().getComponent().getClassName());
        // The tag data held in NfcVOManager must end with the expected tail, and the tags row for
        // the patient tag must no longer have a patntId.
        assertTrue(NfcVOManager.getNfcVO().getTagData().endsWith("T00:9000009;@EOF;@AA;"));
        assertFalse(Tables.row("tags", "nfcTagId", Online.PATIENT_TAG).has("patntId"));
    }

    @Test
    public void tagResetWritesTheTagThenResetsItOnTheServer() {
        // Tag reset from the menu goes through the tag touch and then opens TagResetActivity. That
        // screen shows the reset toast, finishes, and leaves the tags row without patntId.
        menu(R.id.main_menu_tag_reset_btn);
        Screens.tag(screen(), Online.PATIENT_TAG_BYTES, null);

        Activity reset = Screens.next(screen());
        assertEquals(TagResetActivity.class, reset.getClass());
        assertEquals("태그가 초기화되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        assertFalse(Tables.row("tags", "nfcTagId", Online.PATIENT_TAG).has("patntId"));
    }

    @Test
    public void reSelectAndLogout() {
        // Re-select starts RescueSelectActivity. Logout shows its toast, starts LoginActivity and
        // finishes the main screen.
        menu(R.id.main_menu_re_select_btn);
        assertEquals(RescueSelectActivity.class.getName(), shadowOf(screen()).getNextStartedActivity().getComponent().getClassName());

        menu(R.id.main_menu_logout_btn);
        assertEquals("'로그아웃' 되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen().isFinishing());
    }

    @Test
    public void eachButtonAndTheDrawerMenuOpenTheirScreens() {
        // Each row pairs a button id with the activity class it must start. getNextStartedActivity
        // removes the intent it returns, so each pass of the loop sees only the intent its own
        // click started.
        Object[][] buttons = {
                {R.id.patient_layout_btn, PatientActivity.class}, {R.id.emergency_btn, EmergencyActivity.class},
                {R.id.start_btn, StartTypeActivity.class}, {R.id.salt_btn, FirstSaltActivity.class},
                {R.id.rts_btn, FirstRtsActivity.class}, {R.id.damage_btn, DamageActivity.class},
                {R.id.transfer_btn, TransferActivity.class}, {R.id.business_project_btn, BusinessProjectActivity.class}};
        for (Object[] button : buttons) {
            Screens.click(screen(), (Integer) button[0]);
            assertEquals(((Class) button[1]).getName(), shadowOf(screen()).getNextStartedActivity().getComponent().getClassName());
        }

        Screens.click(screen(), R.id.open);
        DrawerLayout drawer = screen().findViewById(R.id.drawer);
        // Robolectric 은 그리지 않으므로 그릴 때처럼 서랍의 움직임을 진행시킨다
        Screens.until(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.LEFT);
        });
        // Menu items are clicked only after the drawer reports itself open.
        screen().findViewById(R.id.main_menu_time_btn).performClick();
        assertEquals(TimeInfoActivity.class.getName(), shadowOf(screen()).getNextStartedActivity().getComponent().getClassName());
        screen().findViewById(R.id.main_menu_situation_btn).performClick();
        assertEquals(StatusMenuActivity.class.getName(), shadowOf(screen()).getNextStartedActivity().getComponent().getClassName());
        // close must shut the drawer. The loop below advances its scroll until isDrawerOpen turns
        // false.
        screen().findViewById(R.id.close).performClick();
        Screens.until(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(Gravity.LEFT);
        });
        // With every earlier intent already taken, null here shows that closing the drawer started
        // no further activity.
        assertNull(shadowOf(screen()).getNextStartedActivity());
    }
}
