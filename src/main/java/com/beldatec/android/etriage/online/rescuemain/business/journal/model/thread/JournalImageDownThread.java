/*
 * Downloads one signature image for the current patient and reports it to a Handler. The
 * constructor keeps the handler and sign type and passes the URL and context to the
 * ImageNetworkThread setters. The key and id overrides supply the request pair, and sendBitmap
 * supplies nothing to upload. response or exception then posts the outcome as a Message.
 */
package com.beldatec.android.etriage.online.rescuemain.business.journal.model.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.ImageNetworkThread;

import java.util.ArrayList;

public class JournalImageDownThread extends ImageNetworkThread{

	Handler handler;
	String signType;

	public JournalImageDownThread(Handler handler, String url, String signType, Context ctx) {
		
		this.handler = handler;
		setURL_Location(url);
		this.signType = signType;
		setCertification(ctx);
	}

	@Override
	public String[] sendImageKey() {
		// The two arrays line up by position: patntId pairs with the patient id, and signType
		// pairs with the sign type.
		return new String[]{"patntId", "signType"};
	}
	
	@Override
	public synchronized String[] sendImageId() {
		return new String[]{String.valueOf(PatInfoVOManager.getPatInfoVO().getPatntId()), signType};
	}

	@Override
	public Bitmap sendBitmap() {
		return null;
	}

	@Override
	public synchronized void response(Bitmap bitmap, String result) {

		// Index 0 holds the result string and index 1 the bitmap, and the handler reads them in
		// that order.
		ArrayList list = new ArrayList();
		list.add(result);
		list.add(bitmap);

		Message message = handler.obtainMessage();
		message.obj = list;
		
		// Each sign type maps to its own what code; for example "doctorSign" gives 4. A sign type
		// not listed leaves what at 0, the value of a freshly obtained message.
		switch (signType){
			case "fUndtakeManSign" : message.what = 1;
			break;
			case "sUndtakeManSign" : message.what = 2;
			break;
			case "connTransSign" : message.what = 3;
			break;
			case "doctorSign" : message.what = 4;
			break;
			case "fMemSign" : message.what = 5;
			break;
			case "sMemSign" : message.what = 6;
			break;
			case "dMemSign" : message.what = 7;
			break;
		}
		handler.sendMessage(message);
	}

	@Override
	public void exception(String exception) {
		
		Message message = handler.obtainMessage();
		// Every thread in this package uses code 9 to report failure, with the error text as obj.
		message.what = 9;
		message.obj = exception;
		handler.sendMessage(message);
	}
}
