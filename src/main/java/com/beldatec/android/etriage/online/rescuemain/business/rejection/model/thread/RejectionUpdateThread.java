/*
 * Saves an edited rejection record. send copies the patient id and every String field of the given
 * RejectionVO into a JSON body tagged update, leaving the three signature bitmaps to separate
 * uploads. Only the reply's result value is posted to the handler, with what left at 0. Errors are
 * posted as what 9 with their message.
 */
package com.beldatec.android.etriage.online.rescuemain.business.rejection.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.business.rejection.model.service.RejectionVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

//이송거절 수정
public class RejectionUpdateThread extends NetworkThread {

    Handler handler;
    /**
     * Kept by reference and read only inside send, so the values sent are those held at that
     * moment.
     */
    RejectionVO vo;

    public RejectionUpdateThread(Handler handler, String pUrl, RejectionVO vo, Context context) {
        this.handler = handler;
        this.vo = vo;
        setURL_Location(pUrl);
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject sendMsg = new JSONObject();
        sendMsg.put("apiType", "update");
        // org.json's put removes the key when given a null value, so any string field still null
        // is left out of the body rather than sent as null.
        sendMsg.put("patntId", vo.getPatntId());
        sendMsg.put("serialNo", vo.getSerialNo());
        sendMsg.put("egncrNo", vo.getEgncrNo());
        sendMsg.put("frsttInsttId", vo.getFrsttInsttId());
        sendMsg.put("sep", vo.getSep());
        sendMsg.put("dateCreated", vo.getDateCreated());
        sendMsg.put("memName", vo.getMemName());
        sendMsg.put("pe1", vo.getPe1());
        sendMsg.put("pe2", vo.getPe2());
        sendMsg.put("pe3", vo.getPe3());
        sendMsg.put("rt1", vo.getRt1());
        sendMsg.put("rt2", vo.getRt2());
        sendMsg.put("rt3", vo.getRt3());
        sendMsg.put("tr1", vo.getTr1());
        sendMsg.put("tr3", vo.getTr3());
        sendMsg.put("tr4", vo.getTr4());
        sendMsg.put("tr6", vo.getTr6());
        sendMsg.put("recIs", vo.getRecIs());
        return sendMsg;
    }

    @Override
    public void response(String imsiMsg) throws JSONException {
        JSONObject jsonMsg = new JSONObject(imsiMsg);

        Message msg = handler.obtainMessage();
        // obj is the raw result value. The presenter counts it only when its text is "success" and
        // reports a null obj as a connection problem. get throws JSONException when result is
        // missing.
        msg.obj = jsonMsg.get("result");
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String e) {
        Message msg = handler.obtainMessage();
        // Same error convention as the select thread: what 9 with the message as obj.
        msg.what = 9;
        msg.obj = e;
        handler.sendMessage(msg);
    }
}
