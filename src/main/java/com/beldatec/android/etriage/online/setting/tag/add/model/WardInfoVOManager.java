/*
 * Keeps one static WardInfoVO; the getter creates an empty one whenever the field is null, so it
 * never returns null.
 */
package com.beldatec.android.etriage.online.setting.tag.add.model;

import com.beldatec.android.etriage.online.setting.tag.add.model.service.WardInfoVO;

public class WardInfoVOManager {

    static WardInfoVO wardInfoVO;

    public static WardInfoVO getWardInfoVO() {
        if(wardInfoVO == null)
            wardInfoVO = new WardInfoVO();
        return wardInfoVO;
    }

    public static void setWardInfoVO(WardInfoVO wardInfoVO) {
        WardInfoVOManager.wardInfoVO = wardInfoVO;
    }
}
