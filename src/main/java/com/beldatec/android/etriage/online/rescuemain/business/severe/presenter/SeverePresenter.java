/*
 * Loads and saves one record's details for a screen split into view and presenter. initThread
 * starts two background threads that share one main-thread Handler, one replying with the record
 * object and one with a signature bitmap. The handler counts successful replies in threadFlag and,
 * once both have arrived, attaches the bitmap to the record and hands it to the view. severeUpdate
 * follows the same pattern with an update thread and an image-upload thread, and closes the
 * activity only after both report success. signWrite packs an existing signature as PNG bytes into
 * an Intent and opens a signing pop-up for a result.
 */
package com.beldatec.android.etriage.online.rescuemain.business.severe.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessLocalDB;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessSignPopUp;
import com.beldatec.android.etriage.online.rescuemain.business.severe.contract.SevereContract;
import com.beldatec.android.etriage.online.rescuemain.business.severe.model.service.SevereVO;
import com.beldatec.android.etriage.online.rescuemain.business.severe.model.thread.SevereImageDownThread;
import com.beldatec.android.etriage.online.rescuemain.business.severe.model.thread.SevereImageUploadThread;
import com.beldatec.android.etriage.online.rescuemain.business.severe.model.thread.SevereSelectThread;
import com.beldatec.android.etriage.online.rescuemain.business.severe.model.thread.SevereUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.business.severe.view.SevereActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Expects context to be the hosting SevereActivity, because every closing path casts it. Any other
 * Context type throws ClassCastException the first time a reply closes the screen or signWrite
 * runs.
 */
public class SeverePresenter implements SevereContract.Presenter {

    SevereContract.View view;
    SevereContract.Model model;
    Handler handler;
    SevereVO severeVO;
    /**
     * Raw list sent in loading replies: index 0 holds the status, compared as a string against
     * "success", and index 1 holds the payload for that message code.
     */
    ArrayList resultArray;
    Bitmap memSign;
    /**
     * Counts successful replies from the pair of threads currently running. It is reset to 0
     * before each pair starts, and the work is complete when it reaches exactly 2.
     */
    int threadFlag;
    Context context;

    public SeverePresenter(SevereContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // The local database model is used only for the getFrsttNm lookup.
        this.model = new BusinessLocalDB(context);
    }

