package com.beldatec.android.etriage.online.rescuemain.business.journal.view;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescuemain.business.journal.contract.JournalContract;
import com.beldatec.android.etriage.online.rescuemain.business.journal.model.service.JournalVO;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JournalActivity extends MainActivity implements JournalContract.View, View.OnClickListener{

    TextView jnEgncrNoTv;
    EditText jnCarNoEt;

    ToggleButton jnGeneralBtn;
    ToggleButton jnHelicopterBtn; // 1:헬기

    TextView[] jnMobilizeDate; // 1지시, 2접촉, 3계약, 4출발, 5병원도착, 6복귀
    TextView[] jnMobilizeTime; // 1지시, 2접촉, 3계약, 4출발, 5병원도착, 6복귀
    ToggleButton[] jnMobilizeTypeBtn;

    EditText jnAplcntTelnoEt;
    ToggleButton[] jnCallWayBtn; // 0:기타
    EditText jnCallWayEtcEt;

    ToggleButton jnPatManBtn;
    EditText jnPatDayEt;
    EditText jnPatTelEt;
    ToggleButton[] jnPatJobBtn; // jnPatJobEtcEt
    EditText jnPatJobEtcEt;
    ToggleButton jnPatNationBtn;
    EditText jnPatNationEt;
    EditText jnPatLocationEt;
    Spinner jnPatPlaceSp;
    EditText jnPatPlaceEtcEt;
    ToggleButton[] jnPatSymptomBtn; // jnPatSymptomEtcEt
    EditText jnPatSymptomEtcEt;

    ToggleButton jnPatType0Btn;
    ToggleButton jnPatType1Btn;
    Spinner jnPatEtcSp;
    EditText jnPatEtcEtcEt;
    LinearLayout jnPatMhYLayout;
    ToggleButton jnPatMh1YnBtn, jnPatMh2YnBtn, jnPatMh0YnBtn;
    ToggleButton[] jnPatMhBtn; // jnPatMh0EtcEt, jnPatMh10EtcEt, jnPatMh11EtcEt
    EditText jnPatMh0EtcEt, jnPatMh10EtcEt, jnPatMh11EtcEt;
    LinearLayout jnPatTaYLayout;
    ToggleButton jnPatTaYnBtn; // jnPatTaEtcEt
    EditText jnPatTaEtcEt;
    Spinner jnPatTaSp;
    LinearLayout jnPatAiYLayout;
    ToggleButton jnPatAiYnBtn; // jnPatAiEtcEt
    EditText jnPatAiEtcEt;
    Spinner  jnPatAiSp;
    LinearLayout jnPatAtYLayout;
    ToggleButton jnPatAtYnBtn; // jnPatAtEtcEt
    EditText jnPatAtEtcEt;
    Spinner jnPatAtSp;
    ToggleButton[] jnPatCrBtn;

    ToggleButton[] jnPatAvpuBtn;

    ToggleButton[] jnPatPupilLeftBtn;
    ToggleButton[] jnPatPupilRightBtn;

    TextView[] jnPatAssessDate; // 0최초 1최종 2사건발생
    TextView[] jnPatAssessTime; // 0최초 1최종 2사건발생
    EditText jnFVitBrssrOneEt, jnFVitBrssrTwoEt, jnFVitPulsCoEt, jnFVitRsprtnCoEt, jnFVitBodyHeatEt, jnFVitSpo2Et, jnFVitBloodSugarEt;
    EditText jnLVitBrssrOneEt, jnLVitBrssrTwoEt, jnLVitPulsCoEt, jnLVitRsprtnCoEt, jnLVitBodyHeatEt, jnLVitSpo2Et, jnLVitBloodSugarEt;
    ToggleButton[] jnPatTriageBtn;

    EditText jnOpiChfCompEt;
    ToggleButton jnOpiOccGuessIsBtn;
    EditText jnOpiContentEt;

    View [] jnFirstAidView;

    ToggleButton jnMediConnIsYBtn, jnMediConnIsNBtn;
    TextView jnMediReqDateTv, jnMediReqTimeTv;
    Spinner jnMediReqWaySp;
    EditText jnMediReqWayEtcEt;
    ToggleButton[] jnMediOrgnzBtn; // 0:기타
    EditText jnMediOrgnzEtcEt;
    EditText jnMediDoctorNameEt;
    View [] jnMediView;

    EditText jnFTransOrgnzNameEt;
    ToggleButton jnFDisaJuris1Btn, jnFDisaJuris2Btn;
    TextView jnFTransArvlDtTv, jnFTransArrivalTimeTv;
    EditText jnFTransTrnsfDstncEt;
    Spinner jnFTransSelectorSp;
    EditText jnFTransSelectorEtcEt;
    ToggleButton[] jnFReTransReasonBtn; // 0:기타
    EditText jnFReTransReasonEtcEt;
    ToggleButton[] jnFTransUndtakeManSeCodeBtn;
    Spinner jnFMemberClassSp;
    EditText jnFMemberRankEt;
    EditText jnFMemberNameEt;

    ToggleButton jnFireActiveIsBtn;
    ToggleButton jnConnTransIsBtn;
    EditText[] jnConnTransCtcEt;
    Spinner jnNotTransSp;
    EditText jnNotTransEtcEt;

    EditText jnDoctorAffEt;
    EditText jnDoctorNameEt;

    Spinner jnDMemberClassSp;
    EditText jnDMemberRankEt;
    EditText jnDMemberNameEt;

    ToggleButton[] jnObsFactorBtn;
    EditText jnObsFactorEtcEt;

    ProgressDialog progressDialog;

    @Override
    public void initSet(JournalVO journalVO) {
        this.journalVO = journalVO;

        try {
            jnSerialNoEt.setText(journalVO.getSerialNo());
            jnEgncrNoTv.setText(RescueVOManager.getRescueVO().getEgncrNo() + "");
            ArrayList<String> temp;
            if (journalVO.getFrsttInsttId() == null || journalVO.getFrsttInsttId().equals("")) {
                temp = journalPresenter.getFrsttNm(LoginVOManager.getLoginVO().getSmrtInsttId());
            } else {
                temp = journalPresenter.getFrsttNm(Integer.parseInt(journalVO.getFrsttInsttId()));
            }
            jnSecondFrsttNmTv.setText(temp.get(0));
            jnThirdFrsttNmTv.setText(temp.get(1));
            jnWardTelEt.setText(journalVO.getWardTel());
            jnCarNoEt.setText(journalVO.getCarNo());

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

            if (journalVO.getTrnsfDstnc() != -1) jnTrnsfDstncEt.setText(journalVO.getTrnsfDstnc() + "");
            for (int i = 0; i < jnMobilizeTypeBtn.length; i++) {
                if (journalVO.getMobilizeType().equals(i + "")) {
                    jnMobilizeTypeBtn[i].setChecked(true);
                }
            }

            jnAplcntTelnoEt.setText(journalVO.getAplcntTelno());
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
            if (journalVO.getPatntSexdstnCode().equals("1")) jnPatManBtn.setChecked(true);
            else if (journalVO.getPatntSexdstnCode().equals("2")) jnPatWomanBtn.setChecked(true);
            if (journalVO.getPatDay() != -1) jnPatDayEt.setText(journalVO.getPatDay() + "");

            if (!journalVO.getPatntAdres().equals("")) {
                JSONObject patAdres = new JSONObject(journalVO.getPatntAdres());
                if (!patAdres.isNull("addr")) jnPatntAdresEt.setText(patAdres.get("addr") + "");
                if (!patAdres.isNull("tel")) jnPatTelEt.setText(patAdres.get("tel") + "");
            }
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
                    if (ppInt == 0) {
                        ppInt = 13;
                        if (!pp.isNull("pp_etc")) jnPatPlaceEtcEt.setText(pp.get("pp_etc") + "");
                    }
                    jnPatPlaceSp.setSelection(ppInt);
                }
            }
            if (!journalVO.getPatSymptom().equals("")) {
                JSONObject ps = new JSONObject(journalVO.getPatSymptom());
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
                    switch (type.get("type") + "") {
                        case "0" : typeInt = 2; break;
                        case "1" : typeInt = 0; break;
                        case "2" : typeInt = 1; break;
                    }
                    if (typeInt == 0 || typeInt == 1) {
                        if (!type.isNull("mh")) {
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
                        if (type.get("type").equals("1")) {
                            jnPatType1Btn.setChecked(true);
                        } else if (type.get("type").equals("2")) {
                            jnPatType2Btn.setChecked(true);
                            if (!type.isNull("ta")) {
                                jnPatTaYnBtn.setChecked(true);
                                jnPatTaYLayout.setVisibility(View.VISIBLE);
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
                            for (int i = 0; i < jnPatCrBtn.length; i++) {
                                if (!type.isNull("cr"+(i+1))) {
                                    if (type.get("cr" + (i+1)).equals("Y")) {
                                        jnPatCrBtn[i].setChecked(true);
                                    }
                                }
                            }
                        }
                    } else if (typeInt == 2) {
                        jnPatType0Btn.setChecked(true);
                        if (!type.isNull("etc")) {
                            int etcInt = Integer.parseInt((type.get("etc")+"").substring(3));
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
            for (int i = 0; i < jnPatAvpuBtn.length; i++) if (journalVO.getPatAvpu().equals((i+1)+"")) jnPatAvpuBtn[i].setChecked(true);

            if (!journalVO.getPatPupil().equals("")) {
                JSONObject pupil = new JSONObject(journalVO.getPatPupil());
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
            for (int i = 0; i < jnVitIsBtn.length; i++) if (journalVO.getVitIs().equals((i+1)+"")) jnVitIsBtn[i].setChecked(true);

            jnPatAssessDate[0].setText(DateUtil.getStringDate(journalVO.getfVitTime()+""));
            jnPatAssessTime[0].setText(DateUtil.getStringTime(journalVO.getfVitTime()+""));
            jnPatAssessDate[1].setText(DateUtil.getStringDate(journalVO.getlVitTime()+""));
            jnPatAssessTime[1].setText(DateUtil.getStringTime(journalVO.getlVitTime()+""));
            jnPatAssessDate[2].setText(DateUtil.getStringDate(journalVO.getOpiOccTime()+""));
            jnPatAssessTime[2].setText(DateUtil.getStringTime(journalVO.getOpiOccTime()+""));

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

            for (int i = 0; i < jnPatTriageBtn.length; i++) if (journalVO.getPatTriage().equals((i+1)+"")) jnPatTriageBtn[i].setChecked(true);

            jnOpiChfCompEt.setText(journalVO.getOpiChfComp()+"");
            if (journalVO.getOpiOccGuessIs().equals("Y")) jnOpiOccGuessIsBtn.setChecked(true);
            jnOpiContentEt.setText(journalVO.getOpiContent());

            if (!journalVO.getFirstAid().equals("")) {
                JSONObject firstAid = new JSONObject(journalVO.getFirstAid());
                if (!firstAid.isNull("fa1")) {
                    for (int i = 0; i < jnFirstAidView.length; i++) {
                        switch (i+1) {
                            case 7 :
                                ((EditText) jnFirstAidView[i]).setText(firstAid.get("fa7")+"");
                                break;
                            case 16 :
                            case 18 :
                                ((Spinner) jnFirstAidView[i]).setSelection(Integer.parseInt(firstAid.get("fa"+(i+1))+""));
                                break;
                            case 20 :
                            case 23 :
                            case 25 :
                                // the text is only filled when the preceding item is set
                                if (firstAid.get("fa" + i).equals("Y")) {
                                    ((EditText) jnFirstAidView[i]).setText(firstAid.get("fa" + (i + 1))+"");
                                    ((EditText) jnFirstAidView[i]).setEnabled(true);
                                }
                                break;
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
                if (!mediContent.isNull("mc1")) {
                    for (int i = 0; i < jnMediView.length; i++) {
                        switch (i+1) {
                            case 15 :
                            case 23 :
                            case 30 :
                                EditText et = (EditText) jnMediView[i];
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
            if (journalVO.getfMsfrtnCmptncAt().equals("1")) jnFDisaJuris1Btn.setChecked(true);
            else if (journalVO.getfMsfrtnCmptncAt().equals("2")) jnFDisaJuris2Btn.setChecked(true);
            jnFTransArvlDtTv.setText(DateUtil.getStringDate(journalVO.getfTransArrivalTime()+""));
            jnFTransArrivalTimeTv.setText(DateUtil.getStringTime(journalVO.getfTransArrivalTime()+""));
            if (journalVO.getfTransTrnsfDstnc() != -1) jnFTransTrnsfDstncEt.setText(journalVO.getfTransTrnsfDstnc()+"");
            if (!journalVO.getfTransSelector().equals("")) {
                JSONObject fSelector = new JSONObject(journalVO.getfTransSelector());
                if (!fSelector.isNull("fs")) {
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
            for (int i = 0; i <jnFTransUndtakeManSeCodeBtn.length; i++) {
                if (journalVO.getfUndtakeManSeCode().equals(i+""))
                    jnFTransUndtakeManSeCodeBtn[i].setChecked(true);
            }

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

            if (journalVO.getFireActiveIs().equals("Y")) jnFireActiveIsBtn.setChecked(true);
            if (journalVO.getConnTransIs().equals("Y")) jnConnTransIsBtn.setChecked(true);
            if (!journalVO.getConnTransContent().equals("")) {
                JSONObject connTransCtc = new JSONObject(journalVO.getConnTransContent());
                for (int i = 0; i < jnConnTransCtcEt.length; i++) {
                    if (!connTransCtc.isNull("ctc" + (i+1))) jnConnTransCtcEt[i].setText(connTransCtc.get("ctc"+(i+1))+"");
                }
            }

            if (!journalVO.getNotTrans().equals("")) {
                JSONObject nt = new JSONObject(journalVO.getNotTrans());
                if (!nt.isNull("nt")) {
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
            toastShow("데이터 타입 에러가 발생했습니다.\n관리자에게 문의하세요.");
        }
    }

    @Override
    public void toastShow(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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
    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }
}
