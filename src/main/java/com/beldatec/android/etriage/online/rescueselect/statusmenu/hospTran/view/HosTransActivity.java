/*
 * Runs the patient status board screen for transfers: header counts by category and a list of
 * transfer counts per institution. onCreate loads the layout and builds the presenter with this
 * activity as both View and Context. It then binds widgets and an empty adapter in initView and
 * calls initThread. Board data arrives through dataSet, which fills the header, appends a summary
 * row and replaces the adapter's list. endThread is called from both onBackPressed and onDestroy.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.StatusMenuPresenter;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.contract.HospTranContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.model.HosTransAdapter;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.model.StatusMenuInfoVO;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;

public class HosTransActivity extends MainActivity implements HospTranContract.View, View.OnClickListener {     //(전체)환자 현황판
    /**
     * Holds the presenter. It is set in onCreate, and every lifecycle method below assumes it is
     * non-null.
     */
    HospTranContract.Presenter StatusMenuPresenter;

    Context context;

    String type;

    //텍스트뷰
    TextView egncrNoTv;

    TextView patTotalTv;
    TextView immediateCntTv;
    TextView urgentCntTv;
    TextView nonUrgentCntTv;
    TextView deathCntTv;
    TextView unClassCntTv;

    //텍스트뷰 레이아웃
    ViewGroup patTotalBtn;
    ViewGroup immediateCntBtn;
    ViewGroup urgentCntBtn;
    ViewGroup nonUrgentCntBtn;
    ViewGroup deathCntBtn;
    ViewGroup unClassCntBtn;

    //선택 시 표시 이미지
    ImageView patTotalSelect;
    ImageView immediateCntSelect;
    ImageView urgentCntSelect;
    ImageView nonUrgentCntSelect;
    ImageView deathCntSelect;
    ImageView unClassCntSelect;

    /**
     * Only passed empty to the adapter's constructor. The adapter copies it, so adding to this
     * list later changes nothing on screen.
     */
    private ArrayList<StatusMenuInfoVO> list;
    private ArrayList<StatusMenuInfoVO> selectTypeList;

    //환자현황 이송 리스트
    ListView hosTransBoardList;
    HosTransAdapter hosTransAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  // Always call the superclass method first
        setContentView(R.layout.activity_status_menu_hos_translate);

        // The activity is passed twice: once as the View callbacks and once as the Context.
        StatusMenuPresenter = new StatusMenuPresenter(this, this);
        initView();

        // initThread must follow initView so that the views and hosTransAdapter exist before any
        // data reaches dataSet; otherwise dataSet would hit null fields.
        StatusMenuPresenter.initThread();
    }

    @Override
    public void initView() {
        egncrNoTv = (TextView) findViewById(R.id.hos_trans_dsrseq_tv);

        patTotalTv = (TextView) findViewById(R.id.hos_trans_pat_total_tv);
        immediateCntTv = (TextView) findViewById(R.id.hos_trans_immediate_cnt_tv);
        urgentCntTv = (TextView) findViewById(R.id.hos_trans_urgent_cnt_tv);
        nonUrgentCntTv = (TextView) findViewById(R.id.hos_trans_nonurgent_cnt_tv);
        deathCntTv = (TextView) findViewById(R.id.hos_trans_death_cnt_tv);
        unClassCntTv = (TextView) findViewById(R.id.hos_trans_unclass_cnt_tv);

        patTotalBtn = (ViewGroup) findViewById(R.id.hos_trans_pat_total_btn);
        immediateCntBtn = (ViewGroup) findViewById(R.id.hos_trans_immediate_cnt_btn);
        urgentCntBtn = (ViewGroup) findViewById(R.id.hos_trans_urgent_cnt_btn);
        nonUrgentCntBtn = (ViewGroup) findViewById(R.id.hos_trans_nonurgent_cnt_btn);
        deathCntBtn = (ViewGroup) findViewById(R.id.hos_trans_death_cnt_btn);
        unClassCntBtn = (ViewGroup) findViewById(R.id.hos_trans_unclass_cnt_btn);

        // All six buttons share this activity's onClick.
        patTotalBtn.setOnClickListener(this);
        immediateCntBtn.setOnClickListener(this);
        urgentCntBtn.setOnClickListener(this);
        nonUrgentCntBtn.setOnClickListener(this);
        deathCntBtn.setOnClickListener(this);
        unClassCntBtn.setOnClickListener(this);

        patTotalSelect = (ImageView) findViewById(R.id.hos_trans_pat_total_select);
        immediateCntSelect = (ImageView) findViewById(R.id.hos_trans_immediate_cnt_select);
        urgentCntSelect = (ImageView) findViewById(R.id.hos_trans_urgent_cnt_select);
        nonUrgentCntSelect = (ImageView) findViewById(R.id.hos_trans_nonurgent_cnt_select);
        deathCntSelect = (ImageView) findViewById(R.id.hos_trans_death_cnt_select);
        unClassCntSelect = (ImageView) findViewById(R.id.hos_trans_unclass_cnt_select);

        hosTransBoardList = (ListView) findViewById(R.id.hos_trans_board_list_lv);

        // Shows the number wrapped in parentheses, for example "(12)".
        // RescueVOManager.getRescueVO() must return a non-null object here, or opening the screen
        // throws.
        egncrNoTv.setText("(" + RescueVOManager.getRescueVO().getEgncrNo() + ")");

        list = new ArrayList<>();
        hosTransAdapter = new HosTransAdapter(this, list);     //  어댑터에 넣어줄 리스트 객체와 함께 생성
        // 리스트뷰와 어댑터 연결
        hosTransBoardList.setAdapter(hosTransAdapter);
    }

    /**
     * Writes to views, so it must run on the main thread. The vo's nested list is changed in place
     * by appending a summary row, so passing the same vo again would count the earlier summary row
     * into the new sums.
     */
    @Override
    public void dataSet(StatusMenuInfoVO vo) {
        patTotalTv.setText(String.valueOf(vo.getTotal_cnt()));
        immediateCntTv.setText(String.valueOf(vo.getTotal_immediateCnt()));
        urgentCntTv.setText(String.valueOf(vo.getTotal_urgentCnt()));
        nonUrgentCntTv.setText(String.valueOf(vo.getTotal_nonUrgentCnt()));
        deathCntTv.setText(String.valueOf(vo.getTotal_deathCnt()));
        unClassCntTv.setText(String.valueOf(vo.getTotal_unClassCnt()));

        int p01_sum = 0;
        int p02_sum = 0;
        int p03_sum = 0;
        int p04_sum = 0;
        int p05_sum = 0;
        int total_sum = 0;
        // Sums each column over the rows as received. With two rows whose p01 values are 2 and 3
        // and whose row totals are 7 and 4, the summary row gets p01 5 and total 11. An empty list
        // gives a summary row of zeros.
        for (int i = 0; i < vo.statusMenuInfoVOArrayList.size(); i++) {
            p01_sum += vo.getStatusMenuInfoVOArrayList().get(i).getP01();
            p02_sum += vo.getStatusMenuInfoVOArrayList().get(i).getP02();
            p03_sum += vo.getStatusMenuInfoVOArrayList().get(i).getP03();
            p04_sum += vo.getStatusMenuInfoVOArrayList().get(i).getP04();
            p05_sum += vo.getStatusMenuInfoVOArrayList().get(i).getP05();
            total_sum += vo.getStatusMenuInfoVOArrayList().get(i).getPsum_Horizental();
        }
        // The summary row keeps default zero totals and an empty nested list; only its name, five
        // counts and row total are set.
        StatusMenuInfoVO statusMenuInfoVO = new StatusMenuInfoVO();
        statusMenuInfoVO.setExtrlInsttNm("계");

        statusMenuInfoVO.setP01(p01_sum);
        statusMenuInfoVO.setP02(p02_sum);
        statusMenuInfoVO.setP03(p03_sum);
        statusMenuInfoVO.setP04(p04_sum);
        statusMenuInfoVO.setP05(p05_sum);
        statusMenuInfoVO.setPsum_Horizental(total_sum);

        // Appending last puts the summary row at the bottom of the table.
        vo.getStatusMenuInfoVOArrayList().add(statusMenuInfoVO);

        //데이터 갱신 ( 리스트 세팅 )
        hosTransAdapter.setItemList(vo.getStatusMenuInfoVOArrayList());
        //데이터 변경을 알려줌
        hosTransAdapter.notifyDataSetChanged();
    }

    @Override
    public void moveIntent(Class mainActivity) {
        startActivity(new Intent(HosTransActivity.this, mainActivity));

        // overridePendingTransition must come right after startActivity for the slide to apply to
        // that transition.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    @Override
    public void toastShow(String s) {
        Toast.makeText(HosTransActivity.this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Every selection marker is hidden, whichever of the six buttons was clicked.
        patTotalSelect.setVisibility(View.INVISIBLE);
        immediateCntSelect.setVisibility(View.INVISIBLE);
        urgentCntSelect.setVisibility(View.INVISIBLE);
        nonUrgentCntSelect.setVisibility(View.INVISIBLE);
        deathCntSelect.setVisibility(View.INVISIBLE);
        unClassCntSelect.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    public void onBackPressed() {

        // The presenter thread is stopped after the default back handling. onDestroy calls
        // endThread again when the activity is then destroyed.
        super.onBackPressed();
        StatusMenuPresenter.endThread();  // 스레드 종료
    }

    @Override
    protected void onDestroy() {
        // Covers exits other than the back key, such as the system finishing the activity.
        StatusMenuPresenter.endThread();  // 스레드 종료
        super.onDestroy();
    }
}
