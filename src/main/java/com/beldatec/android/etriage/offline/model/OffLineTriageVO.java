/*
 * Holds one offline triage record as a flat, mutable bean in which every value is a private field
 * reached only through its own getter and setter, and no method reads or changes any other field.
 * Fields are grouped by stage: first and second classification, then the death, shock, emergency
 * and non-emergency answers, then the answers for the STT, JSTS, SAS and RTT sections. Callers
 * fill it by calling setters in any order and read it back through getters, and nothing here
 * computes a result, checks a value or links one field to another. All fields are Strings except
 * three ints, so an unset text field stays null while an unset int reads as 0.
 */
package com.beldatec.android.etriage.offline.model;

/**
 * Declares no constructor, so only the implicit no-argument one exists and a new instance starts
 * with every String null and every int at 0. It overrides neither equals nor hashCode, so two
 * instances holding the same values are still unequal under equals and hash as different keys.
 */
public class OffLineTriageVO {


    /**
     * First-classification group: a code, its result code, a date and a member key. The date is a
     * plain String, so its format is whatever the caller writes, and no field here is parsed.
     */
    private String firstClCode;  //1분류코드
    private String firstClResultCode; //1분류결과코드
    private String firstClDt; //1분류날짜
    private String firstClMemberKey; //1분류자
    /**
     * The second classification has a result, a date and a member key but no code field of its
     * own. Setting these never touches the first-classification fields, so both results can be
     * held side by side.
     */
    private String seconClResultCode; //2분류결과코드
    private String seconClDt; //2분류날짜
    private String seconClMemberKey; //2분류자

    //사망
    private String deathAt; //사망여부
    /**
     * Kept apart from deathAt: changing or clearing deathAt leaves this code as it was, so a
     * caller that resets the death answer must reset this field too.
     */
    private String deathFactorCode; //사망요인코드

    //쇼크
    private String beingIncpctyCode; //의식불명코드
    /**
     * Spelled emrgncyAt and separate from emgncyAt below, with its own getter and setter; setting
     * one never changes the other, so callers must use the same one when writing and reading.
     */
    private String emrgncyAt; //응급여부
    /**
     * One of only three int fields, so it cannot be null and reads 0 until set, which makes an
     * unset count look the same as a count of zero. Its accessors sit at the end of the class, not
     * beside the other shock fields.
     */
    private int rtsTotalQuestionCnt; //응급문항갯수

    //응급
    private String emgncyArductAt; //응급기도여부
    private String emgncyRsprtnAt; //응급호흡여부
    private String emgncyHeartAbnrmlAt; //응급심장이상여부
    private String emgncyBleedingAdjstImprtyAt; //응급출혈조절손상여부
    private String emgncyOpenBrstAbdmDamgAt; //응급개방성가슴복부손상여부
    private String emgncySeriusHeadDamgAt; //응급중증머리손상여부
    private String emgncyShockAt; //응급쇼크여부
    private String emgncyArductBurnAt; //응급기도화상여부
    private String emgncyIseOvchrgAbnrmlAt; //응급이산화탄소이상여부
    /**
     * Separate from emrgncyAt above despite the near-identical name; getEmgncyAt and setEmgncyAt
     * touch only this field.
     */
    private String emgncyAt; //응급여부
    private String emgncySpineDamgAt; //응급척추손상여부
    private String emgncyMlttdMainFracAt; //응급다발성주요골절여부
    private String emgncySrsillBurnAt; //응급중증화상여부
    private String emgncySimplHeadDamgAt; //응급단순머리손상여부

    //비응급
    private String nonEmgncyAt; //비응급여부
    private String nonEmgncyMentalQuesAt; //비응급심리질문여부
    private String nonEmgncySimplFracAt; //비응급단순골절여부
    private String nonEmgncyCrdtAt; //비응급열량여부
    private String nonEmgncyDamgAt; //비응급손상여부
    private String nonEmgncyBurnAt; //비응급화상여부 

    //STT
    private String sttWalkingAt; //걸어가능여부
    private String sttRsprtnAt; //RR여부
    /**
     * The Code fields hold a coded choice and the At fields a flag, both as Strings; the pairing
     * of sttRsprtnAt with this code is not enforced, so a code may remain set after its flag is
     * cleared.
     */
    private String sttRsprtnCode; //RR코드
    private String sttArductOpnRsprtnCode; //기도개방RR코드
    private String sttRadsPulsCode; //요골동맥맥박코드
    private String sttBloodAt; //지혈가능여부

