/*
 * Holds one patient's emergency-record values as private fields, each read and written only
 * through a plain getter and setter pair with no validation, conversion or derived value. Dates,
 * codes and keys are kept as raw strings, and the three numeric fields are ints. PatInfoVOManager
 * keeps one lazily created instance in a static field, so a setter called on that instance changes
 * what every later caller of getPatInfoVO sees until setPatInfoVO replaces it.
 */
package com.beldatec.android.etriage.online.rescuemain.main.model.service;

//환자 응급의료정보 조회 데이터 모델링 클래스
public class PatInfoVO {

    //    응급의료ID
    private int patntId;

    //    태그아이디
    private String nfcTagId;

    //    환자인명코드
    private String egncrNo;

    //    스마트단말기ID
    private int smrtInsttId;

    //    등록사용자키
    private String patntRegistUserKey;

    //    환자성명
    private String patntNm;

    //    환자연령
    private int patntAge;

    //    환자연령추정여부
    private String patntAgePrsmpAt;

    //    환자주소
    private String patntAdres;

    //    환자성별구분코드
    private String patntSexdstnCode;

    //    이송사유
    private String patntSfe;

    //    환자생년월일
    private String patBirth;

    //    환자입력일시
    private String patntTouchDt;

    //    환자등록일시
    private String patntStartDt;

    /**
     * Unlike its neighbours this field has no descriptive comment; it is a string passed through
     * getMemberHmgDt and setMemberHmgDt like the rest.
     */
    private String memberHmgDt;

    //    이송거리
    private String distance;

    //    1차분류일자
    private String firstClDt;

    //    1차분류구급대원키
    private String firstClMemberKey;

    //    1차분류결과코드
    private String firstClResultCode;

    //    1차분류코드
    private String firstClCode;

    //    1차진행상태
    private String firStatus;

    //    2차분류일자
    private String seconClDt;

    //    2차분류구급대원키
    private String seconClMemberKey;

    //    2차분류결과코드
    private String seconClResultCode;

    //    2차진행상태
    private String secStatus;

    //    이송구급대원키
    private String trnsfMemberKey;

    //    병원도착일시
    private String hsptlArvlDt;

    //    보고구급대원 회원이름
    private String userNm;

    //    태그관리명
    private String tagManageNm;

    //    이송구분코드
    private String trnsfSeCode;

    //    환자발견장소
    private String dscvryPlace;

    /**
     * As an int this defaults to 0 before any set, so a 0 here cannot be told apart from a value
     * that was never filled in.
     */
    public int getPatntId() {
        return patntId;
    }

    public void setPatntId(int patntId) {
        this.patntId = patntId;
    }

    public String getEgncrNo() {
        return egncrNo;
    }

    public void setEgncrNo(String egncrNo) {
        this.egncrNo = egncrNo;
    }

    public String getNfcTagId() {
        return nfcTagId;
    }

    public void setNfcTagId(String nfcTagId) {
        this.nfcTagId = nfcTagId;
    }

    /**
     * Same int default of 0 applies when no value has been set.
     */
    public int getSmrtInsttId() {
        return smrtInsttId;
    }

    public void setSmrtInsttId(int smrtInsttId) {
        this.smrtInsttId = smrtInsttId;
    }

    public String getPatntRegistUserKey() {
        return patntRegistUserKey;
    }

    public void setPatntRegistUserKey(String patntRegistUserKey) {
        this.patntRegistUserKey = patntRegistUserKey;
    }

    /**
     * String accessors return null until their setter is called, since nothing initialises the
     * fields.
     */
    public String getPatntNm() {
        return patntNm;
    }

    public void setPatntNm(String patntNm) {
        this.patntNm = patntNm;
    }

    /**
     * No range check: a negative or zero age is stored and returned as given.
     */
    public int getPatntAge() {
        return patntAge;
    }

    public void setPatntAge(int patntAge) {
        this.patntAge = patntAge;
    }

    /**
     * Kept as free text; no allowed values are enforced, so callers must agree on the flag format
     * themselves.
     */
    public String getPatntAgePrsmpAt() {
        return patntAgePrsmpAt;
    }

    public void setPatntAgePrsmpAt(String patntAgePrsmpAt) {
        this.patntAgePrsmpAt = patntAgePrsmpAt;
    }

    public String getPatntAdres() {
        return patntAdres;
    }

    public void setPatntAdres(String patntAdres) {
        this.patntAdres = patntAdres;
    }

    /**
     * The code is stored verbatim, so comparing it needs the exact string the sender used.
     */
    public String getPatntSexdstnCode() {
        return patntSexdstnCode;
    }

    public void setPatntSexdstnCode(String patntSexdstnCode) {
        this.patntSexdstnCode = patntSexdstnCode;
    }

    /**
     * Birth date is an unparsed string; any format, or null, is accepted and returned unchanged.
     */
    public String getPatBirth() {
        return patBirth;
    }

