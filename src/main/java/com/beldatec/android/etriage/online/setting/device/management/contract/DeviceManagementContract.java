/*
 * Declares the two sides of the device management screen. The presenter starts the list,
 * approve-toggle and delete requests. The view shows progress and toasts, displays the loaded
 * list, and removes one row given its view and list position.
 */
package com.beldatec.android.etriage.online.setting.device.management.contract;

import com.beldatec.android.etriage.online.setting.device.DeviceVO;

import java.util.ArrayList;

public interface DeviceManagementContract {
    interface View {
        void initView();

        void initSet(ArrayList<DeviceVO> vo);

        void deviceRemoveView(android.view.View v, int position);

        void progressShow(String title, String message);

        void progressDismiss();

        void toastShow(String message);
    }

    interface Presenter {
        void initThread(String status, String searchData, int index);

        void deviceUpdate(DeviceVO vo, android.view.View v, int position);

        void deviceDelete(DeviceVO vo, android.view.View v, int position);
    }
}
