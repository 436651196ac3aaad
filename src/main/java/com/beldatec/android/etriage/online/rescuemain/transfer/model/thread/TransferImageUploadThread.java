/*
 * Uploads one signature Bitmap through the inherited ImageNetworkThread and reports the outcome to
 * a Handler. The keys patntId and signType are paired with the patient id in PatTransferVOManager
 * and the constructor's signType.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.model.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.transfer.model.PatTransferVOManager;
import com.beldatec.android.etriage.util.ImageNetworkThread;

public class TransferImageUploadThread extends ImageNetworkThread {
    Handler handler;
    Bitmap bitmap;
    String signType;

    public TransferImageUploadThread(Handler handler, String urlLocation, String signType, Bitmap bitmap, Context context) {
        this.handler = handler;
        this.setURL_Location(urlLocation);
        this.signType = signType;
        this.bitmap = bitmap;
        this.setCertification(context);
    }

    @Override
    public String[] sendImageKey() {
        return new String[]{"patntId", "signType"};
    }

    @Override
    public synchronized String[] sendImageId() {
        // The patient id comes from PatTransferVOManager here, while TransferImageSelectThread
        // reads it from PatInfoVOManager.
        return new String[]{String.valueOf(PatTransferVOManager.getPatTransferVO().getPatntId()), signType};
    }

    @Override
    public synchronized Bitmap sendBitmap() {
        return this.bitmap;
    }

    /**
     * The bitmap argument is ignored and the handler gets only the message text with what left at
     * 0, so it tells success from failure by what 0 against what 9.
     */
    @Override
    public void response(Bitmap bitmap, String messege) {
        Message msg = handler.obtainMessage();
        msg.obj = messege;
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
