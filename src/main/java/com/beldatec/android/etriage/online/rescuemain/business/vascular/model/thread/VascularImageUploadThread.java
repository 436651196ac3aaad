/*
 * Uploads a bitmap as the image for the current patient and a sign type, and reports to the
 * caller's Handler. It sends the same request keys and ids as the download thread, but sendBitmap
 * returns the bitmap given to the constructor. The result string arrives as a message whose what
 * is never set, and failures arrive as what 9 with the error text.
 */
package com.beldatec.android.etriage.online.rescuemain.business.vascular.model.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.ImageNetworkThread;

public class VascularImageUploadThread extends ImageNetworkThread {
    Bitmap bitmap;
    Handler handler;
    String signType;

    public VascularImageUploadThread(Handler _handler, String url,
                                    String _signType, Bitmap bitmap, Context context) {
        this.handler = _handler;
        setURL_Location(url);
        this.signType = _signType;
        this.bitmap = bitmap;
        setCertification(context);
    }

    @Override
    public String[] sendImageKey() {
        String keys[] = { "patntId", "signType" };
        return keys;
    }

    @Override
    public synchronized String[] sendImageId() {
        // Values pair by index with the keys from sendImageKey. The patient id is looked up from
        // PatInfoVOManager when this is called, not when the thread is built.
        String values[] = { String.valueOf(PatInfoVOManager.getPatInfoVO()
                .getPatntId()), signType };
        return values;
    }

    @Override
    public synchronized Bitmap sendBitmap() {
        return bitmap;
    }

    @Override
    public void response(Bitmap bitmap, String str) {
        Message msg = handler.obtainMessage();
        // The what field is left at its default of 0, so the receiver tells this apart from a
        // failure only by the 9 that exception sets.
        msg.obj = str;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String _exception) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = _exception;
        handler.sendMessage(msg);
    }
}
