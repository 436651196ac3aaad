/*
 * Shows the summary of one jump-start triage pass and, when an existing record is being edited,
 * writes the answers back. onCreate takes the shared triage VO from OffLineVOManager and uses its
 * FirstClCode to decide between update and insert. initSet then turns each stored "1"/"2" code
 * into Korean labels and colours the screen from the "result" intent extra. onClick either hands a
 * reset to the presenter or, on save, copies the triage VO's jump-start fields into
 * OffLineVOManager's other VO and closes with a slide animation.
 */
package com.beldatec.android.etriage.offline.view.start.jump;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.model.OffLineTriageVO;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;

/**
 * Acts as the presenter's contract view and as the click listener for both buttons wired in
 * initView.
 */
public class OffLineResultJumpStartActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener{


    TextView jumpWalkingTv;            //보행여부결과
    TextView jumpBreathIsTv;           //호흡여부결과
    TextView jumpBreathOrAirwayTv;     //회수 또는 기도여부 타이틀
    TextView jumpBreathOrAirwayResultTv;//(회수 또는 기도여부 타이틀)에 따른 결과
    TextView jumpHrIsTv;               //맥박여부결과
    TextView jumpNerveOrRescueBreathTv; //신경계 또는 구조호흡 결과 타이틀
    TextView jumpNerveOrRescueBreathResultTv;    //신경계 또는 구조호흡에 대한 결과
    Button jumpStartResetBtn;          //초기화
    Button jumpStartSaveBtn;           //저장또는 결과처리버튼
    LinearLayout jumpStartResultLayout;          //결과 화면 레이아웃

    OffLineTriageContract.Presenter offLineTriagePresenter;

    OffLineTriageVO vo;             //결과 처리 만들때 필요한 데이터

    /**
     * Boxed Boolean that stays null until onCreate assigns it; onClick unboxes it, so it relies on
     * onCreate having run first.
     */
    Boolean updateCheck;            //최종으로 때 insert 야 update 야 구분 하기위함

