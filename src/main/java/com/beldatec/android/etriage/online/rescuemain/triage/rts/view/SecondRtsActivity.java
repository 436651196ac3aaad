/*
 * Language-response step of the RTS flow. Five tappable groups each store a "maxLang" code from 5
 * to 1 through the presenter and then open ThirdRtsActivity; a separate button asks the presenter
 * to reset. The header shows the middle total read from the shared triage object when the screen
 * is built.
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
 * Implements the RTS view contract so that RtsPresenter can call back into this screen.
 */
public class SecondRtsActivity extends MainActivity implements RtsContract.View, View.OnClickListener {
    RtsContract.Presenter rtsPresenter;
    /**
     * The choices are whole ViewGroups rather than Buttons, so the full row area responds to a
     * tap.
     */
    ViewGroup lang5scoreBtn, lang4scoreBtn, lang3scoreBtn, lang2scoreBtn, lang1scoreBtn;
    Button rtsSecondResetBtn;
    TextView langGcsScore;
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rts_second);
        // This activity is both the view and the context for the presenter, and the presenter is
        // created before initView wires the clicks.
        rtsPresenter = new RtsPresenter(this, SecondRtsActivity.this);
        initView();

    }
    @Override
    public void initView() {
        lang5scoreBtn = (ViewGroup)findViewById(R.id.rts_lang_5score_btn);
        lang4scoreBtn = (ViewGroup)findViewById(R.id.rts_lang_4score_btn);
        lang3scoreBtn = (ViewGroup)findViewById(R.id.rts_lang_3score_btn);
        lang2scoreBtn = (ViewGroup)findViewById(R.id.rts_lang_2score_btn);
        lang1scoreBtn = (ViewGroup)findViewById(R.id.rts_lang_1score_btn);
        rtsSecondResetBtn = (Button)findViewById(R.id.rts_second_reset_btn);
        langGcsScore = (TextView)findViewById(R.id.rts_lang_gcs_score);

        lang5scoreBtn.setOnClickListener(this);
        lang4scoreBtn.setOnClickListener(this);
        lang3scoreBtn.setOnClickListener(this);
        lang2scoreBtn.setOnClickListener(this);
        lang1scoreBtn.setOnClickListener(this);
        rtsSecondResetBtn.setOnClickListener(this);


        // The score is read once here and is not refreshed while this screen stays open.
        langGcsScore.setText(String.valueOf(TriageInfoVOManager.getTriageInfoVO().getRttMiddleTotal()));
    }

    /**
     * Left empty, so any toast message the presenter sends to this screen is not shown.
     */
    @Override
    public void toastShow(String msg) {

    }

    @Override
    public void progressShow(String title, String msg) {
        // A new non-cancelable dialog replaces the field on every call, and progressDismiss needs
        // at least one earlier call.
        progressDialog = new ProgressDialog(SecondRtsActivity.this);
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
    public void onClick(View v) {
        // Dispatch uses view ids, so each id has to match the one bound in initView.
        switch(v.getId()) {
            case R.id.rts_lang_5score_btn :
                // For every choice rtsData runs before moveIntent, so the answer reaches the
                // presenter before the next screen's initView reads the shared object; the last
                // argument is 0 in each case.
                rtsPresenter.rtsData("maxLang", "5");
                rtsPresenter.moveIntent(ThirdRtsActivity.class, SecondRtsActivity.this, 0);
                break;
            case R.id.rts_lang_4score_btn :
                rtsPresenter.rtsData("maxLang", "4");
                rtsPresenter.moveIntent(ThirdRtsActivity.class, SecondRtsActivity.this, 0);
                break;
            case R.id.rts_lang_3score_btn :
                rtsPresenter.rtsData("maxLang", "3");
                rtsPresenter.moveIntent(ThirdRtsActivity.class, SecondRtsActivity.this, 0);
                break;
            case R.id.rts_lang_2score_btn :
                rtsPresenter.rtsData("maxLang", "2");
                rtsPresenter.moveIntent(ThirdRtsActivity.class, SecondRtsActivity.this, 0);
                break;
            case R.id.rts_lang_1score_btn :
                rtsPresenter.rtsData("maxLang", "1");
                rtsPresenter.moveIntent(ThirdRtsActivity.class, SecondRtsActivity.this, 0);
                break;
            // Reset is delegated to the presenter, with this activity passed as the context.
            case R.id.rts_second_reset_btn :
                rtsPresenter.rtsReset(SecondRtsActivity.this);
                break;
        }
    }
}
