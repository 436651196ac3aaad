/*
 * Resets one NFC tag by sending a TagVO, carrying the current time and code "1", to
 * updateTagInfo.json through TagAddUpdateThread. A progress dialog shows meanwhile. The handler
 * dismisses the progress dialog, shows a toast for the outcome, and finishes the activity in every
 * case. The context must be a TagResetActivity, because the handler casts it.
 */
package com.beldatec.android.etriage.online.setting.tag.reset.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.setting.tag.TagVO;
import com.beldatec.android.etriage.online.setting.tag.add.model.thread.TagAddUpdateThread;
import com.beldatec.android.etriage.online.setting.tag.reset.contract.TagResetContract;
import com.beldatec.android.etriage.online.setting.tag.reset.view.TagResetActivity;
import com.beldatec.android.etriage.util.DateUtil;

public class TagResetPresenter implements TagResetContract.Presenter {

    TagResetContract.View view;
    Handler handler;
    Context context;

    public TagResetPresenter(TagResetContract.View view, Context context){
        this.view = view;
        this.context = context;
    }

    @Override
    public void initThread(String tagId) {
        // Handler() with no Looper binds to the calling thread's looper, so initThread must run on
        // the main thread.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();
                // For what 9, obj carries the message text to show. Otherwise the string "success"
                // is the only value treated as success.
                if(msg.what == 9 ) {
                    //서버연결이 되지 않는 경우
                    view.toastShow(""+msg.obj);
                }else if(msg.obj != null){ //obj가 null이 아닐경우
                    if ((msg.obj + "").equals("success"))
                        view.toastShow("태그가 초기화되었습니다.");
                    else
                        view.toastShow("태그 초기화에 실패했습니다.\n다시 시도해주세요.");
                } else //obj가 null일 경우
                    view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                ((TagResetActivity)context).finish();
            }
        };
        //초기화할 태그 정보
        TagVO vo = new TagVO();
        vo.setNfcTagId(tagId);
        vo.setInitDtime(DateUtil.getDateTimeString());
        vo.setTagInitlSeCode("1");
        vo.setTagManageNm("");
        // The thread starts before progressShow. The handler's message is processed only after
        // this main-thread call returns, so the dismiss cannot come before the show.
        new TagAddUpdateThread(handler, "updateTagInfo.json", vo, context).start();
        view.progressShow("태그 초기화", "태그 초기화 중...");
    }
}
