/*
 * Binds a form of text fields, spinners and toggle-button groups, fills it from a RejectionVO, and
 * writes the edited values back into that same object before passing it to the presenter's
 * rejectionUpdate. Single-choice groups are stored as 1-based index strings such as "1" or "2",
 * and the checkbox grids pe2 and pe3 are stored as JSON objects of "Y"/"N" flags. The record
 * received by initSet is kept in the rejectionVO field and shared by the save step and by
 * onActivityResult, which attaches signature bitmaps to it. onCreate binds every view before the
 * presenter's initThread runs, and both rejectionSave and the signature buttons read the stored
 * record, so initSet has to have run before them. Click listeners keep the radio-like groups to at
 * most one checked button and enable or disable the pe2 and pe3 grids.
 */
package com.beldatec.android.etriage.online.rescuemain.business.rejection.view;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescuemain.business.rejection.contract.RejectionContract;
import com.beldatec.android.etriage.online.rescuemain.business.rejection.model.service.RejectionVO;
import com.beldatec.android.etriage.online.rescuemain.business.rejection.presenter.RejectionPresenter;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RejectionActivity extends MainActivity implements RejectionContract.View {

    RejectionContract.Presenter rejectionPresenter;
    /**
     * Record last passed to initSet; rejectionSave clears and refills this same object in place,
     * and onActivityResult stores signature bitmaps on it.
     */
    RejectionVO rejectionVO;
    /**
     * Holds only the most recent dialog from progressShow, so each progressShow should be followed
     * by exactly one progressDismiss.
     */
    ProgressDialog progressDialog;

    TextView reSecondFrsttNmTv, reThirdFrsttNmTv, reDateTv, reTimeTv;
    EditText reSerialNoEt, reNameEt;
    ToggleButton reSep1Btn, reSep2Btn, rePe2NotBtn, rePe3NotBtn;
    /**
     * Sizes are set in initView: 2 buttons for pe1, 12 for pe2 (six pairs) and 5 for pe3.
     */
    ToggleButton rePe1Btn[];
    ToggleButton rePe2Btn[];
    ToggleButton rePe3Btn[];
    Spinner reRt1Sp, reRt3Sp;
    EditText reTr1Et, reTr4NameEt, reTr4TelEt;
    Button reSignBtn, reTr2Btn, reTr5Btn;
    ToggleButton reRt2Btn[];
    ToggleButton reTr3Btn[];
    ToggleButton reTr6Btn[];
    ToggleButton reRecBtn[];
    Button reSaveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejection);
        rejectionPresenter = new RejectionPresenter(this, this);
        // setContentView must come first so findViewById in initView finds the views, and initView
        // comes before initThread so whatever the presenter starts finds the fields already bound.
        initView();
        rejectionPresenter.initThread();
    }

    @Override
    public void initView() {
        reSecondFrsttNmTv = (TextView) findViewById(R.id.rejection_second_ward_name_tv);
        reThirdFrsttNmTv = (TextView) findViewById(R.id.rejection_third_ward_name_tv);
        reDateTv = (TextView) findViewById(R.id.rejection_date_tv);
        reTimeTv = (TextView) findViewById(R.id.rejection_time_tv);
        reSerialNoEt = (EditText) findViewById(R.id.rejection_serial_no_et);
        reNameEt = (EditText) findViewById(R.id.rejection_name_et);
        reSep1Btn = (ToggleButton) findViewById(R.id.rejection_sep_1_btn);
        reSep2Btn = (ToggleButton) findViewById(R.id.rejection_sep_2_btn);
        reSignBtn = (Button) findViewById(R.id.rejection_sign_btn);
        reSaveBtn = (Button) findViewById(R.id.rejection_save_btn);

        reDateTv.setOnClickListener(reDefaultClick);
        reTimeTv.setOnClickListener(reDefaultClick);
        reSep1Btn.setOnClickListener(reDefaultClick);
        reSep2Btn.setOnClickListener(reDefaultClick);
        reSignBtn.setOnClickListener(reDefaultClick);
        reSaveBtn.setOnClickListener(reDefaultClick);

        // View IDs for the grouped buttons are looked up by name with getIdentifier, so the layout
        // must define every generated ID; a missing one gives 0, findViewById returns null and
        // setOnClickListener fails.
        rePe1Btn = new ToggleButton[2];
        rePe2NotBtn = (ToggleButton) findViewById(R.id.rejection_pe2_not_btn);
        rePe2Btn = new ToggleButton[12];
        rePe3NotBtn = (ToggleButton) findViewById(R.id.rejection_pe3_not_btn);
        rePe3Btn = new ToggleButton[5];
        rePe2NotBtn.setOnClickListener(rePeClick);
        rePe3NotBtn.setOnClickListener(rePeClick);
        // Running index into rePe2Btn, which advances by two on each outer pass, so pair i lands
        // at indices 2i and 2i+1.
        int k = 0;
        // Runs six times (12 / 2); pe1 and pe3 have fewer buttons, so they are bound only while i
        // is below their own length.
        for (int i = 0; i < (rePe2Btn.length / 2); i++) {
            if (i < rePe1Btn.length) {
                int id = getResources().getIdentifier("rejection_pe1_" + (i + 1) + "_btn", "id", getPackageName());
                rePe1Btn[i] = (ToggleButton) findViewById(id);
                rePe1Btn[i].setOnClickListener(rePeClick);
            }
            for (int j = 0; j < 2; j++) {
                // Example: i = 2 binds rejection_pe2_3_1_btn at k = 4 and rejection_pe2_3_2_btn at
                // k = 5; rePeClick relies on this even/odd pairing.
                int id = getResources().getIdentifier("rejection_pe2_" + (i + 1) + "_" + (j + 1) + "_btn", "id", getPackageName());
                rePe2Btn[k] = (ToggleButton) findViewById(id);
                rePe2Btn[k].setOnClickListener(rePeClick);
                k++;
            }
            if (i < rePe3Btn.length) {
                int id = getResources().getIdentifier("rejection_pe3_" + (i + 1) + "_btn", "id", getPackageName());
                rePe3Btn[i] = (ToggleButton) findViewById(id);
                rePe3Btn[i].setOnClickListener(rePeClick);
            }
        }

        reTr1Et = (EditText) findViewById(R.id.rejection_tr1_et);
        reTr4NameEt = (EditText) findViewById(R.id.rejection_tr4_name_et);
        reTr4TelEt = (EditText) findViewById(R.id.rejection_tr4_tel_et);
        reRt1Sp = (Spinner) findViewById(R.id.rejection_rt1_sp);
        reRt3Sp = (Spinner) findViewById(R.id.rejection_rt3_sp);
        reTr2Btn = (Button) findViewById(R.id.rejection_tr2_btn);
        reTr5Btn = (Button) findViewById(R.id.rejection_tr5_btn);

        // rt2, tr3 and tr6 each have two buttons and rec has three, so the shared loop below runs
        // three times and binds the two-button groups only for i = 0 and 1.
        reRt2Btn = new ToggleButton[2];
        reTr3Btn = new ToggleButton[2];
        reTr6Btn = new ToggleButton[2];
        reRecBtn = new ToggleButton[3];
        reTr2Btn.setOnClickListener(reTrClick);
        reTr5Btn.setOnClickListener(reTrClick);
        for (int i = 0; i < reRecBtn.length; i++) {
            if (i < reRt2Btn.length) {
                int id = getResources().getIdentifier("rejection_rt2_" + (i + 1) + "_btn", "id", getPackageName());
                reRt2Btn[i] = (ToggleButton) findViewById(id);
                reRt2Btn[i].setOnClickListener(reTrClick);
                id = getResources().getIdentifier("rejection_tr3_" + (i + 1) + "_btn", "id", getPackageName());
                reTr3Btn[i] = (ToggleButton) findViewById(id);
                reTr3Btn[i].setOnClickListener(reTrClick);
                id = getResources().getIdentifier("rejection_tr6_" + (i + 1) + "_btn", "id", getPackageName());
                reTr6Btn[i] = (ToggleButton) findViewById(id);
                reTr6Btn[i].setOnClickListener(reTrClick);
            }
            int id = getResources().getIdentifier("rejection_rec_is_" + (i + 1) + "_btn", "id", getPackageName());
            reRecBtn[i] = (ToggleButton) findViewById(id);
            reRecBtn[i].setOnClickListener(reTrClick);
        }
    }

    @Override
    public void initSet(RejectionVO rejectionVO) {
        // Every getter used below is expected to return a non-null string, where "" means nothing
        // was recorded; a null would fail on equals.
        this.rejectionVO = rejectionVO;
        try {
            reSerialNoEt.setText(rejectionVO.getSerialNo()); // 일련번호

            ArrayList<String> frsttList;
            // Uses the record's own institution ID when present, otherwise the logged-in user's
            // smrtInsttId; a non-numeric ID makes parseInt throw NumberFormatException, which the
            // catch below does not handle.
            if(rejectionVO.getFrsttInsttId() != null && !rejectionVO.getFrsttInsttId().equals("")) {
                frsttList = rejectionPresenter.getFrsttNm(Integer.parseInt(rejectionVO.getFrsttInsttId())); // 병원명 (2,3차)
            } else {
                frsttList = rejectionPresenter.getFrsttNm(LoginVOManager.getLoginVO().getSmrtInsttId()); // 병원명 (2,3차)
            }
            // Needs at least two entries from getFrsttNm: entry 0 fills the second-level label and
            // entry 1 the third-level label.
            reSecondFrsttNmTv.setText(frsttList.get(0));
            reThirdFrsttNmTv.setText(frsttList.get(1));

            // "1" checks reSep1Btn and "2" checks reSep2Btn; any other non-empty value leaves both
            // unchecked.
            if (!rejectionVO.getSep().equals("")) { // SEP
                if (rejectionVO.getSep().equals("1")) {
                    reSep1Btn.setChecked(true);
                } else if (rejectionVO.getSep().equals("2")) {
                    reSep2Btn.setChecked(true);
                }
            }
            // The timestamp is passed as a string to DateUtil, whose output has to match the
            // "yyyy-MM-dd" and "HH:mm:ss" shapes that the pickers and rejectionSave read back.
            reDateTv.setText(DateUtil.getStringDate("" + rejectionVO.getDateCreated())); // 거절일자
            reTimeTv.setText(DateUtil.getStringTime("" + rejectionVO.getDateCreated())); // 거절시간
            reNameEt.setText("" + rejectionVO.getMemName()); // 진료자 성명

            // A stored index string checks the matching button; for example "2" checks
            // rePe1Btn[1], and a value outside 1 to 2 checks nothing.
            if (!rejectionVO.getPe1().equals("")) {
                for (int i = 0; i < rePe1Btn.length; i++) {
                    if (rejectionVO.getPe1().equals("" + (i + 1))) {
                        rePe1Btn[i].setChecked(true);
                    }
                }
            }
            if (!rejectionVO.getPe2().equals("")) {
                // pe2 is a JSON object written by rejectionSave; if pe2_not is missing or null,
                // the whole grid is left untouched.
                JSONObject pe2Node = new JSONObject(rejectionVO.getPe2());
                if (!pe2Node.isNull("pe2_not")) {
                    // "Y" means the grid does not apply: the not-button is checked and all twelve
                    // buttons are disabled, matching what rePeClick does when the user taps it.
                    if (pe2Node.get("pe2_not").equals("Y")) {
                        rePe2NotBtn.setChecked(true);
                        for (int i = 0; i < rePe2Btn.length; i++) {
                            rePe2Btn[i].setEnabled(false);
                        }
                    } else if (pe2Node.get("pe2_not").equals("N")) {
                        for (int i = 0; i < rePe2Btn.length; i++) {
                            if (!pe2Node.isNull("pe2_" + (i + 1))) {
                                if (pe2Node.get("pe2_" + (i + 1)).equals("Y")) {
                                    rePe2Btn[i].setChecked(true);
                                }
                            }
                        }
                    }
                }
            }
            // pe3 uses the same JSON scheme as pe2, with keys pe3_not and pe3_1 to pe3_5.
            if (!rejectionVO.getPe3().equals("")) {
                JSONObject pe3Node = new JSONObject(rejectionVO.getPe3());
                if (!pe3Node.isNull("pe3_not")) {
                    if (pe3Node.get("pe3_not").equals("Y")) {
                        rePe3NotBtn.setChecked(true);
                        for (int i = 0; i < rePe3Btn.length; i++) {
                            rePe3Btn[i].setEnabled(false);
                        }
                    } else if (pe3Node.get("pe3_not").equals("N")) {
                        for (int i = 0; i < rePe3Btn.length; i++) {
                            if (!pe3Node.isNull("pe3_" + (i + 1))) {
                                if (pe3Node.get("pe3_" + (i + 1)).equals("Y")) {
                                    rePe3Btn[i].setChecked(true);
                                }
                            }
                        }
                    }
                }
            }
            // The stored code is used directly as the spinner position, mirroring rejectionSave,
            // which saves the position number; position 0 is never saved, so "" leaves the spinner
            // on its first item.
            if (!rejectionVO.getRt1().equals("")) {
                int rt1Code = Integer.parseInt(""+rejectionVO.getRt1());
                reRt1Sp.setSelection(rt1Code);
            }
            if (!rejectionVO.getRt2().equals("")) {
                for (int i = 0; i < reRt2Btn.length; i++) {
                    if (rejectionVO.getRt2().equals("" + (i + 1))) {
                        reRt2Btn[i].setChecked(true);
                    }
                }
            }
            if (!rejectionVO.getRt3().equals("")) {
                int rt3Code = Integer.parseInt(""+rejectionVO.getRt3());
                reRt3Sp.setSelection(rt3Code);
            }
            if (!rejectionVO.getTr1().equals("")) {
                reTr1Et.setText("" + rejectionVO.getTr1());
            }
            if (!rejectionVO.getTr3().equals("")) {
                for (int i = 0; i < reTr3Btn.length; i++) {
                    if (rejectionVO.getTr3().equals("" + (i + 1))) {
                        reTr3Btn[i].setChecked(true);
                    }
                }
            }
            // tr4 is a JSON object holding tr4_name and tr4_tel, each copied into its own field
            // only when present.
            if (!rejectionVO.getTr4().equals("")) {
                JSONObject tr4Node = new JSONObject(rejectionVO.getTr4());
                if (!tr4Node.isNull("tr4_name")) {
                    reTr4NameEt.setText("" + tr4Node.get("tr4_name"));
                }
                if (!tr4Node.isNull("tr4_tel")) {
                    reTr4TelEt.setText("" + tr4Node.get("tr4_tel"));
                }
            }
            if (!rejectionVO.getTr6().equals("")) {
                for (int i = 0; i < reTr6Btn.length; i++) {
                    if (rejectionVO.getTr6().equals("" + (i + 1))) {
                        reTr6Btn[i].setChecked(true);
                    }
                }
            }
            if (!rejectionVO.getRecIs().equals("")) {
                for (int j = 0; j < reRecBtn.length; j++) {
                    if (rejectionVO.getRecIs().equals("" + (j + 1))) {
                        reRecBtn[j].setChecked(true);
                    }
                }
            }
        } catch (JSONException e) {
            toastShow("데이터 타입 에러가 발생했습니다.\n관리자에게 문의하세요.");
        }
    }

    @Override
    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void progressShow(String title, String msg) {
        // A new dialog replaces the reference on every call; it cannot be dismissed by tapping
        // outside or pressing back, so only progressDismiss closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        // Throws if progressShow was never called, because progressDialog is still null.
        progressDialog.dismiss();
    }

    // 거절 정보 업데이트
    @Override
    public void rejectionSave() {
        // The local variable is the same object as this.rejectionVO; clearing its fields first
        // means any group the user left empty is saved as "" instead of keeping the old value.
        // patntId, tr2, tr5 and memSign are not cleared, so signatures captured earlier survive.
        RejectionVO rejectionVO = setToEmpty(this.rejectionVO);
        try {
            rejectionVO.setPatntId(PatInfoVOManager.getPatInfoVO().getPatntId());
            rejectionVO.setSerialNo(reSerialNoEt.getText().toString()); // 일련번호
            rejectionVO.setEgncrNo(RescueVOManager.getRescueVO().getEgncrNo());
            // The institution ID is always replaced with the logged-in user's, even when the
            // loaded record held a different one.
            rejectionVO.setFrsttInsttId("" + LoginVOManager.getLoginVO().getSmrtInsttId());
            // Strips the separators from the two labels, so a date label plus "14:05:00" gives an
            // 8-digit date followed by "140500"; empty labels give "".
            rejectionVO.setDateCreated(reDateTv.getText().toString().replace("-", "") + reTimeTv.getText().toString().replace(":", "")); // 거절시간
            rejectionVO.setMemName("" + reNameEt.getText().toString());

            // At most one SEP button is checked because reDefaultClick unchecks the other one; if
            // neither is checked, sep stays "" from setToEmpty.
            if (reSep1Btn.isChecked()) { // SEP
                rejectionVO.setSep("1");
            } else if (reSep2Btn.isChecked()) {
                rejectionVO.setSep("2");
            }
            // For a single-choice group the last checked index would win, but the click handlers
            // keep at most one checked, so the value is "1", "2" or left "".
            for (int i = 0; i < rePe1Btn.length; i++) { // PE
                if (rePe1Btn[i].isChecked()) {
                    rejectionVO.setPe1("" + (i + 1));
                }
            }
            // When the not-button is off, all twelve keys are written explicitly as "Y" or "N"
            // alongside pe2_not "N"; when it is on, only pe2_not "Y" is written, and initSet then
            // ignores the individual keys.
            JSONObject pe2Node = new JSONObject();
            if (!rePe2NotBtn.isChecked()) {
                pe2Node.put("pe2_not", "N");
                for (int i = 0; i < rePe2Btn.length; i++) {
                    if (rePe2Btn[i].isChecked()) {
                        pe2Node.put("pe2_" + (i + 1), "Y");
                    } else {
                        pe2Node.put("pe2_" + (i + 1), "N");
                    }
                }
            } else {
                pe2Node.put("pe2_not", "Y");
            }
            rejectionVO.setPe2(pe2Node.toString());
            JSONObject pe3Node = new JSONObject();
            if (!rePe3NotBtn.isChecked()) {
                pe3Node.put("pe3_not", "N");
                for (int i = 0; i < rePe3Btn.length; i++) {
                    if (rePe3Btn[i].isChecked()) {
                        pe3Node.put("pe3_" + (i + 1), "Y");
                    } else {
                        pe3Node.put("pe3_" + (i + 1), "N");
                    }
                }
            } else {
                pe3Node.put("pe3_not", "Y");
            }
            rejectionVO.setPe3(pe3Node.toString());

            // Position 0 is treated as no choice and leaves rt1 as ""; any other position is
            // stored as its number, for example position 3 as "3".
            if (reRt1Sp.getSelectedItemPosition() != 0) { // RT
                rejectionVO.setRt1("" + reRt1Sp.getSelectedItemPosition());
            }
            for (int i = 0; i < reRt2Btn.length; i++) {
                if (reRt2Btn[i].isChecked()) {
                    rejectionVO.setRt2("" + (i + 1));
                }
            }
            if (reRt3Sp.getSelectedItemPosition() != 0) {
                rejectionVO.setRt3("" + reRt3Sp.getSelectedItemPosition());
            }

            // tr1 is always written, even when the field is empty, unlike the spinners.
            rejectionVO.setTr1("" + reTr1Et.getText().toString()); // TR
            for (int i = 0; i < reTr3Btn.length; i++) {
                if (reTr3Btn[i].isChecked()) {
                    rejectionVO.setTr3("" + (i + 1));
                }
            }
            // tr4_name and tr4_tel are always present in the saved JSON, possibly as empty
            // strings.
            JSONObject tr4Node = new JSONObject();
            tr4Node.put("tr4_name", "" + reTr4NameEt.getText().toString());
            tr4Node.put("tr4_tel", "" + reTr4TelEt.getText().toString());
            rejectionVO.setTr4(tr4Node.toString());
            for (int i = 0; i < reTr6Btn.length; i++) {
                if (reTr6Btn[i].isChecked()) {
                    rejectionVO.setTr6("" + (i + 1));
                }
            }
            for (int i = 0; i < reRecBtn.length; i++) { // REC
                if (reRecBtn[i].isChecked()) {
                    rejectionVO.setRecIs("" + (i + 1));
                }
            }
            // The filled object is handed to the presenter; this.rejectionVO now holds the saved
            // values as well.
            rejectionPresenter.rejectionUpdate(rejectionVO);
        } catch (JSONException e) {
            toastShow("데이터 타입 에러가 발생했습니다.\n관리자에게 문의하세요.");
        }
    }

    // DatePickerDialog
    private void getDatePicker(final TextView tv) {
        // The picker defaults to today; month is reduced by one because DatePickerDialog expects a
        // 0-based month.
        Date now = new Date(System.currentTimeMillis());
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(now));
        int month = Integer.parseInt(new SimpleDateFormat("MM").format(now)) - 1;
        int day = Integer.parseInt(new SimpleDateFormat("dd").format(now));
        // Assumes the label reads "yyyy-MM-dd": characters 0 to 3 are the year, 5 to 6 the month
        // and 8 to 9 the day, and any other shape makes substring or parseInt throw.
        if (!tv.getText().toString().equals("")) { // 기본 날짜 값이 있는 경우
            year = Integer.parseInt(tv.getText().toString().substring(0, 4));
            month = Integer.parseInt(tv.getText().toString().substring(5, 7)) - 1;
            day = Integer.parseInt(tv.getText().toString().substring(8, 10));
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Writes the month back as 1-based; %02d still prints all four digits of the year,
                // so the label keeps the "yyyy-MM-dd" form parsed above.
                tv.setText(String.format("%02d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    // TimePickerDialog
    private void getTimePicker(final TextView tv) {
        Date now = new Date(System.currentTimeMillis());
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(now));
        int min = Integer.parseInt(new SimpleDateFormat("mm").format(now));
        // Assumes "HH:mm..." in the label; for example "14:05:00" gives hour 14 and minute 5.
        if (!tv.getText().toString().equals("")) { // 기본 시간 값이 있는 경우
            hour = Integer.parseInt(tv.getText().toString().substring(0, 2));
            min = Integer.parseInt(tv.getText().toString().substring(3, 5));
        }
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Seconds are always written as 00, and the picker runs in 24-hour mode, so the
                // label is always "HH:mm:ss".
                tv.setText(String.format("%02d:%02d:%02d", hourOfDay, minute, 0));
            }
        }, hour, min, true);
        timePickerDialog.show();
    }

    // rejectionVO 빈 문자열 만들기
    private RejectionVO setToEmpty(RejectionVO rejectionVO) {
        // Resets every form-backed field to "" so that rejectionSave only needs to set the ones
        // the user filled in; the record is changed in place and the same reference is returned.
        rejectionVO.setSerialNo("");
        rejectionVO.setEgncrNo("");
        rejectionVO.setFrsttInsttId("");
        rejectionVO.setSep("");
        rejectionVO.setPe1("");
        rejectionVO.setPe2("");
        rejectionVO.setPe3("");
        rejectionVO.setRt1("");
        rejectionVO.setRt2("");
        rejectionVO.setRt3("");
        rejectionVO.setTr1("");
        rejectionVO.setTr3("");
        rejectionVO.setTr4("");
        rejectionVO.setTr6("");
        rejectionVO.setRecIs("");
        rejectionVO.setDateCreated("");
        rejectionVO.setMemName("");
        return rejectionVO;
    }

    /**
     * Handles the date and time labels, the SEP pair, the clinician signature button and the save
     * button, dispatched by view ID.
     */
    private View.OnClickListener reDefaultClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rejection_date_tv: // 거절일자
                    getDatePicker((TextView) v);
                    break;
                case R.id.rejection_time_tv: // 거절시간
                    getTimePicker((TextView) v);
                    break;
                // Each SEP button clears the other, so at most one is checked, and tapping the
                // checked one again leaves both off.
                case R.id.rejection_sep_1_btn: // SEP
                    reSep2Btn.setChecked(false);
                    break;
                case R.id.rejection_sep_2_btn:
                    reSep1Btn.setChecked(false);
                    break;
                case R.id.rejection_sign_btn: // 진료자 서명
                    // The key "rejectionMemSign" is one of the bitmapType values that
                    // onActivityResult switches on; the current memSign is passed along.
                    rejectionPresenter.signWrite("sign", null, "rejectionMemSign", rejectionVO.getMemSign());
                    break;
                case R.id.rejection_save_btn:
                    rejectionSave();
                    break;
            }
        }
    };

    private View.OnClickListener rePeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Checking the not-button clears and disables all twelve pe2 buttons; unchecking it
            // re-enables them without restoring earlier choices.
            if (id == R.id.rejection_pe2_not_btn) {
                for (int i = 0; i < rePe2Btn.length; i++) {
                    if (rePe2NotBtn.isChecked()) {
                        rePe2Btn[i].setChecked(false);
                        rePe2Btn[i].setEnabled(false);
                    } else {
                        rePe2Btn[i].setEnabled(true);
                    }
                }
            } else if (id == R.id.rejection_pe3_not_btn) {
                for (int i = 0; i < rePe3Btn.length; i++) {
                    if (rePe3NotBtn.isChecked()) {
                        rePe3Btn[i].setChecked(false);
                        rePe3Btn[i].setEnabled(false);
                    } else {
                        rePe3Btn[i].setEnabled(true);
                    }
                }
            } else {
                // pe3 item buttons also reach this branch but match neither array, so any number
                // of them can be checked; pe2 and pe1 IDs are compared in one pass over the twelve
                // pe2 indices.
                for (int i = 0; i < rePe2Btn.length; i++) {
                    if (v.getId() == rePe2Btn[i].getId()) {
                        // Within a pair, checking the even member clears the odd one and the
                        // reverse; for example checking index 4 (pe2_3_1) clears index 5
                        // (pe2_3_2), so each pair allows one or neither.
                        if (i % 2 == 0) {
                            if (rePe2Btn[i].isChecked()) {
                                rePe2Btn[i + 1].setChecked(false);
                            }
                        } else {
                            if (rePe2Btn[i].isChecked()) {
                                rePe2Btn[i - 1].setChecked(false);
                            }
                        }
                    }
                    // pe1 has two buttons, so only i = 0 and 1 are tested, and checking one clears
                    // the other.
                    if (i < rePe1Btn.length) {
                        if (v.getId() == rePe1Btn[i].getId()) {
                            for (int j = 0; j < rePe1Btn.length; j++) {
                                if (i != j) {
                                    rePe1Btn[j].setChecked(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Handles the two signature buttons (keys "tr2" and "tr5") and keeps each of the rt2, tr3, tr6
     * and rec groups to at most one checked button.
     */
    private View.OnClickListener reTrClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rejection_tr2_btn) { // 서명
                rejectionPresenter.signWrite("sign", null, "tr2", rejectionVO.getTr2());
            } else if (id == R.id.rejection_tr5_btn) {
                rejectionPresenter.signWrite("sign", null, "tr5", rejectionVO.getTr5());
            } else {
                // The loop runs over rec's three indices; the two-button groups are compared only
                // while i is 0 or 1.
                for (int i = 0; i < reRecBtn.length; i++) {
                    if (i < reRt2Btn.length) {
                        if (v.getId() == reRt2Btn[i].getId()) {
                            for (int j = 0; j < reRt2Btn.length; j++) {
                                if (i != j) {
                                    reRt2Btn[j].setChecked(false);
                                }
                            }
                        }
                        if (v.getId() == reTr3Btn[i].getId()) {
                            for (int j = 0; j < reTr3Btn.length; j++) {
                                if (i != j) {
                                    reTr3Btn[j].setChecked(false);
                                }
                            }
                        }
                        if (v.getId() == reTr6Btn[i].getId()) {
                            for (int j = 0; j < reTr6Btn.length; j++) {
                                if (i != j) {
                                    reTr6Btn[j].setChecked(false);
                                }
                            }
                        }
                    }
                    // Clicking any rec button clears the other two, whether the clicked one is now
                    // checked or not, because the group is cleared unconditionally.
                    if (v.getId() == reRecBtn[i].getId()) {
                        for (int j = 0; j < reRecBtn.length; j++) {
                            if (i != j) {
                                reRecBtn[j].setChecked(false);
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, and requestCode is not checked, so any OK
        // result carrying these extras is handled here.
        if (resultCode == RESULT_OK) {
            String bitmapType = data.getStringExtra("bitmapType");
            // Expects a byte-array extra "bitmap" holding an encoded image; it is read twice, once
            // for the data and once for its length.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data.getByteArrayExtra("bitmap"), 0, data.getByteArrayExtra("bitmap").length);

            // Routes the decoded image by the same key strings passed to signWrite; an unknown key
            // is ignored, and the bitmap is only kept on rejectionVO, which rejectionSave does not
            // clear.
            switch (bitmapType) {
                case "rejectionMemSign":
                    rejectionVO.setMemSign(bitmap);
                    break;
                case "tr2":
                    rejectionVO.setTr2(bitmap);
                    break;
                case "tr5":
                    rejectionVO.setTr5(bitmap);
                    break;
            }
        }
    }
}
