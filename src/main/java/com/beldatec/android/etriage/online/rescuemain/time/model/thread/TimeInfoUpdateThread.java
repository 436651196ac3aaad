/*
 * Sends edited times for the current patient to the server and forwards the reply's result string
 * to a UI handler. The VO passed in supplies the eight time fields. The patient id and rescuer
 * number come from the shared managers, with the same keys as the select request. Unlike the
 * select thread, nothing is stored locally after the save.
 */
package com.beldatec.android.etriage.online.rescuemain.time.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.time.model.service.TimeInfoVO;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 시간정보 저장
 */
public class TimeInfoUpdateThread extends NetworkThread {
    Handler handler;
    TimeInfoVO vo;
    /**
     * @param handler
     * UI접근을 위한 핸들러
     * @param location
     * 서버에서 실행해야 하는 URL 위치
     * @param vo
     * 저장 데이터
     * @param context
     * 인증서를 위한 Context 객체
     */
    public TimeInfoUpdateThread(Handler handler, String location, TimeInfoVO vo, Context context){
        this.handler = handler;
        setURL_Location(location);
        this.vo = vo;
        setCertification(context);
    }
    @Override
    public JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
        jsonObject.put("egncrNo", RescueVOManager.getRescueVO().getEgncrNo());
        // With org.json, putting a null value removes the key, so an unset time is left out of the
        // request rather than sent as null.
        jsonObject.put("registDt", vo.getRegistDt());
        jsonObject.put("gutCmmndDt", vo.getGutCmmndDt());
        jsonObject.put("patntTouchDt", vo.getPatntTouchDt());
        jsonObject.put("firstClDt", vo.getFirstClDt());
        jsonObject.put("seconClDt", vo.getSeconClDt());
        jsonObject.put("patntStartDt", vo.getPatntStartDt());
        jsonObject.put("hsptlArvlDt", vo.getHsptlArvlDt());
        jsonObject.put("memberHmgDt", vo.getMemberHmgDt());
        return jsonObject;
    }

    @Override
    public void response(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        String result = (String) jsonObject.get("result");
        // what stays 0, so the presenter treats the string as a server reply; 9 set in exception
        // marks a failure text instead.
        Message m = handler.obtainMessage();
        m.obj = result;
        handler.sendMessage(m);
    }

    @Override
    public void exception(String e) {
        Message m = handler.obtainMessage();
        m.what = 9;
        m.obj = e;
        handler.sendMessage(m);
    }
}
