/*
 * Binds SituationBoardInfoVO rows to a list widget, building each row from a layout with a tag
 * number, patient summary, two triage badges, score, hospital and vehicle. The adapter keeps its
 * own copy of the rows, taken in the constructor and replaced by setItemList. getCount, getItem
 * and getView all read that copy, so adding to or removing from the caller's list changes nothing
 * here. The patient summary scrolls as a marquee whose speed is set by reflection in
 * setMarqueeSpeed after every layout of that text.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.model.service;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldatec.android.etriage.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SituationBoardAdapter extends BaseAdapter {
    /**
     * Used only to inflate row layouts.
     */
    Context context;
    private ArrayList<SituationBoardInfoVO> situationBoardInfoVOList;
    /**
     * Kept as a field but rebuilt from empty on every getView call, so no text carries over
     * between rows.
     */
    private String patInfoStr;

    public SituationBoardAdapter(Context context, ArrayList<SituationBoardInfoVO> situationBoardInfoVOList) {
        this.context = context;
        // Copies into a new list; a null argument makes addAll throw NullPointerException.
        this.situationBoardInfoVOList = new ArrayList<SituationBoardInfoVO>();
        this.situationBoardInfoVOList.addAll(situationBoardInfoVOList);
    }

    @Override
    public int getCount() {
        return situationBoardInfoVOList.size();
    }

    @Override
    public SituationBoardInfoVO getItem(int position) {
        return situationBoardInfoVOList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so no row view is
        // reused between positions.
        final View v = View.inflate(context, R.layout.item_situation_board_list, null);
            TextView tagManageIdTv = (TextView) v.findViewById(R.id.situation_tag_manage_id_tv);
            final TextView patInfoTv = (TextView) v.findViewById(R.id.situation_pat_info_tv);
            TextView firstColorTv = (TextView) v.findViewById(R.id.situation_first_tv);
            TextView secondColorTv = (TextView) v.findViewById(R.id.situation_second_tv);
            TextView transferHospitalTv = (TextView) v.findViewById(R.id.situation_transfer_hospital_tv);
            TextView transferCarTv = (TextView) v.findViewById(R.id.situation_transfer_car_tv);
            TextView scoreTv = (TextView) v.findViewById(R.id.situation_score);

        /* row spacing Color */
        if(position % 2 != 0){
            v.setBackgroundColor(Color.parseColor("#f5f6f8"));
        }else{
            v.setBackgroundColor(Color.parseColor("#eaedf2"));
        }

        /* 태그 관리번호 */
        tagManageIdTv.setText(situationBoardInfoVOList.get(position).getTagManageNm());

        /* 환자 정보 */
        patInfoStr = "";
        // A null or empty name falls back to the unknown label.
        if(situationBoardInfoVOList.get(position).getPatntNm() != null && !situationBoardInfoVOList.get(position).getPatntNm().equals("")){
            patInfoStr = situationBoardInfoVOList.get(position).getPatntNm();
        } else {
            patInfoStr = "미상";
        }

        // Only codes "1" and "2" get a sex label and any other value gets a dash; the code must be
        // non-null because equals is called on it directly.
        if(situationBoardInfoVOList.get(position).getPatntSexdstnCode().equals("1")){
            patInfoStr = patInfoStr + " / 남";
        }else if(situationBoardInfoVOList.get(position).getPatntSexdstnCode().equals("2")){
            patInfoStr = patInfoStr + " / 여";
        }else{
            patInfoStr = patInfoStr + " / -";
        }

        // Ages of 0 or below show as a dash, e.g. age 34 appends " / 34세".
        if(situationBoardInfoVOList.get(position).getPatntAge() > 0){
            patInfoStr = patInfoStr + " / " + situationBoardInfoVOList.get(position).getPatntAge() + "세";
        }else{
            patInfoStr = patInfoStr + " / -";
        }

        // Worked example: empty name, sex code "1", age 0 and estimate flag "2" give "미상 / 남 / -
        // (추정)".
        if(situationBoardInfoVOList.get(position).getPatntAgePrsmpAt().equals("2")){
            patInfoStr = patInfoStr + " (추정)";
        }

        patInfoTv.setText(patInfoStr);
        /* Marquee Speed */
        patInfoTv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                patInfoTv.setSelected(true);
                // Passing false writes 0.2 as the scroll unit outright instead of scaling the
                // current one.
                setMarqueeSpeed(patInfoTv, 0.2f, false);
            }
        });

        /*
        * 트리아지 분류 1차
        * -1 : 미분류 (초기화, 오류)
        * 1 : 긴급
        * 2 : 응급
        * 3 : 비응급
        * 4 : 사망) */
        switch (situationBoardInfoVOList.get(position).getFirstClResultCode()){
            case "1": {
                firstColorTv.setText("긴급");
                firstColorTv.setBackgroundResource(R.drawable.custom_tv_red);
                break;
            }
            case "2":{
                firstColorTv.setText("응급");
                firstColorTv.setBackgroundResource(R.drawable.custom_tv_yellow);
                break;
            }
            case "3":{
                firstColorTv.setText("비응급");
                firstColorTv.setBackgroundResource(R.drawable.custom_tv_green);
                break;
            }
            case "4":{
                firstColorTv.setText("사망");
                firstColorTv.setBackgroundResource(R.drawable.custom_tv_black);
                break;
            }
            default : {
                firstColorTv.setText("미분류");
                firstColorTv.setBackgroundResource(R.drawable.custom_tv_gray);
                break;
            }
        }

        /*
         * 트리아지 분류 2차
         * -1 : 미분류 (초기화, 오류)
         * 1 : 긴급
         * 2 : 응급
         * 3 : 비응급
         * 4 : 사망) */
        switch (situationBoardInfoVOList.get(position).getSeconClResultCode()){
            case "1": {
                secondColorTv.setText("긴급");
                secondColorTv.setBackgroundResource(R.drawable.custom_tv_red);
                break;
            }
            case "2":{
                secondColorTv.setText("응급");
                secondColorTv.setBackgroundResource(R.drawable.custom_tv_yellow);
                break;
            }
            case "3":{
                secondColorTv.setText("비응급");
                secondColorTv.setBackgroundResource(R.drawable.custom_tv_green);
                break;
            }
            case "4":{
                secondColorTv.setText("사망");
                secondColorTv.setBackgroundResource(R.drawable.custom_tv_black);
                break;
            }
            default : {
                secondColorTv.setText("미분류");
                secondColorTv.setBackgroundResource(R.drawable.custom_tv_gray);
                break;
            }
        }

        /* 점수 */
        if(situationBoardInfoVOList.get(position).getRttMiddleTotal() != 0 && situationBoardInfoVOList.get(position).getRttLastScore() != 0){
            scoreTv.setText(situationBoardInfoVOList.get(position).getRttMiddleTotal() + "/" + situationBoardInfoVOList.get(position).getRttLastScore());
        }else{
            scoreTv.setText("");
        }

        /* 이송병원 */
        transferHospitalTv.setText((situationBoardInfoVOList.get(position).getTempHosp() != null ? !situationBoardInfoVOList.get(position).getTempHosp().equals("") : false) ||
                (situationBoardInfoVOList.get(position).getFinalHosp() != null ? !situationBoardInfoVOList.get(position).getFinalHosp().equals("") : false)
                ? (situationBoardInfoVOList.get(position).getTempHosp() == null || situationBoardInfoVOList.get(position).getTempHosp().equals(""))
                || (situationBoardInfoVOList.get(position).getFinalHosp() != null ? !situationBoardInfoVOList.get(position).getFinalHosp().equals("") : false)
                ? (situationBoardInfoVOList.get(position).getTempHosp() == null || situationBoardInfoVOList.get(position).getTempHosp().equals(""))
                || situationBoardInfoVOList.get(position).getFinalHosp() == null && situationBoardInfoVOList.get(position).getFinalHosp().equals("") ? situationBoardInfoVOList.get(position).getTempHosp() != null && !situationBoardInfoVOList.get(position).getTempHosp().equals("")
                || situationBoardInfoVOList.get(position).getFinalHosp() == null && situationBoardInfoVOList.get(position).getFinalHosp().equals("") ? ""
                : situationBoardInfoVOList.get(position).getFinalHosp() : situationBoardInfoVOList.get(position).getFinalHosp()
                : "(예정)" + situationBoardInfoVOList.get(position).getTempHosp() : "-");

        /* 이송차량 */
        if(situationBoardInfoVOList.get(position).getTrnsfCarNm() != null && !situationBoardInfoVOList.get(position).getTrnsfCarNm().equals("")){
            transferCarTv.setText("" + situationBoardInfoVOList.get(position).getTrnsfCarNm());
        }else{
            transferCarTv.setText("-");
        }

        return v;

    }

    /**
     * Only swaps the stored copy. The widget shows the new rows once the caller refreshes it, for
     * example with notifyDataSetChanged.
     */
    public void setItemList(ArrayList<SituationBoardInfoVO>situationBoardInfoVOList) {
        this.situationBoardInfoVOList = new ArrayList<>();
        this.situationBoardInfoVOList.addAll(situationBoardInfoVOList);
    }

    /* TextView Marquee Speed setting*/
    protected void setMarqueeSpeed(TextView textView, float marqueeSpeed, boolean isResetStartTime) {
        try {
            // getDeclaredField searches only the exact runtime class, so on a TextView subclass it
            // throws NoSuchFieldException, and the catch below leaves the speed unchanged.
            Field f_mMarquee = textView.getClass().getDeclaredField("mMarquee");
            f_mMarquee.setAccessible(true);
            Object mMarquee = f_mMarquee.get(textView);
            // When the field holds null nothing is written; the layout listener calls this method
            // again on the next layout change.
            if (mMarquee != null) {
                Field f_mPixelsPerMs = mMarquee.getClass().getDeclaredField("mScrollUnit");
                f_mPixelsPerMs.setAccessible(true);
                f_mPixelsPerMs.setFloat(mMarquee, isResetStartTime ? (f_mPixelsPerMs.getFloat(mMarquee) * marqueeSpeed) : marqueeSpeed);
            }
        } catch (Exception e) {
        }
    }
}
