/*
 * Runs the online login as a chain of background threads whose results come back through a Handler
 * created on the calling thread. The stages are the credential check, then the device registration
 * check, then repeated data-sync requests against the local database, then the move to the rescue
 * selection screen. Each stage replaces the shared handler field and starts its own worker thread,
 * and a stage's handler starts the next, so they run strictly in that order. A message whose what
 * is 9 carries error text in obj, and any other message carries a result list. The context is cast
 * to LoginActivity, so it must be that activity.
 */
package com.beldatec.android.etriage.online.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.login.contract.LoginContract;
import com.beldatec.android.etriage.online.login.model.DataSyncLocalDB;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.login.model.thread.DataSyncThread;
import com.beldatec.android.etriage.online.login.model.thread.LoginThread;
import com.beldatec.android.etriage.online.login.view.LoginActivity;
import com.beldatec.android.etriage.online.rescueselect.select.view.RescueSelectActivity;
import com.beldatec.android.etriage.online.setting.device.management.view.DeviceManagementActivity;
import com.beldatec.android.etriage.online.setting.device.regist.model.thread.DeviceStateThread;
import com.beldatec.android.etriage.online.setting.device.regist.view.DeviceRegistActivity;

import java.util.ArrayList;

public class LoginPresenter implements LoginContract.Presenter {

    LoginContract.View view;
    Context context;
    Handler handler;

    LoginThread loginThread;
    DeviceStateThread deviceStateThread;
    DataSyncThread dataSyncThread;

    /**
     * Latest result list from the login or device thread; index 0 holds the status string.
     */
    ArrayList resultArray;

    LoginContract.Model model;

    /**
     * Counts sync attempts in the current failure cycle, from 1 to 3, and decides between a
     * delayed retry and the reset path.
     */
    int dataSyncCnt;
    /**
     * Set once the local DB has been reset, so a second exhausted cycle in the same presenter
     * shows a final error instead of resetting again.
     */
    Boolean resetDBExecute = false;

    SharedPreferences prefs;

    public LoginPresenter(LoginContract.View view, Context context) {
        this.view = view;
        this.context = context;

        // Local store behind the sync: it supplies the update key sent with each request and the
        // last institution id used to decide when sync is complete.
        model = new DataSyncLocalDB(context);
    }

