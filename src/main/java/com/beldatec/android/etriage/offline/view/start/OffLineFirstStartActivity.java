/*
 * Asks the first START question, whether the patient can walk. Yes stores walking="1" and goes
 * straight to OffLineResultStartActivity with code 3, which that screen's switch maps to green
 * when it arrives as its "result" extra. No stores walking="2" and continues to
 * OffLineSecondStartActivity. Reset hands the "start" flow to the presenter.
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

public class OffLineFirstStartActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener{
    Button walkingResetBtn;
    ViewGroup walkingYesBtn;
    ViewGroup walkingNoBtn;
    OffLineTriageContract.Presenter offLineTriagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is built before super.onCreate and setContentView. Views are looked up
        // only later in initView, so the presenter's construction does not depend on the layout.
        offLineTriagePresenter = new OffLineTriagePresenter(this, this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_first);

        initView();
    }

    @Override
    public void initView() {
        walkingResetBtn = (Button) findViewById(R.id.walking_reset_btn);
        // The answer targets are looked up as ViewGroups, so the yes and no areas can be whole
        // layouts rather than buttons.
        walkingYesBtn = (ViewGroup) findViewById(R.id.walking_yes_btn);
        walkingNoBtn = (ViewGroup) findViewById(R.id.walking_no_btn);

        walkingResetBtn.setOnClickListener(this);
        walkingYesBtn.setOnClickListener(this);
        walkingNoBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.walking_yes_btn:
                offLineTriagePresenter.startData("walking","1");
                // Skips the remaining questions, so later START fields stay as the presenter holds
                // them when the result screen reads them.
                offLineTriagePresenter.moveIntent(OffLineResultStartActivity.class, this, 3);
                break;
            case R.id.walking_no_btn:
                offLineTriagePresenter.startData("walking","2");
                offLineTriagePresenter.moveIntent(OffLineSecondStartActivity.class, this, 0);
                break;
            case R.id.walking_reset_btn:
                offLineTriagePresenter.triageReset(this, "start");
                break;
            default:
                break;
        }
    }
}
