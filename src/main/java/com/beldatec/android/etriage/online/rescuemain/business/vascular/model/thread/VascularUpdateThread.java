/*
 * Sends the edited vascular form to the server as an update request and reports the outcome to the
 * caller's Handler. send copies every VascularVO field into a JSON object under the keys the
 * select thread reads back. response forwards the server's result string with what left unset, and
 * exception forwards error text as what 9. The VO is kept by reference and read only when send
 * runs, so changes made to it before then are included.
 */
package com.beldatec.android.etriage.online.rescuemain.business.vascular.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.business.vascular.model.service.VascularVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class VascularUpdateThread extends NetworkThread {
    Handler handler;
    /**
     * Held by reference; its getters are called only inside send.
     */
    VascularVO vo;

    public VascularUpdateThread(Handler _handler, String url,
                                 VascularVO vo, Context context) {
        handler = _handler;
        this.vo = vo;
        setURL_Location(url);
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject reqObj = new JSONObject();

        reqObj.put("apiType", "update");

        // Unlike select, the patient id comes from the VO and not from PatInfoVOManager, so the VO
        // must already carry the right patient.
        reqObj.put("patntId", vo.getPatntId());
        // With org.json, put with a null value removes the key, so any null field is left out of
        // the request rather than sent as JSON null.
        reqObj.put("serialNo", vo.getSerialNo());
        reqObj.put("egncrNo", vo.getEgncrNo());

        reqObj.put("frsttInsttId", vo.getFrsttInsttId());
        reqObj.put("vascularType", vo.getVascularType());
        reqObj.put("mainSymptom1", vo.getMainSymptom1());
        reqObj.put("withSymptom1", vo.getWithSymptom1());

        reqObj.put("occTime1", vo.getOccTime1());
        reqObj.put("occSituation1", vo.getOccSituation1());
        reqObj.put("cpLoc", vo.getCpLoc());
        reqObj.put("cpStrong", vo.getCpStrong());
        reqObj.put("cpWors", vo.getCpWors());
        reqObj.put("cpPattern", vo.getCpPattern());
        reqObj.put("cpRadial", vo.getCpRadial());
        reqObj.put("cpMiti", vo.getCpMiti());

        reqObj.put("cpDuration", vo.getCpDuration());

        reqObj.put("cardi", vo.getCardi());
        reqObj.put("notCardi", vo.getNotCardi());
        reqObj.put("ntg", vo.getNtg());
        reqObj.put("impotence", vo.getImpotence());
        reqObj.put("ntgIs", vo.getNtgIs());

        reqObj.put("ecg3", vo.getEcg3());
        reqObj.put("ecg3Content", vo.getEcg3Content());
        reqObj.put("ecg12", vo.getEcg12());
        reqObj.put("ecg12Content", vo.getEcg12Content());
        reqObj.put("reTubeIs", vo.getReTubeIs());
        reqObj.put("reTubeContent", vo.getReTubeContent());

        // The flag comes first, then its eleven numbered entries, each sent under its own key. The
        // same layout is used for sssIs and sss1 to sss10 below.
        reqObj.put("craIs", vo.getCraIs());
        reqObj.put("cra1", vo.getCra1());
        reqObj.put("cra2", vo.getCra2());
        reqObj.put("cra3", vo.getCra3());
        reqObj.put("cra4", vo.getCra4());
        reqObj.put("cra5", vo.getCra5());
        reqObj.put("cra6", vo.getCra6());
        reqObj.put("cra7", vo.getCra7());
        reqObj.put("cra8", vo.getCra8());
        reqObj.put("cra9", vo.getCra9());
        reqObj.put("cra10", vo.getCra10());
        reqObj.put("cra11", vo.getCra11());

        reqObj.put("mainSymptom2", vo.getMainSymptom2());
        reqObj.put("withSymptom2", vo.getWithSymptom2());

        reqObj.put("occTime2Sep", vo.getOccTime2Sep());
        reqObj.put("occTime21", vo.getOccTime21());
        reqObj.put("occTime22", vo.getOccTime22());
        reqObj.put("occTime23", vo.getOccTime23());
        reqObj.put("occSituation2", vo.getOccSituation2());

        reqObj.put("sssIs", vo.getSssIs());
        reqObj.put("sss1", vo.getSss1());
        reqObj.put("sss2", vo.getSss2());
        reqObj.put("sss3", vo.getSss3());
        reqObj.put("sss4", vo.getSss4());
        reqObj.put("sss5", vo.getSss5());
        reqObj.put("sss6", vo.getSss6());
        reqObj.put("sss7", vo.getSss7());
        reqObj.put("sss8", vo.getSss8());
        reqObj.put("sss9", vo.getSss9());
        reqObj.put("sss10", vo.getSss10());

        reqObj.put("past", vo.getPast());

        // The key hTransIs pairs with the accessor gethTransIs.
        reqObj.put("hTransIs", vo.gethTransIs());

        reqObj.put("hospBeCall", vo.getHospBeCall());
        reqObj.put("memInfo", vo.getMemInfo());

        return reqObj;
    }

    @Override
    public void response(String result) throws JSONException {
        JSONObject jObject = new JSONObject(result);
        // The cast requires result to be a JSON string, and any other type throws
        // ClassCastException. Select instead converts the value with + "".
        String resultStr = (String) jObject.get("result");
        // what is never set, so it keeps the default 0 of an obtained message. The receiver tells
        // this apart from a failure by the 9 that exception sets.
        Message msg = handler.obtainMessage();
        msg.obj = resultStr;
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
