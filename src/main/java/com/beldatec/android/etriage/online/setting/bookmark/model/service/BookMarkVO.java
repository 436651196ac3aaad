/*
 * Mutable bean for one bookmark entry with no validation. bkmkTy decides which display fields are
 * filled: hospital name and address for "H", call sign and station name for "C". BookMarkLocalDB
 * and BookMarkAdapter both follow this rule.
 */
package com.beldatec.android.etriage.online.setting.bookmark.model.service;

public class BookMarkVO {
    /**
     * Not set by the local search in this code.
     */
    private String bkmkUserKey;
    // 병원(smrtInsttId) 또는 차량(carId) 키
    private int bkmkTableDataKey;
    // H : 병원, C : 차량
    private String bkmkTy;
    // 우선순위 (1부터)
    private int bkmkPriort;
    /**
     * Filled only for "H" entries by the local search and stays null for "C".
     */
    private String bookMarkHospName;
    private String bookMarkHospAddr;
    /**
     * For "C" entries, the FRSTT_NM column of the CAR row.
     */
    private String bookMarkFrsttNm;
    /**
     * For "C" entries, the CALL_SIGNL column of the CAR row.
     */
    private String bookMarkCar;

    public String getBkmkUserKey() {
        return bkmkUserKey;
    }

    public void setBkmkUserKey(String bkmkUserKey) {
        this.bkmkUserKey = bkmkUserKey;
    }

    public int getBkmkTableDataKey() {
        return bkmkTableDataKey;
    }

    public void setBkmkTableDataKey(int bkmkTableDataKey) {
        this.bkmkTableDataKey = bkmkTableDataKey;
    }

    public String getBkmkTy() {
        return bkmkTy;
    }

    public void setBkmkTy(String bkmkTy) {
        this.bkmkTy = bkmkTy;
    }

    public int getBkmkPriort() {
        return bkmkPriort;
    }

    public void setBkmkPriort(int bkmkPriort) {
        this.bkmkPriort = bkmkPriort;
    }

    public String getBookMarkHospName() {
        return bookMarkHospName;
    }

    public void setBookMarkHospName(String bookMarkHospName) {
        this.bookMarkHospName = bookMarkHospName;
    }

    public String getBookMarkHospAddr() {
        return bookMarkHospAddr;
    }

    public void setBookMarkHospAddr(String bookMarkHospAddr) {
        this.bookMarkHospAddr = bookMarkHospAddr;
    }

    public String getBookMarkFrsttNm() {
        return bookMarkFrsttNm;
    }

    public void setBookMarkFrsttNm(String bookMarkFrsttNm) {
        this.bookMarkFrsttNm = bookMarkFrsttNm;
    }

    public String getBookMarkCar() {
        return bookMarkCar;
    }

    public void setBookMarkCar(String bookMarkCar) {
        this.bookMarkCar = bookMarkCar;
    }
}
