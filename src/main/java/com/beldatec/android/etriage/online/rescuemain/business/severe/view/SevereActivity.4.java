package com.beldatec.android.etriage.online.rescuemain.business.severe.view;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.severe.contract.SevereContract;
import com.beldatec.android.etriage.util.MainActivity;

public class SevereActivity extends MainActivity implements SevereContract.View {

    EditText seSt3Et;

    TextView seSt1DateTv, seSt1TimeTv;
    TextView seSt2DateTv, seSt2TimeTv;

    TextView seSecondFrsttNmTv;
    EditText seSerialNoEt, seMRankEt, seMNameEt;
    ToggleButton[] seOrderSepBtn;
    Spinner seMSp;
    Button seMSignBtn, seSaveBtn;

    EditText[] sePi51Et, sePi52Et;
    EditText sePi7EtcEt;
    Spinner sePi7Sp;
    ToggleButton[] sePiNotBtn, sePi1Btn, sePi2Btn, sePi3Btn, sePi4Btn, sePi6Btn;
    ToggleButton sePi51Btn, sePi52Btn;

    ToggleButton[] seCrNotBtn;

    EditText seCrP1EtcEt, seCrP2EtcEt, seCrP34NumEt, seCrP35NumEt;
    Spinner seCrP2Sp;
    LinearLayout seCrP2Layout, seCrP3Layout, seCrP34Layout, seCrP35Layout;
    ToggleButton seCrP1YBtn, seCrP1NBtn, seCrP2YBtn, seCrP2NBtn;
    ToggleButton[] seCrP1Btn, seCrP3Btn, seCrP34Btn, seCrP35SepBtn, seCrP35Btn, seCrP4Btn;

    EditText seCrS1EtcEt, seCrS2EtcEt;
    Spinner seCrS2Sp;
    LinearLayout seCrS2Layout, seCrS3Layout;
    ToggleButton seCrS1YBtn, seCrS1NBtn, seCrS2YBtn, seCrS2NBtn;
    ToggleButton[] seCrS1Btn, seCrS3Btn;

    EditText seCrB1EtcEt, seCrB2EtcEt;
    EditText[] seCrB4Et;
    Spinner seCrB2Sp;
    LinearLayout seCrB2Layout, seCrB3Layout;
    ToggleButton seCrB1YBtn, seCrB1NBtn, seCrB2YBtn, seCrB2NBtn;
    ToggleButton[] seCrB1Btn, seCrB3Btn;

    EditText seCrC1EtcEt, seCrC2EtcEt, seCrC31NumEt, seCrC32EtcEt;
    EditText[] seCrC4Et;
    Spinner seCrC2Sp;
    LinearLayout seCrC2Layout, seCrC3Layout, seCrC31Layout, seCrC32Layout;
    ToggleButton seCrC1YBtn, seCrC1NBtn, seCrC2YBtn, seCrC2NBtn;
    ToggleButton[] seCrC1Btn, seCrC3Btn, seCrC31Btn, seCrC32Btn;

    EditText seCrD12EtcEt, seCrD22EtcEt, seCrD32EtcEt, seCrD42EtcEt;
    Spinner seCrD12Sp, seCrD22Sp, seCrD32Sp, seCrD42Sp;
    LinearLayout seCrD11Layout, seCrD12Layout, seCrD21Layout, seCrD22Layout;
    LinearLayout seCrD31Layout, seCrD32Layout, seCrD41Layout, seCrD42Layout;
    ToggleButton seCrD11YBtn, seCrD11NBtn, seCrD12YBtn, seCrD12NBtn;
    ToggleButton seCrD21YBtn, seCrD21NBtn, seCrD22YBtn, seCrD22NBtn;
    ToggleButton seCrD31YBtn, seCrD31NBtn, seCrD32YBtn, seCrD32NBtn;
    ToggleButton seCrD41YBtn, seCrD41NBtn, seCrD42YBtn, seCrD42NBtn;

