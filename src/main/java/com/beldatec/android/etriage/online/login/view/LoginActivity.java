/*
 * Login screen that acts as the view for the presenter. It wires the two buttons, pre-fills the
 * last saved user id and shows the app version. It also provides the toast, progress dialog and
 * device id helpers that the presenter calls as each login stage starts and ends. The login button
 * hands the typed credentials to the presenter, and the offline button switches to offline login
 * and closes this screen.
 */
package com.beldatec.android.etriage.online.login.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.view.OffLineLoginActivity;
import com.beldatec.android.etriage.online.login.contract.LoginContract;
import com.beldatec.android.etriage.online.login.presenter.LoginPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class LoginActivity extends MainActivity implements View.OnClickListener, LoginContract.View {

    LoginContract.Presenter loginPresenter;

    Button loginBtn, offLineBtn;
    EditText loginId, loginPassword;
    ProgressDialog progressDialog;
    TextView appVerNm;

    /**
     * Static reference to the current instance, set in onCreate so that other code can reach this
     * activity.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The activity is both the view and the context. The presenter must exist before initView,
        // which asks it for the saved id.
        loginPresenter = new LoginPresenter(this, this);
        initView();
        activity = this;
    }

    @Override
    public void initView() {
        loginId = (EditText) findViewById(R.id.login_id);
        loginPassword = (EditText) findViewById(R.id.login_password);
        loginBtn = (Button) findViewById(R.id.login_btn);
        offLineBtn = (Button) findViewById(R.id.offline_btn);
        appVerNm = (TextView) findViewById(R.id.app_version_name);

        loginBtn.setOnClickListener(this);
        offLineBtn.setOnClickListener(this);

        // Pre-fills the id saved by the last successful login, or leaves the field blank.
        loginId.setText(loginPresenter.idSet());

        PackageInfo packageInfo = null;

        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            toastShow("버전정보가 없습니다.\n앱을 다시 설치해주세요.");
        }

        String versionName = packageInfo.versionName;
        appVerNm.setText("ver " + versionName);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // The text is read at click time and passed unchanged, so empty fields are sent as
                // empty strings.
                loginPresenter.loginCheck(loginId.getText().toString(), loginPassword.getText().toString());
                break;
            case R.id.offline_btn:
                startActivity(new Intent(this, OffLineLoginActivity.class));
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                // Finishing here means back navigation from offline login does not return to this
                // screen.
                finish();
                break;
        }
    }

    @Override
    public void toastShow(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void progressShow(String title, String message) {
        // A new dialog is created for each stage, and the field keeps only the latest one, which
        // progressDismiss closes.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // The dialog cannot be cancelled, so the user cannot close it while a worker thread is
        // still running; the presenter closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    @Override
    public String deviceInfoGet() {
        // ANDROID_ID is the device identifier sent with the device check.
        return Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request code 0, a denial shows a toast asking the user to grant the permission.
        if(requestCode == 0){
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                deviceInfoGet();
            } else {
                toastShow("권한을 승낙하세요.");
            }
        }
    }
}
