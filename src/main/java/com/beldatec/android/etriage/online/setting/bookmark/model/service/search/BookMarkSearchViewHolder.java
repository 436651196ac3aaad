/*
 * Holds the two text views of a bookmark search row, looked up once when the row is created so
 * that each bind only sets text.
 */
package com.beldatec.android.etriage.online.setting.bookmark.model.service.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldatec.android.etriage.R;

public class BookMarkSearchViewHolder extends RecyclerView.ViewHolder {
    TextView searchMainTv, searchSubTv;

    public BookMarkSearchViewHolder(View itemView) {
        super(itemView);
        searchMainTv = (TextView) itemView.findViewById(R.id.bookmark_search_main_tv);
        searchSubTv = (TextView) itemView.findViewById(R.id.bookmark_search_sub_tv);
    }
}
