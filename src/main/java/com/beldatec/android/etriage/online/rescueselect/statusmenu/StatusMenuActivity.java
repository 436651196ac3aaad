/*
 * Shows a menu of five buttons, each opening a different status screen, and serves as the View
 * side of StatusMenuContract. onCreate inflates the layout, attaches this activity as click
 * listener to every button, then stores the instance in a static field. onClick maps the pressed
 * button's id to a target activity. Three targets open through moveIntent with a right-to-left
 * slide animation, while two are started directly from the application context without it. When a
 * result arrives with RESULT_OK, onActivityResult asks the presenter to refresh the menu.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.view.EvacuationActivity;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.view.FirstTranActivity;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.model.StatusMenuInfoVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.view.HosTransActivity;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.view.HospAccepActivity;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.view.SituationBoardActivity;
import com.beldatec.android.etriage.util.MainActivity;

public class StatusMenuActivity extends MainActivity implements StatusMenuContract.View, View.OnClickListener {

    /**
     * Looked up in initView; each one has this activity as its click listener, so all taps end up
     * in onClick.
     */
    Button patientBtn, transferBtn, firstTranBtn, hospAccepBtn, escapeBtn;
    StatusMenuContract.Presenter statusmenuPresenter;
    ProgressDialog progressDialog;

    /**
     * Static handle to an instance, assigned at the end of onCreate, so it is unset until the
     * first instance has been created.
     */
    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_menu);
        // initView must come after setContentView, because findViewById returns null before the
        // layout is inflated and the setOnClickListener calls would then throw.
        initView();
        context = this;
    }

    @Override
    public void initView() {
        patientBtn = (Button) findViewById(R.id.patient_status_btn);
        patientBtn.setOnClickListener(this);
        transferBtn = (Button) findViewById(R.id.transfer_status_btn);
        transferBtn.setOnClickListener(this);
        firstTranBtn = (Button) findViewById(R.id.first_tran_btn);
        firstTranBtn.setOnClickListener(this);
        hospAccepBtn = (Button) findViewById(R.id.hosp_accep_btn);
        hospAccepBtn.setOnClickListener(this);
        escapeBtn = (Button) findViewById(R.id.one_own_escape_btn);
        escapeBtn.setOnClickListener(this);
    }

    @Override
    public void dataSet(StatusMenuInfoVO statusMenuInfoVO) {
        toastShow("DEBUG");
    }

    @Override
    public void moveIntent(Class activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
        // overridePendingTransition has to follow startActivity to give this transition the
        // slide-in-from-right, slide-out-to-left animation.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    @Override
    public void toastShow(String data) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; an id that matches none of the cases does nothing.
        switch (view.getId()) {
            case R.id.patient_status_btn:
                moveIntent(SituationBoardActivity.class);
                break;
            case R.id.transfer_status_btn:
                moveIntent(HosTransActivity.class);
                break;
            case R.id.first_tran_btn:
                // Unlike the other three cases, this case and the next start through the
                // application context without moveIntent, so they get no slide animation.
                Intent firstTranIntent= new Intent(getApplicationContext(), FirstTranActivity.class);
                startActivity(firstTranIntent);
                break;
            case R.id.hosp_accep_btn:
                Intent hospAccepIntent = new Intent(getApplicationContext(), HospAccepActivity.class);
                startActivity(hospAccepIntent);
                break;
            case R.id.one_own_escape_btn:
                moveIntent(EvacuationActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK outcome calls the presenter's statusmenucontrol; canceled and other
        // results are ignored.
        if (resultCode == RESULT_OK) {
            statusmenuPresenter.statusmenucontrol();
        }
    }


    @Override
    public void progressShow(String s, String s1) {
        // Each call builds a new spinner-style ProgressDialog and replaces whatever the field held
        // before.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }
}
