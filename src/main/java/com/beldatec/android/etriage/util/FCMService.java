/*
 * Firebase messaging service that turns each incoming data message into a system notification and
 * then opens the update prompt activity. sendNotification reads the title, content, sub and
 * message keys. On Android O and later it first registers the notification channel. It then posts
 * a notification whose tap opens SplashActivity, and finally starts Alert. onNewToken only
 * delegates to the base class.
 */
package com.beldatec.android.etriage.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.splash.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class FCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage != null) {
            sendNotification(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        // Reads only the data payload. Any missing key gives null, which is passed on as is to the
        // builder below.
        String title = remoteMessage.getData().get("title");
        String content = remoteMessage.getData().get("content");
        String subUrl = remoteMessage.getData().get("sub");
        String channelId = "eTriage";
        String channelName = "eTriage";
        String channelDescription = "eTriage-CN";

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing id does not reset the user's importance
            // settings. It only refreshes the name and description, so calling this on every
            // message is harmless.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[] { 100, 200, 100, 200 });
            // 0 is Notification.VISIBILITY_PRIVATE, so the lock screen hides this channel's
            // content.
            notificationChannel.setLockscreenVisibility(0);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The id is in seconds, so two messages within the same second share it. The second then
        // replaces the first notification and reuses its PendingIntent request code.
        int notifyID = (int) (System.currentTimeMillis() / 1000);

        Intent intent = new Intent(this.getApplicationContext(), SplashActivity.class);
        // FLAG_ONE_SHOT lets the tap intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifyID, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.InboxStyle info = new NotificationCompat.InboxStyle();
        info.addLine(content);

        // The optional "message" value is read as a JSON array string, and each element becomes an
        // extra inbox line after the content. Malformed JSON is only logged, and any lines added
        // before the error are kept.
        if(remoteMessage.getData().get("message") != null) {
            try {
                JSONArray jr = new JSONArray(remoteMessage.getData().get("message"));
                for (int i = 0; i < jr.length(); i++) {
                    info.addLine("" + jr.get(i));
                    Log.e("json", "===" + jr.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.mipmap.logo_icon);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        // On Android O and later the channel's settings replace these defaults, the priority and
        // the vibration pattern below.
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setContentTitle(title);
        builder.setSubText(subUrl);
        builder.setContentText(content);
        builder.setStyle(info);
        builder.setColor(Color.parseColor("#1a3e67"));

        // Older versions have no channel, so the vibration pattern is set on the notification
        // itself.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setContentTitle(title);
            builder.setVibrate(new long[] { 500, 500 });
        }

        notificationManager.notify(notifyID, builder.build());

        // 업데이트 알림 화면 표시
        Intent in = new Intent(this, Alert.class);
        // Runs for every received message, whatever its content. NEW_TASK is required because the
        // activity is started from a Service context rather than from an activity.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);

    }
}
