/*
 * Runs the second Jump START step, which asks about breathing and then shows one of two follow-up
 * panels. Choosing yes or no swaps a breath-count panel or an airway panel into jumpBreathLayout
 * and records the answer through the presenter. A follow-up button records its own answer and
 * moves on to ResultJumpStartActivity or ThirdJumpStartActivity. Both panels are inflated once in
 * initView and reused on every switch.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.view.jump;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.start.contract.StartContract;
import com.beldatec.android.etriage.online.rescuemain.triage.start.presenter.StartPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class SecondJumpStartActivity extends MainActivity implements StartContract.View, View.OnClickListener {
    StartContract.Presenter startPresenter;

    LinearLayout jumpBreathLayout;
    LinearLayout jumpRsprtnCoLayout;
    LinearLayout jumpAirwayOpenLayout;
    Button jumpBreathResetBtn;
    ToggleButton jumpBreathIsYesBtn;
    ToggleButton jumpBreathIsNoBtn;
    Button jumpRsprtnCoOverBtn;
    Button jumpRsprtnCoUnderBtn;
    Button jumpAirwayOpenYesBtn;
    Button jumpAirwayOpenNoBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_start_second);
        startPresenter = new StartPresenter(this, this);
        initView();
    }

    @Override
    public void initView() {
        jumpBreathLayout = findViewById(R.id.jump_breath_layout);
        // The panels are inflated without a parent so they can be attached later. Their buttons
        // must be looked up through the inflated layout, because they are not yet in the
        // activity's view tree.
        jumpRsprtnCoLayout = (LinearLayout) View.inflate(this, R.layout.item_jump_start_second_breath_count, null);
        jumpAirwayOpenLayout = (LinearLayout) View.inflate(this, R.layout.item_jump_start_second_breath_airway, null);
        jumpBreathResetBtn = findViewById(R.id.jump_breath_reset_btn);
        jumpBreathIsYesBtn = findViewById(R.id.jump_breath_is_yes_btn);
        jumpBreathIsNoBtn = findViewById(R.id.jump_breath_is_no_btn);
        jumpRsprtnCoOverBtn = jumpRsprtnCoLayout.findViewById(R.id.jump_breath_count_over_btn);
        jumpRsprtnCoUnderBtn = jumpRsprtnCoLayout.findViewById(R.id.jump_breath_count_under_btn);
        jumpAirwayOpenYesBtn = jumpAirwayOpenLayout.findViewById(R.id.jump_airway_open_yes_btn);
        jumpAirwayOpenNoBtn = jumpAirwayOpenLayout.findViewById(R.id.jump_airway_open_no_btn);
        // The listeners are set once here, and they stay with the buttons while their panels are
        // swapped in and out.
        jumpBreathResetBtn.setOnClickListener(this);
        jumpBreathIsYesBtn.setOnClickListener(this);
        jumpBreathIsNoBtn.setOnClickListener(this);
        jumpRsprtnCoOverBtn.setOnClickListener(this);
        jumpRsprtnCoUnderBtn.setOnClickListener(this);
        jumpAirwayOpenYesBtn.setOnClickListener(this);
        jumpAirwayOpenNoBtn.setOnClickListener(this);
    }

    /**
     * These three are no-ops: the contract requires them, but this screen shows no messages or
     * progress.
     */
    @Override
    public void toastShow(String message) {

    }

    @Override
    public void progressShow(String title, String message) {

    }

    @Override
    public void progressDismiss() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump_breath_reset_btn:
                startPresenter.startReset(this);
                break;
            case R.id.jump_breath_is_yes_btn:
                // The two toggles act as a radio pair. A click on the unchecked one checks it, so
                // the other is cleared and the panel replaced. A click on the already checked one
                // has just unchecked it, so it is checked again and the panel is kept.
                if (jumpBreathIsYesBtn.isChecked()) {
                    jumpBreathIsNoBtn.setChecked(false);
                    // The current panel is detached before the other is added. A view can have
                    // only one parent, so adding a panel that is still attached would throw
                    // IllegalStateException.
                    jumpBreathLayout.removeAllViews();
                    jumpBreathLayout.addView(jumpRsprtnCoLayout);
                } else {
                    jumpBreathIsYesBtn.setChecked(true);
                }
                // The answer is recorded on every click, even when the toggle was already checked
                // and nothing changed on screen.
                startPresenter.startData("jumpBreathIs", "1");
                break;
            case R.id.jump_breath_is_no_btn:
                if (jumpBreathIsNoBtn.isChecked()) {
                    jumpBreathIsYesBtn.setChecked(false);
                    jumpBreathLayout.removeAllViews();
                    jumpBreathLayout.addView(jumpAirwayOpenLayout);
                } else {
                    jumpBreathIsNoBtn.setChecked(true);
                }
                startPresenter.startData("jumpBreathIs", "2");
                break;
            case R.id.jump_breath_count_over_btn:
                // The over button records "1" and ends at the result screen with 1. The under
                // button records "2" and continues to the pulse step with 0.
                startPresenter.startData("jumpBreathNormal", "1");
                startPresenter.moveIntent(ResultJumpStartActivity.class, this, 1);
                break;
            case R.id.jump_breath_count_under_btn:
                startPresenter.startData("jumpBreathNormal", "2");
                startPresenter.moveIntent(ThirdJumpStartActivity.class, this, 0);
                break;
            case R.id.jump_airway_open_yes_btn:
                // The airway codes are the reverse of the button names: yes records "2" and goes
                // to the result with 1, while no records "1" and continues to the pulse step.
                startPresenter.startData("jumpAirwayOpen", "2");
                startPresenter.moveIntent(ResultJumpStartActivity.class, this, 1);
                break;
            case R.id.jump_airway_open_no_btn:
                startPresenter.startData("jumpAirwayOpen", "1");
                startPresenter.moveIntent(ThirdJumpStartActivity.class, this, 0);
                break;
        }
    }
}
