/*
 * Loads the current patient's triage record from the server on a NetworkThread and reports the
 * outcome through a Handler. send supplies only the patient id. response parses the reply, and on
 * "success" it builds a TriageInfoVO and stores it in TriageInfoVOManager, where the screen later
 * reads it. Each parsed reply or exception is posted as a Message, with what 9 marking an
 * exception so the receiver can tell it from a plain result string.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.emergency.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class EmergencySelectThread extends NetworkThread {
    /**
     * Target for the outcome message; the message is handled on the looper this handler was
     * created for.
     */
    Handler handler;

    public EmergencySelectThread(Handler handler, String url, Context context) {
        this.handler = handler;
        setURL_Location(url);
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject sendObject = new JSONObject();
        // Reads the patient from the shared PatInfoVOManager, so a patient must be selected before
        // the thread starts.
        sendObject.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());

        return sendObject;
    }

    @Override
    public void response(String resultMsg) throws JSONException {
        JSONObject recvObject = new JSONObject(resultMsg);
        // The reply must carry a string "result"; a missing key makes get throw JSONException out
        // of this method before any message is posted.
        String result = (String) recvObject.get("result");

        if ("success".equals(result)) {
            TriageInfoVO vo = new TriageInfoVO();

            // isNull is true both for an absent key and for a JSON null, so a patient with no
            // saved record takes the else branch.
            if(!recvObject.isNull("triageInfoVO")){
                // patntId must arrive as a JSON integer, because the value is cast to Integer
                // rather than converted.
                JSONObject jsonObject = recvObject.getJSONObject("triageInfoVO");

                // key
                vo.setPatntId((Integer) jsonObject.get("patntId"));

                // 환자 사망 정보
                vo.setDeathAt(nullCheck(jsonObject, "deathAt"));
                vo.setDeathFactorCode(nullCheck(jsonObject, "deathFactorCode"));
                vo.setBeingIncpctyCode(nullCheck(jsonObject, "beingIncpctyCode"));

                // 응급
                vo.setEmrgncyAt(nullCheck(jsonObject, "emrgncyAt"));
                vo.setEmgncyAt(nullCheck(jsonObject, "emgncyAt"));
                vo.setNonEmgncyAt(nullCheck(jsonObject, "nonEmgncyAt"));

                // 응급 선별
                vo.setEmgncyOpenBrstAbdmDamgAt(nullCheck(jsonObject, "emgncyOpenBrstAbdmDamgAt"));
                vo.setEmgncyArductAt(nullCheck(jsonObject, "emgncyArductAt"));
                vo.setEmgncyBleedingAdjstImprtyAt(nullCheck(jsonObject, "emgncyBleedingAdjstImprtyAt"));
                vo.setEmgncyRsprtnAt(nullCheck(jsonObject, "emgncyRsprtnAt"));
                vo.setEmgncyArductBurnAt(nullCheck(jsonObject, "emgncyArductBurnAt"));
                vo.setEmgncySeriusHeadDamgAt(nullCheck(jsonObject, "emgncySeriusHeadDamgAt"));
                vo.setEmgncyHeartAbnrmlAt(nullCheck(jsonObject, "emgncyHeartAbnrmlAt"));
                vo.setEmgncyIseOvchrgAbnrmlAt(nullCheck(jsonObject, "emgncyIseOvchrgAbnrmlAt"));
                vo.setEmgncyShockAt(nullCheck(jsonObject, "emgncyShockAt"));
                vo.setEmgncySrsillBurnAt(nullCheck(jsonObject, "emgncySrsillBurnAt"));
                vo.setEmgncyMlttdMainFracAt(nullCheck(jsonObject, "emgncyMlttdMainFracAt"));
                vo.setEmgncySimplHeadDamgAt(nullCheck(jsonObject, "emgncySimplHeadDamgAt"));
                vo.setEmgncySpineDamgAt(nullCheck(jsonObject, "emgncySpineDamgAt"));

                // 비응급 선별
                vo.setNonEmgncyBurnAt(nullCheck(jsonObject, "nonEmgncyBurnAt"));
                vo.setNonEmgncyDamgAt(nullCheck(jsonObject, "nonEmgncyDamgAt"));
                vo.setNonEmgncySimplFracAt(nullCheck(jsonObject, "nonEmgncySimplFracAt"));
                vo.setNonEmgncyCrdtAt(nullCheck(jsonObject, "nonEmgncyCrdtAt"));
                vo.setNonEmgncyMentalQuesAt(nullCheck(jsonObject, "nonEmgncyMentalQuesAt"));
            }else{
                // With no stored record, the id comes from the current patient and every other
                // field gets "-1", so none is left null.
                vo.setPatntId(PatInfoVOManager.getPatInfoVO().getPatntId());

                vo.setDeathAt("-1");
                vo.setDeathFactorCode("-1");
                vo.setBeingIncpctyCode("-1");
                vo.setEmrgncyAt("-1");
                vo.setEmgncyAt("-1");
                vo.setNonEmgncyAt("-1");
                vo.setEmgncyOpenBrstAbdmDamgAt("-1");
                vo.setEmgncyArductAt("-1");
                vo.setEmgncyBleedingAdjstImprtyAt("-1");
                vo.setEmgncyRsprtnAt("-1");
                vo.setEmgncyArductBurnAt("-1");
                vo.setEmgncySeriusHeadDamgAt("-1");
                vo.setEmgncyHeartAbnrmlAt("-1");
                vo.setEmgncyIseOvchrgAbnrmlAt("-1");
                vo.setEmgncyShockAt("-1");
                vo.setEmgncySrsillBurnAt("-1");
                vo.setEmgncyMlttdMainFracAt("-1");
                vo.setEmgncySimplHeadDamgAt("-1");
                vo.setEmgncySpineDamgAt("-1");
                vo.setNonEmgncyBurnAt("-1");
                vo.setNonEmgncyDamgAt("-1");
                vo.setNonEmgncySimplFracAt("-1");
                vo.setNonEmgncyCrdtAt("-1");
                vo.setNonEmgncyMentalQuesAt("-1");
            }
            // Only a successful reply replaces the shared VO; on any other result the previous
            // value in TriageInfoVOManager is kept.
            TriageInfoVOManager.setTriageInfoVO(vo);
        }

        // Posted for every parsed reply, success or not; obtainMessage leaves what at 0, which the
        // presenter reads as a normal result rather than an exception.
        Message msg = handler.obtainMessage();
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String e) {
        Message msg = handler.obtainMessage();
        // 9 is the code the presenter checks before showing obj as error text.
        msg.what = 9;
        msg.obj = e;
        handler.sendMessage(msg);
    }
}
