/*
 * Records whether a pulse is present and routes the pass on from there. A pulse leads to
 * OffLineFourthJumpStartActivity; no pulse leads to the result screen with a code chosen from the
 * earlier spontaneous-breathing answer. That answer is read from OffLineVOManager's triage VO when
 * the view is set up, so earlier screens must have stored it before this one opens.
 */
package com.beldatec.android.etriage.offline.view.start.jump;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineThirdJumpStartActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener{


    Button jumpHrResetBtn;              //초기화

    //HR 데이터 선택에 대한 버튼 레이아웃
    ViewGroup jumpHrYesBtn;        //있음 선택
    ViewGroup jumpHrNoBtn;         //없음 선택

    OffLineTriageContract.Presenter offLineTriagePresenter;

    String jstsSpntnRsprtnAt;           //호흡에 대한 결과 값 pre 작성 결과 판별

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_start_third);
        offLineTriagePresenter = new OffLineTriagePresenter(this, this);

        initView();
    }

    @Override
    public void initView() {
        jumpHrResetBtn       = (Button) findViewById(R.id.jump_hr_reset_btn);
        jumpHrYesBtn      = (ViewGroup) findViewById(R.id.jump_hr_yes_btn);
        jumpHrNoBtn       = (ViewGroup) findViewById(R.id.jump_hr_no_btn);

        jumpHrResetBtn.setOnClickListener(this);
        jumpHrYesBtn.setOnClickListener(this);
        jumpHrNoBtn.setOnClickListener(this);

        // Read once here, so a change made to the VO after this activity starts is not seen by
        // onClick.
        jstsSpntnRsprtnAt = OffLineVOManager.getOffLineTriageVO().getJstsSpntnRsprtnAt();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump_hr_reset_btn :
                offLineTriagePresenter.triageReset(this,"start");
                break;


            // A pulse moves on to the next assessment step with code 0 rather than ending the
            // pass.
            case R.id.jump_hr_yes_btn :
                offLineTriagePresenter.startData("jumpHrIs", "1");
                offLineTriagePresenter.moveIntent(OffLineFourthJumpStartActivity.class, this, 0);
                break;


            case R.id.jump_hr_no_btn :
                offLineTriagePresenter.startData("jumpHrIs", "2");
                // Only the exact "1" (breathing present) gives code 1, marked red. "2" or any
                // other value gives 4, marked black. These are the codes the result screen colours
                // red and black.
                if(jstsSpntnRsprtnAt.equals("1"))                 //자발호흡 먼저 평가 결과가 '자발호흡'
                    offLineTriagePresenter.moveIntent(OffLineResultJumpStartActivity.class, this, 1);      //red
                else
                    offLineTriagePresenter.moveIntent(OffLineResultJumpStartActivity.class, this, 4);      //black

                break;

        }

    }



}
