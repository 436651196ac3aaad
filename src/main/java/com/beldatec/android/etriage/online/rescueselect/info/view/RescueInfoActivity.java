/*
 * Shows the incident held in RescueVOManager and offers three buttons: one starts NFC tag reading
 * through the presenter, and the others open the status menu or the settings. When the NFC screen
 * returns RESULT_OK, it asks the presenter to register or load the patient. It also carries out
 * the view calls the presenter uses for toasts and a progress dialog that can't be cancelled.
 */
package com.beldatec.android.etriage.online.rescueselect.info.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescueselect.info.contract.RescueInfoContract;
import com.beldatec.android.etriage.online.rescueselect.info.presenter.RescueInfoPresenter;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.StatusMenuActivity;
import com.beldatec.android.etriage.online.setting.SettingMainActivity;
import com.beldatec.android.etriage.util.MainActivity;

public class RescueInfoActivity extends MainActivity implements RescueInfoContract.View, View.OnClickListener {

    /**
     * Text fields filled in initView from the shared incident record.
     */
    TextView emergencyNumber = null;
    TextView receiveTime = null;
    TextView emergencyScale = null;
    TextView emergencyType = null;
    TextView emergencyLocation = null;
    TextView reportContent = null;
    TextView phoneNumber = null;

    /**
     * Replaced on each progressShow; progressDismiss closes whichever dialog was made last.
     */
    ProgressDialog progressDialog;

    /**
     * Typed as the contract, so the activity calls only the presenter methods declared there.
     */
    RescueInfoContract.Presenter rescueInfoPresenter = null;


    Button rescueSelectBtn = null;
    Button statusMenuBtn = null;
    Button rescueInfoSettingBtn = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rescue_info);

        // The activity passes itself as both view and context; the presenter casts the context
        // back to RescueInfoActivity for navigation.
        rescueInfoPresenter = new RescueInfoPresenter(this, RescueInfoActivity.this);

        // initView must follow setContentView, because it looks up views in the layout just set.
        initView();
    }


    /**
     * 선택된 재난 정보를 뷰에 셋팅한다.
     */
    @Override
    public void initView() {
        // initView runs only from onCreate, so the seven fields show the incident record as it was
        // at creation; later changes to it are not shown here.
        emergencyNumber = (TextView)findViewById(R.id.rescue_info_emergency_number);
        receiveTime = (TextView)findViewById(R.id.rescue_info_receive_time);
        emergencyScale = (TextView)findViewById(R.id.rescue_info_scale);
        emergencyType = (TextView)findViewById(R.id.rescue_info_emergency_type);
        emergencyLocation = (TextView)findViewById(R.id.rescue_info_emergency_Location);
        reportContent = (TextView)findViewById(R.id.rescue_info_report_content);
        phoneNumber = (TextView)findViewById(R.id.rescue_info_report_phone_number);

        // 선택된 재난 정보 표시

        emergencyNumber.setText(RescueVOManager.getRescueVO().getEgncrNo());
        receiveTime.setText(RescueVOManager.getRescueVO().getRegistDt());
        emergencyScale.setText(RescueVOManager.getRescueVO().getEgncrScaleCodeNm());
        emergencyType.setText(RescueVOManager.getRescueVO().getEgncrClCodeNm());
        emergencyLocation.setText(RescueVOManager.getRescueVO().getEgncrAdres());
        reportContent.setText(RescueVOManager.getRescueVO().getSttemntCn());
        phoneNumber.setText(RescueVOManager.getRescueVO().getAplcntTelno());

        rescueSelectBtn = (Button) findViewById(R.id.rescue_select_btn);
        rescueSelectBtn.setOnClickListener(this);
        statusMenuBtn = (Button) findViewById(R.id.status_menu_btn);
        statusMenuBtn.setOnClickListener(this);
        rescueInfoSettingBtn = (Button) findViewById(R.id.rescue_info_setting_btn);
        rescueInfoSettingBtn.setOnClickListener(this);

        // Lets the address and report text scroll inside their TextViews when they are longer than
        // the visible lines.
        emergencyLocation.setMovementMethod(new ScrollingMovementMethod());
        reportContent.setMovementMethod(new ScrollingMovementMethod());



    }

    /**
     * 특정한 조건에서 간단한 메세지를 띄울때 실행되는 메써드
     */
    @Override
    public void toastShow(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 액티비티에서 버튼을 클릭시 실행 시키기 위한 메써드
     */
    @Override
    public void onClick(View v) {
        // Only the select button leads to the patient flow; the other two open another screen and
        // leave this one open.
        switch (v.getId()) {
            case R.id.rescue_select_btn:

                rescueInfoPresenter.nfcCheck();

                break;

            case R.id.status_menu_btn:

                rescueInfoPresenter.moveIntent(StatusMenuActivity.class);
                break;

            case R.id.rescue_info_setting_btn:

                rescueInfoPresenter.moveIntent(SettingMainActivity.class);
                break;
        }
    }


    /**
     * NfcView에서 생성한 결과값을 받기 위한 메써드
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked here; nfcCheck uses 0, the only request this screen starts
        // for a result, and a read that is cancelled or fails does nothing.
        if (resultCode == Activity.RESULT_OK) { //태그 읽기에 성공한 경우


            rescueInfoPresenter.rescuePatControl();
        }
    }


    /**
     * 환자정보를 처리하는 시간동안 progressDialog를 생성하기 위한 메써드
     */
    @Override
    public void progressShow(String title, String message) {

        // Each call builds a new spinner dialog; setCancelable(false) stops back from closing it,
        // so it stays until the presenter's handler calls progressDismiss.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    /**
     * 환자정보를 처리 후 Dialog를 없애주기 위한 메써드
     */
    @Override
    public void progressDismiss() {
        // Closes the dialog from the most recent progressShow; the presenter calls this only from
        // its handler, after a request that showed the dialog.
        progressDialog.dismiss();
    }
}
