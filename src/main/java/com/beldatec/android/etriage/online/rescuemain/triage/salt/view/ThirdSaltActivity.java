/*
 * Runs the third SALT step, in which four yes/no questions (hReaction, hr, dyspnoea, bleeding)
 * must be answered in order. Each question has a pair of toggle buttons that act as one choice,
 * and each answer goes to the presenter as "1" for yes or "2" for no. Answering a question enables
 * the next pair, and answering bleeding hands control to the presenter to move to
 * FourthSaltActivity. The reset button passes the whole reset to the presenter's saltReset.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.salt.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.contract.SaltContract;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.presenter.SaltPresenter;
import com.beldatec.android.etriage.util.MainActivity;

/**
 SALT 3단계 화면
 */

public class ThirdSaltActivity extends MainActivity implements SaltContract.View,View.OnClickListener {

    ToggleButton allYesBtn,allNoBtn,hReactionYesBtn,hReactionNoBtn,hrYesBtn,hrNoBtn,dyspnoeaYesBtn,dyspnoeaNoBtn,bleedingYesBtn,bleedingNoBtn;
    /**
     * Yes/no pairs in question order, so every even index is a "yes" button and every odd index is
     * a "no" button; initView depends on this layout.
     */
    ToggleButton[] saltBtnArray;
    Button saltThirdResetBtn;

