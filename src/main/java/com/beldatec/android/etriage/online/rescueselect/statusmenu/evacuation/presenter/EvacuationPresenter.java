/*
 * Polls the server for the evacuation-site list every five seconds on a background thread and
 * hands each result to the view on the main thread. initThread starts the loop, and each pass
 * calls selectThread, which builds a fresh main-looper Handler and starts an
 * EvacuationSettingSelectThread for selectEvacuation.json with it. endThread interrupts the loop.
 * The view must call initThread before endThread, because endThread uses the thread field that
 * initThread sets.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.contract.EvacuationContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.service.EvacuationInfoVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.thread.EvacuationSettingSelectThread;

import java.util.ArrayList;

public class EvacuationPresenter implements EvacuationContract.Presenter{
    /**
     *prsenter
     * model,view 연결
     */
    Handler handler;
    Thread EvacuationThread;
    EvacuationContract.View view;
    EvacuationInfoVO vo;
    Context context;

    public EvacuationPresenter(EvacuationContract.View view, Context context) {
        this.view=view;
        this.context=context;
    }

    /*
    대피처 정보를 5초에 한번씩 불러올 수 있도록 하는 thread
     */
    @Override
    public void initThread() {
        EvacuationThread=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs until interrupted; an interrupt during the sleep falls into the empty
                    // catch and ends run, so polling stops after the current pass.
                    while(true){
                        selectThread();
                        Thread.sleep(5000);
                    }
                } catch (InterruptedException e) {
                }
            }
        });
        EvacuationThread.start();
    }

    /*
    json 1. 데이터 수신의 성공 여부 2. 값의 유무
     */
    private void selectThread(){
        // Bound to the main looper so the view calls below run on the UI thread, though
        // selectThread runs on the polling thread. A what of 9 carries a text to toast; otherwise
        // obj is a list holding a status string first and the result VO second.
        handler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 9) {
                    view.toastShow("" + msg.obj);
                } else if (msg.obj != null) {
                    ArrayList arrayList = (ArrayList) msg.obj;
                    if (arrayList.get(0).toString().equals("success")) {
                        vo = (EvacuationInfoVO) arrayList.get(1);
                        view.dataSet(vo);
                    } else {
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };
        new EvacuationSettingSelectThread(handler,"selectEvacuation.json",context).start();
    }

    @Override
    public void endThread() {
        EvacuationThread.interrupt();
    }
}
