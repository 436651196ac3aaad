package com.beldatec.android.etriage.online.rescuemain.triage;

public class TriageInfoVOManager {
    static TriageInfoVO triageInfoVO;

    // Static 멤버 변수를 반환하는 static 함수 (없으면 새로 만듦)
    public static TriageInfoVO getTriageInfoVO() {
        // Every caller shares this one object. After setTriageInfoVO(null), the next call creates
        // a new empty record.
        if (triageInfoVO == null)
            triageInfoVO = new TriageInfoVO();
        return triageInfoVO;
    }

    public static void setTriageInfoVO(TriageInfoVO triageInfoVO) {
        TriageInfoVOManager.triageInfoVO = triageInfoVO;
    }
}
