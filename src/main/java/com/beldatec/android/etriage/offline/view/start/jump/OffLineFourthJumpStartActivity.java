/*
 * Fourth jump-start screen. It reads jstsSpntnRsprtnAt from the shared triage record to pick one
 * of two questions: "1" shows the jumpNerve question, and any other value shows the
 * jumpRescueBreath question. Each answer stores its key and code through startData, then opens the
 * jump result screen with a fixed integer. Nerve appropriate passes 2, nerve inappropriate 1,
 * rescue breath yes 1 and rescue breath no 4. Both question blocks stay in the content view and
 * only their visibility changes.
 */
package com.beldatec.android.etriage.offline.view.start.jump;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineFourthJumpStartActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {

    Button jumpFourthResetBtn;

    FrameLayout jumpNerveLayout;
    Button jumpNerveAppropriateBtn;
    Button jumpNerveInappropriateBtn;

    FrameLayout jumpRescueBreathLayout;
    Button jumpRescueBreathYesBtn;
    Button jumpRescueBreathNoBtn;

    /**
     * Copied from the shared triage record in initView and used only to choose which question
     * block is visible.
     */
    String jstsSpntnRsprtnAt;

    OffLineTriageContract.Presenter offLineTriagePresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_start_fourth);

        offLineTriagePresenter = new OffLineTriagePresenter(this, this);
        initView();

    }

    @Override
    public void initView() {
        jumpNerveLayout = (FrameLayout)findViewById(R.id.jump_nerve_layout);
        jumpRescueBreathLayout = (FrameLayout)findViewById(R.id.jump_rescue_breath_layout);

        jumpFourthResetBtn = (Button)findViewById(R.id.jump_fourth_reset_btn);

        // All four answer buttons get listeners even though one block will be GONE; a gone view
        // receives no clicks, so only the visible pair can fire.
        jumpNerveAppropriateBtn = (Button) findViewById(R.id.jump_nerve_appropriate_btn);
        jumpNerveInappropriateBtn = (Button) findViewById(R.id.jump_nerve_inappropriate_btn);

        jumpRescueBreathYesBtn = (Button)findViewById(R.id.jump_rescue_breath_yes_btn);
        jumpRescueBreathNoBtn = (Button) findViewById(R.id.jump_rescue_breath_no_btn);

        jumpFourthResetBtn.setOnClickListener(this);

        jumpNerveAppropriateBtn.setOnClickListener(this);
        jumpNerveInappropriateBtn.setOnClickListener(this);

        jumpRescueBreathYesBtn.setOnClickListener(this);
        jumpRescueBreathNoBtn.setOnClickListener(this);

        // Precondition: an earlier step must have set this field, since calling equals on a null
        // value throws NullPointerException.
        jstsSpntnRsprtnAt = OffLineVOManager.getOffLineTriageVO().getJstsSpntnRsprtnAt();
        // Both blocks get an explicit visibility in each branch, so the result does not depend on
        // the visibility set in the layout file.
        if(jstsSpntnRsprtnAt.equals("1")){
            jumpRescueBreathLayout.setVisibility(View.GONE);
            jumpNerveLayout.setVisibility(View.VISIBLE);
        } else {
            jumpRescueBreathLayout.setVisibility(View.VISIBLE);
            jumpNerveLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){

            case R.id.jump_fourth_reset_btn :
                offLineTriagePresenter.triageReset(this, "start");

                break;
            case R.id.jump_nerve_appropriate_btn:
                // Stored before moveIntent, following the store-then-navigate order that every
                // answer on these screens uses.
                offLineTriagePresenter.startData("jumpNerve","1");
                offLineTriagePresenter.moveIntent(OffLineResultJumpStartActivity.class,this, 2);

                break;
            case R.id.jump_nerve_inappropriate_btn:
                offLineTriagePresenter.startData("jumpNerve","2");
                offLineTriagePresenter.moveIntent(OffLineResultJumpStartActivity.class,this, 1);
                break;

            case R.id.jump_rescue_breath_yes_btn:
                offLineTriagePresenter.startData("jumpRescueBreath","1");
                offLineTriagePresenter.moveIntent(OffLineResultJumpStartActivity.class,this, 1);

                break;
            // The rescue-breath no answer is the only path on this screen that passes 4.
            case R.id.jump_rescue_breath_no_btn:
                offLineTriagePresenter.startData("jumpRescueBreath","2");
                offLineTriagePresenter.moveIntent(OffLineResultJumpStartActivity.class,this, 4);

                break;
        }
    }

}
