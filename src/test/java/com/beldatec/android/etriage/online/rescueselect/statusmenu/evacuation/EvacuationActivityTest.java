/*
 * Covers the evacuation board and its settings screen: adding a shelter, editing it, and checking
 * the required fields. The board is built through an ActivityController kept in a field. next()
 * pauses the board and takes the settings screen it started, and closed() checks that the settings
 * screen finished and resumes the board. Field.await() then polls the board's list until its rows
 * show the saved shelter.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.Field;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.view.EvacuationActivity;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.view.EvacuationSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EvacuationActivityTest {

    /**
     * Kept so the board's lifecycle can be paused and resumed around the settings screen and in
     * tearDown.
     */
    ActivityController<EvacuationActivity> controller;
    EvacuationActivity board;

    /** 현황 메뉴가 하듯 연다 */
    @Before
    public void setUp() {
        Online.server();
        Online.login("center", "center1234");
        Field.chooseRescue();
        controller = Robolectric.buildActivity(EvacuationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvacuationActivity.class)).setup();
        board = controller.get();
    }

    @After
    public void tearDown() {
        // Leaves the board paused after each test, the same state next() puts it in.
        controller.pause();
    }

    /** 대피 위치 | 구조 위치 | 전체 | 남 | 여 */
    List<String> rows() {
        // The count cells' text includes a label with spaces on both sides, which is why expected
        // rows read like "  : 5 명 ".
        return Field.rows((ListView) board.findViewById(R.id.evacuation_list_view), R.id.evacuation_escape_Tv, R.id.evacuation_rescue_Tv,
                R.id.evacuation_total_cnt, R.id.evacuation_man_cnt, R.id.evacuation_woman_cnt);
    }

    /** 대피처 목록에서 다음 화면(등록/수정)으로 : 목록은 가려져 멈춘다 */
    EvacuationSettingActivity next() {
        controller.pause();
        // The pause comes before the started screen is taken, the same order as when a real screen
        // is covered.
        return Screens.next(board);
    }

    void type(EvacuationSettingActivity setting, int id, String text) {
        ((EditText) setting.findViewById(id)).setText(text);
    }

    void closed(EvacuationSettingActivity setting) {
        assertTrue(setting.isFinishing());
        // The board is resumed only after the settings screen has been checked as finishing, and
        // Field.await() polls it after that.
        controller.resume();
    }

    @Test
    public void aShelterIsAddedListedAndChanged() {
        // The empty view shows while no shelter exists and hides once one is listed.
        assertEquals(View.VISIBLE, board.findViewById(android.R.id.empty).getVisibility());

        Screens.click(board, R.id.evacuation_setting_btn);
        EvacuationSettingActivity setting = next();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.evacuation_info_save_btn).getVisibility());
        type(setting, R.id.evacuation_escape_name, "을지초등학교 강당");
        type(setting, R.id.evacuation_rescue_name, "을지로 상가 3층");
        type(setting, R.id.evacuation_male_count, "3");
        type(setting, R.id.evacuation_female_count, "2");
        Screens.click(setting, R.id.evacuation_info_save_btn);
        closed(setting);
        // The total 5 is the sum of 3 males and 2 females.
        Field.await(Collections.singletonList("을지초등학교 강당 | 을지로 상가 3층 |  : 5 명  |  : 3 명  |  : 2 명 "), this::rows);
        assertEquals(View.GONE, board.findViewById(android.R.id.empty).getVisibility());

        ((ListView) board.findViewById(R.id.evacuation_list_view)).performItemClick(null, 0, 0);
        setting = next();
        // Edit mode shows the modify button, and the fields arrive filled with the stored values.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.evacuation_info_modfiy_btn).getVisibility());
        assertEquals("을지초등학교 강당", Field.text(setting.getWindow().getDecorView(), R.id.evacuation_escape_name));
        assertEquals("2", Field.text(setting.getWindow().getDecorView(), R.id.evacuation_female_count));
        type(setting, R.id.evacuation_female_count, "4");
        Screens.click(setting, R.id.evacuation_info_modfiy_btn);
        closed(setting);
        // Changing the female count to 4 gives a total of 3 + 4 = 7.
        Field.await(Collections.singletonList("을지초등학교 강당 | 을지로 상가 3층 |  : 7 명  |  : 3 명  |  : 4 명 "), this::rows);
    }

    @Test
    public void aShelterNeedsPeopleAndBothPlacesAndABlankCountIsZero() {
        Screens.click(board, R.id.evacuation_setting_btn);
        EvacuationSettingActivity setting = next();
        // The checks come in a fixed order: people count, then escape place, then rescue place,
        // each with its own toast.
        Screens.click(setting, R.id.evacuation_info_save_btn);
        assertEquals("인원을 입력해주세요.", ShadowToast.getTextOfLatestToast());
        type(setting, R.id.evacuation_male_count, "3");
        Screens.click(setting, R.id.evacuation_info_save_btn);
        assertEquals("탈출 위치를 입력해주세요.", ShadowToast.getTextOfLatestToast());
        type(setting, R.id.evacuation_escape_name, "명동성당");
        Screens.click(setting, R.id.evacuation_info_save_btn);
        assertEquals("구조 위치를 입력해주세요.", ShadowToast.getTextOfLatestToast());
        // No refused save closes the screen.
        assertFalse(setting.isFinishing());

        type(setting, R.id.evacuation_rescue_name, "명동길 1");
        Screens.click(setting, R.id.evacuation_info_save_btn);
        closed(setting);
        // The blank female count is listed as 0, so the total is 3 + 0 = 3.
        Field.await(Collections.singletonList("명동성당 | 명동길 1 |  : 3 명  |  : 3 명  |  : 0 명 "), this::rows);
    }
}
