/*
 * Holds one rescue journal record as a plain mutable bean: private fields grouped by section, each
 * with a get/set pair that reads or overwrites it with no checks, conversion or copying. Nothing
 * is computed or validated here. The int fields start at 0, and the String and Bitmap fields start
 * at null, until a setter runs. Pen-drawn inputs and signatures are kept as Bitmap references, so
 * the record and whoever set them share the same image object. JournalContract passes a whole
 * instance to Presenter.journalUpdate and View.initSet.
 */
package com.beldatec.android.etriage.online.rescuemain.business.journal.model.service;

import android.graphics.Bitmap;

/**
 * Only the implied no-argument constructor exists, so a new instance has every field at its
 * default and is filled one setter at a time. The class defines no equals, hashCode or toString of
 * its own, so two records with equal contents still compare as different objects.
 */
public class JournalVO {
    /**
     * patntId is an int while serialNo is a String, so the two identifiers never share a type. An
     * id that was never set reads as 0.
     */
    private int patntId; //환자일련번호
    private String serialNo; //환자매칭PK
    /**
     * Because this value is optional, it can stay null for the whole life of the record, and every
     * reader must allow for that.
     */
    private String egncrNo; //긴급신고번호 (미필수)
    private String frsttInsttId; //기관코드
    private String wardTel; //관서번호
    private String carNo; //차량번호

    /**
     * The event times from here to memberHmgDt are raw Strings. No format, and no order between
     * them, is enforced, so comparing or subtracting them needs parsing outside this class.
     */
    private String sep; //이적번호
    private String registDt; //등록시간
    private String gutCmmndDt; //출동시간
    private String patntTouchDt; //환자접촉시간
    private String patContractTime; //접촉구분
    /**
     * This is a plain int with no unit attached. An unset distance reads as 0, the same as a
     * recorded distance of 0.
     */
    private int trnsfDstnc; //이송거리
    private String patntStartDt; //이송개시시간
    private String hsptlArvlDt; //병원도착시간
    private String memberHmgDt; //대원귀소시각

    private String mobilizeType; //반출유형
    private String aplcntTelno; //신고자 전화번호 미필수
    private String callWay; //신고자확인구분
    private String patntNm; //환자성명
    /**
     * An age that was never set reads as 0, which looks like a valid age, so a caller cannot tell
     * an unset age from a real one by the value alone.
     */
    private int patntAge; //환자연령
    private String patntSexdstnCode; //환자성별
    /**
     * Like patntAge, this is an int that defaults to 0. Nothing here keeps it consistent with
     * patntAge or any other field.
     */
    private int patDay;
    private String patntAdres; //환자주소
    private String patJob; //환자직업
    private String patNation; //내국인

    private String protName; //보호자이름
    private String protRel; //보호자 관계
    private String protTel; //보호자전화번호

    private String patLocation; //환자발생장소
    private String patPlace; //환자발생이유
    private String patSymptom; //주요 증상
    private String patType; //재난/일반
    private String patAvpu; //의식 A, V, P, U
    private String patPupil; //동공 no, mot

    /**
     * This is a String rather than a boolean, and nothing here ties it to the vital values below.
     * Those keep whatever they hold regardless of this flag.
     */
    private String vitIs; //활력징후 여부
    private String fVitTime; //활력징후시각
    /**
     * Each vital is an int, so the caller decides how a reading such as 36.5 is rounded or scaled
     * before it is set. An unset vital reads as 0.
     */
    private int fVitBrssrOne; //수축혈압
    private int fVitBrssrTwo; //이완혈압
    private int fVitPulsCo; //맥박수
    private int fVitRsprtnCo; //호흡수
    private int fVitBodyHeat; //체온
    private int fVitSpo2; //SpO2
    private int fVitBloodSugar; //혈당

    /**
     * The lVit group mirrors the fVit group field for field, with the same types. Setting one
     * group never touches the other, so copying values across must be done by the caller.
     */
    private String lVitTime; //재측정
    private int lVitBrssrOne; //수축혈압
    private int lVitBrssrTwo; //이완혈압
    private int lVitPulsCo; //맥박수
    private int lVitRsprtnCo; //호흡수
    private int lVitBodyHeat; //체온
    private int lVitSpo2; //SpO2
    private int lVitBloodSugar; //혈당

