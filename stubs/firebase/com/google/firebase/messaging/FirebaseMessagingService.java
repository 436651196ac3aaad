/*
 * Firebase Cloud Messaging 대체 (stand-in): Firebase isn't served by the registry, so this plain
 * stand-in of com.google.firebase.messaging.FirebaseMessagingService lets the app's FCMService compile
 * and run. It receives nothing by itself: whoever delivers a push message calls onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** 푸시 메시지 수신 */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** 새 등록 토큰 */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
