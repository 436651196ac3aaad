package com.beldatec.android.etriage.online.setting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;

import triage.TriageServer;

/**
 * 대체 서버의 표(tags, devices ...)를 직접 본다 : 앱에 조회 화면이 없는 저장 결과 확인용
 */
public final class Tables {

    private Tables() {
    }

    public static JSONArray table(String name) {
        // Reads the running server's field of that name by reflection. name must match a JSONArray
        // field on it.
        return ReflectionHelpers.getField(TriageServer.start(), name);
    }

    /** 표에서 key 가 value 인 행 (없으면 null) */
    public static JSONObject row(String name, String key, String value) {
        JSONArray table = table(name);
        try {
            for (int i = 0; i < table.length(); i++) {
                // Returns the first match only.
                if (value.equals(table.getJSONObject(i).optString(key))) return table.getJSONObject(i);
            }
        } catch (JSONException e) {
            // A malformed table fails the test instead of being skipped.
            throw new AssertionError(e);
        }
        return null;
    }
}
