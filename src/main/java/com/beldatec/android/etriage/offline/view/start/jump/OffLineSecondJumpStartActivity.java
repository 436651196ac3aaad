/*
 * Asks whether the patient breathes, then shows one of two follow-up button sets inside a single
 * container. The yes/no toggles act as a pair: each tap records the answer through the presenter's
 * startData and swaps the container's content to the breath-count or the airway layout. The
 * follow-up buttons record a second answer and move on, either straight to
 * OffLineResultJumpStartActivity with 1 or to OffLineThirdJumpStartActivity with 0.
 */
package com.beldatec.android.etriage.offline.view.start.jump;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineSecondJumpStartActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener{


    LinearLayout jumpBreathLayout;          //호흡여부 메뉴들을 출력
    LinearLayout jumpRsprtnCoLayout;        //생리적평가 호흡 유무 케이스중 O '회수'
    LinearLayout jumpAirwayOpenLayout;      //생리적평가 호흡 유무 케이스중 X '기도개방'

    Button jumpBreathResetBtn;              //초기화
    ToggleButton jumpBreathIsYesBtn;        //있음 선택
    ToggleButton jumpBreathIsNoBtn;         //없음 선택
    Button jumpRsprtnCoOverBtn;             //있음 선택 후 호흡 횟수 버튼 (결과 화면으로)
    Button jumpRsprtnCoUnderBtn;            //있음 선택 후 호흡 횟수 버튼 (맥박 평가로)
    Button jumpAirwayOpenYesBtn;            //없음 선택 후 호흡 있음
    Button jumpAirwayOpenNoBtn;             //없음 선택 후 호흡 없음

    OffLineTriageContract.Presenter offLineTriagePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_start_second);
        offLineTriagePresenter = new OffLineTriagePresenter(this, this);

        initView();


    }

    @Override
    public void initView() {
        jumpBreathLayout    = (LinearLayout) findViewById(R.id.jump_breath_layout);
        // Both follow-up layouts are inflated once with no parent and kept in fields, so their
        // buttons can be wired here even while the layouts are off screen.
        jumpRsprtnCoLayout    = (LinearLayout)View.inflate(this, R.layout.item_jump_start_second_breath_count, null);
        jumpAirwayOpenLayout    = (LinearLayout)View.inflate(this, R.layout.item_jump_start_second_breath_airway, null);

        jumpBreathResetBtn       = (Button) findViewById(R.id.jump_breath_reset_btn);
        jumpBreathIsYesBtn      = (ToggleButton) findViewById(R.id.jump_breath_is_yes_btn);
        jumpBreathIsNoBtn       = (ToggleButton) findViewById(R.id.jump_breath_is_no_btn);

        jumpRsprtnCoOverBtn     = (Button) jumpRsprtnCoLayout.findViewById(R.id.jump_breath_count_over_btn);  //inflate한 레이아웃에서 버튼 참조
        jumpRsprtnCoUnderBtn    = (Button) jumpRsprtnCoLayout.findViewById(R.id.jump_breath_count_under_btn);

        jumpAirwayOpenYesBtn    = (Button) jumpAirwayOpenLayout.findViewById(R.id.jump_airway_open_yes_btn);
        jumpAirwayOpenNoBtn     = (Button) jumpAirwayOpenLayout.findViewById(R.id.jump_airway_open_no_btn);


        // All seven controls, including those inside the detached layouts, share one onClick keyed
        // by view id.
        jumpBreathResetBtn.setOnClickListener(this);
        jumpBreathIsYesBtn.setOnClickListener(this);
        jumpBreathIsNoBtn.setOnClickListener(this);

        jumpRsprtnCoOverBtn.setOnClickListener(this);
        jumpRsprtnCoUnderBtn.setOnClickListener(this);

        jumpAirwayOpenYesBtn.setOnClickListener(this);
        jumpAirwayOpenNoBtn.setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump_breath_reset_btn :
                offLineTriagePresenter.triageReset(this,"start");
                break;

            case R.id.jump_breath_is_yes_btn :
                // A ToggleButton flips its own state before onClick runs, so isChecked reports the
                // state after the tap.
                if(jumpBreathIsYesBtn.isChecked()){                     //있음 버튼 누른경우
                    jumpBreathIsNoBtn.setChecked(false);                //없음 버튼 check 해제
                    // Clears the other follow-up set so only one shows; it also detaches a layout
                    // shown earlier, so adding that layout again is allowed.
                    jumpBreathLayout.removeAllViews();                  //1.1 레이아웃 삭제
                    jumpBreathLayout.addView(jumpRsprtnCoLayout);       //2.1 호흡 횟수 버튼 레이아웃 추가
                } else
                    jumpBreathIsYesBtn.setChecked(true);

                // Runs on every tap, including a repeated one, and stores "1" for breathing
                // present.
                offLineTriagePresenter.startData("jumpBreathIs", "1");
                break;

            case R.id.jump_breath_is_no_btn :
                if(jumpBreathIsNoBtn.isChecked()){                      //없음 버튼 누른경우
                    jumpBreathIsYesBtn.setChecked(false);               //있음 버튼 체크해제
                    jumpBreathLayout.removeAllViews();                  //1.2 레이아웃 삭제
                    jumpBreathLayout.addView(jumpAirwayOpenLayout);     //2.2 기도개방 레이아웃 추가
                } else
                    jumpBreathIsNoBtn.setChecked(true);

                // Stores "2" for no breathing, again on every tap.
                offLineTriagePresenter.startData("jumpBreathIs", "2");
                break;

            //** jumpBreathIsYesBtn 선택시 2.1 케이스
            case R.id.jump_breath_count_over_btn :                          //결과 화면으로
                // Breath count outside 15 to 45 per minute stores "1" and goes straight to the
                // result screen; a normal count stores "2" and continues to the pulse check.
                offLineTriagePresenter.startData("jumpBreathNormal", "1");
                offLineTriagePresenter.moveIntent(OffLineResultJumpStartActivity.class, this, 1);
                break;
            case R.id.jump_breath_count_under_btn :                         //맥박 평가로
                offLineTriagePresenter.startData("jumpBreathNormal", "2");
                offLineTriagePresenter.moveIntent(OffLineThirdJumpStartActivity.class, this, 0);
                break;

            //** jumpBreathIsNoBtn 선택시 2.2 케이스
            case R.id.jump_airway_open_yes_btn :
                // Under jumpAirwayOpen the yes button stores "2" and the no button stores "1".
                // Breathing after the airway is opened ends at the result screen with 1, while no
                // breathing continues to OffLineThirdJumpStartActivity.
                offLineTriagePresenter.startData("jumpAirwayOpen", "2");        //호흡있음
                offLineTriagePresenter.moveIntent(OffLineResultJumpStartActivity.class, this, 1);
                break;
            case R.id.jump_airway_open_no_btn :                                 //호흡없음
                offLineTriagePresenter.startData("jumpAirwayOpen", "1");
                offLineTriagePresenter.moveIntent(OffLineThirdJumpStartActivity.class, this, 0);
                break;

        }

    }

}
