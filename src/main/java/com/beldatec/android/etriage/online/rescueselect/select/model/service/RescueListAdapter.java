/*
 * Feeds a ListView from the adapter's own list of RescueVO rows. Each row shows the record's
 * number, address and statement text in the item layout. The activity replaces the list for a
 * first page or appends to it for later pages, then calls notifyDataSetChanged itself.
 */
package com.beldatec.android.etriage.online.rescueselect.select.model.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldatec.android.etriage.R;

import java.util.ArrayList;

public class RescueListAdapter extends BaseAdapter {
    private ArrayList<RescueVO> rescueVOList;
    Context context;

    public RescueListAdapter(Context context, ArrayList<RescueVO> rescueVOList) {
        this.context = context;
        // Copies the elements, so later changes to the caller's list do not change what the
        // adapter shows.
        this.rescueVOList = new ArrayList<>();
        this.rescueVOList.addAll(rescueVOList);
    }

    @Override
    public int getCount() {
        return rescueVOList.size();
    }

    @Override
    public RescueVO getItem(int position) {
        return rescueVOList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // Reuses a recycled row view when the ListView passes one in, and inflates the item layout
        // only when none exists.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_rescue_select, null);
        }
        TextView rscId = (TextView) convertView.findViewById(R.id.rescue_select_list_id);
        TextView rscName = (TextView) convertView.findViewById(R.id.rescue_select_list_location);
        TextView rscStautsP = (TextView) convertView.findViewById(R.id.rescue_select_list_content);

        rscId.setText(rescueVOList.get(pos).getEgncrNo());
        rscName.setText(rescueVOList.get(pos).getEgncrAdres());
        rscStautsP.setText(rescueVOList.get(pos).getSttemntCn());

        return convertView;
    }

    public void setItemList(ArrayList<RescueVO> array) {
        rescueVOList = new ArrayList<>();
        rescueVOList.addAll(array);
    }

    /**
     * Appends after the existing rows, so a page loaded at index 20 lands at positions 20 onward.
     */
    public void setAddItemList(ArrayList<RescueVO> array){
        for(int i=0; i<array.size(); i++){
            rescueVOList.add(array.get(i));
        }
    }
}
