/*
 * Runs the load and save of rescue times for TimeInfoActivity. Each call starts a network thread,
 * shows a progress dialog, and then handles on the main thread the message that thread posts. The
 * context must be that activity, because the handlers cast it to close the screen. A successful
 * load tells the view to set up its widgets, and a successful save closes the screen with a slide
 * animation.
 */
package com.beldatec.android.etriage.online.rescuemain.time.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.time.contract.TimeInfoContract;
import com.beldatec.android.etriage.online.rescuemain.time.model.service.TimeInfoVO;
import com.beldatec.android.etriage.online.rescuemain.time.model.thread.TimeInfoSelectThread;
import com.beldatec.android.etriage.online.rescuemain.time.model.thread.TimeInfoUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.time.view.TimeInfoActivity;

public class TimeInfoPresenter implements TimeInfoContract.Presenter {
    TimeInfoContract.View view;
    Context context;
    /**
     * Replaced by each initThread or timeInfoSave call, while each thread keeps the handler it was
     * built with.
     */
    Handler handler;
    public TimeInfoPresenter(TimeInfoContract.View view, Context context){
        this.view = view;
        this.context = context;
    }

    @Override
    public void initThread() {
        // Built with no Looper argument, so it must be created on a thread that has one, normally
        // the main thread.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();
                if(msg.what == 9){
                    view.toastShow(""+msg.obj);
                }else {
                    if(msg.obj != null){
                        String r = ""+msg.obj;
                        // A load answered with anything but success closes the screen, while an
                        // error with what 9 only shows a toast and leaves it open.
                        if(r.equals("success")){
                            view.initSet();
                        }else {
                            view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                            ((TimeInfoActivity)context).finish();
                        }
                    }else {
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                        ((TimeInfoActivity)context).finish();
                    }
                }
            }
        };
        new TimeInfoSelectThread(handler, "selectTimeInfo.json", context).start();
        // When called on the handler's thread, the reply is processed only after this call
        // returns, so the dialog is up before it is dismissed.
        view.progressShow("시간 정보", "데이터 불러오는 중...");
    }

    @Override
    public void timeInfoSave(TimeInfoVO vo) {
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();
                if(msg.what == 9){
                    view.toastShow(""+msg.obj);
                }else {
                    if(msg.obj != null){
                        String r = ""+msg.obj;
                        if(r.equals("success")){
                            view.toastShow("저장되었습니다.");
                            ((TimeInfoActivity)context).finish();
                            ((TimeInfoActivity)context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                        }else {
                            // A failed save keeps the screen open so the user can try again.
                            view.toastShow("데이터 저장에 실패했습니다.\n다시 시도해주세요.");
                        }
                    }else {
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };
        new TimeInfoUpdateThread(handler, "updateTimeInfo.json", vo, context).start();
        view.progressShow("시간 정보", "데이터 저장 중...");
    }
}
