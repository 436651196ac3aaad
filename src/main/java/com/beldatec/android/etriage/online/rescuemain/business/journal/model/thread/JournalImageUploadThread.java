/*
 * Uploads a signature bitmap for the current patient and posts the server's result status to a
 * Handler. The key and id pairing matches the download thread. Here sendBitmap returns the bitmap
 * given to the constructor, and response forwards only the status text.
 */
package com.beldatec.android.etriage.online.rescuemain.business.journal.model.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.util.ImageNetworkThread;

public class JournalImageUploadThread extends ImageNetworkThread{

	Handler handler;
	String signType;
	Bitmap bitmap;

	public JournalImageUploadThread(Handler handler, String url, String signType, Bitmap bitmap, Context ctx) {
		
		this.handler = handler;
		setURL_Location(url);
		this.signType = signType;
		this.bitmap = bitmap;
		setCertification(ctx);
	}

	@Override
	public String[] sendImageKey() {
		return new String[]{"patntId", "signType"};
	}
	
	@Override
	public synchronized String[] sendImageId() {
		return new String[]{String.valueOf(PatInfoVOManager.getPatInfoVO().getPatntId()), signType};
	}

	@Override
	public synchronized Bitmap sendBitmap() {
		return bitmap;
	}

	@Override
	public void response(Bitmap bitmap, String resultStatus) {

		Message message = handler.obtainMessage();
		message.obj = resultStatus;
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
