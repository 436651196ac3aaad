/*
 * Stores a date-time stamp in one patient field on the server. The caller's type names the JSON
 * key. send pairs that key with the current patient's id, and response returns the result together
 * with the same type, so the handler can tell which stamp was saved.
 */
package com.beldatec.android.etriage.online.rescuemain.main.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PatTimeUpdateThread extends NetworkThread {
    Handler handler;
    ArrayList resultArray;
    String type;

    public PatTimeUpdateThread(Handler handler, String url_location, String type, Context context){
        this.handler=handler;
        setURL_Location(url_location);
        this.type = type;
        setCertification(context);
    }

    @Override
    public synchronized JSONObject send() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
        // For type "hsptlArvlDt" the body becomes {"patntId": id, "hsptlArvlDt": the string
        // DateUtil.getDateTimeString returns}.
        jsonObject.put(type, DateUtil.getDateTimeString());
        return jsonObject;
    }

    @Override
    public synchronized void response(String response) throws JSONException {
        JSONObject json = new JSONObject(response);

        // The cast requires "result" to be a JSON string; any other type throws
        // ClassCastException.
        String result = (String) json.get("result");

        resultArray = new ArrayList();
        resultArray.add(result);
        // Echoing type lets the handler pick the label to show without keeping its own copy.
        resultArray.add(type);

        //handler
        Message msg=handler.obtainMessage();
        msg.obj=resultArray;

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
