/*
 * Sends a reordered bookmark list of one type to the server and posts the server's result string
 * to a Handler. The constructor copies the caller's list, so later changes to that list do not
 * change what is sent, although the BookMarkVO objects themselves are shared. send builds two
 * parallel JSON arrays, one with full bookmark records and one with only ids named by type.
 * response posts the result with the default what, and exception posts the error text with what 9.
 */
package com.beldatec.android.etriage.online.setting.bookmark.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkVO;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookMarkUpdateThread extends NetworkThread {
    Handler handler;
    private List<BookMarkVO> bookMarkVOList;
    String bkmkTy;

    public BookMarkUpdateThread(Handler handler, String url, List<BookMarkVO> bookMarkVOList, String bkmkTy, Context context) {
        this.handler = handler;
        setURL_Location(url);
        // The copy is shallow: the list is new, but its items are the caller's BookMarkVO objects.
        this.bookMarkVOList = new ArrayList<>();
        this.bookMarkVOList.addAll(bookMarkVOList);
        this.bkmkTy = bkmkTy;
        setCertification(context);
    }

    @Override
    public synchronized JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONArray jsonArray1 = new JSONArray();

        // Adds one record per bookmark, in list order, so each item's position matches the
        // priority the presenter assigned.
        for (int i = 0; i < bookMarkVOList.size(); i++) {
            JSONObject inJsonObject = new JSONObject();
            BookMarkVO vo = bookMarkVOList.get(i);

            inJsonObject.put("bkmkUserKey", vo.getBkmkUserKey());
            inJsonObject.put("bkmkTableDataKey", vo.getBkmkTableDataKey());
            inJsonObject.put("bkmkPriort", vo.getBkmkPriort());
            inJsonObject.put("bkmkTy", vo.getBkmkTy());

            jsonArray.put(inJsonObject);
        }

        for (int i = 0; i < bookMarkVOList.size(); i++) {
            JSONObject inJsonObject = new JSONObject();
            BookMarkVO vo = bookMarkVOList.get(i);

            // The second array has one entry per bookmark, named by type; for example keys 12 and
            // 7 with type "H" give [{"smrtInsttId":12},{"smrtInsttId":7}], and any other type
            // gives empty objects.
            if (bkmkTy.equals("H"))
                inJsonObject.put("smrtInsttId", vo.getBkmkTableDataKey());
            else if (bkmkTy.equals("C"))
                inJsonObject.put("trnsfCarId", vo.getBkmkTableDataKey());

            jsonArray1.put(inJsonObject);
        }
        // The top-level user key comes from the current login, separate from the per-item keys set
        // by the caller.
        jsonObject.put("bkmkUserKey", LoginVOManager.getLoginVO().getUserKey());
        jsonObject.put("bkmkTy", bkmkTy);
        jsonObject.put("bookMarkVOList", jsonArray);
        jsonObject.put("bkmkTableDataKeyList", jsonArray1);

        return jsonObject;
    }

    @Override
    public void response(String str) throws JSONException {
        JSONObject jsonObject = new JSONObject(str);
        // The cast requires "result" to be a JSON string; any other type throws ClassCastException
        // here.
        String result = (String) jsonObject.get("result");
        // what is left at its default, so the handler tells this apart from an error only by the
        // value 9.
        Message message = handler.obtainMessage();
        message.obj = result;
        handler.sendMessage(message);
    }

    @Override
    public void exception(String e) {
        Message message = handler.obtainMessage();
        message.what = 9;
        message.obj = e;
        handler.sendMessage(message);
    }
}
