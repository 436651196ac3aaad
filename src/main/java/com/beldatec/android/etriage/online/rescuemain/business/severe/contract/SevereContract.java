/*
 * Declares the view, presenter and model roles for the SevereVO form screen, in the same shape as
 * the rejection contract. The view renders and saves, and the presenter loads, submits, looks up
 * names and opens signature capture.
 */
package com.beldatec.android.etriage.online.rescuemain.business.severe.contract;

import android.graphics.Bitmap;

import com.beldatec.android.etriage.online.rescuemain.business.severe.model.service.SevereVO;

import java.util.ArrayList;

public interface SevereContract {
    interface View {

        void initView();

        void severeSave();

        void initSet(SevereVO severeVO);

        void toastShow(String msg);

        void progressShow(String title, String msg);

        void progressDismiss();
    }

    interface Presenter {

        void initThread();

        void severeUpdate(SevereVO severeVO);

        ArrayList<String> getFrsttNm(int frsttInsttId);

        void signWrite(String type, ArrayList<String> data, String bitmapType, Bitmap bitmap);
    }

    interface Model {

        ArrayList<String> getFrsttNm(int frsttInsttId);
    }
}
