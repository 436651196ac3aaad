/*
 * Holds one row of acceptance data: an egncrNO string, a name and numeric id, and four categories
 * (Emrgncy, Emgncy, NonEmgncy, Death). Each category has a possible count, a transferred count and
 * a remaining count. The row also carries five per-class counts, total versions of every category
 * value, and a patient total. It computes nothing; each value is set and read through plain
 * accessors, and it can carry a list of further records of the same type. HospAccepListAdapter
 * reads only the name and the possible and transferred counts.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.service;

import java.util.ArrayList;

public class HospAccepVo {
    private String egncrNO;
    /**
     * Capitalised field; setSmrtInsttNm assigns it without "this" because the parameter name
     * differs only in case.
     */
    private String SmrtInsttNm;
    private int smrtInsttId;

    /**
     * In each category, acmdPosblNmpr* is the possible count, where -1 makes the list adapter show
     * "-". transfer* is the transferred count, and remain* is set separately rather than derived
     * from the other two; the adapter computes its own residual instead of reading it. A new
     * object starts with every count at 0, not -1, so an unset possible count shows as 0 in the
     * list.
     */
    private int acmdPosblNmprEmrgncy;
    private int transferEmrgncy;
    private int remainEmrgncy;
    private int acmdPosblNmprEmgncy;
    private int transferEmgncy;
    private int remainEmgncy;
    private int acmdPosblNmprNonEmgncy;
    private int transferNonEmgncy;
    private int remainNonEmgncy;
    private int acmdPosblNmprDeath;
    private int transferDeath;
    private int remainDeath;

    /**
     * Five counts that are each set on their own. No method here relates them to each other or to
     * patTotalCnt.
     */
    private int immediateCnt;
    private int urgentCnt;
    private int nonUrgentCnt;
    private int deathCnt;
    private int unClassCnt;

    /**
     * Total* fields repeat the category layout (possible, transferred, remaining) but are plain
     * stored values. No method here sums them from the per-row fields or from
     * hospAccepVoArrayList.
     */
    private int totalAcmdPosblNmprEmrgncy;
    private int totalTransferEmrgncy;
    private int totalRemainEmrgncy;
    private int totalAcmdPosblNmprEmgncy;
    private int totalTransferEmgncy;
    private int totalRemainEmgncy;
    private int totalAcmdPosblNmprNonEmgncy;
    private int totalTransferNonEmgncy;
    private int totalRemainNonEmgncy;
    private int totalAcmdPosblNmprDeath;
    private int totalTransferDeath;
    private int totalRemainDeath;

    /**
     * Patient total, set and read as given. It is not computed from the per-class counts.
     */
    private int patTotalCnt;

    /**
     * Public list of further records that starts empty, so the getter returns null only if null
     * was passed to the setter. The field can also be changed directly, bypassing the setter.
     */
    public ArrayList<HospAccepVo> hospAccepVoArrayList = new ArrayList<>();
    public ArrayList<HospAccepVo> getHospAccepVoArrayList() {
        return hospAccepVoArrayList;
    }
    /**
     * Stores the given list itself rather than a copy, so later changes made by the caller show up
     * through the getter.
     */
    public void setHospAccepVoArrayList(ArrayList<HospAccepVo> hospAccepVoArrayList) {
        this.hospAccepVoArrayList = hospAccepVoArrayList;
    }
    public String getEgncrNO() {
        return egncrNO;
    }
    public void setEgncrNO(String egncrNO) {
        this.egncrNO = egncrNO;
    }

    public String getSmrtInsttNm() {
        return SmrtInsttNm;
    }

    public void setSmrtInsttNm(String smrtInsttNm) {
        SmrtInsttNm = smrtInsttNm;
    }

    public int getSmrtInsttId() {
        return smrtInsttId;
    }

    public void setSmrtInsttId(int smrtInsttId) {
        this.smrtInsttId = smrtInsttId;
    }

    /**
     * Returns the stored value as is, including -1, which the adapter maps to "-" and to 0 in its
     * residual.
     */
    public int getAcmdPosblNmprEmrgncy() {
        return acmdPosblNmprEmrgncy;
    }

    public void setAcmdPosblNmprEmrgncy(int acmdPosblNmprEmrgncy) {
        this.acmdPosblNmprEmrgncy = acmdPosblNmprEmrgncy;
    }

    public int getTransferEmrgncy() {
        return transferEmrgncy;
    }

    public void setTransferEmrgncy(int transferEmrgncy) {
        this.transferEmrgncy = transferEmrgncy;
    }

    public int getRemainEmrgncy() {
        return remainEmrgncy;
    }

    public void setRemainEmrgncy(int remainEmrgncy) {
        this.remainEmrgncy = remainEmrgncy;
    }

    public int getAcmdPosblNmprEmgncy() {
        return acmdPosblNmprEmgncy;
    }

    public void setAcmdPosblNmprEmgncy(int acmdPosblNmprEmgncy) {
        this.acmdPosblNmprEmgncy = acmdPosblNmprEmgncy;
    }

    public int getTransferEmgncy() {
        return transferEmgncy;
    }

    public void setTransferEmgncy(int transferEmgncy) {
        this.transferEmgncy = transferEmgncy;
    }

    public int getRemainEmgncy() {
        return remainEmgncy;
    }

    public void setRemainEmgncy(int remainEmgncy) {
        this.remainEmgncy = remainEmgncy;
    }

    public int getAcmdPosblNmprNonEmgncy() {
        return acmdPosblNmprNonEmgncy;
    }

    public void setAcmdPosblNmprNonEmgncy(int acmdPosblNmprNonEmgncy) {
        this.acmdPosblNmprNonEmgncy = acmdPosblNmprNonEmgncy;
    }

    public int getTransferNonEmgncy() {
        return transferNonEmgncy;
    }

    public void setTransferNonEmgncy(int transferNonEmgncy) {
        this.transferNonEmgncy = transferNonEmgncy;
    }

    public int getRemainNonEmgncy() {
        return remainNonEmgncy;
    }

    public void setRemainNonEmgncy(int remainNonEmgncy) {
        this.remainNonEmgncy = remainNonEmgncy;
    }

    public int getAcmdPosblNmprDeath() {
        return acmdPosblNmprDeath;
    }

    public void setAcmdPosblNmprDeath(int acmdPosblNmprDeath) {
        this.acmdPosblNmprDeath = acmdPosblNmprDeath;
    }

    public int getTransferDeath() {
        return transferDeath;
    }

    public void setTransferDeath(int transferDeath) {
        this.transferDeath = transferDeath;
    }

    public int getRemainDeath() {
        return remainDeath;
    }

    public void setRemainDeath(int remainDeath) {
        this.remainDeath = remainDeath;
    }

    public int getTotalAcmdPosblNmprEmrgncy() {
        return totalAcmdPosblNmprEmrgncy;
    }

    public void setTotalAcmdPosblNmprEmrgncy(int totalAcmdPosblNmprEmrgncy) {
        this.totalAcmdPosblNmprEmrgncy = totalAcmdPosblNmprEmrgncy;
    }

    public int getTotalTransferEmrgncy() {
        return totalTransferEmrgncy;
    }

    public void setTotalTransferEmrgncy(int totalTransferEmrgncy) {
        this.totalTransferEmrgncy = totalTransferEmrgncy;
    }

    public int getTotalRemainEmrgncy() {
        return totalRemainEmrgncy;
    }

    public void setTotalRemainEmrgncy(int totalRemainEmrgncy) {
        this.totalRemainEmrgncy = totalRemainEmrgncy;
    }

    public int getTotalAcmdPosblNmprEmgncy() {
        return totalAcmdPosblNmprEmgncy;
    }

    public void setTotalAcmdPosblNmprEmgncy(int totalAcmdPosblNmprEmgncy) {
        this.totalAcmdPosblNmprEmgncy = totalAcmdPosblNmprEmgncy;
    }

    public int getTotalTransferEmgncy() {
        return totalTransferEmgncy;
    }

    public void setTotalTransferEmgncy(int totalTransferEmgncy) {
        this.totalTransferEmgncy = totalTransferEmgncy;
    }

    public int getTotalRemainEmgncy() {
        return totalRemainEmgncy;
    }

    public void setTotalRemainEmgncy(int totalRemainEmgncy) {
        this.totalRemainEmgncy = totalRemainEmgncy;
    }

    public int getTotalAcmdPosblNmprNonEmgncy() {
        return totalAcmdPosblNmprNonEmgncy;
    }

    public void setTotalAcmdPosblNmprNonEmgncy(int totalAcmdPosblNmprNonEmgncy) {
        this.totalAcmdPosblNmprNonEmgncy = totalAcmdPosblNmprNonEmgncy;
    }

    public int getTotalTransferNonEmgncy() {
        return totalTransferNonEmgncy;
    }

    public void setTotalTransferNonEmgncy(int totalTransferNonEmgncy) {
        this.totalTransferNonEmgncy = totalTransferNonEmgncy;
    }

    public int getTotalRemainNonEmgncy() {
        return totalRemainNonEmgncy;
    }

    public void setTotalRemainNonEmgncy(int totalRemainNonEmgncy) {
        this.totalRemainNonEmgncy = totalRemainNonEmgncy;
    }

    public int getTotalAcmdPosblNmprDeath() {
        return totalAcmdPosblNmprDeath;
    }

    public void setTotalAcmdPosblNmprDeath(int totalAcmdPosblNmprDeath) {
        this.totalAcmdPosblNmprDeath = totalAcmdPosblNmprDeath;
    }

    public int getTotalTransferDeath() {
        return totalTransferDeath;
    }

    public void setTotalTransferDeath(int totalTransferDeath) {
        this.totalTransferDeath = totalTransferDeath;
    }

    public int getTotalRemainDeath() {
        return totalRemainDeath;
    }

    public void setTotalRemainDeath(int totalRemainDeath) {
        this.totalRemainDeath = totalRemainDeath;
    }

    public int getPatTotalCnt() {
        return patTotalCnt;
    }

    public void setPatTotalCnt(int patTotalCnt) {
        this.patTotalCnt = patTotalCnt;
    }

    public int getImmediateCnt() {
        return immediateCnt;
    }

    public void setImmediateCnt(int immediateCnt) {
        this.immediateCnt = immediateCnt;
    }

    public int getUrgentCnt() {
        return urgentCnt;
    }

    public void setUrgentCnt(int urgentCnt) {
        this.urgentCnt = urgentCnt;
    }

    public int getNonUrgentCnt() {
        return nonUrgentCnt;
    }

    public void setNonUrgentCnt(int nonUrgentCnt) {
        this.nonUrgentCnt = nonUrgentCnt;
    }

    public int getDeathCnt() {
        return deathCnt;
    }

    public void setDeathCnt(int deathCnt) {
        this.deathCnt = deathCnt;
    }

    public int getUnClassCnt() {
        return unClassCnt;
    }

    public void setUnClassCnt(int unClassCnt) {
        this.unClassCnt = unClassCnt;
    }
}
