/*
 * Sends a device registration request and reports the outcome to a Handler. The constructor stores
 * the handler and device data, and sets the endpoint and certification from the context. send
 * builds the JSON body from the DeviceVO plus the logged-in user's authority code. response
 * forwards the server's result string, while exception forwards an error text flagged with what 9.
 */
package com.beldatec.android.etriage.online.setting.device.regist.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.setting.device.DeviceVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRegisterThread extends NetworkThread {
    Handler handler;
    DeviceVO vo;

    // 단말기 등록 생성자
    public DeviceRegisterThread(Handler handler, String url_location, DeviceVO deviceVO, Context context) {
        this.handler = handler;
        setURL_Location(url_location);
        this.vo = deviceVO;
        setCertification(context);
    }

    // 단말기 등록 send
    @Override
    public JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("smrtInsttId", vo.getSmrtInsttId());
        jsonObject.put("trmnlEsntlNo", vo.getTrmnlEsntlNo());
        jsonObject.put("trmnlNm", vo.getTrmnlNm());
        jsonObject.put("trmnlRequstUserKey", vo.getTrmnlRequstUserKey());
        // The requester code is read from the current login when send runs, so a login must exist
        // at that moment.
        jsonObject.put("requesterCode", LoginVOManager.getLoginVO().getUserAuthorCode());

        return jsonObject;
    }

    // 단말기 등록 response
    @Override
    public void response(String response) throws JSONException {

        // Only the result field is forwarded; msg.what stays 0, which the receiver reads as a
        // normal reply.
        String result = (String) new JSONObject(response).get("result");

        Message msg = handler.obtainMessage();
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String error) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = error;
        handler.sendMessage(msg);
    }
}
