/*
 * Holds one other-agency record as plain fields, with paired getters and setters and no logic; the
 * int fields start at 0 and the String fields start null until set.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.model.service;

public class OtherAgencyVO {
    /**
     * Shares its name with the smrtInsttId in PatTransferHospVO, which TransferSelectThread and
     * TransferUpdateThread read and write as an int.
     */
    private int smrtInsttId;
    private String extrlInsttNm;
    private String extrlInsttCtprvnCode;
    private String extrlInsttAdres;
    /**
     * extrlCnt is a plain int with no range check, so a negative value is kept as given.
     */
    private int extrlCnt;
    private String useAt;

    public int getSmrtInsttId() {
        return smrtInsttId;
    }

    public void setSmrtInsttId(int smrtInsttId) {
        this.smrtInsttId = smrtInsttId;
    }

    public String getExtrlInsttNm() {
        return extrlInsttNm;
    }

    public void setExtrlInsttNm(String extrlInsttNm) {
        this.extrlInsttNm = extrlInsttNm;
    }

    public String getExtrlInsttCtprvnCode() {
        return extrlInsttCtprvnCode;
    }

    public void setExtrlInsttCtprvnCode(String extrlInsttCtprvnCode) {
        this.extrlInsttCtprvnCode = extrlInsttCtprvnCode;
    }

    public String getExtrlInsttAdres() {
        return extrlInsttAdres;
    }

    public void setExtrlInsttAdres(String extrlInsttAdres) {
        this.extrlInsttAdres = extrlInsttAdres;
    }

    public int getExtrlCnt() {
        return extrlCnt;
    }

    public void setExtrlCnt(int extrlCnt) {
        this.extrlCnt = extrlCnt;
    }

    public String getUseAt() {
        return useAt;
    }

    public void setUseAt(String useAt) {
        this.useAt = useAt;
    }
}
