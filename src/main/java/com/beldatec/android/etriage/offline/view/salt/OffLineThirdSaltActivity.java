/*
 * Shows one screen of SALT questions as four yes/no pairs of toggle buttons: hReaction, hr,
 * dyspnoea and bleeding. The pairs unlock one after another. Every tap sends the answer to the
 * presenter as "1" for yes or "2" for no through btnCheck, and btnCheck then enables the next
 * pair. After the bleeding pair is answered, it moves on to OffLineFourthSaltActivity. The reset
 * button hands the whole "salt" flow to the presenter's triageReset. The presenter is created
 * before initView, so it exists before any listener can fire.
 */
package com.beldatec.android.etriage.offline.view.salt;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineThirdSaltActivity extends MainActivity implements OffLineTriageContract.View,View.OnClickListener{
    /**
     * Holds the eight answer toggles in question order. Even indices are yes buttons and odd
     * indices are no buttons, and allCheckDialog depends on that layout.
     */
    ToggleButton saltBtnArray[];
    OffLineTriageContract.Presenter offLineTriagePresenter;
    ToggleButton hReactionYesBtn,hReactionNoBtn,hrYesBtn,hrNoBtn,
            dyspnoeaYesBtn,dyspnoeaNoBtn,bleedingYesBtn,
            bleedingNoBtn,allYesBtn,allNoBtn;
    Button saltThirdResetBtn;
    /**
     * Holds the label that allCheckDialog compares to pick the all-yes or all-no branch. Any other
     * value stores nothing and still navigates.
     */
    String allCheckStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salt_third);

        offLineTriagePresenter = new OffLineTriagePresenter(this, this);

        initView();
    }

    @Override
    public void initView(){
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

        // The reset button stays out of this array, so it is never disabled.
        saltBtnArray = new ToggleButton[8];
        saltBtnArray[0] = hReactionYesBtn;
        saltBtnArray[1] = hReactionNoBtn;
        saltBtnArray[2] = hrYesBtn;
        saltBtnArray[3] = hrNoBtn;
        saltBtnArray[4] = dyspnoeaYesBtn;
        saltBtnArray[5] = dyspnoeaNoBtn;
        saltBtnArray[6] = bleedingYesBtn;
        saltBtnArray[7] = bleedingNoBtn;

        for(int i =0 ; i<saltBtnArray.length; i++){
            saltBtnArray[i].setOnClickListener(this);
            // Only the first pair (indices 0 and 1) starts enabled. Each later pair waits until
            // btnCheck enables it after the question before it is answered.
            if(i>1){
                saltBtnArray[i].setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A ToggleButton flips its own checked state before this listener runs. The explicit
        // setChecked calls in each case restore the chosen button, so tapping an already-checked
        // answer leaves it checked, and the other button in the pair is cleared. Re-answering an
        // earlier question only rewrites that key and re-enables a pair that is already enabled.
        switch (v.getId()){
            case R.id.salt_reaction_yes_btn:
                btnCheck("hReaction", "1", hrYesBtn, hrNoBtn);
                hReactionYesBtn.setChecked(true);
                hReactionNoBtn.setChecked(false);
                break;
            case R.id.salt_reaction_no_btn:
                btnCheck("hReaction", "2", hrYesBtn, hrNoBtn);
                hReactionYesBtn.setChecked(false);
                hReactionNoBtn.setChecked(true);
                break;
            case R.id.salt_hr_yes_btn:
                btnCheck("hr", "1", dyspnoeaYesBtn, dyspnoeaNoBtn);
                hrYesBtn.setChecked(true);
                hrNoBtn.setChecked(false);
                break;
            case R.id.salt_hr_no_btn:
                btnCheck("hr", "2", dyspnoeaYesBtn, dyspnoeaNoBtn);
                hrYesBtn.setChecked(false);
                hrNoBtn.setChecked(true);
                break;
            case R.id.salt_dyspnoea_yes_btn:
                btnCheck("dyspnoea", "1", bleedingYesBtn, bleedingNoBtn);
                dyspnoeaYesBtn.setChecked(true);
                dyspnoeaNoBtn.setChecked(false);
                break;
            case R.id.salt_dyspnoea_no_btn:
                btnCheck("dyspnoea", "2", bleedingYesBtn, bleedingNoBtn);
                dyspnoeaYesBtn.setChecked(false);
                dyspnoeaNoBtn.setChecked(true);
                break;
            case R.id.salt_bleeding_yes_btn:
                // Bleeding is the last question. Passing null views makes btnCheck navigate
                // instead of enabling another pair.
                btnCheck("bleeding","1", null, null);
                bleedingYesBtn.setChecked(true);
                bleedingNoBtn.setChecked(false);
                break;
            case R.id.salt_bleeding_no_btn:
                btnCheck("bleeding","2", null, null);
                bleedingYesBtn.setChecked(false);
                bleedingNoBtn.setChecked(true);
                break;
            // Resets through the presenter with the "salt" flow name and does not touch the
            // toggles here.
            case R.id.salt_third_reset_btn:
                offLineTriagePresenter.triageReset(this, "salt");
                break;
            default:
                break;
        }
    }

    /**
     * Records the answer first, so the last answer is stored before any navigation. The next pair
     * is enabled only when both views are non-null. If either is null, it opens
     * OffLineFourthSaltActivity with 0 as the third argument.
     */
    void btnCheck(String type, String num, View backVIew1, View backView2){
        offLineTriagePresenter.saltData(type, num);
        if (backVIew1 != null && backView2 != null) {
            backVIew1.setEnabled(true);
            backView2.setEnabled(true);
        } else {
            offLineTriagePresenter.moveIntent(OffLineFourthSaltActivity.class, this, 0);
        }
    }

    /**
     * Builds a confirmation dialog that answers all four questions at once. Its message embeds
     * allCheckStr.
     */
    void allCheckDialog(){
        AlertDialog.Builder alBuilder = new AlertDialog.Builder(this);
        alBuilder.setTitle("SALT");
        alBuilder.setMessage("모든 항목을 '"+ allCheckStr +"'로 선택하시겠습니까?");
        alBuilder.setPositiveButton("예", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes buttons sit at even indices, so i%2==0 checks them and clears the no
                // buttons. The other branch does the mirror image.
                if(allCheckStr.equals("예")) {
                    for(int i=0; i<saltBtnArray.length;i++){
                        if(i%2==0) {
                            saltBtnArray[i].setChecked(true);
                        }else{
                            saltBtnArray[i].setChecked(false);
                        }
                    }
                    // Stores the same four keys and codes that the individual taps would store, so
                    // the presenter ends in the same state as four single answers.
                    offLineTriagePresenter.saltData("hReaction", "1");
                    offLineTriagePresenter.saltData("hr", "1");
                    offLineTriagePresenter.saltData("dyspnoea","1");
                    offLineTriagePresenter.saltData("bleeding","1");
                }else if(allCheckStr.equals("아니요")){
                    for(int i=0; i<saltBtnArray.length;i++){
                        if(i%2!=0){
                            saltBtnArray[i].setChecked(true);
                        }else{
                            saltBtnArray[i].setChecked(false);
                        }
                    }
                    offLineTriagePresenter.saltData("hReaction","2");
                    offLineTriagePresenter.saltData("hr","2");
                    offLineTriagePresenter.saltData("dyspnoea", "2");
                    offLineTriagePresenter.saltData("bleeding","2");
                }
                // Runs after either branch, including when allCheckStr matches neither label.
                offLineTriagePresenter.moveIntent(OffLineFourthSaltActivity.class, OffLineThirdSaltActivity.this, 0);
            }
        });
        alBuilder.setNegativeButton("아니요", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                allYesBtn.setChecked(false);
                allNoBtn.setChecked(false);
            }
        });
        alBuilder.show();
    }
}
