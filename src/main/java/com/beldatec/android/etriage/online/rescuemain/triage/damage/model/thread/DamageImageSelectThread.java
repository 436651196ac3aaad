package com.beldatec.android.etriage.online.rescuemain.triage.damage.model.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.ImageNetworkThread;

import java.util.ArrayList;

/**
 * 손상 및 처치 이미지 데이터 조회 스레드 클래스
 */
public class DamageImageSelectThread extends ImageNetworkThread {
    Handler handler;
    ArrayList resultArray;

    public DamageImageSelectThread(Handler handler, String url, Context context) {
        this.handler = handler;
        setURL_Location(url);
        setCertification(context);
    }

    /**
     * Keys and values are paired by index, so this array must stay the same length as sendImageId.
     */
    @Override   //이미지 쌍(key, value) 전송(key) 값 설정 메소드
    public String[] sendImageKey() {
        String[] name = {"patntId"};
        return name;
    }

    @Override   //이미지 쌍(key, value) 전송(value) 값 설정 메소드
    public String[] sendImageId() {
        // The patient id is read from the shared patient holder when the request is built.
        String[] id = {PatInfoVOManager.getPatInfoVO().getPatntId() + ""};
        return id;
    }

    @Override   //이미지 받기 값 설정 메소드
    synchronized public void response(Bitmap bitmap, String result) {
        // Index 0 holds the result text and index 1 the bitmap; the presenter reads them in that
        // order.
        resultArray = new ArrayList();
        resultArray.add(result);
        resultArray.add(bitmap);

        Message msg = handler.obtainMessage();
        // A what of 1 marks the image response on a handler shared with the data request, which
        // uses 0.
        msg.what = 1;
        msg.obj = resultArray;
        handler.sendMessage(msg);
    }

    @Override   //예외처리 설정 메소드
    public void exception(String result) {
        Message msg = handler.obtainMessage();
        // A what of 9 signals failure to every handler in this screen.
        msg.what = 9;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override    //이미지 보내기 값 설정 메소드(빈 메소드 - 안 함)
    public Bitmap sendBitmap() {
        return null;
    }
}
