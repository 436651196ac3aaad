/*
 * Screen that passes the current NFC tag id to a presenter as soon as it is created, then acts as
 * that presenter's view by showing short toasts and a blocking spinner on request. The presenter
 * gets this activity as both its view and its context.
 */
package com.beldatec.android.etriage.online.setting.tag.reset.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.online.setting.tag.reset.contract.TagResetContract;
import com.beldatec.android.etriage.online.setting.tag.reset.presenter.TagResetPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class TagResetActivity extends MainActivity implements TagResetContract.View {

    TagResetContract.Presenter tagResetPresenter;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tagResetPresenter = new TagResetPresenter(this, this);
        // The tag id is read once from the shared NfcVOManager state at creation, so the presenter
        // works with whatever tag was stored before this screen opened.
        tagResetPresenter.initThread(NfcVOManager.getNfcVO().getTagId());

    }

    @Override
    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void progressShow(String title, String msg) {

        // Each call builds a new dialog and overwrites the field, so progressDismiss closes only
        // the latest one and needs a progressShow call first, because the field starts out null.
        progressDialog= new ProgressDialog(this);

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        // Not cancelable, so back presses cannot close the spinner and only progressDismiss
        // removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }
}
