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
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class TriageServer {

    static TriageServer running;

    final HttpServer http;

    // 기준 정보 (seed.json)
    JSONObject seed;
    JSONArray users, institutions, hospitals, cars, rescues, tags;

    // 앱이 만드는 데이터
    Map<Integer, JSONObject> patients = new LinkedHashMap<>();
    Map<Integer, JSONObject> triages = new LinkedHashMap<>();
    Map<String, String> images = new LinkedHashMap<>();
    Map<Integer, JSONObject> transfers = new LinkedHashMap<>();
    Map<String, JSONArray> bookMarks = new LinkedHashMap<>();
    int lastPatntId;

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
        if (running == null) {
            try {
                running = new TriageServer(URI.create(System.getProperty("etriage.url", "http://127.0.0.1:18080")).getPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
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
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        patients.clear();
        triages.clear();
        images.clear();
        transfers.clear();
        bookMarks.clear();
        lastPatntId = 0;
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
            case "selectPatTransfer": return selectPatTransfer(req);
            case "updatePatTransfer": return updatePatTransfer(req);
            case "selectPatTransferImg": return selectImage("transfer/" + req.optString("patntId") + "/" + req.optString("signType"));
            case "updatePatTransferImg": return updateImage("transfer/" + req.optString("patntId") + "/" + req.optString("signType"), req);
            case "selectBookMark": return selectBookMark(req);
            case "updateBookMark": return updateBookMark(req);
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
        return result("success").put("patInfoVO", copy(patient));
    }

    JSONObject updatePatInfo(JSONObject req) throws JSONException {
        JSONObject patient = patients.get(req.optInt("patntId"));
        if (patient == null) return result("fail");
        for (String key : new String[]{"patntSexdstnCode", "patntNm", "patntAge", "patntAgePrsmpAt", "patntAdres",
                "dscvryPlace", "patntSfe"}) {
            if (req.has(key)) patient.put(key, req.get(key));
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
