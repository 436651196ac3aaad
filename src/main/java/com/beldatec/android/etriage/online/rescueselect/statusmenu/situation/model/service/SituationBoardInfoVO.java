/*
 * Holds one patient row of the board as mutable fields with plain getters and setters, with no
 * checks here. The adapter reads each value through its getter to build the row text. Int fields
 * default to 0, which the adapter shows as no age or no score, and String fields default to null.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.model.service;

public class SituationBoardInfoVO {
    /* 환자 ID */
    private int patntId;
    /* 태그 관리번호 */
    private String tagManageNm;
    /* 환자 이름 */
    private String patntNm;
    /* 성별코드 */
    private String patntSexdstnCode;
    /* 나이 */
    private int patntAge;
    /* 나이 추정 여부 */
    private String patntAgePrsmpAt;
    /* 트리아지 1차 분류 결과 코드 */
    private String firstClResultCode;
    /* 트리아지 2차 분류 결과 코드 */
    private String seconClResultCode;
    /* 이송예정병원 명 */
    private String tempHosp;
    /* 최종이송병원 명 */
    private String finalHosp;
    /* 이송 차량 */
    private String trnsfCarNm;
    /* Rtt 중간 Score */
    private int rttMiddleTotal;
    /* Rtt 최종 Score */
    private int rttLastScore;

    public int getPatntId() {
        return patntId;
    }

    public void setPatntId(int patntId) {
        this.patntId = patntId;
    }

    public String getTagManageNm() {
        return tagManageNm;
    }

    public void setTagManageNm(String tagManageNm) {
        this.tagManageNm = tagManageNm;
    }

    public String getPatntNm() {
        return patntNm;
    }

    public void setPatntNm(String patntNm) {
        this.patntNm = patntNm;
    }

    /**
     * The adapter compares this with "1" and "2" without a null check, so every displayed row
     * needs a non-null code.
     */
    public String getPatntSexdstnCode() {
        return patntSexdstnCode;
    }

    public void setPatntSexdstnCode(String patntSexdstnCode) {
        this.patntSexdstnCode = patntSexdstnCode;
    }

    /**
     * Values of 0 or less are shown as a dash.
     */
    public int getPatntAge() {
        return patntAge;
    }

    public void setPatntAge(int patntAge) {
        this.patntAge = patntAge;
    }

    /**
     * Only "2" adds the estimated suffix, and equals is called on it directly, so it must be
     * non-null.
     */
    public String getPatntAgePrsmpAt() {
        return patntAgePrsmpAt;
    }

    public void setPatntAgePrsmpAt(String patntAgePrsmpAt) {
        this.patntAgePrsmpAt = patntAgePrsmpAt;
    }

    /**
     * "1" to "4" select a badge and any other string shows unclassified, but null fails in the
     * adapter's switch; the second result code follows the same rule.
     */
    public String getFirstClResultCode() {
        return firstClResultCode;
    }

    public void setFirstClResultCode(String firstClResultCode) {
        this.firstClResultCode = firstClResultCode;
    }

    public String getSeconClResultCode() {
        return seconClResultCode;
    }

    public void setSeconClResultCode(String seconClResultCode) {
        this.seconClResultCode = seconClResultCode;
    }

    /**
     * Displayed, with the planned prefix, only when finalHosp is null or empty.
     */
    public String getTempHosp() {
        return tempHosp;
    }

    public void setTempHosp(String tempHosp) {
        this.tempHosp = tempHosp;
    }

    public String getFinalHosp() {
        return finalHosp;
    }

    public void setFinalHosp(String finalHosp) {
        this.finalHosp = finalHosp;
    }

    public String getTrnsfCarNm() {
        return trnsfCarNm;
    }

    public void setTrnsfCarNm(String trnsfCarNm) {
        this.trnsfCarNm = trnsfCarNm;
    }

    /**
     * Displayed only together with rttLastScore, and only when both are non-zero.
     */
    public int getRttMiddleTotal() {
        return rttMiddleTotal;
    }

    public void setRttMiddleTotal(int rttMiddleTotal) {
        this.rttMiddleTotal = rttMiddleTotal;
    }

    public int getRttLastScore() {
        return rttLastScore;
    }

    public void setRttLastScore(int rttLastScore) {
        this.rttLastScore = rttLastScore;
    }
}
