/*
 * Connects the list screen to RescueSelectThread. Each initThread call builds a fresh handler on
 * the calling thread's looper, bound to that call's page index. It then shows a progress dialog
 * and starts a new request thread. The handler always dismisses the dialog first, then turns the
 * thread's message into a toast or a dataSet call on the view.
 */
package com.beldatec.android.etriage.online.rescueselect.select.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.contract.RescueSelectContract;
import com.beldatec.android.etriage.online.rescueselect.select.model.service.RescueVO;
import com.beldatec.android.etriage.online.rescueselect.select.model.thread.RescueSelectThread;
import com.beldatec.android.etriage.online.rescueselect.select.view.RescueSelectActivity;

import java.util.ArrayList;

public class RescueSelectPresenter implements RescueSelectContract.Presenter{
    Context context;
    Handler handler;
    RescueSelectContract.View view;
    RescueSelectThread rescueSelectThread;
    ArrayList resultArray;

    public RescueSelectPresenter(RescueSelectContract.View view, Context context) {
        this.context = context;
        this.view = view;
    }

    // 쓰레드 초기화
    @Override
    public void initThread(int index) {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();
                if (msg.what == 9) {
                    view.toastShow("" + msg.obj);
                } else if (msg.obj != null) {
                    resultArray = (ArrayList) msg.obj;

                    // count로 참조
                    if (Integer.parseInt(resultArray.get(0).toString()) > 0) {
                        view.dataSet(((ArrayList<RescueVO>) resultArray.get(1)), index);

                    } else {
                        if (index == 0) {
                            view.toastShow("진행 중인 재난 목록이 없습니다.");
                            view.dataSet(null, index);
                        }
                    }
                } else {
                    // A null result whose what is anything other than 9 is treated as a connection
                    // failure.
                    view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                }
            }
        };
        // Without an institution id, no request is sent and no dialog is shown, so progressDismiss
        // is never reached in this case.
        if (LoginVOManager.getLoginVO().getSmrtInsttId() != 0) {
            view.progressShow("재난 목록", "데이터 불러오는 중...");
            rescueSelectThread = new RescueSelectThread(handler, "selectRescueList.json", index, context);
            rescueSelectThread.start();
        } else {
            view.toastShow("소속 관할센터가 없습니다.\n관리자에게 문의하세요.");
        }
    }

    @Override
    public void moveIntent(Class intent) {
        // The transition call below casts the context, so the presenter must be built with a
        // RescueSelectActivity.
        Intent moveIntent = new Intent(context, intent);
        context.startActivity(moveIntent);
        ((RescueSelectActivity) context).overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);

    }
}
