/*
 * Runs the breathing question. The user first answers whether the patient breathes. Then either a
 * breathing-count question or an airway question appears in the same container, and the last
 * answer moves on to another screen. Each answer goes to a StartPresenter through startData as a
 * key and value. For the final answers this happens before moveIntent is called with a target
 * activity and a number. The two follow-up layouts are inflated once in initView and kept
 * detached. The toggle handlers swap them into breathLayout, so their buttons can only be tapped
 * after a swap. The reset button hands control to the presenter's startReset.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.start.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.triage.start.contract.StartContract;
import com.beldatec.android.etriage.online.rescuemain.triage.start.presenter.StartPresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class SecondStartActivity extends MainActivity implements StartContract.View, View.OnClickListener {
    StartContract.Presenter startPresenter;
    Button breathResetBtn, rsprtnCoOverBtn, rsprtnCoUnderBtn, airwayOpenYesBtn, airwayOpenNoBtn;
    ToggleButton breathIsYesBtn, breathIsNoBtn;
    /**
     * breathLayout holds at most one of the two follow-up layouts at a time, chosen by the last
     * breath toggle.
     */
    LinearLayout breathLayout, rsprtnCoLayout, airwayOpenLayout;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_second);
        startPresenter = new StartPresenter(this, this);
        initView();
    }

    @Override
    public void initView() {
        breathLayout = (LinearLayout) findViewById(R.id.breath_layout);
        // Inflated with no parent, so it stays off screen until breathLayout adds it. Its buttons
        // are looked up from this layout, since the activity's content view does not contain them
        // yet.
        rsprtnCoLayout = (LinearLayout) View.inflate(this, R.layout.item_start_second_breath_count, null);
        airwayOpenLayout = (LinearLayout) View.inflate(this, R.layout.item_start_second_breath_airway, null);

        breathResetBtn = (Button) findViewById(R.id.breath_reset_btn);
        breathIsYesBtn = (ToggleButton) findViewById(R.id.breath_is_yes_btn);
        breathIsNoBtn = (ToggleButton) findViewById(R.id.breath_is_no_btn);
        rsprtnCoOverBtn = (Button) rsprtnCoLayout.findViewById(R.id.breath_count_over_btn);
        rsprtnCoUnderBtn = (Button) rsprtnCoLayout.findViewById(R.id.breath_count_under_btn);
        airwayOpenYesBtn = (Button) airwayOpenLayout.findViewById(R.id.airway_open_yes_btn);
        airwayOpenNoBtn = (Button) airwayOpenLayout.findViewById(R.id.airway_open_no_btn);

        breathResetBtn.setOnClickListener(this);
        breathIsYesBtn.setOnClickListener(this);
        breathIsNoBtn.setOnClickListener(this);
        rsprtnCoOverBtn.setOnClickListener(this);
        rsprtnCoUnderBtn.setOnClickListener(this);
        airwayOpenYesBtn.setOnClickListener(this);
        airwayOpenNoBtn.setOnClickListener(this);
    }

    @Override
    public void toastShow(String msg) {

    }

    @Override
    public void progressShow(String title, String msg) {
        // A new dialog is built on every call and replaces the old reference. It cannot be
        // cancelled by the user, so it stays up until progressDismiss.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        // Dismisses the dialog made by the latest progressShow. The field is null until
        // progressShow has run once.
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The follow-up buttons share this listener. Their ids only arrive here once their layout
        // has been placed in breathLayout.
        switch (v.getId()) {
            case R.id.breath_reset_btn:
                startPresenter.startReset(this);
                break;
            case R.id.breath_is_yes_btn:
                // ToggleButton flips its own checked state before onClick runs, so true here means
                // yes has just been chosen.
                if (breathIsYesBtn.isChecked()) {
                    breathIsNoBtn.setChecked(false);
                    // Clearing first keeps a single follow-up layout in the container. It also
                    // detaches the previous one, so that one can be added again after a later
                    // toggle.
                    breathLayout.removeAllViews();
                    breathLayout.addView(rsprtnCoLayout);
                } else {
                    // A tap on yes while it was already checked has just unchecked it. Re-checking
                    // keeps one answer always selected, and the shown layout stays as it was.
                    breathIsYesBtn.setChecked(true);
                }
                // Sent on every tap of yes, including a repeat tap on the answer already chosen.
                startPresenter.startData("breathIs", "1");
                break;
            case R.id.breath_is_no_btn:
                // Same pattern as the yes toggle, but it shows the airway question instead of the
                // count question.
                if (breathIsNoBtn.isChecked()) {
                    breathIsYesBtn.setChecked(false);
                    breathLayout.removeAllViews();
                    breathLayout.addView(airwayOpenLayout);
                } else {
                    breathIsNoBtn.setChecked(true);
                }
                startPresenter.startData("breathIs", "2");
                break;
            case R.id.breath_count_over_btn:
                // Example: breathing yes, then this button, records breathIs "1" and breathNormal
                // "1", then moves to ResultStartActivity with 1.
                startPresenter.startData("breathNormal", "1");
                startPresenter.moveIntent(ResultStartActivity.class, this, 1);
                break;
            case R.id.breath_count_under_btn:
                startPresenter.startData("breathNormal", "2");
                startPresenter.moveIntent(ThirdStartActivity.class, this, 0);
                break;
            case R.id.airway_open_yes_btn:
                // For airwayOpen the yes button stores "2" and the no button stores "1".
                startPresenter.startData("airwayOpen", "2");
                startPresenter.moveIntent(ResultStartActivity.class, this, 1);
                break;
            case R.id.airway_open_no_btn:
                startPresenter.startData("airwayOpen", "1");
                startPresenter.moveIntent(ResultStartActivity.class, this, 4);
                break;
        }
    }
}
