package com.beldatec.android.etriage.online.rescuemain.business.severe.view;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescuemain.business.severe.contract.SevereContract;
import com.beldatec.android.etriage.online.rescuemain.business.severe.model.service.SevereVO;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.util.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SevereActivity extends MainActivity implements SevereContract.View {

    EditText seSerialNoEt;

    Spinner seMSp;
    EditText seMRankEt;
    EditText seMNameEt;

    ToggleButton[] seTp1Btn;
    ToggleButton[] seTp2Btn;
    ToggleButton[] seTp3Btn;
    ToggleButton[] seTp4Btn;
    EditText seTp4EtcEt;

    ToggleButton seTp0Btn;
    ToggleButton seStYBtn;
    ToggleButton seStNBtn;

    TextView seSt1DateTv,
            seSt1TimeTv;

    TextView seSt2DateTv,
            seSt2TimeTv;

    EditText seSt3Et;

    EditText seSt4Et;

    ToggleButton[] seSt5Btn;

    ToggleButton[] seSt6Btn;

    Spinner seSt7Sp;
    EditText seSt7EtcEt;

    Spinner seSt8Sp;
    EditText seSt8EtcEt;

    ToggleButton[] sePiNotBtn;
    ToggleButton[] sePi1Btn;
    ToggleButton[] sePi2Btn;
    ToggleButton[] sePi3Btn;
    ToggleButton[] sePi4Btn;

    ToggleButton sePi51Btn;
    EditText[] sePi51Et;

    ToggleButton sePi52Btn;
    EditText[] sePi52Et;

    ToggleButton[] sePi6Btn;

    Spinner sePi7Sp;
    EditText sePi7EtcEt;

    ToggleButton[] seCrNotBtn;

    ToggleButton[] seCrP1Btn;
    ToggleButton seCrP1YBtn,
            seCrP1NBtn;
    EditText seCrP1EtcEt;

    ToggleButton seCrP2YBtn,
            seCrP2NBtn;
    Spinner seCrP2Sp;
    EditText seCrP2EtcEt;

    ToggleButton[] seCrP3Btn;

    ToggleButton[] seCrP34Btn;
    EditText seCrP34NumEt;

    ToggleButton[] seCrP35SepBtn;
    ToggleButton[] seCrP35Btn;

    ToggleButton[] seCrP4Btn;

    ToggleButton[] seCrS1Btn;
    ToggleButton seCrS1YBtn,
            seCrS1NBtn;
    EditText seCrS1EtcEt;

    ToggleButton seCrS2YBtn,
            seCrS2NBtn;
    Spinner seCrS2Sp;
    EditText seCrS2EtcEt;

    ToggleButton[] seCrS3Btn;

    ToggleButton[] seCrB1Btn;
    ToggleButton seCrB1YBtn,
            seCrB1NBtn;
    EditText seCrB1EtcEt;

    ToggleButton seCrB2YBtn,
            seCrB2NBtn;
    Spinner seCrB2Sp;
    EditText seCrB2EtcEt;

    ToggleButton[] seCrB3Btn;
    EditText[] seCrB4Et;

    ToggleButton[] seCrC1Btn;
    ToggleButton seCrC1YBtn,
            seCrC1NBtn;
    EditText seCrC1EtcEt;

    ToggleButton seCrC2YBtn,
            seCrC2NBtn;
    Spinner seCrC2Sp;
    EditText seCrC2EtcEt;

    ToggleButton[] seCrC3Btn;

    ToggleButton[] seCrC31Btn;
    EditText seCrC31NumEt;

    ToggleButton[] seCrC32Btn;
    EditText seCrC32EtcEt;

    EditText[] seCrC4Et;

    ToggleButton seCrD11YBtn,
            seCrD11NBtn;
    ToggleButton seCrD12YBtn,
            seCrD12NBtn;
    Spinner seCrD12Sp;
    EditText seCrD12EtcEt;

    ToggleButton seCrD21YBtn,
            seCrD21NBtn;
    ToggleButton seCrD22YBtn,
            seCrD22NBtn;
    Spinner seCrD22Sp;
    EditText seCrD22EtcEt;

    ToggleButton seCrD31YBtn,
            seCrD31NBtn;
    ToggleButton seCrD32YBtn,
            seCrD32NBtn;
    Spinner seCrD32Sp;
    EditText seCrD32EtcEt;

    ToggleButton seCrD41YBtn,
            seCrD41NBtn;
    ToggleButton seCrD42YBtn,
            seCrD42NBtn;
    Spinner seCrD42Sp;
    EditText seCrD42EtcEt;

    ToggleButton seTr1YBtn,
            seTr1NBtn;

    ToggleButton[] seTr1Btn;
    EditText seTr13EtcEt;
    EditText seTr16EtcEt;

    ToggleButton[] seTr2Btn;

    ToggleButton[] seTr3Btn;

    Spinner seTr4Sp;
    EditText seTr4EtcEt;

    Spinner seTr6Sp;


    ToggleButton[] seOrderSepBtn;

    /**
     * Collects the form inputs into the VO (grouped values as JSON strings) and hands it to the presenter.
     */
    @Override
    public void severeSave() {

        SevereVO vo = severeVO;

        JSONObject jsonObject = new JSONObject();

        vo = setToEmpty(vo);

        try {
            vo.setPatntId(PatInfoVOManager.getPatInfoVO().getPatntId());

            vo.setSerialNo(seSerialNoEt.getText().toString());

            vo.setEgncrNo(RescueVOManager.getRescueVO().getEgncrNo());

            vo.setFrsttInsttId("" + LoginVOManager.getLoginVO().getSmrtInsttId());

            /**
             * 정렬구분
             */
            for (int i = 0; i < seOrderSepBtn.length; i++) {
                if (seOrderSepBtn[i].isChecked()) vo.setOrderSep("" + i);
            }

            //구급대원 정보
            if (seMSp.getSelectedItemPosition() != 0)
                jsonObject.put("m_class", seMSp.getSelectedItemPosition());
            jsonObject.put("m_rank", seMRankEt.getText().toString());
            jsonObject.put("m_name", seMNameEt.getText().toString());

            vo.setMemInfo(jsonObject.toString());

            jsonObject = new JSONObject();

            for (int i = 0; i < seTp1Btn.length; i++) {
                if (seTp1Btn[i].isChecked()) jsonObject.put("tp1_" + (i + 1), "Y");
                else jsonObject.put("tp1_" + (i + 1), "N");
            }

            vo.setTp1(jsonObject.toString());

            jsonObject = new JSONObject();

            for (int i = 0; i < seTp2Btn.length; i++) {
                if (seTp2Btn[i].isChecked()) jsonObject.put("tp2_" + (i + 1), "Y");
                else jsonObject.put("tp2_" + (i + 1), "N");
            }

            vo.setTp2(jsonObject.toString());

            jsonObject = new JSONObject();

            for (int i = 0; i < seTp3Btn.length; i++) {
                if (seTp3Btn[i].isChecked()) jsonObject.put("tp3_" + (i + 1), "Y");
                else jsonObject.put("tp3_" + (i + 1), "N");
            }

            vo.setTp3(jsonObject.toString());

            jsonObject = new JSONObject();

            for (int i = 0; i < seTp4Btn.length; i++) {
                if (seTp4Btn[i].isChecked()) jsonObject.put("tp4_" + (i + 1), "Y");
                else jsonObject.put("tp4_" + (i + 1), "N");
            }

            if (seTp4Btn[1].isChecked()) jsonObject.put("tp4_etc", "" + seTp4EtcEt.getText().toString());
            else jsonObject.put("tp4_etc", "");

            vo.setTp4(jsonObject.toString());

            if (seTp0Btn.isChecked()) vo.setTp0("Y");

            if (seStYBtn.isChecked()) vo.setStIs("Y");
            else if (seStNBtn.isChecked()) vo.setStIs("N");

            vo.setSt1(seSt1DateTv.getText().toString().replace("-", "")+seSt1TimeTv.getText().toString().replace(":", ""));

            vo.setSt2(seSt2DateTv.getText().toString().replace("-", "")+seSt2TimeTv.getText().toString().replace(":", ""));

            //빈 값이면 -1
            if (seSt3Et.getText().toString().equals("")) vo.setSt3(-1);
            else vo.setSt3(Integer.parseInt(seSt3Et.getText().toString()));

            if (seSt4Et.getText().toString().equals("")) vo.setSt4(-1);
            else vo.setSt4(Integer.parseInt(seSt4Et.getText().toString()));

            for (int i = 0; i < seSt5Btn.length; i++) {
                if (seSt5Btn[i].isChecked()) vo.setSt5("" + (i + 1));
            }

            for (int i = 0; i < seSt6Btn.length; i++) {
                if (seSt6Btn[i].isChecked()) vo.setSt6("" + (i + 1));
            }

            jsonObject = new JSONObject();

            if(seSt7Sp.getSelectedItemPosition() != 0) {
                if (seSt7Sp.getSelectedItemPosition() != 5) {//기타가 아닌 경우
                    jsonObject.put("st7", "" + seSt7Sp.getSelectedItemPosition());
                    jsonObject.put("st7_etc", "");
                } else {
                    jsonObject.put("st7", "0");
                    jsonObject.put("st7_etc", "" + seSt7EtcEt.getText().toString());
                }
            }

            vo.setSt7(jsonObject.toString());

            jsonObject = new JSONObject();

            if (seSt8Sp.getSelectedItemPosition() != 0) {
                jsonObject.put("st8", "" + seSt8Sp.getSelectedItemPosition());

                //직접 입력하는 항목
                if (seSt8Sp.getSelectedItemPosition() == 5 || seSt8Sp.getSelectedItemPosition() == 6 ||
                        seSt8Sp.getSelectedItemPosition() == 13) {

                    jsonObject.put("st8_etc", "" + seSt8EtcEt.getText().toString());
                } else {
                    jsonObject.put("st8_etc", "");
                }
            }

            vo.setSt8(jsonObject.toString());

            for (int i = 0; i < sePiNotBtn.length; i++) {
                if (sePiNotBtn[i].isChecked()) vo.setPiNot("" + i);
            }

            for (int i = 0; i < sePi4Btn.length; i++) {

                if (i < sePi1Btn.length)
                    if (sePi1Btn[i].isChecked()) vo.setPi1("" + (i + 1));

                if (i < sePi2Btn.length)
                    if (sePi2Btn[i].isChecked()) vo.setPi2("" + (i + 1));

                if (i < sePi3Btn.length)
                    if (sePi3Btn[i].isChecked()) vo.setPi3("" + (i + 1));

                if (sePi4Btn[i].isChecked()) vo.setPi4("" + (i + 1));
            }

            jsonObject = new JSONObject();

            if (sePi51Btn.isChecked()) jsonObject.put("pi5_1", "N");
            else {
                jsonObject.put("pi5_1", "Y");

                jsonObject.put("pi5_1_e", "" + sePi51Et[0].getText().toString());

                jsonObject.put("pi5_1_m", "" + sePi51Et[1].getText().toString());

                jsonObject.put("pi5_1_v", "" + sePi51Et[2].getText().toString());
            }

            if (sePi52Btn.isChecked()) jsonObject.put("pi5_2", "N");
            else {
                jsonObject.put("pi5_2", "Y");

                jsonObject.put("pi5_2_e", "" + sePi52Et[0].getText().toString());

                jsonObject.put("pi5_2_m", "" + sePi52Et[1].getText().toString());

                jsonObject.put("pi5_2_v", "" + sePi52Et[2].getText().toString());
            }

            vo.setPi5(jsonObject.toString());

            jsonObject = new JSONObject();

            for (int i = 0; i < sePi6Btn.length; i++) {

                if (sePi6Btn[i].isChecked()) jsonObject.put("pi6_" + i, "Y");
                else jsonObject.put("pi6_" + i, "N");
            }

            vo.setPi6(jsonObject.toString());

            jsonObject = new JSONObject();

            if(sePi7Sp.getSelectedItemPosition() != 0) {
                if (sePi7Sp.getSelectedItemPosition() != 14) {//기타가 아닌경우

                    jsonObject.put("pi7", "" + sePi7Sp.getSelectedItemPosition());

                    jsonObject.put("pi7_etc", "");
                } else {
                    jsonObject.put("pi7", "" + 0);

                    jsonObject.put("pi7_etc", "" + sePi7EtcEt.getText().toString());
                }
            }

            vo.setPi7(jsonObject.toString());

            for (int i = 0; i < seCrNotBtn.length; i++) {
                if (seCrNotBtn[i].isChecked()) vo.setCrNot("" + i);
            }

            jsonObject = new JSONObject();

            for (int i = 0; i < seCrP1Btn.length; i++) {

                if (seCrP1YBtn.isChecked()) {//했음
                    jsonObject.put("cr_p1", "Y");

                    if (i != 0 && i <= 3) {
                        continue;//1~3번 항목은 안했음일 때만 기록
                    } else {
                        if (seCrP1Btn[i].isChecked()) {
                            jsonObject.put("cr_p1_" + i, "Y");
                            if (i == 0 /*기타*/) jsonObject.put("cr_p1_etc", "" + seCrP1EtcEt.getText().toString());

                        } else {
                            jsonObject.put("cr_p1_" + i, "N");
                        }
                    }
                } else if (seCrP1NBtn.isChecked()) {//안했음
                    jsonObject.put("cr_p1", "N");

                    if (i == 0 || i >= 4) {
                        continue;//1~3번 항목만 기록
                    } else {
                        if (seCrP1Btn[i].isChecked()) {
                            jsonObject.put("cr_p1_" + i, "Y");
                        } else {
                            jsonObject.put("cr_p1_" + i, "N");
                        }
                    }
                }
            }

            vo.setCrP1(jsonObject.toString());

            jsonObject = new JSONObject();

            if (seCrP2YBtn.isChecked()) {

                //했음
                jsonObject.put("cr_p2", "Y");

            } else if (seCrP2NBtn.isChecked()) {

                //안했음
                jsonObject.put("cr_p2", "N");

                //안한 이유

                if (seCrP2Sp.getSelectedItemPosition() != 0) {
                    if (seCrP2Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                        jsonObject.put("cr_p2_n", "" + seCrP2Sp.getSelectedItemPosition());
                        jsonObject.put("cr_p2_etc", "");
                    }else{
                        jsonObject.put("cr_p2_n", "" + 0);
                        jsonObject.put("cr_p2_etc", "" + seCrP2EtcEt.getText().toString());
                    }
                }

            }

            vo.setCrP2(jsonObject.toString());

            jsonObject = new JSONObject();

            for (int i = 0; i < seCrP3Btn.length; i++) {

                if(seCrP3Btn[i].isChecked()){

                    jsonObject.put("cr_p3_" + (i+1), "Y");

                    if((i+1) == 4){
                        jsonObject.put("cr_p3_4_num", "" + seCrP34NumEt.getText().toString());

                        if (seCrP34Btn[0].isChecked()){
                            jsonObject.put("cr_p3_4_result", "1");
                        }else if(seCrP34Btn[1].isChecked()){
                            jsonObject.put("cr_p3_4_result", "2");
                        }

                    }

                    if((i+1) == 5){

                        for (int j = 0; j < seCrP35SepBtn.length ; j++) {

                            if(seCrP35SepBtn[j].isChecked()){
                                jsonObject.put("cr_p3_5_sep", "" + j);
                            }
                        }
                        jsonObject.put("cr_p3_5_num", "" + seCrP34NumEt.getText().toString());

                        if (seCrP35Btn[0].isChecked()){
                            jsonObject.put("cr_p3_5_result", "1");
                        }else if(seCrP35Btn[1].isChecked()){
                            jsonObject.put("cr_p3_5_result", "2");
                        }

                    }

                }else{
                    jsonObject.put("cr_p3_" + (i+1), "N");
                }

            }


            vo.setCrP3(jsonObject.toString());

            if(seCrP4Btn[0].isChecked()){
                vo.setCrP4("1");
            }else if(seCrP4Btn[1].isChecked()){
                vo.setCrP4("2");
            }

            jsonObject = new JSONObject();

            for (int i = 0; i < seCrS1Btn.length; i++) {

                if (seCrS1YBtn.isChecked()) {//했음
                    jsonObject.put("cr_s1", "Y");

                    if (i == 1) {
                        continue;
                    } else {
                        if (seCrS1Btn[i].isChecked()) {
                            jsonObject.put("cr_s1_" + i, "Y");

                            if (i == 0 /*기타*/)
                                jsonObject.put("cr_s1_etc", "" + seCrS1EtcEt.getText().toString());
                        } else {
                            jsonObject.put("cr_s1_" + i, "N");
                        }
                    }
                } else if (seCrS1NBtn.isChecked()) {//안했음
                    jsonObject.put("cr_s1", "N");

                    if (i == 1) {

                        if (seCrS1Btn[i].isChecked()) {
                            jsonObject.put("cr_s1_" + i, "Y");
                        } else {
                            jsonObject.put("cr_s1_" + i, "N");
                        }
                    }
                }
            }

            vo.setCrS1(jsonObject.toString());

            jsonObject = new JSONObject();

            if (seCrS2YBtn.isChecked()) {

                //했음
                jsonObject.put("cr_s2", "Y");

            } else if (seCrS2NBtn.isChecked()) {

                //안했음
                jsonObject.put("cr_s2", "N");

                if (seCrS2Sp.getSelectedItemPosition() != 0) {
                    if (seCrS2Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                        jsonObject.put("cr_s2_n", "" + seCrS2Sp.getSelectedItemPosition());
                        jsonObject.put("cr_s2_etc", "");
                    }else{
                        jsonObject.put("cr_s2_n", "" + 0);
                        jsonObject.put("cr_s2_etc", "" + seCrS2EtcEt.getText().toString());
                    }
                }

            }

            vo.setCrS2(jsonObject.toString());


            jsonObject = new JSONObject();


            for (int i = 0; i < seCrS3Btn.length; i++) {

                if (seCrS3Btn[i].isChecked()) jsonObject.put("cr_s3_" + (i + 1), "Y");
                else jsonObject.put("cr_s3_" + (i + 1), "N");
            }

            vo.setCrS3(jsonObject.toString());


            jsonObject = new JSONObject();

            for (int i = 0; i < seCrB1Btn.length; i++) {

                if (seCrB1YBtn.isChecked()) {//했음
                    jsonObject.put("cr_b1", "Y");

                    if (i != 0 && i <= 4) {
                        continue;//1~4번 항목은 안했음일 때만 기록
                    } else {
                        if (seCrB1Btn[i].isChecked()) {
                            jsonObject.put("cr_b1_" + i, "Y");
                            if (i == 0 /*기타*/) jsonObject.put("cr_b1_etc", "" + seCrB1EtcEt.getText().toString());

                        } else {
                            jsonObject.put("cr_b1_" + i, "N");
                        }
                    }
                } else if (seCrB1NBtn.isChecked()) {//안했음
                    jsonObject.put("cr_b1", "N");

                    if (i == 0 || i >= 5) {
                        continue;//1~4번 항목만 기록
                    } else {
                        if (seCrB1Btn[i].isChecked()) {
                            jsonObject.put("cr_b1_" + i, "Y");
                        } else {
                            jsonObject.put("cr_b1_" + i, "N");
                        }
                    }
                }
            }

            vo.setCrB1(jsonObject.toString());

            jsonObject = new JSONObject();

            if (seCrB2YBtn.isChecked()) {

                //했음
                jsonObject.put("cr_b2", "Y");

            } else if (seCrB2NBtn.isChecked()) {

                //안했음
                jsonObject.put("cr_b2", "N");

                //안한 이유

                if (seCrB2Sp.getSelectedItemPosition() != 0) {
                    if (seCrB2Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                        jsonObject.put("cr_b2_n", "" + seCrB2Sp.getSelectedItemPosition());
                        jsonObject.put("cr_b2_etc", "");
                    }else{
                        jsonObject.put("cr_b2_n", "" + 0);
                        jsonObject.put("cr_b2_etc", "" + seCrB2EtcEt.getText().toString());
                    }
                }

            }

            vo.setCrB2(jsonObject.toString());

            jsonObject = new JSONObject();


            for (int i = 0; i < seCrB3Btn.length; i++) {

                if (seCrB3Btn[i].isChecked()) jsonObject.put("cr_b3_" + (i + 1), "Y");
                else jsonObject.put("cr_b3_" + (i + 1), "N");
            }

            vo.setCrB3(jsonObject.toString());

            jsonObject = new JSONObject();

            for (int i = 0; i < seCrB4Et.length; i++) {

                jsonObject.put("cr_b4_" + (i + 1), "" + seCrB4Et[i].getText().toString());
            }

            vo.setCrB4(jsonObject.toString());


            jsonObject = new JSONObject();

            for (int i = 0; i < seCrC1Btn.length; i++) {

                if (seCrC1YBtn.isChecked()) {//했음
                    jsonObject.put("cr_c1", "Y");

                    if (i != 0 && i <= 3) {
                        continue;//1~3번 항목은 안했음일 때만 기록
                    } else {
                        if (seCrC1Btn[i].isChecked()) {
                            jsonObject.put("cr_c1_" + i, "Y");
                            if (i == 0 /*기타*/) jsonObject.put("cr_c1_etc", "" + seCrC1EtcEt.getText().toString());

                        } else {
                            jsonObject.put("cr_c1_" + i, "N");
                        }
                    }
                } else if (seCrC1NBtn.isChecked()) {//안했음
                    jsonObject.put("cr_c1", "N");

                    if (i == 0 || i >= 4) {
                        continue;//1~3번 항목만 기록
                    } else {
                        if (seCrC1Btn[i].isChecked()) {
                            jsonObject.put("cr_c1_" + i, "Y");
                        } else {
                            jsonObject.put("cr_c1_" + i, "N");
                        }
                    }
                }
            }

            vo.setCrC1(jsonObject.toString());

            jsonObject = new JSONObject();

            if (seCrC2YBtn.isChecked()) {

                //했음
                jsonObject.put("cr_c2", "Y");

            } else if (seCrC2NBtn.isChecked()) {

                //안했음
                jsonObject.put("cr_c2", "N");

                //안한 이유

                if (seCrC2Sp.getSelectedItemPosition() != 0) {
                    if (seCrC2Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                        jsonObject.put("cr_c2_n", "" + seCrC2Sp.getSelectedItemPosition());
                        jsonObject.put("cr_c2_etc", "");
                    }else{
                        jsonObject.put("cr_c2_n", "" + 0);
                        jsonObject.put("cr_c2_etc", "" + seCrC2EtcEt.getText().toString());
                    }
                }

            }

            vo.setCrC2(jsonObject.toString());


            jsonObject = new JSONObject();

            for (int i = 0; i < seCrC3Btn.length; i++) {

                if(seCrC3Btn[i].isChecked()){

                    jsonObject.put("cr_c3_" + (i+1), "Y");

                    if((i+1) == 1){
                        jsonObject.put("cr_c3_1_num", "" + seCrC31NumEt.getText().toString());

                        if (seCrC31Btn[0].isChecked()){
                            jsonObject.put("cr_c3_1_result", "1");
                        }else if(seCrC31Btn[1].isChecked()){
                            jsonObject.put("cr_c3_1_result", "2");
                        }

                    }

                    if((i+1) == 2){
                        for (int j = 0; j < seCrC32Btn.length; j++) {

                            if(seCrC32Btn[j].isChecked()){
                                jsonObject.put("cr_c3_2_sep", "" + (j+1));
                                if((j+1) == 2) jsonObject.put("cr_c3_2_etc", "" + seCrC32EtcEt.getText().toString());
                            }
                        }
                    }

                }else{
                    jsonObject.put("cr_c3_" + (i+1), "N");
                }

            }


            vo.setCrC3(jsonObject.toString());

            jsonObject = new JSONObject();

            for (int i = 0; i < seCrC4Et.length; i++) {

                jsonObject.put("cr_c4_" + (i + 1), "" + seCrC4Et[i].getText().toString());
            }

            vo.setCrC4(jsonObject.toString());

            jsonObject = new JSONObject();

            if (seCrD11YBtn.isChecked()) {
                jsonObject.put("cr_d1_1", "Y");

                if (seCrD12YBtn.isChecked()) {
                    jsonObject.put("cr_d1_2", "Y");

                } else if (seCrD12NBtn.isChecked()) {
                    jsonObject.put("cr_d1_2", "N");

                    if (seCrD12Sp.getSelectedItemPosition() != 0) {
                        if (seCrD12Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                            jsonObject.put("cr_d1_3", "" + seCrD12Sp.getSelectedItemPosition());
                            jsonObject.put("cr_d1_etc", "");
                        }else{
                            jsonObject.put("cr_d1_3", "0");
                            jsonObject.put("cr_d1_etc", "" + seCrD12EtcEt.getText().toString());
                        }
                    }
                }
            } else if (seCrD11NBtn.isChecked()) {
                jsonObject.put("cr_d1_1", "N");

            }

            vo.setCrD1(jsonObject.toString());

            jsonObject = new JSONObject();

            if (seCrD21YBtn.isChecked()) {
                jsonObject.put("cr_d2_1", "Y");

                if (seCrD22YBtn.isChecked()) {
                    jsonObject.put("cr_d2_2", "Y");

                } else if (seCrD22NBtn.isChecked()) {
                    jsonObject.put("cr_d2_2", "N");

                    if (seCrD22Sp.getSelectedItemPosition() != 0) {
                        if (seCrD22Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                            jsonObject.put("cr_d2_3", "" + seCrD22Sp.getSelectedItemPosition());
                            jsonObject.put("cr_d2_etc", "");
                        }else{
                            jsonObject.put("cr_d2_3", "0");
                            jsonObject.put("cr_d2_etc", "" + seCrD22EtcEt.getText().toString());
                        }
                    }
                }

            } else if (seCrD21NBtn.isChecked()) {
                jsonObject.put("cr_d2_1", "N");

            }

            vo.setCrD2(jsonObject.toString());

            jsonObject = new JSONObject();

            if (seCrD31YBtn.isChecked()) {
                jsonObject.put("cr_d3_1", "Y");

                if (seCrD32YBtn.isChecked()) {
                    jsonObject.put("cr_d3_2", "Y");

                } else if (seCrD32NBtn.isChecked()) {
                    jsonObject.put("cr_d3_2", "N");

                    if (seCrD32Sp.getSelectedItemPosition() != 0) {
                        if (seCrD32Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                            jsonObject.put("cr_d3_3", "" + seCrD32Sp.getSelectedItemPosition());
                            jsonObject.put("cr_d3_etc", "");
                        }else{
                            jsonObject.put("cr_d3_3", "0");
                            jsonObject.put("cr_d3_etc", "" + seCrD32EtcEt.getText().toString());
                        }
                    }
                }

            } else if (seCrD31NBtn.isChecked()) {
                jsonObject.put("cr_d3_1", "N");

            }

            vo.setCrD3(jsonObject.toString());

            jsonObject = new JSONObject();

            if (seCrD41YBtn.isChecked()) {
                jsonObject.put("cr_d4_1", "Y");

                if (seCrD42YBtn.isChecked()) {
                    jsonObject.put("cr_d4_2", "Y");

                } else if (seCrD42NBtn.isChecked()) {
                    jsonObject.put("cr_d4_2", "N");

                    if (seCrD42Sp.getSelectedItemPosition() != 0) {
                        if (seCrD42Sp.getSelectedItemPosition() != 5){//기타가 아닌경우

                            jsonObject.put("cr_d4_3", "" + seCrD42Sp.getSelectedItemPosition());
                            jsonObject.put("cr_d4_etc", "");
                        }else{
                            jsonObject.put("cr_d4_3", "0");
                            jsonObject.put("cr_d4_etc", "" + seCrD42EtcEt.getText().toString());
                        }
                    }
                }

            } else if (seCrD41NBtn.isChecked()) {
                jsonObject.put("cr_d4_1", "N");

            }

            vo.setCrD4(jsonObject.toString());

            jsonObject = new JSONObject();

            for (int i = 0; i < seTr1Btn.length; i++) {

                if (seTr1YBtn.isChecked()) {//했음
                    jsonObject.put("tr1", "Y");

                    if (i <= 2) {
                        continue;//0~2번 항목은 안했음일 때만 기록
                    } else {
                        if (seTr1Btn[i].isChecked()) {
                            jsonObject.put("tr1_" + (i + 1), "Y");
                            if (i == 5 /*기타*/) jsonObject.put("tr1_etc", "" + seTr16EtcEt.getText().toString());

                        } else {
                            jsonObject.put("tr1_" + (i + 1), "N");
                        }
                    }
                } else if (seTr1NBtn.isChecked()) {//안했음
                    jsonObject.put("tr1", "N");

                    if (i >= 3) {
                        continue;//0~2번 항목만 기록
                    } else {
                        if (seTr1Btn[i].isChecked()) {
                            jsonObject.put("tr1_" + (i + 1), "Y");

                            if(i == 2 /*기타*/)  jsonObject.put("tr1_etc", "" + seTr13EtcEt.getText().toString());

                        } else {
                            jsonObject.put("tr1_" + (i + 1), "N");
                        }
                    }
                }
            }

            vo.setTr1(jsonObject.toString());


            for (int i = 0; i < seTr2Btn.length; i++) {

                if (seTr2Btn[i].isChecked()) vo.setTr2("" + (i + 1));

                if (i < seTr3Btn.length)
                    if (seTr3Btn[i].isChecked()) vo.setTr3("" + (i + 1));

                if (seTr5Btn[i].isChecked()) vo.setTr5("" + (i + 1));
            }

            jsonObject = new JSONObject();

            if(seTr4Sp.getSelectedItemPosition() != 0) {
                if (seTr4Sp.getSelectedItemPosition() != 4) {//기타가 아닌경우
                    jsonObject.put("tr4", "" + seTr4Sp.getSelectedItemPosition());
                    jsonObject.put("tr4_etc", "");
                } else {
                    jsonObject.put("tr4", "0");
                    jsonObject.put("tr4_etc", "" + seTr4EtcEt.getText().toString());
                }
            }

            vo.setTr4(jsonObject.toString());

            if(seTr6Sp.getSelectedItemPosition() != 0) vo.setTr6(""+seTr6Sp.getSelectedItemPosition());

            severePresenter.severeUpdate(vo);
        }catch(JSONException e) {
            toastShow("데이터 타입 에러가 발생했습니다.\n관리자에게 문의하세요.");
        }
    }

}
