/*
 * Sends a delete request carrying one device's key on a NetworkThread and passes the outcome to a
 * Handler. On a server reply the result string goes in the message's obj with what left at 0. On
 * failure the error text goes in obj with what set to 9.
 */
package com.beldatec.android.etriage.online.setting.device.management.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.setting.device.DeviceVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceManagementDeleteThread extends NetworkThread {
    Handler handler;
    DeviceVO vo;

    public DeviceManagementDeleteThread(Handler handler, String url, DeviceVO vo, Context context) {
        this.handler = handler;
        this.setURL_Location(url);
        this.vo = vo;
        this.setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject object = new JSONObject();
        // Only the key is sent, so vo must already hold a trmnlKey from the list response.
        object.put("key", vo.getTrmnlKey());
        return object;
    }

    @Override
    public void response(String msg) throws JSONException {
        JSONObject obj = new JSONObject(msg);
        // A missing "result" throws JSONException, and a non-string value throws
        // ClassCastException, so no message is posted in either case.
        String msgResult = (String) obj.get("result");
        Message handlerMsg = handler.obtainMessage();
        handlerMsg.obj = msgResult;
        handler.sendMessage(handlerMsg);
    }

    @Override
    public void exception(String msg) {
        Message handlerMsg = handler.obtainMessage();
        // The presenter's handlers treat what 9 as an error and show obj directly as a toast.
        handlerMsg.what = 9;
        handlerMsg.obj = msg;
        handler.sendMessage(handlerMsg);
    }
}
