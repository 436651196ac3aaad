/*
 * First RTS screen: it records the "eyeOpen" score, from 1 to 4, and moves on to
 * OffLineSecondRtsActivity. Each launch starts a fresh OffLineTriageVO in OffLineVOManager, which
 * the later RTS screens read and fill. Unless the intent carries a true "reset" extra, a result
 * already saved on the patient object is copied into that fresh object. The result screen is then
 * opened at once with the saved code.
 */
package com.beldatec.android.etriage.offline.view.rts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.model.OffLineTriageVO;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineFirstRtsActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {

    OffLineTriageContract.Presenter offLineTriagePresenter;

    ViewGroup eye4scoreBtn, eye3scoreBtn, eye2scoreBtn, eye1scoreBtn;
    Button rtsFirstResetBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter and the fresh triage object are created before super.onCreate, so the
        // restore below can use them before any layout exists.
        offLineTriagePresenter = new OffLineTriagePresenter(this,this);
        // Replaces any earlier triage object, so scores from a previous pass through the RTS
        // screens are dropped.
        OffLineVOManager.setOffLineTriageVO(new OffLineTriageVO());

        // getBooleanExtra returns false when the extra is absent, so a plain launch also takes the
        // restore path.
        if (!(getIntent().getBooleanExtra("reset", false))) {
            // A null code or "-" skips the restore, and the screen opens for fresh input.
            if (OffLineVOManager.getOffLineVO().getSeconClResultCode() != null && !OffLineVOManager.getOffLineVO().getSeconClResultCode().equals("-")) {
                // Copies all eight stored RTS fields onto the new triage object. The result screen
                // and later screens then see the earlier answers.
                OffLineVOManager.getOffLineTriageVO().setRttPplOpenScoreCode(OffLineVOManager.getOffLineVO().getRttPplOpenScoreCode());
                OffLineVOManager.getOffLineTriageVO().setRttMxmmLangRespnsCode(OffLineVOManager.getOffLineVO().getRttMxmmLangRespnsCode());
                OffLineVOManager.getOffLineTriageVO().setRttMxmmSportsRespnsCode(OffLineVOManager.getOffLineVO().getRttMxmmSportsRespnsCode());
                OffLineVOManager.getOffLineTriageVO().setRttMntbyRsprtnCoCode(OffLineVOManager.getOffLineVO().getRttMntbyRsprtnCoCode());
                OffLineVOManager.getOffLineTriageVO().setRttSyniBrssrCode(OffLineVOManager.getOffLineVO().getRttSyniBrssrCode());
                OffLineVOManager.getOffLineTriageVO().setRttGcsScoreCode(OffLineVOManager.getOffLineVO().getRttGcsScoreCode());
                OffLineVOManager.getOffLineTriageVO().setRttMiddleTotal(OffLineVOManager.getOffLineVO().getRttMiddleTotal());
                OffLineVOManager.getOffLineTriageVO().setRttLastScore(OffLineVOManager.getOffLineVO().getRttLastScore());
                // The saved code must parse as an int; for example, "5" reaches moveIntent as 5.
                // After this call, onCreate still goes on to build this screen's own layout.
                offLineTriagePresenter.moveIntent(OffLineResultRtsActivity.class, this, Integer.parseInt(OffLineVOManager.getOffLineVO().getSeconClResultCode()));
            }
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rts_first);
        initView();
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rts_first_reset_btn:
                offLineTriagePresenter.triageReset(this,"rts");
                break;
            case R.id.rts_eye_4score_btn:
                offLineTriagePresenter.rtsData("eyeOpen", "4");
                // Intermediate steps pass 0 here. Only the last screen passes a computed
                // rtsResultPoint() value to moveIntent.
                offLineTriagePresenter.moveIntent(OffLineSecondRtsActivity.class,this, 0);
                break;
            case R.id.rts_eye_3score_btn:
                offLineTriagePresenter.rtsData("eyeOpen", "3");
                offLineTriagePresenter.moveIntent(OffLineSecondRtsActivity.class,this, 0);
                break;
            case R.id.rts_eye_2score_btn:
                offLineTriagePresenter.rtsData("eyeOpen", "2");
                offLineTriagePresenter.moveIntent(OffLineSecondRtsActivity.class,this, 0);
                break;
            case R.id.rts_eye_1score_btn:
                offLineTriagePresenter.rtsData("eyeOpen", "1");
                offLineTriagePresenter.moveIntent(OffLineSecondRtsActivity.class,this, 0);
                break;
        }
    }
}
