/*
 * Holds one offline patient record as plain mutable fields, in groups: patient details, first and
 * second classification results, transfer details, emergency and non-emergency flags, several
 * assessment answer sets, and a score section. Each field is private and reached only through a
 * getter and setter pair that returns or stores the value unchanged, with no checks, conversions
 * or links between fields. Nothing here sets an order for filling the record, and setting one
 * field never changes another. A new instance starts with every String field at null and every int
 * field at 0 until a setter runs.
 */
package com.beldatec.android.etriage.offline.model;

/**----------------------------
 * OffLineVO
 * 오프라인
 * -------------------------------*/
public class OffLineVO {

    /**
     * An int, so it reads as 0 until set, and an unset id cannot be told apart from a real id of
     * 0.
     */
    private int offSmrtInsttId;                             // 1. 개인생존장비 기관 ID (SERVER)
    /**
     * The existing comments number the fields 1 to 74 in declaration order, one per field. Only
     * fields 1 to 24 carry the (SERVER) mark.
     */
    private String offUserKey;                              // 2. 개인 사용자 고유키 (SERVER)
    /**
     * Kept as a String with no parsing or format check, so the getter returns exactly the text
     * that was passed to the setter.
     */
    private String taggingTime;                             // 3. 태깅 시간 (SERVER)
    private String tagId;                                   // 4. 태그 ID (SERVER)
    private String tagData;                                 // 5. 태그 Data (SERVER)
    private String patntNm;                                 // 6. 환자명 (SERVER)
    /**
     * Defaults to 0, and any int, including a negative one, is accepted. The estimate flag below
     * is a separate field that is neither derived from this value nor updated with it.
     */
    private int patntAge;                                   // 7. 환자나이 (SERVER)
    /**
     * A String flag, so any text or null can be stored, because no allowed set of values is
     * checked here.
     */
    private String patntAgePrsmpAt;                         // 8. 환자나이 추정여부 (SERVER)
    private String patntSexdstnCode;                        // 9. 성별코드 (SERVER)


    /** -------------------------------- firstCl START ----------------------------------*/
    private String firstClCode;                             // 10. 1차분류 코드 (SERVER)
    /**
     * Stored apart from firstClCode above, and neither field is derived from the other.
     */
    private String firstClResultCode;                       // 11. 1차분류 결과 코드 (SERVER)
    /**
     * A date held as free text, and no format is enforced anywhere in this class.
     */
    private String firstClDt;                               // 12. 1차분류 날짜 (SERVER)
    private String firstClMemberKey;                        // 13. 1차분류 APP사용자 key (SERVER)

    /** -------------------------------- firstCl END ------------------------------------*/
    /** -------------------------------- seconCL START ----------------------------------*/
    private String seconClResultCode;                       // 14. 2차색상 결과 (SERVER)
    /**
     * A date held as free text, like firstClDt, with no format check.
     */
    private String seconClDt;                               // 15. 2차색상 날짜    (SERVER)
    private String seconClMemberKey;                        // 16. 2차색상 APP사용자 key   (SERVER)

    /** -------------------------------- seconCL END ------------------------------------*/

    /** -------------------------------- transfer START ---------------------------------*/
    private String trnsfSeCode;                             // 17. 이송구분 코드 (SERVER)
    /**
     * An int that defaults to 0, so an unassigned hospital id reads as 0 rather than null.
     */
    private int trnsfPrearngeHsptlId;                       // 18. 이송 사전협의 병원 ID (SERVER)
    private String trnsfCarNm;                              // 19. 이송 차량 명 (SERVER)
    private String unTrnsfPrvonshSeCode;                    // 20. 비이송 구분 (SERVER)
    private String trnsfMemberKey;                          // 21. 이송 사용자 KEY (SERVER)
    /**
     * A String flag, not a boolean, so its three possible states are null, whatever text is set,
     * and any other string.
     */
    private String deathAt;                                 // 22. 트리아지 사망체험 여부 (SERVER)
    private String deathFactorCode;                         // 23. 트리아지 사망체험 요인 (SERVER)
    private String beingIncpctyCode;                        // 24. 트리아지 비정상 요인 (SERVER)

    /** -------------------------------- transfer END -----------------------------------*/
    /** -------------------------------- MLICT START ------------------------------------*/

