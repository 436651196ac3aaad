/*
 * RecyclerView adapter over an in-memory BookMarkVO list whose order is the priority order.
 * getBookMarkVOList returns that same list, so callers read exactly what the user reordered or
 * trimmed. BookMarkItemTouchHelperCallback calls onItemMove and onItemDismiss from drag and swipe
 * gestures.
 */
package com.beldatec.android.etriage.online.setting.bookmark.model.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldatec.android.etriage.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 즐겨찾기 목록 (목록 순서가 저장되는 우선순위)
 */
public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.BookMarkViewHolder> {
    Context context;
    /**
     * The same instance is returned by getBookMarkVOList, so outside changes to it show up in this
     * adapter.
     */
    List<BookMarkVO> bookMarkVOList;

    public BookMarkAdapter(Context context) {
        this.context = context;
        bookMarkVOList = new ArrayList<>();
    }

    static class BookMarkViewHolder extends RecyclerView.ViewHolder {
        TextView mainTv, subTv;

        BookMarkViewHolder(View itemView) {
            super(itemView);
            mainTv = (TextView) itemView.findViewById(R.id.bookmark_like_main_tv);
            subTv = (TextView) itemView.findViewById(R.id.bookmark_like_sub_tv);
        }
    }

    @Override
    public BookMarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark_like_list, parent, false);
        return new BookMarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookMarkViewHolder holder, int position) {
        BookMarkVO vo = bookMarkVOList.get(position);

        // An "H" entry shows hospital name and address, a "C" entry shows call sign and station
        // name. bkmkTy must not be null.
        if (vo.getBkmkTy().equals("H")) {
            holder.mainTv.setText(vo.getBookMarkHospName());
            holder.subTv.setText(vo.getBookMarkHospAddr());
        } else if (vo.getBkmkTy().equals("C")) {
            holder.mainTv.setText(vo.getBookMarkCar());
            holder.subTv.setText(vo.getBookMarkFrsttNm());
        }
    }

    @Override
    public int getItemCount() {
        return bookMarkVOList.size();
    }

    /**
     * Does not notify, so callers must notify the adapter after adding, for example once after a
     * batch.
     */
    public void add(BookMarkVO vo) {
        bookMarkVOList.add(vo);
    }

    public void clear() {
        bookMarkVOList.clear();
        // Full refresh, because every position disappears at once.
        notifyDataSetChanged();
    }

    public List<BookMarkVO> getBookMarkVOList() {
        return bookMarkVOList;
    }

    // 끌어서 순서 변경
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps only the two positions. When a drag arrives as successive moves, such as 0 to 1
        // and then 1 to 2, the item ends at 2 and the others shift up one place.
        Collections.swap(bookMarkVOList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    // 밀어서 삭제
    public void onItemDismiss(int position) {
        // An int argument selects remove(int index), not remove(Object).
        bookMarkVOList.remove(position);
        notifyItemRemoved(position);
    }
}
