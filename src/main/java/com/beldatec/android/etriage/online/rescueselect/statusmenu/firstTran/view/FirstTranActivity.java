/*
 * Screen that shows first-transport counts by triage class and a list of waiting entries,
 * refreshed by the presenter's five-second polling. onCreate builds the presenter, binds the views
 * and starts polling. Each reply reaches dataSet on the main thread, which writes the six counts
 * and the egncrNo and fills the adapter with either the full list or only the entries of the
 * selected class. Tapping one of six class buttons moves the selection marker, stores a type code
 * from "0" to "5" in type and restarts polling, so the next reply is filtered by it. Leaving by
 * back or destroy stops polling through endThread.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.contract.FirstTranContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.model.Adapter.FirstTranAdapter;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.model.FirstTranVo;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.presenter.FirstTranPresenter;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;

public class FirstTranActivity extends MainActivity implements FirstTranContract.View, View.OnClickListener {
    /**
     * Rebuilt on each filtered refresh, so the adapter gets a new list every time.
     */
    private ArrayList<FirstTranVo> selectTypeList;
    /**
     * Null until the first button tap. Both null and "0" mean no filter.
     */
    String type;
    FirstTranAdapter firstTranAdapter;
    FirstTranVo vo;
    /**
     * Static and public, and set only in initView from the display metrics, so other classes can
     * read it after onCreate.
     */
    public static int deviceDpi;
    TextView patTotalTv, immediateCntTv, urgentCntTv, nonUrgentCntTv, deathCntTv, unClassCntTv, egncrNoTv, empty;
    ImageView patTotalSelect, immediateCntSelect, urgentCntSelect, nonUrgentCntSelect, deathCntSelect, unClassCntSelect;
    ViewGroup patTotalBtn, immediateCntBtn, urgentCntBtn, nonUrgentCntBtn, deathCntBtn, unClassCntBtn;

    HorizontalScrollView horizontalScrollView;
    ListView firstTranWaitList;
    FirstTranContract.Presenter firstTranPresenter;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_menu_first_tran);

        // The activity is passed as both view and context. endThread later casts the context back
        // to FirstTranActivity.
        firstTranPresenter = new FirstTranPresenter(this, this);
        // Views and the adapter must be bound before polling starts, because dataSet writes to
        // them.
        initView();
        firstTranPresenter.initThread();
    }

    @Override
    public void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        deviceDpi = dm.densityDpi;

        /**
         * 1. view 연결
         * 2. 버튼 ClickEvent 등록.
         * 3. ListView 어댑터 및 empty view 설정
         */
        patTotalTv = (TextView) findViewById(R.id.firstTran_pat_total_tv);
        immediateCntTv = (TextView) findViewById(R.id.firstTran_immediate_cnt_tv);
        urgentCntTv = (TextView) findViewById(R.id.firstTran_urgent_cnt_tv);
        nonUrgentCntTv = (TextView) findViewById(R.id.firstTran_nonurgent_cnt_tv);
        deathCntTv = (TextView) findViewById(R.id.firstTran_death_cnt_tv);
        unClassCntTv = (TextView) findViewById(R.id.firstTran_unclass_cnt_tv);
        egncrNoTv = (TextView) findViewById(R.id.firstTran_dsrseq_tv);
        firstTranWaitList = (ListView) findViewById(R.id.first_tran_wait_info);

        patTotalSelect = (ImageView) findViewById(R.id.firstTran_pat_total_select);
        immediateCntSelect = (ImageView) findViewById(R.id.firstTran_immediate_cnt_select);
        urgentCntSelect = (ImageView) findViewById(R.id.firstTran_urgent_cnt_select);
        nonUrgentCntSelect = (ImageView) findViewById(R.id.firstTran_nonurgent_cnt_select);
        deathCntSelect = (ImageView) findViewById(R.id.firstTran_death_cnt_select);
        unClassCntSelect = (ImageView) findViewById(R.id.firstTran_unclass_cnt_select);

        patTotalBtn = (ViewGroup) findViewById(R.id.firstTran_pat_total_btn);
        immediateCntBtn = (ViewGroup) findViewById(R.id.firstTran_immediate_cnt_btn);
        urgentCntBtn = (ViewGroup) findViewById(R.id.firstTran_urgent_cnt_btn);
        nonUrgentCntBtn = (ViewGroup) findViewById(R.id.firstTran_nonurgent_cnt_btn);
        deathCntBtn = (ViewGroup) findViewById(R.id.firstTran_death_cnt_btn);
        unClassCntBtn = (ViewGroup) findViewById(R.id.firstTran_unclass_cnt_btn);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.first_tran_scroll);

        patTotalBtn.setOnClickListener(this);
        immediateCntBtn.setOnClickListener(this);
        urgentCntBtn.setOnClickListener(this);
        nonUrgentCntBtn.setOnClickListener(this);
        deathCntBtn.setOnClickListener(this);
        unClassCntBtn.setOnClickListener(this);

        // The adapter starts with an empty list, so the empty view shows until the first reply
        // arrives.
        firstTranAdapter = new FirstTranAdapter(this, new ArrayList<FirstTranVo>());
        firstTranWaitList.setAdapter(firstTranAdapter);
        empty = (TextView) findViewById(android.R.id.empty);
        firstTranWaitList.setEmptyView(empty);

        //스크롤뷰의 포커스를 가장 아래로 설정
        scrollDown();
    }

    /**
     * 분류별 조회를 위한 선언.
     * 선택한 분류에 해당하는 항목만 리스트로 반환.
     * 미분류(5) 선택시 분류 코드가 없는 항목도 포함.
     */
    @Override
    public ArrayList<FirstTranVo> selectType(ArrayList<FirstTranVo> tags, String type) {
        // Example: result codes "1", null, "5", "" with type "5" give three entries, the null, the
        // "5" and the "" one. The same list with type "1" gives one.
        ArrayList<FirstTranVo> returnList = new ArrayList<>();

        for (int i = 0; i < tags.size(); i++) {
            // type is the receiver of equals, so entries with a null result code never throw here.
            if ((tags.get(i).getResultCode() == null || tags.get(i).getResultCode().equals(""))
                    && type.equals("5"))
            {
                returnList.add(tags.get(i));
            } else if (type.equals(tags.get(i).getResultCode())) {
                returnList.add(tags.get(i));
            }
        }

        return returnList;
    }

    @Override
    public void dataSet(FirstTranVo input, ArrayList<FirstTranVo> WaitList, int type) {
        vo = new FirstTranVo();

        // The egncrNo comes from RescueVOManager on each refresh, not from the reply.
        egncrNoTv.setText("(" + RescueVOManager.getRescueVO().getEgncrNo() + ")");
        patTotalTv.setText(String.valueOf(input.getPatTotalCnt()));
        immediateCntTv.setText(String.valueOf(input.getImmediateCnt()));
        urgentCntTv.setText(String.valueOf(input.getUrgentCnt()));
        nonUrgentCntTv.setText(String.valueOf(input.getNonUrgentCnt()));
        deathCntTv.setText(String.valueOf(input.getDeathCnt()));
        unClassCntTv.setText(String.valueOf(input.getUnClassCnt()));

        /**
         * 분류 선택
         * 1. 선택된 분류가 없거나 전체(0)이면 전체 리스트로 셋팅.
         * 2. 그 외에는 선택된 분류의 리스트로 셋팅.
         */
        if (this.type == null || this.type.equals("0")) {
            firstTranAdapter.isEmpty();
            firstTranAdapter.setItemList(WaitList);
            firstTranWaitList.requestLayout();
        } else {
            // Filters on the stored field this.type. The type argument of this method is always 0
            // from the presenter.
            selectTypeList = new ArrayList<>();
            selectTypeList.addAll(selectType(WaitList, this.type));

            firstTranAdapter.isEmpty();
            firstTranAdapter.setItemList(selectTypeList);
            firstTranWaitList.requestLayout();
        }

        // Redraws the rows after either branch has swapped the adapter's list.
        firstTranAdapter.notifyDataSetChanged();
    }

    @Override
    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 버튼 클릭 이벤트 함수.
     * 1. 버튼 클릭시, 모든 이미지를 숨기고, 현재 클릭된 버튼의 이미지만 보여줌.
     * 2. 동시에 스레드도 따라서 중단하고, 새로 생성함. (initThread)
     */
    @Override
    public void onClick(View view) {
        //View.INVISIBLE 은 화면에 보이지는 않지만 공간은 그대로 차지하여 주변상황이 유지됨.
        //View.GONE 은 화면에 보이지도 않고 공간상에서도 제외되어 주변이 그 자리를 채움.
        //따라서 여기서는 자리차지는 하고, 보이기만 안하는 View.INVISIBLE을 사용한다.
        patTotalSelect.setVisibility(View.INVISIBLE);
        immediateCntSelect.setVisibility(View.INVISIBLE);
        urgentCntSelect.setVisibility(View.INVISIBLE);
        nonUrgentCntSelect.setVisibility(View.INVISIBLE);
        deathCntSelect.setVisibility(View.INVISIBLE);
        unClassCntSelect.setVisibility(View.INVISIBLE);

        // Each case stores the code before reStartThread, so the immediate fetch is filtered by
        // it. Example: tapping the urgent button sets "2", and the next dataSet shows only entries
        // whose result code is "2".
        switch (view.getId()) {
            case R.id.firstTran_pat_total_btn:
                type = "0";
                patTotalSelect.setVisibility(View.VISIBLE);
                firstTranPresenter.reStartThread();
                break;

            case R.id.firstTran_immediate_cnt_btn:
                type = "1";
                immediateCntSelect.setVisibility(View.VISIBLE);
                firstTranPresenter.reStartThread();
                break;

            case R.id.firstTran_urgent_cnt_btn:
                type = "2";
                urgentCntSelect.setVisibility(View.VISIBLE);
                firstTranPresenter.reStartThread();
                break;

            case R.id.firstTran_nonurgent_cnt_btn:
                type = "3";
                nonUrgentCntSelect.setVisibility(View.VISIBLE);
                firstTranPresenter.reStartThread();
                break;

            case R.id.firstTran_death_cnt_btn:
                type = "4";
                deathCntSelect.setVisibility(View.VISIBLE);
                firstTranPresenter.reStartThread();
                break;

            case R.id.firstTran_unclass_cnt_btn:
                type = "5";
                unClassCntSelect.setVisibility(View.VISIBLE);
                firstTranPresenter.reStartThread();
                break;

            // Reached only by views other than the six buttons. It resets the filter without
            // restarting polling.
            default:
                type = "0";
                break;
        }
    }

    @Override
    public void progressShow(String title, String msg) {
        // A new dialog is made on each call and replaces the field.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // Progress Dialog Bar Style 설정(로딩바)
        progressDialog.setTitle(title); // Dialog Title
        progressDialog.setMessage(msg);  // 내용
        progressDialog.setCancelable(false); // 취소 불가 설정
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        // Must follow progressShow, since progressDialog is set only there.
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // endThread also calls finish on this activity.
        firstTranPresenter.endThread();
    }

    @Override
    protected void onDestroy() {
        // Polling is stopped as the screen goes away, so replies stop reaching its views.
        firstTranPresenter.endThread();
        super.onDestroy();
    }

    //Scroll을 제일 아래로 이동.
    public void scrollDown() {
        // Posting defers the scroll until the view has been laid out.
        horizontalScrollView.post(new Runnable() {
            @Override
            public void run() {
                horizontalScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
