/*
 * Fetches the hospital-transport board for the current rescue. send builds a request body holding
 * the egncrNo from RescueVOManager, and response parses the reply text into one StatusMenuInfoVO.
 * On a success result that VO gets the six board totals and a nested list with one child VO per
 * hospital entry. The posted message's obj is a two-item list of the result value and that VO.
 * exception posts what 9 with the error text, which is how the presenter tells errors from data.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.model.StatusMenuInfoVO;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatusMenuThread extends NetworkThread {
    Handler handler;
    /**
     * Rebuilt on each response and posted as the message object.
     */
    ArrayList resultArray;

    public StatusMenuThread(Handler handler, String _url, Context context) {
        this.handler = handler;
        setURL_Location(_url);
        setCertification(context);
    }

    @Override
    public JSONObject send() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("egncrNo", RescueVOManager.getRescueVO().getEgncrNo());
       return jsonObject;
    }

    @Override
    public synchronized void response(String _resultString) throws JSONException {
        JSONObject resultString = new JSONObject(_resultString);
        StatusMenuInfoVO vo = new StatusMenuInfoVO();

        if ("success".equals(resultString.get("result"))) {
            //계층1
            JSONObject boardVO = (JSONObject) resultString.get("HosTransBoardVO");

            if(boardVO != null){
                // Each count must arrive as a JSON integer to pass the Integer casts.
                vo.setTotal_cnt((Integer) boardVO.get("patTotalTotalCnt"));
                vo.setTotal_immediateCnt((Integer) boardVO.get("immediateTotalCnt"));
                vo.setTotal_urgentCnt((Integer) boardVO.get("urgentTotalCnt"));
                vo.setTotal_nonUrgentCnt((Integer) boardVO.get("nonUrgentTotalCnt"));
                vo.setTotal_deathCnt((Integer) boardVO.get("deathTotalCnt"));
                vo.setTotal_unClassCnt((Integer) boardVO.get("unClassTotalCnt"));
            }

            //계층2
            JSONArray VOList = (JSONArray) resultString.get("HosTransVOList");

            if(VOList != null){
                // get(i) reaches the child just added only while the nested list grows in step
                // with i. Example: three entries give three children at indexes 0 to 2.
                for (int i = 0; i < VOList.length(); i++) {
                    JSONObject ListInfo = (JSONObject) VOList.get(i);
                    vo.getStatusMenuInfoVOArrayList().add(new StatusMenuInfoVO()); //여러개의 StatusMenuInfoVO 리스트를 갖고 있는 하나의 StatusMenuInfoVO 객체를 반환.
                    ((StatusMenuInfoVO) vo.getStatusMenuInfoVOArrayList().get(i)).setExtrlInsttNm(nullCheck(ListInfo, "finalHosp")); //기관명
                    ((StatusMenuInfoVO) vo.getStatusMenuInfoVOArrayList().get(i)).setPsum_Horizental((Integer) ListInfo.get("patTotalCnt")); //총 인원. 전체
                    ((StatusMenuInfoVO) vo.getStatusMenuInfoVOArrayList().get(i)).setP01((Integer) ListInfo.get("immediateCnt")); //중증 인원
                    ((StatusMenuInfoVO) vo.getStatusMenuInfoVOArrayList().get(i)).setP02((Integer) ListInfo.get("urgentCnt")); //경증 인원
                    ((StatusMenuInfoVO) vo.getStatusMenuInfoVOArrayList().get(i)).setP03((Integer) ListInfo.get("nonUrgentCnt")); //비응급 인원
                    ((StatusMenuInfoVO) vo.getStatusMenuInfoVOArrayList().get(i)).setP04((Integer) ListInfo.get("deathCnt")); //사망 인원
                    ((StatusMenuInfoVO) vo.getStatusMenuInfoVOArrayList().get(i)).setP05((Integer) ListInfo.get("unClassCnt")); //미분류 인원
                }
            }
        }

        // Built even when the result is not success, so the presenter still receives the result
        // value along with an empty VO.
        resultArray = new ArrayList();
        resultArray.add(resultString.get("result"));
        resultArray.add(vo);

        // obtainMessage ties the message to the presenter's main-looper handler, so delivery
        // happens on the UI thread.
        Message msg = handler.obtainMessage();
        msg.obj = resultArray;
        handler.sendMessage(msg);
    }

    @Override
    public void exception(String str) {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = str;
        handler.sendMessage(msg);
    }
}
