/*
 * Feeds a list of strings to a spinner using the platform's stock dropdown item layout, so each
 * entry shows as its plain text.
 */
package com.beldatec.android.etriage.offline.model;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * 오프라인 로그인 소속 선택 Spinner 어댑터
 */
public class OffLineWardListAdapter extends ArrayAdapter<String> {

    public OffLineWardListAdapter(Context context, ArrayList<String> nameList) {
        super(context, android.R.layout.simple_spinner_dropdown_item, nameList);
    }
}
