/*
 * Defines the two sides of the emergency triage screen: the View that the activity implements for
 * dialogs, toasts, form setup and save button color, and the Presenter that loads and saves triage
 * data and starts NFC writing.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.emergency.contract;

import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;

public interface EmergencyContract {
    interface View {
        void initView();
        void initSet();
        void progressShow(String title, String message);
        void progressDismiss();
        void toastShow(String message);
        void typeCheck(android.view.View view);
        void resetData();
        void updateData();
        void saveBtnColor(int code);
    }

    interface Presenter {
        void initThread();
        void emergencyInfoSave(String resultCode, TriageInfoVO vo);
        void nfcWrite(String data);
    }
}
