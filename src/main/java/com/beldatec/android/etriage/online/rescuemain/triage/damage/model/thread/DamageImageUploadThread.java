package com.beldatec.android.etriage.online.rescuemain.triage.damage.model.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.util.ImageNetworkThread;

/**
 * 손상 및 처치 이미지 데이터 저장 스레드 클래스
 */
public class DamageImageUploadThread extends ImageNetworkThread {
    Handler handler;
    TriageInfoVO vo;

    public DamageImageUploadThread(Handler handler, String url, TriageInfoVO vo, Context context){
        this.handler = handler;
        setURL_Location(url);
        this.vo = vo;
        setCertification(context);
    }

    @Override   //이미지 쌍(key, value) 전송(key) 값 설정 메소드
    public String[] sendImageKey() {
        // Paired by index with sendImageId, so both arrays must keep the same length.
        String[] name = {"patntId"};
        return name;
    }

    @Override   //이미지 쌍(key, value) 전송(value) 값 설정 메소드
    public String[] sendImageId() {
        // The patient id comes from the vo passed in, not from the shared patient holder.
        String[] id = {vo.getPatntId() + ""};
        return id;
    }

    @Override    //이미지 보내기 값 설정 메소드
    public Bitmap sendBitmap() {
        // The image sent is the vo's AcdntRegnCn bitmap.
        return vo.getAcdntRegnCn();
    }

    @Override   //이미지 받기 값 설정 메소드
    public void response(Bitmap bitmap, String result) {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        // A what of 1 with a plain result string; the save handler compares this string to
        // "success".
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override   //예외처리 설정 메소드
    public void exception(String result) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
