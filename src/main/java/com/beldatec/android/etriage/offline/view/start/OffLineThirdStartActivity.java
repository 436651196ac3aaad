/*
 * Asks the hrIs question in the start triage; it is reached from the second start screen's
 * breath-count under answer. Yes stores hrIs "1" and continues to the fourth start screen with 0.
 * No stores "2" and goes to the result screen with 1. Reset hands control to the presenter's
 * triageReset with "start".
 */
package com.beldatec.android.etriage.offline.view.start;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineThirdStartActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {


    /**
     * Typed as ViewGroup rather than Button, so a whole layout block is the click target; the
     * casts in initView require these ids to refer to ViewGroups.
     */
    ViewGroup hrYesBtn;
    ViewGroup hrNoBtn;

    Button hrResetBtn;

    OffLineTriageContract.Presenter offLineTriagePresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_third);

        // Created before initView registers the listeners, so onClick can rely on it.
        offLineTriagePresenter = new OffLineTriagePresenter(this, this);
        initView();

    }

    @Override
    public void initView() {
        hrResetBtn = (Button)findViewById(R.id.hr_reset_btn);
        hrYesBtn = (ViewGroup) findViewById(R.id.hr_yes_btn);
        hrNoBtn = (ViewGroup) findViewById(R.id.hr_no_btn);

        hrResetBtn.setOnClickListener(this);
        hrYesBtn.setOnClickListener(this);
        hrNoBtn.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        switch(v.getId()){
            case R.id.hr_reset_btn :
                offLineTriagePresenter.triageReset(this,"start");
                break;
            case R.id.hr_yes_btn :
                offLineTriagePresenter.startData("hrIs","1");
                offLineTriagePresenter.moveIntent(OffLineFourthStartActivity.class,this, 0);

                break;
            case R.id.hr_no_btn :
                offLineTriagePresenter.startData("hrIs","2");
                offLineTriagePresenter.moveIntent(OffLineResultStartActivity.class,this, 1);
                break;
        }
    }

}
