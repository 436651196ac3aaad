package com.beldatec.android.etriage.online.rescuemain.business.severe.view;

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
import com.beldatec.android.etriage.online.rescuemain.business.severe.contract.SevereContract;
import com.beldatec.android.etriage.online.rescuemain.business.severe.model.service.SevereVO;
import com.beldatec.android.etriage.util.MainActivity;

public class SevereActivity extends MainActivity implements SevereContract.View {

//region Elements
    TextView seSt1DateTv,
            seSt1TimeTv,
            seSt2DateTv,
            seSt2TimeTv;
    EditText seSt3Et,
            seSt4Et,
            seSt7EtcEt,
            seSt8EtcEt,
            sePi7EtcEt
            , seCrP2EtcEt
            , seCrS2EtcEt
            , seCrB2EtcEt
            , seCrC2EtcEt
            , seCrD12EtcEt
            , seCrD22EtcEt
            , seCrD32EtcEt
            , seCrD42EtcEt
            , seTr4EtcEt
            , seTr16EtcEt
            , seTr13EtcEt
            , seMNameEt
            , seMRankEt
            , seSerialNoEt;
    Spinner seSt7Sp,
            seSt8Sp,
            sePi7Sp
            , seCrP2Sp
            , seCrS2Sp
            , seCrC2Sp
            , seCrD12Sp
            , seCrD22Sp
            , seCrD32Sp
            , seCrD42Sp
            , seCrB2Sp
            , seTr4Sp
            , seTr6Sp
            , seMSp;
    Button seMSignBtn,
            seSaveBtn;
    EditText seCrP35NumEt;
    ToggleButton seOrderSepBtn[];
    ToggleButton seStNBtn,
            seStYBtn;
    ToggleButton seSt5Btn[];
    ToggleButton seSt6Btn[];

    ToggleButton sePi51Btn,
            sePi52Btn;
    EditText sePi51Et[];
    EditText sePi52Et[];
    ToggleButton sePiNotBtn[];
    ToggleButton sePi6Btn[];
    ToggleButton sePi1Btn[];
    ToggleButton sePi2Btn[];
    ToggleButton sePi3Btn[];
    ToggleButton sePi4Btn[];

    ToggleButton seCrP1Btn[];
    ToggleButton seCrP3Btn[];
    ToggleButton seCrP34Btn[];
    ToggleButton seCrP35Btn[];
    ToggleButton seCrP35SepBtn[];
    ToggleButton seCrP4Btn[];
    ToggleButton seCrS1Btn[];
    ToggleButton seCrS3Btn[];
    ToggleButton seCrB1Btn[];
    ToggleButton seCrB3Btn[];
    ToggleButton seCrC1Btn[];
    ToggleButton seCrC3Btn[];
    ToggleButton seCrC31Btn[];
    ToggleButton seCrC32Btn[];
    ToggleButton seCrNotBtn[];

    EditText seCrC31NumEt,
            seCrC32EtcEt,
            seCrP34NumEt;
    EditText seCrB4Et[];
    EditText seCrC4Et[];

    ToggleButton seCrP1YBtn;
    ToggleButton seCrP1NBtn;
    ToggleButton seCrP2YBtn;
    ToggleButton seCrP2NBtn;

    ToggleButton seCrS1YBtn;
    ToggleButton seCrS1NBtn;
    ToggleButton seCrS2YBtn;
    ToggleButton seCrS2NBtn;

    ToggleButton seCrD11YBtn;
    ToggleButton seCrD11NBtn;
    ToggleButton seCrD12YBtn;
    ToggleButton seCrD12NBtn;
    ToggleButton seCrD21YBtn;
    ToggleButton seCrD21NBtn;
    ToggleButton seCrD22YBtn;
    ToggleButton seCrD22NBtn;
    ToggleButton seCrD31YBtn;
    ToggleButton seCrD31NBtn;
    ToggleButton seCrD32YBtn;
    ToggleButton seCrD32NBtn;
    ToggleButton seCrD41YBtn;
    ToggleButton seCrD41NBtn;
    ToggleButton seCrD42YBtn;
    ToggleButton seCrD42NBtn;

    ToggleButton seCrB1YBtn;
    ToggleButton seCrB1NBtn;
    ToggleButton seCrB2YBtn;
    ToggleButton seCrB2NBtn;

    ToggleButton seCrC1YBtn;
    ToggleButton seCrC1NBtn;
    ToggleButton seCrC2YBtn;
    ToggleButton seCrC2NBtn;
    ToggleButton seTr1Btn[];
    ToggleButton seTr2Btn[];
    ToggleButton seTr3Btn[];
    ToggleButton seTr5Btn[];
    ToggleButton seTp1Btn[];
    ToggleButton seTp2Btn[];
    ToggleButton seTp3Btn[];
    ToggleButton seTp4Btn[];

