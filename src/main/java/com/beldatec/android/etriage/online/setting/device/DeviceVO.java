/*
 * A plain holder for one registered terminal's details, filled by the list request and read when
 * building approve and delete requests. trmnlKey is sent as "key" to identify the row on the
 * server. trmnlConfmAt holds the approval flag, compared against "Y" and "N" by the other classes.
 * When the select response is parsed, only key, name, flag, request date and institution name are
 * set, plus trmnlConfmDt when the flag is "Y". dvImei, trmnlEsntlNo and both user-key fields stay
 * null there.
 */
package com.beldatec.android.etriage.online.setting.device;

public class DeviceVO {
    private String trmnlKey;
    private String dvImei;
    private String trmnlEsntlNo;
    private String trmnlNm;
    private String trmnlConfmAt;
    private String trmnlRequstUserKey;
    private String trmnlRequstDt;
    private String trmnlConfmUserKey;
    private String trmnlConfmDt;
    /**
     * Primitive int, so it reads 0 until set; no shown code sets it.
     */
    private int smrtInsttId;
    private String smrtInsttName;

    public String getTrmnlKey() {
        return trmnlKey;
    }

    public void setTrmnlKey(String trmnlKey) {
        this.trmnlKey = trmnlKey;
    }

    public String getDvImei() {
        return dvImei;
    }

    public void setDvImei(String dvImei) {
        this.dvImei = dvImei;
    }

    public String getTrmnlEsntlNo() {
        return trmnlEsntlNo;
    }

    public void setTrmnlEsntlNo(String trmnlEsntlNo) {
        this.trmnlEsntlNo = trmnlEsntlNo;
    }

    public String getTrmnlNm() {
        return trmnlNm;
    }

    public void setTrmnlNm(String trmnlNm) {
        this.trmnlNm = trmnlNm;
    }

    public String getTrmnlConfmAt() {
        return trmnlConfmAt;
    }

    public void setTrmnlConfmAt(String trmnlConfmAt) {
        this.trmnlConfmAt = trmnlConfmAt;
    }

    public String getTrmnlRequstUserKey() {
        return trmnlRequstUserKey;
    }

    public void setTrmnlRequstUserKey(String trmnlRequstUserKey) {
        this.trmnlRequstUserKey = trmnlRequstUserKey;
    }

    public String getTrmnlRequstDt() {
        return trmnlRequstDt;
    }

    public void setTrmnlRequstDt(String trmnlRequstDt) {
        this.trmnlRequstDt = trmnlRequstDt;
    }

    public String getTrmnlConfmUserKey() {
        return trmnlConfmUserKey;
    }

    public void setTrmnlConfmUserKey(String trmnlConfmUserKey) {
        this.trmnlConfmUserKey = trmnlConfmUserKey;
    }

    public String getTrmnlConfmDt() {
        return trmnlConfmDt;
    }

    public void setTrmnlConfmDt(String trmnlConfmDt) {
        this.trmnlConfmDt = trmnlConfmDt;
    }

    public int getSmrtInsttId() {
        return smrtInsttId;
    }

    public void setSmrtInsttId(int smrtInsttId) {
        this.smrtInsttId = smrtInsttId;
    }

    public String getSmrtInsttName() {
        return smrtInsttName;
    }

    public void setSmrtInsttName(String smrtInsttName) {
        this.smrtInsttName = smrtInsttName;
    }
}
