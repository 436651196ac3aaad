/*
 * Holds one evacuation record with plain getters and setters: escape place, rescue place, a code
 * field, male and female counts, a patient total and a record number. The same class also works as
 * a container. Its public evacuationInfoVOArrayList field starts empty and holds the rows parsed
 * from a server reply, so a parent instance carries the list while each child carries one record.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.service;

import java.util.ArrayList;

public class EvacuationInfoVO {

    private int eva_no;
    private String escape_place;
    private String rescue_place;
    private int sexstdn_code;
    private int male_cnt;
    private int female_cnt;
    /**
     * Read and written only through its accessors; the adapter computes its total from male_cnt
     * plus female_cnt instead.
     */
    private int total_patnt;
    /**
     * Public and mutable. setEvacuationInfoVOArrayList stores the given reference without copying
     * it, so the caller's list and this field become the same object.
     */
    public ArrayList<EvacuationInfoVO> evacuationInfoVOArrayList = new ArrayList<EvacuationInfoVO>();

    public int getEva_no() {
        return eva_no;
    }

    public void setEva_no(int eva_no) {
        this.eva_no = eva_no;
    }

    public ArrayList<EvacuationInfoVO> getEvacuationInfoVOArrayList() {
        return evacuationInfoVOArrayList;
    }

    public void setEvacuationInfoVOArrayList(ArrayList<EvacuationInfoVO> evacuationInfoVOArrayList) {
        this.evacuationInfoVOArrayList = evacuationInfoVOArrayList;
    }

    public int getMale_cnt() {
        return male_cnt;
    }

    public void setMale_cnt(int male_cnt) {
        this.male_cnt = male_cnt;
    }

    public int getFemale_cnt() {
        return female_cnt;
    }

    public void setFemale_cnt(int female_cnt) {
        this.female_cnt = female_cnt;
    }

    public String getEscape_place() {
        return escape_place;
    }

    public void setEscape_place(String escape_place) {
        this.escape_place = escape_place;
    }

    public String getRescue_place() {
        return rescue_place;
    }

    public void setRescue_place(String rescue_place) {
        this.rescue_place = rescue_place;
    }

    public int getTotal_patnt() {
        return total_patnt;
    }

    public void setTotal_patnt(int total_patnt) {
        this.total_patnt = total_patnt;
    }

    public int getSexstdn_code() {
        return sexstdn_code;
    }

    public void setSexstdn_code(int sexstdn_code) {
        this.sexstdn_code = sexstdn_code;
    }
}
