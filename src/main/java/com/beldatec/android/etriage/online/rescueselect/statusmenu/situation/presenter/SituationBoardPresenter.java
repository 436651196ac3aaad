/*
 * Drives the situation board screen by running a background loop that starts a
 * SituationSelectThread every five seconds. Replies arrive on a main-looper Handler that shows
 * errors as toasts and passes successful VOs to the view. The view restarts the loop when the
 * filter changes and ends it when the screen closes.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.contract.SituationBoardContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.model.service.SituationBoardVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.model.thread.SituationSelectThread;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.view.SituationBoardActivity;

import java.util.ArrayList;

/**
 * 상황판 프레젠터 클래스
 */
public class SituationBoardPresenter implements SituationBoardContract.Presenter {

    SituationBoardVO vo;
    Handler handler;
    Context context;
    Thread situationBoardThread;
    SituationBoardContract.View view;

    /*
     * 생성자 ( Context를 이용해서 View에 접근하기 때문에 Activity가 인자로 들어옴 )
     * @param SituationBoardContract.View view
     * @param Context context
     * return 없음
     * */
    public SituationBoardPresenter(SituationBoardContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void initThread() {
        // The loop runs until the thread is interrupted, firing one request per pass.
        situationBoardThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        selectThread();
                        // Interrupting this thread during the 5000 ms wait throws
                        // InterruptedException, which exits the loop through the empty catch.
                        Thread.sleep(5000);
                    }
                } catch (InterruptedException e) {
                }
            }
        });
        //쓰레드 시작
        situationBoardThread.start();
    }

    /**
     * 상황판 정보 가져오는 쓰레드
     *
     * @return 없음
     */
    private void selectThread() {
        // The handler is bound to the main looper, so handleMessage, and with it every view call,
        // runs on the UI thread. A new handler is created on each poll.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                if (message.what == 9) {
                    //exception 발생
                    view.toastShow(message.obj + "");
                } else {
                    if (message.obj != null) {
                        ArrayList messageArray = (ArrayList) message.obj;
                        // Reads index 0 as the result and index 1 as the VO, matching the order
                        // SituationSelectThread uses. Replies that are not "success" are dropped
                        // without notice.
                        if (messageArray.get(0).toString().equals("success")) {
                            vo = (SituationBoardVO) messageArray.get(1);
                            view.dataSet(vo);
                        }
                    }
                }
            }
        };
        new SituationSelectThread(handler, "selectSituationBoard.json", context).start();
    }

    @Override
    public void endThread() {
        // The loop stops at its next sleep; a request that has already started can still deliver
        // its reply.
        situationBoardThread.interrupt();
        ((SituationBoardActivity) context).finish();
    }

    @Override
    public void reStartThread() {
        // The old loop ends at its next sleep, and the new loop fetches at once. A filter change
        // is therefore shown without waiting five seconds.
        situationBoardThread.interrupt();
        initThread();
    }
}
