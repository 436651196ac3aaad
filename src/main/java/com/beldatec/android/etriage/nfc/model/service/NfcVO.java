package com.beldatec.android.etriage.nfc.model.service;

/**
 * NFC 태그 정보
 */
public class NfcVO {
    // 읽거나 쓴 태그 아이디
    private String tagId;
    // 태그 데이터
    private String tagData;
    // 현재 사용중인 (환자의) 태그 아이디
    private String nowUseTagId;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagData() {
        return tagData;
    }

    public void setTagData(String tagData) {
        this.tagData = tagData;
    }

    public String getNowUseTagId() {
        return nowUseTagId;
    }

    public void setNowUseTagId(String nowUseTagId) {
        this.nowUseTagId = nowUseTagId;
    }
}
