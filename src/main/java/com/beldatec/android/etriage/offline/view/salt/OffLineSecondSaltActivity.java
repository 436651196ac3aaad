/*
 * Asks whether the patient is breathing and routes the SALT flow from the answer. Yes hands
 * "breath" with "1" to the presenter and opens the next question screen with result 0. No hands
 * "breath" with "2" and goes straight to the result screen with result 4, which that screen
 * colours black. The reset button hands the "salt" tag to the presenter's reset.
 */
package com.beldatec.android.etriage.offline.view.salt;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineSecondSaltActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {
    ViewGroup breathYesBtn, breathNoBtn;
    Button saltSecondResetBtn;
    OffLineTriageContract.Presenter offLineTriagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salt_second);
        offLineTriagePresenter = new OffLineTriagePresenter(this, this);
        initView();

    }

    @Override
    public void initView() {
        breathYesBtn = (ViewGroup) findViewById(R.id.salt_breath_yes_btn);
        breathNoBtn = (ViewGroup) findViewById(R.id.salt_breath_no_btn);
        saltSecondResetBtn = (Button)findViewById(R.id.salt_second_reset_btn);

        breathYesBtn.setOnClickListener(this);
        breathNoBtn.setOnClickListener(this);
        saltSecondResetBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.salt_breath_yes_btn:
                offLineTriagePresenter.saltData("breath", "1");
                offLineTriagePresenter.moveIntent(OffLineThirdSaltActivity.class, this, 0);
                break;
            case R.id.salt_breath_no_btn:
                offLineTriagePresenter.saltData("breath", "2");
                // No breathing skips the remaining questions and fixes the result at 4.
                offLineTriagePresenter.moveIntent(OffLineResultSaltActivity.class, this, 4);
                break;
            case R.id.salt_second_reset_btn:
                offLineTriagePresenter.triageReset(this, "salt");
                break;
        }


    }
}
