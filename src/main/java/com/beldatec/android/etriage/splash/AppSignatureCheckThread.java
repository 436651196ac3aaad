/*
 * Network job that sends the app's signature details and a caller-given type string as JSON, then
 * reports the server's verdict to a Handler. send builds the request body from the SignatureVO
 * passed in. response turns the reply into a list that is posted as msg.obj. exception posts what
 * = 9 with the base class's exception type. The constructor sets the URL and certification on the
 * NetworkThread base before any request is made.
 */
package com.beldatec.android.etriage.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSignatureCheckThread extends NetworkThread {

    Handler handler;
    SignatureVO vo;
    String type;

    /**
     * Raw list: index 0 is always the server's result string, and index 1 is a SignatureVO only
     * when the result is "success". It is created once, so a second response call would append
     * more items to the same list.
     */
    ArrayList resultArray;

    public AppSignatureCheckThread(Handler handler, String url, SignatureVO vo,String type, Context context) {

        synchronized (this) {
            this.handler = handler;
            this.vo = vo;
            this.type =type;
            this.setURL_Location(url);
            setCertification(context);
            resultArray = new ArrayList();
        }
    }
    @Override
    public synchronized JSONObject send() throws JSONException {

        JSONObject obj = new JSONObject();

        obj.put("appSgntTy", vo.getAppSgntTy());
        obj.put("appSgntValue", vo.getAppSgntValue());
        obj.put("trmnlEsntlNo", vo.getTrmnlEsntlNo());
        obj.put("salt", vo.getSalt());
        obj.put("type",type);

        return obj;
    }

    @Override
    public synchronized void response(String response) throws JSONException {

        JSONObject data = new JSONObject(response);

        String result = (String) data.get("result");
        resultArray.add(result);


        if (result.equals("success")) {

            // A success reply must carry a signatureVO object, or the cast and lookup throw
            // JSONException or ClassCastException.
            JSONObject obj = (JSONObject) data.get("signatureVO");

            // This local shadows the request field. It is filled only from the reply, so the
            // terminal number stays unset.
            SignatureVO vo = new SignatureVO();

            vo.setAppSgntTy(nullCheck(obj, "appSgntTy"));
            vo.setAppSgntValue(nullCheck(obj, "appSgntValue"));
            vo.setSalt(nullCheck(obj, "salt"));

            resultArray.add(vo);
        }

        // what is left at its default of 0 here, which lets the handler tell a normal reply from
        // the exception path's 9.
        Message msg = handler.obtainMessage();
        msg.obj = resultArray;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String status) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = getExceptionType();
        handler.sendMessage(msg);
    }

}
