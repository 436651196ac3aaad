package com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.contract;

import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.model.FirstTranVo;

import java.util.ArrayList;

/**
 * FirstTran MVP
 */
public interface FirstTranContract {

    /**
     * Lifecycle of the background request: start, stop, and restart after a stop.
     */
    interface Presenter {
        void initThread();

        void endThread();

        void reStartThread();
    }

    /**
     * Screen side. selectType filters a list down to one transfer category given by the type
     * string.
     */
    interface View {

        //기본 화면 처리
        void initView();

        //thread 응답 -> 데이터 생성후 리스트에 add
        void dataSet(FirstTranVo countVo, ArrayList<FirstTranVo> tranList, int position);

        void toastShow(String msg);

        //각 분류값에 맞는 데이터를 리스트로 반환
        ArrayList<FirstTranVo> selectType(ArrayList<FirstTranVo> tmpList, String type);

        void progressShow(String title, String msg);

        void progressDismiss();
    }
}
