/*
 * Backs a list view of evacuation records. The adapter keeps its own copy of a list of
 * EvacuationInfoVO and builds one row per entry showing the escape place, the rescue place and
 * headcounts. getView derives the total from the male and female counts and formats each count
 * with a leading colon and a trailing 명 unit. setItemList swaps in a new copy of the list.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldatec.android.etriage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 피난처 조회 리스트 어댑터
 */

public class EvacuationAdapter extends BaseAdapter {

    Context context;
    private List<EvacuationInfoVO> evacuationVOList;

    public EvacuationAdapter(Context context, ArrayList<EvacuationInfoVO> evacuationVOList) {

        this.context = context;
        // Copying into a new list means later changes to the caller's list do not alter what the
        // adapter shows; a null argument makes addAll throw NullPointerException.
        this.evacuationVOList = new ArrayList<EvacuationInfoVO>();
        this.evacuationVOList.addAll(evacuationVOList);

    }

    @Override
    public int getCount() {
        return evacuationVOList.size();
    }

    @Override
    public EvacuationInfoVO getItem(int i) {
        return evacuationVOList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row layout on each call instead of reusing the passed-in view.
        view = View.inflate(context, R.layout.item_evacuation_list, null);

        String totalCnt, manCnt, womanCnt;
        int manGetCnt = evacuationVOList.get(i).getMale_cnt();
        int womanGetCnt = evacuationVOList.get(i).getFemale_cnt();
        // Example: 3 male and 4 female give " : 7 명 " for the total, with " : 3 명 " and " : 4 명 "
        // for the two parts.
        totalCnt = " : " + Integer.toString(manGetCnt + womanGetCnt) + " 명 ";
        manCnt = " : " + Integer.toString(manGetCnt) + " 명 ";
        womanCnt = " : " + Integer.toString(womanGetCnt) + " 명 ";

        TextView evacuationTv = (TextView) view.findViewById(R.id.evacuation_escape_Tv);
        TextView rescueTv = (TextView) view.findViewById(R.id.evacuation_rescue_Tv);
        TextView evacuationTotalCnt = (TextView) view.findViewById(R.id.evacuation_total_cnt);
        TextView evacuationManCnt = (TextView) view.findViewById(R.id.evacuation_man_cnt);
        TextView evacuationWomanCnt = (TextView) view.findViewById(R.id.evacuation_woman_cnt);
        // The selected state lets marquee scrolling run on this TextView if its layout sets
        // ellipsize to marquee.
        evacuationWomanCnt.setSelected(true);

        evacuationTv.setText(evacuationVOList.get(i).getEscape_place());
        rescueTv.setText(evacuationVOList.get(i).getRescue_place());
        evacuationTotalCnt.setText(totalCnt);
        evacuationManCnt.setText(manCnt);
        evacuationWomanCnt.setText(womanCnt);

        return view;
    }

    public void setItemList(ArrayList<EvacuationInfoVO> evacuationInfoVOArrayList) {
        // Copies the argument just as the constructor does, so the adapter never shares the
        // caller's list object.
        this.evacuationVOList = new ArrayList<EvacuationInfoVO>();
        this.evacuationVOList.addAll(evacuationInfoVOArrayList);
    }
}
