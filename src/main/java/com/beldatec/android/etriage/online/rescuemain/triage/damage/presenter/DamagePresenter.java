/*
 * Drives the damage and treatment screen. It loads the patient's record and body image over two
 * concurrent network threads, builds the body-check drawing surface, and saves edits back to the
 * server. initThread and damageInfoSave each install a fresh Handler, start their threads, and
 * count successful replies in dataFlag and imageFlag, so the view is filled or closed only once
 * both needed replies are in. Loaded data is shared through TriageInfoVOManager. The upload flag
 * on bitmapView decides whether a save also uploads the image. Errors close the screen during a
 * load but only show a toast during a save.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.damage.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.damage.contract.DamageContract;
import com.beldatec.android.etriage.online.rescuemain.triage.damage.model.thread.DamageImageSelectThread;
import com.beldatec.android.etriage.online.rescuemain.triage.damage.model.thread.DamageImageUploadThread;
import com.beldatec.android.etriage.online.rescuemain.triage.damage.model.thread.DamageSelectThread;
import com.beldatec.android.etriage.online.rescuemain.triage.damage.model.thread.DamageUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.triage.damage.view.DamageActivity;
import com.beldatec.android.etriage.util.BitmapView;

import java.util.ArrayList;

/**
 * 손상 및 처치 Presneter 클래스
 */
public class DamagePresenter implements DamageContract.Presenter {
    DamageContract.View view;
    Context context;
    Handler handler;
    BitmapFactory.Options options;
    ArrayList resultArray;
    /**
     * Each flag is set to 1 when its reply succeeds, and the sum reaching 2 means every needed
     * reply is in.
     */
    int dataFlag, imageFlag;
    BitmapView bitmapView;
    Bitmap bitmap, patImage, point;

    public DamagePresenter(DamageContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // One BitmapView lasts for the presenter's lifetime; bitmapSetting and bitmapReset
        // reconfigure it instead of creating a new one.
        bitmapView = new BitmapView(context);
    }

