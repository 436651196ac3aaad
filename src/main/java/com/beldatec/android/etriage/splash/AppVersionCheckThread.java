/*
 * Network job that sends the installed app version name and reports the server's answer to a
 * Handler. On a "success" result msg.obj carries the appFileNm value read through nullCheck. Any
 * other result posts an empty message. Failures post what = 9 with the exception type.
 */
package com.beldatec.android.etriage.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class AppVersionCheckThread extends NetworkThread {

    Handler handler;

    String appVerNm;

    public AppVersionCheckThread(Handler handler, String locationURL, String appVerNm,Context context){
        this.handler = handler;
        this.appVerNm = appVerNm;

        this.setURL_Location(locationURL);       //url
        setCertification(context);
    }

    @Override
    public synchronized JSONObject send() throws JSONException {

        JSONObject obj = new JSONObject();

        obj.put("appVerNm",appVerNm);

        return obj;
    }

    @Override
    public void response(String response) throws JSONException {

        JSONObject data = new JSONObject(response);

        String result = (String)data.get("result");

        Message msg = handler.obtainMessage();

        // The constant comes first, so a result that is not "success" just leaves msg.obj null
        // with what 0. The handler can then treat a null obj as no file name.
        if("success".equals(result)) {

            msg.obj = nullCheck(data,"appFileNm");

        }

        handler.sendMessage(msg);

    }

    @Override
    public void exception(String status) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = getExceptionType();
        handler.sendMessage(msg);
    }
}
