/*
 * Saves an ArrestVO to the server and reports the result string to a Handler. send serializes the
 * VO's text fields and patntId into an update request, and response extracts the "result" value
 * and posts it as the message object with what left at 0. The sign image is not part of this
 * request; ArrestImageUploadThread sends it separately.
 */
package com.beldatec.android.etriage.online.rescuemain.business.arrest.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.business.arrest.model.service.ArrestVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class ArrestUpdateThread extends NetworkThread {

    Handler handler;
    /**
     * Captured at construction, so changes to the VO made after start may or may not be included,
     * depending on when send runs.
     */
    ArrestVO vo;

    public ArrestUpdateThread(Handler handler, String url, ArrestVO vo, Context context){
        super();
        this.handler = handler;
        this.vo = vo;
        setURL_Location(url);
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        // Uses the same keys as the select thread reads, so a record fetched and saved unchanged
        // is round-tripped. With org.json, putting a null value removes the key, so null fields
        // are simply absent from the request.
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("apiType", "update");
        jSONObject.put("patntId", vo.getPatntId());
        jSONObject.put("serialNo", vo.getSerialNo());
        jSONObject.put("egncrNo", vo.getEgncrNo());
        jSONObject.put("ca1", vo.getCa1());
        jSONObject.put("ca2", vo.getCa2());
        jSONObject.put("ca3", vo.getCa3());
        jSONObject.put("ca4", vo.getCa4());
        jSONObject.put("ca5", vo.getCa5());
        jSONObject.put("ca6", vo.getCa6());
        jSONObject.put("ca7", vo.getCa7());
        jSONObject.put("cpr1", vo.getCpr1());
        jSONObject.put("cpr2", vo.getCpr2());
        jSONObject.put("cpr3", vo.getCpr3());
        jSONObject.put("cpr4", vo.getCpr4());
        jSONObject.put("cpr5", vo.getCpr5());
        jSONObject.put("cpr6", vo.getCpr6());
        jSONObject.put("mediMap", vo.getMediMap());
        jSONObject.put("hospBeCall", vo.getHospBeCall());
        jSONObject.put("memInfo", vo.getMemInfo());
        return jSONObject;
    }

    @Override
    public void response(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // The value is cast to String, so the server must send "result" as a JSON string.
        String resultString = (String) jsonObject.get("result");

        Message message = handler.obtainMessage();
        // A bare string with what 0, the same shape as the upload thread's reply, so the presenter
        // counts both with one check.
        message.obj = resultString;
        handler.sendMessage(message);
    }

    @Override
    public void exception(String exceptionResult) {
        Message message = handler.obtainMessage();
        // Error text with what 9; during a save the presenter shows it but leaves the screen open.
        message.what = 9;
        message.obj = exceptionResult;
        handler.sendMessage(message);
    }
}
