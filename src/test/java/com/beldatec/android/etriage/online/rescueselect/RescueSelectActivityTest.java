/*
 * Exercises the rescue list screen: which rescues each kind of user sees, the switch between the
 * institution's rescues and all rescues, paging at the end of the list, and opening a rescue's
 * details. open() logs in through Online.login and then starts the list screen with a plain
 * intent. It is public and static because RescueInfoActivityTest reuses it to reach the details
 * screen. scrollToEnd() calls the list's own scroll listener to reach the next page without any
 * real scrolling.
 */
package com.beldatec.android.etriage.online.rescueselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescueselect.info.view.RescueInfoActivity;
import com.beldatec.android.etriage.online.rescueselect.select.view.RescueSelectActivity;
import com.beldatec.android.etriage.online.setting.Tables;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RescueSelectActivityTest {

    /**
     * Runs Online.server() before each test; each test then logs in with its own account through
     * open().
     */
    @Before
    public void setUp() {
        Online.server();
    }

    /** 로그인을 마친 앱이 하듯 재난 목록 화면을 연다 */
    public static RescueSelectActivity open(String id, String password) {
        Online.login(id, password);
        return (RescueSelectActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), RescueSelectActivity.class));
    }

    static ListView list(RescueSelectActivity select) {
        return select.findViewById(R.id.rescue_list);
    }

    /** 목록 끝까지 내린다 */
    static void scrollToEnd(ListView list) {
        // The listener is read from ListView's private mOnScrollListener field, which holds
        // whatever listener the activity registered.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        int count = list.getAdapter().getCount();
        // firstVisible 0 plus visibleCount equal to totalCount marks the last row as visible; with
        // 10 rows this is onScroll(list, 0, 10, 10).
        listener.onScroll(list, 0, count, count);
        // The idle state is sent after the scroll position, and Screens.network() then processes
        // whatever page was requested.
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screens.network();
    }

    @Test
    public void theInstitutionsRescuesOrAllAndChoosingOneOpensItsDetails() {
        // The rescuer account starts in institution mode, with one rescue listed under the
        // institution title.
        RescueSelectActivity select = open("rescuer", "rescue1234");
        assertEquals("소속 재난", ((TextView) select.findViewById(R.id.rescue_select_tx)).getText().toString());
        assertEquals(1, list(select).getAdapter().getCount());

        // 전체 재난 : 종료된 재난은 빼고
        Screens.click(select, R.id.rescue_list_tb);
        Screens.network();
        assertEquals("전체 재난", ((TextView) select.findViewById(R.id.rescue_select_tx)).getText().toString());
        // Switching to all rescues shows two rows here.
        assertEquals(2, list(select).getAdapter().getCount());

        View item = list(select).getAdapter().getView(1, null, list(select));
        list(select).performItemClick(item, 1, 0);
        // Row 1 opens the details screen, whose number and address fields must belong to that
        // rescue.
        RescueInfoActivity info = Screens.next(select);
        assertEquals("2026121000002", ((TextView) info.findViewById(R.id.rescue_info_emergency_number)).getText().toString());
        assertEquals("서울 관악구 신림로 1", ((TextView) info.findViewById(R.id.rescue_info_emergency_Location)).getText().toString());
    }

    @Test
    public void theNextPageLoadsAtTheEndOfTheList() throws JSONException {
        for (int i = 1; i <= 12; i++) {
            // Twelve open rescues are added with numbers built by zero padding, for example i = 3
            // gives "2026121100003".
            Tables.table("rescues").put(new JSONObject().put("egncrNo", "20261211" + String.format("%05d", i))
                    .put("smrtInsttId", 12).put("egncrAdres", "서울 중구 " + i).put("registDt", "2026-12-11 09:00:00").put("endAt", "N"));
        }
        RescueSelectActivity select = open("admin", "admin1234");
        // The first page holds 10 rows.
        assertEquals(10, list(select).getAdapter().getCount());

        scrollToEnd(list(select));
        // One scroll to the end brings the count to 13; a second scroll leaves it at 13, so
        // nothing more is appended once no rows remain.
        assertEquals(13, list(select).getAdapter().getCount());
        scrollToEnd(list(select));
        assertEquals(13, list(select).getAdapter().getCount());
    }

    @Test
    public void aHospitalUserSeesOnlyItsOwnRescuesAndCannotSwitch() {
        // A hospital account gets no list switch, an empty-list toast and zero rows.
        RescueSelectActivity select = open("hospital", "hosp1234");

        assertEquals(View.GONE, select.findViewById(R.id.rescue_list_tb).getVisibility());
        assertEquals("진행 중인 재난 목록이 없습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(select).getAdapter().getCount());
    }
}
