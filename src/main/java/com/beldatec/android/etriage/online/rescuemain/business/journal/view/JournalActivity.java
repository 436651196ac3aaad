/*
 * Shows, edits and saves one patient journal record held in a JournalVO. onCreate runs initView,
 * which inflates an item layout into each collapsible section, looks up the inputs and wires the
 * listeners, then starts the presenter's initThread; initSet later decodes the record's
 * JSON-string fields into toggle, spinner and text states. The listeners make toggle groups act as
 * single choices, open date and time pickers, and enable or show the free-text "other" inputs.
 * journalSave empties the string fields of that same JournalVO, re-encodes the screen with the
 * keys and codes initSet reads, and passes it to journalUpdate. Signature bitmaps come back
 * through onActivityResult.
 */
package com.beldatec.android.etriage.online.rescuemain.business.journal.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescuemain.business.journal.contract.JournalContract;
import com.beldatec.android.etriage.online.rescuemain.business.journal.model.service.JournalVO;
import com.beldatec.android.etriage.online.rescuemain.business.journal.presenter.JournalPresenter;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the contract's View methods (initView, initSet, toastShow, progressShow,
 * progressDismiss, journalSave) and is also the click listener for the section header buttons and
 * the save button. Inputs are kept in fields so that initView, initSet, journalSave and the
 * anonymous listeners all work on the same view instances; each one stays null until initView
 * assigns it, so no listener or load can run before initView.
 */
public class JournalActivity extends MainActivity implements JournalContract.View, View.OnClickListener {
    /**
     * Created in onCreate with this activity passed as both constructor arguments; initSet asks it
     * for getFrsttNm, the signature listeners call signWrite on it, and journalSave hands the
     * finished record to its journalUpdate.
     */
    JournalContract.Presenter journalPresenter;
    /**
     * Replaced by a new dialog on every progressShow call; progressDismiss dismisses whichever
     * dialog was created last, so it needs an earlier progressShow or it dereferences null.
     */
    ProgressDialog progressDialog;

    /**
     * The record the screen edits, assigned by initSet. journalSave clears and refills this same
     * object rather than a copy, the signature listeners pass its current bitmaps to signWrite,
     * and onActivityResult stores new bitmaps on it, so all of these need initSet to have run
     * first.
     */
    JournalVO journalVO;

    //<editor-fold desc="Journal Common">
    Button jnDefaultBtn;
    LinearLayout jnDefaultLayout;
    ToggleButton jnGeneralBtn;          // 일반
    ToggleButton jnSpeciallyBtn;        // 특별
    ToggleButton jnHelicopterBtn;       // 헬기
    ToggleButton jnPumbulanceBtn;       // 펌뷸런스
    ToggleButton jnSepOtherBtn;         // 기타분리
    EditText jnCarNoEt; // 출동기관차량번호
    //</editor-fold>

    //<editor-fold desc="Journal EMS">
    Button jnRescueMobilizeBtn;             // 구조출동
    LinearLayout jnRescueMobilizeLayout;
    /**
     * Five buttons, ids type0 to type4, acting as one choice; journalSave stores the checked index
     * as the mobilize type string and initSet checks the button whose index equals that string.
     */
    ToggleButton[] jnMobilizeTypeBtn;      // 구조
    /**
     * Seven date views paired by index with jnMobilizeTime; indices 0 to 6 map, in initSet and
     * journalSave, to RegistDt, GutCmmndDt, PatntTouchDt, PatContractTime, PatntStartDt,
     * HsptlArvlDt and MemberHmgDt.
     */
    TextView[] jnMobilizeDate;             // n차 출동 날짜
    TextView[] jnMobilizeTime;             // n차 출동 시간
    EditText jnSerialNoEt;            // 구조일련번호
    TextView jnEgncrNoTv;             // 긴급신고번호
    EditText jnAplcntTelnoEt; // 전화번호
    /**
     * Three buttons acting as one choice; index 0 is the one that enables jnCallWayEtcEt, and the
     * chosen index is saved as the cw value of the callWay JSON.
     */
    ToggleButton[] jnCallWayBtn;           // 신고방법
    EditText jnCallWayEtcEt;          // 신고방법 - 기타
    TextView jnMediReqDateTv;         // 의료지도 요청 날짜
    TextView jnMediReqTimeTv;         // 의료지도 요청 시간
    Spinner jnMediReqWaySp;           // 의료지도 요청자 선택
    EditText jnMediReqWayEtcEt;       // 의료지도 요청 기타
    EditText jnMediDoctorNameEt;      // 의료지도 의사 성명
    Spinner jnDMemberClassSp;         // 통신원 직위 선택
    EditText jnDMemberRankEt;         // 통신원 - 직급
    EditText jnDMemberNameEt;         // 통신원 - 성명
    Button jnDMemberSignBtn;          // 통신원 - 서명 버튼
    Spinner jnFMemberClassSp;         // 1구급 활동요원 직위 선택
    EditText jnFMemberRankEt;         // 1구급 활동요원 - 직급
    EditText jnFMemberNameEt;         // 1구급 활동요원 - 성명
    Button jnFMemberSignBtn;          // 1구급 활동요원 - 서명 버튼
    Spinner jnSMemberClassSp;         // 2구급 활동요원 직위 선택
    EditText jnSMemberRankEt;         // 2구급 활동요원 - 직급
    EditText jnSMemberNameEt;         // 2구급 활동요원 - 성명
    Button jnSMemberSignBtn;          // 2구급 활동요원 - 서명 버튼
    Button jnCallProtBtn;             // 보호자 인계
    LinearLayout jnCallProtLayout;
    EditText jnProtNameEt;            // 보호자 이름
    EditText jnProtRelEt;             // 보호자 관계
    EditText jnProtTelEt;             // 보호자 연락처
    //</editor-fold>

    //<editor-fold desc="Patient Information">
    Button jnPatDefaultBtn;
    LinearLayout jnPatDefaultLayout;
    EditText jnPatLocationEt;         // 환자 위치
    EditText jnPatTelEt;              // 환자 연락처
    ToggleButton jnPatManBtn;         // 남
    ToggleButton jnPatWomanBtn;       // 여
    ToggleButton jnPatNationBtn;      // 외국인
    EditText jnPatNationEt;           // 외국인 국명
    EditText jnPatntNmEt;             // 환자 성명
    EditText jnPatntAgeEt;            // 환자 연령
    EditText jnPatntAdresEt;
    /**
     * Eight buttons acting as one choice, saved as j plus the index; index 0 is the one that
     * unlocks jnPatJobEtcEt and carries j_etc.
     */
    ToggleButton[] jnPatJobBtn;            // 환자 직업
    EditText jnPatJobEtcEt;           // 환자 직업 기타
    Button jnPatOccurBtn;             // 환자 발생
    LinearLayout jnPatOccurLayout;
    /**
     * Four independent toggles whose ids start at 1; journalSave writes them as cr1 to cr4, and
     * only when patient type 2 is checked.
     */
    ToggleButton[] jnPatCrBtn;             // 환자 cr
    Spinner jnPatPlaceSp;             // 환자 발생장소 선택
    EditText jnPatPlaceEtcEt;         // 환자 발생장소 기타
    EditText jnPatDayEt;              // 환자 요일
    /**
     * 43 independent toggles saved as ps0 to ps42, each Y or N; index 0 alone drives
     * jnPatSymptomEtcEt and the ps_etc text.
     */
    ToggleButton[] jnPatSymptomBtn;     // 환자 발생시 증상
    EditText jnPatSymptomEtcEt;       // 환자 발생시 증상 기타
    Button jnPatAssessBtn;            // 환자 사정
    LinearLayout jnPatAssessLayout;
    /**
     * Three date views, each paired with the jnPatAssessTime view of the same index; both kinds
     * open pickers through jnPatAssessClick and are joined into one timestamp on save.
     */
    TextView[] jnPatAssessDate;                // 환자 사정 주기
    TextView[] jnPatAssessTime; // 0최초 1최종 2사건발생
    /**
     * Four buttons acting as one choice, saved as 1 to 4, one more than the array index.
     */
    ToggleButton[] jnPatAvpuBtn;           // 환자 avpu
    /**
     * Six buttons in two rows of three (indices 0 to 2 and 3 to 5); a click clears only the other
     * buttons of its own row, and the rows are saved separately as right1 and right2, each 1 to 3.
     */
    ToggleButton[] jnPatPupilRightBtn;     // 환자 동공 오른쪽
    /**
     * Same two-row layout as the right eye, saved as left1 and left2.
     */
    ToggleButton[] jnPatPupilLeftBtn;      // 환자 동공 왼쪽
    LinearLayout jnPatMhLayout;
    ToggleButton[] jnPatMhBtn;            // 환자 과거병력
    /**
     * Six buttons acting as one choice, saved as 1 to 6; this array's length also sets how many
     * passes both jnPatAssessClick and the setup loop in initView make.
     */
    ToggleButton[] jnPatTriageBtn;          // 환자 트리아지
    Button jnPatTransferBtn;          // 환자 이송
    LinearLayout jnPatTransferLayout;
    ToggleButton jnPatTaYnBtn; // jnPatTaEtcEt
    LinearLayout jnPatTaYLayout;
    Spinner jnPatTaSp;
    EditText jnPatTaEtcEt;
    ToggleButton jnPatAiYnBtn; // jnPatAiEtcEt
    LinearLayout jnPatAiYLayout;
    Spinner jnPatAiSp;
    EditText jnPatAiEtcEt;
    ToggleButton jnPatAtYnBtn; // jnPatAtEtcEt
    LinearLayout jnPatAtYLayout;
    Spinner jnPatAtSp;
    EditText jnPatAtEtcEt;
    Spinner jnPatEtcSp;               // 기타사항
    EditText jnPatEtcEtcEt;           // 기타사항 기타
    Button jnPatTypeBtn;              // 환자 유형 선택
    LinearLayout jnPatTypeLayout;
    ToggleButton jnPatType0Btn;       // 환자 유형 0
    LinearLayout jnPatType0Layout;
    ToggleButton jnPatType1Btn;       // 환자 유형 1
    ToggleButton jnPatMh0YnBtn;       // 과거병력
    ToggleButton jnPatMh1YnBtn;
    ToggleButton jnPatMh2YnBtn;
    LinearLayout jnPatMhYLayout;
    ToggleButton jnPatType2Btn;       // 환자 유형 2
    LinearLayout jnPatType2Layout;
    //</editor-fold>

    //<editor-fold desc="Journal Doctor">
    Button jnFirstAidBtn;             // 응급처치
    LinearLayout jnFirstAidLayout;
    /**
     * 35 entries numbered 1 to 35 in their ids and holding a mix of types: items 16 and 18 are
     * spinners, items 7, 20, 23 and 25 are edit texts, the rest toggle buttons. The click
     * listener, initSet and journalSave all cast by these item numbers, so changing the layout
     * means changing all of them together.
     */
    View[] jnFirstAidView;   // 응급처치항목
    Button jnMedicalBtn;              // 의료지도
    LinearLayout jnMedicalLayout;
    /**
     * Three organisation buttons of which at most one stays checked; index 0 shows
     * jnMediOrgnzEtcEt and is the only one saved with moi_etc text.
     */
    ToggleButton[] jnMediOrgnzBtn; // 의료지도 기관
    EditText jnMediOrgnzEtcEt;        // 의료지도 기관 기타
    ToggleButton jnMediConnIsYBtn;    // 의료지도 접속여부 y
    ToggleButton jnMediConnIsNBtn;    // 의료지도 접속여부 n
    EditText jnLVitBloodSugarEt;      // 응급처치 전 혈당
    EditText jnLVitBodyHeatEt;        //                  체온
    EditText jnLVitBrssrOneEt;        //                  수축기
    EditText jnLVitBrssrTwoEt;        //                  이완기
    EditText jnLVitPulsCoEt;          //                  맥박수
    EditText jnLVitRsprtnCoEt;        //                  호흡수
    EditText jnLVitSpo2Et;            //                  spo2
    EditText jnFVitBloodSugarEt;      // 응급처치 후 혈당
    EditText jnFVitBodyHeatEt;        //                  체온
    EditText jnFVitBrssrOneEt;        //                  수축기
    EditText jnFVitBrssrTwoEt;        //                  이완기
    EditText jnFVitPulsCoEt;          //                  맥박수
    EditText jnFVitRsprtnCoEt;        //                  호흡수
    EditText jnFVitSpo2Et;            //                  spo2
    /**
     * Three buttons acting as one choice, saved as 1 to 3; only the first, saved as 1, shows
     * jnVitIsYLayout and makes journalSave read the fourteen vital-sign inputs.
     */
    ToggleButton[] jnVitIsBtn;    // 생체징후
    LinearLayout jnVitIsYLayout;
    /**
     * 30 entries numbered 1 to 30; items 15, 23 and 30 are edit texts tied to the toggle just
     * before them (14, 22 and 29), and the other 27 are toggles saved as Y or N under mc keys.
     */
    View[] jnMediView;
    Button jnConnAndNotTransferBtn;   // 접속및미이송사유
    LinearLayout jnConnAndNotTransferLayout;
    ToggleButton jnConnTransIsBtn;
    /**
     * Three edit texts saved as ctc1 to ctc3 and also handed to signWrite by the content sign
     * button.
     */
    EditText[] jnConnTransCtcEt;
    Button jnConnTransContentSignBtn;
    LinearLayout jnNotTransLayout;
    Spinner jnNotTransSp;             // 미이송사유
    EditText jnNotTransEtcEt;         // 미이송사유 기타
    ToggleButton jnFireActiveIsBtn;
    Button jnTransferMemberBtn;
    LinearLayout jnTransferMemberLayout;
    TextView jnSecondFrsttNmTv;
    TextView jnThirdFrsttNmTv;
    ToggleButton jnFDisaJuris1Btn; // 재난환자관리구역
    ToggleButton jnFDisaJuris2Btn;
    Spinner jnFTransSelectorSp;
    EditText jnFTransSelectorEtcEt;
    EditText jnFTransOrgnzNameEt; // 이송기관명
    TextView jnFTransArvlDtTv; // 인계-일자
    TextView jnFTransArrivalTimeTv;
    EditText jnFTransTrnsfDstncEt; // 이송거리
    /**
     * Four buttons, ids 0 to 3, acting as one choice; the checked index is saved as the first
     * transfer's acceptor code.
     */
    ToggleButton[] jnFTransUndtakeManSeCodeBtn;
    Button jnFTransUndtakeManSignBtn; // 인수자-서명
    /**
     * Ten independent toggles saved as fr0 to fr9; index 0 is the one that enables
     * jnFReTransReasonEtcEt.
     */
    ToggleButton[] jnFReTransReasonBtn; // 0:기타
    EditText jnFReTransReasonEtcEt; // 재이송 사유-기타
    ToggleButton jnSDisaJuris1Btn;              //이송 - 관할 체크 버튼 1
    ToggleButton jnSDisaJuris2Btn;              //이송 - 관할 체크 버튼 2
    Spinner jnSTransSelectorSp;
    EditText jnSTransSelectorEtcEt;
    EditText jnSTransOrgnzNameEt;
    TextView jnSTransArvlDtTv;
    TextView jnSTransArrivalTimeTv;
    EditText jnSTransTrnsfDstncEt;
    /**
     * Second-transfer counterpart of the acceptor buttons, saved as the s acceptor code.
     */
    ToggleButton[] jnSTransUndtakeManSeCodeBtn;
    Button jnSTransUndtakeManSignBtn;
    /**
     * Second-transfer counterpart of the reasons, saved as sr0 to sr9 with index 0 enabling
     * jnSReTransReasonEtcEt.
     */
    ToggleButton[] jnSReTransReasonBtn;
    EditText jnSReTransReasonEtcEt;
    //</editor-fold>

    //<editor-fold desc="Patient Type null">
    Button jnObstructiveFactorBtn;    // 방해요인
    LinearLayout jnObstructiveFactorLayout;
    /**
     * 14 toggles mapped onto 13 JSON keys: indices 2 and 3 share of2, so every index above 3 is
     * saved one number lower.
     */
    ToggleButton[] jnObsFactorBtn;        // 방해요인
    EditText jnObsFactorEtcEt;        // 방해요인 기타
    //</editor-fold>

    //<editor-fold desc="Patient Type journal_item_rescuemobilize">
    LinearLayout itemJnRescueMobilizeLayout;     // 구조출동
    //</editor-fold>

    //<editor-fold desc="Patient Type <부상자 구조출동시>">
    LinearLayout itemJnPatDefaultLayout;      // 환자 일반정보
    LinearLayout itemJnPatOccurLayout;        // 환자 발생
    LinearLayout itemJnPatAssessLayout;       // 환자 사정 버튼
    LinearLayout itemJnPatTransferLayout;     // 환자 이송 버튼
    LinearLayout itemJnPatTypeLayout;         // 환자 종류유형
    //</editor-fold>

    //<editor-fold desc="Patient Type <방해요인항목>">
    LinearLayout itemJnObstructiveFactorLayout;  // 방해요인
    //</editor-fold>

    //<editor-fold desc="Patient Type <응급처치항목>">
    LinearLayout itemJnFirstAidLayout;  // 응급처치
    LinearLayout itemJnCallProtLayout;  // 보호자인계
    //</editor-fold>

    //<editor-fold desc="Patient Type <의료지도항목> <미이송사유항목>">
    LinearLayout itemJnMedicalLayout;  // 의료지도
    LinearLayout itemJnDefaultLayout;
    LinearLayout itemJnConnAndNotTransferLayout;  // 접속및 미이송사유
    LinearLayout itemJnTransferMemberLayout;
    //</editor-fold>

    //<editor-fold desc="Doctor Agreement Data">
    Button jnSaveBtn;
    ToggleButton jnOpiOccGuessIsBtn;
    EditText jnOpiChfCompEt;
    EditText jnOpiContentEt;
    EditText jnWardTelEt;          // 전달전화
    Button jnDoctorSignBtn; // 의료지도의 서명버튼
    EditText jnDoctorNameEt;
    EditText jnDoctorAffEt;
    EditText jnPatMh0EtcEt;
    EditText jnPatMh10EtcEt;
    EditText jnPatMh11EtcEt;
    EditText jnTrnsfDstncEt;
    //</editor-fold>

