/*
 * Records the answers of the offline START, JumpStart, SALT and RTS question screens into the
 * shared triage VO from OffLineVOManager, and drives navigation between those screens. Each *Data
 * method maps a question key to a setter. The entry question of the START, JumpStart and SALT
 * flows resets the later answers to "0" and sets firstClCode. RTS answers also build a middle
 * total, a GCS code derived from it and a last score, which rtsResultPoint turns into a result
 * code.
 */
package com.beldatec.android.etriage.offline.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.view.rts.OffLineFirstRtsActivity;
import com.beldatec.android.etriage.offline.view.salt.OffLineFirstSaltActivity;
import com.beldatec.android.etriage.offline.view.start.OffLineStartTypeActivity;

public class OffLineTriagePresenter implements OffLineTriageContract.Presenter{

    OffLineTriageContract.View view;
    Context context;

    public OffLineTriagePresenter(OffLineTriageContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void startData(String type, String data) {
        // Unknown type keys fall through the switch and change nothing.
        switch(type){
            case "breathNormal": //START
                OffLineVOManager.getOffLineTriageVO().setSttRsprtnCode(data);
                break;
            case "airwayOpen": //START
                OffLineVOManager.getOffLineTriageVO().setSttArductOpnRsprtnCode(data);
                break;
            case "hrIs": //START
                OffLineVOManager.getOffLineTriageVO().setSttRadsPulsCode(data);
                break;
            case "bloodIs": //START
                OffLineVOManager.getOffLineTriageVO().setSttBloodAt(data);
                break;
            case "breathIs": //START
                OffLineVOManager.getOffLineTriageVO().setSttRsprtnAt(data);
                break;
            // Walking is the entry START question: it stores its answer, resets every other START
            // field to "0" and sets firstClCode to "2". That is the code the NFC decoder in
            // OffLineMainPresenter uses to pick the Stt fields.
            case "walking": //START
                OffLineVOManager.getOffLineTriageVO().setSttWalkingAt(data);
                OffLineVOManager.getOffLineTriageVO().setSttRsprtnAt("0");
                OffLineVOManager.getOffLineTriageVO().setSttRsprtnCode("0");
                OffLineVOManager.getOffLineTriageVO().setSttArductOpnRsprtnCode("0");
                OffLineVOManager.getOffLineTriageVO().setSttRadsPulsCode("0");
                OffLineVOManager.getOffLineTriageVO().setSttBloodAt("0");

                OffLineVOManager.getOffLineTriageVO().setFirstClCode("2");
                break;
            case "jumpAirwayOpen": //JumpStart
                OffLineVOManager.getOffLineTriageVO().setJstsArductMntncAt(data);
                break;
            case "jumpHrIs": //JumpStart
                OffLineVOManager.getOffLineTriageVO().setJstsPulsAt(data);
                break;
            case "jumpNerve": //JumpStart
                OffLineVOManager.getOffLineTriageVO().setJstsNervSmEvlCode(data);
                break;
            case "jumpRescueBreath": //JumpStart
                OffLineVOManager.getOffLineTriageVO().setJstsStrctRsprtnCode(data);
                break;
            case "jumpBreathNormal": //JumpStart
                OffLineVOManager.getOffLineTriageVO().setJstsRsprtnRtrvlAt(data);
                break;
            case "jumpBreathIs": //JumpStart
                OffLineVOManager.getOffLineTriageVO().setJstsSpntnRsprtnAt(data);
                break;
            // The JumpStart counterpart of walking: it resets the other Jsts fields to "0" and
            // sets firstClCode to "4", which the decoder maps to the Jsts fields.
            case "jumpWalking": //JumpStart
                OffLineVOManager.getOffLineTriageVO().setJstsWalkingAt(data);
                OffLineVOManager.getOffLineTriageVO().setJstsSpntnRsprtnAt("0");
                OffLineVOManager.getOffLineTriageVO().setJstsRsprtnRtrvlAt("0");
                OffLineVOManager.getOffLineTriageVO().setJstsArductMntncAt("0");
                OffLineVOManager.getOffLineTriageVO().setJstsPulsAt("0");
                OffLineVOManager.getOffLineTriageVO().setJstsNervSmEvlCode("0");
                OffLineVOManager.getOffLineTriageVO().setJstsStrctRsprtnCode("0");

                OffLineVOManager.getOffLineTriageVO().setFirstClCode("4");
                break;
        }
    }

    @Override
    public void saltData(String type, String data) {
        switch(type){
            // oneStep opens the SALT flow, so the remaining SALT answers are reset to "0" and
            // firstClCode becomes "3".
            case "oneStep": //SALT
                OffLineVOManager.getOffLineTriageVO().setSasOneStepCode(data);

                OffLineVOManager.getOffLineTriageVO().setSasRsprtnAt("0");
                OffLineVOManager.getOffLineTriageVO().setSasCmmndReaprAt("0");
                OffLineVOManager.getOffLineTriageVO().setSasPulsAt("0");
                OffLineVOManager.getOffLineTriageVO().setSasRsprtnDffcltyAt("0");
                OffLineVOManager.getOffLineTriageVO().setSasBleedingAdjstAt("0");
                OffLineVOManager.getOffLineTriageVO().setSasSlightInjAt("0");
                OffLineVOManager.getOffLineTriageVO().setSasBeingPosblAt("0");

                OffLineVOManager.getOffLineTriageVO().setFirstClCode("3");
                break;
            case "breath": //SALT
                OffLineVOManager.getOffLineTriageVO().setSasRsprtnAt(data);
                break;
            case "dyspnoea": //SALT
                OffLineVOManager.getOffLineTriageVO().setSasRsprtnDffcltyAt(data);
                break;
            case "hReaction": //SALT
                OffLineVOManager.getOffLineTriageVO().setSasCmmndReaprAt(data);
                break;
            case "sWound": //SALT
                OffLineVOManager.getOffLineTriageVO().setSasSlightInjAt(data);
                break;
            case "hr": //SALT
                OffLineVOManager.getOffLineTriageVO().setSasPulsAt(data);
                break;
            case "liveIs": //SALT
                OffLineVOManager.getOffLineTriageVO().setSasBeingPosblAt(data);
                break;
            case "bleeding": //SALT
                OffLineVOManager.getOffLineTriageVO().setSasBleedingAdjstAt(data);
                break;
        }
    }

    @Override
    public void rtsData(String type, String data) {
        switch(type){
            // Each answered question bumps RtsTotalQuestionCnt. eyeOpen, as the first RTS
            // question, also clears the other answers, the middle total, the last score and
            // seconClMemberKey; the counter itself is not reset here.
            case "eyeOpen": //RTS 점수
                OffLineVOManager.getOffLineTriageVO().setRtsTotalQuestionCnt(OffLineVOManager.getOffLineTriageVO().getRtsTotalQuestionCnt() + 1);
                OffLineVOManager.getOffLineTriageVO().setRttPplOpenScoreCode(data);

                OffLineVOManager.getOffLineTriageVO().setRttMxmmLangRespnsCode("");
                OffLineVOManager.getOffLineTriageVO().setRttMxmmSportsRespnsCode("");
                OffLineVOManager.getOffLineTriageVO().setRttMntbyRsprtnCoCode("");
                OffLineVOManager.getOffLineTriageVO().setRttSyniBrssrCode("");
                OffLineVOManager.getOffLineTriageVO().setRttGcsScoreCode("");
                OffLineVOManager.getOffLineTriageVO().setRttMiddleTotal(0);
                OffLineVOManager.getOffLineTriageVO().setRttLastScore(0);
                OffLineVOManager.getOffLineTriageVO().setSeconClMemberKey("");
                // data must be a decimal digit string because it is added to the middle total,
                // which then recomputes the GCS code.
                rtsData("midTotal", data);
                break;
            case "maxLang": //RTS 점수
                OffLineVOManager.getOffLineTriageVO().setRtsTotalQuestionCnt(OffLineVOManager.getOffLineTriageVO().getRtsTotalQuestionCnt() + 1);
                OffLineVOManager.getOffLineTriageVO().setRttMxmmLangRespnsCode(data);
                rtsData("midTotal", data);
                break;
            case "maxExer": //RTS 점수
                OffLineVOManager.getOffLineTriageVO().setRtsTotalQuestionCnt(OffLineVOManager.getOffLineTriageVO().getRtsTotalQuestionCnt() + 1);
                OffLineVOManager.getOffLineTriageVO().setRttMxmmSportsRespnsCode(data);
                rtsData("midTotal", data);
                // After the third GCS answer, the derived GCS code is added to the last score.
                // Example: eyeOpen 4, maxLang 5 and maxExer 6 raise the middle total to 4, 9 and
                // then 15, so the GCS code ends as "4" and the last score is 4 so far.
                rtsData("finalTotal", OffLineVOManager.getOffLineTriageVO().getRttGcsScoreCode());
                break;
            case "midTotal": //RTS 점수
                // Internal key used by the answer cases: it adds data to the running middle total
                // and refreshes the GCS code through gcsPoint.
                int midTotal = OffLineVOManager.getOffLineTriageVO().getRttMiddleTotal() + Integer.parseInt(data);
                OffLineVOManager.getOffLineTriageVO().setRttMiddleTotal(midTotal);
                try {
                    rtsData("gcsPoint", null);
                }catch(Throwable throwable){
                    throw throwable;
                }
                break;
            case "gcsPoint": //RTS 점수
                // The code is recomputed from the full middle total each time, so only the value
                // after the latest GCS answer remains.
                String point = calcGcsPoint(OffLineVOManager.getOffLineTriageVO().getRttMiddleTotal());
                OffLineVOManager.getOffLineTriageVO().setRttGcsScoreCode(point);
                break;
            case "rsprtnCo": //RTS 점수
                OffLineVOManager.getOffLineTriageVO().setRtsTotalQuestionCnt(OffLineVOManager.getOffLineTriageVO().getRtsTotalQuestionCnt() + 1);
                OffLineVOManager.getOffLineTriageVO().setRttMntbyRsprtnCoCode(data);
                // rsprtnCo and syniHp add their own codes straight to the last score. Continuing
                // the example, answers of 4 and 4 bring it from 4 to 12.
                rtsData("finalTotal", data);
                break;
            case "syniHp": //RTS 점수
                OffLineVOManager.getOffLineTriageVO().setRtsTotalQuestionCnt(OffLineVOManager.getOffLineTriageVO().getRtsTotalQuestionCnt() + 1);
                OffLineVOManager.getOffLineTriageVO().setRttSyniBrssrCode(data);
                rtsData("finalTotal", data);
                break;
            case "finalTotal": //RTS 점수
                // finalTotal only adds to the stored score; eyeOpen is the case that sets it back
                // to 0.
                int total = OffLineVOManager.getOffLineTriageVO().getRttLastScore() + Integer.parseInt(data);
                OffLineVOManager.getOffLineTriageVO().setRttLastScore(total);
                break;
        }
    }

    @Override
    public void moveIntent(Class cls, Activity activity, int result) {
        // The result goes out as an int extra. The current activity is finished so the question
        // screen leaves the back stack, and the forward slide follows.
        Intent intent = new Intent(context, cls);
        intent.putExtra("result", result);
        context.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    @Override
    public void triageReset(Activity activity, String type) {
        // Types other than start, salt and rts leave intent null, and the method then does
        // nothing.
        Intent intent = null;
        switch (type){
            case "start":
                intent = new Intent(context, OffLineStartTypeActivity.class);
                break;
            case "salt":
                intent = new Intent(context, OffLineFirstSaltActivity.class);
                break;
            case "rts":
                intent = new Intent(context, OffLineFirstRtsActivity.class);
                break;
        }

        if(intent != null) {
            // The boolean reset extra goes to the first screen of the chosen flow. The current
            // screen is finished, and the reverse slide is used, opposite to moveIntent.
            intent.putExtra("reset", true);
            context.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
        }
    }

    @Override
    public Boolean saltFourthTvSet() {
        // True only when none of SasCmmndReaprAt, SasPulsAt, SasRsprtnDffcltyAt and
        // SasBleedingAdjstAt is "2"; any one of them at "2" gives false.
        if(!OffLineVOManager.getOffLineTriageVO().getSasCmmndReaprAt().equals("2")
                && !OffLineVOManager.getOffLineTriageVO().getSasPulsAt().equals("2")
                && !OffLineVOManager.getOffLineTriageVO().getSasRsprtnDffcltyAt().equals("2")
                && !OffLineVOManager.getOffLineTriageVO().getSasBleedingAdjstAt().equals("2")) {
            return true;
        }
        return false;
    }

    @Override
    public int rtsResultPoint() {
        // Maps the last score to a result code: 12 gives 3, 10–11 give 2, 1–9 give 1, and 0 gives
        // 4. Any other value, such as 13 or a negative number, gives 0. The example score of 12
        // gives 3.
        switch (OffLineVOManager.getOffLineTriageVO().getRttLastScore()){
            case 12:
                return 3;
            case 10:
            case 11:
                return 2;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return 1;
            case 0:
                return 4;
            default:
                return 0;
        }
    }

    String calcGcsPoint(int i){
        // Maps a middle total to a GCS code string: 13–15 give "4", 9–12 give "3", 6–8 give "2"
        // and 4–5 give "1". Anything else, including 0 to 3 or above 15, stays "0". With only
        // eyeOpen 4 answered, the total is 4, giving "1".
        String result = "0";

        switch(i){
            case 15:
            case 14:
            case 13:
                result = "4";
                break;
            case 12:
            case 11:
            case 10:
            case 9:
                result = "3";
                break;
            case 8:
            case 7:
            case 6:
                result = "2";
                break;
            case 5:
            case 4:
                result = "1";
                break;
        }

        return result;
    }

}
