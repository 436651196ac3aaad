/*
 * Mutable holder for one patient transfer record: an int patient id, an int hospital id, text
 * codes and names, two Bitmap signature images and a list of PatTransferHospVO entries. Each field
 * is read and written through a matching getter and setter, with no checks or conversion between
 * them. The hospital list is the one exception: its setter copies the passed list instead of
 * storing it.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.model.service;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class PatTransferVO {
    /**
     * Int fields start at 0 and String fields at "", so their getters return a non-null value
     * until a setter stores something else; no setter rejects null, so a caller passing null gets
     * null back.
     */
    private int patntId = 0;
    private String trnsfSeCode = "";
    private int trnsfPrearngeHsptlId = 0;
    private String undtakeManSeCode = "";
    private String undtakeManNm = "";
    /**
     * Unlike the text fields, the two Bitmap fields have no initializer, so getUndtakeManSign and
     * getChangeRqesterSign return null until their setters are called.
     */
    private Bitmap undtakeManSign;
    private String cnvsHsptlNm = "";
    private String changeRequstHsptlNm = "";
    private String changeRqesterNm = "";
    private Bitmap changeRqesterSign;
    private String changeRqesterSignAt = "";
    private String unTrnsfPrvonshSeCode = "";
    private String unTrnsfPrvonshEtc = "";
    private String trnsfCarNm = "";

    /**
     * Public and non-final, so callers can read, change or replace this list directly, bypassing
     * the copying done by setPatTransferHospVOArray; it starts empty, never null, unless that
     * direct assignment sets it to null.
     */
    public ArrayList<PatTransferHospVO> patTransferHospVOArray = new ArrayList<>();

    public int getPatntId() {
        return patntId;
    }

    public void setPatntId(int patntId) {
        this.patntId = patntId;
    }

    public String getTrnsfSeCode() {
        return trnsfSeCode;
    }

    public void setTrnsfSeCode(String trnsfSeCode) {
        this.trnsfSeCode = trnsfSeCode;
    }

    public int getTrnsfPrearngeHsptlId() {
        return trnsfPrearngeHsptlId;
    }

    public void setTrnsfPrearngeHsptlId(int trnsfPrearngeHsptlId) {
        this.trnsfPrearngeHsptlId = trnsfPrearngeHsptlId;
    }

    public String getUndtakeManSeCode() {
        return undtakeManSeCode;
    }

    public void setUndtakeManSeCode(String undtakeManSeCode) {
        this.undtakeManSeCode = undtakeManSeCode;
    }

    public String getUndtakeManNm() {
        return undtakeManNm;
    }

    public void setUndtakeManNm(String undtakeManNm) {
        this.undtakeManNm = undtakeManNm;
    }

    public Bitmap getUndtakeManSign() {
        return undtakeManSign;
    }

    public void setUndtakeManSign(Bitmap undtakeManSign) {
        this.undtakeManSign = undtakeManSign;
    }

    public String getCnvsHsptlNm() {
        return cnvsHsptlNm;
    }

    public void setCnvsHsptlNm(String cnvsHsptlNm) {
        this.cnvsHsptlNm = cnvsHsptlNm;
    }

    public String getChangeRequstHsptlNm() {
        return changeRequstHsptlNm;
    }

    public void setChangeRequstHsptlNm(String changeRequstHsptlNm) {
        this.changeRequstHsptlNm = changeRequstHsptlNm;
    }

    public String getChangeRqesterNm() {
        return changeRqesterNm;
    }

    public void setChangeRqesterNm(String changeRqesterNm) {
        this.changeRqesterNm = changeRqesterNm;
    }

    public Bitmap getChangeRqesterSign() {
        return changeRqesterSign;
    }

    public void setChangeRqesterSign(Bitmap changeRqesterSign) {
        this.changeRqesterSign = changeRqesterSign;
    }

    public String getChangeRqesterSignAt() {
        return changeRqesterSignAt;
    }

    public void setChangeRqesterSignAt(String changeRqesterSignAt) {
        this.changeRqesterSignAt = changeRqesterSignAt;
    }

    public String getUnTrnsfPrvonshSeCode() {
        return unTrnsfPrvonshSeCode;
    }

    public void setUnTrnsfPrvonshSeCode(String unTrnsfPrvonshSeCode) {
        this.unTrnsfPrvonshSeCode = unTrnsfPrvonshSeCode;
    }

    public String getUnTrnsfPrvonshEtc() {
        return unTrnsfPrvonshEtc;
    }

    public void setUnTrnsfPrvonshEtc(String unTrnsfPrvonshEtc) {
        this.unTrnsfPrvonshEtc = unTrnsfPrvonshEtc;
    }

    public String getTrnsfCarNm() {
        return trnsfCarNm;
    }

    public void setTrnsfCarNm(String trnsfCarNm) {
        this.trnsfCarNm = trnsfCarNm;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this object.
     */
    public ArrayList<PatTransferHospVO> getPatTransferHospVOArray() {
        return patTransferHospVOArray;
    }

    public void setPatTransferHospVOArray(ArrayList<PatTransferHospVO> arrayList) {
        // Building a fresh list means later additions or removals on the caller's list do not show
        // up here, though the PatTransferHospVO elements are the same objects; addAll throws
        // NullPointerException when arrayList is null.
        patTransferHospVOArray = new ArrayList<>();
        patTransferHospVOArray.addAll(arrayList);
    }
}
