package com.beldatec.android.etriage.online.rescuemain.business.severe.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import com.beldatec.android.etriage.online.rescuemain.business.severe.contract.SevereContract;
import com.beldatec.android.etriage.online.rescuemain.business.severe.model.service.SevereVO;
import com.beldatec.android.etriage.util.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 중증진단  VIEW처리
 */
public class SevereActivity extends MainActivity implements SevereContract.View {

    SevereVO severeVO;

    /**
     * DatePicker
     */
    private void getDatePicker(final TextView tv) {

        Date date = new  Date (System.currentTimeMillis ()) ;

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy") ;
        String time1 = format1.format(date);
        int initYear = Integer.parseInt(time1);

        SimpleDateFormat format2 = new SimpleDateFormat("MM") ;
        String time2 = format2.format(date);
        int initMonth = Integer.parseInt(time2);

        SimpleDateFormat format3 = new SimpleDateFormat("dd") ;
        String time3 = format3.format(date);
        int initDay = Integer.parseInt(time3);

        if(!tv.getText().toString().equals("")){
            initYear = Integer.parseInt(tv.getText().toString().substring(0,4));
            initMonth = Integer.parseInt(tv.getText().toString().substring(5,7))-1;
            initDay = Integer.parseInt(tv.getText().toString().substring(8,10));
        }

        DatePickerDialog dlg = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                tv.setText(String.format("%02d-%02d-%02d", year,(month+1),day));
            }
        }, initYear, initMonth, initDay);
        dlg.show();
    }

    /**
     * TimePicker
     */
    private void getTimePicker(final TextView tv) {

        Date date = new  Date (System.currentTimeMillis ()) ;
        SimpleDateFormat format1 = new SimpleDateFormat("HH") ;
        String time1 = format1.format(date);
        int initHour = Integer.parseInt(time1);
        SimpleDateFormat format2 = new SimpleDateFormat("mm") ;
        String time2 = format2.format(date);
        int initMinute = Integer.parseInt(time2);

        if(!tv.getText().toString().equals("")){
            initHour = Integer.parseInt(tv.getText().toString().substring(0,2));
            initMinute = Integer.parseInt(tv.getText().toString().substring(3,5));
        }

        TimePickerDialog dlg = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                tv.setText(String.format("%02d:%02d:%02d", hour, minute, 00));
            }
        }, initHour, initMinute, true);
        dlg.show();
    }
    /**
     *=========================================================================
     * setToEmpty : 입력폼 VO 초기화
     *=========================================================================
     */
    private SevereVO setToEmpty(SevereVO severeVO) {

        severeVO.setSerialNo("");
        severeVO.setEgncrNo("");
        severeVO.setFrsttInsttId("");
        severeVO.setOrderSep("");

        severeVO.setTp1("");
        severeVO.setTp2("");
        severeVO.setTp3("");
        severeVO.setTp4("");
        severeVO.setTp0("");

        severeVO.setStIs("");
        severeVO.setSt1("");
        severeVO.setSt2("");
        severeVO.setSt5("");
        severeVO.setSt6("");
        severeVO.setSt7("");
        severeVO.setSt8("");

        severeVO.setPiNot("");
        severeVO.setPi1("");
        severeVO.setPi2("");
        severeVO.setPi3("");
        severeVO.setPi4("");
        severeVO.setPi5("");
        severeVO.setPi6("");
        severeVO.setPi7("");

        severeVO.setCrNot("");
        severeVO.setCrP1("");
        severeVO.setCrP2("");
        severeVO.setCrP3("");
        severeVO.setCrP4("");
        severeVO.setCrS1("");
        severeVO.setCrS2("");
        severeVO.setCrS3("");
        severeVO.setCrB1("");
        severeVO.setCrB2("");
        severeVO.setCrB3("");
        severeVO.setCrB4("");
        severeVO.setCrC1("");
        severeVO.setCrC2("");
        severeVO.setCrC3("");
        severeVO.setCrC4("");
        severeVO.setCrD1("");
        severeVO.setCrD2("");
        severeVO.setCrD3("");
        severeVO.setCrD4("");

        severeVO.setTr1("");
        severeVO.setTr2("");
        severeVO.setTr3("");
        severeVO.setTr4("");
        severeVO.setTr5("");
        severeVO.setTr6("");

        severeVO.setMemInfo("");

        return severeVO;
    }

    /**
     * Sub Activity 종료후 데이터 처리
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data ){
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode  == RESULT_OK){
            String type = data.getStringExtra("bitmapType");
            Bitmap signBit = BitmapFactory.decodeByteArray(data.getByteArrayExtra("bitmap"), 0, data.getByteArrayExtra("bitmap").length);
            if(type.equals("severeMemSign")){
                severeVO.setMemSign(signBit);
            }
        }
    }


}
