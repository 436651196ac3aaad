/*
 * Builds a device registration request from the form input and the current login, runs it on a
 * DeviceRegisterThread, and turns the reply into toasts and closing the screen. A Handler created
 * in deviceRegister receives the thread's message. For admin roles the reply is treated as a
 * completed registration and goes through deviceLogin, which saves the user id in the isLogin
 * preferences and finishes the activity. The context passed in must be a DeviceRegistActivity,
 * because both finish calls cast it.
 */
package com.beldatec.android.etriage.online.setting.device.regist.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.login.view.LoginActivity;
import com.beldatec.android.etriage.online.setting.device.DeviceVO;
import com.beldatec.android.etriage.online.setting.device.regist.contract.DeviceRegistContract;
import com.beldatec.android.etriage.online.setting.device.regist.model.thread.DeviceRegisterThread;
import com.beldatec.android.etriage.online.setting.device.regist.view.DeviceRegistActivity;

public class DeviceRegistPresenter implements DeviceRegistContract.Presenter {

    Handler handler;
    Context context;
    private SharedPreferences prefs;
    LoginActivity loginActivity;
    DeviceRegistContract.View view;

    public DeviceRegistPresenter(DeviceRegistContract.View deviceRegistContractView, Context context) {
        this.context = context;
        view = deviceRegistContractView;
        loginActivity = (LoginActivity) LoginActivity.activity;
    }

    @Override
    public void deviceRegister(String deviceNm, String android_id) {
        DeviceVO deviceVO = new DeviceVO();
        deviceVO.setTrmnlEsntlNo(android_id);
        deviceVO.setSmrtInsttId(LoginVOManager.getLoginVO().getSmrtInsttId());
        deviceVO.setTrmnlNm(deviceNm);
        deviceVO.setTrmnlRequstUserKey(LoginVOManager.getLoginVO().getUserKey());

        // The Handler binds to the looper of the calling thread, so replies run there. When this
        // is called from a click on the main thread, the progress dialog shown at the end of this
        // method exists before any reply dismisses it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();
                // what 9 carries an error text from the thread; other messages carry the server's
                // result string, or null.
                if (msg.what == 9) {
                    view.toastShow("" + msg.obj);
                } else if (msg.obj != null) {
                    String result = "" + msg.obj;
                    if (result.equals("success")) {
                        // Only SYSTEM_ADMIN and ADMIN are told to log in again; any other role
                        // only gets a request confirmation.
                        if (LoginVOManager.getLoginVO().getUserAuthorCode().equals("SYSTEM_ADMIN") || LoginVOManager.getLoginVO().getUserAuthorCode().equals("ADMIN")) {
                            view.toastShow("디바이스가 등록되었습니다.\n다시 로그인 해주세요.");
                            deviceLogin();
                        } else {
                            view.toastShow("디바이스 등록 신청하였습니다.");
                            ((DeviceRegistActivity) context).finish();
                        }
                    } else if (result.equals("already")) {
                        view.toastShow("이미 디바이스 등록 신청하였습니다.");
                        ((DeviceRegistActivity) context).finish();
                    } else {
                        view.toastShow("디바이스 등록 신청에 실패하였습니다.");
                    }
                } else {
                    view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                }
            }
        };
        DeviceRegisterThread deviceRegisterThread = new DeviceRegisterThread(handler, "insertDeviceInfo.json", deviceVO, context);
        deviceRegisterThread.start();

        view.progressShow("디바이스 등록", "디바이스 등록 요청 중...");
    }

    @Override
    public void deviceLogin() {
        // commit writes synchronously, so the stored id is on disk before the activity finishes.
        prefs = context.getSharedPreferences("isLogin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("id", LoginVOManager.getLoginVO().getUserId());
        editor.commit();

        ((DeviceRegistActivity) context).finish();
    }
}
