/*
 * Loads and saves one rejection record for the current screen. initThread and rejectionUpdate each
 * build a new Handler, reset threadFlag and start network threads whose replies all land on that
 * handler. A flow ends when threadFlag reaches SIGN_TYPES.length + 1, which is 4: one record reply
 * plus one count per sign type. Loading ends by merging the downloaded images into the VO and
 * calling initSet; saving ends with a toast and finish. signWrite and finish both cast context to
 * RejectionActivity.
 */
package com.beldatec.android.etriage.online.rescuemain.business.rejection.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessLocalDB;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessSignPopUp;
import com.beldatec.android.etriage.online.rescuemain.business.rejection.contract.RejectionContract;
import com.beldatec.android.etriage.online.rescuemain.business.rejection.model.service.RejectionVO;
import com.beldatec.android.etriage.online.rescuemain.business.rejection.model.thread.RejectionSelectThread;
import com.beldatec.android.etriage.online.rescuemain.business.rejection.model.thread.RejectionUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.business.rejection.view.RejectionActivity;
import com.beldatec.android.etriage.online.rescuemain.business.severe.model.thread.SevereImageDownThread;
import com.beldatec.android.etriage.online.rescuemain.business.severe.model.thread.SevereImageUploadThread;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class RejectionPresenter implements RejectionContract.Presenter {

    /**
     * The order is a contract: indexes 0, 1 and 2 pair with memSign, tr2 and tr5 in both loading
     * and saving. The array length sets how many replies each flow waits for.
     */
    static final String[] SIGN_TYPES = {"rejectionMemSign", "tr2", "tr5"};

    RejectionContract.View view;
    RejectionContract.Model model;
    Handler handler;
    RejectionVO rejectionVO;
    /**
     * Raw list from a reply: index 0 holds the result text and index 1 the payload.
     */
    ArrayList resultArray;
    Bitmap[] signs;
    /**
     * threadFlag counts finished replies for whichever flow built the current handler. signIndex
     * is the position of the image download in progress while loading.
     */
    int threadFlag, signIndex;
    Context context;

    public RejectionPresenter(RejectionContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Name lookups go to the local BusinessLocalDB, not to the network threads.
        this.model = new BusinessLocalDB(context);
    }

    @Override
    public void initThread() {

        threadFlag = 0;
        signIndex = 0;
        // One slot per sign type, filled in download order. Slots stay null if loading stops
        // early.
        signs = new Bitmap[SIGN_TYPES.length];

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, and every reply is handled on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Any error closes the screen at once instead of waiting for the other replies.
                if (msg.what == 9) {
                    view.progressDismiss();
                    view.toastShow("" + msg.obj);
                    finish();
                } else if (msg.obj != null) {
                    // A non-null obj without what 9 is assumed to be the list from a select or
                    // image-download reply.
                    resultArray = (ArrayList) msg.obj;

                    // A reply whose result is not success closes the screen, whether it was the
                    // record or an image.
                    if (resultArray.get(0).toString().equals("success")) {
                        // 0 : 거절 정보, 1 : 서명 (서명 종류 순서대로 하나씩 받는다)
                        if (msg.what == 0) {
                            rejectionVO = (RejectionVO) resultArray.get(1);
                        } else {
                            // Each image is stored under the index of the download that produced
                            // it.
                            signs[signIndex] = (Bitmap) resultArray.get(1);
                            // The next download starts only after the previous image is stored, so
                            // at most one runs at a time and signIndex matches each reply. After
                            // the third image signIndex is 3 and no more downloads start.
                            if (++signIndex < SIGN_TYPES.length)
                                new SevereImageDownThread(handler, "businessImageDownApi.json", SIGN_TYPES[signIndex], context).start();
                        }
                        // Example: if the record arrives second, threadFlag goes 1 (memSign), 2
                        // (record), 3 (tr2), 4 (tr5), and the form is filled on that fourth reply.
                        threadFlag++;

                        if (threadFlag == SIGN_TYPES.length + 1) {
                            view.progressDismiss();
                            // rejectionVO is set by now: only three downloads are ever started, so
                            // a count of 4 must include the record reply.
                            rejectionVO.setMemSign(signs[0]);
                            rejectionVO.setTr2(signs[1]);
                            rejectionVO.setTr5(signs[2]);
                            view.initSet(rejectionVO);
                        }
                    } else {
                        view.progressDismiss();
                        view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                        finish();
                    }
                }
            }
        };

        new RejectionSelectThread(handler, "rejectionApi.json", context).start();
        // The record fetch and the first image download run side by side; the handler starts the
        // other two images.
        new SevereImageDownThread(handler, "businessImageDownApi.json", SIGN_TYPES[signIndex], context).start();

        // Replies are handled only after this method returns, because the handler runs on this
        // same thread, so the dialog is always showing before progressDismiss can be called.
        view.progressShow("이송거절 확인서 정보", "데이터 불러오는 중...");
    }

    @Override
    public void rejectionUpdate(RejectionVO rejectionVO) {

        // threadFlag restarts for the save flow; signIndex and signs play no part here.
        threadFlag = 0;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Unlike loading, failures leave the screen open; only full success calls finish.
                if (msg.what == 9) {
                    view.progressDismiss();
                    view.toastShow("" + msg.obj);
                } else if (msg.obj == null) {
                    // A reply with a null obj and no error code is reported as a connection
                    // problem.
                    view.progressDismiss();
                    view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                } else if (("" + msg.obj).equals("success")) {
                    // Each reply whose text is success adds one count, whether it came from the
                    // record update or an image upload.
                    threadFlag++;

                    // 거절 정보와 서명 업로드(없는 서명은 건너뜀)가 모두 끝남
                    if (threadFlag == SIGN_TYPES.length + 1) {
                        view.progressDismiss();
                        view.toastShow("저장되었습니다.");
                        finish();
                    }
                } else {
                    view.progressDismiss();
                    view.toastShow("데이터 저장에 실패했습니다.\n다시 시도해주세요.");
                }
            }
        };

        new RejectionUpdateThread(handler, "rejectionApi.json", rejectionVO, context).start();

        // Built in SIGN_TYPES order so that bitmaps[i] is uploaded under SIGN_TYPES[i].
        Bitmap[] bitmaps = {rejectionVO.getMemSign(), rejectionVO.getTr2(), rejectionVO.getTr5()};
        for (int i = 0; i < SIGN_TYPES.length; i++) {
            // A missing image counts as done at once. These increments all happen before any reply
            // is handled. Example: with only memSign set, threadFlag is 2 after the loop, the
            // record reply makes it 3 and the memSign upload makes it 4.
            if (bitmaps[i] != null)
                new SevereImageUploadThread(handler, "businessImageUploadApi.json", SIGN_TYPES[i], bitmaps[i], context).start();
            else
                threadFlag++;
        }

        view.progressShow("이송거절 확인서 정보", "데이터 저장 중...");
    }

    @Override
    public ArrayList<String> getFrsttNm(int frsttInsttId) {
        return model.getFrsttNm(frsttInsttId);
    }

    @Override
    public void signWrite(String type, ArrayList<String> data, String bitmapType, Bitmap bitmap) {

        Intent intent = new Intent(context, BusinessSignPopUp.class);

        intent.putExtra("type", type);
        intent.putExtra("bitmapType", bitmapType);

        // A null bitmap leaves the stream empty, so the popup receives a zero-length byte array
        // rather than no bitmap extra.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (bitmap != null) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        try {
            // Closing a ByteArrayOutputStream has no effect, and toByteArray still returns the
            // bytes afterwards.
            stream.close();
        } catch (IOException e) {
            view.toastShow("비트맵 처리중 오류가 발생했습니다.\n다시 시도해주세요.");
        }
        intent.putExtra("bitmap", stream.toByteArray());

        if (data != null) {
            // data is attached only when it is given, so a null list means the popup sees no data
            // extra.
            intent.putExtra("data", data);
        }

        ((RejectionActivity) context).startActivityForResult(intent, 0);
    }

    /**
     * Closes the hosting RejectionActivity with a slide animation; context must be that activity.
     */
    void finish() {
        ((RejectionActivity) context).finish();
        ((RejectionActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }
}
