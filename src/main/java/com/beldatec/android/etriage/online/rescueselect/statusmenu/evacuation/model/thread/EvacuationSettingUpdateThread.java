/*
 * Sends one edited evacuation entry to the server and reports the outcome to a Handler. The
 * constructor stores the target location and the entry, and sets certification from the context.
 * send serialises the current egncrNo from RescueVOManager together with the entry's places,
 * counts and eva_no. response posts the reply's result string as message 0, and errors are posted
 * as message 9 with their text.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.service.EvacuationInfoVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class EvacuationSettingUpdateThread extends NetworkThread {

    Handler handler;
    EvacuationInfoVO vo;

    public EvacuationSettingUpdateThread(Handler handler, String LOCATION, EvacuationInfoVO vo, Context context) {
        this.handler = handler;
        super.setURL_Location(LOCATION);
        this.vo = vo;

        super.setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException, NullPointerException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("egncrNo", RescueVOManager.getRescueVO().getEgncrNo());
        jsonObject.put("escape_place", vo.getEscape_place());
        jsonObject.put("rescue_place", vo.getRescue_place());
        jsonObject.put("male_cnt", vo.getMale_cnt());
        jsonObject.put("female_cnt", vo.getFemale_cnt());
        jsonObject.put("eva_no", vo.getEva_no());
        return jsonObject;
    }

    @Override
    public void response(String result) throws JSONException {

        JSONObject resultObject = new JSONObject(result);

        JSONObject jsonObject = new JSONObject(result);
        // A missing or non-string result field throws here, before anything is posted.
        String getResultData = (String) jsonObject.get("result");

        Message message = handler.obtainMessage();
        //결과 통보시 사용되는 핸들러의 메시지는 0번을 사용
        message.what = 0;
        message.obj = getResultData;
        handler.sendMessage(message);
    }

    @Override
    public void exception(String e) {
        Message message = handler.obtainMessage();
        message.what = 9;
        message.obj = e;
        handler.sendMessage(message);
    }
}
