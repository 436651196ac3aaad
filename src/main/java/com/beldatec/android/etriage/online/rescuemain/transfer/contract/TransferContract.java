/*
 * Defines the model, view and presenter roles of the patient transfer screen. Model lookups search
 * hospitals by name or id and cars by call sign. View covers screen setup, saving and progress or
 * toast feedback. Presenter offers those lookups, autocomplete lists, bookmark lists, a signature
 * write and the save entry point.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.contract;

import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.CarVO;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.OtherAgencyVO;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkVO;

import java.util.ArrayList;
import java.util.List;

public interface TransferContract {
    /**
     * Implemented by TransferLocalDB against the local SQLite tables.
     */
    interface Model {
        List<OtherAgencyVO> selectHospList(String hospName);

        String selectHospName(int extrlInsttId);

        List<CarVO> selectCarList(String callSign);

        int selectCarNameCnt(String callSign);
    }

    interface View {
        void initView();

        void initSet();

        Boolean saveDataSet();

        void progressShow(String strTitle, String strMessage);

        void progressDismiss();

        void toastShow(String str);
    }

    interface Presenter {
        void initThread();

        void transferInfoSave();

        String hospName(int extrlInsttId);

        int carNameCnt(String callSign);

        ArrayList<CarVO> autoCarList(String callSign);

        ArrayList<OtherAgencyVO> autoHospList(String hospName);

        void signWrite(String callSign, ArrayList<String> bitmap);

        List<BookMarkVO> getBookMarkVOHospList();

        List<BookMarkVO> getBookMarkVOCarList();
    }

}
