/*
 * Drives the fourth RTS step. Two rows of five score buttons record one score each, and the array
 * index of the tapped button is the score. Each tap passes the index to RtsPresenter.rtsData,
 * disables that whole row, and rereads the running score from the triage VO held by
 * TriageInfoVOManager. Once both rows are disabled, the presenter moves to ResultRtsActivity with
 * resultPoint(). The reset button hands control to rtsPresenter.rtsReset. The progress methods are
 * called by the presenter through RtsContract.View.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.rts.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.contract.RtsContract;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.presenter.RtsPresenter;
import com.beldatec.android.etriage.util.MainActivity;

/**
 * RTS 4단계 : 분당 호흡수와 수축기 혈압
 * 두 항목을 모두 선택하면 최종 점수에 따른 결과 화면으로 이동
 */
public class FourthRtsActivity extends MainActivity implements RtsContract.View, View.OnClickListener {
    /**
     * Created in onCreate before initView, so the listeners registered there always find a
     * presenter.
     */
    RtsContract.Presenter rtsPresenter;
    /**
     * Index i in each array is the score 0 to 4 sent to the presenter, so the order of the ids
     * below fixes the scoring.
     */
    ViewGroup[] breathBtnArray, hpBtnArray;
    Button rtsFourthResetBtn;
    TextView breathGcsScore, breathRtsScore;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rts_fourth_hp);
        // Built before initView, because the click handlers registered there call into it.
        rtsPresenter = new RtsPresenter(this, FourthRtsActivity.this);
        initView();
    }

    @Override
    public void initView() {
        breathBtnArray = new ViewGroup[]{
                (ViewGroup) findViewById(R.id.rts_breath_0score_btn), (ViewGroup) findViewById(R.id.rts_breath_1score_btn),
                (ViewGroup) findViewById(R.id.rts_breath_2score_btn), (ViewGroup) findViewById(R.id.rts_breath_3score_btn),
                (ViewGroup) findViewById(R.id.rts_breath_4score_btn)};
        hpBtnArray = new ViewGroup[]{
                (ViewGroup) findViewById(R.id.rts_hp_0score_btn), (ViewGroup) findViewById(R.id.rts_hp_1score_btn),
                (ViewGroup) findViewById(R.id.rts_hp_2score_btn), (ViewGroup) findViewById(R.id.rts_hp_3score_btn),
                (ViewGroup) findViewById(R.id.rts_hp_4score_btn)};
        rtsFourthResetBtn = (Button) findViewById(R.id.rts_fourth_reset_btn);
        breathGcsScore = (TextView) findViewById(R.id.rts_breath_gcs_score);
        breathRtsScore = (TextView) findViewById(R.id.rts_breath_rts_score);

        // hpBtnArray is indexed with breathBtnArray's bounds, so both rows must keep the same
        // length of five.
        for (int i = 0; i < breathBtnArray.length; i++) {
            breathBtnArray[i].setOnClickListener(this);
            hpBtnArray[i].setOnClickListener(this);
        }
        rtsFourthResetBtn.setOnClickListener(this);

        // Shows values that earlier steps stored in the shared triage VO.
        breathGcsScore.setText(String.valueOf(TriageInfoVOManager.getTriageInfoVO().getRttMiddleTotal()));
        breathRtsScore.setText(String.valueOf(TriageInfoVOManager.getTriageInfoVO().getRttLastScore()));
    }

    @Override
    public void toastShow(String msg) {

    }

    @Override
    public void progressShow(String title, String msg) {
        // Each call builds a new dialog and overwrites the field, so progressDismiss closes only
        // the latest one and must follow a progressShow.
        progressDialog = new ProgressDialog(FourthRtsActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        // Not cancelable, so only progressDismiss can close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Returns early so that the row loop and the result check below never run for a reset.
        if (v.getId() == R.id.rts_fourth_reset_btn) {
            rtsPresenter.rtsReset(FourthRtsActivity.this);
            return;
        }

        // 선택한 항목의 점수를 기록하고, 그 항목은 다시 선택할 수 없게 함
        for (int i = 0; i < breathBtnArray.length; i++) {
            // The matched index becomes the score string. For example, rts_breath_3score_btn sends
            // "3" under the key rsprtnCo.
            if (v == breathBtnArray[i]) {
                rtsPresenter.rtsData("rsprtnCo", String.valueOf(i));
                // Disabling the whole row blocks a second answer for that item, and the completion
                // check below reads this state.
                setEnabled(breathBtnArray, false);
            } else if (v == hpBtnArray[i]) {
                rtsPresenter.rtsData("syniHp", String.valueOf(i));
                setEnabled(hpBtnArray, false);
            }
        }
        // Reread from the shared VO after the presenter call, so the label follows any score just
        // recorded.
        breathRtsScore.setText(String.valueOf(TriageInfoVOManager.getTriageInfoVO().getRttLastScore()));

        // Element 0 stands for its row, because setEnabled always changes all five together. The
        // presenter navigates only when both rows are disabled.
        if (!breathBtnArray[0].isEnabled() && !hpBtnArray[0].isEnabled())
            rtsPresenter.moveIntent(ResultRtsActivity.class, FourthRtsActivity.this, rtsPresenter.resultPoint());
    }

    /**
     * Applies one enabled state to every view in the array. This file only ever passes false.
     */
    void setEnabled(ViewGroup[] btnArray, boolean enabled) {
        for (int i = 0; i < btnArray.length; i++)
            btnArray[i].setEnabled(enabled);
    }
}
