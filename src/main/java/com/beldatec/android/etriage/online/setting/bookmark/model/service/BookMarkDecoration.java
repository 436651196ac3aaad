/*
 * Adds divHeight pixels of empty space above every item, including the first.
 */
package com.beldatec.android.etriage.online.setting.bookmark.model.service;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BookMarkDecoration extends RecyclerView.ItemDecoration {
    private final int divHeight;

    public BookMarkDecoration(int divHeight) {
        this.divHeight = divHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces the top value set by super; the other sides keep their defaults.
        outRect.top = divHeight;
    }
}
