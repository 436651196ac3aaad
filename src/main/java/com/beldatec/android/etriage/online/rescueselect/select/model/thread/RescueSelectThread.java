/*
 * Runs one paged list request on a background thread. send builds the JSON body from the logged-in
 * user, the page start index and the shared listAt flag, and response parses the reply into
 * RescueVO objects. Results reach the presenter only through the UI handler, as a two-element list
 * holding the count string and the record list. Failures arrive there as a message whose what is
 * 9.
 */
package com.beldatec.android.etriage.online.rescueselect.select.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.service.RescueVO;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RescueSelectThread extends NetworkThread {
    Handler handler;
    ArrayList resultArray;
    int index;


    public RescueSelectThread(Handler uiHandler, String url, int index, Context context) {
        handler = uiHandler;
        setURL_Location(url);
        this.index = index;
        setCertification(context);
    }

    @Override
    public synchronized JSONObject send() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("smrtInsttId", LoginVOManager.getLoginVO().getSmrtInsttId());
        obj.put("index", index);
        obj.put("userId", LoginVOManager.getLoginVO().getUserId());
        obj.put("userAuthorCode", LoginVOManager.getLoginVO().getUserAuthorCode());
        // Defaults a missing flag to "N" in the shared holder, so this request and any later reads
        // use the same value.
        if(RescueVOManager.getRescueVO().getListAt()==null){
            RescueVOManager.getRescueVO().setListAt("N");
        }
        obj.put("listAt", RescueVOManager.getRescueVO().getListAt());

        return obj;
    }

    @Override
    public synchronized void response(String result) throws JSONException {
        RescueVO rscTmp;
        Log.d("res", result);
        JSONObject rescueList = new JSONObject(result);
        // rescueCnt is read as a string; the presenter later parses it with Integer.parseInt to
        // decide whether any rows arrived.
        String cnt = (String) rescueList.get("rescueCnt");
        JSONArray json_res = (JSONArray) rescueList.get("rescueList");
        ArrayList<RescueVO> array = new ArrayList<>();
        for(int i=0;i<json_res.length();i++){
            // The loop reuses the rescueList variable for each element, so after this point it no
            // longer refers to the top-level object.
            rescueList = (JSONObject) json_res.get(i);
            rscTmp = new RescueVO();


            rscTmp.setEgncrNo(nullCheck(rescueList, "egncrNo"));
            rscTmp.setSmrtInsttId((int)rescueList.get("smrtInsttId"));
            rscTmp.setEgncrAsortCodeNm(nullCheck(rescueList, "egncrAsortCodeNm"));
            rscTmp.setEgncrScaleCodeNm(nullCheck(rescueList, "egncrScaleCodeNm"));
            rscTmp.setEgncrClCodeNm(nullCheck(rescueList, "egncrClCodeNm"));
            rscTmp.setEgncrAdres(nullCheck(rescueList, "egncrAdres"));
            rscTmp.setSttemntCn(nullCheck(rescueList, "sttemntCn"));
            rscTmp.setAplcntTelno(nullCheck(rescueList, "aplcntTelno"));
            rscTmp.setRegistDt(nullCheck(rescueList, "registDt"));
            rscTmp.setEgncrSeCode(nullCheck(rescueList, "egncrSeCode"));

            array.add(rscTmp);
        }
        // Index 0 holds the count and index 1 the records; the presenter depends on this order.
        resultArray = new ArrayList();
        resultArray.add(cnt);
        resultArray.add(array);

        Message msg = handler.obtainMessage();
        msg.obj = resultArray;
        handler.sendMessage(msg);
    }

    @Override
    public  void exception(String str){
        Message msg = handler.obtainMessage();
        // what stays 0 on a successful result, so the value 9 is how the handler tells an error
        // text apart from a result list.
        msg.what = 9;
        msg.obj = str;
        handler.sendMessage(msg);

    }
}
