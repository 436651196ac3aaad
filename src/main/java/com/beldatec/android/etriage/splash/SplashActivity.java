/*
 * Startup gate. It first checks the app version with the server. It then sends this install's
 * signing-certificate hash with a fresh random salt and the device ANDROID_ID. LoginActivity opens
 * and the splash finishes only when the server answers success and echoes the same hash and salt.
 * Each step assigns a new main-thread Handler to the shared field, and the signature step starts
 * only from inside the version handler. Any network failure or mismatch calls stop, which leaves
 * the message on screen.
 */
package com.beldatec.android.etriage.splash;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Base64;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.login.view.LoginActivity;
import com.beldatec.android.etriage.util.Alert;
import com.beldatec.android.etriage.util.MainActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 시작 화면 : 앱 버전 확인, 앱 서명 확인 후 로그인 화면으로 이동
 * 등록되지 않은 앱(서명)이면 안내 후 멈춤
 */
public class SplashActivity extends MainActivity {
    TextView splashStateTv;
    Handler handler;
    SignatureVO signatureVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashStateTv = (TextView) findViewById(R.id.splash_state_tv);

        versionCheck();
    }

    /**
     * 앱 버전 확인 : 최신 버전이 등록되어 있으면 업데이트 알림을 띄우고 서명 확인으로 진행
     */
    void versionCheck() {
        // Built on the main thread, so the replies are handled there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 9 or a null obj means no usable reply, so the signature step is skipped.
                if (msg.what == 9 || msg.obj == null) {
                    stop("서버 연결이 원활하지 않습니다.\n네트워크 상태를 확인해주세요.");
                    return;
                }
                // A non-empty reply opens Alert on top, but the signature check still goes ahead.
                if (!msg.obj.toString().equals("")) {
                    startActivity(new Intent(SplashActivity.this, Alert.class));
                }
                signatureCheck();
            }
        };

        // If the package lookup fails, the value stays as initialized and the request is still
        // sent.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            toastShow("버전정보가 없습니다.\n앱을 다시 설치해주세요.");
        }
        splashStateTv.setText("앱 버전 확인 중...");
        new AppVersionCheckThread(handler, "appVersionCheck.json", versionName, this).start();
    }

    /**
     * 앱 서명 확인 : 서버에 등록된 서명과 같으면 로그인 화면으로 이동
     */
    void signatureCheck() {
        signatureVO = new SignatureVO();
        signatureVO.setAppSgntTy("SHA-256");
        signatureVO.setAppSgntValue(appSignature());
        signatureVO.setTrmnlEsntlNo(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // A new UUID on each run. The reply must carry the same value to be accepted.
        signatureVO.setSalt(UUID.randomUUID().toString());

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 9 || msg.obj == null) {
                    stop("서버 연결이 원활하지 않습니다.\n네트워크 상태를 확인해주세요.");
                    return;
                }
                // Expects a list with the status at index 0 and a SignatureVO at index 1.
                ArrayList resultArray = (ArrayList) msg.obj;
                if ("success".equals(resultArray.get(0))) {
                    SignatureVO vo = (SignatureVO) resultArray.get(1);
                    // Both the hash and the salt must match; anything else falls through to stop.
                    if (signatureVO.getAppSgntValue().equals(vo.getAppSgntValue()) && signatureVO.getSalt().equals(vo.getSalt())) {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                        // finish removes the splash from the back stack, so Back does not return
                        // to it.
                        finish();
                        return;
                    }
                }
                stop("등록되지 않은 앱입니다.\n관리자에게 문의하세요.");
            }
        };

        splashStateTv.setText("앱 서명 확인 중...");
        new AppSignatureCheckThread(handler, "appSignatureCheck.json", signatureVO, "check", this).start();
    }

    /**
     * 이 설치본의 서명 인증서 SHA-256 값 (Base64)
     */
    String appSignature() {
        try {
            // All signing certificates feed one digest in array order. With two certificates A and
            // B the result is SHA-256 over A followed by B.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            if (packageInfo.signatures != null) {
                for (Signature signature : packageInfo.signatures) {
                    digest.update(signature.toByteArray());
                }
            }
            // NO_WRAP produces a single line with no newline, so the value compares exactly.
            return Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // On a lookup or digest failure the value sent is an empty string.
            return "";
        }
    }

    /**
     * No retry: the message stays in the label and is also shown as a toast.
     */
    void stop(String msg) {
        splashStateTv.setText(msg);
        toastShow(msg);
    }

    void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