    EditText seTp4EtcEt,
            seCrP1EtcEt,
            seCrS1EtcEt,
            seCrB1EtcEt,
            seCrC1EtcEt;

    ToggleButton seTp0Btn;
    ToggleButton seTr1YBtn;
    ToggleButton  seTr1NBtn;

    LinearLayout seCrP3Layout, seCrP2Layout, seCrP34Layout;
    LinearLayout seCrP35Layout, seCrS2Layout, seCrS3Layout;
    LinearLayout seCrB2Layout, seCrB3Layout, seCrC3Layout;
    LinearLayout seCrC31Layout, seCrC32Layout, seCrD11Layout;
    LinearLayout seCrD12Layout, seCrD21Layout, seCrD22Layout;
    LinearLayout seCrD31Layout, seCrD32Layout, seCrD41Layout;
    LinearLayout seCrD42Layout, seCrC2Layout;

    SevereContract.Presenter severePresenter;
    ProgressDialog progressDialog;
    SevereVO severeVO;

    TextView seSecondFrsttNmTv,
             seThirdFrsttNmTv;
//endregion

//region Listener
    private View.OnClickListener seStClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.severe_st1_time_tv:
                case R.id.severe_st2_time_tv:
                    getTimePicker((TextView) v);
                    break;
                case R.id.severe_st1_date_tv:
                case R.id.severe_st2_date_tv:
                    getDatePicker((TextView) v);
                    break;

                case R.id.severe_st_y_btn:
                    if (seStYBtn.isChecked()) seStNBtn.setChecked(false);
                    break;
                case R.id.severe_st_n_btn:
                    if (seStNBtn.isChecked()) seStYBtn.setChecked(false);
                    break;

