/*
 * Shows one step of the offline RTS sequence, where the language response is chosen. Each of five
 * choices stores a code from "5" down to "1" under the key "maxLang" through the presenter, then
 * opens OffLineThirdRtsActivity. The reset button hands an "rts" reset to the presenter. The
 * running total on screen comes from the triage VO held by OffLineVOManager.
 */
package com.beldatec.android.etriage.offline.view.rts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

/**
 * Description : 말 확인 화면
 */

public class OffLineSecondRtsActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {

    ViewGroup lang5scoreBtn;
    ViewGroup lang4scoreBtn;
    ViewGroup lang3scoreBtn;
    ViewGroup lang2scoreBtn;
    ViewGroup lang1scoreBtn;
    Button rtsSecondResetBtn;
    TextView langGcsScore;

    /**
     * The presenter gets this activity as both arguments, since it implements the contract's View;
     * every store, move and reset on this screen goes through it.
     */
    OffLineTriageContract.Presenter offLineTriagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rts_second);

        offLineTriagePresenter = new OffLineTriagePresenter(this, this);

        // initView binds the views and the listeners and also fills in the score label, so it must
        // run after setContentView.
        initView();

    }

    @Override
    public void initView() {
        lang5scoreBtn = (ViewGroup) findViewById(R.id.rts_lang_5score_btn);
        lang4scoreBtn = (ViewGroup) findViewById(R.id.rts_lang_4score_btn);
        lang3scoreBtn = (ViewGroup) findViewById(R.id.rts_lang_3score_btn);
        lang2scoreBtn = (ViewGroup) findViewById(R.id.rts_lang_2score_btn);
        lang1scoreBtn = (ViewGroup) findViewById(R.id.rts_lang_1score_btn);
        rtsSecondResetBtn = (Button) findViewById(R.id.rts_second_reset_btn);
        langGcsScore = (TextView) findViewById(R.id.rts_lang_gcs_score);

        lang5scoreBtn.setOnClickListener(this);
        lang4scoreBtn.setOnClickListener(this);
        lang3scoreBtn.setOnClickListener(this);
        lang2scoreBtn.setOnClickListener(this);
        lang1scoreBtn.setOnClickListener(this);
        rtsSecondResetBtn.setOnClickListener(this);

        // The total is read only here, when the screen is created; nothing in this class refreshes
        // it later.
        langGcsScore.setText(String.valueOf(OffLineVOManager.getOffLineTriageVO().getRttMiddleTotal()));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reset is delegated to the presenter with the "rts" tag, like the other RTS screens.
            case R.id.rts_second_reset_btn:
                offLineTriagePresenter.triageReset(OffLineSecondRtsActivity.this, "rts");
                break;
            // Each score case records its code first and only then requests the move to the third
            // screen. The cases differ only in the code string, so the button with the 5 id stores
            // "5".
            case R.id.rts_lang_5score_btn:
                offLineTriagePresenter.rtsData("maxLang", "5");
                offLineTriagePresenter.moveIntent(OffLineThirdRtsActivity.class, OffLineSecondRtsActivity.this, 0);
                break;
            case R.id.rts_lang_4score_btn:
                offLineTriagePresenter.rtsData("maxLang", "4");
                offLineTriagePresenter.moveIntent(OffLineThirdRtsActivity.class, OffLineSecondRtsActivity.this, 0);
                break;
            case R.id.rts_lang_3score_btn:
                offLineTriagePresenter.rtsData("maxLang", "3");
                offLineTriagePresenter.moveIntent(OffLineThirdRtsActivity.class, OffLineSecondRtsActivity.this, 0);
                break;
            case R.id.rts_lang_2score_btn:
                offLineTriagePresenter.rtsData("maxLang", "2");
                offLineTriagePresenter.moveIntent(OffLineThirdRtsActivity.class, OffLineSecondRtsActivity.this, 0);
                break;
            case R.id.rts_lang_1score_btn:
                offLineTriagePresenter.rtsData("maxLang", "1");
                offLineTriagePresenter.moveIntent(OffLineThirdRtsActivity.class, OffLineSecondRtsActivity.this, 0);
                break;
        }
    }


}
