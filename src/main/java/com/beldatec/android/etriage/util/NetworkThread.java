/*
 * Posts one JSON request to the server on a background thread and hands the reply back to a
 * subclass. The subclass builds the body in send(), receives the UTF-8 reply text in response(),
 * and gets failure messages through exception(). The caller can extend urlLocation with
 * setURL_Location() before the thread runs. run() picks an HTTPS or plain HTTP connection from the
 * URL scheme, writes the body with sendData(), and reads the reply with responData() only when the
 * status is 200. exceptionType records the last failure and can be read through
 * getExceptionType().
 */
package com.beldatec.android.etriage.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.Charset;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 서버와 JSON 데이터를 주고 받는 통신 스레드
 * 필요한 Json을 생성, 데이터를 주고 받는 등의 설정
 */
public abstract class NetworkThread extends Thread {

    /**
     * Base address for every request; setURL_Location() appends segments to it, and run() reads it
     * once when the thread starts.
     */
    public String urlLocation = Url.MAIN_URL;
    /**
     * Set to a short tag such as "httpBad", "noByteData" or "IOException" right before each
     * exception() call, so the subclass can tell failures apart; it is never cleared after a later
     * success.
     */
    public String exceptionType;
    private SSLContext sslContext = null;

    public NetworkThread() {
    }


    /*
    * 본 클래스를 상속받은 객체에서 json 객체를 리턴
    * */
    public abstract JSONObject send() throws JSONException;

    /*
    * json을 전송처리하는 기능
    * */
    private synchronized void sendData(HttpURLConnection conn) throws IOException, JSONException {

        // A JSONException thrown by the subclass's send() propagates up to run(), which reports it
        // as "JSONException".
        JSONObject param = send();
        Log.d("sendData", param + "");
        Log.d("net", getURL_Location() + "");

        try {
            // The body is written as UTF-8 bytes before run() asks for the response code, so the
            // request carries the payload when the status is read.
            conn.getOutputStream()
                    .write(param.toString().getBytes("UTF-8"));

        } catch (IOException e) {
            throw e;
        }

    }

    /* 본 클래스를 상속받은 객체에서 Exception 처리를 담당
    * */
    public abstract void exception(String e);


    /*
    * 데이터 수신받은 데이터를 본 클래스를 상속받은 객체에 전달
    * */
    public abstract void response(String r) throws JSONException;

    /*
    * 수신 받은 데이터를 저장하고 가공하는 기능
    * */
    private synchronized byte[] responData(HttpURLConnection conn) throws IOException {

        ByteArrayOutputStream outputStream = null;

        try {

            InputStream inputStream = conn.getInputStream();

            outputStream = new ByteArrayOutputStream();
            int len = 0;
            byte[] buffer = new byte[1024];

            // Copies the body in chunks of up to 1024 bytes until read returns -1; for example, a
            // 2500-byte reply takes reads of 1024, 1024 and 452 bytes.
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, len);

            }
            outputStream.close();
            conn.disconnect();

            return outputStream.toByteArray();

        } catch (IOException e) {
            // A read failure is not rethrown; the subclass gets the connection-problem message
            // here, and the method then falls through to return whatever was buffered.
            exceptionType = "IOException";
            exception("서버연결이 원활하지 않습니다.\n네트워크 상태를 확인해주세요.");

        } finally {

            if (outputStream != null) {
                outputStream.close();
            }
        }

        // 수신 중 오류가 나면 그때까지 받은 데이터를 반환
        conn.disconnect();
        return outputStream.toByteArray();

    }

    /*
    * 서버로부터 수신받을 주소를 추가적으로 수정하기 위한 기능
    * */
    public void setURL_Location(String setUrl) {
        // Each call adds another segment, so calls with "a" and then "b" give the base plus
        // "/a/b".
        this.urlLocation += "/" + setUrl;
    }

    /*
    * 저장된 주소를 불러오는 기능;
    * */
    public String getURL_Location() {
        return urlLocation;
    }

    /*
    * 이슈가 발생한 Exception Type을 불러오는 기능
    * */
    public synchronized String getExceptionType() {
        return exceptionType;
    }

    /*
    * Thread를 운용하기 위한 설정 기능
    * */
    @Override
    public synchronized void run() {

        URL url = null;

        try {

            url = new URL(getURL_Location());

            // The scheme only decides the connection class; both branches use the same 10-second
            // connect and read timeouts, POST method and JSON headers.
            if (url.getProtocol().equals("https")) {

                HttpsURLConnection conn = null;
                byte[] responData = null;

                conn = (HttpsURLConnection) url.openConnection();

                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Cache-Control", "no-cache");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept", "application/json");
                conn.setDoOutput(true);

                sendData(conn);

                // Only status 200 leads to reading the body; any other code, including other 2xx
                // codes, is reported as "httpBad" without reading.
                if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {

                    responData = responData(conn);

                    if (responData != null) {
                        // The subclass receives the whole reply as one string decoded as UTF-8.
                        response(new String(responData, Charset.forName("UTF-8")));
                    } else {
                        exceptionType = "noByteData";
                        exception(exceptionType);
                    }

                } else {

                    exceptionType = "httpBad";
                    exception(exceptionType);
                }

            } else {

                HttpURLConnection conn = null;
                byte[] responData = null;

                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Cache-Control", "no-cache");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept", "application/json");
                conn.setDoOutput(true);

                sendData(conn);

                if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {

                    responData = responData(conn);

                    if (responData != null) {
                        response(new String(responData, Charset.forName("UTF-8")));
                    } else {
                        exceptionType = "noByteData";
                        exception(exceptionType);
                    }

                } else {

                    exceptionType = "httpBad";
                    exception(exceptionType);
                }

            }


        } catch (MalformedURLException e) {

            // The malformed-URL and protocol cases pass the tag itself to exception(), while the
            // I/O, JSON and generic cases pass a user-facing message; each case also logs the
            // exception message.
            exceptionType = "MalformedURLException";
            exception(exceptionType);
            Log.e(exceptionType, e.getMessage() + "");


        } catch (ProtocolException e) {

            exceptionType = "ProtocolException";
            exception(exceptionType);
            Log.e(exceptionType, e.getMessage() + "");


        } catch (IOException e) {

            exceptionType = "IOException";
            exception("서버연결이 원활하지 않습니다.\n네트워크 상태를 확인해주세요.");
            Log.e(exceptionType, e.getMessage() + "");


        } catch (JSONException e) {

            // This catch also covers a JSONException thrown from the subclass's response() while
            // it handles the reply.
            exceptionType = "JSONException";
            exception("데이터 처리중 오류가 발생했습니다.\n관리자에게 문의해주세요.");
            Log.e(exceptionType, e.getMessage() + "");


        } catch (Exception e) {

            exceptionType = "Exception";
            exception("작업중 오류가 발생했습니다.\n관리자에게 문의해주세요.");
            Log.e(exceptionType, e.getMessage() + "");


        }

    }

    /*
    * NULL 데이터 체크가 필요한 Json 객체
    * */
    public synchronized String nullCheck(JSONObject param, String isNull) throws JSONException {

        String result = "";

        // isNull() is true both for a missing key and for a JSON null, and the second test also
        // treats the literal string "null" as empty; any other value, such as the number 5, comes
        // back as its text "5".
        if (param.isNull(isNull) || param.get(isNull).equals("null")) {

            result = "";

        } else {

            result = "" + param.get(isNull);

        }

        return result;

    }

    /*
    * HTTPS 통신을 위한 세팅 (구현 없음)
    * */
    public synchronized void setCertification(Context context) {

    }
}
