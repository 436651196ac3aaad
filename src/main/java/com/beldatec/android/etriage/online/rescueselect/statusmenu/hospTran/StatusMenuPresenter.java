/*
 * Polls the hospital-transport status every five seconds on a background thread and passes each
 * reply to the view on the main thread. initThread runs a loop that calls selectThread, which
 * creates a main-looper Handler and starts a StatusMenuThread for selectHosTransInfo.json with it.
 * That handler shows an error text, or gives the parsed StatusMenuInfoVO to dataSet. reStartThread
 * interrupts the loop and starts a new one. endThread interrupts it and finishes the activity, so
 * context must be a HosTransActivity.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.contract.HospTranContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.model.StatusMenuInfoVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.view.HosTransActivity;

import java.util.ArrayList;

public class StatusMenuPresenter implements HospTranContract.Presenter {
    Context context;
    HospTranContract.View view;
    Handler handler;
    /**
     * Keeps the StatusMenuInfoVO from the latest success reply.
     */
    StatusMenuInfoVO vo;
    Thread StatusMenuPresenterThread;

    public StatusMenuPresenter(HospTranContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void initThread() {
        StatusMenuPresenterThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        selectThread();
                        // Static sleep on the polling thread. An interrupt here ends the loop
                        // through the catch.
                        StatusMenuPresenterThread.sleep(5000L);
                    }
                } catch (InterruptedException e) {
                    // interrupt() 호출시 여기로 빠진다.
                }
            }
        });
        StatusMenuPresenterThread.start();
    }

    private void selectThread() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // StatusMenuThread.exception posts what 9 with the error text in obj. Parsed
                // replies arrive with the default what of 0.
                if (msg.what == 9) {
                    String return_exception = "" + msg.obj;
                    view.toastShow(return_exception);
                } else {
                    if(msg.obj!=null){
                        ArrayList responseArray = (ArrayList)msg.obj;
                        // Index 0 is the result value and index 1 is the parsed VO.
                        if (responseArray.get(0).toString().equals("success")) {
                            vo = (StatusMenuInfoVO) responseArray.get(1);
                            view.dataSet((StatusMenuInfoVO) responseArray.get(1));
                        } else {
                            view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                        }
                    }
                }
            }
        };
        StatusMenuThread statusMenuThread =
                new StatusMenuThread(handler, "selectHosTransInfo.json", context);
        statusMenuThread.start();
    }

    @Override
    public void endThread() {
        StatusMenuPresenterThread.interrupt();
        ((HosTransActivity)context).finish();
    }

    @Override
    public void reStartThread() {
        // The interrupt ends the old loop at its next sleep. The new loop fetches immediately.
        StatusMenuPresenterThread.interrupt();
        initThread();
    }
}
