/*
 * Shows one step of the offline RTS sequence, where the motor response is chosen. Each of six
 * choices stores a code from "6" down to "1" under the key "maxExer" through the presenter, then
 * opens OffLineFourthRtsActivity. The reset button passes an "rts" reset to the presenter. The
 * running total on screen is read from the triage VO that OffLineVOManager holds, the same object
 * the result screen later reads.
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

/**
 * Description : 운동 확인 화면
 */

public class OffLineThirdRtsActivity extends MainActivity implements OffLineTriageContract.View,View.OnClickListener{

    ViewGroup exer6scoreBtn;
    ViewGroup exer5scoreBtn;
    ViewGroup exer4scoreBtn;
    ViewGroup exer3scoreBtn;
    ViewGroup exer2scoreBtn;
    ViewGroup exer1scoreBtn;
    Button rtsThirdResetBtn;
    TextView exerGcsScore;

    /**
     * Built in onCreate with this activity as both arguments; storing, moving and resetting on
     * this screen all go through it.
     */
    OffLineTriageContract.Presenter offLineTriagePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rts_third);

        offLineTriagePresenter = new OffLineTriagePresenter(this,this);
        // Must run after setContentView, since it looks up every view and writes the score label.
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
        exerGcsScore=(TextView)findViewById(R.id.rts_exer_gcs_score);


        exer6scoreBtn.setOnClickListener(this);
        exer5scoreBtn.setOnClickListener(this);
        exer4scoreBtn.setOnClickListener(this);
        exer3scoreBtn.setOnClickListener(this);
        exer2scoreBtn.setOnClickListener(this);
        exer1scoreBtn.setOnClickListener(this);
        rtsThirdResetBtn.setOnClickListener(this);

        // The total is read once, when the views are built; nothing here updates it after a choice
        // is made.
        exerGcsScore.setText(String.valueOf(OffLineVOManager.getOffLineTriageVO().getRttMiddleTotal()));

    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; ids not listed here are ignored.
        switch (v.getId()){
            case R.id.rts_third_reset_btn:
                // Reset uses the same "rts" tag as the other RTS screens.
                offLineTriagePresenter.triageReset(OffLineThirdRtsActivity.this,"rts");
                break;
            // Each score case stores its code and then asks to move to the fourth screen; only the
            // code string changes, so the button with the 6 id records "6".
            case R.id.rts_exer_6score_btn:
                offLineTriagePresenter.rtsData("maxExer","6");
                offLineTriagePresenter.moveIntent(OffLineFourthRtsActivity.class, OffLineThirdRtsActivity.this,0);
                break;
            case R.id.rts_exer_5score_btn:
                offLineTriagePresenter.rtsData("maxExer","5");
                offLineTriagePresenter.moveIntent(OffLineFourthRtsActivity.class, OffLineThirdRtsActivity.this,0);
                break;
            case R.id.rts_exer_4score_btn:
                offLineTriagePresenter.rtsData("maxExer","4");
                offLineTriagePresenter.moveIntent(OffLineFourthRtsActivity.class, OffLineThirdRtsActivity.this,0);
                break;
            case R.id.rts_exer_3score_btn:
                offLineTriagePresenter.rtsData("maxExer","3");
                offLineTriagePresenter.moveIntent(OffLineFourthRtsActivity.class, OffLineThirdRtsActivity.this,0);
                break;
            case R.id.rts_exer_2score_btn:
                offLineTriagePresenter.rtsData("maxExer","2");
                offLineTriagePresenter.moveIntent(OffLineFourthRtsActivity.class, OffLineThirdRtsActivity.this,0);
                break;
            // The lowest choice follows the same store-then-move order as the others and passes
            // the same trailing 0 to moveIntent.
            case R.id.rts_exer_1score_btn:
                offLineTriagePresenter.rtsData("maxExer","1");
                offLineTriagePresenter.moveIntent(OffLineFourthRtsActivity.class, OffLineThirdRtsActivity.this,0);
                break;
        }
    }


}
