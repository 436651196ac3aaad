/*
 * Shows the situation board: six triage counts that act as filter buttons, and a list of patients.
 * The presenter polls the server and calls dataSet on the UI thread with each new VO. dataSet
 * always shows the full counts, but it trims the patient list to the selected type before handing
 * it to the adapter. Clicking a count button sets type, moves the selection marker and restarts
 * polling so fresh data arrives under the new filter.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.contract.SituationBoardContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.model.service.SituationBoardAdapter;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.model.service.SituationBoardInfoVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.model.service.SituationBoardVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.presenter.SituationBoardPresenter;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;

/**
 * 상황판 액티비티 클래스
 */
public class SituationBoardActivity extends MainActivity implements SituationBoardContract.View, View.OnClickListener {

    //멤버선언
    TextView egncrNoTv;
    TextView patTotalTv;
    TextView immediateCntTv;
    TextView urgentCntTv;
    TextView nonUrgentCntTv;
    TextView deathCntTv;
    TextView unClassCntTv;

    ViewGroup patTotalBtn;
    ViewGroup immediateCntBtn;
    ViewGroup urgentCntBtn;
    ViewGroup nonUrgentCntBtn;
    ViewGroup deathCntBtn;
    ViewGroup unClassCntBtn;

    ImageView patTotalSelect;
    ImageView immediateCntSelect;
    ImageView urgentCntSelect;
    ImageView nonUrgentCntSelect;
    ImageView deathCntSelect;
    ImageView unClassCntSelect;

