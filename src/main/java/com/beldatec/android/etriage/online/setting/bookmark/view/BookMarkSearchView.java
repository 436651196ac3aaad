/*
 * Runs the search screen for one bookmark kind, taken from the "bkmkTy" extra, and shows the
 * results in pages. A search from the button or the keyboard clears the results and asks the
 * presenter for rows from offset 0. Reaching the bottom of the list asks for the next rows, using
 * the current item count as the offset. Every request carries the typed text, the kind and the key
 * list from the caller, and bookMarkSet appends each page to the adapter.
 */
package com.beldatec.android.etriage.online.setting.bookmark.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.setting.bookmark.contract.BookMarkContract;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkVO;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.search.BookMarkSearchAdapter;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.search.BookMarkSearchDecoration;
import com.beldatec.android.etriage.online.setting.bookmark.presenter.BookMarkPresenter;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class BookMarkSearchView extends MainActivity implements BookMarkContract.View, View.OnClickListener {

    BookMarkContract.Presenter bookMarkPresenter;
    ProgressDialog progressDialog;

    Button bookMarkSearchOkBtn;
    EditText bookMarkSearchTextEt;
    BookMarkSearchAdapter bookMarkSearchAdapter;
    RecyclerView bookMarkSearchRecyclerView;
    LinearLayoutManager linearLayoutManager;
    TextView bookMarkSearchTitleTv;
    /**
     * Set once from the caller's extra; picks the title and hint and goes with every search.
     */
    String bkmkTy;
    /**
     * Keys of the caller's rows, from the "list" extra, forwarded unchanged with every searchList
     * call.
     */
    List<Integer> list;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bookmark_search);
        bookMarkPresenter = new BookMarkPresenter(this,this);
        initView();
    }

    @Override
    public void initView() {
        bookMarkSearchTextEt = (EditText)findViewById(R.id.bookmark_search_text_et);
        bookMarkSearchOkBtn = (Button)findViewById(R.id.bookmark_search_ok_btn);
        bookMarkSearchRecyclerView = (RecyclerView)findViewById(R.id.bookmark_search_lv);
        bookMarkSearchTitleTv = (TextView)findViewById(R.id.bookmark_search_title_tv);

        bkmkTy = getIntent().getStringExtra("bkmkTy");
        // Only "H" and "C" change the title and hint; any other value keeps the layout's own text.
        if(bkmkTy.equals("H")) {
            bookMarkSearchTitleTv.setText("병원 검색");
            bookMarkSearchTextEt.setHint("병원명을 입력하세요.");
        } else if(bkmkTy.equals("C")) {
            bookMarkSearchTitleTv.setText("이송차량 검색");
            bookMarkSearchTextEt.setHint("이송차량명을 입력하세요.");
        }

        list = new ArrayList<>();
        list = getIntent().getIntegerArrayListExtra("list");

        bookMarkSearchOkBtn.setOnClickListener(this);
        bookMarkSearchTextEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key hides the keyboard and then reuses the button's path
                // through performClick, so the results are cleared and the offset is 0. Returning
                // true consumes every editor action, not just search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(bookMarkSearchTextEt.getWindowToken(), 0);
                    bookMarkSearchOkBtn.performClick();
                }
                return true;
            }
        });

        bookMarkSearchAdapter = new BookMarkSearchAdapter(this,this);

        linearLayoutManager = new LinearLayoutManager(this);
        bookMarkSearchRecyclerView.setLayoutManager(linearLayoutManager);


        bookMarkSearchRecyclerView.setAdapter(bookMarkSearchAdapter);
        bookMarkSearchRecyclerView.addItemDecoration(new BookMarkSearchDecoration(25));

        bookMarkSearchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once nothing is left below. The next page then
                // starts at the item count: with 20 rows shown, the request asks from offset 20.
                // It uses the text now in the field, even if that text changed after the last
                // search.
                if(!bookMarkSearchRecyclerView.canScrollVertically(1)) {

                    //마지막화면
                    bookMarkPresenter.searchList(bookMarkSearchTextEt.getText().toString(),bkmkTy,bookMarkSearchAdapter.getItemCount(),list);

                }
            }
        });

    }

    @Override
    public void toastShow(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void bookMarkSet(List<BookMarkVO> bookMarkVOList) {
        for(int i=0; i<bookMarkVOList.size(); i++) {
            // Rows are appended, so each new page extends the results instead of replacing them.
            bookMarkSearchAdapter.add(bookMarkVOList.get(i));
        }
        bookMarkSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void progressShow(String title, String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bookmark_search_ok_btn:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(bookMarkSearchTextEt.getWindowToken(), 0);
                // Clearing first keeps rows from an older query out of the new results, which
                // start again at offset 0.
                bookMarkSearchAdapter.clear();
                bookMarkPresenter.searchList(bookMarkSearchTextEt.getText().toString(),bkmkTy,0,list);
                break;
        }
    }
}
