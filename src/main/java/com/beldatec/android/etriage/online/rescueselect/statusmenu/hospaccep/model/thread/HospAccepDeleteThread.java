/*
 * Sends a request that deletes one hospital acceptance entry for the current rescue and reports
 * the server's answer to a Handler. The constructor stores the handler and entry and sets the
 * endpoint and certification. send builds the payload, response posts the reply's "result" string
 * with what 0, and exception posts the error text with what 9.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.service.HospAccepVo;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class HospAccepDeleteThread extends NetworkThread {

    HospAccepVo vo;
    Handler handler;

    public HospAccepDeleteThread(Handler handler, String location, HospAccepVo vo, Context context){
        this.handler = handler;
        setURL_Location(location);
        this.vo = vo;
        setCertification(context);
    }

    @Override
    public org.json.JSONObject send() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        // The incident number is read from RescueVOManager at send time rather than from vo, so it
        // follows whichever rescue is current then; only smrtInsttId comes from the entry.
        jsonObject.put("egncrNo", RescueVOManager.getRescueVO().getEgncrNo());
        jsonObject.put("smrtInsttId", vo.getSmrtInsttId());

        return jsonObject;
    }

    @Override
    public void response(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        JSONObject jsonObject = new JSONObject(json);
        // A reply lacking "result" makes get throw JSONException and nothing is posted; a reply of
        // {"result":"success"} reaches the handler as what 0, obj "success".
        String result = (String) jsonObject.get("result");

        Message message = handler.obtainMessage();
        message.what = 0;
        message.obj = result;
        handler.sendMessage(message);
    }

    @Override
    public void exception(String msg) {
        Message message = handler.obtainMessage();
        message.what = 9;
        message.obj = msg;
        handler.sendMessage(message);
    }
}
