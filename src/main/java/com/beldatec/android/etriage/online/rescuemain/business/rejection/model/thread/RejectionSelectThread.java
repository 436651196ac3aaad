/*
 * Fetches the saved rejection record for the current patient. The request carries only the select
 * type and the patient id taken from PatInfoVOManager. The reply becomes a RejectionVO, posted to
 * the handler as what 0 with obj set to a list of the result text and that VO. Errors passed to
 * exception are posted as what 9 with the message. The VO is sent even when empty, so the receiver
 * must check the result text first.
 */
package com.beldatec.android.etriage.online.rescuemain.business.rejection.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.business.rejection.model.service.RejectionVO;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//이송거절 조회
public class RejectionSelectThread extends NetworkThread {

    Handler handler;

    public RejectionSelectThread(Handler handler, String pUrl, Context context) {
        this.handler = handler;
        setURL_Location(pUrl);
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject sendMsg = new JSONObject();
        sendMsg.put("apiType", "select");
        // Read when send runs, not at construction, so the request uses whichever patient
        // PatInfoVOManager holds at that moment.
        sendMsg.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
        return sendMsg;
    }

    @Override
    public synchronized void response(String imsiMsg) throws JSONException {
        JSONObject jsonMsg = new JSONObject(imsiMsg);
        // Concatenating with an empty string turns any result value into text, and a JSON null
        // becomes "null". get throws JSONException when the key is absent.
        String result = jsonMsg.get("result") + "";
        RejectionVO vo = new RejectionVO();

        // Fields are copied only on success with a non-null rejectionVO object. Otherwise vo keeps
        // its defaults: patntId 0, and strings and bitmaps null.
        if ("success".equals(result) && !jsonMsg.isNull("rejectionVO")) {
            JSONObject rejectionJsonMsg = jsonMsg.getJSONObject("rejectionVO");

            // Requires patntId to arrive as a JSON integer. A quoted value such as "12" would make
            // this cast throw.
            vo.setPatntId((int) rejectionJsonMsg.get("patntId"));
            // Each string field is read through the inherited nullCheck helper under its own key,
            // and none of the image fields is set here.
            vo.setSerialNo(nullCheck(rejectionJsonMsg, "serialNo"));
            vo.setEgncrNo(nullCheck(rejectionJsonMsg, "egncrNo"));
            vo.setFrsttInsttId(nullCheck(rejectionJsonMsg, "frsttInsttId"));
            vo.setSep(nullCheck(rejectionJsonMsg, "sep"));
            vo.setDateCreated(nullCheck(rejectionJsonMsg, "dateCreated"));
            vo.setMemName(nullCheck(rejectionJsonMsg, "memName"));
            vo.setPe1(nullCheck(rejectionJsonMsg, "pe1"));
            vo.setPe2(nullCheck(rejectionJsonMsg, "pe2"));
            vo.setPe3(nullCheck(rejectionJsonMsg, "pe3"));
            vo.setRt1(nullCheck(rejectionJsonMsg, "rt1"));
            vo.setRt2(nullCheck(rejectionJsonMsg, "rt2"));
            vo.setRt3(nullCheck(rejectionJsonMsg, "rt3"));
            vo.setTr1(nullCheck(rejectionJsonMsg, "tr1"));
            vo.setTr3(nullCheck(rejectionJsonMsg, "tr3"));
            vo.setTr4(nullCheck(rejectionJsonMsg, "tr4"));
            vo.setTr6(nullCheck(rejectionJsonMsg, "tr6"));
            vo.setRecIs(nullCheck(rejectionJsonMsg, "recIs"));
        }

        // Raw list with the result text at index 0 and the VO at index 1. RejectionPresenter reads
        // these positions back and casts index 1 to RejectionVO when what is 0.
        ArrayList resultArray = new ArrayList();
        resultArray.add(result);
        resultArray.add(vo);

        Message msg = handler.obtainMessage();
        msg.obj = resultArray;
        // The presenter treats what 0 as the record reply and any other non-9 what as a signature
        // image, so this value must stay 0.
        msg.what = 0;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String e) {
        Message msg = handler.obtainMessage();
        // 9 is the error code the presenter's handlers check first; obj carries the text they show
        // in a toast.
        msg.what = 9;
        msg.obj = e;
        handler.sendMessage(msg);
    }
}
