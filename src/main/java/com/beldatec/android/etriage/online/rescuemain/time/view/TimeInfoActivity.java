/*
 * Shows and edits eight timestamps of a rescue case, each split into a date view and a time view
 * that share one array index. onCreate builds the presenter, binds the views through initView and
 * then calls the presenter's initThread. initSet fills the rows from the VO held by
 * TimeInfoVOManager and disables rows with no value. Tapping a date or time opens a picker seeded
 * from the current text. The OK button packs all rows into a new TimeInfoVO through saveDataSet
 * and hands it to the presenter's timeInfoSave, while the progress and toast methods let the
 * presenter report work and results.
 */
package com.beldatec.android.etriage.online.rescuemain.time.view;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.time.contract.TimeInfoContract;
import com.beldatec.android.etriage.online.rescuemain.time.model.TimeInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.time.model.service.TimeInfoVO;
import com.beldatec.android.etriage.online.rescuemain.time.presenter.TimeInfoPresenter;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;

public class TimeInfoActivity extends MainActivity implements TimeInfoContract.View, View.OnClickListener {

    TimeInfoContract.Presenter timePresenter;

    ProgressDialog progressDialog;
    Button timeOkBtn;
    /**
     * Parallel arrays: date[i] and time[i] show the same event, so index i must name the same row
     * in initView, initSet, saveDataSet and onClick.
     */
    TextView[] date;
    TextView[] time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);

        this.timePresenter = new TimeInfoPresenter(TimeInfoActivity.this, this);

        // Runs before initThread so the view arrays and click listeners exist before the presenter
        // starts its work.
        this.initView();

        timePresenter.initThread();
    }//end onCreate

    /**
     * 컨트롤러, 리스너 연결
     */
    @Override
    public void initView() {
        // Both arrays must stay the same length, because every loop here walks date.length and
        // indexes time with the same i.
        date = new TextView[8];
        time = new TextView[8];

        date[0] = (TextView) this.findViewById(R.id.time_reg_date_tv);
        date[1] = (TextView) this.findViewById(R.id.time_order_date_tv);
        date[2] = (TextView) this.findViewById(R.id.time_site_arrival_date_tv);
        date[3] = (TextView) this.findViewById(R.id.time_first_date_tv);
        date[4] = (TextView) this.findViewById(R.id.time_second_date_tv);
        date[5] = (TextView) this.findViewById(R.id.time_site_leave_date_tv);
        date[6] = (TextView) this.findViewById(R.id.time_hospital_arrival_date_tv);
        date[7] = (TextView) this.findViewById(R.id.time_return_date_tv);
        time[0] = (TextView) this.findViewById(R.id.time_reg_time_tv);
        time[1] = (TextView) this.findViewById(R.id.time_order_time_tv);
        time[2] = (TextView) this.findViewById(R.id.time_site_arrival_time_tv);
        time[3] = (TextView) this.findViewById(R.id.time_first_time_tv);
        time[4] = (TextView) this.findViewById(R.id.time_second_time_tv);
        time[5] = (TextView) this.findViewById(R.id.time_site_leave_time_tv);
        time[6] = (TextView) this.findViewById(R.id.time_hospital_arrival_time_tv);
        time[7] = (TextView) this.findViewById(R.id.time_return_time_tv);

        timeOkBtn = (Button) this.findViewById(R.id.time_ok_btn);

        // Every date and time view gets this activity as its listener, so onClick must find the
        // tapped view by comparing it against the arrays.
        for (int i = 0; i < date.length; i++) {
            date[i].setOnClickListener(this);
            time[i].setOnClickListener(this);
        }

        timeOkBtn.setOnClickListener(this);
    }

    @Override
    public void toastShow(String str) {
        Toast.makeText(TimeInfoActivity.this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 데이터 셋팅
     */
    @Override
    public void initSet() {
        TimeInfoVO timeInfoVO = TimeInfoVOManager.getTimeInfoVO();

        // With no VO, the views keep their layout text and no row is disabled.
        if (timeInfoVO != null) {
            date[0].setText(DateUtil.getStringDate(timeInfoVO.getRegistDt() + ""));
            date[1].setText(DateUtil.getStringDate(timeInfoVO.getGutCmmndDt() + ""));
            date[2].setText(DateUtil.getStringDate(timeInfoVO.getPatntTouchDt() + ""));
            date[3].setText(DateUtil.getStringDate(timeInfoVO.getFirstClDt() + ""));
            date[4].setText(DateUtil.getStringDate(timeInfoVO.getSeconClDt() + ""));
            date[5].setText(DateUtil.getStringDate(timeInfoVO.getPatntStartDt() + ""));
            date[6].setText(DateUtil.getStringDate(timeInfoVO.getHsptlArvlDt() + ""));
            date[7].setText(DateUtil.getStringDate(timeInfoVO.getMemberHmgDt() + ""));

            time[0].setText(DateUtil.getStringTime(timeInfoVO.getRegistDt() + ""));
            time[1].setText(DateUtil.getStringTime(timeInfoVO.getGutCmmndDt() + ""));
            time[2].setText(DateUtil.getStringTime(timeInfoVO.getPatntTouchDt() + ""));
            time[3].setText(DateUtil.getStringTime(timeInfoVO.getFirstClDt() + ""));
            time[4].setText(DateUtil.getStringTime(timeInfoVO.getSeconClDt() + ""));
            time[5].setText(DateUtil.getStringTime(timeInfoVO.getPatntStartDt() + ""));
            time[6].setText(DateUtil.getStringTime(timeInfoVO.getHsptlArvlDt() + ""));
            time[7].setText(DateUtil.getStringTime(timeInfoVO.getMemberHmgDt() + ""));

            // A row is disabled only when both its date and time texts are empty after formatting,
            // so it cannot be picked; a row with just one part filled stays editable.
            for (int i = 0; i < date.length; i++) {
                if (date[i].getText().toString().equals("") && time[i].getText().toString().equals("")) {
                    date[i].setEnabled(false);
                    time[i].setEnabled(false);
                }
            }
        }
    }

    /**
     * 데이터셋
     */
    @Override
    public TimeInfoVO saveDataSet() {
        TimeInfoVO sendVO = new TimeInfoVO();

        // Dashes and colons are stripped and the parts joined, so date 2018-03-05 with time
        // 14:30:00 becomes 20180305143000; an empty row yields an empty string.
        sendVO.setRegistDt(date[0].getText().toString().replace("-", "") + time[0].getText().toString().replace(":", ""));
        sendVO.setGutCmmndDt(date[1].getText().toString().replace("-", "") + time[1].getText().toString().replace(":", ""));
        sendVO.setPatntTouchDt(date[2].getText().toString().replace("-", "") + time[2].getText().toString().replace(":", ""));
        sendVO.setFirstClDt(date[3].getText().toString().replace("-", "") + time[3].getText().toString().replace(":", ""));
        sendVO.setSeconClDt(date[4].getText().toString().replace("-", "") + time[4].getText().toString().replace(":", ""));
        sendVO.setPatntStartDt(date[5].getText().toString().replace("-", "") + time[5].getText().toString().replace(":", ""));
        sendVO.setHsptlArvlDt(date[6].getText().toString().replace("-", "") + time[6].getText().toString().replace(":", ""));
        sendVO.setMemberHmgDt(date[7].getText().toString().replace("-", "") + time[7].getText().toString().replace(":", ""));

        return sendVO;
    }

    /**
     * 버튼 클릭 이벤트
     */
    @Override
    public void onClick(View v) {
        for (int i = 0; i < date.length; i++) {
            if (date[i].equals(v)) {
                // These fixed values seed the picker only when the date view is empty.
                int year = 2018;
                int month = 1;
                int day = 1;
                if (!date[i].getText().toString().equals("")) {
                    // Text is read by position as yyyy-MM-dd: 2018-03-05 gives year 2018, month 3
                    // - 1 = 2 because the picker counts months from 0, and day 5.
                    year = Integer.parseInt(date[i].getText().toString().substring(0, 4));
                    month = Integer.parseInt(date[i].getText().toString().substring(5, 7)) - 1;
                    day = Integer.parseInt(date[i].getText().toString().substring(8, 10));
                }

                // A final copy of i lets the listener write back to the tapped row after the loop
                // has moved on.
                final int j = i;
                DatePickerDialog dialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // Adding 1 undoes the zero-based picker month so the text keeps the
                        // yyyy-MM-dd layout parsed above.
                        date[j].setText(String.format("%02d-%02d-%02d", year, (month + 1), dayOfMonth));
                    }
                }, year, month, day);
                // Clears the window background so only the Holo dialog content is drawn.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }

            // Checked separately from the date test because a tapped view can be a time view of
            // the same row.
            if (time[i].equals(v)) {
                int hour = 12;
                int min = 00;
                if (!time[i].getText().toString().equals("")) {
                    // Text is read by position as HH:mm:ss: 14:30:00 gives hour 14 and minute 30,
                    // and the seconds are ignored.
                    hour = Integer.parseInt(time[i].getText().toString().substring(0, 2));
                    min = Integer.parseInt(time[i].getText().toString().substring(3, 5));
                }

                final int k = i;
                // The final true argument opens the picker in 24-hour mode, matching the two-digit
                // hour parsed above.
                TimePickerDialog dialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // Seconds are always written as 00, so every saved time ends in 00.
                        time[k].setText(String.format("%02d:%02d:%02d", hourOfDay, minute, 00));
                    }
                }, hour, min, true);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        }

        // Saving sends whatever the rows show, including empty strings for unset rows.
        if (timeOkBtn.equals(v)) {
            TimeInfoVO timeInfoVO = this.saveDataSet();
            timePresenter.timeInfoSave(timeInfoVO);
        }
    }

    /**
     * 로딩창 보이기
     */
    @Override
    public void progressShow(String strTitle, String strMessage) {
        // Each call builds a new dialog and overwrites the field, so progressDismiss closes only
        // the latest one.
        progressDialog = new ProgressDialog(TimeInfoActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(strTitle);
        progressDialog.setMessage(strMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * 로딩창 닫기
     */
    @Override
    public void progressDismiss() {
        // Must follow progressShow, since progressDialog is only assigned there.
        progressDialog.dismiss();
    }
}
