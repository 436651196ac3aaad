/*
 * Feeds a list widget with bookmark rows from a private copy of the constructor's list. It
 * inflates item_bookmark_like_list when no view is recycled and fills two text views according to
 * each bookmark's type.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.model.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkVO;

import java.util.ArrayList;

public class TransferBookMarkAdapter extends BaseAdapter {
    private ArrayList<BookMarkVO> bookMarkVOList;
    Context context;

    public TransferBookMarkAdapter(Context context, ArrayList<BookMarkVO> MarkVOList) {
        this.context = context;
        // The list is copied, so changes to the caller's list show only in a newly built adapter.
        bookMarkVOList = new ArrayList<>();
        bookMarkVOList.addAll(MarkVOList);
    }

    @Override
    public int getCount() {
        return bookMarkVOList.size();
    }

    @Override
    public BookMarkVO getItem(int i) {
        return bookMarkVOList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null)
            view = View.inflate(context, R.layout.item_bookmark_like_list, null);

        TextView bookMarkMainName = (TextView)view.findViewById(R.id.bookmark_like_main_tv);
        TextView bookMarkSubName = (TextView)view.findViewById(R.id.bookmark_like_sub_tv);

        // Type H shows the hospital name and address, and C shows the car and its FrsttNm.
        // getBkmkTy must not return null, and for any other type a recycled view keeps the text it
        // last showed.
        if (bookMarkVOList.get(i).getBkmkTy().equals("H")){
            bookMarkMainName.setText(bookMarkVOList.get(i).getBookMarkHospName());
            bookMarkSubName.setText(bookMarkVOList.get(i).getBookMarkHospAddr());
        }else if(bookMarkVOList.get(i).getBkmkTy().equals("C")){
            bookMarkMainName.setText(bookMarkVOList.get(i).getBookMarkCar());
            bookMarkSubName.setText(bookMarkVOList.get(i).getBookMarkFrsttNm());
        }

        return view;
    }
}
