/*
 * Exercises the hospital capacity board, where each row shows a hospital's registered capacity,
 * the patients transferred there and the residual for each triage class, followed by a totals row.
 * The helpers mirror the app's navigation. open logs in and starts the board through an
 * ActivityController, next pauses it and returns the register/edit screen, and closed waits for
 * that screen to finish before resuming the board. Because the board is paused and resumed by
 * hand, every step that leaves it must be paired with a resume before its rows are read again.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.Field;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.view.HospAccepActivity;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.view.HospAccepSetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HospAccepActivityTest {

    /**
     * The board shows only this totals row, with all twelve class columns at zero, when no
     * hospital capacity is registered.
     */
    static final String NO_CAPACITY = "계 | 0 | 0 | 0 | 0 | 0 | 0 | 0 | 0 | 0 | 0 | 0 | 0";

    ActivityController<HospAccepActivity> controller;
    HospAccepActivity board;

    @Before
    public void setUp() {
        Online.server();
        Online.login("rescuer", "rescue1234");
        Online.localRows();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause();
    }

    /** 현황 메뉴가 하듯 연다 */
    void open(String id, String password) {
        // A board left from an earlier open is paused first, so only the newest one is resumed.
        if (controller != null) controller.pause();
        Online.login(id, password);
        Field.chooseRescue();
        controller = Robolectric.buildActivity(HospAccepActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HospAccepActivity.class)).setup();
        board = controller.get();
    }

    /** 병원 이름 | 긴급 수용/이송/잔여 | 응급 … | 비응급 … | 사망 … */
    List<String> rows() {
        return Field.rows((ListView) board.findViewById(R.id.hosp_accep_list), R.id.smrtt_nm,
                R.id.acmdPosbl_nmprEmrgncy, R.id.transfer_nmprEmrgncy, R.id.residual_nmprEmrgncy,
                R.id.acmdPosbl_nmprEmgncy, R.id.transfer_nmprEmgncy, R.id.residual_nmprEmgncy,
                R.id.acmdPosbl_Non_nmprEmrgncy, R.id.transfer_Non_nmprEmrgncy, R.id.residual_Non_nmprEmrgncy,
                R.id.acmdPosbl_death, R.id.transfe_death, R.id.residual_death);
    }

    /** 수용 현황에서 다음 화면(등록/수정)으로 : 수용 현황은 가려져 멈춘다 */
    HospAccepSetActivity next() {
        controller.pause();
        return Screens.next(board);
    }

    void fill(HospAccepSetActivity set, String... counts) {
        // The ids follow the order of the counts argument: immediate, urgent, non-urgent, death.
        // Passing fewer than four counts throws an index exception.
        int[] ids = {R.id.hosp_accep_set_urgent, R.id.hosp_accep_set_emergency, R.id.hosp_accep_set_non_emergency, R.id.hosp_accep_set_death};
        for (int i = 0; i < ids.length; i++) ((EditText) set.findViewById(ids[i])).setText(counts[i]);
    }

    /** 등록/수정 화면이 닫히고 수용 현황으로 돌아온다 */
    void closed(HospAccepSetActivity set) {
        Field.await(true, set::isFinishing);
        // The board was paused by next, so it is resumed here the way returning from the edit
        // screen would resume it.
        controller.resume();
    }

    void add(String hospital, String... counts) {
        Screens.click(board, R.id.hosp_accep_add);
        HospAccepSetActivity set = next();
        Field.choose(set.findViewById(R.id.hosp_accep_set_hosp_nm_et), hospital);
        fill(set, counts);
        Screens.click(set, R.id.hosp_accep_set_insert_btn);
        closed(set);
    }

    /**
     * Tapping a hospital row opens the edit screen for that hospital, and the board is paused like
     * any other forward step.
     */
    HospAccepSetActivity tapRow(int position) {
        ((ListView) board.findViewById(R.id.hosp_accep_list)).performItemClick(null, position, 0);
        return next();
    }

    @Test
    public void anAdministratorAddsChangesAndDeletesAHospitalsCapacities() {
        Field.tag(Field.TAG_1);
        Field.classify(Field.TAG_1, R.id.immediate_type);
        Field.transfer(true, "국립중앙의료원");
        open("admin", "admin1234");
        Field.await(Collections.singletonList(NO_CAPACITY), this::rows);
        // The immediate counter already shows the one transferred patient, even though no capacity
        // is registered yet.
        assertEquals("1", Field.text(board.getWindow().getDecorView(), R.id.hospaccep_immediate_cnt_tv));

        add("국립중앙의료원", "5", "3", "2", "1");
        // Immediate capacity 5 minus the one immediate patient transferred there leaves 4. The
        // other classes have no transfers, so their residual equals their capacity (3, 2, 1).
        String added = "국립중앙의료원 | 5 | 1 | 4 | 3 | 0 | 3 | 2 | 0 | 2 | 1 | 0 | 1";
        // With a single hospital, the totals row equals that hospital's row.
        Field.await(Arrays.asList(added, added.replace("국립중앙의료원", "계")), this::rows);

        // 같은 병원은 한 번만
        Screens.click(board, R.id.hosp_accep_add);
        HospAccepSetActivity set = next();
        Field.choose(set.findViewById(R.id.hosp_accep_set_hosp_nm_et), "국립중앙의료원");
        fill(set, "1", "1", "1", "1");
        Screens.click(set, R.id.hosp_accep_set_insert_btn);
        // Adding the same hospital again is refused with a toast, and the edit screen stays open.
        Field.await("중복된 병원이 존재 합니다.", ShadowToast::getTextOfLatestToast);
        assertFalse(set.isFinishing());
        set.onBackPressed();
        controller.resume();

        set = tapRow(0);
        assertEquals("국립중앙의료원", Field.text(set.getWindow().getDecorView(), R.id.hosp_accep_set_hosp_nm_et));
        assertEquals("5", Field.text(set.getWindow().getDecorView(), R.id.hosp_accep_set_urgent));
        // An existing row opens in edit mode, prefilled with its name and counts, and shows the
        // modify button.
        assertEquals(View.VISIBLE, set.findViewById(R.id.hosp_accep_set_modfiy_btn).getVisibility());
        ((EditText) set.findViewById(R.id.hosp_accep_set_urgent)).setText("6");
        Screens.click(set, R.id.hosp_accep_set_modfiy_btn);
        closed(set);
        // Raising immediate capacity to 6 raises the residual to 6 - 1 = 5.
        String changed = "국립중앙의료원 | 6 | 1 | 5 | 3 | 0 | 3 | 2 | 0 | 2 | 1 | 0 | 1";
        Field.await(Arrays.asList(changed, changed.replace("국립중앙의료원", "계")), this::rows);

        set = tapRow(0);
        // Deleting asks for confirmation, and the positive button of the latest dialog accepts it.
        Screens.click(set, R.id.hosp_accep_set_delete_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        closed(set);
        Field.await(Collections.singletonList(NO_CAPACITY), this::rows);
        // 남은 줄(계)은 병원이 아니다
        while (shadowOf(board).getNextStartedActivity() != null) ;
        ((ListView) board.findViewById(R.id.hosp_accep_list)).performItemClick(null, 0, 0);
        // The queue of started activities was drained just before, so null here means tapping the
        // totals row started nothing.
        assertNull(shadowOf(board).getNextStartedActivity());
    }

    @Test
    public void onlyAdministratorsSeeTheAddButton() {
        String[][] users = {{"sysadmin", "sys1234"}, {"admin", "admin1234"}, {"center", "center1234"}, {"rescuer", "rescue1234"},
                {"hospital", "hosp1234"}};
        // The indexes match users: the first three accounts see the add button, while the rescuer
        // and hospital accounts do not.
        int[] visibility = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
        for (int i = 0; i < users.length; i++) {
            open(users[i][0], users[i][1]);
            // The user id is the assertion message, so a failure names the account.
            assertEquals(users[i][0], visibility[i], board.findViewById(R.id.hosp_accep_add).getVisibility());
        }
    }

    @Test
    public void theTotalsRowAddsEveryHospital() {
        Field.tag(Field.TAG_1);
        Field.classify(Field.TAG_1, R.id.immediate_type);
        Field.transfer(true, "국립중앙의료원");
        Field.tag(Field.TAG_2);
        Field.classify(Field.TAG_2, R.id.death_type);
        Field.transfer(true, "서울대학교병원");
        open("center", "center1234");
        add("국립중앙의료원", "2", "2", "2", "0");
        add("서울대학교병원", "1", "0", "4", "3");

        // For the second hospital's death class, capacity 3 with one transferred leaves a residual
        // of 2. The totals row adds column by column: immediate capacity 2 + 1 = 3, transferred 1
        // + 0 = 1, residual 1 + 1 = 2.
        Field.await(Arrays.asList(
                "국립중앙의료원 | 2 | 1 | 1 | 2 | 0 | 2 | 2 | 0 | 2 | 0 | 0 | 0",
                "서울대학교병원 | 1 | 0 | 1 | 0 | 0 | 0 | 4 | 0 | 4 | 3 | 1 | 2",
                "계 | 3 | 1 | 2 | 2 | 0 | 2 | 6 | 0 | 6 | 3 | 1 | 2"), this::rows);
    }
}
