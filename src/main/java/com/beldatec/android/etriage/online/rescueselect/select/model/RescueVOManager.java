/*
 * Keeps one RescueVO in a static field that several screens share. getRescueVO creates an empty
 * one on first use, so it never returns null.
 */
package com.beldatec.android.etriage.online.rescueselect.select.model;

import com.beldatec.android.etriage.online.rescueselect.select.model.service.RescueVO;

public class RescueVOManager {
    static RescueVO rescueVO;

    public static void setRescueVO(RescueVO rescueVO) {
        RescueVOManager.rescueVO = null;
        RescueVOManager.rescueVO = rescueVO;
    }

    public static RescueVO getRescueVO() {
        if(rescueVO==null){
            rescueVO = new RescueVO();
        }
        return rescueVO;
    }

}
