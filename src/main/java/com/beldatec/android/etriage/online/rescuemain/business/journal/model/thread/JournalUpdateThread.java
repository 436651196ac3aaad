/*
 * Sends an edited JournalVO to the server as an update and posts the server's result string to a
 * Handler. The constructor keeps the VO. send copies its fields into a JSON body under the same
 * key names JournalSelectThread reads back, so a record loaded there can be sent back here.
 * response posts only the result string, and exception posts the error text with what 9.
 */
package com.beldatec.android.etriage.online.rescuemain.business.journal.model.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.business.journal.model.service.JournalVO;
import com.beldatec.android.etriage.util.NetworkThread;

import org.json.JSONException;
import org.json.JSONObject;

public class JournalUpdateThread extends NetworkThread{

	/**
	 * Fields are read in send and not copied in the constructor, so changes made to the VO before
	 * send runs are included.
	 */
	JournalVO vo;
	Handler handler;

	public JournalUpdateThread(Handler handler, String url, JournalVO vo, Context ctx) {
		
		this.handler = handler;
		this.vo = vo;
		setURL_Location(url);
		setCertification(ctx);
	}

	@Override
	public JSONObject send() throws JSONException {
		
		JSONObject jObject = new JSONObject();

		// apiType "update" selects the write path; JournalSelectThread sends "select".
		jObject.put("apiType", "update");
		
		// The patient id comes from the VO here, while JournalSelectThread reads it from
		// PatInfoVOManager, so the VO must already carry the right patient id.
		jObject.put("patntId", vo.getPatntId());
		// org.json's put removes the mapping when the value is null, so any getter that returns
		// null leaves its key out of the body instead of sending JSON null.
		jObject.put("serialNo", vo.getSerialNo());
		jObject.put("egncrNo", vo.getEgncrNo());
		jObject.put("frsttInsttId", vo.getFrsttInsttId());
		jObject.put("wardTel", vo.getWardTel());
		jObject.put("carNo", vo.getCarNo());
		jObject.put("sep", vo.getSep());
		jObject.put("registDt", vo.getRegistDt());
		jObject.put("gutCmmndDt", vo.getGutCmmndDt());
		jObject.put("patntTouchDt", vo.getPatntTouchDt());
		jObject.put("patContractTime", vo.getPatContractTime());
		jObject.put("trnsfDstnc", vo.getTrnsfDstnc());
		jObject.put("patntStartDt", vo.getPatntStartDt());
		jObject.put("hsptlArvlDt", vo.getHsptlArvlDt());
		jObject.put("memberHmgDt", vo.getMemberHmgDt());
		jObject.put("mobilizeType", vo.getMobilizeType());
		jObject.put("aplcntTelno", vo.getAplcntTelno());
		jObject.put("callWay", vo.getCallWay());
		jObject.put("patntNm", vo.getPatntNm());
		jObject.put("patntAge", vo.getPatntAge());
		jObject.put("patntSexdstnCode", vo.getPatntSexdstnCode());
		jObject.put("patDay", vo.getPatDay());
		jObject.put("patntAdres", vo.getPatntAdres());
		jObject.put("patJob", vo.getPatJob());
		jObject.put("patNation", vo.getPatNation());
		jObject.put("protName", vo.getProtName());
		jObject.put("protRel", vo.getProtRel());
		jObject.put("protTel", vo.getProtTel());
		jObject.put("patLocation", vo.getPatLocation());
		jObject.put("patPlace", vo.getPatPlace());
		jObject.put("patSymptom", vo.getPatSymptom());
		jObject.put("patType", vo.getPatType());
		jObject.put("patAvpu", vo.getPatAvpu());
		jObject.put("patPupil", vo.getPatPupil());
		jObject.put("vitIs", vo.getVitIs());
		// Keys are case-sensitive and must match the server's names exactly; fVitTime and
		// lVitTime, for example, are separate keys.
		jObject.put("fVitTime", vo.getfVitTime());
		jObject.put("fVitBrssrOne", vo.getfVitBrssrOne());
		jObject.put("fVitBrssrTwo", vo.getfVitBrssrTwo());
		jObject.put("fVitPulsCo", vo.getfVitPulsCo());
		jObject.put("fVitRsprtnCo", vo.getfVitRsprtnCo());
		jObject.put("fVitBodyHeat", vo.getfVitBodyHeat());
		jObject.put("fVitSpo2", vo.getfVitSpo2());
		jObject.put("fVitBloodSugar", vo.getfVitBloodSugar());
		jObject.put("lVitTime", vo.getlVitTime());
		jObject.put("lVitBrssrOne", vo.getlVitBrssrOne());
		jObject.put("lVitBrssrTwo", vo.getlVitBrssrTwo());
		jObject.put("lVitPulsCo", vo.getlVitPulsCo());
		jObject.put("lVitRsprtnCo", vo.getlVitRsprtnCo());
		jObject.put("lVitBodyHeat", vo.getlVitBodyHeat());
		jObject.put("lVitSpo2", vo.getlVitSpo2());
		jObject.put("lVitBloodSugar", vo.getlVitBloodSugar());
		jObject.put("patTriage", vo.getPatTriage());
		jObject.put("opiChfComp", vo.getOpiChfComp());
		jObject.put("opiOccTime", vo.getOpiOccTime());
		jObject.put("opiOccGuessIs", vo.getOpiOccGuessIs());
		jObject.put("opiContent", vo.getOpiContent());
		jObject.put("firstAid", vo.getFirstAid());
		jObject.put("mediConnIs", vo.getMediConnIs());
		jObject.put("mediReqTime", vo.getMediReqTime());
		jObject.put("mediReqWay", vo.getMediReqWay());
		jObject.put("mediOrgnz", vo.getMediOrgnz());
		jObject.put("mediDoctorName", vo.getMediDoctorName());
		jObject.put("mediContent", vo.getMediContent());		
		jObject.put("fTransOrgnzName", vo.getfTransOrgnzName());
		jObject.put("fMsfrtnCmptncAt", vo.getfMsfrtnCmptncAt());
		jObject.put("fTransArrivalTime", vo.getfTransArrivalTime());
		jObject.put("fTransTrnsfDstnc", vo.getfTransTrnsfDstnc());
		jObject.put("fTransSelector", vo.getfTransSelector());
		jObject.put("fReTransReason", vo.getfReTransReason());
		jObject.put("fUndtakeManSeCode", vo.getfUndtakeManSeCode());
		jObject.put("sTransOrgnzName", vo.getsTransOrgnzName());
		jObject.put("sMsfrtnCmptncAt", vo.getsMsfrtnCmptncAt());
		jObject.put("sTransArrivalTime", vo.getsTransArrivalTime());
		jObject.put("sTransTrnsfDstnc", vo.getsTransTrnsfDstnc());
		jObject.put("sTransSelector", vo.getsTransSelector());
		jObject.put("sReTransReason", vo.getsReTransReason());
		jObject.put("sUndtakeManSeCode", vo.getsUndtakeManSeCode());
		jObject.put("connTransIs", vo.getConnTransIs());
		jObject.put("fireActiveIs", vo.getFireActiveIs());
		jObject.put("connTransContent", vo.getConnTransContent());
		jObject.put("notTrans", vo.getNotTrans());
		jObject.put("doctorInfo", vo.getDoctorInfo());
		jObject.put("fMemInfo", vo.getfMemInfo());
		jObject.put("sMemInfo", vo.getsMemInfo());
		jObject.put("dMemInfo", vo.getdMemInfo());
		jObject.put("obsFactor", vo.getObsFactor());

		return jObject;
	}

	@Override
	public void response(String jsonString) throws JSONException {
		
		JSONObject jObject = new JSONObject(jsonString);
		
		// Unlike JournalSelectThread, result is cast to String. A non-string value throws
		// ClassCastException and a missing key throws JSONException; in both cases no message is
		// posted.
		String result = (String) jObject.get("result");
		
		// what stays at 0 for any parsed reply, success or not, so the handler must inspect the
		// string. Code 9 comes only from exception.
		Message message = handler.obtainMessage();
		message.obj = result;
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