    private String emrgncyAt;						// 25. 응급  여부
    /**
     * Each emergency flag from here down is an independent String. Setting one does not set or
     * clear emrgncyAt or any other flag.
     */
    private String emgncyArductAt;					// 26. 응급  기도
    private String emgncyRsprtnAt;					// 27. 응급  호흡
    private String emgncyHeartAbnrmlAt;				// 28. 응급  심장 이상
    private String emgncyBleedingAdjstImprtyAt;		// 29. 응급  출혈조절 장애
    private String emgncyOpenBrstAbdmDamgAt;		// 30. 응급  개방형 가슴 복부 손상
    private String emgncySeriusHeadDamgAt;			// 31. 응급  심각한 머리 손상
    private String emgncyShockAt;					// 32. 응급  쇼크
    private String emgncyArductBurnAt;				// 33. 응급  기도 화상
    private String emgncyIseOvchrgAbnrmlAt;			// 34. 응급  배 압력 이상
    /**
     * A separate field from emrgncyAt above. Their names and accessors differ by one letter, so
     * mixing them up reads or writes the wrong field.
     */
    private String emgncyAt;						// 35. 응급 소아질환
    private String emgncySpineDamgAt;				// 36. 응급 척추 손상
    private String emgncyMlttdMainFracAt;			// 37. 응급 다발성 주요 골절
    private String emgncySrsillBurnAt;				// 38. 응급 중증 화상
    private String emgncySimplHeadDamgAt;			// 39. 응급 간단한 머리 손상

    /**
     * A separate field from emgncyAt. The non-emergency flags are not cleared when emergency flags
     * are set, so both groups can hold values at once.
     */
    private String nonEmgncyAt;						// 40. 비응급 소아
    private String nonEmgncyMentalQuesAt;			// 41. 비응급 정신적 고통
    private String nonEmgncySimplFracAt;			// 42. 비응급 간단한 골절
    private String nonEmgncyCrdtAt;					// 43. 비응급 크레딧
    private String nonEmgncyDamgAt;					// 44. 비응급 손상 질병
    private String nonEmgncyBurnAt;					// 45. 비응급 화상


    /**
     * This group mixes At flags and Code values, all of them Strings. None is computed from
     * another, so each one must be set on its own.
     */
    private String sttWalkingAt;                    	 // 46. 호흡 평가전 : 걷고 있는 환자 여부
    private String sttRsprtnAt;                     	 // 47. 호흡 평가전 : 호흡
    private String sttRsprtnCode;                   	 // 48. 호흡 평가후 : 호흡
    private String sttArductOpnRsprtnCode;          	 // 49. 호흡 평가후 : 기도벌림 호흡
    private String sttRadsPulsCode;                      // 50. 호흡 평가후 : 요골동맥 맥박
    private String sttBloodAt;                           // 51. 호흡 평가후 : 출혈

    /**
     * These fields are independent of the similar walking and breathing fields in the groups above
     * and below. Filling one group copies nothing into another.
     */
    private String jstsWalkingAt;                   	 // 52. 자신점검 : 걷는 여부
    private String jstsSpntnRsprtnAt;               	 // 53. 자신점검 : 호흡 여부
    private String jstsRsprtnRtrvlAt;               	 // 54. 자신점검 : 기도여부
    private String jstsArductMntncAt;				     // 55. 자신점검 : 기도유지 여부
    private String jstsPulsAt;                      	 // 56. 자신점검 : 맥박
    private String jstsNervSmEvlCode;                   // 57. 자신점검 : 신경 감각 장애
    private String jstsStrctRsprtnCode; 				 // 58. 자신점검 : 심각한 호흡성 질병 및 손상

    /**
     * The field ends in Code while its neighbours end in At, but it is still a String with no
     * range check.
     */
    private String sasOneStepCode;                  	 // 59. 다른 초기 평가 방법 : 못걷는 경증환자 여부
    private String sasRsprtnAt;                     	 // 60. 다른 초기 평가 방법 : 호흡
    private String sasCmmndReaprAt;                 	 // 61. 다른 초기 평가 방법 : 호흡
    private String sasPulsAt;                       	 // 62. 다른 초기 평가 방법 : 맥박
    private String sasRsprtnDffcltyAt;              	 // 63. 다른 초기 평가 방법 : 호흡 곤란
    private String sasBleedingAdjstAt;              	 // 64. 다른 초기 평가 방법 : 출혈 조절
    private String sasSlightInjAt;                  	 // 65. 다른 초기 평가 방법 : 경미한 손상
    private String sasBeingPosblAt; 					 // 66. 다른 초기 평가 방법 : 지지없이 움직임 가능 여부

    /** -------------------------------- MLICT END --------------------------------------*/
    /** -------------------------------- RTT START --------------------------------------*/
    private String rttPplOpenScoreCode;                  // 67. 개방형 생리학적 척도
    /**
     * The response codes are Strings, so the class holds no numeric form of them.
     */
    private String rttMxmmLangRespnsCode;                // 68. 온라인 개방형 최대 언어반응
    private String rttMxmmSportsRespnsCode;              // 69. 온라인 개방형 최대 운동반응
    /**
     * An int stored exactly as given. Nothing in this class sums the response codes above into it,
     * so this total does not change when they change.
     */
    private int rttMiddleTotal;                          // 70. 중간 총합
    /**
     * Held apart from rttMiddleTotal, and neither value is derived from the other here.
     */
    private String rttGcsScoreCode;                      // 71. 온라인 GCS 점수
    private String rttSyniBrssrCode;                     // 72. 온라인 수축기 혈압
    private String rttMntbyRsprtnCoCode;                 // 73. 온라인 호흡수
    /**
     * An int stored as given and not computed from the codes above. It stays 0 until a caller sets
     * it.
     */
    private int rttLastScore;                            // 74. 온라인 최종점수

