/*
 * Asks the third SALT question, whose wording depends on an earlier answer, and routes the yes/no
 * reply to ResultSaltActivity with one of the four result codes that screen colours. In onCreate,
 * before initView runs, SaltPresenter.fourthTvSet decides whether this is the minor-injury
 * question or the survival question. That choice is kept in liveBool and read again by onClick, so
 * the label, the stored key and the result code all follow the same branch. Reset hands control
 * back to the presenter.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.salt.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.contract.SaltContract;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.presenter.SaltPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class FourthSaltActivity extends MainActivity implements SaltContract.View, View.OnClickListener {

    SaltContract.Presenter saltPresenter;

    ProgressDialog progressDialog;

    ViewGroup fourthYesBtn;
    ViewGroup fourthNoBtn;

    TextView fourthTv;

    Button saltFourthResetBtn;

    /**
     * Set once in onCreate from fourthTvSet: true means the minor-injury question and false the
     * survival question. It is boxed and unboxed in initView and onClick, so fourthTvSet must not
     * return null.
     */
    Boolean liveBool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salt_fourth);

        saltPresenter = new SaltPresenter(this,this);

        // This must run before initView, which reads liveBool to choose the label text.
        liveBool = saltPresenter.fourthTvSet();

        initView();

    }

    @Override
    public void initView() {

        fourthTv = (TextView) findViewById(R.id.salt_fourth_tv);
        fourthYesBtn = (ViewGroup) findViewById(R.id.salt_fourth_yes_btn);
        fourthNoBtn = (ViewGroup) findViewById(R.id.salt_fourth_no_btn);
        saltFourthResetBtn = (Button) findViewById(R.id.salt_fourth_reset_btn);

        fourthYesBtn.setOnClickListener(this);
        fourthNoBtn.setOnClickListener(this);
        saltFourthResetBtn.setOnClickListener(this);

        // The label reads "Is it a minor injury?" when liveBool is true and "Is there a chance of
        // survival?" when it is false.
        if (liveBool)
            fourthTv.setText("경미한 부상인가?");
        else
            fourthTv.setText("소생가능성이 있는가?");


    }

    @Override
    public void toastShow(String msg) {

    }

    @Override
    public void progressShow(String title, String b) {

        // Each call replaces the previous dialog reference with a new spinner the user cannot
        // cancel.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(b);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    public void progressDismiss() {

        // This needs progressShow to have run first, since the field is null until then.
        progressDialog.dismiss();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            // Routing on the minor-injury branch: yes gives code 3 (green) and no gives code 2
            // (yellow). On the survival branch yes gives code 1 (red) and no gives code 4 (black),
            // matching the colour switch in ResultSaltActivity. The stored key differs as well,
            // "sWound" on the injury branch and "liveIs" on the survival branch, each with 1 for
            // yes and 2 for no.
            case R.id.salt_fourth_yes_btn:

                if (liveBool) {
                    saltPresenter.saltData("sWound", "1");
                    saltPresenter.moveIntent(ResultSaltActivity.class,this,3);

                }

                else {

                    saltPresenter.saltData("liveIs","1");
                    saltPresenter.moveIntent(ResultSaltActivity.class,this,1);

                }

                break;

            case R.id.salt_fourth_no_btn:

                if (liveBool) {

                    saltPresenter.saltData("sWound", "2");
                    saltPresenter.moveIntent(ResultSaltActivity.class,this,2);

                }

                else {

                    saltPresenter.saltData("liveIs","2");
                    saltPresenter.moveIntent(ResultSaltActivity.class,this,4);

                }

                break;

            case R.id.salt_fourth_reset_btn:

                saltPresenter.saltReset(this);

                break;

        }

    }
}
