/*
 * Shows the patient information form, fills it from the shared patient VO, and passes the entered
 * values to the presenter on save. onCreate builds the presenter, then runs initView to bind the
 * widgets and listeners, then initSet to copy the VO into them. That order matters, because
 * initSet writes into the views that initView looks up. The save button packs the fields into a
 * string map and calls patInfoSave. The presenter then drives the progress dialog and toasts
 * through the View methods, and closes this activity on success.
 */
package com.beldatec.android.etriage.online.rescuemain.patient.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.patient.contract.PatientContract;
import com.beldatec.android.etriage.online.rescuemain.patient.presenter.PatientPresenter;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.HashMap;

public class PatientActivity extends MainActivity implements PatientContract.View, View.OnClickListener{
    Button patResetBtn, patSaveBtn;
    ToggleButton manBtn, womanBtn, ageGuessisBtn;
    EditText patntNmEt, patntAdresEt, dscvryPlaceEt, patntSfeEt, patntAgeEt;
    PatientContract.Presenter patientPresenter;
    ProgressDialog progressDialog;
    /**
     * Clamps the typed age into the range 1 to 200 on each change. For example, "250" becomes
     * "200" and "0" becomes "1", each with a toast. The setText call fires this watcher again with
     * the clamped value, which already lies in range, so no second correction happens.
     */
    private TextWatcher ageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // An empty field is skipped, so clearing the age is allowed and later saves as 0.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(!s.toString().equals("")) {
                int inputNum = Integer.parseInt(s.toString());
                if(inputNum > 200){
                    toastShow("나이를 다시 확인하세요.");
                    patntAgeEt.setText("200");
                }
                if(inputNum <= 0){
                    toastShow("나이를 다시 확인하세요.");
                    patntAgeEt.setText("1");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient);

        // The presenter gets this activity both as its view and as the context it later casts to
        // PatientActivity in order to finish the screen.
        patientPresenter = new PatientPresenter(this, this);
        initView();
        initSet();
    }

    @Override
    public void initView() {
        patResetBtn = (Button)findViewById(R.id.pat_reset_btn);
        patSaveBtn = (Button)findViewById(R.id.pat_save_btn);

        manBtn = (ToggleButton)findViewById(R.id.man_btn);
        womanBtn = (ToggleButton)findViewById(R.id.woman_btn);
        ageGuessisBtn = (ToggleButton)findViewById(R.id.ageguessis_btn);

        patResetBtn.setOnClickListener(this);
        patSaveBtn.setOnClickListener(this);
        manBtn.setOnClickListener(this);
        womanBtn.setOnClickListener(this);
        ageGuessisBtn.setOnClickListener(this);

        patntNmEt = (EditText)findViewById(R.id.pat_name_et);
        patntAgeEt = (EditText)findViewById(R.id.pat_age_et);
        patntAdresEt = (EditText)findViewById(R.id.pat_address_et);
        dscvryPlaceEt = (EditText)findViewById(R.id.discovery_place_et);
        patntSfeEt = (EditText)findViewById(R.id.pat_feature_et);

        patntAgeEt.addTextChangedListener(ageTextWatcher);
    }

    @Override
    public void toastShow(String texts) {
        Toast.makeText(this, texts, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initSet() {
        // Any sex code other than "2" checks the male button, so exactly one of the two toggles
        // starts checked.
        if(PatInfoVOManager.getPatInfoVO().getPatntSexdstnCode().equals("2")){
            womanBtn.setChecked(true);
        }else{
            manBtn.setChecked(true);
        }

        if(!PatInfoVOManager.getPatInfoVO().getPatntNm().equals("")){
            patntNmEt.setText(PatInfoVOManager.getPatInfoVO().getPatntNm());
        }

        // An age of 0 is shown as empty, which matches the presenter storing 0 for a blank age, so
        // a blank field survives a round trip.
        if(PatInfoVOManager.getPatInfoVO().getPatntAge() != 0){
            patntAgeEt.setText(String.valueOf(PatInfoVOManager.getPatInfoVO().getPatntAge()));
        }else{
            patntAgeEt.setText("");
        }

        // "2" is the same value onClick stores for a checked age-guess toggle; any other value
        // leaves the toggle as the layout sets it.
        if(PatInfoVOManager.getPatInfoVO().getPatntAgePrsmpAt().equals("2")){
            ageGuessisBtn.setChecked(true);
        }

        if(!PatInfoVOManager.getPatInfoVO().getPatntAdres().equals("")){
            patntAdresEt.setText(PatInfoVOManager.getPatInfoVO().getPatntAdres());
        }

        if(!PatInfoVOManager.getPatInfoVO().getDscvryPlace().equals("")){
            dscvryPlaceEt.setText(PatInfoVOManager.getPatInfoVO().getDscvryPlace());
        }

        if(!PatInfoVOManager.getPatInfoVO().getPatntSfe().equals("")){
            patntSfeEt.setText(PatInfoVOManager.getPatInfoVO().getPatntSfe());
        }
    }

    @Override
    public void progressShow(String title, String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * This must only run after progressShow has created the dialog; the presenter follows that
     * order for each save.
     */
    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pat_reset_btn :
                patntNmEt.setText("");
                patntAgeEt.setText("");
                patntAdresEt.setText("");
                dscvryPlaceEt.setText("");
                patntSfeEt.setText("");
                // The reset restores the same defaults initSet gives an empty record: male
                // checked, age-guess unchecked, and every text field blank.
                manBtn.setChecked(true);
                womanBtn.setChecked(false);
                ageGuessisBtn.setChecked(false);
                break;
            case R.id.pat_save_btn :
                HashMap<String, String> patData = new HashMap<>();
                patData.put("patntNm", patntNmEt.getText().toString());
                patData.put("patntAge", patntAgeEt.getText().toString());
                patData.put("patntAdres", patntAdresEt.getText().toString());
                patData.put("dscvryPlace", dscvryPlaceEt.getText().toString());
                patData.put("patntSfe", patntSfeEt.getText().toString());

                // The man and woman handlers below keep one of the two checked, so the sex code is
                // normally always set; if neither were checked, the key would be missing from the
                // map.
                if(manBtn.isChecked()){
                    patData.put("patntSexdstnCode","1");
                }else if(womanBtn.isChecked()){
                    patData.put("patntSexdstnCode","2");
                }

                // The age-guess toggle has no case of its own in this switch, so it flips freely
                // and is only read here as "2" when checked and "1" when not.
                if(ageGuessisBtn.isChecked()){
                    patData.put("patntAgePrsmpAt","2");
                }else{
                    patData.put("patntAgePrsmpAt","1");
                }

                patientPresenter.patInfoSave(patData);
                break;
            // Clicking a checked man toggle would uncheck it, so it is checked again, which makes
            // the pair act like radio buttons: a click can switch the sex but never leave both
            // unchecked.
            case R.id.man_btn :
                if(manBtn.isChecked()){
                    womanBtn.setChecked(false);
                }else{
                    manBtn.setChecked(true);
                }
                break;
            // This mirrors the man toggle: checking woman clears man, and clicking woman while it
            // is already checked keeps it checked.
            case R.id.woman_btn :
                if(womanBtn.isChecked()){
                    manBtn.setChecked(false);
                }else{
                    womanBtn.setChecked(true);
                }
                break;
        }
    }
}
