/*
 * Shows the rescue list and lets the user switch between two list modes with a toggle. It reloads
 * on swipe or the reset button, loads further pages when the list is scrolled to its end, and
 * opens the detail screen for a tapped row. The chosen mode lives in the shared RescueVOManager
 * holder, which the request thread reads. Every load goes through the presenter, which calls back
 * dataSet, toastShow and the progress methods. Users with the MEDICAL_CENTER author code never see
 * the toggle and always get the own-group label.
 */
package com.beldatec.android.etriage.online.rescueselect.select.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescueselect.info.view.RescueInfoActivity;
import com.beldatec.android.etriage.online.rescueselect.select.contract.RescueSelectContract;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.service.RescueListAdapter;
import com.beldatec.android.etriage.online.rescueselect.select.model.service.RescueVO;
import com.beldatec.android.etriage.online.rescueselect.select.presenter.RescueSelectPresenter;
import com.beldatec.android.etriage.online.setting.SettingMainActivity;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;

public class RescueSelectActivity extends MainActivity implements RescueSelectContract.View, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Replaced on every progressShow call, so progressDismiss closes only the most recent dialog.
     */
    ProgressDialog progressDialog;

    Button rescueSelectSettingBtn;
    ToggleButton rescueListTb;
    Button rescueSelectResetBtn;
    Button resculistBtn;

    ListView rescueList;
    TextView rescuSelectTx;

    RescueListAdapter rescueListAdapter;

    private boolean lastItemVisibleFlag = false;
    /**
     * Gates loading of the next page. It is set true after rows arrive in dataSet and false when a
     * next-page request starts, so one scroll to the end sends at most one request until its rows
     * come back.
     */
    private boolean overFlag = false;
    /**
     * This screen's own copy of the mode, used only to pick the label; the request reads the
     * shared holder's value instead.
     */
    String listAt="N";
    RescueVO vo = new RescueVO();
    SwipeRefreshLayout resuceSelectRefreshLayout;
    public static Activity activity;
    RescueSelectContract.Presenter rescueSelectPresenter;

    /**
     * Two back presses within 2000 ms of each other close the screen.
     */
    private final long FINISH_INTERVAL_TIME = 2000;
    private long backPressedTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescue_select);


        initView();

        // The presenter is created after initView; the listeners attached there only use it once
        // the user acts, so this order holds.
        rescueSelectPresenter = new RescueSelectPresenter(this, this);
        // Index 0 requests the first page and makes the result replace the list.
        rescueSelectPresenter.initThread(0);

        activity = this;
    }

    @Override
    public void initView() {
        rescueList = (ListView)findViewById(R.id.rescue_list);

        rescueSelectSettingBtn = (Button)findViewById(R.id.rescue_select_setting_btn);
        rescueSelectSettingBtn.setOnClickListener(this);

        rescueSelectResetBtn = (Button) findViewById(R.id.rescue_select_reset_btn);
        rescueSelectResetBtn.setOnClickListener(this);

        rescueListTb = (ToggleButton) findViewById(R.id.rescue_list_tb);

        rescuSelectTx = (TextView)findViewById(R.id.rescue_select_tx);

        // toggle Button initial state
        if (RescueVOManager.getRescueVO().getListAt() == null || RescueVOManager.getRescueVO().getListAt().equals("")) {
            // A missing or empty flag is normalised to "N" in the shared holder before the toggle
            // is set.
            RescueVOManager.getRescueVO().setListAt("N");
            rescueListTb.setChecked(false);
        } else if (RescueVOManager.getRescueVO().getListAt().equals("N") || RescueVOManager.getRescueVO().getListAt() == "N") {
            rescueListTb.setChecked(false);
        } else if (RescueVOManager.getRescueVO().getListAt().equals("N") || RescueVOManager.getRescueVO().getListAt() == "N") {
            if (LoginVOManager.getLoginVO().getUserAuthorCode().equals("MEDICAL_CENTER") || LoginVOManager.getLoginVO().getUserAuthorCode().equals("MEDICAL_CENTER")){
                rescueListTb.setVisibility(View.GONE);
            }
        } else if (RescueVOManager.getRescueVO().getListAt().equals("Y") || RescueVOManager.getRescueVO().getListAt() == "Y") {
            // A stored "Y" is kept for other users but reset to "N" for MEDICAL_CENTER users.
            if(LoginVOManager.getLoginVO().getUserAuthorCode().equals("MEDICAL_CENTER") || LoginVOManager.getLoginVO().getUserAuthorCode().equals("MEDICAL_CENTER")){
                RescueVOManager.getRescueVO().setListAt("N");
                rescueListTb.setChecked(false);
            } else{
                rescueListTb.setChecked(true);
            }
        }else{
            RescueVOManager.getRescueVO().setListAt("N");
            rescueListTb.setChecked(false);
        }

        // The label is set from this instance's listAt field, not from the shared flag read above.
        if(LoginVOManager.getLoginVO().getUserAuthorCode().equals("MEDICAL_CENTER") || LoginVOManager.getLoginVO().getUserAuthorCode().equals("MEDICAL_CENTER")){
            rescueListTb.setVisibility(View.GONE);
            rescuSelectTx.setText("소속 재난");
        }else if(listAt =="Y"){
            if(listAt.equals("Y")){
                if(LoginVOManager.getLoginVO().getUserAuthorCode().equals("MEDICAL_CENTER") || LoginVOManager.getLoginVO().getUserAuthorCode().equals("MEDICAL_CENTER")){
                    listAt="N";
                    rescuSelectTx.setText("소속 재난");
                }else{
                    listAt="Y";
                    rescuSelectTx.setText("전체 재난");
                }
            }
        }else{
            listAt="N";
            rescuSelectTx.setText("소속 재난");
        }
        // The listener is attached after the toggle's initial setChecked, so setting the initial
        // state does not trigger a reload.
        rescueListTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(LoginVOManager.getLoginVO().getUserAuthorCode().equals("MEDICAL_CENTER") || LoginVOManager.getLoginVO().getUserAuthorCode().equals("MEDICAL_CENTER")){
                    rescueListTb.setVisibility(View.GONE);
                    rescuSelectTx.setText("소속 재난");
                }else if (isChecked && (LoginVOManager.getLoginVO().getUserAuthorCode().equals("MEDICAL_CENTER")==false || LoginVOManager.getLoginVO().getUserAuthorCode().equals("MEDICAL_CENTER")==false)) {
                    listAt = "Y";
                    rescuSelectTx.setText("전체 재난");
                } else {
                    listAt = "N";
                    rescuSelectTx.setText("소속 재난");
                }
                // Stores the new mode in the shared holder before reloading from index 0, because
                // the request thread reads the flag from there.
                RescueVOManager.getRescueVO().setListAt(listAt);
                rescueSelectPresenter.initThread(0);
                // Hides the swipe spinner at once, because the progress dialog shows the load
                // instead. resuceSelectRefreshLayout is assigned further down in initView, which
                // has finished by the time the user can toggle.
                resuceSelectRefreshLayout.setRefreshing(false);
            }
        });

        rescueListAdapter = new RescueListAdapter(this, new ArrayList<RescueVO>());

        rescueList.setAdapter(rescueListAdapter);
        rescueList.setOnItemClickListener(this);



        resuceSelectRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.rescue_select_refresh_layout);
        resuceSelectRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rescueSelectPresenter.initThread(0);
                resuceSelectRefreshLayout.setRefreshing(false);
            }
        });
        resuceSelectRefreshLayout.setColorSchemeColors(Color.rgb(0,46,90));
        rescueList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Requests the next page once scrolling stops, the last row is visible and the
                // previous page has been delivered. The start index is the current row count: with
                // 20 rows shown, the request uses index 20.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItemVisibleFlag && overFlag) {
                    overFlag=false;
                    rescueSelectPresenter.initThread(rescueListAdapter.getCount());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, first visible 15, 5 visible and 20 in total gives 20 >= 20, so the
                // last row is on screen; an empty list never counts.
                lastItemVisibleFlag = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount);
            }
        });
    }

    @Override
    public void dataSet(ArrayList<RescueVO> array, int index) {
        // A null array comes only from the presenter's empty-first-page case; it clears the list
        // without re-enabling paging.
        if (array != null) {
            if (index == 0) {
                rescueListAdapter.setItemList(array);
            } else {
                rescueListAdapter.setAddItemList(array);
            }
            rescueListAdapter.notifyDataSetChanged();
            overFlag = true;
        } else {
            rescueListAdapter.setItemList(new ArrayList<RescueVO>());
            rescueListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toastShow(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rescue_select_setting_btn:
                rescueSelectPresenter.moveIntent(SettingMainActivity.class);

                break;
            case R.id.rescue_select_reset_btn:
                rescueSelectPresenter.initThread(0);
                resuceSelectRefreshLayout.setRefreshing(false);

                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row carries no listAt of its own, so the current mode is saved and copied
        // onto it after it replaces the shared holder. Without this, the next list request would
        // fall back to "N".
        String currentListAt = RescueVOManager.getRescueVO().getListAt();
        RescueVOManager.setRescueVO(rescueListAdapter.getItem(position));
        RescueVOManager.getRescueVO().setListAt(currentListAt);

        rescueSelectPresenter.moveIntent(RescueInfoActivity.class);


    }


    @Override
    public void progressShow(String title, String text) {
        // A new dialog is created on each call and cannot be cancelled by the user, so it stays
        // until the presenter's handler dismisses it.
        progressDialog = new ProgressDialog(this);
        // ProgressDialog 기본 값 설정
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        long tempTime = System.currentTimeMillis();
        long intervalTime = tempTime - backPressedTime;
        // For example, presses at 10000 ms and 11500 ms give 1500, which is within 2000, so the
        // screen closes; a first press only records the time and shows a toast. The lower bound
        // rejects a negative interval if the clock moves backwards.
        if (0 <= intervalTime && FINISH_INTERVAL_TIME >= intervalTime) {
            super.onBackPressed();
        } else {
            backPressedTime = tempTime;
            toastShow("'뒤로가기' 버튼을 한 번 더 누르시면 종료됩니다.");
        }
    }

}
