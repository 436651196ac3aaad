/*
 * Defines the evacuation list screen's View, which builds widgets, shows one EvacuationInfoVO,
 * navigates and toasts. It also defines that screen's Presenter, which exposes only initThread and
 * endThread.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.contract;

import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.service.EvacuationInfoVO;

/**
 * Contract Interface
 */

public interface EvacuationContract {

    interface View {

        void initView();

        void dataSet(EvacuationInfoVO evacuationInfoVO);

        void moveIntent(Class mClass);

        void toastShow(String data);

    }

    interface Presenter {

        void initThread();

        void endThread();

    }

}
