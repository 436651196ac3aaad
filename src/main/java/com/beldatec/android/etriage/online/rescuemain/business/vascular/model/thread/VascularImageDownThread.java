/*
 * Downloads the image stored for the current patient and a given sign type, and reports back to
 * the caller's Handler. The constructor keeps the handler and sign type and sets the inherited URL
 * and certification. The key and id arrays name the request parameters. The outcome returns as a
 * Handler message: what 1 on a result, what 9 with text on an error.
 */
package com.beldatec.android.etriage.online.rescuemain.business.vascular.model.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.ImageNetworkThread;

import java.util.ArrayList;

public class VascularImageDownThread extends ImageNetworkThread {
	Handler handler;
	String signType;

	public VascularImageDownThread(Handler _handler, String url,
			String _signType, Context context) {
		handler = _handler;
		setURL_Location(url);
		signType = _signType;
		setCertification(context);
	}

	@Override
	public Bitmap sendBitmap() {
		return null;
	}

	@Override
	public String[] sendImageKey() {
		String keys[] = { "patntId", "signType" };
		return keys;
	}

	@Override
	public synchronized String[] sendImageId() {
		// Values pair by index with the keys above. The patient id is read from PatInfoVOManager
		// when this runs, not at construction, so it follows whichever patient is current then.
		String values[] = { String.valueOf(PatInfoVOManager.getPatInfoVO()
				.getPatntId()), signType };
		return values;
	}

	@Override
	public void response(Bitmap bitmap, String resultStr) {
		ArrayList resultArray = new ArrayList();
		resultArray.add(resultStr);
		resultArray.add(bitmap);

		// The list holds two entries in a fixed order: index 0 is the result string and index 1
		// the bitmap, so the receiver must read them in that order.
		Message msg = handler.obtainMessage();
		msg.obj = resultArray;
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@Override
	public void exception(String _exception) {
		Message msg = handler.obtainMessage();
		msg.what = 9;
		msg.obj = _exception;
		handler.sendMessage(msg);
	}
}
