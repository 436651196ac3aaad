package com.beldatec.android.etriage.online.rescuemain.time.contract;

import com.beldatec.android.etriage.online.rescuemain.time.model.service.TimeInfoVO;

/**
 * The presenter and view talk only through these two interfaces. The presenter also casts its
 * context to an activity, but only to finish it.
 */
public interface TimeInfoContract {
    /**
     * 프레젠터가 뷰를 접근시 필요한 메소드
     * */
    interface View{
        void initView(); // 초기 vo 세팅
        /**
         * The presenter calls this only after a successful load, so it can rely on the stored time
         * values.
         */
        void initSet(); // 뷰 디자인 초기 셋팅

        TimeInfoVO saveDataSet(); // 저장할 데이터들을 vo 형태로 가져옴
        void toastShow(String msg);
        void progressShow(String title, String msg);
        void progressDismiss();
    }
    /**
     * 뷰가 프레젠터를 접근시 필요한 메소드
     * */
    interface Presenter{
        void initThread(); // 쓰레드 시작
        void timeInfoSave(TimeInfoVO vo); // 시간 정보 업데이트
    }
}
