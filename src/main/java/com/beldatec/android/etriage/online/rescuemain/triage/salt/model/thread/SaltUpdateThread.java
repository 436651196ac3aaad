/*
 * Sends the current SALT answers for one patient to the server and reports the plain result string
 * back through a Handler. send merges the TriageInfoVO given at construction with the first
 * classification fields read from the shared PatInfoVO. response forwards only the result value,
 * and exception forwards the error text with what set to 9.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.salt.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class SaltUpdateThread extends NetworkThread {

    Handler handler;
    /**
     * Holds the reference that was passed in, so changes made to that object before send runs are
     * included in the request.
     */
    TriageInfoVO vo;

    public SaltUpdateThread(Handler handler, String urlName, TriageInfoVO vo, Context context) {
        this.handler = handler;
        setURL_Location(urlName);
        this.vo = vo;
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject obj = new JSONObject();

        obj.put("nfcTagId", vo.getNfcTagId());
        obj.put("patntId", vo.getPatntId());
        obj.put("sasOneStepCode", vo.getSasOneStepCode());
        obj.put("sasRsprtnAt", vo.getSasRsprtnAt());
        obj.put("sasCmmndReaprAt", vo.getSasCmmndReaprAt());
        obj.put("sasPulsAt", vo.getSasPulsAt());
        obj.put("sasRsprtnDffcltyAt", vo.getSasRsprtnDffcltyAt());
        obj.put("sasBleedingAdjstAt", vo.getSasBleedingAdjstAt());
        obj.put("sasSlightInjAt", vo.getSasSlightInjAt());
        obj.put("sasBeingPosblAt", vo.getSasBeingPosblAt());
        // These four fields are read from PatInfoVO at the time send runs, so they must be set
        // before the thread starts, as saltInfoSave does.
        obj.put("firstClCode", PatInfoVOManager.getPatInfoVO().getFirstClCode());
        obj.put("firstClMemberKey", PatInfoVOManager.getPatInfoVO().getFirstClMemberKey());
        obj.put("firstClResultCode", PatInfoVOManager.getPatInfoVO().getFirstClResultCode());
        obj.put("firstClDt", PatInfoVOManager.getPatInfoVO().getFirstClDt());

        return obj;
    }

    @Override
    public void response(String result) throws JSONException {
        JSONObject obj = new JSONObject(result);
        String resultValue = (String) obj.get("result");
        Message msg=handler.obtainMessage();
        // Unlike the select thread, obj here is the bare result string, and what keeps the 0 that
        // obtainMessage gives.
        msg.obj=resultValue;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String result) {
        Message msg= handler.obtainMessage();
        msg.what = 9;
        msg.obj=result;
        handler.sendMessage(msg);
    }
}