    /**
     * This is a free String with no fixed set of values enforced here, so any label the caller
     * passes is stored as given.
     */
    private String patTriage; //환자 중증도

    private String opiChfComp; //주 호소
    private String opiOccTime; //증상시간
    private String opiOccGuessIs; //수동
    private String opiContent; //1차 소견
    /**
     * The drawing is stored by reference, not copied. If the same Bitmap is later drawn on or
     * recycled elsewhere, this record's image changes or becomes unusable too.
     */
    private Bitmap opiAcdntRegnCn; //사고개요(펜)

    private String firstAid; //응급처치

    /**
     * This is a String flag. The medi fields below are filled independently of it, so they can
     * hold values even when the flag says otherwise.
     */
    private String mediConnIs; //의료지도

    private String mediReqTime; //의료지도시간
    private String mediReqWay; //의료지도번호방안
    private String mediOrgnz; //의료지도기관명
    private String mediDoctorName; //의료지도 의사명
    private String mediContent; //의료지도내용

    /**
     * The fTrans fields and the sTrans fields at the next group have identical types and meanings.
     * They are two parallel slots that nothing here links or orders.
     */
    private String fTransOrgnzName; //이송금지사유
    private String fMsfrtnCmptncAt; //이행 능력
    private String fTransArrivalTime; //병원도착 시각
    /**
     * This is separate from trnsfDstnc. Nothing keeps the two distances equal or adds them
     * together, so each must be set on its own.
     */
    private int fTransTrnsfDstnc; //이송거리
    private String fTransSelector; //환자 선택여부
    private String fReTransReason; //재이송 사유
    private String fUndtakeManSeCode; //이송불가 사유
    /**
     * This is a Bitmap reference like the other signatures. A null value means no signature was
     * captured, and null is the default.
     */
    private Bitmap fUndtakeManSign; //불가사유(펜)

    private String sTransOrgnzName; //이송금지사유
    private String sMsfrtnCmptncAt; //이행 능력
    private String sTransArrivalTime; //병원도착 시각
    private int sTransTrnsfDstnc; //이송거리
    private String sTransSelector; //환자 선택여부
    private String sReTransReason; //재이송 사유
    private String sUndtakeManSeCode; //이송불가 사유
    private Bitmap sUndtakeManSign; //불가사유(펜)

    /**
     * Both flags are Strings, not booleans. connTransContent and connTransSign can be set whatever
     * these flags hold.
     */
    private String connTransIs; //병원이송여부
    private String fireActiveIs; //위험물여부
    private String connTransContent; //위험물내용
    private Bitmap connTransSign; //위험물내용(서명)

    private String notTrans; //비이송사유

    /**
     * The info and signature are separate fields, so setting one never clears or checks the other.
     * The same holds for each of the three member pairs below.
     */
    private String doctorInfo;
    private Bitmap doctorSign;

    /**
     * The fMem, sMem and dMem pairs share one shape: a String of info and a Bitmap signature. Each
     * pair is read and written only through its own accessors.
     */
    private String fMemInfo;
    private Bitmap fMemSign;
    private String sMemInfo;
    private Bitmap sMemSign;
    private String dMemInfo;
    private Bitmap dMemSign;
    private String obsFactor;

    /**
     * Returns 0 rather than failing when the id was never set, so a caller cannot tell an unset id
     * from a real id of 0 by this value alone.
     */
    public int getPatntId() {
        return patntId;
    }

    /**
     * Overwrites the id without any checks. Negative, zero or repeated ids are stored exactly as
     * given.
     */
    public void setPatntId(int patntId) {
        this.patntId = patntId;
    }

    /**
     * Returns null until setSerialNo has been called, so callers that build keys or strings from
     * this value must handle null.
     */
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getEgncrNo() {
        return egncrNo;
    }

    public void setEgncrNo(String egncrNo) {
        this.egncrNo = egncrNo;
    }

    public String getFrsttInsttId() {
        return frsttInsttId;
    }

    public void setFrsttInsttId(String frsttInsttId) {
        this.frsttInsttId = frsttInsttId;
    }

    public String getWardTel() {
        return wardTel;
    }

