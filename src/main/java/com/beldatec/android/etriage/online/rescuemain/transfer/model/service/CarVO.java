/*
 * Holds one car record as plain fields, with a getter and a setter for each and no validation or
 * derived values; a new instance starts with carId 0 and every String null.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.model.service;

public class CarVO {
    private int carId;
    private String frsttNm;
    private String callSignl;
    private String carTelno;
    /**
     * No String field here has an empty-string default, unlike the transfer records in this
     * package, so callers must allow for null.
     */
    private String useAt;

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getFrsttNm() {
        return frsttNm;
    }

    public void setFrsttNm(String frsttNm) {
        this.frsttNm = frsttNm;
    }

    public String getCallSignl() {
        return callSignl;
    }

    public void setCallSignl(String callSignl) {
        this.callSignl = callSignl;
    }

    public String getCarTelno() {
        return carTelno;
    }

    public void setCarTelno(String carTelno) {
        this.carTelno = carTelno;
    }

    public String getUseAt() {
        return useAt;
    }

    public void setUseAt(String useAt) {
        this.useAt = useAt;
    }
}
