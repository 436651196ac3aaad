/*
 * Holds the answers of one triage record as mutable fields that callers fill in one at a time and
 * read back later, with one getter and one setter per field and no other logic. No setter checks,
 * converts or derives a value, so every total, flag and code holds whatever the caller last
 * stored. TriageInfoVOManager in the same package hands out one lazily created static instance of
 * this class. Every caller of its getter therefore reads and writes the same object until
 * setTriageInfoVO replaces it.
 */
package com.beldatec.android.etriage.online.rescuemain.triage;

import android.graphics.Bitmap;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every int at 0
 * and every String and the Bitmap at null. Code reading a field must treat null as not yet set. No
 * equals or hashCode is declared, so two instances compare by identity, even when every field
 * matches.
 */
public class TriageInfoVO {

    // Triage Info 내용이 저장되는 VO
    private int patntId,
    pulsCo, rsprtnCo, brssrOne, brssrTwo, rttMiddleTotal, rtsTotalQuestionCnt, rttLastScore;

    /**
     * All of these are plain Strings, whether the name ends in At or Code. The class fixes no set
     * of allowed values, so a value means only what the writing and reading code agree on.
     */
    private String
            sasCmmndReaprAt,
            sasBeingPosblAt,
            sasOneStepCode,
            sasPulsAt,
            sasBleedingAdjstAt,
            sasSlightInjAt,
            sasRsprtnAt,
            sasRsprtnDffcltyAt,
            cnscsAt,
            dscvryPlace,
            patntSfe,
            mainDamgCnOne,
            mainDamgCnTwo,
            frsaidOneDt,
            frsaidTwoDt,
            frsaidThreeDt,
            frsaidFourDt,
            frsaidCnOne,
            frsaidCnTwo,
            frsaidCnThree,
            frsaidCnFour,
            deathAt,
            deathFactorCode,
            beingIncpctyCode,
            emrgncyAt,
            nfcTagId,
            bdHeat;

    // 간편분류 1,2,3단계

    //1단계
    private String emgncyArductAt, emgncyRsprtnAt, emgncyHeartAbnrmlAt,
            emgncyBleedingAdjstImprtyAt, emgncyOpenBrstAbdmDamgAt, emgncySeriusHeadDamgAt,
            emgncyShockAt, emgncyArductBurnAt, emgncyIseOvchrgAbnrmlAt;

    //2단계
    private String emgncyAt, emgncySpineDamgAt, emgncyMlttdMainFracAt,
            emgncySrsillBurnAt, emgncySimplHeadDamgAt;
    //3단계. 비응급
    private String nonEmgncyAt, nonEmgncyMentalQuesAt, nonEmgncySimplFracAt,
            nonEmgncyCrdtAt, nonEmgncyDamgAt, nonEmgncyBurnAt;

    // STT OBJECT
    private String sttWalkingAt, sttRsprtnAt, sttRsprtnCode, sttArductOpnRsprtnCode, sttRadsPulsCode, sttBloodAt;
    // JSTS OBJECT
    private String jstsWalkingAt, jstsSpntnRsprtnAt, jstsRsprtnRtrvlAt,
            jstsArductMntncAt, jstsPulsAt, jstsNervSmEvlCode, jstsStrctRsprtnCode;
    // RTT OBJECT
    private String rttPplOpenScoreCode, rttMxmmLangRespnsCode, rttMxmmSportsRespnsCode
            , rttGcsScoreCode, rttSyniBrssrCode, rttMntbyRsprtnCoCode;

    /**
     * This is the only field that is neither a String nor an int. It holds a reference to an
     * Android Bitmap, so the image stays in memory for as long as this instance is reachable.
     */
    private Bitmap acdntRegnCn;

    public String getNfcTagId() {
        return nfcTagId;
    }

    /**
     * Stores the value exactly as given, including null or an empty String. No format or
     * uniqueness check is made.
     */
    public void setNfcTagId(String nfcTagId) {
        this.nfcTagId = nfcTagId;
    }

    public int getPatntId() {
        return patntId;
    }

    /**
     * The field is a primitive int, so an instance whose setter was never called returns 0.
     * Callers cannot tell that apart from a stored 0.
     */
    public void setPatntId(int patntId) {
        this.patntId = patntId;
    }

    /**
     * Like every String getter here, this returns null until the matching setter has been called
     * with a non-null value.
     */
    public String getDscvryPlace() {
        return dscvryPlace;
    }

    public void setDscvryPlace(String dscvryPlace) {
        this.dscvryPlace = dscvryPlace;
    }

    public String getPatntSfe() {
        return patntSfe;
    }

    public void setPatntSfe(String patntSfe) {
        this.patntSfe = patntSfe;
    }

    public String getMainDamgCnOne() {
        return mainDamgCnOne;
    }

    public void setMainDamgCnOne(String mainDamgCnOne) {
        this.mainDamgCnOne = mainDamgCnOne;
    }

    public String getMainDamgCnTwo() {
        return mainDamgCnTwo;
    }

    public void setMainDamgCnTwo(String mainDamgCnTwo) {
        this.mainDamgCnTwo = mainDamgCnTwo;
    }

    public int getPulsCo() {
        return pulsCo;
    }

    /**
     * Accepts any int, including negative numbers or zero. No range is enforced here or in
     * setRsprtnCo below.
     */
    public void setPulsCo(int pulsCo) {
        this.pulsCo = pulsCo;
    }

    public int getRsprtnCo() {
        return rsprtnCo;
    }

    public void setRsprtnCo(int rsprtnCo) {
        this.rsprtnCo = rsprtnCo;
    }

    public int getBrssrOne() {
        return brssrOne;
    }

