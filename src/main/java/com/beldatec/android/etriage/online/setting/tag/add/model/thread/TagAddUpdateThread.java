/*
 * Registers a scanned NFC tag through insertTagInfo.json: send copies every TagVO field into the
 * request, and response hands the server's result string to the Handler as msg.obj with what left
 * at its default. Failures from exception arrive as what 9, the code TagAddPresenter checks.
 */
package com.beldatec.android.etriage.online.setting.tag.add.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.setting.tag.TagVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class TagAddUpdateThread extends NetworkThread {

    Handler handler;
    TagVO vo;

    public TagAddUpdateThread(Handler handler, String urlLocation, TagVO vo, Context context){
      this.handler = handler;
      setURL_Location(urlLocation);
      this.vo = vo;
      setCertification(context);
    }
    @Override
    public JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Concatenating with an empty string turns each text field into a String; a null field
        // becomes the text "null".
        jsonObject.put("nfcTagId", ""+vo.getNfcTagId());
        jsonObject.put("smrtInsttId", vo.getSmrtInsttId());
        jsonObject.put("initDtime",""+vo.getInitDtime());
        jsonObject.put("tagManageNm", ""+vo.getTagManageNm());//관리이름(없다면 빈 스트링)
        jsonObject.put("tagInitlSeCode", ""+vo.getTagInitlSeCode());//초기화 구분
        return jsonObject;
    }

    @Override
    public void response(String recvData) throws JSONException {
        JSONObject jsonObject = new JSONObject(recvData);
        String result =  (String)jsonObject.get("result");
        Message message = handler.obtainMessage();
        // The presenter compares this against "success" and "duplicate".
        message.obj = result;
        handler.sendMessage(message);
    }

    @Override
    public void exception(String msg) {
        Message message = handler.obtainMessage();
        message.what = 9;
        message.obj = msg;
        handler.sendMessage(message);
    }
}
