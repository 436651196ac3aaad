/*
 * Holds one app-wide NfcVO, created on first get and replaced whole by setNfcVO.
 */
package com.beldatec.android.etriage.nfc.model;

import com.beldatec.android.etriage.nfc.model.service.NfcVO;

public class NfcVOManager {
    static NfcVO nfcVO;

    public static NfcVO getNfcVO(){
        if (nfcVO == null)
            nfcVO = new NfcVO();
        return nfcVO;
    }

    public static void setNfcVO(NfcVO VO){
        nfcVO = null;
        nfcVO = VO;
    }
}
