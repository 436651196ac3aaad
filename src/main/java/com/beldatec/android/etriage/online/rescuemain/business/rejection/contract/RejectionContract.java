/*
 * Declares the three roles the rejection form screen is split into. The view builds, fills and
 * saves the form and shows toasts and progress. The presenter loads, submits an edited
 * RejectionVO, looks up names and opens signature capture. The model answers name lookups by an
 * int id.
 */
package com.beldatec.android.etriage.online.rescuemain.business.rejection.contract;

import android.graphics.Bitmap;

import com.beldatec.android.etriage.online.rescuemain.business.rejection.model.service.RejectionVO;

import java.util.ArrayList;

public interface RejectionContract {
    interface View {

        void initView();

        void rejectionSave();

        void initSet(RejectionVO rejectionVO);

        void toastShow(String msg);

        void progressShow(String title, String msg);

        void progressDismiss();
    }

    interface Presenter {

        void initThread();

        void rejectionUpdate(RejectionVO rejectionVO);

        /**
         * Same signature as Model.getFrsttNm; RejectionPresenter simply forwards the call to its
         * model.
         */
        ArrayList<String> getFrsttNm(int frsttInsttId);

        void signWrite(String type, ArrayList<String> data, String bitmapType, Bitmap bitmap);
    }

    interface Model {

        ArrayList<String> getFrsttNm(int frsttInsttId);
    }
}
