/*
 * Connects ItemTouchHelper gestures to BookMarkAdapter. Vertical drags reorder the list through
 * onItemMove, and horizontal swipes in either direction delete through onItemDismiss. The
 * adapter's list then holds the new order and contents.
 */
package com.beldatec.android.etriage.online.setting.bookmark.model.service;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 즐겨찾기 목록 : 위아래로 끌면 순서 변경, 옆으로 밀면 삭제
 */
public class BookMarkItemTouchHelperCallback extends ItemTouchHelper.Callback {
    BookMarkAdapter bookMarkAdapter;

    public BookMarkItemTouchHelperCallback(BookMarkAdapter bookMarkAdapter) {
        this.bookMarkAdapter = bookMarkAdapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The first argument gives the drag directions, the second the swipe directions. START and
        // END follow the layout direction.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        bookMarkAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true reports that the move took place, so ItemTouchHelper keeps tracking the
        // drag.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        bookMarkAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
