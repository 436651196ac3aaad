/*
 * Holds one affiliation entry for offline login as mutable fields with plain getters and setters.
 * Nothing is checked, copied or derived, so each value reads back exactly as it was last set.
 */
package com.beldatec.android.etriage.offline.model;

/**
 * 오프라인 로그인 소속(소방서, 안전센터) 정보
 */
public class OffLineLoginVO {
    /**
     * smrtInsttId, userKey and userNm have the same names and types as in LoginVO. Both ints here
     * read 0 until they are set, so 0 cannot be told apart from a missing value.
     */
    private int smrtInsttId;
    private String frsttNm;
    private String userKey;
    private String userNm;
    private String sep;
    private int secondId;

    public int getSmrtInsttId() {
        return smrtInsttId;
    }

    public void setSmrtInsttId(int smrtInsttId) {
        this.smrtInsttId = smrtInsttId;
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

    public String getSep() {
        return sep;
    }

    public void setSep(String sep) {
        this.sep = sep;
    }

    public int getSecondId() {
        return secondId;
    }

    public void setSecondId(int secondId) {
        this.secondId = secondId;
    }
}
