/*
 * Shows the first SALT triage question as three large choices and hands each answer to
 * SaltPresenter. Each choice stores its code under the "oneStep" key and then moves on to
 * SecondSaltActivity. A reset button asks the presenter to restart the flow instead. On creation
 * the presenter is built before the Activity's own setup runs, and its initThread is started
 * unless the launching intent carries reset=true. progressShow and progressDismiss let the
 * presenter put up and take down a spinner on this screen.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.salt.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.contract.SaltContract;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.presenter.SaltPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class FirstSaltActivity extends MainActivity implements SaltContract.View, View.OnClickListener {

    SaltContract.Presenter saltPresenter;

    ProgressDialog progressDialog;

    ViewGroup salt1stBtn;
    ViewGroup salt2ndBtn;
    ViewGroup salt3rdBtn;

    Button saltFirstResetBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        saltPresenter = new SaltPresenter(this,this);
        // The "reset" extra defaults to false, so a plain launch runs initThread each time this
        // Activity is created. Only an intent that sets reset=true skips it.
        if (!getIntent().getBooleanExtra("reset", false))
            saltPresenter.initThread();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salt_first);

        initView();
    }

    @Override
    public void initView() {

        salt1stBtn = (ViewGroup) findViewById(R.id.salt_1st_btn);
        salt2ndBtn = (ViewGroup) findViewById(R.id.salt_2nd_btn);
        salt3rdBtn = (ViewGroup) findViewById(R.id.salt_3rd_btn);
        saltFirstResetBtn = (Button) findViewById(R.id.salt_first_reset_btn);

        salt1stBtn.setOnClickListener(this);
        salt2ndBtn.setOnClickListener(this);
        salt3rdBtn.setOnClickListener(this);
        saltFirstResetBtn.setOnClickListener(this);

    }

    @Override
    public void toastShow(String msg) {

    }

    @Override
    public void progressShow(String title, String b) {

        // Each call builds a new dialog the user cannot cancel, and only the latest one is kept in
        // the field.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(b);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    public void progressDismiss() {

        // The field stays null until progressShow has run at least once, so this must only be
        // called after progressShow.
        progressDialog.dismiss();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.salt_1st_btn:

                // The three choices store their own codes, 1, 2 and 3, under "oneStep" and all go
                // to the same breathing screen. The 0 passed to moveIntent is never one of the 1
                // to 4 result codes that ResultSaltActivity colours.
                saltPresenter.saltData("oneStep","1");
                saltPresenter.moveIntent(SecondSaltActivity.class,this,0);

                break;

            case R.id.salt_2nd_btn:

                saltPresenter.saltData("oneStep","2");
                saltPresenter.moveIntent(SecondSaltActivity.class,this,0);

                break;

            case R.id.salt_3rd_btn:

                saltPresenter.saltData("oneStep","3");
                saltPresenter.moveIntent(SecondSaltActivity.class,this,0);

                break;

            case R.id.salt_first_reset_btn:

                // The reset button only delegates to the presenter; this screen stores nothing
                // itself.
                saltPresenter.saltReset(this);

                break;

        }

    }
}
