/*
 * Runs the RTS triage flow: it loads any stored record, adds each answer's score into the
 * TriageInfoVO held by TriageInfoVOManager, maps the final score to a result code, saves it, and
 * moves between FirstRtsActivity and ResultRtsActivity. initThread and rtsInfoSave each put a new
 * Handler in the handler field before starting their network thread, and each shows a progress
 * dialog that the handler dismisses on any reply. The context is cast to FirstRtsActivity in the
 * load handler and to ResultRtsActivity when saving or writing a tag, so each call must come from
 * the matching screen.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.rts.presenter;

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
import com.beldatec.android.etriage.online.rescuemain.triage.rts.contract.RtsContract;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.model.thread.RtsSelectThread;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.model.thread.RtsUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.view.FirstRtsActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.view.ResultRtsActivity;
import com.beldatec.android.etriage.util.DateUtil;

import java.util.ArrayList;

/**
 * Rts Presenter.
 */
public class RtsPresenter implements RtsContract.Presenter {
    RtsContract.View view;
    /**
     * Used both to start activities and, through casts, as the current activity itself.
     */
    Context context;

    /**
     * Replaced on each request by initThread or rtsInfoSave.
     */
    Handler handler;
    ArrayList resultArray;

    public RtsPresenter(RtsContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 환자의 키값으로 RTS 데이터를 요청.
     * 받아온 데이터는 TriageInfoVOManager에 저장된다.
     */
    @Override
    public void initThread() {
        // The no-argument Handler binds to the calling thread's looper, so this must be called on
        // the UI thread for the view calls inside to be valid.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                view.progressDismiss();
                if (msg.what == 9) {
                    // 네트워크 처리과정중 error메세지 출력
                    view.toastShow(msg.obj + "");
                } else {
                    // A null payload is ignored, leaving the first screen open with no message.
                    if (msg.obj != null) {
                        resultArray = (ArrayList) msg.obj;
                        if (resultArray.get(0).toString().equals("success")) {
                            Boolean existInfo = (Boolean) resultArray.get(1);

                            // Without stored RTS data nothing happens, so the user stays on the
                            // first screen to answer the questions.
                            if (existInfo) {
                                // RTS 데이터가 존재할 경우, 2차 분류 결과코드를 확인하여 결과 페이지로 이동
                                switch (PatInfoVOManager.getPatInfoVO().getSeconClResultCode()) {
                                    case "1":
                                        moveIntent(ResultRtsActivity.class, (FirstRtsActivity) context, 1);
                                        break;
                                    case "2":
                                        moveIntent(ResultRtsActivity.class, (FirstRtsActivity) context, 2);
                                        break;
                                    case "3":
                                        moveIntent(ResultRtsActivity.class, (FirstRtsActivity) context, 3);
                                        break;
                                    case "4":
                                        moveIntent(ResultRtsActivity.class, (FirstRtsActivity) context, 4);
                                        break;
                                    default:
                                        moveIntent(ResultRtsActivity.class, (FirstRtsActivity) context, 0);
                                        break;
                                }
                            }
                        } else {
                            // A failed load shows a toast and closes the first screen.
                            view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                            ((FirstRtsActivity) context).finish();
                        }
                    }
                }
            }
        };
        // The reply is delivered through the looper only after this method returns, so
        // progressShow always runs before the handler's progressDismiss.
        RtsSelectThread thread = new RtsSelectThread(handler, "selectTriageInfo.json", context);
        thread.start();
        view.progressShow("RTS", "데이터 불러오는 중...");
    }

    /**
     * Rts 분류 과정
     * 각 항목 점수는 midTotal 또는 finalTotal에 누적되며,
     * midTotal이 바뀔 때마다 gcsPoint가 다시 계산된다.
     *
     * @param type 분류 항목
     * @param rst  항목 점수
     */
    @Override
    public void rtsData(String type, String rst) {
        // The three GCS items add their scores to rttMiddleTotal and recompute the GCS code;
        // maxExer, handled as the last GCS item, then adds that code to rttLastScore, while syniHp
        // and rsprtnCo add their scores straight to rttLastScore. Each answered item also raises
        // the question count. Example: eyeOpen 4, maxLang 5, maxExer 6 gives a middle total of 15
        // and GCS code "4", so the last score gets 4; syniHp 4 and rsprtnCo 4 then bring it to 12.
        // Totals only ever grow, so each item is counted once per VO, and rtsReset starts a new
        // VO. An unknown type changes nothing.
        switch (type) {
            case "eyeOpen":
                TriageInfoVOManager.getTriageInfoVO().setRtsTotalQuestionCnt(TriageInfoVOManager.getTriageInfoVO().getRtsTotalQuestionCnt() + 1);
                TriageInfoVOManager.getTriageInfoVO().setRttPplOpenScoreCode(rst);
                rtsData("midTotal", rst);
                break;
            case "maxLang":
                TriageInfoVOManager.getTriageInfoVO().setRtsTotalQuestionCnt(TriageInfoVOManager.getTriageInfoVO().getRtsTotalQuestionCnt() + 1);
                TriageInfoVOManager.getTriageInfoVO().setRttMxmmLangRespnsCode(rst);
                rtsData("midTotal", rst);
                break;
            case "maxExer":
                TriageInfoVOManager.getTriageInfoVO().setRtsTotalQuestionCnt(TriageInfoVOManager.getTriageInfoVO().getRtsTotalQuestionCnt() + 1);
                TriageInfoVOManager.getTriageInfoVO().setRttMxmmSportsRespnsCode(rst);
                rtsData("midTotal", rst);
                // Runs after the midTotal step, so the GCS code read here already includes this
                // answer.
                rtsData("finalTotal", TriageInfoVOManager.getTriageInfoVO().getRttGcsScoreCode());
                break;
            case "midTotal":
                // Integer.parseInt throws NumberFormatException if the score string is not
                // numeric.
                int rstInt = TriageInfoVOManager.getTriageInfoVO().getRttMiddleTotal() + Integer.parseInt(rst);
                TriageInfoVOManager.getTriageInfoVO().setRttMiddleTotal(rstInt);
                // The null argument is never read, because the gcsPoint case works only from the
                // stored middle total.
                rtsData("gcsPoint", null);
                break;
            case "gcsPoint":
                String gcsPoint = calcGcsPoint(TriageInfoVOManager.getTriageInfoVO().getRttMiddleTotal());
                TriageInfoVOManager.getTriageInfoVO().setRttGcsScoreCode(gcsPoint);
                break;
            case "syniHp":
                TriageInfoVOManager.getTriageInfoVO().setRtsTotalQuestionCnt(TriageInfoVOManager.getTriageInfoVO().getRtsTotalQuestionCnt() + 1);
                TriageInfoVOManager.getTriageInfoVO().setRttSyniBrssrCode(rst);
                rtsData("finalTotal", rst);
                break;
            case "rsprtnCo":
                TriageInfoVOManager.getTriageInfoVO().setRtsTotalQuestionCnt(TriageInfoVOManager.getTriageInfoVO().getRtsTotalQuestionCnt() + 1);
                TriageInfoVOManager.getTriageInfoVO().setRttMntbyRsprtnCoCode(rst);
                rtsData("finalTotal", rst);
                break;
            case "finalTotal":
                // Reuses rstInt, which is declared in the midTotal case and stays in scope for the
                // whole switch body.
                rstInt = TriageInfoVOManager.getTriageInfoVO().getRttLastScore() + Integer.parseInt(rst);
                TriageInfoVOManager.getTriageInfoVO().setRttLastScore(rstInt);
                break;
        }
    }

    /**
     * 지정한 화면으로 분류 결과를 담아 이동.
     *
     * @param targetClass    이동할 화면
     * @param parentActivity 현재 화면
     * @param result         분류 결과 코드
     */
    @Override
    public void moveIntent(Class targetClass, Activity parentActivity, int result) {
        Intent intent = new Intent(context, targetClass);
        // The result code travels to the target screen as the int extra "result".
        intent.putExtra("result", result);
        context.startActivity(intent);
        // The transition is overridden after finish so the old screen slides out left while the
        // new one slides in from the right.
        parentActivity.finish();
        parentActivity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    /**
     * 현재 RTS 데이터 초기화 및 분류화면으로 이동
     *
     * @param parentActivity 현재 화면
     */
    @Override
    public void rtsReset(Activity parentActivity) {
        // An empty VO discards every score and the question count, so a later rtsData pass starts
        // from zero.
        TriageInfoVOManager.setTriageInfoVO(new TriageInfoVO());

        Intent intent = new Intent(context, FirstRtsActivity.class);
        intent.putExtra("reset", true);
        context.startActivity(intent);
        parentActivity.finish();
        parentActivity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    /**
     * 환자 2차 분류 결과 저장 요청
     *
     * @param result 2차 분류 결과 코드
     */
    @Override
    public void rtsInfoSave(String result) {

        // RtsUpdateThread.send reads these three patient fields, so they must be set before the
        // thread is created below.
        PatInfoVOManager.getPatInfoVO().setSeconClMemberKey(LoginVOManager.getLoginVO().getUserKey());
        PatInfoVOManager.getPatInfoVO().setSeconClDt(DateUtil.getDateTimeString());
        // The int code becomes a string, e.g. 3 becomes "3", matching the string codes that
        // initThread's switch compares.
        PatInfoVOManager.getPatInfoVO().setSeconClResultCode(result + "");

        // Copies the patient id and the scanned tag id into the VO so the update request carries
        // both.
        TriageInfoVOManager.getTriageInfoVO().setPatntId(PatInfoVOManager.getPatInfoVO().getPatntId());
        TriageInfoVOManager.getTriageInfoVO().setNfcTagId(NfcVOManager.getNfcVO().getTagId());

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                view.progressDismiss();
                if (msg.what == 9) {
                    // 네트워크 처리과정중 error메세지 출력
                    view.toastShow(msg.obj + "");
                } else {
                    if (msg.obj != null) {
                        String result = msg.obj + "";
                        // "success" closes the result screen, "notTag" means the server rejected
                        // the tag, any other string is a save failure, and a null payload is
                        // reported as a connection problem.
                        if (result.equals("success")) {
                            view.toastShow("저장되었습니다.");
                            ((ResultRtsActivity) context).finish();
                            ((ResultRtsActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                        } else if (result.equals("notTag")) {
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
        // Passes the VO currently held by TriageInfoVOManager, with the id and tag set just above.
        RtsUpdateThread thread = new RtsUpdateThread(handler, "updateTriageInfo.json"
                , TriageInfoVOManager.getTriageInfoVO(), context);
        thread.start();
        view.progressShow("RTS", "데이터 저장 중...");
    }

    /**
     * nfc 태그 쓰기 요청 - 환자 분류 결과 작성
     *
     * @param data 태그에 쓸 데이터
     */
    @Override
    public void nfcWrite(String data) {
        Intent intent = new Intent(context, NfcView.class);
        intent.putExtra("type", "write");
        intent.putExtra("data", data);
        ((ResultRtsActivity) context).startActivityForResult(intent, 0);
    }

    /**
     * RTS 최종 점수에 따른 분류 결과 코드 반환
     *
     * @return 분류 결과 코드
     */
    @Override
    public int resultPoint() {
        // A last score of 0 gives 4, 1 to 9 give 1, 10 or 11 give 2, and 12 gives 3; any other
        // value, such as a negative score or one above 12, keeps the default 0. Example: the 12
        // from the rtsData trace returns 3.
        int returnData = 0;
        switch (TriageInfoVOManager.getTriageInfoVO().getRttLastScore()) {
            case 0:
                returnData = 4;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                returnData = 1;
                break;
            case 10:
            case 11:
                returnData = 2;
                break;
            case 12:
                returnData = 3;
                break;
        }

        return returnData;
    }


    /**
     * RTS 결과에 따른 총합계산을 위한 Gcs 포인트 재정의
     *
     * @param midTotal GCS 합계
     * @return Gcs 포인트
     */
    String calcGcsPoint(int midTotal) {
        // Middle totals of 13 to 15 give "4", 9 to 12 give "3", 6 to 8 give "2", and 4 or 5 give
        // "1"; anything else, including 3 or below, stays "0". Example: a total of 7 returns "2".
        // The value is a string because it is stored as the GCS score code and later parsed back
        // in the finalTotal step.
        String gcsPoint = "0";

        switch (midTotal) {
            case 4:
            case 5:
                gcsPoint = "1";
                break;
            case 6:
            case 7:
            case 8:
                gcsPoint = "2";
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                gcsPoint = "3";
                break;
            case 13:
            case 14:
            case 15:
                gcsPoint = "4";
                break;
        }
        return gcsPoint;
    }
}
