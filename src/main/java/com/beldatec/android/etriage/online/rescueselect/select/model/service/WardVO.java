/*
 * Mutable bean with one getter and setter per field and no logic, so values pass through
 * unchanged. Its twelve fields match one-to-one the twelve columns of the FIRE_STATION table that
 * LocalDBHelper creates.
 */
package com.beldatec.android.etriage.online.rescueselect.select.model.service;

/**
 * 소방 기관(본부, 소방서, 안전센터) 정보 - 데이터 동기화로 로컬 DB FIRE_STATION 에 저장
 */
public class WardVO {
    /**
     * Matches FIRE_STATION's primary key, so it is unique among stored rows.
     */
    private int smrtInsttId; // 기관 ID
    private String firstName; // 본부 이름
    private String secondName; // 소방서 이름
    private String thirdName; // 안전센터 이름
    /**
     * The int IDs default to 0 when never set, so 0 cannot be told apart from an unset ID.
     */
    private int firstId; // 본부 ID
    private int secondId; // 소방서 ID
    private int thirdId; // 안전센터 ID
    /**
     * Stored as raw text; nothing here checks it against the listed codes.
     */
    private String sep; // 구분 (B 소방서, C 안전센터)
    private String frsttNm; // 기관 이름
    private String userKey; // 기관 대표 사용자 고유키
    private String userNm; // 기관 대표 사용자 이름
    /**
     * Text flag matching the USE_AT TEXT column. The bookmark searches in this code filter other
     * tables on the value 'Y'.
     */
    private String useAt; // 사용 여부

    public int getSmrtInsttId() {
        return smrtInsttId;
    }

    public void setSmrtInsttId(int smrtInsttId) {
        this.smrtInsttId = smrtInsttId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public String getThirdName() {
        return thirdName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public int getFirstId() {
        return firstId;
    }

    public void setFirstId(int firstId) {
        this.firstId = firstId;
    }

    public int getSecondId() {
        return secondId;
    }

    public void setSecondId(int secondId) {
        this.secondId = secondId;
    }

    public int getThirdId() {
        return thirdId;
    }

    public void setThirdId(int thirdId) {
        this.thirdId = thirdId;
    }

    public String getSep() {
        return sep;
    }

    public void setSep(String sep) {
        this.sep = sep;
    }

    public String getFrsttNm() {
        return frsttNm;
    }

    public void setFrsttNm(String frsttNm) {
        this.frsttNm = frsttNm;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUserNm() {
        return userNm;
    }

    public void setUserNm(String userNm) {
        this.userNm = userNm;
    }

    public String getUseAt() {
        return useAt;
    }

    public void setUseAt(String useAt) {
        this.useAt = useAt;
    }
}
