/*
 * Shows a device registration screen whose layout depends on the intent extras state, count,
 * trmnlNm and smrtInsttName, and lets the user submit a terminal name. onCreate builds the views,
 * then the presenter, which calls back into toastShow, progressShow and progressDismiss.
 * Registering sends the user's name joined to the typed name, plus the device's Android ID. The OK
 * and cancel buttons just close the screen.
 */
package com.beldatec.android.etriage.online.setting.device.regist.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.setting.device.regist.contract.DeviceRegistContract;
import com.beldatec.android.etriage.online.setting.device.regist.presenter.DeviceRegistPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class DeviceRegistActivity extends MainActivity implements View.OnClickListener, DeviceRegistContract.View {

    // Network
    DeviceRegistContract.Presenter deviceRegistPresenter;

    // component
    LinearLayout deviceRegistOkLayout, deviceRegistRegistLayout, deviceRegistNameLayout;
    Button deviceRegistBtn, deviceRegistCancleBtn, deviceRegistOkBtn;
    EditText deviceRegistNameEt;
    TextView deviceRegistUserTv, deviceRegistWardTv, deviceRegistStateTv;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_regist);

        // Views are bound before the presenter exists; initView uses only intent extras and the
        // login, not the presenter.
        initView();
        deviceRegistPresenter = new DeviceRegistPresenter(this, this);
    }

    // initView
    @Override
    public void initView() {
        // TextView
        deviceRegistStateTv = (TextView) findViewById(R.id.device_regist_state_tv);
        deviceRegistWardTv = (TextView) findViewById(R.id.device_regist_ward_tv);
        deviceRegistUserTv = (TextView) findViewById(R.id.device_regist_user_tv);
        deviceRegistNameEt = (EditText) findViewById(R.id.device_regist_name_et);
        // Button
        deviceRegistBtn = (Button) findViewById(R.id.device_regist_regist_btn);
        deviceRegistCancleBtn = (Button) findViewById(R.id.device_regist_cancle_btn);
        deviceRegistOkBtn = (Button) findViewById(R.id.device_regist_ok_btn);
        deviceRegistBtn.setOnClickListener(this);
        deviceRegistCancleBtn.setOnClickListener(this);
        deviceRegistOkBtn.setOnClickListener(this);

        // LinearLayout
        deviceRegistOkLayout = (LinearLayout) findViewById(R.id.device_regist_ok_layout);
        deviceRegistRegistLayout = (LinearLayout) findViewById(R.id.device_regist_regist_layout);
        deviceRegistNameLayout = (LinearLayout) findViewById(R.id.device_regist_name_layout);

        // A missing state, or a count of 0 (the default when the extra is absent), means
        // unregistered. The registration buttons and name field show, and the user name is filled
        // in from the login.
        if (getIntent().getStringExtra("state") == null || getIntent().getIntExtra("count", 0) == 0) {
            deviceRegistStateTv.setText("등록되지 않은 단말기입니다.\n등록 후 이용해주세요.");
            deviceRegistRegistLayout.setVisibility(View.VISIBLE);
            deviceRegistOkLayout.setVisibility(View.GONE);
            deviceRegistNameLayout.setVisibility(View.VISIBLE);
            deviceRegistUserTv.setText(LoginVOManager.getLoginVO().getUserNm());
        } else {
            // Reached only with a non-null state, so equals is safe here; any state other than N
            // leaves the layouts as the XML defines them.
            if (getIntent().getStringExtra("state").equals("N")) {
                deviceRegistStateTv.setText("승인되지 않은 단말기입니다.\n관리자에게 문의하세요.");
                deviceRegistOkLayout.setVisibility(View.VISIBLE);
                deviceRegistRegistLayout.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the name row's space in the layout while hiding
                // it.
                deviceRegistNameLayout.setVisibility(View.INVISIBLE);
                deviceRegistUserTv.setText(getIntent().getStringExtra("trmnlNm"));
            }
        }

        deviceRegistWardTv.setText(getIntent().getStringExtra("smrtInsttName"));
    }

    // buttonClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_regist_regist_btn:
                String deviceName = deviceRegistNameEt.getText().toString();
                // Only an exactly empty name is rejected; a name made only of spaces is sent.
                if (!deviceName.equals("")) {
                    // For user name A and input Tab1, the terminal name becomes A-Tab1.
                    String trmlNm = LoginVOManager.getLoginVO().getUserNm() + "-" + deviceName;
                    String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    deviceRegistPresenter.deviceRegister(trmlNm, android_id);
                } else {
                    toastShow("단말기 명을 입력해주세요.");
                }
                break;
            case R.id.device_regist_ok_btn:
            // OK and cancel share one case: both simply close the screen.
            case R.id.device_regist_cancle_btn:
                finish();
                break;
        }
    }

    // toast 메소드
    @Override
    public void toastShow(String message) {
        Toast.makeText(DeviceRegistActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    // progress 보이기 메소드
    @Override
    public void progressShow(String title, String message) {
        // A new dialog is created on each call, replacing the reference to any earlier one.
        progressDialog = new ProgressDialog(DeviceRegistActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // Not cancelable, so the user waits until the presenter dismisses it on a reply.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    // progress 가리기 메소드
    @Override
    public void progressDismiss() {
        // Requires progressShow to have run first; otherwise progressDialog is still null.
        progressDialog.dismiss();
    }
}