    @Override
    public void initView() {
        seSecondFrsttNmTv = findViewById(R.id.severe_second_ward_name_tv);
        seThirdFrsttNmTv = findViewById(R.id.severe_third_ward_name_tv);

        seSerialNoEt = findViewById(R.id.severe_serial_no_et);
        seMRankEt = findViewById(R.id.severe_m_rank_et);
        seMNameEt = findViewById(R.id.severe_m_name_et);

        seOrderSepBtn = new ToggleButton[4];

        seMSp = findViewById(R.id.severe_m_sp);
        seMSignBtn = findViewById(R.id.severe_m_sign_btn);
        seSaveBtn = findViewById(R.id.severe_save_btn);

        seMSignBtn.setOnClickListener(seDefaultClick);
        seSaveBtn.setOnClickListener(seDefaultClick);

        // Button groups are resolved by their resource names
        for(int i = 0; i < seOrderSepBtn.length; i++) {
            int id = getResources().getIdentifier("severe_order_sep_" + i + "_btn", "id", getPackageName());

            seOrderSepBtn[i] = findViewById(id);
            seOrderSepBtn[i].setOnClickListener(seDefaultClick);
        }

        seTp4EtcEt = findViewById(R.id.severe_tp4_etc_et);

        seTp1Btn = new ToggleButton[3];
        seTp2Btn = new ToggleButton[8];
        seTp3Btn = new ToggleButton[4];
        seTp4Btn = new ToggleButton[2];

        seTp0Btn = findViewById(R.id.severe_tp0_btn);
        seTp0Btn.setOnClickListener(seTpClick);

        for(int i = 0; i < seTp2Btn.length; i++) {
            if(i < seTp1Btn.length) {
                int id = getResources().getIdentifier("severe_tp1_" + (i + 1) + "_btn", "id", getPackageName());

                seTp1Btn[i] = findViewById(id);
                seTp1Btn[i].setOnClickListener(seTpClick);
            }

            if(i < seTp3Btn.length) {
                int id = getResources().getIdentifier("severe_tp3_" + (i + 1) + "_btn", "id", getPackageName());

                seTp3Btn[i] = findViewById(id);
                seTp3Btn[i].setOnClickListener(seTpClick);
            }

            if(i < seTp4Btn.length) {
                int id = getResources().getIdentifier("severe_tp4_" + (i + 1) + "_btn", "id", getPackageName());

                seTp4Btn[i] = findViewById(id);
                seTp4Btn[i].setOnClickListener(seTpClick);
            }

            int id = getResources().getIdentifier("severe_tp2_" + (i + 1) + "_btn", "id", getPackageName());

            seTp2Btn[i] = findViewById(id);
            seTp2Btn[i].setOnClickListener(seTpClick);
        }

        seSt1DateTv = findViewById(R.id.severe_st1_date_tv);
        seSt1TimeTv = findViewById(R.id.severe_st1_time_tv);
        seSt2DateTv = findViewById(R.id.severe_st2_date_tv);
        seSt2TimeTv = findViewById(R.id.severe_st2_time_tv);

        seSt1DateTv.setOnClickListener(seStClick);
        seSt1TimeTv.setOnClickListener(seStClick);
        seSt2DateTv.setOnClickListener(seStClick);
        seSt2TimeTv.setOnClickListener(seStClick);

        seSt3Et = findViewById(R.id.severe_st3_et);
        seSt4Et = findViewById(R.id.severe_st4_et);
        seSt7EtcEt = findViewById(R.id.severe_st7_etc_et);
        seSt8EtcEt = findViewById(R.id.severe_st8_etc_et);

        seSt7Sp = findViewById(R.id.severe_st7_sp);
        seSt8Sp = findViewById(R.id.severe_st8_sp);

        seSt7Sp.setOnItemSelectedListener(seSelected);
        seSt8Sp.setOnItemSelectedListener(seSelected);

        seStYBtn = findViewById(R.id.severe_st_y_btn);
        seStNBtn = findViewById(R.id.severe_st_n_btn);

        seSt5Btn = new ToggleButton[3];
        seSt6Btn = new ToggleButton[3];

        seStYBtn.setOnClickListener(seStClick);
        seStNBtn.setOnClickListener(seStClick);

        for(int i = 0; i < seSt5Btn.length; i++) {
            int r5Id = getResources().getIdentifier("severe_st5_" + (i + 1) + "_btn", "id", getPackageName());

            seSt5Btn[i] = findViewById(r5Id);
            seSt5Btn[i].setOnClickListener(seStClick);

            int r6Id = getResources().getIdentifier("severe_st6_" + (i + 1) + "_btn", "id", getPackageName());

            seSt6Btn[i] = findViewById(r6Id);
            seSt6Btn[i].setOnClickListener(seStClick);
        }

        sePi51Et = new EditText[3];
        sePi52Et = new EditText[3];
        sePi7EtcEt = findViewById(R.id.severe_pi7_etc_et);
        sePi7Sp = findViewById(R.id.severe_pi7_sp);

        sePiNotBtn = new ToggleButton[4];
        sePi1Btn = new ToggleButton[3];
        sePi2Btn = new ToggleButton[3];
        sePi3Btn = new ToggleButton[4];
        sePi4Btn = new ToggleButton[4];
        sePi51Btn = findViewById(R.id.severe_pi5_1_btn);
        sePi52Btn = findViewById(R.id.severe_pi5_2_btn);
        sePi6Btn = new ToggleButton[10];

        sePi51Et[0] = findViewById(R.id.severe_pi5_1_e_et);
        sePi51Et[1] = findViewById(R.id.severe_pi5_1_m_et);
        sePi51Et[2] = findViewById(R.id.severe_pi5_1_v_et);

        sePi52Et[0] = findViewById(R.id.severe_pi5_2_e_et);
        sePi52Et[1] = findViewById(R.id.severe_pi5_2_m_et);
        sePi52Et[2] = findViewById(R.id.severe_pi5_2_v_et);

        sePi7Sp.setOnItemSelectedListener(seSelected);

        sePi51Btn.setOnClickListener(sePiClick);
        sePi52Btn.setOnClickListener(sePiClick);

        for(int i = 0; i < sePi6Btn.length; i++) {
            if(i < sePiNotBtn.length){
                int id = getResources().getIdentifier("severe_pi_not_" + i + "_btn", "id", getPackageName());

                sePiNotBtn[i] = findViewById(id);
                sePiNotBtn[i].setOnClickListener(sePiClick);
            }

            if(i < sePi1Btn.length){
                int id = getResources().getIdentifier("severe_pi1_" + (i + 1) + "_btn", "id", getPackageName());

                sePi1Btn[i] = findViewById(id);
                sePi1Btn[i].setOnClickListener(sePiClick);
            }

            if(i < sePi2Btn.length){
                int id = getResources().getIdentifier("severe_pi2_" + (i + 1) + "_btn", "id", getPackageName());

                sePi2Btn[i] = findViewById(id);
                sePi2Btn[i].setOnClickListener(sePiClick);
            }

            if(i < sePi3Btn.length){
                int id = getResources().getIdentifier("severe_pi3_" + (i + 1) + "_btn", "id", getPackageName());

                sePi3Btn[i] = findViewById(id);
                sePi3Btn[i].setOnClickListener(sePiClick);
            }

            if(i < sePi4Btn.length){
                int id = getResources().getIdentifier("severe_pi4_" + (i + 1) + "_btn", "id", getPackageName());

                sePi4Btn[i] = findViewById(id);
                sePi4Btn[i].setOnClickListener(sePiClick);
            }

            int id = getResources().getIdentifier("severe_pi6_" + i + "_btn", "id", getPackageName());

            sePi6Btn[i] = findViewById(id);
            sePi6Btn[i].setOnClickListener(sePiClick);
        }

        seCrNotBtn = new ToggleButton[4];

        for(int i = 0; i < seCrNotBtn.length; i++) {
            int id = getResources().getIdentifier("severe_cr_not_" + i + "_btn", "id", getPackageName());

            seCrNotBtn[i] = findViewById(id);
            seCrNotBtn[i].setOnClickListener(seCrClick);
        }

        seCrP1EtcEt = findViewById(R.id.severe_cr_p1_etc_et);
        seCrP2EtcEt = findViewById(R.id.severe_cr_p2_etc_et);
        seCrP34NumEt = findViewById(R.id.severe_cr_p3_4_num_et);
        seCrP35NumEt = findViewById(R.id.severe_cr_p3_5_num_et);
        seCrP2Sp = findViewById(R.id.severe_cr_p2_sp);
        seCrP2Sp.setOnItemSelectedListener(seSelected);

        seCrP2Layout = findViewById(R.id.severe_cr_p2_layout);
        seCrP3Layout = findViewById(R.id.severe_cr_p3_layout);
        seCrP34Layout = findViewById(R.id.severe_cr_p3_4_layout);
        seCrP35Layout = findViewById(R.id.severe_cr_p3_5_layout);

        seCrP1YBtn = findViewById(R.id.severe_cr_p1_y_btn);
        seCrP1NBtn = findViewById(R.id.severe_cr_p1_n_btn);
        seCrP2YBtn = findViewById(R.id.severe_cr_p2_y_btn);
        seCrP2NBtn = findViewById(R.id.severe_cr_p2_n_btn);

        seCrP1YBtn.setOnClickListener(seCrClick);
        seCrP1NBtn.setOnClickListener(seCrClick);
        seCrP2YBtn.setOnClickListener(seCrClick);
        seCrP2NBtn.setOnClickListener(seCrClick);

        seCrP1Btn = new ToggleButton[8];
        seCrP3Btn = new ToggleButton[5];
        seCrP34Btn = new ToggleButton[2];
        seCrP35SepBtn = new ToggleButton[4];
        seCrP35Btn = new ToggleButton[2];
        seCrP4Btn = new ToggleButton[2];

        for(int i = 0; i < seCrP1Btn.length; i++) {
            if(i < seCrP3Btn.length) {
                int id = getResources().getIdentifier("severe_cr_p3_" + (i + 1) + "_btn", "id", getPackageName());
                seCrP3Btn[i] = findViewById(id);
                seCrP3Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrP34Btn.length) {
                int id = getResources().getIdentifier("severe_cr_p3_4_" + (i + 1) + "_btn", "id", getPackageName());
                seCrP34Btn[i] = findViewById(id);
                seCrP34Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrP35SepBtn.length) {
                int id = getResources().getIdentifier("severe_cr_p3_5_sep_" + i + "_btn", "id", getPackageName());
                seCrP35SepBtn[i] = findViewById(id);
                seCrP35SepBtn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrP35Btn.length) {
                int id = getResources().getIdentifier("severe_cr_p3_5_" + (i + 1) + "_btn", "id", getPackageName());
                seCrP35Btn[i] = findViewById(id);
                seCrP35Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrP4Btn.length) {
                int id = getResources().getIdentifier("severe_cr_p4_" + (i + 1) + "_btn", "id", getPackageName());
                seCrP4Btn[i] = findViewById(id);
                seCrP4Btn[i].setOnClickListener(seCrClick);
            }

            int id = getResources().getIdentifier("severe_cr_p1_" + i + "_btn", "id", getPackageName());

            seCrP1Btn[i] = findViewById(id);
            seCrP1Btn[i].setOnClickListener(seCrClick);
        }

        seCrS1EtcEt = findViewById(R.id.severe_cr_s1_etc_et);
        seCrS2EtcEt = findViewById(R.id.severe_cr_s2_etc_et);
        seCrS2Sp = findViewById(R.id.severe_cr_s2_sp);

        seCrS2Layout = findViewById(R.id.severe_cr_s2_layout);
        seCrS3Layout = findViewById(R.id.severe_cr_s3_layout);

        seCrS1YBtn = findViewById(R.id.severe_cr_s1_y_btn);
        seCrS1NBtn = findViewById(R.id.severe_cr_s1_n_btn);
        seCrS2YBtn = findViewById(R.id.severe_cr_s2_y_btn);
        seCrS2NBtn = findViewById(R.id.severe_cr_s2_n_btn);
        seCrS3Btn = new ToggleButton[4];
        seCrS1Btn = new ToggleButton[7];

        seCrS2Sp.setOnItemSelectedListener(seSelected);
        seCrS1YBtn.setOnClickListener(seCrClick);
        seCrS1NBtn.setOnClickListener(seCrClick);
        seCrS2YBtn.setOnClickListener(seCrClick);
        seCrS2NBtn.setOnClickListener(seCrClick);

        for(int i = 0; i < seCrS1Btn.length; i++) {
            int id = getResources().getIdentifier("severe_cr_s1_" + i + "_btn", "id", getPackageName());

            seCrS1Btn[i] = findViewById(id);
            seCrS1Btn[i].setOnClickListener(seCrClick);

            if(i < seCrS3Btn.length) {
                int r3id = getResources().getIdentifier("severe_cr_s3_" + (i + 1) + "_btn", "id", getPackageName());

                seCrS3Btn[i] = findViewById(r3id);
                seCrS3Btn[i].setOnClickListener(seCrClick);
            }
        }

        seCrB1EtcEt = findViewById(R.id.severe_cr_b1_etc_et);
        seCrB2EtcEt = findViewById(R.id.severe_cr_b2_etc_et);
        seCrB4Et = new EditText[3];
        seCrB2Sp = findViewById(R.id.severe_cr_b2_sp);

        seCrB2Layout = findViewById(R.id.severe_cr_b2_layout);
        seCrB3Layout = findViewById(R.id.severe_cr_b3_layout);

        seCrB1YBtn = findViewById(R.id.severe_cr_b1_y_btn);
        seCrB1NBtn = findViewById(R.id.severe_cr_b1_n_btn);
        seCrB1Btn = new ToggleButton[10];
        seCrB2YBtn = findViewById(R.id.severe_cr_b2_y_btn);
        seCrB2NBtn = findViewById(R.id.severe_cr_b2_n_btn);
        seCrB3Btn = new ToggleButton[8];

        seCrB2Sp.setOnItemSelectedListener(seSelected);
        seCrB1YBtn.setOnClickListener(seCrClick);
        seCrB1NBtn.setOnClickListener(seCrClick);
        seCrB2YBtn.setOnClickListener(seCrClick);
        seCrB2NBtn.setOnClickListener(seCrClick);

        for(int i = 0; i < seCrB1Btn.length; i++) {
            int id = getResources().getIdentifier("severe_cr_b1_" + i + "_btn", "id", getPackageName());

            seCrB1Btn[i] = findViewById(id);
            seCrB1Btn[i].setOnClickListener(seCrClick);

            if(i < seCrB3Btn.length) {
                int b3Id = getResources().getIdentifier("severe_cr_b3_" + (i + 1) + "_btn", "id", getPackageName());

                seCrB3Btn[i] = findViewById(b3Id);
                seCrB3Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrB4Et.length) {
                int b4Id = getResources().getIdentifier("severe_cr_b4_" + (i + 1) + "_et", "id", getPackageName());

                seCrB4Et[i] = findViewById(b4Id);
            }
        }

        seCrC1EtcEt = findViewById(R.id.severe_cr_c1_etc_et);
        seCrC2EtcEt = findViewById(R.id.severe_cr_c2_etc_et);
        seCrC31NumEt = findViewById(R.id.severe_cr_c3_1_num_et);
        seCrC32EtcEt = findViewById(R.id.severe_cr_c3_2_etc_et);
        seCrC4Et = new EditText[3];
        seCrC2Sp = findViewById(R.id.severe_cr_c2_sp);

        seCrC2Layout = findViewById(R.id.severe_cr_c2_layout);
        seCrC3Layout = findViewById(R.id.severe_cr_c3_layout);
        seCrC31Layout = findViewById(R.id.severe_cr_c3_1_layout);
        seCrC32Layout = findViewById(R.id.severe_cr_c3_2_layout);

        seCrC1YBtn = findViewById(R.id.severe_cr_c1_y_btn);
        seCrC1NBtn = findViewById(R.id.severe_cr_c1_n_btn);
        seCrC1Btn = new ToggleButton[6];
        seCrC2YBtn = findViewById(R.id.severe_cr_c2_y_btn);
        seCrC2NBtn = findViewById(R.id.severe_cr_c2_n_btn);
        seCrC3Btn = new ToggleButton[2];
        seCrC31Btn = new ToggleButton[2];
        seCrC32Btn = new ToggleButton[2];

        seCrC2Sp.setOnItemSelectedListener(seSelected);
        seCrC1YBtn.setOnClickListener(seCrClick);
        seCrC1NBtn.setOnClickListener(seCrClick);
        seCrC2YBtn.setOnClickListener(seCrClick);
        seCrC2NBtn.setOnClickListener(seCrClick);

        for(int i = 0; i < seCrC1Btn.length; i++) {
            int id = getResources().getIdentifier("severe_cr_c1_" + i + "_btn", "id", getPackageName());

            seCrC1Btn[i] = findViewById(id);
            seCrC1Btn[i].setOnClickListener(seCrClick);

            if(i < seCrC3Btn.length) {
                int cId = getResources().getIdentifier("severe_cr_c3_" + (i + 1) + "_btn", "id", getPackageName());

                seCrC3Btn[i] = findViewById(cId);
                seCrC3Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrC31Btn.length) {
                int c31Id = getResources().getIdentifier("severe_cr_c3_1_" + (i + 1) + "_btn", "id", getPackageName());

                seCrC31Btn[i] = findViewById(c31Id);
                seCrC31Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrC32Btn.length) {
                int c32Id = getResources().getIdentifier("severe_cr_c3_2_" + (i + 1) + "_btn", "id", getPackageName());

                seCrC32Btn[i] = findViewById(c32Id);
                seCrC32Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrC4Et.length) {
                int c4Id = getResources().getIdentifier("severe_cr_c4_" + (i + 1) + "_et", "id", getPackageName());

                seCrC4Et[i] = findViewById(c4Id);
            }
        }

        seCrD12EtcEt = findViewById(R.id.severe_cr_d1_2_etc_et);
        seCrD22EtcEt = findViewById(R.id.severe_cr_d2_2_etc_et);
        seCrD32EtcEt = findViewById(R.id.severe_cr_d3_2_etc_et);
        seCrD42EtcEt = findViewById(R.id.severe_cr_d4_2_etc_et);

        seCrD12Sp = findViewById(R.id.severe_cr_d1_2_sp);
        seCrD22Sp = findViewById(R.id.severe_cr_d2_2_sp);
        seCrD32Sp = findViewById(R.id.severe_cr_d3_2_sp);
        seCrD42Sp = findViewById(R.id.severe_cr_d4_2_sp);

        seCrD11Layout = findViewById(R.id.severe_cr_d1_1_layout);
        seCrD12Layout = findViewById(R.id.severe_cr_d1_2_layout);
        seCrD21Layout = findViewById(R.id.severe_cr_d2_1_layout);
        seCrD22Layout = findViewById(R.id.severe_cr_d2_2_layout);
        seCrD31Layout = findViewById(R.id.severe_cr_d3_1_layout);
        seCrD32Layout = findViewById(R.id.severe_cr_d3_2_layout);
        seCrD41Layout = findViewById(R.id.severe_cr_d4_1_layout);
        seCrD42Layout = findViewById(R.id.severe_cr_d4_2_layout);

        seCrD11YBtn = findViewById(R.id.severe_cr_d1_1_y_btn);
        seCrD11NBtn = findViewById(R.id.severe_cr_d1_1_n_btn);
        seCrD12YBtn = findViewById(R.id.severe_cr_d1_2_y_btn);
        seCrD12NBtn = findViewById(R.id.severe_cr_d1_2_n_btn);
        seCrD21YBtn = findViewById(R.id.severe_cr_d2_1_y_btn);
        seCrD21NBtn = findViewById(R.id.severe_cr_d2_1_n_btn);
        seCrD22YBtn = findViewById(R.id.severe_cr_d2_2_y_btn);
        seCrD22NBtn = findViewById(R.id.severe_cr_d2_2_n_btn);
        seCrD31YBtn = findViewById(R.id.severe_cr_d3_1_y_btn);
        seCrD31NBtn = findViewById(R.id.severe_cr_d3_1_n_btn);
        seCrD32YBtn = findViewById(R.id.severe_cr_d3_2_y_btn);
        seCrD32NBtn = findViewById(R.id.severe_cr_d3_2_n_btn);
        seCrD41YBtn = findViewById(R.id.severe_cr_d4_1_y_btn);
        seCrD41NBtn = findViewById(R.id.severe_cr_d4_1_n_btn);
        seCrD42YBtn = findViewById(R.id.severe_cr_d4_2_y_btn);
        seCrD42NBtn = findViewById(R.id.severe_cr_d4_2_n_btn);

        seCrD12Sp.setOnItemSelectedListener(seSelected);
        seCrD22Sp.setOnItemSelectedListener(seSelected);
        seCrD32Sp.setOnItemSelectedListener(seSelected);
        seCrD42Sp.setOnItemSelectedListener(seSelected);
        seCrD11YBtn.setOnClickListener(seCrClick);
        seCrD11NBtn.setOnClickListener(seCrClick);
        seCrD12YBtn.setOnClickListener(seCrClick);
        seCrD12NBtn.setOnClickListener(seCrClick);
        seCrD21YBtn.setOnClickListener(seCrClick);
        seCrD21NBtn.setOnClickListener(seCrClick);
        seCrD22YBtn.setOnClickListener(seCrClick);
        seCrD22NBtn.setOnClickListener(seCrClick);
        seCrD31YBtn.setOnClickListener(seCrClick);
        seCrD31NBtn.setOnClickListener(seCrClick);
        seCrD32YBtn.setOnClickListener(seCrClick);
        seCrD32NBtn.setOnClickListener(seCrClick);
        seCrD41YBtn.setOnClickListener(seCrClick);
        seCrD41NBtn.setOnClickListener(seCrClick);
        seCrD42YBtn.setOnClickListener(seCrClick);
        seCrD42NBtn.setOnClickListener(seCrClick);

        seTr13EtcEt = findViewById(R.id.severe_tr1_3_etc_et);
        seTr16EtcEt = findViewById(R.id.severe_tr1_6_etc_et);
        seTr4EtcEt = findViewById(R.id.severe_tr4_etc_et);
        seTr4Sp = findViewById(R.id.severe_tr4_sp);
        seTr6Sp = findViewById(R.id.severe_tr6_sp);

        seTr1YBtn = findViewById(R.id.severe_tr1_y_btn);
        seTr1NBtn = findViewById(R.id.severe_tr1_n_btn);
        seTr1Btn = new ToggleButton[6];
        seTr2Btn = new ToggleButton[3];
        seTr3Btn = new ToggleButton[2];
        seTr5Btn = new ToggleButton[3];

        seTr4Sp.setOnItemSelectedListener(seSelected);
        seTr6Sp.setOnItemSelectedListener(seSelected);

        seTr1YBtn.setOnClickListener(seTrClick);
        seTr1NBtn.setOnClickListener(seTrClick);

        for(int i = 0; i < seTr1Btn.length; i++) {
            int id = getResources().getIdentifier("severe_tr1_" + (i + 1) + "_btn", "id", getPackageName());

            seTr1Btn[i] = findViewById(id);
            seTr1Btn[i].setOnClickListener(seTrClick);

            if(i < seTr2Btn.length) {
                int tr2Id = getResources().getIdentifier("severe_tr2_" + (i + 1) + "_btn", "id", getPackageName());

                seTr2Btn[i] = findViewById(tr2Id);
                seTr2Btn[i].setOnClickListener(seTrClick);
            }

            if(i < seTr3Btn.length) {
                int tr3Id = getResources().getIdentifier("severe_tr3_" + (i + 1) + "_btn", "id", getPackageName());

                seTr3Btn[i] = findViewById(tr3Id);
                seTr3Btn[i].setOnClickListener(seTrClick);
            }

            if(i < seTr5Btn.length) {
                int tr5Id = getResources().getIdentifier("severe_tr5_" + (i + 1) + "_btn", "id", getPackageName());

                seTr5Btn[i] = findViewById(tr5Id);
                seTr5Btn[i].setOnClickListener(seTrClick);
            }
        }
    }

}
