/*
 * Defines the START triage contract: the view offers setup, toast and progress-dialog calls, and
 * the presenter offers thread start, navigation, key/value answer storage, saving with a patient
 * id and NFC tag number, reset, and NFC writing.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.contract;

import android.app.Activity;

public interface StartContract {
    interface View{
        void initView();
        void toastShow(String str);
        void progressShow(String title,String message);
        void progressDismiss();
    }

    interface Presenter{
        void initThread();
        void moveIntent(Class c, Activity view, int msgCode);
        void startData(String key,String value);
        void startInfoSave(String patntId,String nfcTagNum);
        void startReset(Activity view);

        void nfcWrite(String msg,Activity view);
    }
}
