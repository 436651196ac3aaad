/*
 * Holds one rescue record as parsed from the list response. It also carries a listAt flag that the
 * list screen uses to choose between its "N" and "Y" list modes.
 */
package com.beldatec.android.etriage.online.rescueselect.select.model.service;

public class RescueVO {
    /**
     * Record number, shown in the first text field of each list row.
     */
    private String egncrNo;
    /**
     * Filled by unboxing the response's smrtInsttId value, so it stays 0 until set.
     */
    private int smrtInsttId;
    private String egncrAsortCodeNm;
    private String egncrScaleCodeNm;
    private String egncrClCodeNm;
    /**
     * Address, shown as the second text of each list row.
     */
    private String egncrAdres;
    /**
     * Statement text, shown as the third text of each list row.
     */
    private String sttemntCn;
    private String aplcntTelno;
    private String registDt;
    private String egncrSeCode;
    /**
     * Holds "N" or "Y". The response parser never sets it, so records built from a response hold
     * null here until the list screen copies the current value in.
     */
    private String listAt;



    public String getEgncrNo() {
        return egncrNo;
    }

    public void setEgncrNo(String egncrNo) {
        this.egncrNo = egncrNo;
    }

    public int getSmrtInsttId() {
        return smrtInsttId;
    }

    public void setSmrtInsttId(int smrtInsttId) {
        this.smrtInsttId = smrtInsttId;
    }

    public String getEgncrAsortCodeNm() {
        return egncrAsortCodeNm;
    }

    public void setEgncrAsortCodeNm(String egncrAsortCodeNm) {
        this.egncrAsortCodeNm = egncrAsortCodeNm;
    }

    public String getEgncrScaleCodeNm() {
        return egncrScaleCodeNm;
    }

    public void setEgncrScaleCodeNm(String egncrScaleCodeNm) {
        this.egncrScaleCodeNm = egncrScaleCodeNm;
    }

    public String getEgncrClCodeNm() {
        return egncrClCodeNm;
    }

    public void setEgncrClCodeNm(String egncrClCodeNm) {
        this.egncrClCodeNm = egncrClCodeNm;
    }

    public String getEgncrAdres() {
        return egncrAdres;
    }

    public void setEgncrAdres(String egncrAdres) {
        this.egncrAdres = egncrAdres;
    }

    public String getSttemntCn() {
        return sttemntCn;
    }

    public void setSttemntCn(String sttemntCn) {
        this.sttemntCn = sttemntCn;
    }

    public String getAplcntTelno() {
        return aplcntTelno;
    }

    public void setAplcntTelno(String aplcntTelno) {
        this.aplcntTelno = aplcntTelno;
    }

    public String getRegistDt() {
        return registDt;
    }

    public void setRegistDt(String registDt) {
        this.registDt = registDt;
    }

    public String getEgncrSeCode() {
        return egncrSeCode;
    }

    public void setEgncrSeCode(String egncrSeCode) {
        this.egncrSeCode = egncrSeCode;
    }

    public String getListAt() {
        return listAt;
    }

    public void setListAt(String listAt) {
        this.listAt = listAt;
    }
}
