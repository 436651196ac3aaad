/*
 * Declares the three roles of the login screen as nested interfaces: a Presenter that checks the
 * device and the credentials and starts data sync, a View that shows progress and toasts and
 * supplies device info, and a Model that stores synced hospital, fire station and car data in the
 * local database.
 */
package com.beldatec.android.etriage.online.login.contract;

import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.CarVO;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.OtherAgencyVO;
import com.beldatec.android.etriage.online.rescueselect.select.model.service.WardVO;

import java.util.ArrayList;

public interface LoginContract {

    interface Presenter {
        void deviceCheck();
        void loginCheck(String userID,String userPW);
        void login();
        String idSet();
        void dataSync();
    }

    interface View {
        void initView();
        void progressShow(String title, String msg);
        void progressDismiss();
        void toastShow(String msg);
        String deviceInfoGet();

    }

    /**
     * DataSyncLocalDB implements this. Its write methods report failure only by making getErrorMsg
     * return 9; they do not throw.
     */
    interface Model {
        int selectUpdateKey();
        int selectLastSmrtInsttId();
        void insertHosp(String updateCond, ArrayList<OtherAgencyVO> hospitalList);
        void updateHosp(ArrayList<OtherAgencyVO> updateHospitalList);
        void insertWard(String updateCond, ArrayList<WardVO> insertWardList);
        void updateWard(ArrayList<WardVO> updateWardList);
        void insertCar(ArrayList<CarVO> carList);
        void updateUpdtKey(int updtKey);
        void resetDB();
        int getErrorMsg();

    }
}
