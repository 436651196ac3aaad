/*
 * Requests the evacuation status for the current rescue record by sending its egncrNo, then posts
 * the reply's result value, wrapped alone in a list, to a Handler. The success message keeps the
 * default what of 0 that obtainMessage gives, while exception posts what 9 with the error text.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.thread;

import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EvacuationThread extends NetworkThread {


    Handler handler;
    ArrayList resultArray;

    @Override
    public JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("egncrNo", RescueVOManager.getRescueVO().getEgncrNo());

        return jsonObject;
    }

    @Override
    public synchronized void response(String result) throws JSONException {
        JSONObject resultObject = new JSONObject(result);

        resultArray = new ArrayList();
        // The value is added exactly as parsed, so it may be any JSON type and not only a String.
        resultArray.add(resultObject.get("result"));

        Message message = handler.obtainMessage();
        message.obj = resultArray;
        handler.sendMessage(message);
    }

    @Override
    public void exception(String e) {
        Message message = handler.obtainMessage();

        message.what = 9;
        message.obj = e;

        handler.sendMessage(message);
    }
}
