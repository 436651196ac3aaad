package com.beldatec.android.etriage.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Spinner;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.offline.view.OffLineLoginActivity;
import com.beldatec.android.etriage.offline.view.OffLineMainActivity;
import com.beldatec.android.etriage.util.LocalDBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OffLineLoginActivityTest {

    /**
     * Read back as the hex id "041122".
     */
    static final byte[] TAG = {0x04, 0x11, 0x22};

    /** 온라인 데이터 동기화가 하듯 소방서, 안전센터를 로컬 DB 에 넣는다 */
    static void syncWards() {
        SQLiteDatabase db = LocalDBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Rows with SEP B are fire stations with THIRD_ID 0, and rows with SEP C are centres under
        // SECOND_ID 10. Station 20 has no user key, and centre 12 has USE_AT 'N'.
        String sql = "INSERT INTO FIRE_STATION (SMRT_INSTT_ID, FIRST_ID, SECOND_ID, THIRD_ID, SEP, FRSTT_NM, USER_KEY, USER_NM, USE_AT) "
                + "VALUES (?, 1, ?, ?, ?, ?, ?, ?, ?);";
        db.execSQL(sql, new Object[]{10, 10, 0, "B", "중부소방서", "U10", "김구조", "Y"});
        db.execSQL(sql, new Object[]{20, 20, 0, "B", "남부소방서", null, null, "Y"});
        db.execSQL(sql, new Object[]{11, 10, 11, "C", "을지로119안전센터", "U11", "이구급", "Y"});
        db.execSQL(sql, new Object[]{12, 10, 12, "C", "폐지센터", "U12", "박폐지", "N"});
        db.close();
    }

    @Before
    public void setUp() {
        Screens.reset();
        syncWards();
    }

    @Test
    public void wardListsComeFromLocalDbAndTagReadOpensMainScreen() {
        OffLineLoginActivity login = Robolectric.buildActivity(OffLineLoginActivity.class).setup().get();
        Screens.idle();

        Spinner second = login.findViewById(R.id.off_second_ward_name_sp);
        Spinner third = login.findViewById(R.id.off_third_ward_name_sp);
        // Both B rows are listed, and station 10 comes first.
        assertEquals(2, second.getCount());
        assertEquals("중부소방서", second.getItemAtPosition(0));
        // 선택한 소방서의 사용중인 안전센터만 ("전체" 다음에)
        assertEquals(2, third.getCount());
        // Centre 12, which has USE_AT 'N', is not listed.
        assertEquals("을지로119안전센터", third.getItemAtPosition(1));

        Screens.click(login, R.id.off_main_ok_btn);
        // The ok button starts NfcView for a result, and logging in happens only after the tag
        // result comes back.
        assertEquals(Activity.RESULT_OK, Screens.tag(login, TAG, "T00:9000009;@EOF;@AA;"));

        assertEquals("041122", NfcVOManager.getNfcVO().getTagId());
        SharedPreferences prefs = login.getSharedPreferences("offIsLogin", Context.MODE_PRIVATE);
        // With the all-entry left selected, the login ward is station 10 with key U10.
        assertEquals(10, prefs.getInt("offSmrtInsttId", 0));
        assertEquals("U10", prefs.getString("offUserKey", ""));
        assertEquals(OffLineMainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChosenSafetyCentreIsTheLoginWard() {
        OffLineLoginActivity login = Robolectric.buildActivity(OffLineLoginActivity.class).setup().get();
        Screens.idle();
        ((Spinner) login.findViewById(R.id.off_third_ward_name_sp)).setSelection(1);
        // Position 1 is centre 11, so the login takes its id and key instead of the station's.
        Screens.idle();

        Screens.click(login, R.id.off_main_ok_btn);
        assertEquals(Activity.RESULT_OK, Screens.tag(login, TAG, "T00:9000009;@EOF;@AA;"));

        SharedPreferences prefs = login.getSharedPreferences("offIsLogin", Context.MODE_PRIVATE);
        assertEquals(11, prefs.getInt("offSmrtInsttId", 0));
        assertEquals("U11", prefs.getString("offUserKey", ""));
    }

    @Test
    public void wardWithoutUserKeyIsRefused() {
        OffLineLoginActivity login = Robolectric.buildActivity(OffLineLoginActivity.class).setup().get();
        Screens.idle();
        ((Spinner) login.findViewById(R.id.off_second_ward_name_sp)).setSelection(1);
        // Position 1 is station 20, whose user key is null.
        Screens.idle();

        Screens.click(login, R.id.off_main_ok_btn);

        assertEquals("해당 소속 계정이 없습니다. 관리자에게 문의하세요.", ShadowToast.getTextOfLatestToast());
        // Refusal happens before any tag screen is requested.
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    @Test
    public void tagResetWritesTheResetText() {
        OffLineLoginActivity login = Robolectric.buildActivity(OffLineLoginActivity.class).setup().get();

        Screens.click(login, R.id.off_tag_reset_btn);
        // No text is passed, because the reset text comes from the screen's own request.
        assertEquals(Activity.RESULT_OK, Screens.tag(login, TAG, null));

        assertTrue(NfcVOManager.getNfcVO().getTagData().endsWith("T00:9000009;@EOF;@AA;"));
        assertEquals("태그가 초기화 되었습니다", ShadowToast.getTextOfLatestToast());
    }
}
