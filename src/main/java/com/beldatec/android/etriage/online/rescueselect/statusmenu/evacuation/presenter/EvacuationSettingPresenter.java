/*
 * Backs the evacuation-site edit screen by sending entered data to the server and reacting to the
 * reply. evacuationInfoSave and evacuationUpdate each install a Handler, then start an
 * EvacuationSettingUpdateThread with insertEvacuation.json or updateEvacuation.json and the given
 * VO. A "success" reply closes the activity. initThread runs a five-second loop while the activity
 * is not finishing, and each pass calls selectThread to build a main-looper Handler that refreshes
 * the form. All three paths write the one handler field, so the method that ran last owns it.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.contract.EvacuationSettingContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.service.EvacuationInfoVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.thread.EvacuationSettingUpdateThread;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.view.EvacuationSettingActivity;

import java.util.ArrayList;

public class EvacuationSettingPresenter implements EvacuationSettingContract.Presenter{
    Handler handler;
    Thread EvacuationSettingThread;
    EvacuationSettingContract.View view;
    EvacuationInfoVO vo;
    Context context;

    public EvacuationSettingPresenter(EvacuationSettingContract.View view, Context context) {
        this.view=view;
        this.context=context;
    }

    public void restartThread() {
    }

    @Override
    public void initThread() {
        EvacuationSettingThread=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The cast requires the constructor's context to be an Activity. The loop ends
                    // either when isFinishing turns true, checked once per pass, or when an
                    // interrupt reaches the sleep.
                    while(!((Activity) context).isFinishing()){
                        selectThread();
                        Thread.sleep(5000);
                    }
                } catch (InterruptedException e) {
                }
            }
        });
        EvacuationSettingThread.start();
    }

    private void selectThread(){
        handler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // initSet runs before any branch, so each message first restores the form from the
                // intent extras. A success reply then overwrites the form with the server VO.
                view.initSet();
                if(msg.what==9){
                    view.toastShow(""+msg.obj);
                }else if(msg.obj!=null){
                    ArrayList arrayList=(ArrayList)msg.obj;
                    if(arrayList.get(0).toString().equals("success")){
                        vo=(EvacuationInfoVO)arrayList.get(1);
                        view.dataSet(vo);
                    }else{
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };
    }

    /*
    입력한 값을 서버에 전송하여 데이터를 insert하는 기능
     */
    @Override
    public void evacuationInfoSave(EvacuationInfoVO vo) {
        // The no-argument Handler constructor binds to the calling thread's looper, which is the
        // main thread here because the activity's click handler calls this method.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==9) {
                    view.toastShow("" + msg.obj);
                }else if(msg.obj!=null){
                    // For insert and update, obj is one status string and not the list the polling
                    // handler reads. Only exactly "success" finishes the activity; any other value
                    // shows the retry toast.
                    String obj=""+msg.obj;
                    // The cast on the next line requires the context to be an
                    // EvacuationSettingActivity.
                    if(obj.equals("success")){
                        ((EvacuationSettingActivity)context).finish();
                    }else{
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };
        new EvacuationSettingUpdateThread(handler, "insertEvacuation.json", vo,context).start();
    }

    /*
    서버에 저장되어있는 대피처의 데이터를 변경하는 기능
     */
    @Override
    public void evacuationUpdate(EvacuationInfoVO vo) {
        // Reply handling is the same as in evacuationInfoSave and only the endpoint differs. The
        // activity sets eva_no on the VO before calling this method.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==9) {
                    view.toastShow("" + msg.obj);
                }else if(msg.obj!=null){
                    String obj=""+msg.obj;
                    if(obj.equals("success")){
                        ((EvacuationSettingActivity)context).finish();
                    }else{
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };
        new EvacuationSettingUpdateThread(handler, "updateEvacuation.json",vo,context).start();

    }
}
