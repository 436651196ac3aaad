/*
 * Runs the data sync: it asks the server for changes since a given update key, parses the JSON
 * reply into hospital, fire station and car value objects, and writes them through
 * LoginContract.Model. The request carries the updtKey given to the constructor and the highest
 * local institution id, which is read from the model. A reply of type all rebuilds wards and cars,
 * appends hospitals, and hands the server's maxSmrtInsttId and updtKey back to the caller. A reply
 * of type part applies each list it carries and stores the new key itself. Every outcome reaches
 * the caller as a Message on the supplied Handler.
 */
package com.beldatec.android.etriage.online.login.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.beldatec.android.etriage.online.login.contract.LoginContract;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.CarVO;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.OtherAgencyVO;
import com.beldatec.android.etriage.online.rescueselect.select.model.service.WardVO;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataSyncThread extends NetworkThread {
    Handler handler;
    LoginContract.Model model;
    /**
     * Raw list sent as msg.obj. It is filled only in the all branch, with maxSmrtInsttId at index
     * 0 and updtKey at index 1.
     */
    ArrayList resultArray;
    /**
     * Update key the request starts from, as given to the constructor.
     */
    int updtKey;

    public DataSyncThread(Handler handler, String serverUrl, LoginContract.Model model, int updtKey, Context context) {
        this.handler = handler;
        /* 1. 서버이름을 설정 */
        setURL_Location(serverUrl);
        this.model = model;
        this.updtKey = updtKey;
        setCertification(context);
        resultArray = new ArrayList();
    }

    @Override
    public synchronized JSONObject send() throws JSONException {
        // Reading the last institution id opens and closes the local database during this call and
        // gives 0 when EXTERNAL_INSTITUTION is empty. For example, updtKey 5 and a highest id of
        // 120 produce {"updtKey":5,"lastSmrtInsttId":120}.
        JSONObject parameter = new JSONObject();


        parameter.put("updtKey", updtKey);
        parameter.put("lastSmrtInsttId", model.selectLastSmrtInsttId());

        return parameter;
    }

    @Override
    public void response(String result) throws JSONException {
        // A missing result, type, list or numeric key makes get throw JSONException out of this
        // method. Numeric fields are cast to Integer, so a value parsed as another number type
        // throws ClassCastException.
        JSONObject jsonObject = new JSONObject(result);
        String resultKey = "" + jsonObject.get("result");
        ArrayList<OtherAgencyVO> hospitalList = new ArrayList<>();
        ArrayList<WardVO> wardList = new ArrayList<>();
        ArrayList<CarVO> carList = new ArrayList<>();

        // Any result other than "success" skips all writes and goes to exception with
        // "ServerError", which the handler sees as what 9 and arg1 9.
        if ("success".equals(resultKey)) {
            if("all".equals("" + jsonObject.get("type"))) {
                //업데이트 타입이 전체(ALL) 경우
                Log.e("all","start");
                // In this branch the hospital list is required, because getJSONArray throws if it
                // is absent. wardList and carList are optional: isNull is true both for a missing
                // key and for JSON null.
                JSONArray hList = jsonObject.getJSONArray("hospitalList");
                for (int i = 0; i < hList.length(); i++) {
                    OtherAgencyVO otherAgencyVO = new OtherAgencyVO();
                    otherAgencyVO.setSmrtInsttId((Integer) hList.getJSONObject(i).get("smrtInsttId"));
                    otherAgencyVO.setExtrlInsttNm(nullCheck(hList.getJSONObject(i),"extrlInsttNm"));
                    otherAgencyVO.setExtrlInsttCtprvnCode(nullCheck(hList.getJSONObject(i),"extrlInsttCtprvnCode"));
                    otherAgencyVO.setExtrlInsttAdres(nullCheck(hList.getJSONObject(i),"extrlInsttAdres"));
                    otherAgencyVO.setUseAt(nullCheck(hList.getJSONObject(i),"useAt"));
                    hospitalList.add(otherAgencyVO);
                }

                // Hospitals are appended to the existing table rather than replacing it.
                model.insertHosp("" + jsonObject.get("type"), hospitalList);

                if(!jsonObject.isNull("wardList")) {
                    JSONArray wList = jsonObject.getJSONArray("wardList");
                    for (int i = 0; i < wList.length(); i++) {
                        WardVO wardVO = new WardVO();
                        wardVO.setSmrtInsttId((Integer) wList.getJSONObject(i).get("smrtInsttId"));
                        wardVO.setFirstName(nullCheck(wList.getJSONObject(i),"firstName"));
                        wardVO.setSecondName(nullCheck(wList.getJSONObject(i),"secondName"));
                        wardVO.setThirdName(nullCheck(wList.getJSONObject(i),"thirdName"));
                        wardVO.setFirstId((Integer) wList.getJSONObject(i).get("firstId"));
                        wardVO.setSecondId((Integer) wList.getJSONObject(i).get("secondId"));
                        wardVO.setThirdId((Integer) wList.getJSONObject(i).get("thirdId"));
                        wardVO.setSep(nullCheck(wList.getJSONObject(i),"sep"));
                        wardVO.setFrsttNm(nullCheck(wList.getJSONObject(i),"frsttNm"));
                        wardVO.setUserKey(nullCheck(wList.getJSONObject(i),"userKey"));
                        wardVO.setUserNm(nullCheck(wList.getJSONObject(i),"userNm"));
                        wardVO.setUseAt(nullCheck(wList.getJSONObject(i),"useAt"));
                        wardList.add(wardVO);
                    }
                    // Passing "all" makes insertWard empty FIRE_STATION first, so the server's
                    // list replaces the local one.
                    model.insertWard("" + jsonObject.get("type"), wardList);
                }

                if(!jsonObject.isNull("carList")) {
                    JSONArray cList = jsonObject.getJSONArray("carList");
                    for (int i = 0; i < cList.length(); i++) {
                        CarVO carVO = new CarVO();
                        carVO.setCarId((Integer) cList.getJSONObject(i).get("carId"));
                        carVO.setFrsttNm(nullCheck(cList.getJSONObject(i),"frsttNm"));
                        carVO.setCallSignl(nullCheck(cList.getJSONObject(i),"callSignl"));
                        carVO.setCarTelno(nullCheck(cList.getJSONObject(i),"carTelno"));
                        carVO.setUseAt(nullCheck(cList.getJSONObject(i),"useAt"));
                        carList.add(carVO);
                    }
                    // insertCar always empties CAR first, so this is a full replacement too.
                    model.insertCar(carList);
                }

                // These two values are not written to VERSION here; they go back to the caller in
                // resultArray, at index 0 and then index 1.
                resultArray.add((Integer) jsonObject.get("maxSmrtInsttId"));
                resultArray.add((Integer) jsonObject.get("updtKey"));
            } else if("part".equals("" + jsonObject.get("type"))){

                // In the part branch every list is optional. Writes run in the order cars, wards,
                // new hospitals, changed hospitals, and the new updtKey is stored locally at the
                // end; resultArray stays empty.
                Log.e("part","start");
                if(!jsonObject.isNull("carList")) {
                    JSONArray cList = jsonObject.getJSONArray("carList");
                    for (int i = 0; i < cList.length(); i++) {
                        CarVO carVO = new CarVO();
                        carVO.setCarId((Integer) cList.getJSONObject(i).get("carId"));
                        carVO.setFrsttNm(nullCheck(cList.getJSONObject(i),"frsttNm"));
                        carVO.setCallSignl(nullCheck(cList.getJSONObject(i),"callSignl"));
                        carVO.setCarTelno(nullCheck(cList.getJSONObject(i),"carTelno"));
                        carVO.setUseAt(nullCheck(cList.getJSONObject(i),"useAt"));
                        carList.add(carVO);
                    }
                    model.insertCar(carList);
                }

                if(!jsonObject.isNull("wardList")) {
                    JSONArray wList = jsonObject.getJSONArray("wardList");
                    for (int i = 0; i < wList.length(); i++) {
                        WardVO wardVO = new WardVO();
                        wardVO.setSmrtInsttId((Integer) wList.getJSONObject(i).get("smrtInsttId"));
                        wardVO.setFirstName(nullCheck(wList.getJSONObject(i),"firstName"));
                        wardVO.setSecondName(nullCheck(wList.getJSONObject(i),"secondName"));
                        wardVO.setThirdName(nullCheck(wList.getJSONObject(i),"thirdName"));
                        wardVO.setFirstId((Integer) wList.getJSONObject(i).get("firstId"));
                        wardVO.setSecondId((Integer) wList.getJSONObject(i).get("secondId"));
                        wardVO.setThirdId((Integer) wList.getJSONObject(i).get("thirdId"));
                        wardVO.setSep(nullCheck(wList.getJSONObject(i),"sep"));
                        wardVO.setFrsttNm(nullCheck(wList.getJSONObject(i),"frsttNm"));
                        wardVO.setUserKey(nullCheck(wList.getJSONObject(i),"userKey"));
                        wardVO.setUserNm(nullCheck(wList.getJSONObject(i),"userNm"));
                        wardVO.setUseAt(nullCheck(wList.getJSONObject(i),"useAt"));
                        wardList.add(wardVO);
                    }
                    // Ward data is passed with "all", so even a partial reply replaces the whole
                    // FIRE_STATION table with the list it carries.
                    model.insertWard("all", wardList);
                }

                if(!jsonObject.isNull("insertHospitalList")) {
                    JSONArray iList = jsonObject.getJSONArray("insertHospitalList");
                    Log.e("array",""+iList);
                    for (int i = 0; i < iList.length(); i++) {

                        OtherAgencyVO otherAgencyVO = new OtherAgencyVO();
                        otherAgencyVO.setSmrtInsttId((Integer) iList.getJSONObject(i).get("smrtInsttId"));
                        otherAgencyVO.setExtrlInsttNm(nullCheck(iList.getJSONObject(i),"extrlInsttNm"));
                        otherAgencyVO.setExtrlInsttCtprvnCode(nullCheck(iList.getJSONObject(i),"extrlInsttCtprvnCode"));
                        otherAgencyVO.setExtrlInsttAdres(nullCheck(iList.getJSONObject(i),"extrlInsttAdres"));
                        otherAgencyVO.setUseAt(nullCheck(iList.getJSONObject(i),"useAt"));
                        hospitalList.add(otherAgencyVO);
                    }
                    model.insertHosp("" + jsonObject.get("type"), hospitalList);
                }

                if(!jsonObject.isNull("updateHospitalList")) {
                    JSONArray uList = jsonObject.getJSONArray("updateHospitalList");
                    for (int i = 0; i < uList.length(); i++) {
                        OtherAgencyVO otherAgencyVO = new OtherAgencyVO();
                        otherAgencyVO.setSmrtInsttId((Integer) uList.getJSONObject(i).get("smrtInsttId"));
                        otherAgencyVO.setExtrlInsttNm(nullCheck(uList.getJSONObject(i),"extrlInsttNm"));
                        otherAgencyVO.setExtrlInsttCtprvnCode(nullCheck(uList.getJSONObject(i),"extrlInsttCtprvnCode"));
                        otherAgencyVO.setExtrlInsttAdres(nullCheck(uList.getJSONObject(i),"extrlInsttAdres"));
                        otherAgencyVO.setUseAt(nullCheck(uList.getJSONObject(i),"useAt"));
                        hospitalList.add(otherAgencyVO);
                    }
                    // Changed institutions are updated in place, matched by SMRT_INSTT_ID.
                    model.updateHosp(hospitalList);
                }

                // The updtKey is required here and is stored even if an earlier write in this
                // reply failed; such a failure shows only through getErrorMsg below.
                model.updateUpdtKey((Integer) jsonObject.get("updtKey"));

            }
            // A type other than all or part writes nothing but still sends the result message
            // below with an empty resultArray.
            Log.e("dataSync","end");

            // arg1 is 1 on every path that reaches here. what is 9 when any write through this
            // model has failed, otherwise 0.
            Message msg = handler.obtainMessage();
            msg.obj = resultArray;
            msg.arg1 = 1;
            if (model.getErrorMsg() == 9) {
                /* 에러 발생 처리 */
                msg.what = 9;
            } else {
                /* 정상 처리 */
                msg.what = 0;
            }
            handler.sendMessage(msg);

        } else {
            exception("ServerError");
        }
    }

    @Override
    public void exception(String exceptionMsg) {

        // Every call sets what to 9. For JSONException and ServerError, arg1 is 9 and a fixed
        // user-facing text replaces the given string. Any other message keeps its text with arg1
        // 1, the same arg1 as a normal sync result.
        Message msg = handler.obtainMessage();
        msg.what = 9;
        if (exceptionMsg.equals("JSONException") || exceptionMsg.equals("ServerError")) {
            msg.arg1 = 9;
            exceptionMsg = "\ub370\uc774\ud130 \ub3d9\uae30\ud654 \uc911 \ubb38\uc81c\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n\uad00\ub9ac\uc790\uc5d0\uac8c \ubb38\uc758\ud558\uc138\uc694.";
        } else {
            msg.arg1 = 1;
        }
        msg.obj = exceptionMsg;
        handler.sendMessage(msg);
    }
}
