/*
 * Uploads a sign image for the current patient and reports the server's result string to the
 * caller's Handler. Request keys and values come from the two paired arrays, and the image comes
 * from sendBitmap. The reply is posted as a bare string, which is the format
 * ArrestPresenter.arrestUpdate compares with "success".
 */
package com.beldatec.android.etriage.online.rescuemain.business.arrest.model.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.ImageNetworkThread;

public class ArrestImageUploadThread extends ImageNetworkThread {

    String signType;
    Bitmap bitmap;
    Handler handler;

    public ArrestImageUploadThread(Handler handler, String url, String type, Bitmap bitmap, Context context) {
        super();
        this.handler = handler;
        setURL_Location(url);
        this.signType = type;
        this.bitmap = bitmap;
        setCertification(context);
    }

    /**
     * 이미지 관련 요청 파라미터 Array key를 리스폰
     */
    @Override
    public String[] sendImageKey() {
        // Paired by position with sendImageId; this matches the download thread, so both threads
        // address the same stored image.
        return new String[] { "patntId", "signType" };
    }

    /**
     * 이미지 관련 요청 파라미터 Array를 리스폰
     */
    @Override
    public synchronized String[] sendImageId() {
        // Reads the patient id from PatInfoVOManager when the request is built, not from the VO
        // being saved.
        return new String[] {String.valueOf(PatInfoVOManager.getPatInfoVO().getPatntId()), signType};
    }

    /**
     * fileFlag가 image일때 요청이미지 리스폰
     */
    @Override
    public synchronized Bitmap sendBitmap() {
        // Returns the bitmap given to the constructor, which the presenter takes from
        // vo.getMemSign() and which may be null.
        return bitmap;
    }

    @Override
    public void response(Bitmap receiveBitmap, String resultString) {
        // what is not set, so it stays 0 from obtainMessage. obj is the plain result string,
        // matching the update thread's message so that one presenter handler can count both
        // replies.
        Message message = handler.obtainMessage();
        message.obj = resultString;
        handler.sendMessage(message);
    }

    @Override
    public void exception(String exceptionResult) {
        Message message = handler.obtainMessage();
        // Error message with what 9, handled the same way as for the other arrest threads.
        message.what = 9;
        message.obj = exceptionResult;
        handler.sendMessage(message);
    }
}
