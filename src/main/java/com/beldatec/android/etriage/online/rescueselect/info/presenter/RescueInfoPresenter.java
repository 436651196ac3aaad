/*
 * Drives the rescue-info screen: it opens NfcView for a result, and after a tag read it checks the
 * login, starts a RescueInfoThread and shows a progress dialog. The Handler built in
 * rescuePatControl takes the thread's message, closes the dialog and maps the result string to a
 * toast. Only success or duplicate go on to RescueMainActivity. The navigation methods cast
 * context to RescueInfoActivity, so the presenter must be built with that activity as its context.
 */
package com.beldatec.android.etriage.online.rescueselect.info.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.nfc.view.NfcView;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.login.view.LoginActivity;
import com.beldatec.android.etriage.online.rescuemain.main.view.RescueMainActivity;
import com.beldatec.android.etriage.online.rescueselect.info.contract.RescueInfoContract;
import com.beldatec.android.etriage.online.rescueselect.info.model.thread.RescueInfoThread;
import com.beldatec.android.etriage.online.rescueselect.info.view.RescueInfoActivity;
import com.beldatec.android.etriage.online.rescueselect.select.view.RescueSelectActivity;

public class RescueInfoPresenter implements RescueInfoContract.Presenter {

    RescueInfoContract.View view = null;
    /**
     * Created anew on every rescuePatControl call, before the thread that posts to it.
     */
    Handler handler;
    Context context;

    RescueInfoThread rescueInfoThread;


    public RescueInfoPresenter(RescueInfoContract.View view, Context context){
        this.view = view;
        this.context = context;
    }

    /**
     * NFC 태그 유무를 판단하기 위한 메써드
     */
    public void nfcCheck(){
        // NfcView is started with type set to read, and request code 0 brings its outcome back to
        // RescueInfoActivity.onActivityResult, which calls rescuePatControl only on RESULT_OK.
        Intent intent = new Intent(context, NfcView.class);
        intent.putExtra("type", "read");
        ((RescueInfoActivity)context).startActivityForResult(intent, 0);
    }


    /**
     * 서버와의 스레드 생성하고, 서버로부터 response 받은 값들을 처리하기 위한 메써드
     */
    public void rescuePatControl(){

        // The handler must exist before the thread is created, because the thread takes it in its
        // constructor.
        handler = new Handler() {  //스레드의 결과를 받아 처리한다.

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // The dialog is closed first on every message, matching the progressShow made when
                // the thread was started.
                view.progressDismiss();

                String status = "";

                //thread에서 exception이 발생한 경우.
                if (msg.what == 9) {
                    // what 9 comes from RescueInfoThread.exception, and obj is the failure reason,
                    // shown as it is.
                    status = msg.obj +"";
                    view.toastShow(status);
                } else {
                    if (msg.obj != null) {
                        status = msg.obj + "";

                        // success and duplicate both lead to the main screen after the thread has
                        // filled the patient record; each error code maps to its own toast, and
                        // any other string falls to the default connection message.
                        switch (status) { //태그의 uid의 등록 상태 결과값을 확인
                            case "success":
                                status = "환자정보를 생성합니다.";

                                rescueMainMove();

                                break;

                            case "duplicate":
                                status = "환자정보를 불러옵니다.";

                                rescueMainMove();

                                break;

                            case "fail":
                                status = "환자 추가에 오류가 발생했습니다.\n관리자에게 문의하세요.";
                                break;


                            case "tagUsed":
                                status = "초기화가 필요한 태그입니다.\n확인해주세요.";
                                break;

                            case "tagNotUsed":
                                status = "사용중지 태그입니다.\n다른 태그를 사용해주세요.";
                                break;

                            case "noTag":
                                status = "등록이 필요한 태그입니다.\n태그 등록 후 사용해주세요.";
                                break;

                            case "rescueEnd":
                                status = "종료된 재난번호입니다.\n다른 재난번호를 선택해주세요.";
                                break;

                            default:
                                status = "서버 연결이 원활하지 않습니다.\n다시 시도해주세요..";
                                break;
                        }
                        view.toastShow(status);
                    } else {
                        // A null obj gets the same connection message as an unknown result.
                        status = "서버 연결이 원활하지 않습니다.\n다시 시도해주세요.";
                        view.toastShow(status);
                    }
                }
            }
        };

        // A zero institution id is taken as no login; the thread starts only when the id is
        // non-zero, since send reads the same login values.
        if (LoginVOManager.getLoginVO().getSmrtInsttId() != 0) {  //로그인 정보가 있다면
            rescueInfoThread = new RescueInfoThread(handler, "eTriagePatInfoControl.json", context);  //환자 정보 조회 스레드 생성
            rescueInfoThread.start();    //스레드 시작

            // Shown right after start, and closed by the handler when the thread posts.
            view.progressShow("환자정보 요청","데이터 처리 중...");

        } else {

            view.toastShow("로그인 정보가 없습니다.\n다시 로그인을 해주세요.");

            // Without a login, the user is sent to LoginActivity, and this screen closes with a
            // slide-back animation.
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);

            ((RescueInfoActivity)context).finish();
            ((RescueInfoActivity)context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
        }

    }

    /**
     * 환자가 정상적으로 등록되면 RescueMainActivity로 이동한다.
     */
    public void rescueMainMove(){
        // Besides opening the main screen, this closes this screen and the RescueSelectActivity
        // held in its static activity field.
        Intent intent = new Intent(context, RescueMainActivity.class);  //main 으로 이동
        context.startActivity(intent);
        ((RescueInfoActivity)context).overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        ((RescueInfoActivity)context).finish();
        ((RescueSelectActivity)RescueSelectActivity.activity).finish();
    }


    /**
     * 접근하고자 하는 엑티비티 클래스를 받아 해당 엑티비티로 이동하게 된다.
     */
    public void moveIntent(Class className){
        // Unlike rescueMainMove, this leaves the current screen open, so back returns to it.
        Intent intent = new Intent(context,className);
        context.startActivity(intent);

        ((RescueInfoActivity)context).overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

}
