/*
 * Fetches the evacuation entries for the current rescue record from the server and hands them to a
 * Handler. send builds the request body from the egncrNo held by RescueVOManager. response parses
 * the reply, fills a parent EvacuationInfoVO's inner list with one child per JSON entry, and posts
 * a two-element list of the result string and that parent as message 0. Failures reported through
 * exception arrive as message 9 carrying the error text.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.service.EvacuationInfoVO;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvacuationSettingSelectThread extends NetworkThread {

    Handler handler;
    ArrayList resultArray;

    /**
     * Sets the endpoint location and certification on the NetworkThread base; the context is used
     * only for the certification.
     */
    public EvacuationSettingSelectThread(Handler handler, String LOCATION, Context context) {
        this.handler = handler;
        super.setURL_Location(LOCATION);

        super.setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("egncrNo", RescueVOManager.getRescueVO().getEgncrNo());

        return jsonObject;
    }

    @Override
    public synchronized void response(String result) throws JSONException {

        JSONObject resultObject = new JSONObject(result);
        // A missing or non-string result field throws JSONException or ClassCastException here.
        // Only the exact value success leads on to parsing entries.
        String getResultData = (String) resultObject.get("result");
        JSONObject object;

        EvacuationInfoVO evacuationInfoVO = new EvacuationInfoVO();

        // On any other result the parent is still posted with default fields and an empty list,
        // together with the result string.
        if ("success".equals(getResultData)) {

            JSONArray evacuationArray = (JSONArray) resultObject.get("evacuationInfoVOList");

            if (evacuationArray != null) {
                for (int i = 0; i < evacuationArray.length(); i++) {
                    object = (JSONObject) evacuationArray.get(i);
                    // Each child is appended before it is filled, so index i in the list matches
                    // position i in the JSON array.
                    evacuationInfoVO.getEvacuationInfoVOArrayList().add(new EvacuationInfoVO());
                    evacuationInfoVO.getEvacuationInfoVOArrayList().get(i).setEscape_place(nullCheck(object, "escapePlace"));
                    evacuationInfoVO.getEvacuationInfoVOArrayList().get(i).setRescue_place(nullCheck(object, "rescuePlace"));

                    // The counts and eva_no are cast straight to Integer, so a value sent as a
                    // string or a decimal throws ClassCastException.
                    evacuationInfoVO.getEvacuationInfoVOArrayList().get(i).setMale_cnt((Integer) object.get("male_cnt"));
                    evacuationInfoVO.getEvacuationInfoVOArrayList().get(i).setFemale_cnt((Integer) object.get("female_cnt"));
                    evacuationInfoVO.getEvacuationInfoVOArrayList().get(i).setEva_no((Integer) object.get("eva_no"));
                }
            } else {
                // Blank places and counts of -1 mark the no-list case in the parent itself.
                evacuationInfoVO.setEscape_place("");
                evacuationInfoVO.setRescue_place("");
                evacuationInfoVO.setMale_cnt(-1);
                evacuationInfoVO.setFemale_cnt(-1);
            }

        }
        // Index 0 holds the result string and index 1 the parent VO, always in that order.
        resultArray = new ArrayList();
        resultArray.add(getResultData);
        resultArray.add(evacuationInfoVO);

        Message message = handler.obtainMessage();
        //결과 통보시 사용되는 핸들러의 메시지는 0번을 사용
        message.what = 0;
        message.obj = resultArray;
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
