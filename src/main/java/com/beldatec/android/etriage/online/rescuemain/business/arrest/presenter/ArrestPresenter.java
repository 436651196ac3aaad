/*
 * Drives the arrest screen by running two network threads in parallel for each load or save and
 * acting only after both have reported success. initThread starts the record select and the sign
 * image download, and merges the image into the record before handing it to the view. arrestUpdate
 * starts the record update and the sign upload, and closes the screen after both succeed. The
 * threads post to a Handler that each operation creates anew, and threadFlag counts successful
 * replies for the current operation. signWrite opens the signature pop-up with the current image
 * as PNG bytes.
 */
package com.beldatec.android.etriage.online.rescuemain.business.arrest.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessSignPopUp;
import com.beldatec.android.etriage.online.rescuemain.business.arrest.contract.ArrestContract;
import com.beldatec.android.etriage.online.rescuemain.business.arrest.model.service.ArrestVO;
import com.beldatec.android.etriage.online.rescuemain.business.arrest.model.thread.ArrestImageDownThread;
import com.beldatec.android.etriage.online.rescuemain.business.arrest.model.thread.ArrestImageUploadThread;
import com.beldatec.android.etriage.online.rescuemain.business.arrest.model.thread.ArrestSelectThread;
import com.beldatec.android.etriage.online.rescuemain.business.arrest.model.thread.ArrestUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.business.arrest.view.ArrestActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ArrestPresenter implements ArrestContract.Presenter {

    Context context;
    ArrestContract.View view;
    Handler handler;
    /**
     * Counts successful replies for the current operation; it is reset to 0 when each operation
     * starts, and reaching 2 means both threads succeeded.
     */
    int threadFlag;
    ArrestVO arrestVO;
    /**
     * Holds replies between messages, because the select record and the image arrive in separate
     * messages in either order.
     */
    ArrayList resultArray;
    Bitmap memSign;

    public ArrestPresenter(ArrestContract.View view, Context context){
        this.view = view;
        this.context = context;
    }

    @Override
    public void initThread() {
        // Reset so that successes left over from an earlier operation cannot trigger completion
        // early.
        threadFlag = 0;

        // A Handler built without a Looper binds to the current thread's looper, so this method
        // must run on a looper thread. All messages are then handled one at a time on that thread,
        // which keeps the threadFlag increments from racing.
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // what 9 from either thread ends the load: the error text is shown and the screen
                // is closed.
                if (message.what == 9){
                    view.progressDismiss();
                    view.toastShow("" + message.obj);
                    ((ArrestActivity) context).finish();
                    ((ArrestActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                }else {
                    // A message with a null obj is ignored here, so it neither counts as a success
                    // nor closes the screen.
                    if (message.obj != null) {
                        resultArray = (ArrayList) message.obj;
                        // Index 0 is the select result or the download flag; both threads put a
                        // list here, with the payload at index 1.
                        if (resultArray.get(0).toString().equals("success")) {
                            switch (message.what) {
                                case 0://셀렉트 과정 데이터 나누기
                                    arrestVO = (ArrestVO)resultArray.get(1);
                                    threadFlag++;
                                    break;

                                case 1://이미지 다운로드
                                    memSign = (Bitmap)resultArray.get(1);
                                    threadFlag++;
                                    break;

                                default:
                                    view.progressDismiss();
                                    view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                                    ((ArrestActivity) context).finish();
                                    ((ArrestActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                                    break;
                            }
                            // Example: the image arrives first (flag 1), then the record (flag 2).
                            // Only at 2 are both fields set, so the image is attached to the
                            // record and shown.
                            if (threadFlag == 2) {
                                view.progressDismiss();
                                arrestVO.setMemSign(memSign);
                                view.initSet(arrestVO);
                            }
                        } else {//리절트가 success가 아닐 경우
                            view.progressDismiss();
                            view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                            ((ArrestActivity) context).finish();
                            ((ArrestActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                        }
                    }
                }
            }
        };

        // Both requests start before the progress dialog appears. Because replies are handled on
        // this thread, none can be processed before this method returns.
        new ArrestSelectThread(handler,"arrestApi.json", context).start();
        new ArrestImageDownThread(handler,"businessImageDownApi.json","arrestMemSign", context).start();
        view.progressShow("심폐정지환자 세부 정보", "데이터 불러오는 중...");
    }

    @Override
    public void arrestUpdate(ArrestVO vo) {
        // Reset so that a save is counted independently of any earlier load or save.
        threadFlag = 0;

        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Unlike a load, a save error keeps the screen open so the user can retry.
                if (message.what == 9){
                    view.progressDismiss();
                    view.toastShow("" + message.obj);
                }else {
                    if (message.obj != null) {
                        // The update and upload threads both post a plain result string, so each
                        // "success" counts once, whichever arrives first.
                        if (("" + message.obj).equals("success")) {
                            threadFlag++;
                            // Example: update success brings the flag to 1 and upload success to
                            // 2, which closes the screen. If either thread fails, the count stays
                            // below 2 and the screen remains open.
                            if (threadFlag == 2) {
                                view.progressDismiss();
                                view.toastShow("저장되었습니다.");
                                ((ArrestActivity) context).finish();
                                ((ArrestActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                            }
                        } else {//리절트가 success가 아닐 경우
                            view.progressDismiss();
                            view.toastShow("데이터 저장에 실패했습니다.\n다시 시도해주세요.");
                        }
                    } else {//데이터를 받아오지 못했을 경우
                        view.progressDismiss();
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };

        new ArrestUpdateThread(handler,"arrestApi.json", vo, context).start();
        // The sign may be null, and the upload thread passes it on unchanged.
        new ArrestImageUploadThread(handler,"businessImageUploadApi.json","arrestMemSign", vo.getMemSign(), context).start();
        view.progressShow("심폐정지환자 세부 정보", "데이터 저장 중...");
    }

    @Override
    public void signWrite(String type, ArrayList<String> dataArray, String bitmapType, Bitmap getBitmap) {

        Intent businessSignPopUp = new Intent(context, BusinessSignPopUp.class);
        businessSignPopUp.putExtra("type",type);
        businessSignPopUp.putExtra("bitmapType",bitmapType);
        // Declared outside the try so that finally can close it.
        ByteArrayOutputStream bs = null;

        try {
            bs = new ByteArrayOutputStream();
            // With no bitmap, the stream stays empty and the pop-up receives a zero-length array.
            if (getBitmap != null) {
                getBitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
            }
        }catch (NullPointerException npe){
            view.toastShow("비트맵 처리중 오류가 발생했습니다.\n다시 시도해주세요.");
        }finally {
            if (bs != null) {
                try {
                    // Closing a ByteArrayOutputStream has no effect on its contents, so
                    // toByteArray below still returns the written bytes.
                    bs.close();
                }catch (IOException e) {
                    view.toastShow("비트맵 처리중 오류가 발생했습니다.\n다시 시도해주세요.");
                }
            }
        }
        businessSignPopUp.putExtra("bitmap", bs.toByteArray());
        // The extra is added only when a list is given; the pop-up is then opened for a result
        // with request code 0.
        if (dataArray != null) {
            businessSignPopUp.putExtra("data",dataArray);
        }
        ((ArrestActivity)context).startActivityForResult(businessSignPopUp, 0);
    }
}
