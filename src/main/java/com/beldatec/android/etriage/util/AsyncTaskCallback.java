package com.beldatec.android.etriage.util;

public class AsyncTaskCallback {

    public AsyncTaskCallback() {
    }

}
