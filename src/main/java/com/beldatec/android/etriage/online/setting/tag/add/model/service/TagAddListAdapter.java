/*
 * String ArrayAdapter that uses the platform simple_spinner_dropdown_item layout for its item
 * views.
 */
package com.beldatec.android.etriage.online.setting.tag.add.model.service;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * 태그 등록 기관 선택 Spinner 어댑터
 */
public class TagAddListAdapter extends ArrayAdapter<String> {

    public TagAddListAdapter(Context context, ArrayList<String> nameList) {
        super(context, android.R.layout.simple_spinner_dropdown_item, nameList);
    }
}
