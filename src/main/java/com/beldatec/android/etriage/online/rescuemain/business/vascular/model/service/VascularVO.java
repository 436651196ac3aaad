/*
 * Holds one vascular record as it passes between the presenter, the view and background threads.
 * It consists of private fields with matching getters and setters and no validation, defaults or
 * derived values. Every field is a String except the int patntId and the Bitmap memSign, so unset
 * text fields read as null and patntId reads as 0. The fields fall into blocks by shared prefix or
 * numeric suffix, and the class only stores them.
 */
package com.beldatec.android.etriage.online.rescuemain.business.vascular.model.service;

import android.graphics.Bitmap;

/**
 * Neither equals, hashCode nor toString is overridden, so two instances with the same values are
 * still unequal and print as the default Object string.
 */
public class VascularVO {

    /**
     * The only primitive field, so an unset value is 0 rather than null.
     */
    private int patntId;
    private String serialNo;
    private String egncrNo;
    /**
     * Stored as a String even though getFrsttNm takes an int, so callers convert between them. For
     * example, Integer.parseInt("12") gives 12, while a null or non-numeric value throws.
     */
    private String frsttInsttId;
    /**
     * Free text with no fixed set of values, so any string is accepted.
     */
    private String vascularType;
    /**
     * First block, marked by the suffix 1. Its counterpart with suffix 2 starts at mainSymptom2.
     */
    private String mainSymptom1;
    private String withSymptom1;
    private String occTime1;
    private String occSituation1;

    /**
     * Block sharing the cp prefix. Each field is independent, and nothing checks that they are
     * filled together.
     */
    private String cpLoc;
    private String cpStrong;
    private String cpWors;
    private String cpPattern;
    private String cpRadial;
    private String cpMiti;
    private String cpDuration;
    private String cardi;
    private String notCardi;
    private String ntg;
    private String impotence;
    /**
     * Fields ending in Is (ntgIs, reTubeIs, craIs, sssIs, hTransIs) are plain Strings like the
     * rest, so their encoding is set by whoever fills them.
     */
    private String ntgIs;
    /**
     * ecg3 and ecg12 each pair with a Content field, and setting one never changes its partner.
     */
    private String ecg3;
    private String ecg3Content;
    private String ecg12;
    private String ecg12Content;
    private String reTubeIs;
    private String reTubeContent;

    /**
     * craIs heads eleven numbered fields, cra1 to cra11, stored as separate fields rather than an
     * array. Adding another means a new field plus its getter and setter.
     */
    private String craIs;
    private String cra1;
    private String cra2;
    private String cra3;
    private String cra4;
    private String cra5;
    private String cra6;
    private String cra7;
    private String cra8;
    private String cra9;
    private String cra10;
    private String cra11;

    private String mainSymptom2;
    private String withSymptom2;
    /**
     * occTime2Sep is stored apart from occTime21, occTime22 and occTime23, and nothing combines
     * them into one value.
     */
    private String occTime2Sep;
    private String occTime21;
    private String occTime22;
    private String occTime23;
    private String occSituation2;

    /**
     * sssIs heads ten numbered fields, sss1 to sss10, following the same one-field-per-item
     * pattern as the cra block.
     */
    private String sssIs;
    private String sss1;
    private String sss2;
    private String sss3;
    private String sss4;
    private String sss5;
    private String sss6;
    private String sss7;
    private String sss8;
    private String sss9;
    private String sss10;

    /**
     * Final text fields before the member data, each independent and possibly null.
     */
    private String past;
    private String hTransIs;
    private String hospBeCall;

    private String memInfo;
    /**
     * The only non-text field: a Bitmap held by reference, not as encoded bytes.
     */
    private Bitmap memSign;

    /**
     * Returns 0 until setPatntId is called.
     */
    public int getPatntId() {
        return patntId;
    }

    public void setPatntId(int patntId) {
        this.patntId = patntId;
    }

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

    /**
     * Returns the raw String, with no parsing to match the int used by getFrsttNm.
     */
    public String getFrsttInsttId() {
        return frsttInsttId;
    }

    public void setFrsttInsttId(String frsttInsttId) {
        this.frsttInsttId = frsttInsttId;
    }

    public String getVascularType() {
        return vascularType;
    }

    public void setVascularType(String vascularType) {
        this.vascularType = vascularType;
    }

    public String getMainSymptom1() {
        return mainSymptom1;
    }

    public void setMainSymptom1(String mainSymptom1) {
        this.mainSymptom1 = mainSymptom1;
    }

