/*
 * Carries first-transport data in two roles: FirstTranThread fills one instance with only the
 * triage tallies for the whole disaster, and one instance per patient with only the row fields.
 * Every field outside an instance's role therefore stays at its default, null or 0. Patient fields
 * are all Strings, including age and dates, exactly as read from the JSON reply. The class only
 * stores values; it checks no ranges and does not keep the tallies consistent with the rows or
 * with each other.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.model;

import java.util.ArrayList;

public class FirstTranVo {

    /**
     * A list of rows of this same type, held by reference exactly as given to the setter.
     */
    private ArrayList<FirstTranVo> firstTranVoArrayList;


    /**
     * Disaster number; the request takes it from the rescue VO in RescueVOManager, not from this
     * field.
     */
    private String egncrNo; //재난번호
    private int patntId; //환자pk
    //----------상태별 지점 환자 리스트 정보 데이터------------
    private String resultCode; //상태
    /**
     * Filled from the reply key transferCode, which is spelled differently from this field.
     */
    private String transfCode;//후송분류
    private String patntNm; //환자명
    /**
     * Kept as text, so no numeric check or numeric sort order applies.
     */
    private String patntAge; //환자연령
    private String patntAgePrsmpAt; //환자추정나이
    private String patntSexdstnCode; //환자성별

    private String notTrnsRsn; //미후송사유
    /**
     * Filled from the reply key finalHosp; the field and its accessors use a lower-case h.
     */
    private String finalhosp; //최종 병원명
    private String patntStartDt; //시작 날짜
    private String hsptlArvlDt; //병원도착 날짜
    private String trnsfCarNm;//후송차명
    private String tagManageNm;//태그명

    //----------상태별 지점 환자 수 정보 데이터------------
    private int totCnt;//전체선정환자
    /**
     * This and the other status tallies in this group are not set when FirstTranThread builds its
     * count object, so there they stay 0.
     */
    private int ingCnt;//후송中
    private int notCnt;//미후송
    private int waitCnt;//이송대기
    private int endCnt;//이송완료

    //--------- 후송분류별 카운트 데이터--------------
    private int patTotalCnt;
    /**
     * The five class tallies come straight from the reply's FirstTranCnt object; nothing here
     * checks that they add up to patTotalCnt.
     */
    private int immediateCnt; //즉시
    private int urgentCnt;    //지연
    private int nonUrgentCnt; //경증
    private int deathCnt;     //사망
    private int unClassCnt;   //미분류


    public ArrayList<FirstTranVo> getFirstTranVoArrayList() {
        return firstTranVoArrayList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public void setFirstTranVoArrayList(ArrayList<FirstTranVo> firstTranVoArrayList) {
        this.firstTranVoArrayList = firstTranVoArrayList;
    }

    public String getEgncrNo() {
        return egncrNo;
    }

    public void setEgncrNo(String egncrNo) {
        this.egncrNo = egncrNo;
    }

    public int getPatntId() {
        return patntId;
    }

    public void setPatntId(int patntId) {
        this.patntId = patntId;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getTransfCode() {
        return transfCode;
    }

    public void setTransfCode(String transfCode) {
        this.transfCode = transfCode;
    }

    public String getPatntNm() {
        return patntNm;
    }

    public void setPatntNm(String patntNm) {
        this.patntNm = patntNm;
    }

    public String getPatntAge() {
        return patntAge;
    }

    public void setPatntAge(String patntAge) {
        this.patntAge = patntAge;
    }

    public String getPatntAgePrsmpAt() {
        return patntAgePrsmpAt;
    }

    public void setPatntAgePrsmpAt(String patntAgePrsmpAt) {
        this.patntAgePrsmpAt = patntAgePrsmpAt;
    }

    public String getPatntSexdstnCode() {
        return patntSexdstnCode;
    }

    public void setPatntSexdstnCode(String patntSexdstnCode) {
        this.patntSexdstnCode = patntSexdstnCode;
    }

    public String getNotTrnsRsn() {
        return notTrnsRsn;
    }

    public void setNotTrnsRsn(String notTrnsRsn) {
        this.notTrnsRsn = notTrnsRsn;
    }

    public String getFinalhosp() {
        return finalhosp;
    }

    public void setFinalhosp(String finalhosp) {
        this.finalhosp = finalhosp;
    }

    public String getPatntStartDt() {
        return patntStartDt;
    }

    /**
     * Stores the start time text unchanged; no date format is parsed or checked.
     */
    public void setPatntStartDt(String startDt) {
        this.patntStartDt = startDt;
    }

    public String getHsptlArvlDt() {
        return hsptlArvlDt;
    }

    public void setHsptlArvlDt(String arvlDt) {
        this.hsptlArvlDt = arvlDt;
    }

    public String getTrnsfCarNm() {
        return trnsfCarNm;
    }

    public void setTrnsfCarNm(String trnsfCarNm) {
        this.trnsfCarNm = trnsfCarNm;
    }

    public String getTagManageNm() {
        return tagManageNm;
    }

    public void setTagManageNm(String tagManageNm) {
        this.tagManageNm = tagManageNm;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setTotCnt(int totCnt) {
        this.totCnt = totCnt;
    }

    public int getIngCnt() {
        return ingCnt;
    }

    public void setIngCnt(int ingCnt) {
        this.ingCnt = ingCnt;
    }

    public int getNotCnt() {
        return notCnt;
    }

    public void setNotCnt(int notCnt) {
        this.notCnt = notCnt;
    }

    public int getWaitCnt() {
        return waitCnt;
    }

    public void setWaitCnt(int waitCnt) {
        this.waitCnt = waitCnt;
    }

    public int getEndCnt() {
        return endCnt;
    }

    public void setEndCnt(int endCnt) {
        this.endCnt = endCnt;
    }

    /**
     * Total patients as reported by the server, set alongside the class tallies rather than
     * computed from them.
     */
    public int getPatTotalCnt() {
        return patTotalCnt;
    }

    public void setPatTotalCnt(int patTotalCnt) {
        this.patTotalCnt = patTotalCnt;
    }

    public int getImmediateCnt() {
        return immediateCnt;
    }

    public void setImmediateCnt(int immediateCnt) {
        this.immediateCnt = immediateCnt;
    }

    public int getUrgentCnt() {
        return urgentCnt;
    }

    public void setUrgentCnt(int urgentCnt) {
        this.urgentCnt = urgentCnt;
    }

    public int getNonUrgentCnt() {
        return nonUrgentCnt;
    }

    public void setNonUrgentCnt(int nonUrgentCnt) {
        this.nonUrgentCnt = nonUrgentCnt;
    }

    public int getDeathCnt() {
        return deathCnt;
    }

    public void setDeathCnt(int deathCnt) {
        this.deathCnt = deathCnt;
    }

    public int getUnClassCnt() {
        return unClassCnt;
    }

    public void setUnClassCnt(int unClassCnt) {
        this.unClassCnt = unClassCnt;
    }
}
