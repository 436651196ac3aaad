/*
 * Shared steps for online screen tests. server() clears every app singleton, then starts the
 * TriageServer and returns it reset. login, tagPatient and reload build the app's own request
 * threads and call their run() on the test thread, then idle the main looper so the messages they
 * posted to the handler are delivered. patient() chains login and tagging, and tagging already
 * ends with reload. localRows fills the local hospital and car tables with the same rows the
 * server's seed holds.
 */
package com.beldatec.android.etriage.online;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.login.model.service.LoginVO;
import com.beldatec.android.etriage.online.login.model.thread.LoginThread;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.main.model.service.PatInfoVO;
import com.beldatec.android.etriage.online.rescuemain.main.model.thread.PatInfoSelectThread;
import com.beldatec.android.etriage.online.rescueselect.info.model.thread.RescueInfoThread;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.service.RescueVO;
import com.beldatec.android.etriage.util.LocalDBHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import triage.TriageServer;

/**
 * 온라인 화면 테스트 공통 : 대체 서버를 처음 상태로 띄우고,
 * 앱이 하듯 로그인(LoginThread), 환자 태깅(RescueInfoThread), 환자 불러오기(PatInfoSelectThread)를 한다
 */
public final class Online {

    /**
     * The disaster number that tagPatient puts into RescueVO before asking the server about the
     * tag.
     */
    public static final String RESCUE = "2026121000001";
    /**
     * PATIENT_TAG is the hex form of PATIENT_TAG_BYTES. OTHER_TAG_BYTES differs only in the last
     * byte (C4), so it can stand for a wrong tag.
     */
    public static final String PATIENT_TAG = "04A1B2C3";
    public static final byte[] PATIENT_TAG_BYTES = {0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3};
    public static final byte[] OTHER_TAG_BYTES = {0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC4};

    private Online() {
    }

    public static TriageServer server() {
        // Screens.reset runs first, then the login, rescue and patient holders get empty objects,
        // so no earlier test's user or patient remains.
        Screens.reset();
        LoginVOManager.setLoginVO(new LoginVO());
        RescueVOManager.setRescueVO(new RescueVO());
        PatInfoVOManager.setPatInfoVO(new PatInfoVO());
        return TriageServer.start().reset();
    }

    /** 데이터 동기화가 채우는 로컬 DB 의 병원, 차량 (대체 서버의 기준 정보와 같은 행) */
    public static void localRows() {
        // These rows should match the server seed, so screens that use the local database and the
        // server agree.
        SQLiteDatabase db = LocalDBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("INSERT INTO EXTERNAL_INSTITUTION VALUES (501, '서울대학교병원', '11', '서울 종로구 대학로 101', 'Y');");
        db.execSQL("INSERT INTO EXTERNAL_INSTITUTION VALUES (502, '국립중앙의료원', '11', '서울 중구 을지로 245', 'Y');");
        db.execSQL("INSERT INTO EXTERNAL_INSTITUTION VALUES (503, '서울적십자병원', '11', '서울 종로구 새문안로 9', 'Y');");
        db.execSQL("INSERT INTO CAR VALUES (1, '을지로119안전센터', '을지로구급1', '010-1000-0001', 'Y');");
        db.execSQL("INSERT INTO CAR VALUES (2, '명동119안전센터', '명동구급1', '010-1000-0002', 'Y');");
        db.close();
    }

    /** 대체 서버의 기준 정보 (seed.json 을 읽은 것) */
    public static org.json.JSONObject seed() {
        // Reads the running server's private seed field by reflection; start() is called again to
        // get that server.
        return ReflectionHelpers.getField(TriageServer.start(), "seed");
    }

    static void run(Thread thread) {
        // Calling run() instead of start() executes the request synchronously, so it has finished
        // on return. idle then handles what it posted to the main-looper handler.
        thread.run();
        Screens.idle();
    }

    static Handler handler() {
        // A handler on the main looper, as the app's screens pass, so replies are queued where
        // Screens.idle processes them.
        return new Handler(Looper.getMainLooper());
    }

    public static void login(String id, String password) {
        Context context = RuntimeEnvironment.getApplication();
        LoginVOManager.getLoginVO().setUserId(id);
        LoginVOManager.getLoginVO().setUserPassword(password);
        // The thread takes the user id and password from the LoginVO filled just above.
        run(new LoginThread(handler(), "selectLoginInfo.json", context));
    }

    /** 구조대원으로 로그인하고 재난의 환자 태그를 읽어 환자를 불러온 상태 */
    public static void patient() {
        login("rescuer", "rescue1234");
        tagPatient(PATIENT_TAG);
    }

    public static void tagPatient(String tagId) {
        Context context = RuntimeEnvironment.getApplication();
        // RescueInfoThread reads the disaster number and the tag id from these singletons, so they
        // are set just before it runs.
        RescueVOManager.getRescueVO().setEgncrNo(RESCUE);
        NfcVOManager.getNfcVO().setTagId(tagId);
        run(new RescueInfoThread(handler(), "eTriagePatInfoControl.json", context));
        // Reloading after tagging fills PatInfoVO with the server's record for the tagged patient.
        reload();
    }

    /** 서버에서 환자 정보를 다시 불러온다 (환자 메인 화면이 하듯) */
    public static void reload() {
        run(new PatInfoSelectThread(handler(), "selectPatInfo.json", RuntimeEnvironment.getApplication()));
    }
}
