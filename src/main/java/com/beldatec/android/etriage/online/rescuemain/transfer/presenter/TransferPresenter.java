/*
 * Drives the patient-transfer screen by starting worker threads whose replies all arrive on one
 * Handler, with the shared threadFlag counter deciding when every reply has succeeded. Loading
 * runs five threads: the transfer record, two signature images and two bookmark lists. Saving runs
 * the record update plus one upload per signature present. The edited record and its signatures
 * live in the PatTransferVOManager singleton, which the signature popup also writes, so a save
 * uploads whatever signatures that popup left there. Hospital and vehicle lookups go directly to
 * the local database model.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.transfer.contract.TransferContract;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.PatTransferVOManager;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.TransferLocalDB;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.CarVO;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.OtherAgencyVO;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.thread.TransferImageSelectThread;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.thread.TransferImageUploadThread;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.thread.TransferSelectThread;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.thread.TransferUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.transfer.view.TransferActivity;
import com.beldatec.android.etriage.online.rescuemain.transfer.view.TransferSignPopUp;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkVO;
import com.beldatec.android.etriage.online.setting.bookmark.model.thread.BookMarkSelectThread;

import java.util.ArrayList;
import java.util.List;

public class TransferPresenter implements TransferContract.Presenter {

    TransferContract.View view;
    Context context;
    TransferContract.Model model;

    Handler handler;
    /**
     * Counts successful replies for the current load or save; both initThread and transferInfoSave
     * reset it and replace the handler, so they share this counter.
     */
    int threadFlag;

    /**
     * Signature images received while loading, held until all five load replies have arrived and
     * only then copied into the shared transfer record.
     */
    Bitmap undtakeManBitmap, changeRqesterBitmap;

    // 즐겨찾기
    ArrayList<BookMarkVO>
            bookMarkVOHospList, // 병원
            bookMarkVOCarList; // 차량

    public TransferPresenter(TransferContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Local database behind the hospital name, vehicle and autocomplete lookups.
        model = new TransferLocalDB(context);
    }

    @Override
    public void initThread() {
        threadFlag = 0;
        undtakeManBitmap = null;
        changeRqesterBitmap = null;

        // Each reply carries its thread's code in what: 9 means a thread error with the message
        // text in obj; otherwise obj is a list whose first element is the status and, for codes 1
        // to 4, whose second element is the payload.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 9) { // 쓰레드 오류
                    view.progressDismiss();
                    // An error only shows its text and leaves the screen open, so threadFlag
                    // cannot reach 5 and initSet is not called.
                    view.toastShow("" + msg.obj);
                }
                else {
                    if (msg.obj != null) {
                        ArrayList<Object> arrayList = (ArrayList<Object>) msg.obj;
                        if (arrayList.get(0).toString().equals("success")) {
                            // 각각 Thread 처리 List or Single List Request
                            switch (msg.what) {
                                // 이송 정보
                                case 0:
                                    threadFlag++;
                                    break;
                                // 인수자 사인
                                case 1:
                                    undtakeManBitmap = (Bitmap) arrayList.get(1);
                                    threadFlag++;
                                    break;
                                // 수용 불가 변경 요청자 사인
                                case 2:
                                    changeRqesterBitmap = (Bitmap) arrayList.get(1);
                                    threadFlag++;
                                    break;
                                // 병원 즐겨찾기
                                case 3:
                                    threadFlag++;
                                    bookMarkVOHospList = (ArrayList<BookMarkVO>) arrayList.get(1);
                                    break;
                                // 차량 즐겨찾기
                                case 4:
                                    threadFlag++;
                                    bookMarkVOCarList = (ArrayList<BookMarkVO>) arrayList.get(1);
                                    break;
                                // A success reply with an unknown code is treated as a failed load
                                // and closes the activity.
                                default:
                                    view.progressDismiss();
                                    view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                                    ((TransferActivity)context).finish();
                                    break;
                            }

                            // Replies may come in any order; only after codes 0 to 4 have each
                            // succeeded are the signatures published and the screen filled.
                            if (threadFlag == 5) {
                                view.progressDismiss();
                                PatTransferVOManager.getPatTransferVO().setUndtakeManSign(undtakeManBitmap);
                                PatTransferVOManager.getPatTransferVO().setChangeRqesterSign(changeRqesterBitmap);
                                view.initSet();
                            }
                        }
                        else {
                            view.progressDismiss();
                            view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                            ((TransferActivity)context).finish();
                        }
                    }
                    else {
                        // A null obj is taken as a failed server connection and the screen is
                        // closed.
                        view.progressDismiss();
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                        ((TransferActivity)context).finish();
                    }
                }
            }
        };

        // The load threads start before the progress dialog opens; their results reach this class
        // only through the handler.
        new TransferSelectThread(handler, "selectPatTransfer.json", context).start();
        new TransferImageSelectThread(handler, "selectPatTransferImg.json", "undtakeMan", context).start();
        new TransferImageSelectThread(handler, "selectPatTransferImg.json", "changeRqester", context).start();

        new BookMarkSelectThread(handler, "selectBookMark.json", "H", context).start();
        new BookMarkSelectThread(handler, "selectBookMark.json", "C", context).start();

        view.progressShow("이송 정보", "데이터 불러오는 중...");
    }

    @Override
    public void transferInfoSave() {
        threadFlag = 0;

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Unlike loading, an error during saving keeps the screen open so the user can try
                // again.
                if (msg.what == 9) { // 쓰레드 오류
                    view.progressDismiss();
                    view.toastShow("" + msg.obj);
                }
                else {
                    if (msg.obj != null) {
                        // Save replies carry a plain status in obj: "success", "fail", or any
                        // other text, which is shown as is.
                        String result = "" + msg.obj;
                        if (result.equals("success")) {
                            threadFlag++;
                            // Three successes complete a save: the record update plus one per
                            // signature. For example, with both signatures null the two pre-counts
                            // below give 2, so the update's single success makes 3 and the screen
                            // closes.
                            if (threadFlag == 3) {
                                view.progressDismiss();
                                view.toastShow("저장되었습니다.");
                                ((TransferActivity)context).finish();
                                ((TransferActivity)context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                            }
                        }
                        else if (result.equals("fail")){
                            view.progressDismiss();
                            view.toastShow("데이터 저장에 실패했습니다.\n다시 시도해주세요.");
                        }
                        else {
                            view.progressDismiss();
                            view.toastShow(result);
                        }
                    }
                    else {
                        view.progressDismiss();
                        view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };

        new TransferUpdateThread(handler, "updatePatTransfer.json", context).start();
        // Handler() binds to the calling thread's looper, so when this runs on that thread no
        // reply can be handled before both pre-counts below have been made.
        if (PatTransferVOManager.getPatTransferVO().getUndtakeManSign() != null) {
            new TransferImageUploadThread(handler, "updatePatTransferImg.json", "undtakeMan",
                    PatTransferVOManager.getPatTransferVO().getUndtakeManSign(), context).start();
        }
        else {
            // A missing signature has nothing to upload, so it is counted as done now.
            threadFlag++;
        }

        if (PatTransferVOManager.getPatTransferVO().getChangeRqesterSign() != null) {
            new TransferImageUploadThread(handler, "updatePatTransferImg.json", "changeRqester",
                    PatTransferVOManager.getPatTransferVO().getChangeRqesterSign(), context).start();
        }
        else {
            threadFlag++;
        }

        view.progressShow("이송 정보", "데이터 저장 중...");
    }

    @Override
    public void signWrite(String type, ArrayList<String> data) {
        // The popup picks its layout from type, "sign" or "reject"; for "reject" it reads three
        // entries from data.
        Intent intent = new Intent(context, TransferSignPopUp.class);
        intent.putExtra("type", type);
        if (data != null) {
            intent.putExtra("data", data);
        }
        ((TransferActivity)context).startActivityForResult(intent, 0);
    }

    @Override
    public ArrayList<OtherAgencyVO> autoHospList(String name) {
        // The cast holds only when the model returns an ArrayList.
        return (ArrayList<OtherAgencyVO>) model.selectHospList(name);
    }

    @Override
    public ArrayList<CarVO> autoCarList(String carSn) {
        return (ArrayList<CarVO>) model.selectCarList(carSn);
    }

    @Override
    public String hospName(int code) {
        return model.selectHospName(code);
    }

    @Override
    public int carNameCnt(String carName) {
        return model.selectCarNameCnt(carName);
    }

    /**
     * Null until the hospital bookmark reply (code 3) has been handled after initThread.
     */
    @Override
    public List<BookMarkVO> getBookMarkVOHospList() {
        return bookMarkVOHospList;
    }

    @Override
    public List<BookMarkVO> getBookMarkVOCarList() {
        // Null until the vehicle bookmark reply (code 4) has been handled.
        return bookMarkVOCarList;
    }
}
