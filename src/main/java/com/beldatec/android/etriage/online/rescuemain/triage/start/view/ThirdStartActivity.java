/*
 * Asks one yes/no question stored under the key hrIs. Yes records "1" and moves to
 * FourthStartActivity with 0; no records "2" and moves to ResultStartActivity with 1. The answer
 * areas are ViewGroups used as buttons. The reset button is passed to the presenter's startReset.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.start.contract.StartContract;
import com.beldatec.android.etriage.online.rescuemain.triage.start.presenter.StartPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class ThirdStartActivity extends MainActivity implements StartContract.View, View.OnClickListener {
    StartContract.Presenter startPresenter;
    Button hrResetBtn;
    ViewGroup hrYesBtn, hrNoBtn;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_third);
        startPresenter = new StartPresenter(this, this);
        initView();
    }

    @Override
    public void initView() {
        hrResetBtn = (Button) findViewById(R.id.hr_reset_btn);
        // Taken as ViewGroup, not Button. Any view accepts a click listener, so onClick handles
        // these areas by id like the reset button.
        hrYesBtn = (ViewGroup) findViewById(R.id.hr_yes_btn);
        hrNoBtn = (ViewGroup) findViewById(R.id.hr_no_btn);

        hrResetBtn.setOnClickListener(this);
        hrYesBtn.setOnClickListener(this);
        hrNoBtn.setOnClickListener(this);
    }

    @Override
    public void toastShow(String msg) {

    }

    @Override
    public void progressShow(String title, String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        // Closes the dialog from the latest progressShow. The field stays null until that has run.
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hr_reset_btn:
                startPresenter.startReset(this);
                break;
            case R.id.hr_yes_btn:
                // startData runs before moveIntent, so the answer is handed over before navigation
                // starts.
                startPresenter.startData("hrIs", "1");
                startPresenter.moveIntent(FourthStartActivity.class, this, 0);
                break;
            case R.id.hr_no_btn:
                startPresenter.startData("hrIs", "2");
                startPresenter.moveIntent(ResultStartActivity.class, this, 1);
                break;
        }
    }
}