    private View.OnClickListener jnDefaultClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.journal_general_btn:
                    jnGeneralBtn.setChecked(true);
                    jnSpeciallyBtn.setChecked(false);
                    break;
                case R.id.journal_specially_btn:
                    jnGeneralBtn.setChecked(false);
                    jnSpeciallyBtn.setChecked(true);
                    break;
                case R.id.journal_helicopter_btn:
                    jnHelicopterBtn.setChecked(true);
                    jnPumbulanceBtn.setChecked(false);
                    jnSepOtherBtn.setChecked(false);
                    break;
                case R.id.journal_pumbulance_btn:
                    jnHelicopterBtn.setChecked(false);
                    jnPumbulanceBtn.setChecked(true);
                    jnSepOtherBtn.setChecked(false);
                    break;
                case R.id.journal_sep_other_btn:
                    jnHelicopterBtn.setChecked(false);
                    jnPumbulanceBtn.setChecked(false);
                    jnSepOtherBtn.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    };

    //<editor-fold desc="jnRescueMobilizeClick">
    private View.OnClickListener jnRescueMobilizeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A date or time view opens its picker and returns at once, so the type-button loop
            // below, which would uncheck all five types, never runs for those clicks.
            for (int i = 0; i < jnMobilizeDate.length; i++) {
                if (jnMobilizeDate[i].equals(view)) {
                    getDatePicker(jnMobilizeDate[i]);
                    return;
                }

                if (jnMobilizeTime[i].equals(view)) {
                    getTimePicker(jnMobilizeTime[i]);
                    return;
                }
            }

            // Reached only by a type button: the clicked one is re-checked after its own toggle
            // and the other four are cleared, so exactly one type stays checked once any has been
            // clicked.
            for (int i = 0; i < jnMobilizeTypeBtn.length; i++) {
                if (jnMobilizeTypeBtn[i].equals(view)) {
                    jnMobilizeTypeBtn[i].setChecked(true);
                } else {
                    jnMobilizeTypeBtn[i].setChecked(false);
                }
            }
        }
    };
    //</editor-fold>

    //<editor-fold desc="jnCallProtClick">
    private View.OnClickListener jnCallProtClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One choice over the three call-way buttons; the free-text field is enabled only
            // while index 0 holds the choice, so picking 1 or 2 disables it again, and journalSave
            // then saves cw_etc as empty even if old text remains in it.
            for (int i = 0; i < jnCallWayBtn.length; i++) {
                if (jnCallWayBtn[i].equals(view)) {
                    jnCallWayBtn[i].setChecked(true);
                    if (i == 0) {
                        jnCallWayEtcEt.setEnabled(true);
                    } else {
                        jnCallWayEtcEt.setEnabled(false);
                    }
                } else {
                    jnCallWayBtn[i].setChecked(false);
                }
            }
        }
    };
    //</editor-fold>

    //<editor-fold desc="jnPatDefaultClick">
    private View.OnClickListener jnPatDefaultClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Man and woman form a forced single choice. The nation toggle is independent and its
            // state is already flipped when this runs, so isChecked gives the new value, which
            // decides whether the nation text can be edited.
            switch (v.getId()) {
                case R.id.journal_pat_man_btn:
                    jnPatManBtn.setChecked(true);
                    jnPatWomanBtn.setChecked(false);
                    break;
                case R.id.journal_pat_woman_btn:
                    jnPatManBtn.setChecked(false);
                    jnPatWomanBtn.setChecked(true);
                    break;
                case R.id.journal_pat_nation_btn:
                    if (jnPatNationBtn.isChecked()) {
                        jnPatNationEt.setEnabled(true);
                    } else {
                        jnPatNationEt.setEnabled(false);
                    }
                    break;
                default:
                    // Only the eight job buttons reach the default case, since the other three
                    // buttons wired to this listener have their own cases; the clicked job is kept
                    // checked, the rest are cleared, and the other-text field follows whether
                    // index 0 is the choice.
                    for (int i = 0; i < jnPatJobBtn.length; i++) {
                        if (jnPatJobBtn[i].equals(v)) {
                            jnPatJobBtn[i].setChecked(true);
                            if (i == 0) {
                                jnPatJobEtcEt.setEnabled(true);
                            } else {
                                jnPatJobEtcEt.setEnabled(false);
                            }
                        } else {
                            jnPatJobBtn[i].setChecked(false);
                        }
                    }
                    break;
            }
        }
    };
    //</editor-fold>

    //<editor-fold desc="jnPatOccurClick">
    private View.OnClickListener jnPatOccurClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // All 43 symptom buttons share this listener, but only number 0 does anything here;
            // the rest keep whatever state their own toggle gave them.
            int viewID = view.getId();
            switch (viewID) {
                case R.id.journal_pat_symptom0_btn:
                    if (jnPatSymptomBtn[0].isChecked()) {
                        jnPatSymptomEtcEt.setEnabled(true);
                    } else {
                        jnPatSymptomEtcEt.setEnabled(false);
                    }
                    break;
            }
        }
    };

    private AdapterView.OnItemSelectedListener jnPatPlaceSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 13 is the other choice; journalSave writes it as pp0 together with the text
            // of jnPatPlaceEtcEt, and initSet turns pp0 back into 13.
            if (parent.getId() == jnPatPlaceSp.getId()) {
                if (position == 13) {
                    jnPatPlaceEtcEt.setVisibility(View.VISIBLE);
                } else {
                    jnPatPlaceEtcEt.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    //</editor-fold>

    //<editor-fold desc="jnPatTypeClick">
    private View.OnClickListener jnPatTypeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Three forced single-choice groups share this listener. The type buttons also set
            // which sub-layouts show: type 0 shows only its own layout, type 1 shows the medical
            // history part, type 2 shows medical history plus the type 2 part. TA, AI and AT each
            // show only their own detail layout.
            switch (view.getId()) {
                case R.id.journal_pat_type0_btn:
                    jnPatType1Btn.setChecked(false);
                    jnPatType2Btn.setChecked(false);
                    jnPatType0Btn.setChecked(true);

                    jnPatType0Layout.setVisibility(View.VISIBLE);
                    jnPatType2Layout.setVisibility(View.GONE);
                    jnPatMhLayout.setVisibility(View.GONE);
                    break;
                case R.id.journal_pat_type1_btn:
                    jnPatType1Btn.setChecked(true);
                    jnPatType2Btn.setChecked(false);
                    jnPatType0Btn.setChecked(false);

                    jnPatMhLayout.setVisibility(View.VISIBLE);
                    jnPatType2Layout.setVisibility(View.GONE);
                    jnPatType0Layout.setVisibility(View.GONE);
                    break;
                case R.id.journal_pat_type2_btn:
                    jnPatType1Btn.setChecked(false);
                    jnPatType2Btn.setChecked(true);
                    jnPatType0Btn.setChecked(false);

                    jnPatMhLayout.setVisibility(View.VISIBLE);
                    jnPatType2Layout.setVisibility(View.VISIBLE);
                    jnPatType0Layout.setVisibility(View.GONE);
                    break;
                case R.id.journal_pat_ta_yn_btn:
                    jnPatTaYnBtn.setChecked(true);
                    jnPatAiYnBtn.setChecked(false);
                    jnPatAtYnBtn.setChecked(false);

                    jnPatTaYLayout.setVisibility(View.VISIBLE);
                    jnPatAiYLayout.setVisibility(View.GONE);
                    jnPatAtYLayout.setVisibility(View.GONE);
                    break;
                case R.id.journal_pat_ai_yn_btn:
                    jnPatTaYnBtn.setChecked(false);
                    jnPatAiYnBtn.setChecked(true);
                    jnPatAtYnBtn.setChecked(false);

                    jnPatTaYLayout.setVisibility(View.GONE);
                    jnPatAiYLayout.setVisibility(View.VISIBLE);
                    jnPatAtYLayout.setVisibility(View.GONE);
                    break;
                case R.id.journal_pat_at_yn_btn:
                    jnPatTaYnBtn.setChecked(false);
                    jnPatAiYnBtn.setChecked(false);
                    jnPatAtYnBtn.setChecked(true);

                    jnPatTaYLayout.setVisibility(View.GONE);
                    jnPatAiYLayout.setVisibility(View.GONE);
                    jnPatAtYLayout.setVisibility(View.VISIBLE);
                    break;

                // History answer 1 is the only one that opens jnPatMhYLayout with the twelve
                // history buttons; answers 0 and 2 hide it, and journalSave writes mh0 to mh11
                // only for answer 1.
                case R.id.journal_pat_mh0_yn_btn:
                    jnPatMh1YnBtn.setChecked(false);
                    jnPatMh2YnBtn.setChecked(false);
                    jnPatMh0YnBtn.setChecked(true);
                    jnPatMhYLayout.setVisibility(View.GONE);
                    break;
                case R.id.journal_pat_mh1_yn_btn:
                    jnPatMh1YnBtn.setChecked(true);
                    jnPatMh2YnBtn.setChecked(false);
                    jnPatMh0YnBtn.setChecked(false);
                    jnPatMhYLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.journal_pat_mh2_yn_btn:
                    jnPatMh1YnBtn.setChecked(false);
                    jnPatMh2YnBtn.setChecked(true);
                    jnPatMh0YnBtn.setChecked(false);
                    jnPatMhYLayout.setVisibility(View.GONE);
                    break;
                // Reached by the twelve history buttons and the four cr buttons. All three linked
                // text fields are recomputed on each such click, whichever button was hit, so each
                // stays enabled exactly while history button 0, 10 or 11 is checked.
                default:
                    if (jnPatMhBtn[0].isChecked()) {
                        jnPatMh0EtcEt.setEnabled(true);
                    } else {
                        jnPatMh0EtcEt.setEnabled(false);
                    }

                    if (jnPatMhBtn[10].isChecked()) {
                        jnPatMh10EtcEt.setEnabled(true);
                    } else {
                        jnPatMh10EtcEt.setEnabled(false);
                    }

                    if (jnPatMhBtn[11].isChecked()) {
                        jnPatMh11EtcEt.setEnabled(true);
                    } else {
                        jnPatMh11EtcEt.setEnabled(false);
                    }
                    break;

            }
        }
    };

    /**
     * Each spinner has its own other position: 6 for TA, 22 for AI, 10 for AT and 3 for
     * jnPatEtcSp. journalSave saves those positions as code 0 (ta0, ai0, at0, and a plain 0 for
     * etc), and initSet maps code 0 back to the same positions.
     */
    private AdapterView.OnItemSelectedListener jnPatTypeSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getId() == jnPatTaSp.getId()) {
                if (position == 6) {
                    jnPatTaEtcEt.setVisibility(View.VISIBLE);
                } else {
                    jnPatTaEtcEt.setVisibility(View.GONE);
                }
            }

            if (parent.getId() == jnPatAiSp.getId()) {
                if (position == 22) {
                    jnPatAiEtcEt.setVisibility(View.VISIBLE);
                } else {
                    jnPatAiEtcEt.setVisibility(View.GONE);
                }
            }

            if (parent.getId() == jnPatAtSp.getId()) {
                if (position == 10) {
                    jnPatAtEtcEt.setVisibility(View.VISIBLE);
                } else {
                    jnPatAtEtcEt.setVisibility(View.GONE);
                }

            }

            if (parent.getId() == jnPatEtcSp.getId()) {
                if (position == 3) {
                    jnPatEtcEtcEt.setVisibility(View.VISIBLE);
                } else {
                    jnPatEtcEtcEt.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    //</editor-fold>

    //First Aid 상세조치 관련 Listener
    private View.OnClickListener jnFirstAidClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Walks all 35 items, finding the clicked one by identity and reading item numbers as
            // i + 1. Spinner and edit-text items are skipped first because the cast to
            // ToggleButton below would fail for them; the loop does not stop at the match, but at
            // most one item equals the view.
            for(int i=0; i<jnFirstAidView.length; i++)
            {
                if ((i + 1) == 7 || (i + 1) == 16 || (i + 1) == 18 || (i + 1) == 20 || (i + 1) == 23 || (i + 1) == 25)
                    continue;
                if (jnFirstAidView[i].equals(v))
                {
                    ToggleButton jnFirstAid = ((ToggleButton) jnFirstAidView[i]);
                    // Items 22 and 24 enable or disable the edit text right after them, items 23
                    // and 25; journalSave only saves that text while the toggle is checked, so
                    // disabling here matches what gets stored.
                    if((i + 1) == 24 || (i + 1) == 22)
                    {
                        if(jnFirstAid.isChecked() == true)
                            jnFirstAidView[i + 1].setEnabled(true);
                        else
                            jnFirstAidView[i + 1].setEnabled(false);
                    }
                    else if((i + 1) == 19)
                    {
                        // Item 19 shows or hides item 20 instead of enabling it, so that text view
                        // is gone from the layout while item 19 is off.
                        if(jnFirstAid.isChecked() == true)
                            jnFirstAidView[i + 1].setVisibility(View.VISIBLE);
                        else
                            jnFirstAidView[i + 1].setVisibility(View.GONE);
                    }
                    else if((i + 1) == 33)
                    {
                        // Item 33 enables or disables its two sub-choices, items 34 and 35, which
                        // journalSave folds into fa33 only while item 33 is checked. Items 34 and
                        // 35 in turn clear each other when clicked, so at most one of them is
                        // checked.
                        if(jnFirstAid.isChecked() == true)
                        {
                            jnFirstAidView[i + 1].setEnabled(true);
                            jnFirstAidView[i + 2].setEnabled(true);
                        }
                        else
                        {
                            jnFirstAidView[i + 1].setEnabled(false);
                            jnFirstAidView[i + 2].setEnabled(false);
                        }
                    }
                    else if((i + 1) == 34)
                    {
                        ((ToggleButton) jnFirstAidView[i + 1]).setChecked(false);
                    }
                    else if((i + 1) == 35)
                    {
                        ((ToggleButton) jnFirstAidView[i - 1]).setChecked(false);
                    }
                }
            }
        }
    };

    //First Aid 상세조치 관련 스피너 Listener
    private AdapterView.OnItemSelectedListener jnFirstAidSelected = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // Items 16 and 18 are the spinners at indices 15 and 17; the only reaction to a
            // selection is a toast with the position, and the position itself is what journalSave
            // stores for those items.
            if(parent.getId() == jnFirstAidView[15].getId())
            {
                toastShow("CPR : " + position);
            }
            if(parent.getId() == jnFirstAidView[17].getId())
            {
                toastShow("AED : " + position);
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }
    };

    //의료기관 - 출동시간, 연락상태, 소속 리스너
    private View.OnClickListener jnMedicalClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                // The three organisation buttons clear each other but not themselves, so clicking
                // a checked one leaves none checked; the other-text field shows only while button
                // 0 is checked.
                case R.id.journal_medi_orgnz_0_btn:
                    jnMediOrgnzBtn[1].setChecked(false);
                    jnMediOrgnzBtn[2].setChecked(false);
                    if(jnMediOrgnzBtn[0].isChecked())
                        jnMediOrgnzEtcEt.setVisibility(View.VISIBLE);
                    else
                        jnMediOrgnzEtcEt.setVisibility(View.GONE);
                    break;
                case R.id.journal_medi_orgnz_1_btn:
                    jnMediOrgnzBtn[0].setChecked(false);
                    jnMediOrgnzBtn[2].setChecked(false);
                    jnMediOrgnzEtcEt.setVisibility(View.GONE);
                    break;
                case R.id.journal_medi_orgnz_2_btn:
                    jnMediOrgnzBtn[0].setChecked(false);
                    jnMediOrgnzBtn[1].setChecked(false);
                    jnMediOrgnzEtcEt.setVisibility(View.GONE);
                    break;
                // The connection yes/no pair is a forced single choice, saved as Y or N in
                // MediConnIs.
                case R.id.journal_medi_conn_is_y_btn:
                    jnMediConnIsYBtn.setChecked(true);
                    jnMediConnIsNBtn.setChecked(false);
                    break;
                case R.id.journal_medi_conn_is_n_btn:
                    jnMediConnIsYBtn.setChecked(false);
                    jnMediConnIsNBtn.setChecked(true);
                    break;
                // The request date and time views are wired to this listener too and simply open
                // the matching picker.
                case R.id.journal_medi_req_date_tv:
                    getDatePicker(jnMediReqDateTv);
                    break;
                case R.id.journal_medi_req_time_tv:
                    getTimePicker(jnMediReqTimeTv);
                    break;
                default:
                    // Reached by the 27 content toggles, the items other than 15, 23 and 30. Each
                    // click rescans items 14, 22 and 29 rather than only the clicked one: 14 and
                    // 22 enable items 15 and 23, while 29 shows or hides item 30.
                    for(int i=0; i<jnMediView.length; i++)
                    {
                        if((i + 1) == 14 || (i + 1) == 22 || (i + 1) == 29)
                        {
                            if(((ToggleButton) jnMediView[i]).isChecked())
                            {
                                if((i + 1) == 29)
                                    jnMediView[i + 1].setVisibility(View.VISIBLE);
                                else
                                    jnMediView[i + 1].setEnabled(true);
                            }
                            else
                            {
                                if((i + 1) == 29)
                                    jnMediView[i + 1].setVisibility(View.GONE);
                                else
                                    jnMediView[i + 1].setEnabled(false);
                            }
                        }
                    }
                    break;
            }
        }
    };

    //의료기관 - 출동시간, 연락상태, 소속 스피너 리스너
    private AdapterView.OnItemSelectedListener jnMedicalSelected = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // Position 5 is the other request way, saved as mrw 0 with the text and mapped back to
            // 5 by initSet.
            if(parent.getId() == jnMediReqWaySp.getId())
            {
                if(position == 5)
                    jnMediReqWayEtcEt.setVisibility(View.VISIBLE);
                else
                    jnMediReqWayEtcEt.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        { }
    };

    //환자평가 : AVPU, 동공, 활력징후, 중증도 분류 및 평가 시각 리스너
    private View.OnClickListener jnPatAssessClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // One loop of six passes covers every button group of the section because six is the
            // largest group size; each group is guarded by its own length, so AVPU is only tested
            // for indices 0 to 3 and the vital-sign buttons for 0 to 2.
            for(int i=0; i<jnPatTriageBtn.length; i++)
            {
                if(i < jnPatAvpuBtn.length)
                {
                    // AVPU is a forced single choice among its four buttons.
                    if (jnPatAvpuBtn[i].equals(v))
                        for(int k=0; k< jnPatAvpuBtn.length; k++)
                        {
                            if(k == i)
                                jnPatAvpuBtn[k].setChecked(true);
                            else
                                jnPatAvpuBtn[k].setChecked(false);
                        }
                }
                if(i < jnPatPupilLeftBtn.length)
                {
                    if (jnPatPupilLeftBtn[i].equals(v))
                    {
                        for(int k=0; k< jnPatPupilLeftBtn.length; k++)
                        {
                            // Pupil choices are single within a row of three only. For example,
                            // clicking index 4 checks it and clears 3 and 5 while leaving 0 to 2
                            // as they were, because the two rows are saved as separate values.
                            if(k == i)
                                jnPatPupilLeftBtn[k].setChecked(true);
                            else if(i < 3 && k < 3)
                                jnPatPupilLeftBtn[k].setChecked(false);
                            else if(i >= 3 && k >= 3)
                                jnPatPupilLeftBtn[k].setChecked(false);
                        }
                    }
                    // The right eye follows the same row rule, tested against the same index as
                    // the left.
                    if (jnPatPupilRightBtn[i].equals(v))
                    {
                        for(int k=0; k< jnPatPupilRightBtn.length; k++)
                        {
                            if(k == i)
                                jnPatPupilRightBtn[k].setChecked(true);
                            else if(i < 3 && k < 3)
                                jnPatPupilRightBtn[k].setChecked(false);
                            else if(i >= 3 && k >= 3)
                                jnPatPupilRightBtn[k].setChecked(false);
                        }
                    }
                }
                if(i < jnVitIsBtn.length)
                {
                    if (jnVitIsBtn[i].equals(v))
                    {
                        for(int k=0; k< jnVitIsBtn.length; k++)
                        {
                            if(k == i)
                                jnVitIsBtn[k].setChecked(true);
                            else
                                jnVitIsBtn[k].setChecked(false);
                        }
                        // Only the first vital-sign button reveals the vital inputs; it is saved
                        // as 1, the one value for which journalSave reads those inputs.
                        if(i == 0)
                            jnVitIsYLayout.setVisibility(View.VISIBLE);
                        else
                            jnVitIsYLayout.setVisibility(View.GONE);
                    }
                }
                if(i < jnPatTriageBtn.length)
                {
                    // Triage is a forced single choice among six buttons.
                    if (jnPatTriageBtn[i].equals(v))
                    {
                        for(int k=0; k< jnPatTriageBtn.length; k++)
                        {
                            if(k == i)
                                jnPatTriageBtn[k].setChecked(true);
                            else
                                jnPatTriageBtn[k].setChecked(false);
                        }
                    }
                }
            }

            //환자의 시각, 시간 DatePicker관련 코드
            for(int i=0; i<jnPatAssessDate.length; i++)
            {
                if(jnPatAssessDate[i].equals(v))
                    getDatePicker(jnPatAssessDate[i]);
                if(jnPatAssessTime[i].equals(v))
                    getTimePicker(jnPatAssessTime[i]);
            }

        }
    };

    //환자이송 : 환자이송, 조치, 승인의 Onclick Listener
    private View.OnClickListener jnPatTransferClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.journal_s_trans_arrival_date_tv:
                case R.id.journal_s_trans_arrival_time_tv:
                    // Date and time views share one case; the id then picks the time picker or the
                    // date picker, for the second transfer here and for the first transfer further
                    // down.
                    if(v.getId() == R.id.journal_s_trans_arrival_time_tv)
                        getTimePicker((TextView) v);
                    else
                        getDatePicker((TextView) v);
                    break;
                case R.id.journal_s_trans_acceptor_1_btn:
                case R.id.journal_s_trans_acceptor_2_btn:
                case R.id.journal_s_trans_acceptor_3_btn:
                case R.id.journal_s_trans_acceptor_0_btn:
                    // Forced single choice among the four acceptor buttons of the second transfer;
                    // the chosen index becomes the acceptor code on save.
                    for(int i=0; i<jnSTransUndtakeManSeCodeBtn.length; i++)
                    {
                        if(jnSTransUndtakeManSeCodeBtn[i].equals(v))
                        {
                            jnSTransUndtakeManSeCodeBtn[i].setChecked(true);
                        }
                        else
                        {
                            jnSTransUndtakeManSeCodeBtn[i].setChecked(false);
                        }

                    }
                    break;
                case R.id.journal_s_trans_acceptor_sign_btn:
                    // Passes the key sUndtakeManSign with the signature currently stored on
                    // journalVO; that key is one of the bitmapType values onActivityResult stores.
                    journalPresenter.signWrite("sign", null, "sUndtakeManSign", journalVO.getsUndtakeManSign());
                    break;
                // The two jurisdiction buttons form a forced single choice saved as 1 or 2.
                case R.id.journal_s_disa_jurisdiction_1_btn:
                    jnSDisaJuris1Btn.setChecked(true);
                    jnSDisaJuris2Btn.setChecked(false);
                    break;
                case R.id.journal_s_disa_jurisdiction_2_btn:
                    jnSDisaJuris1Btn.setChecked(false);
                    jnSDisaJuris2Btn.setChecked(true);
                    break;

                case R.id.journal_f_trans_arrival_date_tv:
                case R.id.journal_f_trans_arrival_time_tv:
                    if(v.getId() == R.id.journal_f_trans_arrival_time_tv)
                        getTimePicker((TextView) v);
                    else
                        getDatePicker((TextView) v);
                    break;
                case R.id.journal_f_trans_acceptor_1_btn:
                case R.id.journal_f_trans_acceptor_2_btn:
                case R.id.journal_f_trans_acceptor_3_btn:
                case R.id.journal_f_trans_acceptor_0_btn:
                    for(int i=0; i<jnFTransUndtakeManSeCodeBtn.length; i++)
                    {
                        if(jnFTransUndtakeManSeCodeBtn[i].equals(v))
                        {
                            jnFTransUndtakeManSeCodeBtn[i].setChecked(true);
                        }
                        else
                        {
                            jnFTransUndtakeManSeCodeBtn[i].setChecked(false);
                        }
                    }
                    break;
                case R.id.journal_f_trans_acceptor_sign_btn:
                    journalPresenter.signWrite("sign", null, "fUndtakeManSign", journalVO.getfUndtakeManSign());
                    break;
                case R.id.journal_f_disa_jurisdiction_1_btn:
                    jnFDisaJuris1Btn.setChecked(true);
                    jnFDisaJuris2Btn.setChecked(false);
                    break;
                case R.id.journal_f_disa_jurisdiction_2_btn:
                    jnFDisaJuris1Btn.setChecked(false);
                    jnFDisaJuris2Btn.setChecked(true);
                    break;
                // Re-transfer reasons are independent toggles; only index 0 in each list switches
                // its other-text field, and both lists are scanned because either may hold the
                // clicked view.
                default:
                    for(int i=0; i<jnFReTransReasonBtn.length; i++)
                    {
                        if(jnFReTransReasonBtn[i].equals(v))
                        {
                            if((i == 0) && (jnFReTransReasonBtn[i].isChecked()))
                                jnFReTransReasonEtcEt.setEnabled(true);
                            else if((i == 0) && (jnFReTransReasonBtn[i].isChecked() != true))
                                jnFReTransReasonEtcEt.setEnabled(false);
                        }
                    }
                    for(int i=0; i<jnSReTransReasonBtn.length; i++)
                    {
                        if(jnSReTransReasonBtn[i].equals(v))
                        {
                            if((i == 0) && (jnSReTransReasonBtn[i].isChecked()))
                                jnSReTransReasonEtcEt.setEnabled(true);
                            else if((i == 0) && (jnSReTransReasonBtn[i].isChecked() != true))
                                jnSReTransReasonEtcEt.setEnabled(false);
                        }
                    }
                    break;
            }
        }
    };

    //환자이송 : 환자이송, 조치, 승인의 Listener
    private AdapterView.OnItemSelectedListener jnPatTransferSelected = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            if(parent.getId() == jnFTransSelectorSp.getId())
            {
                if (position == 5)
                    jnFTransSelectorEtcEt.setVisibility(View.VISIBLE);
                else
                    jnFTransSelectorEtcEt.setVisibility(View.GONE);
            }
            if(parent.getId() == jnSTransSelectorSp.getId())
            {
                if (position == 5)
                    jnSTransSelectorEtcEt.setVisibility(View.VISIBLE);
                else
                    jnSTransSelectorEtcEt.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        { }
    };

    //이송연락 / 불이송사유 : 환자이송, 조치, 승인의 Listener
    private View.OnClickListener jnConnAndNotTransClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Stays null in every case except the content sign button, where it carries the three
            // contact texts to the presenter.
            ArrayList journalList = null;
            switch (v.getId())
            {
                // Checked hides the not-transferred reasons; journalSave likewise writes notTrans
                // only while this toggle is unchecked.
                case R.id.journal_conn_trans_is_btn:      //불이송 여부
                    if(jnConnTransIsBtn.isChecked())
                        jnNotTransLayout.setVisibility(View.GONE);
                    else
                        jnNotTransLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.journal_conn_trans_content_sign_btn:
                    journalList = new ArrayList();
                    journalList.add(""+jnConnTransCtcEt[0].getText().toString());
                    journalList.add(""+jnConnTransCtcEt[1].getText().toString());
                    journalList.add(""+jnConnTransCtcEt[2].getText().toString());
                    // Uses the mode reject, unlike the sign mode of the other signature buttons,
                    // and passes the three texts in the order ctc1, ctc2, ctc3.
                    journalPresenter.signWrite("reject", journalList, "connTransSign", journalVO.getConnTransSign());
                    break;
                // The fire activity toggle also lands here and needs nothing beyond its own state
                // change.
                default:
                    break;
            }
        }
    };

    //이송연락 / 불이송사유 : 환자이송, 조치, 승인의 Listener
    private AdapterView.OnItemSelectedListener jnConnAndNotTransSelected = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            if(parent.getId() == jnNotTransSp.getId())
            {
                // Position 10 is the other reason; it is saved as nt0 with the text, and initSet
                // maps nt0 back to 10.
                if(position == 10)
                    jnNotTransEtcEt.setVisibility(View.VISIBLE);
                else
                    jnNotTransEtcEt.setVisibility(View.GONE);
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent)
        { }
    };

    //이송내용 : 이송 대원 sign_btn Listener
    private View.OnClickListener jnTransferMemberClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Each of the four signature buttons sends signWrite its own key and the bitmap
            // currently held for that key on journalVO; the keys are the same strings
            // onActivityResult switches on.
            switch (v.getId())
            {
                case R.id.journal_f_member_sign_btn:
                    journalPresenter.signWrite("sign", null, "fMemSign", journalVO.getfMemSign());
                    break;
                case R.id.journal_s_member_sign_btn:
                    journalPresenter.signWrite("sign", null, "sMemSign", journalVO.getsMemSign());
                    break;
                case R.id.journal_d_member_sign_btn:
                    journalPresenter.signWrite("sign", null, "dMemSign", journalVO.getdMemSign());
                    break;
                case R.id.journal_doctor_sign_btn:
                    journalPresenter.signWrite("sign", null, "doctorSign", journalVO.getDoctorSign());
                    break;
            }

        }
    };

    /**
     * Attached to the three member class spinners but does nothing; their positions are only read
     * when journalSave runs.
     */
    private AdapterView.OnItemSelectedListener jnTransferMemberSelected = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        { }
        @Override
        public void onNothingSelected(AdapterView<?> parent)
        { }
    };

    //특이사항 : 기타 선택 시 ET 활성화 관련 Listener
    private View.OnClickListener jnObsFactorClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch(v.getId())
            {
                // Button 0 enables its other-text field while checked, and journalSave saves
                // of_etc only in that state.
                case R.id.journal_obs_factor_0_btn:
                    if(jnObsFactorBtn[0].isChecked())
                        jnObsFactorEtcEt.setEnabled(true);
                    else
                        jnObsFactorEtcEt.setEnabled(false);
                    break;
                // The buttons at indices 2 and 3 (ids obs_factor_2_1 and 2_2) clear each other
                // because journalSave packs both into the single key of2 as 1 or 2.
                case R.id.journal_obs_factor_2_1_btn:
                    jnObsFactorBtn[3].setChecked(false);
                    break;
                case R.id.journal_obs_factor_2_2_btn:
                    jnObsFactorBtn[2].setChecked(false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, which looks up the section containers and
        // header buttons in it.
        setContentView(R.layout.activity_journal);

        journalPresenter = new JournalPresenter(this, this);

        /* 화면 요소 초기화 */
        initView();

        // Starting the presenter's thread last means every view field is already assigned for
        // whatever the presenter calls back, such as initSet.
        journalPresenter.initThread();
    }

     /**
      * Every section follows the same steps: find its container and header button in the activity
      * layout, inflate the section's item layout with no parent, look up the section's inputs
      * inside that inflated view, add it to the container, hide the container, and register this
      * activity on the header so onClick can toggle it.
      */
     @Override
     public void initView() {
         jnSaveBtn = (Button) findViewById(R.id.journal_save_btn);
         jnSaveBtn.setOnClickListener(this);

         // 기본정보
         jnDefaultLayout = (LinearLayout) findViewById(R.id.journal_default_layout);
         // Inflated without a parent and then added to jnDefaultLayout, the same way every other
         // section below is built.
         itemJnDefaultLayout = (LinearLayout) View.inflate(this, R.layout.item_journal_default, null);
         jnDefaultBtn = (Button) findViewById(R.id.journal_default_btn);
         jnGeneralBtn = (ToggleButton) itemJnDefaultLayout.findViewById(R.id.journal_general_btn);
         jnSpeciallyBtn = (ToggleButton) itemJnDefaultLayout.findViewById(R.id.journal_specially_btn);
         jnHelicopterBtn = (ToggleButton) itemJnDefaultLayout.findViewById(R.id.journal_helicopter_btn);
         jnPumbulanceBtn = (ToggleButton) itemJnDefaultLayout.findViewById(R.id.journal_pumbulance_btn);
         jnSepOtherBtn = (ToggleButton) itemJnDefaultLayout.findViewById(R.id.journal_sep_other_btn);
         jnDefaultLayout.addView(itemJnDefaultLayout);
         jnDefaultLayout.setVisibility(View.GONE);
         jnDefaultBtn.setOnClickListener(this);
         jnGeneralBtn.setOnClickListener(jnDefaultClick);
         jnSpeciallyBtn.setOnClickListener(jnDefaultClick);
         jnHelicopterBtn.setOnClickListener(jnDefaultClick);
         jnPumbulanceBtn.setOnClickListener(jnDefaultClick);
         jnSepOtherBtn.setOnClickListener(jnDefaultClick);
         // These views sit in the default item layout even though the field list groups them under
         // other sections, so they exist as soon as this section is inflated.
         jnEgncrNoTv = (TextView) itemJnDefaultLayout.findViewById(R.id.journal_dsr_seq_tv);
         jnSecondFrsttNmTv = (TextView) itemJnDefaultLayout.findViewById(R.id.journal_second_ward_name_tv);
         jnThirdFrsttNmTv = (TextView) itemJnDefaultLayout.findViewById(R.id.journal_third_ward_name_tv);
         jnSerialNoEt = (EditText) itemJnDefaultLayout.findViewById(R.id.journal_serial_no_et);
         jnWardTelEt = (EditText) itemJnDefaultLayout.findViewById(R.id.journal_ward_tel_et);
         jnCarNoEt = (EditText) itemJnDefaultLayout.findViewById(R.id.journal_car_no_et);

         // 구조출동사항
         jnRescueMobilizeLayout = (LinearLayout) findViewById(R.id.journal_rescue_mobilize_layout);
         itemJnRescueMobilizeLayout = (LinearLayout) View.inflate(this, R.layout.item_journal_rescue_mobilize, null);
         jnRescueMobilizeBtn = (Button) findViewById(R.id.journal_rescue_mobilize_btn);
         jnRescueMobilizeLayout.addView(itemJnRescueMobilizeLayout);
         jnRescueMobilizeLayout.setVisibility(View.GONE);
         jnRescueMobilizeBtn.setOnClickListener(this);
         jnTrnsfDstncEt = (EditText) itemJnRescueMobilizeLayout.findViewById(R.id.journal_trnsfDstnc_et);
         // Seven date and seven time views are filled one by one because their ids are named after
         // events rather than numbered.
         jnMobilizeDate = new TextView[7];
         jnMobilizeTime = new TextView[7];
         jnMobilizeDate[0] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_reg_date_tv);
         jnMobilizeDate[1] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_order_date_tv);
         jnMobilizeDate[2] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_site_arrival_date_tv);
         jnMobilizeDate[3] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_pat_contract_date_tv);
         jnMobilizeDate[4] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_site_leave_date_tv);
         jnMobilizeDate[5] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_hosp_arrival_date_tv);
         jnMobilizeDate[6] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_return_date_tv);
         jnMobilizeTime[0] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_reg_time_tv);
         jnMobilizeTime[1] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_order_time_tv);
         jnMobilizeTime[2] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_site_arrival_time_tv);
         jnMobilizeTime[3] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_pat_contract_time_tv);
         jnMobilizeTime[4] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_site_leave_time_tv);
         jnMobilizeTime[5] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_hosp_arrival_time_tv);
         jnMobilizeTime[6] = (TextView) itemJnRescueMobilizeLayout.findViewById(R.id.journal_return_time_tv);
         for (int i = 0; i < jnMobilizeDate.length; i++) {
             jnMobilizeDate[i].setOnClickListener(jnRescueMobilizeClick);
             jnMobilizeTime[i].setOnClickListener(jnRescueMobilizeClick);
         }
         jnMobilizeTypeBtn = new ToggleButton[5];
         for (int i = 0; i < jnMobilizeTypeBtn.length; i++) {
             // Ids are built from a name and resolved with getIdentifier, which returns 0 for a
             // name that does not exist; findViewById(0) then gives null and the
             // setOnClickListener call throws, so every generated name, here type0 to type4, must
             // exist in the inflated layout.
             int identifier = getResources().getIdentifier("journal_mobilize_type" + i + "_btn", "id", getPackageName());
             jnMobilizeTypeBtn[i] = (ToggleButton) itemJnRescueMobilizeLayout.findViewById(identifier);
             jnMobilizeTypeBtn[i].setOnClickListener(jnRescueMobilizeClick);
         }

         // 신고자 및 보호자
         jnCallProtLayout = (LinearLayout) findViewById(R.id.journal_call_prot_layout);
         itemJnCallProtLayout = (LinearLayout) View.inflate(this, R.layout.item_journal_call_prot, null);
         jnCallProtBtn = (Button) findViewById(R.id.journal_call_prot_btn);
         jnCallProtLayout.addView(itemJnCallProtLayout);
         jnCallProtLayout.setVisibility(View.GONE);
         jnCallProtBtn.setOnClickListener(this);
         jnAplcntTelnoEt = (EditText) itemJnCallProtLayout.findViewById(R.id.journal_call_tel_et);
         jnCallWayEtcEt = (EditText) itemJnCallProtLayout.findViewById(R.id.journal_call_way_etc_et);
         jnProtNameEt = (EditText) itemJnCallProtLayout.findViewById(R.id.journal_prot_name_et);
         jnProtRelEt = (EditText) itemJnCallProtLayout.findViewById(R.id.journal_prot_rel_et);
         jnProtTelEt = (EditText) itemJnCallProtLayout.findViewById(R.id.journal_prot_tel_et);
         // Starts disabled; only call-way button 0, or initSet loading a saved cw of 0 with text,
         // enables it.
         jnCallWayEtcEt.setEnabled(false);
         jnCallWayBtn = new ToggleButton[3];
         jnCallWayBtn[0] = (ToggleButton) itemJnCallProtLayout.findViewById(R.id.journal_call_way0_btn);
         jnCallWayBtn[1] = (ToggleButton) itemJnCallProtLayout.findViewById(R.id.journal_call_way1_btn);
         jnCallWayBtn[2] = (ToggleButton) itemJnCallProtLayout.findViewById(R.id.journal_call_way2_btn);
         for (int i = 0; i < jnCallWayBtn.length; i++) {
             jnCallWayBtn[i].setOnClickListener(jnCallProtClick);
         }

         // 환자정보
         jnPatDefaultLayout = (LinearLayout) findViewById(R.id.journal_pat_default_layout);
         itemJnPatDefaultLayout = (LinearLayout) View.inflate(this, R.layout.item_journal_pat_default, null);
         jnPatDefaultBtn = (Button) findViewById(R.id.journal_pat_default_btn);
         jnPatDefaultLayout.addView(itemJnPatDefaultLayout);
         jnPatDefaultLayout.setVisibility(View.GONE);
         jnPatDefaultBtn.setOnClickListener(this);
         jnPatntNmEt = (EditText) itemJnPatDefaultLayout.findViewById(R.id.journal_pat_name_et);
         jnPatDayEt = (EditText) itemJnPatDefaultLayout.findViewById(R.id.journal_pat_day_et);
         jnPatntAgeEt = (EditText) itemJnPatDefaultLayout.findViewById(R.id.journal_pat_age_et);
         jnPatntAdresEt = (EditText) itemJnPatDefaultLayout.findViewById(R.id.journal_pat_addr_et);
         jnPatTelEt = (EditText) itemJnPatDefaultLayout.findViewById(R.id.journal_pat_tel_et);
         jnPatJobEtcEt = (EditText) itemJnPatDefaultLayout.findViewById(R.id.journal_pat_job_etc_et);
         jnPatNationEt = (EditText) itemJnPatDefaultLayout.findViewById(R.id.journal_pat_nation_et);
         // Both start disabled and are enabled by job button 0, by the nation toggle, or by
         // initSet when saved data selects them.
         jnPatJobEtcEt.setEnabled(false);
         jnPatNationEt.setEnabled(false);
         jnPatManBtn = (ToggleButton) itemJnPatDefaultLayout.findViewById(R.id.journal_pat_man_btn);
         jnPatWomanBtn = (ToggleButton) itemJnPatDefaultLayout.findViewById(R.id.journal_pat_woman_btn);
         jnPatNationBtn = (ToggleButton) itemJnPatDefaultLayout.findViewById(R.id.journal_pat_nation_btn);
         jnPatManBtn.setOnClickListener(jnPatDefaultClick);
         jnPatWomanBtn.setOnClickListener(jnPatDefaultClick);
         jnPatNationBtn.setOnClickListener(jnPatDefaultClick);
         jnPatJobBtn = new ToggleButton[8];
         for (int i = 0; i < jnPatJobBtn.length; i++) {
             int identifier = getResources().getIdentifier("journal_pat_job" + i + "_btn", "id", getPackageName());
             jnPatJobBtn[i] = (ToggleButton) itemJnPatDefaultLayout.findViewById(identifier);
             jnPatJobBtn[i].setOnClickListener(jnPatDefaultClick);
         }

         // 환자발생
         jnPatOccurLayout = (LinearLayout) findViewById(R.id.journal_pat_occur_layout);
         itemJnPatOccurLayout = (LinearLayout) View.inflate(this, R.layout.item_journal_pat_occur, null);
         jnPatOccurBtn = (Button) findViewById(R.id.journal_pat_occur_btn);
         jnPatOccurLayout.addView(itemJnPatOccurLayout);
         jnPatOccurLayout.setVisibility(View.GONE);
         jnPatOccurBtn.setOnClickListener(this);
         jnPatLocationEt = (EditText) itemJnPatOccurLayout.findViewById(R.id.journal_pat_location_et);
         jnPatPlaceEtcEt = (EditText) itemJnPatOccurLayout.findViewById(R.id.journal_pat_place_etc_et);
         jnPatSymptomEtcEt = (EditText) itemJnPatOccurLayout.findViewById(R.id.journal_pat_symptom_etc_et);
         jnPatSymptomEtcEt.setEnabled(false);
         jnPatPlaceSp = (Spinner) itemJnPatOccurLayout.findViewById(R.id.journal_pat_place_sp);
         jnPatPlaceSp.setOnItemSelectedListener(jnPatPlaceSelected);
         // 43 symptom buttons with ids journal_pat_symptom0_btn to 42; the array size is also the
         // number of ps keys journalSave writes and initSet reads.
         jnPatSymptomBtn = new ToggleButton[43];
         for (int i = 0; i < jnPatSymptomBtn.length; i++) {
             int identifier = getResources().getIdentifier("journal_pat_symptom" + i + "_btn", "id", getPackageName());
             jnPatSymptomBtn[i] = (ToggleButton) itemJnPatOccurLayout.findViewById(identifier);
             jnPatSymptomBtn[i].setOnClickListener(jnPatOccurClick);
         }

         // 환자유형
         jnPatTypeLayout = (LinearLayout) findViewById(R.id.journal_pat_type_layout);
         itemJnPatTypeLayout = (LinearLayout) View.inflate(this, R.layout.item_journal_pat_type, null);
         jnPatTypeBtn = (Button) findViewById(R.id.journal_pat_type_btn);
         jnPatTypeLayout.addView(itemJnPatTypeLayout);
         jnPatTypeLayout.setVisibility(View.GONE);
         jnPatTypeBtn.setOnClickListener(this);
         jnPatMhLayout = (LinearLayout) itemJnPatTypeLayout.findViewById(R.id.journal_pat_mh_layout);
         jnPatType2Layout = (LinearLayout) itemJnPatTypeLayout.findViewById(R.id.journal_pat_type2_layout);
         jnPatMhYLayout = (LinearLayout) itemJnPatTypeLayout.findViewById(R.id.journal_pat_mh_y_layout);
         jnPatTaYLayout = (LinearLayout) itemJnPatTypeLayout.findViewById(R.id.journal_pat_ta_y_layout);
         jnPatAiYLayout = (LinearLayout) itemJnPatTypeLayout.findViewById(R.id.journal_pat_ai_y_layout);
         jnPatAtYLayout = (LinearLayout) itemJnPatTypeLayout.findViewById(R.id.journal_pat_at_y_layout);
         jnPatType0Layout = (LinearLayout) itemJnPatTypeLayout.findViewById(R.id.journal_pat_type0_layout);
         jnPatMh10EtcEt = (EditText) itemJnPatTypeLayout.findViewById(R.id.journal_pat_mh10_etc_et);
         jnPatMh11EtcEt = (EditText) itemJnPatTypeLayout.findViewById(R.id.journal_pat_mh11_etc_et);
         jnPatMh0EtcEt = (EditText) itemJnPatTypeLayout.findViewById(R.id.journal_pat_mh0_etc_et);
         jnPatTaEtcEt = (EditText) itemJnPatTypeLayout.findViewById(R.id.journal_pat_ta_etc_et);
         jnPatAiEtcEt = (EditText) itemJnPatTypeLayout.findViewById(R.id.journal_pat_ai_etc_et);
         jnPatAtEtcEt = (EditText) itemJnPatTypeLayout.findViewById(R.id.journal_pat_at_etc_et);
         jnPatEtcEtcEt = (EditText) itemJnPatTypeLayout.findViewById(R.id.journal_pat_etc_etc_et);
         jnPatMh10EtcEt.setEnabled(false);
         jnPatMh11EtcEt.setEnabled(false);
         jnPatMh0EtcEt.setEnabled(false);
         jnPatTaSp = (Spinner) itemJnPatTypeLayout.findViewById(R.id.journal_pat_ta_sp);
         jnPatAiSp = (Spinner) itemJnPatTypeLayout.findViewById(R.id.journal_pat_ai_sp);
         jnPatAtSp = (Spinner) itemJnPatTypeLayout.findViewById(R.id.journal_pat_at_sp);
         jnPatEtcSp = (Spinner) itemJnPatTypeLayout.findViewById(R.id.journal_pat_etc_sp);
         jnPatTaSp.setOnItemSelectedListener(jnPatTypeSelected);
         jnPatAiSp.setOnItemSelectedListener(jnPatTypeSelected);
         jnPatAtSp.setOnItemSelectedListener(jnPatTypeSelected);
         jnPatEtcSp.setOnItemSelectedListener(jnPatTypeSelected);
         jnPatType1Btn = (ToggleButton) itemJnPatTypeLayout.findViewById(R.id.journal_pat_type1_btn);
         jnPatType2Btn = (ToggleButton) itemJnPatTypeLayout.findViewById(R.id.journal_pat_type2_btn);
         jnPatType0Btn = (ToggleButton) itemJnPatTypeLayout.findViewById(R.id.journal_pat_type0_btn);
         jnPatMh1YnBtn = (ToggleButton) itemJnPatTypeLayout.findViewById(R.id.journal_pat_mh1_yn_btn);
         jnPatMh2YnBtn = (ToggleButton) itemJnPatTypeLayout.findViewById(R.id.journal_pat_mh2_yn_btn);
         jnPatMh0YnBtn = (ToggleButton) itemJnPatTypeLayout.findViewById(R.id.journal_pat_mh0_yn_btn);
         jnPatTaYnBtn = (ToggleButton) itemJnPatTypeLayout.findViewById(R.id.journal_pat_ta_yn_btn);
         jnPatAiYnBtn = (ToggleButton) itemJnPatTypeLayout.findViewById(R.id.journal_pat_ai_yn_btn);
         jnPatAtYnBtn = (ToggleButton) itemJnPatTypeLayout.findViewById(R.id.journal_pat_at_yn_btn);
         jnPatType1Btn.setOnClickListener(jnPatTypeClick);
         jnPatType2Btn.setOnClickListener(jnPatTypeClick);
         jnPatType0Btn.setOnClickListener(jnPatTypeClick);
         jnPatMh1YnBtn.setOnClickListener(jnPatTypeClick);
         jnPatMh2YnBtn.setOnClickListener(jnPatTypeClick);
         jnPatMh0YnBtn.setOnClickListener(jnPatTypeClick);
         jnPatTaYnBtn.setOnClickListener(jnPatTypeClick);
         jnPatAiYnBtn.setOnClickListener(jnPatTypeClick);
         jnPatAtYnBtn.setOnClickListener(jnPatTypeClick);
         // Twelve history buttons with ids 0 to 11 and four cr buttons; one loop fills both,
         // looking up cr only during its first four passes.
         jnPatMhBtn = new ToggleButton[12];
         jnPatCrBtn = new ToggleButton[4];
         for (int i = 0; i < jnPatMhBtn.length; i++) {
             int identifier = getResources().getIdentifier("journal_pat_mh" + i + "_btn", "id", getPackageName());
             jnPatMhBtn[i] = (ToggleButton) itemJnPatTypeLayout.findViewById(identifier);
             jnPatMhBtn[i].setOnClickListener(jnPatTypeClick);
             // cr 버튼의 id는 1부터 시작
             if (i < 4) {
                 // cr ids are numbered from 1, so index 0 resolves journal_pat_cr1_btn; the cr
                 // buttons share jnPatTypeClick and fall into its default case.
                 int crIdentifier = getResources()
                         .getIdentifier("journal_pat_cr" + (i + 1) + "_btn", "id", getPackageName());
                 jnPatCrBtn[i] = (ToggleButton) itemJnPatTypeLayout.findViewById(crIdentifier);
                 jnPatCrBtn[i].setOnClickListener(jnPatTypeClick);
             }
         }

         // 환자상태평가
         jnPatAssessLayout = (LinearLayout) findViewById(R.id.journal_pat_assess_layout);
         itemJnPatAssessLayout = (LinearLayout) View.inflate(this, R.layout.item_journal_pat_assess, null);
         jnPatAssessBtn = (Button) findViewById(R.id.journal_pat_assess_btn);
         jnPatAssessLayout.addView(itemJnPatAssessLayout);
         jnPatAssessLayout.setVisibility(View.GONE);
         jnPatAssessBtn.setOnClickListener(this);
         jnVitIsYLayout = (LinearLayout) itemJnPatAssessLayout.findViewById(R.id.journal_vit_is_y_layout);
         jnFVitBrssrOneEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_f_vit_blood_press1_et);
         jnFVitBrssrTwoEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_f_vit_blood_press2_et);
         jnFVitPulsCoEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_f_vit_hr_count_et);
         jnFVitRsprtnCoEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_f_vit_breath_count_et);
         jnFVitBodyHeatEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_f_vit_body_heat_et);
         jnFVitSpo2Et = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_f_vit_spo2_et);
         jnFVitBloodSugarEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_f_vit_blood_sugar_et);
         jnLVitBrssrOneEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_l_vit_blood_press1_et);
         jnLVitBrssrTwoEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_l_vit_blood_press2_et);
         jnLVitPulsCoEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_l_vit_hr_count_et);
         jnLVitRsprtnCoEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_l_vit_breath_count_et);
         jnLVitBodyHeatEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_l_vit_body_heat_et);
         jnLVitSpo2Et = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_l_vit_spo2_et);
         jnLVitBloodSugarEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_l_vit_blood_sugar_et);
         jnOpiChfCompEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_opi_chf_comp_et);
         jnOpiContentEt = (EditText) itemJnPatAssessLayout.findViewById(R.id.journal_opi_content_et);
         // Index 0 is the first vital check, 1 the last vital check and 2 the symptom onset,
         // matching fVitTime, lVitTime and OpiOccTime in initSet and journalSave.
         jnPatAssessDate = new TextView[3];
         jnPatAssessTime = new TextView[3];
         jnPatAssessDate[0] = (TextView) itemJnPatAssessLayout.findViewById(R.id.journal_f_vit_date_tv);
         jnPatAssessTime[0] = (TextView) itemJnPatAssessLayout.findViewById(R.id.journal_f_vit_time_tv);
         jnPatAssessDate[1] = (TextView) itemJnPatAssessLayout.findViewById(R.id.journal_l_vit_date_tv);
         jnPatAssessTime[1] = (TextView) itemJnPatAssessLayout.findViewById(R.id.journal_l_vit_time_tv);
         jnPatAssessDate[2] = (TextView) itemJnPatAssessLayout.findViewById(R.id.journal_opi_occ_date_tv);
         jnPatAssessTime[2] = (TextView) itemJnPatAssessLayout.findViewById(R.id.journal_opi_occ_time_tv);
         jnOpiOccGuessIsBtn = (ToggleButton) itemJnPatAssessLayout.findViewById(R.id.journal_opi_occ_guess_is_btn);
         jnPatAvpuBtn = new ToggleButton[4];
         jnPatPupilLeftBtn = new ToggleButton[6];
         jnPatPupilRightBtn = new ToggleButton[6];
         jnVitIsBtn = new ToggleButton[3];
         jnPatTriageBtn = new ToggleButton[6];
         // A single loop of six passes wires all five groups; each group is filled only while i is
         // below its own size, which covers 3 date/time pairs, 4 AVPU, 6 pupil pairs, 3 vital-sign
         // and 6 triage buttons.
         for (int i = 0; i < jnPatTriageBtn.length; i++) {
             if (i < jnPatAssessDate.length) {
                 jnPatAssessDate[i].setOnClickListener(jnPatAssessClick);
                 jnPatAssessTime[i].setOnClickListener(jnPatAssessClick);
             }
             if (i < jnPatAvpuBtn.length) {
                 int identifier = getResources()
                         .getIdentifier("journal_pat_avpu" + (i + 1) + "_btn", "id", getPackageName());
                 jnPatAvpuBtn[i] = (ToggleButton) itemJnPatAssessLayout.findViewById(identifier);
                 jnPatAvpuBtn[i].setOnClickListener(jnPatAssessClick);
             }
             if (i < jnPatPupilLeftBtn.length) {
                 // 동공반응 버튼은 1_1~1_3, 2_1~2_3 두 줄로 구성
                 if (i < 3) {
                     // Pupil ids come in two numbered rows; indices 0 to 2 resolve left1_1 to
                     // left1_3 and right1_1 to right1_3.
                     int pupilNo = i + 1;
                     int leftIdentifier = getResources()
                             .getIdentifier("journal_pat_pupil_left1_" + pupilNo + "_btn", "id", getPackageName());
                     jnPatPupilLeftBtn[i] = (ToggleButton) itemJnPatAssessLayout.findViewById(leftIdentifier);
                     jnPatPupilLeftBtn[i].setOnClickListener(jnPatAssessClick);
                     int rightIdentifier = getResources()
                             .getIdentifier("journal_pat_pupil_right1_" + pupilNo + "_btn", "id", getPackageName());
                     jnPatPupilRightBtn[i] = (ToggleButton) itemJnPatAssessLayout.findViewById(rightIdentifier);
                     jnPatPupilRightBtn[i].setOnClickListener(jnPatAssessClick);
                 } else {
                     // Indices 3 to 5 restart the numbering in row two; index 4, for example,
                     // gives 4 + 1 − 3 = 2 and resolves left2_2 and right2_2.
                     int pupilNo = i + 1 - 3;
                     int leftIdentifier = getResources()
                             .getIdentifier("journal_pat_pupil_left2_" + pupilNo + "_btn", "id", getPackageName());
                     jnPatPupilLeftBtn[i] = (ToggleButton) itemJnPatAssessLayout.findViewById(leftIdentifier);
                     jnPatPupilLeftBtn[i].setOnClickListener(jnPatAssessClick);
                     int rightIdentifier = getResources()
                             .getIdentifier("journal_pat_pupil_right2_" + pupilNo + "_btn", "id", getPackageName());
                     jnPatPupilRightBtn[i] = (ToggleButton) itemJnPatAssessLayout.findViewById(rightIdentifier);
                     jnPatPupilRightBtn[i].setOnClickListener(jnPatAssessClick);
                 }
             }
             if (i < jnVitIsBtn.length) {
                 int identifier = getResources()
                         .getIdentifier("journal_vit_is_" + (i + 1) + "_btn", "id", getPackageName());
                 jnVitIsBtn[i] = (ToggleButton) itemJnPatAssessLayout.findViewById(identifier);
                 jnVitIsBtn[i].setOnClickListener(jnPatAssessClick);
             }
             if (i < jnPatTriageBtn.length) {
                 int identifier = getResources()
                         .getIdentifier("journal_pat_triage" + (i + 1) + "_btn", "id", getPackageName());
                 jnPatTriageBtn[i] = (ToggleButton) itemJnPatAssessLayout.findViewById(identifier);
                 jnPatTriageBtn[i].setOnClickListener(jnPatAssessClick);
             }
         }

         // 응급처치
         jnFirstAidLayout = (LinearLayout) findViewById(R.id.journal_first_aid_layout);
         itemJnFirstAidLayout = (LinearLayout) View.inflate(this, R.layout.item_journal_first_aid, null);
         jnFirstAidBtn = (Button) findViewById(R.id.journal_first_aid_btn);
         jnFirstAidLayout.addView(itemJnFirstAidLayout);
         jnFirstAidLayout.setVisibility(View.GONE);
         jnFirstAidBtn.setOnClickListener(this);
         // 35 items resolved by number, so fa1 to fa33 come straight from their names and the item
         // number is always i + 1.
         jnFirstAidView = new View[35];
         for (int i = 0; i < jnFirstAidView.length; i++) {
             int faNo = i + 1;
             int identifier = getResources().getIdentifier("journal_first_aid_fa" + faNo, "id", getPackageName());
             // 34, 35번은 fa33_1, fa33_2
             if (faNo > 33) {
                 identifier = getResources().getIdentifier("journal_first_aid_fa33_" + (faNo - 33), "id", getPackageName());
             }
             // 16, 18은 spinner, 7, 20, 23, 25는 edittext, 나머지는 togglebutton
             if (faNo == 16 || faNo == 18) {
                 // The view type given to each item number here must match the casts in
                 // jnFirstAidClick, initSet and journalSave; spinners get jnFirstAidSelected,
                 // toggles jnFirstAidClick, and the edit texts no listener at all.
                 Spinner spinner = (Spinner) itemJnFirstAidLayout.findViewById(identifier);
                 spinner.setOnItemSelectedListener(jnFirstAidSelected);
                 jnFirstAidView[i] = spinner;
             } else if (faNo == 7 || faNo == 20 || faNo == 23 || faNo == 25) {
                 jnFirstAidView[i] = (EditText) itemJnFirstAidLayout.findViewById(identifier);
             } else {
                 jnFirstAidView[i] = (ToggleButton) itemJnFirstAidLayout.findViewById(identifier);
                 jnFirstAidView[i].setOnClickListener(jnFirstAidClick);
             }
         }

         // 의료지도
         jnMedicalLayout = (LinearLayout) findViewById(R.id.journal_medical_layout);
         itemJnMedicalLayout = (LinearLayout) View.inflate(this, R.layout.item_journal_medical, null);
         jnMedicalBtn = (Button) findViewById(R.id.journal_medical_btn);
         jnMedicalLayout.addView(itemJnMedicalLayout);
         jnMedicalLayout.setVisibility(View.GONE);
         jnMedicalBtn.setOnClickListener(this);
         jnMediReqDateTv = (TextView) itemJnMedicalLayout.findViewById(R.id.journal_medi_req_date_tv);
         jnMediReqTimeTv = (TextView) itemJnMedicalLayout.findViewById(R.id.journal_medi_req_time_tv);
         jnMediReqDateTv.setOnClickListener(jnMedicalClick);
         jnMediReqTimeTv.setOnClickListener(jnMedicalClick);
         jnMediReqWayEtcEt = (EditText) itemJnMedicalLayout.findViewById(R.id.journal_medi_req_way_etc_et);
         jnMediDoctorNameEt = (EditText) itemJnMedicalLayout.findViewById(R.id.journal_medi_doctor_name_et);
         jnMediOrgnzEtcEt = (EditText) itemJnMedicalLayout.findViewById(R.id.journal_medi_orgnz_etc_et);
         jnMediReqWaySp = (Spinner) itemJnMedicalLayout.findViewById(R.id.journal_medi_req_way_sp);
         jnMediReqWaySp.setOnItemSelectedListener(jnMedicalSelected);
         jnMediConnIsYBtn = (ToggleButton) itemJnMedicalLayout.findViewById(R.id.journal_medi_conn_is_y_btn);
         jnMediConnIsNBtn = (ToggleButton) itemJnMedicalLayout.findViewById(R.id.journal_medi_conn_is_n_btn);
         jnMediConnIsYBtn.setOnClickListener(jnMedicalClick);
         jnMediConnIsNBtn.setOnClickListener(jnMedicalClick);
         jnMediOrgnzBtn = new ToggleButton[3];
         // Thirty content items and three organisation buttons are filled in one loop;
         // organisation ids run from 0, content ids from journal_medi_mc_1.
         jnMediView = new View[30];
         for (int i = 0; i < jnMediView.length; i++) {
             if (i < jnMediOrgnzBtn.length) {
                 int orgnzIdentifier = getResources()
                         .getIdentifier("journal_medi_orgnz_" + i + "_btn", "id", getPackageName());
                 jnMediOrgnzBtn[i] = (ToggleButton) itemJnMedicalLayout.findViewById(orgnzIdentifier);
                 jnMediOrgnzBtn[i].setOnClickListener(jnMedicalClick);
             }
             int mcNo = i + 1;
             int identifier = getResources().getIdentifier("journal_medi_mc_" + mcNo, "id", getPackageName());
             // 15, 23, 30번은 edittext
             if (mcNo != 15 && mcNo != 23 && mcNo != 30) {
                 // Only the toggles get jnMedicalClick; items 15, 23 and 30 are edit texts whose
                 // enabled or visible state that listener sets from the toggle before each.
                 jnMediView[i] = (ToggleButton) itemJnMedicalLayout.findViewById(identifier);
                 jnMediView[i].setOnClickListener(jnMedicalClick);
             } else {
                 jnMediView[i] = (EditText) itemJnMedicalLayout.findViewById(identifier);
             }
         }

         // 환자이송
         jnPatTransferLayout = (LinearLayout) findViewById(R.id.journal_pat_transfer_layout);
         itemJnPatTransferLayout = (LinearLayout) View.inflate(this, R.layout.item_journal_pat_transfer, null);
         jnPatTransferBtn = (Button) findViewById(R.id.journal_pat_transfer_btn);
         jnPatTransferLayout.addView(itemJnPatTransferLayout);
         jnPatTransferLayout.setVisibility(View.GONE);
         jnPatTransferBtn.setOnClickListener(this);
         jnFTransOrgnzNameEt = (EditText) itemJnPatTransferLayout.findViewById(R.id.journal_f_trans_orgnz_name_et);
         jnFTransTrnsfDstncEt = (EditText) itemJnPatTransferLayout.findViewById(R.id.journal_f_trans_trnsfDstnc_et);
         jnFTransSelectorEtcEt = (EditText) itemJnPatTransferLayout.findViewById(R.id.journal_f_trans_selector_etc_et);
         jnFReTransReasonEtcEt = (EditText) itemJnPatTransferLayout.findViewById(R.id.journal_f_re_trans_reason_etc_et);
         jnSTransOrgnzNameEt = (EditText) itemJnPatTransferLayout.findViewById(R.id.journal_s_trans_orgnz_name_et);
         jnSTransTrnsfDstncEt = (EditText) itemJnPatTransferLayout.findViewById(R.id.journal_s_trans_trnsfDstnc_et);
         jnSTransSelectorEtcEt = (EditText) itemJnPatTransferLayout.findViewById(R.id.journal_s_trans_selector_etc_et);
         jnFTransSelectorSp = (Spinner) itemJnPatTransferLayout.findViewById(R.id.journal_f_trans_selector_sp);
         jnSTransSelectorSp = (Spinner) itemJnPatTransferLayout.findViewById(R.id.journal_s_trans_selector_sp);
         jnFTransSelectorSp.setOnItemSelectedListener(jnPatTransferSelected);
         jnSTransSelectorSp.setOnItemSelectedListener(jnPatTransferSelected);
         jnSReTransReasonEtcEt = (EditText) itemJnPatTransferLayout.findViewById(R.id.journal_s_re_trans_reason_etc_et);
         jnFTransArvlDtTv = (TextView) itemJnPatTransferLayout.findViewById(R.id.journal_f_trans_arrival_date_tv);
         jnFTransArrivalTimeTv = (TextView) itemJnPatTransferLayout.findViewById(R.id.journal_f_trans_arrival_time_tv);
         jnSTransArvlDtTv = (TextView) itemJnPatTransferLayout.findViewById(R.id.journal_s_trans_arrival_date_tv);
         jnSTransArrivalTimeTv = (TextView) itemJnPatTransferLayout.findViewById(R.id.journal_s_trans_arrival_time_tv);
         jnFTransUndtakeManSignBtn = (Button) itemJnPatTransferLayout.findViewById(R.id.journal_f_trans_acceptor_sign_btn);
         jnSTransUndtakeManSignBtn = (Button) itemJnPatTransferLayout.findViewById(R.id.journal_s_trans_acceptor_sign_btn);
         jnFDisaJuris1Btn = (ToggleButton) itemJnPatTransferLayout.findViewById(R.id.journal_f_disa_jurisdiction_1_btn);
         jnFDisaJuris2Btn = (ToggleButton) itemJnPatTransferLayout.findViewById(R.id.journal_f_disa_jurisdiction_2_btn);
         jnSDisaJuris1Btn = (ToggleButton) itemJnPatTransferLayout.findViewById(R.id.journal_s_disa_jurisdiction_1_btn);
         jnSDisaJuris2Btn = (ToggleButton) itemJnPatTransferLayout.findViewById(R.id.journal_s_disa_jurisdiction_2_btn);
         jnFTransArvlDtTv.setOnClickListener(jnPatTransferClick);
         jnFTransArrivalTimeTv.setOnClickListener(jnPatTransferClick);
         jnSTransArvlDtTv.setOnClickListener(jnPatTransferClick);
         jnSTransArrivalTimeTv.setOnClickListener(jnPatTransferClick);
         jnFTransUndtakeManSignBtn.setOnClickListener(jnPatTransferClick);
         jnSTransUndtakeManSignBtn.setOnClickListener(jnPatTransferClick);
         jnFDisaJuris1Btn.setOnClickListener(jnPatTransferClick);
         jnFDisaJuris2Btn.setOnClickListener(jnPatTransferClick);
         jnSDisaJuris1Btn.setOnClickListener(jnPatTransferClick);
         jnSDisaJuris2Btn.setOnClickListener(jnPatTransferClick);
         // Both transfers use ten reason buttons (ids 0 to 9) and four acceptor buttons (ids 0 to
         // 3); the ten-pass loop below fills acceptors only during its first four passes.
         jnFReTransReasonBtn = new ToggleButton[10];
         jnSReTransReasonBtn = new ToggleButton[10];
         jnFTransUndtakeManSeCodeBtn = new ToggleButton[4];
         jnSTransUndtakeManSeCodeBtn = new ToggleButton[4];
         for (int i = 0; i < jnFReTransReasonBtn.length; i++) {
             int fReasonIdentifier = getResources()
                     .getIdentifier("journal_f_re_trans_reason_" + i + "_btn", "id", getPackageName());
             jnFReTransReasonBtn[i] = (ToggleButton) itemJnPatTransferLayout.findViewById(fReasonIdentifier);
             jnFReTransReasonBtn[i].setOnClickListener(jnPatTransferClick);
             int sReasonIdentifier = getResources()
                     .getIdentifier("journal_s_re_trans_reason_" + i + "_btn", "id", getPackageName());
             jnSReTransReasonBtn[i] = (ToggleButton) itemJnPatTransferLayout.findViewById(sReasonIdentifier);
             jnSReTransReasonBtn[i].setOnClickListener(jnPatTransferClick);
             if (i < jnFTransUndtakeManSeCodeBtn.length) {
                 int fAcceptorIdentifier = getResources()
                         .getIdentifier("journal_f_trans_acceptor_" + i + "_btn", "id", getPackageName());
                 jnFTransUndtakeManSeCodeBtn[i] = (ToggleButton) itemJnPatTransferLayout.findViewById(fAcceptorIdentifier);
                 jnFTransUndtakeManSeCodeBtn[i].setOnClickListener(jnPatTransferClick);
                 int sAcceptorIdentifier = getResources()
                         .getIdentifier("journal_s_trans_acceptor_" + i + "_btn", "id", getPackageName());
                 jnSTransUndtakeManSeCodeBtn[i] = (ToggleButton) itemJnPatTransferLayout.findViewById(sAcceptorIdentifier);
                 jnSTransUndtakeManSeCodeBtn[i].setOnClickListener(jnPatTransferClick);
             }
         }

         // 전달내용 확인 및 미이송사유
         jnConnAndNotTransferLayout = (LinearLayout) findViewById(R.id.journal_conn_and_not_transfer_layout);
         itemJnConnAndNotTransferLayout = (LinearLayout) View.inflate(this, R.layout.item_journal_conn_and_not_transfer,
                 null);
         jnConnAndNotTransferBtn = (Button) findViewById(R.id.journal_conn_and_not_transfer_btn);
         jnConnAndNotTransferLayout.addView(itemJnConnAndNotTransferLayout);
         jnConnAndNotTransferLayout.setVisibility(View.GONE);
         jnConnAndNotTransferBtn.setOnClickListener(this);
         jnNotTransLayout = (LinearLayout) itemJnConnAndNotTransferLayout.findViewById(R.id.journal_not_trans_layout);
         jnNotTransSp = (Spinner) itemJnConnAndNotTransferLayout.findViewById(R.id.journal_not_trans_sp);
         jnNotTransSp.setOnItemSelectedListener(jnConnAndNotTransSelected);
         jnConnTransIsBtn = (ToggleButton) itemJnConnAndNotTransferLayout.findViewById(R.id.journal_conn_trans_is_btn);
         jnFireActiveIsBtn = (ToggleButton) itemJnConnAndNotTransferLayout.findViewById(R.id.journal_fire_active_is_btn);
         jnConnTransContentSignBtn = (Button) itemJnConnAndNotTransferLayout.findViewById(R.id.journal_conn_trans_content_sign_btn);
         jnConnTransIsBtn.setOnClickListener(jnConnAndNotTransClick);
         jnFireActiveIsBtn.setOnClickListener(jnConnAndNotTransClick);
         jnConnTransContentSignBtn.setOnClickListener(jnConnAndNotTransClick);
         jnNotTransEtcEt = (EditText) itemJnConnAndNotTransferLayout.findViewById(R.id.journal_not_trans_etc_et);
         // Contact text ids are numbered from 1, so index 0 resolves journal_conn_trans_ctc_1_et.
         jnConnTransCtcEt = new EditText[3];
         for (int i = 0; i < jnConnTransCtcEt.length; i++) {
             int identifier = getResources()
                     .getIdentifier("journal_conn_trans_ctc_" + (i + 1) + "_et", "id", getPackageName());
             jnConnTransCtcEt[i] = (EditText) itemJnConnAndNotTransferLayout.findViewById(identifier);
         }

         // 이송 대원
         jnTransferMemberLayout = (LinearLayout) findViewById(R.id.journal_transfer_member_layout);
         itemJnTransferMemberLayout = (LinearLayout) View.inflate(this, R.layout.item_journal_transfer_member, null);
         jnTransferMemberBtn = (Button) findViewById(R.id.journal_transfer_member_btn);
         jnTransferMemberLayout.addView(itemJnTransferMemberLayout);
         jnTransferMemberLayout.setVisibility(View.GONE);
         jnTransferMemberBtn.setOnClickListener(this);
         jnDoctorAffEt = (EditText) itemJnTransferMemberLayout.findViewById(R.id.journal_doctor_aff_et);
         jnDoctorNameEt = (EditText) itemJnTransferMemberLayout.findViewById(R.id.journal_doctor_name_et);
         jnFMemberRankEt = (EditText) itemJnTransferMemberLayout.findViewById(R.id.journal_f_member_rank_et);
         jnFMemberNameEt = (EditText) itemJnTransferMemberLayout.findViewById(R.id.journal_f_member_name_et);
         jnSMemberRankEt = (EditText) itemJnTransferMemberLayout.findViewById(R.id.journal_s_member_rank_et);
         jnSMemberNameEt = (EditText) itemJnTransferMemberLayout.findViewById(R.id.journal_s_member_name_et);
         jnDMemberRankEt = (EditText) itemJnTransferMemberLayout.findViewById(R.id.journal_d_member_rank_et);
         jnDMemberNameEt = (EditText) itemJnTransferMemberLayout.findViewById(R.id.journal_d_member_name_et);
         jnDoctorSignBtn = (Button) itemJnTransferMemberLayout.findViewById(R.id.journal_doctor_sign_btn);
         jnFMemberSignBtn = (Button) itemJnTransferMemberLayout.findViewById(R.id.journal_f_member_sign_btn);
         jnSMemberSignBtn = (Button) itemJnTransferMemberLayout.findViewById(R.id.journal_s_member_sign_btn);
         jnDMemberSignBtn = (Button) itemJnTransferMemberLayout.findViewById(R.id.journal_d_member_sign_btn);
         jnDoctorSignBtn.setOnClickListener(jnTransferMemberClick);
         jnFMemberSignBtn.setOnClickListener(jnTransferMemberClick);
         jnSMemberSignBtn.setOnClickListener(jnTransferMemberClick);
         jnDMemberSignBtn.setOnClickListener(jnTransferMemberClick);
         jnFMemberClassSp = (Spinner) itemJnTransferMemberLayout.findViewById(R.id.journal_f_member_class_sp);
         jnSMemberClassSp = (Spinner) itemJnTransferMemberLayout.findViewById(R.id.journal_s_member_class_sp);
         jnDMemberClassSp = (Spinner) itemJnTransferMemberLayout.findViewById(R.id.journal_d_member_class_sp);
         jnFMemberClassSp.setOnItemSelectedListener(jnTransferMemberSelected);
         jnSMemberClassSp.setOnItemSelectedListener(jnTransferMemberSelected);
         jnDMemberClassSp.setOnItemSelectedListener(jnTransferMemberSelected);

         // 기도폐쇄요인
         jnObstructiveFactorLayout = (LinearLayout) findViewById(R.id.journal_obstructive_factor_layout);
         itemJnObstructiveFactorLayout = (LinearLayout) View.inflate(this, R.layout.item_journal_obstructive_factor,
                 null);
         jnObstructiveFactorBtn = (Button) findViewById(R.id.journal_obstructive_factor_btn);
         jnObstructiveFactorLayout.addView(itemJnObstructiveFactorLayout);
         jnObstructiveFactorLayout.setVisibility(View.GONE);
         jnObstructiveFactorBtn.setOnClickListener(this);
         jnObsFactorEtcEt = (EditText) itemJnObstructiveFactorLayout.findViewById(R.id.journal_obs_factor_0_etc_et);
         // 14 buttons but only 13 plain id numbers: indices 2 and 3 take the split ids and every
         // later index shifts down by one.
         jnObsFactorBtn = new ToggleButton[14];
         for (int i = 0; i < jnObsFactorBtn.length; i++) {
             // 2, 3번은 obs_factor_2_1, 2_2 이고 그 뒤로는 번호가 하나씩 당겨짐
             if (i == 2 || i == 3) {
                 // Index 2 resolves journal_obs_factor_2_1_btn and index 3 resolves
                 // journal_obs_factor_2_2_btn.
                 int identifier = getResources()
                         .getIdentifier("journal_obs_factor_2_" + (i - 1) + "_btn", "id", getPackageName());
                 jnObsFactorBtn[i] = (ToggleButton) itemJnObstructiveFactorLayout.findViewById(identifier);
             } else if (i > 3) {
                 // For example, index 5 resolves journal_obs_factor_4_btn and the last index, 13,
                 // resolves journal_obs_factor_12_btn.
                 int identifier = getResources()
                         .getIdentifier("journal_obs_factor_" + (i - 1) + "_btn", "id", getPackageName());
                 jnObsFactorBtn[i] = (ToggleButton) itemJnObstructiveFactorLayout.findViewById(identifier);
             } else {
                 int identifier = getResources()
                         .getIdentifier("journal_obs_factor_" + i + "_btn", "id", getPackageName());
                 jnObsFactorBtn[i] = (ToggleButton) itemJnObstructiveFactorLayout.findViewById(identifier);
             }
             jnObsFactorBtn[i].setOnClickListener(jnObsFactorClick);
         }
     }

    /**
     * Stores the record and copies it into the views. String fields holding JSON are skipped when
     * empty and numeric fields holding -1 leave their inputs blank, the same markers journalSave
     * writes. Buttons are only ever checked here, never cleared, so the call expects views still
     * in their freshly built state.
     */
    @Override
    public void initSet(JournalVO journalVO) {
        this.journalVO = journalVO;

        try {
            jnSerialNoEt.setText(journalVO.getSerialNo());
            // EgncrNo is read from RescueVOManager's current rescue record, not from journalVO.
            jnEgncrNoTv.setText(RescueVOManager.getRescueVO().getEgncrNo() + "");
            ArrayList<String> temp;
            // A record without FrsttInsttId falls back to the logged-in user's institution id;
            // otherwise the stored id is parsed as an integer, so it must be numeric text.
            if (journalVO.getFrsttInsttId() == null || journalVO.getFrsttInsttId().equals("")) {
                temp = journalPresenter.getFrsttNm(LoginVOManager.getLoginVO().getSmrtInsttId());
            } else {
                temp = journalPresenter.getFrsttNm(Integer.parseInt(journalVO.getFrsttInsttId()));
            }
            // getFrsttNm has to return at least two names: the first fills the second-level name
            // view, the second the third-level one.
            jnSecondFrsttNmTv.setText(temp.get(0));
            jnThirdFrsttNmTv.setText(temp.get(1));
            jnWardTelEt.setText(journalVO.getWardTel());
            jnCarNoEt.setText(journalVO.getCarNo());

            // sep holds sep1 (1 general, 2 special) and sep2 (1 helicopter, 2 pumbulance, 0
            // other); the values are compared as strings because journalSave puts string values.
            if (!journalVO.getSep().equals("")) {
                JSONObject sep = new JSONObject(journalVO.getSep());
                if (!sep.isNull("sep1")) {
                    if (sep.get("sep1").equals("1")) jnGeneralBtn.setChecked(true);
                    else if (sep.get("sep1").equals("2")) jnSpeciallyBtn.setChecked(true);
                }
                if (!sep.isNull("sep2")) {
                    if (sep.get("sep2").equals("1")) jnHelicopterBtn.setChecked(true);
                    else if (sep.get("sep2").equals("2")) jnPumbulanceBtn.setChecked(true);
                    else if (sep.get("sep2").equals("0")) jnSepOtherBtn.setChecked(true);
                }
            }

            // Each stored timestamp is split into a date text and a time text by DateUtil;
            // whatever the date text becomes must keep the YYYY-MM-DD layout getDatePicker parses
            // when the view is later clicked.
            jnMobilizeDate[0].setText(DateUtil.getStringDate(journalVO.getRegistDt() + ""));
            jnMobilizeDate[1].setText(DateUtil.getStringDate(journalVO.getGutCmmndDt() + ""));
            jnMobilizeDate[2].setText(DateUtil.getStringDate(journalVO.getPatntTouchDt() + ""));
            jnMobilizeDate[3].setText(DateUtil.getStringDate(journalVO.getPatContractTime() + ""));
            jnMobilizeDate[4].setText(DateUtil.getStringDate(journalVO.getPatntStartDt() + ""));
            jnMobilizeDate[5].setText(DateUtil.getStringDate(journalVO.getHsptlArvlDt() + ""));
            jnMobilizeDate[6].setText(DateUtil.getStringDate(journalVO.getMemberHmgDt() + ""));
            jnMobilizeTime[0].setText(DateUtil.getStringTime(journalVO.getRegistDt() + ""));
            jnMobilizeTime[1].setText(DateUtil.getStringTime(journalVO.getGutCmmndDt() + ""));
            jnMobilizeTime[2].setText(DateUtil.getStringTime(journalVO.getPatntTouchDt() + ""));
            jnMobilizeTime[3].setText(DateUtil.getStringTime(journalVO.getPatContractTime() + ""));
            jnMobilizeTime[4].setText(DateUtil.getStringTime(journalVO.getPatntStartDt() + ""));
            jnMobilizeTime[5].setText(DateUtil.getStringTime(journalVO.getHsptlArvlDt() + ""));
            jnMobilizeTime[6].setText(DateUtil.getStringTime(journalVO.getMemberHmgDt() + ""));

            // -1 marks an empty distance, the value journalSave writes for a blank field.
            if (journalVO.getTrnsfDstnc() != -1) jnTrnsfDstncEt.setText(journalVO.getTrnsfDstnc() + "");
            // The mobilize type is a 0-based index string; no match, including the empty string,
            // leaves every type unchecked.
            for (int i = 0; i < jnMobilizeTypeBtn.length; i++) {
                if (journalVO.getMobilizeType().equals(i + "")) {
                    jnMobilizeTypeBtn[i].setChecked(true);
                }
            }

            jnAplcntTelnoEt.setText(journalVO.getAplcntTelno());
            // callWay is JSON with cw as the button index and cw_etc as the other text; the text
            // is restored and the field enabled only when cw is 0.
            if (!journalVO.getCallWay().equals("")) {
                JSONObject cw = new JSONObject(journalVO.getCallWay());
                if (!cw.isNull("cw")) {
                    for (int i = 0; i < jnCallWayBtn.length; i++) {
                        if (cw.get("cw").equals(i + "")) {
                            jnCallWayBtn[i].setChecked(true);
                            if (i == 0) {
                                if (!cw.isNull("cw_etc")) {
                                    jnCallWayEtcEt.setText(cw.get("cw_etc") + "");
                                    jnCallWayEtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                }
            }

            jnPatntNmEt.setText(journalVO.getPatntNm());
            if (journalVO.getPatntAge() != -1) jnPatntAgeEt.setText(journalVO.getPatntAge() + "");
            // Code 1 checks man and 2 checks woman; anything else leaves both unchecked, as a save
            // with neither checked leaves the code empty.
            if (journalVO.getPatntSexdstnCode().equals("1")) jnPatManBtn.setChecked(true);
            else if (journalVO.getPatntSexdstnCode().equals("2")) jnPatWomanBtn.setChecked(true);
            // Like age, a day of -1 means blank and leaves the input empty.
            if (journalVO.getPatDay() != -1) jnPatDayEt.setText(journalVO.getPatDay() + "");

            // patntAdres is JSON carrying both the address and the patient phone; either key may
            // be absent or null and is then skipped.
            if (!journalVO.getPatntAdres().equals("")) {
                JSONObject patAdres = new JSONObject(journalVO.getPatntAdres());
                if (!patAdres.isNull("addr")) jnPatntAdresEt.setText(patAdres.get("addr") + "");
                if (!patAdres.isNull("tel")) jnPatTelEt.setText(patAdres.get("tel") + "");
            }
            // job holds j plus the button index, for example j3 checks button 3; only j0 restores
            // j_etc and enables its field.
            if (!journalVO.getPatJob().equals("")) {
                JSONObject job = new JSONObject(journalVO.getPatJob());
                if (!job.isNull("job")) {
                    for (int i = 0; i < jnPatJobBtn.length; i++) {
                        if (job.get("job").equals("j" + i)) {
                            jnPatJobBtn[i].setChecked(true);
                            if (i == 0) {
                                if (!job.isNull("j_etc")) {
                                    jnPatJobEtcEt.setText(job.get("j_etc") + "");
                                    jnPatJobEtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                }
            }
            // The nation toggle is checked only for pn Y, and the nation text is restored and
            // unlocked together with it.
            if (!journalVO.getPatNation().equals("")) {
                JSONObject pn = new JSONObject(journalVO.getPatNation());
                if (!pn.isNull("pn")) {
                    if (pn.get("pn").equals("Y")) {
                        jnPatNationBtn.setChecked(true);
                        if (!pn.isNull("nation")) {
                            jnPatNationEt.setText(pn.get("nation") + "");
                            jnPatNationEt.setEnabled(true);
                        }
                    }
                }
            }
            jnProtNameEt.setText(journalVO.getProtName());
            jnProtRelEt.setText(journalVO.getProtRel());
            jnProtTelEt.setText(journalVO.getProtTel());

            jnPatLocationEt.setText(journalVO.getPatLocation());
            if (!journalVO.getPatPlace().equals("")) {
                JSONObject pp = new JSONObject(journalVO.getPatPlace());
                if (!pp.isNull("pp")) {
                    // the value carries a two-character prefix before its number; 0 selects the last entry
                    int ppInt = Integer.parseInt((pp.get("pp")+"").substring(2));
                    // A stored pp4 gives 4 and selects position 4; pp0 gives 0, which becomes
                    // position 13, the choice that shows jnPatPlaceEtcEt, and restores pp_etc.
                    if (ppInt == 0) {
                        ppInt = 13;
                        if (!pp.isNull("pp_etc")) jnPatPlaceEtcEt.setText(pp.get("pp_etc") + "");
                    }
                    jnPatPlaceSp.setSelection(ppInt);
                }
            }
            if (!journalVO.getPatSymptom().equals("")) {
                JSONObject ps = new JSONObject(journalVO.getPatSymptom());
                // ps0 acts as a presence check; after it every key ps0 to ps42 is read with get,
                // which throws JSONException on a missing key, so a symptom JSON must carry all 43
                // keys as journalSave writes them.
                if (!ps.isNull("ps0")) {
                    for (int i = 0; i < jnPatSymptomBtn.length; i++) {
                        if (ps.get("ps" + i).equals("Y")) {
                            jnPatSymptomBtn[i].setChecked(true);
                            if (i == 0) {
                                if (!ps.isNull("ps_etc")) {
                                    jnPatSymptomEtcEt.setText(ps.get("ps_etc") + "");
                                    jnPatSymptomEtcEt.setEnabled(true);
                                }
                            }

                        }
                    }
                }
            }

            if (!journalVO.getPatType().equals("")) {
                JSONObject type = new JSONObject(journalVO.getPatType());
                if (!type.isNull("type")) {
                    int typeInt = -1;
                    // Stored type codes are mapped to an internal number: type 1 becomes 0 and
                    // type 2 becomes 1, both taking the history branch, and type 0 becomes 2,
                    // taking the etc branch; an unknown code keeps -1 and skips both.
                    switch (type.get("type") + "") {
                        case "0" : typeInt = 2; break;
                        case "1" : typeInt = 0; break;
                        case "2" : typeInt = 1; break;
                    }
                    if (typeInt == 0 || typeInt == 1) {
                        if (!type.isNull("mh")) {
                            // Only history answer 1 carries per-button data, read as mh0 to mh11
                            // with get, so all twelve keys must be present; etc texts are restored
                            // for buttons 0, 10 and 11.
                            if (type.get("mh").equals("1")) {
                                jnPatMh1YnBtn.setChecked(true);
                                jnPatMhYLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < jnPatMhBtn.length; i++) {
                                    if (type.get("mh" + i).equals("Y")) {
                                        jnPatMhBtn[i].setChecked(true);
                                        if (i == 0) {
                                            if (!type.isNull("mh0_etc")) {
                                                jnPatMh0EtcEt.setText(type.get("mh0_etc") + "");
                                                jnPatMh0EtcEt.setEnabled(true);
                                            }
                                        }
                                        if (i == 10) {
                                            if (!type.isNull("mh10_etc")) {
                                                jnPatMh10EtcEt.setText(type.get("mh10_etc") + "");
                                                jnPatMh10EtcEt.setEnabled(true);
                                            }
                                        }
                                        if (i == 11) {
                                            if (!type.isNull("mh11_etc")) {
                                                jnPatMh11EtcEt.setText(type.get("mh11_etc") + "");
                                                jnPatMh11EtcEt.setEnabled(true);
                                            }
                                        }
                                    }
                                }
                            } else if (type.get("mh").equals("2")) {
                                jnPatMh2YnBtn.setChecked(true);
                            } else if (type.get("mh").equals("0")) {
                                jnPatMh0YnBtn.setChecked(true);
                            }
                        }
                        // The type buttons are only checked here; their sub-layouts become visible
                        // when the type section header is opened, because onClick shows the
                        // layouts matching the checked buttons.
                        if (type.get("type").equals("1")) {
                            jnPatType1Btn.setChecked(true);
                        } else if (type.get("type").equals("2")) {
                            jnPatType2Btn.setChecked(true);
                            // Each of ta, ai and at that is present is restored with its button
                            // checked and its layout shown, independently of the others.
                            if (!type.isNull("ta")) {
                                jnPatTaYnBtn.setChecked(true);
                                jnPatTaYLayout.setVisibility(View.VISIBLE);
                                // For example ta3 selects position 3, while ta0 becomes 6, the
                                // other position, and restores ta_etc; ai and at below do the same
                                // with 22 and 10.
                                int taInt = Integer.parseInt((type.get("ta")+"").substring(2));
                                if (taInt == 0) {
                                    taInt = 6;
                                    if (!type.isNull("ta_etc")) jnPatTaEtcEt.setText(type.get("ta_etc") + "");
                                }
                                jnPatTaSp.setSelection(taInt);
                            }
                            if (!type.isNull("ai")) {
                                jnPatAiYnBtn.setChecked(true);
                                jnPatAiYLayout.setVisibility(View.VISIBLE);
                                int aiInt = Integer.parseInt((type.get("ai")+"").substring(2));
                                if (aiInt == 0) {
                                    aiInt = 22;
                                    if (!type.isNull("ai_etc")) jnPatAiEtcEt.setText(type.get("ai_etc") + "");
                                }
                                jnPatAiSp.setSelection(aiInt);
                            }
                            if (!type.isNull("at")) {
                                jnPatAtYnBtn.setChecked(true);
                                jnPatAtYLayout.setVisibility(View.VISIBLE);
                                int atInt = Integer.parseInt((type.get("at")+"").substring(2));
                                if (atInt == 0) {
                                    atInt = 10;
                                    if (!type.isNull("at_etc")) jnPatAtEtcEt.setText(type.get("at_etc") + "");
                                }
                                jnPatAtSp.setSelection(atInt);
                            }
                            // cr1 to cr4 map to buttons 0 to 3; a missing or null key leaves the
                            // button unchecked.
                            for (int i = 0; i < jnPatCrBtn.length; i++) {
                                if (!type.isNull("cr"+(i+1))) {
                                    if (type.get("cr" + (i+1)).equals("Y")) {
                                        jnPatCrBtn[i].setChecked(true);
                                    }
                                }
                            }
                        }
                    } else if (typeInt == 2) {
                        // Type code 0 reads etc as a plain number without a prefix; 0 becomes
                        // position 3, the other choice, with etc_etc restored.
                        jnPatType0Btn.setChecked(true);
                        if (!type.isNull("etc")) {
                            int etcInt = Integer.parseInt(type.get("etc")+"");
                            if (etcInt == 0) {
                                etcInt = 3;
                                if (!type.isNull("etc_etc")) {
                                    jnPatEtcEtcEt.setText(type.get("etc_etc") + "");
                                }
                            }
                            jnPatEtcSp.setSelection(etcInt);
                        }
                    }
                }
            }
            // AVPU is stored 1-based, so 1 checks button 0 and 4 checks button 3.
            for (int i = 0; i < jnPatAvpuBtn.length; i++) if (journalVO.getPatAvpu().equals((i+1)+"")) jnPatAvpuBtn[i].setChecked(true);

            if (!journalVO.getPatPupil().equals("")) {
                JSONObject pupil = new JSONObject(journalVO.getPatPupil());
                // left1 and right1 hold 1 to 3 for row one; left2 and right2 hold 1 to 3 for row
                // two, which is indices 3 to 5, so a left2 of 2 checks index 4.
                for (int i = 0; i < jnPatPupilLeftBtn.length; i++) {
                    if (i < 3) {
                        if (!pupil.isNull("left1")) {
                            if (pupil.get("left1").equals((i+1) + "")) {
                                jnPatPupilLeftBtn[i].setChecked(true);
                            }
                        }
                        if (!pupil.isNull("right1")) {
                            if (pupil.get("right1").equals((i+1) + "")) {
                                jnPatPupilRightBtn[i].setChecked(true);
                            }
                        }
                    }
                    if (i >= 3) {
                        if (!pupil.isNull("left2")) {
                            if (pupil.get("left2").equals((i-2) + "")) {
                                jnPatPupilLeftBtn[i].setChecked(true);
                            }
                        }
                        if (!pupil.isNull("right2")) {
                            if (pupil.get("right2").equals((i-2) + "")) {
                                jnPatPupilRightBtn[i].setChecked(true);
                            }
                        }
                    }
                }
            }
            // The vital-check answer is 1-based like AVPU.
            for (int i = 0; i < jnVitIsBtn.length; i++) if (journalVO.getVitIs().equals((i+1)+"")) jnVitIsBtn[i].setChecked(true);

            jnPatAssessDate[0].setText(DateUtil.getStringDate(journalVO.getfVitTime()+""));
            jnPatAssessTime[0].setText(DateUtil.getStringTime(journalVO.getfVitTime()+""));
            jnPatAssessDate[1].setText(DateUtil.getStringDate(journalVO.getlVitTime()+""));
            jnPatAssessTime[1].setText(DateUtil.getStringTime(journalVO.getlVitTime()+""));
            jnPatAssessDate[2].setText(DateUtil.getStringDate(journalVO.getOpiOccTime()+""));
            jnPatAssessTime[2].setText(DateUtil.getStringTime(journalVO.getOpiOccTime()+""));

            // Vital numbers use -1 for blank, both for readings left empty and for all fourteen
            // when the vital check was not answered 1.
            if (journalVO.getfVitBrssrOne() != -1) jnFVitBrssrOneEt.setText(journalVO.getfVitBrssrOne()+"");
            if (journalVO.getfVitBrssrTwo() != -1) jnFVitBrssrTwoEt.setText(journalVO.getfVitBrssrTwo()+"");
            if (journalVO.getfVitPulsCo() != -1) jnFVitPulsCoEt.setText(journalVO.getfVitPulsCo()+"");
            if (journalVO.getfVitRsprtnCo() != -1) jnFVitRsprtnCoEt.setText(journalVO.getfVitRsprtnCo()+"");
            if (journalVO.getfVitBodyHeat() != -1) jnFVitBodyHeatEt.setText(journalVO.getfVitBodyHeat()+"");
            if (journalVO.getfVitSpo2() != -1) jnFVitSpo2Et.setText(journalVO.getfVitSpo2()+"");
            if (journalVO.getfVitBloodSugar() != -1) jnFVitBloodSugarEt.setText(journalVO.getfVitBloodSugar()+"");

            if (journalVO.getlVitBrssrOne() != -1) jnLVitBrssrOneEt.setText(journalVO.getlVitBrssrOne()+"");
            if (journalVO.getlVitBrssrTwo() != -1) jnLVitBrssrTwoEt.setText(journalVO.getlVitBrssrTwo()+"");
            if (journalVO.getlVitPulsCo() != -1) jnLVitPulsCoEt.setText(journalVO.getlVitPulsCo()+"");
            if (journalVO.getlVitRsprtnCo() != -1) jnLVitRsprtnCoEt.setText(journalVO.getlVitRsprtnCo()+"");
            if (journalVO.getlVitBodyHeat() != -1) jnLVitBodyHeatEt.setText(journalVO.getlVitBodyHeat()+"");
            if (journalVO.getlVitSpo2() != -1) jnLVitSpo2Et.setText(journalVO.getlVitSpo2()+"");
            if (journalVO.getlVitBloodSugar() != -1) jnLVitBloodSugarEt.setText(journalVO.getlVitBloodSugar()+"");

            // Triage is stored 1-based, so 6 checks the last button.
            for (int i = 0; i < jnPatTriageBtn.length; i++) if (journalVO.getPatTriage().equals((i+1)+"")) jnPatTriageBtn[i].setChecked(true);

            jnOpiChfCompEt.setText(journalVO.getOpiChfComp()+"");
            // The guess flag is Y or N only when an onset time was saved and stays empty
            // otherwise; only Y checks it.
            if (journalVO.getOpiOccGuessIs().equals("Y")) jnOpiOccGuessIsBtn.setChecked(true);
            jnOpiContentEt.setText(journalVO.getOpiContent());

            if (!journalVO.getFirstAid().equals("")) {
                JSONObject firstAid = new JSONObject(journalVO.getFirstAid());
                // fa1 is the presence check; after it every read uses get, so fa1 to fa33 must all
                // exist. fa34 and fa35 are never read, since journalSave folds items 34 and 35
                // into fa33.
                if (!firstAid.isNull("fa1")) {
                    for (int i = 0; i < jnFirstAidView.length; i++) {
                        switch (i+1) {
                            case 7 :
                                ((EditText) jnFirstAidView[i]).setText(firstAid.get("fa7")+"");
                                break;
                            // For items 16 and 18 the saved value is the spinner position itself,
                            // so it is selected directly with no remapping.
                            case 16 :
                            case 18 :
                                ((Spinner) jnFirstAidView[i]).setSelection(Integer.parseInt(firstAid.get("fa"+(i+1))+""));
                                break;
                            // Items 20, 23 and 25 read the key of the item just before them, fa19,
                            // fa22 or fa24, and only a Y there restores and enables the text.
                            case 20 :
                            case 23 :
                            case 25 :
                                // the text is only filled when the preceding item is set
                                if (firstAid.get("fa" + i).equals("Y")) {
                                    ((EditText) jnFirstAidView[i]).setText(firstAid.get("fa" + (i + 1))+"");
                                    ((EditText) jnFirstAidView[i]).setEnabled(true);
                                }
                                break;
                            // Item 34 stands for the merged pair: the locals named fa33 and fa34
                            // hold items 34 and 35 at indices 33 and 34. An fa33 of 1 checks item
                            // 34 and 2 checks item 35; item 33 itself is checked by the default
                            // case, where 1 and 2 also count as checked.
                            case 34 :
                                ToggleButton fa33 = (ToggleButton) jnFirstAidView[33];
                                ToggleButton fa34 = (ToggleButton) jnFirstAidView[34];
                                if (firstAid.get("fa33").equals("1")) {
                                    fa33.setChecked(true);
                                    fa33.setEnabled(true);
                                } else if (firstAid.get("fa33").equals("2")) {
                                    fa34.setChecked(true);
                                    fa34.setEnabled(true);
                                }
                                break;
                            case 35:
                                break;
                            // Plain toggles store Y or N; fa33 may instead hold 1 or 2 after the
                            // merge, which also means checked.
                            default :
                                ToggleButton button = (ToggleButton) jnFirstAidView[i];
                                if (firstAid.get("fa" + (i + 1)).equals("Y")) {
                                    button.setChecked(true);
                                } else if (firstAid.get("fa"+(i+1)).equals("1") || firstAid.get("fa"+(i+1)).equals("2")) {
                                    button.setChecked(true);
                                }
                                break;
                        }
                    }
                }
            }

            if (journalVO.getMediConnIs().equals("Y")) jnMediConnIsYBtn.setChecked(true);
            else if (journalVO.getMediConnIs().equals("N")) jnMediConnIsNBtn.setChecked(true);
            jnMediReqDateTv.setText(DateUtil.getStringDate(journalVO.getMediReqTime()+""));
            jnMediReqTimeTv.setText(DateUtil.getStringTime(journalVO.getMediReqTime()+""));
            if (!journalVO.getMediReqWay().equals("")) {
                JSONObject mediReqWay = new JSONObject(journalVO.getMediReqWay());
                if (!mediReqWay.isNull("mrw")) {
                    // mrw has no prefix; 0 becomes position 5, the other choice, and any other
                    // value is the position itself.
                    int mrwInt = Integer.parseInt(mediReqWay.get("mrw")+"");
                    if (mrwInt == 0) {
                        mrwInt = 5;
                        if (!mediReqWay.isNull("mrw_etc")) jnMediReqWayEtcEt.setText(mediReqWay.get("mrw_etc")+"");
                    }
                    jnMediReqWaySp.setSelection(mrwInt);
                }
            }
            if (!journalVO.getMediOrgnz().equals("")) {
                JSONObject moi = new JSONObject(journalVO.getMediOrgnz());
                if (!moi.isNull("moi")) {
                    // moi is the organisation index; for index 0, moi_etc is read with get and so
                    // must exist, which journalSave ensures by always writing it.
                    for (int i = 0; i < jnMediOrgnzBtn.length; i++) {
                        if (moi.get("moi").equals(i+"")) {
                            jnMediOrgnzBtn[i].setChecked(true);
                            if (i == 0) {
                                jnMediOrgnzEtcEt.setText(moi.get("moi_etc")+"");
                            }
                        }
                    }
                }
            }
            jnMediDoctorNameEt.setText(journalVO.getMediDoctorName());
            if (!journalVO.getMediContent().equals("")) {
                JSONObject mediContent = new JSONObject(journalVO.getMediContent());
                // mc1 is the presence check; every key mc1 to mc30 is then read with get.
                if (!mediContent.isNull("mc1")) {
                    for (int i = 0; i < jnMediView.length; i++) {
                        switch (i+1) {
                            case 15 :
                            case 23 :
                            case 30 :
                                EditText et = (EditText) jnMediView[i];
                                // For items 15, 23 and 30 the loop index i equals the previous
                                // item's number, so mc14, mc22 or mc29 decides whether the text is
                                // restored.
                                if (mediContent.get("mc"+i).equals("Y")) {
                                    et.setText(mediContent.get("mc" + (i + 1)) + "");
                                    et.setEnabled(true);
                                }
                                break;
                            default :
                                ToggleButton toggle = (ToggleButton) jnMediView[i];
                                if (mediContent.get("mc"+(i+1)).equals("Y")) {
                                    toggle.setChecked(true);
                                }
                                break;
                        }
                    }
                }
            }

            jnFTransOrgnzNameEt.setText(journalVO.getfTransOrgnzName());
            // Jurisdiction codes are 1 and 2, one per button; any other value leaves both
            // unchecked.
            if (journalVO.getfMsfrtnCmptncAt().equals("1")) jnFDisaJuris1Btn.setChecked(true);
            else if (journalVO.getfMsfrtnCmptncAt().equals("2")) jnFDisaJuris2Btn.setChecked(true);
            jnFTransArvlDtTv.setText(DateUtil.getStringDate(journalVO.getfTransArrivalTime()+""));
            jnFTransArrivalTimeTv.setText(DateUtil.getStringTime(journalVO.getfTransArrivalTime()+""));
            if (journalVO.getfTransTrnsfDstnc() != -1) jnFTransTrnsfDstncEt.setText(journalVO.getfTransTrnsfDstnc()+"");
            if (!journalVO.getfTransSelector().equals("")) {
                JSONObject fSelector = new JSONObject(journalVO.getfTransSelector());
                if (!fSelector.isNull("fs")) {
                    // fs2, for example, selects position 2; fs0 becomes position 5, the other
                    // choice, with fs_etc restored.
                    int fsInt = Integer.parseInt((fSelector.get("fs")+"").substring(2));
                    if (fsInt == 0) {
                        fsInt = 5;
                        if (!fSelector.isNull("fs_etc")) jnFTransSelectorEtcEt.setText(fSelector.get("fs_etc")+"");
                    }
                    jnFTransSelectorSp.setSelection(fsInt);
                }
            }
            if (!journalVO.getfReTransReason().equals("")) {
                JSONObject fr = new JSONObject(journalVO.getfReTransReason());
                // fr1 is the presence check, after which fr0 to fr9 are all read with get.
                if (!fr.isNull("fr1")) {
                    for (int i = 0; i < jnFReTransReasonBtn.length; i++) {
                        if (fr.get("fr"+i).equals("Y")) {
                            jnFReTransReasonBtn[i].setChecked(true);
                            if (i == 0) {
                                if (!fr.isNull("fr_etc")) {
                                    jnFReTransReasonEtcEt.setText(fr.get("fr_etc")+"");
                                    jnFReTransReasonEtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                }
            }
            // The acceptor code is the 0-based button index.
            for (int i = 0; i <jnFTransUndtakeManSeCodeBtn.length; i++) {
                if (journalVO.getfUndtakeManSeCode().equals(i+""))
                    jnFTransUndtakeManSeCodeBtn[i].setChecked(true);
            }

            // The second transfer is restored with the same rules as the first, under s-prefixed
            // keys such as ss and sr.
            jnSTransOrgnzNameEt.setText(journalVO.getsTransOrgnzName());
            if (journalVO.getsMsfrtnCmptncAt().equals("1")) jnSDisaJuris1Btn.setChecked(true);
            else if (journalVO.getsMsfrtnCmptncAt().equals("2")) jnSDisaJuris2Btn.setChecked(true);
            jnSTransArvlDtTv.setText(DateUtil.getStringDate(journalVO.getsTransArrivalTime()+""));
            jnSTransArrivalTimeTv.setText(DateUtil.getStringTime(journalVO.getsTransArrivalTime()+""));
            if (journalVO.getsTransTrnsfDstnc() != -1) jnSTransTrnsfDstncEt.setText(journalVO.getsTransTrnsfDstnc()+"");
            if (!journalVO.getsTransSelector().equals("")) {
                JSONObject sSelector = new JSONObject(journalVO.getsTransSelector());
                if (!sSelector.isNull("ss")) {
                    int ssInt = Integer.parseInt((sSelector.get("ss") + "").substring(2));
                    if (ssInt == 0) {
                        ssInt = 5;
                        if (!sSelector.isNull("ss_etc")) jnSTransSelectorEtcEt.setText(sSelector.get("ss_etc") + "");
                    }
                    jnSTransSelectorSp.setSelection(ssInt);
                }
            }
            if (!journalVO.getsReTransReason().equals("")) {
                JSONObject sr = new JSONObject(journalVO.getsReTransReason());
                if (!sr.isNull("sr1")) {
                    for (int i = 0; i < jnSReTransReasonBtn.length; i++) {
                        if (sr.get("sr"+i).equals("Y")) {
                            jnSReTransReasonBtn[i].setChecked(true);
                            if (i == 0) {
                                if (!sr.isNull("sr_etc")) {
                                    jnSReTransReasonEtcEt.setText(sr.get("sr_etc")+"");
                                    jnSReTransReasonEtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < jnSTransUndtakeManSeCodeBtn.length; i++) {
                if (journalVO.getsUndtakeManSeCode().equals(i+""))
                    jnSTransUndtakeManSeCodeBtn[i].setChecked(true);
            }

            // Only a stored Y checks these two toggles.
            if (journalVO.getFireActiveIs().equals("Y")) jnFireActiveIsBtn.setChecked(true);
            if (journalVO.getConnTransIs().equals("Y")) jnConnTransIsBtn.setChecked(true);
            if (!journalVO.getConnTransContent().equals("")) {
                JSONObject connTransCtc = new JSONObject(journalVO.getConnTransContent());
                // ctc1 to ctc3 fill the three contact texts; a missing or null key leaves its
                // field blank.
                for (int i = 0; i < jnConnTransCtcEt.length; i++) {
                    if (!connTransCtc.isNull("ctc" + (i+1))) jnConnTransCtcEt[i].setText(connTransCtc.get("ctc"+(i+1))+"");
                }
            }

            if (!journalVO.getNotTrans().equals("")) {
                JSONObject nt = new JSONObject(journalVO.getNotTrans());
                if (!nt.isNull("nt")) {
                    // nt7 selects position 7; nt0 becomes 10, the other reason, with nt_etc
                    // restored.
                    int ntInt = Integer.parseInt((nt.get("nt")+"").substring(2));
                    if (ntInt == 0) {
                        ntInt = 10;
                        if (!nt.isNull("nt_etc")) jnNotTransEtcEt.setText(nt.get("nt_etc")+"");
                    }
                    jnNotTransSp.setSelection(ntInt);
                }
            }

            if (!journalVO.getDoctorInfo().equals("")) {
                JSONObject doctorInfo = new JSONObject(journalVO.getDoctorInfo());
                if (!doctorInfo.isNull("di_aff")) jnDoctorAffEt.setText(doctorInfo.get("di_aff")+"");
                if (!doctorInfo.isNull("di_name")) jnDoctorNameEt.setText(doctorInfo.get("di_name")+"");
            }
            if (!journalVO.getfMemInfo().equals("")) {
                JSONObject fm = new JSONObject(journalVO.getfMemInfo());
                if (!fm.isNull("fm_class")) {
                    // A member class of 0 stands for the other choice at position 5; the s and d
                    // members below use the same mapping.
                    int temp1 = Integer.parseInt(fm.get("fm_class")+"");
                    if (temp1 == 0) temp1 = 5;
                    jnFMemberClassSp.setSelection(temp1);
                }
                if (!fm.isNull("fm_rank")) jnFMemberRankEt.setText(fm.get("fm_rank")+"");
                if (!fm.isNull("fm_name")) jnFMemberNameEt.setText(fm.get("fm_name")+"");
            }
            if (!journalVO.getsMemInfo().equals("")) {
                JSONObject sm = new JSONObject(journalVO.getsMemInfo());
                if (!sm.isNull("sm_class")) {
                    int temp1 = Integer.parseInt(sm.get("sm_class")+"");
                    if (temp1 == 0) temp1 = 5;
                    jnSMemberClassSp.setSelection(temp1);
                }
                if (!sm.isNull("sm_rank")) jnSMemberRankEt.setText(sm.get("sm_rank")+"");
                if (!sm.isNull("sm_name")) jnSMemberNameEt.setText(sm.get("sm_name")+"");
            }
            if (!journalVO.getdMemInfo().equals("")) {
                JSONObject dm = new JSONObject(journalVO.getdMemInfo());
                if (!dm.isNull("dm_class")) {
                    int temp1 = Integer.parseInt(dm.get("dm_class")+"");
                    if (temp1 == 0) temp1 = 5;
                    jnDMemberClassSp.setSelection(temp1);
                }
                if (!dm.isNull("dm_rank")) jnDMemberRankEt.setText(dm.get("dm_rank")+"");
                if (!dm.isNull("dm_name")) jnDMemberNameEt.setText(dm.get("dm_name")+"");
            }
            if (!journalVO.getObsFactor().equals("")) {
                JSONObject of = new JSONObject(journalVO.getObsFactor());
                // of1 is the presence check. Indices 2 and 3 share of2 and are handled once in the
                // i == 2 branch, while indices above 3 read one key lower, for example index 4
                // reads of3.
                if (!of.isNull("of1")) {
                    for (int i = 0; i < jnObsFactorBtn.length; i++) {
                        if (i != 2 && i != 3) {
                            // buttons 2 and 3 share the key "of2", so later keys are shifted by one
                            if (i > 3) {
                                if (of.get("of" + (i-1)).equals("Y")) jnObsFactorBtn[i].setChecked(true);
                            } else {
                                if (of.get("of"+i).equals("Y")) {
                                    jnObsFactorBtn[i].setChecked(true);
                                    if (i == 0) {
                                        if (!of.isNull("of_etc")) {
                                            jnObsFactorEtcEt.setText(of.get("of_etc")+"");
                                            jnObsFactorEtcEt.setEnabled(true);
                                        }
                                    }
                                }
                            }
                        } else if (i == 2) {
                            // An of2 of 1 checks index 2 and of2 of 2 checks index 3; N checks
                            // neither.
                            if (of.get("of2").equals("1")) {
                                jnObsFactorBtn[i].setChecked(true);
                            } else if (of.get("of2").equals("2")) {
                                jnObsFactorBtn[i+1].setChecked(true);
                            }
                        }
                    }
                }
            }

        } catch (JSONException e) {
            // Any JSONException, such as a missing key read with get, stops filling at that point
            // and leaves later views untouched. Errors from Integer.parseInt are not
            // JSONExceptions and are not handled here.
            toastShow("데이터 타입 에러가 발생했습니다.\n관리자에게 문의하세요.");
        }
    }

    @Override
    public void toastShow(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new non-cancelable spinner dialog on each call, so the user cannot back out of it;
     * only progressDismiss closes it.
     */
    @Override
    public void progressShow(String title, String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    /**
     * Reads every input back into journalVO using the keys and codes initSet decodes, then sends
     * it to the presenter. Blank number fields become -1, spinners left at position 0 write no
     * key, and string fields not written in this pass keep the empty string setToEmpty gave them.
     */
    @Override
    public void journalSave() {

        // This local refers to the same object as the field, so every change below is made to the
        // record the activity holds.
        JournalVO journalVO = this.journalVO;
        int i;
        JSONObject sepJson = new JSONObject();
        // setToEmpty works in place and returns its argument, so vo, the local and this.journalVO
        // are one object. Clearing first matters because many fields below are set only in some
        // branches, for example the mobilize type when no type is checked or notTrans when the
        // contact toggle is on.
        JournalVO vo = setToEmpty(journalVO);

        try {

            //환자 ID
            vo.setPatntId(PatInfoVOManager.getPatInfoVO().getPatntId());

            //일련번호
            vo.setSerialNo(jnSerialNoEt.getText().toString());

            //등록번호
            vo.setEgncrNo(jnEgncrNoTv.getText().toString());

            //로그인 기관 ID
            vo.setFrsttInsttId(LoginVOManager.getLoginVO().getSmrtInsttId()+"");

            //병동 연락처
            vo.setWardTel(jnWardTelEt.getText().toString());

            //차량번호
            vo.setCarNo(jnCarNoEt.getText().toString());

            //구분1(일반 / 특수)
            if (jnGeneralBtn.isChecked()) {
                // Neither general nor special checked leaves sep1 out, and initSet then checks
                // neither.
                sepJson.put("sep1", "1");
            }else if(jnSpeciallyBtn.isChecked()){
                sepJson.put("sep1", "2");
            }

            //구분2(헬기 / 구급차 / 기타)
            if (jnHelicopterBtn.isChecked()) {
                //헬기
                sepJson.put("sep2", "1");
            }else if(jnPumbulanceBtn.isChecked()){
                //구급차
                sepJson.put("sep2", "2");
            }else if(jnSepOtherBtn.isChecked()){
                //기타
                sepJson.put("sep2", "0");
            }

            //구분(JSON:구분1, 구분2)
            vo.setSep(sepJson.toString());

            //출동 시간들(날짜+시간, 구분자 제거)
            //접수시간
            String year_month_t0_dt=jnMobilizeDate[0].getText().toString().replace("-","")+jnMobilizeTime[0].getText().toString().replace(":","");
            // Dates and times are joined after removing separators: a date YYYY-MM-DD and a time
            // 09:05:00 give YYYYMMDD090500, 14 characters, while two empty views give the empty
            // string.
            vo.setRegistDt(year_month_t0_dt);

            //출동지령시간
            String year_month_t1_dt=jnMobilizeDate[1].getText().toString().replace("-","")+jnMobilizeTime[1].getText().toString().replace(":","");
            vo.setGutCmmndDt(year_month_t1_dt);

            //환자접촉시간
            String year_month_t2_dt=jnMobilizeDate[2].getText().toString().replace("-","")+jnMobilizeTime[2].getText().toString().replace(":","");
            vo.setPatntTouchDt(year_month_t2_dt);

            //patContractTime
            String year_month_t3_dt=jnMobilizeDate[3].getText().toString().replace("-","")+jnMobilizeTime[3].getText().toString().replace(":","");
            vo.setPatContractTime(year_month_t3_dt);

            //이송시작시간
            String year_month_t4_dt=jnMobilizeDate[4].getText().toString().replace("-","")+jnMobilizeTime[4].getText().toString().replace(":","");
            vo.setPatntStartDt(year_month_t4_dt);

            //병원도착시간
            String year_month_t5_dt=jnMobilizeDate[5].getText().toString().replace("-","")+jnMobilizeTime[5].getText().toString().replace(":","");
            vo.setHsptlArvlDt(year_month_t5_dt);

            //대원귀소시간
            String year_month_t6_dt=jnMobilizeDate[6].getText().toString().replace("-","")+jnMobilizeTime[6].getText().toString().replace(":","");
            vo.setMemberHmgDt(year_month_t6_dt);

            //이송거리
            if (jnTrnsfDstncEt.getText().toString().equals("")) {

                //빈 값이면 -1
                vo.setTrnsfDstnc(-1);

            }else {

                // Any non-empty text is parsed as an int, so the field must hold only digits;
                // other text throws NumberFormatException, which the JSONException handler below
                // does not catch.
                vo.setTrnsfDstnc(Integer.parseInt(jnTrnsfDstncEt.getText().toString()));

            }

            //출동유형
            for (i=0; i < jnMobilizeTypeBtn.length; i++) {

                // The mobilize type buttons act as one choice, so at most one index is written;
                // with none checked the type stays empty.
                if (jnMobilizeTypeBtn[i].isChecked()) {

                    vo.setMobilizeType(i+"");

                }

            }

            //신고자전화번호
            vo.setAplcntTelno(jnAplcntTelnoEt.getText().toString());

            //신고방법(JSON)
            JSONObject callWayJson = new JSONObject();

            // No call way checked leaves an empty JSON object, which initSet reads as having no
            // cw.
            for(i=0; i < jnCallWayBtn.length; i++){

                if (jnCallWayBtn[i].isChecked()){

                    //기타
                    if(i == 0){

                        // Only index 0 saves the typed text in cw_etc; the others save it empty
                        // even if text remains in the disabled field.
                        callWayJson.put("cw",""+i);
                        callWayJson.put("cw_etc",jnCallWayEtcEt.getText().toString());

                    }else{

                        callWayJson.put("cw",""+i);
                        callWayJson.put("cw_etc","");

                    }

                }

            }

            vo.setCallWay(callWayJson.toString());

            //보호자
            //성명
            vo.setProtName(jnProtNameEt.getText().toString());

            //관계
            vo.setProtRel(jnProtRelEt.getText().toString());

            //연락처
            vo.setProtTel(jnProtTelEt.getText().toString());

            //환자명
            vo.setPatntNm(jnPatntNmEt.getText().toString());

            //환자성별
            if(jnPatManBtn.isChecked()){

                // Neither button checked leaves the empty sex code from setToEmpty.
                vo.setPatntSexdstnCode("1");

            }else if(jnPatWomanBtn.isChecked()){

                vo.setPatntSexdstnCode("2");

            }

            //나이
            if(jnPatntAgeEt.getText().toString().equals("")){

                vo.setPatntAge(-1);

            }else{

                vo.setPatntAge(Integer.parseInt(jnPatntAgeEt.getText().toString()));

            }

            //patDay
            if(jnPatDayEt.getText().toString().equals("")){

                vo.setPatDay(-1);

            }else{

                vo.setPatDay(Integer.parseInt(jnPatDayEt.getText().toString()));

            }

            //주소/연락처(JSON)
            JSONObject adresJson = new JSONObject();
            // Address and patient phone are always written, even when empty, so initSet can
            // restore both texts.
            adresJson.put("addr", jnPatntAdresEt.getText().toString());
            adresJson.put("tel", jnPatTelEt.getText().toString());

            vo.setPatntAdres(adresJson.toString());

            //환자직업(JSON)
            JSONObject jobJson = new JSONObject();

            for(i=0; i < jnPatJobBtn.length; i++){

                if(jnPatJobBtn[i].isChecked()){

                    //기타
                    if(i==0){

                        // The job is saved as j plus its index, for example j3, matching the j
                        // prefix initSet compares against.
                        jobJson.put("job","j"+i);
                        jobJson.put("j_etc",jnPatJobEtcEt.getText().toString());

                    }else{

                        jobJson.put("job","j"+i);
                        jobJson.put("j_etc","");

                    }

                }

            }

            vo.setPatJob(jobJson.toString());

            //외국인(JSON)
            JSONObject nationJson = new JSONObject();

            // pn is always written, Y with the nation text or N with an empty text.
            if(jnPatNationBtn.isChecked()){

                nationJson.put("pn","Y");
                nationJson.put("nation",jnPatNationEt.getText().toString());

            }else{

                nationJson.put("pn","N");
                nationJson.put("nation","");

            }

            vo.setPatNation(nationJson.toString());

            //환자위치
            vo.setPatLocation(jnPatLocationEt.getText().toString());

            //환자장소(JSON), 13번 항목은 기타(pp0)
            JSONObject placeJson = new JSONObject();

            // Position 13 is the other choice and is saved as pp0; position 0 writes no key, so an
            // empty object is stored and initSet selects nothing.
            if(jnPatPlaceSp.getSelectedItemPosition()==13){

                placeJson.put("pp", "pp0");
                placeJson.put("pp_etc", jnPatPlaceEtcEt.getText().toString());

            }else if(jnPatPlaceSp.getSelectedItemPosition()!=0){

                // Any other position is saved with its number, for example position 4 as pp4.
                placeJson.put("pp","pp"+jnPatPlaceSp.getSelectedItemPosition());
                placeJson.put("pp_etc", "");

            }
            vo.setPatPlace(placeJson.toString());

            //환자증상(JSON)
            JSONObject symptomJson = new JSONObject();

            // All 43 symptom keys are written, Y or N, because initSet reads every one once ps0
            // exists.
            for(i=0;i<jnPatSymptomBtn.length;i++){

                if(jnPatSymptomBtn[i].isChecked()){

                    symptomJson.put("ps"+i, "Y");

                }else{

                    symptomJson.put("ps"+i, "N");

                }

            }

            if(jnPatSymptomBtn[0].isChecked()){

                symptomJson.put("ps_etc", jnPatSymptomEtcEt.getText().toString());

            }else{

                symptomJson.put("ps_etc", "");

            }

            vo.setPatSymptom(symptomJson.toString());

            //환자유형(JSON)
            JSONObject typeJson = new JSONObject();

            //유형 1 또는 2
            if(jnPatType1Btn.isChecked() || jnPatType2Btn.isChecked()){

                // Types 1 and 2 share the history fields; only type 2 adds TA, AI or AT and the cr
                // keys.
                if(jnPatType1Btn.isChecked()){

                    typeJson.put("type", "1");

                }

                else if(jnPatType2Btn.isChecked()){

                    typeJson.put("type", "2");

                }

                //MH
                if(jnPatMh1YnBtn.isChecked()){

                    // History answer 1 writes all twelve mh keys and the three etc texts, which
                    // initSet reads with get; answers 2 and 0 write only mh, and no answer writes
                    // mh as empty.
                    typeJson.put("mh", "1");

                    //버튼별 체크 여부
                    for(i=0;i<jnPatMhBtn.length;i++){

                        if(jnPatMhBtn[i].isChecked()){

                            typeJson.put("mh"+i, "Y");

                        }else{

                            typeJson.put("mh"+i, "N");

                        }

                    }

                    //mh0 기타
                    if(jnPatMhBtn[0].isChecked()){

                        typeJson.put("mh0_etc", jnPatMh0EtcEt.getText().toString());

                    }else{

                        typeJson.put("mh0_etc", "");

                    }

                    //mh10 기타
                    if(jnPatMhBtn[10].isChecked()){

                        typeJson.put("mh10_etc", jnPatMh10EtcEt.getText().toString());

                    }else{

                        typeJson.put("mh10_etc", "");

                    }

                    //mh11 기타
                    if(jnPatMhBtn[11].isChecked()){

                        typeJson.put("mh11_etc", jnPatMh11EtcEt.getText().toString());

                    }else{

                        typeJson.put("mh11_etc", "");

                    }

                }

                else if(jnPatMh2YnBtn.isChecked()){

                    typeJson.put("mh", "2");

                }

                else if(jnPatMh0YnBtn.isChecked()){

                    typeJson.put("mh", "0");

                }
                else{

                    typeJson.put("mh", "");

                }

                //유형 2 only
                if(jnPatType2Btn.isChecked()){

                    typeJson.put("type", "2");

                    //유형선택(TA,AI,AT), 마지막 항목은 기타(0)
                    if(jnPatTaYnBtn.isChecked()){

                        // Only the first checked of TA, AI and AT is saved, and the listener keeps
                        // just one checked. Its other position, 6, 22 or 10, becomes code 0 such
                        // as ta0; position 0 writes nothing.
                        if(jnPatTaSp.getSelectedItemPosition()==6){

                            typeJson.put("ta", "ta0");
                            typeJson.put("ta_etc", jnPatTaEtcEt.getText().toString());

                        }else if(jnPatTaSp.getSelectedItemPosition()!=0){

                            typeJson.put("ta", "ta"+jnPatTaSp.getSelectedItemPosition());
                            typeJson.put("ta_etc", "");

                        }

                    }else if(jnPatAiYnBtn.isChecked()){

                        if(jnPatAiSp.getSelectedItemPosition()==22){

                            typeJson.put("ai", "ai0");
                            typeJson.put("ai_etc", jnPatAiEtcEt.getText().toString());

                        }else if(jnPatAiSp.getSelectedItemPosition()!=0) {

                            typeJson.put("ai", "ai"+jnPatAiSp.getSelectedItemPosition());
                            typeJson.put("ai_etc", "");

                        }

                    }else if(jnPatAtYnBtn.isChecked()){

                        if(jnPatAtSp.getSelectedItemPosition()==10){

                            typeJson.put("at", "at0");
                            typeJson.put("at_etc", jnPatAtEtcEt.getText().toString());

                        }else if(jnPatAtSp.getSelectedItemPosition()!=0) {

                            typeJson.put("at", "at"+jnPatAtSp.getSelectedItemPosition());
                            typeJson.put("at_etc", "");

                        }

                    }

                    //CR
                    for(i=0;i<jnPatCrBtn.length;i++){

                        // cr1 to cr4 are written for type 2 only.
                        if(jnPatCrBtn[i].isChecked()){

                            typeJson.put("cr"+(i+1), "Y");

                        }else{

                            typeJson.put("cr"+(i+1), "N");

                        }

                    }

                }

            }

            //유형 0(기타)
            else if(jnPatType0Btn.isChecked()){

                typeJson.put("type", "0");

                // Type 0's spinner uses position 3 as other, saved as etc 0; other positions are
                // saved as plain numbers without a prefix.
                if(jnPatEtcSp.getSelectedItemPosition()==3){

                    typeJson.put("etc", "0");
                    typeJson.put("etc_etc", jnPatEtcEtcEt.getText().toString());

                }else if(jnPatEtcSp.getSelectedItemPosition()!=0) {

                    typeJson.put("etc", ""+jnPatEtcSp.getSelectedItemPosition());
                    typeJson.put("etc_etc", "");

                }

            }

            vo.setPatType(typeJson.toString());

            //AVPU
            for(i=0; i<jnPatAvpuBtn.length; i++){

                // AVPU is saved 1-based; with none checked it stays empty.
                if(jnPatAvpuBtn[i].isChecked()){

                    vo.setPatAvpu((i+1)+"");

                }

            }

            //동공(JSON)
            JSONObject pupilJson = new JSONObject();

            // Each row writes its checked button as 1 to 3; row two subtracts 2 from the index, so
            // index 4 is saved as 2. A row with nothing checked writes no key.
            for(i=0;i<jnPatPupilLeftBtn.length;i++){

                //왼쪽 0~2
                if(i < 3 && jnPatPupilLeftBtn[i].isChecked()){

                    pupilJson.put("left1",""+(i+1));

                }

                //왼쪽 3~5
                else if(i >=3 && jnPatPupilLeftBtn[i].isChecked()){

                    pupilJson.put("left2",""+(i-2));

                }

                //오른쪽 0~2
                if(i < 3 && jnPatPupilRightBtn[i].isChecked()){

                    pupilJson.put("right1",""+(i+1));

                }

                //오른쪽 3~5
                else if(i >=3 && jnPatPupilRightBtn[i].isChecked()){

                    pupilJson.put("right2",""+(i-2));

                }

            }

            vo.setPatPupil(pupilJson.toString());

            //VIT 시행여부
            for(i=0; i<jnVitIsBtn.length;i++){

                // The vital-check answer is saved 1-based; no answer leaves it empty.
                if(jnVitIsBtn[i].isChecked()){

                    vo.setVitIs((i+1)+"");

                }

            }

            // Vital readings and their times are read only for answer 1; any other answer,
            // including none, stores -1 for all fourteen readings and leaves fVitTime and lVitTime
            // empty.
            if(vo.getVitIs().equals("1")){

                // (시행시 적용되는 내용)

                //First VIT 평가시간
                vo.setfVitTime(jnPatAssessDate[0].getText().toString().replace("-","")+jnPatAssessTime[0].getText().toString().replace(":",""));


                //First VIT 수축기혈압
                if(jnFVitBrssrOneEt.getText().toString().equals("")){

                    vo.setfVitBrssrOne(-1);

                }else {

                    vo.setfVitBrssrOne(Integer.parseInt(jnFVitBrssrOneEt.getText().toString()));

                }

                //First VIT 이완기혈압
                if(jnFVitBrssrTwoEt.getText().toString().equals("")){

                    vo.setfVitBrssrTwo(-1);

                }else {

                    vo.setfVitBrssrTwo(Integer.parseInt(jnFVitBrssrTwoEt.getText().toString()));

                }

                //First VIT 맥박수
                if(jnFVitPulsCoEt.getText().toString().equals("")){

                    vo.setfVitPulsCo(-1);

                }else {

                    vo.setfVitPulsCo(Integer.parseInt(jnFVitPulsCoEt.getText().toString()));

                }

                //First VIT 호흡수
                if(jnFVitRsprtnCoEt.getText().toString().equals("")){

                    vo.setfVitRsprtnCo(-1);

                }else {

                    vo.setfVitRsprtnCo(Integer.parseInt(jnFVitRsprtnCoEt.getText().toString()));

                }

                //First VIT 체온
                if(jnFVitBodyHeatEt.getText().toString().equals("")){

                    vo.setfVitBodyHeat(-1);

                }else {

                    vo.setfVitBodyHeat(Integer.parseInt(jnFVitBodyHeatEt.getText().toString()));

                }

                //First VIT 산소포화도
                if(jnFVitSpo2Et.getText().toString().equals("")){

                    vo.setfVitSpo2(-1);

                }else {

                    vo.setfVitSpo2(Integer.parseInt(jnFVitSpo2Et.getText().toString()));

                }

                //First VIT 혈당
                if(jnFVitBloodSugarEt.getText().toString().equals("")){

                    vo.setfVitBloodSugar(-1);

                }else {

                    vo.setfVitBloodSugar(Integer.parseInt(jnFVitBloodSugarEt.getText().toString()));

                }

                //Last VIT 평가시간
                vo.setlVitTime(jnPatAssessDate[1].getText().toString().replace("-","")+jnPatAssessTime[1].getText().toString().replace(":",""));

                //Last VIT 수축기혈압
                if(jnLVitBrssrOneEt.getText().toString().equals("")){

                    vo.setlVitBrssrOne(-1);

                }else {

                    vo.setlVitBrssrOne(Integer.parseInt(jnLVitBrssrOneEt.getText().toString()));

                }

                //Last VIT 이완기혈압
                if(jnLVitBrssrTwoEt.getText().toString().equals("")){

                    vo.setlVitBrssrTwo(-1);

                }else {

                    vo.setlVitBrssrTwo(Integer.parseInt(jnLVitBrssrTwoEt.getText().toString()));

                }

                //Last VIT 맥박수
                if(jnLVitPulsCoEt.getText().toString().equals("")){

                    vo.setlVitPulsCo(-1);

                }else {

                    vo.setlVitPulsCo(Integer.parseInt(jnLVitPulsCoEt.getText().toString()));

                }

                //Last VIT 호흡수
                if(jnLVitRsprtnCoEt.getText().toString().equals("")){

                    vo.setlVitRsprtnCo(-1);

                }else {

                    vo.setlVitRsprtnCo(Integer.parseInt(jnLVitRsprtnCoEt.getText().toString()));

                }

                //Last VIT 체온
                if(jnLVitBodyHeatEt.getText().toString().equals("")){

                    vo.setlVitBodyHeat(-1);

                }else {

                    vo.setlVitBodyHeat(Integer.parseInt(jnLVitBodyHeatEt.getText().toString()));

                }

                //Last VIT 산소포화도
                if(jnLVitSpo2Et.getText().toString().equals("")){

                    vo.setlVitSpo2(-1);

                }else {

                    vo.setlVitSpo2(Integer.parseInt(jnLVitSpo2Et.getText().toString()));

                }

                //Last VIT 혈당
                if(jnLVitBloodSugarEt.getText().toString().equals("")){

                    vo.setlVitBloodSugar(-1);

                }else {

                    vo.setlVitBloodSugar(Integer.parseInt(jnLVitBloodSugarEt.getText().toString()));

                }

            }else{

                //시행하지 않는 경우의 초기화값
                //First VIT Sets
                vo.setfVitBrssrOne(-1);
                vo.setfVitBrssrTwo(-1);
                vo.setfVitPulsCo(-1);
                vo.setfVitRsprtnCo(-1);
                vo.setfVitBodyHeat(-1);
                vo.setfVitSpo2(-1);
                vo.setfVitBloodSugar(-1);
                //Last VIT Sets
                vo.setlVitBrssrOne(-1);
                vo.setlVitBrssrTwo(-1);
                vo.setlVitPulsCo(-1);
                vo.setlVitRsprtnCo(-1);
                vo.setlVitBodyHeat(-1);
                vo.setlVitSpo2(-1);
                vo.setlVitBloodSugar(-1);

            }
            //******************************************vital check end *******************************************

            //재분류
            for(i=0; i<jnPatTriageBtn.length;i++){

                // Triage is saved 1-based and stays empty when nothing is checked.
                if(jnPatTriageBtn[i].isChecked()){

                    vo.setPatTriage((i+1)+"");

                }

            }

            //주요증상
            vo.setOpiChfComp(jnOpiChfCompEt.getText().toString());

            //증상발생일시
            vo.setOpiOccTime(jnPatAssessDate[2].getText().toString().replace("-","")+jnPatAssessTime[2].getText().toString().replace(":",""));

            //증상발생시간 추정여부
            if(!vo.getOpiOccTime().equals("")){

                // The guess flag is written only when an onset date or time was entered; otherwise
                // it stays empty.
                if(jnOpiOccGuessIsBtn.isChecked()){

                    vo.setOpiOccGuessIs("Y");

                }else{

                    vo.setOpiOccGuessIs("N");

                }

            }

            //증상내용
            vo.setOpiContent(jnOpiContentEt.getText().toString());

            //시행 응급처치(JSON)
            //fa+(i+1) 태그명으로 JSON을 생성
            //7은 EditText, 16,18은 Spinner
            //20,23,25는 바로 앞 버튼이 체크된 경우에만 EditText 값을 넣음
            //34,35는 fa33에 합침
            JSONObject firstAidJson = new JSONObject();

            // Items are written under fa plus the item number, with one order dependence: items 34
            // and 35 come last and rewrite fa33, which item 33's default case has already set to Y
            // or N.
            for (i=0; i < jnFirstAidView.length; i++) {

                int chk_i = i+1;

                switch(chk_i){

                    case 7:

                        EditText firstAidText = (EditText)jnFirstAidView[i];

                        firstAidJson.put("fa"+chk_i, firstAidText.getText().toString());

                        break;

                    case 16:
                    case 18:

                        Spinner spinnerTemp = (Spinner)jnFirstAidView[i];

                        firstAidJson.put("fa"+chk_i, spinnerTemp.getSelectedItemPosition()+"");

                        break;

                    case 20:
                    case 23:
                    case 25:

                        EditText bodtTemp = (EditText)jnFirstAidView[i];

                        // The toggle before each text, item 19, 22 or 24, decides whether its text
                        // is saved or an empty string is.
                        if(((ToggleButton)jnFirstAidView[i-1]).isChecked()){

                            firstAidJson.put("fa"+chk_i, bodtTemp.getText().toString());

                        }else{

                            firstAidJson.put("fa"+chk_i,"");

                        }

                        break;

                    case 34:
                    case 35:

                        ToggleButton mergeBtn = (ToggleButton)jnFirstAidView[i];

                        // With item 33 and item 35 checked, fa33 is still Y at index 33 because
                        // item 34 is off, and index 34 sets it to 34 − 32 = 2. Item 34 checked
                        // gives 1 at index 33, after which fa33 is no longer Y, so index 34 cannot
                        // overwrite it. An unchecked item 33 keeps N.
                        if(firstAidJson.get("fa33").equals("Y") && mergeBtn.isChecked()){

                            firstAidJson.put("fa33",""+(i-32));

                        }

                        break;

                    default:

                        ToggleButton etcTemp = (ToggleButton)jnFirstAidView[i];

                        if(etcTemp.isChecked()){

                            firstAidJson.put("fa"+chk_i, "Y");

                        }else{

                            firstAidJson.put("fa"+chk_i, "N");

                        }

                        break;

                }

            }

            vo.setFirstAid(firstAidJson.toString());

            //의료지도 연결여부
            if(jnMediConnIsYBtn.isChecked()){

                // Neither connection button checked leaves MediConnIs empty.
                vo.setMediConnIs("Y");

            }else if(jnMediConnIsNBtn.isChecked()){

                vo.setMediConnIs("N");

            }

            //의료지도 요청시간
            vo.setMediReqTime(jnMediReqDateTv.getText().toString().replace("-","")+jnMediReqTimeTv.getText().toString().replace(":",""));

            //요청방법(JSON)
            JSONObject reqWayJson = new JSONObject();

            // Request way position 5 is saved as mrw 0 with its text; position 0 writes nothing;
            // any other is the plain position.
            if(jnMediReqWaySp.getSelectedItemPosition()==5){

                reqWayJson.put("mrw", "0");
                reqWayJson.put("mrw_etc", jnMediReqWayEtcEt.getText().toString());

            }else if(jnMediReqWaySp.getSelectedItemPosition()!=0){

                reqWayJson.put("mrw", jnMediReqWaySp.getSelectedItemPosition()+"");
                reqWayJson.put("mrw_etc","");

            }


            vo.setMediReqWay(reqWayJson.toString());

            //의료기관(JSON)
            JSONObject orgnzJson = new JSONObject();

            // moi is the checked organisation index and is absent when none is checked; moi_etc is
            // always written so initSet can read it with get.
            for(i=0; i<jnMediOrgnzBtn.length;i++){

                if(jnMediOrgnzBtn[i].isChecked()){

                    orgnzJson.put("moi",""+i);

                }

            }

            if(jnMediOrgnzBtn[0].isChecked()){

                orgnzJson.put("moi_etc", jnMediOrgnzEtcEt.getText().toString());

            }else{

                orgnzJson.put("moi_etc", "");

            }

            vo.setMediOrgnz(orgnzJson.toString());

            //의료지도의사명
            vo.setMediDoctorName(jnMediDoctorNameEt.getText().toString());

            //의료지도 내용(JSON)
            //mc+(i+1) 태그명으로 JSON을 생성
            //15,23,30은 EditText, 바로 앞 버튼이 체크된 경우에만 값을 넣음
            JSONObject contentJson = new JSONObject();

            // mc1 to mc30 are all written because initSet reads each with get once mc1 exists.
            for(i=0;i<jnMediView.length;i++){

                int chk_i = i+1;

                switch(chk_i){

                    case 15:
                    case 23:
                    case 30:

                        EditText temp = (EditText)jnMediView[i];

                        // The previous item, 14, 22 or 29, is always a toggle, so this cast holds
                        // and its checked state gates the text.
                        if(((ToggleButton)jnMediView[i-1]).isChecked()){

                            contentJson.put("mc"+chk_i, temp.getText().toString());

                        }else{

                            contentJson.put("mc"+chk_i,"");

                        }

                        break;

                    default:

                        ToggleButton etcTemp = (ToggleButton)jnMediView[i];

                        if(etcTemp.isChecked()){

                            contentJson.put("mc"+chk_i, "Y");

                        }else{

                            contentJson.put("mc"+chk_i, "N");

                        }

                        break;

                }

            }

            vo.setMediContent(contentJson.toString());

            //1차 이송(FIRST TRANSPORT)
            //1.병원명
            vo.setfTransOrgnzName(""+jnFTransOrgnzNameEt.getText().toString());

            //2.관할 여부
            if(jnFDisaJuris1Btn.isChecked()){

                vo.setfMsfrtnCmptncAt("1");

            }else if(jnFDisaJuris2Btn.isChecked()){

                vo.setfMsfrtnCmptncAt("2");

            }

            //3.병원도착시간
            vo.setfTransArrivalTime(jnFTransArvlDtTv.getText().toString().replace("-","")+jnFTransArrivalTimeTv.getText().toString().replace(":",""));

            //4.이송거리
            if(jnFTransTrnsfDstncEt.getText().toString().equals("")){

                vo.setfTransTrnsfDstnc(-1);

            }else{

                vo.setfTransTrnsfDstnc(Integer.parseInt(jnFTransTrnsfDstncEt.getText().toString()));

            }

            //5.병원선정사유(JSON)
            JSONObject selectorJson = new JSONObject();

            // fs0 for the other position 5, fs plus the position otherwise, nothing for position
            // 0; the second transfer below uses ss the same way.
            if(jnFTransSelectorSp.getSelectedItemPosition()==5){

                selectorJson.put("fs", "fs0");
                selectorJson.put("fs_etc", jnFTransSelectorEtcEt.getText().toString());

            }else if(jnFTransSelectorSp.getSelectedItemPosition()!=0){

                selectorJson.put("fs", "fs"+jnFTransSelectorSp.getSelectedItemPosition());
                selectorJson.put("fs_etc","");

            }

            vo.setfTransSelector(selectorJson.toString());

            //6.재이송사유(JSON)
            JSONObject reTransReasonJson = new JSONObject();

            // fr0 to fr9 are all written; initSet requires fr1 to exist and then reads every one.
            for(i=0; i<jnFReTransReasonBtn.length; i++){

                if(jnFReTransReasonBtn[i].isChecked()){

                    reTransReasonJson.put("fr"+i, "Y");

                }else{

                    reTransReasonJson.put("fr"+i, "N");

                }

            }

            if(jnFReTransReasonBtn[0].isChecked()){

                reTransReasonJson.put("fr_etc", jnFReTransReasonEtcEt.getText().toString());

            }else{

                reTransReasonJson.put("fr_etc", "");

            }

            vo.setfReTransReason(reTransReasonJson.toString());

            //7.인수자 구분
            for(i=0; i<jnFTransUndtakeManSeCodeBtn.length; i++){

                // The acceptor code is the checked 0-based index, left empty when none is checked.
                if(jnFTransUndtakeManSeCodeBtn[i].isChecked()){

                    vo.setfUndtakeManSeCode(""+i);

                }

            }

            //2차 이송(SECOND TRANSPORT), 항목은 FIRST TRANSPORT와 동일
            //1.병원명
            vo.setsTransOrgnzName(jnSTransOrgnzNameEt.getText().toString());

            //2.관할 여부
            if(jnSDisaJuris1Btn.isChecked()){

                vo.setsMsfrtnCmptncAt("1");

            }else if(jnSDisaJuris2Btn.isChecked()){

                vo.setsMsfrtnCmptncAt("2");

            }

            //3.병원도착시간
            vo.setsTransArrivalTime(jnSTransArvlDtTv.getText().toString().replace("-","")+jnSTransArrivalTimeTv.getText().toString().replace(":",""));

            //4.이송거리
            if(jnSTransTrnsfDstncEt.getText().toString().equals("")){

                vo.setsTransTrnsfDstnc(-1);

            }else{

                vo.setsTransTrnsfDstnc(Integer.parseInt(jnSTransTrnsfDstncEt.getText().toString()));

            }

            //5.병원선정사유(JSON)
            JSONObject sSelectorJson = new JSONObject();

            if(jnSTransSelectorSp.getSelectedItemPosition()==5){

                sSelectorJson.put("ss", "ss0");
                sSelectorJson.put("ss_etc", jnSTransSelectorEtcEt.getText().toString());

            }else if(jnSTransSelectorSp.getSelectedItemPosition()!=0){

                sSelectorJson.put("ss", "ss"+jnSTransSelectorSp.getSelectedItemPosition());
                sSelectorJson.put("ss_etc","");

            }

            vo.setsTransSelector(sSelectorJson.toString());

            //6.재이송사유(JSON)
            JSONObject sReTransReasonJson = new JSONObject();

            for(i=0; i<jnSReTransReasonBtn.length; i++){

                if(jnSReTransReasonBtn[i].isChecked()){

                    sReTransReasonJson.put("sr"+i, "Y");

                }else{

                    sReTransReasonJson.put("sr"+i, "N");

                }

            }

            if(jnSReTransReasonBtn[0].isChecked()){

                sReTransReasonJson.put("sr_etc", jnSReTransReasonEtcEt.getText().toString());

            }else{

                sReTransReasonJson.put("sr_etc", "");

            }

            vo.setsReTransReason(sReTransReasonJson.toString());

            //7.인수자 구분
            for(i=0; i<jnSTransUndtakeManSeCodeBtn.length; i++){

                if(jnSTransUndtakeManSeCodeBtn[i].isChecked()){

                    vo.setsUndtakeManSeCode(""+i);

                }

            }

            //이송미실시 내용(JSON)
            JSONObject notTransJson = new JSONObject();

            // When the contact toggle is checked, notTrans is not written and keeps the empty
            // string from setToEmpty, so initSet restores no reason.
            if(jnConnTransIsBtn.isChecked()){

                vo.setConnTransIs("Y");

            }

            //체크되지 않은 경우에만 이송미실시 사유를 저장
            else{

                vo.setConnTransIs("N");

                // nt0 for the other position 10, nt plus the position otherwise; position 0 stores
                // an empty object.
                if(jnNotTransSp.getSelectedItemPosition()==10){

                    notTransJson.put("nt", "nt0");
                    notTransJson.put("nt_etc", jnNotTransEtcEt.getText().toString());

                }else if(jnNotTransSp.getSelectedItemPosition()!=0){

                    notTransJson.put("nt", "nt"+jnNotTransSp.getSelectedItemPosition());
                    notTransJson.put("nt_etc","");

                }

                vo.setNotTrans(notTransJson.toString());

            }

            // The fire activity flag is always written, Y or N.
            if(jnFireActiveIsBtn.isChecked()){

                vo.setFireActiveIs("Y");

            }else{

                vo.setFireActiveIs("N");

            }

            //연결이송 내용(JSON)
            JSONObject connTransJson = new JSONObject();

            // All three contact texts are written, even when empty, matching the ctc1 to ctc3 keys
            // initSet checks.
            connTransJson.put("ctc1", jnConnTransCtcEt[0].getText().toString());
            connTransJson.put("ctc2", jnConnTransCtcEt[1].getText().toString());
            connTransJson.put("ctc3", jnConnTransCtcEt[2].getText().toString());

            vo.setConnTransContent(connTransJson.toString());

            //의사 정보(JSON)
            JSONObject doctorJson = new JSONObject();

            doctorJson.put("di_aff", jnDoctorAffEt.getText().toString());
            doctorJson.put("di_name", jnDoctorNameEt.getText().toString());

            vo.setDoctorInfo(doctorJson.toString());

            //1차 대원 정보(JSON)
            JSONObject fMemJson = new JSONObject();

            // Class position 5 is stored as 0, which initSet turns back into 5; position 0 writes
            // no class key. The s and d members below follow the same rule.
            if(jnFMemberClassSp.getSelectedItemPosition()==5){

                //기타
                fMemJson.put("fm_class", "0");

            }else if(jnFMemberClassSp.getSelectedItemPosition()!=0){

                fMemJson.put("fm_class", ""+jnFMemberClassSp.getSelectedItemPosition());

            }

            fMemJson.put("fm_rank", jnFMemberRankEt.getText().toString());
            fMemJson.put("fm_name", jnFMemberNameEt.getText().toString());

            vo.setfMemInfo(fMemJson.toString());

            //2차 대원 정보(JSON)
            JSONObject sMemJson = new JSONObject();

            if(jnSMemberClassSp.getSelectedItemPosition()==5){

                //기타
                sMemJson.put("sm_class", "0");

            }else if(jnSMemberClassSp.getSelectedItemPosition()!=0){

                sMemJson.put("sm_class", ""+jnSMemberClassSp.getSelectedItemPosition());

            }
            sMemJson.put("sm_rank", jnSMemberRankEt.getText().toString());
            sMemJson.put("sm_name", jnSMemberNameEt.getText().toString());

            vo.setsMemInfo(sMemJson.toString());

            //D 대원 정보(JSON)
            JSONObject dMemJson = new JSONObject();

            if(jnDMemberClassSp.getSelectedItemPosition()==5){

                //기타
                dMemJson.put("dm_class", "0");

            }else if(jnDMemberClassSp.getSelectedItemPosition()!=0){

                dMemJson.put("dm_class", ""+jnDMemberClassSp.getSelectedItemPosition());

            }

            dMemJson.put("dm_rank", jnDMemberRankEt.getText().toString());
            dMemJson.put("dm_name", jnDMemberNameEt.getText().toString());

            vo.setdMemInfo(dMemJson.toString());

            //관찰 Factor(JSON) - 2,3번 버튼은 of2 하나로 묶이고 그 뒤는 번호가 하나씩 당겨짐
            JSONObject obsJson = new JSONObject();

            // Index 2 checked writes of2 as 1 and index 3 checked writes 2. Unchecked index 2
            // writes of2 as N and unchecked index 3 writes nothing, so with only index 3 checked
            // the loop first writes N then replaces it with 2. Index 5 is saved as of4.
            for(i=0; i<jnObsFactorBtn.length; i++){

                if(jnObsFactorBtn[i].isChecked()){

                    if(i==2){

                        obsJson.put("of2", "1");

                    }

                    else if(i==3){

                        obsJson.put("of2", "2");

                    }

                    //나머지
                    else if(i>3){

                        obsJson.put("of"+(i-1), "Y");

                    }else{

                        obsJson.put("of"+(i), "Y");

                    }

                }else{

                    //3번은 of2에 묶였으므로 N을 넣지 않음
                    if(i!=3){

                        if(i>3){

                            obsJson.put("of"+(i-1), "N");

                        }else{

                            obsJson.put("of"+(i), "N");

                        }

                    }

                }

            }

            // of_etc is always written, holding the text only while button 0 is checked.
            if(jnObsFactorBtn[0].isChecked()){

                obsJson.put("of_etc", jnObsFactorEtcEt.getText().toString());

            }else{

                obsJson.put("of_etc", "");

            }

            vo.setObsFactor(obsJson.toString());

        } catch (JSONException e) {
            toastShow("\ub370\uc774\ud130 \ud0c0\uc785 \uc5d0\ub7ec\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n\uad00\ub9ac\uc790\uc5d0\uac8c \ubb38\uc758\ud558\uc138\uc694.");
        }

        // journalUpdate runs after the try block whether or not a JSONException was caught, so a
        // failure part way still sends the fields set up to that point.
        journalPresenter.journalUpdate(vo);

    }

    /**
     * Each header button shows its section when hidden and hides it when shown; the save button
     * runs journalSave.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.journal_default_btn:
                if(jnDefaultLayout.getVisibility() == View.VISIBLE) {
                    jnDefaultLayout.setVisibility(View.GONE);
                }else {
                    jnDefaultLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_pat_assess_btn:
                if(jnPatAssessLayout.getVisibility() == View.VISIBLE) {
                    jnPatAssessLayout.setVisibility(View.GONE);
                }else {
                    jnPatAssessLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_conn_and_not_transfer_btn:
                if(jnConnAndNotTransferLayout.getVisibility() == View.VISIBLE) {
                    jnConnAndNotTransferLayout.setVisibility(View.GONE);
                }else {
                    jnConnAndNotTransferLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_medical_btn:
                if(jnMedicalLayout.getVisibility() == View.VISIBLE) {
                    jnMedicalLayout.setVisibility(View.GONE);
                }else {
                    jnMedicalLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_transfer_member_btn:
                if(jnTransferMemberLayout.getVisibility() == View.VISIBLE) {
                    jnTransferMemberLayout.setVisibility(View.GONE);
                }else {
                    jnTransferMemberLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_pat_default_btn:
                if(jnPatDefaultLayout.getVisibility() == View.VISIBLE) {
                    jnPatDefaultLayout.setVisibility(View.GONE);
                }else {
                    jnPatDefaultLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_pat_occur_btn:
                if(jnPatOccurLayout.getVisibility() == View.VISIBLE) {
                    jnPatOccurLayout.setVisibility(View.GONE);
                }else {
                    jnPatOccurLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_first_aid_btn:
                if(jnFirstAidLayout.getVisibility() == View.VISIBLE) {
                    jnFirstAidLayout.setVisibility(View.GONE);
                }else {
                    jnFirstAidLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_rescue_mobilize_btn:
                if(jnRescueMobilizeLayout.getVisibility() == View.VISIBLE) {
                    jnRescueMobilizeLayout.setVisibility(View.GONE);
                }else {
                    jnRescueMobilizeLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_obstructive_factor_btn:
                if(jnObstructiveFactorLayout.getVisibility() == View.VISIBLE) {
                    jnObstructiveFactorLayout.setVisibility(View.GONE);
                }else {
                    jnObstructiveFactorLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_pat_transfer_btn:
                if(jnPatTransferLayout.getVisibility() == View.VISIBLE) {
                    jnPatTransferLayout.setVisibility(View.GONE);
                }else {
                    jnPatTransferLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_pat_type_btn:
                if(jnPatTypeLayout.getVisibility() == View.VISIBLE) {
                    jnPatTypeLayout.setVisibility(View.GONE);
                }else {
                    jnPatTypeLayout.setVisibility(View.VISIBLE);
                    // Opening the patient type section re-shows the sub-layouts that match the
                    // checked buttons, which is how states restored by initSet become visible;
                    // closing the section hides only the outer container.
                    if(jnPatType1Btn.isChecked()){
                        jnPatMhLayout.setVisibility(View.VISIBLE);
                    }
                    if(jnPatType2Btn.isChecked()){
                        jnPatMhLayout.setVisibility(View.VISIBLE);
                        jnPatType2Layout.setVisibility(View.VISIBLE);
                    }
                    if(jnPatType0Btn.isChecked()){
                        jnPatType0Layout.setVisibility(View.VISIBLE);
                    }
                    if(jnPatMh1YnBtn.isChecked()){
                        jnPatMhYLayout.setVisibility(View.VISIBLE);
                    }
                    if(jnPatTaYnBtn.isChecked()){
                        jnPatTaYLayout.setVisibility(View.VISIBLE);
                    }
                    if(jnPatAiYnBtn.isChecked()){
                        jnPatAiYLayout.setVisibility(View.VISIBLE);
                    }
                    if(jnPatAtYnBtn.isChecked()){
                        jnPatAtYLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.journal_call_prot_btn:
                if(jnCallProtLayout.getVisibility() == View.VISIBLE) {
                    jnCallProtLayout.setVisibility(View.GONE);
                }else {
                    jnCallProtLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_save_btn:
                journalSave();
                break;
        }
    }

    /**
     * Journal Activity에서 날짜를 설정할때
     * DatePickDialog를 위한 메소드
     * @param tv 선택한 날짜를 표시할 TextView
     */
    private void getDatePicker(TextView tv) {
        // Opens a date dialog that starts from the view's current text or, when it is empty, from
        // today. DatePickerDialog months run from 0, hence the − 1 when reading and the + 1 when
        // writing back.
        Date date = new Date(System.currentTimeMillis());
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(date));
        int month = Integer.parseInt(new SimpleDateFormat("MM").format(date)) - 1;
        int day = Integer.parseInt(new SimpleDateFormat("dd").format(date));

        // A non-empty text must have the YYYY-MM-DD layout, with the year at 0 to 4, the month at
        // 5 to 7 and the day at 8 to 10; any other layout throws while parsing.
        if(!tv.getText().toString().equals("")){
            year = Integer.parseInt(tv.getText().toString().substring(0, 4));
            month = Integer.parseInt(tv.getText().toString().substring(5, 7)) - 1;
            day = Integer.parseInt(tv.getText().toString().substring(8, 10));
        }

        new DatePickerDialog(JournalActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // %02d keeps a four-digit year as it is and pads month and day to two digits, so
                // the substring positions above still hold the next time the view is clicked.
                tv.setText(String.format("%02d-%02d-%02d", i, i1+1, i2));
            }
        }, year, month, day).show();
    }

    /**
     * Journal Activity에서 시간을 설정할때
     * TimePickDialog를 위한 메소드
     * @param tv 선택한 시간을 표시할 TextView
     */
    private void getTimePicker(TextView tv){
        // Starts from the view's HH:MM text or from the current time, in 24-hour form.
        Date date = new Date(System.currentTimeMillis());
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(date));
        int minute = Integer.parseInt(new SimpleDateFormat("mm").format(date));

        // The hour is read from 0 to 2 and the minute from 3 to 5, so the text must start with
        // HH:MM.
        if(!tv.getText().toString().equals("")) {
            hour = Integer.parseInt(tv.getText().toString().substring(0, 2));
            minute = Integer.parseInt(tv.getText().toString().substring(3, 5));
        }

        new TimePickerDialog(JournalActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                // Seconds are always written as 00; picking 9:05, for example, gives 09:05:00,
                // which journalSave turns into 090500.
                tv.setText(String.format("%02d:%02d:%02d", i, i1, 0));
            }
        }, hour, minute, true).show();
    }

    /**
     * @return 문자열 항목을 빈 문자열로 채운 JournalVO를 반환한다
     */
    private JournalVO setToEmpty(JournalVO journalVO){
        // Blanks the string fields in place and returns the same object. Numeric fields and
        // signature bitmaps are not touched: journalSave sets each numeric field it uses in every
        // branch, and bitmaps stored by onActivityResult carry into the update.
        journalVO.setSerialNo("");
        journalVO.setEgncrNo("");
        journalVO.setFrsttInsttId("");
        journalVO.setWardTel("");
        journalVO.setCarNo("");
        journalVO.setSep("");
        journalVO.setRegistDt("");
        journalVO.setGutCmmndDt("");
        journalVO.setPatntTouchDt("");
        journalVO.setPatContractTime("");
        journalVO.setPatntStartDt("");
        journalVO.setHsptlArvlDt("");
        journalVO.setMemberHmgDt("");
        journalVO.setMobilizeType("");
        journalVO.setAplcntTelno("");
        journalVO.setCallWay("");
        journalVO.setPatntNm("");
        journalVO.setPatntSexdstnCode("");

        journalVO.setPatntAdres("");
        journalVO.setPatJob("");

        journalVO.setPatNation("");
        journalVO.setProtName("");
        journalVO.setProtRel("");
        journalVO.setProtTel("");
        journalVO.setPatLocation("");
        journalVO.setPatPlace("");
        journalVO.setPatSymptom("");
        journalVO.setPatType("");
        journalVO.setPatAvpu("");
        journalVO.setPatPupil("");
        journalVO.setVitIs("");
        journalVO.setfVitTime("");
        journalVO.setlVitTime("");
        journalVO.setPatTriage("");
        journalVO.setOpiChfComp("");
        journalVO.setOpiOccTime("");
        journalVO.setOpiOccGuessIs("");
        journalVO.setOpiContent("");
        journalVO.setFirstAid("");
        journalVO.setMediConnIs("");
        journalVO.setMediReqTime("");
        journalVO.setMediReqWay("");
        journalVO.setMediOrgnz("");
        journalVO.setMediDoctorName("");
        journalVO.setMediContent("");
        journalVO.setfTransOrgnzName("");
        journalVO.setfMsfrtnCmptncAt("");
        journalVO.setfTransArrivalTime("");
        journalVO.setfTransSelector("");
        journalVO.setfReTransReason("");
        journalVO.setfUndtakeManSeCode("");
        journalVO.setsTransOrgnzName("");
        journalVO.setsMsfrtnCmptncAt("");
        journalVO.setsTransArrivalTime("");
        journalVO.setsTransSelector("");
        journalVO.setsReTransReason("");
        journalVO.setsUndtakeManSeCode("");
        journalVO.setConnTransIs("");
        journalVO.setFireActiveIs("");
        journalVO.setConnTransContent("");
        journalVO.setNotTrans("");
        journalVO.setDoctorInfo("");
        journalVO.setfMemInfo("");
        journalVO.setsMemInfo("");
        journalVO.setdMemInfo("");
        journalVO.setObsFactor("");

        return journalVO;
    }

    /**
     * Only an OK result is handled; the intent must then carry bitmapType and a bitmap byte array,
     * which is decoded and stored on journalVO under the field named by bitmapType. The seven type
     * strings are the keys the signature listeners pass to signWrite, and any other value is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            String bitmapType = data.getStringExtra("bitmapType");
            Bitmap bitmap = BitmapFactory.decodeByteArray(data.getByteArrayExtra("bitmap"),0, data.getByteArrayExtra("bitmap").length);
            switch (bitmapType){
                case "doctorSign":
                    journalVO.setDoctorSign(bitmap);
                    break;
                case "fUndtakeManSign":
                    journalVO.setfUndtakeManSign(bitmap);
                    break;
                case "fMemSign":
                    journalVO.setfMemSign(bitmap);
                    break;
                case "dMemSign":
                    journalVO.setdMemSign(bitmap);
                    break;
                case "connTransSign":
                    journalVO.setConnTransSign(bitmap);
                    break;
                case "sMemSign":
                    journalVO.setsMemSign(bitmap);
                    break;
                case "sUndtakeManSign":
                    journalVO.setsUndtakeManSign(bitmap);
                    break;
            }


        }
    }
}
