/*
 * Drives the login screen under Robolectric for five cases: wrong credentials, a device that logs
 * in straight to the rescue list, a new device that is registered and then approved, an
 * administrator's new device, and the offline button. Each test writes an ANDROID_ID into
 * Settings.Secure before the screen starts, then uses login to type, click and wait. Results are
 * read from the next started activity, the latest toast, local SQLite tables, or rows fetched with
 * Tables.row. The static helpers below are shared by every test in the class.
 */
package com.beldatec.android.etriage.online.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.offline.view.OffLineLoginActivity;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.login.view.LoginActivity;
import com.beldatec.android.etriage.online.rescueselect.select.view.RescueSelectActivity;
import com.beldatec.android.etriage.online.setting.Tables;
import com.beldatec.android.etriage.online.setting.device.management.view.DeviceManagementActivity;
import com.beldatec.android.etriage.online.setting.device.regist.view.DeviceRegistActivity;
import com.beldatec.android.etriage.util.LocalDBHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the state Online.server sets up. The
        // network steps and Tables lookups below depend on that state.
        Online.server();
    }

    /** 이 단말기(ANDROID_ID)로 로그인 화면을 연다 */
    static LoginActivity open(String androidId) {
        Context context = RuntimeEnvironment.getApplication();
        // Written before Screens.start so the screen is created with this device ID already in
        // place. The tests pass different IDs and get different outcomes.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        return (LoginActivity) Screens.start(new Intent(context, LoginActivity.class));
    }

    /** 아이디와 비밀번호를 넣고 로그인을 누른 뒤, 다음 화면이 열리거나 안내가 나올 때까지 기다린다 */
    static void login(LoginActivity login, String id, String password) {
        // Clears earlier toasts. Without this, the wait below could end at once on a toast from a
        // previous call, and the caller would assert against the old text.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.login_id)).setText(id);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        Screens.click(login, R.id.login_btn);
        // Waits until either another screen has started, which happens on success or on device
        // registration, or a toast has appeared, which happens on rejected credentials.
        // peekNextStartedActivity leaves the intent queued, so callers can still take it
        // afterwards.
        Screens.until(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
    }

    static int rows(String table) {
        // Reads through the app's own LocalDBHelper, so it sees what the login sync wrote.
        SQLiteDatabase db = LocalDBHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, null);
        // Moves onto the single COUNT row before getInt(0) reads it.
        cursor.moveToNext();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    static String next(Activity activity) {
        // Unlike peek, getNextStartedActivity removes the intent from the shadow's queue, so a
        // second call sees the following start or nothing.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aWrongPasswordOrAnUnknownIdGetsItsMessage() {
        LoginActivity login = open("9774d56d682e0005");

        // Two bad attempts are made on the same device, and both must show the same toast text.
        login(login, "center", "wrong");
        assertEquals("아이디 또는 비빌번호를 확인하세요.", ShadowToast.getTextOfLatestToast());
        login(login, "nobody", "center1234");
        assertEquals("아이디 또는 비빌번호를 확인하세요.", ShadowToast.getTextOfLatestToast());
        // Null means neither attempt started another screen.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void anApprovedPhoneLogsInSyncsTheMasterDataAndOpensTheRescueList() {
        LoginActivity login = open("9774d56d682e0005");
        login(login, "center", "center1234");

        assertEquals(RescueSelectActivity.class.getName(), next(login));
        // On success the login screen both starts the rescue list and finishes itself.
        assertTrue(login.isFinishing());
        // 병원은 나누어 받아도 모두, 소방 기관과 차량, 동기화 키
        assertEquals(3, rows("EXTERNAL_INSTITUTION"));
        assertEquals(6, rows("FIRE_STATION"));
        assertEquals(3, rows("CAR"));
        // After this first sync, the VERSION table's UPDT_KEY must read 1.
        Cursor version = LocalDBHelper.getInstance(login).getReadableDatabase().rawQuery("SELECT UPDT_KEY FROM VERSION", null);
        version.moveToNext();
        assertEquals(1, version.getInt(0));
        version.close();
        // The logged-in id is kept in the isLogin preferences under the key id. The empty default
        // makes a missing entry fail the assertion.
        assertEquals("center", login.getSharedPreferences("isLogin", Context.MODE_PRIVATE).getString("id", ""));
    }

    @Test
    public void anUnregisteredPhoneIsRegisteredAndLogsInAfterApproval() throws Exception {
        // This ID is not yet in devices, so the login goes to DeviceRegistActivity instead of the
        // rescue list.
        LoginActivity login = open("new-phone-1");
        login(login, "rescuer", "rescue1234");

        DeviceRegistActivity regist = Screens.next(login);
        assertEquals("등록되지 않은 단말기입니다.\n등록 후 이용해주세요.", text(regist, R.id.device_regist_state_tv));
        assertEquals("을지로119안전센터", text(regist, R.id.device_regist_ward_tv));
        ((EditText) regist.findViewById(R.id.device_regist_name_et)).setText("구급1");
        Screens.click(regist, R.id.device_regist_regist_btn);
        // Runs before the toast and the devices row are read, because both depend on the
        // registration request having finished.
        Screens.network();
        assertEquals("디바이스 등록 신청하였습니다.", ShadowToast.getTextOfLatestToast());
        JSONObject device = Tables.row("devices", "trmnlEsntlNo", "new-phone-1");
        // The stored device name joins the user's name and the typed name with a hyphen. The flag
        // N is what later turns to Y on approval.
        assertEquals("이구조-구급1", device.getString("trmnlNm"));
        assertEquals("N", device.getString("trmnlConfmAt"));

        // 승인 전 : 대기 상태를 보인다
        login(login, "rescuer", "rescue1234");
        // The same activity class now shows a pending message and the stored device name instead
        // of the empty form.
        DeviceRegistActivity pending = Screens.next(login);
        assertEquals("승인되지 않은 단말기입니다.\n관리자에게 문의하세요.", text(pending, R.id.device_regist_state_tv));
        assertEquals("이구조-구급1", text(pending, R.id.device_regist_user_tv));

        // 관리자가 단말기 등록관리 화면에서 승인한 뒤에는 로그인이 된다
        Online.login("admin", "admin1234");
        DeviceManagementActivity manage = (DeviceManagementActivity) Screens.start(new Intent(login, DeviceManagementActivity.class));
        Screens.click(manage, R.id.device_manage_stand_btn);
        Screens.network();
        android.widget.LinearLayout list = manage.findViewById(R.id.device_manage_accept_layout);
        // Only the row whose name matches is accepted, so other devices in the list are left as
        // they were.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("이구조-구급1".equals(((TextView) list.getChildAt(i).findViewById(R.id.device_manage_accept_name_tv)).getText().toString())) {
                list.getChildAt(i).findViewById(R.id.device_manage_accept_btn).performClick();
            }
        }
        Screens.network();
        // Reading the row again shows the flag has gone from N to Y.
        assertEquals("Y", Tables.row("devices", "trmnlEsntlNo", "new-phone-1").getString("trmnlConfmAt"));

        login(login, "rescuer", "rescue1234");
        // Same screen, same ID and same credentials as before approval, but now the login reaches
        // the rescue list.
        assertEquals(RescueSelectActivity.class.getName(), next(login));
    }

    @Test
    public void anAdministratorsPhoneIsRegisteredAtOnce() throws Exception {
        LoginActivity login = open("new-phone-2");
        // The admin account on a new ID is also sent to registration first.
        login(login, "admin", "admin1234");

        DeviceRegistActivity regist = Screens.next(login);
        ((EditText) regist.findViewById(R.id.device_regist_name_et)).setText("상황실");
        Screens.click(regist, R.id.device_regist_regist_btn);
        Screens.network();

        // Instead of a pending request, the screen asks for a fresh login and closes, and the
        // stored row is already Y.
        assertEquals("디바이스가 등록되었습니다.\n다시 로그인 해주세요.", ShadowToast.getTextOfLatestToast());
        assertTrue(regist.isFinishing());
        assertEquals("Y", Tables.row("devices", "trmnlEsntlNo", "new-phone-2").getString("trmnlConfmAt"));
    }

    @Test
    public void theOfflineButtonOpensTheOfflineMode() {
        LoginActivity login = open("9774d56d682e0005");
        // No credentials are typed. The offline button alone opens OffLineLoginActivity and
        // finishes this screen.
        Screens.click(login, R.id.offline_btn);

        assertEquals(OffLineLoginActivity.class.getName(), next(login));
        assertTrue(login.isFinishing());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
