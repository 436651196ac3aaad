/*
 * MVP contract for the bookmark settings screen. The Presenter loads and saves a bookmark list per
 * type and runs searches through Model.selectBookMarkSearchList. Results reach View.bookMarkSet,
 * with the work wrapped in progressShow and progressDismiss.
 */
package com.beldatec.android.etriage.online.setting.bookmark.contract;

import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkVO;

import java.util.List;

public interface BookMarkContract {
    interface Model {
        /**
         * offset pages through the results, and keyList holds keys to leave out of them.
         */
        List<BookMarkVO> selectBookMarkSearchList(String searchWord, String bkmkTy, int offset, List<Integer> keyList);
    }

    interface View {
        void initView();

        void bookMarkSet(List<BookMarkVO> bookMarkVOList);

        void progressShow(String title, String message);

        void progressDismiss();

        void toastShow(String msg);
    }

    interface Presenter {
        void initThread(String bkmkTy);

        void saveThread(List<BookMarkVO> bookMarkVOList, String bkmkTy);

        void searchList(String searchWord, String bkmkTy, int offset, List<Integer> keyList);
    }
}