    //3::JSTS

    private String jstsWalkingAt; //걸어가능여부
    /**
     * JSTS answers are kept independently of the STT and SAS answers even where the questions
     * overlap, so reading one section never reflects what was stored in another.
     */
    private String jstsSpntnRsprtnAt; //자발적호흡여부
    private String jstsRsprtnRtrvlAt; //호흡회복여부
    private String jstsArductMntncAt; //기도유지여부
    private String jstsPulsAt; //맥박이용여부
    private String jstsNervSmEvlCode; //정신상태 GSC
    private String jstsStrctRsprtnCode; //비구조적 호흡유형

    //SAS
    private String sasOneStepCode; //SAS1단계
    private String sasRsprtnAt; //RR 여부
    private String sasCmmndReaprAt; //명령수행여부
    private String sasPulsAt;//맥박여부
    private String sasRsprtnDffcltyAt;//호흡곤란유무여부
    private String sasBleedingAdjstAt;//지혈가능여부
    private String sasSlightInjAt;//경상여부
    private String sasBeingPosblAt;//보행가능여부
    // RTT
    private String rttPplOpenScoreCode; // ppl 동공개방점수 코드
    private String rttMxmmLangRespnsCode; // 최고언어반응
    private String rttMxmmSportsRespnsCode; // 최고운동반응
    /**
     * Stored, not computed: this class never sums the response codes above into it. If a caller
     * sets rttMxmmLangRespnsCode after setting this total, the total keeps its old value until
     * setRttMiddleTotal is called again.
     */
    private int rttMiddleTotal; // 중간총점
    private String rttGcsScoreCode; // gcs 점수 코드
    private String rttSyniBrssrCode; // 수축기혈압점수코드
    /**
     * Like the middle total, this is only what the caller last wrote; it is not recalculated from
     * the RTT codes, and an unset score reads as 0.
     */
    private int rttLastScore; //최종점수
    private String rttMntbyRsprtnCoCode; //분당호흡수 코드

    /**
     * Each getter returns the field's current value as is, null if its setter was never called.
     */
    public String getFirstClCode() {
        return firstClCode;
    }