    public String getWithSymptom1() {
        return withSymptom1;
    }

    public void setWithSymptom1(String withSymptom1) {
        this.withSymptom1 = withSymptom1;
    }

    public String getOccTime1() {
        return occTime1;
    }

    public void setOccTime1(String occTime1) {
        this.occTime1 = occTime1;
    }

    public String getOccSituation1() {
        return occSituation1;
    }

    public void setOccSituation1(String occSituation1) {
        this.occSituation1 = occSituation1;
    }

    public String getCpLoc() {
        return cpLoc;
    }

    public void setCpLoc(String cpLoc) {
        this.cpLoc = cpLoc;
    }

    public String getCpStrong() {
        return cpStrong;
    }

    public void setCpStrong(String cpStrong) {
        this.cpStrong = cpStrong;
    }

    public String getCpWors() {
        return cpWors;
    }

    public void setCpWors(String cpWors) {
        this.cpWors = cpWors;
    }

    public String getCpPattern() {
        return cpPattern;
    }

    public void setCpPattern(String cpPattern) {
        this.cpPattern = cpPattern;
    }

    public String getCpRadial() {
        return cpRadial;
    }

    public void setCpRadial(String cpRadial) {
        this.cpRadial = cpRadial;
    }

    public String getCpMiti() {
        return cpMiti;
    }

    public void setCpMiti(String cpMiti) {
        this.cpMiti = cpMiti;
    }

    public String getCpDuration() {
        return cpDuration;
    }

    public void setCpDuration(String cpDuration) {
        this.cpDuration = cpDuration;
    }

    public String getCardi() {
        return cardi;
    }

    public void setCardi(String cardi) {
        this.cardi = cardi;
    }

    public String getNotCardi() {
        return notCardi;
    }

    public void setNotCardi(String notCardi) {
        this.notCardi = notCardi;
    }

    public String getNtg() {
        return ntg;
    }

    public void setNtg(String ntg) {
        this.ntg = ntg;
    }

    public String getImpotence() {
        return impotence;
    }

    public void setImpotence(String impotence) {
        this.impotence = impotence;
    }

    public String getNtgIs() {
        return ntgIs;
    }

    public void setNtgIs(String ntgIs) {
        this.ntgIs = ntgIs;
    }

    public String getEcg3() {
        return ecg3;
    }

    public void setEcg3(String ecg3) {
        this.ecg3 = ecg3;
    }

    public String getEcg3Content() {
        return ecg3Content;
    }

    public void setEcg3Content(String ecg3Content) {
        this.ecg3Content = ecg3Content;
    }

    public String getEcg12() {
        return ecg12;
    }

    public void setEcg12(String ecg12) {
        this.ecg12 = ecg12;
    }

    public String getEcg12Content() {
        return ecg12Content;
    }

    public void setEcg12Content(String ecg12Content) {
        this.ecg12Content = ecg12Content;
    }

    public String getReTubeIs() {
        return reTubeIs;
    }

    public void setReTubeIs(String reTubeIs) {
        this.reTubeIs = reTubeIs;
    }

    public String getReTubeContent() {
        return reTubeContent;
    }

    public void setReTubeContent(String reTubeContent) {
        this.reTubeContent = reTubeContent;
    }

    public String getCraIs() {
        return craIs;
    }

    public void setCraIs(String craIs) {
        this.craIs = craIs;
    }

    /**
     * Like every text getter here, this returns null until its setter runs, and never an empty
     * string by default.
     */
    public String getCra1() {
        return cra1;
    }

    public void setCra1(String cra1) {
        this.cra1 = cra1;
    }

    public String getCra2() {
        return cra2;
    }

    public void setCra2(String cra2) {
        this.cra2 = cra2;
    }

    public String getCra3() {
        return cra3;
    }

    public void setCra3(String cra3) {
        this.cra3 = cra3;
    }

    public String getCra4() {
        return cra4;
    }

    public void setCra4(String cra4) {
        this.cra4 = cra4;
    }

    public String getCra5() {
        return cra5;
    }

    public void setCra5(String cra5) {
        this.cra5 = cra5;
    }

    public String getCra6() {
        return cra6;
    }

    public void setCra6(String cra6) {
        this.cra6 = cra6;
    }

    public String getCra7() {
        return cra7;
    }

    public void setCra7(String cra7) {
        this.cra7 = cra7;
    }

    public String getCra8() {
        return cra8;
    }

