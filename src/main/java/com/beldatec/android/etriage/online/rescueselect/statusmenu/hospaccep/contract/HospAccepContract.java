/*
 * Declares the two roles of a screen built on HospAccepVo records. The View fills itself from one
 * record, the whole list and a position, and shows toasts, progress dialogs and screen changes.
 * The Presenter starts, restarts and ends a worker thread.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.contract;

import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.service.HospAccepVo;

import java.util.ArrayList;

public interface HospAccepContract {

    interface View {

        void initView();
        void dataSet(HospAccepVo patientAllocationVo, ArrayList<HospAccepVo> patientAllocstarArr, int pos);
        void toastShow(String message);
        void moveIntent(Class clz);
        void progressShow(final String title,final String message);
        void progressDismiss();
    }

    interface Presenter{

        void initThread();
        void reStartThread();
        void endThread();
    }

}
