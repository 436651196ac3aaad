/*
 * Fetches one level of the ward hierarchy from selectWardInfo.json: send packs the parent id and
 * level code from the given WardInfoVO, and response parses the reply into WardInfoVO objects. A
 * reply reaches the presenter's Handler as a message whose obj is a two-item list, the result
 * string followed by the ward list; a failure reported through exception arrives as what 9 with
 * the text in obj.
 */
package com.beldatec.android.etriage.online.setting.tag.add.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.setting.tag.add.model.service.WardInfoVO;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagAddSelectThread extends NetworkThread {

    Handler handler;
    ArrayList<WardInfoVO> wardInfoVOList;
    WardInfoVO vo;

    public TagAddSelectThread(Handler handler, String urlLocation, WardInfoVO vo, Context context){
      this.handler = handler;
      setURL_Location(urlLocation);
      this.vo = vo;
      setCertification(context);
    }
    @Override
    public JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("smrtInsttId", vo.getSmrtInsttId());
        jsonObject.put("sep", ""+vo.getSep());
        return jsonObject;
    }

    @Override
    public synchronized void response(String recvData) throws JSONException {
        JSONObject jsonObject = new JSONObject(recvData);
        String result =  (String)jsonObject.get("result");
        // Created before the result check, so a non-success reply still delivers an empty list,
        // never null.
        wardInfoVOList = new ArrayList<>();
        if(result.equals("success")){
            JSONArray jsonArray =jsonObject.getJSONArray("wardInfoList");

            for(int i = 0; i < jsonArray.length(); i++) {
                JSONObject sub = jsonArray.getJSONObject(i);
                WardInfoVO vo = new WardInfoVO();
                // The id is read as a boxed Integer, so the reply must carry it as a JSON number.
                vo.setSmrtInsttId((Integer)sub.get("smrtInsttId"));
                vo.setFrsttNm(nullCheck(sub, "frsttNm"));
                vo.setSep(nullCheck(sub, "sep"));
                wardInfoVOList.add(vo);
            }
        }
        ArrayList<Object> responseList = new ArrayList<Object>();
        responseList.add(result);
        responseList.add(wardInfoVOList);

        Message message = handler.obtainMessage();
        message.obj = responseList;
        handler.sendMessage(message);
    }

    @Override
    public void exception(String msg) {
        Message message = handler.obtainMessage();
        message.what = 9;
        message.obj = msg;
        handler.sendMessage(message);
    }
}
