/*
 * Asks whether the patient is breathing and passes the answer to SaltPresenter under the "breath"
 * key. Yes continues to ThirdSaltActivity with move code 0. No skips the remaining questions and
 * goes straight to ResultSaltActivity with code 4, the black result. Reset hands control to the
 * presenter, and progressShow and progressDismiss give the presenter a spinner the user cannot
 * cancel.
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

public class SecondSaltActivity extends MainActivity implements SaltContract.View, View.OnClickListener {

    SaltContract.Presenter saltPresenter;

    ProgressDialog progressDialog;

    ViewGroup breathYesBtn;
    ViewGroup breathNoBtn;

    Button saltSecondResetBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salt_second);

        saltPresenter = new SaltPresenter(this,this);
        initView();

    }
    @Override
    public void initView() {

        breathYesBtn = (ViewGroup) findViewById(R.id.salt_breath_yes_btn);
        breathNoBtn = (ViewGroup) findViewById(R.id.salt_breath_no_btn);
        saltSecondResetBtn = (Button) findViewById(R.id.salt_second_reset_btn);

        breathYesBtn.setOnClickListener(this);
        breathNoBtn.setOnClickListener(this);
        saltSecondResetBtn.setOnClickListener(this);

    }

    @Override
    public void toastShow(String msg) {

    }

    @Override
    public void progressShow(String title, String b) {

        // A new dialog is built on every call and only the latest one is kept. progressDismiss
        // closes that one and needs this method to have run first.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(b);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    public void progressDismiss() {

        progressDialog.dismiss();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.salt_breath_yes_btn:

                // A reply of yes stores 1 and continues to the next question with the neutral move
                // code 0.
                saltPresenter.saltData("breath","1");
                saltPresenter.moveIntent(ThirdSaltActivity.class,this,0);

                break;

            case R.id.salt_breath_no_btn:

                // No breathing ends the questioning here: it stores 2 and jumps to the result with
                // code 4, the black result on ResultSaltActivity.
                saltPresenter.saltData("breath","2");
                saltPresenter.moveIntent(ResultSaltActivity.class,this,4);

                break;

            case R.id.salt_second_reset_btn:

                saltPresenter.saltReset(this);

                break;

        }

    }

}
