/*
 * Runs the first-flow triage questionnaire and its save. Each answer screen records an answer into
 * the shared triage record from TriageInfoVOManager through startData. It then calls moveIntent
 * with an integer code, which the result screen reads back as the "result" extra. startReset
 * discards that record and returns to StartTypeActivity. initThread loads stored data on a
 * StartSelectThread and reopens the matching result screen from the patient record. startInfoSave
 * stamps the patient record, copies the patient and tag ids into the triage record and posts it on
 * a StartUpdateThread; each call replaces the handler field, and each reply first dismisses the
 * progress dialog opened for it.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.presenter;

import android.app.Activity;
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
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.start.contract.StartContract;
import com.beldatec.android.etriage.online.rescuemain.triage.start.model.thread.StartSelectThread;
import com.beldatec.android.etriage.online.rescuemain.triage.start.model.thread.StartUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.triage.start.view.ResultStartActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.start.view.StartTypeActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.start.view.jump.ResultJumpStartActivity;
import com.beldatec.android.etriage.util.DateUtil;

import java.util.ArrayList;

/**
 * The context serves both to start activities and, through casts, as the current activity, so it
 * must be the activity type each reply path expects.
 */
public class StartPresenter implements StartContract.Presenter {

    StartContract.View view;
    Context context;
    Handler handler;
    /**
     * Filled by the select reply: index 0 is a status compared as text with "success", and index 1
     * is a boolean that decides whether a result screen opens.
     */
    ArrayList resultArray;

