/*
 * Declares the roles of an edit screen for one HospAccepVo. The Presenter saves, updates or
 * deletes a record, returns suggestion entries for typed text, and starts and ends its thread. The
 * View fills, resets or initialises its fields. The Model looks up OtherAgencyVO entries by a name
 * fragment and finds a single name by its numeric id.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.contract;

import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.OtherAgencyVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.service.HospAccepVo;

import java.util.ArrayList;
import java.util.List;

public interface HospAccepSetContract {

    interface View{
        void initView();
       void dataSet(HospAccepVo hospAccepVo);
       void toastShow(String message);
       void moveIntent(Class clz);
       void resetData();
        void initSet();
    }

    interface Presenter{
        void initThread();
        void hospAccepInfoSave(HospAccepVo hospAccepVo);
        void hospAccepUpdate(HospAccepVo hospAccepVo);
        void hospAccepDelete(HospAccepVo hospAccepVo);
        void endThread();
        ArrayList<OtherAgencyVO> autoHospList(String text);

    }

    interface Model{

        List<OtherAgencyVO> selectHospList(String hospNm);
        String selectHospName(int hospInstId);
    }

}