    /**
     * Opened in onCreate under the "offIsLogin" name, and read only for offUserKey when an update
     * is saved.
     */
    SharedPreferences prefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_start_result);

        // The presenter receives this activity both as a context and as the contract view; resets
        // are delegated to it.
        offLineTriagePresenter = new OffLineTriagePresenter(this, this);

        prefs= getSharedPreferences("offIsLogin", MODE_PRIVATE);

        initView();
        vo = OffLineVOManager.getOffLineTriageVO();                                                 //결과 처리 만들때 필요한 데이터
        // The null check comes first, so a missing FirstClCode falls into the insert branch
        // instead of throwing; only the exact string "4" counts as an existing record.
        if(vo.getFirstClCode() != null && vo.getFirstClCode().equals("4")) {                        //기존에 초기화 되있는 값을 확인 한다.
            updateCheck = true;                                                                     //기존에 값이 있으니 updagte
            // The label reads save (저장) for an update and confirm (확인) for a new pass; the same
            // button closes the screen in both cases.
            jumpStartSaveBtn.setText("저장");
        } else {
            updateCheck = false;                                                                    //기존에 값이 없으니 insert
            jumpStartSaveBtn.setText("확인");
        }

        // initSet needs vo and the views found by initView, so it must stay after both.
        initSet();


    }

    @Override
    public void initView() {
        jumpStartResultLayout   = (LinearLayout) findViewById(R.id.jump_start_result_layout);
        jumpWalkingTv           = (TextView) findViewById(R.id.jump_walking_tv);
        jumpBreathIsTv          = (TextView) findViewById(R.id.jump_breath_is_tv);
        jumpBreathOrAirwayTv    = (TextView) findViewById(R.id.jump_breath_or_airway_tv);
        jumpBreathOrAirwayResultTv  = (TextView) findViewById(R.id.jump_breath_or_airway_result_tv);
        jumpHrIsTv              = (TextView) findViewById(R.id.jump_hr_tv);
        jumpNerveOrRescueBreathTv  = (TextView) findViewById(R.id.jump_nerve_or_rescue_breath_tv);
        jumpNerveOrRescueBreathResultTv  = (TextView) findViewById(R.id.jump_nerve_or_rescue_breath_result_tv);

        jumpStartResetBtn       = (Button) findViewById(R.id.jump_start_reset_btn);
        jumpStartSaveBtn        = (Button) findViewById(R.id.jump_start_save_btn);

        // Both buttons go to the same onClick, which tells them apart by view id.
        jumpStartResetBtn.setOnClickListener(this);
        jumpStartSaveBtn.setOnClickListener(this);



    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump_start_reset_btn :
                // The reset is left entirely to the presenter with the "start" tag; this screen
                // does not finish itself here.
                offLineTriagePresenter.triageReset(this,"start");
                break;

            case R.id.jump_start_save_btn :


                // Only the update path writes anything. For a new pass (updateCheck false), the
                // button just closes the screen and leaves the data as the earlier screens stored
                // it.
                if(updateCheck){                                                                                                //update시

                    // Copies each jump-start answer from the working triage VO into the VO
                    // returned by getOffLineVO, so the edited answers replace the stored ones.
                    OffLineVOManager.getOffLineVO().setJstsWalkingAt(vo.getJstsWalkingAt());
                    OffLineVOManager.getOffLineVO().setJstsSpntnRsprtnAt(vo.getJstsSpntnRsprtnAt());
                    OffLineVOManager.getOffLineVO().setJstsRsprtnRtrvlAt(vo.getJstsRsprtnRtrvlAt());
                    OffLineVOManager.getOffLineVO().setJstsArductMntncAt(vo.getJstsArductMntncAt());

                    OffLineVOManager.getOffLineVO().setJstsPulsAt(vo.getJstsPulsAt());

                    OffLineVOManager.getOffLineVO().setJstsNervSmEvlCode(vo.getJstsNervSmEvlCode());
                    OffLineVOManager.getOffLineVO().setJstsStrctRsprtnCode(vo.getJstsStrctRsprtnCode());
                    OffLineVOManager.getOffLineVO().setFirstClCode(vo.getFirstClCode());
                    // Uses the same "result" extra that initSet colours by. A missing extra is
                    // stored as the string "0"; an extra of 4 is stored as "4".
                    OffLineVOManager.getOffLineVO().setFirstClResultCode(String.valueOf(getIntent().getIntExtra("result", 0)));
                    // Stamps the moment of saving, not the moment the assessment began.
                    OffLineVOManager.getOffLineVO().setFirstClDt(DateUtil.getDateTimeString());

                    // Falls back to an empty key when no offUserKey is saved in the preferences.
                    OffLineVOManager.getOffLineVO().setFirstClMemberKey(prefs.getString("offUserKey", ""));

                }

                finish();
                // Called right after finish so that the slide-in-left/out-right animation replaces
                // the default closing transition.
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                break;
        }

    }

    /**
     * Fills every result row from the stored codes: "1" and "2" map to yes/no style labels, and
     * any other value shows "-". The breathing answer decides which titles rows 2-1 and 4 carry,
     * so the same two text rows show either breath count and AVPU, or airway and rescue-breath
     * results.
     */
    void initSet() {                                                                                                            //생리적 결과 화면

        if(vo.getJstsWalkingAt().equals("1"))                                                     //보행여부 결과
            jumpWalkingTv.setText("예");
        else if(vo.getJstsWalkingAt().equals("2"))
            jumpWalkingTv.setText("아니요");
        else
            jumpWalkingTv.setText("-");



        //호흡여부, 호흡 횟수 또는 기도유지 결과
        if(vo.getJstsSpntnRsprtnAt().equals("1")) {
            jumpBreathIsTv.setText("예");
            jumpBreathOrAirwayTv.setText("2-1. 호흡 횟수");
            // Any value other than "1", including an empty one, is shown as the 15 to 45 per
            // minute range rather than "-".
            if(vo.getJstsRsprtnRtrvlAt().equals("1")) {
                jumpBreathOrAirwayResultTv.setText("15회 미만 또는 45회 초과/분");
            } else
                jumpBreathOrAirwayResultTv.setText("15회 이상 45회 이하/분");

            jumpNerveOrRescueBreathTv.setText("4. 신경계 평가 [AVPU]");

            if(vo.getJstsNervSmEvlCode().equals("1"))
                jumpNerveOrRescueBreathResultTv.setText("A, V 또는 적합 P");
            else if(vo.getJstsNervSmEvlCode().equals("2"))
                jumpNerveOrRescueBreathResultTv.setText("U 또는 부적합 P");
            else
                jumpNerveOrRescueBreathResultTv.setText("-");

        } else if(vo.getJstsSpntnRsprtnAt().equals("2")) {
            jumpBreathIsTv.setText("아니요");
            jumpBreathOrAirwayTv.setText("2-1. 기도유지");

            // Here too only "1" reads as no breathing; every other value shows spontaneous
            // breathing.
            if(vo.getJstsArductMntncAt().equals("1"))
                jumpBreathOrAirwayResultTv.setText("무호흡");
            else
                jumpBreathOrAirwayResultTv.setText("자발호흡");


            jumpNerveOrRescueBreathTv.setText("4. 구조호흡 5회 상태");

            if(vo.getJstsStrctRsprtnCode().equals("1"))
                jumpNerveOrRescueBreathResultTv.setText("자발호흡");
            else if(vo.getJstsStrctRsprtnCode().equals("2"))
                jumpNerveOrRescueBreathResultTv.setText("무호흡");
            else
                jumpNerveOrRescueBreathResultTv.setText("-");

        } else {
            // With no breathing answer, both dependent rows fall back to the breath-count and AVPU
            // titles with "-" results.
            jumpBreathIsTv.setText("-");
            jumpBreathOrAirwayTv.setText("2-1. 호흡 횟수");
            jumpBreathOrAirwayResultTv.setText("-");

            jumpNerveOrRescueBreathTv.setText("4. 신경계 평가 [AVPU]");
            jumpNerveOrRescueBreathResultTv.setText("-");
        }


        //맥박여부 결과
        if(vo.getJstsPulsAt().equals("1"))
            jumpHrIsTv.setText("맥박있음");
        else if(vo.getJstsPulsAt().equals("2"))
            jumpHrIsTv.setText("맥박없음");
        else
            jumpHrIsTv.setText("-");


        //결과에 따른 결과화면 라벨 설정
        int result = getIntent().getIntExtra("result", 0);

        // Codes 1 to 4 colour the layout and the save button red, yellow, green and black. Any
        // other value, including the default 0, keeps the backgrounds set in the layout file.
        switch (result){
            case 1: //r
                jumpStartResultLayout.setBackgroundColor(Color.rgb(209,50,57));
                jumpStartSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_red);
                break;
            case 2: //y
                jumpStartResultLayout.setBackgroundColor(Color.rgb(237,170,0));
                jumpStartSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_yellow);
                break;
            case 3: //g
                jumpStartResultLayout.setBackgroundColor(Color.rgb(47,154,65));
                jumpStartSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_green);
                break;
            case 4: //b
                jumpStartResultLayout.setBackgroundColor(Color.rgb(17,24,32));
                jumpStartSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_black);
                break;
        }

    }
}
