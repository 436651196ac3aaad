/*
 * Shared helpers for the status board tests, all static. tag() or tagInOtherRescue() registers and
 * loads a patient. classify(), rtsUrgent(), transfer() and noTransfer() then work on that loaded
 * patient through the same screens a rescuer uses. classify() and rtsUrgent() re-read the tag when
 * saving, while the transfer helpers take no tag, so a caller tags first and then runs these.
 * chooseRescue() replaces the rescue shared through RescueVOManager. await(), rows() and text()
 * read a board and poll until it matches.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescuemain.transfer.view.TransferActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.emergency.view.EmergencyActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.view.FirstRtsActivity;
import com.beldatec.android.etriage.online.rescueselect.info.model.thread.RescueInfoThread;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.service.RescueVO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

/**
 * 현황판 테스트 공통 : 앞 단계의 화면(태깅, 응급환자분류, RTS, 이송)으로 재난의 환자를 만들고,
 * 몇 초마다 다시 불러오는 현황판이 기대한 모습이 될 때까지 기다린다
 */
public final class Field {

    /**
     * Tag ids are written as hex text; bytes() converts them when a screen needs the tag read
     * again.
     */
    public static final String TAG_1 = "04A1B2C3", TAG_2 = "04A1B2C4", TAG_3 = "04A1B2C5";
    /** 다른 재난(2026121000002)의 환자 태그 */
    public static final String OTHER_RESCUE_TAG = "04D1E2F3";

    /**
     * A private constructor, since only the static helpers are used.
     */
    private Field() {
    }

    /** 구조대원이 재난 현장에서 태그를 읽어 환자를 등록하고 불러온다 */
    public static void tag(String tagId) {
        Online.tagPatient(tagId);
    }

    /** 다른 재난(2026121000002) 현장에서 태그를 읽어 환자를 등록하고 불러온다 */
    public static void tagInOtherRescue(String tagId) {
        // This overwrites the number on the shared RescueVO, so later helpers keep seeing the
        // other rescue until chooseRescue() replaces the object.
        RescueVOManager.getRescueVO().setEgncrNo("2026121000002");
        NfcVOManager.getNfcVO().setTagId(tagId);
        // run() executes the thread's work on the calling thread; replies posted to the
        // main-looper handler are handled by the following Screens.idle().
        new RescueInfoThread(new Handler(Looper.getMainLooper()), "eTriagePatInfoControl.json", RuntimeEnvironment.getApplication()).run();
        Screens.idle();
        Online.reload();
    }

    /** 재난 목록에서 재난을 고른 상태 (RescueSelectActivity 가 하듯) */
    public static void chooseRescue() {
        // A fresh object carrying Online.RESCUE and institution 11 replaces whatever RescueVO an
        // earlier helper left.
        RescueVO rescue = new RescueVO();
        rescue.setEgncrNo(Online.RESCUE);
        rescue.setSmrtInsttId(11);
        RescueVOManager.setRescueVO(rescue);
    }

