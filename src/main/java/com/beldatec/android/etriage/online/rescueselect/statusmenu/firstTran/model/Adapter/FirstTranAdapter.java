/*
 * Builds a fixed five-row summary of patients grouped by transfer status, creating each row's
 * patient lines as views at draw time. getView inflates a fresh row layout, shades it by row
 * parity and sets its minimum width from the screen density held in FirstTranActivity. It then
 * scans the whole stored list and keeps items whose transfer code matches the row: "1" for row 0,
 * "2" for row 1, "3" for row 2 and "4" for row 3, while row 4 shows the size of the full list.
 * Each kept item adds a coloured badge for its result code and a one-line description, and the
 * row's count shows how many lines were added. The constructor and setItemList each store their
 * own copy of the list they are given.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.model.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.model.FirstTranVo;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.view.FirstTranActivity;

import java.util.ArrayList;

/**
 * List adapter whose row positions stand for transfer-status groups rather than for list items, so
 * all five rows read the same stored list.
 */
public class FirstTranAdapter extends BaseAdapter {
    /**
     * Copied on construction and replaced wholesale by setItemList, so later changes to the
     * caller's list do not reach the rows; every getView call rescans it in full.
     */
    private ArrayList<FirstTranVo> firstTranVoArrayList;
    Context context;
    FirstTranVo vo;
    /**
     * Fields rather than locals, so their values survive between getView calls; mainWidthLength in
     * particular keeps its last value when no density range matches.
     */
    int dpi;
    int transfCount;
    int mainWidthLength;

    public FirstTranAdapter(Context context, ArrayList<FirstTranVo> firstTranVoArrayList) {
        this.context = context;
        this.firstTranVoArrayList = new ArrayList<>();
        this.firstTranVoArrayList.addAll(firstTranVoArrayList);
    }

    @Override
    public int getCount() {
        // Always five rows, one per group plus the total, whatever the list holds; with an empty
        // list each group row shows 0 and the total row shows 0.
        return 5;
    }

