/*
 * Lets a user record whether a patient was transferred and, if so, the car, planned hospital,
 * first hospital, up to two re-transfer hospitals, hand-over and rejection details; otherwise it
 * records a reason for non-transfer. The working record is the PatTransferVO held by
 * PatTransferVOManager, which the autocomplete, bookmark and "same" handlers write hospital ids
 * and the car name into directly. saveDataSet builds a fresh PatTransferVO from the widgets and
 * the ids already stored, then replaces the shared one, and the save button then calls the
 * presenter's transferInfoSave. Re-transfer rows live in transferAddViewArray; row i pairs with
 * entry i+1 of the hospital VO list, and entry 0 is the first transfer hospital.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.transfer.contract.TransferContract;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.PatTransferVOManager;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.CarVO;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.OtherAgencyVO;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.PatTransferHospVO;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.PatTransferVO;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.TransferBookMarkAdapter;
import com.beldatec.android.etriage.online.rescuemain.transfer.presenter.TransferPresenter;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class TransferActivity extends MainActivity implements TransferContract.View, View.OnClickListener{

    /**
     * Created in onCreate before initView, because the text watchers and initSet call it for name
     * lookups, autocomplete lists and bookmark lists.
     */
    TransferContract.Presenter transferPresenter;

    /**
     * inflate할 Layout
     */
    LinearLayout transferTopLayout;
    /**
     * Containers from the activity layout; the inflated item sections below are added to or
     * removed from them when the transfer choice changes.
     */
    LinearLayout transferHospitalLayout;
    LinearLayout transferAddLayout;
    LinearLayout transferBottomLayout;
    /**
     * Inflated with no parent in initView, so each can be attached to a container and detached
     * again without being rebuilt.
     */
    LinearLayout itemTopLayout;
    LinearLayout itemHospitalLayout;
    LinearLayout itemBottomLayout;
    LinearLayout itemNonLayout;
    /**
     * Sub-section inside itemBottomLayout that holds the rejection fields; it is shown or hidden
     * instead of being added or removed.
     */
    LinearLayout itemRequestRejectLayout;

    /**
     * inflate 요소
     */
    ToggleButton[] toggleBtnArray;
    /**
     * Yes/No pair that initSet and onClick keep mutually exclusive by checking one and unchecking
     * the other.
     */
    ToggleButton transferYesBtn;
    ToggleButton transferNoBtn;
    ToggleButton carOtherBtn;
    ToggleButton sameBtn;
    ToggleButton jurisdictionBtn;
    ToggleButton otherCityBtn;
    /**
     * Array order defines the stored non-transfer code: position i is saved as i + 1 and restored
     * the same way in initSet.
     */
    ToggleButton[] nonToggleBtnArray;
    ToggleButton nonCancleBtn;
    ToggleButton nonDifferentCarBtn;
    ToggleButton nonPatientNoBtn;
    ToggleButton nonSiteBtn;
    ToggleButton nonRejectMemberBtn;
    ToggleButton nonRejectPatientBtn;
    ToggleButton nonPoliceBtn;
    ToggleButton nonNotTransferBtn;
    ToggleButton nonDeathBtn;
    ToggleButton nonExceptBtn;
    /**
     * Collected only so that initView can attach this activity as their click listener in one
     * loop.
     */
    Button[] btnArray;
    Button transferAddBtn;
    Button signBtn;
    Button hospitalRejectBtn;
    Button rejectSignBtn;
    Button transferSaveBtn;
    Button transferResetBtn;
    Button hospDueBookMarkBtn;
    Button hospBookMarkBtn;
    Button carBookMarkBtn;
    ToggleButton rejectSignNoBtn;
    /**
     * Autocomplete fields; a suggestion row carries the hospital id in its text3 view, which the
     * item click handlers parse into the shared VO.
     */
    AutoCompleteTextView hospitalDueEt;
    AutoCompleteTextView hospitalEt;
    AutoCompleteTextView carEt;
    EditText trnsfDstncEt;
    EditText selectorEtcEt;
    EditText takeOverNameEt;
    EditText requestNameEt;
    EditText requestHospitalEt;
    EditText cnvsHsptlNmEt;
    EditText nonExceptEtcEt;
    TextView arvlDtTv;
    TextView arrivalTimeTv;
    Spinner transferSelector;
    Spinner transferTakeOver;
    /**
     * Inflated re-transfer rows, at most two; the list outlives removal from the layout so the
     * rows can be put back when Yes is chosen again.
     */
    ArrayList<View> transferAddViewArray;
    /**
     * Rebuilt on every reject-sign click with the consulted hospital, requester name and
     * requesting hospital, in that order.
     */
    ArrayList<String> rejectDataArray;

    /**
     * False while a re-transfer row has no hospital name; reHospNmAt recomputes it and the save
     * button refuses to save while it is false.
     */
    Boolean reHospNm = true;

    /**
     * Count of checked non-transfer buttons, raised inside saveDataSet; zero makes the save button
     * ask for a non-transfer type.
     */
    private int nonToggleBtnAt = 0;

    /**
     * Set by progressShow; progressDismiss uses it, so it must follow a progressShow call.
     */
    ProgressDialog progressDialog;

    /**
     * Error text set by saveDataSet just before it returns false, read back through getMsg for the
     * toast.
     */
    String msg;
    String nonTransferNotData;

    /**
     * Views are bound and a blank PatTransferVO is installed before initThread is started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        transferPresenter = new TransferPresenter(this, this);
        initView();
        transferPresenter.initThread();
    }

    @Override
    public void initView() {
        // Containers are looked up in the activity layout; the item sections are looked up inside
        // their own inflated roots because they are not attached yet.
        transferTopLayout = findViewById(R.id.transfer_top_layout);
        transferHospitalLayout = findViewById(R.id.transfer_hospital_layout);
        transferAddLayout = findViewById(R.id.transfer_add_layout);
        transferBottomLayout = findViewById(R.id.transfer_bottom_layout);
        // A null parent leaves these roots detached; initSet and onClick attach them later.
        itemTopLayout = (LinearLayout) View.inflate(this, R.layout.item_transfer_ok_top, null);
        itemHospitalLayout = (LinearLayout) View.inflate(this, R.layout.item_transfer_ok_hospital, null);
        itemBottomLayout = (LinearLayout) View.inflate(this, R.layout.item_transfer_ok_bottom, null);
        itemNonLayout = (LinearLayout) View.inflate(this, R.layout.item_transfer_non, null);
        // Found through itemBottomLayout, since it is a child of that inflated section and not of
        // the activity layout.
        itemRequestRejectLayout = itemBottomLayout.findViewById(R.id.transfer_request_reject_layout);
        transferYesBtn = findViewById(R.id.transfer_yes_btn);
        transferNoBtn = findViewById(R.id.transfer_no_btn);
        carOtherBtn = itemTopLayout.findViewById(R.id.transfer_car_other_btn);
        sameBtn = itemHospitalLayout.findViewById(R.id.transfer_same_btn);
        jurisdictionBtn = itemHospitalLayout.findViewById(R.id.transfer_jurisdiction_btn);
        otherCityBtn = itemHospitalLayout.findViewById(R.id.transfer_other_city_btn);
        nonCancleBtn = itemNonLayout.findViewById(R.id.non_transfer_cancle_btn);
        nonDifferentCarBtn = itemNonLayout.findViewById(R.id.non_transfer_different_car_btn);
        nonPatientNoBtn = itemNonLayout.findViewById(R.id.non_transfer_patient_no_btn);
        nonSiteBtn = itemNonLayout.findViewById(R.id.non_transfer_site_btn);
        nonRejectMemberBtn = itemNonLayout.findViewById(R.id.non_transfer_reject_member_btn);
        nonRejectPatientBtn = itemNonLayout.findViewById(R.id.non_transfer_reject_patient_btn);
        nonPoliceBtn = itemNonLayout.findViewById(R.id.non_transfer_police_btn);
        nonNotTransferBtn = itemNonLayout.findViewById(R.id.non_transfer_not_transfer_btn);
        nonDeathBtn = itemNonLayout.findViewById(R.id.non_transfer_death_btn);
        nonExceptBtn = itemNonLayout.findViewById(R.id.non_transfer_except_btn);
        rejectSignNoBtn = itemBottomLayout.findViewById(R.id.transfer_reject_sign_no_btn);
        trnsfDstncEt = itemHospitalLayout.findViewById(R.id.transfer_trnsfDstnc_et);
        takeOverNameEt = itemBottomLayout.findViewById(R.id.transfer_take_over_name_et);
        requestNameEt = itemBottomLayout.findViewById(R.id.transfer_request_name_et);
        requestHospitalEt = itemBottomLayout.findViewById(R.id.transfer_request_hospital_et);
        cnvsHsptlNmEt = itemBottomLayout.findViewById(R.id.transfer_advice_hospital_et);
        selectorEtcEt = itemHospitalLayout.findViewById(R.id.transfer_selector_etc_et);
        nonExceptEtcEt = itemNonLayout.findViewById(R.id.non_transfer_except_etc_et);
        hospitalDueEt = itemTopLayout.findViewById(R.id.transfer_hospital_due_et);
        hospitalEt = itemHospitalLayout.findViewById(R.id.transfer_hospital_et);
        carEt = itemTopLayout.findViewById(R.id.transfer_car_et);
        arvlDtTv = itemHospitalLayout.findViewById(R.id.transfer_arrival_date_tv);
        arrivalTimeTv = itemHospitalLayout.findViewById(R.id.transfer_arrival_time_tv);
        transferSelector = itemHospitalLayout.findViewById(R.id.transfer_selector);
        transferTakeOver = itemBottomLayout.findViewById(R.id.transfer_take_over);
        transferAddBtn = itemBottomLayout.findViewById(R.id.transfer_add_btn);
        signBtn = itemBottomLayout.findViewById(R.id.transfer_sign_btn);
        hospitalRejectBtn = itemBottomLayout.findViewById(R.id.transfer_hospital_reject_btn);
        rejectSignBtn = itemBottomLayout.findViewById(R.id.transfer_reject_sign_btn);
        transferSaveBtn = findViewById(R.id.transfer_save_btn);
        transferResetBtn = findViewById(R.id.transfer_reset_btn);
        hospDueBookMarkBtn = itemTopLayout.findViewById(R.id.transfer_hospital_due_bookmark_btn);
        hospBookMarkBtn = itemHospitalLayout.findViewById(R.id.transfer_hospital_bookmark_btn);
        carBookMarkBtn = itemTopLayout.findViewById(R.id.transfer_car_bookmark_btn);

        // The Done IME action ends editing at the distance field instead of moving focus onward.
        trnsfDstncEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        trnsfDstncEt.addTextChangedListener(trnsfDstncTextWatcher);

        // Seven toggles handled by onClick; the main jurisdiction and other-city pair is kept
        // exclusive there.
        toggleBtnArray = new ToggleButton[]{transferYesBtn, transferNoBtn, carOtherBtn, sameBtn, jurisdictionBtn, otherCityBtn, rejectSignNoBtn};
        btnArray = new Button[]{transferAddBtn, signBtn, hospitalRejectBtn, rejectSignBtn, transferSaveBtn, transferResetBtn, hospDueBookMarkBtn, hospBookMarkBtn, carBookMarkBtn};
        nonToggleBtnArray = new ToggleButton[]{nonCancleBtn, nonDifferentCarBtn, nonPatientNoBtn, nonSiteBtn, nonRejectMemberBtn, nonRejectPatientBtn,
                nonPoliceBtn, nonNotTransferBtn, nonDeathBtn, nonExceptBtn};

        // Loops over the ten non-transfer toggles, the longest of the three arrays; the index
        // guards stop at 7 toggles and 9 buttons, so each button gets exactly one listener.
        for(int i = 0; i < nonToggleBtnArray.length; i++){
            if(i < toggleBtnArray.length) {
                toggleBtnArray[i].setOnClickListener(this);
            }
            if(i < btnArray.length){
                btnArray[i].setOnClickListener(this);
            }
            nonToggleBtnArray[i].setOnClickListener(nonClick);
        }
        // The arrival date and time views open pickers through onClick.
        arvlDtTv.setOnClickListener(this);
        arrivalTimeTv.setOnClickListener(this);

        // A fresh list here means a reset, which calls initView again, also forgets all earlier
        // re-transfer rows.
        transferAddViewArray = new ArrayList<>();
        // The shared record is replaced by an empty one on every initView, including the call from
        // the reset button.
        PatTransferVOManager.setPatTransferVO(new PatTransferVO());

        hospitalDueEt.addTextChangedListener(hospTextWatcher);
        hospitalEt.addTextChangedListener(hospTextWatcher);
        carEt.addTextChangedListener(carTextWatcher);
        // The chosen suggestion's id is read from text3, filled by hospTextWatcher's adapter, and
        // stored as the planned hospital id; focus then moves on to the transfer hospital field.
        hospitalDueEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TextView hospitalCode = view.findViewById(R.id.text3);
                    PatTransferVOManager.getPatTransferVO().setTrnsfPrearngeHsptlId(Integer.parseInt(hospitalCode.getText().toString()));
                    hospitalEt.requestFocus();
                    transferAddBtn.setEnabled(true);
            }
        });
        // Picking the first transfer hospital checks the "same" toggle when its id equals the
        // planned hospital id, then stores the id in hospital entry 0, which initSet guarantees
        // exists.
        hospitalEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView hospitalCode = view.findViewById(R.id.text3);
                if(Integer.parseInt(hospitalCode.getText().toString()) == PatTransferVOManager.getPatTransferVO().getTrnsfPrearngeHsptlId()){
                    sameBtn.setChecked(true);
                } else {
                    sameBtn.setChecked(false);
                }
                PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().get(0).setSmrtInsttId(Integer.parseInt(hospitalCode.getText().toString()));
                trnsfDstncEt.requestFocus();
                transferAddBtn.setEnabled(true);
            }
        });
        // For cars only the displayed call sign in text1 is stored, as the car name; no id is
        // kept.
        carEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TextView carNm = view.findViewById(R.id.text1);
                    String car = carNm.getText().toString();
                    PatTransferVOManager.getPatTransferVO().setTrnsfCarNm(car);
                    hospitalDueEt.requestFocus();
            }
        });
        // One listener serves the main selector spinner and every row's spinners; it tells them
        // apart by the parent view.
        transferSelector.setOnItemSelectedListener(transferItemSelected);
    }

    @Override
    public void toastShow(String msg) {
        // Short toast used for validation and range messages.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initSet() {
        // Guarantees hospital entry 0 exists before any code indexes it, since the first-hospital
        // handlers write to get(0).
        if(PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().size() == 0) {
            PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().add(new PatTransferHospVO());
        }
        PatTransferVO patTransferVO = PatTransferVOManager.getPatTransferVO();
        // Code "1" restores the transfer form and code "2" the non-transfer form; any other value
        // leaves both sections detached.
        if(patTransferVO.getTrnsfSeCode().equals("1")){
            transferYesBtn.setChecked(true);
            // The three sections are always attached together, so checking one of them is enough;
            // adding a view that already has a parent would throw.
            if(transferTopLayout.indexOfChild(itemTopLayout) < 0) {
                transferTopLayout.addView(itemTopLayout);
                transferHospitalLayout.addView(itemHospitalLayout);
                transferBottomLayout.addView(itemBottomLayout);
            }

            // Zero matches for a non-empty stored car name means it was typed as a free entry, so
            // the "other car" toggle is checked to let saveDataSet accept it again.
            int carCnt = transferPresenter.carNameCnt(patTransferVO.getTrnsfCarNm() + "");
            if(carCnt == 0){
                if (patTransferVO.getTrnsfCarNm() != null && !patTransferVO.getTrnsfCarNm().equals("")){
                    carOtherBtn.setChecked(true);
                }
            }
            carEt.setText(patTransferVO.getTrnsfCarNm() + "");
            hospitalDueEt.setText(transferPresenter.hospName(patTransferVO.getTrnsfPrearngeHsptlId()) + "");

            // The take-over code is a spinner position stored as text, for example "2" selects
            // position 2; empty leaves the spinner unchanged.
            if (!patTransferVO.getUndtakeManSeCode().equals("")){
                transferTakeOver.setSelection(Integer.parseInt(patTransferVO.getUndtakeManSeCode()));
            }
            takeOverNameEt.setText(patTransferVO.getUndtakeManNm() + "");
            requestNameEt.setText(patTransferVO.getChangeRqesterNm() + "");
            requestHospitalEt.setText(patTransferVO.getChangeRequstHsptlNm() + "");
            // A stored "N" means the requester declined to sign: the no-sign toggle is checked and
            // the sign button disabled, matching the rejectSignNoBtn handler.
            if (patTransferVO.getChangeRqesterSignAt() != null && patTransferVO.getChangeRqesterSignAt().equals("N")){
                rejectSignNoBtn.setChecked(true);
                rejectSignBtn.setEnabled(false);
            }
            cnvsHsptlNmEt.setText(patTransferVO.getCnvsHsptlNm() + "");
            // The rejection section opens if any of its three text fields holds saved data.
            if(!patTransferVO.getCnvsHsptlNm().equals("") || !patTransferVO.getChangeRqesterNm().equals("") || !patTransferVO.getChangeRequstHsptlNm().equals("")){
                itemRequestRejectLayout.setVisibility(View.VISIBLE);
            }

            // Entry 0 fills the main hospital widgets; every later entry builds one re-transfer
            // row, the same way the add button does.
            for(int i = 0; i < patTransferVO.getPatTransferHospVOArray().size(); i++){
                if(i == 0){
                    hospitalEt.setText(transferPresenter.hospName(patTransferVO.getPatTransferHospVOArray().get(0).getSmrtInsttId()) + "");
                    // The "same" toggle is checked when both ids resolve to equal names through
                    // the presenter; an unset planned id of 0 skips the check.
                    if(patTransferVO.getTrnsfPrearngeHsptlId() != 0) {
                        if (transferPresenter.hospName(patTransferVO.getTrnsfPrearngeHsptlId()).equals(transferPresenter.hospName(patTransferVO.getPatTransferHospVOArray().get(0).getSmrtInsttId()))) {
                            sameBtn.setChecked(true);
                        }
                    }

                    // "1" means the jurisdiction toggle and "2" the other-city toggle; any other
                    // value leaves both unchecked.
                    if(patTransferVO.getPatTransferHospVOArray().get(0).getMsfrtnCmptncAt().equals("1")){
                        jurisdictionBtn.setChecked(true);
                    } else if(patTransferVO.getPatTransferHospVOArray().get(0).getMsfrtnCmptncAt().equals("2")){
                        otherCityBtn.setChecked(true);
                    }
                    trnsfDstncEt.setText(patTransferVO.getPatTransferHospVOArray().get(0).getTrnsfDstnc() + "");

                    // A stored arrival value is split into date and time text by DateUtil; without
                    // one the fields show the current date and time.
                    if(patTransferVO.getPatTransferHospVOArray().get(0).getArvlDt() != null
                            && !patTransferVO.getPatTransferHospVOArray().get(0).getArvlDt().equals("")){
                        arvlDtTv.setText(DateUtil.getStringDate(patTransferVO.getPatTransferHospVOArray().get(0).getArvlDt()) + "");
                        arrivalTimeTv.setText(DateUtil.getStringTime(patTransferVO.getPatTransferHospVOArray().get(0).getArvlDt()) + "");
                    } else {
                        arvlDtTv.setText(DateUtil.getCurrentDateString("yyyy-MM-dd"));
                        arrivalTimeTv.setText(DateUtil.getCurrentDateString("HH:mm:ss"));
                    }
                    // The selector code is a spinner position; position 5 also reveals and fills
                    // the free-text box for other selectors.
                    if(!patTransferVO.getPatTransferHospVOArray().get(0).getReTrnsfSeltr().equals("")) {
                        transferSelector.setSelection(Integer.parseInt(patTransferVO.getPatTransferHospVOArray().get(0).getReTrnsfSeltr()));
                        if (patTransferVO.getPatTransferHospVOArray().get(0).getReTrnsfSeltr().equals("5")) {
                            selectorEtcEt.setVisibility(View.VISIBLE);
                            selectorEtcEt.setText(patTransferVO.getPatTransferHospVOArray().get(0).getReTrnsfSeltrEtc() + "");
                        }
                    }
                } else {
                    // Each row gets its own inflated view; its widgets are found inside that view
                    // because every row shares the same ids.
                    View view = View.inflate(this, R.layout.item_transfer_ok_add, null);
                    TextView transferAddViewTv = view.findViewById(R.id.re_transfer_hospital_tv);
                    ToggleButton reJurisdictionBtn = view.findViewById(R.id.re_transfer_jurisdiction_btn);
                    ToggleButton otherCityBtn = view.findViewById(R.id.re_transfer_other_city_btn);
                    AutoCompleteTextView reHospitalEt = view.findViewById(R.id.re_transfer_hospital_et);
                    EditText reTrnsfDstncEt = view.findViewById(R.id.re_transfer_trnsfDstnc_et);
                    TextView reArvlDtTv = view.findViewById(R.id.re_transfer_arrival_date_tv);
                    TextView reArrivalTimeTv = view.findViewById(R.id.re_transfer_arrival_time_tv);
                    Spinner reTransferReson = view.findViewById(R.id.re_transfer_reason);
                    Spinner reTransferSelector = view.findViewById(R.id.re_transfer_selector);
                    EditText reTransferSelectorEtcEt = view.findViewById(R.id.re_transfer_selector_etc_et);
                    EditText reTransferSelectorResnEtcEt = view.findViewById(R.id.re_transfer_reason_etc_et);
                    Button reTransferDeleteBtn = view.findViewById(R.id.re_transfer_delete_btn);
                    Button hospitalBookMarkBtn = view.findViewById(R.id.re_transfer_hospital_bookmark_btn);

                    // Rows are numbered by their hospital entry index, so entry 1 is labelled 1
                    // and entry 2 is labelled 2.
                    transferAddViewTv.setText("재이송 병원 - " + i);
                    reTrnsfDstncEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    // Clamps the row distance to 0–9999: typing 12345 parses to 12345, shows a
                    // toast and replaces the text with "9999". Re-entering the watcher with an
                    // in-range value stops the cycle, and text that does not parse, such as a lone
                    // "-", is ignored.
                    reTrnsfDstncEt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (!s.toString().equals("")){
                                double d;
                                try {
                                    d = Double.parseDouble(s.toString());
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                if(d > 9999){
                                    toastShow("거리를 다시 확인하세요.");
                                    reTrnsfDstncEt.setText("9999");
                                }
                                if(d < 0){
                                    toastShow("거리를 다시 확인하세요.");
                                    reTrnsfDstncEt.setText("0");
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    // Every row control shares transferAddItemClick, which finds the owning row by
                    // comparing views.
                    reJurisdictionBtn.setOnClickListener(transferAddItemClick);
                    otherCityBtn.setOnClickListener(transferAddItemClick);
                    reArvlDtTv.setOnClickListener(transferAddItemClick);
                    reArrivalTimeTv.setOnClickListener(transferAddItemClick);
                    reTransferDeleteBtn.setOnClickListener(transferAddItemClick);
                    hospitalBookMarkBtn.setOnClickListener(transferAddItemClick);
                    // The row's own item click handler is attached by hospTextWatcher once the
                    // user types, with the entry index bound at that moment.
                    reHospitalEt.addTextChangedListener(hospTextWatcher);
                    reTransferSelector.setOnItemSelectedListener(transferItemSelected);
                    reTransferReson.setOnItemSelectedListener(transferItemSelected);

                    if(patTransferVO.getPatTransferHospVOArray().get(i).getMsfrtnCmptncAt().equals("1")){
                        reJurisdictionBtn.setChecked(true);
                    } else if (patTransferVO.getPatTransferHospVOArray().get(i).getMsfrtnCmptncAt().equals("2")){
                        otherCityBtn.setChecked(true);
                    }
                    reHospitalEt.setText(transferPresenter.hospName(patTransferVO.getPatTransferHospVOArray().get(i).getSmrtInsttId()) + "");
                    // At this point the current row is not yet in transferAddViewArray, so
                    // reHospNmAt looks only at rows restored before it.
                    reHospNmAt();
                    reTrnsfDstncEt.setText(patTransferVO.getPatTransferHospVOArray().get(i).getTrnsfDstnc() + "");
                    reArvlDtTv.setText(DateUtil.getStringDate(patTransferVO.getPatTransferHospVOArray().get(i).getArvlDt()) + "");
                    reArrivalTimeTv.setText(DateUtil.getStringTime(patTransferVO.getPatTransferHospVOArray().get(i).getArvlDt()) + "");
                    // Reason code "11" is the spinner position that reveals the reason free-text
                    // box, as in transferItemSelected.
                    if(!patTransferVO.getPatTransferHospVOArray().get(i).getReTrnsfResn().equals("")) {
                        reTransferReson.setSelection(Integer.parseInt(patTransferVO.getPatTransferHospVOArray().get(i).getReTrnsfResn()));
                        if (patTransferVO.getPatTransferHospVOArray().get(i).getReTrnsfResn().equals("11")) {
                            reTransferSelectorResnEtcEt.setVisibility(View.VISIBLE);
                            reTransferSelectorResnEtcEt.setText(patTransferVO.getPatTransferHospVOArray().get(i).getReTrnsfResnEtc() + "");
                        }
                    }
                    if(!patTransferVO.getPatTransferHospVOArray().get(i).getReTrnsfSeltr().equals("")) {
                        reTransferSelector.setSelection(Integer.parseInt(patTransferVO.getPatTransferHospVOArray().get(i).getReTrnsfSeltr()));
                        if (patTransferVO.getPatTransferHospVOArray().get(i).getReTrnsfSeltr().equals("5")) {
                            reTransferSelectorEtcEt.setVisibility(View.VISIBLE);
                            reTransferSelectorEtcEt.setText(patTransferVO.getPatTransferHospVOArray().get(i).getReTrnsfSeltrEtc() + "");
                        }
                    }
                    // The row goes into both the tracking list and the layout; the list is what
                    // saveDataSet and the handlers scan.
                    transferAddViewArray.add(view);
                    transferAddLayout.addView(view);

                    // Two rows is the limit, so the add button is disabled once the second row
                    // exists.
                    if (transferAddViewArray.size() == 2) {
                        transferAddBtn.setEnabled(false);
                    }
                }
            }
        } else if(patTransferVO.getTrnsfSeCode().equals("2")){
            // The non-transfer section replaces the transfer sections in the top container.
            transferNoBtn.setChecked(true);
            if(transferTopLayout.indexOfChild(itemNonLayout) < 0) {
                transferTopLayout.addView(itemNonLayout);
            }
            // The stored code is 1-based; "3", for example, checks the third toggle,
            // nonPatientNoBtn, and restores the free-text reason alongside it.
            if(!patTransferVO.getUnTrnsfPrvonshSeCode().equals("")){
                for(int i = 0; i < nonToggleBtnArray.length; i++){
                    if(Integer.parseInt(patTransferVO.getUnTrnsfPrvonshSeCode()) == i + 1){
                        nonToggleBtnArray[i].setChecked(true);
                        if(patTransferVO.getUnTrnsfPrvonshEtc() != null){
                            nonExceptEtcEt.setText(patTransferVO.getUnTrnsfPrvonshEtc() + "");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every view registered in initView ends up here and is dispatched by resource id.
        switch (v.getId()){
            case R.id.transfer_yes_btn:
                // The yes and no toggles are forced into a matching pair, so clicking a checked
                // toggle keeps it checked.
                transferYesBtn.setChecked(true);
                transferNoBtn.setChecked(false);
                // The non-transfer section is detached before the transfer sections are attached
                // to the same top container.
                if(transferTopLayout.indexOfChild(itemNonLayout) > -1) {
                    transferTopLayout.removeView(itemNonLayout);
                }
                // Attaching the sections only when absent avoids adding a view that already has a
                // parent.
                if(transferTopLayout.indexOfChild(itemTopLayout) < 0) {
                    transferTopLayout.addView(itemTopLayout);
                    transferHospitalLayout.addView(itemHospitalLayout);
                    transferBottomLayout.addView(itemBottomLayout);
                    // Arrival date and time are reset to now each time the transfer sections are
                    // re-attached.
                    arvlDtTv.setText(DateUtil.getCurrentDateString("yyyy-MM-dd"));
                    arrivalTimeTv.setText(DateUtil.getCurrentDateString("HH:mm:ss"));
                    // Rows kept in transferAddViewArray while the No form was shown are put back
                    // in their previous order.
                    for (int i = 0; i < transferAddViewArray.size(); i++) {
                        transferAddLayout.addView(transferAddViewArray.get(i));
                    }
                }
                break;

            case R.id.transfer_no_btn:
                transferNoBtn.setChecked(true);
                transferYesBtn.setChecked(false);
                // Detaching empties the layouts only; the row list and the shared VO keep their
                // data for a later switch back to Yes.
                if(transferTopLayout.indexOfChild(itemTopLayout) > -1) {
                    transferTopLayout.removeView(itemTopLayout);
                    transferHospitalLayout.removeAllViews();
                    transferAddLayout.removeAllViews();
                    transferBottomLayout.removeAllViews();
                }
                if(transferTopLayout.indexOfChild(itemNonLayout) < 0) {
                    transferTopLayout.addView(itemNonLayout);
                }
                // With the rows still in the list, this refreshes the add button and reHospNm from
                // their hospital fields.
                reHospNmAt();

                break;
            // The type string picks which field the bookmark dialog fills: "car" for the car,
            // "temp" for the planned hospital and "0" for hospital entry 0.
            case R.id.transfer_car_bookmark_btn:
                BookMarkHospDialog(carEt, "car", null);
                break;
            case R.id.transfer_hospital_due_bookmark_btn:
                BookMarkHospDialog(hospitalDueEt, "temp", null);
                break;
            case R.id.transfer_hospital_bookmark_btn:
                BookMarkHospDialog(hospitalEt, "0", null);
                break;
            // Checking copies the planned hospital's name and id into the first hospital;
            // unchecking clears only the text, so entry 0 keeps the copied id.
            case R.id.transfer_same_btn:
                if(sameBtn.isChecked()){
                    hospitalEt.setText(hospitalDueEt.getText().toString());
                    PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().get(0).setSmrtInsttId(PatTransferVOManager.getPatTransferVO().getTrnsfPrearngeHsptlId());
                } else {
                    hospitalEt.setText("");
                }
                break;
            // Jurisdiction and other city act as one exclusive choice; clicking either one checks
            // it and unchecks the other.
            case R.id.transfer_jurisdiction_btn:
                jurisdictionBtn.setChecked(true);
                otherCityBtn.setChecked(false);
                break;
            case R.id.transfer_other_city_btn:
                jurisdictionBtn.setChecked(false);
                otherCityBtn.setChecked(true);
                break;
            // Reads yyyy-MM-dd by position: characters 0–4 are the year, 5–7 the month and 8–10
            // the day. One is subtracted from the month because DatePickerDialog counts months
            // from 0.
            case R.id.transfer_arrival_date_tv:
                int reYear, reMonth, reDay;
                if(!arvlDtTv.getText().toString().equals("")){
                    reYear = Integer.parseInt(arvlDtTv.getText().toString().substring(0, 4));
                    reMonth = Integer.parseInt(arvlDtTv.getText().toString().substring(5, 7)) - 1;
                    reDay = Integer.parseInt(arvlDtTv.getText().toString().substring(8,10));
                } else {
                    reYear = 2018;
                    reMonth = 1;
                    reDay = 1;
                }
                // The dialog writes its result back to the same view, so the next opening starts
                // from the last chosen date.
                DatePickerDialog dateDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Adds the 1 back to the month and zero-pads it, so month index 2 with day
                        // 5 becomes "-03-05".
                        arvlDtTv.setText(String.format("%02d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, reYear, reMonth, reDay);
                // Makes the dialog window's own background transparent so only the Holo picker
                // shows.
                dateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dateDialog.show();
                break;
            case R.id.transfer_arrival_time_tv:
                int reHour, reMinute;
                // Reads HH and mm at characters 0–2 and 3–5; without text the picker starts at
                // 12:00.
                if(!arrivalTimeTv.getText().toString().equals("")){
                    reHour = Integer.parseInt(arrivalTimeTv.getText().toString().substring(0, 2));
                    reMinute = Integer.parseInt(arrivalTimeTv.getText().toString().substring(3,5));
                } else {
                    reHour = 12;
                    reMinute = 0;
                }
                TimePickerDialog timeDialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Seconds are always written as 00, keeping the HH:mm:ss shape that
                        // saveDataSet concatenates.
                        arrivalTimeTv.setText(String.format("%02d:%02d:%02d", hourOfDay, minute, 00));
                    }
                }, reHour, reMinute, true);
                timeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                timeDialog.show();
                break;
            case R.id.transfer_add_btn:
                // Marks the pending row as lacking a hospital; reHospNmAt sets it true again once
                // a row hospital is filled.
                reHospNm = false;
                // A re-transfer hospital can only be added after the first transfer hospital is
                // filled.
                if (TextUtils.isEmpty(hospitalEt.getText())){
                    toastShow("이송병원을 선택해주세요.");
                    transferAddBtn.setEnabled(false);
                }
                else if(transferAddViewArray.size() < 2){
                    // The hospital entry is appended before the row is added to the list, keeping
                    // row i paired with entry i+1.
                    PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().add(new PatTransferHospVO());
                    View view = View.inflate(this, R.layout.item_transfer_ok_add, null);
                    TextView transferAddViewTv = view.findViewById(R.id.re_transfer_hospital_tv);
                    ToggleButton reJurisdictionBtn = view.findViewById(R.id.re_transfer_jurisdiction_btn);
                    ToggleButton otherCityBtn = view.findViewById(R.id.re_transfer_other_city_btn);
                    AutoCompleteTextView reHospitalEt = view.findViewById(R.id.re_transfer_hospital_et);
                    EditText reTrnsfDstncEt = view.findViewById(R.id.re_transfer_trnsfDstnc_et);
                    TextView reArvlDtTv = view.findViewById(R.id.re_transfer_arrival_date_tv);
                    TextView reArrivalTimeTv = view.findViewById(R.id.re_transfer_arrival_time_tv);
                    Spinner reTransferReson = view.findViewById(R.id.re_transfer_reason);
                    Spinner reTransferSelector = view.findViewById(R.id.re_transfer_selector);
                    Button reTransferDeleteBtn = view.findViewById(R.id.re_transfer_delete_btn);
                    Button hospitalBookMarkBtn = view.findViewById(R.id.re_transfer_hospital_bookmark_btn);

                    // The new row's label is its 1-based position, which is also its hospital
                    // entry index.
                    transferAddViewTv.setText("재이송 병원 - " + (transferAddViewArray.size() + 1));
                    reTrnsfDstncEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    // Same 0–9999 clamp as the main distance field, applied to this row.
                    reTrnsfDstncEt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (!s.toString().equals("")){
                                double d;
                                try {
                                    d = Double.parseDouble(s.toString());
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                if(d > 9999){
                                    toastShow("거리를 다시 확인하세요.");
                                    reTrnsfDstncEt.setText("9999");
                                }
                                if(d < 0){
                                    toastShow("거리를 다시 확인하세요.");
                                    reTrnsfDstncEt.setText("0");
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    reJurisdictionBtn.setOnClickListener(transferAddItemClick);
                    otherCityBtn.setOnClickListener(transferAddItemClick);
                    reArvlDtTv.setOnClickListener(transferAddItemClick);
                    reArrivalTimeTv.setOnClickListener(transferAddItemClick);
                    reTransferDeleteBtn.setOnClickListener(transferAddItemClick);
                    hospitalBookMarkBtn.setOnClickListener(transferAddItemClick);
                    reTransferSelector.setOnItemSelectedListener(transferItemSelected);
                    reTransferReson.setOnItemSelectedListener(transferItemSelected);
                    // New rows start with the current date and time as their arrival.
                    reArvlDtTv.setText(DateUtil.getCurrentDateString("yyyy-MM-dd"));
                    reArrivalTimeTv.setText(DateUtil.getCurrentDateString("HH:mm:ss"));
                    reHospitalEt.addTextChangedListener(hospTextWatcher);
                    transferAddViewArray.add(view);
                    transferAddLayout.addView(view);

                    // Disables adding once the second row exists.
                    if (transferAddViewArray.size() == 2) {
                        transferAddBtn.setEnabled(false);
                    }
                }
                break;
            case R.id.transfer_sign_btn:
                // Signing is handed to the presenter; "sign" is the take-over signature and
                // "reject" is used below with the rejection data.
                transferPresenter.signWrite("sign", null);
                break;
            case R.id.transfer_hospital_reject_btn:
                // Toggles the rejection sub-section; on opening it focuses the consulted hospital
                // field.
                if(itemRequestRejectLayout.getVisibility() == View.VISIBLE){
                    itemRequestRejectLayout.setVisibility(View.GONE);
                } else {
                    itemRequestRejectLayout.setVisibility(View.VISIBLE);
                    cnvsHsptlNmEt.requestFocus();
                }
                break;
            case R.id.transfer_reject_sign_btn:
                // A new list is built per click so the presenter receives the field values at the
                // time of signing.
                rejectDataArray = new ArrayList<>();
                rejectDataArray.add(cnvsHsptlNmEt.getText().toString() + "");
                rejectDataArray.add(requestNameEt.getText().toString() + "");
                rejectDataArray.add(requestHospitalEt.getText().toString() + "");

                transferPresenter.signWrite("reject", rejectDataArray);
                break;
            case R.id.transfer_reject_sign_no_btn:
                // While the no-sign toggle is checked the reject sign button is disabled;
                // saveDataSet then stores "N".
                if (rejectSignNoBtn.isChecked()){
                    rejectSignBtn.setEnabled(false);
                } else {
                    rejectSignBtn.setEnabled(true);
                }
                break;
            case R.id.transfer_save_btn:
                // Refreshes reHospNm from the current rows before saveDataSet and the checks below
                // read it.
                reHospNmAt();
                // saveDataSet replaces the shared VO and counts the non-transfer buttons before
                // these checks run, so a blocked save still leaves the form state in the shared
                // VO.
                if(saveDataSet()){
                    if(transferNoBtn.isChecked() && nonToggleBtnAt == 0){
                        toastShow("미이송 종류를 선택해주세요.");
                    } else if(transferYesBtn.isChecked() && TextUtils.isEmpty(hospitalEt.getText()) && (jurisdictionBtn.isChecked() || otherCityBtn.isChecked() || !TextUtils.isEmpty(trnsfDstncEt.getText()) || transferSelector.getSelectedItemPosition() != 0)){
                        toastShow("이송 병원을 선택해주세요.");
                    } else if(transferYesBtn.isChecked() && !reHospNm){
                        toastShow("재이송 병원을 선택해주세요.");
                    } else {
                        // Reached only when saveDataSet succeeded and none of the checks above
                        // matched.
                        transferPresenter.transferInfoSave();
                    }
                } else {
                    toastShow(getMsg());
                }
                break;
            case R.id.transfer_reset_btn:
                // The reset unchecks both choices and empties every container, then re-runs
                // initView, which inflates new sections, a new row list and a blank shared VO, and
                // initSet redraws from that VO.
                transferYesBtn.setChecked(false);
                transferNoBtn.setChecked(false);
                transferTopLayout.removeAllViews();
                transferHospitalLayout.removeAllViews();
                transferAddLayout.removeAllViews();
                transferBottomLayout.removeAllViews();
                nonToggleBtnAt = 0;
                reHospNmAt();
                initView();
                initSet();
                break;
        }
    }

    /**
     * 인수인계 정보 save
     */
    @Override
    public Boolean saveDataSet(){
        // Builds a new record from the widgets and returns false with setMsg on the first
        // validation failure, leaving the shared VO untouched; on success it replaces the shared
        // VO. Hospital ids are not resolved from the text but copied from the shared VO, where the
        // selection handlers stored them.
        PatTransferVO patTransferVO = new PatTransferVO();
        patTransferVO.getPatTransferHospVOArray().add(new PatTransferHospVO());
        patTransferVO.setPatntId(PatInfoVOManager.getPatInfoVO().getPatntId());
        if(transferYesBtn.isChecked()){
            patTransferVO.setTrnsfSeCode("1");
            // With the "other car" toggle any text is accepted; otherwise non-empty text must
            // match at least one car according to the presenter.
            if(carOtherBtn.isChecked()) {
                patTransferVO.setTrnsfCarNm(carEt.getText().toString() + "");
            } else {
                int carCnt = transferPresenter.carNameCnt(carEt.getText().toString());
                if(carCnt == 0 && !carEt.getText().toString().equals("")){
                    setMsg("이송차량 정보가 올바르지 않습니다.\n이송차량 정보를 확인해주세요.");
                    return false;
                } else {
                    patTransferVO.setTrnsfCarNm(carEt.getText().toString() + "");
                }
            }
            // The planned and first hospital ids are copied only when their fields show text;
            // clearing a field drops its id from the new record.
            if (!hospitalDueEt.getText().toString().equals("")) {
                patTransferVO.setTrnsfPrearngeHsptlId(PatTransferVOManager.getPatTransferVO().getTrnsfPrearngeHsptlId());
            }
            if (!hospitalEt.getText().toString().equals(""))
                patTransferVO.getPatTransferHospVOArray().get(0).setSmrtInsttId(PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().get(0).getSmrtInsttId());
            if (jurisdictionBtn.isChecked()) {
                patTransferVO.getPatTransferHospVOArray().get(0).setMsfrtnCmptncAt("1");
            } else if (otherCityBtn.isChecked()) {
                patTransferVO.getPatTransferHospVOArray().get(0).setMsfrtnCmptncAt("2");
            }
            if (!trnsfDstncEt.getText().toString().equals("")) {
                patTransferVO.getPatTransferHospVOArray().get(0).setTrnsfDstnc(trnsfDstncEt.getText().toString());
            }
            // Both texts are stripped of separators and joined, so "yyyy-MM-dd" plus "HH:mm:ss"
            // becomes the 14-digit yyyyMMddHHmmss value.
            if (!arvlDtTv.getText().toString().equals("") && !arrivalTimeTv.getText().toString().equals("")) {
                patTransferVO.getPatTransferHospVOArray().get(0).setArvlDt(arvlDtTv.getText().toString().replace("-", "")
                        + arrivalTimeTv.getText().toString().replace(":", ""));
            }
            // Selector position 0 means no choice and is not stored; position 5 also stores the
            // free-text entry.
            if(transferSelector.getSelectedItemPosition() != 0){
                patTransferVO.getPatTransferHospVOArray().get(0).setReTrnsfSeltr(String.valueOf(transferSelector.getSelectedItemPosition()));
                if(transferSelector.getSelectedItemPosition() == 5){
                    patTransferVO.getPatTransferHospVOArray().get(0).setReTrnsfSeltrEtc(selectorEtcEt.getText().toString() + "");
                }
            }
            // Position 0 of the take-over spinner is stored as an empty code, which initSet reads
            // as no selection.
            if(transferTakeOver.getSelectedItemPosition() != 0) {
                patTransferVO.setUndtakeManSeCode(String.valueOf(transferTakeOver.getSelectedItemPosition()));
            } else {
                patTransferVO.setUndtakeManSeCode("");
            }
            patTransferVO.setUndtakeManNm(takeOverNameEt.getText().toString() + "");
            patTransferVO.setChangeRqesterNm(requestNameEt.getText().toString() + "");
            patTransferVO.setChangeRequstHsptlNm(requestHospitalEt.getText().toString() + "");
            patTransferVO.setCnvsHsptlNm(cnvsHsptlNmEt.getText().toString() + "");
            // An existing take-over signature is carried into the new record only if a take-over
            // type or name is present.
            if(PatTransferVOManager.getPatTransferVO().getUndtakeManSign() != null && (!patTransferVO.getUndtakeManSeCode().equals("") || !patTransferVO.getUndtakeManNm().equals(""))){
                patTransferVO.setUndtakeManSign(PatTransferVOManager.getPatTransferVO().getUndtakeManSign());
            }
            // "N" records a refusal to sign; otherwise an existing requester signature is carried
            // over with "Y", and with no signature neither is set.
            if(rejectSignNoBtn.isChecked()){
                patTransferVO.setChangeRqesterSignAt("N");
            } else {
                if(PatTransferVOManager.getPatTransferVO().getChangeRqesterSign() != null ){
                    patTransferVO.setChangeRqesterSign(PatTransferVOManager.getPatTransferVO().getChangeRqesterSign());
                    patTransferVO.setChangeRqesterSignAt("Y");
                }
            }
            // 직전 병원의 도착시간(yyyyMMddHHmmss), 재이송 병원 도착시간은 이보다 늦어야 함
            String beforeTime = arvlDtTv.getText().toString().replace("-", "")
                    + arrivalTimeTv.getText().toString().replace(":", "");
            // Row i is read from its view and written as hospital entry i+1, after entry 0 built
            // above.
            for (int i = 0; i < transferAddViewArray.size(); i++) {
                PatTransferHospVO patTransferHospVO = new PatTransferHospVO();
                View view = transferAddViewArray.get(i);
                ToggleButton reJurisdictionBtn = view.findViewById(R.id.re_transfer_jurisdiction_btn);
                ToggleButton otherCityBtn = view.findViewById(R.id.re_transfer_other_city_btn);
                AutoCompleteTextView reHospitalEt = view.findViewById(R.id.re_transfer_hospital_et);
                EditText reTrnsfDstncEt = view.findViewById(R.id.re_transfer_trnsfDstnc_et);
                Spinner reTransferReson = view.findViewById(R.id.re_transfer_reason);
                Spinner reTransferSelector = view.findViewById(R.id.re_transfer_selector);
                EditText reTransferSelectorEtc = view.findViewById(R.id.re_transfer_selector_etc_et);
                EditText reTransferResonEtc = view.findViewById(R.id.re_transfer_reason_etc_et);
                TextView reArvlDtTv = view.findViewById(R.id.re_transfer_arrival_date_tv);
                TextView reArrivalTimeTv = view.findViewById(R.id.re_transfer_arrival_time_tv);
                Button reTransferDeleteBtn = view.findViewById(R.id.re_transfer_delete_btn);

                // The row's stored id is compared with every other stored entry, including entry
                // 0; any equal pair rejects the save. For example, with entry 0 holding id 7 and
                // row 1 also holding 7, the save fails.
                for(int j = 0; j < PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().size(); j++){
                    if(i+1 != j) {
                        if (PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().get(i + 1).getSmrtInsttId() ==
                                PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().get(j).getSmrtInsttId()) {
                            setMsg("재이송 병원이 올바르지 않습니다.\n재이송 병원을 확인해주세요.");
                            return false;
                        }
                    }
                }
                // Like entry 0, the row id is taken from the shared VO and only when the row's
                // name field has text.
                if (!reHospitalEt.getText().toString().equals("")) {
                    patTransferHospVO.setSmrtInsttId(PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().get(i + 1).getSmrtInsttId());
                }
                if (reJurisdictionBtn.isChecked()) {
                    patTransferHospVO.setMsfrtnCmptncAt("1");
                } else if (otherCityBtn.isChecked()) {
                    patTransferHospVO.setMsfrtnCmptncAt("2");
                }
                if (!reTrnsfDstncEt.getText().toString().equals("")) {
                    patTransferHospVO.setTrnsfDstnc(reTrnsfDstncEt.getText().toString());
                }
                String afterTime;
                // Arrival times are compared as 14-digit numbers and must strictly increase; a row
                // with the same timestamp as the previous hospital fails, because the test is >=.
                if (!reArvlDtTv.getText().toString().equals("") && !reArrivalTimeTv.getText().toString().equals("")) {
                    afterTime = reArvlDtTv.getText().toString().replace("-", "")
                            + reArrivalTimeTv.getText().toString().replace(":", "");
                    if(Long.parseLong(beforeTime) >= Long.parseLong(afterTime)) {
                        setMsg("병원 도착시간이 올바르지 않습니다.\n도착시간을 확인해주세요.");
                        return false;
                    } else {
                        patTransferHospVO.setArvlDt(afterTime);
                    }
                } else {
                    // A row without a time passes the previous time on, so the next row is
                    // compared against the last hospital that had one.
                    afterTime = beforeTime;
                }
                // Reason position 11 also saves the reason free text, matching the position that
                // reveals that box.
                if (reTransferReson.getSelectedItemPosition() != 0) {
                    patTransferHospVO.setReTrnsfResn(String.valueOf(reTransferReson.getSelectedItemPosition()));
                    if(reTransferReson.getSelectedItemPosition() == 11) {
                        patTransferHospVO.setReTrnsfResnEtc(reTransferResonEtc.getText().toString() + "");
                    }
                }
                if (reTransferSelector.getSelectedItemPosition() != 0) {
                    patTransferHospVO.setReTrnsfSeltr(String.valueOf(reTransferSelector.getSelectedItemPosition()));
                    if(reTransferSelector.getSelectedItemPosition() == 5) {
                        patTransferHospVO.setReTrnsfSeltrEtc(reTransferSelectorEtc.getText().toString() + "");
                    }
                }
                patTransferVO.getPatTransferHospVOArray().add(patTransferHospVO);
                // Each row becomes the lower bound for the next row's arrival time.
                beforeTime = afterTime;
            }
        } else if (transferNoBtn.isChecked()){
            // Non-transfer keeps the planned hospital id and copies every hospital entry from the
            // shared VO, so switching the choice does not lose them.
            patTransferVO.setTrnsfSeCode("2");
            patTransferVO.setTrnsfPrearngeHsptlId(PatTransferVOManager.getPatTransferVO().getTrnsfPrearngeHsptlId());
            patTransferVO.getPatTransferHospVOArray().clear();
            patTransferVO.getPatTransferHospVOArray().addAll(PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray());
            // nonClick keeps at most one toggle checked, so the code is normally that button's
            // 1-based position; each checked button also increments nonToggleBtnAt.
            for (int i = 0; i < nonToggleBtnArray.length; i++) {
                if(nonToggleBtnArray[i].isChecked()) {
                    Log.e("log", "click!!");
                    nonToggleBtnAt++;
                    patTransferVO.setUnTrnsfPrvonshSeCode(i + 1 +"");
                    if (!nonExceptEtcEt.getText().toString().equals("")){
                        patTransferVO.setUnTrnsfPrvonshEtc(nonExceptEtcEt.getText().toString() + "");
                    }
                }
            }
        }
        // Replacing the shared VO here is what transferInfoSave and later initSet calls see.
        PatTransferVOManager.setPatTransferVO(patTransferVO);
        return true;
    }

    /**
     * 추가 부분 클릭 했을 때
     */
    View.OnClickListener transferAddItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves every row, so it scans each row and compares the clicked view
            // with that row's widgets to find the owner and its index i.
            for(int i = 0; i < transferAddViewArray.size(); i++) {
                View view = transferAddViewArray.get(i);
                ToggleButton reJurisdictionBtn = view.findViewById(R.id.re_transfer_jurisdiction_btn);
                ToggleButton otherCityBtn = view.findViewById(R.id.re_transfer_other_city_btn);
                AutoCompleteTextView reHospitalEt = view.findViewById(R.id.re_transfer_hospital_et);
                EditText reTrnsfDstncEt = view.findViewById(R.id.re_transfer_trnsfDstnc_et);
                TextView reArvlDtTv = view.findViewById(R.id.re_transfer_arrival_date_tv);
                TextView reArrivalTimeTv = view.findViewById(R.id.re_transfer_arrival_time_tv);
                Button reTransferDeleteBtn = view.findViewById(R.id.re_transfer_delete_btn);
                Button hospitalBookMarkBtn = view.findViewById(R.id.re_transfer_hospital_bookmark_btn);

                // Re-applied on each click; it repeats the IME setting made when the row was
                // built.
                reTrnsfDstncEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                // Row jurisdiction and other-city toggles are exclusive within their own row, and
                // reHospNmAt refreshes the add button afterwards.
                if (reJurisdictionBtn.equals(v)) {
                    reJurisdictionBtn.setChecked(true);
                    otherCityBtn.setChecked(false);
                    reHospNmAt();
                }
                if (otherCityBtn.equals(v)) {
                    reJurisdictionBtn.setChecked(false);
                    otherCityBtn.setChecked(true);
                    reHospNmAt();
                }
                if (reArvlDtTv.equals(v)) {
                    int reYear, reMonth, reDay;
                    // Same yyyy-MM-dd parsing and zero-based month conversion as the main arrival
                    // date picker.
                    if (!reArvlDtTv.getText().toString().equals("")) {
                        reYear = Integer.parseInt(reArvlDtTv.getText().toString().substring(0, 4));
                        reMonth = Integer.parseInt(reArvlDtTv.getText().toString().substring(5, 7)) - 1;
                        reDay = Integer.parseInt(reArvlDtTv.getText().toString().substring(8, 10));
                    } else {
                        reYear = 2018;
                        reMonth = 1;
                        reDay = 1;
                    }
                    DatePickerDialog dateDialog = new DatePickerDialog(TransferActivity.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            reArvlDtTv.setText(String.format("%02d-%02d-%02d", year, month + 1, dayOfMonth));
                        }
                    }, reYear, reMonth, reDay);
                    dateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dateDialog.show();
                }
                // Same HH:mm parsing as the main time picker, and the result is written with
                // seconds fixed at 00.
                if (reArrivalTimeTv.equals(v)) {
                    int reHour, reMinute;
                    if (!reArrivalTimeTv.getText().toString().equals("")) {
                        reHour = Integer.parseInt(reArrivalTimeTv.getText().toString().substring(0, 2));
                        reMinute = Integer.parseInt(reArrivalTimeTv.getText().toString().substring(3, 5));
                    } else {
                        reHour = 12;
                        reMinute = 0;
                    }
                    TimePickerDialog timeDialog = new TimePickerDialog(TransferActivity.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            reArrivalTimeTv.setText(String.format("%02d:%02d:%02d", hourOfDay, minute, 00));
                        }
                    }, reHour, reMinute, true);
                    timeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    timeDialog.show();
                }
                if (reTransferDeleteBtn.equals(v)) {
                    for (int j = 0; j < transferAddViewArray.size(); j++) {
                        View viewTv = transferAddViewArray.get(j);
                        AutoCompleteTextView hospitalTv = viewTv.findViewById(R.id.re_transfer_hospital_et);
                    }
                    // The row leaves both the list and the layout. If one row remains, it is
                    // relabelled 1 because it now pairs with entry 1.
                    transferAddViewArray.remove(view);
                    transferAddLayout.removeView(view);
                    if (transferAddViewArray.size() == 1) {
                        View v1 = transferAddViewArray.get(0);
                        TextView tv = v1.findViewById(R.id.re_transfer_hospital_tv);
                        tv.setText("재이송 병원 - " + 1);
                    }
                    // Removing entry i+1 keeps the remaining rows aligned with their hospital
                    // entries, so row 2's data becomes entry 1.
                    PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().remove(i + 1);
                    reHospNmAt();
                }
                // The row's entry index as text ("1" or "2") selects the matching case in
                // BookMarkHospDialog, and reTrnsfDstncEt receives focus after the pick.
                if (hospitalBookMarkBtn.equals(v)) {
                    BookMarkHospDialog(reHospitalEt, i + 1 + "", reTrnsfDstncEt);
                }
            }
        }
    };

    /**
     * 미이송 클릭 했을 때
     */
    View.OnClickListener nonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unchecks every toggle and then checks only the clicked one, so the toggles act as a
            // single choice and the free-text reason is cleared and re-enabled on each click.
            for(int i = 0; i < nonToggleBtnArray.length; i++){
                nonToggleBtnArray[i].setChecked(false);
                nonExceptEtcEt.setEnabled(true);
                nonExceptEtcEt.setText("");
                if (nonToggleBtnArray[i].getId() == v.getId()){
                    nonToggleBtnArray[i].setChecked(true);
                }
            }
        }
    };

    /**
     * 이송예정 병원, 이송병원, 재이송병원 textWatcher
     */
    private TextWatcher hospTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Suggestions are fetched only from the second character on; a single character leaves
            // the current adapter in place.
            if(s.toString().length() > 1) {
                List<OtherAgencyVO> list = transferPresenter.autoHospList(s.toString());
                final ArrayList<String> hospNmArrayList = new ArrayList<>();
                final ArrayList<String> hospAdresArrayList = new ArrayList<>();
                // Three parallel lists, one per suggestion field, indexed alike so that position p
                // gives name, address and id of the same hospital.
                final ArrayList<Integer> hospSmrtInsttIdArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    hospNmArrayList.add(list.get(i).getExtrlInsttNm());
                    hospAdresArrayList.add(list.get(i).getExtrlInsttAdres());
                    hospSmrtInsttIdArrayList.add(list.get(i).getSmrtInsttId());
                }

                // getView fills text1 with the name, text2 with the address and text3 with the id;
                // the item click handlers read the id back from text3.
                ArrayAdapter<String> hospAdapter = new ArrayAdapter<String>(TransferActivity.this, R.layout.item_hosp_drop_down, hospNmArrayList) {
                    @Override
                    public int getCount() {
                        return hospNmArrayList.size();
                    }

                    @Override
                    public String getItem(int position) {
                        return hospNmArrayList.get(position);
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // A recycled row view is reused and only its texts are overwritten.
                        if (convertView == null)
                            convertView = LayoutInflater.from(TransferActivity.this).inflate(R.layout.item_hosp_drop_down, null);

                        ((TextView) convertView.findViewById(R.id.text1)).setText(getItem(position));

                        ((TextView) convertView.findViewById(R.id.text2)).setText(hospAdresArrayList.get(position));
                        ((TextView) convertView.findViewById(R.id.text3)).setText(hospSmrtInsttIdArrayList.get(position) + "");
                        return convertView;
                    }
                };
                // The same suggestions are given to both main hospital fields, whichever field was
                // typed in.
                hospitalDueEt.setAdapter(hospAdapter);
                hospitalEt.setAdapter(hospAdapter);

                // Each row gets a fresh item click listener bound to its current entry index; if a
                // row is deleted, the bound index is renewed only on the next typing.
                for (int i = 0; i < transferAddViewArray.size(); i++) {
                    final int addPosition = i + 1;
                    final View view = transferAddViewArray.get(i);
                    AutoCompleteTextView hospitalEt = view.findViewById(R.id.re_transfer_hospital_et);
                    final EditText reTrnsfDstncEt = view.findViewById(R.id.re_transfer_trnsfDstnc_et);
                    hospitalEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String hospitalCode = ((TextView) view.findViewById(R.id.text3)).getText().toString();
                            // Stores the selected id in the row's hospital entry, then updates
                            // reHospNm and the add button.
                            PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().get(addPosition).setSmrtInsttId(Integer.parseInt(hospitalCode));
                            reTrnsfDstncEt.requestFocus();
                            reHospNmAt();
                        }
                    });
                    hospitalEt.setAdapter(hospAdapter);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The add button follows only the first transfer hospital field, whichever field
            // changed.
            if(TextUtils.isEmpty(hospitalEt.getText())){
                transferAddBtn.setEnabled(false);
            } else {
                transferAddBtn.setEnabled(true);
            }
        }
    };

    /**
     * 차량 번호 textWatcher
     */
    private TextWatcher carTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // As with hospitals, lookup starts at two characters; text1 gets the call sign and
            // text2 the second car field.
            if(s.toString().length() > 1) {
                List<CarVO> list = transferPresenter.autoCarList(s.toString());
                final ArrayList<String> carArrayList = new ArrayList<>();
                final ArrayList<String> wardNmArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    carArrayList.add(list.get(i).getCallSignl());
                    wardNmArrayList.add(list.get(i).getFrsttNm());
                }

                ArrayAdapter<String> carAdapter = new ArrayAdapter<String>(TransferActivity.this, R.layout.item_hosp_drop_down, carArrayList) {
                    @Override
                    public int getCount() {
                        return carArrayList.size();
                    }

                    @Override
                    public String getItem(int position) {
                        return carArrayList.get(position);
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null)
                            convertView = LayoutInflater.from(TransferActivity.this).inflate(R.layout.item_hosp_drop_down, null);

                        ((TextView) convertView.findViewById(R.id.text1)).setText(getItem(position));
                        ((TextView) convertView.findViewById(R.id.text2)).setText(wardNmArrayList.get(position));
                        return convertView;
                    }
                };
                // Only the call sign is shown as the completion text; carEt's item click handler
                // stores it as the car name.
                carEt.setAdapter(carAdapter);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * 거리 textWatcher
     */
    private TextWatcher trnsfDstncTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clamps the first hospital distance to 0–9999; text that is not a number, such as
            // ".", is ignored until it parses.
            if (!s.toString().equals("")){
                double d;
                try {
                    d = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                if(d > 9999){
                    toastShow("거리를 다시 확인하세요.");
                    trnsfDstncEt.setText("9999");
                }
                if(d < 0){
                    toastShow("거리를 다시 확인하세요.");
                    trnsfDstncEt.setText("0");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * 이송/재이송 스피너 선택 리스너
     */
    AdapterView.OnItemSelectedListener transferItemSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The main selector is told apart by id; position 5 reveals its free-text box.
            if(parent.getId() == transferSelector.getId()) {
                if(position == 5){
                    selectorEtcEt.setVisibility(View.VISIBLE);
                } else {
                    selectorEtcEt.setVisibility(View.GONE);
                }
            }
            // Row spinners are matched by view identity, since every row reuses the same ids;
            // selector position 5 and reason position 11 reveal their free-text boxes.
            for(int i = 0; i < transferAddViewArray.size(); i++) {
                View v = transferAddViewArray.get(i);
                Spinner reTransferReson = v.findViewById(R.id.re_transfer_reason);
                Spinner reTransferSelector = v.findViewById(R.id.re_transfer_selector);
                EditText reTransferSelectorEtc = v.findViewById(R.id.re_transfer_selector_etc_et);
                EditText reTransferResonEtc = v.findViewById(R.id.re_transfer_reason_etc_et);
                AutoCompleteTextView reHospitalEt = v.findViewById(R.id.re_transfer_hospital_et);

                if (parent.equals(reTransferSelector)) {
                    if(position == 5){
                        reTransferSelectorEtc.setVisibility(View.VISIBLE);
                    }else{
                        reTransferSelectorEtc.setVisibility(View.GONE);
                    }
                    reHospNmAt();
                }
                if (parent.equals(reTransferReson)) {
                    if(position == 11){
                        reTransferResonEtc.setVisibility(View.VISIBLE);
                    } else {
                        reTransferResonEtc.setVisibility(View.GONE);
                    }
                    reHospNmAt();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    public void progressShow(String title, String message) {
        // A new non-cancelable spinner dialog is created per call, so every call must be paired
        // with progressDismiss.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        // Dismisses the most recently shown progress dialog.
        progressDialog.dismiss();
    }

    public String getMsg() {
        // Holds the last saveDataSet failure message.
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 북마크 목록에서 항목을 선택하는 Dialog
     * @param view 선택된 view
     * @param type 병원 타입 판별
     * @param editText 선택 후 포커스를 받을 EditText
     */
    private void BookMarkHospDialog(final EditText view, final String type, final EditText editText){
        // A new view and a new list are built per opening, so the bookmark lists are fetched again
        // each time.
        View transferBookMarkView = LayoutInflater.from(this).inflate(R.layout.item_transfer_bookmark_list, null);
        ListView bookmarkLv = transferBookMarkView.findViewById(R.id.transfer_bookmark_lv);
        ArrayList list;

        // "car" lists car bookmarks; every other type lists hospital bookmarks.
        if(type.equals("car")) {
            list = (ArrayList) transferPresenter.getBookMarkVOCarList();
        } else {
            list = (ArrayList) transferPresenter.getBookMarkVOHospList();
        }
        final TransferBookMarkAdapter transferBookMarkAdapter = new TransferBookMarkAdapter(this, list);
        bookmarkLv.setAdapter(transferBookMarkAdapter);

        final Dialog bookMarkHospDialog = new Dialog(this);

        bookmarkLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View vieww, int position, long id) {
                // "temp" stores the planned hospital id, "0" entry 0 and "1"/"2" the row entries;
                // the car case stores the bookmark's car text as the name. editText is used only
                // by "1" and "2", the cases that receive it from row clicks.
                switch (type){
                    case "temp":
                        PatTransferVOManager.getPatTransferVO().setTrnsfPrearngeHsptlId(transferBookMarkAdapter.getItem(position).getBkmkTableDataKey());
                        view.setText(transferBookMarkAdapter.getItem(position).getBookMarkHospName());
                        hospitalEt.requestFocus();
                        transferAddBtn.setEnabled(true);
                        break;
                    case "0":
                        PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().get(0).setSmrtInsttId(transferBookMarkAdapter.getItem(position).getBkmkTableDataKey());
                        view.setText(transferBookMarkAdapter.getItem(position).getBookMarkHospName());
                        trnsfDstncEt.requestFocus();
                        break;
                    case "1":
                        PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().get(1).setSmrtInsttId(transferBookMarkAdapter.getItem(position).getBkmkTableDataKey());
                        view.setText(transferBookMarkAdapter.getItem(position).getBookMarkHospName());
                        editText.requestFocus();
                        break;
                    case "2":
                        PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().get(2).setSmrtInsttId(transferBookMarkAdapter.getItem(position).getBkmkTableDataKey());
                        view.setText(transferBookMarkAdapter.getItem(position).getBookMarkHospName());
                        editText.requestFocus();
                        break;
                    case "car":
                        PatTransferVOManager.getPatTransferVO().setTrnsfCarNm(transferBookMarkAdapter.getItem(position).getBookMarkCar());
                        view.setText(transferBookMarkAdapter.getItem(position).getBookMarkCar());
                        hospitalDueEt.requestFocus();
                        break;
                }
                // After the pick the dialog closes and reHospNmAt re-evaluates rows, because a
                // filled row name may re-enable adding.
                bookMarkHospDialog.dismiss();
                reHospNmAt();
            }
        });

        // The no-title feature is requested before setContentView, as Android requires window
        // features to be set before content is added.
        bookMarkHospDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bookMarkHospDialog.setContentView(transferBookMarkView);
        bookMarkHospDialog.show();
    }

    /**
     * 정상적으로 재이송 병원이 설정됬는지 판별
     */
    private void reHospNmAt(){
        // With no rows, nothing blocks saving and the add button follows the first transfer
        // hospital field.
        if(transferAddViewArray.size() < 1) {
            reHospNm = true;
            if (TextUtils.isEmpty(hospitalEt.getText())) {
                transferAddBtn.setEnabled(false);
            } else {
                transferAddBtn.setEnabled(true);
            }
        }
        // Each row with an empty hospital disables adding and clears reHospNm, and each filled row
        // sets it again. With a single filled row adding stays enabled; with two rows it is
        // disabled because of the two-row limit.
        for(int i = 0; i < transferAddViewArray.size(); i++) {
            View view = transferAddViewArray.get(i);
            AutoCompleteTextView reHospitalEt = view.findViewById(R.id.re_transfer_hospital_et);
            if (TextUtils.isEmpty(reHospitalEt.getText())) {
                transferAddBtn.setEnabled(false);
                reHospNm = false;
            }else{
                reHospNm = true;
                if (transferAddViewArray.size() < 2) {
                    transferAddBtn.setEnabled(true);
                } else {
                    transferAddBtn.setEnabled(false);
                }
            }
        }
    }
}
