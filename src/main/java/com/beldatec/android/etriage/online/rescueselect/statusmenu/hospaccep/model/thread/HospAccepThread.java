/*
 * Fetches the acceptance status of the current rescue and turns the reply into objects for the
 * presenter. send combines the rescue's incident number with the logged-in institution id.
 * response parses a totals block and a per-hospital list and posts both, together with the result
 * string, in one ArrayList. exception posts the error text with what 9, which the presenter shows
 * as a toast.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.service.HospAccepVo;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HospAccepThread extends NetworkThread {

    ArrayList resultArray;

    Handler handler;

    public HospAccepThread(Handler handler, String location, Context context){
        this.handler = handler;
        setURL_Location(location);
        setCertification(context);
    }

    @Override
    public org.json.JSONObject send() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        // The incident number is taken from the selected rescue and the institution id from the
        // login record, so both must be set before the thread starts.
        jsonObject.put("egncrNO", RescueVOManager.getRescueVO().getEgncrNo());
        jsonObject.put("smrtInsttId", LoginVOManager.getLoginVO().getSmrtInsttId());

        return jsonObject;
    }

    @Override
    public void response(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        String result = (String) jsonObject.get("result");
        Log.e("log", "data....:" + jsonObject);
        ArrayList hospList = new ArrayList();

        // The totals object fills a single HospAccepVo with six counts. Each value is cast to
        // Integer, so a missing key throws JSONException and a non-integer value fails the cast,
        // and in both cases nothing is posted.
        JSONObject hospCount = (JSONObject) jsonObject.get("HospAccepCntvo");
        HospAccepVo send_cnt = new HospAccepVo();

        send_cnt.setPatTotalCnt((Integer) hospCount.get("patTotalCnt"));
        send_cnt.setImmediateCnt((Integer) hospCount.get("immediateCnt"));
        send_cnt.setUrgentCnt((Integer) hospCount.get("urgentCnt"));
        send_cnt.setNonUrgentCnt((Integer) hospCount.get("nonUrgentCnt"));
        send_cnt.setDeathCnt((Integer) hospCount.get("deathCnt"));
        send_cnt.setUnClassCnt((Integer) hospCount.get("unClassCnt"));

        // Each array element becomes one HospAccepVo holding the hospital id, its name, four
        // capacity counts and four transfer counts, kept in reply order. An empty array yields an
        // empty list rather than an error.
        JSONArray ptArrays = (JSONArray) jsonObject.get("HospAccepList");
        for (int i=0; i<ptArrays.length(); i++){
            JSONObject json2 = (JSONObject) ptArrays.get(i);
            HospAccepVo info = new HospAccepVo();

            info.setEgncrNO(nullCheck(json2,"egncrNo"));
            info.setSmrtInsttId((Integer) json2.get("smrtInsttId"));
            info.setAcmdPosblNmprEmrgncy((Integer) json2.get("acmdPosblNmprEmrgncy"));
            info.setAcmdPosblNmprEmgncy((Integer) json2.get("acmdPosblNmprEmgncy"));
            info.setAcmdPosblNmprNonEmgncy((Integer) json2.get("acmdPosblNmprNonEmgncy"));
            info.setAcmdPosblNmprDeath((Integer) json2.get("acmdPosblNmprDeath"));
            info.setSmrtInsttNm(nullCheck(json2,"smrtInsttNm"));
            info.setTransferEmrgncy((Integer) json2.get("transferEmrgncy"));
            info.setTransferEmgncy((Integer) json2.get("transferEmgncy"));
            info.setTransferNonEmgncy((Integer) json2.get("transferNonEmgncy"));
            info.setTransferDeath((Integer) json2.get("transferDeath"));

            hospList.add(info);
        }

        // The layout is positional and the presenter depends on it: index 0 holds the result
        // string, index 1 the totals object and index 2 the hospital list. For example, a reply
        // with two hospitals gives ["success", totals, [vo1, vo2]].
        resultArray = new ArrayList();
        resultArray.add(result);
        resultArray.add(send_cnt);
        resultArray.add(hospList);

        // what is not set, so it keeps the value 0 from obtainMessage, which keeps it apart from
        // the error code 9.
        Message message = handler.obtainMessage();
        message.obj = resultArray;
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
