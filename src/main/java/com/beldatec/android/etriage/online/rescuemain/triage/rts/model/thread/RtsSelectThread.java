/*
 * Fetches the current patient's stored RTS triage record from the server and hands the outcome to
 * the presenter's Handler. send builds a request holding only the patient id from
 * PatInfoVOManager. response parses the reply, replaces the TriageInfoVO in TriageInfoVOManager on
 * success, and posts a two-element list of the result string and whether RTS data exists. Network
 * errors reach the same Handler through exception as a message with what 9 and the error text. The
 * constructor sets the endpoint and certification before the thread is started.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.rts.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rts SelectRTS Info.
 */

public class RtsSelectThread extends NetworkThread {

    Handler handler;
    ArrayList resultArray;

    public RtsSelectThread(Handler handler, String conn, Context context) {
        this.handler = handler;
        setURL_Location(conn);
        setCertification(context);
    }

    /**
     * Rts 데이터 확인을 위한 환자 키값을 요청에 담음
     *
     * @return patntId
     */
    @Override
    public JSONObject send() throws JSONException {
        JSONObject sObj = new JSONObject();
        sObj.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
        return sObj;
    }

    /**
     * 현재 등록된 환자의 Rts 데이터 정보를 Handler로 전달
     *
     * @param msg 서버 응답
     * @throws JSONException
     */
    @Override
    public synchronized void response(String msg) throws JSONException {
        JSONObject rObj = new JSONObject(msg);
        String result = (String) rObj.get("result");
        // Stays false unless a successful reply carries a non-empty eye-opening code, so a failed
        // request also reports false.
        Boolean existInfo = false;

        // 요청이 성공한 경우 TriageInfoVO 객체에 저장
        if ("success".equals(result)) {
            // On success a fresh VO replaces the stored one even when triageInfoVO is null, so an
            // empty reply clears any earlier scores.
            TriageInfoVO vo = new TriageInfoVO();
            if (!rObj.isNull("triageInfoVO")) {
                JSONObject jObj = rObj.getJSONObject("triageInfoVO");

                // JSONObject.get throws JSONException when the key is absent, and the casts need
                // integer values, so patntId, rttMiddleTotal and rttLastScore must be present as
                // numbers.
                vo.setPatntId((Integer) jObj.get("patntId"));
                vo.setRttPplOpenScoreCode(nullCheck(jObj, "rttPplOpenScoreCode"));
                vo.setRttMxmmLangRespnsCode(nullCheck(jObj, "rttMxmmLangRespnsCode"));
                vo.setRttMxmmSportsRespnsCode(nullCheck(jObj, "rttMxmmSportsRespnsCode"));
                vo.setRttMiddleTotal((Integer) jObj.get("rttMiddleTotal"));
                vo.setRttGcsScoreCode(nullCheck(jObj, "rttGcsScoreCode"));
                vo.setRttSyniBrssrCode(nullCheck(jObj, "rttSyniBrssrCode"));
                vo.setRttMntbyRsprtnCoCode(nullCheck(jObj, "rttMntbyRsprtnCoCode"));
                vo.setRttLastScore((Integer) jObj.get("rttLastScore"));

                // Only the eye-opening code decides whether stored data counts as existing; the
                // other fields are not checked.
                if (!jObj.isNull("rttPplOpenScoreCode") &&
                        !(jObj.get("rttPplOpenScoreCode").equals(""))) {

                    // rttPplOpenScoreCode 값이 있을 경우 existInfo = true
                    existInfo = true;

                }
            }

            // 서버에서 가져온 TriageInfoVO 객체를 Manager에 SetData
            TriageInfoVOManager.setTriageInfoVO(vo);
        }

        // 요청이 성공 여부와 RTS 데이터 여부를 전달
        resultArray = new ArrayList();
        // Order matters: the presenter reads element 0 as the result string and element 1 as a
        // Boolean.
        resultArray.add(result);
        resultArray.add(existInfo);

        Message msgHandler = handler.obtainMessage();
        msgHandler.obj = resultArray;
        handler.sendMessage(msgHandler);

    }

    @Override
    public void exception(String msg) {
        Message msgHandler = handler.obtainMessage();
        // The presenter treats what 9 as an error; the reply messages sent from response leave
        // what unset, so they fall to the other branch.
        msgHandler.what = 9;
        msgHandler.obj = msg;
        handler.sendMessage(msgHandler);
    }
}
