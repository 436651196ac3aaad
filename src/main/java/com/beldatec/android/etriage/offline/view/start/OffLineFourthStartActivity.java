/*
 * Asks the START bleeding question and then always ends on OffLineResultStartActivity. Yes stores
 * bloodIs="1" and passes code 2, which the result screen paints yellow. No stores bloodIs="2" and
 * passes code 1, which it paints red. Reset hands the "start" flow to the presenter.
 */
package com.beldatec.android.etriage.offline.view.start;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineFourthStartActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {
    Button bloodResetBtn;
    Button bloodYesBtn;
    Button bloodNoBtn;
    OffLineTriageContract.Presenter offLineTriagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_fourth);

        offLineTriagePresenter = new OffLineTriagePresenter(this, this);

        initView();
    }

    @Override
    public void initView() {
        bloodResetBtn = (Button) findViewById(R.id.blood_reset_btn);
        bloodYesBtn = (Button) findViewById(R.id.blood_yes_btn);
        bloodNoBtn = (Button) findViewById(R.id.blood_no_btn);

        bloodResetBtn.setOnClickListener(this);
        bloodYesBtn.setOnClickListener(this);
        bloodNoBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no default branch, clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.blood_yes_btn:
                offLineTriagePresenter.startData("bloodIs","1");
                offLineTriagePresenter.moveIntent(OffLineResultStartActivity.class, this, 2);
                break;

            case R.id.blood_no_btn:
                offLineTriagePresenter.startData("bloodIs","2");
                offLineTriagePresenter.moveIntent(OffLineResultStartActivity.class, this, 1);
                break;
            case R.id.blood_reset_btn:
                offLineTriagePresenter.triageReset(this, "start");
                break;
        }
    }
}