    @Override
    public void initThread() {
        // The flags and the loaded bitmap start cleared, so this load waits for both of its own
        // replies.
        dataFlag = 0;
        imageFlag = 0;
        bitmap = null;
        // The no-argument Handler binds to the calling thread's Looper, so replies from the worker
        // threads are handled on that thread.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == 9){
                    view.progressDismiss();
                    view.toastShow(msg.obj + "");
                    ((DamageActivity) context).finish();
                    ((DamageActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                }
                else {
                    if(msg.obj != null) {
                        // Both load threads send a list whose index 0 is the result text and index
                        // 1 the VO or the bitmap.
                        resultArray = (ArrayList) msg.obj;
                        if (resultArray.get(0).toString().equals("success")) {
                            // what 0 comes from DamageSelectThread; the image select thread sends
                            // 1.
                            if (msg.what == 0) {
                                dataFlag = 1;
                                TriageInfoVOManager.setTriageInfoVO((TriageInfoVO) resultArray.get(1));
                            } else {
                                imageFlag = 1;
                                bitmap = (Bitmap) resultArray.get(1);
                            }

                            // Example: if the data arrives first, 1 + 0 stays below 2 and nothing
                            // is shown; when the image arrives next, 1 + 1 = 2 and the screen is
                            // filled.
                            if (dataFlag + imageFlag == 2) {
                                view.progressDismiss();
                                // The image is attached only after the data reply has replaced the
                                // shared VO, so that replacement cannot drop it.
                                TriageInfoVOManager.getTriageInfoVO().setAcdntRegnCn(bitmap);
                                view.initSet();
                            }
                        } else {
                            view.progressDismiss();
                            view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                            ((DamageActivity) context).finish();
                            ((DamageActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                            bitmapRecycle();
                        }
                    }else {
                        view.progressDismiss();
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                        ((DamageActivity) context).finish();
                        ((DamageActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                        bitmapRecycle();
                    }
                }
            }
        };

        // The two requests may answer in either order, which is why completion is counted with
        // flags and not by arrival order.
        new DamageSelectThread(handler, "selectTriageInfo.json", context).start();
        new DamageImageSelectThread(handler, "selectAcdntRegnCnImg.json", context).start();

        view.progressShow("손상 및 처치 정보", "데이터 불러오는 중...");
    }

    @Override
    public BitmapView bitmapSetting(Bitmap image, int width, int height) {
        options = new BitmapFactory.Options();
        // inMutable asks decodeResource for bitmaps that can be drawn on.
        options.inMutable = true;
        // A loaded image is reused; without one, the blank body drawing resource is decoded
        // instead.
        if (image != null)
            patImage = image;
        else
            patImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.body_check, options);

        patImage = Bitmap.createScaledBitmap(patImage, width, height, true);

        point = BitmapFactory.decodeResource(context.getResources(), R.drawable.body_check_red_point_icon, options);
        // The marker is a square one fifteenth of the width. For example, a width of 600 gives 40
        // by 40, and integer division makes a width of 100 give 6.
        point = Bitmap.createScaledBitmap(point, width / 15, width / 15, true);

        bitmapView.setBitmap(patImage);
        bitmapView.addBitmapList(patImage);
        bitmapView.setBitmapPoint(point);

        return bitmapView;
    }

    @Override
    public void bitmapReset(int width, int height) {
        options = new BitmapFactory.Options();
        options.inMutable = true;
        // The old drawing is recycled before it is replaced, so nothing else may use it after a
        // reset.
        if(patImage != null)
            patImage.recycle();

        patImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.body_check, options);
        patImage = Bitmap.createScaledBitmap(patImage, width, height, true);

        bitmapView.setBitmap(patImage);
        // The view's list is emptied and restarted with only the blank drawing.
        bitmapView.getByteArrayList().clear();
        bitmapView.addBitmapList(patImage);

        bitmapView.invalidate();
        // Setting this flag makes the next save also start the image upload.
        bitmapView.setImageUploadBool(true);
    }

    @Override
    public void damageInfoSave(TriageInfoVO vo) {
        dataFlag = 0;
        imageFlag = 0;
        // Replaces the load handler; replies from the save threads are handled here.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if(msg.what == 9){
                    view.progressDismiss();
                    view.toastShow(msg.obj+ "");
                }
                else {
                    if(msg.obj != null) {
                        // Both save threads send the result text directly, so msg.obj is compared
                        // as text and not read from a list.
                        if (("" + msg.obj).equals("success")) {
                            if (msg.what == 0) {
                                dataFlag = 1;
                                // When no image upload was started, the data reply alone completes
                                // the save by also setting imageFlag.
                                if (!bitmapView.isImageUploadBool())
                                    imageFlag = 1;
                            }
                            else
                                imageFlag = 1;

                            // With an upload, the data and image replies give 1 + 1 = 2; without
                            // one, the data reply sets both flags and reaches 2 at once.
                            if (dataFlag + imageFlag == 2) {
                                view.progressDismiss();
                                view.toastShow("저장되었습니다.");
                                ((DamageActivity) context).finish();
                                ((DamageActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                                bitmapRecycle();
                            }
                        } else {
                            // Save failures only show a toast and leave the screen open, so the
                            // edits stay in place.
                            view.progressDismiss();
                            view.toastShow("데이터 저장에 실패했습니다.\n다시 시도해주세요.");
                        }
                    }else {
                        view.progressDismiss();
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }

            }
        };

        new DamageUpdateThread(handler, "updateTriageInfo.json", vo, context).start();
        // The image upload runs only when the view's upload flag is set, as bitmapReset does.
        if(bitmapView.isImageUploadBool())
            new DamageImageUploadThread(handler, "updateAcdntRegnCnImg.json", vo, context).start();

        view.progressShow("손상 및 처치 정보", "데이터 저장 중...");
    }

    @Override
    public void bitmapRecycle() {
        // Drops the presenter's references to the drawing and the marker, and empties the view's
        // bitmap list.
        patImage = null;
        point = null;
        bitmapView.getByteArrayList().clear();
    }

}
