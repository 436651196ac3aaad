/*
 * Pairs a View that binds widgets, shows board data, shows toasts and switches screens with a
 * Presenter whose thread the view starts, restarts and ends.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.contract;

import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.model.StatusMenuInfoVO;

public interface HospTranContract {
    interface View {
        void initView();
        void dataSet(StatusMenuInfoVO vo);
        void moveIntent(Class mainActivity);
        void toastShow(String s);
    }

    interface Presenter {
        void initThread();
        void reStartThread();
        void endThread();
    }
}
