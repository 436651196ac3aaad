package com.beldatec.android.etriage.online.setting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import triage.TriageServer;

/**
 * 대체 서버의 표(tags, devices ...)를 직접 본다 : 앱에 조회 화면이 없는 저장 결과 확인용
 */
public final class Tables {

    private Tables() {
    }

    public static JSONArray table(String name) {
        try {
            java.lang.reflect.Field field = TriageServer.class.getDeclaredField(name);
            field.setAccessible(true);
            return (JSONArray) field.get(TriageServer.start());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** 표에서 key 가 value 인 행 (없으면 null) */
    public static JSONObject row(String name, String key, String value) {
        JSONArray table = table(name);
        try {
            for (int i = 0; i < table.length(); i++) {
                if (value.equals(table.getJSONObject(i).optString(key))) return table.getJSONObject(i);
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        return null;
    }
}
