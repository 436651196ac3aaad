/*
 * Single shared SQLiteOpenHelper for eTriage.db. onCreate builds the VERSION,
 * EXTERNAL_INSTITUTION, FIRE_STATION and CAR tables once, when the database file does not yet
 * exist. onUpgrade is empty, so raising DB_VERSION alone changes no schema.
 */
package com.beldatec.android.etriage.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 로컬 DB(SQLite) 생성 및 관리
 * 데이터 동기화로 채워지는 병원(외부기관), 소방서, 차량 정보와 동기화 버전을 저장
 */
public class LocalDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "eTriage.db";
    private static final int DB_VERSION = 1;

    /**
     * Created on first use. getInstance is synchronized so that concurrent first calls cannot
     * build two helpers.
     */
    private static LocalDBHelper localDBHelper;

    public static synchronized LocalDBHelper getInstance(Context context) {
        if (localDBHelper == null)
            localDBHelper = new LocalDBHelper(context.getApplicationContext());
        return localDBHelper;
    }

    private LocalDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 동기화 업데이트 키 (한 행만 존재)
        db.execSQL("CREATE TABLE VERSION (UPDT_KEY INTEGER);");
        // Seeds the one row with 0, so the table is never empty after creation.
        db.execSQL("INSERT INTO VERSION (UPDT_KEY) VALUES (0);");
        // 외부기관(병원)
        db.execSQL("CREATE TABLE EXTERNAL_INSTITUTION (SMRT_INSTT_ID INTEGER PRIMARY KEY, EXTRL_INSTT_NM TEXT, "
                + "EXTRL_INSTT_CTPRVN_CODE TEXT, EXTRL_INSTT_ADRES TEXT, USE_AT TEXT);");
        // 소방서 (본부, 소방서, 안전센터)
        db.execSQL("CREATE TABLE FIRE_STATION (SMRT_INSTT_ID INTEGER PRIMARY KEY, FIRST_NAME TEXT, SECOND_NAME TEXT, "
                + "THIRD_NAME TEXT, FIRST_ID INTEGER, SECOND_ID INTEGER, THIRD_ID INTEGER, SEP TEXT, FRSTT_NM TEXT, "
                + "USER_KEY TEXT, USER_NM TEXT, USE_AT TEXT);");
        // 차량
        db.execSQL("CREATE TABLE CAR (CAR_ID INTEGER PRIMARY KEY, FRSTT_NM TEXT, CALL_SIGNL TEXT, CAR_TELNO TEXT, USE_AT TEXT);");
    }

    /**
     * Empty, so an existing database keeps its schema when the version changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
