/*
 * Tag-reset contract: the View shows progress and toasts, and the Presenter starts the reset for
 * one tag ID.
 */
package com.beldatec.android.etriage.online.setting.tag.reset.contract;

public interface TagResetContract {

    interface View{

        void toastShow(String message);

        void progressShow(String title, String message);

        void progressDismiss();
    }

    interface Presenter{

        void initThread(String tagId);
    }

}
