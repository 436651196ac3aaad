/*
 * Saves the edited triage record, together with the patient's first-classification data, to the
 * server on a NetworkThread. send flattens the TriageInfoVO given to the constructor and fields of
 * the shared PatInfoVOManager into one JSON object, so both must be filled in before the thread
 * starts. response and exception report back through the Handler in the same form as the select
 * thread: the result string with what 0, or the error text with what 9.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.emergency.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class EmergencyUpdateThread extends NetworkThread {
    Handler handler;
    /**
     * Held by reference and read only when send runs, so changes made to it after start can still
     * show up in the request.
     */
    TriageInfoVO vo;

    public EmergencyUpdateThread(Handler handler, String url, TriageInfoVO vo, Context context) {
        this.handler = handler;
        setURL_Location(url);
        this.vo = vo;
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject sendObject = new JSONObject();

        // Appending "" turns each value into a string; a null getter result becomes the text
        // "null" instead of being dropped.
        sendObject.put("deathAt", vo.getDeathAt() + "");
        sendObject.put("emrgncyAt", vo.getEmrgncyAt() + "");
        sendObject.put("emgncyAt", vo.getEmgncyAt() + "");
        sendObject.put("nonEmgncyAt", vo.getNonEmgncyAt() + "");
        sendObject.put("beingIncpctyCode", vo.getBeingIncpctyCode() + "");
        sendObject.put("deathFactorCode", vo.getDeathFactorCode() + "");

        sendObject.put("emgncyOpenBrstAbdmDamgAt", vo.getEmgncyOpenBrstAbdmDamgAt() + "");
        sendObject.put("emgncyArductAt", vo.getEmgncyArductAt() + "");
        sendObject.put("emgncyBleedingAdjstImprtyAt", vo.getEmgncyBleedingAdjstImprtyAt() + "");
        sendObject.put("emgncyRsprtnAt", vo.getEmgncyRsprtnAt() + "");
        sendObject.put("emgncyArductBurnAt", vo.getEmgncyArductBurnAt() + "");
        sendObject.put("emgncySeriusHeadDamgAt", vo.getEmgncySeriusHeadDamgAt() + "");
        sendObject.put("emgncyHeartAbnrmlAt", vo.getEmgncyHeartAbnrmlAt() + "");
        sendObject.put("emgncyIseOvchrgAbnrmlAt", vo.getEmgncyIseOvchrgAbnrmlAt() + "");
        sendObject.put("emgncyShockAt", vo.getEmgncyShockAt() + "");
        sendObject.put("emgncySrsillBurnAt", vo.getEmgncySrsillBurnAt() + "");
        sendObject.put("emgncyMlttdMainFracAt", vo.getEmgncyMlttdMainFracAt() + "");
        sendObject.put("emgncySimplHeadDamgAt", vo.getEmgncySimplHeadDamgAt() + "");
        sendObject.put("emgncySpineDamgAt", vo.getEmgncySpineDamgAt() + "");

        sendObject.put("nonEmgncyBurnAt", vo.getNonEmgncyBurnAt() + "");
        sendObject.put("nonEmgncyDamgAt", vo.getNonEmgncyDamgAt() + "");
        sendObject.put("nonEmgncySimplFracAt", vo.getNonEmgncySimplFracAt() + "");
        sendObject.put("nonEmgncyCrdtAt", vo.getNonEmgncyCrdtAt() + "");
        sendObject.put("nonEmgncyMentalQuesAt", vo.getNonEmgncyMentalQuesAt() + "");

        // These two are put as returned, not stringified; org.json removes a key whose value is
        // null, so a null NFC tag id leaves nfcTagId out.
        sendObject.put("patntId", vo.getPatntId());
        sendObject.put("nfcTagId", vo.getNfcTagId());

        // Read from the shared patient VO, which EmergencyPresenter.emergencyInfoSave sets just
        // before it starts this thread.
        sendObject.put("firstClCode", PatInfoVOManager.getPatInfoVO().getFirstClCode());
        sendObject.put("firstClMemberKey", PatInfoVOManager.getPatInfoVO().getFirstClMemberKey());
        sendObject.put("firstClResultCode", PatInfoVOManager.getPatInfoVO().getFirstClResultCode());
        sendObject.put("firstClDt", PatInfoVOManager.getPatInfoVO().getFirstClDt());

        return sendObject;
    }

    @Override
    public void response(String resultMsg) throws JSONException {
        JSONObject recvObject = new JSONObject(resultMsg);

        String result = (String) recvObject.get("result");

        // what stays 0, so the presenter treats obj as the result code: "success", "notTag" or any
        // other failure string.
        Message msg = handler.obtainMessage();
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String e) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = e;
        handler.sendMessage(msg);
    }
}