    @Override
    public FirstTranVo getItem(int i) {

        // Indexes the stored list directly, so i must be below the list size or ArrayList throws
        // IndexOutOfBoundsException.
        return firstTranVoArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {

        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) throws NullPointerException {
        // A new row is inflated on every call and the recycled view is ignored, so patInfoLayout
        // always starts empty and the lines added below never pile up on top of an earlier row's
        // lines.
        View v = View.inflate(context, R.layout.item_first_tran_list, null);

        // Alternating shades by parity: rows 1 and 3 get the first colour and rows 0, 2 and 4 get
        // the second.
        if(i%2!=0){
            v.setBackgroundColor(Color.parseColor("#f5f6f8"));
        }else{
            v.setBackgroundColor(Color.parseColor("#eaedf2"));
        }

        TextView titleTv = (TextView) v.findViewById(R.id.transf_type);
        TextView patCntTv = (TextView) v.findViewById(R.id.pat_cnt);
        LinearLayout patInfoLayout = (LinearLayout) v.findViewById(R.id.pat_info);
        LinearLayout mainLayout = (LinearLayout) v.findViewById(R.id.first_tran_list_main);

        // Takes whatever value the static deviceDpi field of FirstTranActivity holds when this row
        // is drawn.
        dpi = FirstTranActivity.deviceDpi;

        // Counts items with transfer code "4" or "3"; for codes 1, 3, 4, 4 the result is 3. A null
        // transfer code throws NullPointerException here, before any row content is built.
        transfCount = 0;
        for(int k=0; k < firstTranVoArrayList.size(); k++){
            if(firstTranVoArrayList.get(k).getTransfCode().equals("4") || firstTranVoArrayList.get(k).getTransfCode().equals("3")){
                transfCount += 1;
            }
        }

        // Maps density ranges to a minimum row width in pixels; for example a dpi of 420 falls in
        // the 361 to 480 range and gives 2000. Above 1280 no branch assigns, so the width from an
        // earlier call, or 0 on the first call, is used.
        if (dpi <= 360) {
            mainWidthLength = 1500;
        } else if (dpi > 360 && dpi <= 480) {
            mainWidthLength = 2000;
        } else if (dpi > 480 && dpi <= 600) {
            mainWidthLength = 2300;
        } else if (dpi > 600 && dpi <= 840) {
            mainWidthLength = 2300;
        } else if (dpi > 840 && dpi <= 960) {
            mainWidthLength = 2500;
        } else if (dpi > 960 && dpi <= 1280) {
            mainWidthLength = 3000;
        }
        mainLayout.setMinimumWidth(mainWidthLength);

        // Waiting group: only items with transfer code "1" produce lines.
        if (i == 0) { //이송대기

            titleTv.setText("이송대기");
            int cnt = 0;

            for (int k = 0; k < firstTranVoArrayList.size(); k++) {
                if (firstTranVoArrayList.get(k).getTransfCode().equals("1")) {
                    cnt += 1;
                    // Each matched item gets a LinearLayout, horizontal by default, holding the
                    // badge tv1 on the left and the description tv2 beside it.
                    LinearLayout ll = new LinearLayout(context);
                    TextView tv1 = new TextView(context);
                    TextView tv2 = new TextView(context);

                    LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    ll.setPadding(10, 10, 10, 10);
                    ll.setLayoutParams(ll_params);

                    tv1.setMinWidth(110);
                    tv1.setTextColor(Color.WHITE);
                    LinearLayout.LayoutParams tv1_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    tv1_params.setMargins(3, 2, 3, 2);
                    tv1.setLayoutParams(tv1_params);
                    tv1.setGravity(Gravity.CENTER);
                    tv1.setPadding(5, 5, 5, 5);

                    // Below API 27 the badge text is forced to 12 sp; on newer versions the
                    // TextView default size is kept.
                    if(Build.VERSION.SDK_INT < 27){
                        tv1.setTextSize(12);
                    }
                    tv2.setLines(1);
                    tv2.setWidth((int) LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams tv2_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv2.setPadding(10, 3, 0, 3);
                    tv2.setLayoutParams(tv2_params);
                    tv2.setMinWidth(600);
                    // These params replace tv2_params set just above, so tv2 ends up with a
                    // MATCH_PARENT height.
                    tv2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

                    // Result codes "1" to "4" each choose a label and a coloured drawable; any
                    // other value falls to the gray default, while a null code throws
                    // NullPointerException from the String switch.
                    switch (firstTranVoArrayList.get(k).getResultCode()) {
                        case "1":
                            tv1.setText("긴급");
                            tv1.setBackgroundResource(R.drawable.custom_tv_red);
                            break;
                        case "2":
                            tv1.setText("응급");
                            tv1.setBackgroundResource(R.drawable.custom_tv_yellow);
                            break;
                        case "3":
                            tv1.setText("비응급");
                            tv1.setBackgroundResource(R.drawable.custom_tv_green);
                            break;
                        case "4":
                            tv1.setText("사망");
                            tv1.setBackgroundResource(R.drawable.custom_tv_black);
                            break;
                        default:
                            tv1.setText("미분류");
                            tv1.setBackgroundResource(R.drawable.custom_tv_gray);
                            break;
                    }
                    // Description format is tag name, a space, patient name, then sex code and age
                    // inside parentheses separated by a comma.
                    tv2.setText(firstTranVoArrayList.get(k).getTagManageNm() + " " + firstTranVoArrayList.get(k).getPatntNm() + "(" + firstTranVoArrayList.get(k).getPatntSexdstnCode() + "," +  firstTranVoArrayList.get(k).getPatntAge() + ")");

                    patInfoLayout.addView(ll);
                    ll.addView(tv1);
                    ll.addView(tv2);

                }
            }

            // The count shown equals the number of lines added for this group.
            patCntTv.setText(String.valueOf(cnt));
        } else if (i == 1) { //미이송
            titleTv.setText("미 이송");
            int cnt = 0;
            for (int k = 0; k < firstTranVoArrayList.size(); k++) {
                // Not-transferred group: items with transfer code "2", whose description also
                // carries the reason after " - ".
                if (firstTranVoArrayList.get(k).getTransfCode().equals("2")) {
                    cnt += 1;
                    LinearLayout ll = new LinearLayout(context);
                    TextView tv1 = new TextView(context);
                    TextView tv2 = new TextView(context);

                    LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    ll.setPadding(10, 10, 10, 10);
                    ll.setLayoutParams(ll_params);

                    tv1.setMinWidth(110);
                    tv1.setTextColor(Color.WHITE);
                    LinearLayout.LayoutParams tv1_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    tv1_params.setMargins(3, 2, 3, 2);
                    tv1.setLayoutParams(tv1_params);
                    tv1.setGravity(Gravity.CENTER);
                    tv1.setPadding(5, 5, 5, 5);

                    if(Build.VERSION.SDK_INT < 27){
                        tv1.setTextSize(12);
                    }
                    tv2.setLines(1);
                    tv2.setWidth((int) LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams tv2_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv2.setPadding(10, 3, 0, 3);
                    tv2.setLayoutParams(tv2_params);
                    tv2.setMinWidth(600);
                    tv2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

                    switch (firstTranVoArrayList.get(k).getResultCode()) {
                        case "1":
                            tv1.setText("긴급");
                            tv1.setBackgroundResource(R.drawable.custom_tv_red);
                            break;
                        case "2":
                            tv1.setText("응급");
                            tv1.setBackgroundResource(R.drawable.custom_tv_yellow);
                            break;
                        case "3":
                            tv1.setText("비응급");
                            tv1.setBackgroundResource(R.drawable.custom_tv_green);
                            break;
                        case "4":
                            tv1.setText("사망");
                            tv1.setBackgroundResource(R.drawable.custom_tv_black);
                            break;
                        default:
                            tv1.setText("미분류");
                            tv1.setBackgroundResource(R.drawable.custom_tv_gray);
                            break;
                    }
                    tv2.setText(firstTranVoArrayList.get(k).getTagManageNm() + " " + firstTranVoArrayList.get(k).getPatntNm() + "(" + firstTranVoArrayList.get(k).getPatntSexdstnCode() + "," + firstTranVoArrayList.get(k).getPatntAge() + ") - " + firstTranVoArrayList.get(k).getNotTrnsRsn());

                    patInfoLayout.addView(ll);
                    ll.addView(tv1);
                    ll.addView(tv2);

                }
            }
            patCntTv.setText(String.valueOf(cnt));
        } else if (i == 2) {  //이송 중
            titleTv.setText("이송 중");

            int cnt = 0;
            for (int k = 0; k < firstTranVoArrayList.size(); k++) {
                // In-transit group: items with transfer code "3", whose description adds the
                // departure time and hospital.
                if (firstTranVoArrayList.get(k).getTransfCode().equals("3")) {

                    LinearLayout ll = new LinearLayout(context);
                    TextView tv1 = new TextView(context);
                    TextView tv2 = new TextView(context);

                    LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    ll.setPadding(10, 10, 10, 10);
                    ll.setLayoutParams(ll_params);

                    tv1.setMinWidth(110);
                    tv1.setTextColor(Color.WHITE);
                    LinearLayout.LayoutParams tv1_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    tv1_params.setMargins(3, 2, 3, 2);
                    tv1.setLayoutParams(tv1_params);
                    tv1.setGravity(Gravity.CENTER);
                    tv1.setPadding(5, 5, 5, 5);

                    if(Build.VERSION.SDK_INT < 27){
                        tv1.setTextSize(12);
                    }
                    tv2.setLines(1);
                    tv2.setWidth((int) LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams tv2_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv2_params.setMargins(3, 5, 3, 2);
                    tv2.setPadding(10, 3, 0, 3);
                    tv2.setLayoutParams(tv2_params);

                    // The description gets a much larger minimum width below API 27, 3500 pixels
                    // against 2000, so the single line is not clipped in the wider row.
                    if(Build.VERSION.SDK_INT < 27){
                        tv2.setMinWidth(3500);
                    }else{
                        tv2.setMinWidth(2000);
                    }
                    // A null start time throws NullPointerException on the equals check that
                    // follows.
                    String startDt = firstTranVoArrayList.get(k).getPatntStartDt();

                    // keep only the HH:mm part of the timestamp
                    if(!startDt.equals("미입력")){
                        // The marker "미입력" passes through unchanged; anything else keeps the five
                        // characters that start eight from the end, so a value ending in
                        // "14:05:33" becomes "14:05", and a value shorter than 8 characters throws
                        // StringIndexOutOfBoundsException.
                        startDt = startDt.substring(startDt.length() - 8, startDt.length() - 3);
                    }

                    // Counted only after the start time has been cut, so an item whose time fails
                    // to parse throws before it is counted.
                    cnt += 1;

                    switch (firstTranVoArrayList.get(k).getResultCode()) {
                        case "1":
                            tv1.setText("긴급");
                            tv1.setBackgroundResource(R.drawable.custom_tv_red);
                            break;
                        case "2":
                            tv1.setText("응급");
                            tv1.setBackgroundResource(R.drawable.custom_tv_yellow);
                            break;
                        case "3":
                            tv1.setText("비응급");
                            tv1.setBackgroundResource(R.drawable.custom_tv_green);
                            break;
                        case "4":
                            tv1.setText("사망");
                            tv1.setBackgroundResource(R.drawable.custom_tv_black);
                            break;
                        default:
                            tv1.setText("미분류");
                            tv1.setBackgroundResource(R.drawable.custom_tv_gray);
                            break;
                    }

                    // The vehicle name is appended after "/" only when it is neither null nor
                    // empty; otherwise the line ends with the final hospital.
                    if (firstTranVoArrayList.get(k).getTrnsfCarNm() != null && !firstTranVoArrayList.get(k).getTrnsfCarNm().equals("")) {
                        tv2.setText(firstTranVoArrayList.get(k).getTagManageNm() + " " + firstTranVoArrayList.get(k).getPatntNm() + "(" + firstTranVoArrayList.get(k).getPatntSexdstnCode() + "," +  firstTranVoArrayList.get(k).getPatntAge() + ") - 출발 " + startDt + "-"
                                + firstTranVoArrayList.get(k).getFinalhosp() + "/" + firstTranVoArrayList.get(k).getTrnsfCarNm() );
                    }else {
                        tv2.setText(firstTranVoArrayList.get(k).getTagManageNm() + " " + firstTranVoArrayList.get(k).getPatntNm() + "(" + firstTranVoArrayList.get(k).getPatntSexdstnCode() + "," + firstTranVoArrayList.get(k).getPatntAge() + ") - 출발 " + startDt + "-"
                                +   firstTranVoArrayList.get(k).getFinalhosp());
                    }
                    patInfoLayout.addView(ll);
                    ll.addView(tv1);
                    ll.addView(tv2);
                }
            }
            patCntTv.setText(String.valueOf(cnt));
        } else if (i == 3) {  //이송완료

            // Completed group: items with transfer code "4", showing both departure and arrival
            // times.
            titleTv.setText("이송완료");
            int cnt = 0;

            for(int k=0;k<firstTranVoArrayList.size();k++){
                if(firstTranVoArrayList.get(k).getTransfCode().equals("4")){
                    cnt += 1;
                    LinearLayout ll = new LinearLayout(context);
                    TextView tv1 = new TextView(context);
                    TextView tv2 = new TextView(context);

                    LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    ll.setPadding(10,10,10,10);
                    ll.setLayoutParams(ll_params);

                    tv1.setMinWidth(110);
                    tv1.setTextColor(Color.WHITE);
                    LinearLayout.LayoutParams tv1_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    tv1_params.setMargins(3,2,3,2);
                    tv1.setLayoutParams(tv1_params);
                    tv1.setGravity(Gravity.CENTER);
                    tv1.setPadding(5,5,5,5);

                    if(Build.VERSION.SDK_INT < 27){
                        tv1.setTextSize(12);
                    }

                    tv2.setLines(1);
                    tv2.setWidth((int)LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams tv2_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv2_params.setMargins(3,5,3,2);
                    tv2.setPadding(10,3,0,3);
                    tv2.setLayoutParams(tv2_params);

                    if(Build.VERSION.SDK_INT < 27){
                        tv2.setMinWidth(3500);
                    }else{
                        tv2.setMinWidth(2000);
                    }

                    String startDt = firstTranVoArrayList.get(k).getPatntStartDt();
                    // The arrival time goes through the same check and cut as the start time, with
                    // the same marker passthrough and the same failures on null or short values.
                    String arrivalDt = firstTranVoArrayList.get(k).getHsptlArvlDt();

                    if(!startDt.equals("미입력")) {
                        startDt = startDt.substring(startDt.length() - 8, startDt.length() - 3);
                    }

                    if(!arrivalDt.equals("미입력")){
                        arrivalDt = arrivalDt.substring(arrivalDt.length() - 8, arrivalDt.length() -3);
                    }

                    switch (firstTranVoArrayList.get(k).getResultCode()){
                        case "1":
                            tv1.setText("긴급");
                            tv1.setBackgroundResource(R.drawable.custom_tv_red);
                            break;
                        case "2":
                            tv1.setText("응급");
                            tv1.setBackgroundResource(R.drawable.custom_tv_yellow);
                            break;
                        case "3":
                            tv1.setText("비응급");
                            tv1.setBackgroundResource(R.drawable.custom_tv_green);
                            break;
                        case "4":
                            tv1.setText("사망");
                            tv1.setBackgroundResource(R.drawable.custom_tv_black);
                            break;
                        default:
                            tv1.setText("미분류");
                            tv1.setBackgroundResource(R.drawable.custom_tv_gray);
                            break;
                    }
                    // Same vehicle rule as the in-transit group: "/" and the vehicle name follow
                    // the hospital only for a non-empty name.
                    if(firstTranVoArrayList.get(k).getTrnsfCarNm() != null && !firstTranVoArrayList.get(k).getTrnsfCarNm().equals("")) {
                        tv2.setText(firstTranVoArrayList.get(k).getTagManageNm() + " " + firstTranVoArrayList.get(k).getPatntNm() + "(" + firstTranVoArrayList.get(k).getPatntSexdstnCode() + "," + firstTranVoArrayList.get(k).getPatntAge() + ") - 출발 " + startDt + "/도착 " + arrivalDt + "-"
                                + firstTranVoArrayList.get(k).getFinalhosp() + "/" + firstTranVoArrayList.get(k).getTrnsfCarNm());
                    }else{
                        tv2.setText(firstTranVoArrayList.get(k).getTagManageNm() + " " + firstTranVoArrayList.get(k).getPatntNm() + "(" + firstTranVoArrayList.get(k).getPatntSexdstnCode() + "," + firstTranVoArrayList.get(k).getPatntAge() + ") - 출발 " + startDt + "/도착 " + arrivalDt + "-" +
                                firstTranVoArrayList.get(k).getFinalhosp());
                    }
                    patInfoLayout.addView(ll);
                    ll.addView(tv1);
                    ll.addView(tv2);

                }
            }
            patCntTv.setText(String.valueOf(cnt));
            // Replaces the earlier code "3" plus "4" total with this group's code "4" count; for
            // codes 1, 3, 4, 4 the field goes from 3 to 2.
            transfCount = cnt;
        } else if(i == 4){ //계

            titleTv.setText("계");

            // The total is the full list size, so it also counts items whose transfer code is
            // outside "1" to "4" and never appears in the group rows.
            patCntTv.setText(String.valueOf(firstTranVoArrayList.size()));

            // Adds one line holding two empty TextViews in place of patient lines.
            LinearLayout ll = new LinearLayout(context);
            TextView tv1 = new TextView(context);
            TextView tv2 = new TextView(context);

            tv1.setText("");
            tv2.setText("");

            patInfoLayout.addView(ll);
            ll.addView(tv1);
            ll.addView(tv2);
        }
        return v;
    }

    /**
     * Swaps in a copy of the new list; nothing is redrawn here, so rows change only when getView
     * next runs for them.
     */
    public void setItemList(ArrayList<FirstTranVo> item) {
        this.firstTranVoArrayList = new ArrayList<>();
        this.firstTranVoArrayList.addAll(item);
    }
}
