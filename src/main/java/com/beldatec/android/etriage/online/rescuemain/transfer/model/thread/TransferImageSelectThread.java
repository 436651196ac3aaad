/*
 * Asks the server for one signature image of the current patient through the inherited
 * ImageNetworkThread and relays the result to a Handler. The request pairs the keys patntId and
 * signType with the patient id from PatInfoVOManager and the constructor's signType; no image is
 * uploaded.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.model.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.ImageNetworkThread;

import java.util.ArrayList;

public class TransferImageSelectThread extends ImageNetworkThread {
    Handler handler;
    String signType;

    public TransferImageSelectThread(Handler handler, String urlLocation, String signType, Context context) {
        this.handler = handler;
        this.setURL_Location(urlLocation);
        this.signType = signType;
        this.setCertification(context);
    }

    @Override
    public String[] sendImageKey() {
        return new String[]{"patntId", "signType"};
    }

    /**
     * The patient id is read when the request is built, not at construction, so it follows
     * whatever PatInfoVOManager holds at that moment.
     */
    @Override
    public synchronized String[] sendImageId() {
        return new String[]{String.valueOf(PatInfoVOManager.getPatInfoVO().getPatntId()), signType};
    }

    @Override
    public Bitmap sendBitmap() {
        return null;
    }


    @Override
    public void response(Bitmap bitmap, String signAt) {
        // The message object is a list of signAt then the bitmap, in that order, and the handler
        // must unpack it by index.
        ArrayList resultArray = new ArrayList();
        resultArray.add(signAt);
        resultArray.add(bitmap);
        Message msg = handler.obtainMessage();
        msg.obj = resultArray;

        // undtakeMan maps to what 1 and changeRqester to what 2; any other signType leaves what at
        // 0, and failures arrive as what 9.
        if(signType.equals("undtakeMan"))
            msg.what = 1;
        else if(signType.equals("changeRqester"))
            msg.what = 2;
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