    /**
     * Holds only the dialog from the most recent progressShow call, so progressDismiss must come
     * after at least one progressShow.
     */
    ProgressDialog progressDialog;
    String allCheckStr;
    SaltContract.Presenter saltPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salt_third);
        // The presenter is created before initView wires the listeners, so any click that reaches
        // onClick already has a presenter to store the answer in.
        saltPresenter=new SaltPresenter(this,this);
        initView();
    }

    //View 초기화 메소드
    @Override
    public void initView() {
        hReactionYesBtn = (ToggleButton) findViewById(R.id.salt_reaction_yes_btn);
        hReactionNoBtn = (ToggleButton) findViewById(R.id.salt_reaction_no_btn);
        hrYesBtn = (ToggleButton) findViewById(R.id.salt_hr_yes_btn);
        hrNoBtn = (ToggleButton) findViewById(R.id.salt_hr_no_btn);
        dyspnoeaYesBtn = (ToggleButton) findViewById(R.id.salt_dyspnoea_yes_btn);
        dyspnoeaNoBtn = (ToggleButton) findViewById(R.id.salt_dyspnoea_no_btn);
        bleedingYesBtn = (ToggleButton) findViewById(R.id.salt_bleeding_yes_btn);
        bleedingNoBtn = (ToggleButton) findViewById(R.id.salt_bleeding_no_btn);
        saltThirdResetBtn = (Button) findViewById(R.id.salt_third_reset_btn);

        saltThirdResetBtn.setOnClickListener(this);

        // The order here decides what starts enabled: indices 0 and 1 (the hReaction pair) stay
        // usable, and indices 2 to 7 start disabled.
        saltBtnArray=new ToggleButton[]{hReactionYesBtn, hReactionNoBtn, hrYesBtn, hrNoBtn, dyspnoeaYesBtn, dyspnoeaNoBtn, bleedingYesBtn, bleedingNoBtn};
        for (int i = 0; i < saltBtnArray.length; i++) {
            saltBtnArray[i].setOnClickListener(this);
            // For example, i = 2 is hrYesBtn, which stays disabled until a hReaction answer calls
            // btnCheck with the hr pair.
            if (i > 1) {
                saltBtnArray[i].setEnabled(false);
            }
        }
    }

    //Progress Dialog Method
    @Override
    public void progressShow(String title, String message) {
        // A new dialog is built on each call and replaces the reference to any earlier one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    @Override
    public void progressDismiss(){
        progressDialog.dismiss();
    }
    @Override
    public void toastShow(String str) {}

    @Override
    public void onClick(View v) {
        // Each answer case first calls btnCheck with the next question's pair, then forces the
        // tapped toggle on and its partner off. This makes the pair behave like radio buttons and
        // re-checks a toggle that a second tap had just turned off.
        switch (v.getId()){
            case R.id.salt_reaction_yes_btn:
                btnCheck("hReaction","1",hrYesBtn,hrNoBtn);
                hReactionYesBtn.setChecked(true);
                hReactionNoBtn.setChecked(false);
                break;
            case R.id.salt_reaction_no_btn:
                btnCheck("hReaction","2",hrYesBtn,hrNoBtn);
                hReactionYesBtn.setChecked(false);
                hReactionNoBtn.setChecked(true);
                break;

            case R.id.salt_hr_yes_btn:
                btnCheck("hr","1",dyspnoeaYesBtn,dyspnoeaNoBtn);
                hrYesBtn.setChecked(true);
                hrNoBtn.setChecked(false);
                break;
            case R.id.salt_hr_no_btn:
                btnCheck("hr","2",dyspnoeaYesBtn,dyspnoeaNoBtn);
                hrYesBtn.setChecked(false);
                hrNoBtn.setChecked(true);
                break;

            case R.id.salt_dyspnoea_yes_btn:
                btnCheck("dyspnoea","1",bleedingYesBtn,bleedingNoBtn);
                dyspnoeaYesBtn.setChecked(true);
                dyspnoeaNoBtn.setChecked(false);
                break;
            case R.id.salt_dyspnoea_no_btn:
                btnCheck("dyspnoea","2",bleedingYesBtn,bleedingNoBtn);
                dyspnoeaYesBtn.setChecked(false);
                dyspnoeaNoBtn.setChecked(true);
                break;

            // The bleeding pair passes null buttons because no question follows, so btnCheck
            // navigates instead of enabling anything. The checked states below are set only after
            // that navigation call returns.
            case R.id.salt_bleeding_yes_btn:
                btnCheck("bleeding","1",null,null);
                bleedingYesBtn.setChecked(true);
                bleedingNoBtn.setChecked(false);
                break;
            case R.id.salt_bleeding_no_btn:
                btnCheck("bleeding","2",null,null);
                bleedingYesBtn.setChecked(false);
                bleedingNoBtn.setChecked(true);
                break;

            // Clearing the stored answers and the screen state is left entirely to the presenter's
            // saltReset.
            case R.id.salt_third_reset_btn:
                saltPresenter.saltReset(this);
                break;

            default:
                break;

        }
    }

    // 값을 저장하고 다음 단계 버튼을 활성화, 마지막 단계면 다음 화면으로 이동
    void btnCheck(String key,String value,View upperLevelYesBtn,View upperLevelNoBtn){
        // The answer is stored before anything else, so it is saved even when this call then
        // leaves the screen.
        saltPresenter.saltData(key,value);
        // Both buttons must be non-null to enable the next question. If either is null, the screen
        // moves on to FourthSaltActivity with message code 0.
        if (upperLevelYesBtn != null && upperLevelNoBtn != null) {
            upperLevelYesBtn.setEnabled(true);
            upperLevelNoBtn.setEnabled(true);
        } else {
            saltPresenter.moveIntent(FourthSaltActivity.class,this,0);
        }
    }
    //전체 버튼 클릭시 Dialog 메소드 전부 아니면 아니게
    void allCheckDialog(){
        AlertDialog.Builder alert=new AlertDialog.Builder(this, R.style.AlertTheme);
        alert.setTitle("SALT");
        alert.setMessage("모든 항목을 '"+allCheckStr+"'로 선택하시겠습니까?");
        alert.setPositiveButton("예", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (allCheckStr.equals("예")) {
                    for (int i = 0; i < saltBtnArray.length; i++) {
                        if (i % 2 == 0) {
                            saltBtnArray[i].setChecked(true);
                        } else {
                            saltBtnArray[i].setChecked(false);
                        }
                    }
                    saltPresenter.saltData("hReaction","1");
                    saltPresenter.saltData("hr","1");
                    saltPresenter.saltData("dyspnoea","1");
                    saltPresenter.saltData("bleeding","1");
                } else if (allCheckStr.equals("아니요")) {
                    for (int i = 0; i < saltBtnArray.length; i++) {
                        if (i % 2 != 0) {
                            saltBtnArray[i].setChecked(true);
                        } else {
                            saltBtnArray[i].setChecked(false);
                        }
                    }
                    saltPresenter.saltData("hReaction","2");
                    saltPresenter.saltData("hr","2");
                    saltPresenter.saltData("dyspnoea","2");
                    saltPresenter.saltData("bleeding","2");
                }
                saltPresenter.moveIntent(FourthSaltActivity.class, ThirdSaltActivity.this, 0);
            }
        });
        alert.setNegativeButton("아니요", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                allYesBtn.setChecked(false);
                allNoBtn.setChecked(false);
            }
        });
        alert.show();
    }
}
