/*
 * Drives the screen that adds, edits and removes a hospital's acceptance capacity. Save, update
 * and delete each install a Handler and start the matching network thread. The Handler maps the
 * returned result string to closing the activity or showing a toast. A background loop started by
 * initThread calls selectThread every five seconds. Hospital names for autocomplete come from a
 * local database model. The context must be a HospAccepSetActivity, because success paths and
 * endThread cast it in order to finish it.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.OtherAgencyVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.contract.HospAccepSetContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.HospInfoLocalDB;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.service.HospAccepVo;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.thread.HospAccepDeleteThread;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.thread.HospAccepInsertThread;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.thread.HospAccepUpdateThread;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.view.HospAccepSetActivity;

import java.util.ArrayList;

public class HospAccepSetPresenter implements HospAccepSetContract.Presenter{

    HospAccepSetContract.View view;
    HospAccepSetContract.Model model;
    HospAccepVo vo;
    Thread hospAccepSetThread;
    Handler handler;
    Context context;

    public HospAccepSetPresenter(HospAccepSetContract.View view, Context context){
        this.view = view;
        this.context = context;
        // The local database backs only the autocomplete search. Server writes go through the
        // network threads.
        this.model = new HospInfoLocalDB(context);
    }

    @Override
    public void initThread() {
        // The loop repeats until an interrupt breaks it out of the sleep. endThread is the one
        // place here that interrupts it.
        hospAccepSetThread = new Thread(new Runnable() {
            public void run()
            {
                while (true){
                    try
                    {
                        selectThread();
                        Thread.sleep(1000 * 5);
                    }
                    catch(InterruptedException e)
                    {
                        break;
                    }
                }
            }
        });

        hospAccepSetThread.start();
    }

    private void selectThread() {
        // The handler runs on the main looper. For any message it first calls view.initSet, then
        // either shows the error text (what 9) or expects a list with the result at index 0. On
        // "success" it stores the object at index 1 in vo and passes it to the view; any other
        // result shows a retry toast.
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.initSet();
                if(msg.what == 9){
                    view.toastShow("" + msg.obj);
                }else if(msg.obj != null){
                    ArrayList hospAccepArray = (ArrayList)(msg.obj);
                    if(hospAccepArray.get(0).toString().equals("success")){
                        vo = (HospAccepVo)hospAccepArray.get(1);
                        view.dataSet(vo);
                    }else{
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };
    }

    @Override
    public void hospAccepInfoSave(HospAccepVo vo) {
        // new Handler() binds to the calling thread's looper, so this method must be called from a
        // thread that has one, such as the UI thread. The shared handler field is replaced, which
        // means only the most recently installed handler is stored there.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == 9){
                    view.toastShow("" + msg.obj);
                }else if(msg.obj != null){
                    String setResult = "" + msg.obj;
                    if(setResult.equals("success")){
                        ((HospAccepSetActivity)context).finish();
                    }else if(setResult.equals("Duplicate")) {
                        // "Duplicate" is a server-defined result that means this hospital is
                        // already registered for the rescue.
                        view.toastShow("중복된 병원이 존재 합니다.");
                    }else if(setResult.equals("fail")){
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }else{
                        // Any result other than "success", "Duplicate" or "fail" is treated as the
                        // name of a suspended hospital and is embedded in the toast text.
                        view.toastShow("사용이 중지된 병원( " + setResult + " )입니다.\n병원을 확인해주세요.");
                    }
                }
            }
        };

        HospAccepInsertThread hospAccepInsertThread = new HospAccepInsertThread(handler, "setHospAccepDataInsert.json", vo, context);
        hospAccepInsertThread.start();
    }

    @Override
    public void hospAccepUpdate(HospAccepVo vo) {
        // This handler, like the one for delete, only separates "success", which closes the
        // activity, from everything else, which shows a generic retry toast. A what 9 message
        // shows the raw error text instead.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == 9){
                    view.toastShow("" + msg.obj);
                }else if(msg.obj != null){
                    String setResult = "" + msg.obj;
                    if(setResult.equals("success")){
                        ((HospAccepSetActivity)context).finish();
                    }else {
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };

        HospAccepUpdateThread hospAccepUpdateThread = new HospAccepUpdateThread(handler, "setHospAccepDataUpdate.json", vo, context);
        hospAccepUpdateThread.start();
    }

    @Override
    public void hospAccepDelete(HospAccepVo vo) {
        // The entry is identified by the rescue's incident number and vo's smrtInsttId, so vo
        // needs only its hospital id set.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == 9){
                    view.toastShow("" + msg.obj);
                }else if(msg.obj != null){
                    String setResult = "" + msg.obj;
                    if(setResult.equals("success")){
                        ((HospAccepSetActivity)context).finish();
                    }else {
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };

        HospAccepDeleteThread hospAccepDeleteThread = new HospAccepDeleteThread(handler, "setHospAccepDataDelete.json", vo, context);
        hospAccepDeleteThread.start();
    }

    /**
     * The keyword is passed straight to the local model, and the untyped result is cast to a list
     * of OtherAgencyVO for the autocomplete view.
     */
    @Override
    public ArrayList<OtherAgencyVO> autoHospList(String keyword){
        return (ArrayList)model.selectHospList(keyword);
    }

    /**
     * Stops the polling loop and closes the activity in one call. initThread must have run first,
     * or the interrupt has no thread to act on.
     */
    @Override
    public void endThread() {
        hospAccepSetThread.interrupt();
        ((HospAccepSetActivity)context).finish();
    }
}
