/*
 * Takes the "syniHp" score of the RTS screens, a value from 0 to 4, and opens
 * OffLineResultRtsActivity. Each score button first stores its value through the presenter's
 * rtsData and only then calls rtsResultPoint. The result passed to moveIntent is therefore
 * computed after the latest choice is recorded. On open, two labels show the middle total and last
 * score held on OffLineVOManager's triage object. The reset button hands the "rts" flow to
 * triageReset.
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

public class OffLineFifthRtsActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {

    OffLineTriageContract.Presenter offLineTriagePresenter;
    TextView hpGcsScore, hpRtsScore;
    ViewGroup hp4scoreBtn, hp3scoreBtn, hp2scoreBtn, hp1scoreBtn, hp0scoreBtn;
    Button rtsFifthResetBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rts_fifth);

        // The presenter is built with this activity as both arguments. It must be assigned before
        // initView registers the click listeners that use it.
        offLineTriagePresenter = new OffLineTriagePresenter(this,this);
        initView();
    }

    @Override
    public void initView() {
        hp4scoreBtn = (ViewGroup) findViewById(R.id.rts_hp_4score_btn);
        hp3scoreBtn = (ViewGroup) findViewById(R.id.rts_hp_3score_btn);
        hp2scoreBtn = (ViewGroup) findViewById(R.id.rts_hp_2score_btn);
        hp1scoreBtn = (ViewGroup) findViewById(R.id.rts_hp_1score_btn);
        hp0scoreBtn = (ViewGroup) findViewById(R.id.rts_hp_0score_btn);
        rtsFifthResetBtn = (Button) findViewById(R.id.rts_fifth_reset_btn);
        hpGcsScore = (TextView) findViewById(R.id.rts_hp_gcs_score);
        hpRtsScore = (TextView) findViewById(R.id.rts_hp_rts_score);

        hp4scoreBtn.setOnClickListener(this);
        hp3scoreBtn.setOnClickListener(this);
        hp2scoreBtn.setOnClickListener(this);
        hp1scoreBtn.setOnClickListener(this);
        hp0scoreBtn.setOnClickListener(this);
        rtsFifthResetBtn.setOnClickListener(this);
        // Both labels are set only here. They show the values stored before this screen opened and
        // are not refreshed by clicks on this screen.
        hpGcsScore.setText(String.valueOf(OffLineVOManager.getOffLineTriageVO().getRttMiddleTotal()));
        hpRtsScore.setText(String.valueOf(OffLineVOManager.getOffLineTriageVO().getRttLastScore()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rts_fifth_reset_btn:
                // Delegates the reset to the presenter, naming the "rts" flow.
                offLineTriagePresenter.triageReset(this,"rts");
                break;
            case R.id.rts_hp_4score_btn:
                // rtsData runs before rtsResultPoint on purpose, because the point value is
                // evaluated as moveIntent's argument after the score is stored. The five cases
                // differ only in the score string.
                offLineTriagePresenter.rtsData("syniHp", "4");
                offLineTriagePresenter.moveIntent(OffLineResultRtsActivity.class,this,offLineTriagePresenter.rtsResultPoint());
                break;
            case R.id.rts_hp_3score_btn:
                offLineTriagePresenter.rtsData("syniHp", "3");
                offLineTriagePresenter.moveIntent(OffLineResultRtsActivity.class,this,offLineTriagePresenter.rtsResultPoint());
                break;
            case R.id.rts_hp_2score_btn:
                offLineTriagePresenter.rtsData("syniHp", "2");
                offLineTriagePresenter.moveIntent(OffLineResultRtsActivity.class,this,offLineTriagePresenter.rtsResultPoint());
                break;
            case R.id.rts_hp_1score_btn:
                offLineTriagePresenter.rtsData("syniHp", "1");
                offLineTriagePresenter.moveIntent(OffLineResultRtsActivity.class,this,offLineTriagePresenter.rtsResultPoint());
                break;
            case R.id.rts_hp_0score_btn:
                offLineTriagePresenter.rtsData("syniHp", "0");
                offLineTriagePresenter.moveIntent(OffLineResultRtsActivity.class,this,offLineTriagePresenter.rtsResultPoint());
                break;
        }
    }
}
