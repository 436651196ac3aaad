/*
 * Fetches the stored damage and treatment record for the current patient on a background network
 * thread and passes it to the caller's Handler. send builds the request from the patient id held
 * by PatInfoVOManager. response parses the reply into a TriageInfoVO, and exception forwards an
 * error text. Replies arrive as message 0 carrying a list of the result text and the VO; failures
 * arrive as message 9 carrying the text.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.damage.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 손상 및 처치 정보(데이터) 조회 스레드 클래스
 */
public class DamageSelectThread extends NetworkThread {
    Handler handler;
    /**
     * Rebuilt on each response. Index 0 holds the result text and index 1 the TriageInfoVO, which
     * is the layout DamagePresenter reads.
     */
    ArrayList resultArray;

    public DamageSelectThread(Handler handler, String url, Context context) {
        this.handler = handler;
        setURL_Location(url);
        setCertification(context);
    }

    @Override    //보내기 값 설정 메소드
    public JSONObject send() throws JSONException {
        JSONObject obj = new JSONObject();
        // The patient id is read from the shared PatInfoVOManager when send runs, so a patient
        // must already be set there.
        obj.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
        return obj;
    }

    @Override   //예외처리 설정 메소드
    public void exception(String result) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override   //받기 값 설정 메소드
    synchronized public void response(String jsonData) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonData);
        // The cast expects result to be a JSON string, and get throws JSONException when the key
        // is missing.
        String result = (String) jsonObject.get("result");
        // The VO is created before the result check, so a reply other than success still sends an
        // empty VO along with the result text.
        TriageInfoVO vo = new TriageInfoVO();

        if ("success".equals(result)) {
            // A success with a null or absent triageInfoVO is treated as having no saved record,
            // and the else branch fills in placeholders.
            if (!jsonObject.isNull("triageInfoVO")) {
                JSONObject jsonInfo = jsonObject.getJSONObject("triageInfoVO");

                // Numeric fields are cast straight from get, so they must arrive as JSON integers;
                // the text fields go through nullCheck.
                vo.setPatntId((int) jsonInfo.get("patntId"));
                vo.setDscvryPlace(nullCheck(jsonInfo, "dscvryPlace"));
                vo.setPatntSfe(nullCheck(jsonInfo, "patntSfe"));
                vo.setMainDamgCnOne(nullCheck(jsonInfo, "mainDamgCnOne"));
                vo.setMainDamgCnTwo(nullCheck(jsonInfo, "mainDamgCnTwo"));
                vo.setPulsCo((int) jsonInfo.get("pulsCo"));
                vo.setRsprtnCo((int) jsonInfo.get("rsprtnCo"));
                vo.setBrssrOne((int) jsonInfo.get("brssrOne"));
                vo.setBrssrTwo((int) jsonInfo.get("brssrTwo"));
                vo.setBdHeat(nullCheck(jsonInfo,"bdHeat"));
                vo.setCnscsAt(nullCheck(jsonInfo, "cnscsAt"));
                vo.setNfcTagId(nullCheck(jsonInfo, "nfcTagId"));
                vo.setFrsaidOneDt(nullCheck(jsonInfo, "frsaidOneDt"));
                vo.setFrsaidCnOne(nullCheck(jsonInfo, "frsaidCnOne"));
                vo.setFrsaidTwoDt(nullCheck(jsonInfo, "frsaidTwoDt"));
                vo.setFrsaidCnTwo(nullCheck(jsonInfo, "frsaidCnTwo"));
                vo.setFrsaidThreeDt(nullCheck(jsonInfo, "frsaidThreeDt"));
                vo.setFrsaidCnThree(nullCheck(jsonInfo, "frsaidCnThree"));
                vo.setFrsaidFourDt(nullCheck(jsonInfo, "frsaidFourDt"));
                vo.setFrsaidCnFour(nullCheck(jsonInfo, "frsaidCnFour"));
            }
            else{
                // Placeholders use -1 for numbers and empty text for strings, and cnscsAt gets the
                // text -1. nfcTagId and the frsaid fields are not set in this branch.
                vo.setPatntId(-1);
                vo.setDscvryPlace("");
                vo.setPatntSfe("");
                vo.setMainDamgCnOne("");
                vo.setMainDamgCnTwo("");
                vo.setPulsCo(-1);
                vo.setRsprtnCo(-1);
                vo.setBrssrOne(-1);
                vo.setBrssrTwo(-1);
                vo.setBdHeat("");
                vo.setCnscsAt("-1");
            }
        }

        resultArray = new ArrayList();
        resultArray.add(result);
        resultArray.add(vo);

        Message msg = handler.obtainMessage();
        // what 0 marks this as the data reply; the image select thread uses 1.
        msg.what = 0;
        msg.obj = resultArray;
        handler.sendMessage(msg);
    }

}