    public void setCra8(String cra8) {
        this.cra8 = cra8;
    }

    public String getCra9() {
        return cra9;
    }

    public void setCra9(String cra9) {
        this.cra9 = cra9;
    }

    public String getCra10() {
        return cra10;
    }

    public void setCra10(String cra10) {
        this.cra10 = cra10;
    }

    public String getCra11() {
        return cra11;
    }

    public void setCra11(String cra11) {
        this.cra11 = cra11;
    }

    public String getMainSymptom2() {
        return mainSymptom2;
    }

    public void setMainSymptom2(String mainSymptom2) {
        this.mainSymptom2 = mainSymptom2;
    }

    public String getWithSymptom2() {
        return withSymptom2;
    }

    public void setWithSymptom2(String withSymptom2) {
        this.withSymptom2 = withSymptom2;
    }

    /**
     * Each occTime2 part is read separately, so callers that need a combined time must join the
     * parts themselves.
     */
    public String getOccTime2Sep() {
        return occTime2Sep;
    }

    public void setOccTime2Sep(String occTime2Sep) {
        this.occTime2Sep = occTime2Sep;
    }

    public String getOccTime21() {
        return occTime21;
    }

    public void setOccTime21(String occTime21) {
        this.occTime21 = occTime21;
    }

    public String getOccTime22() {
        return occTime22;
    }

    public void setOccTime22(String occTime22) {
        this.occTime22 = occTime22;
    }

    public String getOccTime23() {
        return occTime23;
    }

    public void setOccTime23(String occTime23) {
        this.occTime23 = occTime23;
    }

    public String getOccSituation2() {
        return occSituation2;
    }

    public void setOccSituation2(String occSituation2) {
        this.occSituation2 = occSituation2;
    }

    public String getSssIs() {
        return sssIs;
    }

    public void setSssIs(String sssIs) {
        this.sssIs = sssIs;
    }

    /**
     * Numbered getters have no index-based form, so reading all ten sss values takes ten separate
     * calls.
     */
    public String getSss1() {
        return sss1;
    }

    public void setSss1(String sss1) {
        this.sss1 = sss1;
    }

    public String getSss2() {
        return sss2;
    }

    public void setSss2(String sss2) {
        this.sss2 = sss2;
    }

    public String getSss3() {
        return sss3;
    }

    public void setSss3(String sss3) {
        this.sss3 = sss3;
    }

    public String getSss4() {
        return sss4;
    }

    public void setSss4(String sss4) {
        this.sss4 = sss4;
    }

    public String getSss5() {
        return sss5;
    }

    public void setSss5(String sss5) {
        this.sss5 = sss5;
    }

    public String getSss6() {
        return sss6;
    }

    public void setSss6(String sss6) {
        this.sss6 = sss6;
    }

    public String getSss7() {
        return sss7;
    }

    public void setSss7(String sss7) {
        this.sss7 = sss7;
    }

    public String getSss8() {
        return sss8;
    }

    public void setSss8(String sss8) {
        this.sss8 = sss8;
    }

    public String getSss9() {
        return sss9;
    }

    public void setSss9(String sss9) {
        this.sss9 = sss9;
    }

    public String getSss10() {
        return sss10;
    }

    public void setSss10(String sss10) {
        this.sss10 = sss10;
    }

    public String getPast() {
        return past;
    }

    public void setPast(String past) {
        this.past = past;
    }

    /**
     * The accessor keeps a lower-case h after get and set, so callers must use exactly gethTransIs
     * and sethTransIs.
     */
    public String gethTransIs() {
        return hTransIs;
    }

    public void sethTransIs(String hTransIs) {
        this.hTransIs = hTransIs;
    }

    /**
     * Returns the stored string unchanged, with no trimming or formatting.
     */
    public String getHospBeCall() {
        return hospBeCall;
    }

    public void setHospBeCall(String hospBeCall) {
        this.hospBeCall = hospBeCall;
    }

    public String getMemInfo() {
        return memInfo;
    }

    public void setMemInfo(String memInfo) {
        this.memInfo = memInfo;
    }

    /**
     * Returns the same Bitmap object that was stored, so recycling it elsewhere also affects this
     * record.
     */
    public Bitmap getMemSign() {
        return memSign;
    }

    /**
     * Stores the reference as given, and passing null clears the signature. SeverePresenter calls
     * this to merge a downloaded bitmap into its own record type.
     */
    public void setMemSign(Bitmap memSign) {
        this.memSign = memSign;
    }
}
