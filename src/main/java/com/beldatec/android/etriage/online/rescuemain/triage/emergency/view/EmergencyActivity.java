/*
 * Runs a triage screen where the rescuer picks one of four transport categories, either directly
 * or by ticking injury findings that belong to a category. The chosen category becomes a colour
 * code in `result` that recolours the result panel and save button. The presenter is created
 * first, then `initView` binds every toggle before `initThread` starts. `initSet` loads stored
 * "2"/"1" flags from the shared `TriageInfoVO` into the toggles. Saving rebuilds `vo` from the
 * toggles and passes a string containing `result` to the presenter's `nfcWrite`; a later
 * `RESULT_OK` activity result hands `result` and `vo` to `emergencyInfoSave`.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.emergency.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.emergency.contract.EmergencyContract;
import com.beldatec.android.etriage.online.rescuemain.triage.emergency.presenter.EmergencyPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class EmergencyActivity extends MainActivity implements EmergencyContract.View, View.OnClickListener{

    /* 응급 상태 */
    ToggleButton deathType, immediateType, urgentType, nonUrgentType;
    /**
     * Detail toggles, one per finding; `initView` groups each category's set into an array, and a
     * checked toggle is stored as "2", an unchecked one as "1".
     */
    ToggleButton deathIs, deathSurvive;
    ToggleButton immediateAirway, immediateBreath, immediateHeart, immediateBleeding;
    ToggleButton immediateAbdomen, immediateHead, immediateShock, immediateBurn, immediateInternal;
    ToggleButton urgentSpine, urgentFracture, urgentBurn, urgentHead;
    ToggleButton nonUrgentFracture, nonUrgentInjury, nonUrgentDamage, nonUrgentBurn, nonUrgentMental;

    /* 후송 구분 */
    ToggleButton[] deathBtnArray, immediateBtnArray, urgentBtnArray, nonUrgentBtnArray;

    /**
     * Panel whose background `saveBtnColor` paints in the colour of the current category.
     */
    LinearLayout emergencyResultLayout;

    Button emergencySaveBtn, emergencyResetBtn;

    EmergencyContract.Presenter emergencyPresenter;
    /**
     * Replaced on every `progressShow`, so `progressDismiss` closes only the latest dialog, and
     * `progressShow` must run before it or the field is still null.
     */
    ProgressDialog progressDialog;

    /**
     * Built fresh by `updateData` on each save click and passed unchanged to the presenter when an
     * activity result comes back OK.
     */
    TriageInfoVO vo;

    /**
     * Colour code last passed to `saveBtnColor`: 0 none, 1 immediate (red), 2 urgent (yellow), 3
     * non-urgent (green), 4 death (black); it is embedded in the save string and sent on save.
     */
    int result;

    /* 레이아웃 초기화 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);

        // The activity is passed for both constructor arguments.
        emergencyPresenter = new EmergencyPresenter(this, this);

        // Views are bound before the presenter thread starts, so the toggle fields are not null
        // when anything later reads them.
        initView();
        emergencyPresenter.initThread();
    }

    /* 화면 초기화 */
    @Override
    public void initView() {
        deathType = findViewById(R.id.death_type);
        immediateType = findViewById(R.id.immediate_type);
        urgentType = findViewById(R.id.urgent_type);
        nonUrgentType = findViewById(R.id.non_urgent_type);

        deathIs = findViewById(R.id.death_is);
        deathSurvive = findViewById(R.id.death_survive);

        immediateAirway = findViewById(R.id.immediate_airway);
        immediateBreath = findViewById(R.id.immediate_breath);
        immediateHeart = findViewById(R.id.immediate_heart);
        immediateBleeding = findViewById(R.id.immediate_bleeding);
        immediateAbdomen = findViewById(R.id.immediate_abdomen);
        immediateHead = findViewById(R.id.immediate_head);
        immediateShock = findViewById(R.id.immediate_shock);
        immediateBurn = findViewById(R.id.immediate_burn);
        immediateInternal  = findViewById(R.id.immediate_internal);

        urgentSpine = findViewById(R.id.urgent_spine);
        urgentFracture = findViewById(R.id.urgent_fracture);
        urgentBurn  = findViewById(R.id.urgent_burn);
        urgentHead = findViewById(R.id.urgent_head);

        nonUrgentFracture = findViewById(R.id.non_urgent_fracture);
        nonUrgentInjury = findViewById(R.id.non_urgent_injury);
        nonUrgentDamage = findViewById(R.id.non_urgent_damage);
        nonUrgentBurn = findViewById(R.id.non_urgent_burn);
        nonUrgentMental  = findViewById(R.id.non_urgent_mental);

        // Arrays let the loops below attach listeners to a category's details and clear them
        // together; `itemClick` only asks whether any member is checked, so order inside an array
        // does not matter.
        deathBtnArray = new ToggleButton[] {
                deathIs, deathSurvive
        };

        immediateBtnArray = new ToggleButton[] {
                immediateAirway, immediateBreath, immediateHeart, immediateBleeding,
                immediateAbdomen, immediateHead, immediateShock, immediateBurn, immediateInternal
        };

        urgentBtnArray = new ToggleButton[] {
                urgentSpine, urgentFracture, urgentBurn, urgentHead
        };

        nonUrgentBtnArray = new ToggleButton[] {
                nonUrgentFracture, nonUrgentInjury, nonUrgentDamage, nonUrgentBurn, nonUrgentMental
        };

        emergencyResultLayout = findViewById(R.id.emergency_result_layout);

        emergencySaveBtn = findViewById(R.id.emergency_save_btn);
        emergencyResetBtn = findViewById(R.id.emergency_reset_btn);
        emergencySaveBtn.setOnClickListener(this);
        emergencyResetBtn.setOnClickListener(this);
        // Save stays disabled until a category is chosen; `typeCheck` enables it and `resetData`
        // or `itemClick` disable it again.
        emergencySaveBtn.setEnabled(false);

        // Category toggles go through `onClick`, while detail toggles below use `itemClick`, which
        // derives the category from the findings.
        deathType.setOnClickListener(this);
        immediateType.setOnClickListener(this);
        urgentType.setOnClickListener(this);
        nonUrgentType.setOnClickListener(this);

        for(int i = 0; i < deathBtnArray.length; i ++) {
            deathBtnArray[i].setOnClickListener(itemClick);
        }

        for(int k = 0; k < immediateBtnArray.length; k ++) {
            immediateBtnArray[k].setOnClickListener(itemClick);
        }

        for(int i = 0; i < urgentBtnArray.length; i ++) {
            urgentBtnArray[i].setOnClickListener(itemClick);
        }

        for(int r = 0; r < nonUrgentBtnArray.length; r ++) {
            nonUrgentBtnArray[r].setOnClickListener(itemClick);
        }
    }

    /* 토스트 출력 */
    @Override
    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /* 저장된 환자 응급정보 조회 */
    @Override
    public void initSet() {
        // Restores only when all four category flags are non-null; otherwise the screen keeps its
        // blank initial state.
        if(TriageInfoVOManager.getTriageInfoVO().getDeathAt() != null
                && TriageInfoVOManager.getTriageInfoVO().getEmrgncyAt() != null
                && TriageInfoVOManager.getTriageInfoVO().getEmgncyAt() != null
                && TriageInfoVOManager.getTriageInfoVO().getNonEmgncyAt() != null) {
            // The else-if chain checks death, immediate, urgent, non-urgent in that order, so if
            // several stored flags are "2" the highest one wins; `typeCheck` also sets the colour
            // and enables save.
            if(TriageInfoVOManager.getTriageInfoVO().getDeathAt().equals("2")) {
                typeCheck(deathType);
            } else if(TriageInfoVOManager.getTriageInfoVO().getEmrgncyAt().equals("2")) {
                typeCheck(immediateType);
            } else if(TriageInfoVOManager.getTriageInfoVO().getEmgncyAt().equals("2")) {
                typeCheck(urgentType);
            } else if(TriageInfoVOManager.getTriageInfoVO().getNonEmgncyAt().equals("2")) {
                typeCheck(nonUrgentType);
            }

            // Each detail toggle is checked only when its stored flag equals "2"; any other value,
            // such as "1", leaves it unchecked.
            deathIs.setChecked(TriageInfoVOManager.getTriageInfoVO().getDeathFactorCode().equals("2") ? true : false);
            deathSurvive.setChecked(TriageInfoVOManager.getTriageInfoVO().getBeingIncpctyCode().equals("2") ? true : false);
            immediateAirway.setChecked(TriageInfoVOManager.getTriageInfoVO().getEmgncyArductAt().equals("2") ? true : false);
            immediateBreath.setChecked(TriageInfoVOManager.getTriageInfoVO().getEmgncyRsprtnAt().equals("2") ? true : false);
            immediateHeart.setChecked(TriageInfoVOManager.getTriageInfoVO().getEmgncyHeartAbnrmlAt().equals("2") ? true : false);
            immediateBleeding.setChecked(TriageInfoVOManager.getTriageInfoVO().getEmgncyBleedingAdjstImprtyAt().equals("2") ? true : false);
            immediateAbdomen.setChecked(TriageInfoVOManager.getTriageInfoVO().getEmgncyOpenBrstAbdmDamgAt().equals("2") ? true : false);
            immediateHead.setChecked(TriageInfoVOManager.getTriageInfoVO().getEmgncySeriusHeadDamgAt().equals("2") ? true : false);
            immediateShock.setChecked(TriageInfoVOManager.getTriageInfoVO().getEmgncyShockAt().equals("2") ? true : false);
            immediateBurn.setChecked(TriageInfoVOManager.getTriageInfoVO().getEmgncyArductBurnAt().equals("2") ? true : false);
            immediateInternal.setChecked(TriageInfoVOManager.getTriageInfoVO().getEmgncyIseOvchrgAbnrmlAt().equals("2") ? true : false);
            urgentSpine.setChecked(TriageInfoVOManager.getTriageInfoVO().getEmgncySpineDamgAt().equals("2") ? true : false);
            urgentFracture.setChecked(TriageInfoVOManager.getTriageInfoVO().getEmgncyMlttdMainFracAt().equals("2") ? true : false);
            urgentBurn.setChecked(TriageInfoVOManager.getTriageInfoVO().getEmgncySrsillBurnAt().equals("2") ? true : false);
            urgentHead.setChecked(TriageInfoVOManager.getTriageInfoVO().getEmgncySimplHeadDamgAt().equals("2") ? true : false);
            nonUrgentFracture.setChecked(TriageInfoVOManager.getTriageInfoVO().getNonEmgncySimplFracAt().equals("2") ? true : false);
            nonUrgentInjury.setChecked(TriageInfoVOManager.getTriageInfoVO().getNonEmgncyCrdtAt().equals("2") ? true : false);
            nonUrgentDamage.setChecked(TriageInfoVOManager.getTriageInfoVO().getNonEmgncyDamgAt().equals("2") ? true : false);
            nonUrgentBurn.setChecked(TriageInfoVOManager.getTriageInfoVO().getNonEmgncyBurnAt().equals("2") ? true : false);
            nonUrgentMental.setChecked(TriageInfoVOManager.getTriageInfoVO().getNonEmgncyMentalQuesAt().equals("2") ? true : false);
        }
    }

    /* 응급정보 등록 전 데이터 세팅 */
    @Override
    public void updateData() {
        // A new VO rather than the shared one from `TriageInfoVOManager`; each flag is "2" if its
        // toggle is checked, else "1". Example: urgent with spine ticked gives EmgncyAt "2" and
        // EmgncySpineDamgAt "2", all others "1".
        vo = new TriageInfoVO();

        vo.setDeathAt(deathType.isChecked() ? "2" : "1");
        vo.setDeathFactorCode(deathIs.isChecked() ? "2" : "1");
        vo.setBeingIncpctyCode(deathSurvive.isChecked() ? "2" : "1");
        vo.setEmrgncyAt(immediateType.isChecked() ? "2" : "1");
        vo.setEmgncyOpenBrstAbdmDamgAt(immediateAbdomen.isChecked() ? "2" : "1");
        vo.setEmgncyArductAt(immediateAirway.isChecked() ? "2" : "1");
        vo.setEmgncyBleedingAdjstImprtyAt(immediateBleeding.isChecked() ? "2" : "1");
        vo.setEmgncyRsprtnAt(immediateBreath.isChecked() ? "2" : "1");
        vo.setEmgncyArductBurnAt(immediateBurn.isChecked() ? "2" : "1");
        vo.setEmgncySeriusHeadDamgAt(immediateHead.isChecked() ? "2" : "1");
        vo.setEmgncyHeartAbnrmlAt(immediateHeart.isChecked() ? "2" : "1");
        vo.setEmgncyIseOvchrgAbnrmlAt(immediateInternal.isChecked() ? "2" : "1");
        vo.setEmgncyShockAt(immediateShock.isChecked() ? "2" : "1");
        vo.setEmgncyAt(urgentType.isChecked() ? "2" : "1");
        vo.setEmgncySrsillBurnAt(urgentBurn.isChecked() ? "2" : "1");
        vo.setEmgncyMlttdMainFracAt(urgentFracture.isChecked() ? "2" : "1");
        vo.setEmgncySimplHeadDamgAt(urgentHead.isChecked() ? "2" : "1");
        vo.setEmgncySpineDamgAt(urgentSpine.isChecked() ? "2" : "1");
        vo.setNonEmgncyAt(nonUrgentType.isChecked() ? "2" : "1");
        vo.setNonEmgncyBurnAt(nonUrgentBurn.isChecked() ? "2" : "1");
        vo.setNonEmgncyDamgAt(nonUrgentDamage.isChecked() ? "2" : "1");
        vo.setNonEmgncySimplFracAt(nonUrgentFracture.isChecked() ? "2" : "1");
        vo.setNonEmgncyCrdtAt(nonUrgentInjury.isChecked() ? "2" : "1");
        vo.setNonEmgncyMentalQuesAt(nonUrgentMental.isChecked() ? "2" : "1");
    }

    /* 초기화 데이터 */
    @Override
    public void resetData() {
        // Unchecks every category and detail toggle, then `saveBtnColor(0)` sets `result` to 0
        // with the white panel and grey button.
        deathType.setChecked(false);
        immediateType.setChecked(false);
        urgentType.setChecked(false);
        nonUrgentType.setChecked(false);

        for(int i = 0; i < deathBtnArray.length; i ++) {
            deathBtnArray[i].setChecked(false);
        }

        for(int k = 0; k < immediateBtnArray.length; k ++) {
            immediateBtnArray[k].setChecked(false);
        }

        for(int i = 0; i < urgentBtnArray.length; i ++) {
            urgentBtnArray[i].setChecked(false);
        }

        for(int r = 0; r < nonUrgentBtnArray.length; r ++) {
            nonUrgentBtnArray[r].setChecked(false);
        }

        saveBtnColor(0);
        emergencySaveBtn.setEnabled(false);
    }

    /* 프로그래스바 TITLE 및 MESSAGE */
    @Override
    public void progressShow(String title, String msg) {
        // A new dialog on each call; it is not cancelable, so it stays up until `progressDismiss`
        // is called.
        progressDialog = new ProgressDialog(this);

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /* 프로그래스바 종료 */
    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    /* 각 버튼에 따른 액션 처리 */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Choosing death keeps any detail toggles already checked in other categories.
            case R.id.death_type: {
                typeCheck(deathType);
                break;
            }

            // Picking a category clears the findings of every category ranked above it (death
            // above immediate above urgent above non-urgent) but keeps those below it.
            case R.id.immediate_type: {
                typeCheck(immediateType);
                for(int i = 0; i < deathBtnArray.length; i ++) {
                    deathBtnArray[i].setChecked(false);
                }
                break;
            }

            case R.id.urgent_type: {
                typeCheck(urgentType);
                for(int i = 0; i < deathBtnArray.length; i ++) {
                    deathBtnArray[i].setChecked(false);
                }

                for(int k = 0; k < immediateBtnArray.length; k ++) {
                    immediateBtnArray[k].setChecked(false);
                }
                break;
            }

            case R.id.non_urgent_type: {
                typeCheck(nonUrgentType);
                for(int i = 0; i < deathBtnArray.length; i ++) {
                    deathBtnArray[i].setChecked(false);
                }

                for(int k = 0; k < immediateBtnArray.length; k ++) {
                    immediateBtnArray[k].setChecked(false);
                }

                for(int i = 0; i < urgentBtnArray.length; i ++) {
                    urgentBtnArray[i].setChecked(false);
                }
                break;
            }

            case R.id.emergency_save_btn: {
                // `updateData` runs first so `vo` matches the toggles at the moment of saving;
                // `vo` is what `onActivityResult` later sends.
                updateData();

                // With urgent selected (`result` 2) this builds "T00:1100002;@EOF;@AA;".
                String data = "T00:110000" + result + ";@EOF;@AA;";
                emergencyPresenter.nfcWrite(data);
                break;
            }

            case R.id.emergency_reset_btn: {
                resetData();
                break;
            }
        }
    }

    /* 후송 구분, 상태 체크 */
    @Override
    public void typeCheck(View v) {
        // Stays 0 if `v` is not one of the four category toggles, which gives the grey default
        // colour.
        int color = 0;

        switch (v.getId()) {
            case R.id.death_type: {
                color = 4;
                break;
            }

            case R.id.immediate_type: {
                color = 1;
                break;
            }

            case R.id.urgent_type: {
                color = 2;
                break;
            }

            case R.id.non_urgent_type: {
                color = 3;
                break;
            }
        }

        // Clearing all four and then checking `v` makes the categories behave as a single choice;
        // it also re-checks a category the user tapped while it was already on, since a
        // ToggleButton flips itself before the listener runs.
        deathType.setChecked(false);
        immediateType.setChecked(false);
        urgentType.setChecked(false);
        nonUrgentType.setChecked(false);

        ((ToggleButton)v).setChecked(true);
        emergencySaveBtn.setEnabled(true);
        saveBtnColor(color);
    }

    /* BACKGROUND COLOR */
    @Override
    public void saveBtnColor(int result) {
        // Stored before the switch, so `result` always equals the last code shown; the default
        // branch covers 0 and any other value.
        this.result = result;

        switch(result) {
            case 1: {
                emergencyResultLayout.setBackgroundColor(Color.rgb(209,50,57)); //RED
                emergencySaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_red);
                break;
            }

            case 2: {
                emergencyResultLayout.setBackgroundColor(Color.rgb(237,170,0)); //YELLOW
                emergencySaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_yellow);
                break;
            }

            case 3: {
                emergencyResultLayout.setBackgroundColor(Color.rgb(47,154,65)); //GREEN
                emergencySaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_green);
                break;
            }

            case 4: {
                emergencyResultLayout.setBackgroundColor(Color.rgb(17,24,32)); //BLACK
                emergencySaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_black);
                break;
            }

            default: {
                emergencyResultLayout.setBackgroundColor(Color.rgb(237,235,234)); //WHITE
                emergencySaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_gray);
                break;
            }
        }

    }

    /* 이송 버튼 체크 */
    View.OnClickListener itemClick = new View.OnClickListener() {
        // Recomputes the category from the findings in priority order death, immediate, urgent,
        // non-urgent. Each block runs only if no higher category ended up checked. A checked
        // finding calls `typeCheck` for its category (once per checked finding, with the same
        // outcome each time). If every finding in a block is unchecked, the counter reaches the
        // array length and that category toggle is cleared. Example: heart and spine ticked gives
        // immediate (1); unticking heart clears immediate, and the urgent block then finds spine
        // and sets 2.
        @Override
        public void onClick(View v) {
            int deathCount = 0;
            for(int i = 0; i < deathBtnArray.length; i ++) {
                if(deathBtnArray[i].isChecked()) {
                    // If no death finding is checked, this block unchecks `deathType` even when
                    // death was chosen with the category button, so tapping any finding afterwards
                    // drops that choice.
                    typeCheck(deathType);
                } else {
                    deathCount += 1;
                    if(deathCount == deathBtnArray.length) {
                        if(deathType.isChecked()) {
                            deathType.setChecked(false);
                        }
                    }
                }
            }

            int immediateCount = 0;
            if(!deathType.isChecked()) {
                for(int i = 0; i < immediateBtnArray.length; i ++) {
                    if(immediateBtnArray[i].isChecked()) {
                        typeCheck(immediateType);
                    } else {
                        immediateCount += 1;
                        if(immediateCount == immediateBtnArray.length) {
                            if(immediateType.isChecked()) {
                                immediateType.setChecked(false);
                            }
                        }
                    }
                }
            }

            int urgentCount = 0;
            if(!deathType.isChecked() && !immediateType.isChecked()) {
                for(int i = 0; i < urgentBtnArray.length; i ++) {
                    if(urgentBtnArray[i].isChecked()) {
                        typeCheck(urgentType);
                    } else {
                        urgentCount += 1;
                        if(urgentCount == urgentBtnArray.length) {
                            if(urgentType.isChecked()) {
                                urgentType.setChecked(false);
                            }
                        }
                    }
                }
            }

            int nonUrgentCount = 0;
            if(!deathType.isChecked() && !immediateType.isChecked() && !urgentType.isChecked()) {
                for(int i = 0; i < nonUrgentBtnArray.length; i ++) {
                    if(nonUrgentBtnArray[i].isChecked()) {
                        typeCheck(nonUrgentType);
                    } else {
                        nonUrgentCount += 1;
                        if(nonUrgentCount == nonUrgentBtnArray.length) {
                            if(nonUrgentType.isChecked()) {
                                nonUrgentType.setChecked(false);
                            }
                        }
                    }
                }
            }

            // Clearing a category in the counter branches does not touch the colour, so this step
            // resets `result` to 0 and disables save when nothing is left checked.
            if((!deathType.isChecked() && !immediateType.isChecked()) && (!urgentType.isChecked() && !nonUrgentType.isChecked())) {
                emergencySaveBtn.setEnabled(false);
                saveBtnColor(0);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any child activity returning `RESULT_OK` sends the
        // current `result`, as a string, and `vo` to the presenter.
        if(resultCode == RESULT_OK) {
            emergencyPresenter.emergencyInfoSave(String.valueOf(result), vo);
        }
    }
}
