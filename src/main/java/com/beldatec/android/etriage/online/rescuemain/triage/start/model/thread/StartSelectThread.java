/*
 * Loads the saved triage data for the current patient. send builds a request that holds only the
 * patient id from PatInfoVOManager. response parses the reply into a fresh TriageInfoVO, filling
 * START fields when the patient's first classification code is "2" or JSTS fields when it is "4",
 * and publishes it through TriageInfoVOManager. Both response and exception report to the handler:
 * a two-item list with the message's what left at 0 on a reply, or the error text with what 9 on
 * failure.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StartSelectThread extends NetworkThread {
    Handler handler;
    /**
     * Index 0 holds the server's result string and index 1 holds a Boolean telling whether
     * classification fields were loaded.
     */
    ArrayList resultArray;

    public StartSelectThread(Handler handler, String url, Context parent) {
        this.handler=handler;
        setURL_Location(url);
        setCertification(parent);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject sendJson=new JSONObject();
        sendJson.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
        return sendJson;
    }

    @Override
    public synchronized void response(String responseStr) throws JSONException {
        // A missing "result" key makes get throw a JSONException, and a non-string value fails the
        // cast, so no message is posted in either case.
        JSONObject responseJson=new JSONObject(responseStr);
        String result=(String)responseJson.get("result");
        // Stays false unless the result is "success", triageInfoVO is present and the first
        // classification code is "2" or "4".
        boolean startInfoResult=false;
        if("success".equals(result)){
            // On success a VO is always published, even an empty one. For example, a reply with
            // triageInfoVO null replaces the shared VO with one that has no fields set, and the
            // flag stays false.
            TriageInfoVO triageInfoVO=new TriageInfoVO();
            JSONObject triageInfoVOJson;
            if(!responseJson.isNull("triageInfoVO")){
                triageInfoVOJson=responseJson.getJSONObject("triageInfoVO");
                // The patient id must arrive as a JSON integer for this cast to succeed.
                triageInfoVO.setPatntId((Integer)triageInfoVOJson.get("patntId"));
                if(PatInfoVOManager.getPatInfoVO().getFirstClCode().equals("2")){
                    triageInfoVO.setSttWalkingAt(nullCheck(triageInfoVOJson, "sttWalkingAt"));
                    triageInfoVO.setSttRsprtnAt(nullCheck(triageInfoVOJson, "sttRsprtnAt"));
                    triageInfoVO.setSttRsprtnCode(nullCheck(triageInfoVOJson, "sttRsprtnCode"));
                    triageInfoVO.setSttArductOpnRsprtnCode(nullCheck(triageInfoVOJson, "sttArductOpnRsprtnCode"));
                    triageInfoVO.setSttRadsPulsCode(nullCheck(triageInfoVOJson, "sttRadsPulsCode"));
                    triageInfoVO.setSttBloodAt(nullCheck(triageInfoVOJson, "sttBloodAt"));
                    startInfoResult=true;
                }else if(PatInfoVOManager.getPatInfoVO().getFirstClCode().equals("4")){
                    triageInfoVO.setJstsWalkingAt(nullCheck(triageInfoVOJson, "jstsWalkingAt"));
                    triageInfoVO.setJstsSpntnRsprtnAt(nullCheck(triageInfoVOJson, "jstsSpntnRsprtnAt"));
                    triageInfoVO.setJstsRsprtnRtrvlAt(nullCheck(triageInfoVOJson, "jstsRsprtnRtrvlAt"));
                    triageInfoVO.setJstsArductMntncAt(nullCheck(triageInfoVOJson, "jstsArductMntncAt"));
                    triageInfoVO.setJstsPulsAt(nullCheck(triageInfoVOJson, "jstsPulsAt"));
                    triageInfoVO.setJstsNervSmEvlCode(nullCheck(triageInfoVOJson, "jstsNervSmEvlCode"));
                    triageInfoVO.setJstsStrctRsprtnCode(nullCheck(triageInfoVOJson, "jstsStrctRsprtnCode"));
                    startInfoResult=true;
                }
            }else{
                Log.d("Start Log","startInfoVO JSON is Null");
            }
            TriageInfoVOManager.setTriageInfoVO(triageInfoVO);
        }
        // A new list is built for every reply and handed to the message, so the handler receives a
        // list that is no longer touched here.
        resultArray=new ArrayList();
        resultArray.add(result);
        resultArray.add(startInfoResult);

        Message msg=handler.obtainMessage();
        msg.obj=resultArray;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String e) {
        Message msg=handler.obtainMessage();
        // What 9 marks failure, and obj then holds a String instead of the result list, so the
        // handler must check what before casting obj.
        msg.what=9;
        msg.obj=e;
        handler.sendMessage(msg);
    }
}
