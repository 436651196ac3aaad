/*
 * Drives the tag registration screen under Robolectric. Each test calls Online.server, logs in as
 * admin and opens TagAddActivity. Every step that sends a request is followed by Screens.network
 * before anything is asserted. A tag is read by feeding the fixed bytes NEW_TAG through
 * Screens.tag. The outcome is checked through the latest toast, whether the screen is finishing
 * and the row that Tables.row finds by nfcTagId. The last test reuses
 * TagResetActivityTest.tagInRescue to show that a registered tag can start a patient.
 */
package com.beldatec.android.etriage.online.setting.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.setting.Tables;
import com.beldatec.android.etriage.online.setting.tag.add.view.TagAddActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TagAddActivityTest {

    /**
     * The four bytes show as the id "04556677", two upper-case hex digits per byte (0x04 gives
     * "04", 0x55 gives "55"), and that string is what the later assertions and lookups use.
     */
    static final byte[] NEW_TAG = {0x04, 0x55, 0x66, 0x77};

    @Before
    public void setUp() {
        Online.server();
        Online.login("admin", "admin1234");
    }

    @Test
    public void aReadTagIsRegisteredForTheChosenWardOnce() {
        TagAddActivity add = Robolectric.buildActivity(TagAddActivity.class).setup().get();
        Screens.network();
        Spinner second = add.findViewById(R.id.tag_add_second_ward_name_sp);
        Spinner third = add.findViewById(R.id.tag_add_third_ward_name_sp);
        // 소방서 목록, 그리고 첫 소방서의 안전센터 ("--전체--" 다음에)
        assertEquals(2, second.getCount());
        assertEquals("중부소방서", second.getItemAtPosition(0));
        // Three entries: the "--전체--" entry at index 0 plus the first station's two centers, which
        // puts 명동119안전센터 at index 2.
        assertEquals(3, third.getCount());
        assertEquals("명동119안전센터", third.getItemAtPosition(2));

        // Choosing the second station reloads the center spinner; after the request it holds the
        // 전체 entry plus one center, so the count is 2 with 신림119안전센터 at index 1.
        second.setSelection(1);
        Screens.network();
        assertEquals(2, third.getCount());
        assertEquals("신림119안전센터", third.getItemAtPosition(1));
        third.setSelection(1);
        Screens.idle();

        Screens.click(add, R.id.tag_add_tag_id_tv);
        // The id field is clicked first; feeding NEW_TAG with a null second argument must then
        // give RESULT_OK, and the field shows the id in hex.
        assertEquals(Activity.RESULT_OK, Screens.tag(add, NEW_TAG, null));
        assertEquals("04556677", ((TextView) add.findViewById(R.id.tag_add_tag_id_tv)).getText().toString());

        Screens.click(add, R.id.tag_add_regist_btn);
        Screens.network();
        assertEquals("태그가 등록되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The stored row is expected to carry 21 because a center was picked above; the next test,
        // which picks nothing, expects 10.
        assertEquals(21, Tables.row("tags", "nfcTagId", "04556677").optInt("smrtInsttId"));

        // 같은 태그를 다시 등록하면 거절
        TagAddActivity again = Robolectric.buildActivity(TagAddActivity.class).setup().get();
        Screens.network();
        Screens.click(again, R.id.tag_add_tag_id_tv);
        Screens.tag(again, NEW_TAG, null);
        Screens.click(again, R.id.tag_add_regist_btn);
        Screens.network();
        assertEquals("등록된 태그입니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aTagMustBeReadFirstAndWholeMeansTheFireStationItself() {
        TagAddActivity add = Robolectric.buildActivity(TagAddActivity.class).setup().get();
        Screens.network();

        // With no tag read yet, pressing register only shows the 'TAG ID' toast, so no network
        // step follows.
        Screens.click(add, R.id.tag_add_regist_btn);
        assertEquals("'TAG ID'를 확인해주세요.", ShadowToast.getTextOfLatestToast());

        Screens.click(add, R.id.tag_add_tag_id_tv);
        Screens.tag(add, NEW_TAG, null);
        Screens.click(add, R.id.tag_add_regist_btn);
        Screens.network();
        assertEquals(10, Tables.row("tags", "nfcTagId", "04556677").optInt("smrtInsttId"));
    }

    @Test
    public void aRegisteredTagCanStartAPatient() {
        // The patient lookup answers "noTag" for this id before registration and "success" after
        // it.
        assertEquals("noTag", TagResetActivityTest.tagInRescue(Online.RESCUE, "04556677"));

        TagAddActivity add = Robolectric.buildActivity(TagAddActivity.class).setup().get();
        Screens.network();
        Screens.click(add, R.id.tag_add_tag_id_tv);
        Screens.tag(add, NEW_TAG, null);
        Screens.click(add, R.id.tag_add_regist_btn);
        Screens.network();

        assertEquals("success", TagResetActivityTest.tagInRescue(Online.RESCUE, "04556677"));
    }
}
