/*
 * Shows the main screen for offline triage of one patient: a summary of the patient and of the
 * current triage record, and buttons that open each input screen or an NFC read or write. The
 * record is an OffLineVO kept in OffLineVOManager, so the activity and the screens it opens share
 * one instance. initSet redraws the screen from that record and runs from onResume after each
 * return. saveData turns the record into a tagged text payload, sections T00 to T09 followed by
 * end markers, which onClick passes to NfcView for writing. The type field remembers whether a
 * read or a write is pending, so onActivityResult and onResume can tell the cases apart.
 */
package com.beldatec.android.etriage.offline.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.nfc.view.NfcView;
import com.beldatec.android.etriage.offline.contract.OffLineMainContract;
import com.beldatec.android.etriage.offline.model.OffLineVO;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.presenter.OffLineMainPresenter;
import com.beldatec.android.etriage.offline.view.emergency.OffLineEmergencyActivity;
import com.beldatec.android.etriage.offline.view.patient.OffLinePatientActivity;
import com.beldatec.android.etriage.offline.view.rts.OffLineFirstRtsActivity;
import com.beldatec.android.etriage.offline.view.salt.OffLineFirstSaltActivity;
import com.beldatec.android.etriage.offline.view.start.OffLineStartTypeActivity;
import com.beldatec.android.etriage.offline.view.transfer.OffLineTransferActivity;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;

/**
 * Works only through the presenter contract for moving between screens and for the first data
 * check; all drawing and payload building happen here.
 */
public class OffLineMainActivity extends MainActivity implements OffLineMainContract.View, View.OnClickListener {

    TextView offPatntNmTv, offPatntAgeTv, offPatntSexdstnCodeTv, offFrsttNmTv, offUserNmTv, offMainStateTv;
    Vibrator vibe;

    //메인 버튼들
    ViewGroup offPatientLayoutBtn;
    Button offChangeBtn, offTransferBtn, offEmergencyBtn, offStartBtn, offSaltBtn, offRtsBtn, offSaveBtn;

    OffLineMainContract.Presenter offLineMainPresenter;

    /**
     * Pending NFC operation: "read" after the change button, "write" after a save, and ""
     * otherwise; onActivityResult and onResume both read it and clear it.
     */
    String type = "";

    /**
     * Local copy of the current record; initSet replaces it whenever it receives a non-null
     * record, and the save button's checks read this copy.
     */
    OffLineVO vo;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A fresh empty record is registered with the manager before initView, so the presenter's
        // check and any screen opened later start from this record and not from one left by an
        // earlier patient.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offline_main);
        offLineMainPresenter = new OffLineMainPresenter(this, this);
        vo = new OffLineVO();

        OffLineVOManager.setOffLineVO(vo);
        // Login details saved under "offIsLogin" (institution id, institution name, user name) are
        // read in initSet, and the screen closes when the institution id is missing.
        prefs = getSharedPreferences("offIsLogin", Activity.MODE_PRIVATE);

