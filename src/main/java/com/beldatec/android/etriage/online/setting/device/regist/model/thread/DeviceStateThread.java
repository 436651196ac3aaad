/*
 * Asks the server whether this device, identified by its Android ID, is registered for the
 * logged-in user's institution, and hands the answer to a Handler. send builds a state query.
 * response turns a success reply into a five-element list and any other result into an error
 * message. send and response are synchronized on the thread object.
 */
package com.beldatec.android.etriage.online.setting.device.regist.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceStateThread extends NetworkThread {

    Handler handler;
    String androidId;
    ArrayList resultArray;

    // 디바이스 등록여부 조회 생성자
    public DeviceStateThread(Handler handler, String url_location, String androidId, Context context) {
        this.handler = handler;
        setURL_Location(url_location);
        this.androidId = androidId;
        setCertification(context);
    }

    // 디바이스 등록여부 조회 send
    @Override
    public synchronized JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("trmnlEsntlNo", androidId);
        jsonObject.put("smrtInsttId", LoginVOManager.getLoginVO().getSmrtInsttId() + "");
        jsonObject.put("selectType", "state");

        return jsonObject;
    }

    // 디바이스 등록여부 조회 response
    @Override
    public synchronized void response(String response) throws JSONException {

        String result = (String) new JSONObject(response).get("result");

        if ("success".equals(result)) {
            String state = null;
            int count = 0;
            String trmnlNm = null;
            String smrtInsttName;

            // Count defaults to 0, and state and terminal name stay null, unless the reply reports
            // at least one matching device; for example, count 0 yields [success, null, 0, name,
            // null].
            if ((int) new JSONObject(response).get("count") > 0) {
                count = (int) new JSONObject(response).get("count");

                if ((String) new JSONObject(response).get("state") != null) {
                    state = (String) new JSONObject(response).get("state");
                }
                if ((String) new JSONObject(response).get("trmnlNm") != null) {
                    trmnlNm = (String) new JSONObject(response).get("trmnlNm");
                }
            }
            // Concatenating with an empty string turns the institution name into text whatever its
            // JSON type is.
            smrtInsttName = new JSONObject(response).get("smrtInsttName") + "";

            // Receivers index this list by position: 0 result, 1 state, 2 count, 3 institution
            // name, 4 terminal name.
            resultArray = new ArrayList();
            resultArray.add(result);
            resultArray.add(state);
            resultArray.add(count);
            resultArray.add(smrtInsttName);
            resultArray.add(trmnlNm);

            Message msg = handler.obtainMessage();
            msg.obj = resultArray;
            handler.sendMessage(msg);
        } else {
            // A non-success result goes through the same what 9 error path as a network failure.
            exception("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
        }
    }

    @Override
    public void exception(String error) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = error;
        handler.sendMessage(msg);
    }
}