                default:
                    for(int i=0; i<seSt5Btn.length; i++) {
                        if(v.getId() == seSt5Btn[i].getId())
                            for(int j=0; j<seSt5Btn.length; j++)
                                if(i != j) seSt5Btn[j].setChecked(false);
                        if(v.getId() == seSt6Btn[i].getId())
                            for(int j=0; j<seSt6Btn.length; j++)
                                if(i != j) seSt6Btn[j].setChecked(false);
                    }
                    break;
            }
        }
    };

    private AdapterView.OnItemSelectedListener seSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {}

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if(parent.getId() == seSt7Sp.getId()) {
                if (position == 5) {
                    seSt7EtcEt.setEnabled(true);
                } else {
                    seSt7EtcEt.setEnabled(false);
                    seSt7EtcEt.setText("");
                }
            }

            if(parent.getId() == seSt8Sp.getId()) {
                if (position == 5 || position == 6 || position == 13) {
                    seSt8EtcEt.setEnabled(true);
                } else {
                    seSt8EtcEt.setEnabled(false);
                    seSt8EtcEt.setText("");
                }
            }

            if(parent.getId() == sePi7Sp.getId()) {
                if (position == 14) {
                    sePi7EtcEt.setEnabled(true);
                } else {
                    sePi7EtcEt.setEnabled(false);
                    sePi7EtcEt.setText("");
                }
            }

            if(parent.getId() == seCrP2Sp.getId()) {
                if (position == 4) {
                    seCrP2EtcEt.setEnabled(true);
                } else {
                    seCrP2EtcEt.setEnabled(false);
                    seCrP2EtcEt.setText("");
                }
            }

            if(parent.getId() == seCrS2Sp.getId()) {
                if (position == 4) {
                    seCrS2EtcEt.setEnabled(true);
                } else {
                    seCrS2EtcEt.setEnabled(false);
                    seCrS2EtcEt.setText("");
                }
            }

            if(parent.getId() == seCrB2Sp.getId()) {
                if (position == 4) {
                    seCrB2EtcEt.setEnabled(true);
                } else {
                    seCrB2EtcEt.setEnabled(false);
                    seCrB2EtcEt.setText("");
                }
            }

            if(parent.getId() == seCrC2Sp.getId()) {
                if (position == 4) {
                    seCrC2EtcEt.setEnabled(true);
                } else {
                    seCrC2EtcEt.setEnabled(false);
                    seCrC2EtcEt.setText("");
                }
            }

            if(parent.getId() == seCrD12Sp.getId()) {
                if (position == 4) {
                    seCrD12EtcEt.setEnabled(true);
                } else {
                    seCrD12EtcEt.setEnabled(false);
                    seCrD12EtcEt.setText("");
                }
            }

            if(parent.getId() == seCrD22Sp.getId()) {
                if (position == 4) {
                    seCrD22EtcEt.setEnabled(true);
                } else {
                    seCrD22EtcEt.setEnabled(false);
                    seCrD22EtcEt.setText("");
                }
            }

            if(parent.getId() == seCrD32Sp.getId()) {
                if (position == 4) {
                    seCrD32EtcEt.setEnabled(true);
                } else {
                    seCrD32EtcEt.setEnabled(false);
                    seCrD32EtcEt.setText("");
                }
            }

            if(parent.getId() == seCrD42Sp.getId()) {
                if (position == 5) {
                    seCrD42EtcEt.setEnabled(true);
                } else {
                    seCrD42EtcEt.setEnabled(false);
                    seCrD42EtcEt.setText("");
                }
            }

            if(parent.getId() == seTr4Sp.getId()) {
                if (position == 4) {
                    seTr4EtcEt.setEnabled(true);
                } else {
                    seTr4EtcEt.setEnabled(false);
                    seTr4EtcEt.setText("");
                }
            }
        }
    };

    private View.OnClickListener sePiClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.severe_pi5_1_btn:
                    if(sePi51Btn.isChecked())
                        for(int i=0; i<sePi51Et.length; i++) { sePi51Et[i].setEnabled(false); sePi51Et[i].setText(""); }
                    else
                        for(int i=0; i<sePi51Et.length; i++) sePi51Et[i].setEnabled(true);
                    break;
                case R.id.severe_pi5_2_btn:
                    if(sePi52Btn.isChecked())
                        for(int i=0; i<sePi52Et.length; i++) { sePi52Et[i].setEnabled(false); sePi52Et[i].setText(""); }
                    else
                        for(int i=0; i<sePi52Et.length; i++) sePi52Et[i].setEnabled(true);
                    break;
                default:
                    for(int i=0; i<sePi4Btn.length; i++) {
                        if(v.getId() == sePiNotBtn[i].getId())
                            for(int j=0; j<sePiNotBtn.length; j++)
                                if(i != j) sePiNotBtn[j].setChecked(false);
                        if(v.getId() == sePi3Btn[i].getId())
                            for(int j=0; j<sePi3Btn.length; j++)
                                if(i != j) sePi3Btn[j].setChecked(false);
                        if(v.getId() == sePi4Btn[i].getId())
                            for(int j=0; j<sePi4Btn.length; j++)
                                if(i != j) sePi4Btn[j].setChecked(false);

                        if(i <sePi1Btn.length) {
                            if (v.getId() == sePi1Btn[i].getId())
                                for (int j = 0; j < sePi1Btn.length; j++)
                                    if (i != j) sePi1Btn[j].setChecked(false);
                            if (v.getId() == sePi2Btn[i].getId())
                                for (int j = 0; j < sePi2Btn.length; j++)
                                    if (i != j) sePi2Btn[j].setChecked(false);
                        }
                    }
                    break;
            }
        }
    };

    private View.OnClickListener seDefaultClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.severe_save_btn:
                    severeSave();
                    break;
                case R.id.severe_m_sign_btn:
                    severePresenter.signWrite("sign", null, "severeMemSign", severeVO.getMemSign());
                    break;
                default:
                    for (int i = 0; i < seOrderSepBtn.length; i++) {
                        if (v.getId() != seOrderSepBtn[i].getId())
                            seOrderSepBtn[i].setChecked(false);
                    }
            }
        }
    };

    private View.OnClickListener seTpClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.severe_tp0_btn) {
                for (int i = 0; i < seTp2Btn.length; i++) {
                    seTp2Btn[i].setChecked(false);
                    if (i < seTp1Btn.length) seTp1Btn[i].setChecked(false);
                    if (i < seTp3Btn.length) seTp3Btn[i].setChecked(false);
                    if (i < seTp4Btn.length) {
                        seTp4Btn[i].setChecked(false);

                        if(i == 1) { seTp4EtcEt.setEnabled(false); seTp4EtcEt.setText("");}
                    }
                }
            } else {
                if(seTp0Btn.isChecked())
                    seTp0Btn.setChecked(false);

                if(v.getId() == seTp4Btn[1].getId()) {
                    if(seTp4Btn[1].isChecked())
                        seTp4EtcEt.setEnabled(true);
                    else {
                        seTp4EtcEt.setEnabled(false);
                        seTp4EtcEt.setText("");
                    }
                }
            }
        }
    };
//endregion
}
