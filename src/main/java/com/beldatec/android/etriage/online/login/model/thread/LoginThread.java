/*
 * Sends the credentials held in the shared LoginVO to the login server. On a successful reply it
 * copies the user's name, authority code, institution id and user key back into that same LoginVO.
 * The outcome reaches the caller as a Message on the given Handler: obj is a list holding the
 * result string, or, through exception, what is 9 and obj is the message text.
 */
package com.beldatec.android.etriage.online.login.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginThread extends NetworkThread {
    Handler handler;
    ArrayList resultArray;

    public LoginThread(Handler handler, String serverUrl, Context context) {
        synchronized (this) {
            this.handler = handler;
            /* 1. 서버이름을 설정 */
            setURL_Location(serverUrl);
            resultArray = new ArrayList();

            setCertification(context);
        }
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject parameter = new JSONObject();

        // Reads from LoginVOManager, so the id and password must be set on the shared LoginVO
        // before this runs.
        parameter.put("id", LoginVOManager.getLoginVO().getUserId());
        parameter.put("password", LoginVOManager.getLoginVO().getUserPassword());
        return parameter;
    }

    @Override
    public synchronized void response(String result) throws JSONException {
        Log.d("response", ""+result);
        JSONObject jsonObject = new JSONObject(result);
        // The result is cast to String, so a non-string result throws ClassCastException; below,
        // smrtInsttId must likewise parse as an Integer.
        String resultKey = (String) jsonObject.get("result");
        if ("success".equals(resultKey)) {
            JSONObject loginJSONObject = (JSONObject) jsonObject.get("loginVO");
            LoginVOManager.getLoginVO().setUserNm(nullCheck(loginJSONObject, "userNm"));
            LoginVOManager.getLoginVO().setUserAuthorCode(nullCheck(loginJSONObject, "userAuthorCode"));
            LoginVOManager.getLoginVO().setSmrtInsttId((Integer) loginJSONObject.get("smrtInsttId"));
            LoginVOManager.getLoginVO().setUserKey(nullCheck(loginJSONObject, "userKey"));
        }
        // The result string is added whatever its value, so the handler gets e.g. ["success"] or
        // the server's other result, with what left unset.
        resultArray.add(resultKey);

        Message msg = handler.obtainMessage();
        msg.obj = resultArray;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String exceptionMsg) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = exceptionMsg;
        handler.sendMessage(msg);
    }
}
