/*
 * Fetches the Severe record of the current patient and posts it to the caller's Handler. send
 * builds the request body with apiType "select" and the patient id. The inherited NetworkThread
 * passes the reply text to response, which turns it into a SevereVO, or calls exception, which
 * posts what 9. For every parsed reply the Handler gets what 0 with a two-item list: the result
 * string, then the VO.
 */
package com.beldatec.android.etriage.online.rescuemain.business.severe.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.business.severe.model.service.SevereVO;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//심각구역 조회
public class SevereSelectThread extends NetworkThread {

    Handler handler;
    /**
     * Holds the list posted last. response replaces it with a new list on each call, so a list
     * already posted is not changed afterwards.
     */
    ArrayList resultArray;

    public SevereSelectThread(Handler handler, String pUrl, Context context) {

        this.handler = handler;
        setURL_Location(pUrl);

        setCertification(context);
    }


    @Override
    public JSONObject send() throws JSONException {

        JSONObject sendMsg = new JSONObject();
        sendMsg.put("apiType", "select");
        // The id is read from PatInfoVOManager at send time, so the request is for whichever
        // patient is current then.
        sendMsg.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());

        return sendMsg;
    }

    @Override
    public synchronized void response(String imsiMsg) throws JSONException {

        JSONObject jsonMsg = new JSONObject(imsiMsg);
        JSONObject severeJsonMsg;

        // Concatenating with an empty string turns any JSON type into text, so a non-string result
        // does not fail here. A missing "result" key throws JSONException from get.
        String result = jsonMsg.get("result") + "";
        // The VO is created before the checks, so a failed result or a null "severeVO" still posts
        // an empty SevereVO rather than null.
        SevereVO vo = new SevereVO();

        if ("success".equals(result)) {
            if (!jsonMsg.isNull("severeVO")) {
                severeJsonMsg = jsonMsg.getJSONObject("severeVO");

                // Unlike the other fields, patntId, st3 and st4 skip nullCheck and are cast
                // straight to int, so the reply must carry them as JSON integers or the cast
                // throws.
                vo.setPatntId((int) severeJsonMsg.get("patntId"));
                // The remaining fields go through the inherited nullCheck and are cast to String.
                // Their key names match the ones SevereUpdateThread writes.
                vo.setSerialNo((String) nullCheck(severeJsonMsg, "serialNo"));
                vo.setEgncrNo((String) nullCheck(severeJsonMsg, "egncrNo"));
                vo.setFrsttInsttId((String) nullCheck(severeJsonMsg, "frsttInsttId"));
                vo.setOrderSep((String) nullCheck(severeJsonMsg, "orderSep"));
                vo.setTp1((String) nullCheck(severeJsonMsg, "tp1"));
                vo.setTp2((String) nullCheck(severeJsonMsg, "tp2"));
                vo.setTp3((String) nullCheck(severeJsonMsg, "tp3"));
                vo.setTp4((String) nullCheck(severeJsonMsg, "tp4"));
                vo.setTp0((String) nullCheck(severeJsonMsg, "tp0"));
                vo.setStIs((String) nullCheck(severeJsonMsg, "stIs"));
                vo.setSt1((String) nullCheck(severeJsonMsg, "st1"));
                vo.setSt2((String) nullCheck(severeJsonMsg, "st2"));
                vo.setSt3((int) severeJsonMsg.get("st3"));
                vo.setSt4((int) severeJsonMsg.get("st4"));
                vo.setSt5((String) nullCheck(severeJsonMsg, "st5"));
                vo.setSt6((String) nullCheck(severeJsonMsg, "st6"));
                vo.setSt7((String) nullCheck(severeJsonMsg, "st7"));
                vo.setSt8((String) nullCheck(severeJsonMsg, "st8"));
                vo.setPiNot((String) nullCheck(severeJsonMsg, "piNot"));
                vo.setPi1((String) nullCheck(severeJsonMsg, "pi1"));
                vo.setPi2((String) nullCheck(severeJsonMsg, "pi2"));
                vo.setPi3((String) nullCheck(severeJsonMsg, "pi3"));
                vo.setPi4((String) nullCheck(severeJsonMsg, "pi4"));
                vo.setPi5((String) nullCheck(severeJsonMsg, "pi5"));
                vo.setPi6((String) nullCheck(severeJsonMsg, "pi6"));
                vo.setPi7((String) nullCheck(severeJsonMsg, "pi7"));
                vo.setCrNot((String) nullCheck(severeJsonMsg, "crNot"));
                vo.setCrP1((String) nullCheck(severeJsonMsg, "crP1"));
                vo.setCrP2((String) nullCheck(severeJsonMsg, "crP2"));
                vo.setCrP3((String) nullCheck(severeJsonMsg, "crP3"));
                vo.setCrP4((String) nullCheck(severeJsonMsg, "crP4"));
                vo.setCrS1((String) nullCheck(severeJsonMsg, "crS1"));
                vo.setCrS2((String) nullCheck(severeJsonMsg, "crS2"));
                vo.setCrS3((String) nullCheck(severeJsonMsg, "crS3"));
                vo.setCrB1((String) nullCheck(severeJsonMsg, "crB1"));
                vo.setCrB2((String) nullCheck(severeJsonMsg, "crB2"));
                vo.setCrB3((String) nullCheck(severeJsonMsg, "crB3"));
                vo.setCrB4((String) nullCheck(severeJsonMsg, "crB4"));
                vo.setCrC1((String) nullCheck(severeJsonMsg, "crC1"));
                vo.setCrC2((String) nullCheck(severeJsonMsg, "crC2"));
                vo.setCrC3((String) nullCheck(severeJsonMsg, "crC3"));
                vo.setCrC4((String) nullCheck(severeJsonMsg, "crC4"));
                vo.setCrD1((String) nullCheck(severeJsonMsg, "crD1"));
                vo.setCrD2((String) nullCheck(severeJsonMsg, "crD2"));
                vo.setCrD3((String) nullCheck(severeJsonMsg, "crD3"));
                vo.setCrD4((String) nullCheck(severeJsonMsg, "crD4"));

                vo.setTr1((String) nullCheck(severeJsonMsg, "tr1"));
                vo.setTr2((String) nullCheck(severeJsonMsg, "tr2"));
                vo.setTr3((String) nullCheck(severeJsonMsg, "tr3"));
                vo.setTr4((String) nullCheck(severeJsonMsg, "tr4"));
                vo.setTr5((String) nullCheck(severeJsonMsg, "tr5"));
                vo.setTr6((String) nullCheck(severeJsonMsg, "tr6"));
                vo.setMemInfo((String) nullCheck(severeJsonMsg, "memInfo"));
            }
        }

        // Example: the reply {"result":"success","severeVO":null} skips the field copy and posts
        // ["success", empty SevereVO]. A reply whose result is "fail" also posts ["fail", empty
        // SevereVO].
        resultArray= new ArrayList();
        resultArray.add(result);
        resultArray.add(vo);

        Message msg = handler.obtainMessage();
        msg.obj = resultArray;
        msg.what = 0;

        handler.sendMessage(msg);

    }

    @Override
    public void exception(String e) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = e;
        handler.sendMessage(msg);
    }


}
