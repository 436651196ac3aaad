/*
 * Shows the final SALT summary. It reads the stored answers from the TriageInfoVO returned by
 * TriageInfoVOManager, turns their codes into readable rows, and colours the page by the result
 * code passed in the "result" extra. Save builds a text payload from that code and hands it to
 * SaltPresenter.nfcWrite. When an activity result later comes back with RESULT_OK, the same code
 * is passed to saltInfoSave. Unlike the question screens, toastShow here displays the presenter's
 * messages.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.salt.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.contract.SaltContract;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.presenter.SaltPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class ResultSaltActivity extends MainActivity implements SaltContract.View, View.OnClickListener {

    SaltContract.Presenter saltPresenter;

    ProgressDialog progressDialog;

    /**
     * Takes the background colour of the chosen result code in initView.
     */
    LinearLayout saltResultLayout;

    Button saltSaveBtn;
    Button saltResetBtn;

    TextView oneStepTv;
    TextView breathTv;
    TextView hReactionTv;
    TextView hrTv;
    TextView dyspnoeaTv;
    TextView bleedingTv;
    TextView saltWoundLive;
    TextView woundLiveTv;


    /**
     * Holds the combined third-question row; its children are removed when neither third-question
     * answer holds 1 or 2.
     */
    LinearLayout woundLiveLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salt_result);

        saltPresenter = new SaltPresenter(this, this);

        initView();

    }

    @Override
    public void initView() {

        oneStepTv = (TextView) findViewById(R.id.salt_one_step_tv);
        breathTv = (TextView) findViewById(R.id.salt_breath_tv);
        hReactionTv = (TextView) findViewById(R.id.salt_reaction_tv);
        hrTv = (TextView) findViewById(R.id.salt_hr_tv);
        dyspnoeaTv = (TextView) findViewById(R.id.salt_dyspnoea_tv);
        bleedingTv = (TextView) findViewById(R.id.salt_bleeding_tv);
        saltWoundLive = (TextView) findViewById(R.id.salt_wound_live);
        woundLiveTv  = (TextView) findViewById(R.id.salt_wound_live_tv);


        woundLiveLayout = (LinearLayout) findViewById(R.id.salt_wound_live_layout);
        saltResultLayout = (LinearLayout) findViewById(R.id.salt_result_layout);

        saltSaveBtn = (Button) findViewById(R.id.salt_save_btn);
        saltResetBtn = (Button) findViewById(R.id.salt_reset_btn);

        saltSaveBtn.setOnClickListener(this);
        saltResetBtn.setOnClickListener(this);

        // Each answer row uses the same mapping: codes "1" and "2" pick a fixed text and anything
        // else shows "-". equals is called on each getter's return value, so every getter must
        // return a non-null string. In this first row, 1 means no movement and life-threatening, 2
        // means wild or purposeful movement, and 3 means able to walk.
        if (TriageInfoVOManager.getTriageInfoVO().getSasOneStepCode().equals("1"))
            oneStepTv.setText("1순위 - 생명위독, 움직임이 없는 자");
        else if (TriageInfoVOManager.getTriageInfoVO().getSasOneStepCode().equals("2"))
            oneStepTv.setText("2순위 - 요동치거나 목적있는 움직임을 보이는 환자");
        else if (TriageInfoVOManager.getTriageInfoVO().getSasOneStepCode().equals("3"))
            oneStepTv.setText("3순위 - 보행 가능한 환자");
        else
            oneStepTv.setText("-");

        // Breathing: 1 is shown as breathing present and 2 as no breathing.
        if (TriageInfoVOManager.getTriageInfoVO().getSasRsprtnAt().equals("1"))
            breathTv.setText("호흡 있음");
        else if (TriageInfoVOManager.getTriageInfoVO().getSasRsprtnAt().equals("2"))
            breathTv.setText("호흡 없음");
        else
            breathTv.setText("-");

        // This row and the next three show 1 as yes and 2 as no.
        if (TriageInfoVOManager.getTriageInfoVO().getSasCmmndReaprAt().equals("1"))
            hReactionTv.setText("예");
        else if (TriageInfoVOManager.getTriageInfoVO().getSasCmmndReaprAt().equals("2"))
            hReactionTv.setText("아니요");
        else
            hReactionTv.setText("-");

        if (TriageInfoVOManager.getTriageInfoVO().getSasPulsAt().equals("1"))
            hrTv.setText("예");
        else if (TriageInfoVOManager.getTriageInfoVO().getSasPulsAt().equals("2"))
            hrTv.setText("아니요");
        else
            hrTv.setText("-");

        if (TriageInfoVOManager.getTriageInfoVO().getSasRsprtnDffcltyAt().equals("1"))
            dyspnoeaTv.setText("예");
        else if (TriageInfoVOManager.getTriageInfoVO().getSasRsprtnDffcltyAt().equals("2"))
            dyspnoeaTv.setText("아니요");
        else
            dyspnoeaTv.setText("-");

        if (TriageInfoVOManager.getTriageInfoVO().getSasBleedingAdjstAt().equals("1"))
            bleedingTv.setText("예");
        else if (TriageInfoVOManager.getTriageInfoVO().getSasBleedingAdjstAt().equals("2"))
            bleedingTv.setText("아니요");
        else
            bleedingTv.setText("-");

        // Only one third question is asked per patient, so a single row serves both. The
        // slight-injury answer is checked first, then the survival answer. For example, a
        // slight-injury code that is neither 1 nor 2 combined with a survival code of 2 labels the
        // row as the survival question with "No".
        if (TriageInfoVOManager.getTriageInfoVO().getSasSlightInjAt().equals("1")) {

            saltWoundLive.setText("3. 경미한 부상인가?");
            woundLiveTv.setText("예");

        }

        else if (TriageInfoVOManager.getTriageInfoVO().getSasSlightInjAt().equals("2")) {

            saltWoundLive.setText("3. 경미한 부상인가?");
            woundLiveTv.setText("아니요");

        }

        else if (TriageInfoVOManager.getTriageInfoVO().getSasBeingPosblAt().equals("1")) {

            saltWoundLive.setText("3. 소생가능성이 있는가?");
            woundLiveTv.setText("예");

        }
        else if (TriageInfoVOManager.getTriageInfoVO().getSasBeingPosblAt().equals("2")) {

            saltWoundLive.setText("3. 소생가능성이 있는가?");
            woundLiveTv.setText("아니요");

        }
        else
            woundLiveLayout.removeAllViews();

        // A missing extra reads as 0 and falls to default, which leaves the layout's own colours
        // in place. Codes 1, 2, 3 and 4 give red, yellow, green and black, and the save button's
        // drawable is matched to the background.
        switch (getIntent().getIntExtra("result", 0)) {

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

            default:

                break;

        }


    }

    @Override
    public void toastShow(String msg) {

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void progressShow(String title, String b) {

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(b);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    public void progressDismiss() {

        // This needs an earlier progressShow, since the field is null until then.
        progressDialog.dismiss();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.salt_save_btn:

                // The payload is a fixed prefix, then the result code, then a fixed trailer. For
                // result 2 it is "T00:1100002;@EOF;@AA;", and with no extra the code is 0.
                String result = "T00:110000"+String.valueOf(getIntent().getIntExtra("result", 0))+ ";@EOF;@AA;";
                saltPresenter.nfcWrite(result);

                break;

            case R.id.salt_reset_btn:

                saltPresenter.saltReset(this);

                break;

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so any result that comes back with RESULT_OK saves the code.
        // For the yellow case the code is "2".
        if(resultCode == Activity.RESULT_OK){

            saltPresenter.saltInfoSave(String.valueOf(getIntent().getIntExtra("result", 0)));

        }

    }

}
