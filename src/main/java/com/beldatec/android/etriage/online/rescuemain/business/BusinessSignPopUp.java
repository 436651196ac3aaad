/*
 * Runs a title-less pop-up where the user draws on a bitmap and sends the drawing back to the
 * caller as PNG bytes. The caller's intent picks a sign mode or a reject mode that also lists
 * three reasons, and it supplies the starting image as encoded bytes. After layout, that image is
 * scaled to the drawing area and handed to a BitmapView. OK returns the drawing with the passed
 * bitmapType when the view's upload flag is set, and reset swaps in a blank background.
 */
package com.beldatec.android.etriage.online.rescuemain.business;

import android.content.Intent;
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
import com.beldatec.android.etriage.util.BitmapView;
import com.beldatec.android.etriage.util.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BusinessSignPopUp extends MainActivity implements View.OnClickListener {
    BitmapView bitmapView;
    Bitmap bitmap;
    BitmapFactory.Options options;
    Button signOkBtn, signResetBtn;
    LinearLayout signLayout,rejectTextLayout;
    TextView rejectAddTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, which initView calls, because a window feature can
        // only be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        initView();
    }

    private void initView() {
        setContentView(R.layout.item_sign_popup);
        signLayout = findViewById(R.id.sign_layout);
        rejectTextLayout=findViewById(R.id.reject_text_layout);
        signOkBtn = findViewById(R.id.sign_ok_btn);
        signResetBtn = findViewById(R.id.sign_reset_btn);
        signResetBtn.setOnClickListener(this);
        signOkBtn.setOnClickListener(this);

        // The caller must pass a type extra; any value other than sign or reject shows a retry
        // toast and closes the pop-up before any image is decoded.
        if(getIntent().getStringExtra("type").equals("sign")){
            rejectTextLayout.setVisibility(View.GONE);
        }else if(getIntent().getStringExtra("type").equals("reject")){
            rejectTextLayout.setVisibility(View.VISIBLE);
            rejectAddTv=findViewById(R.id.reject_add_tv);
            String text="";
            // Fixed labels for the three reason slots; each label after the first starts with a
            // comma separator.
            String[] spinnercircleno={"\u2460 ",", \u2461 ",", \u2462 "};
            // The data list needs at least three entries; a null entry leaves only its label, so
            // with a null second entry the text is label one with A, then bare label two, then
            // label three with C.
            for(int i=0; i<3; i++){
                text+=spinnercircleno[i];
                if(getIntent().getStringArrayListExtra("data").get(i)!=null){
                    text+=getIntent().getStringArrayListExtra("data").get(i);
                }
            }
            rejectAddTv.setText(text);
        }else{
            Toast.makeText(this, "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            if (bitmap != null) {
                bitmap.recycle();
            }
            finish();
            return;
        }

        // A mutable decode lets the image be drawn on; the same options are reused for the
        // background resource in signSet and on reset.
        options = new BitmapFactory.Options();
        options.inMutable = true;
        //이미지 데이터 가져오기
        bitmap = BitmapFactory.decodeByteArray(
                getIntent().getByteArrayExtra("bitmap"),
                0,
                getIntent().getByteArrayExtra("bitmap").length,
                options);

        signSet(signLayout);

    }

    private void signSet(View v) {
        signLayout = (LinearLayout) v;
        bitmapView = new BitmapView(this);
        // If the passed bytes did not decode, the blank background is used instead; otherwise a
        // mutable ARGB_8888 copy is made for drawing.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sign_bg, options);
        } else {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        // Posted so it runs after the layout is measured, since getWidth and getHeight are zero
        // before that; the bitmap is then scaled to the area's exact size.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_ok_btn:
                // With the upload flag off nothing is set, and the pop-up still closes, so the
                // caller gets the default cancelled result.
                if (bitmapView.isImageUploadBool()) {
                    Intent intent = new Intent();
                    ByteArrayOutputStream stream = null;
                    try {
                        stream = new ByteArrayOutputStream();
                        bitmapView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
                        // The caller's bitmapType is echoed back unchanged alongside the PNG
                        // bytes.
                        intent.putExtra("bitmapType", getIntent().getStringExtra("bitmapType"));
                        intent.putExtra("bitmap", stream.toByteArray());
                        setResult(RESULT_OK, intent);
                    } catch (NullPointerException nullPointerException) {
                        Toast.makeText(this, "비트맵 처리중 오류가 발생했습니다.\n다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                    } finally {
                        //stream이 존재할경우에만
                        try {
                            if (stream != null) {
                                stream.close();
                            }
                        } catch (IOException ioException) {
                            Toast.makeText(this, "비트맵 처리중 오류가 발생했습니다.\n다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                finish();
                break;
            case R.id.sign_reset_btn:
                if (bitmap != null) {
                    bitmap.recycle();
                }
                // Reset reloads the blank background, scales it to the current area size, redraws
                // it and sets the upload flag to true.
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sign_bg, options);
                bitmap = Bitmap.createScaledBitmap(bitmap, signLayout.getWidth(), signLayout.getHeight(), true);
                bitmapView.setBitmap(bitmap);
                bitmapView.invalidate();
                bitmapView.setImageUploadBool(true);
                break;
        }
    }
}
