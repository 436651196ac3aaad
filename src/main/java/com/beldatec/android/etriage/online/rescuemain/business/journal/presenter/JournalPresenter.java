/*
 * Loads one journal record and its seven signature images through background threads, and saves
 * them back the same way. Both initThread and journalUpdate reset threadFlag, replace the shared
 * handler, then start one journal thread and up to seven image threads that all post to that
 * handler. Each successful reply raises threadFlag, and the handler acts only when it reaches
 * eight: loading puts the stored bitmaps into journalVO and hands it to the view, while saving
 * closes the screen. A failure dismisses the progress dialog and shows a toast, and during loading
 * it also finishes the activity. signWrite opens the signature pop-up for a result.
 */
package com.beldatec.android.etriage.online.rescuemain.business.journal.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessLocalDB;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessSignPopUp;
import com.beldatec.android.etriage.online.rescuemain.business.journal.contract.JournalContract;
import com.beldatec.android.etriage.online.rescuemain.business.journal.model.service.JournalVO;
import com.beldatec.android.etriage.online.rescuemain.business.journal.model.thread.JournalImageDownThread;
import com.beldatec.android.etriage.online.rescuemain.business.journal.model.thread.JournalImageUploadThread;
import com.beldatec.android.etriage.online.rescuemain.business.journal.model.thread.JournalSelectThread;
import com.beldatec.android.etriage.online.rescuemain.business.journal.model.thread.JournalUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.business.journal.view.JournalActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class JournalPresenter implements JournalContract.Presenter {
    /**
     * Cast to JournalActivity wherever the screen is closed or a pop-up is started, so it must be
     * that activity.
     */
    Context context;
    JournalContract.View view;
    /**
     * Backed by BusinessLocalDB, and used here only for getFrsttNm.
     */
    JournalContract.Model model;

    /**
     * Recreated on every initThread or journalUpdate call, and each thread receives the handler
     * that is current when it is built.
     */
    Handler handler;
    /**
     * On the load path, index 0 holds the status string and index 1 holds the payload: a JournalVO
     * for what 0 and a Bitmap for what 1 to 7.
     */
    ArrayList resultArray;
    /**
     * Set by the what 0 reply and completed with the seven bitmaps only after all eight loads
     * succeed.
     */
    JournalVO journalVO;

    // Counts finished threads: the journal thread plus the seven signature image threads
    int threadFlag;

    /**
     * Replies arrive separately and in any order, so each bitmap is parked here until the count
     * reaches eight.
     */
    Bitmap fUndtakeManSign;
    Bitmap sUndtakeManSign;
    Bitmap connTransSign;
    Bitmap doctorSign;
    Bitmap fMemSign;
    Bitmap sMemSign;
    Bitmap dMemSign;

    public JournalPresenter(JournalContract.View view, Context context) {
        this.view = view;
        this.context = context;
        model = new BusinessLocalDB(context);
    }

    @Override
    public void initThread() {
        // Needed because journalUpdate uses the same counter, and a leftover value would make the
        // check for eight fire early or never.
        threadFlag = 0;

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // What 9 carries its own text in obj, which is shown as it is before the screen
                // closes.
                if (msg.what == 9) {
                    view.progressDismiss();
                    view.toastShow(msg.obj + "");
                    ((JournalActivity)context).finish();
                    ((JournalActivity)context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                } else {
                    // A reply with a null obj is ignored and does not count toward the eight.
                    if (msg.obj != null) {
                        resultArray = (ArrayList) msg.obj;

                        // Any status other than "success" at index 0 is treated as a failed load
                        // and closes the screen.
                        if (resultArray.get(0).toString().equals("success")) {
                            switch (msg.what) {
                                case 0:
                                    journalVO = (JournalVO) resultArray.get(1);
                                    threadFlag++;
                                    break;
                                case 1:
                                    fUndtakeManSign = (Bitmap) resultArray.get(1);
                                    threadFlag++;
                                    break;
                                case 2:
                                    sUndtakeManSign = (Bitmap) resultArray.get(1);
                                    threadFlag++;
                                    break;
                                case 3:
                                    connTransSign = (Bitmap) resultArray.get(1);
                                    threadFlag++;
                                    break;
                                case 4:
                                    doctorSign = (Bitmap) resultArray.get(1);
                                    threadFlag++;
                                    break;
                                case 5:
                                    fMemSign = (Bitmap) resultArray.get(1);
                                    threadFlag++;
                                    break;
                                case 6:
                                    sMemSign = (Bitmap) resultArray.get(1);
                                    threadFlag++;
                                    break;
                                case 7:
                                    dMemSign = (Bitmap) resultArray.get(1);
                                    threadFlag++;
                                    break;
                                // A successful reply with an unexpected what code is handled as a
                                // failed load.
                                default:
                                    view.progressDismiss();
                                    view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                                    ((JournalActivity)context).finish();
                                    ((JournalActivity)context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                                    break;
                            }

                            // All eight loads done: attach the signatures and show the journal
                            if (threadFlag == 8) {
                                // Eight means one journal reply plus seven image replies. For
                                // example, if the journal arrives third, the setters still wait
                                // until the last image brings the count to eight.
                                journalVO.setfUndtakeManSign(fUndtakeManSign);
                                journalVO.setsUndtakeManSign(sUndtakeManSign);
                                journalVO.setConnTransSign(connTransSign);
                                journalVO.setDoctorSign(doctorSign);
                                journalVO.setfMemSign(fMemSign);
                                journalVO.setsMemSign(sMemSign);
                                journalVO.setdMemSign(dMemSign);
                                view.progressDismiss();
                                view.initSet(journalVO);
                            }
                        } else {
                            view.progressDismiss();
                            view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                            ((JournalActivity)context).finish();
                            ((JournalActivity)context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                        }
                    }
                }
            }
        };

        // The order of starts does not fix the order of replies, which is why the handler stores
        // results by what code.
        new JournalSelectThread(handler, "journalApi.json", context).start();

        // Each name is passed as the image key of one download thread, and matches the field and
        // setter of the same name.
        String[] tabName = {"fUndtakeManSign", "sUndtakeManSign", "connTransSign", "doctorSign", "fMemSign", "sMemSign","dMemSign"};
        for (int i = 0; i < 7; i++) {
            new JournalImageDownThread(handler, "businessImageDownApi.json", tabName[i], context).start();
        }

        // Replies run on the Looper the handler was created on, so when this is called on that
        // thread, the dialog is up before any reply is handled.
        view.progressShow("구급활동일지 정보", "데이터 불러오는 중...");
    }

    @Override
    public void journalUpdate(JournalVO journalVO) {
        // Reset because the same counter drove the load and must start from zero for this save.
        threadFlag = 0;

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Unlike loading, a what 9 reply here leaves the screen open so the user can try
                // saving again.
                if (msg.what == 9) {
                    view.progressDismiss();
                    view.toastShow(msg.obj + "");
                } else {
                    if (msg.obj != null) {
                        // Here obj itself is the status string, not a list as on the load path.
                        if ((msg.obj + "").equals("success")) {
                            threadFlag++;

                            // Journal update and all signature uploads (or skips) finished
                            if (threadFlag == 8) {
                                view.progressDismiss();
                                view.toastShow("저장되었습니다.");
                                ((JournalActivity)context).finish();
                                ((JournalActivity)context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                            }
                        } else {
                            view.progressDismiss();
                            view.toastShow("데이터 저장에 실패했습니다.\n다시 시도해주세요.");
                        }
                    } else {
                        // A null obj is taken as a connection failure, and nothing is counted.
                        view.progressDismiss();
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };

        // Runs regardless of the signatures; only the image uploads depend on a bitmap being
        // present.
        new JournalUpdateThread(handler, "journalApi.json", journalVO, context).start();

        // Missing signatures count as already completed uploads
        if (journalVO.getfUndtakeManSign() != null)
            new JournalImageUploadThread(handler, "businessImageUploadApi.json", "fUndtakeManSign", journalVO.getfUndtakeManSign(), context).start();
        else
            threadFlag++;
        if (journalVO.getsUndtakeManSign() != null)
            new JournalImageUploadThread(handler, "businessImageUploadApi.json", "sUndtakeManSign", journalVO.getsUndtakeManSign(), context).start();
        else
            threadFlag++;
        if (journalVO.getConnTransSign() != null)
            new JournalImageUploadThread(handler, "businessImageUploadApi.json", "connTransSign", journalVO.getConnTransSign(), context).start();
        else
            threadFlag++;
        if (journalVO.getDoctorSign() != null)
            new JournalImageUploadThread(handler, "businessImageUploadApi.json", "doctorSign", journalVO.getDoctorSign(), context).start();
        else
            threadFlag++;
        if (journalVO.getfMemSign() != null)
            new JournalImageUploadThread(handler, "businessImageUploadApi.json", "fMemSign", journalVO.getfMemSign(), context).start();
        else
            threadFlag++;
        if (journalVO.getsMemSign() != null)
            new JournalImageUploadThread(handler, "businessImageUploadApi.json", "sMemSign", journalVO.getsMemSign(), context).start();
        else
            threadFlag++;
        if (journalVO.getdMemSign() != null)
            new JournalImageUploadThread(handler, "businessImageUploadApi.json", "dMemSign", journalVO.getdMemSign(), context).start();
        else
            threadFlag++;

        // The skip increments above run on this thread before this method returns. When the
        // handler shares this thread's Looper, they are therefore counted before any reply is
        // handled.
        view.progressShow("구급활동일지 정보", "데이터 저장 중...");
    }

    @Override
    public ArrayList<String> getFrsttNm(int strNotPosition) {
        // Passes the position straight to the local database model and returns its list unchanged.
        return model.getFrsttNm(strNotPosition);
    }

    @Override
    public void signWrite(String strTitle, ArrayList<String> dataArray, String bitmapFlag, Bitmap bitmap) {
        // The pop-up is started for result with request code 0, so its answer comes back to the
        // activity, not to this presenter.
        Intent intent = new Intent(context, BusinessSignPopUp.class);

        intent.putExtra("type", strTitle);
        // Lets the pop-up tell which of the signature slots it is editing.
        intent.putExtra("bitmapType", bitmapFlag);

        ByteArrayOutputStream bs = null;

        try {
            // PNG is lossless, so the quality value of 100 is ignored and the full image is kept.
            bs = new ByteArrayOutputStream();
            if(bitmap != null)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
        } catch (NullPointerException e) {
            view.toastShow("비트맵 처리중 오류가 발생했습니다.\n다시 시도해주세요.");
        } finally {
            try {
                // Closing a ByteArrayOutputStream has no effect on its buffer, so the bytes can
                // still be read afterwards.
                if(bs != null)
                    bs.close();
            } catch (IOException e) {
                view.toastShow("비트맵 처리중 오류가 발생했습니다.\n다시 시도해주세요.");
            }
        }

        // When bitmap is null nothing is written, and the pop-up receives an empty byte array
        // instead of an image.
        intent.putExtra("bitmap", bs.toByteArray());

        // The "data" extra is added only when a list is given, so the pop-up must handle its
        // absence.
        if (dataArray != null)
            intent.putExtra("data", dataArray);
        ((JournalActivity)context).startActivityForResult(intent, 0);
    }
}
