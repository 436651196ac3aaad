/*
 * Checks that a time recorded at tagging can be changed with a time picker, saved, and shown again
 * by a freshly opened time screen. The open helper builds TimeInfoActivity and then lets network
 * work finish, so the loaded times are on screen before any check. The single test edits the site
 * arrival time, saves, and reopens. Online.server and Online.patient run first, so each test
 * starts from the patient they set up.
 */
package com.beldatec.android.etriage.online.rescuemain.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescuemain.time.view.TimeInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimeInfoActivityTest {

    @Before
    public void setUp() {
        Online.server();
        Online.patient();
    }

    static TimeInfoActivity open() {
        TimeInfoActivity time = Robolectric.buildActivity(TimeInfoActivity.class).setup().get();
        // Without this call the text views could still be empty, because the recorded times appear
        // only after the load finishes.
        Screens.network();
        return time;
    }

    static String text(TimeInfoActivity time, int id) {
        return ((TextView) time.findViewById(id)).getText().toString();
    }

    @Test
    public void aChangedTimeIsSavedAndShownAgain() {
        TimeInfoActivity time = open();
        // 태깅 시 기록된 시각만 있고, 없는 시각은 고칠 수 없다
        assertFalse(text(time, R.id.time_site_arrival_date_tv).isEmpty());
        assertFalse(time.findViewById(R.id.time_hospital_arrival_time_tv).isEnabled());

        Screens.click(time, R.id.time_site_arrival_time_tv);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime(7, 45) followed by the positive button shows as "07:45:00": the hour is
        // zero-padded and seconds are appended as 00.
        picker.updateTime(7, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("07:45:00", text(time, R.id.time_site_arrival_time_tv));

        Screens.click(time, R.id.time_ok_btn);
        Screens.network();
        assertTrue(time.isFinishing());

        // A second open() builds a new activity, so this value can only come from the saved data.
        assertEquals("07:45:00", text(open(), R.id.time_site_arrival_time_tv));
    }
}