    static byte[] bytes(String tagId) {
        // Two hex characters make one byte, for example "0AFF" gives {0x0A, (byte) 0xFF} = {10,
        // -1}; with an odd length the integer division drops the last character, and a non-hex
        // pair throws NumberFormatException.
        byte[] bytes = new byte[tagId.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(tagId.substring(i * 2, i * 2 + 2), 16);
        return bytes;
    }

    /** 불러온 환자를 응급환자분류표로 1차 분류 (death_type, immediate_type, urgent_type, non_urgent_type) */
    public static void classify(String tagId, int typeId) {
        Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), EmergencyActivity.class));
        Screens.click(screen, typeId);
        Screens.click(screen, R.id.emergency_save_btn);
        // Saving asks for the tag, and the result code returned by Screens.tag must be RESULT_OK
        // before the screen is expected to finish.
        assertEquals(Activity.RESULT_OK, Screens.tag(screen, bytes(tagId), null));
        assertTrue(screen.isFinishing());
    }

    /** 불러온 환자를 RTS 로 2차 분류 : GCS 12, 호흡 3, 혈압 4 → 응급(2) */
    public static void rtsUrgent(String tagId) {
        Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FirstRtsActivity.class));
        // Each of the three scoring presses starts the following screen, which Screens.next()
        // picks up; breathing and pressure then share a single screen.
        for (int id : new int[]{R.id.rts_eye_3score_btn, R.id.rts_lang_4score_btn, R.id.rts_exer_5score_btn}) {
            Screens.click(screen, id);
            screen = Screens.next(screen);
        }
        Screens.click(screen, R.id.rts_breath_3score_btn);
        Screens.click(screen, R.id.rts_hp_4score_btn);
        screen = Screens.next(screen);
        Screens.click(screen, R.id.rts_save_btn);
        assertEquals(Activity.RESULT_OK, Screens.tag(screen, bytes(tagId), null));
    }

    /**
     * 불러온 환자의 이송 : 병원들(이송, 재이송 순), 도착 시각은 2026-12-10 10시부터 30분씩
     * (arrived 가 아니면 내년 같은 날 : 아직 도착 전)
     */
    public static void transfer(boolean arrived, String... hospitals) {
        // Calendar.getInstance() reads the current clock, so the not-arrived case always sets a
        // date in the next calendar year.
        int year = arrived ? 2026 : Calendar.getInstance().get(Calendar.YEAR) + 1;
        TransferActivity screen = (TransferActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class));
        Screens.click(screen, R.id.transfer_yes_btn);
        // hospitals[0] is read unconditionally, so at least one hospital must be passed.
        choose(screen.findViewById(R.id.transfer_hospital_et), hospitals[0]);
        pick(screen.findViewById(R.id.transfer_arrival_date_tv), screen.findViewById(R.id.transfer_arrival_time_tv), year, 10, 0);
        for (int i = 1; i < hospitals.length; i++) {
            Screens.click(screen, R.id.transfer_add_btn);
            LinearLayout added = screen.findViewById(R.id.transfer_add_layout);
            // The last child is the row that the add click just created.
            View row = added.getChildAt(added.getChildCount() - 1);
            choose(row.findViewById(R.id.re_transfer_hospital_et), hospitals[i]);
            // Extra hospital i is set to minute 30 * i: i = 1 gives 10:30, and i = 2 gives minute
            // 60, which pick() turns into 11:00.
            pick(row.findViewById(R.id.re_transfer_arrival_date_tv), row.findViewById(R.id.re_transfer_arrival_time_tv), year, 10, 30 * i);
        }
        save(screen);
    }

    /** 불러온 환자의 미이송 (사유 버튼) */
    public static void noTransfer(int reasonId) {
        TransferActivity screen = (TransferActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class));
        Screens.click(screen, R.id.transfer_no_btn);
        Screens.click(screen, reasonId);
        save(screen);
    }

    static void save(TransferActivity screen) {
        Screens.click(screen, R.id.transfer_save_btn);
        Screens.network();
        assertTrue(screen.isFinishing());
    }

    /** 로컬 DB 의 자동완성 목록에서 고른다 */
    public static void choose(AutoCompleteTextView et, String name) {
        et.setText(name);
        // The first suggestion must already show the typed name; the item-click listener is then
        // called directly with position 0, as a tap on that suggestion would.
        View item = et.getAdapter().getView(0, null, null);
        assertEquals(name, ((TextView) item.findViewById(R.id.text1)).getText().toString());
        et.getOnItemClickListener().onItemClick(null, item, 0, 0);
        Screens.idle();
    }

    static void pick(TextView date, TextView time, int year, int h, int min) {
        date.performClick();
        // The date is clicked before the time, because each step reads the latest dialog shown.
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 11 sets December 10.
        datePicker.updateDate(year, 11, 10);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        time.performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Minutes past 59 are carried into the hour: min 90 with h 10 gives 11:30.
        timePicker.updateTime(h + min / 60, min % 60);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /** 현황판이 다시 불러와 actual 이 expected 가 될 때까지 메인 루퍼를 돌린다 (다시 불러오기는 5초마다) */
    public static <T> void await(T expected, Supplier<T> actual) {
        // A 15-second wall-clock limit covers three of the 5-second reloads named above.
        long end = System.currentTimeMillis() + 15000;
        T seen = actual.get();
        // Objects.equals allows null on either side; the loop sleeps 20 ms and then runs the main
        // looper between reads.
        while (!Objects.equals(expected, seen) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            Screens.idle();
            seen = actual.get();
        }
        // On timeout this assertion reports the last value actually seen.
        assertEquals(expected, seen);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** 목록의 줄마다 보이는 글 (ids 의 글을 " | " 로 이어서) */
    public static List<String> rows(ListView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder line = new StringBuilder();
            for (int id : ids) line.append(line.length() == 0 ? "" : " | ").append(text(row, id));
            rows.add(line.toString());
        }
        return rows;
    }
}
