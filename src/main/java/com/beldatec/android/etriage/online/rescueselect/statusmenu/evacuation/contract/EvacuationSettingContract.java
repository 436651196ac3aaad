/*
 * Defines the evacuation settings screen's View, which adds initSet and resetData to the usual
 * build, show, navigate and toast calls. Its Presenter offers initThread plus separate save and
 * update calls, each taking one EvacuationInfoVO.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.contract;

import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.service.EvacuationInfoVO;

public interface EvacuationSettingContract {

    interface View {

        void initView();

        void initSet();

        void dataSet(EvacuationInfoVO evacuationInfoVO);

        void moveIntent(Class mClass);

        void toastShow(String data);

        void resetData();

    }

    interface Presenter {

        void initThread();

        void evacuationInfoSave(EvacuationInfoVO evacuationInfoVO);

        void evacuationUpdate(EvacuationInfoVO evacuationInfoVO);

    }
}
