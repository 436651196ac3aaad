/*
 * Shows the SALT answers held in the manager's triage record as readable text and colours the
 * screen by the number in the "result" extra. When the record's first class code is "3", the
 * button is labelled as save. Pressing it then writes the answers, result number, current time and
 * stored user key back into the manager's offline record before closing; otherwise the button only
 * closes the screen. onCreate runs initView first, then loads the record, sets the button label
 * and calls initSet last, because both the label and initSet need the views found and the record
 * loaded.
 */
package com.beldatec.android.etriage.offline.view.salt;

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

public class OffLineResultSaltActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {
    OffLineTriageContract.Presenter offLineTriagePresenter;
    TextView oneStepTv, breathTv, hReactionTv, hrTv, dyspnoeaTv, bleedingTv, saltWoundLive, woundLiveTv;
    Button saltSaveBtn, saltResetBtn;
    LinearLayout saltResultLayout, woundLiveLayout;
    OffLineTriageVO vo;
    /**
     * Opened on the "offIsLogin" preferences file in onCreate and read only on save, for the
     * "offUserKey" entry.
     */
    SharedPreferences prefs;

    /**
     * True only when the record's first class code equals "3". It decides both the button label
     * and whether saving writes anything.
     */
    Boolean updateCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salt_result);
        offLineTriagePresenter = new OffLineTriagePresenter(this, this);
        prefs = getSharedPreferences("offIsLogin", MODE_PRIVATE);

        initView();
        vo = OffLineVOManager.getOffLineTriageVO();

        // A null code gets the same confirm label as any code other than "3".
        if(vo.getFirstClCode() != null){
            if(vo.getFirstClCode().equals("3")){
                updateCheck = true;
                saltSaveBtn.setText("저장");
            }
            else {
                updateCheck = false;
                saltSaveBtn.setText("확인");
            }
        }
        else {
            updateCheck = false;
            saltSaveBtn.setText("확인");
        }
        initSet();

    }

    @Override
    public void initView() {
        oneStepTv = (TextView)findViewById(R.id.salt_one_step_tv);
        breathTv = (TextView)findViewById(R.id.salt_breath_tv);
        hReactionTv = (TextView)findViewById(R.id.salt_reaction_tv);
        hrTv = (TextView)findViewById(R.id.salt_hr_tv);
        dyspnoeaTv = (TextView)findViewById(R.id.salt_dyspnoea_tv);
        bleedingTv = (TextView)findViewById(R.id.salt_bleeding_tv);
        saltWoundLive = (TextView)findViewById(R.id.salt_wound_live);
        woundLiveTv = (TextView)findViewById(R.id.salt_wound_live_tv);
        woundLiveLayout = (LinearLayout)findViewById(R.id.salt_wound_live_layout);

        saltResultLayout = (LinearLayout)findViewById(R.id.salt_result_layout);
        saltSaveBtn = (Button)findViewById(R.id.salt_save_btn);
        saltResetBtn = (Button)findViewById(R.id.salt_reset_btn);

        saltSaveBtn.setOnClickListener(this);
        saltResetBtn.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.salt_save_btn:
                // Each answer field is copied back into the offline record one by one, so a field
                // added to the triage record must also be added here to be kept.
                if(updateCheck == true){
                    OffLineVOManager.getOffLineVO().setSasOneStepCode(vo.getSasOneStepCode());
                    OffLineVOManager.getOffLineVO().setSasRsprtnAt(vo.getSasRsprtnAt());
                    OffLineVOManager.getOffLineVO().setSasCmmndReaprAt(vo.getSasCmmndReaprAt());
                    OffLineVOManager.getOffLineVO().setSasPulsAt(vo.getSasPulsAt());
                    OffLineVOManager.getOffLineVO().setSasRsprtnDffcltyAt(vo.getSasRsprtnDffcltyAt());
                    OffLineVOManager.getOffLineVO().setSasBleedingAdjstAt(vo.getSasBleedingAdjstAt());
                    OffLineVOManager.getOffLineVO().setSasSlightInjAt(vo.getSasSlightInjAt());
                    OffLineVOManager.getOffLineVO().setSasBeingPosblAt(vo.getSasBeingPosblAt());
                    OffLineVOManager.getOffLineVO().setFirstClCode(vo.getFirstClCode());
                    // A missing extra gives 0, which is stored as the string "0". The first screen
                    // later parses this value with Integer.parseInt to restore the result.
                    OffLineVOManager.getOffLineVO().setFirstClResultCode(String.valueOf(getIntent().getIntExtra("result", 0)));
                    OffLineVOManager.getOffLineVO().setFirstClDt(DateUtil.getDateTimeString());
                    // An empty string is stored when no user key was saved.
                    OffLineVOManager.getOffLineVO().setFirstClMemberKey(prefs.getString("offUserKey", ""));
                }

                // The screen closes whether or not anything was written. The animation call comes
                // after finish so it replaces the default exit transition.
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                break;
            case R.id.salt_reset_btn:
                offLineTriagePresenter.triageReset(this, "salt");

                break;
        }

    }

    /**
     * Each answer code maps "1" to a yes-style label, "2" to a no-style label and anything else to
     * "-". Every getter used here must return a non-null string, because equals is called on it
     * directly.
     */
    void initSet(){
        if(vo.getSasOneStepCode().equals("1")){
            oneStepTv.setText("1순위 - 생명위독, 움직임이 없는 자");
        }
        else if(vo.getSasOneStepCode().equals("2")){
            oneStepTv.setText("2순위 - 요동치거나 목적있는 움직임을 보이는 환자");
        }
        else if(vo.getSasOneStepCode().equals("3")){
            oneStepTv.setText("3순위 - 보행 가능한 환자");
        }
        else {
            oneStepTv.setText("-");
        }

        if(vo.getSasRsprtnAt().equals("1")){
            breathTv.setText("호흡 있음");
        }
        else if(vo.getSasRsprtnAt().equals("2")){
            breathTv.setText("호흡 없음");
        }
        else {
            breathTv.setText("-");
        }

        if(vo.getSasCmmndReaprAt().equals("1")){
            hReactionTv.setText("예");
        }
        else if(vo.getSasCmmndReaprAt().equals("2")){
            hReactionTv.setText("아니요");
        }
        else {
            hReactionTv.setText("-");
        }

        if(vo.getSasPulsAt().equals("1")){
            hrTv.setText("예");
        }
        else if(vo.getSasPulsAt().equals("2")){
            hrTv.setText("아니요");
        }
        else {
            hrTv.setText("-");
        }

        if(vo.getSasRsprtnDffcltyAt().equals("1")){
            dyspnoeaTv.setText("예");
        }
        else if(vo.getSasRsprtnDffcltyAt().equals("2")){
            dyspnoeaTv.setText("아니요");
        }
        else {
            dyspnoeaTv.setText("-");
        }
        if(vo.getSasBleedingAdjstAt().equals("1")){
            bleedingTv.setText("예");
        }
        else if(vo.getSasBleedingAdjstAt().equals("2")){
            bleedingTv.setText("아니요");
        }
        else {
            bleedingTv.setText("-");
        }

        // Only one third-question row is shown. A minor injury answer of "1" or "2" wins over the
        // resuscitation answer, and if neither holds a known code, all of the row's children are
        // removed.
        if(vo.getSasSlightInjAt().equals("1")){
            saltWoundLive.setText("3. 경미한 부상인가?");
            woundLiveTv.setText("예");
        }
        else if(vo.getSasSlightInjAt().equals("2")){
            saltWoundLive.setText("3. 경미한 부상인가?");
            woundLiveTv.setText("아니요");
        }
        else if(vo.getSasBeingPosblAt().equals("1")){
            saltWoundLive.setText("3. 소생가능성이 있는가?");
            woundLiveTv.setText("예");
        }
        else if(vo.getSasBeingPosblAt().equals("2")){
            saltWoundLive.setText("3. 소생가능성이 있는가?");
            woundLiveTv.setText("아니요");
        }
        else {
            woundLiveLayout.removeAllViews();
        }

        // Example: answering no on breathing passes 4, which gives a near-black background and the
        // black button. A result outside 1 to 4, including the default 0, leaves the layout's own
        // colours.
        switch (getIntent().getIntExtra("result", 0)){
            case 1:
                saltResultLayout.setBackgroundColor(Color.rgb(209, 50, 57));
                saltSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_red);
                break;
            case 2:
                saltResultLayout.setBackgroundColor(Color.rgb(237, 170, 0));
                saltSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_yellow);
                break;
            case 3:
                saltResultLayout.setBackgroundColor(Color.rgb(47, 154, 65));
                saltSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_green);
                break;
            case 4:
                saltResultLayout.setBackgroundColor(Color.rgb(17, 24, 32));
                saltSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_black);
                break;
        }

    }
}
