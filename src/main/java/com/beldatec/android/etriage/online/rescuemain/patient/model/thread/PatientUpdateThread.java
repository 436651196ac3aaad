/*
 * Sends one patient record on a background network thread and reports the outcome through a
 * Handler. The constructor stores the URL, the VO and the Handler, and sets certification from the
 * Context. send() copies the VO's fields into a JSON object. response() and exception() each post
 * one Message back to the Handler. A reply leaves what at 0 and puts the server's "result" string
 * in obj, while an exception sets what to 9 and carries the exception text, which is the value the
 * presenter checks for.
 */
package com.beldatec.android.etriage.online.rescuemain.patient.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.service.PatInfoVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class PatientUpdateThread extends NetworkThread {
    PatInfoVO vo;
    Handler handler;

    public PatientUpdateThread(Handler h, String url, PatInfoVO vo, Context context){
        setURL_Location(url);
        this.vo = vo;
        handler = h;
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("egncrNo", vo.getEgncrNo());
        jsonObject.put("nfcTagId", vo.getNfcTagId());
        jsonObject.put("patntId", vo.getPatntId());
        jsonObject.put("patntRegistUserKey", vo.getPatntRegistUserKey());
        jsonObject.put("patntSexdstnCode", vo.getPatntSexdstnCode());
        jsonObject.put("patntNm", vo.getPatntNm());
        jsonObject.put("patntAge", vo.getPatntAge());
        jsonObject.put("patntAgePrsmpAt", vo.getPatntAgePrsmpAt());
        jsonObject.put("patntAdres", vo.getPatntAdres());
        jsonObject.put("dscvryPlace", vo.getDscvryPlace());
        jsonObject.put("patntSfe", vo.getPatntSfe());

        return jsonObject;
    }

    @Override
    public void response(String response) throws JSONException {
        JSONObject serverResponse = new JSONObject(response);
        String result = (String) serverResponse.get("result");
        Message msg = handler.obtainMessage();
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String exceptionMessage) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = exceptionMessage;
        handler.sendMessage(msg);
    }
}
