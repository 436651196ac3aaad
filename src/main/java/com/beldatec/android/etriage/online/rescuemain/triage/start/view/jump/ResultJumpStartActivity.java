/*
 * Shows the summary of a finished Jump START triage. Each recorded answer is read from the shared
 * object returned by TriageInfoVOManager.getTriageInfoVO(), and the screen colour comes from the
 * integer "result" extra of the launching intent. initView fills the answer rows and colours the
 * screen. The save button builds an NFC payload and hands it to the presenter, and
 * onActivityResult then asks the presenter to store the triage once a returning activity reports
 * RESULT_OK. The presenter is created in onCreate before initView, so every click handler can rely
 * on it.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.view.jump;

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

public class ResultJumpStartActivity extends MainActivity implements StartContract.View, View.OnClickListener {
    StartContract.Presenter startPresenter;
    /**
     * Created anew by each progressShow call, so progressDismiss has a dialog to close only after
     * progressShow has run at least once.
     */
    ProgressDialog progressDialog;

    /**
     * Root view whose background colour follows the "result" extra in initView.
     */
    LinearLayout jumpStartResultLayout;
    TextView jumpWalkingTv;
    TextView jumpBreathIsTv;
    TextView jumpBreathOrAirwayTv;
    TextView jumpBreathOrAirwayResultTv;
    TextView jumpHrIsTv;
    TextView jumpNerveOrRescueBreathTv;
    TextView jumpNerveOrRescueBreathResultTv;
    Button jumpStartResetBtn;
    Button jumpStartSaveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_start_result);
        startPresenter = new StartPresenter(this, this);
        initView();
    }

    @Override
    public void initView() {
        jumpStartResultLayout = findViewById(R.id.jump_start_result_layout);
        jumpWalkingTv = findViewById(R.id.jump_walking_tv);
        jumpBreathIsTv = findViewById(R.id.jump_breath_is_tv);
        jumpBreathOrAirwayTv = findViewById(R.id.jump_breath_or_airway_tv);
        jumpBreathOrAirwayResultTv = findViewById(R.id.jump_breath_or_airway_result_tv);
        jumpHrIsTv = findViewById(R.id.jump_hr_tv);
        jumpNerveOrRescueBreathTv = findViewById(R.id.jump_nerve_or_rescue_breath_tv);
        jumpNerveOrRescueBreathResultTv = findViewById(R.id.jump_nerve_or_rescue_breath_result_tv);
        jumpStartResetBtn = findViewById(R.id.jump_start_reset_btn);
        jumpStartSaveBtn = findViewById(R.id.jump_start_save_btn);
        // This activity is the listener for both buttons, and onClick tells them apart by view id.
        jumpStartResetBtn.setOnClickListener(this);
        jumpStartSaveBtn.setOnClickListener(this);

        // Each answer is stored as a string code: "1" and "2" pick the two labelled answers, and
        // any other value shows "-". equals is called on each getter's result, so the stored codes
        // must be non-null strings.
        if (TriageInfoVOManager.getTriageInfoVO().getJstsWalkingAt().equals("1")) {
            jumpWalkingTv.setText("예");
        } else if (TriageInfoVOManager.getTriageInfoVO().getJstsWalkingAt().equals("2")) {
            jumpWalkingTv.setText("아니요");
        } else {
            jumpWalkingTv.setText("-");
        }

        // The spontaneous-breathing answer decides what rows 2-1 and 4 ask. "1" labels them as
        // breath count and AVPU nerve check, "2" labels them as airway and rescue-breath state,
        // and any other value keeps the breath-count labels with "-" answers.
        if (TriageInfoVOManager.getTriageInfoVO().getJstsSpntnRsprtnAt().equals("1")) {
            jumpBreathIsTv.setText("예");
            jumpBreathOrAirwayTv.setText("2-1. 호흡 횟수");
            // Only "1" picks the out-of-range label; any other value, including an unset one,
            // falls through to the in-range label rather than "-".
            if (TriageInfoVOManager.getTriageInfoVO().getJstsRsprtnRtrvlAt().equals("1")) {
                jumpBreathOrAirwayResultTv.setText("15회 미만 또는 45회 초과/분");
            } else {
                jumpBreathOrAirwayResultTv.setText("15회 이상 45회 이하/분");
            }
            jumpNerveOrRescueBreathTv.setText("4. 신경계 평가 [AVPU]");
            if (TriageInfoVOManager.getTriageInfoVO().getJstsNervSmEvlCode().equals("1")) {
                jumpNerveOrRescueBreathResultTv.setText("A, V 또는 적합 P");
            } else if (TriageInfoVOManager.getTriageInfoVO().getJstsNervSmEvlCode().equals("2")) {
                jumpNerveOrRescueBreathResultTv.setText("U 또는 부적합 P");
            } else {
                jumpNerveOrRescueBreathResultTv.setText("-");
            }
        } else if (TriageInfoVOManager.getTriageInfoVO().getJstsSpntnRsprtnAt().equals("2")) {
            jumpBreathIsTv.setText("아니요");
            jumpBreathOrAirwayTv.setText("2-1. 기도유지");
            // Same two-way split: "1" shows the first label, and every other code shows the second
            // one.
            if (TriageInfoVOManager.getTriageInfoVO().getJstsArductMntncAt().equals("1")) {
                jumpBreathOrAirwayResultTv.setText("무호흡");
            } else {
                jumpBreathOrAirwayResultTv.setText("자발호흡");
            }
            jumpNerveOrRescueBreathTv.setText("4. 구조호흡 5회 상태");
            if (TriageInfoVOManager.getTriageInfoVO().getJstsStrctRsprtnCode().equals("1")) {
                jumpNerveOrRescueBreathResultTv.setText("자발호흡");
            } else if (TriageInfoVOManager.getTriageInfoVO().getJstsStrctRsprtnCode().equals("2")) {
                jumpNerveOrRescueBreathResultTv.setText("무호흡");
            } else {
                jumpNerveOrRescueBreathResultTv.setText("-");
            }
        } else {
            jumpBreathIsTv.setText("-");
            jumpBreathOrAirwayTv.setText("2-1. 호흡 횟수");
            jumpBreathOrAirwayResultTv.setText("-");
            jumpNerveOrRescueBreathTv.setText("4. 신경계 평가 [AVPU]");
            jumpNerveOrRescueBreathResultTv.setText("-");
        }

        if (TriageInfoVOManager.getTriageInfoVO().getJstsPulsAt().equals("1")) {
            jumpHrIsTv.setText("맥박있음");
        } else if (TriageInfoVOManager.getTriageInfoVO().getJstsPulsAt().equals("2")) {
            jumpHrIsTv.setText("맥박없음");
        } else {
            jumpHrIsTv.setText("-");
        }

        // A missing extra gives 0, which matches no case and leaves the layout's own colours.
        // Values 1 to 4 pick the red, yellow, green and black background and save-button
        // drawables.
        int result = getIntent().getIntExtra("result", 0);
        switch (result) {
            case 1:
                jumpStartResultLayout.setBackgroundColor(Color.rgb(209, 50, 57));
                jumpStartSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_red);
                break;
            case 2:
                jumpStartResultLayout.setBackgroundColor(Color.rgb(237, 170, 0));
                jumpStartSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_yellow);
                break;
            case 3:
                jumpStartResultLayout.setBackgroundColor(Color.rgb(47, 154, 65));
                jumpStartSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_green);
                break;
            case 4:
                jumpStartResultLayout.setBackgroundColor(Color.rgb(17, 24, 32));
                jumpStartSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_black);
                break;
            default:
                break;
        }
    }

    @Override
    public void toastShow(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void progressShow(String title, String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // Not cancellable, so the back key cannot close it; only progressDismiss does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump_start_reset_btn:
                startPresenter.startReset(this);
                break;
            case R.id.jump_start_save_btn:
                // The payload embeds the same result digit. For example, result 3 gives
                // "T00:1100003;@EOF;@AA;", and without the extra the digit is 0.
                String resultChar = String.valueOf(getIntent().getIntExtra("result", 0));
                String nfcData = "T00:110000" + resultChar + ";@EOF;@AA;";
                startPresenter.nfcWrite(nfcData, this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The save runs only when a returning activity reports RESULT_OK, whatever its request
        // code; any other result code stores nothing. The stored value is the same extra used for
        // the colours and the NFC payload.
        if (resultCode == RESULT_OK) {
            startPresenter.startInfoSave("4", String.valueOf(getIntent().getIntExtra("result", 0))); // 4 : Jump START
        }
    }
}
