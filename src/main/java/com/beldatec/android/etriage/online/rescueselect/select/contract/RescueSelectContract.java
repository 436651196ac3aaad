/*
 * Defines the contract for the rescue list screen. The presenter starts paged list loads and
 * screen changes. The view shows the loaded rows, toasts and a blocking progress dialog.
 */
package com.beldatec.android.etriage.online.rescueselect.select.contract;

import com.beldatec.android.etriage.online.rescueselect.select.model.service.RescueVO;

import java.util.ArrayList;

public interface RescueSelectContract {
    public interface Presenter{
        void moveIntent(Class intent);
        void initThread(int index);
    }
    public interface View{
        void initView();

        void toastShow(String text);
        void dataSet(ArrayList<RescueVO> resArray, int index);
        void progressShow(String title,String text);
        void progressDismiss();
    }
}
