/*
 * Fetches a filtered page of terminals for the logged-in user's institution and converts the JSON
 * reply into DeviceVO objects. send builds the query from the constructor's status, search text
 * and index. response posts a two-element list to the Handler: the result string first, then the
 * parsed devices. Errors are posted instead as text with what set to 9.
 */
package com.beldatec.android.etriage.online.setting.device.management.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.setting.device.DeviceVO;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceManagementSelectThread extends NetworkThread {
    Handler handler;
    ArrayList<DeviceVO> deviceVOList;
    String status, searchData;
    int index;

    /**
     * Raw list of exactly two entries: index 0 is the result string, index 1 the ArrayList of
     * DeviceVO. The presenter reads it back by these positions.
     */
    ArrayList resultArray;

    public DeviceManagementSelectThread(Handler handler, String url, String status, String searchData, int index, Context context) {
        this.handler = handler;
        this.setURL_Location(url);
        this.status = status;
        this.searchData = searchData;
        this.index = index;
        this.setCertification(context);
    }

    @Override
    public synchronized JSONObject send() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("status", status);
        object.put("searchData", searchData);
        object.put("selectType", "stand");
        // The institution comes from the login state, so a user must be logged in before this
        // request is built.
        object.put("smrtInsttId", LoginVOManager.getLoginVO().getSmrtInsttId());
        object.put("index", index);
        return object;
    }

    @Override
    public synchronized void response(String msg) throws JSONException {
        JSONObject obj = new JSONObject(msg);
        // "list" is read before the result is checked, so a reply without it throws even when the
        // result is not success.
        JSONArray jsonArray = (JSONArray) obj.get("list");
        // Concatenating with an empty string turns any result value into text without a cast.
        String msgResult = "" + obj.get("result");
        // Created fresh on every reply, so a non-success result still yields an empty list rather
        // than null.
        deviceVOList = new ArrayList<DeviceVO>();
        if ("success".equals(msgResult)) {
            // The loop runs on the server's count, not the array length. For example, a count of 3
            // with only 2 entries throws on i = 2.
            int count = (int) obj.get("count");
            for (int i = 0; i < count; i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                DeviceVO deviceVO = new DeviceVO();
                deviceVO.setTrmnlKey(nullCheck(jsonObject, "trmnlKey"));
                deviceVO.setTrmnlNm(nullCheck(jsonObject, "trmnlNm"));
                deviceVO.setTrmnlConfmAt(nullCheck(jsonObject, "trmnlConfmAt"));
                deviceVO.setTrmnlRequstDt(nullCheck(jsonObject, "trmnlRequstDt"));
                deviceVO.setSmrtInsttName(nullCheck(jsonObject, "smrtInsttName"));
                // The approval date is copied only for approved devices; for others trmnlConfmDt
                // stays null.
                if ("Y".equals(deviceVO.getTrmnlConfmAt())) {
                    deviceVO.setTrmnlConfmDt(nullCheck(jsonObject, "trmnlConfmDt"));
                }
                deviceVOList.add(deviceVO);
            }
        }
        resultArray = new ArrayList();
        resultArray.add(msgResult);
        resultArray.add(deviceVOList);

        Message handlerMsg = handler.obtainMessage();
        handlerMsg.obj = resultArray;
        handler.sendMessage(handlerMsg);
    }

    @Override
    public void exception(String msg) {
        Message handlerMsg = handler.obtainMessage();
        handlerMsg.what = 9;
        handlerMsg.obj = msg;
        handler.sendMessage(handlerMsg);
    }
}
