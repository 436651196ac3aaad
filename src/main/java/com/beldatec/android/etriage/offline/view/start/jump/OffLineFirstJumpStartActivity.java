/*
 * First screen of the jump-start flow; it is opened from the start-type screen's child button and
 * asks the jumpWalking question. Yes stores "1" and goes directly to the jump result screen with
 * 3. No stores "2" and continues to the second jump-start screen with 0. Reset calls triageReset
 * with "start", the same key the other start screens use.
 */
package com.beldatec.android.etriage.offline.view.start.jump;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineFirstJumpStartActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {

    Button jumpWalkingResetBtn;
    /**
     * ViewGroup targets make the whole answer block clickable; the layout ids must refer to
     * ViewGroups or the casts in initView fail.
     */
    ViewGroup jumpWalkingYesBtn;
    ViewGroup jumpWalkingNoBtn;

    OffLineTriageContract.Presenter offLineTriagePresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_start_first);

        // Created before initView so every click routed to onClick finds a presenter.
        offLineTriagePresenter = new OffLineTriagePresenter(this, this);
        initView();

    }

    @Override
    public void initView() {
        jumpWalkingResetBtn = (Button)findViewById(R.id.jump_walking_reset_btn);
        jumpWalkingYesBtn = (ViewGroup) findViewById(R.id.jump_walking_yes_btn);
        jumpWalkingNoBtn = (ViewGroup) findViewById(R.id.jump_walking_no_btn);

        jumpWalkingResetBtn.setOnClickListener(this);

        jumpWalkingYesBtn.setOnClickListener(this);
        jumpWalkingNoBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){

            case R.id.jump_walking_reset_btn :
                offLineTriagePresenter.triageReset(this, "start");

                break;
            case R.id.jump_walking_yes_btn:
                offLineTriagePresenter.startData("jumpWalking","1");
                offLineTriagePresenter.moveIntent(OffLineResultJumpStartActivity.class,this, 3);

                break;
            case R.id.jump_walking_no_btn:
                offLineTriagePresenter.startData("jumpWalking","2");
                offLineTriagePresenter.moveIntent(OffLineSecondJumpStartActivity.class,this, 0);
                break;
        }
    }

}
