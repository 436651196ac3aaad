/*
 * Shared steps for the business-record tests. They seed one fire-station row in the local DB, type
 * into and read fields, checkboxes and spinners, save through the server, pick dates and times,
 * and drive the signature pop-up. The pop-up steps form a chain: a screen's sign button starts
 * BusinessSignPopUp for a result, sign builds that pop-up from the recorded intent, optionally
 * draws on it, presses OK, and feeds the result back to the caller. Most steps end with
 * Screens.idle so posted UI work settles before the test reads the screen.
 */
package com.beldatec.android.etriage.online.rescuemain.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.login.model.DataSyncLocalDB;
import com.beldatec.android.etriage.online.rescueselect.select.model.service.WardVO;
import com.beldatec.android.etriage.util.BitmapView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * 사업정보 테스트 공통 : 데이터 동기화가 하듯 소방서 정보를 넣고, 입력란을 채우고 읽으며, 서명 팝업에 서명한다
 */
public final class Business {

    /**
     * Private so the class is used only through its static steps.
     */
    private Business() {
    }

    /** 구조대원 기관(을지로119안전센터)의 소방서 정보를 데이터 동기화처럼 로컬 DB 에 넣는다 */
    public static void stations() {
        // Builds a three-level hierarchy with ids 1, 10 and 11. The third level's id equals
        // setSmrtInsttId, and the third name is also set as FrsttNm.
        WardVO ward = new WardVO();
        ward.setSmrtInsttId(11);
        ward.setFirstName("서울소방재난본부");
        ward.setSecondName("중부소방서");
        ward.setThirdName("을지로119안전센터");
        ward.setFirstId(1);
        ward.setSecondId(10);
        ward.setThirdId(11);
        ward.setSep("C");
        ward.setFrsttNm("을지로119안전센터");
        ward.setUserKey("");
        ward.setUseAt("Y");
        ArrayList<WardVO> wards = new ArrayList<>();
        wards.add(ward);
        // Uses the same insertWard call that data sync uses, with the key all. JournalActivityTest
        // expects the second-level name set here to appear on the journal screen.
        new DataSyncLocalDB(RuntimeEnvironment.getApplication()).insertWard("all", wards);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    public static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // Spinner selection callbacks are delivered after setSelection returns, so idling lets
        // them update dependent fields, such as a free-text box, before the test reads them.
        Screens.idle();
    }

    public static int selected(Activity activity, int id) {
        return ((Spinner) activity.findViewById(id)).getSelectedItemPosition();
    }

    /** 저장 버튼을 눌러 서버에 저장되었음을 본다 */
    public static void save(Activity activity, int saveButton) {
        Screens.click(activity, saveButton);
        Screens.network();
        // Any other toast text, or none, fails the calling test at this point.
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    /** caller 가 띄운 서명 팝업을 열어 (draw 면) 서명하고 확인을 눌러 결과를 caller 에 돌려준다 */
    public static BusinessSignPopUp sign(Activity caller, boolean draw) {
        // Taking the request removes it from the queue, so each call consumes one started pop-up.
        // The caller must click its sign button first.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        // Fails with a readable message instead of a NullPointerException when no pop-up was
        // started.
        if (request == null) throw new AssertionError("서명 팝업이 시작되지 않았습니다");
        BusinessSignPopUp popUp = open(request);
        if (draw) draw(popUp);
        Screens.click(popUp, R.id.sign_ok_btn);
        // receiveResult uses the original request intent to match the request code, then delivers
        // the pop-up's result code and data to the caller's onActivityResult.
        shadowOf(caller).receiveResult(request.intent, shadowOf(popUp).getResultCode(), shadowOf(popUp).getResultIntent());
        Screens.idle();
        // Returned so tests can inspect the pop-up, for example the item text shown by a
        // confirmation form.
        return popUp;
    }

    /** 날짜, 시간 칸을 눌러 뜬 선택 창에서 고른다 (month 는 0 부터) */
    public static void pick(Activity activity, int dateId, int timeId, int year, int month, int day, int hour, int minute) {
        Screens.click(activity, dateId);
        // Each dialog is fetched as ShadowDialog's latest. The date dialog must therefore be
        // confirmed before the time field opens its own dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month counts from 0 as in DatePickerDialog, so a month of 11 shows as 12 in the date
        // text.
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.click(activity, timeId);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /** 빈 날짜 칸을 눌러 뜬 선택 창을 그대로 확인하고, 칸에 들어간 날짜를 읽는다 */
    public static String pickAsOpened(Activity activity, int dateId) {
        Screens.click(activity, dateId);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        return text(activity, dateId);
    }

    /** 서명 버튼이 여는 팝업에 담긴 (저장된) 서명 (없으면 null) */
    public static Bitmap signature(Activity activity, int button) {
        Screens.click(activity, button);
        // The sign button passes the stored signature to the pop-up as a PNG byte extra named
        // bitmap. Decoding that extra shows what was saved. The request is consumed, so call this
        // once per click.
        byte[] png = shadowOf(activity).getNextStartedActivityForResult().intent.getByteArrayExtra("bitmap");
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    public static BusinessSignPopUp open(ShadowActivity.IntentForResult request) {
        // Built from the recorded intent so the pop-up receives the same extras the screen sent.
        BusinessSignPopUp popUp = Robolectric.buildActivity(BusinessSignPopUp.class, request.intent).setup().get();
        Screens.idle();
        return popUp;
    }

    /** 화면에 그려진 서명란에 선을 긋는다 */
    public static void draw(BusinessSignPopUp popUp) {
        View window = popUp.getWindow().getDecorView();
        // Drawing the decor view once gives the views a laid-out size before the touches arrive.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        BitmapView pad = pad(popUp);
        // A down at (20,20) and a move to (120,80) make one stroke. Its midpoint, (70,50), is the
        // pixel the tests check for black.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        Screens.idle();
    }

    public static BitmapView pad(BusinessSignPopUp popUp) {
        // The pad is the first child inside sign_layout.
        return (BitmapView) ((LinearLayout) popUp.findViewById(R.id.sign_layout)).getChildAt(0);
    }
}