    /**
     * Each setter overwrites the field without checking it; passing null is accepted and clears
     * the field.
     */
    public void setFirstClCode(String firstClCode) {
        this.firstClCode = firstClCode;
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

    public String getFirstClMemberKey() {
        return firstClMemberKey;
    }

    public void setFirstClMemberKey(String firstClMemberKey) {
        this.firstClMemberKey = firstClMemberKey;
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

    public String getSeconClMemberKey() {
        return seconClMemberKey;
    }

    public void setSeconClMemberKey(String seconClMemberKey) {
        this.seconClMemberKey = seconClMemberKey;
    }


    public String getDeathAt() {
        return deathAt;
    }

    public void setDeathAt(String deathAt) {
        this.deathAt = deathAt;
    }

    public String getDeathFactorCode() {
        return deathFactorCode;
    }

    public void setDeathFactorCode(String deathFactorCode) {
        this.deathFactorCode = deathFactorCode;
    }

    public String getBeingIncpctyCode() {
        return beingIncpctyCode;
    }

    public void setBeingIncpctyCode(String beingIncpctyCode) {
        this.beingIncpctyCode = beingIncpctyCode;
    }

    /**
     * Reads the emrgncyAt field from the shock group, not emgncyAt.
     */
    public String getEmrgncyAt() {
        return emrgncyAt;
    }

    public void setEmrgncyAt(String emrgncyAt) {
        this.emrgncyAt = emrgncyAt;
    }

    public String getEmgncyArductAt() {
        return emgncyArductAt;
    }

    public void setEmgncyArductAt(String emgncyArductAt) {
        this.emgncyArductAt = emgncyArductAt;
    }

    public String getEmgncyRsprtnAt() {
        return emgncyRsprtnAt;
    }

    public void setEmgncyRsprtnAt(String emgncyRsprtnAt) {
        this.emgncyRsprtnAt = emgncyRsprtnAt;
    }

    public String getEmgncyHeartAbnrmlAt() {
        return emgncyHeartAbnrmlAt;
    }

    public void setEmgncyHeartAbnrmlAt(String emgncyHeartAbnrmlAt) {
        this.emgncyHeartAbnrmlAt = emgncyHeartAbnrmlAt;
    }

    public String getEmgncyBleedingAdjstImprtyAt() {
        return emgncyBleedingAdjstImprtyAt;
    }

    public void setEmgncyBleedingAdjstImprtyAt(String emgncyBleedingAdjstImprtyAt) {
        this.emgncyBleedingAdjstImprtyAt = emgncyBleedingAdjstImprtyAt;
    }

    public String getEmgncyOpenBrstAbdmDamgAt() {
        return emgncyOpenBrstAbdmDamgAt;
    }

    public void setEmgncyOpenBrstAbdmDamgAt(String emgncyOpenBrstAbdmDamgAt) {
        this.emgncyOpenBrstAbdmDamgAt = emgncyOpenBrstAbdmDamgAt;
    }

    public String getEmgncySeriusHeadDamgAt() {
        return emgncySeriusHeadDamgAt;
    }

    public void setEmgncySeriusHeadDamgAt(String emgncySeriusHeadDamgAt) {
        this.emgncySeriusHeadDamgAt = emgncySeriusHeadDamgAt;
    }

    public String getEmgncyShockAt() {
        return emgncyShockAt;
    }

    public void setEmgncyShockAt(String emgncyShockAt) {
        this.emgncyShockAt = emgncyShockAt;
    }

    public String getEmgncyArductBurnAt() {
        return emgncyArductBurnAt;
    }

    public void setEmgncyArductBurnAt(String emgncyArductBurnAt) {
        this.emgncyArductBurnAt = emgncyArductBurnAt;
    }

    public String getEmgncyIseOvchrgAbnrmlAt() {
        return emgncyIseOvchrgAbnrmlAt;
    }

    public void setEmgncyIseOvchrgAbnrmlAt(String emgncyIseOvchrgAbnrmlAt) {
        this.emgncyIseOvchrgAbnrmlAt = emgncyIseOvchrgAbnrmlAt;
    }

    /**
     * Reads emgncyAt from the emergency group, not emrgncyAt.
     */
    public String getEmgncyAt() {
        return emgncyAt;
    }

    public void setEmgncyAt(String emgncyAt) {
        this.emgncyAt = emgncyAt;
    }

    public String getEmgncySpineDamgAt() {
        return emgncySpineDamgAt;
    }

    public void setEmgncySpineDamgAt(String emgncySpineDamgAt) {
        this.emgncySpineDamgAt = emgncySpineDamgAt;
    }

    public String getEmgncyMlttdMainFracAt() {
        return emgncyMlttdMainFracAt;
    }

    public void setEmgncyMlttdMainFracAt(String emgncyMlttdMainFracAt) {
        this.emgncyMlttdMainFracAt = emgncyMlttdMainFracAt;
    }

    public String getEmgncySrsillBurnAt() {
        return emgncySrsillBurnAt;
    }

    public void setEmgncySrsillBurnAt(String emgncySrsillBurnAt) {
        this.emgncySrsillBurnAt = emgncySrsillBurnAt;
    }

    public String getEmgncySimplHeadDamgAt() {
        return emgncySimplHeadDamgAt;
    }

    public void setEmgncySimplHeadDamgAt(String emgncySimplHeadDamgAt) {
        this.emgncySimplHeadDamgAt = emgncySimplHeadDamgAt;
    }

    /**
     * Returns only what setNonEmgncyAt stored; it is not worked out from the emergency flags.
     */
    public String getNonEmgncyAt() {
        return nonEmgncyAt;
    }

    public void setNonEmgncyAt(String nonEmgncyAt) {
        this.nonEmgncyAt = nonEmgncyAt;
    }

    public String getNonEmgncyMentalQuesAt() {
        return nonEmgncyMentalQuesAt;
    }

    public void setNonEmgncyMentalQuesAt(String nonEmgncyMentalQuesAt) {
        this.nonEmgncyMentalQuesAt = nonEmgncyMentalQuesAt;
    }

    public String getNonEmgncySimplFracAt() {
        return nonEmgncySimplFracAt;
    }

    public void setNonEmgncySimplFracAt(String nonEmgncySimplFracAt) {
        this.nonEmgncySimplFracAt = nonEmgncySimplFracAt;
    }

    public String getNonEmgncyCrdtAt() {
        return nonEmgncyCrdtAt;
    }

    public void setNonEmgncyCrdtAt(String nonEmgncyCrdtAt) {
        this.nonEmgncyCrdtAt = nonEmgncyCrdtAt;
    }

    public String getNonEmgncyDamgAt() {
        return nonEmgncyDamgAt;
    }

    public void setNonEmgncyDamgAt(String nonEmgncyDamgAt) {
        this.nonEmgncyDamgAt = nonEmgncyDamgAt;
    }

    public String getNonEmgncyBurnAt() {
        return nonEmgncyBurnAt;
    }

    public void setNonEmgncyBurnAt(String nonEmgncyBurnAt) {
        this.nonEmgncyBurnAt = nonEmgncyBurnAt;
    }

    /**
     * Returns the STT walking answer only; the JSTS one comes from getJstsWalkingAt.
     */
    public String getSttWalkingAt() {
        return sttWalkingAt;
    }

    public void setSttWalkingAt(String sttWalkingAt) {
        this.sttWalkingAt = sttWalkingAt;
    }

    public String getSttRsprtnAt() {
        return sttRsprtnAt;
    }

    public void setSttRsprtnAt(String sttRsprtnAt) {
        this.sttRsprtnAt = sttRsprtnAt;
    }

    public String getSttRsprtnCode() {
        return sttRsprtnCode;
    }

    public void setSttRsprtnCode(String sttRsprtnCode) {
        this.sttRsprtnCode = sttRsprtnCode;
    }

    public String getSttArductOpnRsprtnCode() {
        return sttArductOpnRsprtnCode;
    }

    public void setSttArductOpnRsprtnCode(String sttArductOpnRsprtnCode) {
        this.sttArductOpnRsprtnCode = sttArductOpnRsprtnCode;
    }

    public String getSttRadsPulsCode() {
        return sttRadsPulsCode;
    }

    public void setSttRadsPulsCode(String sttRadsPulsCode) {
        this.sttRadsPulsCode = sttRadsPulsCode;
    }

    public String getSttBloodAt() {
        return sttBloodAt;
    }

    public void setSttBloodAt(String sttBloodAt) {
        this.sttBloodAt = sttBloodAt;
    }

    /**
     * Returns the JSTS walking answer, which may differ from the STT one if only one was set.
     */
    public String getJstsWalkingAt() {
        return jstsWalkingAt;
    }

    public void setJstsWalkingAt(String jstsWalkingAt) {
        this.jstsWalkingAt = jstsWalkingAt;
    }

    public String getJstsSpntnRsprtnAt() {
        return jstsSpntnRsprtnAt;
    }

    public void setJstsSpntnRsprtnAt(String jstsSpntnRsprtnAt) {
        this.jstsSpntnRsprtnAt = jstsSpntnRsprtnAt;
    }

    public String getJstsRsprtnRtrvlAt() {
        return jstsRsprtnRtrvlAt;
    }

    public void setJstsRsprtnRtrvlAt(String jstsRsprtnRtrvlAt) {
        this.jstsRsprtnRtrvlAt = jstsRsprtnRtrvlAt;
    }

    public String getJstsArductMntncAt() {
        return jstsArductMntncAt;
    }

    public void setJstsArductMntncAt(String jstsArductMntncAt) {
        this.jstsArductMntncAt = jstsArductMntncAt;
    }

    public String getJstsPulsAt() {
        return jstsPulsAt;
    }

    public void setJstsPulsAt(String jstsPulsAt) {
        this.jstsPulsAt = jstsPulsAt;
    }

    public String getJstsNervSmEvlCode() {
        return jstsNervSmEvlCode;
    }

    public void setJstsNervSmEvlCode(String jstsNervSmEvlCode) {
        this.jstsNervSmEvlCode = jstsNervSmEvlCode;
    }

    public String getJstsStrctRsprtnCode() {
        return jstsStrctRsprtnCode;
    }

    public void setJstsStrctRsprtnCode(String jstsStrctRsprtnCode) {
        this.jstsStrctRsprtnCode = jstsStrctRsprtnCode;
    }

    /**
     * Returns the stored SAS step code exactly as the caller set it; no step logic runs here.
     */
    public String getSasOneStepCode() {
        return sasOneStepCode;
    }

    public void setSasOneStepCode(String sasOneStepCode) {
        this.sasOneStepCode = sasOneStepCode;
    }

    public String getSasRsprtnAt() {
        return sasRsprtnAt;
    }

    public void setSasRsprtnAt(String sasRsprtnAt) {
        this.sasRsprtnAt = sasRsprtnAt;
    }

    public String getSasCmmndReaprAt() {
        return sasCmmndReaprAt;
    }

    public void setSasCmmndReaprAt(String sasCmmndReaprAt) {
        this.sasCmmndReaprAt = sasCmmndReaprAt;
    }

    public String getSasPulsAt() {
        return sasPulsAt;
    }

    public void setSasPulsAt(String sasPulsAt) {
        this.sasPulsAt = sasPulsAt;
    }

    public String getSasRsprtnDffcltyAt() {
        return sasRsprtnDffcltyAt;
    }

    public void setSasRsprtnDffcltyAt(String sasRsprtnDffcltyAt) {
        this.sasRsprtnDffcltyAt = sasRsprtnDffcltyAt;
    }

    public String getSasBleedingAdjstAt() {
        return sasBleedingAdjstAt;
    }

    public void setSasBleedingAdjstAt(String sasBleedingAdjstAt) {
        this.sasBleedingAdjstAt = sasBleedingAdjstAt;
    }

    public String getSasSlightInjAt() {
        return sasSlightInjAt;
    }

    public void setSasSlightInjAt(String sasSlightInjAt) {
        this.sasSlightInjAt = sasSlightInjAt;
    }

    public String getSasBeingPosblAt() {
        return sasBeingPosblAt;
    }

    public void setSasBeingPosblAt(String sasBeingPosblAt) {
        this.sasBeingPosblAt = sasBeingPosblAt;
    }

    public String getRttPplOpenScoreCode() {
        return rttPplOpenScoreCode;
    }

    public void setRttPplOpenScoreCode(String rttPplOpenScoreCode) {
        this.rttPplOpenScoreCode = rttPplOpenScoreCode;
    }

    public String getRttMxmmLangRespnsCode() {
        return rttMxmmLangRespnsCode;
    }

    public void setRttMxmmLangRespnsCode(String rttMxmmLangRespnsCode) {
        this.rttMxmmLangRespnsCode = rttMxmmLangRespnsCode;
    }

    public String getRttMxmmSportsRespnsCode() {
        return rttMxmmSportsRespnsCode;
    }

    public void setRttMxmmSportsRespnsCode(String rttMxmmSportsRespnsCode) {
        this.rttMxmmSportsRespnsCode = rttMxmmSportsRespnsCode;
    }

    /**
     * Returns the stored int, 0 if never set, with no recomputation from the RTT codes.
     */
    public int getRttMiddleTotal() {
        return rttMiddleTotal;
    }

    /**
     * Accepts any int, including negative values, and stores it unchanged.
     */
    public void setRttMiddleTotal(int rttMiddleTotal) {
        this.rttMiddleTotal = rttMiddleTotal;
    }

    public String getRttGcsScoreCode() {
        return rttGcsScoreCode;
    }

    public void setRttGcsScoreCode(String rttGcsScoreCode) {
        this.rttGcsScoreCode = rttGcsScoreCode;
    }

    public String getRttSyniBrssrCode() {
        return rttSyniBrssrCode;
    }

    public void setRttSyniBrssrCode(String rttSyniBrssrCode) {
        this.rttSyniBrssrCode = rttSyniBrssrCode;
    }

    /**
     * These accessors come before those for rttLastScore, out of declaration order; the order of
     * members has no effect on behaviour.
     */
    public String getRttMntbyRsprtnCoCode() {
        return rttMntbyRsprtnCoCode;
    }

    public void setRttMntbyRsprtnCoCode(String rttMntbyRsprtnCoCode) {
        this.rttMntbyRsprtnCoCode = rttMntbyRsprtnCoCode;
    }

    /**
     * Returns the stored final score as is; a 0 here may mean either an unset score or a score of
     * zero.
     */
    public int getRttLastScore() {
        return rttLastScore;
    }

    /**
     * Only stores the value; the middle total and the RTT codes are not consulted or updated.
     */
    public void setRttLastScore(int rttLastScore) {
        this.rttLastScore = rttLastScore;
    }

    /**
     * Returns the count stored for the field declared in the shock group, 0 until set.
     */
    public int getRtsTotalQuestionCnt() {
        return rtsTotalQuestionCnt;
    }

    /**
     * Stores the count unchanged; it is not checked against how many emergency flags are actually
     * set.
     */
    public void setRtsTotalQuestionCnt(int rtsTotalQuestionCnt) {
        this.rtsTotalQuestionCnt = rtsTotalQuestionCnt;
    }
}
