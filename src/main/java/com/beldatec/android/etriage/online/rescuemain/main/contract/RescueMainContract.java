/*
 * Declares both sides of a main screen's view-presenter pairing: the presenter takes user actions,
 * while the view exposes callbacks for toasts, a progress dialog, button colouring and patient
 * details.
 */
package com.beldatec.android.etriage.online.rescuemain.main.contract;

import android.widget.Button;

import com.beldatec.android.etriage.online.rescuemain.main.model.service.PatInfoVO;

public interface RescueMainContract {

    interface View {

        void initView();

        void toastShow(String toastStr);

        void progressShow(String progressTitle, String progressContent);

        void progressDismiss();

        void setBtnColor(Button changeBtn, String btnType);

        void patientSet(PatInfoVO patInfoVO);
    }

    interface Presenter {

        void initThread();

        /**
         * Takes a raw Class, so nothing at compile time limits the argument to activity types.
         */
        void moveIntent(Class nextActivity);

        void nfcReadWrite(String foregroundFlag, String readData);

        void patTimeUpdate(String rescueItgdtyId);

        void changePat();

        void patDelete();
    }
}
