/*
 * Holds one SevereVO record as mutable fields with plain getters and setters. Nothing is
 * validated, derived or copied, so each value reads back exactly as it was last set. Most fields
 * are strings grouped by name prefix (tp, st, pi, cr, tr). The only ints besides patntId are st3
 * and st4, and memSign is the only image, kept as a Bitmap beside the text.
 */
package com.beldatec.android.etriage.online.rescuemain.business.severe.model.service;

import android.graphics.Bitmap;

// 중증외상환자 세부 기록
public class SevereVO {

    /**
     * patntId, serialNo, egncrNo and frsttInsttId match RejectionVO in name and type: one int id
     * followed by three strings.
     */
    private int patntId;
    private String serialNo;
    private String egncrNo;
    /**
     * Kept as a String, while the contract's getFrsttNm takes an int. Callers must convert it
     * before a lookup, and a null or non-numeric value cannot be passed straight through.
     */
    private String frsttInsttId;
    /**
     * Named orderSep here where RejectionVO uses sep, so code moving values between the two
     * classes must map the names by hand.
     */
    private String orderSep;
    private String tp1;
    private String tp2;
    private String tp3;
    private String tp4;
    /**
     * tp0 is declared after tp1 to tp4 and is an independent string like them. Declaration order
     * has no effect on the accessors.
     */
    private String tp0;
    /**
     * stIs, piNot and crNot each sit in front of a numbered group but are plain, independent
     * strings. This class neither clears nor checks a group when they change, so keeping them
     * consistent is the caller's job.
     */
    private String stIs;
    private String st1;
    private String st2;
    /**
     * st3 and st4 read 0 when never set, so 0 cannot be told apart from a missing value. A blank
     * or null value from a text source must be converted to an int before setSt3 or setSt4.
     */
    private int st3;
    private int st4;
    private String st5;
    private String st6;
    private String st7;
    private String st8;
    /**
     * Seven numbered pi strings follow piNot, pi1 through pi7, with no shared storage between
     * them.
     */
    private String piNot;
    private String pi1;
    private String pi2;
    private String pi3;
    private String pi4;
    private String pi5;
    private String pi6;
    private String pi7;
    private String crNot;
    /**
     * The cr fields form five lettered sub-groups: P with four, S with three, and B, C and D with
     * four each, 19 numbered strings in all.
     */
    private String crP1;
    private String crP2;
    private String crP3;
    private String crP4;
    private String crS1;
    private String crS2;
    private String crS3;
    private String crB1;
    private String crB2;
    private String crB3;
    private String crB4;
    private String crC1;
    private String crC2;
    private String crC3;
    private String crC4;
    private String crD1;
    private String crD2;
    private String crD3;
    private String crD4;
    /**
     * tr1 to tr6 are all strings here, including tr2 and tr5, which RejectionVO holds as Bitmaps.
     * The same getter names therefore return different types in the two classes.
     */
    private String tr1;
    private String tr2;
    private String tr3;
    private String tr4;
    private String tr5;
    private String tr6;
    /**
     * A single string where RejectionVO has memName; nothing here links it to memSign.
     */
    private String memInfo;
    /**
     * null until set. The setter stores the reference it is given rather than a copy, so later
     * changes to that Bitmap show through this record.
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

    public String getFrsttInsttId() {
        return frsttInsttId;
    }

    public void setFrsttInsttId(String frsttInsttId) {
        this.frsttInsttId = frsttInsttId;
    }

    public String getOrderSep() {
        return orderSep;
    }

    public void setOrderSep(String orderSep) {
        this.orderSep = orderSep;
    }

    public String getTp1() {
        return tp1;
    }

    public void setTp1(String tp1) {
        this.tp1 = tp1;
    }

    public String getTp2() {
        return tp2;
    }

    public void setTp2(String tp2) {
        this.tp2 = tp2;
    }

    public String getTp3() {
        return tp3;
    }

    public void setTp3(String tp3) {
        this.tp3 = tp3;
    }

    public String getTp4() {
        return tp4;
    }

    public void setTp4(String tp4) {
        this.tp4 = tp4;
    }

    public String getTp0() {
        return tp0;
    }

    public void setTp0(String tp0) {
        this.tp0 = tp0;
    }

    public String getStIs() {
        return stIs;
    }

    public void setStIs(String stIs) {
        this.stIs = stIs;
    }

    public String getSt1() {
        return st1;
    }

    public void setSt1(String st1) {
        this.st1 = st1;
    }

    public String getSt2() {
        return st2;
    }

    public void setSt2(String st2) {
        this.st2 = st2;
    }

    /**
     * Returns 0 for a record whose st3 was never set.
     */
    public int getSt3() {
        return st3;
    }

    public void setSt3(int st3) {
        this.st3 = st3;
    }