    SituationBoardAdapter situationBoardAdapter;
    ListView situationBoardList;
    /**
     * Filter code "0" to "5" set in onClick; it stays null until the first click, and null means
     * no filtering, the same as "0".
     */
    String type;
    /**
     * An empty list bound to the adapter at setup; later data reaches the adapter through
     * setItemList.
     */
    private ArrayList<SituationBoardInfoVO> list;
    private ArrayList<SituationBoardInfoVO> selectTypeList;
    SituationBoardContract.Presenter situationBoardPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //layout 적용
        setContentView(R.layout.activity_situation_board);
        // initView has to run before initThread, because a reply can call dataSet, which uses the
        // views and adapter set up in initView.
        situationBoardPresenter = new SituationBoardPresenter(this, this);
        initView();
        situationBoardPresenter.initThread();
    }

    @Override
    public void initView() {
        //멤버변수 초기화
        //환자상태 텍스트뷰
        egncrNoTv = (TextView) findViewById(R.id.situation_dsrseq_tv);
        patTotalTv = (TextView) findViewById(R.id.situation_pat_total_tv);
        immediateCntTv = (TextView) findViewById(R.id.situation_immediate_cnt_tv);
        urgentCntTv = (TextView) findViewById(R.id.situation_urgent_cnt_tv);
        nonUrgentCntTv = (TextView) findViewById(R.id.situation_nonurgent_cnt_tv);
        deathCntTv = (TextView) findViewById(R.id.situation_death_cnt_tv);
        unClassCntTv = (TextView) findViewById(R.id.situation_unclass_cnt_tv);
        //환자상태별 뷰그룹
        patTotalBtn = (ViewGroup) findViewById(R.id.situation_pat_total_btn);
        immediateCntBtn = (ViewGroup) findViewById(R.id.situation_immediate_cnt_btn);
        urgentCntBtn = (ViewGroup) findViewById(R.id.situation_urgent_cnt_btn);
        nonUrgentCntBtn = (ViewGroup) findViewById(R.id.situation_nonurgent_cnt_btn);
        deathCntBtn = (ViewGroup) findViewById(R.id.situation_death_cnt_btn);
        unClassCntBtn = (ViewGroup) findViewById(R.id.situation_unclass_cnt_btn);

        //뷰그룹 리스너 선언
        patTotalBtn.setOnClickListener(this);
        immediateCntBtn.setOnClickListener(this);
        urgentCntBtn.setOnClickListener(this);
        nonUrgentCntBtn.setOnClickListener(this);
        deathCntBtn.setOnClickListener(this);
        unClassCntBtn.setOnClickListener(this);

        //환자상태별버튼 선택표시
        patTotalSelect = (ImageView) findViewById(R.id.situation_pat_total_select);
        immediateCntSelect = (ImageView) findViewById(R.id.situation_immediate_cnt_select);
        urgentCntSelect = (ImageView) findViewById(R.id.situation_urgent_cnt_select);
        nonUrgentCntSelect = (ImageView) findViewById(R.id.situation_nonurgent_cnt_select);
        deathCntSelect = (ImageView) findViewById(R.id.situation_death_cnt_select);
        unClassCntSelect = (ImageView) findViewById(R.id.situation_unclass_cnt_select);

        situationBoardList = (ListView) findViewById(R.id.situation_board_list_lv);

        //구급일지번호 세팅
        egncrNoTv.setText("(" + RescueVOManager.getRescueVO().getEgncrNo() + ")");
        list = new ArrayList<>();
        situationBoardAdapter = new SituationBoardAdapter(this, list);
        situationBoardList.setAdapter(situationBoardAdapter);
    }

    @Override
    public void dataSet(SituationBoardVO vo) {
        // The counts always come from the server totals, whatever filter is selected.
        patTotalTv.setText(String.valueOf(vo.getPatTotalCnt()));
        immediateCntTv.setText(String.valueOf(vo.getImmediateCnt()));
        urgentCntTv.setText(String.valueOf(vo.getUrgentCnt()));
        nonUrgentCntTv.setText(String.valueOf(vo.getNonUrgentCnt()));
        deathCntTv.setText(String.valueOf(vo.getDeathCnt()));
        unClassCntTv.setText(String.valueOf(vo.getUnClassCnt()));

        // For types "1" to "5", the VO's list is replaced with the filtered copy before the
        // adapter receives it. For null or "0", the full list is shown.
        if (type != null && !type.equals("0")) {
            selectTypeList = new ArrayList<>();
            selectTypeList.addAll(selectType(vo.getSituationBoardInfoVOList(), type));
            vo.setSituationBoardInfoVOList(selectTypeList);
        }
        situationBoardAdapter.setItemList(vo.getSituationBoardInfoVOList());
        situationBoardAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new list of the matching items; the input list is not changed. Example: an item
     * with second code "2" and first code "1" matches type "2" but not type "1", because a
     * non-empty second code takes precedence.
     */
    @Override
    public ArrayList<SituationBoardInfoVO> selectType(ArrayList<SituationBoardInfoVO> list, String type) {
        ArrayList<SituationBoardInfoVO> returnList = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {

            // For type "5", items with both codes empty are kept. Other items still go through the
            // else branch and are compared with "5" like any other type.
            if (type.equals("5") && list.get(index).getFirstClResultCode().equals("") && list.get(index).getSeconClResultCode().equals("")) {
                returnList.add(list.get(index));
            } else {
                //2차 분류값이 있으면 2차값, 없으면 1차값으로 비교
                if (!list.get(index).getSeconClResultCode().equals("") && list.get(index).getSeconClResultCode() != null) {
                    if (list.get(index).getSeconClResultCode().equals(type)) {
                        returnList.add(list.get(index));
                    }
                } else if (!list.get(index).getFirstClResultCode().equals("") && list.get(index).getFirstClResultCode() != null) {
                    if (list.get(index).getFirstClResultCode().equals(type)) {
                        returnList.add(list.get(index));
                    }
                }
            }
        }
        return returnList;
    }

    @Override
    public void toastShow(String toastMessage) {
        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // All six markers are hidden first, so only the marker of the clicked button ends up
        // visible.
        patTotalSelect.setVisibility(View.INVISIBLE);
        immediateCntSelect.setVisibility(View.INVISIBLE);
        urgentCntSelect.setVisibility(View.INVISIBLE);
        nonUrgentCntSelect.setVisibility(View.INVISIBLE);
        deathCntSelect.setVisibility(View.INVISIBLE);
        unClassCntSelect.setVisibility(View.INVISIBLE);

        switch (v.getId()) {
            //전체클릭

            case R.id.situation_pat_total_btn:
                //선택한 버튼의 ( 현재이미지 -> 선택이미지) 변경
                type = "0";
                patTotalSelect.setVisibility(View.VISIBLE);
                // The restart fetches at once, so the new filter is applied to fresh data.
                situationBoardPresenter.reStartThread();
                break;
            //즉시클릭
            case R.id.situation_immediate_cnt_btn:
                //선택한 버튼의 ( 현재이미지 -> 선택이미지) 변경
                type = "1";
                immediateCntSelect.setVisibility(View.VISIBLE);
                situationBoardPresenter.reStartThread();
                break;
            //응급클릭
            case R.id.situation_urgent_cnt_btn:
                //선택한 버튼의 ( 현재이미지 -> 선택이미지) 변경
                type = "2";
                urgentCntSelect.setVisibility(View.VISIBLE);
                situationBoardPresenter.reStartThread();
                break;
            //비응급클릭
            case R.id.situation_nonurgent_cnt_btn:
                //선택한 버튼의 ( 현재이미지 -> 선택이미지) 변경
                type = "3";
                nonUrgentCntSelect.setVisibility(View.VISIBLE);
                situationBoardPresenter.reStartThread();
                break;
            //사망클릭
            case R.id.situation_death_cnt_btn:
                //선택한 버튼의 ( 현재이미지 -> 선택이미지) 변경
                type = "4";
                deathCntSelect.setVisibility(View.VISIBLE);
                situationBoardPresenter.reStartThread();
                break;
            //미분류클릭
            case R.id.situation_unclass_cnt_btn:
                //선택한 버튼의 ( 현재이미지 -> 선택이미지) 변경
                type = "5";
                unClassCntSelect.setVisibility(View.VISIBLE);
                situationBoardPresenter.reStartThread();
                break;
            default:
                // An unknown view only resets type to "0" and does not restart polling, so the
                // change shows on the next scheduled poll.
                type = "0";
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // endThread stops polling and also calls finish on this activity.
        situationBoardPresenter.endThread();
    }

    @Override
    protected void onDestroy() {
        // Polling is stopped when the activity is destroyed, so the loop does not keep starting
        // requests for a screen that is gone.
        situationBoardPresenter.endThread();
        super.onDestroy();
    }

}
