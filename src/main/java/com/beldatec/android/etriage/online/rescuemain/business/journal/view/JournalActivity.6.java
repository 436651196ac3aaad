package com.beldatec.android.etriage.online.rescuemain.business.journal.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.journal.contract.JournalContract;
import com.beldatec.android.etriage.online.rescuemain.business.journal.model.service.JournalVO;
import com.beldatec.android.etriage.util.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JournalActivity extends MainActivity implements JournalContract.View, View.OnClickListener {

    LinearLayout jnDefaultLayout, jnPatAssessLayout, jnConnAndNotTransferLayout, jnMedicalLayout, jnTransferMemberLayout
            , jnPatDefaultLayout, jnPatOccurLayout, jnFirstAidLayout, jnRescueMobilizeLayout, jnObstructiveFactorLayout
            , jnPatTransferLayout, jnPatTypeLayout, jnCallProtLayout;
    LinearLayout jnPatMhLayout, jnPatType2Layout, jnPatType0Layout;
    LinearLayout jnPatMhYLayout, jnPatAtYLayout, jnPatTaYLayout, jnPatAiYLayout;

    ToggleButton jnPatType1Btn, jnPatType2Btn, jnPatType0Btn;
    ToggleButton jnPatMh1YnBtn, jnPatTaYnBtn, jnPatAiYnBtn, jnPatAtYnBtn;

    JournalVO journalVO;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.journal_default_btn:
                if(jnDefaultLayout.getVisibility() == View.VISIBLE) {
                    jnDefaultLayout.setVisibility(View.GONE);
                }else {
                    jnDefaultLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_pat_assess_btn:
                if(jnPatAssessLayout.getVisibility() == View.VISIBLE) {
                    jnPatAssessLayout.setVisibility(View.GONE);
                }else {
                    jnPatAssessLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_conn_and_not_transfer_btn:
                if(jnConnAndNotTransferLayout.getVisibility() == View.VISIBLE) {
                    jnConnAndNotTransferLayout.setVisibility(View.GONE);
                }else {
                    jnConnAndNotTransferLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_medical_btn:
                if(jnMedicalLayout.getVisibility() == View.VISIBLE) {
                    jnMedicalLayout.setVisibility(View.GONE);
                }else {
                    jnMedicalLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_transfer_member_btn:
                if(jnTransferMemberLayout.getVisibility() == View.VISIBLE) {
                    jnTransferMemberLayout.setVisibility(View.GONE);
                }else {
                    jnTransferMemberLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_pat_default_btn:
                if(jnPatDefaultLayout.getVisibility() == View.VISIBLE) {
                    jnPatDefaultLayout.setVisibility(View.GONE);
                }else {
                    jnPatDefaultLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_pat_occur_btn:
                if(jnPatOccurLayout.getVisibility() == View.VISIBLE) {
                    jnPatOccurLayout.setVisibility(View.GONE);
                }else {
                    jnPatOccurLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_first_aid_btn:
                if(jnFirstAidLayout.getVisibility() == View.VISIBLE) {
                    jnFirstAidLayout.setVisibility(View.GONE);
                }else {
                    jnFirstAidLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_rescue_mobilize_btn:
                if(jnRescueMobilizeLayout.getVisibility() == View.VISIBLE) {
                    jnRescueMobilizeLayout.setVisibility(View.GONE);
                }else {
                    jnRescueMobilizeLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_obstructive_factor_btn:
                if(jnObstructiveFactorLayout.getVisibility() == View.VISIBLE) {
                    jnObstructiveFactorLayout.setVisibility(View.GONE);
                }else {
                    jnObstructiveFactorLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_pat_transfer_btn:
                if(jnPatTransferLayout.getVisibility() == View.VISIBLE) {
                    jnPatTransferLayout.setVisibility(View.GONE);
                }else {
                    jnPatTransferLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_pat_type_btn:
                if(jnPatTypeLayout.getVisibility() == View.VISIBLE) {
                    jnPatTypeLayout.setVisibility(View.GONE);
                }else {
                    jnPatTypeLayout.setVisibility(View.VISIBLE);
                    if(jnPatType1Btn.isChecked()){
                        jnPatMhLayout.setVisibility(View.VISIBLE);
                    }
                    if(jnPatType2Btn.isChecked()){
                        jnPatMhLayout.setVisibility(View.VISIBLE);
                        jnPatType2Layout.setVisibility(View.VISIBLE);
                    }
                    if(jnPatType0Btn.isChecked()){
                        jnPatType0Layout.setVisibility(View.VISIBLE);
                    }
                    if(jnPatMh1YnBtn.isChecked()){
                        jnPatMhYLayout.setVisibility(View.VISIBLE);
                    }
                    if(jnPatTaYnBtn.isChecked()){
                        jnPatTaYLayout.setVisibility(View.VISIBLE);
                    }
                    if(jnPatAiYnBtn.isChecked()){
                        jnPatAiYLayout.setVisibility(View.VISIBLE);
                    }
                    if(jnPatAtYnBtn.isChecked()){
                        jnPatAtYLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.journal_call_prot_btn:
                if(jnCallProtLayout.getVisibility() == View.VISIBLE) {
                    jnCallProtLayout.setVisibility(View.GONE);
                }else {
                    jnCallProtLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.journal_save_btn:
                journalSave();
                break;
        }
    }

    /**
     * Journal Activity에서 날짜를 설정할때
     * DatePickDialog를 위한 메소드
     * @param tv 선택한 날짜를 표시할 TextView
     */
    private void getDatePicker(TextView tv) {
        Date date = new Date(System.currentTimeMillis());
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(date));
        int month = Integer.parseInt(new SimpleDateFormat("MM").format(date)) - 1;
        int day = Integer.parseInt(new SimpleDateFormat("dd").format(date));

        if(!tv.getText().toString().equals("")){
            year = Integer.parseInt(tv.getText().toString().substring(0, 4));
            month = Integer.parseInt(tv.getText().toString().substring(5, 7)) - 1;
            day = Integer.parseInt(tv.getText().toString().substring(8, 10));
        }

        new DatePickerDialog(JournalActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                tv.setText(String.format("%02d-%02d-%02d", i, i1+1, i2));
            }
        }, year, month, day).show();
    }
    /**
     * Journal Activity에서 시간을 설정할때
     * TimePickDialog를 위한 메소드
     * @param tv 선택한 시간을 표시할 TextView
     */
    private void getTimePicker(TextView tv){
        Date date = new Date(System.currentTimeMillis());
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(date));
        int minute = Integer.parseInt(new SimpleDateFormat("mm").format(date));

        if(!tv.getText().toString().equals("")) {
            hour = Integer.parseInt(tv.getText().toString().substring(0, 2));
            minute = Integer.parseInt(tv.getText().toString().substring(3, 5));
        }

        new TimePickerDialog(JournalActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                tv.setText(String.format("%02d:%02d:%02d", i, i1, 0));
            }
        }, hour, minute, true).show();
    }

    /**
     * @return 문자열 항목을 빈 문자열로 채운 JournalVO를 반환한다
     */
    private JournalVO setToEmpty(JournalVO journalVO){
        journalVO.setSerialNo("");
        journalVO.setEgncrNo("");
        journalVO.setFrsttInsttId("");
        journalVO.setWardTel("");
        journalVO.setCarNo("");
        journalVO.setSep("");
        journalVO.setRegistDt("");
        journalVO.setGutCmmndDt("");
        journalVO.setPatntTouchDt("");
        journalVO.setPatContractTime("");
        journalVO.setPatntStartDt("");
        journalVO.setHsptlArvlDt("");
        journalVO.setMemberHmgDt("");
        journalVO.setMobilizeType("");
        journalVO.setAplcntTelno("");
        journalVO.setCallWay("");
        journalVO.setPatntNm("");
        journalVO.setPatntSexdstnCode("");

        journalVO.setPatntAdres("");
        journalVO.setPatJob("");

        journalVO.setPatNation("");
        journalVO.setProtName("");
        journalVO.setProtRel("");
        journalVO.setProtTel("");
        journalVO.setPatLocation("");
        journalVO.setPatPlace("");
        journalVO.setPatSymptom("");
        journalVO.setPatType("");
        journalVO.setPatAvpu("");
        journalVO.setPatPupil("");
        journalVO.setVitIs("");
        journalVO.setfVitTime("");
        journalVO.setlVitTime("");
        journalVO.setPatTriage("");
        journalVO.setOpiChfComp("");
        journalVO.setOpiOccTime("");
        journalVO.setOpiOccGuessIs("");
        journalVO.setOpiContent("");
        journalVO.setFirstAid("");
        journalVO.setMediConnIs("");
        journalVO.setMediReqTime("");
        journalVO.setMediReqWay("");
        journalVO.setMediOrgnz("");
        journalVO.setMediDoctorName("");
        journalVO.setMediContent("");
        journalVO.setfTransOrgnzName("");
        journalVO.setfMsfrtnCmptncAt("");
        journalVO.setfTransArrivalTime("");
        journalVO.setfTransSelector("");
        journalVO.setfReTransReason("");
        journalVO.setfUndtakeManSeCode("");
        journalVO.setsTransOrgnzName("");
        journalVO.setsMsfrtnCmptncAt("");
        journalVO.setsTransArrivalTime("");
        journalVO.setsTransSelector("");
        journalVO.setsReTransReason("");
        journalVO.setsUndtakeManSeCode("");
        journalVO.setConnTransIs("");
        journalVO.setFireActiveIs("");
        journalVO.setConnTransContent("");
        journalVO.setNotTrans("");
        journalVO.setDoctorInfo("");
        journalVO.setfMemInfo("");
        journalVO.setsMemInfo("");
        journalVO.setdMemInfo("");
        journalVO.setObsFactor("");

        return journalVO;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            String bitmapType = data.getStringExtra("bitmapType");
            Bitmap bitmap = BitmapFactory.decodeByteArray(data.getByteArrayExtra("bitmap"),0, data.getByteArrayExtra("bitmap").length);
            switch (bitmapType){
                case "doctorSign":
                    journalVO.setDoctorSign(bitmap);
                    break;
                case "fUndtakeManSign":
                    journalVO.setfUndtakeManSign(bitmap);
                    break;
                case "fMemSign":
                    journalVO.setfMemSign(bitmap);
                    break;
                case "dMemSign":
                    journalVO.setdMemSign(bitmap);
                    break;
                case "connTransSign":
                    journalVO.setConnTransSign(bitmap);
                    break;
                case "sMemSign":
                    journalVO.setsMemSign(bitmap);
                    break;
                case "sUndtakeManSign":
                    journalVO.setsUndtakeManSign(bitmap);
                    break;
            }


        }
    }
}
