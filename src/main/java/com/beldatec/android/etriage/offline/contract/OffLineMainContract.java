/*
 * Declares the offline main screen's roles: the presenter checks an OffLineVO and moves to another
 * screen with one key and string value.
 */
package com.beldatec.android.etriage.offline.contract;

import android.widget.Button;

import com.beldatec.android.etriage.offline.model.OffLineVO;

public interface OffLineMainContract {
    public interface View {
        void setBtnColor(Button view, String callClub);
        String saveData();
        void initView();
        void initSet(OffLineVO obj);
        void toastShow(String message);
    }

    public interface Presenter {
        void moveIntent(Class className, String key, String data);
        void checkData(OffLineVO obj);
    }
}
