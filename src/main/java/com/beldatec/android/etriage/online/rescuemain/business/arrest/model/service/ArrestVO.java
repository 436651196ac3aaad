/*
 * Holds one arrest record for the patient given by patntId, as plain mutable fields with getters
 * and setters and no logic of its own. ArrestSelectThread fills the String fields from a server
 * JSON reply, and ArrestUpdateThread writes the same fields back under the same JSON keys. memSign
 * never travels in that JSON: ArrestPresenter sets it from a separately downloaded image and
 * passes it to an upload thread.
 */
package com.beldatec.android.etriage.online.rescuemain.business.arrest.model.service;

import android.graphics.Bitmap;

public class ArrestVO {

    /**
     * Record key: the select reply's value is cast to Integer before it is stored here, and the
     * update request sends it back under the patntId key.
     */
    private int patntId;
    private String serialNo;
    private String egncrNo;
    /**
     * Each of these is read and written under a JSON key spelled like the field name. The keys are
     * string literals in the two threads, so renaming a field here leaves the wire format alone,
     * while changing a key in only one thread breaks the round trip.
     */
    private String ca1, ca2, ca3, ca4, ca5, ca6, ca7, cpr1, cpr2, cpr3, cpr4, cpr5, cpr6;
    private String mediMap, hospBeCall, memInfo;
    /**
     * Not part of the select or update JSON. The presenter attaches it once both the select and
     * the image download have succeeded, and arrestUpdate hands it to the upload thread, which
     * accepts a null value.
     */
    private Bitmap memSign;

    public int getPatntId() {
        return patntId;
    }

    public void setPatntId(int patntId) {
        this.patntId = patntId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getEgncrNo() {
        return egncrNo;
    }

    public void setEgncrNo(String egncrNo) {
        this.egncrNo = egncrNo;
    }

    public String getCa1() {
        return ca1;
    }

    public void setCa1(String ca1) {
        this.ca1 = ca1;
    }

    public String getCa2() {
        return ca2;
    }

    public void setCa2(String ca2) {
        this.ca2 = ca2;
    }

    public String getCa3() {
        return ca3;
    }

    public void setCa3(String ca3) {
        this.ca3 = ca3;
    }

    public String getCa4() {
        return ca4;
    }

    public void setCa4(String ca4) {
        this.ca4 = ca4;
    }

    public String getCa5() {
        return ca5;
    }

    public void setCa5(String ca5) {
        this.ca5 = ca5;
    }

    public String getCa6() {
        return ca6;
    }

    public void setCa6(String ca6) {
        this.ca6 = ca6;
    }

    public String getCa7() {
        return ca7;
    }

    public void setCa7(String ca7) {
        this.ca7 = ca7;
    }

    public String getCpr1() {
        return cpr1;
    }

    public void setCpr1(String cpr1) {
        this.cpr1 = cpr1;
    }

    public String getCpr2() {
        return cpr2;
    }

    public void setCpr2(String cpr2) {
        this.cpr2 = cpr2;
    }

    public String getCpr3() {
        return cpr3;
    }

    public void setCpr3(String cpr3) {
        this.cpr3 = cpr3;
    }

    public String getCpr4() {
        return cpr4;
    }

    public void setCpr4(String cpr4) {
        this.cpr4 = cpr4;
    }

    public String getCpr5() {
        return cpr5;
    }

    public void setCpr5(String cpr5) {
        this.cpr5 = cpr5;
    }

    public String getCpr6() {
        return cpr6;
    }

    public void setCpr6(String cpr6) {
        this.cpr6 = cpr6;
    }

    public String getMediMap() {
        return mediMap;
    }

    public void setMediMap(String mediMap) {
        this.mediMap = mediMap;
    }

    public String getHospBeCall() {
        return hospBeCall;
    }

    public void setHospBeCall(String hospBeCall) {
        this.hospBeCall = hospBeCall;
    }

    public String getMemInfo() {
        return memInfo;
    }

    public void setMemInfo(String memInfo) {
        this.memInfo = memInfo;
    }

    public Bitmap getMemSign() {
        return memSign;
    }

    public void setMemSign(Bitmap memSign) {
        this.memSign = memSign;
    }
}
