/*
 * Drives the rescue main screen: it loads the current patient, switches or deletes the patient,
 * opens the NFC screen and records timeline times. Each network action stores a fresh Handler in
 * the shared handler field, starts a worker thread with it, then shows a progress dialog that the
 * handler dismisses first. Handlers treat what 9 as an error whose obj is the message. Otherwise
 * obj carries the result, either as text or as a list whose first item is the result. Several
 * paths cast context to RescueMainActivity, so the presenter must be built with that activity.
 */
package com.beldatec.android.etriage.online.rescuemain.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.nfc.view.NfcView;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.login.view.LoginActivity;
import com.beldatec.android.etriage.online.rescuemain.main.contract.RescueMainContract;
import com.beldatec.android.etriage.online.rescuemain.main.model.service.PatInfoVO;
import com.beldatec.android.etriage.online.rescuemain.main.model.thread.PatInfoDeleteThread;
import com.beldatec.android.etriage.online.rescuemain.main.model.thread.PatInfoSelectThread;
import com.beldatec.android.etriage.online.rescuemain.main.model.thread.PatTimeUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.main.view.RescueMainActivity;
import com.beldatec.android.etriage.online.rescueselect.info.model.thread.RescueInfoThread;
import com.beldatec.android.etriage.online.rescueselect.select.view.RescueSelectActivity;

import java.util.ArrayList;

public class RescueMainPresenter implements RescueMainContract.Presenter {
    RescueMainContract.View view;
    Context context;

    /**
     * Reassigned by every operation; a running thread keeps the Handler it was given, so a new
     * assignment does not redirect replies to a request already under way.
     */
    Handler handler;
    /**
     * Scratch list reused by the load and time-update handlers to unpack a reply.
     */
    ArrayList resultArray;

    public RescueMainPresenter(RescueMainContract.View view, Context context){
        this.view=view;
        this.context=context;
    }

    /**================================================
     *              thread setting
     *================================================*/

