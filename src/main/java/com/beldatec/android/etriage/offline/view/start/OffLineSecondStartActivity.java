/*
 * Second start-triage screen. It asks the breathIs question, then shows either a breath-count
 * question or an airway question inside the same container, depending on the answer. Each answer
 * is recorded through the presenter's startData as a key with a "1" or "2" code. The final answers
 * hand off through moveIntent, either to the third start screen or to the result screen, with a
 * fixed integer. The two follow-up layouts are inflated once in initView and swapped in and out of
 * breathLayout, so their listeners are bound only once.
 */
package com.beldatec.android.etriage.offline.view.start;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineSecondStartActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {

    /**
     * Container that holds at most one of the two follow-up layouts at a time.
     */
    LinearLayout breathLayout;

    /**
     * Inflated without a parent in initView and attached to breathLayout only after the breathIs
     * question is answered.
     */
    LinearLayout rsprtnCoLayout;
    LinearLayout airwayOpenLayout;

    Button breathResetBtn;
    ToggleButton breathIsYesBtn;
    ToggleButton breathIsNoBtn;

    Button rsprtnCoOverBtn;
    Button rsprtnCoUnderBtn;

    Button airwayOpenYesBtn;
    Button airwayOpenNoBtn;

    OffLineTriageContract.Presenter offLineTriagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_second);

        // Created before initView wires the listeners, so onClick never runs with a null
        // presenter.
        offLineTriagePresenter = new OffLineTriagePresenter(this, this);
        initView();

    }

    @Override
    public void initView() {
        breathLayout = (LinearLayout)findViewById(R.id.breath_layout);
        // Inflating with a null root leaves these layouts detached; they live as long as the
        // activity and are moved into breathLayout on demand.
        rsprtnCoLayout = (LinearLayout) View.inflate(this,R.layout.item_start_second_breath_count,null);
        airwayOpenLayout = (LinearLayout)View.inflate(this,R.layout.item_start_second_breath_airway,null);

        breathResetBtn = (Button)findViewById(R.id.breath_reset_btn);
        breathIsYesBtn = (ToggleButton)findViewById(R.id.breath_is_yes_btn);
        breathIsNoBtn = (ToggleButton)findViewById(R.id.breath_is_no_btn);

        // These buttons are looked up on the inflated layouts, not the activity, because the
        // layouts are not part of the content view yet and the activity's findViewById would not
        // reach them.
        rsprtnCoOverBtn = (Button)rsprtnCoLayout.findViewById(R.id.breath_count_over_btn);
        rsprtnCoUnderBtn = (Button)rsprtnCoLayout.findViewById(R.id.breath_count_under_btn);

        airwayOpenYesBtn = (Button)airwayOpenLayout.findViewById(R.id.airway_open_yes_btn);
        airwayOpenNoBtn = (Button)airwayOpenLayout.findViewById(R.id.airway_open_no_btn);

        breathResetBtn.setOnClickListener(this);
        breathIsYesBtn.setOnClickListener(this);
        breathIsNoBtn.setOnClickListener(this);
        rsprtnCoOverBtn.setOnClickListener(this);
        rsprtnCoUnderBtn.setOnClickListener(this);
        airwayOpenYesBtn.setOnClickListener(this);
        airwayOpenNoBtn.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {

        switch(v.getId()){
            case R.id.breath_reset_btn :
                offLineTriagePresenter.triageReset(this,"start");
                break;
            case R.id.breath_is_yes_btn :
                // A ToggleButton flips its own state before onClick runs. A click on an unchecked
                // yes leaves it checked and swaps in the breath-count question. A click on an
                // already checked yes leaves it unchecked, and the else branch undoes that, so one
                // of the pair stays selected.
                if(breathIsYesBtn.isChecked()){
                    breathIsNoBtn.setChecked(false);
                    // removeAllViews first detaches whichever follow-up layout is showing, because
                    // adding a view that still has a parent throws IllegalStateException.
                    breathLayout.removeAllViews();
                    breathLayout.addView(rsprtnCoLayout);
                } else {
                    breathIsYesBtn.setChecked(true);
                }
                // Runs on every click, including the re-check case, so repeated taps rewrite the
                // same code.
                offLineTriagePresenter.startData("breathIs","1");

                break;
            case R.id.breath_is_no_btn :
                if(breathIsNoBtn.isChecked()){
                    breathIsYesBtn.setChecked(false);
                    breathLayout.removeAllViews();
                    breathLayout.addView(airwayOpenLayout);
                }else {
                    breathIsNoBtn.setChecked(true);
                }
                offLineTriagePresenter.startData("breathIs","2");

                break;
            // Breath-count answers end this screen: over goes straight to the result screen with
            // 1, and under continues to the third start screen with 0.
            case R.id.breath_count_over_btn :
                offLineTriagePresenter.startData("breathNormal","1");
                offLineTriagePresenter.moveIntent(OffLineResultStartActivity.class,this, 1);
                break;
            case R.id.breath_count_under_btn :
                offLineTriagePresenter.startData("breathNormal","2");
                offLineTriagePresenter.moveIntent(OffLineThirdStartActivity.class,this, 0);

                break;
            // Both airway answers end at the result screen. Yes stores airwayOpen "2" and passes
            // 1, while no stores "1" and passes 4.
            case R.id.airway_open_yes_btn :
                offLineTriagePresenter.startData("airwayOpen","2");
                offLineTriagePresenter.moveIntent(OffLineResultStartActivity.class,this, 1);
                break;
            case R.id.airway_open_no_btn :
                offLineTriagePresenter.startData("airwayOpen","1");
                offLineTriagePresenter.moveIntent(OffLineResultStartActivity.class,this, 4);
                break;
        }
    }

}
