/*
 * Base class for one JSON POST that can carry an image. run builds a JSON object from the
 * subclass's parallel key and value arrays. It adds a PNG as Base64 under "image" when sendBitmap
 * is not null and posts the object to urlLocation. From the reply it reads "image" and "result".
 * Results go to response and failures to exception; both run on this worker thread, so subclasses
 * must move UI work to the main thread themselves.
 */
package com.beldatec.android.etriage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * 서버와 이미지(서명, 사진)를 주고 받는 통신 스레드
 * 상속받은 객체가 주는 key, id 쌍과 (있으면) 이미지를 보내고, 받은 이미지와 결과를 돌려줌
 */
public abstract class ImageNetworkThread extends Thread {

    /**
     * Starts at the base URL, and setURL_Location appends to it.
     */
    public String urlLocation = Url.MAIN_URL;

    public ImageNetworkThread() {
    }

    /* 보낼 key 목록 */
    public abstract String[] sendImageKey();

    /* 보낼 key 에 해당하는 값 목록 */
    public abstract String[] sendImageId();

    /* 보낼 이미지 (없으면 null) */
    public abstract Bitmap sendBitmap();

    /* 받은 이미지(없으면 null)와 결과 */
    public abstract void response(Bitmap bitmap, String result);

    /* 예외 처리 */
    public abstract void exception(String e);

    public void setURL_Location(String setUrl) {
        // Appends on every call, so two calls give base/a/b; call it once before start.
        this.urlLocation += "/" + setUrl;
    }

    public String getURL_Location() {
        return urlLocation;
    }

    /* HTTPS 통신을 위한 세팅 (구현 없음) */
    public synchronized void setCertification(Context context) {

    }

    @Override
    public synchronized void run() {
        try {
            JSONObject param = new JSONObject();
            String[] keys = sendImageKey();
            String[] ids = sendImageId();
            for (int i = 0; i < keys.length; i++) {
                // ids must be at least as long as keys. Extra ids are ignored, and a repeated key
                // keeps its last value.
                param.put(keys[i], ids[i]);
            }
            Bitmap bitmap = sendBitmap();
            if (bitmap != null) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                param.put("image", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
            }

            HttpURLConnection conn = (HttpURLConnection) new URL(getURL_Location()).openConnection();
            // Allows 10 seconds each for the connect and for every read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            conn.setDoOutput(true);
            // Getting the output stream opens the connection and sends the body as UTF-8.
            conn.getOutputStream().write(param.toString().getBytes("UTF-8"));

            // Any status other than 200, including other 2xx codes, is reported as "httpBad" and
            // the body is not read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                exception("httpBad");
                return;
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = conn.getInputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Reads until end of stream and buffers the whole reply in memory.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            conn.disconnect();

            JSONObject json = new JSONObject(new String(out.toByteArray(), Charset.forName("UTF-8")));
            Bitmap image = null;
            // isNull is true for a missing key or a JSON null, and both leave the bitmap null.
            if (!json.isNull("image")) {
                byte[] bytes = Base64.decode(json.getString("image"), Base64.DEFAULT);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoded as mutable so the receiver can draw on it.
                options.inMutable = true;
                // Returns null if the bytes are not a decodable image.
                image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            }
            // A missing "result" throws JSONException and takes the exception path.
            response(image, json.getString("result"));

        } catch (IOException e) {
            // Covers connect and read timeouts, stream errors and a malformed URL.
            Log.e("IOException", e.getMessage() + "");
            exception("서버연결이 원활하지 않습니다.\n네트워크 상태를 확인해주세요.");
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage() + "");
            exception("데이터 처리중 오류가 발생했습니다.\n관리자에게 문의해주세요.");
        }
    }
}
