/*
 * Loads one patient's full record from the server and makes it the shared current patient. The
 * body holds only the patntId read from PatInfoVOManager. On a "success" reply, response copies
 * each field of the returned patInfoVO into a new PatInfoVO and stores it back in
 * PatInfoVOManager. The handler then receives a two-item list of the result and the VO, and errors
 * arrive with what set to 9.
 */
package com.beldatec.android.etriage.online.rescuemain.main.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.main.model.service.PatInfoVO;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PatInfoSelectThread extends NetworkThread {
    Handler handler;
    ArrayList resultArray;

    public PatInfoSelectThread(Handler handler, String url_location, Context context){
        this.handler=handler;

        setURL_Location(url_location);
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
        return jsonObject;
    }

    @Override
    public synchronized void response(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        PatInfoVO patInfoVO = new PatInfoVO();
        // Only a "success" reply touches the shared VO; any other result leaves PatInfoVOManager
        // unchanged and still sends the empty VO created above.
        if("success".equals(json.get("result"))){

            // If the reply succeeds but patInfoVO is null or absent, no field is set, yet the
            // empty VO is still stored and sent, so the presenter calls patientSet with it.
            if(!json.isNull("patInfoVO")){
                JSONObject jsonPatInfoVO = json.getJSONObject("patInfoVO");

                // patntId and patntAge are cast straight to Integer, so the reply must carry them
                // as whole JSON numbers; every other field goes through nullCheck.
                patInfoVO.setPatntId((Integer) jsonPatInfoVO.get("patntId"));
                patInfoVO.setNfcTagId(nullCheck(jsonPatInfoVO, "nfcTagId"));
                patInfoVO.setPatntSexdstnCode(nullCheck(jsonPatInfoVO,"patntSexdstnCode"));
                patInfoVO.setPatntNm(nullCheck(jsonPatInfoVO,"patntNm"));
                patInfoVO.setPatntAge((Integer) jsonPatInfoVO.get("patntAge"));
                patInfoVO.setPatntAgePrsmpAt(nullCheck(jsonPatInfoVO,"patntAgePrsmpAt"));
                patInfoVO.setPatntAdres(nullCheck(jsonPatInfoVO,"patntAdres"));

                patInfoVO.setFirstClCode(nullCheck(jsonPatInfoVO,"firstClCode"));
                patInfoVO.setFirstClMemberKey(nullCheck(jsonPatInfoVO,"firstClMemberKey"));
                patInfoVO.setFirstClResultCode(nullCheck(jsonPatInfoVO,"firstClResultCode"));
                patInfoVO.setFirstClDt(nullCheck(jsonPatInfoVO,"firstClDt"));
                patInfoVO.setSeconClMemberKey(nullCheck(jsonPatInfoVO,"seconClMemberKey"));
                patInfoVO.setSeconClResultCode(nullCheck(jsonPatInfoVO,"seconClResultCode"));
                patInfoVO.setSeconClDt(nullCheck(jsonPatInfoVO,"seconClDt"));
                patInfoVO.setPatntStartDt(nullCheck(jsonPatInfoVO,"patntStartDt"));
                patInfoVO.setHsptlArvlDt(nullCheck(jsonPatInfoVO,"hsptlArvlDt"));
                patInfoVO.setMemberHmgDt(nullCheck(jsonPatInfoVO,"memberHmgDt"));
                patInfoVO.setTagManageNm(nullCheck(jsonPatInfoVO,"tagManageNm"));

                patInfoVO.setTrnsfSeCode(nullCheck(jsonPatInfoVO,"trnsfSeCode"));
                patInfoVO.setDscvryPlace(nullCheck(jsonPatInfoVO,"dscvryPlace"));
                patInfoVO.setPatntSfe(nullCheck(jsonPatInfoVO,"patntSfe"));
            }
            // Replacing the managed VO means later delete and time-update requests read the
            // patntId loaded here.
            PatInfoVOManager.setPatInfoVO(patInfoVO);
        }

        // Index 0 holds the raw result and index 1 the VO; RescueMainPresenter.initThread reads
        // them in that order and casts index 1 to PatInfoVO.
        resultArray = new ArrayList();
        resultArray.add(json.get("result"));
        resultArray.add(patInfoVO);

        //handler
        Message msg=handler.obtainMessage();
        msg.obj=resultArray;

        handler.sendMessage(msg);
    }

    @Override
    public void exception(String error) {
        Message msg=handler.obtainMessage();
        // The presenter's handler checks what 9 first and shows obj as the error text.
        msg.what=9;
        msg.obj=error;

        handler.sendMessage(msg);
    }
}
