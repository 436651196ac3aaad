/*
 * Saves the RTS scores held in a TriageInfoVO together with the patient's second-classification
 * details, and posts the server's result string to the presenter's Handler. send merges the passed
 * VO with the classifier key, result code and time read from PatInfoVOManager when the request is
 * built, so those must be filled in before the thread runs. Network errors arrive as a what 9
 * message carrying the error text.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.rts.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rts 정보 업데이트 Thread.
 */
public class RtsUpdateThread extends NetworkThread {
    Handler handler;
    TriageInfoVO vo;

    public RtsUpdateThread(Handler handler, String conn, TriageInfoVO vo, Context context) {
        this.handler = handler;
        setURL_Location(conn);
        this.vo = vo;
        setCertification(context);
    }


    /**
     * RTS 평가된 정보와 분류자 정보 및 환자정보를 함께 저장
     * rts Info - 전달받은 TriageInfoVO 데이터
     * 분류자 / 2차 분류 Info - 현재 PatInfoVOManager 데이터에 존재
     *
     * @return VO 데이터를 실어서 서버로 보냄
     * @throws JSONException
     */
    @Override
    public JSONObject send() throws JSONException {
        JSONObject sObj = new JSONObject();
        // patntId and nfcTagId come from the VO, which the presenter fills from the patient and
        // NFC managers just before creating this thread.
        sObj.put("patntId", vo.getPatntId());
        sObj.put("rttPplOpenScoreCode", vo.getRttPplOpenScoreCode());
        sObj.put("rttMxmmLangRespnsCode", vo.getRttMxmmLangRespnsCode());
        sObj.put("rttMxmmSportsRespnsCode", vo.getRttMxmmSportsRespnsCode());
        sObj.put("rttMiddleTotal", vo.getRttMiddleTotal());
        sObj.put("rttGcsScoreCode", vo.getRttGcsScoreCode());
        sObj.put("rttSyniBrssrCode", vo.getRttSyniBrssrCode());
        sObj.put("rttMntbyRsprtnCoCode", vo.getRttMntbyRsprtnCoCode());
        sObj.put("rttLastScore", vo.getRttLastScore());
        sObj.put("nfcTagId", vo.getNfcTagId());

        // Read from the shared patient VO at send time rather than from the VO passed in.
        sObj.put("seconClMemberKey", PatInfoVOManager.getPatInfoVO().getSeconClMemberKey());
        sObj.put("seconClResultCode", PatInfoVOManager.getPatInfoVO().getSeconClResultCode());
        sObj.put("seconClDt", PatInfoVOManager.getPatInfoVO().getSeconClDt());
        return sObj;
    }

    @Override
    public void response(String msg) throws JSONException {
        JSONObject rObj = new JSONObject(msg);
        // The raw result string is forwarded; the presenter distinguishes "success", "notTag" and
        // anything else.
        String result = (String) rObj.get("result");

        Message msgHandler = handler.obtainMessage();
        msgHandler.obj = result;
        handler.sendMessage(msgHandler);
    }

    @Override
    public void exception(String msg) {
        Message msgHandler = handler.obtainMessage();
        // what 9 tells the presenter's handler to show msg.obj as an error toast.
        msgHandler.what = 9;
        msgHandler.obj = msg;
        handler.sendMessage(msgHandler);
    }
}
