/*
 * Takes the "rsprtnCo" score of the RTS screens, a value from 0 to 4, and forwards to
 * OffLineFifthRtsActivity. It shares the triage object held by OffLineVOManager with the other RTS
 * screens. On open, it shows that object's middle total and last score. Each button stores its
 * score through the presenter and then moves on with 0 as the extra value. The reset button hands
 * the "rts" flow to the presenter's triageReset.
 */
package com.beldatec.android.etriage.offline.view.rts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineFourthRtsActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {

    OffLineTriageContract.Presenter offLineTriagePresenter;
    TextView breathGcsScore, breathRtsScore;
    ViewGroup breath4scoreBtn, breath3scoreBtn, breath2scoreBtn, breath1scoreBtn, breath0scoreBtn;
    Button rtsFourthResetBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rts_fourth);

        // The presenter must exist before initView, because the listeners registered there call
        // it.
        offLineTriagePresenter = new OffLineTriagePresenter(this,this);
        initView();
    }

    @Override
    public void initView() {
        breath4scoreBtn = (ViewGroup) findViewById(R.id.rts_breath_4score_btn);
        breath3scoreBtn = (ViewGroup) findViewById(R.id.rts_breath_3score_btn);
        breath2scoreBtn = (ViewGroup) findViewById(R.id.rts_breath_2score_btn);
        breath1scoreBtn = (ViewGroup) findViewById(R.id.rts_breath_1score_btn);
        breath0scoreBtn = (ViewGroup) findViewById(R.id.rts_breath_0score_btn);
        rtsFourthResetBtn = (Button) findViewById(R.id.rts_fourth_reset_btn);
        breathGcsScore = (TextView) findViewById(R.id.rts_breath_gcs_score);
        breathRtsScore = (TextView) findViewById(R.id.rts_breath_rts_score);

        breath4scoreBtn.setOnClickListener(this);
        breath3scoreBtn.setOnClickListener(this);
        breath2scoreBtn.setOnClickListener(this);
        breath1scoreBtn.setOnClickListener(this);
        breath0scoreBtn.setOnClickListener(this);
        rtsFourthResetBtn.setOnClickListener(this);

        // The labels are filled once from the shared triage object and do not change while this
        // screen stays open.
        breathGcsScore.setText(String.valueOf(OffLineVOManager.getOffLineTriageVO().getRttMiddleTotal()));
        breathRtsScore.setText(String.valueOf(OffLineVOManager.getOffLineTriageVO().getRttLastScore()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rts_fourth_reset_btn:
                offLineTriagePresenter.triageReset(this,"rts");
                break;
            case R.id.rts_breath_4score_btn:
                // Every case stores its score first and then navigates. Unlike the fifth screen,
                // which passes rtsResultPoint(), these cases pass 0.
                offLineTriagePresenter.rtsData("rsprtnCo", "4");
                offLineTriagePresenter.moveIntent(OffLineFifthRtsActivity.class,this,0);
                break;
            case R.id.rts_breath_3score_btn:
                offLineTriagePresenter.rtsData("rsprtnCo", "3");
                offLineTriagePresenter.moveIntent(OffLineFifthRtsActivity.class,this,0);
                break;
            case R.id.rts_breath_2score_btn:
                offLineTriagePresenter.rtsData("rsprtnCo", "2");
                offLineTriagePresenter.moveIntent(OffLineFifthRtsActivity.class,this,0);
                break;
            case R.id.rts_breath_1score_btn:
                offLineTriagePresenter.rtsData("rsprtnCo", "1");
                offLineTriagePresenter.moveIntent(OffLineFifthRtsActivity.class,this,0);
                break;
            case R.id.rts_breath_0score_btn:
                offLineTriagePresenter.rtsData("rsprtnCo", "0");
                offLineTriagePresenter.moveIntent(OffLineFifthRtsActivity.class,this,0);
                break;
        }
    }
}
