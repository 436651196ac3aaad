/*
 * Toggles one terminal's approval on the server and reports the result string to a Handler. The
 * new status is fixed in the constructor from the device's current flag. send pairs it with the
 * device key and the logged-in user's key. Errors are posted as text with what set to 9.
 */
package com.beldatec.android.etriage.online.setting.device.management.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.setting.device.DeviceVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceManagementUpdateThread extends NetworkThread {
    Handler handler;
    DeviceVO vo;
    String status;

    public DeviceManagementUpdateThread(Handler handler, String url, DeviceVO vo, Context context) {
        synchronized (this) {
            this.handler = handler;
            this.setURL_Location(url);
            this.vo = vo;
            // Opposite of the current flag: "N" becomes "Y", and "Y" or any other value becomes
            // "N". A null flag throws NullPointerException here.
            if (vo.getTrmnlConfmAt().equals("N")) {
                status = "Y";
            } else {
                status = "N";
            }
            this.setCertification(context);
        }
    }

    @Override
    public synchronized JSONObject send() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("key", vo.getTrmnlKey());
        object.put("status", status);
        // The logged-in user's key is recorded as the approver, so login state must exist when the
        // request is built.
        object.put("trmnlConfmUserKey", LoginVOManager.getLoginVO().getUserKey());
        return object;
    }

    @Override
    public void response(String msg) throws JSONException {
        JSONObject obj = new JSONObject(msg);
        // Same handling as the delete reply: only the result string is forwarded. A missing or
        // non-string value throws before any message is posted.
        String msgResult = (String) obj.get("result");
        Message handlerMsg = handler.obtainMessage();
        handlerMsg.obj = msgResult;
        handler.sendMessage(handlerMsg);
    }

    @Override
    public void exception(String msg) {
        Message handlerMsg = handler.obtainMessage();
        handlerMsg.what = 9;
        handlerMsg.obj = msg;
        handler.sendMessage(handlerMsg);
    }
}
