/*
 * Entry screen of the offline start triage. It installs a fresh triage record in OffLineVOManager.
 * Unless it is launched with a true "reset" extra, it restores a saved classification and opens a
 * result screen. A saved first code of "2" copies the stt fields and opens the start result
 * screen. A code of "4" copies the jsts fields and opens the jump result screen. Any other code,
 * or none, leaves the user here to choose child, which opens the first jump-start screen, or
 * adult, which opens the first start screen.
 */
package com.beldatec.android.etriage.offline.view.start;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.model.OffLineTriageVO;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.offline.view.start.jump.OffLineFirstJumpStartActivity;
import com.beldatec.android.etriage.offline.view.start.jump.OffLineResultJumpStartActivity;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineStartTypeActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener {
    Button startTypeResetBtn;
    Button childTypeBtn;
    Button adultTypeBtn;
    OffLineTriageContract.Presenter offLineTriagePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // This runs before super.onCreate, and the restore branch below uses both the presenter
        // and the new record before any layout exists.
        offLineTriagePresenter = new OffLineTriagePresenter(this, this);
        // Each creation of this screen replaces the shared triage record, so earlier answers are
        // dropped and only the fields copied below carry over.
        OffLineVOManager.setOffLineTriageVO(new OffLineTriageVO());

        // Defaults to false, so a plain launch attempts the restore and only an intent carrying
        // reset=true skips it.
        boolean reset = getIntent().getBooleanExtra("reset", false);
        if(!reset) {
            // The null check guards the equals calls that follow; a saved code other than "2" or
            // "4" falls through with no restore and no jump.
            if(OffLineVOManager.getOffLineVO().getFirstClCode() != null) {
                if (OffLineVOManager.getOffLineVO().getFirstClCode().equals("2")) {
                    OffLineVOManager.getOffLineTriageVO().setSttWalkingAt(OffLineVOManager.getOffLineVO().getSttWalkingAt());
                    OffLineVOManager.getOffLineTriageVO().setSttRsprtnAt(OffLineVOManager.getOffLineVO().getSttRsprtnAt());
                    OffLineVOManager.getOffLineTriageVO().setSttRsprtnCode(OffLineVOManager.getOffLineVO().getSttRsprtnCode());
                    OffLineVOManager.getOffLineTriageVO().setSttArductOpnRsprtnCode(OffLineVOManager.getOffLineVO().getSttArductOpnRsprtnCode());
                    OffLineVOManager.getOffLineTriageVO().setSttRadsPulsCode(OffLineVOManager.getOffLineVO().getSttRadsPulsCode());
                    OffLineVOManager.getOffLineTriageVO().setSttBloodAt(OffLineVOManager.getOffLineVO().getSttBloodAt());
                    // The saved result code is parsed into the integer for moveIntent, so "3"
                    // passes 3; a null or non-numeric value throws NumberFormatException here.
                    offLineTriagePresenter.moveIntent(OffLineResultStartActivity.class, this, Integer.parseInt(OffLineVOManager.getOffLineVO().getFirstClResultCode()));
                } else if(OffLineVOManager.getOffLineVO().getFirstClCode().equals("4")){
                    OffLineVOManager.getOffLineTriageVO().setJstsWalkingAt(OffLineVOManager.getOffLineVO().getJstsWalkingAt());
                    OffLineVOManager.getOffLineTriageVO().setJstsSpntnRsprtnAt(OffLineVOManager.getOffLineVO().getJstsSpntnRsprtnAt());
                    OffLineVOManager.getOffLineTriageVO().setJstsRsprtnRtrvlAt(OffLineVOManager.getOffLineVO().getJstsRsprtnRtrvlAt());
                    OffLineVOManager.getOffLineTriageVO().setJstsArductMntncAt(OffLineVOManager.getOffLineVO().getJstsArductMntncAt());
                    OffLineVOManager.getOffLineTriageVO().setJstsPulsAt(OffLineVOManager.getOffLineVO().getJstsPulsAt());
                    OffLineVOManager.getOffLineTriageVO().setJstsNervSmEvlCode(OffLineVOManager.getOffLineVO().getJstsNervSmEvlCode());
                    OffLineVOManager.getOffLineTriageVO().setJstsStrctRsprtnCode(OffLineVOManager.getOffLineVO().getJstsStrctRsprtnCode());

                    // Same parsing as the "2" branch, but the target is the jump result screen and
                    // only the jsts fields have been copied.
                    offLineTriagePresenter.moveIntent(OffLineResultJumpStartActivity.class, this, Integer.parseInt(OffLineVOManager.getOffLineVO().getFirstClResultCode()));
                }
            }
        }
        // Layout and listener setup runs in every case, including after a restore jump above.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_type_reset_btn: {
                offLineTriagePresenter.triageReset(this, "start");

                break;
            }
            // Both type choices pass 0 to moveIntent; only the target screen differs between child
            // and adult.
            case R.id.child_type_btn :{
                offLineTriagePresenter.moveIntent(OffLineFirstJumpStartActivity.class, this, 0);
                break;
            }
            case R.id.adult_type_btn:{
                offLineTriagePresenter.moveIntent(OffLineFirstStartActivity.class, this, 0);
                break;
            }
        }
    }
}
