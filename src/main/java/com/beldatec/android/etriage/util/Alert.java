/*
 * Activity whose only job is a non-cancelable dialog asking the user to update the app. Choosing
 * update closes this task's activities, starts SplashActivity and ends the process. Choosing
 * cancel closes only this screen.
 */
package com.beldatec.android.etriage.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.splash.SplashActivity;

public class Alert extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);



        // The title and message are Korean text for an app update notice.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertTheme);
        alertDialogBuilder.setTitle("앱 업데이트 알림");
        alertDialogBuilder
                .setMessage("최신 버전의 앱이 등록되었습니다.\n업데이트를 진행하시겠습니까?\n취소 시 앱 작동이 원활하지 않을 수 있습니다.")
                .setPositiveButton("업데이트", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // finishAffinity closes this activity and the ones below it in the task
                        // that share its affinity, so the restart does not leave old screens
                        // behind.
                        finishAffinity();
                        Intent intent = new Intent(Alert.this, SplashActivity.class);
                        startActivity(intent);

                        // This ends the whole process at once, so nothing after it in this
                        // listener runs.
                        System.exit(0);

                    }
                })
                .setNegativeButton("취소",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes only this alert and returns to whatever screen was underneath.
                        finish();
                    }
                });

        // Back presses and taps outside do nothing, so the user has to pick one of the two
        // buttons.
        alertDialogBuilder.setCancelable(false);

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }

}
