/*
 * Drives the transfer screen end to end: choosing the car and hospitals from local rows or
 * bookmarks, picking arrival dates and times, adding up to two re-transfers, signing, hospital
 * rejection, and choosing no transfer. Each saving test clicks save, lets network work finish,
 * then calls open() again and checks that the fields come back from the saved transfer. The
 * refusal tests use refused(), which needs the save to leave the screen open with a given toast.
 * Helpers share the transfer field, so open() must run before any helper that reads views. setUp
 * adds Online.localRows to the server and patient setup, and the autocomplete lists in choose()
 * read from those rows.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.PatTransferVOManager;
import com.beldatec.android.etriage.online.rescuemain.transfer.view.TransferActivity;
import com.beldatec.android.etriage.online.rescuemain.transfer.view.TransferSignPopUp;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkVO;
import com.beldatec.android.etriage.online.setting.bookmark.model.thread.BookMarkUpdateThread;
import com.beldatec.android.etriage.util.BitmapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {

    /**
     * Replaced on every open(), so after a reopen all helpers read the newly built activity.
     */
    TransferActivity transfer;

    @Before
    public void setUp() {
        Online.server();
        Online.patient();
        Online.localRows();
    }

    /** 즐겨찾기 화면이 저장하듯 서버에 즐겨찾기를 둔다 */
    static void bookMark(String bkmkTy, int... keys) {
        List<BookMarkVO> list = new ArrayList<>();
        for (int key : keys) {
            BookMarkVO vo = new BookMarkVO();
            vo.setBkmkTableDataKey(key);
            vo.setBkmkTy(bkmkTy);
            list.add(vo);
        }
        // Calling run() rather than start() performs the bookmark update on the test thread, and
        // Screens.idle then drains the main looper, so the bookmarks are stored before the screen
        // is opened.
        new BookMarkUpdateThread(new Handler(Looper.getMainLooper()), "updateBookMark.json", list, bkmkTy,
                RuntimeEnvironment.getApplication()).run();
        Screens.idle();
    }

    /** 환자 메인 화면이 하듯 이송 화면을 연다 */
    void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class);
        transfer = Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
        // Lets the transfer load finish, so a previously saved transfer is on screen before the
        // test checks or edits it.
        Screens.network();
    }

    <T extends View> T view(int id) {
        return transfer.findViewById(id);
    }

    String text(int id) {
        return text(transfer.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** 로컬 DB 의 자동완성 목록에서 고른다 */
    static void choose(AutoCompleteTextView et, String name) {
        et.setText(name);
        // Gets the first suggestion from the adapter and asserts it matches the name, so the local
        // rows must list this name first for the typed text.
        View item = et.getAdapter().getView(0, null, null);
        assertEquals(name, text(item, R.id.text1));
        // Calls the item click listener directly with position 0 instead of going through the
        // dropdown. The parent argument is null, so the listener must not use it.
        et.getOnItemClickListener().onItemClick(null, item, 0, 0);
        Screens.idle();
    }

    /** 즐겨찾기 목록 창에서 고른다 */
    static void chooseBookMark(View button, int position) {
        button.performClick();
        Screens.idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.transfer_bookmark_lv);
        // Positions are counted in the order the bookmark dialog lists the entries. For example,
        // position 0 of the hospital bookmarks yields the first-asserted hospital in the first
        // test.
        list.performItemClick(null, position, 0);
        Screens.idle();
    }

    static void pick(TextView date, int y, int m, int d, TextView time, int h, int min) {
        date.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog.updateDate takes a zero-based month, so m - 1 lets callers pass
        // calendar months; for example, 12 becomes 11 for December.
        datePicker.updateDate(y, m - 1, d);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date is confirmed before the time picker opens, because getLatestDialog would
        // otherwise return the date dialog.
        time.performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(h, min);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /** 서명 창에 서명하고 확인 */
    TransferSignPopUp sign(int button, int layout) {
        Screens.click(transfer, button);
        // The sign button starts the popup as a separate activity, so Screens.next is used to get
        // it.
        TransferSignPopUp popUp = Screens.next(transfer);
        BitmapView pad = (BitmapView) ((LinearLayout) popUp.findViewById(layout)).getChildAt(0);
        // A down event at (20, 20) and then a move to (120, 60) draw a single stroke on the pad,
        // which is the first child of the given layout, so the signature is not empty.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 60, 0));
        Screens.click(popUp, R.id.transfer_sign_ok_btn);
        assertTrue(popUp.isFinishing());
        return popUp;
    }

    /** 이송 예정 병원 없이 이송 병원, 도착 시각만 */
    void transferTo(String hospital, int h, int min) {
        // Only the fields needed for a save are filled: the yes toggle, the transfer hospital, and
        // an arrival on 2026-12-10 at the given time. The planned hospital is left empty.
        Screens.click(transfer, R.id.transfer_yes_btn);
        choose(view(R.id.transfer_hospital_et), hospital);
        pick(view(R.id.transfer_arrival_date_tv), 2026, 12, 10, view(R.id.transfer_arrival_time_tv), h, min);
    }

    View reTransferTo(String hospital, int h, int min) {
        Screens.click(transfer, R.id.transfer_add_btn);
        LinearLayout added = view(R.id.transfer_add_layout);
        // The add button appends a row, so the last child of the layout is the one just created.
        View row = added.getChildAt(added.getChildCount() - 1);
        choose(row.findViewById(R.id.re_transfer_hospital_et), hospital);
        pick(row.findViewById(R.id.re_transfer_arrival_date_tv), 2026, 12, 10, row.findViewById(R.id.re_transfer_arrival_time_tv), h, min);
        return row;
    }

    void refused(String message) {
        save();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // A refused save shows the message and keeps the screen open, which lets the test correct
        // fields and save again.
        assertFalse(transfer.isFinishing());
    }

    void save() {
        Screens.click(transfer, R.id.transfer_save_btn);
        Screens.network();
    }

    @Test
    public void transferWithReTransfersAndReceiverSignIsSavedAndShownAgain() {
        // Two hospital bookmarks and two car bookmarks are stored before opening, so the bookmark
        // dialogs have entries at positions 0 and 1.
        bookMark("H", 502, 501);
        bookMark("C", 2, 1);
        open();
        Screens.click(transfer, R.id.transfer_yes_btn);

        chooseBookMark(view(R.id.transfer_car_bookmark_btn), 1);
        assertEquals("을지로구급1", text(R.id.transfer_car_et));
        choose(view(R.id.transfer_hospital_due_et), "서울대학교병원");
        chooseBookMark(view(R.id.transfer_hospital_bookmark_btn), 0);
        assertEquals("국립중앙의료원", text(R.id.transfer_hospital_et));
        Screens.click(transfer, R.id.transfer_jurisdiction_btn);
        ((EditText) view(R.id.transfer_trnsfDstnc_et)).setText("12.5");
        pick(view(R.id.transfer_arrival_date_tv), 2026, 12, 10, view(R.id.transfer_arrival_time_tv), 10, 0);

        // 재이송 두 번 : 적십자병원(사유 병상 부족), 서울대병원(즐겨찾기)
        Screens.click(transfer, R.id.transfer_add_btn);
        View first = ((LinearLayout) view(R.id.transfer_add_layout)).getChildAt(0);
        choose(first.findViewById(R.id.re_transfer_hospital_et), "서울적십자병원");
        pick(first.findViewById(R.id.re_transfer_arrival_date_tv), 2026, 12, 10, first.findViewById(R.id.re_transfer_arrival_time_tv), 10, 40);
        ((Spinner) first.findViewById(R.id.re_transfer_reason)).setSelection(2);
        Screens.click(transfer, R.id.transfer_add_btn);
        View second = ((LinearLayout) view(R.id.transfer_add_layout)).getChildAt(1);
        chooseBookMark(second.findViewById(R.id.re_transfer_hospital_bookmark_btn), 1);
        pick(second.findViewById(R.id.re_transfer_arrival_date_tv), 2026, 12, 10, second.findViewById(R.id.re_transfer_arrival_time_tv), 11, 30);
        // After two re-transfer rows the add button is disabled, so at most two re-transfers can
        // be entered.
        assertFalse(view(R.id.transfer_add_btn).isEnabled());

        ((Spinner) view(R.id.transfer_take_over)).setSelection(1);
        ((EditText) view(R.id.transfer_take_over_name_et)).setText("김인수");
        sign(R.id.transfer_sign_btn, R.id.transfer_sign_layout);
        save();
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(transfer.isFinishing());

        open();
        assertTrue(((ToggleButton) view(R.id.transfer_yes_btn)).isChecked());
        assertEquals("을지로구급1", text(R.id.transfer_car_et));
        assertEquals("서울대학교병원", text(R.id.transfer_hospital_due_et));
        assertEquals("국립중앙의료원", text(R.id.transfer_hospital_et));
        assertTrue(((ToggleButton) view(R.id.transfer_jurisdiction_btn)).isChecked());
        assertEquals("12.5", text(R.id.transfer_trnsfDstnc_et));
        assertEquals("2026-12-10", text(R.id.transfer_arrival_date_tv));
        assertEquals("10:00:00", text(R.id.transfer_arrival_time_tv));
        LinearLayout added = view(R.id.transfer_add_layout);
        assertEquals(2, added.getChildCount());
        assertEquals("서울적십자병원", text(added.getChildAt(0), R.id.re_transfer_hospital_et));
        assertEquals("10:40:00", text(added.getChildAt(0), R.id.re_transfer_arrival_time_tv));
        // Each re-transfer row comes back in the order it was added, with its own hospital,
        // arrival time, and reason.
        assertEquals(2, ((Spinner) added.getChildAt(0).findViewById(R.id.re_transfer_reason)).getSelectedItemPosition());
        assertEquals("서울대학교병원", text(added.getChildAt(1), R.id.re_transfer_hospital_et));
        assertEquals("11:30:00", text(added.getChildAt(1), R.id.re_transfer_arrival_time_tv));
        assertEquals(1, ((Spinner) view(R.id.transfer_take_over)).getSelectedItemPosition());
        assertEquals("김인수", text(R.id.transfer_take_over_name_et));
        // The receiver signature is present after the reload because a receiver was given before
        // signing.
        assertNotNull(PatTransferVOManager.getPatTransferVO().getUndtakeManSign());
    }

    @Test
    public void hospitalRejectionWithTheRequesterSignature() {
        open();
        transferTo("국립중앙의료원", 10, 0);
        Screens.click(transfer, R.id.transfer_hospital_reject_btn);
        // Pressing the reject button makes the request/reject section visible; the reload checks
        // that it stays visible.
        assertEquals(View.VISIBLE, view(R.id.transfer_request_reject_layout).getVisibility());
        ((EditText) view(R.id.transfer_advice_hospital_et)).setText("서울대학교병원");
        ((EditText) view(R.id.transfer_request_name_et)).setText("박요청");
        ((EditText) view(R.id.transfer_request_hospital_et)).setText("국립중앙의료원");
        TransferSignPopUp popUp = sign(R.id.transfer_reject_sign_btn, R.id.transfer_reject_sign_layout);
        // The sign popup lists the three typed fields in order, each after a circled numeral: the
        // advised hospital, the requester name, and the requesting hospital.
        assertEquals("\u2460 서울대학교병원, \u2461 박요청, \u2462 국립중앙의료원", text(popUp.getWindow().getDecorView(), R.id.transfer_reject_add_tv));
        save();
        assertTrue(transfer.isFinishing());

        open();
        assertEquals(View.VISIBLE, view(R.id.transfer_request_reject_layout).getVisibility());
        assertEquals("서울대학교병원", text(R.id.transfer_advice_hospital_et));
        assertEquals("박요청", text(R.id.transfer_request_name_et));
        assertEquals("국립중앙의료원", text(R.id.transfer_request_hospital_et));
        assertFalse(((ToggleButton) view(R.id.transfer_reject_sign_no_btn)).isChecked());
        // A signed rejection stores the sign flag as "Y" together with the signature.
        assertEquals("Y", PatTransferVOManager.getPatTransferVO().getChangeRqesterSignAt());
        assertNotNull(PatTransferVOManager.getPatTransferVO().getChangeRqesterSign());
    }

    @Test
    public void hospitalRejectionWithoutASignature() {
        open();
        transferTo("국립중앙의료원", 10, 0);
        Screens.click(transfer, R.id.transfer_hospital_reject_btn);
        ((EditText) view(R.id.transfer_request_name_et)).setText("박요청");
        Screens.click(transfer, R.id.transfer_reject_sign_no_btn);
        // Choosing no signature disables the sign button; after the reload the toggle is still
        // checked and no signature is stored.
        assertFalse(view(R.id.transfer_reject_sign_btn).isEnabled());
        save();
        assertTrue(transfer.isFinishing());

        open();
        assertEquals("박요청", text(R.id.transfer_request_name_et));
        assertTrue(((ToggleButton) view(R.id.transfer_reject_sign_no_btn)).isChecked());
        assertFalse(view(R.id.transfer_reject_sign_btn).isEnabled());
        assertNull(PatTransferVOManager.getPatTransferVO().getChangeRqesterSign());
    }

    @Test
    public void noTransferWithAReasonIsSavedAndShownAgain() {
        open();
        Screens.click(transfer, R.id.transfer_no_btn);
        Screens.click(transfer, R.id.non_transfer_except_btn);
        ((EditText) view(R.id.non_transfer_except_etc_et)).setText("보호자 도착 후 자가 이송");
        save();
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(transfer.isFinishing());

        open();
        assertTrue(((ToggleButton) view(R.id.transfer_no_btn)).isChecked());
        assertTrue(((ToggleButton) view(R.id.non_transfer_except_btn)).isChecked());
        // Only the chosen no-transfer reason comes back checked; the police reason stays
        // unchecked.
        assertFalse(((ToggleButton) view(R.id.non_transfer_police_btn)).isChecked());
        assertEquals("보호자 도착 후 자가 이송", text(R.id.non_transfer_except_etc_et));
    }

    @Test
    public void aReTransferArrivalNoLaterThanTheOneBeforeIsRefused() {
        open();
        transferTo("국립중앙의료원", 10, 0);
        // A re-transfer arriving at 10:00, the same time as the transfer arrival, is refused, so
        // each arrival must be strictly later than the one before it.
        View first = reTransferTo("서울적십자병원", 10, 0);
        refused("병원 도착시간이 올바르지 않습니다.\n도착시간을 확인해주세요.");

        pick(first.findViewById(R.id.re_transfer_arrival_date_tv), 2026, 12, 10, first.findViewById(R.id.re_transfer_arrival_time_tv), 10, 40);
        // After the first row is moved to 10:40, a second row at 10:20 is earlier than 10:40 and
        // is refused.
        View second = reTransferTo("서울대학교병원", 10, 20);
        refused("병원 도착시간이 올바르지 않습니다.\n도착시간을 확인해주세요.");

        // Moving the second row to 00:05 on the next day, 2026-12-11, puts it after 10:40 on the
        // 10th, so the comparison uses the date as well as the time.
        pick(second.findViewById(R.id.re_transfer_arrival_date_tv), 2026, 12, 11, second.findViewById(R.id.re_transfer_arrival_time_tv), 0, 5);
        save();
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void aHospitalTwiceAndHospitalsLeftOutAreRefused() {
        open();
        Screens.click(transfer, R.id.transfer_yes_btn);
        ((EditText) view(R.id.transfer_trnsfDstnc_et)).setText("3");
        pick(view(R.id.transfer_arrival_date_tv), 2020, 1, 1, view(R.id.transfer_arrival_time_tv), 9, 0);
        // Distance and arrival are filled in but no hospital is chosen, so this refusal is for the
        // missing hospital alone.
        refused("이송 병원을 선택해주세요.");

        choose(view(R.id.transfer_hospital_et), "국립중앙의료원");
        Screens.click(transfer, R.id.transfer_add_btn);
        // An added but empty re-transfer row is refused as well; the row is not skipped.
        refused("재이송 병원을 선택해주세요.");

        View row = ((LinearLayout) view(R.id.transfer_add_layout)).getChildAt(0);
        choose(row.findViewById(R.id.re_transfer_hospital_et), "국립중앙의료원");
        // A re-transfer to the same hospital as the transfer hospital is refused.
        refused("재이송 병원이 올바르지 않습니다.\n재이송 병원을 확인해주세요.");

        // 재이송을 지우면 저장된다
        Screens.click(transfer, R.id.re_transfer_delete_btn);
        save();
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void aCarNotInTheLocalRowsIsRefusedUnlessMarkedOther() {
        open();
        Screens.click(transfer, R.id.transfer_yes_btn);
        ((EditText) view(R.id.transfer_car_et)).setText("사설구급차");
        refused("이송차량 정보가 올바르지 않습니다.\n이송차량 정보를 확인해주세요.");

        Screens.click(transfer, R.id.transfer_car_other_btn);
        save();
        assertTrue(transfer.isFinishing());

        open();
        assertEquals("사설구급차", text(R.id.transfer_car_et));
        assertTrue(((ToggleButton) view(R.id.transfer_car_other_btn)).isChecked());
    }

    @Test
    public void noTransferNeedsAReasonAndDistanceStaysWithin9999() {
        open();
        Screens.click(transfer, R.id.transfer_no_btn);
        // Choosing no transfer without picking a reason is refused.
        refused("미이송 종류를 선택해주세요.");

        Screens.click(transfer, R.id.transfer_yes_btn);
        ((EditText) view(R.id.transfer_trnsfDstnc_et)).setText("12000");
        // Typing 12000 triggers the toast right away, without saving, and the field is clamped to
        // 9999.
        assertEquals("거리를 다시 확인하세요.", ShadowToast.getTextOfLatestToast());
        assertEquals("9999", text(R.id.transfer_trnsfDstnc_et));
        ((EditText) view(R.id.transfer_trnsfDstnc_et)).setText(".");
        // A lone "." is left in the field as typed; it is not cleared or replaced.
        assertEquals(".", text(R.id.transfer_trnsfDstnc_et));
    }

    @Test
    public void aReTransferOutlastsATriedNoTransfer() {
        open();
        transferTo("국립중앙의료원", 10, 0);
        reTransferTo("서울적십자병원", 10, 40);
        // Trying no transfer after a re-transfer was entered and then switching back to yes keeps
        // the re-transfer row, as the reload shows.
        Screens.click(transfer, R.id.transfer_no_btn);
        refused("미이송 종류를 선택해주세요.");

        Screens.click(transfer, R.id.transfer_yes_btn);
        // The arrival is picked again after switching back to yes, before the save.
        pick(view(R.id.transfer_arrival_date_tv), 2026, 12, 10, view(R.id.transfer_arrival_time_tv), 10, 0);
        save();
        assertTrue(transfer.isFinishing());

        open();
        LinearLayout added = view(R.id.transfer_add_layout);
        assertEquals(1, added.getChildCount());
        assertEquals("서울적십자병원", text(added.getChildAt(0), R.id.re_transfer_hospital_et));
    }

    @Test
    public void aReceiverSignWithoutTheReceiverIsNotKept() {
        open();
        transferTo("국립중앙의료원", 10, 0);
        // The signature is drawn without filling in a receiver, and after saving and reopening no
        // receiver signature is stored.
        sign(R.id.transfer_sign_btn, R.id.transfer_sign_layout);
        save();

        open();
        assertNull(PatTransferVOManager.getPatTransferVO().getUndtakeManSign());
    }

    @Test
    public void aTransferThatCannotBeLoadedClosesTheScreen() {
        // Replaces the patient id with 999 before opening; the assertions show that the transfer
        // load then fails, a toast is shown, and the screen closes.
        PatInfoVOManager.getPatInfoVO().setPatntId(999);
        open();
        assertEquals("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.", ShadowToast.getTextOfLatestToast());
        assertTrue(transfer.isFinishing());
    }
}
