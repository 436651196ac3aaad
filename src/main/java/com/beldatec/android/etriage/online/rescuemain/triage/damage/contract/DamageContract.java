/*
 * Declares the two interfaces that the damage and treatment screen and its presenter use to talk
 * to each other, so each side depends only on these calls.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.damage.contract;

import android.graphics.Bitmap;

import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.util.BitmapView;

/**
 * 손상 및 처치 관련 View & Presenter인터페이스 클래스
 */
public interface DamageContract {

    interface View{
        void initView();
        void initSet();
        void progressShow(String title, String message);
        void progressDismiss();
        void timeView(int time);
        void toastShow(String content);
    }

    /**
     * DamagePresenter, the implementation shown, calls initSet on the view only after both the
     * data load and the image load succeed.
     */
    interface Presenter{
        void initThread();
        BitmapView bitmapSetting(Bitmap image, int width, int height);
        void bitmapReset(int width, int height);
        void damageInfoSave(TriageInfoVO vo);
        void bitmapRecycle();
    }
}
