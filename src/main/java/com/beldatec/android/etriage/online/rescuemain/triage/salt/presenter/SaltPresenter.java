/*
 * Drives the SALT triage screens: it loads the patient's earlier answers, records each answer in
 * the shared TriageInfoVO, decides whether the fourth option is shown, saves the result and opens
 * NFC writing. initThread and saltInfoSave each put a new Handler in the shared field before
 * starting their network thread, then show a progress dialog that the handler dismisses on reply.
 * The constructor's context is cast to FirstSaltActivity in the load handler and to
 * ResultSaltActivity in the save handler and nfcWrite, so each path needs that activity as its
 * context.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.salt.presenter;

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
import com.beldatec.android.etriage.online.rescuemain.triage.salt.contract.SaltContract;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.model.thread.SaltSelectThread;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.model.thread.SaltUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.view.FirstSaltActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.view.ResultSaltActivity;
import com.beldatec.android.etriage.util.DateUtil;

import java.util.ArrayList;

public class SaltPresenter implements SaltContract.Presenter {

    SaltContract.View view;
    Context context;

    Handler handler;
    ArrayList resultArray;

    public SaltPresenter(SaltContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void initThread() {
        // Created before the thread because SaltSelectThread keeps this reference; a no-argument
        // Handler is bound to the calling thread's Looper, so replies are handled there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();

                // what 9 comes from the thread's exception path and carries the error text in obj.
                if (msg.what == 9) {
                    view.toastShow(""+msg.obj);
                } else if (msg.obj != null) {
                    resultArray = (ArrayList)msg.obj;
                    String result = resultArray.get(0).toString();

                    if(result.equals("success")) {
                        Boolean isData = (Boolean)resultArray.get(1);

                        // When data was already saved, the stored result code picks the screen:
                        // "3" opens ResultSaltActivity with result 3, and any value outside "1" to
                        // "4" sends 0. When isData is false nothing happens, and the user stays on
                        // the first screen to answer from scratch.
                        if(isData) {
                            String firstClResultCode = PatInfoVOManager.getPatInfoVO().getFirstClResultCode();

                            switch (firstClResultCode) {
                                case "1":
                                    moveIntent(ResultSaltActivity.class, ((FirstSaltActivity)context), 1);

                                    break;

                                case "2":
                                    moveIntent(ResultSaltActivity.class, ((FirstSaltActivity)context), 2);

                                    break;

                                case "3":
                                    moveIntent(ResultSaltActivity.class, ((FirstSaltActivity)context), 3);

                                    break;

                                case "4":
                                    moveIntent(ResultSaltActivity.class, ((FirstSaltActivity)context), 4);

                                    break;
                                default:
                                    moveIntent(ResultSaltActivity.class, ((FirstSaltActivity)context), 0);

                                    break;
                            }
                        }

                    } else {
                        // A non-success result closes the first screen, since there is no record
                        // to continue from.
                        view.toastShow("데이터 정보를 불러오지 못했습니다."+"\n"+"다시 시도해주세요.");

                        ((FirstSaltActivity)context).finish();
                    }

                } else {
                    view.toastShow("서버 연결이 원활하지 않습니다."+"\n"+"다시 시도해주세요.");
                    ((FirstSaltActivity)context).finish();
                }
            }
        };
        SaltSelectThread thread = new SaltSelectThread (handler, "selectTriageInfo.json", context);
        thread.start();

        // Shown after the thread starts; the handler's first step dismisses it whatever the reply.
        view.progressShow ("SALT", "데이터 불러오는 중...");
    }

    @Override
    public void saltData(String selectTv, String result) {
        // Keys are matched exactly, and an unknown key changes nothing.
        switch (selectTv) {
            case "oneStep":
                TriageInfoVOManager.getTriageInfoVO().setSasOneStepCode(result);

                // Choosing a new first step clears all seven later answers to empty strings, so
                // answers from an earlier path are not saved with the new one.
                TriageInfoVOManager.getTriageInfoVO().setSasRsprtnAt("");
                TriageInfoVOManager.getTriageInfoVO().setSasCmmndReaprAt("");
                TriageInfoVOManager.getTriageInfoVO().setSasPulsAt("");
                TriageInfoVOManager.getTriageInfoVO().setSasRsprtnDffcltyAt("");
                TriageInfoVOManager.getTriageInfoVO().setSasBleedingAdjstAt("");
                TriageInfoVOManager.getTriageInfoVO().setSasSlightInjAt("");
                TriageInfoVOManager.getTriageInfoVO().setSasBeingPosblAt("");

                break;

            case "breath":
                TriageInfoVOManager.getTriageInfoVO().setSasRsprtnAt(result);

                break;

            case "dyspnoea":
                TriageInfoVOManager.getTriageInfoVO().setSasRsprtnDffcltyAt(result);

                break;

            case "hReaction":
                TriageInfoVOManager.getTriageInfoVO().setSasCmmndReaprAt(result);

                break;

            case "hr":
                TriageInfoVOManager.getTriageInfoVO().setSasPulsAt(result);

                break;

            case "bleeding":
                TriageInfoVOManager.getTriageInfoVO().setSasBleedingAdjstAt(result);

                break;

            case "sWound":
                TriageInfoVOManager.getTriageInfoVO().setSasSlightInjAt(result);

                break;

            case "liveIs":
                TriageInfoVOManager.getTriageInfoVO().setSasBeingPosblAt(result);

                break;
        }
    }

    @Override
    public void moveIntent(Class targetClass, Activity target, int i) {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra("result", i);
        context.startActivity(intent);
        target.finish();

        // Called right after startActivity and finish so that the right-to-left slide applies to
        // this switch.
        target.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    @Override
    public void saltReset(Activity target) {
        // Replaces the shared record with a new empty one before restarting, so the restarted
        // first screen sees no earlier answers. The "reset" extra marks the restart, and the slide
        // runs in the opposite direction to moveIntent.
        TriageInfoVOManager.setTriageInfoVO(new TriageInfoVO());

        Intent intent = new Intent(context, FirstSaltActivity.class);
        intent.putExtra("reset", true);
        context.startActivity(intent);
        target.finish();

        target.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    public Boolean fourthTvSet() {
        // True only when none of the four answers equals "2"; for example, sasPulsAt "2" gives
        // false even if the other three are "1".
        Boolean isVisibleFourth = false;

        if (!TriageInfoVOManager.getTriageInfoVO().getSasCmmndReaprAt().equals("2") &&
                !TriageInfoVOManager.getTriageInfoVO().getSasPulsAt().equals("2") &&
                !TriageInfoVOManager.getTriageInfoVO().getSasRsprtnDffcltyAt().equals("2") &&
                !TriageInfoVOManager.getTriageInfoVO().getSasBleedingAdjstAt().equals("2")
               )
            isVisibleFourth = true;

        return isVisibleFourth;
    }

    @Override
    public void saltInfoSave(String result) {
        // The first classification is written to PatInfoVO before the request is sent, so it stays
        // there even when the save fails. The "" + result below turns the argument into a string,
        // with null becoming "null".
        PatInfoVOManager.getPatInfoVO().setFirstClCode("3");
        PatInfoVOManager.getPatInfoVO().setFirstClMemberKey(LoginVOManager.getLoginVO().getUserKey());
        PatInfoVOManager.getPatInfoVO().setFirstClDt(DateUtil.getDateTimeString());
        PatInfoVOManager.getPatInfoVO().setFirstClResultCode(""+result);

        TriageInfoVOManager.getTriageInfoVO().setPatntId(PatInfoVOManager.getPatInfoVO().getPatntId());
        // Patient id and tag id are copied in here because SaltUpdateThread sends them from this
        // record.
        TriageInfoVOManager.getTriageInfoVO().setNfcTagId(NfcVOManager.getNfcVO().getTagId());
        // Overwrites the load handler in the field; the update thread is given this new one.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                view.progressDismiss();

                if (msg.what == 9) {
                    view.toastShow(""+msg.obj);
                } else if (msg.obj != null) {
                    String result = "" + msg.obj;

                    if(result.equals("success")) {
                        view.toastShow("저장되었습니다.");

                        ((ResultSaltActivity)context).finish();
                        ((ResultSaltActivity)context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);

                    } else if (result.equals("notTag")) {
                        // A "notTag" reply leaves the result screen open, unlike success, so the
                        // tag can be checked and the save tried again.
                        view.toastShow("환자의 태그가 아닙니다."+"\n"+"태그를 확인해주세요.");

                    } else {
                        view.toastShow("데이터 저장에 실패했습니다."+"\n"+"다시 시도해주세요.");
                    }

                } else {
                    // Unlike the load handler, a missing reply here does not finish the activity.
                    view.toastShow("서버 연결이 원활하지 않습니다."+"\n"+"다시 시도해주세요.");

                }
            }
        };
        SaltUpdateThread thread = new SaltUpdateThread (handler, "updateTriageInfo.json", TriageInfoVOManager.getTriageInfoVO(), context);
        thread.start();

        view.progressShow ("SALT", "데이터 저장 중...");
    }

    @Override
    public void nfcWrite(String goTo) {
        Intent intent = new Intent(context, NfcView.class);
        intent.putExtra("type", "write");
        // startActivityForResult with request code 0 returns the NFC outcome to the result
        // activity's onActivityResult; the data extra carries the goTo argument unchanged.
        intent.putExtra("data", goTo);
        ((ResultSaltActivity)context).startActivityForResult(intent, 0);
    }
}
