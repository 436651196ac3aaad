/*
 * Checks the situation board of a chosen rescue. The board has six class counters, a list of tags
 * with their first and second class and their hospital or score, and filter buttons that narrow
 * the list to one class. Patients are created through shared field helpers before the board opens,
 * and each check waits until the board shows the expected values. The second test shows that
 * counts and filters follow a patient's second class, and that tags from another rescue are left
 * out.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.situation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.Field;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.view.SituationBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SituationBoardActivityTest {

    SituationBoardActivity board;

    @Before
    public void setUp() {
        Online.server();
        Online.login("rescuer", "rescue1234");
        Online.localRows();
    }

    @After
    public void tearDown() {
        // Backing out closes the board started by open, so the next test starts without it.
        if (board != null) board.onBackPressed();
    }

    void open() {
        // A rescue must be chosen before the board starts.
        Field.chooseRescue();
        board = (SituationBoardActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), SituationBoardActivity.class));
    }

    String text(int id) {
        return Field.text(board.getWindow().getDecorView(), id);
    }

    /** 전체, 긴급, 응급, 비응급, 사망, 미분류 */
    List<String> counts() {
        return Arrays.asList(text(R.id.situation_pat_total_tv), text(R.id.situation_immediate_cnt_tv), text(R.id.situation_urgent_cnt_tv),
                text(R.id.situation_nonurgent_cnt_tv), text(R.id.situation_death_cnt_tv), text(R.id.situation_unclass_cnt_tv));
    }

    List<String> tags() {
        // Only the tag column is read, which is enough to tell which patients a filter keeps.
        return Field.rows((ListView) board.findViewById(R.id.situation_board_list_lv), R.id.situation_tag_manage_id_tv);
    }

    @Test
    public void totalsPerClassThePatientsAndEachFilter() {
        Field.tag(Field.TAG_1);
        Field.classify(Field.TAG_1, R.id.immediate_type);
        Field.transfer(true, "국립중앙의료원");
        Field.tag(Field.TAG_2);
        Field.classify(Field.TAG_2, R.id.death_type);
        Field.tag(Field.TAG_3);
        open();

        // Three patients: one immediate, one death and one never classified.
        Field.await(Arrays.asList("3", "1", "0", "0", "1", "1"), this::counts);
        // The columns are tag, first class, second class and hospital, and untransferred patients
        // show a dash. No second class was set, so that column reads unclassified for every row.
        assertEquals(Arrays.asList(
                "을지로-001 | 긴급 | 미분류 | 국립중앙의료원",
                "을지로-002 | 사망 | 미분류 | -",
                "을지로-003 | 미분류 | 미분류 | -"),
                Field.rows((ListView) board.findViewById(R.id.situation_board_list_lv), R.id.situation_tag_manage_id_tv,
                        R.id.situation_first_tv, R.id.situation_second_tv, R.id.situation_transfer_hospital_tv));

        // Buttons are paired by index with the expected lists below. The total button comes last
        // and must bring all three tags back after the class filters.
        int[] filters = {R.id.situation_immediate_cnt_btn, R.id.situation_urgent_cnt_btn, R.id.situation_nonurgent_cnt_btn,
                R.id.situation_death_cnt_btn, R.id.situation_unclass_cnt_btn, R.id.situation_pat_total_btn};
        List<List<String>> expected = Arrays.asList(
                Collections.singletonList("을지로-001"), Collections.<String>emptyList(), Collections.<String>emptyList(),
                Collections.singletonList("을지로-002"), Collections.singletonList("을지로-003"),
                Arrays.asList("을지로-001", "을지로-002", "을지로-003"));
        for (int i = 0; i < filters.length; i++) {
            Screens.click(board, filters[i]);
            Field.await(expected.get(i), this::tags);
        }
    }

    @Test
    public void theSecondClassDecidesTheFilterAndOtherRescuesAreLeftOut() {
        // A patient tagged and classified under another rescue must not appear in this board's
        // counts or list.
        Field.tagInOtherRescue(Field.OTHER_RESCUE_TAG);
        Field.classify(Field.OTHER_RESCUE_TAG, R.id.non_urgent_type);
        Field.tag(Field.TAG_1);
        Field.classify(Field.TAG_1, R.id.immediate_type);
        Field.rtsUrgent(Field.TAG_1);
        open();

        assertEquals("(" + Online.RESCUE + ")", text(R.id.situation_dsrseq_tv));
        // After Field.rtsUrgent, the one patient counts as urgent and not immediate, so the
        // counters follow the second class rather than the first.
        Field.await(Arrays.asList("1", "0", "1", "0", "0", "0"), this::counts);
        // The last column read here is the score, not the hospital.
        assertEquals(Collections.singletonList("을지로-001 | 긴급 | 응급 | 12/10"),
                Field.rows((ListView) board.findViewById(R.id.situation_board_list_lv), R.id.situation_tag_manage_id_tv,
                        R.id.situation_first_tv, R.id.situation_second_tv, R.id.situation_score));
        // The immediate filter comes out empty while the urgent filter shows the tag, so filtering
        // also follows the second class.
        Screens.click(board, R.id.situation_immediate_cnt_btn);
        Field.await(Collections.<String>emptyList(), this::tags);
        Screens.click(board, R.id.situation_urgent_cnt_btn);
        Field.await(Collections.singletonList("을지로-001"), this::tags);
    }
}
