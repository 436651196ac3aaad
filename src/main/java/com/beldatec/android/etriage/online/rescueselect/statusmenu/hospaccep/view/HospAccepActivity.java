/*
 * Shows hospital acceptance for the current rescue: a header of patient counts by category, a list
 * of hospitals, and a summary row that the activity computes itself. The presenter pushes data in
 * through dataSet and drives the progress dialog and toasts. It is started in onResume and stopped
 * in onPause or on back. Tapping a hospital row or the add button opens HospAccepSetActivity
 * through moveIntent, which reads the select_mode and select_item fields set just before the call.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.contract.HospAccepContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.service.HospAccepListAdapter;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.service.HospAccepVo;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.presenter.HospAccepPresenter;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;

public class HospAccepActivity extends MainActivity implements HospAccepContract.View,AdapterView.OnItemClickListener,View.OnClickListener  {
    TextView  patTotalTv;
    TextView immediateCntTv;

    TextView urgentCntTv;
    TextView nonUrgentCntTv;
    TextView deathCntTv;
    TextView unClassCntTv;
    TextView egncnrNo;
    /**
     * Extras handed to the next screen by moveIntent; onClick and onItemClick set both right
     * before calling it, so their values matter only at that moment.
     */
    private String select_item = null;
    private String select_mode = null;
    Button hospAccepSet;

    /**
     * Replaced when get_cycle_type is 0 and appended to otherwise; onItemClick indexes into it, so
     * its order must match the hospital rows the adapter shows.
     */
    private ArrayList<HospAccepVo> HospAccepVOArrayList; //받아온 병원 수용 데이터를 저장하기 위한 ArrayList<HospAccepVo> 변수
    HospAccepVo vo;
    HospAccepListAdapter hospAccepListAdapter;
    ListView hospAccepList;

    TextView empty;

    HospAccepContract.Presenter hospAccepPresenter;

    ProgressDialog progressDialog;
    /**
     * Per-item scratch values for the summing loop in dataSet, holding the current item's figures
     * with -1 mapped to 0.
     */
    int acmdPosblNmprEmrgncy;
    int acmdPosblNmprEmgncy;
    int acmdPosblNmprNonEmgncy;
    int acmdPosblNmprDeath;
    /**
     * Running totals for the summary row; dataSet resets them only when get_cycle_type is 0, so
     * any other call keeps adding to them.
     */
    int totalUrgn1;
    int totalUrgnTran1;
    int totalEmr1;
    int totalEmrTran1;
    int totalNonEmr1;
    int totalNonEmrTran1;
    int totalDeath1;
    int totalDeathTran1;
    ArrayList<String> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_menu_hosp_accep);
        initView();
        // Created after initView so the view fields exist before the presenter can call back into
        // them; its thread starts in onResume, not here.
        hospAccepPresenter = new HospAccepPresenter(this, this);

    }

    @Override
    public void initView() {
        patTotalTv = (TextView)findViewById(R.id.hospaccep_pat_total_tv);
        immediateCntTv = (TextView)findViewById(R.id.hospaccep_immediate_cnt_tv);
        urgentCntTv = (TextView)findViewById(R.id.hospaccep_urgent_cnt_tv);
        nonUrgentCntTv= (TextView)findViewById(R.id.hospaccep_nonurgent_cnt_tv);
        deathCntTv = (TextView)findViewById(R.id.hospaccep_death_cnt_tv);
        unClassCntTv = (TextView)findViewById(R.id.hospaccep_unclass_cnt_tv);
        egncnrNo = (TextView)findViewById(R.id.hospAccep_dsrseq_tv);
        hospAccepSet = (Button)findViewById(R.id.hosp_accep_add);

        // The add button is shown only when the logged-in user's author code is SYSTEM_ADMIN,
        // ADMIN or CENTER_ADMIN; for any other code it is GONE, so those users cannot open the
        // create mode.
        if(LoginVOManager.getLoginVO().getUserAuthorCode()=="SYSTEM_ADMIN" ||
                LoginVOManager.getLoginVO().getUserAuthorCode()=="ADMIN" ||
                LoginVOManager.getLoginVO().getUserAuthorCode()=="CENTER_ADMIN"||
                LoginVOManager.getLoginVO().getUserAuthorCode().equals("SYSTEM_ADMIN") ||
                LoginVOManager.getLoginVO().getUserAuthorCode().equals("ADMIN") ||
                LoginVOManager.getLoginVO().getUserAuthorCode().equals("CENTER_ADMIN")){
            hospAccepSet.setVisibility(View.VISIBLE);
        }else{
            hospAccepSet.setVisibility(View.GONE);
        }

        hospAccepSet.setOnClickListener(this);



        hospAccepList = (ListView) findViewById(R.id.hosp_accep_list);
        HospAccepVOArrayList = new ArrayList<HospAccepVo>();
        // The adapter starts on the same empty list instance; dataSet later swaps in lists through
        // setItemList.
        hospAccepListAdapter = new HospAccepListAdapter(HospAccepActivity.this, HospAccepVOArrayList);
        hospAccepList.setAdapter(hospAccepListAdapter);
        hospAccepList.setOnItemClickListener(this);

        empty = (TextView) findViewById(android.R.id.empty);
        // While the adapter has no rows, the list shows the android.R.id.empty view instead.
        hospAccepList.setEmptyView(empty);

    }

    @Override
    public void dataSet(HospAccepVo hospAccepStatusVo, ArrayList<HospAccepVo> args, int get_cycle_type) throws NullPointerException, IndexOutOfBoundsException {
        arrayList = new ArrayList<>();
        // Cycle type 0 starts a fresh list; any other value appends the new batch to what earlier
        // calls stored.
        if (get_cycle_type == 0) HospAccepVOArrayList = new ArrayList<>();
        HospAccepVOArrayList.addAll(args);

        egncnrNo.setText("(" + RescueVOManager.getRescueVO().getEgncrNo() + ")");
        patTotalTv.setText(String.valueOf(hospAccepStatusVo.getPatTotalCnt()));
        immediateCntTv.setText(String.valueOf(hospAccepStatusVo.getImmediateCnt()));
        urgentCntTv.setText(String.valueOf(hospAccepStatusVo.getUrgentCnt()));
        nonUrgentCntTv.setText(String.valueOf(hospAccepStatusVo.getNonUrgentCnt()));
        deathCntTv.setText(String.valueOf(hospAccepStatusVo.getDeathCnt()));
        unClassCntTv.setText(String.valueOf(hospAccepStatusVo.getUnClassCnt()));

        if (args != null) {
            // On a fresh cycle the adapter gets just the new batch, otherwise the accumulated
            // list, so the rows shown match HospAccepVOArrayList either way.
            if (get_cycle_type == 0) {
                hospAccepListAdapter.setItemList(args);
            } else {
                hospAccepListAdapter.setItemList(HospAccepVOArrayList);
            }
            hospAccepListAdapter.notifyDataSetChanged();
        }

        // Only a fresh cycle clears the totals; the loop below sums just the new batch, so on
        // append cycles the totals cover every batch received so far.
        if (get_cycle_type == 0) {
            totalUrgn1 = 0;
            totalUrgnTran1 = 0;
            totalEmr1 = 0;
            totalEmrTran1 = 0;
            totalNonEmr1 = 0;
            totalNonEmrTran1 = 0;
            totalDeath1 = 0;
            totalDeathTran1 = 0;
        }

        // 수용 가능 인원이 -1이면 0으로 보고 합계를 구한다
        for(int i=0; i< args.size(); i++){

            if(args.get(i).getAcmdPosblNmprEmrgncy() == -1){
                this.acmdPosblNmprEmrgncy = 0;
            }else{
                this.acmdPosblNmprEmrgncy  = args.get(i).getAcmdPosblNmprEmrgncy();
            }
            if(args.get(i).getAcmdPosblNmprEmgncy()== -1){
                this.acmdPosblNmprEmgncy = 0;
            }else{
                this.acmdPosblNmprEmgncy = args.get(i).getAcmdPosblNmprEmgncy();
            }
            if(args.get(i).getAcmdPosblNmprNonEmgncy()== -1){
                this.acmdPosblNmprNonEmgncy = 0;
            }else{
                this.acmdPosblNmprNonEmgncy = args.get(i).getAcmdPosblNmprNonEmgncy();
            }

            if(args.get(i).getAcmdPosblNmprDeath() == -1){
                this.acmdPosblNmprDeath = 0;
            }else{
                this.acmdPosblNmprDeath = args.get(i).getAcmdPosblNmprDeath();
            }

            // Worked example with two items whose Emrgncy values are -1 and 3 and whose transfers
            // are 1 and 2: totalUrgn1 = 0 + 3 = 3 and totalUrgnTran1 = 1 + 2 = 3.
            totalUrgn1 = totalUrgn1+this.acmdPosblNmprEmrgncy;
            totalUrgnTran1 = totalUrgnTran1+args.get(i).getTransferEmrgncy();
            totalEmr1 = totalEmr1+this.acmdPosblNmprEmgncy;
            totalEmrTran1 = totalEmrTran1+args.get(i).getTransferEmgncy();
            totalNonEmr1 = totalNonEmr1+this.acmdPosblNmprNonEmgncy;
            totalNonEmrTran1 = totalNonEmrTran1+args.get(i).getTransferNonEmgncy();
            totalDeath1 = totalDeath1+this.acmdPosblNmprDeath;
            totalDeathTran1 = totalDeathTran1+args.get(i).getTransferDeath();
        }

        // Builds the summary row from the totals. Each remain value is the total minus the
        // transferred count; for the example above that is 3 - 3 = 0.
        HospAccepVo vo = new HospAccepVo();
        vo.setSmrtInsttNm("계");
        vo.setAcmdPosblNmprEmrgncy(totalUrgn1);
        vo.setTransferEmrgncy(totalUrgnTran1);
        vo.setRemainEmrgncy(totalUrgn1   - totalUrgnTran1);

        vo.setAcmdPosblNmprEmgncy(totalEmr1);
        vo.setTransferEmgncy(totalEmrTran1);
        vo.setRemainEmgncy(totalEmr1 - totalEmrTran1);
        vo.setAcmdPosblNmprNonEmgncy(totalNonEmr1);
        vo.setTransferNonEmgncy(totalNonEmrTran1);
        vo.setRemainNonEmgncy(totalNonEmr1 - totalNonEmrTran1);
        vo.setAcmdPosblNmprDeath(totalDeath1);
        vo.setTransferDeath(totalDeathTran1);
        vo.setRemainDeath(totalDeath1 - totalDeathTran1);
        vo.hospAccepVoArrayList.add(vo);
        // The summary row goes to the adapter separately, through setAddItemList, after the
        // hospital rows have been set.
        hospAccepListAdapter.setAddItemList(vo.hospAccepVoArrayList);
        hospAccepListAdapter.notifyDataSetChanged();

    }

    @Override
    public void toastShow(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        int id =v.getId();
        if(id == R.id.hosp_accep_add){
            select_mode = "create_info";
            select_item = null;
            moveIntent(HospAccepSetActivity.class);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A position equal to the list size is one past the last stored hospital, so it has no
        // record to edit and is skipped.
        if (HospAccepVOArrayList != null && HospAccepVOArrayList.size() != i) {
            select_mode = "modify_info";
            // Raw values are sent, so a stored -1 goes out as -1 rather than the 0 used for the
            // totals. Example: id H1, name A and values 5, 3, -1, 0 give H1/A/5/3/-1/0.
            String select1 = "" + HospAccepVOArrayList.get(i).getSmrtInsttId();
            String select2 = "" + HospAccepVOArrayList.get(i).getSmrtInsttNm();
            String select3 = "" + HospAccepVOArrayList.get(i).getAcmdPosblNmprEmrgncy();
            String select4 = "" + HospAccepVOArrayList.get(i).getAcmdPosblNmprEmgncy();
            String select5 = "" + HospAccepVOArrayList.get(i).getAcmdPosblNmprNonEmgncy();
            String select6 = "" + HospAccepVOArrayList.get(i).getAcmdPosblNmprDeath();


            this.select_item = select1+ "/" + select2 + "/" + select3+ "/" + select4+ "/" + select5+"/"+
                    select6;

            moveIntent(HospAccepSetActivity.class);
        }

    }

    @Override
    public void progressShow(String title, String message) {
        // Each call makes a new spinner dialog that cannot be cancelled; the reference is kept for
        // progressDismiss.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        // Dismisses the dialog stored by the latest progressShow, so this must follow a call to
        // it.
        progressDialog.dismiss();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the presenter's thread before finishing; onPause will also call endThread as the
        // activity leaves.
        hospAccepPresenter.endThread();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting the thread here and ending it in onPause limits presenter work to the time the
        // screen is in front.
        hospAccepPresenter.initThread();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hospAccepPresenter.endThread();
    }

    @Override
    public void moveIntent(Class selectActivityClass) {
        // The receiving screen reads select_mode as create_info or modify_info; select_item is
        // null for create_info and holds the slash-joined record for modify_info.
        Intent intent = new Intent(HospAccepActivity.this, selectActivityClass);
        intent.putExtra("select_item", select_item);
        intent.putExtra("select_mode", select_mode);
        startActivity(intent);

    }
}
