/*
 * Drives the damage screen under Robolectric and checks that what it saves comes back when the
 * screen is opened again. A single test types the injury text and vital signs, picks a
 * consciousness button, touches the body image, adds one first-aid row and saves. It then opens a
 * second instance and reads the values from that screen's views and from TriageInfoVOManager's
 * shared triage record. The helpers open(), type() and text() wrap activity setup, EditText input
 * and EditText read-back.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.damage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.damage.view.DamageActivity;
import com.beldatec.android.etriage.util.BitmapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DamageActivityTest {

    /**
     * Runs before every test, calling Online.server() first and then Online.patient().
     */
    @Before
    public void setUp() {
        Online.server();
        Online.patient();
    }

    /**
     * setup() takes the activity through create, start, resume and visible; Screens.network() runs
     * only after that, so every caller receives the screen in the same state, including the second
     * opening.
     */
    static DamageActivity open() {
        DamageActivity damage = Robolectric.buildActivity(DamageActivity.class).setup().get();
        Screens.network();
        return damage;
    }

    static void type(DamageActivity damage, int id, String text) {
        ((EditText) damage.findViewById(id)).setText(text);
    }

    /**
     * Takes a ViewGroup so the same lookup works on the whole decor view or inside a single
     * first-aid row.
     */
    static String text(ViewGroup parent, int id) {
        return ((EditText) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void vitalsBodyPointsAndFirstAidAreSavedAndShownAgain() {
        DamageActivity damage = open();
        // The region field of the shared record starts null here, so the closing assertNotNull
        // shows that saving filled it.
        assertNull(TriageInfoVOManager.getTriageInfoVO().getAcdntRegnCn());
        type(damage, R.id.main_damage_1_et, "좌측 대퇴부 골절");
        type(damage, R.id.hr_count_et, "88");
        type(damage, R.id.breath_count_et, "20");
        type(damage, R.id.blood_press_1_et, "120");
        type(damage, R.id.blood_press_2_et, "80");
        // The trailing dot is deliberate: "36." typed here is later expected back from getBdHeat()
        // as "36.0".
        type(damage, R.id.hr_bdheat1_et, "36.");
        // This button press is checked after saving as getCnscsAt() equal to "2".
        Screens.click(damage, R.id.mental_is_n_btn);

        LinearLayout image = damage.findViewById(R.id.damage_image_layout);
        BitmapView body = (BitmapView) image.getChildAt(0);
        // MotionEvent.obtain(downTime 0, eventTime 0, ACTION_DOWN, x 40, y 60, metaState 0); one
        // down event is enough to set the view's upload flag.
        body.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 60, 0));
        assertTrue(body.isImageUploadBool());

        // The new row is read as child 0, and the reopened screen must then show exactly one row
        // with the same text.
        Screens.click(damage, R.id.treat_add_btn);
        LinearLayout treats = damage.findViewById(R.id.treat_add_layout);
        ((EditText) treats.getChildAt(0).findViewById(R.id.treat_content_et)).setText("부목 고정");

        Screens.click(damage, R.id.damage_save_btn);
        // Network work is processed only after the save click; the toast and finishing checks come
        // after it.
        Screens.network();
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(damage.isFinishing());

        // A fresh instance built by open() reads its fields back from saved state rather than from
        // the first activity.
        DamageActivity again = open();
        assertEquals("좌측 대퇴부 골절", text((ViewGroup) again.getWindow().getDecorView(), R.id.main_damage_1_et));
        assertEquals("88", text((ViewGroup) again.getWindow().getDecorView(), R.id.hr_count_et));
        assertEquals("80", text((ViewGroup) again.getWindow().getDecorView(), R.id.blood_press_2_et));
        assertEquals("2", TriageInfoVOManager.getTriageInfoVO().getCnscsAt());
        assertEquals("36.0", TriageInfoVOManager.getTriageInfoVO().getBdHeat());
        LinearLayout treatsAgain = again.findViewById(R.id.treat_add_layout);
        assertEquals(1, treatsAgain.getChildCount());
        assertEquals("부목 고정", text((ViewGroup) treatsAgain.getChildAt(0), R.id.treat_content_et));
        assertNotNull(TriageInfoVOManager.getTriageInfoVO().getAcdntRegnCn());
    }
}