    /**
     * brssrOne and brssrTwo are two independent ints. Nothing ties one to the other or checks
     * their order, so a caller that needs them as a pair must set both.
     */
    public void setBrssrOne(int brssrOne) {
        this.brssrOne = brssrOne;
    }

    public int getBrssrTwo() {
        return brssrTwo;
    }

    public void setBrssrTwo(int brssrTwo) {
        this.brssrTwo = brssrTwo;
    }

    public String getCnscsAt() {
        return cnscsAt;
    }

    public void setCnscsAt(String cnscsAt) {
        this.cnscsAt = cnscsAt;
    }

    /**
     * The four frsaid...Dt fields are Strings, so no date parsing, validation or ordering happens
     * here. Any text, including null, is kept as passed.
     */
    public String getFrsaidOneDt() {
        return frsaidOneDt;
    }

    public void setFrsaidOneDt(String frsaidOneDt) {
        this.frsaidOneDt = frsaidOneDt;
    }

    public String getFrsaidTwoDt() {
        return frsaidTwoDt;
    }

    public void setFrsaidTwoDt(String frsaidTwoDt) {
        this.frsaidTwoDt = frsaidTwoDt;
    }

    public String getFrsaidThreeDt() {
        return frsaidThreeDt;
    }

    public void setFrsaidThreeDt(String frsaidThreeDt) {
        this.frsaidThreeDt = frsaidThreeDt;
    }

    public String getFrsaidFourDt() {
        return frsaidFourDt;
    }

    public void setFrsaidFourDt(String frsaidFourDt) {
        this.frsaidFourDt = frsaidFourDt;
    }

    /**
     * Each frsaidCn field pairs with the frsaid...Dt field that has the same One to Four suffix
     * only by name. The class does not require both of a pair to be set, so either can be null
     * while the other holds a value.
     */
    public String getFrsaidCnOne() {
        return frsaidCnOne;
    }

    public void setFrsaidCnOne(String frsaidCnOne) {
        this.frsaidCnOne = frsaidCnOne;
    }

    public String getFrsaidCnTwo() {
        return frsaidCnTwo;
    }

    public void setFrsaidCnTwo(String frsaidCnTwo) {
        this.frsaidCnTwo = frsaidCnTwo;
    }

    public String getFrsaidCnThree() {
        return frsaidCnThree;
    }

    public void setFrsaidCnThree(String frsaidCnThree) {
        this.frsaidCnThree = frsaidCnThree;
    }

    public String getFrsaidCnFour() {
        return frsaidCnFour;
    }

    public void setFrsaidCnFour(String frsaidCnFour) {
        this.frsaidCnFour = frsaidCnFour;
    }


    /**
     * Returns the stored Bitmap object itself, not a copy. A caller that recycles or edits it
     * changes what every other reader of this instance sees.
     */
    public Bitmap getAcdntRegnCn() {
        return acdntRegnCn;
    }

    /**
     * Keeps the caller's Bitmap reference as is. Passing null clears the stored image.
     */
    public void setAcdntRegnCn(Bitmap acdntRegnCn) {
        this.acdntRegnCn = acdntRegnCn;
    }

    /**
     * deathAt and deathFactorCode are separate Strings. Setting one leaves the other unchanged, so
     * a reader sees whatever combination was last stored, for example a factor code left over
     * after deathAt was changed.
     */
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
     * emrgncyAt is a different field from emgncyAt in the second-stage group, which is spelled
     * without the extra r. Reading or writing one never touches the other, so a caller must pick
     * the accessor deliberately.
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
     * This is not the same field as emrgncyAt above. It is declared with the second-stage group
     * and has its own getter and setter.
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
     * nonEmgncyAt and the five nonEmgncy answers that follow are stored independently. Nothing in
     * this class clears the detailed answers when this flag changes.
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
     * The six stt fields belong to the STT group declared above. Like every other group they are
     * plain Strings and are not cross-checked against the jsts, rtt or sas answers.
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
     * The jsts group follows the same pattern: seven independent String fields, each kept exactly
     * as the caller passed it.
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
     * The sas fields are declared in the first String block rather than in a group of their own.
     * Their accessors still follow the same store-and-return pattern with no checks.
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
     * rttMiddleTotal is an int set directly by callers. No method here adds up the rtt code
     * fields, so it can disagree with them if a code is changed without calling this setter again.
     */
    public int getRttMiddleTotal() {
        return rttMiddleTotal;
    }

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

    public String getRttMntbyRsprtnCoCode() {
        return rttMntbyRsprtnCoCode;
    }

    public void setRttMntbyRsprtnCoCode(String rttMntbyRsprtnCoCode) {
        this.rttMntbyRsprtnCoCode = rttMntbyRsprtnCoCode;
    }

    /**
     * Like rttMiddleTotal, the final score is stored, not computed. For example, after
     * setRttLastScore(12) this returns 12 whatever the rtt codes hold, and before any call it
     * returns 0.
     */
    public int getRttLastScore() {
        return rttLastScore;
    }

    public void setRttLastScore(int rttLastScore) {
        this.rttLastScore = rttLastScore;
    }

    /**
     * The name has an rts prefix rather than rtt, but this is an ordinary int field declared
     * alongside the rtt ints. It starts at 0 and changes only through the setter below.
     */
    public int getRtsTotalQuestionCnt() {
        return rtsTotalQuestionCnt;
    }

    public void setRtsTotalQuestionCnt(int rtsTotalQuestionCnt) {
        this.rtsTotalQuestionCnt = rtsTotalQuestionCnt;
    }

    /**
     * bdHeat is a String, not a number, so no unit or range is applied. Callers must parse it
     * themselves if they need arithmetic, and must expect null when it was never set.
     */
    public String getBdHeat() {
        return bdHeat;
    }

    public void setBdHeat(String bdHeat) {
        this.bdHeat = bdHeat;
    }
}
