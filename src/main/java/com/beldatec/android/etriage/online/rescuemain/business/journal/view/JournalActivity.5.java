package com.beldatec.android.etriage.online.rescuemain.business.journal.view;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescuemain.business.journal.contract.JournalContract;
import com.beldatec.android.etriage.online.rescuemain.business.journal.model.service.JournalVO;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JournalActivity extends MainActivity implements JournalContract.View, View.OnClickListener {

    EditText jnAplcntTelnoEt;
    ToggleButton[] jnCallWayBtn;
    EditText jnCallWayEtcEt;
    EditText jnCarNoEt;
    EditText[] jnConnTransCtcEt;
    ToggleButton jnConnTransIsBtn;
    Spinner jnDMemberClassSp;
    EditText jnDMemberNameEt;
    EditText jnDMemberRankEt;
    EditText jnDoctorAffEt;
    EditText jnDoctorNameEt;
    TextView jnEgncrNoTv;
    ToggleButton jnFDisaJuris1Btn;
    ToggleButton jnFDisaJuris2Btn;
    Spinner jnFMemberClassSp;
    EditText jnFMemberNameEt;
    EditText jnFMemberRankEt;
    ToggleButton[] jnFReTransReasonBtn;
    EditText jnFReTransReasonEtcEt;
    TextView jnFTransArrivalTimeTv;
    TextView jnFTransArvlDtTv;
    EditText jnFTransOrgnzNameEt;
    EditText jnFTransSelectorEtcEt;
    Spinner jnFTransSelectorSp;
    EditText jnFTransTrnsfDstncEt;
    ToggleButton[] jnFTransUndtakeManSeCodeBtn;
    EditText jnFVitBloodSugarEt;
    EditText jnFVitBodyHeatEt;
    EditText jnFVitBrssrOneEt;
    EditText jnFVitBrssrTwoEt;
    EditText jnFVitPulsCoEt;
    EditText jnFVitRsprtnCoEt;
    EditText jnFVitSpo2Et;
    ToggleButton jnFireActiveIsBtn;
    View[] jnFirstAidView;
    ToggleButton jnGeneralBtn;
    ToggleButton jnHelicopterBtn;
    EditText jnLVitBloodSugarEt;
    EditText jnLVitBodyHeatEt;
    EditText jnLVitBrssrOneEt;
    EditText jnLVitBrssrTwoEt;
    EditText jnLVitPulsCoEt;
    EditText jnLVitRsprtnCoEt;
    EditText jnLVitSpo2Et;
    ToggleButton jnMediConnIsNBtn;
    ToggleButton jnMediConnIsYBtn;
    EditText jnMediDoctorNameEt;
    ToggleButton[] jnMediOrgnzBtn;
    EditText jnMediOrgnzEtcEt;
    TextView jnMediReqDateTv;
    TextView jnMediReqTimeTv;
    EditText jnMediReqWayEtcEt;
    Spinner jnMediReqWaySp;
    View[] jnMediView;
    TextView[] jnMobilizeDate;
    TextView[] jnMobilizeTime;
    ToggleButton[] jnMobilizeTypeBtn;
    EditText jnNotTransEtcEt;
    Spinner jnNotTransSp;
    ToggleButton[] jnObsFactorBtn;
    EditText jnObsFactorEtcEt;
    EditText jnOpiChfCompEt;
    EditText jnOpiContentEt;
    ToggleButton jnOpiOccGuessIsBtn;
    EditText jnPatAiEtcEt;
    Spinner jnPatAiSp;
    ToggleButton jnPatAiYnBtn;
    TextView[] jnPatAssessDate;
    TextView[] jnPatAssessTime;
    EditText jnPatAtEtcEt;
    Spinner jnPatAtSp;
    ToggleButton jnPatAtYnBtn;
    ToggleButton[] jnPatAvpuBtn;
    ToggleButton[] jnPatCrBtn;
    EditText jnPatDayEt;
    EditText jnPatEtcEtcEt;
    Spinner jnPatEtcSp;
    ToggleButton[] jnPatJobBtn;
    EditText jnPatJobEtcEt;
    EditText jnPatLocationEt;
    ToggleButton jnPatManBtn;
    EditText jnPatMh0EtcEt;
    ToggleButton jnPatMh0YnBtn;
    EditText jnPatMh10EtcEt;
    EditText jnPatMh11EtcEt;
    ToggleButton jnPatMh1YnBtn;
    ToggleButton jnPatMh2YnBtn;
    ToggleButton[] jnPatMhBtn;
    ToggleButton jnPatNationBtn;
    EditText jnPatNationEt;
    EditText jnPatPlaceEtcEt;
    Spinner jnPatPlaceSp;
    ToggleButton[] jnPatPupilLeftBtn;
    ToggleButton[] jnPatPupilRightBtn;
    ToggleButton[] jnPatSymptomBtn;
    EditText jnPatSymptomEtcEt;
    EditText jnPatTaEtcEt;
    Spinner jnPatTaSp;
    ToggleButton jnPatTaYnBtn;
    EditText jnPatTelEt;
    ToggleButton[] jnPatTriageBtn;
    ToggleButton jnPatType0Btn;
    ToggleButton jnPatType1Btn;
    ToggleButton jnPatType2Btn;
    ToggleButton jnPatWomanBtn;
    EditText jnPatntAdresEt;
    EditText jnPatntAgeEt;
    EditText jnPatntNmEt;

    @Override
    public void journalSave() {

        JournalVO journalVO = this.journalVO;
        int i;
        JSONObject sepJson = new JSONObject();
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

                vo.setTrnsfDstnc(Integer.parseInt(jnTrnsfDstncEt.getText().toString()));

            }

            //출동유형
            for (i=0; i < jnMobilizeTypeBtn.length; i++) {

                if (jnMobilizeTypeBtn[i].isChecked()) {

                    vo.setMobilizeType(i+"");

                }

            }

            //신고자전화번호
            vo.setAplcntTelno(jnAplcntTelnoEt.getText().toString());

            //신고방법(JSON)
            JSONObject callWayJson = new JSONObject();

            for(i=0; i < jnCallWayBtn.length; i++){

                if (jnCallWayBtn[i].isChecked()){

                    //기타
                    if(i == 0){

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
            adresJson.put("addr", jnPatntAdresEt.getText().toString());
            adresJson.put("tel", jnPatTelEt.getText().toString());

            vo.setPatntAdres(adresJson.toString());

            //환자직업(JSON)
            JSONObject jobJson = new JSONObject();

            for(i=0; i < jnPatJobBtn.length; i++){

                if(jnPatJobBtn[i].isChecked()){

                    //기타
                    if(i==0){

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

            if(jnPatPlaceSp.getSelectedItemPosition()==13){

                placeJson.put("pp", "pp0");
                placeJson.put("pp_etc", jnPatPlaceEtcEt.getText().toString());

            }else if(jnPatPlaceSp.getSelectedItemPosition()!=0){

                placeJson.put("pp","pp"+jnPatPlaceSp.getSelectedItemPosition());
                placeJson.put("pp_etc", "");

            }
            vo.setPatPlace(placeJson.toString());

            //환자증상(JSON)
            JSONObject symptomJson = new JSONObject();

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

                if(jnPatType1Btn.isChecked()){

                    typeJson.put("type", "1");

                }

                else if(jnPatType2Btn.isChecked()){

                    typeJson.put("type", "2");

                }

                //MH
                if(jnPatMh1YnBtn.isChecked()){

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

                if(jnPatAvpuBtn[i].isChecked()){

                    vo.setPatAvpu((i+1)+"");

                }

            }

            //동공(JSON)
            JSONObject pupilJson = new JSONObject();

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

                if(jnVitIsBtn[i].isChecked()){

                    vo.setVitIs((i+1)+"");

                }

            }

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

                        if(((ToggleButton)jnFirstAidView[i-1]).isChecked()){

                            firstAidJson.put("fa"+chk_i, bodtTemp.getText().toString());

                        }else{

                            firstAidJson.put("fa"+chk_i,"");

                        }

                        break;

                    case 34:
                    case 35:

                        ToggleButton mergeBtn = (ToggleButton)jnFirstAidView[i];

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

                vo.setMediConnIs("Y");

            }else if(jnMediConnIsNBtn.isChecked()){

                vo.setMediConnIs("N");

            }

            //의료지도 요청시간
            vo.setMediReqTime(jnMediReqDateTv.getText().toString().replace("-","")+jnMediReqTimeTv.getText().toString().replace(":",""));

            //요청방법(JSON)
            JSONObject reqWayJson = new JSONObject();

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

            for(i=0;i<jnMediView.length;i++){

                int chk_i = i+1;

                switch(chk_i){

                    case 15:
                    case 23:
                    case 30:

                        EditText temp = (EditText)jnMediView[i];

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

            if(jnConnTransIsBtn.isChecked()){

                vo.setConnTransIs("Y");

            }

            //체크되지 않은 경우에만 이송미실시 사유를 저장
            else{

                vo.setConnTransIs("N");

                if(jnNotTransSp.getSelectedItemPosition()==10){

                    notTransJson.put("nt", "nt0");
                    notTransJson.put("nt_etc", jnNotTransEtcEt.getText().toString());

                }else if(jnNotTransSp.getSelectedItemPosition()!=0){

                    notTransJson.put("nt", "nt"+jnNotTransSp.getSelectedItemPosition());
                    notTransJson.put("nt_etc","");

                }

                vo.setNotTrans(notTransJson.toString());

            }

            if(jnFireActiveIsBtn.isChecked()){

                vo.setFireActiveIs("Y");

            }else{

                vo.setFireActiveIs("N");

            }

            //연결이송 내용(JSON)
            JSONObject connTransJson = new JSONObject();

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

            if(jnObsFactorBtn[0].isChecked()){

                obsJson.put("of_etc", jnObsFactorEtcEt.getText().toString());

            }else{

                obsJson.put("of_etc", "");

            }

            vo.setObsFactor(obsJson.toString());

        } catch (JSONException e) {
            toastShow("\ub370\uc774\ud130 \ud0c0\uc785 \uc5d0\ub7ec\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n\uad00\ub9ac\uc790\uc5d0\uac8c \ubb38\uc758\ud558\uc138\uc694.");
        }

        journalPresenter.journalUpdate(vo);

    }

}
