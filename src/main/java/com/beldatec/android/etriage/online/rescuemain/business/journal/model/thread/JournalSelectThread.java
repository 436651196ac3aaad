/*
 * Fetches the journal record of the current patient and hands it to a Handler as a JournalVO. send
 * builds a small request body, and response parses the reply field by field into a new JournalVO.
 * exception posts the error text instead. A parsed reply always produces what 0 with a two-element
 * list: index 0 is the status string and index 1 is the record.
 */
package com.beldatec.android.etriage.online.rescuemain.business.journal.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.business.journal.model.service.JournalVO;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JournalSelectThread extends NetworkThread{

	Handler handler;
	/**
	 * Rebuilt on each response call; the list becomes message.obj.
	 */
	ArrayList resultArray;

	public JournalSelectThread(Handler handler, String url, Context ctx) {
		
		this.handler = handler;
		setURL_Location(url);
		setCertification(ctx);
	}

	@Override
	public JSONObject send() throws JSONException {
		
		JSONObject jObject = new JSONObject();

		// The server tells operations apart by apiType; JournalUpdateThread sends "update" where
		// this sends "select".
		jObject.put("apiType", "select");
		// The patient id comes from PatInfoVOManager at the moment the body is built.
		jObject.put("patntId", PatInfoVOManager.getPatInfoVO().getPatntId());
		
		return jObject;
	}

	@Override
	public synchronized void response(String jsonString) throws JSONException {

		JSONObject jObject = new JSONObject(jsonString);
		
		// Concatenating with an empty string turns any JSON value into text. A number or
		// JSONObject.NULL is therefore compared by its string form instead of failing a cast. A
		// missing "result" key still throws JSONException from get.
		String result = jObject.get("result")+"";
		// Created before the checks, so a non-success result or a null journalVO still sends an
		// empty JournalVO rather than null.
		JournalVO journalVO = new JournalVO();
		
		if(("success").equals(result)) {
			// isNull is true both for an absent key and for an explicit JSON null, so either case
			// leaves the VO empty.
			if(!jObject.isNull("journalVO")) {
				
				JSONObject jJournalVO = jObject.getJSONObject("journalVO");
				
				// Integer fields are cast straight from get, so each must be present and parsed as
				// an Integer. A missing key throws JSONException. A null, text or decimal value
				// throws ClassCastException; for example 5 parses as Integer but 5.0 parses as
				// Double. Either way the whole response is abandoned before any message is sent.
				journalVO.setPatntId((Integer) jJournalVO.get("patntId"));
				// String fields go through nullCheck, which is inherited from the base class,
				// instead of a direct cast.
				journalVO.setSerialNo(nullCheck(jJournalVO, "serialNo"));
				journalVO.setEgncrNo(nullCheck(jJournalVO, "egncrNo"));
				journalVO.setFrsttInsttId(nullCheck(jJournalVO, "frsttInsttId"));
				journalVO.setWardTel(nullCheck(jJournalVO, "wardTel"));
				journalVO.setCarNo(nullCheck(jJournalVO, "carNo"));
				journalVO.setSep(nullCheck(jJournalVO, "sep"));
				journalVO.setRegistDt(nullCheck(jJournalVO, "registDt"));
				journalVO.setGutCmmndDt(nullCheck(jJournalVO, "gutCmmndDt"));
				journalVO.setPatntTouchDt(nullCheck(jJournalVO, "patntTouchDt"));
				journalVO.setPatContractTime(nullCheck(jJournalVO, "patContractTime"));
				journalVO.setTrnsfDstnc((Integer) jJournalVO.get("trnsfDstnc"));
				journalVO.setPatntStartDt(nullCheck(jJournalVO, "patntStartDt"));
				journalVO.setHsptlArvlDt(nullCheck(jJournalVO, "hsptlArvlDt"));
				journalVO.setMemberHmgDt(nullCheck(jJournalVO, "memberHmgDt"));
				journalVO.setMobilizeType(nullCheck(jJournalVO, "mobilizeType"));
				journalVO.setAplcntTelno(nullCheck(jJournalVO, "aplcntTelno"));
				journalVO.setCallWay(nullCheck(jJournalVO, "callWay"));
				journalVO.setPatntNm(nullCheck(jJournalVO, "patntNm"));
				journalVO.setPatntAge((Integer) jJournalVO.get("patntAge"));
				journalVO.setPatntSexdstnCode(nullCheck(jJournalVO, "patntSexdstnCode"));
				journalVO.setPatDay((Integer) jJournalVO.get("patDay"));
				journalVO.setPatntAdres(nullCheck(jJournalVO, "patntAdres"));
				journalVO.setPatJob(nullCheck(jJournalVO, "patJob"));
				journalVO.setPatNation(nullCheck(jJournalVO, "patNation"));
				journalVO.setProtName(nullCheck(jJournalVO, "protName"));
				journalVO.setProtRel(nullCheck(jJournalVO, "protRel"));
				journalVO.setProtTel(nullCheck(jJournalVO, "protTel"));
				journalVO.setPatLocation(nullCheck(jJournalVO, "patLocation"));
				journalVO.setPatPlace(nullCheck(jJournalVO, "patPlace"));
				journalVO.setPatSymptom(nullCheck(jJournalVO, "patSymptom"));
				journalVO.setPatType(nullCheck(jJournalVO, "patType"));
				journalVO.setPatAvpu(nullCheck(jJournalVO, "patAvpu"));
				journalVO.setPatPupil(nullCheck(jJournalVO, "patPupil"));
				journalVO.setVitIs(nullCheck(jJournalVO, "vitIs"));
				journalVO.setfVitTime(nullCheck(jJournalVO, "fVitTime"));
				journalVO.setfVitBrssrOne((Integer) jJournalVO.get("fVitBrssrOne"));
				journalVO.setfVitBrssrTwo((Integer) jJournalVO.get("fVitBrssrTwo"));
				journalVO.setfVitPulsCo((Integer) jJournalVO.get("fVitPulsCo"));
				journalVO.setfVitRsprtnCo((Integer) jJournalVO.get("fVitRsprtnCo"));
				journalVO.setfVitBodyHeat((Integer) jJournalVO.get("fVitBodyHeat"));
				journalVO.setfVitSpo2((Integer) jJournalVO.get("fVitSpo2"));
				journalVO.setfVitBloodSugar((Integer) jJournalVO.get("fVitBloodSugar"));
				journalVO.setlVitTime(nullCheck(jJournalVO, "lVitTime"));
				journalVO.setlVitBrssrOne((Integer) jJournalVO.get("lVitBrssrOne"));
				journalVO.setlVitBrssrTwo((Integer) jJournalVO.get("lVitBrssrTwo"));
				journalVO.setlVitPulsCo((Integer) jJournalVO.get("lVitPulsCo"));
				journalVO.setlVitRsprtnCo((Integer) jJournalVO.get("lVitRsprtnCo"));
				journalVO.setlVitBodyHeat((Integer) jJournalVO.get("lVitBodyHeat"));
				journalVO.setlVitSpo2((Integer) jJournalVO.get("lVitSpo2"));
				journalVO.setlVitBloodSugar((Integer) jJournalVO.get("lVitBloodSugar"));
				journalVO.setPatTriage(nullCheck(jJournalVO, "patTriage"));
				journalVO.setOpiChfComp(nullCheck(jJournalVO, "opiChfComp"));
				journalVO.setOpiOccTime(nullCheck(jJournalVO, "opiOccTime"));
				journalVO.setOpiOccGuessIs(nullCheck(jJournalVO, "opiOccGuessIs"));//null 체크
				journalVO.setOpiContent(nullCheck(jJournalVO, "opiContent"));
				journalVO.setFirstAid(nullCheck(jJournalVO, "firstAid"));
				journalVO.setMediConnIs(nullCheck(jJournalVO, "mediConnIs"));
				journalVO.setMediReqTime(nullCheck(jJournalVO, "mediReqTime"));
				journalVO.setMediReqWay(nullCheck(jJournalVO, "mediReqWay"));
				journalVO.setMediOrgnz(nullCheck(jJournalVO, "mediOrgnz"));
				journalVO.setMediDoctorName(nullCheck(jJournalVO, "mediDoctorName"));
				journalVO.setMediContent(nullCheck(jJournalVO, "mediContent"));
				journalVO.setfTransOrgnzName(nullCheck(jJournalVO, "fTransOrgnzName"));
				journalVO.setfMsfrtnCmptncAt(nullCheck(jJournalVO, "fMsfrtnCmptncAt"));
				journalVO.setfTransArrivalTime(nullCheck(jJournalVO, "fTransArrivalTime"));
				journalVO.setfTransTrnsfDstnc((Integer) jJournalVO.get("fTransTrnsfDstnc"));
				journalVO.setfTransSelector(nullCheck(jJournalVO, "fTransSelector"));
				journalVO.setfReTransReason(nullCheck(jJournalVO, "fReTransReason"));
				journalVO.setfUndtakeManSeCode(nullCheck(jJournalVO, "fUndtakeManSeCode"));
				journalVO.setsTransOrgnzName(nullCheck(jJournalVO, "sTransOrgnzName"));
				journalVO.setsMsfrtnCmptncAt(nullCheck(jJournalVO, "sMsfrtnCmptncAt"));
				journalVO.setsTransArrivalTime(nullCheck(jJournalVO, "sTransArrivalTime"));
				journalVO.setsTransTrnsfDstnc((Integer) jJournalVO.get("sTransTrnsfDstnc"));
				journalVO.setsTransSelector(nullCheck(jJournalVO, "sTransSelector"));
				journalVO.setsReTransReason(nullCheck(jJournalVO, "sReTransReason"));
				journalVO.setsUndtakeManSeCode(nullCheck(jJournalVO, "sUndtakeManSeCode"));
				journalVO.setConnTransIs(nullCheck(jJournalVO, "connTransIs"));
				journalVO.setFireActiveIs(nullCheck(jJournalVO, "fireActiveIs"));
				journalVO.setConnTransContent(nullCheck(jJournalVO, "connTransContent"));
				journalVO.setNotTrans(nullCheck(jJournalVO, "notTrans"));
				journalVO.setDoctorInfo(nullCheck(jJournalVO, "doctorInfo"));
				journalVO.setfMemInfo(nullCheck(jJournalVO, "fMemInfo"));
				journalVO.setsMemInfo(nullCheck(jJournalVO, "sMemInfo"));
				journalVO.setdMemInfo(nullCheck(jJournalVO, "dMemInfo"));
				journalVO.setObsFactor(nullCheck(jJournalVO, "obsFactor"));

			}
		}
		
		// Reached only if every field above parsed, so a partial record is never posted.
		resultArray = new ArrayList();
		
		resultArray.add(result);
		resultArray.add(journalVO);
		
		Message message = handler.obtainMessage();
		message.obj = resultArray;
		// what is 0 for any parsed reply, whatever the result string says, so the handler must
		// check index 0 for "success".
		message.what = 0;
		handler.sendMessage(message);
	}

	@Override
	public void exception(String exception) {
		
		Message message = handler.obtainMessage();
		message.what = 9;
		message.obj = exception;
		handler.sendMessage(message);
	}
}
