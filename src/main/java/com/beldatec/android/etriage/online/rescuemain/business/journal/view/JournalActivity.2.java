package com.beldatec.android.etriage.online.rescuemain.business.journal.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.journal.contract.JournalContract;
import com.beldatec.android.etriage.online.rescuemain.business.journal.model.service.JournalVO;
import com.beldatec.android.etriage.online.rescuemain.business.journal.presenter.JournalPresenter;
import com.beldatec.android.etriage.util.MainActivity;
import java.util.ArrayList;

public class JournalActivity extends MainActivity implements JournalContract.View, View.OnClickListener
{
    //onClick Listener에서 사용하는 View[]들
    View[] jnMediView;
    View[] jnFirstAidView;

    //환자평가 관련 View들
    ToggleButton[] jnPatAvpuBtn;
    TextView[] jnPatAssessTime;             //환자평가 - chk항목 중 평가 시간
    TextView[] jnPatAssessDate;             //환자평가 - chk항목 중 평가 날자
    ToggleButton[] jnPatPupilLeftBtn;
    ToggleButton[] jnPatPupilRightBtn;
    ToggleButton[] jnVitIsBtn;
    ToggleButton[] jnPatTriageBtn;
    LinearLayout jnVitIsYLayout;

    //이송 관련 View들
    ToggleButton jnSDisaJuris1Btn;              //이송 - 관할 체크 버튼 1
    ToggleButton jnSDisaJuris2Btn;              //이송 - 관할 체크 버튼 2
    ToggleButton[] jnSTransUndtakeManSeCodeBtn;

    ToggleButton jnFDisaJuris1Btn;
    ToggleButton jnFDisaJuris2Btn;
    ToggleButton[] jnFTransUndtakeManSeCodeBtn;
    //Medical 관련 컨트롤을 위한 View들
    ToggleButton jnMediConnIsYBtn;
    ToggleButton jnMediConnIsNBtn;
    ToggleButton[] jnMediOrgnzBtn;
    EditText jnMediOrgnzEtcEt;
    TextView jnMediReqDateTv;
    TextView jnMediReqTimeTv;
    Spinner jnMediReqWaySp;
    EditText jnMediReqWayEtcEt;

    //이송연락과 불이송 사유를 조작하기 위한 View들
    ToggleButton jnConnTransIsBtn;
    LinearLayout jnNotTransLayout;
    EditText[] jnConnTransCtcEt;

    //이송 선택자 Spinner와 기타 입력
    Spinner jnSTransSelectorSp;
    EditText jnSTransSelectorEtcEt;
    Spinner jnFTransSelectorSp;
    EditText jnFTransSelectorEtcEt;

    //이송 1, 2 관련
    ToggleButton[] jnFReTransReasonBtn;
    EditText jnFReTransReasonEtcEt;

    ToggleButton[] jnSReTransReasonBtn;
    EditText jnSReTransReasonEtcEt;

    //불이송 관련 사유
    Spinner jnNotTransSp;
    EditText jnNotTransEtcEt;

    //환자평가 - 특이사항 등록 관련
    ToggleButton[] jnObsFactorBtn;
    EditText jnObsFactorEtcEt;

    JournalContract.Presenter journalPresenter;
    JournalVO journalVO;

    //First Aid 상세조치 관련 Listener
    private View.OnClickListener jnFirstAidClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            for(int i=0; i<jnFirstAidView.length; i++)
            {
                if ((i + 1) == 7 || (i + 1) == 16 || (i + 1) == 18 || (i + 1) == 20 || (i + 1) == 23 || (i + 1) == 25)
                    continue;
                if (jnFirstAidView[i].equals(v))
                {
                    ToggleButton jnFirstAid = ((ToggleButton) jnFirstAidView[i]);
                    if((i + 1) == 24 || (i + 1) == 22)
                    {
                        if(jnFirstAid.isChecked() == true)
                            jnFirstAidView[i + 1].setEnabled(true);
                        else
                            jnFirstAidView[i + 1].setEnabled(false);
                    }
                    else if((i + 1) == 19)
                    {
                        if(jnFirstAid.isChecked() == true)
                            jnFirstAidView[i + 1].setVisibility(View.VISIBLE);
                        else
                            jnFirstAidView[i + 1].setVisibility(View.GONE);
                    }
                    else if((i + 1) == 33)
                    {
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
                case R.id.journal_medi_conn_is_y_btn:
                    jnMediConnIsYBtn.setChecked(true);
                    jnMediConnIsNBtn.setChecked(false);
                    break;
                case R.id.journal_medi_conn_is_n_btn:
                    jnMediConnIsYBtn.setChecked(false);
                    jnMediConnIsNBtn.setChecked(true);
                    break;
                case R.id.journal_medi_req_date_tv:
                    getDatePicker(jnMediReqDateTv);
                    break;
                case R.id.journal_medi_req_time_tv:
                    getTimePicker(jnMediReqTimeTv);
                    break;
                default:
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
            for(int i=0; i<jnPatTriageBtn.length; i++)
            {
                if(i < jnPatAvpuBtn.length)
                {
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
                            if(k == i)
                                jnPatPupilLeftBtn[k].setChecked(true);
                            else if(i < 3 && k < 3)
                                jnPatPupilLeftBtn[k].setChecked(false);
                            else if(i >= 3 && k >= 3)
                                jnPatPupilLeftBtn[k].setChecked(false);
                        }
                    }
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
                        if(i == 0)
                            jnVitIsYLayout.setVisibility(View.VISIBLE);
                        else
                            jnVitIsYLayout.setVisibility(View.GONE);
                    }
                }
                if(i < jnPatTriageBtn.length)
                {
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
                    if(v.getId() == R.id.journal_s_trans_arrival_time_tv)
                        getTimePicker((TextView) v);
                    else
                        getDatePicker((TextView) v);
                    break;
                case R.id.journal_s_trans_acceptor_1_btn:
                case R.id.journal_s_trans_acceptor_2_btn:
                case R.id.journal_s_trans_acceptor_3_btn:
                case R.id.journal_s_trans_acceptor_0_btn:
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
                    journalPresenter.signWrite("sign", null, "sUndtakeManSign", journalVO.getsUndtakeManSign());
                    break;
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
            ArrayList journalList = null;
            switch (v.getId())
            {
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
                    journalPresenter.signWrite("reject", journalList, "connTransSign", journalVO.getConnTransSign());
                    break;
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
                case R.id.journal_obs_factor_0_btn:
                    if(jnObsFactorBtn[0].isChecked())
                        jnObsFactorEtcEt.setEnabled(true);
                    else
                        jnObsFactorEtcEt.setEnabled(false);
                    break;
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
        setContentView(R.layout.activity_journal);

        journalPresenter = new JournalPresenter(this, this);

        /* 화면 요소 초기화 */
        initView();

        journalPresenter.initThread();
    }

}
