/*
 * Downloads the current patient's image for one sign type and posts the result to the caller's
 * Handler. The inherited ImageNetworkThread reads the key and id arrays and then calls back
 * response or exception.
 */
package com.beldatec.android.etriage.online.rescuemain.business.severe.model.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.ImageNetworkThread;

import java.util.ArrayList;

public class SevereImageDownThread extends ImageNetworkThread {

    Handler handler;
    String signType;


    public SevereImageDownThread(Handler handler, String pUrl, String signType, Context context) {

        this.handler = handler;
        setURL_Location(pUrl);
        this.signType = signType;
        setCertification(context);

    }

    @Override
    public String[] sendImageKey() {
        String[] imageKey = {"patntId", "signType"};
        return imageKey;
    }

    @Override
    public synchronized String[] sendImageId() {
        // Index 0 pairs with "patntId" and index 1 with "signType" in sendImageKey. The patient id
        // is read from PatInfoVOManager when this runs, not when the thread is built.
        String[] imageId = {String.valueOf(PatInfoVOManager.getPatInfoVO().getPatntId()), signType};
        return imageId;
    }

    @Override
    public void response(Bitmap bitmap, String signType) {

        // The receiver must read index 0 as the sign type and index 1 as the Bitmap. what 1 marks
        // a successful download, while exception posts 9.
        ArrayList receiveData = new ArrayList();
        receiveData.add(signType);
        receiveData.add(bitmap);

        Message msg = handler.obtainMessage();
        msg.obj = receiveData;
        msg.what = 1;
        handler.sendMessage(msg);

    }

    @Override
    public void exception(String e) {

        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = e;
        handler.sendMessage(msg);

    }

    @Override
    public Bitmap sendBitmap() {
        return null;
    }
}
