/*
 * Declares the contract between the patient information screen and its presenter: screen setup and
 * feedback calls on one side, and a single save call on the other.
 */
package com.beldatec.android.etriage.online.rescuemain.patient.contract;

import java.util.HashMap;

public interface PatientContract {
    interface View {
        void initView();
        void initSet();
        void progressShow(String title, String message);
        void progressDismiss();
        void toastShow(String message);
    }

    interface Presenter {
        void patInfoSave(HashMap<String,String> data);
    }
}