    @Override
    public void loginCheck(String userId, String userPassword) {
        // The credentials go into the shared login VO, and login() later saves the stored user id.
        LoginVOManager.getLoginVO().setUserId(userId);
        LoginVOManager.getLoginVO().setUserPassword(userPassword);

        // A Handler built without a looper binds to the calling thread, here the UI thread from
        // the button click, so the view calls below run on it.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                view.progressDismiss();

                // Any message other than 9 is treated as a result; a null obj means no response
                // was received.
                if(msg.what == 9){
                    view.toastShow(msg.obj+"");
                } else {
                    if (msg.obj != null) {
                        resultArray = (ArrayList) msg.obj;
                        // Only "success" goes on to the device check. "failPwd" and "notFind" show
                        // the same credentials message, "exception" shows the text at index 1, and
                        // any other status just closes the dialog.
                        if(resultArray.get(0).equals("success")){
                            deviceCheck();
                        } else if(resultArray.get(0).equals("failPwd")){
                            view.toastShow("아이디 또는 비빌번호를 확인하세요.");
                        } else if(resultArray.get(0).equals("notFind")){
                            view.toastShow("아이디 또는 비빌번호를 확인하세요.");
                        } else if(resultArray.get(0).equals("exception")){
                            view.toastShow(resultArray.get(1) + "");
                        }
                    } else {
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };

        // The dialog is shown after start(), and the handler dismisses it once the thread posts
        // back.
        loginThread = new LoginThread(handler, "selectLoginInfo.json", context);
        loginThread.start();
        view.progressShow("로그인", "로그인 시도 중...");
    }

    @Override
    public void deviceCheck() {
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                view.progressDismiss();

                if(msg.what == 9){
                    view.toastShow(msg.obj+"");
                } else {
                    if (msg.obj != null) {
                        resultArray = (ArrayList) msg.obj;
                        // On success the list holds the status at index 0, the registration state
                        // at 1, the device count as an Integer at 2, the institution name at 3 and
                        // the terminal name at 4.
                        String resultStr = resultArray.get(0)+"";
                        if(resultStr.equals("success")){
                            String state = resultArray.get(1) + "";
                            int count = (Integer)resultArray.get(2);
                            String smrtInsttName = resultArray.get(3)+"";
                            String trmnlNm = resultArray.get(4) + "";
                            // A state of "Y" means this device may proceed, so sync starts; any
                            // other state sends the user to a device screen instead of logging in.
                            if("Y".equals(state)){
                                dataSync();
                            } else {
                                // Administrators (authority code SYSTEM_ADMIN or ADMIN) with a
                                // nonzero count go to device management. Everyone else, including
                                // administrators with a count of 0, goes to registration with the
                                // fetched values as extras.
                                if(count != 0 && ("SYSTEM_ADMIN".equals(LoginVOManager.getLoginVO().getUserAuthorCode())
                                        || "ADMIN".equals(LoginVOManager.getLoginVO().getUserAuthorCode()))){
                                    Intent intent = new Intent(context, DeviceManagementActivity.class);
                                    context.startActivity(intent);
                                    ((LoginActivity)context).overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                                } else {
                                    Intent intent = new Intent(context, DeviceRegistActivity.class);
                                    intent.putExtra("state", state);
                                    intent.putExtra("count", count);
                                    intent.putExtra("smrtInsttName", smrtInsttName);
                                    intent.putExtra("trmnlNm", trmnlNm);
                                    context.startActivity(intent);
                                }
                            }
                        } else if(resultStr.equals("exception")){
                            view.toastShow(resultArray.get(1) + "");
                        } else {
                            view.toastShow("단말기 등록 정보를 불러오지 못하였습니다.");
                        }
                    } else {
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };

        // The device is identified by the view's ANDROID_ID.
        deviceStateThread = new DeviceStateThread(handler, "selectDeviceInfo.json", view.deviceInfoGet(), context);
        deviceStateThread.start();
        view.progressShow("디바이스 체크", "디바이스 체크 중...");
    }

    @Override
    public void dataSync() {
        // The counter starts at 1 for the first request, and only the retry path raises it.
        dataSyncCnt = 1;
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // On the error path an arg1 of 9 stops at once; otherwise retries run while the
                // counter is not 3. A failure at count 1 retries after 3000 ms and makes the count
                // 2, a failure at 2 retries and makes it 3, and a failure at 3 falls to the reset
                // branch. That gives one first try plus two retries per cycle.
                if(msg.what == 9){
                    view.toastShow(msg.obj+"");
                    if(msg.arg1 == 9){
                        view.progressDismiss();
                    }else if(dataSyncCnt != 3){
                        // retry the sync after a short delay
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The update key is read from the model again on each attempt
                                // rather than reused from the first request.
                                dataSyncThread = new DataSyncThread(handler, "dataSync.json",
                                        model, model.selectUpdateKey(), context);
                                dataSyncThread.start();
                                dataSyncCnt++;
                            }
                        }, 3000);
                    } else {
                        // retries exhausted: reset the local DB once and start over
                        if(resetDBExecute){
                            view.progressDismiss();
                            view.toastShow("데이터 동기화 중 문제가 발생했습니다.\n관리자에게 문의하세요.");
                        } else {
                            // The DB is reset and the cycle restarts with the counter back at 1,
                            // so at most two cycles run before the sync gives up.
                            resetDBExecute = true;
                            view.toastShow("데이터 동기화 중 문제가 발생했습니다.\n데이터 동기화를 다시 진행합니다.");
                            model.resetDB();
                            dataSyncThread = new DataSyncThread(handler, "dataSync.json",
                                    model, model.selectUpdateKey(), context);
                            dataSyncThread.start();
                            dataSyncCnt = 1;
                        }
                    }
                } else {
                    // Index 0 is compared with the last local institution id, and index 1 is the
                    // new update key. An empty list or a null first entry means nothing is left to
                    // sync.
                    ArrayList resultList = (ArrayList) msg.obj;
                    if (resultList.size() > 0 && resultList.get(0) != null) {
                        // For example, a returned 120 against a last local id of 150 finishes the
                        // sync, while a returned 180 asks for the next batch.
                        if ((Integer) resultList.get(0) <= model.selectLastSmrtInsttId()) {
                            // The update key from index 1 is stored only in this completion
                            // branch.
                            model.updateUpdtKey((Integer) resultList.get(1));

                            Log.e("end", (Integer) resultList.get(0) + " / " + model.selectLastSmrtInsttId());

                            view.progressDismiss();
                            login();
                        } else {
                            Log.e("request", model.selectLastSmrtInsttId() + "");
                            // More data remains, so the next batch is requested after 200 ms. The
                            // failure counter goes back to 1 because this request succeeded.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dataSyncThread = new DataSyncThread(handler, "dataSync.json",
                                            model, model.selectUpdateKey(), context);
                                    dataSyncThread.start();
                                    dataSyncCnt = 1;
                                }
                            }, 200);
                        }
                    } else {
                        view.progressDismiss();
                        login();
                    }
                }
            }
        };

        // The screen is kept on so the device does not sleep during a long multi-batch sync.
        view.progressShow("데이터 동기화", "데이터 동기화 중입니다.\n잠시만 기다려주세요.");
        ((LoginActivity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        dataSyncThread = new DataSyncThread(handler, "dataSync.json", model, model.selectUpdateKey(), context);
        dataSyncThread.start();
    }

    @Override
    public void login() {
        // Uses the same preference file and key that idSet() reads, so the next launch pre-fills
        // this user id.
        prefs = context.getSharedPreferences(
                "isLogin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("id", LoginVOManager.getLoginVO().getUserId());
        // commit() writes synchronously, before the activity is finished below.
        editor.commit();

        // The login activity is finished so that back navigation does not return to it.
        Intent intent = new Intent(context, RescueSelectActivity.class);
        context.startActivity(intent);
        ((LoginActivity)context).finish();
        ((LoginActivity)context).overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    @Override
    public String idSet() {
        prefs = context.getSharedPreferences(
                "isLogin", Context.MODE_PRIVATE);

        // Returns an empty string when no id has been saved yet.
        return prefs.getString("id", "");
    }
}
