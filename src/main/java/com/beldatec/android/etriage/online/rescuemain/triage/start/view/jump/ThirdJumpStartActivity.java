/*
 * Runs the pulse question of Jump START. A yes records "1" and moves to FourthJumpStartActivity. A
 * no records "2" and goes straight to ResultJumpStartActivity, passing a value that depends on the
 * spontaneous-breathing answer read once in initView.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.view.jump;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.start.contract.StartContract;
import com.beldatec.android.etriage.online.rescuemain.triage.start.presenter.StartPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class ThirdJumpStartActivity extends MainActivity implements StartContract.View, View.OnClickListener {
    StartContract.Presenter startPresenter;

    Button jumpHrResetBtn;
    ViewGroup jumpHrYesBtn;
    ViewGroup jumpHrNoBtn;

    /**
     * A snapshot taken in initView; later changes to the shared triage object are not seen by this
     * screen.
     */
    String jstsSpntnRsprtnAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_start_third);
        startPresenter = new StartPresenter(this, this);
        initView();
    }

    @Override
    public void initView() {
        jumpHrResetBtn = findViewById(R.id.jump_hr_reset_btn);
        jumpHrYesBtn = findViewById(R.id.jump_hr_yes_btn);
        jumpHrNoBtn = findViewById(R.id.jump_hr_no_btn);
        jumpHrResetBtn.setOnClickListener(this);
        jumpHrYesBtn.setOnClickListener(this);
        jumpHrNoBtn.setOnClickListener(this);

        // equals is called on this value when the no button is clicked, so it must be non-null by
        // then.
        jstsSpntnRsprtnAt = TriageInfoVOManager.getTriageInfoVO().getJstsSpntnRsprtnAt();
    }

    /**
     * These three are no-ops required by the contract.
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
            case R.id.jump_hr_reset_btn:
                startPresenter.startReset(this);
                break;
            case R.id.jump_hr_yes_btn:
                startPresenter.startData("jumpHrIs", "1");
                startPresenter.moveIntent(FourthJumpStartActivity.class, this, 0);
                break;
            case R.id.jump_hr_no_btn:
                startPresenter.startData("jumpHrIs", "2");
                // "1" passes 1 to the result screen; any other value, including "2" or an unset
                // code, passes 4.
                if (jstsSpntnRsprtnAt.equals("1")) {
                    startPresenter.moveIntent(ResultJumpStartActivity.class, this, 1);
                } else {
                    startPresenter.moveIntent(ResultJumpStartActivity.class, this, 4);
                }
                break;
        }
    }
}
