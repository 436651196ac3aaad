/*
 * Shows a titleless popup where a signature is drawn on a BitmapView laid over a background image.
 * The "sign" type takes the receiver's signature; the "reject" type takes the change requester's
 * and also lists three details passed in the intent. A signature already in the shared transfer
 * record is shown first. Confirming writes the view's bitmap back to that record when the view's
 * upload flag is set, and reset swaps in a fresh background.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.PatTransferVOManager;
import com.beldatec.android.etriage.util.BitmapView;
import com.beldatec.android.etriage.util.MainActivity;

public class TransferSignPopUp extends MainActivity implements View.OnClickListener {

    BitmapView bitmapView;
    /**
     * Working bitmap for the view: the saved signature or the background at first, then replaced
     * by scaled copies.
     */
    Bitmap bitmap;

    LinearLayout
            // 동의서 작성
            transferSignLayout,
            // 수용 불가자 입력
            transferRejectSignLayout,
            // bitmapView 용 layout
            signLayout;

    TextView rejectAddTv;
    Button signOkBtn, signResetBtn, rejectSignOkBtn, rejectSignResetBtn;

    // 수정 가능한 비트맵 디코딩용
    BitmapFactory.Options options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which happens in initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    private void initView() {

        // Requires a type extra; its value selects the layout, the shown signature and where
        // confirm stores the result.
        if (getIntent().getStringExtra("type").equals("sign")) {
            // 동의서 작성
            setContentView(R.layout.item_transfer_sign_popup);

            transferSignLayout = findViewById(R.id.transfer_sign_layout);

            signOkBtn = findViewById(R.id.transfer_sign_ok_btn);
            signResetBtn = findViewById(R.id.transfer_sign_reset_btn);

            signResetBtn.setOnClickListener(this);
            signOkBtn.setOnClickListener(this);

            // 이전 저장 사인이 존재하면 set
            bitmap = PatTransferVOManager.getPatTransferVO().getUndtakeManSign();
            signSet(transferSignLayout);
        }
        else if (getIntent().getStringExtra("type").equals("reject")) {
            // 수용 불가자 정보
            setContentView(R.layout.item_transfer_reject_sign_popup);

            // The reject container is also stored in transferSignLayout, so signSet and the reset
            // button use this one field for either type.
            transferSignLayout = findViewById(R.id.transfer_reject_sign_layout);

            signOkBtn = findViewById(R.id.transfer_sign_ok_btn);
            signResetBtn = findViewById(R.id.transfer_sign_reset_btn);
            rejectAddTv = findViewById(R.id.transfer_reject_add_tv);

            signOkBtn.setOnClickListener(this);
            signResetBtn.setOnClickListener(this);

            String[] num = new String[] {"\u2460 ", ", \u2461 ", ", \u2462 "};
            String dataStr = "";

            // Each detail follows its circled numeral and the later numerals carry a leading
            // comma, so data ["A", null, "C"] gives "① A, ② , ③ C"; a null entry leaves only its
            // numeral.
            for (int i =0; i < 3; i++) {
                dataStr += num[i];
                if (getIntent().getStringArrayListExtra("data").get(i) != null) {
                    dataStr += ("" + getIntent().getStringArrayListExtra("data").get(i));
                }
            }
            rejectAddTv.setText(dataStr);

            // 이전 저장 사인이 존재하면 set
            bitmap = PatTransferVOManager.getPatTransferVO().getChangeRqesterSign();
            signSet(transferSignLayout);
        }
        else {
            Toast.makeText(this, "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            if (bitmap != null) {
                bitmap.recycle();
            }
            finish();
        }
    }

    private void signSet(View v) {
        signLayout = (LinearLayout) v;
        bitmapView = new BitmapView(this);

        options = new BitmapFactory.Options();
        // A mutable bitmap is needed so drawing can change its pixels.
        options.inMutable = true;

        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sign_bg, options);
        }

        // Posting delays scaling until after layout, when signLayout has its real width and
        // height; read any earlier, both would be zero.
        v.post(new Runnable() {
            @Override
            public void run() {
                bitmap = Bitmap.createScaledBitmap(bitmap, signLayout.getWidth(), signLayout.getHeight(), true);
                bitmapView.setBitmap(bitmap);
                signLayout.addView(bitmapView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transfer_sign_ok_btn:
                if (getIntent().getStringExtra("type").equals("sign")) {
                    // The signature is stored only when the view's isImageUploadBool flag is set;
                    // otherwise the record keeps its previous signature.
                    if (bitmapView.isImageUploadBool()) {
                        PatTransferVOManager.getPatTransferVO().setUndtakeManSign(bitmapView.getBitmap());
                    }
                }
                else if (getIntent().getStringExtra("type").equals("reject")) {
                    if (bitmapView.isImageUploadBool()) {
                        PatTransferVOManager.getPatTransferVO().setChangeRqesterSign(bitmapView.getBitmap());
                    }
                }
                else {
                    Toast.makeText(this, "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
                // The popup closes on confirm whatever the type, even when nothing was stored.
                finish();
                break;
            case R.id.transfer_sign_reset_btn:
                options = new BitmapFactory.Options();
                options.inMutable = true;

                if (bitmap != null) {
                    // The old working bitmap is recycled before a fresh background replaces it.
                    bitmap.recycle();
                }

                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sign_bg, options);
                // Layout is finished once a button can be tapped, so the container's size can be
                // read directly here, with no post.
                bitmap = Bitmap.createScaledBitmap(bitmap, transferSignLayout.getWidth(), transferSignLayout.getHeight(), true);
                bitmapView.setBitmap(bitmap);
                bitmapView.invalidate();
                // Sets the flag that confirm checks, so confirming after a reset writes the view's
                // bitmap to the record.
                bitmapView.setImageUploadBool(true);
                break;
        }
    }
}
