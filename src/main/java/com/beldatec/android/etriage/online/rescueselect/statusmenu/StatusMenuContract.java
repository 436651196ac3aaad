/*
 * Declares the three roles of the status menu screen as nested interfaces. The View builds
 * widgets, shows data and toasts, and starts other screens. The Presenter refreshes the menu and
 * relays toasts, data and navigation. The Model checks a RescueVO through getCheckMasterEgncrNo.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu;

import com.beldatec.android.etriage.online.rescueselect.select.model.service.RescueVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.model.StatusMenuInfoVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.service.HospAccepVo;
import com.beldatec.android.etriage.util.AsyncTaskCallback;

/**
 * contract interface
 */

public interface StatusMenuContract {

    interface View {

        void initView();

        void dataSet(StatusMenuInfoVO statusMenuInfoVO);

        void moveIntent(Class activity);

        void toastShow(String data);

        void progressShow(String s, String s1);

    }

    interface Presenter {

        void statusmenucontrol();

        void toastShow(String data);

        void dataSet(HospAccepVo hospAccepVo);

        void moveIntent(Class activity);

    }

    public interface Model {

        /**
         * The outcome comes back through the AsyncTaskCallback typed on RescueVO rather than as a
         * return value.
         */
        void getCheckMasterEgncrNo(RescueVO rescueVO, AsyncTaskCallback<RescueVO> resultCheck);

    }


}
