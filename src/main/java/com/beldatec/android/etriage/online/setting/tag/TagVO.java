/*
 * Carries the data for registering one NFC tag: the owning institution id, the tag's id, the
 * initialisation time, a management name and an initialisation code. TagAddUpdateThread writes
 * every field into its request.
 */
package com.beldatec.android.etriage.online.setting.tag;

public class TagVO {

    //스마트 기관 id
    private int smrtInsttId;
    //태그 고유 id
    private String nfcTagId;
    //초기화 일시
    private String initDtime;
    //태그관리명
    private String tagManageNm;
    //초기화구분
    private String  tagInitlSeCode;

    public int getSmrtInsttId() {
        return smrtInsttId;
    }

    public void setSmrtInsttId(int smrtInsttId) {
        this.smrtInsttId = smrtInsttId;
    }

    public String getNfcTagId() {
        return nfcTagId;
    }

    public void setNfcTagId(String nfcTagId) {
        this.nfcTagId = nfcTagId;
    }

    public String getInitDtime() {
        return initDtime;
    }

    public void setInitDtime(String initDtime) {
        this.initDtime = initDtime;
    }

    public String getTagManageNm() {
        return tagManageNm;
    }

    public void setTagManageNm(String tagManageNm) {
        this.tagManageNm = tagManageNm;
    }

    public String getTagInitlSeCode() {
        return tagInitlSeCode;
    }

    /**
     * The tag-add screen sets this to "0" and sends the management name as an empty string.
     */
    public void setTagInitlSeCode(String tagInitlSeCode) {
        this.tagInitlSeCode = tagInitlSeCode;
    }
}
