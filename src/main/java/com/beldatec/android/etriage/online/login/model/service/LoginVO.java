/*
 * Carries one user's login details between layers as mutable fields with getters and setters.
 * Nothing is validated or derived, so the strings read null and smrtInsttId reads 0 until they are
 * set.
 */
package com.beldatec.android.etriage.online.login.model.service;

/**
 * 로그인 사용자 정보
 */
public class LoginVO {
    private String userId; // 아이디
    private String userPassword; // 비밀번호
    private String userNm; // 사용자 이름
    private String userAuthorCode; // 사용자 권한 코드
    /**
     * Held as an int, so a record that was never filled in reads 0 here rather than null.
     */
    private int smrtInsttId; // 소속 기관 ID
    /**
     * userKey, userNm and smrtInsttId share names and types with OffLineLoginVO, so the two
     * classes can hold the same user and institution values.
     */
    private String userKey; // 사용자 고유키

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUserNm() {
        return userNm;
    }

    public void setUserNm(String userNm) {
        this.userNm = userNm;
    }

    public String getUserAuthorCode() {
        return userAuthorCode;
    }

    public void setUserAuthorCode(String userAuthorCode) {
        this.userAuthorCode = userAuthorCode;
    }

    public int getSmrtInsttId() {
        return smrtInsttId;
    }

    public void setSmrtInsttId(int smrtInsttId) {
        this.smrtInsttId = smrtInsttId;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
