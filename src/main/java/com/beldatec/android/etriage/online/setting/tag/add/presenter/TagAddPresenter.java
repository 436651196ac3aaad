/*
 * Drives the tag-add screen: initThread loads ward lists and tagAddSave registers a tag, each by
 * creating a fresh Handler, starting a network thread with it and showing a progress dialog. The
 * Handler field is shared, so each call replaces the previous one. Every reply first dismisses the
 * dialog, then maps what 9, a null obj or the result code onto a toast, a list update or closing
 * the screen. nfcCheck hands scanning to NfcView and relies on the context being a TagAddActivity.
 */
package com.beldatec.android.etriage.online.setting.tag.add.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.nfc.view.NfcView;
import com.beldatec.android.etriage.online.setting.tag.TagVO;
import com.beldatec.android.etriage.online.setting.tag.add.contract.TagAddContract;
import com.beldatec.android.etriage.online.setting.tag.add.model.service.WardInfoVO;
import com.beldatec.android.etriage.online.setting.tag.add.model.thread.TagAddSelectThread;
import com.beldatec.android.etriage.online.setting.tag.add.model.thread.TagAddUpdateThread;
import com.beldatec.android.etriage.online.setting.tag.add.view.TagAddActivity;

import java.util.ArrayList;

public class TagAddPresenter implements TagAddContract.Presenter {

    TagAddContract.View view;
    Handler handler;
    Context context;

    public TagAddPresenter(TagAddContract.View view,  Context context){
        this.view = view;
        this.context = context;
    }

    @Override
    public void initThread(WardInfoVO vo) {
        // new Handler() binds to the calling thread's Looper, so when called from the activity the
        // reply runs on the UI thread after this method returns, which means progressShow has
        // already created the dialog that progressDismiss closes.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();
                if(msg.what == 9 ) {
                    //서버연결이 되지 않는 경우
                    view.toastShow(""+msg.obj);
                }else if(msg.obj != null){ //obj가 null이 아닐경우
                    ArrayList<Object> responseList = (ArrayList<Object>) msg.obj;
                    if ((responseList.get(0).toString()).equals("success")) {
                        // An empty or missing list is passed on as null, which the activity treats
                        // as a branch with no departments.
                        if (responseList.get(1) != null && ((ArrayList<WardInfoVO>)responseList.get(1)).size() != 0) {
                            view.changeItem((ArrayList<WardInfoVO>)responseList.get(1));
                        }else {
                            view.changeItem(null);
                        }
                    } else
                        view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                        } else //obj가 null일 경우
                       view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
            }
        };
        new  TagAddSelectThread(handler, "selectWardInfo.json", vo, context).start();
        view.progressShow("기관 검색", "기관정보 불러오는 중...");

    }

    @Override
    public void nfcCheck() {
        Intent intent = new Intent(context, NfcView.class);
        // The scan result comes back to TagAddActivity.onActivityResult with request code 0.
        intent.putExtra("type", "read");
        ((TagAddActivity)context).startActivityForResult(intent, 0);
    }

    @Override
    public void tagAddSave(TagVO vo) {
      handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            view.progressDismiss();
            if(msg.what == 9 ) {
                //서버연결이 되지 않는 경우
                view.toastShow(""+msg.obj);
            }else if(msg.obj != null){ //obj가 null이 아닐경우
                String result = msg.obj + "";
                if (result.equals("success")) {
                    view.toastShow("태그가 등록되었습니다.");
                    ((TagAddActivity)context).finish();
                }else if(result.equals("duplicate")){
                    view.toastShow("등록된 태그입니다.");
                } else
                    view.toastShow("태그 등록에 실패했습니다.\n다시 시도해주세요.");
            } else //obj가 null일 경우
                view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
        }
    };
    new TagAddUpdateThread(handler, "insertTagInfo.json", vo, context).start();
    view.progressShow("태그 등록", "태그 등록 중...");
    }
}
