/*
 * Saves the transfer record held in PatTransferVOManager to the server and passes the server's
 * result string to a Handler. send builds the request from that stored object and from the
 * logged-in user's key in LoginVOManager, so both must be in place before the inherited
 * NetworkThread calls it. Transfer code 1 sends the hospital data and blanks the no-transfer
 * fields; any other code sends only the no-transfer fields.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.PatTransferVOManager;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.PatTransferHospVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferUpdateThread extends NetworkThread {
    Handler handler;
    public TransferUpdateThread(Handler handler, String urlLocation, Context context){
        this.handler = handler;
        this.setURL_Location(urlLocation);
        this.setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // The "" + prefix turns each value into a String, so a null getter result would go out as
        // the text null rather than as JSON null.
        jsonObject.put("trnsfSeCode",""+ PatTransferVOManager.getPatTransferVO().getTrnsfSeCode());
        jsonObject.put("patntId", PatTransferVOManager.getPatTransferVO().getPatntId());
        jsonObject.put("trnsfMemberKey",""+ LoginVOManager.getLoginVO().getUserKey());
        jsonObject.put("trnsfCarNm",""+ PatTransferVOManager.getPatTransferVO().getTrnsfCarNm());
        // getTrnsfSeCode must not be null here; its default is an empty string, which takes the
        // else branch.
        if(PatTransferVOManager.getPatTransferVO().getTrnsfSeCode().equals("1")){
            jsonObject.put("trnsfPrearngeHsptlId", PatTransferVOManager.getPatTransferVO().getTrnsfPrearngeHsptlId());
            // trnsfLastHsptlId is always sent as 0 on this path.
            jsonObject.put("trnsfLastHsptlId", 0);
            jsonObject.put("undtakeManSeCode",""+ PatTransferVOManager.getPatTransferVO().getUndtakeManSeCode());
            jsonObject.put("undtakeManNm",""+PatTransferVOManager.getPatTransferVO().getUndtakeManNm());
            jsonObject.put("cnvsHsptlNm",""+PatTransferVOManager.getPatTransferVO().getCnvsHsptlNm());
            jsonObject.put("changeRequstHsptlNm",""+PatTransferVOManager.getPatTransferVO().getChangeRequstHsptlNm());
            jsonObject.put("changeRqesterNm",""+PatTransferVOManager.getPatTransferVO().getChangeRqesterNm());
            jsonObject.put("changeRqesterSignAt",""+ PatTransferVOManager.getPatTransferVO().getChangeRqesterSignAt());
            // The no-transfer fields are sent empty in this branch, whatever the stored object
            // holds.
            jsonObject.put("unTrnsfPrvonshSeCode", "");
            jsonObject.put("unTrnsfPrvonshEtc", "");

            JSONArray jsonArray = new JSONArray();
            // One JSON object is built per entry, in list order; for example, two stored entries
            // give a patTransferHospList of length 2, and an empty list still sends an empty
            // array.
            for (int i = 0; i < PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().size(); i++) {
                PatTransferHospVO patTransferHospVO = PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().get(i);
                JSONObject object = new JSONObject();
                object.put("smrtInsttId", patTransferHospVO.getSmrtInsttId());
                object.put("msfrtnCmptncAt",""+patTransferHospVO.getMsfrtnCmptncAt());
                object.put("trnsfDstnc",""+patTransferHospVO.getTrnsfDstnc());
                object.put("reTrnsfSeltr",""+patTransferHospVO.getReTrnsfSeltr());
                object.put("reTrnsfSeltrEtc",""+patTransferHospVO.getReTrnsfSeltrEtc());
                object.put("arvlDt",""+patTransferHospVO.getArvlDt());
                object.put("reTrnsfResn",""+patTransferHospVO.getReTrnsfResn());
                object.put("reTrnsfResnEtc",""+patTransferHospVO.getReTrnsfResnEtc());

                jsonArray.put(object);
            }
            jsonObject.put("patTransferHospList", jsonArray);
        }else{
            // Outside code 1, no hospital list or hospital fields are sent at all.
            jsonObject.put("unTrnsfPrvonshSeCode", ""+ PatTransferVOManager.getPatTransferVO().getUnTrnsfPrvonshSeCode());
            jsonObject.put("unTrnsfPrvonshEtc",""+ PatTransferVOManager.getPatTransferVO().getUnTrnsfPrvonshEtc());
        }
        return jsonObject;
    }

    @Override
    public void response(String jsonData) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonData);
        // The reply's result must be a String; the handler receives it as msg.obj with what left
        // at 0, while failures come as what 9.
        String result = (String) jsonObject.get("result");
        Message msg = handler.obtainMessage();
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String messege) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = messege;
        handler.sendMessage(msg);
    }
}
