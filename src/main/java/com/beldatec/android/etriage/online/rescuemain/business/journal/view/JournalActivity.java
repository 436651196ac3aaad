package com.beldatec.android.etriage.online.rescuemain.business.journal.view;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.journal.contract.JournalContract;
import com.beldatec.android.etriage.online.rescuemain.business.journal.model.service.JournalVO;
import com.beldatec.android.etriage.util.MainActivity;

public class JournalActivity extends MainActivity implements JournalContract.View, View.OnClickListener {
    JournalContract.Presenter journalPresenter;
    ProgressDialog progressDialog;

    JournalVO journalVO;

    //<editor-fold desc="Journal Common">
    Button jnDefaultBtn;
    LinearLayout jnDefaultLayout;
    ToggleButton jnGeneralBtn;          // 일반
    ToggleButton jnSpeciallyBtn;        // 특별
    ToggleButton jnHelicopterBtn;       // 헬기
    ToggleButton jnPumbulanceBtn;       // 펌뷸런스
    ToggleButton jnSepOtherBtn;         // 기타분리
    EditText jnCarNoEt;
    //</editor-fold>

    //<editor-fold desc="Journal EMS">
    Button jnRescueMobilizeBtn;             // 구조출동
    LinearLayout jnRescueMobilizeLayout;
    ToggleButton[] jnMobilizeTypeBtn;      // 구조
    TextView[] jnMobilizeDate;             // n차 출동 날짜
    TextView[] jnMobilizeTime;             // n차 출동 시간
    EditText jnSerialNoEt;            // 구조일련번호
    TextView jnEgncrNoTv;             // 긴급신고번호
    EditText jnAplcntTelnoEt;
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
    ToggleButton[] jnPatJobBtn;            // 환자 직업
    EditText jnPatJobEtcEt;           // 환자 직업 기타
    Button jnPatOccurBtn;             // 환자 발생
    LinearLayout jnPatOccurLayout;
    ToggleButton[] jnPatCrBtn;             // 환자 cr
    Spinner jnPatPlaceSp;             // 환자 발생장소 선택
    EditText jnPatPlaceEtcEt;         // 환자 발생장소 기타
    EditText jnPatDayEt;              // 환자 요일
    ToggleButton[] jnPatSymptomBtn;     // 환자 발생시 증상
    EditText jnPatSymptomEtcEt;       // 환자 발생시 증상 기타
    Button jnPatAssessBtn;            // 환자 사정
    LinearLayout jnPatAssessLayout;
    TextView[] jnPatAssessDate;                // 환자 사정 주기
    TextView[] jnPatAssessTime;
    ToggleButton[] jnPatAvpuBtn;           // 환자 avpu
    ToggleButton[] jnPatPupilRightBtn;     // 환자 동공 오른쪽
    ToggleButton[] jnPatPupilLeftBtn;      // 환자 동공 왼쪽
    LinearLayout jnPatMhLayout;
    ToggleButton[] jnPatMhBtn;            // 환자 과거병력
    ToggleButton[] jnPatTriageBtn;          // 환자 트리아지
    Button jnPatTransferBtn;          // 환자 이송
    LinearLayout jnPatTransferLayout;
    ToggleButton jnPatTaYnBtn;
    LinearLayout jnPatTaYLayout;
    Spinner jnPatTaSp;
    EditText jnPatTaEtcEt;
    ToggleButton jnPatAiYnBtn;
    LinearLayout jnPatAiYLayout;
    Spinner jnPatAiSp;
    EditText jnPatAiEtcEt;
    ToggleButton jnPatAtYnBtn;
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
    View[] jnFirstAidView;   // 응급처치항목
    Button jnMedicalBtn;              // 의료지도
    LinearLayout jnMedicalLayout;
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
    ToggleButton[] jnVitIsBtn;    // 생체징후
    LinearLayout jnVitIsYLayout;
    View[] jnMediView;
    Button jnConnAndNotTransferBtn;   // 접속및미이송사유
    LinearLayout jnConnAndNotTransferLayout;
    ToggleButton jnConnTransIsBtn;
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
    ToggleButton jnFDisaJuris1Btn;
    ToggleButton jnFDisaJuris2Btn;
    Spinner jnFTransSelectorSp;
    EditText jnFTransSelectorEtcEt;
    EditText jnFTransOrgnzNameEt;
    TextView jnFTransArvlDtTv;
    TextView jnFTransArrivalTimeTv;
    EditText jnFTransTrnsfDstncEt;
    ToggleButton[] jnFTransUndtakeManSeCodeBtn;
    Button jnFTransUndtakeManSignBtn;
    ToggleButton[] jnFReTransReasonBtn;
    EditText jnFReTransReasonEtcEt;
    ToggleButton jnSDisaJuris1Btn;
    ToggleButton jnSDisaJuris2Btn;
    Spinner jnSTransSelectorSp;
    EditText jnSTransSelectorEtcEt;
    EditText jnSTransOrgnzNameEt;
    TextView jnSTransArvlDtTv;
    TextView jnSTransArrivalTimeTv;
    EditText jnSTransTrnsfDstncEt;
    ToggleButton[] jnSTransUndtakeManSeCodeBtn;
    Button jnSTransUndtakeManSignBtn;
    ToggleButton[] jnSReTransReasonBtn;
    EditText jnSReTransReasonEtcEt;
    //</editor-fold>

    //<editor-fold desc="Patient Type null">
    Button jnObstructiveFactorBtn;    // 방해요인
    LinearLayout jnObstructiveFactorLayout;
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
    Button jnDoctorSignBtn;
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
            for (int i = 0; i < jnMobilizeDate.length; i++) {
                if (jnMobilizeDate[i].equals(view)) {
                    getDatePicker(jnMobilizeDate[i]);
                }

                if (jnMobilizeTime[i].equals(view)) {
                    getTimePicker(jnMobilizeTime[i]);
                }
            }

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
}
