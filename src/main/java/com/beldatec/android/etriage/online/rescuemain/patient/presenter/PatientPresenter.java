/*
 * Turns the screen's form values into the shared patient VO and saves it to the server.
 * patInfoSave fills the VO from PatInfoVOManager and adds the user key from the login VO and the
 * number from the rescue VO. It then starts a PatientUpdateThread and shows a progress dialog. The
 * Handler it creates receives the thread's result, dismisses the dialog, and either closes the
 * activity on success or shows a toast.
 */
package com.beldatec.android.etriage.online.rescuemain.patient.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.main.model.service.PatInfoVO;
import com.beldatec.android.etriage.online.rescuemain.patient.contract.PatientContract;
import com.beldatec.android.etriage.online.rescuemain.patient.model.thread.PatientUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.patient.view.PatientActivity;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;

import java.util.HashMap;

public class PatientPresenter implements PatientContract.Presenter {
    Context context;
    Handler handler;
    PatientContract.View view;
    PatInfoVO vo;

    public PatientPresenter(PatientContract.View v, Context context){
        view = v;
        this.context = context;
    }

    @Override
    public void patInfoSave(HashMap<String, String> data) {
        // The VO is changed in place, so the edits stay in the object that PatientActivity.initSet
        // reads from, even when the save fails.
        vo = PatInfoVOManager.getPatInfoVO();
        vo.setPatntRegistUserKey(LoginVOManager.getLoginVO().getUserKey());
        vo.setEgncrNo(RescueVOManager.getRescueVO().getEgncrNo());
        // The data map must hold every key read here; PatientActivity always puts them, and an
        // empty name is replaced by a fixed default name.
        if(data.get("patntNm").equals("")){
            vo.setPatntNm("미상");
        }else{
            vo.setPatntNm(data.get("patntNm"));
        }
        // An empty age is stored as 0, which initSet shows again as an empty field; any other text
        // must parse as an int, for example "45" becomes 45.
        if(data.get("patntAge").equals("")){
            vo.setPatntAge(0);
        }else{
            vo.setPatntAge(Integer.parseInt(data.get("patntAge")));
        }
        vo.setPatntAdres(data.get("patntAdres"));
        vo.setPatntSexdstnCode(data.get("patntSexdstnCode"));
        vo.setPatntAgePrsmpAt(data.get("patntAgePrsmpAt"));
        vo.setDscvryPlace(data.get("dscvryPlace"));
        vo.setPatntSfe(data.get("patntSfe"));

        // A no-argument Handler binds to the looper of the calling thread, and the call comes from
        // the UI click, so handleMessage runs on the UI thread where the view can be touched.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();
                // A value of 9 in what comes only from PatientUpdateThread.exception; a normal
                // reply leaves what at 0 and carries the result string.
                if(msg.what == 9){
                    view.toastShow(""+msg.obj);
                }else{
                    if(msg.obj != null){
                        // The context must be the PatientActivity that created this presenter, or
                        // the casts below throw.
                        if((""+msg.obj).equals("success")){
                            view.toastShow("저장되었습니다.");
                            ((PatientActivity)context).finish();
                            ((PatientActivity)context).overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_right);
                        }else{
                            view.toastShow("데이터 저장에 실패했습니다.\n다시 시도해주세요.");
                        }
                    }else{
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };
        // The thread starts before the dialog is shown, but the reply is queued to the UI thread
        // and cannot run until this click handler returns, so the dismiss always finds the dialog
        // already created.
        new PatientUpdateThread(handler, "updatePatInfo.json", vo, context).start();
        view.progressShow("환자정보 저장","데이터 저장 중...");
    }
}
