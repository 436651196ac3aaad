/*
 * Tests the phone management screen, where an administrator lists phones that are waiting for
 * approval or already approved. From there the administrator approves, revokes or deletes phones,
 * searches, and loads further pages by scrolling. The static helpers click a tab or a row button
 * and then run the pending network or main-looper work, so each assertion reads the list after the
 * server reply has been drawn. Results that the screen does not show are checked directly in the
 * test server's tables through Tables. The same tables are edited to add pending phones, or to
 * delete one while the screen still lists it.
 */
package com.beldatec.android.etriage.online.setting.device.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.setting.device.management.view.DeviceManagementActivity;
import com.beldatec.android.etriage.online.setting.device.regist.view.DeviceRegistActivity;
import com.beldatec.android.etriage.online.setting.Tables;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagementActivityTest {

    @Before
    public void setUp() {
        Online.server();
    }

    /** 로그인 화면이 하듯 관리자로 로그인하고 단말기 등록관리 화면을 띄운다 */
    static DeviceManagementActivity open(String id, String password) {
        Online.login(id, password);
        // The login happens first, and the screen is then built directly through Robolectric
        // rather than from the settings menu.
        return Robolectric.buildActivity(DeviceManagementActivity.class).setup().get();
    }

    static LinearLayout list(DeviceManagementActivity activity) {
        return activity.findViewById(R.id.device_manage_accept_layout);
    }

    /** 목록에 보이는 단말기 이름 */
    static List<String> names(DeviceManagementActivity activity) {
        // Reads the name label of each child of the list layout, in display order.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            names.add(((TextView) list(activity).getChildAt(i).findViewById(R.id.device_manage_accept_name_tv)).getText().toString());
        }
        return names;
    }

    static View item(DeviceManagementActivity activity, String name) {
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            View item = list(activity).getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.device_manage_accept_name_tv)).getText().toString())) return item;
        }
        // A missing name fails the test here, instead of leading to a null view later.
        throw new AssertionError(name + " 이(가) 목록에 없습니다");
    }

    static void show(DeviceManagementActivity activity, int tabId) {
        Screens.click(activity, tabId);
        // A tab click starts a server request, so the network work is run before the list is read.
        Screens.network();
    }

    static void press(DeviceManagementActivity activity, String name, int buttonId) {
        item(activity, name).findViewById(buttonId).performClick();
        // Only the main looper is idled here. Buttons that call the server need a Screens.network
        // call afterwards, as the tests make.
        Screens.idle();
    }

    static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        // Answering the confirmation dialog sends the request, so the network work is run at once.
        Screens.network();
    }

    @Test
    public void pendingPhonesAreApprovedApprovedOnesRevokedAndDeleted() {
        DeviceManagementActivity manage = open("admin", "admin1234");

        // 중부소방서와 그 아래 안전센터의 단말기만
        show(manage, R.id.device_manage_stand_btn);
        assertEquals(Arrays.asList("을지로구급1 단말", "명동구급1 단말"), names(manage));
        // Pending rows label their date as the request date, while approved rows use the approval
        // date.
        assertEquals("요청일", ((TextView) item(manage, "명동구급1 단말").findViewById(R.id.device_manage_date_name_tv)).getText().toString());
        assertEquals("2026-12-02 14:30:00", ((TextView) item(manage, "명동구급1 단말").findViewById(R.id.device_manage_date_time_tv)).getText().toString());

        press(manage, "을지로구급1 단말", R.id.device_manage_accept_btn);
        // Approving goes to the server, and on success the phone leaves the pending list.
        Screens.network();
        assertEquals("승인이 완료되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("명동구급1 단말"), names(manage));

        press(manage, "명동구급1 단말", R.id.device_manage_cancle_btn);
        // On a pending phone, the cancel button deletes the phone after a positive answer, which
        // leaves the pending tab empty.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("단말기 정보가 삭제되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, names(manage).size());

        show(manage, R.id.device_manage_complete_btn);
        // The approved tab now also holds the phone approved above, listed first.
        assertEquals(Arrays.asList("을지로구급1 단말", "중부 상황실 단말", "을지로 센터장 단말"), names(manage));
        assertEquals("승인일", ((TextView) item(manage, "을지로구급1 단말").findViewById(R.id.device_manage_date_name_tv)).getText().toString());
        press(manage, "중부 상황실 단말", R.id.device_manage_complete_cancle_btn);
        // Revoking an approved phone moves it back to the pending tab instead of deleting it.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("승인이 취소되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("을지로구급1 단말", "을지로 센터장 단말"), names(manage));

        show(manage, R.id.device_manage_stand_btn);
        assertEquals(Arrays.asList("중부 상황실 단말"), names(manage));
        // The deleted phone is gone from the server table, not just hidden from the screen.
        assertNull(Tables.row("devices", "trmnlNm", "명동구급1 단말"));

        // 삭제 뒤에 등록을 신청한 새 단말기를 승인하면 그 단말기가 승인된다 (다른 단말기의 키를 받지 않는다)
        Online.login("rescuer", "rescue1234");
        // A new ANDROID_ID makes the registration come from a distinct phone.
        Settings.Secure.putString(manage.getContentResolver(), Settings.Secure.ANDROID_ID, "new-phone-3");
        DeviceRegistActivity regist = Robolectric.buildActivity(DeviceRegistActivity.class).setup().get();
        ((EditText) regist.findViewById(R.id.device_regist_name_et)).setText("구급2");
        Screens.click(regist, R.id.device_regist_regist_btn);
        Screens.network();
        // Switching back to the administrator before the pending tab reloads shows the new phone,
        // listed under a name that ends in the entered one.
        Online.login("admin", "admin1234");
        show(manage, R.id.device_manage_stand_btn);
        press(manage, "이구조-구급2", R.id.device_manage_accept_btn);
        Screens.network();
        assertEquals("승인이 완료되었습니다.", ShadowToast.getTextOfLatestToast());
        // The server row keyed by the new phone's id is the one marked approved, so the approval
        // reached the newly registered phone.
        assertEquals("Y", Tables.row("devices", "trmnlEsntlNo", "new-phone-3").optString("trmnlConfmAt"));
        show(manage, R.id.device_manage_complete_btn);
        // The new phone joins the end of the approved list.
        assertEquals(Arrays.asList("을지로구급1 단말", "을지로 센터장 단말", "이구조-구급2"), names(manage));
    }

    /** 관리자의 기관(명동119안전센터)에 승인 대기 단말기를 더 넣는다 : 단말기 등록 화면이 넣듯 */
    static void requested(int count) {
        try {
            for (int i = 1; i <= count; i++) {
                // Rows are appended directly to the server's devices table with the approval flag
                // "N", so they show as pending.
                Tables.table("devices").put(new JSONObject().put("trmnlKey", "P" + i).put("trmnlNm", "추가 단말 " + i)
                        .put("smrtInsttId", 12).put("trmnlConfmAt", "N").put("trmnlRequstDt", "2026-12-05 10:00:00"));
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** 사용자가 목록을 조금, 그리고 끝까지 끌어내린다 (그리는 단계가 하듯 스크롤 변경을 알린다) */
    static void scrollToBottom(DeviceManagementActivity activity) {
        ScrollView scroll = activity.findViewById(R.id.device_manage_scroll_view);
        scrollTo(scroll, 10);
        // The largest scroll offset is the content's bottom minus the scroll view's height.
        scrollTo(scroll, scroll.getChildAt(0).getBottom() - scroll.getHeight());
    }

    static void scrollTo(ScrollView scroll, int y) {
        scroll.scrollTo(0, y);
        // Nothing is drawn in this test, so no scroll-changed callback fires on its own; the view
        // tree observer's dispatch is therefore called through reflection.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        Screens.idle();
    }

    @Test
    public void theNextPageLoadsAtTheBottomOfTheList() {
        requested(12);
        DeviceManagementActivity manage = open("admin", "admin1234");
        show(manage, R.id.device_manage_stand_btn);
        // Fourteen phones are pending (two existing plus twelve added), but the first page shows
        // only ten.
        assertEquals(10, names(manage).size());

        scrollToBottom(manage);
        Screens.network();
        // Reaching the bottom loads the remaining four, and the last one is the twelfth added
        // phone.
        assertEquals(14, names(manage).size());
        assertEquals("추가 단말 12", names(manage).get(13));

        // 끝까지 읽은 뒤에는 더 불러오지 않는다
        scrollToBottom(manage);
        Screens.network();
        // Once every row has been read, a second scroll to the bottom adds nothing.
        assertEquals(14, names(manage).size());
    }

    @Test
    public void searchNarrowsTheChosenListByPhoneOrWardName() {
        DeviceManagementActivity manage = open("admin", "admin1234");
        Screens.click(manage, R.id.device_manage_search_view_btn);
        assertEquals(View.VISIBLE, manage.findViewById(R.id.device_manage_search_layout).getVisibility());
        EditText search = manage.findViewById(R.id.device_manage_search_et);

        search.setText("명동119");
        Screens.click(manage, R.id.device_manage_search_btn);
        // Searching before a tab is chosen is refused with a toast asking for the approval state.
        assertEquals("승인여부를 선택해주세요.", ShadowToast.getTextOfLatestToast());

        show(manage, R.id.device_manage_stand_btn);
        // Choosing the pending tab applies the typed text, which leaves one match.
        assertEquals(Arrays.asList("명동구급1 단말"), names(manage));

        search.setText("을지로");
        show(manage, R.id.device_manage_complete_btn);
        // The text is changed before the approved tab is chosen, so that tab's list is filtered by
        // the new text.
        assertEquals(Arrays.asList("을지로 센터장 단말"), names(manage));

        // 검색창을 닫으면 검색어가 지워지고 다시 전체
        Screens.click(manage, R.id.device_manage_search_view_btn);
        // Closing the search bar clears the text.
        assertEquals("", search.getText().toString());
        show(manage, R.id.device_manage_complete_btn);
        assertEquals(Arrays.asList("중부 상황실 단말", "을지로 센터장 단말"), names(manage));
    }

    @Test
    public void answeringNoKeepsThePhone() {
        DeviceManagementActivity manage = open("admin", "admin1234");
        show(manage, R.id.device_manage_stand_btn);

        press(manage, "명동구급1 단말", R.id.device_manage_cancle_btn);
        // The confirmation message names the phone about to be deleted.
        assertEquals("'명동구급1 단말'의 단말기를 삭제하시겠습니까?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);

        show(manage, R.id.device_manage_stand_btn);
        // After the negative answer, the reloaded pending list still holds both phones.
        assertEquals(Arrays.asList("을지로구급1 단말", "명동구급1 단말"), names(manage));
    }

    @Test
    public void aPhoneDeletedMeanwhileIsNotApprovedAndStaysListed() {
        DeviceManagementActivity manage = open("admin", "admin1234");
        show(manage, R.id.device_manage_stand_btn);
        // A row is removed from the server table while the screen still shows the full list.
        Tables.table("devices").remove(0);

        press(manage, "을지로구급1 단말", R.id.device_manage_accept_btn);
        Screens.network();

        // Approving the missing phone fails with a retry toast, and the list keeps both names
        // instead of dropping the phone.
        assertEquals("단말기 승인 요청이 실패했습니다.\n다시 시도해주세요.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("을지로구급1 단말", "명동구급1 단말"), names(manage));
    }
}
