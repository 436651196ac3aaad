/*
 * Feeds a ListView with one row per StatusMenuInfoVO, showing an institution name, five counts and
 * a row total. The adapter keeps its own copy of the list. setItemList swaps in a fresh copy, and
 * the caller must then call notifyDataSetChanged for the ListView to redraw.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.model;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldatec.android.etriage.R;

import java.util.ArrayList;

public class HosTransAdapter extends BaseAdapter {

    Context context;
    private ArrayList<StatusMenuInfoVO> statusMenuInfoVOList ;

    /**
     * Passing null makes addAll throw NullPointerException. The copy is shallow: the items are
     * shared with the caller, but later adds to the caller's list are not seen here.
     */
    public HosTransAdapter(Context context, ArrayList<StatusMenuInfoVO> statusMenuInfoVOList_) {
        this.context = context;

        statusMenuInfoVOList = new ArrayList<StatusMenuInfoVO>();
        statusMenuInfoVOList.addAll(statusMenuInfoVOList_);
    }

    @Override
    public int getCount() {
        //반환값 : 리스트 사이즈
        return statusMenuInfoVOList.size();
    }

    @Override
    public StatusMenuInfoVO getItem(int position) {
        //반환값 : 해당 위치의 항목
        return statusMenuInfoVOList.get(position);
    }

    @Override
    public long getItemId(int position) {
        //반환값 : 항상 0
        return 0;
    }

    /**
     * A new row view is inflated on every call, and convertView is not reused.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //반환값 : 현재 아이템 구성 뷰 (ex. xml로 만든 view)
        // 1.아이템들의 위치, 2. 현재보고있는 view, 3.부모 viewgroup 들의 속성들

        View view = View.inflate(context, R.layout.item_hos_trans_list, null);
        TextView nameTv = (TextView)view.findViewById(R.id.hos_trans_name_tv);
        TextView p01Tv = (TextView)view.findViewById(R.id.hos_trans_p01_tv);
        TextView p02Tv = (TextView)view.findViewById(R.id.hos_trans_p02_tv);
        TextView p03Tv = (TextView)view.findViewById(R.id.hos_trans_p03_tv);
        TextView p04Tv = (TextView)view.findViewById(R.id.hos_trans_p04_tv);
        TextView p05Tv = (TextView)view.findViewById(R.id.hos_trans_p05_tv);
        TextView totalTv = (TextView)view.findViewById(R.id.hos_trans_total_tv);

        // Rows alternate shades: position 0 is even and gets #eaedf2, position 1 gets #f5f6f8, and
        // so on down the list.
        if(position%2 != 0)
            view.setBackgroundColor(Color.parseColor("#f5f6f8"));
        else
            view.setBackgroundColor(Color.parseColor("#eaedf2"));

        // A null or empty name falls back to the fixed text "이송대기". The summary row built by
        // HosTransActivity.dataSet carries "계", so it shows that instead.
        if (statusMenuInfoVOList.get(position).getExtrlInsttNm() == null || statusMenuInfoVOList.get(position).getExtrlInsttNm().isEmpty()) {
            nameTv.setText("이송대기");
        } else {
            nameTv.setText(statusMenuInfoVOList.get(position).getExtrlInsttNm());
        }
        // Appending an empty string turns each int into its decimal text, so 3 becomes "3".
        p01Tv.setText(statusMenuInfoVOList.get(position).getP01() + "");
        p02Tv.setText(statusMenuInfoVOList.get(position).getP02() + "");
        p03Tv.setText(statusMenuInfoVOList.get(position).getP03() + "");
        p04Tv.setText(statusMenuInfoVOList.get(position).getP04() + "");
        p05Tv.setText(statusMenuInfoVOList.get(position).getP05() + "");
        totalTv.setText(statusMenuInfoVOList.get(position).getPsum_Horizental() + "");

        return view;
    }
    /**
     * Replaces the data without notifying the ListView. As with the constructor, a later add to
     * the passed list does not reach the adapter.
     */
    public void setItemList(ArrayList<StatusMenuInfoVO>  statusMenuInfoVOList_){
        statusMenuInfoVOList = new ArrayList<StatusMenuInfoVO>();
        statusMenuInfoVOList.addAll(statusMenuInfoVOList_);
    }
}
