package com.beldatec.android.etriage.util;

/**
 * Endpoint names below are relative. NetworkThread joins them to MAIN_URL with "/". MAIN_URL is
 * read from the "etriage.url" system property once, when this class loads, so setting the property
 * later has no effect. Every endpoint is called with POST and a JSON body, whether its name says
 * select, insert, update or delete.
 */
public class Url {
    // 운영 url
    public final static String MAIN_URL = System.getProperty("etriage.url", "https://triage-server.example");

    // 트리아지 리스트
    public final static String STATUS_MENU_TRANS_HOSPITAL = "selectHosTransInfo.json";

    // 주요현장 file Download
    public final static String SELECT_ACCIDENT_REGION_IMG_JSON = "selectAcdntRegnCnImg.json";
    // 주요현장 file Upload
    public final static String UPDATE_ACCIDENT_REGION_IMG_JSON = "updateAcdntRegnCnImg.json";

    // 대피소 등록
    public final static String INSERT_EVACUATION_SETTING_JSON = "insertEvacuation.json";
    // 대피소 조회
    public static final String SELECT_EVACUATION_JSON = "selectEvacuation.json";
    // 대피소 수정
    public static final String UPDATE_EVACUATION_SETTING_JSON = "updateEvacuation.json";

    // 태그정보 수정
    public final static String UPDATE_TRIAGE_INFO_JSON = "updateTriageInfo.json";
    // 태그정보 조회
    public static final String SELECT_TRIAGE_INFO_JSON = "selectTriageInfo.json";

    // 소방서 정보 조회
    public static final String FIRE_STATION_SELECT_JSON = "selectWardInfo.json";

    // 기본 태그 정보 조회, 수정, 등록
    public static final String TAG_SELECT_JSON = "selectTagInfo.json";
    public static final String TAG_UPDATE_JSON = "updateTagInfo.json";
    public static final String TAG_INSERT_JSON = "insertTagInfo.json";

    // 재난 상황 정보 조회
    public static final String SITUATION_SELECT_JSON = "selectSituationBoard.json";

    // 환자 정보 조회, 수정
    public static final String PATINFO_SELECT_JSON = "selectPatInfo.json";
    public static final String PATINFO_UPDATE_JSON = "updatePatInfo.json";

    // 소방관정보 조회
    public static final String RESCUE_SELECT_JSON = "selectRescueList.json";

    // App Version Check
    public static final String APP_VERSION_CHECK_JSON = "appVersionCheck.json";
    // App Signature Check
    public static final String APP_SIGNATURE_CHECK_JSON = "appSignatureCheck.json";

    // 현장 기록지 전송
    public static final String JOURNAL_API_JSON = "journalApi.json";
    // 즉시 조치 처치(조치전송)
    public static final String SEVERE_API_JSON = "severeApi.json";
    public static final String ARREST_API_JSON = "arrestApi.json";
    public static final String VASCULAR_API_JSON = "vascularApi.json";
    // 이송 거부
    public static final String REJECTION_API_JSON = "rejectionApi.json";

    // 병원 수신 초기 데이터 가져오기
    public static final String FIRST_TRAN_API_JSON = "getFirstTranData.json";
    // 병원 응급실 정보 업데이트 및 수신/미수신
    public static final String HOSP_ACCEP_UPDATE_API_JSON = "setHospAccepDataUpdate.json";
    public static final String HOSP_ACCEP_DELETE_API_JSON = "setHospAccepDataDelete.json";
    public static final String HOSP_ACCEP_INSERT_API_JSON = "setHospAccepDataInsert.json";
    // 병원 응급실 수용 가능 여부
    public static final String HOSP_ACCEP_API_JSON = "getHospAccepData.json";

    //영업 기록지 이미지 업로드
    public static final String BUSINESS_IMAGE_UPLOAD_API_JSON = "businessImageUploadApi.json";
    //영업 기록지 이미지 다운로드
    public static final String BUSINESS_IMAGE_DOWN_API_JSON = "businessImageDownApi.json";
    //환자 이송 수신 현황
    public static final String TRANSFER_SELECT_JSON = "selectPatTransfer.json";
    //이송 환자 수신 및 정보 업데이트
    public static final String TRANSFER_UPDATE_JSON = "updatePatTransfer.json";
    //환자 인계서 이미지 업로드
    public static final String TRANSFER_IMAGE_UPLOAD = "updatePatTransferImg.json";
    //환자 인계서 이미지 다운로드
    public static final String TRANSFER_IMAGE_DOWNLOAD = "selectPatTransferImg.json";


    // Time table 정보 조회
    public static final String TIME_SELECT_JSON = "selectTimeInfo.json";
    public static final String TIME_UPDATE_JSON = "updateTimeInfo.json";


    // 기기정보 저장
    public static final String DEVICE_SELECT_JSON = "selectDeviceInfo.json";
    public static final String DEVICE_UPDATE_JSON = "updateDeviceInfo.json";
    public static final String DEVICE_INSERT_JSON = "insertDeviceInfo.json";
    public static final String DEVICE_DELETE_JSON = "deleteDeviceInfo.json";

    // 로그인 체크
    public static final String LOGIN_SELECT_JSON = "selectLoginInfo.json";

    // 즐겨찾기
    public static final String BOOKMARK_UPDATE_JSON = "updateBookMark.json";
    public static final String BOOKMARK_SELECT_JSON = "selectBookMark.json";

    // patinfo제어
    public static final String PATINFO_CONTROL_JSON = "eTriagePatInfoControl.json";

    // patinfo delete
    public static final String PATINFO_DELETE_JSON = "deletePatInfo.json";

    // data 동기화
    public static final String DATA_SYNC_JSON = "dataSync.json";
}