        initView();

    }

    @Override
    public void initView() {

        offPatntNmTv = (TextView) findViewById(R.id.off_pat_name_tv);
        offPatntAgeTv = (TextView) findViewById(R.id.off_pat_age_tv);
        offPatntSexdstnCodeTv = (TextView) findViewById(R.id.off_pat_sex_tv);
        offFrsttNmTv = (TextView) findViewById(R.id.off_main_ward_name_tv);
        offUserNmTv = (TextView) findViewById(R.id.off_main_aw_name_tv);

        offMainStateTv = (TextView) findViewById(R.id.off_main_state_tv);

        offPatientLayoutBtn = (ViewGroup) findViewById(R.id.off_patient_layout_btn);

        offChangeBtn = (Button) findViewById(R.id.off_change_btn);
        offTransferBtn = (Button) findViewById(R.id.off_transfer_btn);
        offEmergencyBtn = (Button) findViewById(R.id.off_emergency_btn);
        offStartBtn = (Button) findViewById(R.id.off_start_btn);
        offSaltBtn = (Button) findViewById(R.id.off_salt_btn);
        offRtsBtn = (Button) findViewById(R.id.off_rts_btn);
        offSaveBtn = (Button) findViewById(R.id.off_save_btn);

        // All eight buttons share one listener, and onClick tells them apart by view id.
        offPatientLayoutBtn.setOnClickListener(this);
        offChangeBtn.setOnClickListener(this);
        offTransferBtn.setOnClickListener(this);
        offEmergencyBtn.setOnClickListener(this);
        offStartBtn.setOnClickListener(this);
        offSaltBtn.setOnClickListener(this);
        offRtsBtn.setOnClickListener(this);
        offSaveBtn.setOnClickListener(this);

        //PUSPOSE : 진동 알람 넣기
        vibe = (Vibrator)getSystemService(VIBRATOR_SERVICE);

        // Hands the newly created record to the presenter; this runs after every view is bound, so
        // any callback it makes into initSet can safely write to the labels.
        offLineMainPresenter.checkData(vo);

    }

    @Override
    public void toastShow(String s) {

        Toast.makeText(OffLineMainActivity.this, s, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void initSet(OffLineVO vo) {

        // Copies the id of the tag just read into the tag id in use, before the branch, so it
        // happens whether or not a record is present.
        NfcVOManager.getNfcVO().setNowUseTagId(NfcVOManager.getNfcVO().getTagId()); //읽은 태그값

        if (vo != null) {

            // The received record becomes both the local copy and the shared one in the manager,
            // so later saves and opened screens see the same object.
            this.vo = vo;

            OffLineVOManager.setOffLineVO(vo);

            if (this.vo.getPatntNm() != null && !this.vo.getPatntNm().equals("")) {
                offPatntNmTv.setText("" + this.vo.getPatntNm());
            }

            // An age of 0 means no age was entered, and the label is left as it is; with age 34
            // and presumption flag "2" the label reads "34 (추정)", and any other flag shows just
            // "34".
            if (this.vo.getPatntAge() != 0) {

                if (this.vo.getPatntAgePrsmpAt() != null && !this.vo.getPatntAgePrsmpAt().equals("")) {

                    if (this.vo.getPatntAgePrsmpAt().equals("2")) {
                        offPatntAgeTv.setText(this.vo.getPatntAge() + " (추정)");
                    } else {
                        offPatntAgeTv.setText("" + this.vo.getPatntAge());
                    }

                } else {
                    offPatntAgeTv.setText("" + this.vo.getPatntAge());
                }

            }

            if (this.vo.getPatntSexdstnCode() != null && !this.vo.getPatntSexdstnCode().equals("")) {
                if (this.vo.getPatntSexdstnCode().equals("1")) {
                    offPatntSexdstnCodeTv.setText("남");
                } else if (this.vo.getPatntSexdstnCode().equals("2")) {
                    offPatntSexdstnCodeTv.setText("여");
                }
            }

            // The first classification code decides which method button stays usable: "1" keeps
            // the emergency table button, "2" and "4" both keep START, and "3" keeps SALT, while
            // the other two are disabled. A button disabled here stays disabled until a later call
            // reaches the default or else branch, which enables all three again.
            if (this.vo.getFirstClCode() != null && !this.vo.getFirstClCode().equals("")) {

                switch (this.vo.getFirstClCode()){

                    case "1" :

                        offStartBtn.setEnabled(false);
                        offSaltBtn.setEnabled(false);

                        setBtnColor(offEmergencyBtn,this.vo.getFirstClResultCode());

                        // The status line adds " / RTS" once a second classification result
                        // exists, for example "START / RTS" when the first code is "2" and a
                        // second result is set.
                        if (this.vo.getSeconClResultCode() != null && !this.vo.getSeconClResultCode().equals("")){
                            offMainStateTv.setText("응급환자분류표  /  RTS");
                        } else {
                            offMainStateTv.setText("응급환자분류표");
                        }
                        break;

                    case "2" :
                    case "4" :

                        offEmergencyBtn.setEnabled(false);
                        offSaltBtn.setEnabled(false);

                        setBtnColor(offStartBtn,this.vo.getFirstClResultCode());

                        if (this.vo.getSeconClResultCode() != null && !this.vo.getSeconClResultCode().equals("")){
                            offMainStateTv.setText("START  /  RTS");
                        } else {
                            offMainStateTv.setText("START");
                        }
                        break;

                    case "3" :

                        offEmergencyBtn.setEnabled(false);
                        offStartBtn.setEnabled(false);

                        setBtnColor(offSaltBtn,this.vo.getFirstClResultCode());

                        if (this.vo.getSeconClResultCode() != null && !this.vo.getSeconClResultCode().equals("")){
                            offMainStateTv.setText("SALT  /  RTS");
                        } else {
                            offMainStateTv.setText("SALT");
                        }
                        break;

                    default:

                        offEmergencyBtn.setEnabled(true);
                        offStartBtn.setEnabled(true);
                        offSaltBtn.setEnabled(true);

                        offMainStateTv.setText("");
                        break;

                }

            } else {

                offEmergencyBtn.setEnabled(true);
                offStartBtn.setEnabled(true);
                offSaltBtn.setEnabled(true);

                // With no first classification, RTS may still have been done on its own, so the
                // status line shows just "RTS".
                if (this.vo.getSeconClResultCode() != null && !this.vo.getSeconClResultCode().equals("")){
                    offMainStateTv.setText("RTS");
                } else {
                    offMainStateTv.setText("");
                }

            }

            // The RTS button is coloured from the second result, separately from the colouring of
            // the first method's button.
            if (this.vo.getSeconClResultCode() != null && !this.vo.getSeconClResultCode().equals("")){
                setBtnColor(offRtsBtn, this.vo.getSeconClResultCode());
            }

        } else{

            // With no record, only a prompt is shown, and the tagging time is stamped on the
            // shared record; in onCreate that record is the fresh one registered there.
            offPatntNmTv.setText("환자정보를 입력해주세요.");
            offMainStateTv.setText("");

            OffLineVOManager.getOffLineVO().setTaggingTime(DateUtil.getDateTimeString());
        }

        // This check runs on every call, including every onResume, so the screen closes whenever
        // the stored institution id is 0 or missing.
        if (prefs.getInt("offSmrtInsttId", 0) == 0) {

            toastShow("소속 정보가 없습니다.\n다시 로그인 해주세요.");
            finish();

        } else {
            offFrsttNmTv.setText(""+prefs.getString("offFrsttNm", ""));
            offUserNmTv.setText(""+prefs.getString("offUserNm", ""));
        }

    }

    @Override
    public void setBtnColor(Button btn, String type) {

        btn.setTextColor(Color.WHITE);

        switch (type) {
            case "1" :
                btn.setBackgroundResource(R.drawable.custom_btn_rescue_red);
                break;
            case "2" :
                btn.setBackgroundResource(R.drawable.custom_btn_rescue_yellow);
                break;
            case "3" :
                btn.setBackgroundResource(R.drawable.custom_btn_rescue_green);
                break;
            case "4" :
                btn.setBackgroundResource(R.drawable.custom_btn_rescue_black);
                break;
        }

    }

    @Override
    public String saveData() {

        // Builds the payload from the shared manager record, not the local field, after stamping
        // it with the tag id last read.
        OffLineVO vo = OffLineVOManager.getOffLineVO();
        vo.setTagId(NfcVOManager.getNfcVO().getTagId());

        // An empty or missing first classification clears all four first-class fields to "", so
        // later sections print empty fields in place of "null", and the equals calls on
        // getFirstClCode below cannot meet null.
        if (vo.getFirstClCode() == null || vo.getFirstClCode().equals("")) {
            vo.setFirstClCode("");
            vo.setFirstClMemberKey("");
            vo.setFirstClDt("");
            vo.setFirstClResultCode("");
        }

        String dataT00 = "";

        if (vo.getSeconClResultCode() != null && !vo.getSeconClResultCode().equals("")){
            // With RTS, the payload is "02", then middle total and last score, each padded to two
            // digits, then the numeric second result. For example 7, 12 and "2" give
            // "T00:0207122;". The second result code must parse as an integer here.
            dataT00 = "T00:" + String.format("02%02d%02d%d", vo.getRttMiddleTotal(), vo.getRttLastScore(), Integer.parseInt(vo.getSeconClResultCode())) + ";";
        } else{
            // Without RTS, the payload is "010000" followed by the first result, for example
            // "T00:0100003;", or "T00:010000;" after the clearing above.
            dataT00 = "T00:" + "010000" + vo.getFirstClResultCode() + ";";
        }

        String dataT01 = "T01:" + vo.getTagId() + ";";

        // Member keys in order: first classification, second classification, transfer. Missing
        // ones stay empty, so with neither RTS nor transfer the section reads "T02:time,key,,;".
        String dataT02 = "T02:" + vo.getTaggingTime() + "," + vo.getFirstClMemberKey() + ",";

        if (vo.getSeconClResultCode() != null && !vo.getSeconClResultCode().equals("")){
            dataT02 += vo.getSeconClMemberKey() + ",";
        } else {
            dataT02 += ",";
        }

        if (vo.getTrnsfSeCode() != null && !vo.getTrnsfSeCode().equals("")) {
            dataT02 += vo.getTrnsfMemberKey();
        }

        dataT02 += ";";

        String dataT03 = "T03:" + vo.getPatntNm() + ",";
        dataT03 += vo.getPatntAge() + ",";
        dataT03 += vo.getPatntAgePrsmpAt() + ",";
        dataT03 += vo.getPatntSexdstnCode();
        dataT03 += ";";

        String dataT04 = "T04:" + vo.getFirstClCode() + ",";
        dataT04 += vo.getFirstClResultCode() + ",";
        dataT04 += vo.getFirstClDt() + ",";

        // Both branches give five comma-separated fields: "code,result,date,second,secondDate"
        // with RTS, or "code,result,date,," without it, so the field positions stay the same.
        if (vo.getSeconClResultCode() != null && !vo.getSeconClResultCode().equals("")) {
            dataT04 += vo.getSeconClResultCode() + ",";
            dataT04 += vo.getSeconClDt();
        } else {
            dataT04 += ",";
        }
        dataT04 += ";";

        //응급 T05
        String dataT05;
        // Each method section holds the answers of its own method, joined with no separators, and
        // holds just "-" when the first code picks another method; T06 serves both START variants,
        // "2" and "4", with different answer sets.
        if (vo.getFirstClCode().equals("1")){
            dataT05 = "T05:" + vo.getDeathAt();
            dataT05 += vo.getDeathFactorCode();
            dataT05 += vo.getBeingIncpctyCode();
            dataT05 += vo.getEmrgncyAt();
            dataT05 += vo.getEmgncyArductAt();
            dataT05 += vo.getEmgncyRsprtnAt();
            dataT05 += vo.getEmgncyHeartAbnrmlAt();
            dataT05 += vo.getEmgncyBleedingAdjstImprtyAt();
            dataT05 += vo.getEmgncyOpenBrstAbdmDamgAt();
            dataT05 += vo.getEmgncySeriusHeadDamgAt();
            dataT05 += vo.getEmgncyShockAt();
            dataT05 += vo.getEmgncyArductBurnAt();
            dataT05 += vo.getEmgncyIseOvchrgAbnrmlAt();
            dataT05 += vo.getEmgncyAt();
            dataT05 += vo.getEmgncySpineDamgAt();
            dataT05 += vo.getEmgncyMlttdMainFracAt();
            dataT05 += vo.getEmgncySrsillBurnAt();
            dataT05 += vo.getEmgncySimplHeadDamgAt();
            dataT05 += vo.getNonEmgncyAt();
            dataT05 += vo.getNonEmgncySimplFracAt();
            dataT05 += vo.getNonEmgncyCrdtAt();
            dataT05 += vo.getNonEmgncyDamgAt();
            dataT05 += vo.getNonEmgncyBurnAt();
            dataT05 += vo.getNonEmgncyMentalQuesAt();
        } else {
            dataT05 = "T05:" + "-";
        }
        dataT05 += ";";

        //START T06
        String dataT06;
        if (vo.getFirstClCode().equals("2")){
            dataT06 = "T06:" + vo.getSttWalkingAt();
            dataT06 += vo.getSttRsprtnAt();
            dataT06 += vo.getSttRsprtnCode();
            dataT06 += vo.getSttArductOpnRsprtnCode();
            dataT06 += vo.getSttRadsPulsCode();
            dataT06 += vo.getSttBloodAt();
        } else if (vo.getFirstClCode().equals("4")){
            dataT06 = "T06:" + vo.getJstsWalkingAt();
            dataT06 += vo.getJstsSpntnRsprtnAt();
            dataT06 += vo.getJstsRsprtnRtrvlAt();
            dataT06 += vo.getJstsArductMntncAt();
            dataT06 += vo.getJstsPulsAt();
            dataT06 += vo.getJstsNervSmEvlCode();
            dataT06 += vo.getJstsStrctRsprtnCode();
        } else {
            dataT06 = "T06:" + "-";
        }
        dataT06 += ";";

        //SALT T07
        String dataT07;
        if (vo.getFirstClCode().equals("3")){
            dataT07 = "T07:" + vo.getSasOneStepCode();
            dataT07 += vo.getSasRsprtnAt();
            dataT07 += vo.getSasCmmndReaprAt();
            dataT07 += vo.getSasPulsAt();
            dataT07 += vo.getSasRsprtnDffcltyAt();
            dataT07 += vo.getSasBleedingAdjstAt();
            dataT07 += vo.getSasSlightInjAt();
            dataT07 += vo.getSasBeingPosblAt();
        } else{
            dataT07 = "T07:" + "-";
        }
        dataT07 += ";";



        //RTS T08
        String dataT08;
        if (vo.getSeconClResultCode() != null && !vo.getSeconClResultCode().equals("")) {
            dataT08 = "T08:" + vo.getRttPplOpenScoreCode();
            dataT08 += vo.getRttMxmmLangRespnsCode();
            dataT08 += vo.getRttMxmmSportsRespnsCode();
            // Inside T08 the only comma follows the middle total, splitting the first group of
            // answers and its total from the second group and the last score.
            dataT08 += vo.getRttMiddleTotal() + ",";
            dataT08 += vo.getRttGcsScoreCode();
            dataT08 += vo.getRttSyniBrssrCode();
            dataT08 += vo.getRttMntbyRsprtnCoCode();
            dataT08 += vo.getRttLastScore();
        } else{
            dataT08 = "T08:" + "-";
        }
        dataT08 += ";";

        //이송
        String dataT09;
        // The transfer section is written whenever the transfer code is not null, even when it is
        // empty. Code "1" gives "T09:1,hospital,car,;" and any other code gives
        // "T09:code,,,reason;", so both forms have four fields.
        if (vo.getTrnsfSeCode() != null){
            dataT09 = "T09:" + vo.getTrnsfSeCode() + ",";

            if (vo.getTrnsfSeCode().equals("1")) {
                dataT09 += vo.getTrnsfPrearngeHsptlId() + ",";
                dataT09 += vo.getTrnsfCarNm() + ",";
            } else{
                dataT09 += ",,";
                dataT09 += vo.getUnTrnsfPrvonshSeCode();
            }
        } else {
            dataT09 = "T09:" + "-";
        }
        dataT09 += ";";

        // Sections run T00 to T09 in fixed order, then "@EOF;" and "@AA;"; the whole string
        // becomes the data that NfcView writes.
        String data = dataT00 + dataT01 + dataT02 + dataT03 + dataT04 + dataT05 + dataT06 + dataT07 + dataT08 + dataT09 + "@EOF;";

        data += "@AA;";

        return data;

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.off_change_btn :

                // type is set before the NFC screen opens, so the result handler and onResume can
                // tell that this return came from a read.
                type = "read";
                offLineMainPresenter.moveIntent(NfcView.class, "read", "");

                break;

            case R.id.off_transfer_btn : //이송기관

                offLineMainPresenter.moveIntent(OffLineTransferActivity.class,"","");
                break;

            case R.id.off_emergency_btn :

                offLineMainPresenter.moveIntent(OffLineEmergencyActivity.class,"","");
                break;

            case R.id.off_start_btn :

                offLineMainPresenter.moveIntent(OffLineStartTypeActivity.class,"","");
                break;

            case R.id.off_salt_btn :

                offLineMainPresenter.moveIntent(OffLineFirstSaltActivity.class,"","");
                break;

            case R.id.off_patient_layout_btn :

                offLineMainPresenter.moveIntent(OffLinePatientActivity.class,"","");
                break;

            case R.id.off_rts_btn :
                offLineMainPresenter.moveIntent(OffLineFirstRtsActivity.class,"","");
                break;

            case R.id.off_save_btn :

                // Saving needs a patient name plus at least one of a first classification code or
                // a second result. Otherwise a toast appears and the phone vibrates for 300 ms.
                // The checks compare with null only, so empty strings pass.
                if (vo.getPatntNm() != null) {

                    if (vo.getFirstClCode() == null && vo.getSeconClResultCode() == null){ //1차 2차 분류둘다 null

                        toastShow("1차 또는 2차 분류를 입력해주세요.");
                        vibe.vibrate(300);

                    } else{

                        type = "write";
                        // saveData runs here, at the moment of the click, so the payload reflects
                        // the record as it is when the write screen opens.
                        offLineMainPresenter.moveIntent(NfcView.class,"write",saveData());

                    }

                } else{

                    toastShow("환자정보를 입력해주세요.");
                    vibe.vibrate(300);
                }

                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only RESULT_OK is handled; on any other result type is left set, and onResume then deals
        // with it.
        switch (resultCode) {

            case Activity.RESULT_OK:

                if (type.equals("read")) {
                    // After a successful read, the presenter opens a new instance of this screen
                    // and this one finishes, so the new screen starts from a fresh record and
                    // reads the tag just scanned.
                    offLineMainPresenter.moveIntent(OffLineMainActivity.class,"","");
                    finish();
                } else if (type.equals("write")){
                    toastShow("태그에 데이터가 저장되었습니다");
                }

                // Clearing type here, which Android does before onResume, makes the following
                // onResume redraw the screen through initSet.
                type = "";

                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // type is still "read" only when the read screen returned without RESULT_OK; the redraw is
        // then skipped once and type cleared. Every other return, including the first start,
        // redraws from the shared record so edits from other screens appear.
        if (type.equals("read")){
            type = "";
        } else{
            initSet(OffLineVOManager.getOffLineVO());
        }

    }
}
