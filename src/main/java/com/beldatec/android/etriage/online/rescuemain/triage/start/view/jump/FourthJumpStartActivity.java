/*
 * Shows one of two questions, chosen by the jstsSpntnRsprtnAt value in TriageInfoVOManager's
 * triage info, and sends each answer on to ResultJumpStartActivity. Both question blocks sit in
 * the same layout, and initView hides one with GONE so only one set of buttons can be tapped. Each
 * answer is first stored under jumpNerve or jumpRescueBreath through startData. Then moveIntent is
 * called with a number that depends on the answer. The toast and progress callbacks are empty.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.view.jump;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.start.contract.StartContract;
import com.beldatec.android.etriage.online.rescuemain.triage.start.presenter.StartPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class FourthJumpStartActivity extends MainActivity implements StartContract.View, View.OnClickListener {
    StartContract.Presenter startPresenter;
    FrameLayout jumpNerveLayout, jumpRescueBreathLayout;
    Button jumpFourthResetBtn, jumpNerveAppropriateBtn, jumpNerveInappropriateBtn, jumpRescueBreathYesBtn, jumpRescueBreathNoBtn;
    /**
     * Read once in initView; the block chosen there is not re-evaluated later in this class.
     */
    String jstsSpntnRsprtnAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_start_fourth);
        startPresenter = new StartPresenter(this, this);
        initView();
    }

    @Override
    public void initView() {

        jumpNerveLayout = (FrameLayout) findViewById(R.id.jump_nerve_layout);
        jumpRescueBreathLayout = (FrameLayout) findViewById(R.id.jump_rescue_breath_layout);

        jumpFourthResetBtn = (Button) findViewById(R.id.jump_fourth_reset_btn);
        jumpNerveAppropriateBtn = (Button) findViewById(R.id.jump_nerve_appropriate_btn);
        jumpNerveInappropriateBtn = (Button) findViewById(R.id.jump_nerve_inappropriate_btn);
        jumpRescueBreathYesBtn = (Button) findViewById(R.id.jump_rescue_breath_yes_btn);
        jumpRescueBreathNoBtn = (Button) findViewById(R.id.jump_rescue_breath_no_btn);

        jumpFourthResetBtn.setOnClickListener(this);
        jumpNerveAppropriateBtn.setOnClickListener(this);
        jumpNerveInappropriateBtn.setOnClickListener(this);
        jumpRescueBreathYesBtn.setOnClickListener(this);
        jumpRescueBreathNoBtn.setOnClickListener(this);

        // Must be non-null here, since equals is called on it.
        jstsSpntnRsprtnAt = TriageInfoVOManager.getTriageInfoVO().getJstsSpntnRsprtnAt();

        // "1" shows the nerve step, anything else the rescue breath step
        if (jstsSpntnRsprtnAt.equals("1")) {
            // GONE rather than INVISIBLE, so the hidden block also takes no space in the layout.
            jumpRescueBreathLayout.setVisibility(View.GONE);
            jumpNerveLayout.setVisibility(View.VISIBLE);
        } else {
            jumpRescueBreathLayout.setVisibility(View.VISIBLE);
            jumpNerveLayout.setVisibility(View.GONE);
        }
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
            case R.id.jump_fourth_reset_btn:
                startPresenter.startReset(this);
                break;
            // Outcomes on this screen: nerve appropriate gives 2, nerve inappropriate 1, rescue
            // breath yes 1, rescue breath no 4.
            case R.id.jump_nerve_appropriate_btn:
                startPresenter.startData("jumpNerve", "1");
                startPresenter.moveIntent(ResultJumpStartActivity.class, this, 2);
                break;
            case R.id.jump_nerve_inappropriate_btn:
                startPresenter.startData("jumpNerve", "2");
                startPresenter.moveIntent(ResultJumpStartActivity.class, this, 1);
                break;
            case R.id.jump_rescue_breath_yes_btn:
                // Only reachable when the stored value was not "1", because otherwise this block
                // is GONE.
                startPresenter.startData("jumpRescueBreath", "1");
                startPresenter.moveIntent(ResultJumpStartActivity.class, this, 1);
                break;
            case R.id.jump_rescue_breath_no_btn:
                startPresenter.startData("jumpRescueBreath", "2");
                startPresenter.moveIntent(ResultJumpStartActivity.class, this, 4);
                break;
        }
    }
}
