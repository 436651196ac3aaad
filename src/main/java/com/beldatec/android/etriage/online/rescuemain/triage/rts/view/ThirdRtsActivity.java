/*
 * Motor-response step of the RTS flow. Six tappable groups store a "maxExer" code from 6 to 1
 * through the presenter and then open FourthRtsActivity; the reset button goes to the presenter
 * instead. On creation the header shows the middle total held in the shared triage object, which
 * reflects whatever earlier steps left there.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.rts.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.contract.RtsContract;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.presenter.RtsPresenter;
import com.beldatec.android.etriage.util.MainActivity;

/**
 * Same view-contract role as the other RTS steps, with its own layout and six choices instead of
 * five.
 */
public class ThirdRtsActivity extends MainActivity implements RtsContract.View, View.OnClickListener {
    RtsContract.Presenter rtsPresenter;
    /**
     * Each field matches one layout group, and the digit in the name is the code that a tap on it
     * sends.
     */
    ViewGroup exer6scoreBtn, exer5scoreBtn, exer4scoreBtn, exer3scoreBtn, exer2scoreBtn, exer1scoreBtn;
    Button rtsThirdResetBtn;
    TextView exerGcsScore;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rts_third);
        // The presenter receives this activity as both view and context before initView binds the
        // listeners.
        rtsPresenter = new RtsPresenter(this, ThirdRtsActivity.this);
        initView();
    }



    @Override
    public void initView() {
        exer6scoreBtn = (ViewGroup)findViewById(R.id.rts_exer_6score_btn);
        exer5scoreBtn = (ViewGroup)findViewById(R.id.rts_exer_5score_btn);
        exer4scoreBtn = (ViewGroup)findViewById(R.id.rts_exer_4score_btn);
        exer3scoreBtn = (ViewGroup)findViewById(R.id.rts_exer_3score_btn);
        exer2scoreBtn = (ViewGroup)findViewById(R.id.rts_exer_2score_btn);
        exer1scoreBtn = (ViewGroup)findViewById(R.id.rts_exer_1score_btn);
        rtsThirdResetBtn = (Button)findViewById(R.id.rts_third_reset_btn);
        exerGcsScore = (TextView)findViewById(R.id.rts_exer_gcs_score);

        exer6scoreBtn.setOnClickListener(this);
        exer5scoreBtn.setOnClickListener(this);
        exer4scoreBtn.setOnClickListener(this);
        exer3scoreBtn.setOnClickListener(this);
        exer2scoreBtn.setOnClickListener(this);
        exer1scoreBtn.setOnClickListener(this);
        rtsThirdResetBtn.setOnClickListener(this);

        // The total is shown as it stands when the screen is built; taps here leave the screen
        // rather than update this text.
        exerGcsScore.setText(String.valueOf(TriageInfoVOManager.getTriageInfoVO().getRttMiddleTotal()));
    }

    /**
     * No-op, so presenter messages sent to this screen produce no toast.
     */
    @Override
    public void toastShow(String msg) {

    }

    @Override
    public void progressShow(String title, String msg) {
        // Builds a fresh spinner dialog on every call and keeps only the latest one in the field
        // for progressDismiss.
        progressDialog = new ProgressDialog(ThirdRtsActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Relies on progressShow having run first, since the field starts unset.
     */
    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Ids must match those set up in initView; unknown ids fall through without any action.
        switch(v.getId()) {
            case R.id.rts_exer_6score_btn :
                // The code is stored through rtsData before moveIntent opens the next step, so the
                // choice is recorded first; the same pair repeats for codes 5 down to 1.
                rtsPresenter.rtsData("maxExer", "6");
                rtsPresenter.moveIntent(FourthRtsActivity.class, ThirdRtsActivity.this, 0);
                break;
            case R.id.rts_exer_5score_btn :
                rtsPresenter.rtsData("maxExer", "5");
                rtsPresenter.moveIntent(FourthRtsActivity.class, ThirdRtsActivity.this, 0);
                break;
            case R.id.rts_exer_4score_btn :
                rtsPresenter.rtsData("maxExer", "4");
                rtsPresenter.moveIntent(FourthRtsActivity.class, ThirdRtsActivity.this, 0);
                break;
            case R.id.rts_exer_3score_btn :
                rtsPresenter.rtsData("maxExer", "3");
                rtsPresenter.moveIntent(FourthRtsActivity.class, ThirdRtsActivity.this, 0);
                break;
            case R.id.rts_exer_2score_btn :
                rtsPresenter.rtsData("maxExer", "2");
                rtsPresenter.moveIntent(FourthRtsActivity.class, ThirdRtsActivity.this, 0);
                break;
            case R.id.rts_exer_1score_btn :
                rtsPresenter.rtsData("maxExer", "1");
                rtsPresenter.moveIntent(FourthRtsActivity.class, ThirdRtsActivity.this, 0);
                break;
            // Reset goes through the presenter, the same way as on the other RTS screens.
            case R.id.rts_third_reset_btn :
                rtsPresenter.rtsReset(ThirdRtsActivity.this);
                break;
        }
    }
}
