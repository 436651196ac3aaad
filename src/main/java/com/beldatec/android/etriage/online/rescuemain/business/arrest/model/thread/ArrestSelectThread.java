/*
 * Fetches the arrest record for the current patient and delivers it to a Handler. send builds a
 * select request keyed by the patient id held in PatInfoVOManager. response parses the reply into
 * a new ArrestVO and posts a two-element list, [result, ArrestVO], with what 0. Network failures
 * arrive through exception and are posted with what 9.
 */
package com.beldatec.android.etriage.online.rescuemain.business.arrest.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.business.arrest.model.service.ArrestVO;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ArrestSelectThread extends NetworkThread {

    Handler handler;
    /**
     * Overwritten on every response; the posted message carries the list, so callers read the list
     * from the message rather than from this field.
     */
    ArrayList resultArray;

    public ArrestSelectThread(Handler handler, String url, Context context){
        super();
        this.handler = handler;
        setURL_Location(url);
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("apiType", "select");
        // The patient id is taken from shared state when the request is built, so it must already
        // be set before the thread starts.
        jSONObject.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
        return jSONObject;
    }

    @Override
    public synchronized void response(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // Concatenating with "" turns any JSON value into text, so a non-string result still
        // compares cleanly below. A missing "result" key makes get throw JSONException.
        String result = jsonObject.get("result") + "";
        // Created on every reply, so the posted list always has two entries. On failure, or when
        // arrestVO is JSON null, the object stays empty: patntId is 0 and every String field is
        // null.
        ArrestVO arrestVO = new ArrestVO();

        if ("success".equals(result)) {
            // A success reply without a record is still posted as success, with the empty VO built
            // above.
            if (!jsonObject.isNull("arrestVO")) {
                JSONObject resultObject = jsonObject.getJSONObject("arrestVO");
                arrestVO.setPatntId((Integer) resultObject.get("patntId"));
                // The optional fields go through the inherited nullCheck, while patntId is read
                // directly and must be present.
                arrestVO.setSerialNo(nullCheck(resultObject, "serialNo"));
                arrestVO.setEgncrNo(nullCheck(resultObject, "egncrNo"));
                arrestVO.setCa1(nullCheck(resultObject, "ca1"));
                arrestVO.setCa2(nullCheck(resultObject, "ca2"));
                arrestVO.setCa3(nullCheck(resultObject, "ca3"));
                arrestVO.setCa4(nullCheck(resultObject, "ca4"));
                arrestVO.setCa5(nullCheck(resultObject, "ca5"));
                arrestVO.setCa6(nullCheck(resultObject, "ca6"));
                arrestVO.setCa7(nullCheck(resultObject, "ca7"));
                arrestVO.setCpr1(nullCheck(resultObject, "cpr1"));
                arrestVO.setCpr2(nullCheck(resultObject, "cpr2"));
                arrestVO.setCpr3(nullCheck(resultObject, "cpr3"));
                arrestVO.setCpr4(nullCheck(resultObject, "cpr4"));
                arrestVO.setCpr5(nullCheck(resultObject, "cpr5"));
                arrestVO.setCpr6(nullCheck(resultObject, "cpr6"));
                arrestVO.setMediMap(nullCheck(resultObject, "mediMap"));
                arrestVO.setHospBeCall(nullCheck(resultObject, "hospBeCall"));
                arrestVO.setMemInfo(nullCheck(resultObject, "memInfo"));
            }

        }

        resultArray = new ArrayList();
        resultArray.add(result);
        resultArray.add(arrestVO);

        Message message = handler.obtainMessage();
        message.obj = resultArray;
        // what 0 selects the select branch of the presenter's switch, which is kept apart from the
        // image download's what 1.
        message.what = 0;
        handler.sendMessage(message);
    }

    @Override
    public void exception(String exceptionResult) {
        Message message = handler.obtainMessage();
        // what 9 carries the error text to the presenter, which closes the screen.
        message.what = 9;
        message.obj = exceptionResult;
        handler.sendMessage(message);
    }
}
