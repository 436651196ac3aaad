/*
 * Uploads one patient's triage record. send puts the patient id, the NFC tag id and every START
 * and JSTS field from the given VO into a single request, whatever the classification, and adds
 * the first-classification details from PatInfoVOManager. response posts only the server's
 * "result" string to the handler with what left at 0, and exception posts the error text with what
 * 9.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class StartUpdateThread extends NetworkThread {

    Handler handler;
    /**
     * Only the reference is kept, so send serializes the field values the VO holds at the moment
     * send runs, not at construction.
     */
    TriageInfoVO vo;

    public StartUpdateThread(Handler handler, String url, TriageInfoVO vo, Context c) {
        this.handler=handler;
        setURL_Location(url);
        this.vo=vo;
        setCertification(c);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject sendJson=new JSONObject();
        // JSONObject.put with a null value removes the key, so a field the VO has not set is left
        // out of the request entirely instead of being sent as null.
        sendJson.put("patntId", vo.getPatntId());
        sendJson.put("nfcTagId", vo.getNfcTagId());
        sendJson.put("sttWalkingAt", vo.getSttWalkingAt());
        sendJson.put("sttRsprtnAt", vo.getSttRsprtnAt());
        sendJson.put("sttRsprtnCode", vo.getSttRsprtnCode());
        sendJson.put("sttArductOpnRsprtnCode", vo.getSttArductOpnRsprtnCode());
        sendJson.put("sttRadsPulsCode", vo.getSttRadsPulsCode());
        sendJson.put("sttBloodAt", vo.getSttBloodAt());
        sendJson.put("jstsWalkingAt", vo.getJstsWalkingAt());
        sendJson.put("jstsSpntnRsprtnAt", vo.getJstsSpntnRsprtnAt());
        sendJson.put("jstsRsprtnRtrvlAt", vo.getJstsRsprtnRtrvlAt());
        sendJson.put("jstsArductMntncAt", vo.getJstsArductMntncAt());
        sendJson.put("jstsPulsAt", vo.getJstsPulsAt());
        sendJson.put("jstsNervSmEvlCode", vo.getJstsNervSmEvlCode());
        sendJson.put("jstsStrctRsprtnCode", vo.getJstsStrctRsprtnCode());
        // These four classification values come from the shared patient info, not from the VO
        // passed in.
        sendJson.put("firstClCode", PatInfoVOManager.getPatInfoVO().getFirstClCode());
        sendJson.put("firstClMemberKey", PatInfoVOManager.getPatInfoVO().getFirstClMemberKey());
        sendJson.put("firstClResultCode", PatInfoVOManager.getPatInfoVO().getFirstClResultCode());
        sendJson.put("firstClDt",PatInfoVOManager.getPatInfoVO().getFirstClDt());
        return sendJson;
    }

    @Override
    public void response(String responseStr) throws JSONException {
        JSONObject responseJson=new JSONObject(responseStr);
        // Only "result" is read; a missing key throws a JSONException before any message is
        // posted.
        String responseMsg=(String)responseJson.get("result");
        Message msg=handler.obtainMessage();
        msg.obj=responseMsg;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String e) {
        Message msg=handler.obtainMessage();
        // What 9 separates failures from replies, which keep the what of 0 from obtainMessage; obj
        // holds the error text here.
        msg.what=9;
        msg.obj=e;
        handler.sendMessage(msg);
    }
}
