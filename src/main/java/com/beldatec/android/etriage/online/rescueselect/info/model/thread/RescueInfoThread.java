/*
 * Sends one patient request built from the incident number in RescueVOManager, the tag id in
 * NfcVOManager, the login's institution id and user key, and the current time. The server's answer
 * is passed on to a Handler. For any result other than the five error codes, it first copies the
 * returned patient id, incident number, tag id and user key into the shared patient record. The
 * send, response and exception methods override NetworkThread. A parsed result goes out as
 * message.obj, while a failure goes out with what set to 9.
 */
package com.beldatec.android.etriage.online.rescueselect.info.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class RescueInfoThread extends NetworkThread {

    /**
     * Receives every outcome; the presenter's Handler turns these messages into toasts and
     * navigation.
     */
    Handler handler;


    public RescueInfoThread(Handler handler, String location, Context context){
        this.handler = handler;
        setURL_Location(location); //URL
        setCertification(context); //인증값
    }


    /**
     * 서버로 보낼 request 값 생성
     */
    @Override
    public JSONObject send() throws JSONException{
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("egncrNo",RescueVOManager.getRescueVO().getEgncrNo());
        jsonObject.put("nfcTagId", NfcVOManager.getNfcVO().getTagId());
        jsonObject.put("smrtInsttId",LoginVOManager.getLoginVO().getSmrtInsttId());
        jsonObject.put("patntRegistUserKey",LoginVOManager.getLoginVO().getUserKey());
        // patntTouchDt is the time at which the request body is built, as formatted by
        // DateUtil.getDateTimeString.
        jsonObject.put("patntTouchDt", DateUtil.getDateTimeString());

        return jsonObject;
    }


    /**
     * 서버로부터 받은 response 값을 handler로 전달
     */
    @Override
    public void response(String response) throws JSONException{
        JSONObject jsonObject = new JSONObject(response);

        // A body that is not JSON, or a missing result key, throws JSONException before any
        // message is posted.
        String resultRescuePat = (String) jsonObject.get("result");
        // Only results outside the five error codes fill the patient record, so success, duplicate
        // and any unknown string all do; tagUsed, for example, skips this block but is still
        // posted below.
        if (!("fail".equals(resultRescuePat) || "tagUsed".equals(resultRescuePat) ||  "tagNotUsed".equals(resultRescuePat) || "noTag".equals(resultRescuePat) || "rescueEnd".equals(resultRescuePat))) {


            //결과가 오류 상태가 아닐 때만 환자 정보를 저장
            PatInfoVOManager.getPatInfoVO().setPatntId((int)jsonObject.get("patntId"));
            // Alongside the server's patntId, these fields come from the same shared managers read
            // in send, so the record matches the request just made.
            PatInfoVOManager.getPatInfoVO().setEgncrNo(RescueVOManager.getRescueVO().getEgncrNo());
            PatInfoVOManager.getPatInfoVO().setNfcTagId(NfcVOManager.getNfcVO().getTagId());
            PatInfoVOManager.getPatInfoVO().setPatntRegistUserKey( LoginVOManager.getLoginVO().getUserKey());

        }

            // The message is posted for every parsed result, error codes included, with what left
            // at 0 so the presenter takes its non-exception branch.
            Message message = handler.obtainMessage();
            message.obj = resultRescuePat;
            handler.sendMessage(message);

    }


    /**
     * 오류 발생시
     */
    @Override
    public void exception(String reason){
        Message message = handler.obtainMessage();
        // 9 is the value the presenter's handleMessage checks, and it then shows reason directly
        // as a toast.
        message.what = 9;
        message.obj = reason;
        handler.sendMessage(message);
    }


}
