/*
 * Opens the settings menu through the settings button of the rescue select screen, then checks
 * which setting screens it starts and which buttons each role sees.
 */
package com.beldatec.android.etriage.online.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescueselect.RescueSelectActivityTest;
import com.beldatec.android.etriage.online.rescueselect.select.view.RescueSelectActivity;
import com.beldatec.android.etriage.online.setting.bookmark.view.BookMarkActivity;
import com.beldatec.android.etriage.online.setting.device.management.view.DeviceManagementActivity;
import com.beldatec.android.etriage.online.setting.tag.add.view.TagAddActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingMainActivityTest {

    @Before
    public void setUp() {
        Online.server();
    }

    /** 재난 목록 화면의 설정 버튼으로 설정 메뉴를 연다 */
    static SettingMainActivity open(String id, String password) {
        // This reuses RescueSelectActivityTest.open for the login and the select screen. open is
        // static so other tests can reach the menu the same way.
        RescueSelectActivity select = RescueSelectActivityTest.open(id, password);
        Screens.click(select, R.id.rescue_select_setting_btn);
        return Screens.next(select);
    }

    @Test
    public void eachSettingScreenOpens() {
        SettingMainActivity setting = open("admin", "admin1234");
        // Each entry pairs a button id with the activity class that button must start.
        Object[][] screens = {{R.id.setting_bookmark_btn, BookMarkActivity.class},
                {R.id.setting_tag_add_btn, TagAddActivity.class},
                {R.id.setting_device_management_btn, DeviceManagementActivity.class}};
        for (Object[] screen : screens) {
            Screens.click(setting, (Integer) screen[0]);
            // Screens.next yields the activity the click just started, so each button is checked
            // before the next one is clicked.
            Activity opened = Screens.next(setting);
            assertEquals(screen[1], opened.getClass());
        }
    }

    @Test
    public void deviceManagementIsOnlyForAdministrators() {
        SettingMainActivity setting = open("rescuer", "rescue1234");

        // A rescuer account does not see device management but can still add tags.
        assertEquals(View.GONE, setting.findViewById(R.id.setting_device_management_btn).getVisibility());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_tag_add_btn).getVisibility());
    }
}
