/*
 * Plain holder for one patient's rescue timeline: a rescuer number, a patient id and eight time
 * points, all kept as strings with no parsing or format check. The select thread fills the eight
 * time fields from the server reply, and the update thread sends the same eight fields back under
 * identical JSON keys. A field renamed here must therefore change in both threads as well.
 */
package com.beldatec.android.etriage.online.rescuemain.time.model.service;

public class TimeInfoVO {
    /*
     * 구급자 일련번호
     * */
    private String egncrNo;
    /*
     * 대상자 아이디
     * */
    private int patntId;
    /*
     * 상황접수일시(구조요청 받은 시간)
     * */
    private String registDt;
    /*
     * 구급대 대원지휘 일시 (구급 본부에서 지휘하는 시간임)
     * */
    private String gutCmmndDt;
    /*
     * 환자지점 도착시간
     * */
    private String patntTouchDt;
    /**
     * These two time fields have no description, but they travel like the others: read from the
     * select reply key of the same name and sent under that key on update.
     */
    private String firstClDt;
    private String seconClDt;
    /*
     * 환자 대상자 이송 출발시간
     * */
    private String patntStartDt;
    /*
     * 병원 도착시간
     * */
    private String hsptlArvlDt;
    /*
     * 대원 인계시간
     * */
    private String memberHmgDt;

    public String getEgncrNo() {
        return egncrNo;
    }

    public void setEgncrNo(String egncrNo) {
        this.egncrNo = egncrNo;
    }

    /**
     * A new instance holds 0 here and null in every string field until a setter is called.
     */
    public int getPatntId() {
        return patntId;
    }

    public void setPatntId(int patntId) {
        this.patntId = patntId;
    }

    public String getRegistDt() {
        return registDt;
    }

    public void setRegistDt(String registDt) {
        this.registDt = registDt;
    }

    public String getGutCmmndDt() {
        return gutCmmndDt;
    }

    public void setGutCmmndDt(String gutCmmndDt) {
        this.gutCmmndDt = gutCmmndDt;
    }

    public String getPatntTouchDt() {
        return patntTouchDt;
    }

    public void setPatntTouchDt(String patntTouchDt) {
        this.patntTouchDt = patntTouchDt;
    }

    public String getFirstClDt() {
        return firstClDt;
    }

    public void setFirstClDt(String firstClDt) {
        this.firstClDt = firstClDt;
    }

    public String getSeconClDt() {
        return seconClDt;
    }

    public void setSeconClDt(String seconClDt) {
        this.seconClDt = seconClDt;
    }

    public String getPatntStartDt() {
        return patntStartDt;
    }

    public void setPatntStartDt(String patntStartDt) {
        this.patntStartDt = patntStartDt;
    }

    public String getHsptlArvlDt() {
        return hsptlArvlDt;
    }

    public void setHsptlArvlDt(String hsptlArvlDt) {
        this.hsptlArvlDt = hsptlArvlDt;
    }

    public String getMemberHmgDt() {
        return memberHmgDt;
    }

    public void setMemberHmgDt(String memberHmgDt) {
        this.memberHmgDt = memberHmgDt;
    }
}
