package com.beldatec.android.etriage.online.rescuemain.business.journal.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.journal.contract.JournalContract;
import com.beldatec.android.etriage.util.MainActivity;

public class JournalActivity extends MainActivity implements JournalContract.View, View.OnClickListener {

     LinearLayout jnDefaultLayout;
     Button jnDefaultBtn;
     LinearLayout itemJnDefaultLayout;

     ToggleButton jnGeneralBtn;
     ToggleButton jnHelicopterBtn;

     TextView jnEgncrNoTv; // 구급일지 일련번호
     EditText jnCarNoEt; // 출동기관차량번호

     LinearLayout itemJnRescueMobilizeLayout;

     // 구조출동사항 날짜
     TextView[] jnMobilizeDate;

     // 구조출동사항 구조시간
     TextView[] jnMobilizeTime;

     // 구조출동사항 구조활동 종류
     ToggleButton[] jnMobilizeTypeBtn;

     LinearLayout jnCallProtLayout;
     Button jnCallProtBtn;
     LinearLayout itemJnCallProtLayout;

     EditText jnAplcntTelnoEt; // 전화번호
     EditText jnCallWayEtcEt; // 기타상세

     // 신고접수유형
     ToggleButton[] jnCallWayBtn;

     LinearLayout itemJnPatDefaultLayout;

     LinearLayout itemJnPatOccurLayout;

     LinearLayout itemJnPatTypeLayout;

     LinearLayout jnPatAiYLayout;
     LinearLayout jnPatAtYLayout;

     EditText jnPatAiEtcEt;
     EditText jnPatAtEtcEt;

     Spinner jnPatAiSp;
     Spinner jnPatAtSp;

     ToggleButton jnPatAiYnBtn;

     LinearLayout jnPatAssessLayout;
     Button jnPatAssessBtn;
     LinearLayout itemJnPatAssessLayout;

     // F/초기
     EditText jnFVitBrssrOneEt;
     EditText jnFVitBrssrTwoEt;
     EditText jnFVitPulsCoEt;
     EditText jnFVitRsprtnCoEt;
     EditText jnFVitBodyHeatEt;
     EditText jnFVitSpo2Et;
     EditText jnFVitBloodSugarEt;

     // L/최종
     EditText jnLVitBrssrOneEt;
     EditText jnLVitBrssrTwoEt;
     EditText jnLVitPulsCoEt;
     EditText jnLVitRsprtnCoEt;
     EditText jnLVitBodyHeatEt;
     EditText jnLVitSpo2Et;
     EditText jnLVitBloodSugarEt;

     // OPI
     EditText jnOpiChfCompEt;
     EditText jnOpiContentEt;

     // 환자상태평가 날짜
     TextView[] jnPatAssessDate;

     // 환자상태평가 시간
     TextView[] jnPatAssessTime;

     // 위급추정여부
     ToggleButton jnOpiOccGuessIsBtn;

     LinearLayout jnFirstAidLayout;
     Button jnFirstAidBtn;
     LinearLayout itemJnFirstAidLayout;

     // 응급처치 항목들
     View[] jnFirstAidView;

     LinearLayout jnMedicalLayout;
     Button jnMedicalBtn;
     LinearLayout itemJnMedicalLayout;

     TextView jnMediReqDateTv;
     TextView jnMediReqTimeTv;

     EditText jnMediReqWayEtcEt; // 요청방법 : 기타
     EditText jnMediDoctorNameEt; // 성명
     EditText jnMediOrgnzEtcEt; // 기관명 : 기타

     Spinner jnMediReqWaySp; // 요청방법
     ToggleButton jnMediConnIsYBtn;
     ToggleButton jnMediConnIsNBtn;

     ToggleButton[] jnMediOrgnzBtn;

     View[] jnMediView;

     LinearLayout itemJnPatTransferLayout;

     EditText jnFTransOrgnzNameEt; // 이송기관명
     EditText jnFTransTrnsfDstncEt; // 이송거리
     EditText jnFTransSelectorEtcEt;
     EditText jnFReTransReasonEtcEt; // 재이송 사유-기타
     Spinner jnFTransSelectorSp;

     TextView jnFTransArvlDtTv; // 인계-일자
     TextView jnFTransArrivalTimeTv;
     Button jnFTransUndtakeManSignBtn; // 인수자-서명

     ToggleButton jnFDisaJuris1Btn; // 재난환자관리구역
     ToggleButton jnFDisaJuris2Btn;

     // 재이송 사유
     ToggleButton[] jnFReTransReasonBtn;

     // 인수자
     ToggleButton[] jnFTransUndtakeManSeCodeBtn;

     LinearLayout jnConnAndNotTransferLayout;
     Button jnConnAndNotTransferBtn;
     LinearLayout itemJnConnAndNotTransferLayout;

     LinearLayout jnNotTransLayout;

     ToggleButton jnConnTransIsBtn;
     ToggleButton jnFireActiveIsBtn;
     EditText jnNotTransEtcEt;
     Spinner jnNotTransSp;
     Button jnConnTransContentSignBtn;
     EditText[] jnConnTransCtcEt;

     LinearLayout itemJnTransferMemberLayout;

     // 소속기관
     EditText jnDoctorAffEt;
     EditText jnDoctorNameEt;
     // 등급
     EditText jnFMemberRankEt;
     EditText jnFMemberNameEt;
     EditText jnDMemberRankEt;
     EditText jnDMemberNameEt;

     Button jnDoctorSignBtn; // 의료지도의 서명버튼
     Button jnFMemberSignBtn;
     Button jnDMemberSignBtn;

     Spinner jnFMemberClassSp; // 직무
     Spinner jnDMemberClassSp;

     LinearLayout jnObstructiveFactorLayout;
     Button jnObstructiveFactorBtn;
     LinearLayout itemJnObstructiveFactorLayout;

     EditText jnObsFactorEtcEt;

     // 기도폐쇄요인
     ToggleButton[] jnObsFactorBtn;

     @Override
     public void initView() {
         jnSaveBtn = (Button) findViewById(R.id.journal_save_btn);
         jnSaveBtn.setOnClickListener(this);

         // 기본정보
         jnDefaultLayout = (LinearLayout) findViewById(R.id.journal_default_layout);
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
         jnPatMhBtn = new ToggleButton[12];
         jnPatCrBtn = new ToggleButton[4];
         for (int i = 0; i < jnPatMhBtn.length; i++) {
             int identifier = getResources().getIdentifier("journal_pat_mh" + i + "_btn", "id", getPackageName());
             jnPatMhBtn[i] = (ToggleButton) itemJnPatTypeLayout.findViewById(identifier);
             jnPatMhBtn[i].setOnClickListener(jnPatTypeClick);
             // cr 버튼의 id는 1부터 시작
             if (i < 4) {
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
         jnObsFactorBtn = new ToggleButton[14];
         for (int i = 0; i < jnObsFactorBtn.length; i++) {
             // 2, 3번은 obs_factor_2_1, 2_2 이고 그 뒤로는 번호가 하나씩 당겨짐
             if (i == 2 || i == 3) {
                 int identifier = getResources()
                         .getIdentifier("journal_obs_factor_2_" + (i - 1) + "_btn", "id", getPackageName());
                 jnObsFactorBtn[i] = (ToggleButton) itemJnObstructiveFactorLayout.findViewById(identifier);
             } else if (i > 3) {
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
}
