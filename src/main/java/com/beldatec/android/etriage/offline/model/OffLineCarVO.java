/*
 * Holds one vehicle record from the local CAR table: its id, station name, call sign and phone
 * number. Each field has a plain getter and setter, and selectCarList in OffLineLocalDB builds
 * these objects from its query rows.
 */
package com.beldatec.android.etriage.offline.model;

public class OffLineCarVO {

    private int carId;
    private String frsttNm;
    private String callSignl;
    private String carTelno;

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
}
