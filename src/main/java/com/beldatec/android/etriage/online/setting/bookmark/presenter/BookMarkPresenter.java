/*
 * Connects the bookmark screen to the network threads and to a local database used for search.
 * initThread loads one bookmark type from the server, saveThread writes a reordered list, and
 * searchList queries the local model directly on the calling thread. Each network call replaces
 * the shared handler field with a new Handler that first dismisses the progress dialog, then shows
 * a toast or updates the view. Some failure paths finish the screen, so the context must be a
 * BookMarkActivity. Handlers are built with the no-argument constructor, which binds them to the
 * calling thread's Looper, so these methods must run on a Looper thread such as the main thread.
 */
package com.beldatec.android.etriage.online.setting.bookmark.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.setting.bookmark.contract.BookMarkContract;
import com.beldatec.android.etriage.online.setting.bookmark.model.BookMarkLocalDB;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkVO;
import com.beldatec.android.etriage.online.setting.bookmark.model.thread.BookMarkSelectThread;
import com.beldatec.android.etriage.online.setting.bookmark.model.thread.BookMarkUpdateThread;
import com.beldatec.android.etriage.online.setting.bookmark.view.BookMarkActivity;
import com.beldatec.android.etriage.util.NetworkThread;

import java.util.ArrayList;
import java.util.List;

public class BookMarkPresenter implements BookMarkContract.Presenter {
    BookMarkContract.View view;
    BookMarkContract.Model model;
    Context context;
    Handler handler;

    public BookMarkPresenter(BookMarkContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // The local model is used only by searchList, and the network methods do not use it.
        model = new BookMarkLocalDB(context);
    }

    @Override
    public void initThread(String bkmkTy) {
        // Messages posted by the select thread are handled on the thread that created this
        // Handler.
        handler = new Handler() {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                view.progressDismiss();
                // what 9 carries the error text from the thread's exception path; it shows a toast
                // and keeps the screen open.
                if (msg.what == 9)
                    view.toastShow(msg.obj + "");
                else if (msg.obj != null) {
                    // Unpacks the select thread's payload, with the result string at index 0 and
                    // the bookmark list at index 1.
                    ArrayList resultList = (ArrayList) msg.obj;
                    String result = resultList.get(0).toString();
                    // Any result other than "success" shows a toast and closes the screen, because
                    // there is no list to show.
                    if (result.equals("success"))
                        view.bookMarkSet((List<BookMarkVO>) resultList.get(1));
                    else {
                        view.toastShow("데이터 정보를 불러오지 못했습니다.\n다시 시도해주세요.");
                        ((BookMarkActivity) context).finish();
                    }
                } else {
                    // A message with a null object and what not 9 also closes the screen after the
                    // toast.
                    view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
                    ((BookMarkActivity) context).finish();
                }
            }
        };

        NetworkThread networkThread = new BookMarkSelectThread(handler, "selectBookMark.json", bkmkTy, context);
        networkThread.start();

        // The dialog title depends on the type; for any other type no dialog is shown, yet the
        // handler still calls progressDismiss.
        if (bkmkTy.equals("H"))
            view.progressShow("병원 목록", "데이터 불러오는 중...");
        else if (bkmkTy.equals("C"))
            view.progressShow("이송차량 목록", "데이터 불러오는 중...");
    }

    @Override
    public void saveThread(List<BookMarkVO> bookMarkVOList, String bkmkTy) {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                view.progressDismiss();
                if (msg.what == 9)
                    view.toastShow(msg.obj + "");
                else if (msg.obj != null) {
                    // "success" closes the screen with a slide-back animation, "fail" shows a
                    // generic toast, and any other text is shown as it is.
                    String result = msg.obj + "";
                    if (result.equals("success")) {
                        ((BookMarkActivity) context).finish();
                        ((BookMarkActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                    } else if (result.equals("fail"))
                        view.toastShow("데이터 저장에 실패했습니다.\n다시 시도해주세요.");
                    else
                        view.toastShow(result);
                } else
                    view.toastShow("서버 연결이 원활하지 않습니다.\n다시 시도해주세요.");
            }
        };

        // Changes the caller's objects before the thread copies the list, giving each the current
        // user key and a 1-based priority by position, so three items get 1, 2 and 3.
        for (int i = 0; i < bookMarkVOList.size(); i++) {
            bookMarkVOList.get(i).setBkmkUserKey(LoginVOManager.getLoginVO().getUserKey());
            bookMarkVOList.get(i).setBkmkPriort(i + 1);
        }

        NetworkThread networkThread = new BookMarkUpdateThread(handler, "updateBookMark.json", bookMarkVOList, bkmkTy, context);
        networkThread.start();

        if (bkmkTy.equals("H"))
            view.progressShow("병원 설정", "데이터 저장 중...");
        else if (bkmkTy.equals("C"))
            view.progressShow("이송차량 설정", "데이터 저장 중...");
    }

    @Override
    public void searchList(String method, String searchWord, int offset, List<Integer> keyList) {
        // Runs on the caller's thread and passes method, word, offset and keyList to the model
        // unchanged.
        view.bookMarkSet(model.selectBookMarkSearchList(method, searchWord, offset, keyList));
    }
}
