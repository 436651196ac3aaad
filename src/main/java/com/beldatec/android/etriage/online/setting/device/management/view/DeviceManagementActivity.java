/*
 * Shows a paged list of registered devices that can be switched between two states ("N" and "Y"
 * queries) and filtered by a search text, and lets each row be accepted, deleted or have its
 * acceptance cancelled. The activity is the view side of a presenter contract: it forwards tab
 * changes, searches, pull-to-refresh and scroll-to-bottom events to initThread, and the presenter
 * calls back into initSet, deviceRemoveView, toastShow and the progress methods. Loaded rows are
 * tracked in two parallel lists, one of inflated views and one of DeviceVO objects, kept in the
 * same order so that a row's index finds its data.
 */
package com.beldatec.android.etriage.online.setting.device.management.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.setting.device.DeviceVO;
import com.beldatec.android.etriage.online.setting.device.management.contract.DeviceManagementContract;
import com.beldatec.android.etriage.online.setting.device.management.presenter.DeviceManagementPresenter;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;

public class DeviceManagementActivity extends MainActivity implements DeviceManagementContract.View, View.OnClickListener {

    LinearLayout deviceManageSearchLayout;
    ToggleButton deviceManageSearchViewBtn;

    EditText deviceManageSearchEt;
    Button deviceManageSearchBtn;

    ToggleButton deviceManageStandBtn;
    ToggleButton deviceManageCompleteBtn;

    LinearLayout deviceManageAcceptLayout;
    LinearLayout deviceManageRejectLayout;

    ScrollView deviceManageScrollView;
    /**
     * Gate for scroll paging. It becomes true once the view is scrolled away from the bottom and
     * is cleared when a page request fires, so one arrival at the bottom triggers one request.
     */
    private boolean scrollPositionChanged = false;

    /**
     * Replaced by each progressShow call, so progressDismiss closes only the most recently shown
     * dialog.
     */
    ProgressDialog progressDialog;
    SwipeRefreshLayout deviceManageRefreshLayout;

