/*
 * Holds one process-wide TimeInfoVO that the select thread replaces after each successful load.
 */
package com.beldatec.android.etriage.online.rescuemain.time.model;

import com.beldatec.android.etriage.online.rescuemain.time.model.service.TimeInfoVO;

public class TimeInfoVOManager {
    static TimeInfoVO timeInfoVO;

    public static TimeInfoVO getTimeInfoVO(){
        // Created empty on first access, so the getter never returns null.
        if(timeInfoVO == null){
            timeInfoVO = new TimeInfoVO();
        }
        return timeInfoVO;
    }
    public static void setTimeInfoVO(TimeInfoVO vo){
        timeInfoVO = vo;
    }
}