    public void initThread(){
        // A Handler built without a Looper binds to the calling thread's Looper, so this must be
        // called on a thread that has one, normally the UI thread where view calls are allowed.
        handler=new Handler(){
            public void handleMessage(Message msg){
                super.handleMessage(msg);

                // Dismissed before any branch, so error, failure and success all close the dialog.
                view.progressDismiss();

                if (msg.what == 9) {
                    view.toastShow(msg.obj + "");
                } else if (msg.obj != null) {
                    resultArray = (ArrayList) msg.obj;

                    if((resultArray.get(0)).equals("success")){
                        PatInfoVO patInfoVO = (PatInfoVO) resultArray.get(1);

                        view.patientSet(patInfoVO);
                    } else{
                        // With no patient to show, the screen is closed with a leftward slide back
                        // to the previous screen.
                        view.toastShow("환자 정보를 불러오지 못했습니다.\n다시 시도해주세요.");

                        ((RescueMainActivity)context).finish();
                        ((RescueMainActivity)context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                    }
                }
            }
        };

        // The thread starts before the dialog is shown, but when called on the UI thread the reply
        // is queued on that same Looper, so handleMessage cannot run until this method returns and
        // dismiss follows show.
        new PatInfoSelectThread(handler, "selectPatInfo.json", context).start();
        view.progressShow("환자 정보", "데이터 불러오는 중...");
    }

    /**
     * change intent
     * @param target
     */
    public void moveIntent(Class target){
        // The transition call below casts context, so it must be a RescueMainActivity.
        Intent intent = new Intent(context,target);
        context.startActivity(intent);
        ((RescueMainActivity)context).overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    /**================================================
     *              환자 변경
     *================================================*/

    public void changePat() {
        //handler
        handler=new Handler(){
            public void handleMessage(Message msg){
                super.handleMessage(msg);

                view.progressDismiss();

                String alert = "";
                if (msg.what == 9) {
                    view.toastShow(msg.obj + "");
                } else {
                    if (msg.obj != null) {
                        // The reply from RescueInfoThread is read as plain text, and its value
                        // picks the toast chosen below.
                        String result = msg.obj + "";

                        switch (result) {
                            case "success":
                                // Both "success" and "duplicate" reopen RescueMainActivity and
                                // finish this instance, so a fresh screen opens for the new or
                                // existing patient.
                                moveIntent(RescueMainActivity.class);
                                ((RescueMainActivity) context).finish();

                                alert = "환자정보를 생성합니다.";
                                break;

                            case "duplicate":
                                moveIntent(RescueMainActivity.class);
                                ((RescueMainActivity) context).finish();

                                alert = "환자정보를 불러옵니다.";
                                break;

                            // The remaining known codes only explain why the patient could not be
                            // set; the screen stays open.
                            case "fail":
                                alert = "환자 추가에 오류가 발생했습니다.\n관리자에게 문의하세요.";
                                break;

                            case "noTag":
                                alert = "등록이 필요한 태그입니다.\n태그 등록 후 사용해주세요.";
                                break;

                            case "rescueEnd":
                                alert = "종료된 재난번호입니다.\n다른 재난번호를 선택해주세요.";
                                break;

                            case "tagUsed":
                                alert = "초기화가 필요한 태그입니다.\n확인해주세요.";
                                break;

                            case "tagNotUsed":
                                alert = "사용중지 태그입니다.\n다른 태그를 사용해주세요.";
                                break;

                            // Any unlisted result, including an empty string, falls back to the
                            // connection message.
                            default:
                                alert = "서버 연결이 원활하지 않습니다.\n다시 시도해주세요..";
                                break;
                        }

                        //알림창 출력
                        view.toastShow(alert);
                    } else {
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };

        //로그인 정보의 SmrtInsttId가 0이면 다시 로그인하도록 로그인 화면으로 이동
        if (!(LoginVOManager.getLoginVO().getSmrtInsttId() != 0)) {
            view.toastShow("로그인 정보가 없습니다.\n다시 로그인을 해주세요.");
            moveIntent(LoginActivity.class);
            ((RescueMainActivity) context).finish();
        } else {
            // RescueInfoThread receives this handler, so its reply goes through the switch above.
            new RescueInfoThread(handler, "eTriagePatInfoControl.json", context).start();
            view.progressShow("환자 변경", "데이터 처리 중...");
        }

    }

    /**================================================
     *              환자 삭제
     *================================================*/

    public void patDelete() {
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                view.progressDismiss();

                String alert;
                if (msg.what == 9) {
                    view.toastShow(msg.obj + "");
                } else {
                    if (msg.obj != null) {
                        String result = msg.obj + "";

                        // Only "success" leaves the screen, moving to RescueSelectActivity because
                        // the patient is gone; "notPatntId" and any other result keep the user
                        // here.
                        if (result.equals("success")) {
                            alert = "환자 정보가 삭제되었습니다.";
                            view.toastShow(alert);
                            moveIntent(RescueSelectActivity.class);
                            ((RescueMainActivity) context).finish();
                        }else if(result.equals("notPatntId")){
                            alert = "환자 정보가 없습니다.";
                            view.toastShow(alert);
                        }
                        else {
                            alert = "데이터 삭제에 실패했습니다.\n다시 시도해주세요.";
                            view.toastShow(alert);
                        }
                    } else {
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };
        // The delete thread sends the patntId held in PatInfoVOManager, so the patient deleted is
        // the one last loaded.
        new PatInfoDeleteThread(handler, "deletePatInfo.json", context).start();
        view.progressShow("환자 삭제", "환자 삭제 중...");
    }


    /**================================================
     *              Nfc Tag Read/Write
     *================================================*/

    public void nfcReadWrite(String taskType, String type) {
        // The extra keys differ from the parameter names: taskType goes under "type" and type
        // under "data". Request code 0 returns NfcView's result to
        // RescueMainActivity.onActivityResult.
        Intent intent = new Intent(context, NfcView.class);
        intent.putExtra("type", taskType);
        intent.putExtra("data", type);

        ((RescueMainActivity)context).startActivityForResult(intent, 0);
    }

    /**================================================
     *              환자 시간 정보 업데이트
     *================================================*/

    public void patTimeUpdate(String type) {
        handler=new Handler(){
            public void handleMessage(Message msg){
                super.handleMessage(msg);

                view.progressDismiss();

                if(msg.what==9){
                    view.toastShow(msg.obj+"");
                }else{
                    if(msg.obj!=null){
                        // The list holds the result and then the column name echoed by
                        // PatTimeUpdateThread.
                        resultArray=(ArrayList)msg.obj;

                        if(resultArray.get(0).toString().equals("success")){
                            String columnName=resultArray.get(1).toString();

                            // Each known column shows its label and calls initThread, which
                            // replaces handler and reloads the patient so the new time appears; an
                            // unknown column gets no toast, though the dialog is already gone.
                            switch (columnName){
                                case "hsptlArvlDt":
                                    view.toastShow("병원 도착");
                                    initThread();
                                    break;

                                case "memberHmgDt":
                                    view.toastShow("귀소");
                                    initThread();
                                    break;

                                case "patntStartDt":
                                    view.toastShow("현장 출발");
                                    initThread();
                                    break;
                            }
                        }else
                            view.toastShow("데이터 저장에 실패했습니다.\n다시 시도해주세요.");
                    }else
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                }
            }
        };

        // type is both the JSON key that receives the time and the value echoed back, so for
        // example "patntStartDt" leads to the "현장 출발" toast on success.
        new PatTimeUpdateThread(handler, "updatePatInfo.json", type, context).start();
        // An unrecognized type still starts the update but shows no progress dialog.
        switch (type){
            case "patntStartDt":
                view.progressShow("현장 출발","데이터 저장 중...");
                break;

            case "hsptlArvlDt":
                view.progressShow("병원 도착","데이터 저장 중...");
                break;

            case "memberHmgDt":
                view.progressShow("귀소","데이터 저장 중...");
                break;
        }
    }

}
