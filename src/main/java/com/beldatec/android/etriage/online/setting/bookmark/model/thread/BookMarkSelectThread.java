/*
 * Fetches the logged-in user's bookmarks of one type from the server and posts them to a Handler.
 * send builds the request body from the current login's user key and the type, and response parses
 * the reply into BookMarkVO objects. A successful reply is posted with what 3 for "H" or 4 for
 * "C", and exception posts the error text with what 9. The message object is a two-element list
 * holding the result string and the parsed list, which the presenter unpacks in that order.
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

public class BookMarkSelectThread extends NetworkThread {
    String bkmkTy;
    Handler handler;
    List<BookMarkVO> bookMarkVOList;
    ArrayList resultArray;

    public BookMarkSelectThread(Handler handler, String url, String bkmkTy, Context context) {
        this.handler = handler;
        setURL_Location(url);
        this.bkmkTy = bkmkTy;
        setCertification(context);
    }

    @Override
    public synchronized JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bkmkUserKey", LoginVOManager.getLoginVO().getUserKey());
        jsonObject.put("bkmkTy", bkmkTy);
        return jsonObject;
    }

    @Override
    public synchronized void response(String str) throws JSONException {
        JSONObject jsonObject = new JSONObject(str);
        // The array is read before the result is checked, so a reply without "bookMarkVOList"
        // throws JSONException even when it reports failure.
        JSONArray jsonArray = (JSONArray) jsonObject.get("bookMarkVOList");
        // Appending "" turns any JSON value into a string, so the comparison below works even if
        // "result" is not a string.
        String result = jsonObject.get("result") + "";

        // A new list is built for each response, and it stays empty when the result is not
        // "success".
        bookMarkVOList = new ArrayList<>();

        if (result.equals("success")) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = (JSONObject) jsonArray.get(i);
                BookMarkVO vo = new BookMarkVO();

                vo.setBkmkUserKey(nullCheck(obj, "bkmkUserKey"));
                // bkmkTableDataKey and bkmkPriort are cast to Integer, so the server must send
                // them as JSON whole numbers.
                vo.setBkmkTableDataKey((Integer) obj.get("bkmkTableDataKey"));
                vo.setBkmkTy(nullCheck(obj, "bkmkTy"));
                vo.setBkmkPriort((Integer) obj.get("bkmkPriort"));

                // Which fields are read depends on the type this thread requested, not on each
                // item's own bkmkTy.
                if (bkmkTy.equals("H")) {
                    vo.setBookMarkHospName(nullCheck(obj, "bookMarkHospName"));
                    vo.setBookMarkHospAddr(nullCheck(obj, "bookMarkHospAddr"));
                } else if (bkmkTy.equals("C")) {
                    vo.setBookMarkFrsttNm(nullCheck(obj, "bookMarkFrsttNm"));
                    vo.setBookMarkCar(nullCheck(obj, "bookMarkCar"));
                }

                bookMarkVOList.add(vo);
            }

        }

        // Index 0 holds the result string and index 1 holds the list; the receiving handler
        // depends on this layout.
        resultArray = new ArrayList();
        resultArray.add(result);
        resultArray.add(bookMarkVOList);

        Message message = handler.obtainMessage();
        message.obj = resultArray;

        // For any type other than "H" or "C", what keeps the default value from obtainMessage.
        if (bkmkTy.equals("H"))
            message.what = 3;
        else if (bkmkTy.equals("C"))
            message.what = 4;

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
