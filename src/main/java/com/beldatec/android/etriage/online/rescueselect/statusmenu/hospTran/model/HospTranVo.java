/*
 * Holds one string field, egncrNo, behind a plain getter and setter.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.model;

public class HospTranVo {

    private String egncrNo;

    public String getEgncrNo() {
        return egncrNo;
    }

    public void setEgncrNo(String egncrNo) {
        this.egncrNo = egncrNo;
    }
}
