/*
 * Fetches the transfer record of the patient held in PatInfoVOManager, rebuilds it as a
 * PatTransferVO and stores it in PatTransferVOManager, then notifies a Handler. The inherited
 * NetworkThread posts the JSON from send and passes the reply to response, or passes an error text
 * to exception. The Handler receives what 0 with a one-item list holding the result string,
 * whatever that string is, or what 9 with the error text.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.PatTransferVOManager;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.PatTransferHospVO;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.PatTransferVO;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferSelectThread extends NetworkThread {
    Handler handler;
    ArrayList resultArray;

    public TransferSelectThread(Handler handler, String urlLocation, Context context) {
        this.handler = handler;
        this.setURL_Location(urlLocation);
        this.setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
        return jsonObject;
    }

    @Override
    public synchronized void response(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);

        // If the reply has no result, get throws JSONException; if result is not a String, the
        // cast throws ClassCastException. Either way no message is sent.
        String result = (String) jsonObject.get("result");

        // patntId is not read from the reply, so the stored object carries 0 there unless a caller
        // sets it later.
        PatTransferVO patTransferVO = new PatTransferVO();

        // Only a success result replaces the stored PatTransferVO; any other result leaves the
        // previous one in PatTransferVOManager untouched.
        if ("success".equals(result)) {
            JSONObject obj = jsonObject.getJSONObject("patTransferVO");

            patTransferVO.setTrnsfSeCode(nullCheck(obj, "trnsfSeCode"));
            // The cast needs the value parsed as an Integer, so a JSON null or a number too large
            // for int makes it throw.
            patTransferVO.setTrnsfPrearngeHsptlId((int) obj.get("trnsfPrearngeHsptlId"));
            patTransferVO.setUndtakeManSeCode(nullCheck(obj, "undtakeManSeCode"));
            patTransferVO.setUndtakeManNm(nullCheck(obj, "undtakeManNm"));
            patTransferVO.setCnvsHsptlNm(nullCheck(obj, "cnvsHsptlNm"));
            patTransferVO.setChangeRequstHsptlNm(nullCheck(obj, "changeRequstHsptlNm"));
            patTransferVO.setChangeRqesterNm(nullCheck(obj, "changeRqesterNm"));
            patTransferVO.setChangeRqesterSignAt(nullCheck(obj,"changeRqesterSignAt"));
            patTransferVO.setUnTrnsfPrvonshSeCode(nullCheck(obj, "unTrnsfPrvonshSeCode"));
            patTransferVO.setUnTrnsfPrvonshEtc(nullCheck(obj, "unTrnsfPrvonshEtc"));
            patTransferVO.setTrnsfCarNm(nullCheck(obj, "trnsfCarNm"));

            // Hospital entries are read only for transfer code 1. For any other code the list
            // stays empty; for example, code 2 stores a record with no hospitals even if the reply
            // carries a list.
            if (patTransferVO.getTrnsfSeCode().equals("1")) {
                JSONArray jsonArray = jsonObject.getJSONArray("patTransferHospList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    obj = jsonArray.getJSONObject(i);
                    PatTransferHospVO patTransferHospVO = new PatTransferHospVO();
                    patTransferHospVO.setSmrtInsttId((int) obj.get("smrtInsttId"));
                    patTransferHospVO.setMsfrtnCmptncAt(nullCheck(obj, "msfrtnCmptncAt"));
                    patTransferHospVO.setTrnsfDstnc(nullCheck(obj,"trnsfDstnc"));
                    patTransferHospVO.setReTrnsfSeltr(nullCheck(obj, "reTrnsfSeltr"));
                    patTransferHospVO.setReTrnsfSeltrEtc(nullCheck(obj, "reTrnsfSeltrEtc"));
                    patTransferHospVO.setReTrnsfResn(nullCheck(obj, "reTrnsfResn"));
                    patTransferHospVO.setReTrnsfResnEtc(nullCheck(obj, "reTrnsfResnEtc"));
                    patTransferHospVO.setArvlDt(nullCheck(obj, "arvlDt"));
                    // Entries are appended in array order, so index i in the list matches index i
                    // in patTransferHospList.
                    patTransferVO.getPatTransferHospVOArray().add(patTransferHospVO);
                }
            }
            PatTransferVOManager.setPatTransferVO(patTransferVO);

        }

        // resultArray is replaced on each call, so a list the handler got earlier is not changed.
        resultArray = new ArrayList();
        resultArray.add(result);

        Message msg = handler.obtainMessage();
        msg.what = 0;
        msg.obj = resultArray;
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
