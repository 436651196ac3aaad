package com.beldatec.android.etriage.offline.model;

/**
 * Holds one external institution row as filled by selectHospList in OffLineLocalDB: the id, the
 * institution name, the province code and the address, in that query's column order.
 */
public class OffLineOtherAgencyVO {
    private int smrtInsttId;
    private String extrlInsttNm;
    private String extrlInsttCtprvnCode;
    private String extrlInsttAdres;

    public int getSmrtInsttId() {
        return smrtInsttId;
    }

    public void setSmrtInsttId(int inTrId) {
        this.smrtInsttId = inTrId;
    }

    public String getExtrlInsttNm() {
        return extrlInsttNm;
    }

    public void setExtrlInsttNm(String hospName) {
        this.extrlInsttNm = hospName;
    }

    public String getExtrlInsttCtprvnCode() {
        return extrlInsttCtprvnCode;
    }

    /**
     * Despite the parameter name, this stores the province code column, which selectHospList
     * passes from the third selected column.
     */
    public void setExtrlInsttCtprvnCode(String hospAddress) {
        this.extrlInsttCtprvnCode = hospAddress;
    }

    public String getExtrlInsttAdres() {
        return extrlInsttAdres;
    }

    public void setExtrlInsttAdres(String extrlInsttAdres) {
        this.extrlInsttAdres = extrlInsttAdres;
    }
}
