/*
 * Asks the last question of the first flow, the bloodIs answer. Yes stores "1" and opens
 * ResultStartActivity with result 2, which that screen colours yellow. No stores "2" and sends 1,
 * which it colours red. Reset discards all answers through startPresenter.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.start.contract.StartContract;
import com.beldatec.android.etriage.online.rescuemain.triage.start.presenter.StartPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class FourthStartActivity extends MainActivity implements StartContract.View, View.OnClickListener {

    StartContract.Presenter startPresenter;

    Button bloodResetBtn, bloodYesBtn, bloodNoBtn;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_fourth);
        // This activity is the presenter's context, so moveIntent starts the result screen from it
        // and then finishes it.
        startPresenter = new StartPresenter(this, this);
        initView();
    }

    @Override
    public void initView() {
        bloodResetBtn = (Button) findViewById(R.id.blood_reset_btn);
        bloodYesBtn = (Button) findViewById(R.id.blood_yes_btn);
        bloodNoBtn = (Button) findViewById(R.id.blood_no_btn);

        bloodResetBtn.setOnClickListener(this);
        bloodYesBtn.setOnClickListener(this);
        bloodNoBtn.setOnClickListener(this);
    }

    @Override
    public void toastShow(String message) {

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
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blood_reset_btn:
                startPresenter.startReset(this);
                break;
            // Both answers end at the same result screen; only the stored value and the code
            // differ.
            case R.id.blood_yes_btn:
                startPresenter.startData("bloodIs", "1");
                startPresenter.moveIntent(ResultStartActivity.class, this, 2);
                break;
            case R.id.blood_no_btn:
                startPresenter.startData("bloodIs", "2");
                startPresenter.moveIntent(ResultStartActivity.class, this, 1);
                break;
        }
    }

}
