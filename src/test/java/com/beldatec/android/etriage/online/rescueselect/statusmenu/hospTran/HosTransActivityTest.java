/*
 * Drives a rescue through tagging, classifying and transferring three patients, then checks the
 * hospital transfer board. The board has six class counters and one list row per receiving
 * hospital, plus a totals row. The test waits for the counters to fill before reading the list, so
 * the rows are compared only after the board has loaded. tearDown backs out of the board so no
 * screen stays open between tests.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.Field;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.view.HosTransActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HosTransActivityTest {

    HosTransActivity board;

    @After
    public void tearDown() {
        if (board != null) board.onBackPressed();
    }

    String text(int id) {
        return Field.text(board.getWindow().getDecorView(), id);
    }

    List<String> counts() {
        // Counter order is total, immediate, urgent, non-urgent, death, unclassified; the expected
        // list in the test depends on this order.
        return Arrays.asList(text(R.id.hos_trans_pat_total_tv), text(R.id.hos_trans_immediate_cnt_tv), text(R.id.hos_trans_urgent_cnt_tv),
                text(R.id.hos_trans_nonurgent_cnt_tv), text(R.id.hos_trans_death_cnt_tv), text(R.id.hos_trans_unclass_cnt_tv));
    }

    List<String> rows() {
        // Each row reads as the hospital name, the five class columns and the row total, in that
        // order.
        return Field.rows((ListView) board.findViewById(R.id.hos_trans_board_list_lv), R.id.hos_trans_name_tv, R.id.hos_trans_p01_tv,
                R.id.hos_trans_p02_tv, R.id.hos_trans_p03_tv, R.id.hos_trans_p04_tv, R.id.hos_trans_p05_tv, R.id.hos_trans_total_tv);
    }

    @Test
    public void oneRowPerFinalHospitalAndTheTotalRow() {
        Online.server();
        Online.login("rescuer", "rescue1234");
        Online.localRows();
        Field.tag(Field.TAG_1);
        Field.classify(Field.TAG_1, R.id.immediate_type);
        Field.transfer(true, "국립중앙의료원");
        // 재이송한 환자는 마지막 병원으로 센다
        Field.tag(Field.TAG_2);
        Field.classify(Field.TAG_2, R.id.urgent_type);
        Field.transfer(true, "국립중앙의료원", "서울대학교병원");
        Field.tag(Field.TAG_3);
        Field.classify(Field.TAG_3, R.id.death_type);
        Field.chooseRescue();
        board = (HosTransActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), HosTransActivity.class));

        // Three patients in all: one immediate, one urgent and one death, with none non-urgent or
        // unclassified.
        Field.await(Arrays.asList("3", "1", "1", "0", "1", "0"), this::counts);
        // The death patient was never transferred, so it lands in the awaiting-transfer row under
        // the fourth class column. The totals row sums each column, for example 1 + 0 + 0
        // immediate and 1 + 1 + 1 = 3 overall.
        assertEquals(Arrays.asList(
                "국립중앙의료원 | 1 | 0 | 0 | 0 | 0 | 1",
                "서울대학교병원 | 0 | 1 | 0 | 0 | 0 | 1",
                "이송대기 | 0 | 0 | 0 | 1 | 0 | 1",
                "계 | 1 | 1 | 0 | 1 | 0 | 3"), rows());
    }
}
