/*
 * Carries the transfer board data in one type used at two levels. As a table row it holds an
 * institution name, five counts p01 to p05 and their row total. As the board result it holds the
 * total_ counts and the nested list of rows. HosTransActivity puts the top-level totals into its
 * header and hands the nested list, plus a summary row it appends, to HosTransAdapter.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.model;

import java.util.ArrayList;

public class StatusMenuInfoVO {
    private String egncrNo;
    private String extrlInsttNm;
    private int p01;
    private int p02;
    private int p03;
    private int p04;
    private int p05;
    /**
     * Shown as the row's total column. The activity sums it over all rows for the summary row, and
     * nothing here checks it against p01 to p05.
     */
    private int psum_Horizental;
    private int psum_Vertical;
    /**
     * The total_ fields are read from the top-level object only, and the activity copies them into
     * the header count views.
     */
    private int total_cnt;
    private int total_immediateCnt;
    private int total_urgentCnt;
    private int total_nonUrgentCnt;
    private int total_deathCnt;
    private int total_unClassCnt;

    /**
     * Starts as an empty list, so the activity's loop and append still work when no rows were set.
     * The field is public, and the activity reads it both directly and through the getter.
     */
    public ArrayList<StatusMenuInfoVO> statusMenuInfoVOArrayList = new ArrayList<>();

    public int getPsum_Horizental() {
        return psum_Horizental;
    }

    public void setPsum_Horizental(int psum_Horizental) {
        this.psum_Horizental = psum_Horizental;
    }

    public int getPsum_Vertical() {
        return psum_Vertical;
    }

    public void setPsum_Vertical(int psum_Vertical) {
        this.psum_Vertical = psum_Vertical;
    }

    public int getP01() {
        return p01;
    }

    public void setP01(int p01) {
        this.p01 = p01;
    }

    public int getP02() {
        return p02;
    }

    public void setP02(int p02) {
        this.p02 = p02;
    }

    public int getP03() {
        return p03;
    }

    public void setP03(int p03) {
        this.p03 = p03;
    }

    public int getP04() {
        return p04;
    }

    public void setP04(int p04) {
        this.p04 = p04;
    }

    public int getP05() {
        return p05;
    }

    public void setP05(int p05) {
        this.p05 = p05;
    }

    public String getExtrlInsttNm() {
        return extrlInsttNm;
    }

    public void setExtrlInsttNm(String extrlInsttNm) {
        this.extrlInsttNm = extrlInsttNm;
    }

    public String getEgncrNo() {
        return egncrNo;
    }

    public void setEgncrNo(String egncrNo) {
        this.egncrNo = egncrNo;
    }

    public ArrayList<StatusMenuInfoVO> getStatusMenuInfoVOArrayList() {
        return statusMenuInfoVOArrayList;
    }

    /**
     * Stores the given reference as is, so later changes to that list, including the summary row
     * the activity adds, show through this object. Passing null makes the activity's dataSet
     * throw.
     */
    public void setStatusMenuInfoVOArrayList(ArrayList<StatusMenuInfoVO> statusMenuInfoVOArrayList) {
        this.statusMenuInfoVOArrayList = statusMenuInfoVOArrayList;
    }

    public int getTotal_cnt() {
        return total_cnt;
    }

    public void setTotal_cnt(int total_cnt) {
        this.total_cnt = total_cnt;
    }

    public int getTotal_immediateCnt() {
        return total_immediateCnt;
    }

    public void setTotal_immediateCnt(int total_immediateCnt) {
        this.total_immediateCnt = total_immediateCnt;
    }

    public int getTotal_urgentCnt() {
        return total_urgentCnt;
    }

    public void setTotal_urgentCnt(int total_urgentCnt) {
        this.total_urgentCnt = total_urgentCnt;
    }

    public int getTotal_nonUrgentCnt() {
        return total_nonUrgentCnt;
    }

    public void setTotal_nonUrgentCnt(int total_nonUrgentCnt) {
        this.total_nonUrgentCnt = total_nonUrgentCnt;
    }

    public int getTotal_deathCnt() {
        return total_deathCnt;
    }

    public void setTotal_deathCnt(int total_deathCnt) {
        this.total_deathCnt = total_deathCnt;
    }

    public int getTotal_unClassCnt() {
        return total_unClassCnt;
    }

    public void setTotal_unClassCnt(int total_unClassCnt) {
        this.total_unClassCnt = total_unClassCnt;
    }

}
