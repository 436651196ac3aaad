/*
 * Declares the offline triage roles: the presenter takes key and value pairs for RTS, SALT and
 * START, resets a fragment, returns an RTS result point and navigates.
 */
package com.beldatec.android.etriage.offline.contract;

import android.app.Activity;

public interface OffLineTriageContract {

    public interface View {
        void initView();
    }

    public interface Presenter {
        void rtsData(String key, String data);
        void saltData(String key, String data);
        void startData(String key, String data);

        void triageReset(Activity activity, String fragmentName);

        Boolean saltFourthTvSet();

        int rtsResultPoint();

        void moveIntent(Class className, Activity act, int num);

    }
}
