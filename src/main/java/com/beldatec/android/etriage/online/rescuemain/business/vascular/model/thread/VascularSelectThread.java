/*
 * Fetches the saved vascular form for the current patient and hands it to the caller's Handler.
 * send builds a select request keyed by the current patient id. response parses the reply into a
 * VascularVO, field by field, and posts a list of the result string and the VO as what 0.
 * exception posts the error text as what 9. The JSON keys read here match those the update thread
 * writes, so a saved form comes back field for field.
 */
package com.beldatec.android.etriage.online.rescuemain.business.vascular.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.business.vascular.model.service.VascularVO;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VascularSelectThread extends NetworkThread {
    Handler handler;
    /**
     * Replaced with a new list on every response, so it holds only the list most recently sent.
     */
    ArrayList resultArray;

    public VascularSelectThread(Handler _handler, String url, Context context) {
        handler = _handler;
        setURL_Location(url);
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject reqObj = new JSONObject();
        reqObj.put("apiType", "select");
        // The id is taken from PatInfoVOManager at the moment send runs.
        reqObj.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
        return reqObj;
    }

    @Override
    public synchronized void response(String result) throws JSONException {
        // A reply that is not valid JSON makes this throw JSONException out of response, and no
        // message is posted from here.
        JSONObject jObject = new JSONObject(result);
        // Joining with "" turns any JSON value into text; for example, a boolean true becomes
        // "true". A reply with no result key throws here, because get requires the key.
        String resultStr = jObject.get("result") + "";
        // The VO is created before the check, so one is always posted. When the result is anything
        // other than success, or vascularVO is absent or null, the handler gets a fresh VO with
        // none of these setters called.
        VascularVO vascularVO = new VascularVO();

        if ("success".equals(resultStr)) {
            // isNull is true both for a missing key and for JSON null, and either case skips all
            // the filling below.
            if (!jObject.isNull("vascularVO")) {
                JSONObject vascularVOObj = jObject.getJSONObject("vascularVO");
                // patntId is cast directly rather than read through nullCheck. It must therefore
                // be present and hold an integer, or get throws JSONException or the cast throws
                // ClassCastException.
                vascularVO.setPatntId((Integer) vascularVOObj.get("patntId"));
                // Every other field goes through the inherited nullCheck with its JSON key. Each
                // key must stay the same as the one VascularUpdateThread writes, or that field
                // will not round-trip.
                vascularVO.setSerialNo(nullCheck(vascularVOObj, "serialNo"));
                vascularVO.setEgncrNo(nullCheck(vascularVOObj, "egncrNo"));
                vascularVO.setFrsttInsttId(nullCheck(vascularVOObj,
                        "frsttInsttId"));

                vascularVO.setVascularType(nullCheck(vascularVOObj,
                        "vascularType"));

                vascularVO.setMainSymptom1(nullCheck(vascularVOObj,
                        "mainSymptom1"));
                vascularVO.setWithSymptom1(nullCheck(vascularVOObj,
                        "withSymptom1"));

                vascularVO.setOccTime1(nullCheck(vascularVOObj, "occTime1"));
                vascularVO.setOccSituation1(nullCheck(vascularVOObj,
                        "occSituation1"));

                vascularVO.setCpLoc(nullCheck(vascularVOObj, "cpLoc"));
                vascularVO.setCpStrong(nullCheck(vascularVOObj, "cpStrong"));
                vascularVO.setCpWors(nullCheck(vascularVOObj, "cpWors"));
                vascularVO.setCpPattern(nullCheck(vascularVOObj, "cpPattern"));
                vascularVO.setCpRadial(nullCheck(vascularVOObj, "cpRadial"));
                vascularVO.setCpMiti(nullCheck(vascularVOObj, "cpMiti"));

                vascularVO.setCpDuration(nullCheck(vascularVOObj, "cpDuration"));

                vascularVO.setCardi(nullCheck(vascularVOObj, "cardi"));
                vascularVO.setNotCardi(nullCheck(vascularVOObj, "notCardi"));
                vascularVO.setNtg(nullCheck(vascularVOObj, "ntg"));
                vascularVO.setImpotence(nullCheck(vascularVOObj, "impotence"));
                vascularVO.setNtgIs(nullCheck(vascularVOObj, "ntgIs"));

                vascularVO.setEcg3(nullCheck(vascularVOObj, "ecg3"));
                vascularVO.setEcg3Content(nullCheck(vascularVOObj,
                        "ecg3Content"));
                vascularVO.setEcg12(nullCheck(vascularVOObj, "ecg12"));
                vascularVO
                        .setEcg12Content(nullCheck(vascularVOObj, "ecg12Content"));
                vascularVO.setReTubeIs(nullCheck(vascularVOObj, "reTubeIs"));
                vascularVO.setReTubeContent(nullCheck(vascularVOObj,
                        "reTubeContent"));

                vascularVO.setCraIs(nullCheck(vascularVOObj, "craIs"));
                vascularVO.setCra1(nullCheck(vascularVOObj, "cra1"));
                vascularVO.setCra2(nullCheck(vascularVOObj, "cra2"));
                vascularVO.setCra3(nullCheck(vascularVOObj, "cra3"));
                vascularVO.setCra4(nullCheck(vascularVOObj, "cra4"));
                vascularVO.setCra5(nullCheck(vascularVOObj, "cra5"));
                vascularVO.setCra6(nullCheck(vascularVOObj, "cra6"));
                vascularVO.setCra7(nullCheck(vascularVOObj, "cra7"));
                vascularVO.setCra8(nullCheck(vascularVOObj, "cra8"));
                vascularVO.setCra9(nullCheck(vascularVOObj, "cra9"));
                vascularVO.setCra10(nullCheck(vascularVOObj, "cra10"));
                vascularVO.setCra11(nullCheck(vascularVOObj, "cra11"));

                vascularVO.setMainSymptom2(nullCheck(vascularVOObj,
                        "mainSymptom2"));
                vascularVO.setWithSymptom2(nullCheck(vascularVOObj,
                        "withSymptom2"));

                vascularVO.setOccTime2Sep(nullCheck(vascularVOObj,
                        "occTime2Sep"));
                vascularVO.setOccTime21(nullCheck(vascularVOObj, "occTime21"));
                vascularVO.setOccTime22(nullCheck(vascularVOObj, "occTime22"));
                vascularVO.setOccTime23(nullCheck(vascularVOObj, "occTime23"));
                vascularVO.setOccSituation2(nullCheck(vascularVOObj,
                        "occSituation2"));

                vascularVO.setSssIs(nullCheck(vascularVOObj, "sssIs"));
                vascularVO.setSss1(nullCheck(vascularVOObj, "sss1"));
                vascularVO.setSss2(nullCheck(vascularVOObj, "sss2"));
                vascularVO.setSss3(nullCheck(vascularVOObj, "sss3"));
                vascularVO.setSss4(nullCheck(vascularVOObj, "sss4"));
                vascularVO.setSss5(nullCheck(vascularVOObj, "sss5"));
                vascularVO.setSss6(nullCheck(vascularVOObj, "sss6"));
                vascularVO.setSss7(nullCheck(vascularVOObj, "sss7"));
                vascularVO.setSss8(nullCheck(vascularVOObj, "sss8"));
                vascularVO.setSss9(nullCheck(vascularVOObj, "sss9"));
                vascularVO.setSss10(nullCheck(vascularVOObj, "sss10"));

                vascularVO.setPast(nullCheck(vascularVOObj, "past"));

                // The JSON key is hTransIs, while the setter is spelled sethTransIs.
                vascularVO.sethTransIs(nullCheck(vascularVOObj, "hTransIs"));

                vascularVO.setHospBeCall(nullCheck(vascularVOObj, "hospBeCall"));
                vascularVO.setMemInfo(nullCheck(vascularVOObj, "memInfo"));
            }
        }

        // The order is fixed: index 0 is the result string and index 1 the VascularVO.
        resultArray = new ArrayList();
        resultArray.add(resultStr);
        resultArray.add(vascularVO);

        Message msg = handler.obtainMessage();
        msg.obj = resultArray;
        // 0 marks a select result; exception uses 9 for errors on the same handler.
        msg.what = 0;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String _exception) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = _exception;
        handler.sendMessage(msg);
    }
}
