/*
 * Asks one yes/no question stored under jumpWalking. Yes records "1" and moves to
 * ResultJumpStartActivity with 3; no records "2" and moves to SecondJumpStartActivity with 0. The
 * toast and progress callbacks are empty, so presenter messages and progress requests have no
 * visible effect here.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.view.jump;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.start.contract.StartContract;
import com.beldatec.android.etriage.online.rescuemain.triage.start.presenter.StartPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class FirstJumpStartActivity extends MainActivity implements StartContract.View, View.OnClickListener {

    StartContract.Presenter startPresenter;
    Button jumpWalkingResetBtn;
    ViewGroup jumpWalkingYesBtn, jumpWalkingNoBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_start_first);
        startPresenter = new StartPresenter(this, this);
        initView();

    }

    @Override
    public void initView() {
        jumpWalkingResetBtn = (Button) findViewById(R.id.jump_walking_reset_btn);
        // The answer areas are containers found by id. Clicks on them reach onClick through the
        // shared listener.
        jumpWalkingYesBtn = (ViewGroup) findViewById(R.id.jump_walking_yes_btn);
        jumpWalkingNoBtn = (ViewGroup) findViewById(R.id.jump_walking_no_btn);

        jumpWalkingResetBtn.setOnClickListener(this);
        jumpWalkingYesBtn.setOnClickListener(this);
        jumpWalkingNoBtn.setOnClickListener(this);
    }

    @Override
    public void toastShow(String msg) {

    }

    @Override
    public void progressShow(String title, String msg) {

    }

    @Override
    public void progressDismiss() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump_walking_reset_btn:
                startPresenter.startReset(this);
                break;
            case R.id.jump_walking_yes_btn:
                // The answer is stored before moveIntent, in the same order as on the other step
                // screens.
                startPresenter.startData("jumpWalking", "1");
                startPresenter.moveIntent(ResultJumpStartActivity.class, this, 3);
                break;
            case R.id.jump_walking_no_btn:
                startPresenter.startData("jumpWalking", "2");
                startPresenter.moveIntent(SecondJumpStartActivity.class, this, 0);
                break;
        }
    }
}
