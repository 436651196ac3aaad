/*
 * Holds one rejection record as mutable fields with plain getters and setters.
 * RejectionSelectThread fills the id and string fields from a JSON reply, and
 * RejectionUpdateThread sends them back. The three Bitmap fields travel separately as signature
 * images, which RejectionPresenter downloads and uploads by sign type. Nothing is validated or
 * copied, so values read back exactly as they were set.
 */
package com.beldatec.android.etriage.online.rescuemain.business.rejection.model.service;

import android.graphics.Bitmap;

// 이송거절 확인서
public class RejectionVO {

    /**
     * Read from the select reply with an int cast and sent back on update. It reads 0 when the
     * reply carried no record.
     */
    private int patntId;
    /**
     * serialNo through recIs are each read and written under a JSON key equal to the field's name.
     * Renaming one means changing both threads and the server key together.
     */
    private String serialNo;
    private String egncrNo;
    private String frsttInsttId;
    private String sep;
    private String dateCreated;
    private String memName;
    private String pe1;
    private String pe2;
    private String pe3;
    private String rt1;
    private String rt2;
    private String rt3;
    private String tr1;
    private String tr3;
    private String tr4;
    private String tr6;
    private String recIs;
    /**
     * The Bitmap fields never appear in the JSON body. RejectionPresenter fills memSign, tr2 and
     * tr5 from the images at SIGN_TYPES indexes 0, 1 and 2, and uploads only those that are
     * non-null.
     */
    private Bitmap memSign;
    /**
     * tr2 and tr5 are images while tr1, tr3, tr4 and tr6 are strings, so the string tr fields skip
     * 2 and 5.
     */
    private Bitmap tr2;
    private Bitmap tr5;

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

    public String getFrsttInsttId() {
        return frsttInsttId;
    }

    public void setFrsttInsttId(String frsttInsttId) {
        this.frsttInsttId = frsttInsttId;
    }

    public String getSep() {
        return sep;
    }

    public void setSep(String sep) {
        this.sep = sep;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getMemName() {
        return memName;
    }

    public void setMemName(String memName) {
        this.memName = memName;
    }

    public String getPe1() {
        return pe1;
    }

    public void setPe1(String pe1) {
        this.pe1 = pe1;
    }

    public String getPe2() {
        return pe2;
    }

    public void setPe2(String pe2) {
        this.pe2 = pe2;
    }

    public String getPe3() {
        return pe3;
    }

    public void setPe3(String pe3) {
        this.pe3 = pe3;
    }

    public String getRt1() {
        return rt1;
    }

    public void setRt1(String rt1) {
        this.rt1 = rt1;
    }

    public String getRt2() {
        return rt2;
    }

    public void setRt2(String rt2) {
        this.rt2 = rt2;
    }

    public String getRt3() {
        return rt3;
    }

    public void setRt3(String rt3) {
        this.rt3 = rt3;
    }

    public String getTr1() {
        return tr1;
    }

    public void setTr1(String tr1) {
        this.tr1 = tr1;
    }

    public String getTr3() {
        return tr3;
    }

    public void setTr3(String tr3) {
        this.tr3 = tr3;
    }

    public String getTr4() {
        return tr4;
    }

    public void setTr4(String tr4) {
        this.tr4 = tr4;
    }

    public String getTr6() {
        return tr6;
    }

    public void setTr6(String tr6) {
        this.tr6 = tr6;
    }

    public String getRecIs() {
        return recIs;
    }

    public void setRecIs(String recIs) {
        this.recIs = recIs;
    }

    public Bitmap getMemSign() {
        return memSign;
    }

    public void setMemSign(Bitmap memSign) {
        this.memSign = memSign;
    }

    public Bitmap getTr2() {
        return tr2;
    }

    public void setTr2(Bitmap tr2) {
        this.tr2 = tr2;
    }

    public Bitmap getTr5() {
        return tr5;
    }

    public void setTr5(Bitmap tr5) {
        this.tr5 = tr5;
    }
}