    public int getSt4() {
        return st4;
    }

    public void setSt4(int st4) {
        this.st4 = st4;
    }

    public String getSt5() {
        return st5;
    }

    public void setSt5(String st5) {
        this.st5 = st5;
    }

    public String getSt6() {
        return st6;
    }

    public void setSt6(String st6) {
        this.st6 = st6;
    }

    public String getSt7() {
        return st7;
    }

    public void setSt7(String st7) {
        this.st7 = st7;
    }

    public String getSt8() {
        return st8;
    }

    public void setSt8(String st8) {
        this.st8 = st8;
    }

    public String getPiNot() {
        return piNot;
    }

    public void setPiNot(String piNot) {
        this.piNot = piNot;
    }

    public String getPi1() {
        return pi1;
    }

    public void setPi1(String pi1) {
        this.pi1 = pi1;
    }

    public String getPi2() {
        return pi2;
    }

    public void setPi2(String pi2) {
        this.pi2 = pi2;
    }

    public String getPi3() {
        return pi3;
    }

    public void setPi3(String pi3) {
        this.pi3 = pi3;
    }

    public String getPi4() {
        return pi4;
    }

    public void setPi4(String pi4) {
        this.pi4 = pi4;
    }

    public String getPi5() {
        return pi5;
    }

    public void setPi5(String pi5) {
        this.pi5 = pi5;
    }

    public String getPi6() {
        return pi6;
    }

    public void setPi6(String pi6) {
        this.pi6 = pi6;
    }

    public String getPi7() {
        return pi7;
    }

    public void setPi7(String pi7) {
        this.pi7 = pi7;
    }

    public String getCrNot() {
        return crNot;
    }

    public void setCrNot(String crNot) {
        this.crNot = crNot;
    }

    public String getCrP1() {
        return crP1;
    }

    public void setCrP1(String crP1) {
        this.crP1 = crP1;
    }

    public String getCrP2() {
        return crP2;
    }

    public void setCrP2(String crP2) {
        this.crP2 = crP2;
    }

    public String getCrP3() {
        return crP3;
    }

    public void setCrP3(String crP3) {
        this.crP3 = crP3;
    }

    public String getCrP4() {
        return crP4;
    }

    public void setCrP4(String crP4) {
        this.crP4 = crP4;
    }

    public String getCrS1() {
        return crS1;
    }

    public void setCrS1(String crS1) {
        this.crS1 = crS1;
    }

    public String getCrS2() {
        return crS2;
    }

    public void setCrS2(String crS2) {
        this.crS2 = crS2;
    }

    public String getCrS3() {
        return crS3;
    }

    public void setCrS3(String crS3) {
        this.crS3 = crS3;
    }

    public String getCrB1() {
        return crB1;
    }

    public void setCrB1(String crB1) {
        this.crB1 = crB1;
    }

    public String getCrB2() {
        return crB2;
    }

    public void setCrB2(String crB2) {
        this.crB2 = crB2;
    }

    public String getCrB3() {
        return crB3;
    }

    public void setCrB3(String crB3) {
        this.crB3 = crB3;
    }

    public String getCrB4() {
        return crB4;
    }

    public void setCrB4(String crB4) {
        this.crB4 = crB4;
    }

    public String getCrC1() {
        return crC1;
    }

    public void setCrC1(String crC1) {
        this.crC1 = crC1;
    }

    public String getCrC2() {
        return crC2;
    }

    public void setCrC2(String crC2) {
        this.crC2 = crC2;
    }

    public String getCrC3() {
        return crC3;
    }

    public void setCrC3(String crC3) {
        this.crC3 = crC3;
    }

    public String getCrC4() {
        return crC4;
    }

    public void setCrC4(String crC4) {
        this.crC4 = crC4;
    }

    public String getCrD1() {
        return crD1;
    }

    public void setCrD1(String crD1) {
        this.crD1 = crD1;
    }

    public String getCrD2() {
        return crD2;
    }

    public void setCrD2(String crD2) {
        this.crD2 = crD2;
    }

    public String getCrD3() {
        return crD3;
    }

    public void setCrD3(String crD3) {
        this.crD3 = crD3;
    }

    public String getCrD4() {
        return crD4;
    }

    public void setCrD4(String crD4) {
        this.crD4 = crD4;
    }

    public String getTr1() {
        return tr1;
    }

    public void setTr1(String tr1) {
        this.tr1 = tr1;
    }

    public String getTr2() {
        return tr2;
    }

    public void setTr2(String tr2) {
        this.tr2 = tr2;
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

    public String getTr5() {
        return tr5;
    }

    public void setTr5(String tr5) {
        this.tr5 = tr5;
    }

    public String getTr6() {
        return tr6;
    }

    public void setTr6(String tr6) {
        this.tr6 = tr6;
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
