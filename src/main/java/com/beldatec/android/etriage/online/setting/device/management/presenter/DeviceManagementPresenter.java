/*
 * Drives the device management screen by starting one network thread per user action and turning
 * its Handler message into view updates. Each method builds a fresh Handler, starts the thread,
 * then shows a progress dialog. Every reply path dismisses the dialog first. The Handler then
 * picks one of three outcomes: an error toast when what is 9, a success update, or a failure
 * toast. A null obj is reported as a connection problem.
 */
package com.beldatec.android.etriage.online.setting.device.management.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.beldatec.android.etriage.online.setting.device.DeviceVO;
import com.beldatec.android.etriage.online.setting.device.management.contract.DeviceManagementContract;
import com.beldatec.android.etriage.online.setting.device.management.model.DeviceManagementDeleteThread;
import com.beldatec.android.etriage.online.setting.device.management.model.DeviceManagementSelectThread;
import com.beldatec.android.etriage.online.setting.device.management.model.DeviceManagementUpdateThread;

import java.util.ArrayList;

public class DeviceManagementPresenter implements DeviceManagementContract.Presenter {
    DeviceManagementContract.View view;
    Context context;
    ArrayList<DeviceVO> deviceVOList;
    /**
     * Overwritten by each call; earlier threads keep their own Handler, so their replies still
     * arrive.
     */
    Handler handler;

    public DeviceManagementPresenter(DeviceManagementContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void initThread(String status, String searchData, int index) {
        // The no-argument Handler binds to the calling thread's Looper, so these methods must run
        // on a thread that has one, such as the UI thread. Because replies are queued on that
        // Looper, progressDismiss runs after progressShow below even though the thread starts
        // first.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();
                if(msg.what == 9){
                    view.toastShow("" + msg.obj);
                }else if (msg.obj != null) {
                    // Unpacks the two-element list built by the select thread: the result string
                    // at 0, the device list at 1.
                    ArrayList msgArray = (ArrayList) msg.obj;
                    if(msgArray.get(0).toString().equals("success")) {
                        // Kept in the field so the presenter holds the last successfully loaded
                        // list.
                        deviceVOList = (ArrayList<DeviceVO>) msgArray.get(1);
                        view.initSet(deviceVOList);
                    }else{
                        view.toastShow("데이터를 읽어오는데 실패했습니다.\n다시 시도해주세요.");
                    }
                } else {
                    view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                }
            }
        };
        new DeviceManagementSelectThread(handler, "selectDeviceInfo.json", status, searchData, index, context).start();
        view.progressShow("단말기 등록관리", "데이터 읽어오는 중...");
    }

    @Override
    public void deviceUpdate(DeviceVO vo, View v, int position) {

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();
                if(msg.what == 9){
                    view.toastShow("" + msg.obj);
                }else if (msg.obj != null) {
                    // The concatenation compares the result as text whatever its type.
                    if(("" + msg.obj).equals("success")) {
                        // Reads the same unchanged vo that decided the request's status. "N"
                        // therefore means an approval was sent, and anything else means a
                        // cancellation.
                        if (vo.getTrmnlConfmAt().equals("N")) {
                            view.toastShow("승인이 완료되었습니다.");
                            // The row is removed after a successful approval and after a
                            // successful cancellation alike.
                            view.deviceRemoveView(v, position);
                        } else {
                            view.toastShow("승인이 취소되었습니다.");
                            view.deviceRemoveView(v, position);
                        }
                    }else{
                        if (vo.getTrmnlConfmAt().equals("N")) {
                            view.toastShow("단말기 승인 요청이 실패했습니다.\n다시 시도해주세요.");
                        } else {
                            view.toastShow("단말기 승인 취소 요청이 실패했습니다.\n다시 시도해주세요.");
                        }
                    }
                } else {
                    view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                }
            }
        };
        new DeviceManagementUpdateThread(handler, "updateDeviceInfo.json", vo, context).start();
        // The progress title and message follow the same "N" test as the update thread, so they
        // match the request actually sent.
        if(vo.getTrmnlConfmAt().equals("N")) {
            view.progressShow("단말기 승인", "단말기 승인 요청 중...");
        }else{
            view.progressShow("단말기 승인 취소", "단말기 승인 취소 요청 중...");
        }
    }

    @Override
    public void deviceDelete(DeviceVO vo, View v, int position) {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();
                if(msg.what == 9){
                    view.toastShow("" + msg.obj);
                }else if (msg.obj != null) {
                    // On success the row is dropped from the view by its view and position. On
                    // failure the list is left as it was.
                    if(("" + msg.obj).equals("success")) {
                        view.toastShow("단말기 정보가 삭제되었습니다.");
                        view.deviceRemoveView(v, position);
                    }else{
                        view.toastShow("단말기 정보 삭제에 실패했습니다.\n다시 시도해주세요.");
                    }
                } else {
                    view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                }
            }
        };
        new DeviceManagementDeleteThread(handler, "deleteDeviceInfo.json", vo, context).start();
        view.progressShow("단말기 정보 삭제", "단말기 정보 삭제 요청 중...");
    }
}
