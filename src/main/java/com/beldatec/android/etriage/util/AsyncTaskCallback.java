/*
 * Generic class with no fields or methods beyond a public no-argument constructor.
 */
package com.beldatec.android.etriage.util;

public class AsyncTaskCallback<T> {

    public AsyncTaskCallback() {
    }

}
