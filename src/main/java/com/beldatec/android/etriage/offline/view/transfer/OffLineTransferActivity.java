/*
 * Records whether the patient was transferred, and stores either a car and destination hospital or
 * one non-transfer reason into the shared OffLineVO returned by OffLineVOManager.getOffLineVO().
 * onCreate creates the presenter, binds the views and listeners, and then pre-fills the screen
 * from that shared record. As the user types, text watchers ask the presenter for car and hospital
 * suggestions, and picking a hospital stores its id in the local scratch OffLineVO. Any edit sets
 * updateCheck; only then does the save button write into the shared record before finishing,
 * otherwise it simply closes the screen.
 */
package com.beldatec.android.etriage.offline.view.transfer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTransferContract;
import com.beldatec.android.etriage.offline.model.OffLineCarVO;
import com.beldatec.android.etriage.offline.model.OffLineOtherAgencyVO;
import com.beldatec.android.etriage.offline.model.OffLineVO;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.presenter.OffLineTransferPresenter;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class OffLineTransferActivity extends MainActivity implements OffLineTransferContract.View, View.OnClickListener {

    ToggleButton offTransferNoBtn, offTransferYesBtn;
    LinearLayout offTransferLayout, offNonTransferLayout;
    Button offTransferSaveBtn, offTransferResetBtn;

    ToggleButton offNonCancleBtn, offNonDifferentCarBtn, offNonPatientNoBtn, offNonSiteBtn,
            offNonRejectMemberBtn, offNonRejectPatientBtn, offNonPoliceBtn,
            offNonNotTransferBtn, offNonDeathBtn, offNonExceptBtn;

    /**
     * The array order fixes the stored non-transfer reason codes: index i maps to code i+1, so
     * offNonCancleBtn is "1" and offNonExceptBtn is "10". Reordering the array changes what
     * initSet reads and what save writes.
     */
    ToggleButton[] offNonBtnArray;

    AutoCompleteTextView offTransferCarEt, offTransferHospEt;

    OffLineTransferContract.Presenter offLineTransferPresenter;

    //VO
    OffLineVO vo;

    /**
     * Dirty flag: it is null until onCreate sets it to false, and becomes true once setUpdateCheck
     * runs. The save button writes the shared record only when it is true.
     */
    Boolean updateCheck;

    /**
     * Opened in onCreate under "offIsLogin"; save reads "offUserKey" from it and falls back to an
     * empty string.
     */
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_transfer);

        // Created before initView and initSet because initSet and the text watchers call hospName,
        // autoHospList and autoCarList on it.
        offLineTransferPresenter = new OffLineTransferPresenter(this, this);

        vo = new OffLineVO();

        initView();
        initSet();

        // Cleared after initSet on purpose. Pre-filling the fields fires the text watchers, which
        // call setUpdateCheck, so without this line a reopened screen would count as edited.
        updateCheck = false;

        prefs = getSharedPreferences("offIsLogin", MODE_PRIVATE);
    }

    @Override
    public void initView() {
        offTransferYesBtn = findViewById(R.id.off_transfer_yes_btn);
        offTransferNoBtn = findViewById(R.id.off_transfer_no_btn);

        offNonCancleBtn = findViewById(R.id.off_non_transfer_cancle_btn);
        offNonDifferentCarBtn = findViewById(R.id.off_non_transfer_different_car_btn);
        offNonPatientNoBtn = findViewById(R.id.off_non_transfer_patient_no_btn);
        offNonSiteBtn = findViewById(R.id.off_non_transfer_site_btn);
        offNonRejectMemberBtn = findViewById(R.id.off_non_transfer_reject_member_btn);
        offNonRejectPatientBtn = findViewById(R.id.off_non_transfer_reject_patient_btn);
        offNonPoliceBtn = findViewById(R.id.off_non_transfer_police_btn);
        offNonNotTransferBtn = findViewById(R.id.off_non_transfer_not_transfer_btn);
        offNonDeathBtn = findViewById(R.id.off_non_transfer_death_btn);
        offNonExceptBtn = findViewById(R.id.off_non_transfer_except_btn);

        offTransferSaveBtn = findViewById(R.id.off_transfer_save_btn);
        offTransferResetBtn = findViewById(R.id.off_transfer_reset_btn);

        offTransferCarEt = findViewById(R.id.off_transfer_car_et);
        offTransferHospEt = findViewById(R.id.off_transfer_hospital_due_et);

        offTransferLayout = findViewById(R.id.off_transfer_layout);
        offNonTransferLayout = findViewById(R.id.off_non_transfer_layout);

        offNonBtnArray = new ToggleButton[]{offNonCancleBtn, offNonDifferentCarBtn,
                offNonPatientNoBtn, offNonSiteBtn,
                offNonRejectMemberBtn, offNonRejectPatientBtn,
                offNonPoliceBtn, offNonNotTransferBtn, offNonDeathBtn, offNonExceptBtn};

        // All reason buttons share offNonClick, which keeps them mutually exclusive.
        for(int i = 0; i < offNonBtnArray.length; i++){
            offNonBtnArray[i].setOnClickListener(offNonClick);
        }

        offTransferYesBtn.setOnClickListener(this);
        offTransferNoBtn.setOnClickListener(this);
        offTransferSaveBtn.setOnClickListener(this);
        offTransferResetBtn.setOnClickListener(this);

        //AutoCompleteTextView----------------------------------------------------
        offTransferHospEt.addTextChangedListener(hospTextWatcher);
        offTransferHospEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Parses the hospital id back from the text3 cell that hospTextWatcher's adapter
                // filled from getSmrtInsttId. Any later edit of the field resets the id to 0
                // through that watcher, so save needs a fresh pick after the last keystroke.
                vo.setTrnsfPrearngeHsptlId(Integer.parseInt(((TextView) view.findViewById(R.id.text3))
                        .getText().toString()));
            }
        });

        offTransferCarEt.addTextChangedListener(carTextWatcher);
        offTransferCarEt.setFocusableInTouchMode(true);
        offTransferCarEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a car moves focus to the hospital field; the IME Done action below does
                // the same.
                offTransferHospEt.requestFocus();
            }
        });

        offTransferCarEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        offTransferCarEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    offTransferHospEt.requestFocus();
                    return true;
                }
                return false;
            }
        });

        //--AutoCompleteTextView----------------------------------------------------
    }

    @Override
    public void initSet() {
        // Pre-fills only when a transfer code already exists: "1" restores the transfer panel, "2"
        // restores the non-transfer panel, and any other value leaves both panels untouched.
        if (OffLineVOManager.getOffLineVO().getTrnsfSeCode() != null &&
                !OffLineVOManager.getOffLineVO().getTrnsfSeCode().equals("")) {
            //이송일 경우
            if (OffLineVOManager.getOffLineVO().getTrnsfSeCode().equals("1")) {
                offTransferYesBtn.setChecked(true);
                offTransferLayout.setVisibility(View.VISIBLE);
                offTransferCarEt.setText(OffLineVOManager.getOffLineVO().getTrnsfCarNm());
                if (OffLineVOManager.getOffLineVO().getTrnsfPrearngeHsptlId() != 0) {
                    offTransferHospEt.setText(offLineTransferPresenter.hospName(
                            OffLineVOManager.getOffLineVO().getTrnsfPrearngeHsptlId()));
                    // Must follow the setText above. Setting the hospital text fires
                    // hospTextWatcher, which zeroes the hospital id in vo, so the stored id is
                    // copied into vo afterwards.
                    vo.setTrnsfPrearngeHsptlId(OffLineVOManager.getOffLineVO().getTrnsfPrearngeHsptlId());
                }
            }
            //미이송일 경우
            else if (OffLineVOManager.getOffLineVO().getTrnsfSeCode().equals("2")) {
                offTransferNoBtn.setChecked(true);
                offNonTransferLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < offNonBtnArray.length; i++) {
                    // Example: a stored reason "3" matches i = 2 and checks offNonPatientNoBtn.
                    if (OffLineVOManager.getOffLineVO().getUnTrnsfPrvonshSeCode().equals("" + (i + 1)))
                        offNonBtnArray[i].setChecked(true);
                }
            }

            // Replaces the save label that setUpdateCheck set while the watchers ran during
            // pre-filling.
            offTransferSaveBtn.setText("확인");
        }
    }

    View.OnClickListener offNonClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Choosing a reason counts as an edit.
            setUpdateCheck();

            // Unchecks every button and then rechecks the clicked one. A ToggleButton flips its
            // own state before onClick runs, so this keeps a tapped button checked even when it
            // was already on.
            for (int i = 0; i < offNonBtnArray.length; i++) {
                offNonBtnArray[i].setChecked(false);
                if (v.getId() == offNonBtnArray[i].getId())
                    offNonBtnArray[i].setChecked(true);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Choosing transfer does not call setUpdateCheck; typing in the car or hospital field,
            // or choosing non-transfer, is what marks the screen as edited.
            case R.id.off_transfer_yes_btn:
                offTransferYesBtn.setChecked(true);
                offTransferNoBtn.setChecked(false);
                // The panels are swapped only while the transfer panel is GONE, so repeated taps
                // leave them unchanged.
                if (offTransferLayout.getVisibility() == View.GONE) {
                    offTransferLayout.setVisibility(View.VISIBLE);
                    offNonTransferLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.off_transfer_no_btn:
                setUpdateCheck();
                offTransferYesBtn.setChecked(false);
                offTransferNoBtn.setChecked(true);
                if (offNonTransferLayout.getVisibility() == View.GONE) {
                    offNonTransferLayout.setVisibility(View.VISIBLE);
                    offTransferLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.off_transfer_save_btn:
                // Without any edit the shared record is left as it is and the screen just closes.
                if (updateCheck) {
                    //  로그인 정보 추가
                    OffLineVOManager.getOffLineVO().setTrnsfMemberKey(prefs.getString("offUserKey",""));

                    //이송 선택 시
                    if (offTransferYesBtn.isChecked()) {
                        //이송등록
                        if (vo.getTrnsfPrearngeHsptlId() != 0 && !offTransferHospEt.getText().toString().equals("")) {
                            // Reached only when a suggestion was picked (a nonzero id in vo) and
                            // the hospital field is not empty. Otherwise a toast asks for the
                            // hospital name and the screen stays open.
                            OffLineVOManager.getOffLineVO().setTrnsfSeCode("1");
                            // The car name is stored as free text exactly as typed or picked; no
                            // car id is kept.
                            OffLineVOManager.getOffLineVO().setTrnsfCarNm(offTransferCarEt.getText() + "");
                            OffLineVOManager.getOffLineVO().setTrnsfPrearngeHsptlId(vo.getTrnsfPrearngeHsptlId());
                            finish();
                            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                        } else
                            Toast.makeText(this, "병원명을 정확히 입력해주세요.", Toast.LENGTH_SHORT).show();
                    }
                    //미이송 선택 시
                    if (offTransferNoBtn.isChecked()) {
                        //미이송 등록
                        int checkCount = 0;
                        // Writes code index+1 for each checked button and counts them in
                        // checkCount.
                        for (int i = 0; i < offNonBtnArray.length; i++) {
                            if (offNonBtnArray[i].isChecked()) {
                                OffLineVOManager.getOffLineVO().setUnTrnsfPrvonshSeCode("" + (i + 1));
                                checkCount++;
                            }
                        }
                        // Zero checked buttons shows a toast asking for a reason; the screen
                        // closes with transfer code "2" only when exactly one button is checked.
                        if (checkCount == 0)
                            Toast.makeText(this, "미이송 사유를 선택해주세요.", Toast.LENGTH_SHORT).show();
                        else if (checkCount == 1) {
                            OffLineVOManager.getOffLineVO().setTrnsfSeCode("2");
                            finish();
                            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                        }
                    }
                } else {
                    finish();
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                }
                break;
            case R.id.off_transfer_reset_btn:
                // Clears the yes/no choice, hides both panels, and empties the fields and reason
                // buttons.
                offTransferYesBtn.setChecked(false);
                offTransferNoBtn.setChecked(false);
                offTransferLayout.setVisibility(View.GONE);
                offNonTransferLayout.setVisibility(View.GONE);

                // Emptying these fields runs their text watchers, which call setUpdateCheck; the
                // hospital watcher also zeroes the hospital id in vo.
                offTransferCarEt.setText("");
                offTransferHospEt.setText("");

                for (int i = 0; i < offNonBtnArray.length; i++)
                    offNonBtnArray[i].setChecked(false);
                break;
        }
    }

    /**
     * Runs on every change to the hospital field, including programmatic setText. It marks the
     * screen as edited, drops any picked hospital id, and with two or more characters asks the
     * presenter for matches and installs a fresh adapter.
     */
    private TextWatcher hospTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            setUpdateCheck();
            vo.setTrnsfPrearngeHsptlId(0);

            // Example: typing one character only clears the id; the second character calls
            // autoHospList with the two-character text.
            if (s.toString().length() > 1) {
                List<OffLineOtherAgencyVO> hospList = offLineTransferPresenter
                        .autoHospList(s.toString());

                // Three parallel lists indexed by suggestion position, holding name, address and
                // id.
                final ArrayList<String> extrlInsttNmList = new ArrayList<>();
                final ArrayList<String> oaAddrList = new ArrayList<>();
                final ArrayList<Integer> oaSmrtInsttIdList = new ArrayList<>();

                for (int i = 0; i < hospList.size(); i++) {
                    extrlInsttNmList.add(hospList.get(i).getExtrlInsttNm());
                    oaAddrList.add(hospList.get(i).getExtrlInsttAdres());
                    oaSmrtInsttIdList.add(hospList.get(i).getSmrtInsttId());
                }

                // Rebuilt on every qualifying keystroke. getView fills text1, text2 and text3 of
                // item_hosp_drop_down, and the item click listener parses text3 back into the
                // hospital id, so that cell must keep holding the id.
                ArrayAdapter<String> carAdapter = new ArrayAdapter<String>
                        (OffLineTransferActivity.this, R.layout.item_hosp_drop_down, extrlInsttNmList) {
                    @Override
                    public int getCount() {
                        return extrlInsttNmList.size();
                    }

                    @Override
                    public String getItem(int position) {
                        return extrlInsttNmList.get(position);
                    }

                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Inflates a new row only when no recycled view is passed in.
                        if (convertView == null) {
                            convertView = LayoutInflater.from(OffLineTransferActivity.this).inflate(R.layout.item_hosp_drop_down, null);
                        }

                        TextView oaName = convertView.findViewById(R.id.text1);
                        oaName.setText(getItem(position));

                        TextView oaAddr = convertView.findViewById(R.id.text2);
                        oaAddr.setText(oaAddrList.get(position));

                        TextView oaSmrtInsttId = convertView.findViewById(R.id.text3);
                        oaSmrtInsttId.setText(oaSmrtInsttIdList.get(position) + "");

                        return convertView;
                    }
                };

                offTransferHospEt.setAdapter(carAdapter);
            } else {
                vo.setTrnsfPrearngeHsptlId(0);
            }
        }
    };

    /**
     * Same pattern as hospTextWatcher but for the car field, and it keeps no id or other state
     * apart from the edit flag.
     */
    private TextWatcher carTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            setUpdateCheck();

            if (s.toString().length() > 1) {
                // Looks up cars only once the text has two or more characters; shorter text keeps
                // the previous adapter.
                List<OffLineCarVO> carVoList = offLineTransferPresenter.autoCarList(s.toString());

                final ArrayList<String> carList = new ArrayList<>();
                final ArrayList<String> wardList = new ArrayList<>();

                // Each suggestion shows the call sign in text1 and its getFrsttNm value in text2.
                for (int i = 0; i < carVoList.size(); i++) {
                    carList.add(carVoList.get(i).getCallSignl());
                    wardList.add(carVoList.get(i).getFrsttNm());
                }

                ArrayAdapter<String> carAdapter = new ArrayAdapter<String>(OffLineTransferActivity.this,
                        R.layout.item_hosp_drop_down, carList) {
                    @Override
                    public int getCount() {
                        return carList.size();
                    }

                    @Override
                    public String getItem(int position) {
                        return carList.get(position);
                    }

                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = LayoutInflater.from(OffLineTransferActivity.this).inflate(R.layout.item_hosp_drop_down, null);
                        }

                        TextView text1 = (TextView) convertView.findViewById(R.id.text1);
                        text1.setText(getItem(position));

                        TextView text2 = (TextView) convertView.findViewById(R.id.text2);
                        text2.setText(wardList.get(position));

                        return convertView;
                    }
                };

                offTransferCarEt.setAdapter(carAdapter);
            }
        }
    };

    /**
     * Marks the screen as edited and switches the save button label; from then on, save writes the
     * record instead of just closing.
     */
    void setUpdateCheck() {
        updateCheck = true;
        offTransferSaveBtn.setText("저장");
    }
}
