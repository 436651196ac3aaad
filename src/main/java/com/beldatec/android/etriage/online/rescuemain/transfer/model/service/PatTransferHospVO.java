/*
 * Holds one hospital entry of a patient transfer. PatTransferVO keeps a list of these,
 * TransferSelectThread fills them from the patTransferHospList JSON array, and
 * TransferUpdateThread writes them back into one. Every field has a non-null default of 0 or an
 * empty string, so a freshly built entry can be serialized without null checks.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.model.service;

public class PatTransferHospVO {
    /**
     * Neither TransferSelectThread nor TransferUpdateThread touches patntId, so on entries built
     * there it stays 0.
     */
    private int patntId = 0;
    private int smrtInsttId = 0;
    private String msfrtnCmptncAt = "";
    private String trnsfDstnc = "";
    private String reTrnsfSeltr = "";
    private String reTrnsfSeltrEtc = "";
    private String reTrnsfResn = "";
    private String reTrnsfResnEtc = "";
    /**
     * arvlDt is kept as an unparsed String, and TransferUpdateThread sends it back exactly as
     * stored.
     */
    private String arvlDt = "";

    public int getPatntId() {
        return patntId;
    }

    public void setPatntId(int patntId) {
        this.patntId = patntId;
    }

    public int getSmrtInsttId() {
        return smrtInsttId;
    }

    public void setSmrtInsttId(int smrtInsttId) {
        this.smrtInsttId = smrtInsttId;
    }

    public String getMsfrtnCmptncAt() {
        return msfrtnCmptncAt;
    }

    public void setMsfrtnCmptncAt(String msfrtnCmptncAt) {
        this.msfrtnCmptncAt = msfrtnCmptncAt;
    }

    public String getTrnsfDstnc() {
        return trnsfDstnc;
    }

    public void setTrnsfDstnc(String trnsfDstnc) {
        this.trnsfDstnc = trnsfDstnc;
    }

    public String getReTrnsfSeltr() {
        return reTrnsfSeltr;
    }

    public void setReTrnsfSeltr(String reTrnsfSeltr) {
        this.reTrnsfSeltr = reTrnsfSeltr;
    }

    public String getReTrnsfSeltrEtc() {
        return reTrnsfSeltrEtc;
    }

    public void setReTrnsfSeltrEtc(String reTrnsfSeltrEtc) {
        this.reTrnsfSeltrEtc = reTrnsfSeltrEtc;
    }

    public String getReTrnsfResn() {
        return reTrnsfResn;
    }

    public void setReTrnsfResn(String reTrnsfResn) {
        this.reTrnsfResn = reTrnsfResn;
    }

    public String getReTrnsfResnEtc() {
        return reTrnsfResnEtc;
    }

    public void setReTrnsfResnEtc(String reTrnsfResnEtc) {
        this.reTrnsfResnEtc = reTrnsfResnEtc;
    }

    public String getArvlDt() {
        return arvlDt;
    }

    public void setArvlDt(String arvlDt) {
        this.arvlDt = arvlDt;
    }

}
