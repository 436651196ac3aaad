package com.beldatec.android.etriage.online.rescuemain.main.model;

import com.beldatec.android.etriage.online.rescuemain.main.model.service.PatInfoVO;

public class PatInfoVOManager {

    //상세정보 데이터 참조 변수
    static PatInfoVO patInfoVO;

    //상세정보 데이터 참조 변수 호출 (없으면 새로 생성)
    public static PatInfoVO getPatInfoVO() {
        // This never returns null. After setPatInfoVO(null), the next call creates an empty
        // object.
        if(patInfoVO == null){
            patInfoVO = new PatInfoVO();
        }
        return patInfoVO;
    }

    //상세정보 데이터 참조 변수 설정
    public static void setPatInfoVO(PatInfoVO patInfoVO) {
        PatInfoVOManager.patInfoVO = patInfoVO;
    }
}
