/*
 * Shows bookmark search results in a RecyclerView and, when a row is tapped, returns that row's
 * data to the hosting search screen as an OK result and closes it. Rows come from an internal list
 * that callers grow with add and empty with clear. Each row's two texts and the returned extras
 * depend on the bookmark type, "H" or "C". The context passed in must be a BookMarkSearchView,
 * because the click handler casts it to that type.
 */
package com.beldatec.android.etriage.online.setting.bookmark.model.service.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.setting.bookmark.contract.BookMarkContract;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkVO;
import com.beldatec.android.etriage.online.setting.bookmark.view.BookMarkSearchView;

import java.util.ArrayList;
import java.util.List;

public class BookMarkSearchAdapter extends RecyclerView.Adapter<BookMarkSearchViewHolder> {
    BookMarkContract.View view;
    Context context;
    /**
     * Owned by the adapter and starts empty, so getItemCount is 0 until add is called.
     */
    List<BookMarkVO> bookMarkVOList;

    public BookMarkSearchAdapter(BookMarkContract.View view, Context context) {
        this.view = view;
        this.context = context;
        bookMarkVOList = new ArrayList<>();
    }

    @Override
    public BookMarkSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark_search_list, parent, false);
        return new BookMarkSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookMarkSearchViewHolder holder, int position) {
        final BookMarkVO vo = bookMarkVOList.get(position);

        // Only "H" and "C" set text, so a row of any other type keeps whatever a recycled holder
        // last showed.
        if (vo.getBkmkTy().equals("H")) {
            holder.searchMainTv.setText(vo.getBookMarkHospName());
            holder.searchSubTv.setText(vo.getBookMarkHospAddr());
        } else if (vo.getBkmkTy().equals("C")) {
            holder.searchMainTv.setText(vo.getBookMarkCar());
            holder.searchSubTv.setText(vo.getBookMarkFrsttNm());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The key and type always go into the result, and the type-specific pair below
                // follows the same "H"/"C" split as the row text.
                intent.putExtra("bkmkTableDataKey", vo.getBkmkTableDataKey());
                intent.putExtra("bkmkTy", vo.getBkmkTy());

                if (vo.getBkmkTy().equals("H")) {
                    intent.putExtra("bookMarkHospName", vo.getBookMarkHospName());
                    intent.putExtra("bookMarkHospAddr", vo.getBookMarkHospAddr());
                } else if (vo.getBkmkTy().equals("C")) {
                    intent.putExtra("bookMarkCar", vo.getBookMarkCar());
                    intent.putExtra("bookMarkFrsttNm", vo.getBookMarkFrsttNm());
                }

                ((BookMarkSearchView) context).setResult(Activity.RESULT_OK, intent);
                ((BookMarkSearchView) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookMarkVOList.size();
    }

    /**
     * Unlike clear, add does not notify the adapter, so callers must refresh the list themselves
     * after adding items.
     */
    public void add(BookMarkVO vo) {
        bookMarkVOList.add(vo);
    }

    public void clear() {
        bookMarkVOList.clear();
        notifyDataSetChanged();
    }
}
