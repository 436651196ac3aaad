/*
 * Shows the outcome of the offline RTS sequence. It reads the shared triage VO from
 * OffLineVOManager, turns each stored answer code into a label, shows the two totals, and colours
 * the screen by the integer "result" extra of the launching intent. onCreate must bind the views
 * before it picks the save button's label and before initSet fills them. When the triage VO has a
 * seconClMemberKey, the save button copies the RTS answers, the result, a timestamp and the
 * logged-in user key into the offline VO; otherwise it only closes the screen. Data out of range
 * triggers a toast and a reset through the presenter.
 */
package com.beldatec.android.etriage.offline.view.rts;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.model.OffLineTriageVO;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;

/**
 * Description : 결과 화면
 */

public class OffLineResultRtsActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {
    TextView eyeOpenTv;
    TextView maxLangTv;
    TextView maxExerTv;
    TextView rsprtnCoTv;
    TextView syniHpTv;
    TextView rtsGcsScore;
    TextView rtsRtsScore;

    LinearLayout rtsResultLayout;
    Button rtsSaveBtn;
    Button rtsResetBtn;

    /**
     * Captured once in onCreate from OffLineVOManager; initSet reads every code and total from
     * this reference.
     */
    OffLineTriageVO vo;
    OffLineTriageContract.Presenter offLineTriagePresenter;

    /**
     * Opened as the private "offIsLogin" preferences; only "offUserKey" is read from it, and only
     * when saving.
     */
    SharedPreferences prefs;

