/*
 * Drives the emergency triage screen: initThread loads the patient's triage record and
 * emergencyInfoSave stores the edited one. Each starts a network thread and handles its reply on a
 * Handler it creates. While a request runs the view shows a progress dialog, and each reply
 * dismisses it first. A failed load closes the activity, while a failed save leaves it open for
 * another try. The context must be the EmergencyActivity, because the reply handlers and nfcWrite
 * cast it to finish or start activities.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.emergency.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.nfc.view.NfcView;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.online.rescuemain.triage.emergency.contract.EmergencyContract;
import com.beldatec.android.etriage.online.rescuemain.triage.emergency.model.thread.EmergencySelectThread;
import com.beldatec.android.etriage.online.rescuemain.triage.emergency.model.thread.EmergencyUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.triage.emergency.view.EmergencyActivity;
import com.beldatec.android.etriage.util.DateUtil;

public class EmergencyPresenter implements EmergencyContract.Presenter {
    EmergencyContract.View view;
    Context context;
    /**
     * Replaced by each call, so a reply from an earlier request still goes to the handler that
     * thread was given, not the newest one.
     */
    Handler handler;

    public EmergencyPresenter(EmergencyContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void initThread() {
        // The no-argument Handler binds to the calling thread's looper, so this must be called
        // from the UI thread for handleMessage to update the view.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                view.progressDismiss();

                // what 9 comes from a thread's exception callback; here the activity stays open so
                // the user can read the error.
                if (msg.what == 9) {//예외처리
                    view.toastShow("" + msg.obj);
                } else {
                    if (msg.obj != null) {
                        String result = "" + msg.obj;
                        if (result.equals("success")) {
                            // initSet runs only after a successful load, when TriageInfoVOManager
                            // already holds the fetched record or the one filled with "-1".
                            view.initSet();
                        } else {
                            view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                            ((EmergencyActivity) context).finish();
                        }
                    } else {
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                        ((EmergencyActivity) context).finish();
                    }
                }
            }
        };

        EmergencySelectThread selectThread = new EmergencySelectThread(handler, "selectTriageInfo.json", context);
        selectThread.start();
        // Shown after start, yet always before the dismiss, because the reply is handled on this
        // same looper only after the current call returns.
        view.progressShow("응급환자분류표", "데이터 불러오는 중...");
    }

    @Override
    public void emergencyInfoSave(String resultCode, TriageInfoVO vo) {
        //응급환자분류표 정보 수정
        PatInfoVOManager.getPatInfoVO().setFirstClCode("1");
        // The first-classification fields are written to the shared patient before the request and
        // stay set even if the save fails; EmergencyUpdateThread reads them in send.
        PatInfoVOManager.getPatInfoVO().setFirstClMemberKey(LoginVOManager.getLoginVO().getUserKey());
        PatInfoVOManager.getPatInfoVO().setFirstClDt(DateUtil.getDateTimeString());
        // A null resultCode becomes the string "null" here.
        PatInfoVOManager.getPatInfoVO().setFirstClResultCode(resultCode + "");

        //TriageInfoVO에 기본키와 nfc정보 전달
        vo.setPatntId(PatInfoVOManager.getPatInfoVO().getPatntId());
        // The tag id taken from NfcVOManager is sent with the record, and the reply handler below
        // reports "notTag" as a tag mismatch.
        vo.setNfcTagId(NfcVOManager.getNfcVO().getTagId());

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                view.progressDismiss();

                if (msg.what == 9) {//예외처리
                    view.toastShow("" + msg.obj);
                } else {
                    if (msg.obj != null) {
                        String result = "" + msg.obj;
                        if (result.equals("success")) {
                            // Success closes the screen with a slide transition;
                            // overridePendingTransition follows finish so the exit uses these
                            // animations.
                            view.toastShow("저장되었습니다.");
                            ((EmergencyActivity) context).finish();
                            ((EmergencyActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                        } else if (result.equals("notTag")){
                            view.toastShow("환자의 태그가 아닙니다.\n태그를 확인해주세요.");
                        } else {
                            // Any other result keeps the screen open with the entered data, so the
                            // user can save again.
                            view.toastShow("데이터 저장에 실패했습니다.\n다시 시도해주세요.");
                        }
                    } else {
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };

        EmergencyUpdateThread updateThread = new EmergencyUpdateThread(handler, "updateTriageInfo.json", vo, context);
        updateThread.start();
        view.progressShow("응급환자분류표", "데이터 저장 중...");
    }

    @Override
    public void nfcWrite(String data) {
        Intent intent = new Intent(context, NfcView.class);
        // NfcView receives type "write" and the data to write; request code 0 returns its result
        // to EmergencyActivity's onActivityResult.
        intent.putExtra("type", "write");
        intent.putExtra("data", data);
        ((EmergencyActivity) context).startActivityForResult(intent, 0);
    }
}
