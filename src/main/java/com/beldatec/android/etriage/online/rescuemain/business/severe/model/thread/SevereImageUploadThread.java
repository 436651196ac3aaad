/*
 * Uploads a Bitmap for the current patient and one sign type, and reports the server's answer to
 * the caller's Handler. It matches the download thread, except that sendBitmap returns the image
 * given to the constructor.
 */
package com.beldatec.android.etriage.online.rescuemain.business.severe.model.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.ImageNetworkThread;

public class SevereImageUploadThread extends ImageNetworkThread {

    Handler handler;
    String signType;
    Bitmap bitmap;


    public SevereImageUploadThread(Handler handler, String pUrl, String signType, Bitmap bitmap, Context context) {

        this.handler = handler;    //액티비티에서 넘어온 핸들러
        setURL_Location(pUrl);

        this.signType = signType;
        this.bitmap = bitmap;
        setCertification(context);

    }

    @Override
    public String[] sendImageKey() {
        String[] imageKey = {"patntId", "signType"};
        return imageKey;
    }

    @Override
    public synchronized String[] sendImageId() {
        String[] imageId = {String.valueOf(PatInfoVOManager.getPatInfoVO().getPatntId()), signType};
        return imageId;
    }
    @Override
    public synchronized Bitmap sendBitmap() {
        return bitmap;}


    @Override
    public void response(Bitmap bitmap, String result) {

        // The Bitmap argument is not used; only the result string is posted. what stays 0 as
        // obtainMessage gives it, so the receiver tells a reply from an exception by what 0 versus
        // 9.
        Message msg = handler.obtainMessage();
        msg.obj = result;

        handler.sendMessage(msg);

    }

    @Override
    public void exception(String e) {

        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = e;
        handler.sendMessage(msg);

    }

}
