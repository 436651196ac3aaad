/*
 * Splits the rescue-info screen into a view that shows toasts and progress and a presenter that
 * runs the NFC read, the patient request and navigation.
 */
package com.beldatec.android.etriage.online.rescueselect.info.contract;

public interface RescueInfoContract {

    interface View {
        void initView();
        void toastShow(String message);
        void progressShow(String title, String message);
        void progressDismiss();
    }

    interface Presenter {
        void nfcCheck();
        void rescuePatControl();
        void rescueMainMove();
        void moveIntent(Class activityName);
    }
}
