/*
 * Checks the first-transfer board, which counts patients by category and groups them by transfer
 * state. Each test builds patients through the Field helpers and only then opens the board.
 * Field.await() then polls counts() or rows() until the board's periodic reload shows the expected
 * values. A category button narrows the grouped rows to that category.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.Field;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.view.FirstTranActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstTranActivityTest {

    /**
     * Stays null until open() runs, which lets tearDown skip the back press in that case.
     */
    FirstTranActivity board;

    @Before
    public void setUp() {
        Online.server();
        Online.login("rescuer", "rescue1234");
        // The rescuer login and Online.localRows() run before each test, ahead of any patient
        // setup.
        Online.localRows();
    }

    @After
    public void tearDown() {
        // The back press is sent only when a board was opened.
        if (board != null) board.onBackPressed();
    }

    void open() {
        // The rescue is chosen right before the board starts, after all patients have been made.
        Field.chooseRescue();
        board = (FirstTranActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), FirstTranActivity.class));
    }

    List<String> counts() {
        View v = board.getWindow().getDecorView();
        // The order is total, immediate, urgent, non-urgent, death, unclassified.
        return Arrays.asList(Field.text(v, R.id.firstTran_pat_total_tv), Field.text(v, R.id.firstTran_immediate_cnt_tv),
                Field.text(v, R.id.firstTran_urgent_cnt_tv), Field.text(v, R.id.firstTran_nonurgent_cnt_tv),
                Field.text(v, R.id.firstTran_death_cnt_tv), Field.text(v, R.id.firstTran_unclass_cnt_tv));
    }

    /** 이송 상태별 줄 : 상태 | 환자 수 | 분류 환자 … */
    List<String> rows() {
        ListView list = board.findViewById(R.id.first_tran_wait_info);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder line = new StringBuilder(Field.text(row, R.id.transf_type) + " | " + Field.text(row, R.id.pat_cnt));
            LinearLayout patients = row.findViewById(R.id.pat_info);
            for (int k = 0; k < patients.getChildCount(); k++) {
                LinearLayout patient = (LinearLayout) patients.getChildAt(k);
                // Each patient line joins its first two TextViews with a space and trims the
                // result; blank lines are skipped, so a state with no patients reads just "state |
                // 0".
                String text = (((TextView) patient.getChildAt(0)).getText() + " " + ((TextView) patient.getChildAt(1)).getText()).trim();
                if (!text.isEmpty()) line.append(" | ").append(text);
            }
            rows.add(line.toString());
        }
        return rows;
    }

    @Test
    public void patientsByTransferStateAndTheCategoryFilter() {
        // Three patients: the first is immediate and has arrived at a hospital, the second is
        // non-urgent and refused transfer, and the third is only tagged and therefore stays
        // unclassified.
        Field.tag(Field.TAG_1);
        Field.classify(Field.TAG_1, R.id.immediate_type);
        Field.transfer(true, "국립중앙의료원");
        Field.tag(Field.TAG_2);
        Field.classify(Field.TAG_2, R.id.non_urgent_type);
        Field.noTransfer(R.id.non_transfer_reject_patient_btn);
        Field.tag(Field.TAG_3);
        open();

        // Three in total: one immediate, one non-urgent, one unclassified, and zero urgent and
        // zero death.
        Field.await(Arrays.asList("3", "1", "0", "1", "0", "1"), this::counts);
        // The rows are read once without waiting, because the counts already waited for a reload
        // that includes all three patients.
        assertEquals(Arrays.asList(
                "이송대기 | 1 | 미분류 을지로-003 (,0)",
                "미 이송 | 1 | 비응급 을지로-002 (,0) - 환자 거부",
                "이송 중 | 0",
                "이송완료 | 1 | 긴급 을지로-001 (,0) - 출발 미입력/도착 10:00-국립중앙의료원",
                "계 | 3"), rows());

        Screens.click(board, R.id.firstTran_immediate_cnt_btn);
        // The immediate filter keeps only the first patient, and the closing total drops to 1.
        Field.await(Arrays.asList("이송대기 | 0", "미 이송 | 0", "이송 중 | 0",
                "이송완료 | 1 | 긴급 을지로-001 (,0) - 출발 미입력/도착 10:00-국립중앙의료원", "계 | 1"), this::rows);
        Screens.click(board, R.id.firstTran_unclass_cnt_btn);
        // The unclassified filter replaces the immediate one instead of adding to it, so only the
        // third patient remains.
        Field.await(Arrays.asList("이송대기 | 1 | 미분류 을지로-003 (,0)", "미 이송 | 0", "이송 중 | 0", "이송완료 | 0", "계 | 1"), this::rows);
    }

    @Test
    public void aTransferNotYetAtTheHospitalIsOnTheWayAndTheOtherNoTransferReasonIsShown() {
        Field.tag(Field.TAG_1);
        // With arrived false the arrival is set in the next calendar year, so this patient is
        // listed as on the way instead of completed.
        Field.transfer(false, "서울적십자병원");
        Field.tag(Field.TAG_2);
        Field.noTransfer(R.id.non_transfer_except_btn);
        open();

        // Neither patient is classified, and the other-reason button shows up as its own reason
        // text in the no-transfer row.
        Field.await(Arrays.asList("이송대기 | 0", "미 이송 | 1 | 미분류 을지로-002 (,0) - 기타",
                "이송 중 | 1 | 미분류 을지로-001 (,0) - 출발 미입력-서울적십자병원", "이송완료 | 0", "계 | 2"), this::rows);
    }
}
