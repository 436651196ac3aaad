/*
 * Sends the current patient's id to the server as a delete request and passes the outcome to a
 * Handler. The reply's "result" is forwarded as text, and failures are forwarded with what set to
 * 9, which RescueMainPresenter.patDelete treats as its error case.
 */
package com.beldatec.android.etriage.online.rescuemain.main.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class PatInfoDeleteThread extends NetworkThread{
    Handler handler;

    public PatInfoDeleteThread(Handler handler, String url_location, Context context){
        this.handler=handler;

        setURL_Location(url_location);
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        // The id comes from the VO held by PatInfoVOManager, so the patient deleted is whichever
        // one was last stored there.
        jsonObject.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
        return jsonObject;
    }

    @Override
    public void response(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        Message msg=handler.obtainMessage();
        // Appending an empty string turns any JSON value into text, so the presenter can compare
        // it with "success" or "notPatntId"; a reply without "result" throws JSONException here.
        msg.obj=json.get("result")+"";

        handler.sendMessage(msg);
    }

    @Override
    public void exception(String error) {
        Message msg=handler.obtainMessage();
        msg.what=9;
        msg.obj=error;

        handler.sendMessage(msg);
    }
}