    public void setPatBirth(String patBirth) {
        this.patBirth = patBirth;
    }

    /**
     * Date-time values like this one stay text, so ordering them by string only works if every
     * writer uses the same fixed-width format.
     */
    public String getPatntTouchDt() {
        return patntTouchDt;
    }

    public void setPatntTouchDt(String patntTouchDt) {
        this.patntTouchDt = patntTouchDt;
    }

    public String getPatntStartDt() {
        return patntStartDt;
    }

    public void setPatntStartDt(String patntStartDt) {
        this.patntStartDt = patntStartDt;
    }

    /**
     * Plain pass-through for memberHmgDt, with no conversion.
     */
    public String getMemberHmgDt() {
        return memberHmgDt;
    }

    public void setMemberHmgDt(String memberHmgDt) {
        this.memberHmgDt = memberHmgDt;
    }

    /**
     * The property name here is trnsfDstnc while the backing field is distance, so a mapper that
     * reads accessor names sees trnsfDstnc and one that reads field names sees distance.
     */
    public String getTrnsfDstnc() {
        return distance;
    }

    /**
     * Writes the distance field, not a field named trnsfDstnc.
     */
    public void setTrnsfDstnc(String trnsfDstnc) {
        this.distance = trnsfDstnc;
    }

    /**
     * First-stage values are set one by one; nothing keeps the code, member key, result code, date
     * and status consistent with each other.
     */
    public String getFirstClCode() {
        return firstClCode;
    }

    public void setFirstClCode(String firstClCode) {
        this.firstClCode = firstClCode;
    }

    public String getFirstClMemberKey() {
        return firstClMemberKey;
    }

    public void setFirstClMemberKey(String firstClMemberKey) {
        this.firstClMemberKey = firstClMemberKey;
    }

    public String getFirstClResultCode() {
        return firstClResultCode;
    }

    public void setFirstClResultCode(String firstClResultCode) {
        this.firstClResultCode = firstClResultCode;
    }

    public String getFirstClDt() {
        return firstClDt;
    }

    public void setFirstClDt(String firstClDt) {
        this.firstClDt = firstClDt;
    }

    public String getFirStatus() {
        return firStatus;
    }

    public void setFirStatus(String firStatus) {
        this.firStatus = firStatus;
    }

    /**
     * Second-stage setters are likewise independent, so a result code can exist without a date or
     * member key.
     */
    public String getSeconClMemberKey() {
        return seconClMemberKey;
    }

    public void setSeconClMemberKey(String seconClMemberKey) {
        this.seconClMemberKey = seconClMemberKey;
    }

    public String getSeconClResultCode() {
        return seconClResultCode;
    }

    public void setSeconClResultCode(String seconClResultCode) {
        this.seconClResultCode = seconClResultCode;
    }

    public String getSeconClDt() {
        return seconClDt;
    }

    public void setSeconClDt(String seconClDt) {
        this.seconClDt = seconClDt;
    }

    public String getSecStatus() {
        return secStatus;
    }

    public void setSecStatus(String secStatus) {
        this.secStatus = secStatus;
    }

    public String getTrnsfMemberKey() {
        return trnsfMemberKey;
    }

    public void setTrnsfMemberKey(String trnsfMemberKey) {
        this.trnsfMemberKey = trnsfMemberKey;
    }

    /**
     * Arrival time is stored as text, with no check that it comes after the other recorded times.
     */
    public String getHsptlArvlDt() {
        return hsptlArvlDt;
    }

    public void setHsptlArvlDt(String hsptlArvlDt) {
        this.hsptlArvlDt = hsptlArvlDt;
    }

    /**
     * Holds only the reporting member's name; no key links it to the member key fields.
     */
    public String getUserNm() {
        return userNm;
    }

    public void setUserNm(String userNm) {
        this.userNm = userNm;
    }

    public String getTagManageNm() {
        return tagManageNm;
    }

    public void setTagManageNm(String tagManageNm) {
        this.tagManageNm = tagManageNm;
    }

    /**
     * Another unvalidated code string, returned exactly as set.
     */
    public String getTrnsfSeCode() {
        return trnsfSeCode;
    }

    public void setTrnsfSeCode(String trnsfSeCode) {
        this.trnsfSeCode = trnsfSeCode;
    }

    public String getDscvryPlace() {
        return dscvryPlace;
    }

    public void setDscvryPlace(String dscvryPlace) {
        this.dscvryPlace = dscvryPlace;
    }

    /**
     * Declared near the top of the field list but accessed last; it behaves like every other
     * string pair.
     */
    public String getPatntSfe() {
        return patntSfe;
    }

    /**
     * Accepts null, which clears any earlier value.
     */
    public void setPatntSfe(String patntSfe) {
        this.patntSfe = patntSfe;
    }
}
