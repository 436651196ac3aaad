/*
 * Turns a list of HospAccepVo records into list rows, inflating one item layout per record. Each
 * row shows the record's name and, for four categories, the possible count, the transferred count
 * and a residual computed here as possible minus transferred. A possible count of -1 is shown as
 * "-" and treated as 0 in the residual. The adapter keeps its own list, which setItemList replaces
 * and setAddItemList extends.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.service;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.presenter.HospAccepSetPresenter;

import java.util.ArrayList;

public class HospAccepListAdapter extends BaseAdapter {

    Context context;
    private ArrayList<HospAccepVo> HospAccepVOList;
    HospAccepVo vo = new HospAccepVo();
    HospAccepSetPresenter hospAccepSetPresenter;


    /**
     * Scratch values that each getView call writes and then reads within the same call. They hold
     * the possible counts with -1 turned into 0, and carry nothing from one row to the next.
     */
    int acmdPosblNmprEmrgncy1;
    int acmdPosblNmprEmgncy1;
    int acmdPosblNmprDeath1;
    int acmdPosblNmprNonEmgncy1;

    public HospAccepListAdapter(Context context, ArrayList<HospAccepVo> vo) {

        this.context = context;
        // Copies the caller's list, so later adds or removes on that list do not change the rows
        // shown here. The records themselves are still shared with the caller.
        HospAccepVOList = new ArrayList<>();
        HospAccepVOList.addAll(vo);

    }

    @Override
    public int getCount() {
        return this.HospAccepVOList.size();
    }

    @Override
    public HospAccepVo getItem(int position) {
        return this.HospAccepVOList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Always 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Inflates a fresh row on every call and ignores the recycled view, so nothing left over
        // from another row needs to be reset.
        View v = View.inflate(this.context, R.layout.item_hosp_accep_list, null);

        TextView standbyListMain = (TextView) v.findViewById(R.id.smrtt_nm);

        TextView numOfRealCntr = (TextView) v.findViewById(R.id.acmdPosbl_nmprEmrgncy);
        TextView numOfRealCntr1 = (TextView) v.findViewById(R.id.acmdPosbl_nmprEmgncy);
        TextView numOfRealCntr2 = (TextView) v.findViewById(R.id.acmdPosbl_Non_nmprEmrgncy);
        TextView totalCount2 = (TextView) v.findViewById(R.id.acmdPosbl_death);

        TextView resuceCount = (TextView) v.findViewById(R.id.transfer_nmprEmrgncy);
        TextView resuceCount1 = (TextView) v.findViewById(R.id.transfer_nmprEmgncy);
        TextView resuceCount2 = (TextView) v.findViewById(R.id.transfer_Non_nmprEmrgncy);
        TextView resuceCount3 = (TextView) v.findViewById(R.id.transfe_death);

        TextView residual = (TextView) v.findViewById(R.id.residual_nmprEmrgncy);
        TextView residual1 = (TextView) v.findViewById(R.id.residual_nmprEmgncy);
        TextView residual2 = (TextView) v.findViewById(R.id.residual_Non_nmprEmrgncy);
        TextView residual3 = (TextView) v.findViewById(R.id.residual_death);


        LinearLayout inputList = (LinearLayout) v.findViewById(R.id.hospAccep_layout);
        LinearLayout immiList = (LinearLayout) v.findViewById(R.id.urgent_layout);
        LinearLayout urgList = (LinearLayout) v.findViewById(R.id.emerg_layout);
        LinearLayout nonUrgList = (LinearLayout) v.findViewById(R.id.Non_emerg_layout);
        LinearLayout death = (LinearLayout) v.findViewById(R.id.death_layout);

        // Odd positions (1, 3, 5...) get the #f5f6f8 background, which gives alternating row
        // shading. Even rows keep the layout's own background.
        if(position % 2 !=0) {
            v.setBackgroundColor(Color.parseColor("#f5f6f8"));
        }
        standbyListMain.setText(this.HospAccepVOList.get(position).getSmrtInsttNm());

        // A possible count of -1 is shown as "-" and counted as 0 for the residual below.
        if (HospAccepVOList.get(position).getAcmdPosblNmprEmrgncy() == -1) {
            numOfRealCntr.setText("-");
            acmdPosblNmprEmrgncy1 = 0;
        } else {
            numOfRealCntr.setText(String.valueOf(HospAccepVOList.get(position).getAcmdPosblNmprEmrgncy()));
            acmdPosblNmprEmrgncy1 = HospAccepVOList.get(position).getAcmdPosblNmprEmrgncy();
        }
        if (HospAccepVOList.get(position).getAcmdPosblNmprEmgncy() == -1) {
            numOfRealCntr1.setText("-");
            acmdPosblNmprEmgncy1 = 0;
        } else {
            numOfRealCntr1.setText(String.valueOf(HospAccepVOList.get(position).getAcmdPosblNmprEmgncy()));
            acmdPosblNmprEmgncy1 = HospAccepVOList.get(position).getAcmdPosblNmprEmgncy();
        }
        if (HospAccepVOList.get(position).getAcmdPosblNmprNonEmgncy() == -1) {
            numOfRealCntr2.setText("-");
            acmdPosblNmprNonEmgncy1 = 0;
        } else {
            numOfRealCntr2.setText(String.valueOf(HospAccepVOList.get(position).getAcmdPosblNmprNonEmgncy()));
            acmdPosblNmprNonEmgncy1 = HospAccepVOList.get(position).getAcmdPosblNmprNonEmgncy();
        }
        if (HospAccepVOList.get(position).getAcmdPosblNmprDeath() == -1) {
            totalCount2.setText("-");
            acmdPosblNmprDeath1 = 0;
        } else {
            totalCount2.setText(String.valueOf(HospAccepVOList.get(position).getAcmdPosblNmprDeath()));
            acmdPosblNmprDeath1 = HospAccepVOList.get(position).getAcmdPosblNmprDeath();
        }

        // Transferred counts are shown as stored, with no special case for -1.
        resuceCount.setText(String.valueOf(HospAccepVOList.get(position).getTransferEmrgncy()));
        resuceCount1.setText(String.valueOf(HospAccepVOList.get(position).getTransferEmgncy()));
        resuceCount2.setText(String.valueOf(HospAccepVOList.get(position).getTransferNonEmgncy()));
        resuceCount3.setText(String.valueOf(HospAccepVOList.get(position).getTransferDeath()));

        // The residual is possible minus transferred. For example, possible 5 and transferred 2
        // shows 3. Possible -1 with transferred 2 shows "-" above and -2 here, because -1 became
        // 0.
        residual.setText(String.valueOf(acmdPosblNmprEmrgncy1 - HospAccepVOList.get(position).getTransferEmrgncy()));
        residual1.setText(String.valueOf(acmdPosblNmprEmgncy1 - HospAccepVOList.get(position).getTransferEmgncy()));
        residual2.setText(String.valueOf(acmdPosblNmprNonEmgncy1 - HospAccepVOList.get(position).getTransferNonEmgncy()));
        residual3.setText(String.valueOf(acmdPosblNmprDeath1 - HospAccepVOList.get(position).getTransferDeath()));

        return v;
    }

    /**
     * Replaces the rows with a copy of vo. The method does not notify the list, so the change
     * appears once notifyDataSetChanged is called.
     */
    public void setItemList(ArrayList<HospAccepVo> vo) {

        HospAccepVOList = new ArrayList<>();
        HospAccepVOList.addAll(vo);
    }
    /**
     * Appends vo's records in order after the current ones, keeping duplicates; the caller's list
     * itself is not kept.
     */
    public void setAddItemList(ArrayList<HospAccepVo> vo) {

        for (int i = 0; i < vo.size(); i++) {
            HospAccepVOList.add(vo.get(i));
        }
    }
}
