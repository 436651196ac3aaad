/*
 * Asks the first triage question and forwards the answer through StartPresenter. Yes stores "1"
 * and goes straight to ResultStartActivity with result 3, shown in green. No stores "2" and
 * continues to SecondStartActivity with 0. Reset discards every answer.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.start.contract.StartContract;
import com.beldatec.android.etriage.online.rescuemain.triage.start.presenter.StartPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class FirstStartActivity extends MainActivity implements StartContract.View, View.OnClickListener {

    StartContract.Presenter startPresenter;

    Button walkingResetBtn;
    ViewGroup walkingYesBtn, walkingNoBtn;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_first);
        // The activity is both the view and the context, so the presenter starts activities from
        // it and finishes it in moveIntent.
        startPresenter = new StartPresenter(this, this);
        initView();
    }

    @Override
    public void initView() {
        walkingResetBtn = (Button) findViewById(R.id.walking_reset_btn);
        walkingYesBtn = (ViewGroup) findViewById(R.id.walking_yes_btn);
        walkingNoBtn = (ViewGroup) findViewById(R.id.walking_no_btn);

        walkingResetBtn.setOnClickListener(this);
        walkingYesBtn.setOnClickListener(this);
        walkingNoBtn.setOnClickListener(this);
    }

    @Override
    public void toastShow(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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

    /**
     * The dialog field is null until progressShow has run at least once.
     */
    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.walking_reset_btn:
                startPresenter.startReset(this);
                break;
            case R.id.walking_yes_btn:
                // Storing "walking" also clears every later answer, so a yes here shows dashes in
                // the result screen's other rows.
                startPresenter.startData("walking", "1");
                startPresenter.moveIntent(ResultStartActivity.class, this, 3);
                break;
            case R.id.walking_no_btn:
                startPresenter.startData("walking", "2");
                startPresenter.moveIntent(SecondStartActivity.class, this, 0);
                break;
        }
    }
}
