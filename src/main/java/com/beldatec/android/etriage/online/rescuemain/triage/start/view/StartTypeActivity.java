/*
 * Starts the triage flow by letting the user pick child or adult. The choice goes through the
 * presenter's moveIntent to FirstJumpStartActivity or FirstStartActivity, always with the number
 * 0. The presenter is built before super.onCreate so that initThread can run first. initThread is
 * skipped when the launching intent carries the boolean extra reset set to true.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.start.contract.StartContract;
import com.beldatec.android.etriage.online.rescuemain.triage.start.presenter.StartPresenter;
import com.beldatec.android.etriage.online.rescuemain.triage.start.view.jump.FirstJumpStartActivity;
import com.beldatec.android.etriage.util.MainActivity;

public class StartTypeActivity extends MainActivity implements StartContract.View, View.OnClickListener {
    StartContract.Presenter startPresenter;
    Button startTypeResetBtn, childTypeBtn, adultTypeBtn;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        startPresenter = new StartPresenter(this, this);
        // A missing reset extra counts as false, so a plain launch calls initThread and a launch
        // with reset true does not.
        if (!getIntent().getBooleanExtra("reset", false)) {
            startPresenter.initThread();
        }

        // The layout and buttons are set up only after the presenter step above has finished.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_type);

        initView();
    }

    @Override
    public void initView() {
        startTypeResetBtn = (Button) findViewById(R.id.start_type_reset_btn);
        childTypeBtn = (Button) findViewById(R.id.child_type_btn);
        adultTypeBtn = (Button) findViewById(R.id.adult_type_btn);

        startTypeResetBtn.setOnClickListener(this);
        childTypeBtn.setOnClickListener(this);
        adultTypeBtn.setOnClickListener(this);
    }

    @Override
    public void toastShow(String msg) {
        // Unlike the later step screens, this screen shows presenter messages as short toasts.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void progressShow(String title, String msg) {
        // A fresh non-cancellable spinner is made on each call; progressDismiss closes the latest
        // one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_type_reset_btn:
                startPresenter.startReset(this);
                break;
            case R.id.child_type_btn:
                startPresenter.moveIntent(FirstJumpStartActivity.class, this, 0);
                break;
            case R.id.adult_type_btn:
                startPresenter.moveIntent(FirstStartActivity.class, this, 0);
                break;
        }
    }
}
