/*
 * Declares the roles for offline transfer lookups. The presenter serves hospital and vehicle
 * autocomplete lists from typed text and resolves a hospital name from its id, each backed by a
 * matching model query.
 */
package com.beldatec.android.etriage.offline.contract;

import com.beldatec.android.etriage.offline.model.OffLineCarVO;
import com.beldatec.android.etriage.offline.model.OffLineOtherAgencyVO;

import java.util.List;

public interface OffLineTransferContract {
    public interface View{
        void initView();

        void initSet();
    }

    public interface Presenter{
        List<OffLineOtherAgencyVO> autoHospList(String hospString);

        List<OffLineCarVO> autoCarList(String carString);

        String hospName(int inTrIntId);
    }

    public interface Model{
        List<OffLineOtherAgencyVO> selectHospList(String hospString);

        List<OffLineCarVO> selectCarList(String carNum);

        String selectHospName(int inTrId);

    }
}
