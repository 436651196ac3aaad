/*
 * Declares the view and presenter roles for the RTS screens: the presenter loads, scores, saves
 * and navigates, and reports back only through the view's progress and toast calls.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.rts.contract;

import android.app.Activity;

/**
 * Rts Contract
 */

public interface RtsContract {
    interface View {
        void initView();

        void progressShow(String task, String msg);

        void progressDismiss();

        void toastShow(String msg);
    }

    interface Presenter {
        void initThread();

        void rtsData(String task, String point);

        void moveIntent(Class startClass, Activity parentActivity, int result);

        void rtsReset(Activity parentActivity);

        void rtsInfoSave(String result);

        void nfcWrite(String data);

        int resultPoint();
    }
}
