/*
 * Shows the saved bookmarks of one kind, "H" or "C", chosen with two toggle buttons, and lets the
 * user add entries from a search screen and save the list. The presenter loads a kind through
 * initThread(bkmkTy) and hands the rows back through bookMarkSet. It brackets its work with
 * progressShow and progressDismiss. bkmkTy holds the kind on screen: every load, save and search
 * uses it. Rows added from the search screen stay only in the adapter until the save button sends
 * the adapter's list.
 */
package com.beldatec.android.etriage.online.setting.bookmark.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.setting.bookmark.contract.BookMarkContract;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkAdapter;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkDecoration;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkItemTouchHelperCallback;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkVO;
import com.beldatec.android.etriage.online.setting.bookmark.presenter.BookMarkPresenter;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class BookMarkActivity extends MainActivity implements BookMarkContract.View, View.OnClickListener {

    /**
     * Built with this activity as both context and view, so its results come back through the View
     * methods below.
     */
    BookMarkContract.Presenter bookMarkPresenter;
    /**
     * Replaced on every progressShow; progressDismiss closes only the latest dialog, so a show
     * must come before each dismiss.
     */
    ProgressDialog progressDialog;

    Button bookMarkSaveBtn, bookMarkSearchBtn;
    ToggleButton bookMarkHospBtn, bookMarkCarBtn;
    RecyclerView bookMarkRecyclerView;
    BookMarkAdapter bookMarkAdapter;
    LinearLayoutManager linearLayoutManager;
    List<BookMarkVO> voList = new ArrayList<>();
    /**
     * Either "H" or "C"; set to "H" in initView and changed only by the two toggle buttons.
     */
    String bkmkTy;
    ItemTouchHelper itemTouchHelper;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        // The presenter must exist before initView, because initView ends by starting the first
        // load.
        bookMarkPresenter = new BookMarkPresenter(this,this);
        initView();
    }

    @Override
    public void initView() {
        bookMarkSaveBtn = (Button)findViewById(R.id.bookmark_save_btn);
        bookMarkSearchBtn = (Button)findViewById(R.id.bookmark_search_btn);
        bookMarkHospBtn = (ToggleButton)findViewById(R.id.bookmark_hospital_btn);
        bookMarkCarBtn = (ToggleButton)findViewById(R.id.bookmark_car_btn);
        bookMarkRecyclerView = (RecyclerView)findViewById(R.id.bookmark_recycler_view);

        bookMarkSaveBtn.setOnClickListener(this);
        bookMarkSearchBtn.setOnClickListener(this);
        bookMarkHospBtn.setOnClickListener(this);
        bookMarkCarBtn.setOnClickListener(this);

        bookMarkAdapter = new BookMarkAdapter(this);

        linearLayoutManager = new LinearLayoutManager(this);
        bookMarkRecyclerView.setLayoutManager(linearLayoutManager);

        // The touch callback is built on the same adapter the list shows, so touch gestures act on
        // the adapter's items directly.
        ItemTouchHelper.Callback callback = new BookMarkItemTouchHelperCallback(bookMarkAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(bookMarkRecyclerView);

        bookMarkRecyclerView.setAdapter(bookMarkAdapter);
        bookMarkRecyclerView.addItemDecoration(new BookMarkDecoration(25));

        // The hospital toggle is checked to match the starting kind "H" before the first load is
        // requested.
        bookMarkHospBtn.setChecked(true);
        bkmkTy = "H";
        bookMarkPresenter.initThread(bkmkTy);
    }

    @Override
    public void toastShow(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void bookMarkSet(List<BookMarkVO> bookMarkVOList) {
        // Rows are appended, not swapped in, so the adapter must be cleared before a new kind is
        // loaded; the toggle cases below do that.
        for(int i = 0; i<bookMarkVOList.size(); i++) {
            bookMarkAdapter.add(bookMarkVOList.get(i));
            voList.add(bookMarkVOList.get(i));
        }
        // One full refresh after all rows are added, rather than one per row.
        bookMarkAdapter.notifyDataSetChanged();
    }

    @Override
    public void progressShow(String title, String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // Not cancellable, so the dialog stays up until the presenter calls progressDismiss.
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
            case R.id.bookmark_save_btn:
                // The count is checked only here: with 20 rows the list is saved, with 21 only a
                // toast is shown and nothing is sent. Rows added from search can push the count
                // past 20 before saving.
                if(bookMarkAdapter.getItemCount() <= 20) {
                    // Sends the adapter's current rows, including any changes made by touch,
                    // together with the kind on screen.
                    bookMarkPresenter.saveThread(bookMarkAdapter.getBookMarkVOList(),bkmkTy);
                } else {
                    toastShow("즐겨찾기 목록은 최대 20개까지 가능합니다.");
                }
                break;
            case R.id.bookmark_search_btn:
                Intent intent = new Intent(this, BookMarkSearchView.class);
                intent.putExtra("bkmkTy",bkmkTy);
                // The cast requires getBookMarkVOList to return an ArrayList. The keys of the rows
                // on screen go to the search screen, which forwards them with each search.
                ArrayList<BookMarkVO> bookMarkVOS = (ArrayList<BookMarkVO>)bookMarkAdapter.getBookMarkVOList();
                ArrayList<Integer> list = new ArrayList<>();
                for (int i=0; i<bookMarkVOS.size(); i++) {
                    list.add(bookMarkVOS.get(i).getBkmkTableDataKey());
                }
                intent.putExtra("list",list);
                // Request code 0 is never checked; onActivityResult looks only at the result code.
                startActivityForResult(intent,0);
                break;
            case R.id.bookmark_hospital_btn:
                // Both toggles are set by hand because a ToggleButton flips itself on click, and
                // tapping the checked one would otherwise uncheck it.
                bookMarkHospBtn.setChecked(true);
                bookMarkCarBtn.setChecked(false);
                bkmkTy = "H";
                // Cleared first because bookMarkSet appends to whatever the adapter already holds.
                bookMarkAdapter.clear();
                bookMarkPresenter.initThread(bkmkTy);
                break;
            case R.id.bookmark_car_btn:
                bookMarkCarBtn.setChecked(true);
                bookMarkHospBtn.setChecked(false);
                bkmkTy = "C";
                bookMarkAdapter.clear();
                bookMarkPresenter.initThread(bkmkTy);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search adds nothing. With RESULT_OK the returned intent must carry a
        // "bkmkTy" extra, or the equals calls below fail.
        if(resultCode == RESULT_OK) {
            BookMarkVO bookMarkVO = new BookMarkVO();
            // A missing key falls back to 0.
            bookMarkVO.setBkmkTableDataKey(data.getIntExtra("bkmkTableDataKey",0));
            bookMarkVO.setBkmkTy(data.getStringExtra("bkmkTy"));
            // The name fields filled depend on the kind sent back. Any other kind leaves only the
            // key and kind set.
            if(data.getStringExtra("bkmkTy").equals("H")) {
                bookMarkVO.setBookMarkHospName(data.getStringExtra("bookMarkHospName"));
                bookMarkVO.setBookMarkHospAddr(data.getStringExtra("bookMarkHospAddr"));
            } else if(data.getStringExtra("bkmkTy").equals("C")) {
                bookMarkVO.setBookMarkCar(data.getStringExtra("bookMarkCar"));
                bookMarkVO.setBookMarkFrsttNm(data.getStringExtra("bookMarkFrsttNm"));
            }
            // Appended at the end and shown at once, but stored only when the save button is
            // pressed.
            bookMarkAdapter.add(bookMarkVO);
            bookMarkAdapter.notifyDataSetChanged();
        }
    }

}