    DeviceManagementContract.Presenter deviceManagementPresenter;
    /**
     * Parallel to deviceVOArrayList: index i in one list is the row for index i in the other.
     * initSet appends to both, and deviceRemoveView and resetList remove from both.
     */
    ArrayList<View> viewArrayList;
    ArrayList<DeviceVO> deviceVOArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_management);
        // The presenter is created before initView, so it already exists when the listeners
        // registered there fire.
        deviceManagementPresenter = new DeviceManagementPresenter(this, this);
        initView();
    }

    @Override
    public void initView() {

        deviceManageSearchLayout = findViewById(R.id.device_manage_search_layout);

        deviceManageAcceptLayout = findViewById(R.id.device_manage_accept_layout);
        deviceManageRejectLayout = findViewById(R.id.device_regist_regist_layout);

        deviceManageScrollView = findViewById(R.id.device_manage_scroll_view);

        deviceManageStandBtn = findViewById(R.id.device_manage_stand_btn);
        deviceManageCompleteBtn = findViewById(R.id.device_manage_complete_btn);
        deviceManageSearchViewBtn = findViewById(R.id.device_manage_search_view_btn);
        deviceManageSearchBtn = findViewById(R.id.device_manage_search_btn);

        deviceManageStandBtn.setOnClickListener(this);
        deviceManageCompleteBtn.setOnClickListener(this);
        deviceManageSearchViewBtn.setOnClickListener(this);
        deviceManageSearchBtn.setOnClickListener(this);

        deviceManageSearchEt = findViewById(R.id.device_manage_search_et);
        // On the keyboard's search action, the keyboard is hidden and the search button click is
        // reused so both paths run the same query logic. Every editor action returns true, so it
        // is treated as handled.
        deviceManageSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(deviceManageSearchEt.getWindowToken(), 0);

                    deviceManageSearchBtn.performClick();
                }
                return true;
            }
        });



        deviceManageRefreshLayout = findViewById(R.id.device_manage_refresh_layout);

        // A refresh reloads the first page, offset 0, for whichever state toggle is checked. If
        // neither is checked, nothing is cleared or requested.
        deviceManageRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(deviceManageStandBtn.isChecked()) {
                    deviceManageAcceptLayout.removeAllViews();
                    resetList();
                    deviceManagementPresenter.initThread("N", deviceManageSearchEt.getText().toString(), 0);
                } else if(deviceManageCompleteBtn.isChecked()) {
                    deviceManageAcceptLayout.removeAllViews();
                    resetList();
                    deviceManagementPresenter.initThread("Y", deviceManageSearchEt.getText().toString(), 0);
                }
                // The spinner is stopped right away rather than when the presenter answers. Any
                // loading feedback comes from progressShow.
                deviceManageRefreshLayout.setRefreshing(false);
            }
        });
        deviceManageRefreshLayout.setColorSchemeColors(Color.rgb(0, 46, 90));

        // Load the next page once the list has been scrolled to the bottom
        deviceManageScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if(deviceManageScrollView != null) {
                    // The content's bottom edge is at or above the viewport's lower edge, meaning
                    // the list is scrolled to the end.
                    if (deviceManageScrollView.getChildAt(0).getBottom() <= (deviceManageScrollView.getHeight() + deviceManageScrollView.getScrollY())) {
                        if (scrollPositionChanged) {
                            scrollPositionChanged = false;
                            if(deviceManageStandBtn.isChecked()) {
                                // The offset is the number of rows already loaded. For example,
                                // with 20 rows shown the next request passes 20.
                                deviceManagementPresenter.initThread("N", deviceManageSearchEt.getText().toString(), deviceVOArrayList.size());
                            } else if(deviceManageCompleteBtn.isChecked()) {
                                deviceManagementPresenter.initThread("Y", deviceManageSearchEt.getText().toString(), deviceVOArrayList.size());
                            }
                        }
                    } else {
                        scrollPositionChanged = true;
                    }
                }
            }
        });

        viewArrayList = new ArrayList<>();
        deviceVOArrayList = new ArrayList<>();
    }

    @Override
    public void initSet(ArrayList<DeviceVO> deviceVOArrayList) {
        for (int i = 0; i < deviceVOArrayList.size(); i++) {
            this.deviceVOArrayList.add(deviceVOArrayList.get(i));

            final View view = View.inflate(this, R.layout.item_device_management_accept, null);
            TextView deviceManageAcceptNameTv = view.findViewById(R.id.device_manage_accept_name_tv);
            TextView deviceManageAcceptWardTv = view.findViewById(R.id.device_manage_accept_ward_tv);
            TextView deviceManageDateNameTv = view.findViewById(R.id.device_manage_date_name_tv);
            TextView deviceManageDateTimeTv = view.findViewById(R.id.device_manage_date_time_tv);
            final Button deviceManageAcceptBtn = view.findViewById(R.id.device_manage_accept_btn);
            final Button deviceManageCancleBtn = view.findViewById(R.id.device_manage_cancle_btn);
            final Button completeCancelBtn = view.findViewById(R.id.device_manage_complete_cancle_btn);
            // This local layout lives inside the row and shadows the field of the same name. That
            // is why the row is added through this.deviceManageAcceptLayout below.
            LinearLayout deviceManageAcceptLayout = view.findViewById(R.id.device_manage_accept_layout);
            LinearLayout deviceManageCompleteCancelLayout = view.findViewById(R.id.device_manage_complete_cancle_layout);
            deviceManageAcceptNameTv.setText(deviceVOArrayList.get(i).getTrmnlNm());
            deviceManageAcceptWardTv.setText(deviceVOArrayList.get(i).getSmrtInsttName());
            // Rows whose getTrmnlConfmAt is "N" show the request timestamp and the accept/delete
            // buttons. Any other value shows the confirmation timestamp and the single cancel
            // button.
            if(deviceVOArrayList.get(i).getTrmnlConfmAt().equals("N")) {
                deviceManageDateNameTv.setText("요청일");
                // The regex removes every ".0" pair in the string, so a timestamp ending in ".0"
                // loses that suffix.
                deviceManageDateTimeTv.setText(deviceVOArrayList.get(i).getTrmnlRequstDt().replaceAll("[.]0", ""));
                deviceManageAcceptLayout.setVisibility(View.VISIBLE);
                deviceManageCompleteCancelLayout.setVisibility(View.GONE);
            } else {
                deviceManageDateNameTv.setText("승인일");
                deviceManageDateTimeTv.setText(deviceVOArrayList.get(i).getTrmnlConfmDt().replaceAll("[.]0", ""));
                deviceManageAcceptLayout.setVisibility(View.GONE);
                deviceManageCompleteCancelLayout.setVisibility(View.VISIBLE);
            }

            // All three buttons share one listener, which works out the row by comparing the
            // clicked view against each row's buttons.
            deviceManageAcceptBtn.setOnClickListener(deviceManageClick);
            deviceManageCancleBtn.setOnClickListener(deviceManageClick);
            completeCancelBtn.setOnClickListener(deviceManageClick);
            this.deviceManageAcceptLayout.addView(view);
            viewArrayList.add(view);
        }
    }

    /**
     * Scans every row to find the one holding the clicked button. The matching index i selects the
     * DeviceVO from the parallel list and is passed on with the row view, so the presenter can
     * later call deviceRemoveView with the same pair.
     */
    android.view.View.OnClickListener deviceManageClick = new android.view.View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            for (int i = 0; i < viewArrayList.size(); i++) {
                final View view = viewArrayList.get(i);
                Button deviceManageAcceptBtn = view.findViewById(R.id.device_manage_accept_btn);
                Button deviceManageCancleBtn = view.findViewById(R.id.device_manage_cancle_btn);
                Button deviceManageCompleteCancelBtn = view.findViewById(R.id.device_manage_complete_cancle_btn);
                if (deviceManageAcceptBtn.equals(v)) {
                    // Accept calls deviceUpdate at once, with no confirmation dialog, unlike the
                    // other two buttons.
                    deviceManagementPresenter.deviceUpdate(deviceVOArrayList.get(i), view, i);
                }
                if (deviceManageCancleBtn.equals(v)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DeviceManagementActivity.this, R.style.AlertTheme);
                    builder.setTitle("단말기 등록관리");
                    builder.setMessage("'" + deviceVOArrayList.get(i).getTrmnlNm() + "'의 단말기를 삭제하시겠습니까?");
                    // The index is captured when the dialog is built. The dialog then acts on the
                    // row at that position when "yes" is tapped.
                    final int finalI = i;
                    builder.setPositiveButton("예", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deviceManagementPresenter.deviceDelete(deviceVOArrayList.get(finalI), view, finalI);
                        }
                    });
                    builder.setNegativeButton("아니요", null);
                    builder.show();
                }
                if (deviceManageCompleteCancelBtn.equals(v)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DeviceManagementActivity.this, R.style.AlertTheme);
                    builder.setTitle("단말기 등록관리");
                    builder.setMessage("'" + deviceVOArrayList.get(i).getTrmnlNm() + "'의 단말기 승인을 취소하시겠습니까?");
                    final int finalI = i;
                    builder.setPositiveButton("예", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling an acceptance goes through deviceUpdate, the same
                            // presenter call as accepting.
                            deviceManagementPresenter.deviceUpdate(deviceVOArrayList.get(finalI), view, finalI);
                        }
                    });
                    builder.setNegativeButton("아니요", null);
                    builder.show();
                }
            }
        }
    };

    @Override
    public void deviceRemoveView(View view, int i) {
        deviceManageAcceptLayout.removeView(view);
        viewArrayList.remove(view);
        deviceVOArrayList.remove(i);
    }

    @Override
    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void progressShow(String title, String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        // Assumes progressShow was called first; the field is only assigned there.
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        String searchText = deviceManageSearchEt.getText().toString();

        // Handles only the activity-level controls; row buttons go to deviceManageClick instead.
        switch (v.getId()) {
            case R.id.device_manage_stand_btn :
                // The two state toggles act as a radio pair. The checked one is disabled so
                // tapping it again cannot leave both unchecked.
                deviceManageStandBtn.setChecked(true);
                deviceManageCompleteBtn.setChecked(false);
                deviceManageStandBtn.setEnabled(false);
                deviceManageCompleteBtn.setEnabled(true);
                // Switching state clears the shown rows and both lists, then loads the first page
                // of the new state with the current search text.
                deviceManageAcceptLayout.removeAllViews();
                resetList();
                deviceManagementPresenter.initThread("N", searchText, 0);
                break;
            case R.id.device_manage_complete_btn:
                deviceManageStandBtn.setChecked(false);
                deviceManageCompleteBtn.setChecked(true);
                deviceManageStandBtn.setEnabled(true);
                deviceManageCompleteBtn.setEnabled(false);
                deviceManageAcceptLayout.removeAllViews();
                resetList();
                deviceManagementPresenter.initThread("Y", searchText, 0);
                break;
            case R.id.device_manage_search_view_btn:
                if (deviceManageSearchViewBtn.isChecked()) {
                    deviceManageSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    deviceManageSearchLayout.setVisibility(View.GONE);
                    // Hiding the search bar also clears its text, so later loads run without the
                    // old filter.
                    deviceManageSearchEt.setText("");
                }
                break;
            case R.id.device_manage_search_btn :
                // The lists are reset before the state check, so they are cleared even when
                // neither toggle is checked and only the toast is shown.
                resetList();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(deviceManageSearchEt.getWindowToken(), 0);
                if(deviceManageStandBtn.isChecked()) {
                    deviceManageAcceptLayout.removeAllViews();
                    deviceManagementPresenter.initThread("N", searchText, 0);
                } else if(deviceManageCompleteBtn.isChecked()) {
                    deviceManageAcceptLayout.removeAllViews();
                    deviceManagementPresenter.initThread("Y", searchText, 0);
                } else {
                    toastShow("승인여부를 선택해주세요.");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the paging gate together with both parallel lists. After a reset, the view must leave
     * the bottom before the next page can be requested.
     */
    private void resetList() {
        scrollPositionChanged = false;
        viewArrayList.clear();
        deviceVOArrayList.clear();
    }
}
