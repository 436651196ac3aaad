/*
 * Pairs a view that shows toasts and a progress dialog with a presenter that submits a device
 * registration and handles re-login.
 */
package com.beldatec.android.etriage.online.setting.device.regist.contract;

public interface DeviceRegistContract {
    interface View{
        void initView();
        void toastShow(String message);
        void progressShow(String title, String message);
        void progressDismiss();
    }
    interface Presenter{
        void deviceRegister(String deviceName, String androidID);
        void deviceLogin();
    }
}
