/*
 * Summarises the stored START answers and shows the triage colour. onCreate reads the shared
 * OffLineTriageVO from OffLineVOManager, fills one text row per answer in initSet, and colours the
 * screen from the "result" intent extra. When the first classification code is "2", the button
 * saves: it copies the START fields, the result code, a timestamp and the user key from the
 * "offIsLogin" preferences into OffLineVOManager's record. Otherwise it only closes. The button
 * label and background tell the two modes apart.
 */
package com.beldatec.android.etriage.offline.view.start;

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

public class OffLineResultStartActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener{
    TextView walkingTv, breathIsTv,
            breathOrAirwayTv, breathOrAirwayResultTv,
            hrIsTv, bloodIsTv;
    Button startSaveBtn, startResetBtn;
    OffLineTriageContract.Presenter offLineTriagePresenter;
    LinearLayout startResultLayout;
    /**
     * Set once in onCreate before any click can reach onClick, so unboxing it there does not meet
     * null.
     */
    Boolean updateCheck;
    OffLineTriageVO vo;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_result);

        offLineTriagePresenter = new OffLineTriagePresenter(this, this);
        prefs = getSharedPreferences("offIsLogin", MODE_PRIVATE);

        initView();

        // initView must run before this point because the branch below relabels startSaveBtn, and
        // initSet needs vo.
        vo = OffLineVOManager.getOffLineTriageVO();

        // The null check comes first so a record without a first classification code takes the
        // confirm-only path instead of throwing.
        if(vo.getFirstClCode() != null && vo.getFirstClCode().equals("2")) {
            updateCheck = true;
            startSaveBtn.setText("저장");
        } else {
            updateCheck = false;
            startSaveBtn.setText("확인");
        }
        initSet();
    }

    @Override
    public void initView() {
        startResultLayout = (LinearLayout) findViewById(R.id.start_result_layout);
        walkingTv = (TextView) findViewById(R.id.walking_tv);
        breathIsTv = (TextView) findViewById(R.id.breath_is_tv);
        breathOrAirwayTv = (TextView) findViewById(R.id.breath_or_airway_tv);
        breathOrAirwayResultTv = (TextView) findViewById(R.id.breath_or_airway_result_tv);
        hrIsTv = (TextView) findViewById(R.id.hr_tv);
        bloodIsTv = (TextView) findViewById(R.id.blood_tv);
        startResetBtn = (Button) findViewById(R.id.start_reset_btn);
        startSaveBtn = (Button) findViewById(R.id.start_save_btn);

        startResetBtn.setOnClickListener(this);
        startSaveBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.start_reset_btn:
                offLineTriagePresenter.triageReset(this, "start");
                break;
            case R.id.start_save_btn:
                // In update mode the START answers are copied field by field from the working
                // triage VO into the record that OffLineVOManager.getOffLineVO returns. Without
                // update mode nothing is written.
                if(updateCheck) {
                    OffLineVOManager.getOffLineVO().setSttWalkingAt(vo.getSttWalkingAt());
                    OffLineVOManager.getOffLineVO().setSttRsprtnAt(vo.getSttRsprtnAt());
                    OffLineVOManager.getOffLineVO().setSttRsprtnCode(vo.getSttRsprtnCode());
                    OffLineVOManager.getOffLineVO().setSttArductOpnRsprtnCode(vo.getSttArductOpnRsprtnCode());
                    OffLineVOManager.getOffLineVO().setSttRadsPulsCode(vo.getSttRadsPulsCode());
                    OffLineVOManager.getOffLineVO().setSttBloodAt(vo.getSttBloodAt());
                    OffLineVOManager.getOffLineVO().setFirstClCode(vo.getFirstClCode());
                    // Stores the result extra as text, for example 2 becomes "2". A missing extra
                    // falls back to 0 and is stored as "0".
                    OffLineVOManager.getOffLineVO().setFirstClResultCode(String.valueOf(getIntent().getIntExtra("result", 0)));
                    OffLineVOManager.getOffLineVO().setFirstClDt(DateUtil.getDateTimeString());
                    // An empty string is stored as the member key when the preferences hold no
                    // "offUserKey".
                    OffLineVOManager.getOffLineVO().setFirstClMemberKey(prefs.getString("offUserKey", ""));
                }
                // Closes this screen without starting a new one and plays the left and right slide
                // animation.
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                break;
        }
    }

    /**
     * Each row calls equals on the getter's result, so every START field read here must be
     * non-null. Code "1" and code "2" pick the two answer labels, and any other value shows "-".
     */
    void initSet(){
        if(vo.getSttWalkingAt().equals("1")){
            walkingTv.setText("예");
        }else if(vo.getSttWalkingAt().equals("2")){
            walkingTv.setText("아니요");
        }else{
            walkingTv.setText("-");
        }
        if(vo.getSttRsprtnAt().equals("1")){
            breathIsTv.setText("예");
        }else if(vo.getSttRsprtnAt().equals("2")){
            breathIsTv.setText("아니요");
        }else{
            breathIsTv.setText("-");
        }
        // A breathing-rate code other than "0" takes priority. The airway code is shown only when
        // the rate code is "0". When both are "0", the rate label is shown with "-".
        if(!vo.getSttRsprtnCode().equals("0")){
            breathOrAirwayTv.setText("2-1. 호흡 횟수");
            if(vo.getSttRsprtnCode().equals("1")){
                breathOrAirwayResultTv.setText("30회 이상/분");
            }else if(vo.getSttRsprtnCode().equals("2")){
                breathOrAirwayResultTv.setText("30회 미만/분");
            }else{
                breathOrAirwayResultTv.setText("-");
            }
        }else if(!vo.getSttArductOpnRsprtnCode().equals("0")){
            breathOrAirwayTv.setText("2-1. 기도개방 후 호흡이 있는가?");
            // In this row the mapping is the other way round from the other rows: code "1" shows
            // the label the other rows use for "2", and code "2" shows the label they use for "1".
            if(vo.getSttArductOpnRsprtnCode().equals("1")){
                breathOrAirwayResultTv.setText("아니요");
            }else if(vo.getSttArductOpnRsprtnCode().equals("2")){
                breathOrAirwayResultTv.setText("예");
            }else{
                breathOrAirwayResultTv.setText("-");
            }
        }else{
            breathOrAirwayTv.setText("2-1. 호흡 횟수");
            breathOrAirwayResultTv.setText("-");
        }
        if(vo.getSttRadsPulsCode().equals("1")){
            hrIsTv.setText("맥박있음");
        }else if(vo.getSttRadsPulsCode().equals("2")){
            hrIsTv.setText("맥박없음");
        }else{
            hrIsTv.setText("-");
        }
        if(vo.getSttBloodAt().equals("1")){
            bloodIsTv.setText("예");
        }else if(vo.getSttBloodAt().equals("2")){
            bloodIsTv.setText("아니요");
        }else{
            bloodIsTv.setText("-");
        }
        // Codes 1 to 4 select red, amber, green and near-black backgrounds, with matching button
        // drawables. Any other value, including the default 0, leaves the layout's own colours.
        int result = getIntent().getIntExtra("result",0);
        switch (result){
            case 1:
                startResultLayout.setBackgroundColor(Color.rgb(209,50,57));
                startSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_red);
                break;
            case 2:
                startResultLayout.setBackgroundColor(Color.rgb(237,170,0));
                startSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_yellow);
                break;
            case 3:
                startResultLayout.setBackgroundColor(Color.rgb(47, 154, 65));
                startSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_green);
                break;
            case 4:
                startResultLayout.setBackgroundColor(Color.rgb(17, 24, 32));
                startSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_black);
                break;
        }
    }
}
