/*
 * Keeps the hospital acceptance screen current by polling the server. initThread starts a
 * background loop that launches a fresh HospAccepThread every five seconds. The reply is handled
 * on the main looper, and successful data is pushed to the view. endThread and reStartThread stop
 * the loop through interruption, and reStartThread then starts a new one.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.contract.HospAccepContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.service.HospAccepVo;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.thread.HospAccepThread;

import java.util.ArrayList;

public class HospAccepPresenter implements HospAccepContract.Presenter{

    ArrayList resultArray;
    Thread hospAccepThread;
    HospAccepContract.View view;
    Handler handler;
    Context context;

    public HospAccepPresenter(HospAccepContract.View view, Context context){
        this.view = view;
        this.context = context;
    }

    @Override
    public void initThread() {
        // The loop ends only through InterruptedException. If an interrupt arrives while a fetch
        // is being launched, the interrupt flag makes the next sleep throw at once, so the loop
        // still exits within one cycle.
        hospAccepThread = new Thread(new Runnable() {
            public void run()
            {
                while(true){
                    try
                    {
                        selectThread(0);
                        Thread.sleep(1000 * 5);
                    }
                    catch(InterruptedException e)
                    {
                        break;
                    }
                }
            }
        });

        hospAccepThread.start();
    }

    private void selectThread(int i) {
        // The handler is bound to the main looper, so the view callbacks run on the UI thread even
        // though selectThread is called from the background loop.
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == 9){
                    view.toastShow("" + msg.obj);
                }else if(msg.obj != null){
                    ArrayList hospAccepArray = (ArrayList)(msg.obj);
                    if(hospAccepArray.get(0).toString().equals("success")){
                        ArrayList hospList = (ArrayList)hospAccepArray.get(2);
                        // The view receives the totals at index 1, the hospital list at index 2
                        // and the passed-through i, which this loop always sets to 0. Replies
                        // whose result is not "success" are dropped without any feedback.
                        view.dataSet((HospAccepVo)hospAccepArray.get(1), (ArrayList)hospAccepArray.get(2), i);
                    }
                }
            }
        };

        HospAccepThread hospAccepThread = new HospAccepThread(handler, "getHospAccepData.json", context);
        hospAccepThread.start();
    }

    @Override
    public void endThread() {
        hospAccepThread.interrupt();
    }

    /**
     * The interrupted loop ends on its own, and initThread stores a new thread in the field.
     * endThread therefore only needs to stop the latest loop, and endThread requires that
     * initThread has run first.
     */
    @Override
    public void reStartThread() {
        hospAccepThread.interrupt();
        initThread();
    }

}
