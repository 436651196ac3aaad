/*
 * Runs the NFC tag-scan screen and hands all tag work to a presenter, keeping only display tasks
 * here. onCreate sets the layout before building the presenter and calling initView, so view
 * lookups find their widgets. initView wires the finish button and then asks the presenter to
 * prepare tag reading. After that, new intents go to scanTag, and resume and pause are passed on
 * to the presenter.
 */
package com.beldatec.android.etriage.nfc.view;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.nfc.contract.NfcContract;
import com.beldatec.android.etriage.nfc.presenter.NfcPresenter;

public class NfcView extends Activity implements NfcContract.View {
    Button finishBtn;
    ImageView tagIv;
    NfcContract.Presenter nfcPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nfc_tag_scan);
        // The presenter gets this activity for both constructor arguments and reports back through
        // the toastShow callback.
        nfcPresenter = new NfcPresenter(this, this);

        initView();
    }

    @Override
    public void initView() {
        // Called before tagIv is looked up, but the image is set in onPostExecute. That is posted
        // to the main thread, which is still busy inside onCreate, so it runs only after the
        // assignment below.
        firstAction();

        tagIv = (ImageView) findViewById(R.id.tag_iv);

        finishBtn = (Button) findViewById(R.id.nfc_can_finish_btn);
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        nfcPresenter.initTag();
    }

    @Override
    public void toastShow(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The empty body swallows back presses, so the screen closes only through the finish button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are reported as unhandled without any processing.
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Each incoming intent is handed to the presenter unchanged.
        nfcPresenter.scanTag(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        nfcPresenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter pauses before super.onPause, the mirror of onResume, which calls super
        // first.
        nfcPresenter.onPause();
        super.onPause();
    }
    /**
     * firstAction : 화면이 시작될 때 태그 안내 이미지를 등록
     */
    private void firstAction() {
        new AsyncTask<NfcView, Void, NfcView>() {
            @Override
            protected NfcView doInBackground(NfcView... activity) {
                // The background step only returns the activity it was given; no work happens off
                // the main thread.
                return activity[0];
            }

            @Override
            protected void onPostExecute(NfcView activity) {
                tagIv.setImageResource(R.drawable.tag_popup_img);
            }
        }.execute(this);
    }
}
