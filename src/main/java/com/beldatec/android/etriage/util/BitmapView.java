/*
 * Touch drawing surface over a caller-supplied bitmap. Without a point bitmap, dragging draws
 * 3-pixel black lines. With one set, each tap stamps that image centred on the finger and saves a
 * mutable snapshot. Each snapshot is PNG-compressed on a shared background thread, then added to
 * byteArrayList on the main thread. imageUploadBool records that something was drawn. setBitmap
 * must be called before the view draws, because onDraw and the touch canvas both use that bitmap.
 */
package com.beldatec.android.etriage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapView extends View {

    // 그림 비트맵 이미지
    Bitmap bitmap;

    // 그림 비트맵 점 이미지
    Bitmap bitmapPoint;

    // 화면에 이미지 그리기
    Canvas canvas;

    // 비트맵의 X 좌표 초기화 값
    float x= 0;

    // 비트맵의 Y 좌표 초기화 값
    float y = 0;

    boolean initCanvas;

    // 이미지 업로드 확인을 위한 boolean
    boolean imageUploadBool = false;

    // Drawing을 위한 Paint 객체
    Paint paint;

    // 비트맵 사본을 PNG 바이트로 저장하는 리스트
    ArrayList<byte[]> byteArrayList;

    /**
     * Static, so every instance shares one worker thread. Tasks run in the order they are
     * submitted, so snapshots reach the list in stamp order.
     */
    private static final ExecutorService compressExecutor = Executors.newSingleThreadExecutor();

    /**
     * Posting back to the main looper keeps all changes to the list on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BitmapView(Context context) {
        super(context);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(3);
        byteArrayList = new ArrayList<>();

        canvas = new Canvas();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebinds the internal canvas to the current bitmap on every draw. Touch strokes draw
        // through this canvas, so they land in the bitmap only after the first draw has bound it.
        this.canvas.setBitmap(bitmap);
        super.onDraw(this.canvas);
        // bitmap must be non-null here, or the draw call fails.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmapPoint() {
        return bitmapPoint;
    }

    public void setBitmapPoint(Bitmap bitmapPoint) {
        this.bitmapPoint = bitmapPoint;
    }

    public ArrayList<byte[]> getByteArrayList() {
        return byteArrayList;
    }

    /**
     * Swaps the list. Compressions still pending add to whichever list this field holds when their
     * main-thread post runs.
     */
    public void setByteArrayList(ArrayList<byte[]> byteArrayList) {
        this.byteArrayList = byteArrayList;
    }

    /**
     * Ontouch Method 오버라이딩
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(bitmapPoint != null){
                    // Offsets by half the stamp size to centre it on the touch. For example, a
                    // touch at (100, 80) with a 20x20 stamp draws its top-left corner at (90, 70).
                    x = event.getX() - (bitmapPoint.getWidth() / 2);
                    y = event.getY() - (bitmapPoint.getHeight() / 2);
                    canvas.drawBitmap(bitmapPoint, x, y, null);
                    invalidate();
                    imageUploadBool = true;
                    // A mutable copy, so later strokes do not change the saved snapshot.
                    addBitmapList(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                }else {
                    x = event.getX();
                    y = event.getY();
                }
                break;
            // Only draws in line mode. With a point bitmap, a move leaves the switch without
            // drawing.
            case MotionEvent.ACTION_MOVE: {
                if (bitmapPoint == null) {
                    canvas.drawLine(x, y, event.getX(), event.getY(), paint);
                    invalidate();
                    x = event.getX();
                    y = event.getY();
                    imageUploadBool = true;
                    break;
                }
            }
        }
        // Consumes every event, so the view keeps receiving MOVE events after a DOWN.
        return true;
    }

    public boolean isImageUploadBool() {
        return imageUploadBool;
    }

    public void setImageUploadBool(boolean imageUploadBool) {
        this.imageUploadBool = imageUploadBool;
    }

    /**
     * Compression runs off the UI thread and the bytes are added later, so reading
     * getByteArrayList right after a tap may not include the newest snapshot yet.
     */
    public void addBitmapList(final Bitmap bitmap) {

        compressExecutor.execute(new Runnable() {
            @Override
            public void run() {

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so Android ignores the quality value of 100 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

                final byte[] byteArray;
                byteArray = byteArrayOutputStream.toByteArray();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        byteArrayList.add(byteArray);
                    }
                });
            }
        });
    }
}
