/*
 * Saves the edited damage and treatment fields of a TriageInfoVO to the server on a background
 * network thread and reports the outcome through the caller's Handler. send copies the VO into a
 * flat JSON object. response passes back only the result text as message 0, and exception passes
 * an error text as message 9.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.damage.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 손상 및 처치 정보(데이터) 저장 스레드 클래스
 */
public class DamageUpdateThread extends NetworkThread {
    Handler handler;
    /**
     * Held by reference and read only inside send, so the values sent are the ones the VO holds at
     * that moment.
     */
    TriageInfoVO vo;

    public DamageUpdateThread(Handler handler, String url, TriageInfoVO vo, Context context){
        this.handler = handler;
        setURL_Location(url);
        this.vo = vo;
        setCertification(context);
    }

    @Override    //보내기 값 설정 메소드
    public JSONObject send() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("patntId", vo.getPatntId());
        obj.put("nfcTagId", vo.getNfcTagId());
        // Appending an empty string turns these two values into strings, so a null becomes the
        // text null.
        obj.put("mainDamgCnOne", vo.getMainDamgCnOne() + "");
        obj.put("mainDamgCnTwo", vo.getMainDamgCnTwo() + "");
        obj.put("pulsCo", vo.getPulsCo());
        obj.put("rsprtnCo", vo.getRsprtnCo());
        obj.put("brssrOne", vo.getBrssrOne());
        obj.put("brssrTwo", vo.getBrssrTwo());
        obj.put("bdHeat", vo.getBdHeat());
        obj.put("cnscsAt", vo.getCnscsAt());
        obj.put("frsaidOneDt", vo.getFrsaidOneDt());
        obj.put("frsaidCnOne", vo.getFrsaidCnOne());
        obj.put("frsaidTwoDt", vo.getFrsaidTwoDt());
        obj.put("frsaidCnTwo", vo.getFrsaidCnTwo());
        obj.put("frsaidThreeDt", vo.getFrsaidThreeDt());
        obj.put("frsaidCnThree", vo.getFrsaidCnThree());
        obj.put("frsaidFourDt", vo.getFrsaidFourDt());
        obj.put("frsaidCnFour", vo.getFrsaidCnFour());

        // The acdntRegnCn image is not part of this body; DamageImageUploadThread sends it in a
        // separate request.
        return obj;
    }

    @Override   //받기 값 설정 메소드
    public void response(String jsonData) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonData);
        String result = (String) jsonObject.get("result");

        Message msg = handler.obtainMessage();
        msg.what = 0;
        // Only the bare result text is sent, not a list. This is why the save handler in
        // DamagePresenter compares msg.obj directly.
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override    //예외처리 설정 메소드
    public void exception(String result) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
