/*
 * Sends an edited Severe record to the server and posts the server's result to the caller's
 * Handler. send copies every field of the given SevereVO into one JSON body with apiType "update".
 * It uses the same key names that SevereSelectThread reads back. The inherited NetworkThread then
 * calls response with the reply text, or exception on failure.
 */
package com.beldatec.android.etriage.online.rescuemain.business.severe.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.business.severe.model.service.SevereVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

//심각구역 수정
public class SevereUpdateThread extends NetworkThread {

    Handler handler;
    /**
     * The VO is kept by reference and read only in send. Changes made to it after construction but
     * before send runs are therefore included in the request.
     */
    SevereVO vo;
    public SevereUpdateThread(Handler handler,String pUrl,SevereVO vo, Context context) {
        this.handler=handler;
        this.vo=vo;
        setURL_Location(pUrl);
        setCertification(context);
    }


    @Override
    public JSONObject send() throws JSONException {

        JSONObject sendMsg;

        sendMsg = new JSONObject();
        sendMsg.put("apiType","update");
        // Android's JSONObject.put removes the key when the value is null, so a field whose getter
        // returns null is left out of the request rather than sent as null.
        sendMsg.put("patntId",vo.getPatntId());
        sendMsg.put("serialNo",vo.getSerialNo());
        sendMsg.put("egncrNo",vo.getEgncrNo());
        sendMsg.put("frsttInsttId",vo.getFrsttInsttId());
        sendMsg.put("orderSep",vo.getOrderSep());
        sendMsg.put("tp1",vo.getTp1());
        sendMsg.put("tp2",vo.getTp2());
        sendMsg.put("tp3",vo.getTp3());
        sendMsg.put("tp4",vo.getTp4());
        sendMsg.put("tp0",vo.getTp0());
        sendMsg.put("stIs",vo.getStIs());
        sendMsg.put("st1",vo.getSt1());
        sendMsg.put("st2",vo.getSt2());
        sendMsg.put("st3",vo.getSt3());
        sendMsg.put("st4",vo.getSt4());
        sendMsg.put("st5",vo.getSt5());
        sendMsg.put("st6",vo.getSt6());
        sendMsg.put("st7",vo.getSt7());
        sendMsg.put("st8",vo.getSt8());
        sendMsg.put("piNot",vo.getPiNot());
        sendMsg.put("pi1",vo.getPi1());
        sendMsg.put("pi2",vo.getPi2());
        sendMsg.put("pi3",vo.getPi3());
        sendMsg.put("pi4",vo.getPi4());
        sendMsg.put("pi5",vo.getPi5());
        sendMsg.put("pi6",vo.getPi6());
        sendMsg.put("pi7",vo.getPi7());
        sendMsg.put("crNot",vo.getCrNot());
        sendMsg.put("crP1",vo.getCrP1());
        sendMsg.put("crP2",vo.getCrP2());
        sendMsg.put("crP3",vo.getCrP3());
        sendMsg.put("crP4",vo.getCrP4());
        sendMsg.put("crS1",vo.getCrS1());
        sendMsg.put("crS2",vo.getCrS2());
        sendMsg.put("crS3",vo.getCrS3());
        sendMsg.put("crB1",vo.getCrB1());
        sendMsg.put("crB2",vo.getCrB2());
        sendMsg.put("crB3",vo.getCrB3());
        sendMsg.put("crB4",vo.getCrB4());
        sendMsg.put("crC1",vo.getCrC1());
        sendMsg.put("crC2",vo.getCrC2());
        sendMsg.put("crC3",vo.getCrC3());
        sendMsg.put("crC4",vo.getCrC4());
        sendMsg.put("crD1",vo.getCrD1());
        sendMsg.put("crD2",vo.getCrD2());
        sendMsg.put("crD3",vo.getCrD3());
        sendMsg.put("crD4",vo.getCrD4());

        sendMsg.put("tr1",vo.getTr1());
        sendMsg.put("tr2",vo.getTr2());
        sendMsg.put("tr3",vo.getTr3());
        sendMsg.put("tr4",vo.getTr4());
        sendMsg.put("tr5",vo.getTr5());
        sendMsg.put("tr6",vo.getTr6());

        sendMsg.put("memInfo",vo.getMemInfo());


        return sendMsg;
    }

    @Override
    public void response(String imsiMsg) throws JSONException {

        JSONObject jsonMsg = new JSONObject(imsiMsg);
        // The cast requires "result" to be a JSON string; a number or boolean throws
        // ClassCastException, unlike the string concatenation in SevereSelectThread.
        String result = (String)jsonMsg.get("result");

        // what stays 0 from obtainMessage, so the receiver separates a normal reply from an
        // exception, which posts 9, by what alone.
        Message msg = handler.obtainMessage();
        msg.obj = result;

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
