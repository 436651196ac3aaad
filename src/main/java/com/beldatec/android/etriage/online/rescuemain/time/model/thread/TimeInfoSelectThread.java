/*
 * Loads the stored times for the current patient from the server and reports the outcome to a UI
 * handler. NetworkThread drives it: send builds the request body, response parses the reply, and
 * exception reports a failure. On success the parsed times replace the shared TimeInfoVO in
 * TimeInfoVOManager before the message goes out, so the handler's side can read them.
 */
package com.beldatec.android.etriage.online.rescuemain.time.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.time.model.TimeInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.time.model.service.TimeInfoVO;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 시간정보 가져오기
 */
public class TimeInfoSelectThread extends NetworkThread {
    Handler handler;
    /**
     * @param handler
     * UI접근을 위한 핸들러
     * @param location
     * 서버에서 실행해야 하는 URL 위치
     * @param context
     * 인증서를 위한 Context 객체
     */
    public TimeInfoSelectThread(Handler handler, String location, Context context){
        this.handler = handler;
        setURL_Location(location);
        setCertification(context);
    }
    @Override
    public JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Both keys come from the shared patient and rescuer records rather than from a
        // TimeInfoVO.
        jsonObject.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
        jsonObject.put("egncrNo", RescueVOManager.getRescueVO().getEgncrNo());
        return jsonObject;
    }

    @Override
    public void response(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // A missing result key or a non-string value throws here, so this method posts no message.
        String result = (String) jsonObject.get("result");
        if("success".equals(result)){
            JSONObject timeInfoObject = jsonObject.getJSONObject("timeInfoVO");

            TimeInfoVO vo = new TimeInfoVO();
            vo.setRegistDt(nullCheck(timeInfoObject, "registDt"));
            vo.setGutCmmndDt(nullCheck(timeInfoObject, "gutCmmndDt"));
            vo.setPatntTouchDt(nullCheck(timeInfoObject, "patntTouchDt"));
            vo.setFirstClDt(nullCheck(timeInfoObject, "firstClDt"));
            vo.setSeconClDt(nullCheck(timeInfoObject, "seconClDt"));
            vo.setPatntStartDt(nullCheck(timeInfoObject, "patntStartDt"));
            vo.setHsptlArvlDt(nullCheck(timeInfoObject, "hsptlArvlDt"));
            vo.setMemberHmgDt(nullCheck(timeInfoObject, "memberHmgDt"));

            TimeInfoVOManager.setTimeInfoVO(vo);
        }
        // Posted for every result, not only success; what stays 0, which the presenter reads as a
        // server reply rather than an error.
        Message m = handler.obtainMessage();
        m.obj = result;
        handler.sendMessage(m);
    }

    @Override
    public void exception(String e) {
        Message m = handler.obtainMessage();
        // 9 marks a failure text that the presenter shows as a toast.
        m.what = 9;
        m.obj = e;
        handler.sendMessage(m);
    }
}
