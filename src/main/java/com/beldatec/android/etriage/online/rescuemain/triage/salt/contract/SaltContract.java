package com.beldatec.android.etriage.online.rescuemain.triage.salt.contract;

import android.app.Activity;

/**
 * Contract between the SALT screens and their presenter. The presenter reaches the screen only
 * through View, and the screen reaches the server only through Presenter.
 */
public interface SaltContract {
    interface View {
        void progressShow(String title, String message);
        void progressDismiss();
        void toastShow(String message);
        void initView();
    }

    interface Presenter {
        void initThread();                                     //Handler 및 Thread 초기화 메소드
        void saltData(String key, String value);               //SALT 데이터 저장 메소드
        void moveIntent(Class targetClass, Activity target, int result);    //SALT 검사 결과 액티비티로 이동 메소드
        void saltReset(Activity target);                                    //SALT 검사 초기화 메소드
        /**
         * Returns true only when none of the four answers checked in the presenter equals "2".
         */
        Boolean fourthTvSet();                                 //SALT 검사 결과 액티비티 표현 값 제어 메소드
        void saltInfoSave(String result);                      //SALT 검사 결과 저장 메소드
        void nfcWrite(String tagNfcId);                        //SALT NFC 저장 메소드
    }
}
