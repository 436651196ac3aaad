package com.beldatec.android.etriage.online.rescuemain.business.severe.view;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescuemain.business.severe.contract.SevereContract;
import com.beldatec.android.etriage.online.rescuemain.business.severe.model.service.SevereVO;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SevereActivity extends MainActivity implements SevereContract.View{

    ToggleButton[] seCrB1Btn;
    EditText seCrB1EtcEt;
    ToggleButton seCrB1NBtn;
    ToggleButton seCrB1YBtn;
    EditText seCrB2EtcEt;
    LinearLayout seCrB2Layout;
    ToggleButton seCrB2NBtn;
    Spinner seCrB2Sp;
    ToggleButton seCrB2YBtn;
    ToggleButton[] seCrB3Btn;
    LinearLayout seCrB3Layout;
    EditText[] seCrB4Et;
    ToggleButton[] seCrC1Btn;
    EditText seCrC1EtcEt;
    ToggleButton seCrC1NBtn;
    ToggleButton seCrC1YBtn;
    EditText seCrC2EtcEt;
    LinearLayout seCrC2Layout;
    ToggleButton seCrC2NBtn;
    Spinner seCrC2Sp;
    ToggleButton seCrC2YBtn;
    ToggleButton[] seCrC31Btn;
    LinearLayout seCrC31Layout;
    EditText seCrC31NumEt;
    ToggleButton[] seCrC32Btn;
    EditText seCrC32EtcEt;
    LinearLayout seCrC32Layout;
    ToggleButton[] seCrC3Btn;
    LinearLayout seCrC3Layout;
    EditText[] seCrC4Et;
    LinearLayout seCrD11Layout;
    ToggleButton seCrD11NBtn;
    ToggleButton seCrD11YBtn;
    EditText seCrD12EtcEt;
    LinearLayout seCrD12Layout;
    ToggleButton seCrD12NBtn;
    Spinner seCrD12Sp;
    ToggleButton seCrD12YBtn;
    LinearLayout seCrD21Layout;
    ToggleButton seCrD21NBtn;
    ToggleButton seCrD21YBtn;
    EditText seCrD22EtcEt;
    LinearLayout seCrD22Layout;
    ToggleButton seCrD22NBtn;
    Spinner seCrD22Sp;
    ToggleButton seCrD22YBtn;
    LinearLayout seCrD31Layout;
    ToggleButton seCrD31NBtn;
    ToggleButton seCrD31YBtn;
    EditText seCrD32EtcEt;
    LinearLayout seCrD32Layout;
    ToggleButton seCrD32NBtn;
    Spinner seCrD32Sp;
    ToggleButton seCrD32YBtn;
    LinearLayout seCrD41Layout;
    ToggleButton seCrD41NBtn;
    ToggleButton seCrD41YBtn;
    EditText seCrD42EtcEt;
    LinearLayout seCrD42Layout;
    ToggleButton seCrD42NBtn;
    Spinner seCrD42Sp;
    ToggleButton seCrD42YBtn;
    ToggleButton[] seCrNotBtn;
    ToggleButton[] seCrP1Btn;
    EditText seCrP1EtcEt;
    ToggleButton seCrP1NBtn;
    ToggleButton seCrP1YBtn;
    EditText seCrP2EtcEt;
    LinearLayout seCrP2Layout;
    ToggleButton seCrP2NBtn;
    Spinner seCrP2Sp;
    ToggleButton seCrP2YBtn;
    ToggleButton[] seCrP34Btn;
    LinearLayout seCrP34Layout;
    EditText seCrP34NumEt;
    ToggleButton[] seCrP35Btn;
    LinearLayout seCrP35Layout;
    EditText seCrP35NumEt;
    ToggleButton[] seCrP35SepBtn;
    ToggleButton[] seCrP3Btn;
    LinearLayout seCrP3Layout;
    ToggleButton[] seCrP4Btn;
    ToggleButton[] seCrS1Btn;
    EditText seCrS1EtcEt;
    ToggleButton seCrS1NBtn;
    ToggleButton seCrS1YBtn;
    EditText seCrS2EtcEt;
    LinearLayout seCrS2Layout;
    ToggleButton seCrS2NBtn;
    Spinner seCrS2Sp;
    ToggleButton seCrS2YBtn;
    ToggleButton[] seCrS3Btn;
    LinearLayout seCrS3Layout;
    EditText seMNameEt;
    EditText seMRankEt;
    Spinner seMSp;
    ToggleButton[] seOrderSepBtn;
    ToggleButton[] sePi1Btn;
    ToggleButton[] sePi2Btn;
    ToggleButton[] sePi3Btn;
    ToggleButton[] sePi4Btn;
    ToggleButton sePi51Btn;
    EditText[] sePi51Et;
    ToggleButton sePi52Btn;
    EditText[] sePi52Et;
    ToggleButton[] sePi6Btn;
    EditText sePi7EtcEt;
    Spinner sePi7Sp;
    ToggleButton[] sePiNotBtn;
    TextView seSecondFrsttNmTv;
    EditText seSerialNoEt;
    TextView seSt1DateTv;
    TextView seSt1TimeTv;
    TextView seSt2DateTv;
    TextView seSt2TimeTv;
    EditText seSt3Et;
    EditText seSt4Et;
    EditText seSt7EtcEt;

    @Override
    public void initSet(SevereVO severeVO) {
        this.severeVO = severeVO;
        try {
            seSerialNoEt.setText(severeVO.getSerialNo());

            ArrayList<String> frsttNmList = null;
            if(severeVO.getFrsttInsttId()!=null && !severeVO.getFrsttInsttId().equals("")) {
                frsttNmList = severePresenter.getFrsttNm(Integer.parseInt(severeVO.getFrsttInsttId()));
            }else {
                frsttNmList = severePresenter.getFrsttNm(LoginVOManager.getLoginVO().getSmrtInsttId());
            }

            seSecondFrsttNmTv.setText(frsttNmList.get(0));
            seThirdFrsttNmTv.setText(frsttNmList.get(1));

            JSONObject memInfo;
            if (!severeVO.getMemInfo().equals("")) {
                memInfo = new JSONObject(severeVO.getMemInfo());
                if (!memInfo.isNull("m_class")) {
                    int position = Integer.parseInt(memInfo.get("m_class")+"");
                    seMSp.setSelection(position);
                }
                if (!memInfo.isNull("m_rank")) {
                    seMRankEt.setText(memInfo.get("m_rank")+"");
                }
                if (!memInfo.isNull("m_name")) {
                    seMNameEt.setText(memInfo.get("m_name")+"");
                }
            }

            if(!severeVO.getOrderSep().equals("")) {
                for (int i = 0; i < seOrderSepBtn.length; i++) {
                    if (i == Integer.parseInt(severeVO.getOrderSep())) {
                        seOrderSepBtn[i].setChecked(true);
                    }
                }
            }

            if (!severeVO.getTp1().equals("")) {
                JSONObject tp1JSON = new JSONObject(severeVO.getTp1());
                for(int i=0; i<seTp1Btn.length; i++){
                    if (!tp1JSON.isNull("tp1"+"_"+(i+1)) && tp1JSON.get("tp1"+"_"+(i+1)).equals("Y")) {
                        seTp1Btn[i].setChecked(true);
                    }
                }
            }
            if (!severeVO.getTp2().equals("")) {
                JSONObject tp2JSON = new JSONObject(severeVO.getTp2());
                for(int i=0; i<seTp2Btn.length; i++){
                    if (!tp2JSON.isNull("tp2"+"_"+(i+1)) && tp2JSON.get("tp2"+"_"+(i+1)).equals("Y")) {
                        seTp2Btn[i].setChecked(true);
                    }
                }
            }
            if (!severeVO.getTp3().equals("")) {
                JSONObject tp3JSON = new JSONObject(severeVO.getTp3());
                for(int i=0; i<seTp3Btn.length; i++){
                    if (!tp3JSON.isNull("tp3"+"_"+(i+1)) && tp3JSON.get("tp3"+"_"+(i+1)).equals("Y")) {
                        seTp3Btn[i].setChecked(true);
                    }
                }
            }
            if (!severeVO.getTp4().equals("")) {
                JSONObject tp4JSON = new JSONObject(severeVO.getTp4());
                for(int i=0; i<seTp4Btn.length; i++){
                    if (!tp4JSON.isNull("tp4"+"_"+(i+1)) && tp4JSON.get("tp4"+"_"+(i+1)).equals("Y")) {
                        seTp4Btn[i].setChecked(true);
                        if(i==1){
                            seTp4EtcEt.setText(tp4JSON.get("tp4_etc")+"");
                            seTp4EtcEt.setEnabled(true);
                        }
                    }
                }
            }
            if(severeVO.getTp0().equals("Y")){
                seTp0Btn.setChecked(true);
            }

            if (severeVO.getStIs().equals("Y")) {
                seStYBtn.setChecked(true);
            } else if (severeVO.getStIs().equals("N")) {
                seStNBtn.setChecked(true);
            }
            seSt1DateTv.setText(DateUtil.getStringDate(severeVO.getSt1()+""));
            seSt1TimeTv.setText(DateUtil.getStringTime(severeVO.getSt1()+""));
            seSt2DateTv.setText(DateUtil.getStringDate(severeVO.getSt2()+""));
            seSt2TimeTv.setText(DateUtil.getStringTime(severeVO.getSt2()+""));

            if(severeVO.getSt3()!=-1) {
                seSt3Et.setText(severeVO.getSt3()+"");
            }
            if(severeVO.getSt4()!=-1) {
                seSt4Et.setText(severeVO.getSt4()+"");
            }

            for (int i = 0; i < seSt5Btn.length; i++) {
                if (severeVO.getSt5().equals((i+1)+"")) {
                    this.seSt5Btn[i].setChecked(true);
                }
                if (severeVO.getSt6().equals((i+1)+"")) {
                    this.seSt6Btn[i].setChecked(true);
                }
            }

            if(!severeVO.getSt7().equals("")){
                JSONObject st7JSON = new JSONObject(severeVO.getSt7());
                if (!st7JSON.isNull("st7")) {
                    int position = Integer.parseInt(st7JSON.get("st7")+"");
                    // code 0 is the free-text option, shown at its own spinner position
                    if (position == 0) {
                        position = 5;
                        seSt7EtcEt.setText(st7JSON.get("st7_etc")+"");
                        seSt7EtcEt.setEnabled(true);
                    }
                    seSt7Sp.setSelection(position);
                }
            }
            if(!severeVO.getSt8().equals("")){
                JSONObject st8JSON = new JSONObject(severeVO.getSt8());
                if (!st8JSON.isNull("st8")) {
                    int position = Integer.parseInt(st8JSON.get("st8")+"");
                    if (position == 5 || position == 6 || position == 13) {
                        seSt8EtcEt.setText(st8JSON.get("st8_etc")+"");
                        seSt8EtcEt.setEnabled(true);
                    }
                    seSt8Sp.setSelection(position);
                }
            }

            for (int i = 0; i < sePiNotBtn.length; i++) {
                if (severeVO.getPiNot().equals(i+"")) {
                    sePiNotBtn[i].setChecked(true);
                }
            }
            for (int i = 0; i < sePi4Btn.length; i++) {
                if (i < sePi1Btn.length) {
                    if (severeVO.getPi1().equals((i + 1) + "")) {
                        sePi1Btn[i].setChecked(true);
                    }
                    if (severeVO.getPi2().equals((i + 1) + "")) {
                        sePi2Btn[i].setChecked(true);
                    }
                }
                if (severeVO.getPi3().equals((i + 1) + "")) {
                    sePi3Btn[i].setChecked(true);
                }
                if (severeVO.getPi4().equals((i + 1) + "")) {
                    sePi4Btn[i].setChecked(true);
                }
            }
            if (!severeVO.getPi5().equals("")) {
                JSONObject pi5JSON = new JSONObject(severeVO.getPi5());
                if (!pi5JSON.isNull("pi5_1")) {
                    if (pi5JSON.get("pi5_1").equals("Y")) {
                        sePi51Et[0].setText(pi5JSON.get("pi5_1_e")+"");
                        sePi51Et[1].setText(pi5JSON.get("pi5_1_m")+"");
                        sePi51Et[2].setText(pi5JSON.get("pi5_1_v")+"");
                    } else if (pi5JSON.get("pi5_1").equals("N")) {
                        sePi51Btn.setChecked(true);
                        for (int i = 0; i < sePi51Et.length; i++) {
                            sePi51Et[i].setEnabled(false);
                        }

                    }
                }
                if (!pi5JSON.isNull("pi5_2")) {
                    if (pi5JSON.get("pi5_2").equals("Y")) {
                        sePi52Et[0].setText(pi5JSON.get("pi5_2_e")+"");
                        sePi52Et[1].setText(pi5JSON.get("pi5_2_m")+"");
                        sePi52Et[2].setText(pi5JSON.get("pi5_2_v")+"");
                    } else if (pi5JSON.get("pi5_2").equals("N")) {
                        sePi52Btn.setChecked(true);
                        for (int i = 0; i < sePi52Et.length; i++) {
                            sePi52Et[i].setEnabled(false);
                        }

                    }
                }
            }
            if (!severeVO.getPi6().equals("")) {
                JSONObject pi6JSON = new JSONObject(severeVO.getPi6());
                for(int i=0; i<sePi6Btn.length; i++){
                    if (!pi6JSON.isNull("pi6"+"_"+i) && pi6JSON.get("pi6"+"_"+i).equals("Y")) {
                        sePi6Btn[i].setChecked(true);
                    }
                }
            }

            if(!severeVO.getPi7().equals("")){
                JSONObject pi7JSON = new JSONObject(severeVO.getPi7());
                if (!pi7JSON.isNull("pi7")) {
                    int position = Integer.parseInt(pi7JSON.get("pi7")+"");
                    if (position == 0) {
                        position=14;
                        sePi7EtcEt.setText(pi7JSON.get("pi7_etc")+"");
                        sePi7EtcEt.setEnabled(true);
                    }
                    sePi7Sp.setSelection(position);
                }
            }

            for (int i = 0; i < seCrNotBtn.length; i++) {
                if (severeVO.getCrNot().equals(i+"")) {
                    seCrNotBtn[i].setChecked(true);
                }
            }
            if (!severeVO.getCrP1().equals("")) {
                JSONObject crP1JSON = new JSONObject(severeVO.getCrP1());
                if (!crP1JSON.isNull("cr_p1")) {
                    if (crP1JSON.get("cr_p1").equals("Y")) {
                        seCrP1YBtn.setChecked(true);
                        for (int i=0; i<seCrP1Btn.length; i++){
                            if(i==0 || (i>3)){
                                seCrP1Btn[i].setEnabled(true);
                            }
                            else{
                                continue;
                            }

                            if (crP1JSON.get("cr_p1"+"_"+i).equals("Y")) {
                                seCrP1Btn[i].setChecked(true);
                                if(i == 0){
                                    seCrP1EtcEt.setText(crP1JSON.get("cr_p1_etc")+"");
                                    seCrP1EtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                    if (crP1JSON.get("cr_p1").equals("N")) {
                        seCrP1NBtn.setChecked(true);
                        for (int i=0; i<seCrP1Btn.length; i++){
                            if(i==0 || (i>3)){
                                continue;
                            }
                            else{
                                seCrP1Btn[i].setEnabled(true);
                            }
                            if (crP1JSON.get("cr_p1"+"_"+i).equals("Y")) {
                                seCrP1Btn[i].setChecked(true);
                            }
                        }
                    }
                }
            }
            if (!severeVO.getCrP2().equals("")) {
                JSONObject crP2JSON = new JSONObject(severeVO.getCrP2());
                if (!crP2JSON.isNull("cr_p2")) {
                    if (crP2JSON.get("cr_p2").equals("N")) {
                        seCrP2Layout.setVisibility(View.VISIBLE);
                        seCrP2NBtn.setChecked(true);
                        if(!crP2JSON.isNull("cr_p2_n")) {
                            int position = Integer.parseInt(crP2JSON.get("cr_p2_n") + "");
                            if (position == 0) {
                                position = 4;
                                seCrP2EtcEt.setText(crP2JSON.get("cr_p2_etc") + "");
                                seCrP2EtcEt.setEnabled(true);
                            }
                            seCrP2Sp.setSelection(position);
                        }
                    }
                    else if (crP2JSON.get("cr_p2").equals("Y")) {
                        seCrP3Layout.setVisibility(View.VISIBLE);
                        seCrP2YBtn.setChecked(true);
                    }
                }
            }

            if (!severeVO.getCrP3().equals("")) {
                JSONObject crP3JSON = new JSONObject(severeVO.getCrP3());
                for(int i=0; i<seCrP3Btn.length; i++){
                    if (!crP3JSON.isNull("cr_p3"+"_"+(i+1)) && crP3JSON.get("cr_p3"+"_"+(i+1)).equals("Y")) {
                        seCrP3Btn[i].setChecked(true);
                        if(i==3) {
                            seCrP34Layout.setVisibility(View.VISIBLE);
                            seCrP34NumEt.setText(crP3JSON.get("cr_p3_4_num")+"");

                            if(!crP3JSON.isNull("cr_p3_4_result")){
                                if(crP3JSON.get("cr_p3_4_result").equals("1")){
                                    seCrP34Btn[0].setChecked(true);
                                } else if(crP3JSON.get("cr_p3_4_result").equals("2")){
                                    seCrP34Btn[1].setChecked(true);
                                }
                            }
                        }
                        if(i==4){
                            seCrP35Layout.setVisibility(View.VISIBLE);
                            if(!crP3JSON.isNull("cr_p3_5_sep")) {
                                for (int k=0; k<seCrP35SepBtn.length; k++) {
                                    if (crP3JSON.get("cr_p3_5_sep").equals(k+"")) {
                                        seCrP35SepBtn[k].setChecked(true);
                                    }
                                }
                            }
                            seCrP35NumEt.setText(crP3JSON.get("cr_p3_5_num")+"");
                            if(!crP3JSON.isNull("cr_p3_5_result")){
                                if(crP3JSON.get("cr_p3_5_result").equals("1")){
                                    seCrP35Btn[0].setChecked(true);

                                } else if(crP3JSON.get("cr_p3_5_result").equals("2")){
                                    seCrP35Btn[1].setChecked(true);

                                }
                            }
                        }
                    }
                }
            }
            if(severeVO.getCrP4().equals("1")){
                seCrP4Btn[0].setChecked(true);
            }
            else if(severeVO.getCrP4().equals("2")){
                seCrP4Btn[1].setChecked(true);
            }
            if (!severeVO.getCrS1().equals("")) {
                JSONObject crS1JSON = new JSONObject(severeVO.getCrS1());
                if (!crS1JSON.isNull("cr_s1")) {
                    if (crS1JSON.get("cr_s1").equals("Y")) {
                        seCrS1YBtn.setChecked(true);
                        for (int i=0; i<seCrS1Btn.length; i++){
                            if(i==1){
                                continue;
                            }
                            else{
                                seCrS1Btn[i].setEnabled(true);
                            }

                            if (crS1JSON.get("cr_s1"+"_"+i).equals("Y")) {
                                seCrS1Btn[i].setChecked(true);
                                if(i==0){
                                    seCrS1EtcEt.setText(crS1JSON.get("cr_s1_etc")+"");
                                    seCrS1EtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                    if (crS1JSON.get("cr_s1").equals("N")) {
                        seCrS1NBtn.setChecked(true);
                        for (int i=0; i<seCrS1Btn.length; i++){
                            if(i==1){
                                seCrS1Btn[i].setEnabled(true);
                            }
                            else{
                                continue;
                            }

                            if (crS1JSON.get("cr_s1"+"_"+i).equals("Y")) {
                                seCrS1Btn[i].setChecked(true);
                            }
                        }
                    }
                }
            }
            if (!severeVO.getCrS2().equals("")) {
                JSONObject crS2JSON = new JSONObject(severeVO.getCrS2());
                if (!crS2JSON.isNull("cr_s2")) {
                    if (crS2JSON.get("cr_s2").equals("N")) {
                        seCrS2Layout.setVisibility(View.VISIBLE);
                        seCrS2NBtn.setChecked(true);
                        if(!crS2JSON.isNull("cr_s2_n")) {
                            int position = Integer.parseInt(crS2JSON.get("cr_s2_n")+"");
                            if (position == 0) {
                                position = 4;
                                seCrS2EtcEt.setText(crS2JSON.get("cr_s2_etc")+"");
                                seCrS2EtcEt.setEnabled(true);
                            }
                            seCrS2Sp.setSelection(position);
                        }
                    }
                    else if (crS2JSON.get("cr_s2").equals("Y")) {
                        seCrS3Layout.setVisibility(View.VISIBLE);
                        seCrS2YBtn.setChecked(true);
                    }
                }
            }

            if (!severeVO.getCrS3().equals("")) {
                JSONObject crS3JSON = new JSONObject(severeVO.getCrS3());
                for(int i=0; i<seCrS3Btn.length; i++){
                    if (!crS3JSON.isNull("cr_s3"+"_"+(i+1)) && crS3JSON.get("cr_s3"+"_"+(i+1)).equals("Y")) {
                        seCrS3Btn[i].setChecked(true);
                    }
                }
            }
            if (!severeVO.getCrB1().equals("")) {
                JSONObject crB1JSON = new JSONObject(severeVO.getCrB1());
                if (!crB1JSON.isNull("cr_b1")) {
                    if (crB1JSON.get("cr_b1").equals("Y")) {
                        seCrB1YBtn.setChecked(true);
                        for (int i=0; i<seCrB1Btn.length; i++){
                            if(i==0 || (i>4)){
                                seCrB1Btn[i].setEnabled(true);
                            }
                            else{
                                continue;
                            }

                            if (crB1JSON.get("cr_b1"+"_"+i).equals("Y")) {
                                seCrB1Btn[i].setChecked(true);
                                if(i==0) {
                                    seCrB1EtcEt.setText(crB1JSON.get("cr_b1_etc")+"");
                                    seCrB1EtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                    if (crB1JSON.get("cr_b1").equals("N")) {
                        seCrB1NBtn.setChecked(true);
                        for (int i=0; i<seCrB1Btn.length; i++){
                            if(i==0 || (i>4)){
                                continue;
                            }
                            else{
                                seCrB1Btn[i].setEnabled(true);
                            }
                            if (crB1JSON.get("cr_b1"+"_"+i).equals("Y")) {
                                seCrB1Btn[i].setChecked(true);
                            }
                        }
                    }
                }
            }
            if (!severeVO.getCrB2().equals("")) {
                JSONObject crB2JSON = new JSONObject(severeVO.getCrB2());
                if (!crB2JSON.isNull("cr_b2")) {
                    if (crB2JSON.get("cr_b2").equals("N")) {
                        seCrB2Layout.setVisibility(View.VISIBLE);
                        seCrB2NBtn.setChecked(true);
                        if(!crB2JSON.isNull("cr_b2_n")) {
                            int position = Integer.parseInt(crB2JSON.get("cr_b2_n")+"");
                            if (position == 0) {
                                position = 4;
                                seCrB2EtcEt.setText(crB2JSON.get("cr_b2_etc")+"");
                                seCrB2EtcEt.setEnabled(true);
                            }
                            seCrB2Sp.setSelection(position);
                        }
                    }
                    else if (crB2JSON.get("cr_b2").equals("Y")) {
                        seCrB3Layout.setVisibility(View.VISIBLE);
                        seCrB2YBtn.setChecked(true);
                    }
                }
            }

            if (!severeVO.getCrB3().equals("")) {
                JSONObject crB3JSON = new JSONObject(severeVO.getCrB3());
                for(int i=0; i<seCrB3Btn.length; i++){
                    if (!crB3JSON.isNull("cr_b3"+"_"+(i+1)) && crB3JSON.get("cr_b3"+"_"+(i+1)).equals("Y")) {
                        seCrB3Btn[i].setChecked(true);
                    }
                }
            }

            if (!severeVO.getCrB4().equals("")) {
                JSONObject crB4JSON = new JSONObject(severeVO.getCrB4());
                for(int i=0; i<seCrB4Et.length; i++){
                    if (!crB4JSON.isNull("cr_b4"+"_"+(i+1))) {
                        seCrB4Et[i].setText(crB4JSON.get("cr_b4"+"_"+(i+1)) + "");
                    }
                }
            }
            if (!severeVO.getCrC1().equals("")) {
                JSONObject crC1JSON = new JSONObject(severeVO.getCrC1());
                if (!crC1JSON.isNull("cr_c1")) {
                    if (crC1JSON.get("cr_c1").equals("Y")) {
                        seCrC1YBtn.setChecked(true);
                        for (int i=0; i<seCrC1Btn.length; i++){
                            if(i==0 || (i>3)){
                                seCrC1Btn[i].setEnabled(true);
                            }
                            else{
                                continue;
                            }

                            if (crC1JSON.get("cr_c1"+"_"+i).equals("Y")) {
                                seCrC1Btn[i].setChecked(true);
                                if(i==0) {
                                    seCrC1EtcEt.setText(crC1JSON.get("cr_c1_etc")+"");
                                    seCrC1EtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                    if (crC1JSON.get("cr_c1").equals("N")) {
                        seCrC1NBtn.setChecked(true);
                        for (int i=0; i<seCrC1Btn.length; i++){
                            if(i==0 || (i>3)){
                                continue;
                            }
                            else{
                                seCrC1Btn[i].setEnabled(true);
                            }
                            if (crC1JSON.get("cr_c1"+"_"+i).equals("Y")) {
                                seCrC1Btn[i].setChecked(true);
                            }
                        }
                    }
                }
            }
            if (!severeVO.getCrC2().equals("")) {
                JSONObject crC2JSON = new JSONObject(severeVO.getCrC2());
                if (!crC2JSON.isNull("cr_c2")) {
                    if (crC2JSON.get("cr_c2").equals("N")) {
                        seCrC2Layout.setVisibility(View.VISIBLE);
                        seCrC2NBtn.setChecked(true);
                        if(!crC2JSON.isNull("cr_c2_n")) {
                            int position = Integer.parseInt(crC2JSON.get("cr_c2_n")+"");
                            if (position == 0) {
                                position = 4;
                                seCrC2EtcEt.setText(crC2JSON.get("cr_c2_etc")+"");
                                seCrC2EtcEt.setEnabled(true);
                            }
                            seCrC2Sp.setSelection(position);
                        }
                    }
                    else if (crC2JSON.get("cr_c2").equals("Y")) {
                        seCrC3Layout.setVisibility(View.VISIBLE);
                        seCrC2YBtn.setChecked(true);
                    }
                }
            }

            if (!severeVO.getCrC3().equals("")) {
                JSONObject crC3JSON = new JSONObject(severeVO.getCrC3());
                for(int i=0; i<seCrC3Btn.length; i++){
                    if (!crC3JSON.isNull("cr_c3"+"_"+(i+1)) && crC3JSON.get("cr_c3"+"_"+(i+1)).equals("Y")) {
                        seCrC3Btn[i].setChecked(true);
                        if(i==0) {
                            seCrC31Layout.setVisibility(View.VISIBLE);
                            seCrC31NumEt.setText(crC3JSON.get("cr_c3_1_num")+"");

                            if(!crC3JSON.isNull("cr_c3_1_result")){
                                if(crC3JSON.get("cr_c3_1_result").equals("1")){
                                    seCrC31Btn[0].setChecked(true);
                                } else if(crC3JSON.get("cr_c3_1_result").equals("2")){
                                    seCrC31Btn[1].setChecked(true);
                                }
                            }
                        }
                        if(i==1){
                            seCrC32Layout.setVisibility(View.VISIBLE);
                            if(!crC3JSON.isNull("cr_c3_2_sep")) {
                                for (int j=0; j<seCrC32Btn.length; j++) {
                                    if (crC3JSON.get("cr_c3_2_sep").equals((j+1)+"")) {
                                        seCrC32Btn[j].setChecked(true);
                                        if(j==1) {
                                            seCrC32EtcEt.setText(crC3JSON.get("cr_c3_2_etc")+"");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            /************************ cr_c4 ************************/
            if (!severeVO.getCrC4().equals("")) {
                JSONObject crC4JSON = new JSONObject(severeVO.getCrC4());
                for(int i=0; i<seCrC4Et.length; i++){
                    if (!crC4JSON.isNull("cr_c4"+"_"+(i+1))) {
                        seCrC4Et[i].setText(crC4JSON.get("cr_c4"+"_"+(i+1)) + "");
                    }
                }
            }




            /************************ cr_d1 ************************/

            if (!severeVO.getCrD1().equals("")) {
                JSONObject crD1JSON = new JSONObject(severeVO.getCrD1());
                if (!crD1JSON.isNull("cr_d1_1")) {
                    if (crD1JSON.get("cr_d1_1").equals("Y")) {
                        seCrD11Layout.setVisibility(View.VISIBLE);
                        seCrD11YBtn.setChecked(true);
                        if(!crD1JSON.isNull("cr_d1_2")) {
                            if (crD1JSON.get("cr_d1_2").equals("Y")) {
                                seCrD12YBtn.setChecked(true);
                            } else if (crD1JSON.get("cr_d1_2").equals("N")) {
                                seCrD12Layout.setVisibility(View.VISIBLE);
                                seCrD12NBtn.setChecked(true);
                                if(!crD1JSON.isNull("cr_d1_3")) {
                                    int position = Integer.parseInt(crD1JSON.get("cr_d1_3")+"");
                                    if (position == 0) {
                                        position = 4;
                                        seCrD12EtcEt.setText(crD1JSON.get("cr_d1_etc")+"");
                                        seCrD12EtcEt.setEnabled(true);
                                    }
                                    seCrD12Sp.setSelection(position);
                                }
                            }
                        }
                    } else if (crD1JSON.get("cr_d1_1").equals("N")) {
                        seCrD11NBtn.setChecked(true);
                    }
                }
            }
            if (!severeVO.getCrD2().equals("")) {
                JSONObject crD2JSON = new JSONObject(severeVO.getCrD2());
                if (!crD2JSON.isNull("cr_d2_1")) {
                    if (crD2JSON.get("cr_d2_1").equals("Y")) {
                        seCrD21Layout.setVisibility(View.VISIBLE);
                        seCrD21YBtn.setChecked(true);
                        if(!crD2JSON.isNull("cr_d2_2")) {
                            if (crD2JSON.get("cr_d2_2").equals("Y")) {
                                seCrD22YBtn.setChecked(true);
                            } else if (crD2JSON.get("cr_d2_2").equals("N")) {
                                seCrD22Layout.setVisibility(View.VISIBLE);
                                seCrD22NBtn.setChecked(true);
                                if(!crD2JSON.isNull("cr_d2_3")) {
                                    int position = Integer.parseInt(crD2JSON.get("cr_d2_3")+"");
                                    if (position == 0) {
                                        position = 4;
                                        seCrD22EtcEt.setText(crD2JSON.get("cr_d2_etc")+"");
                                        seCrD22EtcEt.setEnabled(true);
                                    }
                                    seCrD22Sp.setSelection(position);
                                }
                            }
                        }
                    } else if (crD2JSON.get("cr_d2_1").equals("N")) {
                        seCrD21NBtn.setChecked(true);
                    }
                }
            }
            if (!severeVO.getCrD3().equals("")) {
                JSONObject crD3JSON = new JSONObject(severeVO.getCrD3());
                if (!crD3JSON.isNull("cr_d3_1")) {
                    if (crD3JSON.get("cr_d3_1").equals("Y")) {
                        seCrD31Layout.setVisibility(View.VISIBLE);
                        seCrD31YBtn.setChecked(true);
                        if(!crD3JSON.isNull("cr_d3_2")) {
                            if (crD3JSON.get("cr_d3_2").equals("Y")) {
                                seCrD32YBtn.setChecked(true);
                            } else if (crD3JSON.get("cr_d3_2").equals("N")) {
                                seCrD32Layout.setVisibility(View.VISIBLE);
                                seCrD32NBtn.setChecked(true);
                                if(!crD3JSON.isNull("cr_d3_3")) {
                                    int position = Integer.parseInt(crD3JSON.get("cr_d3_3")+"");
                                    if (position == 0) {
                                        position = 4;
                                        seCrD32EtcEt.setText(crD3JSON.get("cr_d3_etc")+"");
                                        seCrD32EtcEt.setEnabled(true);
                                    }
                                    seCrD32Sp.setSelection(position);
                                }
                            }
                        }
                    } else if (crD3JSON.get("cr_d3_1").equals("N")) {
                        seCrD31NBtn.setChecked(true);
                    }
                }
            }
            if (!severeVO.getCrD4().equals("")) {
                JSONObject crD4JSON = new JSONObject(severeVO.getCrD4());
                if (!crD4JSON.isNull("cr_d4_1")) {
                    if (crD4JSON.get("cr_d4_1").equals("Y")) {
                        seCrD41Layout.setVisibility(View.VISIBLE);
                        seCrD41YBtn.setChecked(true);
                        if(!crD4JSON.isNull("cr_d4_2")) {
                            if (crD4JSON.get("cr_d4_2").equals("Y")) {
                                seCrD42YBtn.setChecked(true);
                            } else if (crD4JSON.get("cr_d4_2").equals("N")) {
                                seCrD42Layout.setVisibility(View.VISIBLE);
                                seCrD42NBtn.setChecked(true);
                                if(!crD4JSON.isNull("cr_d4_3")) {
                                    int position = Integer.parseInt(crD4JSON.get("cr_d4_3")+"");
                                    if (position == 0) {
                                        position = 5;
                                        seCrD42EtcEt.setText(crD4JSON.get("cr_d4_etc")+"");
                                        seCrD42EtcEt.setEnabled(true);
                                    }
                                    seCrD42Sp.setSelection(position);
                                }
                            }
                        }
                    } else if (crD4JSON.get("cr_d4_1").equals("N")) {
                        seCrD41NBtn.setChecked(true);
                    }
                }
            }


            /************************ tr ************************/
            if (!severeVO.getTr1().equals("")) {
                JSONObject tr1JSON = new JSONObject(severeVO.getTr1());
                if (!tr1JSON.isNull("tr1")) {
                    if (tr1JSON.get("tr1").equals("Y")) {
                        seTr1YBtn.setChecked(true);
                        for (int i=0; i<seTr1Btn.length; i++){
                            if(i>2){
                                seTr1Btn[i].setEnabled(true);
                            }
                            else{
                                continue;
                            }

                            if (tr1JSON.get("tr1"+"_"+(i+1)).equals("Y")) {
                                seTr1Btn[i].setChecked(true);
                                if(i==5){
                                    seTr16EtcEt.setText(tr1JSON.get("tr1_etc")+"");
                                    seTr16EtcEt.setEnabled(true);
                                }
                            }
                        }
                    } else if (tr1JSON.get("tr1").equals("N")) {
                        seTr1NBtn.setChecked(true);
                        for (int i=0; i<seTr1Btn.length; i++){
                            if(i<3){
                                seTr1Btn[i].setEnabled(true);
                            }
                            else{
                                continue;
                            }

                            if (tr1JSON.get("tr1"+"_"+(i+1)).equals("Y")) {
                                seTr1Btn[i].setChecked(true);
                                if(i==2){
                                    seTr13EtcEt.setText(tr1JSON.get("tr1_etc")+"");
                                    seTr13EtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                }
            }

            for (int i = 0; i < seTr2Btn.length; i++) {
                if (severeVO.getTr2().equals((i+1)+"")) {
                    this.seTr2Btn[i].setChecked(true);
                }
                if (i<seTr3Btn.length && severeVO.getTr3().equals((i+1)+"")) {
                    this.seTr3Btn[i].setChecked(true);
                }
                if (severeVO.getTr5().equals((i+1)+"")) {
                    this.seTr5Btn[i].setChecked(true);
                }
            }

            if(!severeVO.getTr4().equals("")){
                JSONObject tr4JSON = new JSONObject(severeVO.getTr4());
                if (!tr4JSON.isNull("tr4")) {
                    int position = Integer.parseInt(tr4JSON.get("tr4")+"");
                    if (position == 0) {
                        position = 4;
                        seTr4EtcEt.setText(tr4JSON.get("tr4_etc")+"");
                        seTr4EtcEt.setEnabled(true);
                    }
                    seTr4Sp.setSelection(position);
                }
            }

            if (!severeVO.getTr6().equals("")) {
                seTr6Sp.setSelection(Integer.parseInt(severeVO.getTr6() + ""));
            }
        }
        catch(JSONException e){
            toastShow("데이터 타입 에러가 발생했습니다.\n관리자에게 문의하세요.");
        }
    }

    @Override
    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    ProgressDialog progressDialog;
    @Override
    public void progressShow(String title, String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }


}
