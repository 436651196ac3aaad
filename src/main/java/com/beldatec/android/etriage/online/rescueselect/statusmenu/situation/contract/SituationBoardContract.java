/*
 * Declares the two sides of the situation board screen as nested interfaces with no behaviour of
 * their own. The view builds its widgets, shows a board result, filters a row list by a type
 * string and shows short messages. The presenter starts, stops and restarts a thread.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.contract;

import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.model.service.SituationBoardInfoVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.model.service.SituationBoardVO;

import java.util.ArrayList;

public interface SituationBoardContract {
    interface View {

        void initView();

        void dataSet(SituationBoardVO situationBoardVO);

        /**
         * Returns a list rather than changing the one passed in, so the caller decides what to do
         * with the result.
         */
        ArrayList<SituationBoardInfoVO> selectType(ArrayList<SituationBoardInfoVO> situationBoardInfoVOList, String type);

        void toastShow(String str);
    }

    interface Presenter {

        void initThread();

        void endThread();

        void reStartThread();
    }
}
