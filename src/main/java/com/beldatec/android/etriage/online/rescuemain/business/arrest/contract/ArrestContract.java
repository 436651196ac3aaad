/*
 * Pairs the arrest screen's view, which shows progress, toasts and loaded ArrestVO data, with a
 * presenter that updates an ArrestVO, starts sign or reject capture and has an initThread step.
 */
package com.beldatec.android.etriage.online.rescuemain.business.arrest.contract;

import android.graphics.Bitmap;

import com.beldatec.android.etriage.online.rescuemain.business.arrest.model.service.ArrestVO;

import java.util.ArrayList;

public interface ArrestContract {
  interface View{
    void initView();
    void progressShow(String title, String message);
    void progressDismiss();
    void arrestSave();
    void toastShow(String result);
    void initSet(ArrestVO result);
  }
  interface Presenter{
    void arrestUpdate(ArrestVO arrestVO);
    void signWrite(String type, ArrayList<String> rejectStrings, String emrgncySttusCode, Bitmap bitmap);

    void initThread();
  }
}
