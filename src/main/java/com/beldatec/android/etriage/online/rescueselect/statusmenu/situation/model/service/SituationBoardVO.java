/*
 * Carries one board result: an identifier string, patient counts per triage category and the list
 * of patient rows. The constructor starts the row list empty instead of null. The list field is
 * public and is also exposed through its getter and setter, so any holder can replace it or edit
 * it in place. Counts are stored as given; nothing here checks that they sum to the total or match
 * the list size.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.model.service;

import java.util.ArrayList;

public class SituationBoardVO {
    /* 재난번호 */
    private String egncrNo;
    /* 전체 환자 수 */
    private int patTotalCnt;
    /* 긴급 환자 수 */
    private int immediateCnt;
    /* 응급 환자 수 */
    private int urgentCnt;
    /* 비응급 환자 수 */
    private int nonUrgentCnt;
    /* 사망 환자 수 */
    private int deathCnt;
    /* 미분류 환자 수 */
    private int unClassCnt;
    /* 상호항 정보 리스트 */
    public ArrayList<SituationBoardInfoVO> situationBoardInfoVOList;

    public SituationBoardVO() {
        situationBoardInfoVOList = new ArrayList<>();
    }

    public String getEgncrNo() {
        return egncrNo;
    }

    public void setEgncrNo(String egncrNo) {
        this.egncrNo = egncrNo;
    }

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

    /**
     * Returns the stored list itself rather than a copy, so changes to it reach this object.
     */
    public ArrayList<SituationBoardInfoVO> getSituationBoardInfoVOList() {
        return situationBoardInfoVOList;
    }

    /**
     * Stores the reference as given; passing null replaces the empty default with null.
     */
    public void setSituationBoardInfoVOList(ArrayList<SituationBoardInfoVO> situationBoardInfoVOList) {
        this.situationBoardInfoVOList = situationBoardInfoVOList;
    }
}
