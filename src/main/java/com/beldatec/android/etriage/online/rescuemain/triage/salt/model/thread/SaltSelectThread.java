/*
 * Fetches the patient's saved SALT triage answers from the server and reports the outcome through
 * a Handler. send builds a request that carries only the current patient id from the shared
 * PatInfoVO. response parses the reply, stores a new TriageInfoVO on success and posts a two-item
 * list of the result string and a has-data flag. exception posts the error text with what set to
 * 9.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.salt.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SaltSelectThread extends NetworkThread {

    /**
     * Receives every outcome message; the presenter's handler separates errors from replies by
     * what 9.
     */
    Handler handler;

    ArrayList resultArray;

    public SaltSelectThread(Handler handler, String urlName, Context context) {
        this.handler = handler;
        setURL_Location(urlName);
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
        return obj;
    }

    @Override
    public synchronized void response(String result) throws JSONException {
        JSONObject resultObj = new JSONObject(result);
        String resultValue = (String) resultObj.get("result");
        Boolean isData = false;

        TriageInfoVO vo;

        if("success".equals(resultValue)) {
            vo = new TriageInfoVO();

            if (!resultObj.isNull("triageInfoVO")) {
                JSONObject triageObj  = resultObj.getJSONObject("triageInfoVO");

                vo.setPatntId      ((Integer) triageObj.get("patntId"));
                vo.setSasOneStepCode     (nullCheck(triageObj, "sasOneStepCode"));
                vo.setSasRsprtnAt        (nullCheck(triageObj, "sasRsprtnAt"));
                vo.setSasCmmndReaprAt    (nullCheck(triageObj, "sasCmmndReaprAt"));
                vo.setSasPulsAt          (nullCheck(triageObj, "sasPulsAt"));
                vo.setSasRsprtnDffcltyAt (nullCheck(triageObj, "sasRsprtnDffcltyAt"));
                vo.setSasBleedingAdjstAt (nullCheck(triageObj, "sasBleedingAdjstAt"));
                vo.setSasSlightInjAt     (nullCheck(triageObj, "sasSlightInjAt"));
                vo.setSasBeingPosblAt    (nullCheck(triageObj, "sasBeingPosblAt"));

                // isData becomes true only when sasOneStepCode is present and is not the empty
                // string, so a stored record with no first step answered counts as no data.
                if(!triageObj.isNull("sasOneStepCode") && !triageObj.get("sasOneStepCode").equals(""))
                    isData = true;
            }

            // On success a TriageInfoVO is always stored, even a blank one when triageInfoVO is
            // null in the reply; on any other result the shared record is left untouched.
            TriageInfoVOManager.setTriageInfoVO(vo);
        }
        // Element 0 is the raw result string and element 1 the Boolean flag, read by position in
        // the presenter. The list is sent even when the result is not success, with the flag
        // false.
        resultArray= new ArrayList();
        resultArray.add(resultValue);
        resultArray.add(isData);
        Message msg=handler.obtainMessage();
        msg.obj=resultArray;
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