    @Override
    public void initThread() {

        // Reset here so that a count left over from an earlier load or save cannot trigger
        // completion early.
        threadFlag = 0;

        // The no-argument Handler binds to the looper of the calling thread, so this method must
        // run on the main thread for the view calls below to be legal.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Code 9 is handled as an error: its obj is shown as toast text and the screen
                // closes.
                if (msg.what == 9) {
                    view.progressDismiss();
                    view.toastShow("" + msg.obj);
                    ((SevereActivity) context).finish();
                    ((SevereActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                } else {
                    // A reply with another code and a null obj is ignored here, so the progress
                    // dialog stays open.
                    if (msg.obj != null) {

                        resultArray = (ArrayList) msg.obj;

                        // Reading get(0) assumes the list is non-empty.
                        if (resultArray.get(0).toString().equals("success")) {
                            // Each code fills only its own field, so the two replies can arrive in
                            // either order.
                            switch (msg.what) {
                                case 0:
                                    severeVO = (SevereVO) resultArray.get(1);
                                    threadFlag++;
                                    break;
                                case 1:
                                    memSign = (Bitmap) resultArray.get(1);
                                    threadFlag++;
                                    break;
                                // An unexpected code closes the screen without counting the reply.
                                default:
                                    view.progressDismiss();
                                    view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                                    ((SevereActivity) context).finish();
                                    ((SevereActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                                    break;
                            }
                            // Example: code 1 arrives first, so threadFlag becomes 1 and memSign
                            // is set. Code 0 then raises it to 2, and the record with its bitmap
                            // goes to the view.
                            if (threadFlag == 2) {
                                view.progressDismiss();
                                // The bitmap is attached before initSet so the view receives the
                                // signature together with the record.
                                severeVO.setMemSign(memSign);

                                view.initSet(severeVO);
                            }
                        } else {
                            view.progressDismiss();
                            view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                            ((SevereActivity) context).finish();
                            ((SevereActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                        }
                    }
                }
            }
        };

        // Both threads are started without waiting, so their replies reach the shared handler in
        // any order.
        SevereSelectThread thread = new SevereSelectThread(handler, "severeApi.json", context);
        thread.start();

        SevereImageDownThread thread2 = new SevereImageDownThread(handler, "businessImageDownApi.json", "severeMemSign", context);
        thread2.start();

        // The dialog is shown after the threads start, and only the handler dismisses it.
        view.progressShow("중증외상환자 세부 정보", "데이터 불러오는 중...");
    }

    @Override
    public void severeUpdate(SevereVO severeVO) {

        // This replaces the load handler, so replies from threads still running from initThread
        // would reach the save logic.
        threadFlag = 0;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 9) {
                    view.progressDismiss();
                    view.toastShow("" + msg.obj);
                } else {
                    if (msg.obj != null) {
                        // Here obj itself is the status string, unlike the list used while
                        // loading.
                        if (("" + msg.obj).equals("success")) {
                            threadFlag++;

                            // Example: the update reply raises the count to 1 and the upload reply
                            // to 2, and only then is "saved" shown and the activity closed.
                            if (threadFlag == 2) {
                                view.progressDismiss();
                                view.toastShow("저장되었습니다.");

                                ((SevereActivity) context).finish();
                                ((SevereActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                            }
                        } else {
                            // A failed save keeps the screen open so the user can retry.
                            view.progressDismiss();
                            view.toastShow("데이터 저장에 실패했습니다.\n다시 시도해주세요.");
                        }
                    } else {
                        // A null obj is reported as a server connection problem.
                        view.progressDismiss();
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };

        SevereUpdateThread thread = new SevereUpdateThread(handler, "severeApi.json", severeVO, context);
        thread.start();

        // Passes the record's current signature, which may be null if none was drawn or
        // downloaded.
        SevereImageUploadThread thread2 = new SevereImageUploadThread(handler, "businessImageUploadApi.json", "severeMemSign", severeVO.getMemSign(), context);
        thread2.start();

        view.progressShow("중증외상환자 세부 정보", "데이터 저장 중...");
    }

    @Override
    public ArrayList<String> getFrsttNm(int frsttInsttId) {
        // Plain delegation to the local database model.
        return model.getFrsttNm(frsttInsttId);
    }

    @Override
    public void signWrite(String type, ArrayList<String> data, String projectImportantNo, Bitmap bitmap) {

        // The pop-up receives type, the third argument under the key "bitmapType", the bitmap
        // bytes and, optionally, data.
        Intent intent = new Intent(context, BusinessSignPopUp.class);

        intent.putExtra("type", type);
        intent.putExtra("bitmapType", projectImportantNo);

        ByteArrayOutputStream stream = null;

        try {

            // With a null bitmap nothing is written, so the "bitmap" extra becomes an empty byte
            // array.
            stream = new ByteArrayOutputStream();

            if (bitmap != null) {
                // PNG is lossless, and Android ignores the quality value of 100 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }

        } catch (NullPointerException e) {
            view.toastShow("비트맵 처리중 오류가 발생했습니다.\n다시 시도해주세요.");

        } finally {
            if (stream != null) {
                try {
                    // Closing a ByteArrayOutputStream has no effect, so toByteArray still works
                    // after the finally block.
                    stream.close();
                } catch (IOException e) {
                    view.toastShow("비트맵 처리중 오류가 발생했습니다.\n다시 시도해주세요.");
                }
            }
        }

        // Read after the finally block; stream is always non-null here because its constructor
        // cannot fail.
        intent.putExtra("bitmap", stream.toByteArray());

        // Optional data is added only when present. The pop-up then starts with request code 0,
        // and its result returns to the activity.
        if (data != null) {
            intent.putExtra("data", data);
        }

        ((SevereActivity) context).startActivityForResult(intent, 0);
    }
}
