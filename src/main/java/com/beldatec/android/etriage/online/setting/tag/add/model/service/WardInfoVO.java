/*
 * Describes one ward entry: its institution id, display name and level code.
 */
package com.beldatec.android.etriage.online.setting.tag.add.model.service;

public class WardInfoVO {

    //스마트기관 id
    private  int smrtInsttId;
    //기관이름
    private String frsttNm;
    //구분
    private String sep;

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

    public String getSep() {
        return sep;
    }

    /**
     * The tag-add screen uses "B" for branch-level entries and "C" when requesting the departments
     * of a branch.
     */
    public void setSep(String sep) {
        this.sep = sep;
    }
}
