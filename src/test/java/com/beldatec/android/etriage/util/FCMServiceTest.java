/*
 * Delivers a push by hand: a Bundle of title, content and sub becomes a RemoteMessage, which is
 * passed straight to FCMService.onMessageReceived. The test then expects a posted notification
 * with that title and an Alert activity started from the application. Cancelling the Alert's
 * dialog must finish that activity.
 */
package com.beldatec.android.etriage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.beldatec.android.etriage.Screens;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    @Test
    public void aPushMessageShowsTheNotificationAndTheUpdatePrompt() {
        Bundle data = new Bundle();
        data.putString("title", "eTriage 업데이트");
        data.putString("content", "새 버전이 등록되었습니다.");
        data.putString("sub", "1.1");
        // Built through Robolectric so the service has its context before the message arrives.
        FCMService service = Robolectric.buildService(FCMService.class).create().get();

        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first posted notification is checked; an empty list would fail here.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("eTriage 업데이트", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Alert.class.getName(), prompt.getComponent().getClassName());

        // 업데이트 알림 : 취소하면 알림 화면만 닫힌다
        Alert alert = (Alert) Screens.start(prompt);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("최신 버전의 앱이 등록되었습니다.\n업데이트를 진행하시겠습니까?\n취소 시 앱 작동이 원활하지 않을 수 있습니다.",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Screens.idle runs before the finishing check so that the work queued by the click has
        // been processed.
        Screens.idle();
        assertTrue(alert.isFinishing());
    }
}
