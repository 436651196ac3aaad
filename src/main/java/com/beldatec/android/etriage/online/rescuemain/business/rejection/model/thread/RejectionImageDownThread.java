package com.beldatec.android.etriage.online.rescuemain.business.rejection.model.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.ImageNetworkThread;

import java.util.ArrayList;

//이송거절 서명 조회 : 서명 종류별로 what 을 나눈다 (rejectionMemSign 1, tr2 2, tr5 3)
public class RejectionImageDownThread extends ImageNetworkThread {

    Handler handler;
    String signType;

    public RejectionImageDownThread(Handler handler, String pUrl, String signType, Context context) {
        this.handler = handler;
        setURL_Location(pUrl);
        this.signType = signType;
        setCertification(context);
    }

    @Override
    public String[] sendImageKey() {
        return new String[]{"patntId", "signType"};
    }

    @Override
    public synchronized String[] sendImageId() {
        return new String[]{String.valueOf(PatInfoVOManager.getPatInfoVO().getPatntId()), signType};
    }

    @Override
    public Bitmap sendBitmap() {
        return null;
    }

    @Override
    public void response(Bitmap bitmap, String result) {
        ArrayList receiveData = new ArrayList();
        receiveData.add(result);
        receiveData.add(bitmap);

        Message msg = handler.obtainMessage();
        msg.obj = receiveData;
        switch (signType) {
            case "rejectionMemSign": msg.what = 1;
                break;
            case "tr2": msg.what = 2;
                break;
            case "tr5": msg.what = 3;
                break;
        }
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
