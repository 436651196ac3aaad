/*
 * eTriage 백엔드 대체 서버 (stand-in for the eTriage backend, which can't be had here).
 *
 * A small working replacement for tests and local runs: the JDK's HttpServer, JSON in and out
 * (org.json, as the app uses it), tables kept in memory and seeded with master data from seed.json
 * beside this file. Each endpoint that the app's threads call (util/Url names them) answers in the
 * shape that the thread parses, computed from the request and the stored data.
 *
 * Start: TriageServer.start() listens on the port of the system property etriage.url
 * (http://127.0.0.1:<port>), the same property util.Url reads; main() does the same from a shell.
 */
package triage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TriageServer {

    static TriageServer running;

    final HttpServer http;
    final AutoCloseable closer = this::stop;

    // 기준 정보 (seed.json)
    JSONObject seed;
    JSONArray users, institutions, hospitals, cars, rescues, tags, devices;

    // 앱이 만드는 데이터
    Map<Integer, JSONObject> patients = new LinkedHashMap<>();
    Map<Integer, JSONObject> triages = new LinkedHashMap<>();
    Map<String, String> images = new LinkedHashMap<>();
    Map<String, JSONObject> records = new LinkedHashMap<>();
    Map<Integer, JSONObject> transfers = new LinkedHashMap<>();
    Map<String, JSONArray> bookMarks = new LinkedHashMap<>();
    Map<String, JSONObject> capacities = new LinkedHashMap<>();
    Map<Integer, JSONObject> shelters = new LinkedHashMap<>();
    int lastPatntId, lastEvaNo, lastTrmnlNo;

    // 트리아지 정보의 문자열 항목 (저장 전에는 "")
    static final String[] TRIAGE_TEXT = {
            "deathAt", "deathFactorCode", "beingIncpctyCode", "emrgncyAt", "emgncyAt", "nonEmgncyAt",
            "emgncyOpenBrstAbdmDamgAt", "emgncyArductAt", "emgncyBleedingAdjstImprtyAt", "emgncyRsprtnAt",
            "emgncyArductBurnAt", "emgncySeriusHeadDamgAt", "emgncyHeartAbnrmlAt", "emgncyIseOvchrgAbnrmlAt",
            "emgncyShockAt", "emgncySrsillBurnAt", "emgncyMlttdMainFracAt", "emgncySimplHeadDamgAt", "emgncySpineDamgAt",
            "nonEmgncyBurnAt", "nonEmgncyDamgAt", "nonEmgncySimplFracAt", "nonEmgncyCrdtAt", "nonEmgncyMentalQuesAt",
            "sttWalkingAt", "sttRsprtnAt", "sttRsprtnCode", "sttArductOpnRsprtnCode", "sttRadsPulsCode", "sttBloodAt",
            "jstsWalkingAt", "jstsSpntnRsprtnAt", "jstsRsprtnRtrvlAt", "jstsArductMntncAt", "jstsPulsAt",
            "jstsNervSmEvlCode", "jstsStrctRsprtnCode",
            "sasOneStepCode", "sasRsprtnAt", "sasCmmndReaprAt", "sasPulsAt", "sasRsprtnDffcltyAt",
            "sasBleedingAdjstAt", "sasSlightInjAt", "sasBeingPosblAt",
            "rttPplOpenScoreCode", "rttMxmmLangRespnsCode", "rttMxmmSportsRespnsCode", "rttGcsScoreCode",
            "rttSyniBrssrCode", "rttMntbyRsprtnCoCode",
            "mainDamgCnOne", "mainDamgCnTwo", "bdHeat", "cnscsAt",
            "frsaidOneDt", "frsaidCnOne", "frsaidTwoDt", "frsaidCnTwo", "frsaidThreeDt", "frsaidCnThree",
            "frsaidFourDt", "frsaidCnFour"};
    // 트리아지 정보의 숫자 항목과 저장 전 값
    static final String[] TRIAGE_NUMBER = {"pulsCo", "rsprtnCo", "brssrOne", "brssrTwo", "rttMiddleTotal", "rttLastScore"};
    static final int[] TRIAGE_NUMBER_EMPTY = {-1, -1, -1, -1, 0, 0};
    // 환자 정보 중 분류 결과 항목
    static final String[] PATIENT_CLASS = {"firstClCode", "firstClMemberKey", "firstClResultCode", "firstClDt",
            "seconClMemberKey", "seconClResultCode", "seconClDt"};
    static final String[] TIME = {"registDt", "gutCmmndDt", "patntTouchDt", "firstClDt", "seconClDt",
            "patntStartDt", "hsptlArvlDt", "memberHmgDt"};

    TriageServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        reset();
        http.start();
    }

    /** etriage.url 의 포트로 서버를 띄운다 (이미 떠 있으면 그 서버) */
    public static synchronized TriageServer start() {
        // Robolectric 은 설정(예: GraphicsMode)이 다른 테스트마다 이 클래스를 따로 올린다 :
        // 포트를 쥔 다른 쪽 서버는 닫고 이쪽 서버를 띄운다
        Object owner = System.getProperties().get("etriage.server");
        if (running == null || owner != running.closer) {
            try {
                if (owner instanceof AutoCloseable) ((AutoCloseable) owner).close();
                running = new TriageServer(URI.create(System.getProperty("etriage.url", "http://127.0.0.1:18080")).getPort());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.getProperties().put("etriage.server", running.closer);
        }
        return running;
    }

    void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        start();
        System.out.println("eTriage 대체 서버 : " + System.getProperty("etriage.url", "http://127.0.0.1:18080"));
    }

    /** 기준 정보만 남기고 처음 상태로 되돌린다 */
    public synchronized TriageServer reset() {
        try {
            byte[] bytes = read(TriageServer.class.getResourceAsStream("seed.json"));
            seed = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            users = seed.getJSONArray("users");
            institutions = seed.getJSONArray("institutions");
            hospitals = seed.getJSONArray("hospitals");
            cars = seed.getJSONArray("cars");
            rescues = seed.getJSONArray("rescues");
            tags = seed.getJSONArray("tags");
            devices = seed.getJSONArray("devices");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        patients.clear();
        triages.clear();
        images.clear();
        records.clear();
        transfers.clear();
        bookMarks.clear();
        capacities.clear();
        shelters.clear();
        lastPatntId = 0;
        lastEvaNo = 0;
        lastTrmnlNo = devices.length();
        return this;
    }

    void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        try {
            String text = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
            JSONObject req = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            String name = exchange.getRequestURI().getPath().replaceAll("^/|\\.json$", "");
            JSONObject res;
            synchronized (this) {
                res = answer(name, req);
            }
            if (res == null) {
                status = 404;
                res = new JSONObject().put("result", "fail");
            }
            body = res.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            status = 400;
            body = ("{\"result\":\"fail\",\"message\":" + JSONObject.quote(e.getMessage()) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** 끝점 이름별 응답 (없는 끝점은 null) */
    JSONObject answer(String name, JSONObject req) throws JSONException {
        switch (name) {
            case "selectLoginInfo": return selectLoginInfo(req);
            case "eTriagePatInfoControl": return patInfoControl(req);
            case "selectPatInfo": return selectPatInfo(req);
            case "updatePatInfo": return updatePatInfo(req);
            case "selectTimeInfo": return selectTimeInfo(req);
            case "updateTimeInfo": return updateTimeInfo(req);
            case "selectTriageInfo": return selectTriageInfo(req);
            case "updateTriageInfo": return updateTriageInfo(req);
            case "selectAcdntRegnCnImg": return selectImage("acdnt/" + req.optString("patntId"));
            case "updateAcdntRegnCnImg": return updateImage("acdnt/" + req.optString("patntId"), req);
            case "selectWardInfo": return selectWardInfo(req);
            case "insertTagInfo": return insertTagInfo(req);
            case "updateTagInfo": return updateTagInfo(req);
            case "selectDeviceInfo": return selectDeviceInfo(req);
            case "updateDeviceInfo": return updateDeviceInfo(req);
            case "deleteDeviceInfo": return deleteDeviceInfo(req);
            case "appVersionCheck": return appVersionCheck(req);
            case "appSignatureCheck": return appSignatureCheck(req);
            case "insertDeviceInfo": return insertDeviceInfo(req);
            case "dataSync": return dataSync(req);
            case "selectRescueList": return selectRescueList(req);
            case "deletePatInfo": return deletePatInfo(req);
            case "journalApi": return record("journal", req);
            case "severeApi": return record("severe", req);
            case "arrestApi": return record("arrest", req);
            case "vascularApi": return record("vascular", req);
            case "rejectionApi": return record("rejection", req);
            case "businessImageUploadApi": return updateBusinessImage(req);
            case "businessImageDownApi": return selectImage(businessImage(req));
            case "selectPatTransfer": return selectPatTransfer(req);
            case "updatePatTransfer": return updatePatTransfer(req);
            case "selectPatTransferImg": return selectImage("transfer/" + req.optString("patntId") + "/" + req.optString("signType"));
            case "updatePatTransferImg": return updateImage("transfer/" + req.optString("patntId") + "/" + req.optString("signType"), req);
            case "selectBookMark": return selectBookMark(req);
            case "updateBookMark": return updateBookMark(req);
            case "selectSituationBoard": return selectSituationBoard(req);
            case "selectHosTransInfo": return selectHosTransInfo(req);
            case "getFirstTranData": return getFirstTranData(req);
            case "getHospAccepData": return getHospAccepData(req);
            case "setHospAccepDataInsert": return insertHospAccep(req);
            case "setHospAccepDataUpdate": return updateHospAccep(req);
            case "setHospAccepDataDelete": return deleteHospAccep(req);
            case "selectEvacuation": return selectEvacuation(req);
            case "insertEvacuation": return saveEvacuation(req, 0);
            case "updateEvacuation": return saveEvacuation(req, req.optInt("eva_no"));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- 로그인

    JSONObject selectLoginInfo(JSONObject req) throws JSONException {
        JSONObject user = find(users, "id", req.optString("id"));
        if (user == null) return result("notFind");
        if (!user.getString("password").equals(req.optString("password"))) return result("failPwd");
        JSONObject loginVO = new JSONObject()
                .put("userNm", user.getString("userNm"))
                .put("userAuthorCode", user.getString("userAuthorCode"))
                .put("smrtInsttId", user.getInt("smrtInsttId"))
                .put("userKey", user.getString("userKey"));
        return result("success").put("loginVO", loginVO);
    }

    // ---------------------------------------------------------------- 환자

    /** 태그로 재난의 환자를 찾거나 새로 만든다 */
    JSONObject patInfoControl(JSONObject req) throws JSONException {
        JSONObject rescue = find(rescues, "egncrNo", req.optString("egncrNo"));
        if (rescue == null) return result("fail");
        if ("Y".equals(rescue.optString("endAt"))) return result("rescueEnd");
        JSONObject tag = find(tags, "nfcTagId", req.optString("nfcTagId"));
        if (tag == null) return result("noTag");
        if (!"Y".equals(tag.optString("useAt"))) return result("tagNotUsed");

        JSONObject current = patients.get(tag.optInt("patntId"));
        if (current != null) {
            if (!current.getString("egncrNo").equals(rescue.getString("egncrNo"))) return result("tagUsed");
            return result("duplicate").put("patntId", current.getInt("patntId"));
        }

        int patntId = ++lastPatntId;
        String now = now();
        JSONObject patient = new JSONObject()
                .put("patntId", patntId)
                .put("egncrNo", rescue.getString("egncrNo"))
                .put("nfcTagId", tag.getString("nfcTagId"))
                .put("tagManageNm", tag.optString("tagManageNm"))
                .put("smrtInsttId", req.optInt("smrtInsttId"))
                .put("patntRegistUserKey", req.optString("patntRegistUserKey"))
                .put("patntAge", 0)
                .put("registDt", now)
                .put("patntTouchDt", dt(req.optString("patntTouchDt", now)));
        patients.put(patntId, patient);
        tag.put("patntId", patntId);
        return result("success").put("patntId", patntId);
    }

    JSONObject selectPatInfo(JSONObject req) throws JSONException {
        JSONObject patient = patients.get(req.optInt("patntId"));
        if (patient == null) return result("fail");
        // 이송 구분은 환자의 이송 정보에서
        JSONObject transfer = transfers.get(patient.getInt("patntId"));
        return result("success").put("patInfoVO", copy(patient).put("trnsfSeCode", transfer != null ? transfer.optString("trnsfSeCode") : ""));
    }

    JSONObject updatePatInfo(JSONObject req) throws JSONException {
        JSONObject patient = patients.get(req.optInt("patntId"));
        if (patient == null) return result("fail");
        for (String key : new String[]{"patntSexdstnCode", "patntNm", "patntAge", "patntAgePrsmpAt", "patntAdres",
                "dscvryPlace", "patntSfe"}) {
            if (req.has(key)) patient.put(key, req.get(key));
        }
        // 환자 메인 화면의 시간 버튼 (현장 출발, 병원 도착, 귀소)
        for (String key : TIME) {
            if (!req.isNull(key)) patient.put(key, dt(req.getString(key)));
        }
        return result("success");
    }

    JSONObject selectTimeInfo(JSONObject req) throws JSONException {
        JSONObject patient = patients.get(req.optInt("patntId"));
        if (patient == null) return result("fail");
        JSONObject timeInfoVO = new JSONObject();
        for (String key : TIME) timeInfoVO.put(key, patient.optString(key));
        return result("success").put("timeInfoVO", timeInfoVO);
    }

    JSONObject updateTimeInfo(JSONObject req) throws JSONException {
        JSONObject patient = patients.get(req.optInt("patntId"));
        if (patient == null) return result("fail");
        for (String key : TIME) {
            if (!req.isNull(key)) patient.put(key, dt(req.getString(key)));
        }
        return result("success");
    }

    // ---------------------------------------------------------------- 트리아지

    JSONObject selectTriageInfo(JSONObject req) throws JSONException {
        int patntId = req.optInt("patntId");
        JSONObject patient = patients.get(patntId);
        if (patient == null) return result("fail");
        JSONObject triage = triages.get(patntId);
        if (triage == null) return result("success").put("triageInfoVO", JSONObject.NULL);
        JSONObject vo = copy(triage)
                .put("patntId", patntId)
                .put("nfcTagId", patient.optString("nfcTagId"))
                .put("dscvryPlace", patient.optString("dscvryPlace"))
                .put("patntSfe", patient.optString("patntSfe"));
        return result("success").put("triageInfoVO", vo);
    }

    /** 환자의 태그로만 저장 : 트리아지 항목과 분류 결과 */
    JSONObject updateTriageInfo(JSONObject req) throws JSONException {
        int patntId = req.optInt("patntId");
        JSONObject patient = patients.get(patntId);
        if (patient == null) return result("fail");
        if (!patient.optString("nfcTagId").equals(req.optString("nfcTagId"))) return result("notTag");

        JSONObject triage = triages.get(patntId);
        if (triage == null) {
            triage = new JSONObject();
            for (String key : TRIAGE_TEXT) triage.put(key, "");
            for (int i = 0; i < TRIAGE_NUMBER.length; i++) triage.put(TRIAGE_NUMBER[i], TRIAGE_NUMBER_EMPTY[i]);
            triages.put(patntId, triage);
        }
        for (String key : TRIAGE_TEXT) {
            if (!req.isNull(key)) triage.put(key, key.endsWith("Dt") ? dt(req.getString(key)) : req.getString(key));
        }
        for (String key : TRIAGE_NUMBER) {
            if (!req.isNull(key)) triage.put(key, req.getInt(key));
        }
        for (String key : PATIENT_CLASS) {
            if (!req.isNull(key)) patient.put(key, key.endsWith("Dt") ? dt(req.getString(key)) : req.getString(key));
        }
        return result("success");
    }

    // ---------------------------------------------------------------- 이미지

    JSONObject selectImage(String key) throws JSONException {
        JSONObject res = result("success");
        if (images.containsKey(key)) res.put("image", images.get(key));
        return res;
    }

    JSONObject updateImage(String key, JSONObject req) throws JSONException {
        if (req.isNull("image")) return result("fail");
        images.put(key, req.getString("image"));
        return result("success");
    }

    // ---------------------------------------------------------------- 태그, 단말기 관리

    // 단말기 목록 한 쪽의 개수
    static final int DEVICE_PAGE = 10;

    /** 기관의 하위 기관 (sep 단계 : B 는 본부, C 는 소방서 아래; smrtInsttId 0 이면 그 단계 전체) */
    JSONObject selectWardInfo(JSONObject req) throws JSONException {
        String sep = req.optString("sep");
        int parent = req.optInt("smrtInsttId");
        String parentKey = "C".equals(sep) ? "secondId" : "firstId";
        JSONArray list = new JSONArray();
        for (int i = 0; i < institutions.length(); i++) {
            JSONObject row = institutions.getJSONObject(i);
            if (!sep.equals(row.optString("sep")) || !"Y".equals(row.optString("useAt"))) continue;
            if (parent != 0 && row.optInt(parentKey) != parent) continue;
            list.put(new JSONObject()
                    .put("smrtInsttId", row.getInt("smrtInsttId"))
                    .put("frsttNm", row.getString("frsttNm"))
                    .put("sep", sep));
        }
        return result("success").put("wardInfoList", list);
    }

    /** 태그를 기관에 등록 (이미 등록된 태그는 duplicate) */
    JSONObject insertTagInfo(JSONObject req) throws JSONException {
        String nfcTagId = req.optString("nfcTagId");
        if (nfcTagId.isEmpty() || find(institutions, "smrtInsttId", req.optInt("smrtInsttId")) == null) return result("fail");
        if (find(tags, "nfcTagId", nfcTagId) != null) return result("duplicate");
        tags.put(new JSONObject()
                .put("nfcTagId", nfcTagId)
                .put("smrtInsttId", req.optInt("smrtInsttId"))
                .put("tagManageNm", req.optString("tagManageNm"))
                .put("initDtime", dt(req.optString("initDtime")))
                .put("tagInitlSeCode", req.optString("tagInitlSeCode"))
                .put("useAt", "Y"));
        return result("success");
    }

    /** 태그 초기화 : 연결된 환자에서 태그를 풀고 초기화 일시와 구분을 남긴다 */
    JSONObject updateTagInfo(JSONObject req) throws JSONException {
        JSONObject tag = find(tags, "nfcTagId", req.optString("nfcTagId"));
        if (tag == null) return result("fail");
        tag.remove("patntId");
        tag.put("initDtime", dt(req.optString("initDtime")))
                .put("tagInitlSeCode", req.optString("tagInitlSeCode"));
        return result("success");
    }

    /** 단말기 조회 (selectType 별) */
    JSONObject selectDeviceInfo(JSONObject req) throws JSONException {
        switch (req.optString("selectType")) {
            case "stand": return selectDeviceList(req);
            case "state": return selectDeviceState(req);
            default: return result("fail");
        }
    }

    /** 단말기 목록 : 승인여부, 로그인 기관(하위 기관 포함), 단말기명/기관명 검색어, index 번째부터 한 쪽 */
    JSONObject selectDeviceList(JSONObject req) throws JSONException {
        String status = req.optString("status");
        String search = req.optString("searchData");
        int smrtInsttId = req.optInt("smrtInsttId");
        int index = req.optInt("index");
        JSONArray list = new JSONArray();
        int found = 0;
        for (int i = 0; i < devices.length(); i++) {
            JSONObject device = devices.getJSONObject(i);
            JSONObject institution = find(institutions, "smrtInsttId", device.optInt("smrtInsttId"));
            if (!status.equals(device.optString("trmnlConfmAt")) || institution == null || !under(institution, smrtInsttId)) continue;
            String insttName = institution.optString("frsttNm");
            if (!device.optString("trmnlNm").contains(search) && !insttName.contains(search)) continue;
            if (found++ < index || list.length() == DEVICE_PAGE) continue;
            list.put(copy(device).put("smrtInsttName", insttName));
        }
        return result("success").put("list", list).put("count", list.length());
    }

    /** 기관이 smrtInsttId 기관 자신이거나 그 하위 기관인지 */
    static boolean under(JSONObject institution, int smrtInsttId) {
        return smrtInsttId != 0 && (institution.optInt("firstId") == smrtInsttId
                || institution.optInt("secondId") == smrtInsttId || institution.optInt("thirdId") == smrtInsttId);
    }

    /** 단말기 승인(Y) 또는 승인 취소(N) */
    JSONObject updateDeviceInfo(JSONObject req) throws JSONException {
        JSONObject device = find(devices, "trmnlKey", req.optString("key"));
        String status = req.optString("status");
        if (device == null || !status.matches("[YN]")) return result("fail");
        device.put("trmnlConfmAt", status)
                .put("trmnlConfmUserKey", req.optString("trmnlConfmUserKey"))
                .put("trmnlConfmDt", "Y".equals(status) ? now() : "");
        return result("success");
    }

    JSONObject deleteDeviceInfo(JSONObject req) throws JSONException {
        for (int i = 0; i < devices.length(); i++) {
            if (devices.getJSONObject(i).optString("trmnlKey").equals(req.optString("key"))) {
                devices.remove(i);
                return result("success");
            }
        }
        return result("fail");
    }

    // ---------------------------------------------------------------- 시작, 로그인, 재난 선택

    // 데이터 동기화 한 번에 보내는 병원 수
    static final int HOSPITAL_CHUNK = 2;
    // 재난 목록 한 쪽의 개수
    static final int RESCUE_PAGE = 10;

    /** 앱 버전 확인 : 등록된 최신 버전과 다르면 최신 앱 파일 이름을 알려준다 */
    JSONObject appVersionCheck(JSONObject req) throws JSONException {
        String latest = seed.getString("appVersion");
        JSONObject res = result("success");
        if (!latest.equals(req.optString("appVerNm"))) res.put("appFileNm", "eTriage_" + latest + ".apk");
        return res;
    }

    /** 앱 서명 확인 : 등록 확인이므로 대체 서버는 언제나 거절한다 (서명을 등록할 곳이 없다) */
    JSONObject appSignatureCheck(JSONObject req) throws JSONException {
        return result("fail");
    }

    /** 로그인한 단말기의 등록 상태 */
    JSONObject selectDeviceState(JSONObject req) throws JSONException {
        JSONObject res = result("success");
        int count = 0;
        for (int i = 0; i < devices.length(); i++) {
            JSONObject device = devices.getJSONObject(i);
            if (!device.optString("trmnlEsntlNo").equals(req.optString("trmnlEsntlNo"))) continue;
            count++;
            res.put("state", device.optString("trmnlConfmAt")).put("trmnlNm", device.optString("trmnlNm"));
        }
        return res.put("count", count).put("smrtInsttName", insttName(req.optInt("smrtInsttId")));
    }

    /** 단말기 등록 신청 : 관리자의 신청은 바로 승인 */
    JSONObject insertDeviceInfo(JSONObject req) throws JSONException {
        if (req.optString("trmnlEsntlNo").isEmpty()) return result("fail");
        if (find(devices, "trmnlEsntlNo", req.optString("trmnlEsntlNo")) != null) return result("already");
        String requester = req.optString("requesterCode");
        boolean admin = "SYSTEM_ADMIN".equals(requester) || "ADMIN".equals(requester);
        devices.put(new JSONObject()
                .put("trmnlKey", String.format("D%04d", ++lastTrmnlNo))
                .put("trmnlEsntlNo", req.getString("trmnlEsntlNo"))
                .put("trmnlNm", req.optString("trmnlNm"))
                .put("smrtInsttId", req.optInt("smrtInsttId"))
                .put("trmnlConfmAt", admin ? "Y" : "N")
                .put("trmnlRequstUserKey", req.optString("trmnlRequstUserKey"))
                .put("trmnlRequstDt", now())
                .put("trmnlConfmUserKey", admin ? req.optString("trmnlRequstUserKey") : "")
                .put("trmnlConfmDt", admin ? now() : ""));
        return result("success");
    }

    /**
     * 기준 정보 동기화
     * 앱의 updtKey 가 0 이면 전체(all) : 병원은 lastSmrtInsttId 다음부터 나누어, 소방 기관과 차량은 모두
     * 아니면 변경분(part) : 새 병원, updtKey 이후 바뀐 병원, 소방 기관과 차량
     */
    JSONObject dataSync(JSONObject req) throws JSONException {
        int updtKey = req.optInt("updtKey");
        int last = req.optInt("lastSmrtInsttId");
        JSONArray newHospitals = new JSONArray();
        JSONArray changedHospitals = new JSONArray();
        int maxSmrtInsttId = 0;
        for (int i = 0; i < hospitals.length(); i++) {
            JSONObject row = hospitals.getJSONObject(i);
            maxSmrtInsttId = Math.max(maxSmrtInsttId, row.getInt("smrtInsttId"));
            if (row.getInt("smrtInsttId") > last) {
                if (updtKey != 0 || newHospitals.length() < HOSPITAL_CHUNK) newHospitals.put(row);
            } else if (row.optInt("updtKey") > updtKey) {
                changedHospitals.put(row);
            }
        }
        JSONArray wards = new JSONArray();
        for (int i = 0; i < institutions.length(); i++) {
            JSONObject row = institutions.getJSONObject(i);
            wards.put(new JSONObject()
                    .put("smrtInsttId", row.getInt("smrtInsttId"))
                    .put("firstName", insttName(row.optInt("firstId")))
                    .put("secondName", insttName(row.optInt("secondId")))
                    .put("thirdName", insttName(row.optInt("thirdId")))
                    .put("firstId", row.optInt("firstId"))
                    .put("secondId", row.optInt("secondId"))
                    .put("thirdId", row.optInt("thirdId"))
                    .put("sep", row.optString("sep"))
                    .put("frsttNm", row.optString("frsttNm"))
                    .put("userKey", row.optString("userKey"))
                    .put("userNm", row.optString("userNm"))
                    .put("useAt", row.optString("useAt")));
        }
        JSONObject res = result("success")
                .put("wardList", wards)
                .put("carList", cars)
                .put("updtKey", seed.getInt("updtKey"));
        if (updtKey == 0) {
            return res.put("type", "all").put("hospitalList", newHospitals).put("maxSmrtInsttId", maxSmrtInsttId);
        }
        return res.put("type", "part").put("insertHospitalList", newHospitals).put("updateHospitalList", changedHospitals);
    }

    /** 진행 중인 재난 목록 : 전체(listAt Y) 또는 로그인 기관(하위 기관 포함)의 재난, index 번째부터 한 쪽 */
    JSONObject selectRescueList(JSONObject req) throws JSONException {
        boolean all = "Y".equals(req.optString("listAt"));
        int smrtInsttId = req.optInt("smrtInsttId");
        int index = req.optInt("index");
        JSONArray list = new JSONArray();
        int found = 0;
        for (int i = 0; i < rescues.length(); i++) {
            JSONObject rescue = rescues.getJSONObject(i);
            if ("Y".equals(rescue.optString("endAt"))) continue;
            JSONObject institution = find(institutions, "smrtInsttId", rescue.optInt("smrtInsttId"));
            if (!all && (institution == null || !under(institution, smrtInsttId))) continue;
            if (found++ < index || list.length() == RESCUE_PAGE) continue;
            list.put(rescue);
        }
        return new JSONObject().put("rescueCnt", String.valueOf(list.length())).put("rescueList", list);
    }

    /** 환자 삭제 : 환자의 정보를 지우고 태그를 풀어준다 */
    JSONObject deletePatInfo(JSONObject req) throws JSONException {
        int patntId = req.optInt("patntId");
        JSONObject patient = patients.remove(patntId);
        if (patient == null) return result("notPatntId");
        triages.remove(patntId);
        records.keySet().removeIf(key -> key.endsWith("/" + patntId));
        images.keySet().removeIf(key -> key.matches("[a-z]+/" + patntId + "(/.*)?"));
        JSONObject tag = find(tags, "patntId", patntId);
        if (tag != null) tag.remove("patntId");
        return result("success");
    }

    /** 기관(소방 기관 또는 병원) 이름 */
    String insttName(int smrtInsttId) throws JSONException {
        JSONObject row = find(institutions, "smrtInsttId", smrtInsttId);
        return row != null ? row.optString("frsttNm") : hospitalName(smrtInsttId);
    }

    // ---------------------------------------------------------------- 사업정보

    // 기록별 숫자 항목 (저장 전에는 -1)
    static final Map<String, String[]> RECORD_NUMBER = Map.of(
            "journal", new String[]{"trnsfDstnc", "patntAge", "patDay",
                    "fVitBrssrOne", "fVitBrssrTwo", "fVitPulsCo", "fVitRsprtnCo", "fVitBodyHeat", "fVitSpo2", "fVitBloodSugar",
                    "lVitBrssrOne", "lVitBrssrTwo", "lVitPulsCo", "lVitRsprtnCo", "lVitBodyHeat", "lVitSpo2", "lVitBloodSugar",
                    "fTransTrnsfDstnc", "sTransTrnsfDstnc"},
            "severe", new String[]{"st3", "st4"});

    /** 환자의 사업정보 기록 (apiType select : 응답의 <기록>VO, update : 보낸 항목 그대로 저장) */
    JSONObject record(String name, JSONObject req) throws JSONException {
        int patntId = req.optInt("patntId");
        if (!patients.containsKey(patntId)) return result("fail");
        String key = name + "/" + patntId;
        if ("select".equals(req.optString("apiType"))) {
            JSONObject vo = records.containsKey(key) ? copy(records.get(key)) : new JSONObject();
            vo.put("patntId", patntId);
            for (String number : RECORD_NUMBER.getOrDefault(name, new String[0])) {
                if (!vo.has(number)) vo.put(number, -1);
            }
            return result("success").put(name + "VO", vo);
        }
        if (!"update".equals(req.optString("apiType"))) return result("fail");
        JSONObject record = new JSONObject();
        for (Iterator<String> keys = req.keys(); keys.hasNext(); ) {
            String k = keys.next();
            Object value = req.get(k);
            // 날짜+시간(yyyyMMddHHmmss)은 yyyy-MM-dd HH:mm:ss 로
            if (value instanceof String && ((String) value).matches("\\d{14}")) value = dt((String) value);
            if (!k.equals("apiType")) record.put(k, value);
        }
        records.put(key, record);
        return result("success");
    }

    /** 환자와 서명 종류별 서명 이미지 */
    static String businessImage(JSONObject req) {
        return "business/" + req.optString("patntId") + "/" + req.optString("signType");
    }

    /** 서명이 없는 업로드(서명하지 않은 채 저장)는 있던 서명을 그대로 둔다 */
    JSONObject updateBusinessImage(JSONObject req) throws JSONException {
        if (req.isNull("image")) return result("success");
        return updateImage(businessImage(req), req);
    }

    // ---------------------------------------------------------------- 이송

    // 이송 정보의 문자열 항목 (저장 전에는 "")
    static final String[] TRANSFER_TEXT = {"trnsfSeCode", "trnsfMemberKey", "trnsfCarNm", "undtakeManSeCode", "undtakeManNm",
            "cnvsHsptlNm", "changeRequstHsptlNm", "changeRqesterNm", "changeRqesterSignAt", "unTrnsfPrvonshSeCode", "unTrnsfPrvonshEtc"};
    static final String[] TRANSFER_HOSP_TEXT = {"msfrtnCmptncAt", "trnsfDstnc", "reTrnsfSeltr", "reTrnsfSeltrEtc",
            "reTrnsfResn", "reTrnsfResnEtc", "arvlDt"};

    JSONObject selectPatTransfer(JSONObject req) throws JSONException {
        int patntId = req.optInt("patntId");
        if (!patients.containsKey(patntId)) return result("fail");
        JSONObject transfer = transfers.get(patntId);
        if (transfer == null) {
            transfer = new JSONObject().put("trnsfPrearngeHsptlId", 0).put("patTransferHospList", new JSONArray());
            for (String key : TRANSFER_TEXT) transfer.put(key, "");
        }
        JSONObject vo = copy(transfer);
        JSONArray hospList = (JSONArray) vo.remove("patTransferHospList");
        return result("success").put("patTransferVO", vo).put("patTransferHospList", hospList);
    }

    /** 환자의 이송 정보를 보낸 그대로 바꾼다 (병원 목록은 이송 병원, 재이송 병원 순) */
    JSONObject updatePatTransfer(JSONObject req) throws JSONException {
        int patntId = req.optInt("patntId");
        if (!patients.containsKey(patntId)) return result("fail");
        JSONObject transfer = new JSONObject().put("trnsfPrearngeHsptlId", req.optInt("trnsfPrearngeHsptlId"));
        for (String key : TRANSFER_TEXT) transfer.put(key, req.optString(key));
        JSONArray hospList = new JSONArray();
        JSONArray sent = req.optJSONArray("patTransferHospList");
        for (int i = 0; sent != null && i < sent.length(); i++) {
            JSONObject hosp = new JSONObject().put("smrtInsttId", sent.getJSONObject(i).optInt("smrtInsttId"));
            for (String key : TRANSFER_HOSP_TEXT) {
                String value = sent.getJSONObject(i).optString(key);
                hosp.put(key, key.endsWith("Dt") ? dt(value) : value);
            }
            hospList.put(hosp);
        }
        transfers.put(patntId, transfer.put("patTransferHospList", hospList));
        return result("success");
    }

    // ---------------------------------------------------------------- 즐겨찾기

    /** 사용자의 병원(H) 또는 차량(C) 즐겨찾기, 우선순위 순 */
    JSONObject selectBookMark(JSONObject req) throws JSONException {
        String userKey = req.optString("bkmkUserKey"), ty = req.optString("bkmkTy");
        JSONArray list = new JSONArray();
        JSONArray saved = bookMarks.getOrDefault(userKey + "/" + ty, new JSONArray());
        for (int i = 0; i < saved.length(); i++) {
            int key = saved.getJSONObject(i).getInt("bkmkTableDataKey");
            JSONObject row = find("H".equals(ty) ? hospitals : cars, "H".equals(ty) ? "smrtInsttId" : "carId", key);
            if (row == null) continue;
            JSONObject vo = copy(saved.getJSONObject(i));
            if ("H".equals(ty)) {
                vo.put("bookMarkHospName", row.optString("extrlInsttNm")).put("bookMarkHospAddr", row.optString("extrlInsttAdres"));
            } else {
                vo.put("bookMarkFrsttNm", row.optString("frsttNm")).put("bookMarkCar", row.optString("callSignl"));
            }
            list.put(vo);
        }
        return result("success").put("bookMarkVOList", list);
    }

    /** 사용자의 그 종류 즐겨찾기를 보낸 순서대로 바꾼다 */
    JSONObject updateBookMark(JSONObject req) throws JSONException {
        String userKey = req.optString("bkmkUserKey"), ty = req.optString("bkmkTy");
        JSONArray list = new JSONArray();
        JSONArray sent = req.optJSONArray("bookMarkVOList");
        for (int i = 0; sent != null && i < sent.length(); i++) {
            list.put(new JSONObject()
                    .put("bkmkUserKey", userKey)
                    .put("bkmkTableDataKey", sent.getJSONObject(i).getInt("bkmkTableDataKey"))
                    .put("bkmkTy", ty)
                    .put("bkmkPriort", i + 1));
        }
        bookMarks.put(userKey + "/" + ty, list);
        return result("success");
    }

    // ---------------------------------------------------------------- 현황

    // 분류 결과 코드 1~4 별 건수 이름 (그 밖은 미분류)
    static final String[] CLASS_COUNT = {"immediateCnt", "urgentCnt", "nonUrgentCnt", "deathCnt"};
    // 미이송 사유 (unTrnsfPrvonshSeCode 1~10)
    static final String[] UN_TRANSFER = {"출동 취소", "타 차량 이송", "환자 없음", "현장 처치", "보호자 거부", "환자 거부",
            "경찰 인계", "이송 불필요", "사망", "기타"};

    /** 재난의 환자 (등록 순) */
    List<JSONObject> patientsOf(String egncrNo) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject patient : patients.values()) {
            if (patient.optString("egncrNo").equals(egncrNo)) list.add(patient);
        }
        return list;
    }

    /** 환자의 분류 : 2차 분류가 있으면 2차, 없으면 1차 결과 (1 긴급, 2 응급, 3 비응급, 4 사망, 0 미분류) */
    static int classOf(JSONObject patient) {
        String code = patient.optString("seconClResultCode");
        if (code.isEmpty()) code = patient.optString("firstClResultCode");
        return code.matches("[1-4]") ? Integer.parseInt(code) : 0;
    }

    /** 분류별 건수 : 전체, 긴급, 응급, 비응급, 사망, 미분류 */
    static int[] classCounts(Iterable<JSONObject> list) {
        int[] counts = new int[6];
        for (JSONObject patient : list) {
            int cl = classOf(patient);
            counts[0]++;
            counts[cl == 0 ? 5 : cl]++;
        }
        return counts;
    }

    /** 건수를 이름 뒤에 붙는 말(suffix)과 함께 넣는다 : patTotal<suffix>, immediate<suffix> … */
    static JSONObject putCounts(JSONObject vo, int[] counts, String suffix) throws JSONException {
        vo.put("patTotal" + suffix, counts[0]);
        for (int i = 0; i < CLASS_COUNT.length; i++) vo.put(CLASS_COUNT[i].replace("Cnt", suffix), counts[i + 1]);
        return vo.put("unClass" + suffix, counts[5]);
    }

    String hospitalName(int smrtInsttId) throws JSONException {
        JSONObject hospital = find(hospitals, "smrtInsttId", smrtInsttId);
        return hospital == null ? "" : hospital.optString("extrlInsttNm");
    }

    /** 최종 이송 병원명 (이송하지 않았으면 "") */
    String finalHosp(JSONObject patient) throws JSONException {
        JSONObject hosp = lastHosp(patient);
        return hosp == null ? "" : hospitalName(hosp.getInt("smrtInsttId"));
    }

    /** 이송 정보의 병원 목록(이송 병원, 재이송 병원 순) 중 마지막 병원 */
    JSONObject lastHosp(JSONObject patient) throws JSONException {
        JSONObject transfer = transfers.get(patient.getInt("patntId"));
        if (transfer == null || !"1".equals(transfer.optString("trnsfSeCode"))) return null;
        JSONArray list = transfer.getJSONArray("patTransferHospList");
        for (int i = list.length() - 1; i >= 0; i--) {
            if (list.getJSONObject(i).optInt("smrtInsttId") != 0) return list.getJSONObject(i);
        }
        return null;
    }

    /** 상황판 : 재난의 분류별 환자 수와 환자 목록 */
    JSONObject selectSituationBoard(JSONObject req) throws JSONException {
        String egncrNo = req.optString("egncrNo");
        List<JSONObject> list = patientsOf(egncrNo);
        JSONArray infoList = new JSONArray();
        for (JSONObject patient : list) {
            JSONObject transfer = transfers.get(patient.getInt("patntId"));
            JSONObject triage = triages.get(patient.getInt("patntId"));
            infoList.put(new JSONObject()
                    .put("patntId", patient.getInt("patntId"))
                    .put("tagManageNm", patient.optString("tagManageNm"))
                    .put("patntNm", patient.optString("patntNm"))
                    .put("patntAge", patient.optInt("patntAge"))
                    .put("patntAgePrsmpAt", patient.optString("patntAgePrsmpAt"))
                    .put("patntSexdstnCode", patient.optString("patntSexdstnCode"))
                    .put("firstClResultCode", patient.optString("firstClResultCode"))
                    .put("seconClResultCode", patient.optString("seconClResultCode"))
                    .put("tempHosp", transfer == null ? "" : hospitalName(transfer.optInt("trnsfPrearngeHsptlId")))
                    .put("finalHosp", finalHosp(patient))
                    .put("trnsfCarNm", transfer == null ? "" : transfer.optString("trnsfCarNm"))
                    .put("rttMiddleTotal", triage == null ? 0 : triage.optInt("rttMiddleTotal"))
                    .put("rttLastScore", triage == null ? 0 : triage.optInt("rttLastScore")));
        }
        JSONObject board = putCounts(new JSONObject().put("egncrNo", egncrNo), classCounts(list), "Cnt");
        return result("success").put("situationBoardVO", board).put("situationBoardInfoVOList", infoList);
    }

    /** 병원별 이송 현황 : 최종 이송 병원별 분류별 환자 수 (병원이 없는 환자는 이름 "" 한 줄) */
    JSONObject selectHosTransInfo(JSONObject req) throws JSONException {
        List<JSONObject> list = patientsOf(req.optString("egncrNo"));
        Map<String, List<JSONObject>> byHosp = new LinkedHashMap<>();
        for (JSONObject patient : list) byHosp.computeIfAbsent(finalHosp(patient), k -> new ArrayList<>()).add(patient);
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> entry : byHosp.entrySet()) {
            rows.put(putCounts(new JSONObject().put("finalHosp", entry.getKey()), classCounts(entry.getValue()), "Cnt"));
        }
        JSONObject board = putCounts(new JSONObject(), classCounts(list), "TotalCnt");
        return result("success").put("HosTransBoardVO", board).put("HosTransVOList", rows);
    }

    /** 1차 이송 현황 : 이송 상태 (1 이송대기, 2 미이송, 3 이송 중, 4 이송완료) 별 환자 (없는 시각은 "미입력") */
    JSONObject getFirstTranData(JSONObject req) throws JSONException {
        List<JSONObject> list = patientsOf(req.optString("egncrNo"));
        JSONArray rows = new JSONArray();
        for (JSONObject patient : list) {
            JSONObject transfer = transfers.get(patient.getInt("patntId"));
            String se = transfer == null ? "" : transfer.optString("trnsfSeCode");
            JSONObject hosp = lastHosp(patient);
            String start = patient.optString("patntStartDt");
            String arrival = patient.optString("hsptlArvlDt");
            if (arrival.isEmpty() && hosp != null) arrival = hosp.optString("arvlDt");
            // 이송 정보가 없으면 대기, 미이송이면 미이송, 이송이면 도착 시각이 지났는지로 이송 중 / 이송완료
            String state = "2".equals(se) ? "2" : !"1".equals(se) ? "1" : arrival.isEmpty() || arrival.compareTo(now()) > 0 ? "3" : "4";
            String notTrnsRsn = "";
            if ("2".equals(se)) {
                int code = transfer.optInt("unTrnsfPrvonshSeCode");
                notTrnsRsn = !transfer.optString("unTrnsfPrvonshEtc").isEmpty() ? transfer.optString("unTrnsfPrvonshEtc")
                        : code >= 1 && code <= UN_TRANSFER.length ? UN_TRANSFER[code - 1] : "";
            }
            int cl = classOf(patient);
            rows.put(new JSONObject()
                    .put("transferCode", state)
                    .put("resultCode", cl == 0 ? "" : String.valueOf(cl))
                    .put("patntNm", patient.optString("patntNm"))
                    .put("patntSexdstnCode", patient.optString("patntSexdstnCode"))
                    .put("patntAge", patient.optInt("patntAge"))
                    .put("notTrnsRsn", notTrnsRsn)
                    .put("finalHosp", finalHosp(patient))
                    .put("patntStartDt", start.isEmpty() ? "미입력" : start)
                    .put("hsptlArvlDt", arrival.isEmpty() ? "미입력" : arrival)
                    .put("trnsfCarNm", transfer == null ? "" : transfer.optString("trnsfCarNm"))
                    .put("tagManageNm", patient.optString("tagManageNm")));
        }
        return result("success").put("FirstTranCnt", putCounts(new JSONObject(), classCounts(list), "Cnt")).put("FirstTranList", rows);
    }

    // 병원 수용 가능 인원 항목 (긴급, 응급, 비응급, 사망) 과 그 병원으로 이송한 환자 수 항목
    static final String[] ACCEP = {"acmdPosblNmprEmrgncy", "acmdPosblNmprEmgncy", "acmdPosblNmprNonEmgncy", "acmdPosblNmprDeath"};
    static final String[] ACCEP_TRANSFER = {"transferEmrgncy", "transferEmgncy", "transferNonEmgncy", "transferDeath"};

    /** 병원 수용 현황 : 재난의 분류별 환자 수와 병원별 수용 가능 인원, 이송 인원 (이 스레드는 재난번호를 egncrNO 로 보낸다) */
    JSONObject getHospAccepData(JSONObject req) throws JSONException {
        String egncrNo = req.optString("egncrNO");
        List<JSONObject> list = patientsOf(egncrNo);
        JSONArray rows = new JSONArray();
        for (JSONObject capacity : capacities.values()) {
            if (!capacity.getString("egncrNo").equals(egncrNo)) continue;
            JSONObject row = copy(capacity).put("smrtInsttNm", hospitalName(capacity.getInt("smrtInsttId")));
            int[] transferred = new int[5];
            for (JSONObject patient : list) {
                JSONObject hosp = lastHosp(patient);
                if (hosp != null && hosp.getInt("smrtInsttId") == capacity.getInt("smrtInsttId")) transferred[classOf(patient)]++;
            }
            for (int i = 0; i < ACCEP_TRANSFER.length; i++) row.put(ACCEP_TRANSFER[i], transferred[i + 1]);
            rows.put(row);
        }
        return result("success").put("HospAccepCntvo", putCounts(new JSONObject(), classCounts(list), "Cnt")).put("HospAccepList", rows);
    }

    static String capacityKey(JSONObject req) {
        return req.optString("egncrNo") + "/" + req.optInt("smrtInsttId");
    }

    /** 병원 수용 가능 인원 등록 : 재난에 이미 있는 병원은 Duplicate, 사용이 중지된 병원은 그 병원명 */
    JSONObject insertHospAccep(JSONObject req) throws JSONException {
        JSONObject hospital = find(hospitals, "smrtInsttId", req.optInt("smrtInsttId"));
        if (hospital == null || find(rescues, "egncrNo", req.optString("egncrNo")) == null) return result("fail");
        if (!"Y".equals(hospital.optString("useAt"))) return result(hospital.optString("extrlInsttNm"));
        if (capacities.containsKey(capacityKey(req))) return result("Duplicate");
        JSONObject capacity = new JSONObject().put("egncrNo", req.optString("egncrNo")).put("smrtInsttId", req.optInt("smrtInsttId"));
        for (String key : ACCEP) capacity.put(key, req.optInt(key, -1));
        capacities.put(capacityKey(req), capacity);
        return result("success");
    }

    JSONObject updateHospAccep(JSONObject req) throws JSONException {
        JSONObject capacity = capacities.get(capacityKey(req));
        if (capacity == null) return result("fail");
        for (String key : ACCEP) capacity.put(key, req.optInt(key, -1));
        return result("success");
    }

    JSONObject deleteHospAccep(JSONObject req) throws JSONException {
        return result(capacities.remove(capacityKey(req)) == null ? "fail" : "success");
    }

    /** 재난의 대피처 목록 (이 스레드는 장소를 escapePlace, rescuePlace 로 읽는다) */
    JSONObject selectEvacuation(JSONObject req) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject shelter : shelters.values()) {
            if (shelter.getString("egncrNo").equals(req.optString("egncrNo"))) list.put(copy(shelter));
        }
        return result("success").put("evacuationInfoVOList", list);
    }

    /** 대피처 등록(evaNo 0 이면 새 번호) 또는 그 재난의 대피처 수정 : 앱은 escape_place, rescue_place 로 보낸다 */
    JSONObject saveEvacuation(JSONObject req, int evaNo) throws JSONException {
        if (find(rescues, "egncrNo", req.optString("egncrNo")) == null) return result("fail");
        if (evaNo == 0) {
            evaNo = ++lastEvaNo;
        } else if (!shelters.containsKey(evaNo) || !shelters.get(evaNo).getString("egncrNo").equals(req.optString("egncrNo"))) {
            return result("fail");
        }
        shelters.put(evaNo, new JSONObject()
                .put("eva_no", evaNo)
                .put("egncrNo", req.optString("egncrNo"))
                .put("escapePlace", req.optString("escape_place"))
                .put("rescuePlace", req.optString("rescue_place"))
                .put("male_cnt", req.optInt("male_cnt"))
                .put("female_cnt", req.optInt("female_cnt")));
        return result("success");
    }

    // ---------------------------------------------------------------- 공통

    static JSONObject result(String result) throws JSONException {
        return new JSONObject().put("result", result);
    }

    static JSONObject find(JSONArray table, String key, Object value) throws JSONException {
        for (int i = 0; i < table.length(); i++) {
            JSONObject row = table.getJSONObject(i);
            if (String.valueOf(value).equals(row.optString(key))) return row;
        }
        return null;
    }

    static JSONObject copy(JSONObject row) throws JSONException {
        JSONObject copy = new JSONObject();
        for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
            String key = keys.next();
            copy.put(key, row.get(key));
        }
        return copy;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** 앱이 보내는 yyyyMMddHHmmss (또는 yyyyMMddHHmm) 를 yyyy-MM-dd HH:mm:ss 로 */
    static String dt(String value) {
        if (value == null || !value.matches("\\d{12}(\\d{2})?")) return value;
        String s = value.length() == 12 ? value + "00" : value;
        return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8) + " "
                + s.substring(8, 10) + ":" + s.substring(10, 12) + ":" + s.substring(12, 14);
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
        return out.toByteArray();
    }
}
