/*
 * Covers what the rescue-details screen does when a patient tag is read: create a patient, load
 * one, or refuse the tag with a message. info() walks from the rescue list to the details screen
 * of the rescue at a list position. tag() presses the patient-tag button, simulates the tag and
 * returns the latest toast text. Effects of an earlier tag persist into later info() calls within
 * a test, so the same tag bytes give the create message first and then the load message on the
 * same rescue, and a refusal on a different rescue.
 */
package com.beldatec.android.etriage.online.rescueselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.nfc.view.NfcView;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescuemain.main.view.RescueMainActivity;
import com.beldatec.android.etriage.online.rescueselect.info.view.RescueInfoActivity;
import com.beldatec.android.etriage.online.rescueselect.select.view.RescueSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 재난 상세 화면에서 환자 태그를 읽어 환자를 만들거나 불러온다 */
@RunWith(RobolectricTestRunner.class)
public class RescueInfoActivityTest {

    /**
     * Only Online.server() runs before each test; login happens inside info() through
     * RescueSelectActivityTest.open().
     */
    @Before
    public void setUp() {
        Online.server();
    }

    /** 재난 목록에서 position 번째 재난의 상세 화면을 연다 (전체 재난) */
    static RescueInfoActivity info(int position) {
        RescueSelectActivity select = RescueSelectActivityTest.open("center", "center1234");
        // A ToggleButton click flips its state, so it is clicked only when unchecked; the list is
        // read only after Screens.network() has run.
        if (!((ToggleButton) select.findViewById(R.id.rescue_list_tb)).isChecked()) { // 고른 목록 방식은 다시 열어도 그대로다
            Screens.click(select, R.id.rescue_list_tb);
            Screens.network();
        }
        ListView list = select.findViewById(R.id.rescue_list);
        // performItemClick needs a row view, so one is built from the adapter for that position
        // instead of being looked up among the list's children.
        View item = list.getAdapter().getView(position, null, list);
        list.performItemClick(item, position, 0);
        return Screens.next(select);
    }

    /** 환자 태그 버튼을 누르고 태그를 댄다 */
    static String tag(RescueInfoActivity info, byte[] tagId) {
        // Clearing first means a null return shows that this tag produced no toast, not that an
        // earlier one was missed.
        ShadowToast.reset();
        Screens.click(info, R.id.rescue_select_btn);
        // The third argument is passed as null for every tag in this class.
        Screens.tag(info, tagId, null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aRegisteredTagCreatesThePatientThenReopensIt() {
        RescueInfoActivity info = info(0);

        assertEquals("환자정보를 생성합니다.", tag(info, Online.PATIENT_TAG_BYTES));
        // A created patient leads straight to the rescue main screen.
        assertEquals(RescueMainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // A second pass through the list to the same rescue; the same tag is now known, so the
        // message changes to loading.
        RescueInfoActivity again = info(0);
        assertEquals("환자정보를 불러옵니다.", tag(again, Online.PATIENT_TAG_BYTES));
    }

    @Test
    public void aTagThatIsNotRegisteredOrInUseElsewhereGetsItsMessage() {
        // A fresh details screen is opened for each of these two byte arrays, and each must yield
        // its own distinct refusal message.
        assertEquals("등록이 필요한 태그입니다.\n태그 등록 후 사용해주세요.", tag(info(0), new byte[]{0x01, 0x02, 0x03}));
        assertEquals("사용중지 태그입니다.\n다른 태그를 사용해주세요.", tag(info(0), new byte[]{0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC6}));

        RescueInfoActivity first = info(0);
        tag(first, Online.PATIENT_TAG_BYTES);
        assertEquals(RescueMainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // Position 1 is a different rescue from the one the tag was just used on.
        RescueInfoActivity other = info(1);
        assertEquals("초기화가 필요한 태그입니다.\n확인해주세요.", tag(other, Online.PATIENT_TAG_BYTES));
        // 태그 읽기 화면 말고는 열리지 않는다
        for (Intent started; (started = shadowOf(other).getNextStartedActivity()) != null; ) {
            // The loop drains every queued start, so any start other than the tag reader fails; an
            // empty queue passes.
            assertEquals(NfcView.class.getName(), started.getComponent().getClassName());
        }
    }
}