    /** -------------------------------- RTT END --------------------------------------*/

    public int getOffSmrtInsttId() {
        return offSmrtInsttId;
    }

    /**
     * Accepts any int without a range check.
     */
    public void setOffSmrtInsttId(int offSmrtInsttId) {
        this.offSmrtInsttId = offSmrtInsttId;
    }

    public String getOffUserKey() {
        return offUserKey;
    }

    public void setOffUserKey(String offUserKey) {
        this.offUserKey = offUserKey;
    }

    public String getTaggingTime() {
        return taggingTime;
    }

    public void setTaggingTime(String taggingTime) {
        this.taggingTime = taggingTime;
    }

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

    public String getPatntNm() {
        return patntNm;
    }

    public void setPatntNm(String patntNm) {
        this.patntNm = patntNm;
    }

    public int getPatntAge() {
        return patntAge;
    }

    /**
     * Stores the age only. patntAgePrsmpAt keeps its previous value.
     */
    public void setPatntAge(int patntAge) {
        this.patntAge = patntAge;
    }

    public String getPatntAgePrsmpAt() {
        return patntAgePrsmpAt;
    }

    public void setPatntAgePrsmpAt(String patntAgePrsmpAt) {
        this.patntAgePrsmpAt = patntAgePrsmpAt;
    }

    public String getPatntSexdstnCode() {
        return patntSexdstnCode;
    }

    public void setPatntSexdstnCode(String patntSexdstnCode) {
        this.patntSexdstnCode = patntSexdstnCode;
    }

    public String getFirstClCode() {
        return firstClCode;
    }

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

    /**
     * Written on one line, but it behaves like the multi-line setters and only assigns the field.
     */
    public void setSeconClResultCode(String seconClResultCode) {this.seconClResultCode = seconClResultCode;}

    public String getSeconClDt() {return seconClDt;}

    public void setSeconClDt(String seconClDt) {this.seconClDt = seconClDt;}

    public String getSeconClMemberKey() {return seconClMemberKey;}

    public void setSeconClMemberKey(String seconClMemberKey) {this.seconClMemberKey = seconClMemberKey;}

    public String getTrnsfSeCode() {
        return trnsfSeCode;
    }

    public void setTrnsfSeCode(String trnsfSeCode) {
        this.trnsfSeCode = trnsfSeCode;
    }

    public int getTrnsfPrearngeHsptlId() {
        return trnsfPrearngeHsptlId;
    }

    public void setTrnsfPrearngeHsptlId(int trnsfPrearngeHsptlId) {
        this.trnsfPrearngeHsptlId = trnsfPrearngeHsptlId;
    }

    public String getTrnsfCarNm() {
        return trnsfCarNm;
    }

    public void setTrnsfCarNm(String trnsfCarNm) {
        this.trnsfCarNm = trnsfCarNm;
    }

    public String getUnTrnsfPrvonshSeCode() {
        return unTrnsfPrvonshSeCode;
    }

    public void setUnTrnsfPrvonshSeCode(String unTrnsfPrvonshSeCode) {
        this.unTrnsfPrvonshSeCode = unTrnsfPrvonshSeCode;
    }

    public String getTrnsfMemberKey() {
        return trnsfMemberKey;
    }

    public void setTrnsfMemberKey(String trnsfMemberKey) {
        this.trnsfMemberKey = trnsfMemberKey;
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
     * Returns emgncyAt, not emrgncyAt. That field has its own accessor, getEmrgncyAt.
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

    /**
     * Written on one line, but it returns the stored String, which is null if the field was never
     * set.
     */
    public String getJstsStrctRsprtnCode() {return jstsStrctRsprtnCode;}

    public void setJstsStrctRsprtnCode(String jstsStrctRsprtnCode) {this.jstsStrctRsprtnCode = jstsStrctRsprtnCode;}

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

    /**
     * Returns null until setSasBeingPosblAt has been called.
     */
    public String getSasBeingPosblAt() {return sasBeingPosblAt;}

    public void setSasBeingPosblAt(String sasBeingPosblAt) {this.sasBeingPosblAt = sasBeingPosblAt;}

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

    public int getRttMiddleTotal() {
        return rttMiddleTotal;
    }

    /**
     * Overwrites only the total. The response codes and rttLastScore keep their current values.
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

    public String getRttMntbyRsprtnCoCode() {
        return rttMntbyRsprtnCoCode;
    }

    public void setRttMntbyRsprtnCoCode(String rttMntbyRsprtnCoCode) {
        this.rttMntbyRsprtnCoCode = rttMntbyRsprtnCoCode;
    }

    public int getRttLastScore() {
        return rttLastScore;
    }

    /**
     * Stores any int. A caller that changes the score codes above must set this value again,
     * because it is not recalculated here.
     */
    public void setRttLastScore(int rttLastScore) {
        this.rttLastScore = rttLastScore;
    }
}
