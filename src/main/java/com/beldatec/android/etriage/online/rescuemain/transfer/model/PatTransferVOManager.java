/*
 * Holds one shared PatTransferVO in a static field; the getter creates an empty one on first use
 * or after null was set, and the setter replaces it.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.model;

import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.PatTransferVO;

public class PatTransferVOManager {
    static PatTransferVO patTransferVO;

    public static PatTransferVO getPatTransferVO() {
        if (patTransferVO == null) {
            patTransferVO = new PatTransferVO();
        }
        return patTransferVO;
    }

    public static void setPatTransferVO(PatTransferVO Vo) {
        patTransferVO = null;
        patTransferVO = Vo;
    }
}
