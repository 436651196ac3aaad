/*
 * Polls the first-transport data every five seconds on a background thread and hands each reply to
 * the view on the main thread. initThread starts a loop that calls selectThread, which builds a
 * fresh main-looper Handler and starts a FirstTranThread for getFirstTranData.json with it. That
 * handler sends an error text to toastShow, or a success payload to dataSet. reStartThread
 * interrupts the running loop and starts a new one. endThread interrupts the loop and finishes the
 * owning activity, so context must be a FirstTranActivity.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.contract.FirstTranContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.model.FirstTranThread;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.model.FirstTranVo;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.view.FirstTranActivity;

import java.util.ArrayList;

public class FirstTranPresenter implements FirstTranContract.Presenter {
    Context context;
    FirstTranContract.View view;
    /**
     * Replaced on every poll, so each FirstTranThread keeps the handler created for its own
     * request.
     */
    Handler handler;
    /**
     * Holds the FirstTranVo from the most recent success reply.
     */
    FirstTranVo vo;
    Thread firstTranThread;

    public FirstTranPresenter(FirstTranContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void initThread() {
        firstTranThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first fetch runs as soon as the thread starts, and the loop only leaves
                    // through the interrupt caught below.
                    while (true) {
                        selectThread(0);
                        // sleep is static and pauses this polling thread between requests. An
                        // interrupt during the pause throws and ends the loop.
                        firstTranThread.sleep(5000L);
                    }
                } catch (InterruptedException e) {
                    //interrupt()호출시 여기로 빠짐
                }
            }
        });
        firstTranThread.start();
    }

    private void selectThread(final int type) {
        // Bound to the main looper so dataSet and toastShow run on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 9) {
                    String returnException = "" + msg.obj;
                    view.toastShow(returnException);

                } else {
                    if (msg.obj != null) {
                        ArrayList responseArray = (ArrayList) msg.obj;
                        // The reply list holds the result string at index 0, the counts VO at 1
                        // and the wait list at 2. Replies other than success are dropped silently
                        // here.
                        if (responseArray.get(0).toString().equals("success")) {
                            vo = (FirstTranVo) responseArray.get(1);
                            view.dataSet((FirstTranVo) responseArray.get(1), (ArrayList) responseArray.get(2), type);
                        }
                    }
                }
            }
        };

        FirstTranThread ret = new FirstTranThread(handler, "getFirstTranData.json", context);
        ret.start();
    }

    @Override
    public void endThread() {
        firstTranThread.interrupt();
        ((FirstTranActivity)context).finish();
    }

    @Override
    public void reStartThread() {
        // The old loop stops at its next sleep, or at once if it is sleeping. The new loop fetches
        // immediately, so a changed filter shows without a five-second wait.
        firstTranThread.interrupt();
        initThread();
    }
}
