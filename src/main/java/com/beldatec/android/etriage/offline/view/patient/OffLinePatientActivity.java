/*
 * Edits the patient's name, age, sex and presumed-age flag held on the object returned by
 * OffLineVOManager.getOffLineVO(). onCreate inflates the layout, wires the widgets in initView,
 * then fills them from that shared object in initSet, so initSet relies on the fields initView
 * assigns. The two sex toggles act as an exclusive pair and the age field is clamped while typing.
 * The save button writes every field back, shows a confirmation toast and closes the screen.
 */
package com.beldatec.android.etriage.offline.view.patient;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLinePatientActivity extends MainActivity implements View.OnClickListener {

    EditText offPatntNmEt, offPatntAgeEt;
    ToggleButton offManBtn, offWomanBtn, offAgeGuessIsBtn;
    Button offPatSaveBtn, offPatResetBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_patient);
        initView();
        initSet();
    }

    void initView() {
        offPatntNmEt = (EditText) findViewById(R.id.off_pat_name_et);
        offPatntAgeEt = (EditText) findViewById(R.id.off_pat_age_et);
        offManBtn = (ToggleButton) findViewById(R.id.off_man_btn);
        offWomanBtn = (ToggleButton) findViewById(R.id.off_woman_btn);
        offAgeGuessIsBtn = (ToggleButton) findViewById(R.id.off_ageguessis_btn);
        offPatSaveBtn = (Button) findViewById(R.id.off_pat_save_btn);
        offPatResetBtn = (Button) findViewById(R.id.off_pat_reset_btn);

        offManBtn.setOnClickListener(this);
        offWomanBtn.setOnClickListener(this);
        offAgeGuessIsBtn.setOnClickListener(this);
        offPatSaveBtn.setOnClickListener(this);
        offPatResetBtn.setOnClickListener(this);

        offPatntAgeEt.addTextChangedListener(ageTextWatcher);
    }

    void initSet() {
        // A stored name is shown only when it is non-null and non-empty; otherwise the field is
        // left untouched.
        if (OffLineVOManager.getOffLineVO().getPatntNm() != null && !OffLineVOManager.getOffLineVO().getPatntNm().equals("")) {
            offPatntNmEt.setText("" + OffLineVOManager.getOffLineVO().getPatntNm());
        }
        // An age of 0 counts as unset and leaves the field empty. This matches the save path,
        // which stores 0 for a blank age field.
        if (OffLineVOManager.getOffLineVO().getPatntAge() != 0) {
            offPatntAgeEt.setText("" + OffLineVOManager.getOffLineVO().getPatntAge());
        }
        // Only the stored code "2" checks the woman toggle; null or any other value falls through
        // to the man toggle.
        if (OffLineVOManager.getOffLineVO().getPatntSexdstnCode() != null && OffLineVOManager.getOffLineVO().getPatntSexdstnCode().equals("2")) {
            offWomanBtn.setChecked(true);
        } else {
            offManBtn.setChecked(true);
        }
        // The presumed-age toggle is checked only for "2" and is never unchecked here.
        if (OffLineVOManager.getOffLineVO().getPatntAgePrsmpAt() != null && OffLineVOManager.getOffLineVO().getPatntAgePrsmpAt().equals("2")) {
            offAgeGuessIsBtn.setChecked(true);
        }
    }

    void toastShow(String arg) {
        Toast.makeText(this, arg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.off_man_btn:
                // A ToggleButton flips its own state before onClick runs, so clicking the
                // already-checked man toggle leaves it unchecked, and the else branch checks it
                // again. A newly checked man toggle clears the woman toggle, so one of the pair
                // stays selected.
                if (offManBtn.isChecked()) {
                    offWomanBtn.setChecked(false);
                } else {
                    offManBtn.setChecked(true);
                }
                break;
            case R.id.off_woman_btn:
                // Same exclusive-pair rule as the man toggle, with the roles swapped.
                if (offWomanBtn.isChecked()) {
                    offManBtn.setChecked(false);
                } else {
                    offWomanBtn.setChecked(true);
                }
                break;
            case R.id.off_pat_reset_btn:
                // Reset only clears the widgets and returns the toggles to man with no presumed
                // age. The shared object is not changed until save is pressed.
                offPatntNmEt.setText("");
                offPatntAgeEt.setText("");
                offManBtn.setChecked(true);
                offWomanBtn.setChecked(false);
                offAgeGuessIsBtn.setChecked(false);
                break;
            case R.id.off_pat_save_btn:
                //이름이 없으면 미상으로 처리
                if (offPatntNmEt.getText().toString().equals("")) {
                    OffLineVOManager.getOffLineVO().setPatntNm("미상");
                } else {
                    OffLineVOManager.getOffLineVO().setPatntNm(offPatntNmEt.getText().toString());
                }

                // A blank age is stored as 0, which initSet reads back as unset. Any other text is
                // parsed as an int.
                if (!offPatntAgeEt.getText().toString().equals("")) {
                    OffLineVOManager.getOffLineVO().setPatntAge(Integer.parseInt(offPatntAgeEt.getText().toString()));
                } else {
                    OffLineVOManager.getOffLineVO().setPatntAge(0);
                }

                // If both toggles are checked, man wins. If neither is checked, the stored code
                // keeps its previous value.
                if (offManBtn.isChecked()) {
                    OffLineVOManager.getOffLineVO().setPatntSexdstnCode("1");
                } else if (offWomanBtn.isChecked()) {
                    OffLineVOManager.getOffLineVO().setPatntSexdstnCode("2");
                }

                // Checked stores "2" and unchecked stores "1", the same codes initSet compares
                // against.
                if (offAgeGuessIsBtn.isChecked()) {
                    OffLineVOManager.getOffLineVO().setPatntAgePrsmpAt("2");
                } else {
                    OffLineVOManager.getOffLineVO().setPatntAgePrsmpAt("1");
                }

                toastShow("환자정보가 저장되었습니다.");

                finish();
                // Called right after finish so the slide animations apply to this screen closing.
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                break;
        }

    }

    private TextWatcher ageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Empty text is skipped so that clearing the field does not reach parseInt. For
            // example, typing 250 shows a toast and sets "200". setText then re-enters this
            // callback with 200, which passes both checks and stops the recursion. An entry of 0
            // is rewritten to "1" the same way.
            if (!charSequence.toString().equals("")) {
                int Age = Integer.parseInt(charSequence.toString());
                if (Age > 200) {
                    toastShow("나이를 다시 확인하세요.");
                    offPatntAgeEt.setText("200");
                }
                if (Age <= 0) {
                    toastShow("나이를 다시 확인하세요.");
                    offPatntAgeEt.setText("1");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
