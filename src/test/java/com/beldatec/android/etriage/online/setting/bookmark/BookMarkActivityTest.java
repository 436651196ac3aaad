/*
 * Tests the favourites screen, which keeps separate ordered lists of hospitals and of cars.
 * Entries are added through the search screen, reordered and removed through the list's touch
 * helper callback, and then saved. Search results are returned by hand: the request captured from
 * the favourites screen starts the search activity, and its result code and intent are fed back to
 * the favourites screen. After saving, both a reopened favourites screen and the transfer screen's
 * favourites dialog show the saved order.
 */
package com.beldatec.android.etriage.online.setting.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescuemain.transfer.view.TransferActivity;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkAdapter;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkItemTouchHelperCallback;
import com.beldatec.android.etriage.online.setting.bookmark.view.BookMarkActivity;
import com.beldatec.android.etriage.online.setting.bookmark.view.BookMarkSearchView;
import com.beldatec.android.etriage.util.LocalDBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BookMarkActivityTest {

    BookMarkActivity bookMark;

    @Before
    public void setUp() {
        Online.server();
        Online.patient();
        Online.localRows();
    }

    /** 설정 화면이 하듯 즐겨찾기 화면을 연다 */
    void open() {
        bookMark = Robolectric.buildActivity(BookMarkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookMarkActivity.class)).setup().get();
        // The initial list comes from a network load, so that load is run to completion before the
        // test reads any rows.
        Screens.network();
    }

    RecyclerView list() {
        return bookMark.findViewById(R.id.bookmark_recycler_view);
    }

    /** 목록에 보이는 이름들 (화면을 한 번 그린 뒤) */
    static String rows(RecyclerView list, int id) {
        // Letting the main looper run briefly lays out the RecyclerView. Only laid-out children
        // are read, so rows lists just what is on screen.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            // Names are joined with ", ", so an empty list gives an empty string.
            rows += (i == 0 ? "" : ", ") + ((TextView) list.getChildAt(i).findViewById(id)).getText();
        }
        return rows;
    }

    String rows() {
        return rows(list(), R.id.bookmark_like_main_tv);
    }

    /** 검색 화면에서 word 로 찾아 position 번째를 고르면 목록에 더해진다 : 찾은 이름들 */
    String search(String word, int position) {
        Screens.click(bookMark, R.id.bookmark_search_btn);
        // The search screen is started for a result, and its request intent is kept so the result
        // can be delivered back.
        ShadowActivity.IntentForResult request = shadowOf(bookMark).getNextStartedActivityForResult();
        BookMarkSearchView search = Robolectric.buildActivity(BookMarkSearchView.class, request.intent).setup().get();
        ((EditText) search.findViewById(R.id.bookmark_search_text_et)).setText(word);
        Screens.click(search, R.id.bookmark_search_ok_btn);
        RecyclerView found = search.findViewById(R.id.bookmark_search_lv);
        String rows = rows(found, R.id.bookmark_search_main_tv);
        // A negative position only lists the matches, without choosing one.
        if (position >= 0) {
            found.findViewHolderForAdapterPosition(position).itemView.performClick();
            // Choosing a match finishes the search screen.
            assertTrue(search.isFinishing());
            // Robolectric does not route results between activities, so the search screen's result
            // code and intent are passed to the favourites screen here.
            shadowOf(bookMark).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
            Screens.idle();
        }
        return rows;
    }

    /** ItemTouchHelper 가 끌기(순서 변경)와 밀기(삭제)를 알리듯 목록의 콜백을 부른다 */
    void move(int from, int to) {
        new BookMarkItemTouchHelperCallback((BookMarkAdapter) list().getAdapter()).onMove(list(),
                list().findViewHolderForAdapterPosition(from), list().findViewHolderForAdapterPosition(to));
    }

    void remove(int position) {
        new BookMarkItemTouchHelperCallback((BookMarkAdapter) list().getAdapter())
                .onSwiped(list().findViewHolderForAdapterPosition(position), ItemTouchHelper.END);
    }

    void save() {
        Screens.click(bookMark, R.id.bookmark_save_btn);
        Screens.network();
    }

    @Test
    public void hospitalsAreAddedReorderedRemovedSavedAndOfferedInThatOrder() {
        open();
        assertEquals("", rows());

        assertEquals("서울대학교병원, 서울적십자병원", search("병원", 1));
        assertEquals("국립중앙의료원, 서울대학교병원", search("", 1));
        search("의료원", 0);
        // Entries are appended in the order chosen: the second match of the first search, then the
        // second match of the blank search, then the only match of the third search.
        assertEquals("서울적십자병원, 서울대학교병원, 국립중앙의료원", rows());
        move(2, 1);
        move(1, 0);
        remove(2);
        // move(2, 1) puts the last entry second, and move(1, 0) brings it to the top. Removing
        // position 2 then drops the entry that had been added second.
        assertEquals("국립중앙의료원, 서울적십자병원", rows());
        save();
        // A successful save closes the screen.
        assertTrue(bookMark.isFinishing());

        open();
        assertEquals("국립중앙의료원, 서울적십자병원", rows());

        // 이송 화면은 즐겨찾기를 그 순서로 내놓는다
        TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class)).setup().get();
        Screens.network();
        // After choosing yes to transfer, the favourites button opens a dialog that must list the
        // saved hospitals in saved order.
        Screens.click(transfer, R.id.transfer_yes_btn);
        Screens.click(transfer, R.id.transfer_hospital_due_bookmark_btn);
        ListView offered = ShadowDialog.getLatestDialog().findViewById(R.id.transfer_bookmark_lv);
        assertEquals(2, offered.getAdapter().getCount());
        assertEquals("국립중앙의료원", ((TextView) offered.getAdapter().getView(0, null, offered).findViewById(R.id.bookmark_like_main_tv)).getText());
        assertEquals("서울적십자병원", ((TextView) offered.getAdapter().getView(1, null, offered).findViewById(R.id.bookmark_like_main_tv)).getText());
    }

    @Test
    public void carsAreKeptApartFromHospitals() {
        open();
        // The car tab loads its own list from the network, and that list starts empty.
        Screens.click(bookMark, R.id.bookmark_car_btn);
        Screens.network();
        assertEquals("", rows());
        assertEquals("명동구급1, 을지로구급1", search("구급", 1));
        save();

        open();
        // Saved cars do not show on the hospital tab; they appear only after switching to the car
        // tab.
        assertEquals("", rows());
        Screens.click(bookMark, R.id.bookmark_car_btn);
        Screens.network();
        assertEquals("을지로구급1", rows());
    }

    @Test
    public void searchLeavesOutRowsNotInUseAndSaveKeepsAtMost20() {
        SQLiteDatabase db = LocalDBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The last column 'N' marks this hospital as not in use, and the search below must leave
        // it out.
        db.execSQL("INSERT INTO EXTERNAL_INSTITUTION VALUES (504, '폐업병원', '11', '서울 중구', 'N');");
        for (int i = 3; i <= 21; i++) {
            // Adds nineteen more cars (i from 3 to 21), each with a distinct letter suffix, so
            // there are enough cars to exceed the list limit.
            db.execSQL("INSERT INTO CAR VALUES (" + i + ", '중부소방서', '중부구급" + (char) ('A' + i) + "', '', 'Y');");
        }
        db.close();
        open();
        assertEquals("서울대학교병원, 서울적십자병원", search("병원", -1));

        Screens.click(bookMark, R.id.bookmark_car_btn);
        Screens.network();
        // Picking the first match 21 times fills the car list to 21 entries.
        for (int i = 0; i < 21; i++) {
            search("", 0);
        }
        assertEquals(21, list().getAdapter().getItemCount());
        save();
        // Saving 21 entries is refused with a toast about the limit of 20, and the screen stays
        // open.
        assertEquals("즐겨찾기 목록은 최대 20개까지 가능합니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(bookMark.isFinishing());

        // Removing one entry leaves exactly 20, and that list saves and closes the screen.
        remove(0);
        save();
        assertTrue(bookMark.isFinishing());
    }
}
