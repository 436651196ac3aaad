/*
 * Shows a menu of five buttons, one for each business task, and opens the matching screen when one
 * is tapped. The activity is itself the click listener for every button, so onClick dispatches on
 * the view id, starts the target activity with a plain intent and applies the same slide
 * transition each time.
 */
package com.beldatec.android.etriage.online.rescuemain.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.arrest.view.ArrestActivity;
import com.beldatec.android.etriage.online.rescuemain.business.journal.view.JournalActivity;
import com.beldatec.android.etriage.online.rescuemain.business.rejection.view.RejectionActivity;
import com.beldatec.android.etriage.online.rescuemain.business.severe.view.SevereActivity;
import com.beldatec.android.etriage.online.rescuemain.business.vascular.view.VascularActivity;
import com.beldatec.android.etriage.util.MainActivity;

public class BusinessProjectActivity extends MainActivity implements View.OnClickListener {
    Button journalBtn, vascularBtn, severeBtn, arrestBtn, rejectionBtn;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls, or they return null and setting
        // the listeners fails.
        setContentView(R.layout.activity_business_project);

        journalBtn = findViewById(R.id.journal_btn);
        vascularBtn = findViewById(R.id.vascular_btn);
        severeBtn = findViewById(R.id.severe_btn);
        arrestBtn = findViewById(R.id.arrest_btn);
        rejectionBtn = findViewById(R.id.rejection_btn);

        // All five buttons share this one listener, so their ids must each have a case in onClick
        // to do anything.
        journalBtn.setOnClickListener(this);
        vascularBtn.setOnClickListener(this);
        severeBtn.setOnClickListener(this);
        arrestBtn.setOnClickListener(this);
        rejectionBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Ids without a case do nothing; no case passes extras or finishes this screen, so the
        // menu stays underneath the opened screen.
        switch (v.getId()) {
            case R.id.journal_btn:
                startActivity(new Intent(BusinessProjectActivity.this, JournalActivity.class));
                // Called right after startActivity so the new screen slides in from the right
                // while this one slides out to the left.
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                break;
            case R.id.vascular_btn:
                startActivity(new Intent(BusinessProjectActivity.this, VascularActivity.class));
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                break;
            case R.id.severe_btn:
                startActivity(new Intent(BusinessProjectActivity.this, SevereActivity.class));
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                break;
            case R.id.arrest_btn:
                startActivity(new Intent(BusinessProjectActivity.this, ArrestActivity.class));
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                break;
            case R.id.rejection_btn:
                startActivity(new Intent(BusinessProjectActivity.this, RejectionActivity.class));
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                break;
        }
    }
}