    /**
     * Boxed flag assigned in onCreate before any click can arrive, so unboxing it in onClick never
     * meets null.
     */
    Boolean updateCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rts_result);

        offLineTriagePresenter = new OffLineTriagePresenter(this, this);
        prefs = getSharedPreferences("offIsLogin", MODE_PRIVATE);

        // Views are bound first because the branch below sets the save button's text and initSet
        // writes into every label.
        initView();

        vo = OffLineVOManager.getOffLineTriageVO();

        // A non-null seconClMemberKey puts the button in saving mode ("저장"); null leaves it as a
        // plain confirm ("확인") that only closes the screen.
        if (vo.getSeconClMemberKey() != null) {
            updateCheck = true;
            rtsSaveBtn.setText("저장");
        } else {
            updateCheck = false;
            rtsSaveBtn.setText("확인");
        }

        initSet();

    }

    @Override
    public void initView() {
        eyeOpenTv = (TextView) findViewById(R.id.rts_eye_open_tv);
        maxLangTv = (TextView) findViewById(R.id.rts_max_lang_tv);
        maxExerTv = (TextView) findViewById(R.id.rts_max_exer_tv);
        rsprtnCoTv = (TextView) findViewById(R.id.rts_breath_count_tv);
        syniHpTv = (TextView) findViewById(R.id.rts_syni_hp_tv);
        rtsGcsScore = (TextView) findViewById(R.id.rts_gcs_score);
        rtsRtsScore = (TextView) findViewById(R.id.rts_rts_score);


        rtsResultLayout = (LinearLayout) findViewById(R.id.rts_result_layout);
        rtsSaveBtn = (Button) findViewById(R.id.rts_save_btn);
        rtsResetBtn = (Button) findViewById(R.id.rts_reset_btn);

        rtsSaveBtn.setOnClickListener(this);
        rtsResetBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rts_reset_btn:
                // Reset is delegated to the presenter with the "rts" tag, the same call the other
                // RTS screens make.
                offLineTriagePresenter.triageReset(OffLineResultRtsActivity.this, "rts");
                break;
            case R.id.rts_save_btn:
                if (updateCheck) {
                    // 이번 RTS 결과를 오프라인 VO에 반영
                    OffLineVOManager.getOffLineVO().setRttPplOpenScoreCode(OffLineVOManager.getOffLineTriageVO().getRttPplOpenScoreCode());
                    OffLineVOManager.getOffLineVO().setRttMxmmLangRespnsCode(OffLineVOManager.getOffLineTriageVO().getRttMxmmLangRespnsCode());
                    OffLineVOManager.getOffLineVO().setRttMxmmSportsRespnsCode(OffLineVOManager.getOffLineTriageVO().getRttMxmmSportsRespnsCode());
                    OffLineVOManager.getOffLineVO().setRttMntbyRsprtnCoCode(OffLineVOManager.getOffLineTriageVO().getRttMntbyRsprtnCoCode());
                    OffLineVOManager.getOffLineVO().setRttSyniBrssrCode(OffLineVOManager.getOffLineTriageVO().getRttSyniBrssrCode());
                    OffLineVOManager.getOffLineVO().setRttGcsScoreCode(OffLineVOManager.getOffLineTriageVO().getRttGcsScoreCode());
                    OffLineVOManager.getOffLineVO().setRttMiddleTotal(OffLineVOManager.getOffLineTriageVO().getRttMiddleTotal());
                    OffLineVOManager.getOffLineVO().setRttLastScore(OffLineVOManager.getOffLineTriageVO().getRttLastScore());
                    // The result extra is stored as text, so an extra of 2 becomes "2", and a
                    // missing extra becomes "0".
                    OffLineVOManager.getOffLineVO().setSeconClResultCode(String.valueOf(getIntent().getIntExtra("result", 0)));
                    // Records when this save happened, using the device clock through DateUtil.
                    OffLineVOManager.getOffLineVO().setSeconClDt(DateUtil.getDateTimeString());
                    // An absent offUserKey stores an empty string rather than null.
                    OffLineVOManager.getOffLineVO().setSeconClMemberKey(prefs.getString("offUserKey", ""));
                }
                // Closing runs in both modes; the slide animation is applied right after finish so
                // it replaces the default transition.
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                break;
        }


    }

    /**
     * equals is called on each code getter, so every code must be non-null when this runs; any
     * code outside the listed values shows "-".
     */
    void initSet() {
        if (vo.getRttPplOpenScoreCode().equals("4")) {
            eyeOpenTv.setText("자발적으로 눈을 뜸");
        } else if (vo.getRttPplOpenScoreCode().equals("3")) {
            eyeOpenTv.setText("지시를 하면 눈을 뜸");
        } else if (vo.getRttPplOpenScoreCode().equals("2")) {
            eyeOpenTv.setText("통증을 가해야 눈을 뜸");
        } else if (vo.getRttPplOpenScoreCode().equals("1")) {
            eyeOpenTv.setText("눈을 뜨지 못함");
        } else {
            eyeOpenTv.setText("-");
        }

        if (vo.getRttMxmmLangRespnsCode().equals("5")) {
            maxLangTv.setText("적절하게 대답함 (지남력 있음)");
        } else if (vo.getRttMxmmLangRespnsCode().equals("4")) {
            maxLangTv.setText("헛갈려하는 대답");
        } else if (vo.getRttMxmmLangRespnsCode().equals("3")) {
            maxLangTv.setText("적절하지 못한 (질문과 상관없는) 대답");
        } else if (vo.getRttMxmmLangRespnsCode().equals("2")) {
            maxLangTv.setText("이해할 수 없는 신음 소리만 냄");
        } else if (vo.getRttMxmmLangRespnsCode().equals("1")) {
            maxLangTv.setText("언어적 반응이 없음");
        } else {
            maxLangTv.setText("-");
        }

        if (vo.getRttMxmmSportsRespnsCode().equals("6")) {
            maxExerTv.setText("지시에 따름");
        } else if (vo.getRttMxmmSportsRespnsCode().equals("5")) {
            maxExerTv.setText("통증을 준 부위로 손을 뻗쳐 잡거나 밀쳐낸다");
        } else if (vo.getRttMxmmSportsRespnsCode().equals("4")) {
            maxExerTv.setText("통증을 준 부위를 빼내려고 한다");
        } else if (vo.getRttMxmmSportsRespnsCode().equals("3")) {
            maxExerTv.setText("통증에 대해서 비정상적인 굴곡으로 반응함");
        } else if (vo.getRttMxmmSportsRespnsCode().equals("2")) {
            maxExerTv.setText("통증에 대해서 비정상적인 신전으로 반응함");
        } else if (vo.getRttMxmmSportsRespnsCode().equals("1")) {
            maxExerTv.setText("운동적 반응 없음");
        } else {
            maxExerTv.setText("-");
        }

        // Breathing codes do not follow the rate: "4" is 10–29, "3" is 30 or more, then "2" to "0"
        // fall with the rate, so code "3" shows "30회 이상" while "4" shows the normal band.
        if (vo.getRttMntbyRsprtnCoCode().equals("4")) {
            rsprtnCoTv.setText("10 ~ 29회");
        } else if (vo.getRttMntbyRsprtnCoCode().equals("3")) {
            rsprtnCoTv.setText("30회 이상");
        } else if (vo.getRttMntbyRsprtnCoCode().equals("2")) {
            rsprtnCoTv.setText("6 ~ 9회");
        } else if (vo.getRttMntbyRsprtnCoCode().equals("1")) {
            rsprtnCoTv.setText("1 ~ 5회");
        } else if (vo.getRttMntbyRsprtnCoCode().equals("0")) {
            rsprtnCoTv.setText("0회");
        } else {
            rsprtnCoTv.setText("-");
        }

        // Pressure codes fall with the pressure: "4" is 90 mmHg or more, "3" is 76–89, "2" is
        // 50–75, "1" is 1–49 and "0" is 0 mmHg.
        if (vo.getRttSyniBrssrCode().equals("4")) {
            syniHpTv.setText("90mmHg 이상");
        } else if (vo.getRttSyniBrssrCode().equals("3")) {
            syniHpTv.setText("76 ~ 89mmHg");
        } else if (vo.getRttSyniBrssrCode().equals("2")) {
            syniHpTv.setText("50 ~ 75mmHg");
        } else if (vo.getRttSyniBrssrCode().equals("1")) {
            syniHpTv.setText("1 ~ 49mmHg");
        } else if (vo.getRttSyniBrssrCode().equals("0")) {
            syniHpTv.setText("0mmHg");
        } else {
            syniHpTv.setText("-");
        }

        // Any one of four conditions counts as invalid: middle total above 15, last score above
        // 12, a result extra that is 0 or absent (getIntExtra falls back to 0), or more than five
        // RTS questions counted. Example: a total of 16 triggers the toast and reset even when
        // everything else is in range.
        if ((vo.getRttMiddleTotal() > 15) || (vo.getRttLastScore() > 12) || (getIntent().getIntExtra("result", 0)==0) || (OffLineVOManager.getOffLineTriageVO().getRtsTotalQuestionCnt()>5)){
            Toast.makeText(OffLineResultRtsActivity.this, "데이터가 유효하지 않습니다. \n다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            offLineTriagePresenter.triageReset(this, "rts");
        }

        // Both totals are shown as plain integers taken straight from the VO.
        rtsGcsScore.setText(String.valueOf(vo.getRttMiddleTotal()));
        rtsRtsScore.setText(String.valueOf(vo.getRttLastScore()));


        // Results 1 to 4 each pick a background colour and a matching button drawable; any other
        // value, including the default 0, keeps the layout's own colours.
        switch (getIntent().getIntExtra("result", 0)) {
            case 1:
                rtsResultLayout.setBackgroundColor(Color.rgb(209, 50, 57));
                rtsSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_red);
                break;
            case 2:
                rtsResultLayout.setBackgroundColor(Color.rgb(237, 170, 0));
                rtsSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_yellow);
                break;
            case 3:
                rtsResultLayout.setBackgroundColor(Color.rgb(47, 154, 65));
                rtsSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_green);
                break;
            case 4:
                rtsResultLayout.setBackgroundColor(Color.rgb(17, 24, 32));
                rtsSaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_black);
                break;

        }


    }


}
