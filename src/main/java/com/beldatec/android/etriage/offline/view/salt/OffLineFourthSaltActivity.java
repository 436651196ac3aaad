/*
 * Asks the last SALT question and turns the yes or no answer into a final result number for the
 * result screen. The question's wording depends on a flag the presenter returns. With the flag
 * true it asks whether the injury is minor and records the answer under "sWound". With it false it
 * asks whether resuscitation is possible and records the answer under "liveIs". Answer codes are
 * "1" for yes and "2" for no, and the reset button hands the "salt" tag to the presenter.
 */
package com.beldatec.android.etriage.offline.view.salt;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineFourthSaltActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {
    ViewGroup fourthYesBtn, fourthNoBtn;
    TextView fourthTv;
    Button saltFourthResetBtn;
    OffLineTriageContract.Presenter offLineTriagePresenter;
    /**
     * Set once in onCreate before initView reads it. As a boxed Boolean it must not be null, or
     * the if checks throw on unboxing.
     */
    Boolean liveBool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salt_fourth);
        offLineTriagePresenter = new OffLineTriagePresenter(this, this);
        // Fetched before initView so the question text and the click branches rely on the same
        // value.
        liveBool = offLineTriagePresenter.saltFourthTvSet();
        initView();

    }

    @Override
    public void initView() {
        fourthTv = (TextView) findViewById(R.id.salt_fourth_tv);
        fourthYesBtn = (ViewGroup) findViewById(R.id.salt_fourth_yes_btn);
        fourthNoBtn = (ViewGroup)findViewById(R.id.salt_fourth_no_btn);
        saltFourthResetBtn = (Button)findViewById(R.id.salt_fourth_reset_btn);

        fourthYesBtn.setOnClickListener(this);
        fourthNoBtn.setOnClickListener(this);
        saltFourthResetBtn.setOnClickListener(this);

        if(liveBool){
            fourthTv.setText("경미한 부상인가?");
        }
        else {
            fourthTv.setText("소생가능성이 있는가?");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.salt_fourth_yes_btn:
                // Result numbers are: minor yes gives 3, minor no gives 2, resuscitation yes gives
                // 1, and resuscitation no gives 4. The result screen colours 3 green, 2 yellow, 1
                // red and 4 black.
                if(liveBool){
                    offLineTriagePresenter.saltData("sWound", "1");
                    offLineTriagePresenter.moveIntent(OffLineResultSaltActivity.class, this, 3);
                }
                else {
                    offLineTriagePresenter.saltData("liveIs", "1");
                    offLineTriagePresenter.moveIntent(OffLineResultSaltActivity.class, this, 1);
                }
                break;
            case R.id.salt_fourth_no_btn:
                if(liveBool){
                    offLineTriagePresenter.saltData("sWound", "2");
                    offLineTriagePresenter.moveIntent(OffLineResultSaltActivity.class, this, 2);
                }
                else {
                    offLineTriagePresenter.saltData("liveIs", "2");
                    offLineTriagePresenter.moveIntent(OffLineResultSaltActivity.class, this, 4);
                }
                break;
            case R.id.salt_fourth_reset_btn:
                offLineTriagePresenter.triageReset(this, "salt");
                break;
        }
    }
}
