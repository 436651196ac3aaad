/*
 * Declares the view, presenter and model roles of the offline login screen. The model supplies
 * second-level ward rows, third-level wards under a chosen second id, and the second id that owns
 * a given institution id.
 */
package com.beldatec.android.etriage.offline.contract;

import com.beldatec.android.etriage.offline.model.OffLineLoginVO;

import java.util.ArrayList;

public interface OffLineLoginContract {
    public interface View {
        void initView();
        void toastShow(String text);
        void wardListSet(ArrayList<OffLineLoginVO> secondFrsttList);
        void userWardSet(int secondId, String secondFrsttNm, ArrayList<OffLineLoginVO> secondFrsttList, ArrayList<OffLineLoginVO> thirdFrsttList);
    }

    public interface Presenter {
        void moveIntent(Class className, String key, String value);
        void initSet();
        void getWardList(int secondId, String secondFrsttNm);
    }

    public interface Model {
        ArrayList<OffLineLoginVO> getSecondWardList();
        ArrayList<OffLineLoginVO> getThirdWardList(int secondId);
        int getSecondId(int smrDtInsttId);
    }
}
