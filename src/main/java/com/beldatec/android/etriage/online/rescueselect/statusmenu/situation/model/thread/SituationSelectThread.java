/*
 * Polls the server for the situation board of the current rescue number and hands the parsed
 * result to a Handler. The overridden send builds the request JSON, and response turns the reply
 * into a SituationBoardVO holding triage counts and a patient list. The result string and the VO
 * are posted together as one message. exception posts the error text instead, using what code 9 to
 * tell the two cases apart.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.model.service.SituationBoardInfoVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.model.service.SituationBoardVO;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 상황판 조회 관련 쓰레드 클래스
 */
public class SituationSelectThread extends NetworkThread {
    /**
     * Two-element list posted as the message object: index 0 holds the result string and index 1
     * the SituationBoardVO, the order the presenter reads back.
     */
    ArrayList resultArray;
    Handler handler;

    //생성자
    public SituationSelectThread(Handler handler, String url, Context context) {
        // This handler receives both the success message and the error message.
        this.handler = handler;
        setURL_Location(url);
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        //전송할 내용 세팅
        JSONObject sendJson = new JSONObject();
        // The request carries only egncrNo from RescueVOManager's current rescue VO, so the board
        // returned is limited to that number.
        sendJson.put("egncrNo", RescueVOManager.getRescueVO().getEgncrNo());
        return sendJson;
    }

    @Override
    public synchronized void response(String response) throws JSONException {
        //응답받은 문자열 JSON으로 변환
        JSONObject responseJson = new JSONObject(response);
        // Any result other than "success" leaves vo unfilled, but vo is still posted alongside the
        // result.
        String result = (String) responseJson.get("result");
        SituationBoardVO vo = new SituationBoardVO();
        //result가 성공일 경우
        if (result.equals("success")) {
            //responseJson에서 situationBoardVO 항목 가져옴
            JSONObject responseSituationBoardVO = (JSONObject) responseJson.get("situationBoardVO");
            if (responseSituationBoardVO != null) {
                //jsonObject의 자료를 VO에 담음
                vo.setEgncrNo(nullCheck(responseSituationBoardVO, "egncrNo"));
                // The counts are cast from Object to int, so each one must arrive as a whole JSON
                // number that org.json reads as an Integer; any other type throws
                // ClassCastException.
                vo.setPatTotalCnt((int) responseSituationBoardVO.get("patTotalCnt"));
                vo.setImmediateCnt((int) responseSituationBoardVO.get("immediateCnt"));
                vo.setUrgentCnt((int) responseSituationBoardVO.get("urgentCnt"));
                vo.setNonUrgentCnt((int) responseSituationBoardVO.get("nonUrgentCnt"));
                vo.setDeathCnt((int) responseSituationBoardVO.get("deathCnt"));
                vo.setUnClassCnt((int) responseSituationBoardVO.get("unClassCnt"));

                //SituationBoardInfoVO List 생성
                JSONArray responseSituationBoardInfoArray = ((JSONArray) responseJson.get("situationBoardInfoVOList"));
                //반복문을 통해 List에 값을 넣어 줌
                for (int index = 0; index < responseSituationBoardInfoArray.length(); index++) {
                    JSONObject object = (JSONObject) responseSituationBoardInfoArray.get(index);
                    // Each entry is appended and then filled through get(index), so the list has
                    // to be empty before the loop starts for the index to match the new element's
                    // position.
                    vo.getSituationBoardInfoVOList().add(new SituationBoardInfoVO());
                    vo.getSituationBoardInfoVOList().get(index).setTagManageNm(nullCheck(object, "tagManageNm"));
                    vo.getSituationBoardInfoVOList().get(index).setPatntNm(nullCheck(object, "patntNm"));
                    vo.getSituationBoardInfoVOList().get(index).setPatntAge((int) object.get("patntAge"));
                    vo.getSituationBoardInfoVOList().get(index).setPatntAgePrsmpAt(nullCheck(object, "patntAgePrsmpAt"));
                    vo.getSituationBoardInfoVOList().get(index).setPatntSexdstnCode(nullCheck(object, "patntSexdstnCode"));
                    vo.getSituationBoardInfoVOList().get(index).setFirstClResultCode(nullCheck(object, "firstClResultCode"));
                    vo.getSituationBoardInfoVOList().get(index).setSeconClResultCode(nullCheck(object, "seconClResultCode"));
                    vo.getSituationBoardInfoVOList().get(index).setTempHosp(nullCheck(object, "tempHosp"));
                    vo.getSituationBoardInfoVOList().get(index).setFinalHosp(nullCheck(object, "finalHosp"));
                    vo.getSituationBoardInfoVOList().get(index).setTrnsfCarNm(nullCheck(object, "trnsfCarNm"));
                    vo.getSituationBoardInfoVOList().get(index).setRttMiddleTotal((int) object.get("rttMiddleTotal"));
                    vo.getSituationBoardInfoVOList().get(index).setRttLastScore((int) object.get("rttLastScore"));
                }

            }

        }
        // A new list is built for every response, so a message already posted is not changed by a
        // later reply.
        resultArray = new ArrayList<>();
        resultArray.add(result);
        resultArray.add(vo);
        //전달받은 메시지 전송
        Message message = handler.obtainMessage();
        message.obj = resultArray;
        handler.sendMessage(message);
    }

    @Override
    public void exception(String e) {
        //에러발생하여 메시지 전송
        Message message = handler.obtainMessage();
        // 9 is the error code the presenter checks for; the success path leaves what at its
        // default of 0.
        message.what = 9;
        message.obj = e;
        handler.sendMessage(message);
    }
}