    public StartPresenter(StartContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Maps a question id to one setter on the shared triage record; an unknown id changes nothing.
     * Answering "walking" clears every later answer of that flow to "", so a changed branch leaves
     * no stale answers for the result screen to show.
     */
    @Override
    public void startData(final String textID, final String textValue) {
        switch (textID) {
            case "walking":
                TriageInfoVOManager.getTriageInfoVO().setSttWalkingAt(textValue);
                TriageInfoVOManager.getTriageInfoVO().setSttRsprtnAt("");
                TriageInfoVOManager.getTriageInfoVO().setSttRsprtnCode("");
                TriageInfoVOManager.getTriageInfoVO().setSttArductOpnRsprtnCode("");
                TriageInfoVOManager.getTriageInfoVO().setSttRadsPulsCode("");
                TriageInfoVOManager.getTriageInfoVO().setSttBloodAt("");
                break;
            case "breathIs":
                TriageInfoVOManager.getTriageInfoVO().setSttRsprtnAt(textValue);
                break;
            case "breathNormal":
                TriageInfoVOManager.getTriageInfoVO().setSttRsprtnCode(textValue);
                break;
            case "airwayOpen":
                TriageInfoVOManager.getTriageInfoVO().setSttArductOpnRsprtnCode(textValue);
                break;
            case "hrIs":
                TriageInfoVOManager.getTriageInfoVO().setSttRadsPulsCode(textValue);
                break;
            case "bloodIs":
                TriageInfoVOManager.getTriageInfoVO().setSttBloodAt(textValue);
                break;
            // The same clearing for the second flow, emptying its six later fields.
            case "jumpWalking":
                TriageInfoVOManager.getTriageInfoVO().setJstsWalkingAt(textValue);
                TriageInfoVOManager.getTriageInfoVO().setJstsSpntnRsprtnAt("");
                TriageInfoVOManager.getTriageInfoVO().setJstsRsprtnRtrvlAt("");
                TriageInfoVOManager.getTriageInfoVO().setJstsArductMntncAt("");
                TriageInfoVOManager.getTriageInfoVO().setJstsPulsAt("");
                TriageInfoVOManager.getTriageInfoVO().setJstsNervSmEvlCode("");
                TriageInfoVOManager.getTriageInfoVO().setJstsStrctRsprtnCode("");
                break;
            case "jumpBreathIs":
                TriageInfoVOManager.getTriageInfoVO().setJstsSpntnRsprtnAt(textValue);
                break;
            case "jumpBreathNormal":
                TriageInfoVOManager.getTriageInfoVO().setJstsRsprtnRtrvlAt(textValue);
                break;
            case "jumpAirwayOpen":
                TriageInfoVOManager.getTriageInfoVO().setJstsArductMntncAt(textValue);
                break;
            case "jumpHrIs":
                TriageInfoVOManager.getTriageInfoVO().setJstsPulsAt(textValue);
                break;
            case "jumpNerve":
                TriageInfoVOManager.getTriageInfoVO().setJstsNervSmEvlCode(textValue);
                break;
            case "jumpRescueBreath":
                TriageInfoVOManager.getTriageInfoVO().setJstsStrctRsprtnCode(textValue);
                break;
        }
    }

    /**
     * Starts intentClass from the stored context with the code as the "result" extra, then
     * finishes the given activity, so back does not return to the answered question. The
     * right-to-left slide marks a forward step; for example, a yes on the bloodIs question passes
     * 2.
     */
    @Override
    public void moveIntent(Class intentClass, Activity activity, int result) {
        Intent intent = new Intent(context, intentClass);
        intent.putExtra("result", result);
        context.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    /**
     * A fresh TriageInfoVO replaces the shared one before leaving, so every answer is gone; the
     * "reset" extra and the opposite slide mark the way back.
     */
    @Override
    public void startReset(Activity activity) {
        TriageInfoVOManager.setTriageInfoVO(new TriageInfoVO());
        Intent intent = new Intent(context, StartTypeActivity.class);
        intent.putExtra("reset", true);
        context.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    /**
     * Every reply path casts context to StartTypeActivity, so this must be called from that
     * screen.
     */
    @Override
    public void initThread() {
        // Created with no explicit looper, so it binds to the calling thread's looper, and replies
        // run there, where the view can be updated.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();

                // For what 9, obj holds message text that is only shown; the screen stays open.
                if (msg.what == 9) {
                    view.toastShow("" + msg.obj);
                } else {
                    if (msg.obj != null) {
                        resultArray = (ArrayList) msg.obj;

                        // If index 1 is false, nothing follows the dismissed dialog. A non-success
                        // status, like a null obj below, shows a message and closes the screen.
                        if (resultArray.get(0).toString().equals("success")) {

                            if ((boolean) resultArray.get(1)) {
                                // The stored first result code is parsed before the branch, even
                                // for the default case that ignores it. Example: code "2" with
                                // result code "3" opens ResultStartActivity with 3, which it
                                // colours green. Code "4" opens ResultJumpStartActivity, and any
                                // other code opens ResultStartActivity with 0, which keeps the
                                // layout's colours.
                                int resultCode = Integer.parseInt(PatInfoVOManager.getPatInfoVO().getFirstClResultCode());
                                switch (PatInfoVOManager.getPatInfoVO().getFirstClCode()) {
                                    case "2":
                                        moveIntent(ResultStartActivity.class, (StartTypeActivity) context, resultCode);
                                        break;
                                    case "4":
                                        moveIntent(ResultJumpStartActivity.class, (StartTypeActivity) context, resultCode);
                                        break;
                                    default:
                                        moveIntent(ResultStartActivity.class, (StartTypeActivity) context, 0);
                                }
                            }
                        } else {
                            view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                            ((StartTypeActivity) context).finish();
                        }
                    } else {
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                        ((StartTypeActivity) context).finish();
                    }
                }
            }
        };

        // The dialog shown after the thread starts is the one that each branch of the reply
        // dismisses.
        StartSelectThread thread = new StartSelectThread(handler, "selectTriageInfo.json", context);
        thread.start();
        view.progressShow("START", "데이터 불러오는 중...");
    }

    /**
     * Stamps the patient record with the flow code, the logged-in user key and the current time.
     * resultCode is stored with "" prepended, so a null becomes the text "null".
     */
    @Override
    public void startInfoSave(final String sepCode, String resultCode) {
        PatInfoVOManager.getPatInfoVO().setFirstClCode(sepCode);
        PatInfoVOManager.getPatInfoVO().setFirstClMemberKey(LoginVOManager.getLoginVO().getUserKey());
        PatInfoVOManager.getPatInfoVO().setFirstClDt(DateUtil.getDateTimeString());
        PatInfoVOManager.getPatInfoVO().setFirstClResultCode("" + resultCode);

        // Copies the patient id and the current NFC tag id into the triage record, so the update
        // sent below carries both.
        TriageInfoVOManager.getTriageInfoVO().setPatntId(PatInfoVOManager.getPatInfoVO().getPatntId());
        TriageInfoVOManager.getTriageInfoVO().setNfcTagId(NfcVOManager.getNfcVO().getTagId());

        // sepCode decides which result activity context is cast to and closed after a successful
        // save; any other code leaves the screen open.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();

                if (msg.what == 9) {
                    view.toastShow("" + msg.obj);
                } else {
                    if (msg.obj != null) {
                        // This local hides the parameter of the same name and holds the server's
                        // status text.
                        String resultCode = "" + msg.obj;

                        if (resultCode.equals("success")) {

                            view.toastShow("저장되었습니다.");
                            if (sepCode.equals("2")) {
                                ((ResultStartActivity) context).finish();
                                ((ResultStartActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                            } else if (sepCode.equals("4")) {
                                ((ResultJumpStartActivity) context).finish();
                                ((ResultJumpStartActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                            }

                        } else if (resultCode.equals("notTag")) {
                            // "notTag" and every other failure only show a message; the screen
                            // stays open.
                            view.toastShow("환자의 태그가 아닙니다.\n태그를 확인해주세요.");
                        } else {
                            view.toastShow("데이터 저장에 실패했습니다.\n다시 시도해주세요.");
                        }
                    } else {
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };

        // The triage record object itself is handed to the thread, after the copies above.
        StartUpdateThread thread = new StartUpdateThread(handler, "updateTriageInfo.json", TriageInfoVOManager.getTriageInfoVO(), context);
        thread.start();
        view.progressShow("START", "데이터 저장 중...");
    }

    /**
     * Opens NfcView in write mode with request code 0. The caller's onActivityResult decides what
     * follows; ResultStartActivity saves only on RESULT_OK.
     */
    @Override
    public void nfcWrite(String data, Activity activity) {
        Intent intent = new Intent(context, NfcView.class);
        intent.putExtra("type", "write");
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, 0);
    }

}
