/*
 * Declares the three roles of a vascular detail screen: View shows data, toasts and progress;
 * Presenter loads, updates and opens the signing pop-up; Model returns name lists by institution
 * id.
 */
package com.beldatec.android.etriage.online.rescuemain.business.vascular.contract;

import android.graphics.Bitmap;

import com.beldatec.android.etriage.online.rescuemain.business.vascular.model.service.VascularVO;

import java.util.ArrayList;

public interface VascularContract {
    interface View {

        void initView();

        void vascularSave();

        void initSet(VascularVO vo);

        void toastShow(String data);

        void progressShow(String title, String message);

        void progressDismiss();
    }

    interface Presenter {

        void initThread();

        void vascularUpdate(VascularVO rescueInfo);

        ArrayList<String> getFrsttNm(int frsttInsttId);

        /**
         * bitmapType plays the same role as the third argument SeverePresenter sends under the
         * "bitmapType" extra.
         */
        void signWrite(String type, ArrayList<String> item, String bitmapType, Bitmap bitmap);
    }

    interface Model {

        ArrayList<String> getFrsttNm(int frsttInsttId);
    }
}
