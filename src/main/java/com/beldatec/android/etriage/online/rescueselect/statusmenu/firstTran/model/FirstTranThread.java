/*
 * Fetches the first-transport status for the current disaster and hands it to the UI through a
 * Handler. The inherited network flow asks send for the request body, then passes the reply text
 * to response, or an error text to exception. response turns the reply into one tally object and a
 * list of per-patient row objects and posts them in a fixed three-slot list. exception posts the
 * error text with what set to 9, so the receiver tells the two outcomes apart by what.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1차 후송
 */
public class FirstTranThread extends NetworkThread {

    /**
     * Receives every message this thread posts, on both the success and the error path.
     */
    Handler handler;

    /**
     * Rebuilt on each response: slot 0 holds the result string, slot 1 the tally object and slot 2
     * the row list.
     */
    ArrayList resultArray;

    public FirstTranThread(Handler mHandler, String url, Context context) {
        this.handler = mHandler;
        setURL_Location(url);
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {

        // The body carries only the disaster number of the rescue currently held by
        // RescueVOManager.
        JSONObject jsonObject = new JSONObject();
        //재난번호만 전송
        jsonObject.put("egncrNo", RescueVOManager.getRescueVO().getEgncrNo());

        return jsonObject;
    }


    //결과, 분류별 카운트, 후송 리스트 순으로 handler에 전달
    @Override
    public void response(String result) throws JSONException {

        // All three keys must be present, because org.json get throws JSONException on a missing
        // key, and that leaves this method before anything is posted.
        JSONObject object = new JSONObject(result);

        result = (String) object.get("result");
        JSONObject countJson = (JSONObject) object.get("FirstTranCnt");
        JSONArray listArray = (JSONArray) object.get("FirstTranList");

        ArrayList tmpArraylist = new ArrayList();


        FirstTranVo countVo = new FirstTranVo();

        // Each count must arrive as a JSON integer for the Integer cast to succeed; a quoted
        // number would fail the cast.
        countVo.setPatTotalCnt((Integer) countJson.get("patTotalCnt"));
        countVo.setImmediateCnt((Integer) countJson.get("immediateCnt"));
        countVo.setUrgentCnt((Integer) countJson.get("urgentCnt"));
        countVo.setNonUrgentCnt((Integer) countJson.get("nonUrgentCnt"));
        countVo.setDeathCnt((Integer) countJson.get("deathCnt"));
        countVo.setUnClassCnt((Integer) countJson.get("unClassCnt"));


        for (int i = 0; i < listArray.length(); i++) {
            JSONObject tjObj = (JSONObject) listArray.get(i);

            FirstTranVo tranVo = new FirstTranVo();
            // The reply key transferCode fills transfCode and finalHosp fills finalhosp; rows keep
            // the order of the reply array.
            tranVo.setTransfCode(nullCheck(tjObj, "transferCode"));
            tranVo.setResultCode(nullCheck(tjObj, "resultCode"));
            tranVo.setPatntNm(nullCheck(tjObj, "patntNm"));
            tranVo.setPatntSexdstnCode(nullCheck(tjObj, "patntSexdstnCode"));
            tranVo.setPatntAge(nullCheck(tjObj, "patntAge"));
            tranVo.setNotTrnsRsn(nullCheck(tjObj, "notTrnsRsn"));
            tranVo.setFinalhosp(nullCheck(tjObj, "finalHosp"));
            tranVo.setPatntStartDt(nullCheck(tjObj, "patntStartDt"));
            tranVo.setHsptlArvlDt(nullCheck(tjObj, "hsptlArvlDt"));
            tranVo.setTrnsfCarNm(nullCheck(tjObj, "trnsfCarNm"));
            tranVo.setTagManageNm(nullCheck(tjObj, "tagManageNm"));

            tmpArraylist.add(tranVo);
        }
        resultArray = new ArrayList();

        resultArray.add(result);
        resultArray.add(countVo); // 전체 / 즉시,지연,경증,사망,미분류 카운트
        resultArray.add(tmpArraylist);

        // what stays 0 here, which marks success against the 9 used by exception.
        Message msg = handler.obtainMessage();
        msg.obj = resultArray;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String errMsg) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = errMsg;
        handler.sendMessage(msg);
    }

}
