/*
 * Shows the first RTS step. Four score buttons and a reset button each delegate to the presenter.
 * A score click stores "eyeOpen" with a value from "4" down to "1" through rtsData, then opens
 * SecondRtsActivity through moveIntent with code 0. Unless the launch intent carries reset set to
 * true, onCreate asks the presenter to load data through initThread. The presenter reports back
 * through toastShow, progressShow and progressDismiss.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.rts.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.contract.RtsContract;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.presenter.RtsPresenter;
import com.beldatec.android.etriage.util.MainActivity;

/**
 * RTS 1단계 : 눈 뜨기 반응
 * 저장된 RTS 결과가 있으면 결과 화면으로 이동 (초기화로 들어온 경우 제외)
 */
public class FirstRtsActivity extends MainActivity implements RtsContract.View, View.OnClickListener {
    /**
     * Built with this activity acting as both the view callbacks and the Context.
     */
    RtsContract.Presenter rtsPresenter;
    ViewGroup eye4scoreBtn, eye3scoreBtn, eye2scoreBtn, eye1scoreBtn;
    Button rtsFirstResetBtn;
    /**
     * null until the first progressShow, so progressDismiss must not be called before it, or it
     * throws NullPointerException.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rts_first);
        rtsPresenter = new RtsPresenter(this, FirstRtsActivity.this);
        // Runs after the presenter exists and before initThread, so the buttons are wired before
        // any loading starts.
        initView();

        // A missing reset extra defaults to false, so a plain launch loads; only a launch with
        // reset set to true skips initThread.
        if (!getIntent().getBooleanExtra("reset", false))
            rtsPresenter.initThread();
    }

    @Override
    public void initView() {
        eye4scoreBtn = (ViewGroup) findViewById(R.id.rts_eye_4score_btn);
        eye3scoreBtn = (ViewGroup) findViewById(R.id.rts_eye_3score_btn);
        eye2scoreBtn = (ViewGroup) findViewById(R.id.rts_eye_2score_btn);
        eye1scoreBtn = (ViewGroup) findViewById(R.id.rts_eye_1score_btn);
        rtsFirstResetBtn = (Button) findViewById(R.id.rts_first_reset_btn);

        eye4scoreBtn.setOnClickListener(this);
        eye3scoreBtn.setOnClickListener(this);
        eye2scoreBtn.setOnClickListener(this);
        eye1scoreBtn.setOnClickListener(this);
        rtsFirstResetBtn.setOnClickListener(this);
    }

    @Override
    public void toastShow(String msg) {
        Toast.makeText(FirstRtsActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void progressShow(String title, String msg) {
        // Each call makes a new dialog and overwrites the field, so calls must alternate with
        // progressDismiss for every dialog to be closed.
        progressDialog = new ProgressDialog(FirstRtsActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        // Back presses cannot close the dialog, so only progressDismiss removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // In every score case rtsData is called before moveIntent, so the value is handed to the
        // presenter before the next step opens.
        switch (v.getId()) {
            case R.id.rts_eye_4score_btn:
                rtsPresenter.rtsData("eyeOpen", "4");
                rtsPresenter.moveIntent(SecondRtsActivity.class, FirstRtsActivity.this, 0);
                break;
            case R.id.rts_eye_3score_btn:
                rtsPresenter.rtsData("eyeOpen", "3");
                rtsPresenter.moveIntent(SecondRtsActivity.class, FirstRtsActivity.this, 0);
                break;
            case R.id.rts_eye_2score_btn:
                rtsPresenter.rtsData("eyeOpen", "2");
                rtsPresenter.moveIntent(SecondRtsActivity.class, FirstRtsActivity.this, 0);
                break;
            case R.id.rts_eye_1score_btn:
                rtsPresenter.rtsData("eyeOpen", "1");
                rtsPresenter.moveIntent(SecondRtsActivity.class, FirstRtsActivity.this, 0);
                break;
            case R.id.rts_first_reset_btn:
                // Reset goes through the presenter with this activity and opens no screen from
                // here.
                rtsPresenter.rtsReset(FirstRtsActivity.this);
                break;
        }
    }
}
