/*
 * Declares the three roles of the journal screen as nested interfaces: a View with progress, toast
 * and form hooks, a Presenter that takes the signed entry and JournalVO updates, and a Model that
 * returns getFrsttNm lists by mode.
 */
package com.beldatec.android.etriage.online.rescuemain.business.journal.contract;

import android.graphics.Bitmap;

import com.beldatec.android.etriage.online.rescuemain.business.journal.model.service.JournalVO;

import java.util.ArrayList;

public interface JournalContract {
    interface Presenter {
        void signWrite(String des, ArrayList<String> users, String wards, Bitmap doctorSign);

        ArrayList<String> getFrsttNm(int mode);

        void initThread();

        void journalUpdate(JournalVO journalVO);
    }

    interface Model {
        ArrayList<String> getFrsttNm(int mode);

    }

    interface View {
        void progressShow(String title, String ment);

        void progressDismiss();

        void initView();

        void initSet(JournalVO journalVO);

        void journalSave();

        void toastShow(String ment);
    }
}
