/*
 * Summarises the first triage flow from the shared triage record and colours the screen by the
 * "result" code it was started with. Each answer field shows a yes/no-style text, or "-" when the
 * field holds anything else. Save writes a tag payload through NfcView. Only a RESULT_OK return
 * leads onActivityResult to call startInfoSave with flow code "2" and the same result code, and a
 * successful save reply then closes this screen. Reset discards all answers.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.view;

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
import com.beldatec.android.etriage.online.rescuemain.triage.start.contract.StartContract;
import com.beldatec.android.etriage.online.rescuemain.triage.start.presenter.StartPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class ResultStartActivity extends MainActivity implements StartContract.View, View.OnClickListener {

    StartContract.Presenter startPresenter;

    LinearLayout startResultLayout;
    Button startResetBtn, startSaveBtn;
    TextView walkingTv, breathIsTv, breathOrAirwayTv, breathOrAirwayResultTv, hrIsTv, bloodIsTv;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_result);
        startPresenter = new StartPresenter(this, this);
        initView();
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

        // The question screens store "1" or "2". Any other value, including the "" left by
        // clearing, shows "-".
        if (TriageInfoVOManager.getTriageInfoVO().getSttWalkingAt().equals("1")) {
            walkingTv.setText("예");
        } else if (TriageInfoVOManager.getTriageInfoVO().getSttWalkingAt().equals("2")) {
            walkingTv.setText("아니요");
        } else {
            walkingTv.setText("-");
        }

        if (TriageInfoVOManager.getTriageInfoVO().getSttRsprtnAt().equals("1")) {
            breathIsTv.setText("예");
        } else if (TriageInfoVOManager.getTriageInfoVO().getSttRsprtnAt().equals("2")) {
            breathIsTv.setText("아니요");
        } else {
            breathIsTv.setText("-");
        }

        // One row serves two questions. The rate answer is shown if it is non-empty, else the
        // airway answer, else a dash under the rate label.
        if (!TriageInfoVOManager.getTriageInfoVO().getSttRsprtnCode().equals("")) {
            breathOrAirwayTv.setText("2-1. 호흡 횟수");
            // "1" maps to the text for 30 or more breaths per minute; any other non-empty code
            // maps to fewer than 30.
            if (TriageInfoVOManager.getTriageInfoVO().getSttRsprtnCode().equals("1")) {
                breathOrAirwayResultTv.setText("30회 이상/분");
            } else {
                breathOrAirwayResultTv.setText("30회 미만/분");
            }
        } else if (!TriageInfoVOManager.getTriageInfoVO().getSttArductOpnRsprtnCode().equals("")) {
            breathOrAirwayTv.setText("2-1. 기도개방 후 호흡이 있는가?");
            // Here the mapping is reversed: "1" shows no and any other non-empty code shows yes.
            if (TriageInfoVOManager.getTriageInfoVO().getSttArductOpnRsprtnCode().equals("1")) {
                breathOrAirwayResultTv.setText("아니요");
            } else {
                breathOrAirwayResultTv.setText("예");
            }
        } else {
            breathOrAirwayTv.setText("2-1. 호흡 횟수");
            breathOrAirwayResultTv.setText("-");
        }

        if (TriageInfoVOManager.getTriageInfoVO().getSttRadsPulsCode().equals("1")) {
            hrIsTv.setText("맥박있음");
        } else if (TriageInfoVOManager.getTriageInfoVO().getSttRadsPulsCode().equals("2")) {
            hrIsTv.setText("맥박없음");
        } else {
            hrIsTv.setText("-");
        }

        if (TriageInfoVOManager.getTriageInfoVO().getSttBloodAt().equals("1")) {
            bloodIsTv.setText("예");
        } else if (TriageInfoVOManager.getTriageInfoVO().getSttBloodAt().equals("2")) {
            bloodIsTv.setText("아니요");
        } else {
            bloodIsTv.setText("-");
        }

        // Defaults to 0 when the extra is absent, which keeps the layout's own colours, as do
        // codes outside 1 to 4. Example: a yes on the bloodIs screen sends 2, giving the yellow
        // background and button.
        int triageResultCode = getIntent().getIntExtra("result", 0);

        switch (triageResultCode) {
            case 0:
                break;
            case 1:
                startResultLayout.setBackgroundColor(Color.rgb(209, 50, 57));
                startSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_red);
                break;
            case 2:
                startResultLayout.setBackgroundColor(Color.rgb(237, 170, 0));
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

    @Override
    public void toastShow(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void progressShow(String title, String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_reset_btn:
                startPresenter.startReset(this);
                break;
            case R.id.start_save_btn:
                // The payload embeds the same result code; for result 3 the concatenation gives
                // "T00:1100003;@EOF;@AA;".
                String nfcContent = "T00:110000" + String.valueOf(getIntent().getIntExtra("result", 0)) + ";@EOF;@AA;";
                startPresenter.nfcWrite(nfcContent, this);
                break;
        }
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled write, skips the save and leaves the
     * screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Flow code "2" makes the save reply cast this activity as ResultStartActivity and
            // close it on success.
            startPresenter.startInfoSave("2", String.valueOf(getIntent().getIntExtra("result", 0)));
        }
    }
}