    public void setWardTel(String wardTel) {
        this.wardTel = wardTel;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getSep() {
        return sep;
    }

    public void setSep(String sep) {
        this.sep = sep;
    }

    public String getRegistDt() {
        return registDt;
    }

    public void setRegistDt(String registDt) {
        this.registDt = registDt;
    }

    public String getGutCmmndDt() {
        return gutCmmndDt;
    }

    public void setGutCmmndDt(String gutCmmndDt) {
        this.gutCmmndDt = gutCmmndDt;
    }

    public String getPatntTouchDt() {
        return patntTouchDt;
    }

    public void setPatntTouchDt(String patntTouchDt) {
        this.patntTouchDt = patntTouchDt;
    }

    public String getPatContractTime() {
        return patContractTime;
    }

    public void setPatContractTime(String patContractTime) {
        this.patContractTime = patContractTime;
    }

    /**
     * Returns the stored int unchanged. For example, a record whose distance was never set yields
     * 0 here.
     */
    public int getTrnsfDstnc() {
        return trnsfDstnc;
    }

    public void setTrnsfDstnc(int trnsfDstnc) {
        this.trnsfDstnc = trnsfDstnc;
    }

    public String getPatntStartDt() {
        return patntStartDt;
    }

    public void setPatntStartDt(String patntStartDt) {
        this.patntStartDt = patntStartDt;
    }

    public String getHsptlArvlDt() {
        return hsptlArvlDt;
    }

    public void setHsptlArvlDt(String hsptlArvlDt) {
        this.hsptlArvlDt = hsptlArvlDt;
    }

    public String getMemberHmgDt() {
        return memberHmgDt;
    }

    public void setMemberHmgDt(String memberHmgDt) {
        this.memberHmgDt = memberHmgDt;
    }

    public String getMobilizeType() {
        return mobilizeType;
    }

    public void setMobilizeType(String mobilizeType) {
        this.mobilizeType = mobilizeType;
    }

    public String getAplcntTelno() {
        return aplcntTelno;
    }

    public void setAplcntTelno(String aplcntTelno) {
        this.aplcntTelno = aplcntTelno;
    }

    public String getCallWay() {
        return callWay;
    }

    public void setCallWay(String callWay) {
        this.callWay = callWay;
    }

    public String getPatntNm() {
        return patntNm;
    }

    public void setPatntNm(String patntNm) {
        this.patntNm = patntNm;
    }

    public int getPatntAge() {
        return patntAge;
    }

    public void setPatntAge(int patntAge) {
        this.patntAge = patntAge;
    }

    public String getPatntSexdstnCode() {
        return patntSexdstnCode;
    }

    public void setPatntSexdstnCode(String patntSexdstnCode) {
        this.patntSexdstnCode = patntSexdstnCode;
    }

    /**
     * Returns the raw int. No range is enforced, so any value the caller stored, including a
     * negative one, comes back as is.
     */
    public int getPatDay() {
        return patDay;
    }

    public void setPatDay(int patDay) {
        this.patDay = patDay;
    }

    public String getPatntAdres() {
        return patntAdres;
    }

    public void setPatntAdres(String patntAdres) {
        this.patntAdres = patntAdres;
    }

    public String getPatJob() {
        return patJob;
    }

    public void setPatJob(String patJob) {
        this.patJob = patJob;
    }

    public String getPatNation() {
        return patNation;
    }

    public void setPatNation(String patNation) {
        this.patNation = patNation;
    }

    public String getProtName() {
        return protName;
    }

    public void setProtName(String protName) {
        this.protName = protName;
    }

    public String getProtRel() {
        return protRel;
    }

    public void setProtRel(String protRel) {
        this.protRel = protRel;
    }

    public String getProtTel() {
        return protTel;
    }

    public void setProtTel(String protTel) {
        this.protTel = protTel;
    }

    public String getPatLocation() {
        return patLocation;
    }

    public void setPatLocation(String patLocation) {
        this.patLocation = patLocation;
    }

    public String getPatPlace() {
        return patPlace;
    }

    public void setPatPlace(String patPlace) {
        this.patPlace = patPlace;
    }

    public String getPatSymptom() {
        return patSymptom;
    }

    public void setPatSymptom(String patSymptom) {
        this.patSymptom = patSymptom;
    }

    public String getPatType() {
        return patType;
    }

    public void setPatType(String patType) {
        this.patType = patType;
    }

    public String getPatAvpu() {
        return patAvpu;
    }

    public void setPatAvpu(String patAvpu) {
        this.patAvpu = patAvpu;
    }

    public String getPatPupil() {
        return patPupil;
    }

    public void setPatPupil(String patPupil) {
        this.patPupil = patPupil;
    }

    /**
     * Returns the String exactly as stored, which can be null. Testing it needs a null-safe
     * comparison rather than calling a method on the result.
     */
    public String getVitIs() {
        return vitIs;
    }

    public void setVitIs(String vitIs) {
        this.vitIs = vitIs;
    }

    /**
     * Accessor names keep the field's lowercase one-letter prefix, as in getfVitTime rather than
     * getFVitTime, so callers must use this exact spelling. The same pattern runs through every f,
     * l, s and d accessor.
     */
    public String getfVitTime() {
        return fVitTime;
    }

    public void setfVitTime(String fVitTime) {
        this.fVitTime = fVitTime;
    }

    public int getfVitBrssrOne() {
        return fVitBrssrOne;
    }

    public void setfVitBrssrOne(int fVitBrssrOne) {
        this.fVitBrssrOne = fVitBrssrOne;
    }

    public int getfVitBrssrTwo() {
        return fVitBrssrTwo;
    }

    public void setfVitBrssrTwo(int fVitBrssrTwo) {
        this.fVitBrssrTwo = fVitBrssrTwo;
    }

    public int getfVitPulsCo() {
        return fVitPulsCo;
    }

    public void setfVitPulsCo(int fVitPulsCo) {
        this.fVitPulsCo = fVitPulsCo;
    }

    public int getfVitRsprtnCo() {
        return fVitRsprtnCo;
    }

    public void setfVitRsprtnCo(int fVitRsprtnCo) {
        this.fVitRsprtnCo = fVitRsprtnCo;
    }

    public int getfVitBodyHeat() {
        return fVitBodyHeat;
    }

    public void setfVitBodyHeat(int fVitBodyHeat) {
        this.fVitBodyHeat = fVitBodyHeat;
    }

    public int getfVitSpo2() {
        return fVitSpo2;
    }

    public void setfVitSpo2(int fVitSpo2) {
        this.fVitSpo2 = fVitSpo2;
    }

    public int getfVitBloodSugar() {
        return fVitBloodSugar;
    }

    public void setfVitBloodSugar(int fVitBloodSugar) {
        this.fVitBloodSugar = fVitBloodSugar;
    }

    public String getlVitTime() {
        return lVitTime;
    }

    public void setlVitTime(String lVitTime) {
        this.lVitTime = lVitTime;
    }

    public int getlVitBrssrOne() {
        return lVitBrssrOne;
    }

    public void setlVitBrssrOne(int lVitBrssrOne) {
        this.lVitBrssrOne = lVitBrssrOne;
    }

    public int getlVitBrssrTwo() {
        return lVitBrssrTwo;
    }

    public void setlVitBrssrTwo(int lVitBrssrTwo) {
        this.lVitBrssrTwo = lVitBrssrTwo;
    }

    public int getlVitPulsCo() {
        return lVitPulsCo;
    }

    public void setlVitPulsCo(int lVitPulsCo) {
        this.lVitPulsCo = lVitPulsCo;
    }

    public int getlVitRsprtnCo() {
        return lVitRsprtnCo;
    }

    public void setlVitRsprtnCo(int lVitRsprtnCo) {
        this.lVitRsprtnCo = lVitRsprtnCo;
    }

    public int getlVitBodyHeat() {
        return lVitBodyHeat;
    }

    public void setlVitBodyHeat(int lVitBodyHeat) {
        this.lVitBodyHeat = lVitBodyHeat;
    }

    public int getlVitSpo2() {
        return lVitSpo2;
    }

    public void setlVitSpo2(int lVitSpo2) {
        this.lVitSpo2 = lVitSpo2;
    }

    public int getlVitBloodSugar() {
        return lVitBloodSugar;
    }

    public void setlVitBloodSugar(int lVitBloodSugar) {
        this.lVitBloodSugar = lVitBloodSugar;
    }

    /**
     * Returns whatever label was last set, or null. No mapping to a fixed scale happens here.
     */
    public String getPatTriage() {
        return patTriage;
    }

    public void setPatTriage(String patTriage) {
        this.patTriage = patTriage;
    }

    public String getOpiChfComp() {
        return opiChfComp;
    }

    public void setOpiChfComp(String opiChfComp) {
        this.opiChfComp = opiChfComp;
    }

    public String getOpiOccTime() {
        return opiOccTime;
    }

    public void setOpiOccTime(String opiOccTime) {
        this.opiOccTime = opiOccTime;
    }

    public String getOpiOccGuessIs() {
        return opiOccGuessIs;
    }

    public void setOpiOccGuessIs(String opiOccGuessIs) {
        this.opiOccGuessIs = opiOccGuessIs;
    }

    public String getOpiContent() {
        return opiContent;
    }

    public void setOpiContent(String opiContent) {
        this.opiContent = opiContent;
    }

    /**
     * Returns the same Bitmap object that was set, not a copy. Drawing on the result therefore
     * changes the image this record holds.
     */
    public Bitmap getOpiAcdntRegnCn() {
        return opiAcdntRegnCn;
    }

    /**
     * Accepts null, which clears the drawing. The previous Bitmap is simply dropped and is not
     * recycled here.
     */
    public void setOpiAcdntRegnCn(Bitmap opiAcdntRegnCn) {
        this.opiAcdntRegnCn = opiAcdntRegnCn;
    }

    public String getFirstAid() {
        return firstAid;
    }

    public void setFirstAid(String firstAid) {
        this.firstAid = firstAid;
    }

    public String getMediConnIs() {
        return mediConnIs;
    }

    public void setMediConnIs(String mediConnIs) {
        this.mediConnIs = mediConnIs;
    }

    public String getMediReqTime() {
        return mediReqTime;
    }

    public void setMediReqTime(String mediReqTime) {
        this.mediReqTime = mediReqTime;
    }

    public String getMediReqWay() {
        return mediReqWay;
    }

    public void setMediReqWay(String mediReqWay) {
        this.mediReqWay = mediReqWay;
    }

    public String getMediOrgnz() {
        return mediOrgnz;
    }

    public void setMediOrgnz(String mediOrgnz) {
        this.mediOrgnz = mediOrgnz;
    }

    public String getMediDoctorName() {
        return mediDoctorName;
    }

    public void setMediDoctorName(String mediDoctorName) {
        this.mediDoctorName = mediDoctorName;
    }

    public String getMediContent() {
        return mediContent;
    }

    public void setMediContent(String mediContent) {
        this.mediContent = mediContent;
    }

    public String getfTransOrgnzName() {
        return fTransOrgnzName;
    }

    public void setfTransOrgnzName(String fTransOrgnzName) {
        this.fTransOrgnzName = fTransOrgnzName;
    }

    public String getfMsfrtnCmptncAt() {
        return fMsfrtnCmptncAt;
    }

    public void setfMsfrtnCmptncAt(String fMsfrtnCmptncAt) {
        this.fMsfrtnCmptncAt = fMsfrtnCmptncAt;
    }

    public String getfTransArrivalTime() {
        return fTransArrivalTime;
    }

    public void setfTransArrivalTime(String fTransArrivalTime) {
        this.fTransArrivalTime = fTransArrivalTime;
    }

    /**
     * Reads only the fTrans slot. For example, if setsTransTrnsfDstnc(12) was called but this slot
     * was never set, this still returns 0.
     */
    public int getfTransTrnsfDstnc() {
        return fTransTrnsfDstnc;
    }

    public void setfTransTrnsfDstnc(int fTransTrnsfDstnc) {
        this.fTransTrnsfDstnc = fTransTrnsfDstnc;
    }

    public String getfTransSelector() {
        return fTransSelector;
    }

    public void setfTransSelector(String fTransSelector) {
        this.fTransSelector = fTransSelector;
    }

    public String getfReTransReason() {
        return fReTransReason;
    }

    public void setfReTransReason(String fReTransReason) {
        this.fReTransReason = fReTransReason;
    }

    public String getfUndtakeManSeCode() {
        return fUndtakeManSeCode;
    }

    public void setfUndtakeManSeCode(String fUndtakeManSeCode) {
        this.fUndtakeManSeCode = fUndtakeManSeCode;
    }

    /**
     * Returns the stored signature reference, or null if none was captured. Callers that render it
     * must check for null first.
     */
    public Bitmap getfUndtakeManSign() {
        return fUndtakeManSign;
    }

    public void setfUndtakeManSign(Bitmap fUndtakeManSign) {
        this.fUndtakeManSign = fUndtakeManSign;
    }

    public String getsTransOrgnzName() {
        return sTransOrgnzName;
    }

    public void setsTransOrgnzName(String sTransOrgnzName) {
        this.sTransOrgnzName = sTransOrgnzName;
    }

    public String getsMsfrtnCmptncAt() {
        return sMsfrtnCmptncAt;
    }

    public void setsMsfrtnCmptncAt(String sMsfrtnCmptncAt) {
        this.sMsfrtnCmptncAt = sMsfrtnCmptncAt;
    }

    public String getsTransArrivalTime() {
        return sTransArrivalTime;
    }

    public void setsTransArrivalTime(String sTransArrivalTime) {
        this.sTransArrivalTime = sTransArrivalTime;
    }

    public int getsTransTrnsfDstnc() {
        return sTransTrnsfDstnc;
    }

    public void setsTransTrnsfDstnc(int sTransTrnsfDstnc) {
        this.sTransTrnsfDstnc = sTransTrnsfDstnc;
    }

    public String getsTransSelector() {
        return sTransSelector;
    }

    public void setsTransSelector(String sTransSelector) {
        this.sTransSelector = sTransSelector;
    }

    public String getsReTransReason() {
        return sReTransReason;
    }

    public void setsReTransReason(String sReTransReason) {
        this.sReTransReason = sReTransReason;
    }

    public String getsUndtakeManSeCode() {
        return sUndtakeManSeCode;
    }

    public void setsUndtakeManSeCode(String sUndtakeManSeCode) {
        this.sUndtakeManSeCode = sUndtakeManSeCode;
    }

    public Bitmap getsUndtakeManSign() {
        return sUndtakeManSign;
    }

    public void setsUndtakeManSign(Bitmap sUndtakeManSign) {
        this.sUndtakeManSign = sUndtakeManSign;
    }

    /**
     * Returns the flag as a String. Any value, not only a fixed yes or no pair, can come back
     * because the setter accepts anything.
     */
    public String getConnTransIs() {
        return connTransIs;
    }

    public void setConnTransIs(String connTransIs) {
        this.connTransIs = connTransIs;
    }

    public String getFireActiveIs() {
        return fireActiveIs;
    }

    public void setFireActiveIs(String fireActiveIs) {
        this.fireActiveIs = fireActiveIs;
    }

    public String getConnTransContent() {
        return connTransContent;
    }

    public void setConnTransContent(String connTransContent) {
        this.connTransContent = connTransContent;
    }

    public Bitmap getConnTransSign() {
        return connTransSign;
    }

    public void setConnTransSign(Bitmap connTransSign) {
        this.connTransSign = connTransSign;
    }

    public String getNotTrans() {
        return notTrans;
    }

    public void setNotTrans(String notTrans) {
        this.notTrans = notTrans;
    }

    public String getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(String doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    /**
     * Returns the same Bitmap that was passed to setDoctorSign. Two records given the same Bitmap
     * share one image.
     */
    public Bitmap getDoctorSign() {
        return doctorSign;
    }

    public void setDoctorSign(Bitmap doctorSign) {
        this.doctorSign = doctorSign;
    }

    public String getfMemInfo() {
        return fMemInfo;
    }

    public void setfMemInfo(String fMemInfo) {
        this.fMemInfo = fMemInfo;
    }

    public Bitmap getfMemSign() {
        return fMemSign;
    }

    public void setfMemSign(Bitmap fMemSign) {
        this.fMemSign = fMemSign;
    }

    public String getsMemInfo() {
        return sMemInfo;
    }

    public void setsMemInfo(String sMemInfo) {
        this.sMemInfo = sMemInfo;
    }

    public Bitmap getsMemSign() {
        return sMemSign;
    }

    public void setsMemSign(Bitmap sMemSign) {
        this.sMemSign = sMemSign;
    }

    public String getdMemInfo() {
        return dMemInfo;
    }

    public void setdMemInfo(String dMemInfo) {
        this.dMemInfo = dMemInfo;
    }

    public Bitmap getdMemSign() {
        return dMemSign;
    }

    /**
     * Stores the reference as given. Passing null removes the signature from this record.
     */
    public void setdMemSign(Bitmap dMemSign) {
        this.dMemSign = dMemSign;
    }

    public String getObsFactor() {
        return obsFactor;
    }

    /**
     * Like every setter here, this returns void and cannot be chained, so filling a record takes
     * one statement per field.
     */
    public void setObsFactor(String obsFactor) {
        this.obsFactor = obsFactor;
    }
}
