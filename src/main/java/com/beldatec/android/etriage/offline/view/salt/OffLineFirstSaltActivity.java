/*
 * Starts an offline SALT triage by giving the shared manager a fresh triage record, then shows
 * three priority choices. When the screen is not opened with a true "reset" extra and the stored
 * offline record already has first class code "3", it copies that record's saved SALT answers into
 * the fresh record. It then jumps straight to the result screen with the stored result code. Each
 * choice hands the key "oneStep" and a code from "1" to "3" to the presenter and opens the
 * breathing question screen. The reset button hands the "salt" tag to the presenter's reset.
 */
package com.beldatec.android.etriage.offline.view.salt;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineTriageContract;
import com.beldatec.android.etriage.offline.model.OffLineTriageVO;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.offline.presenter.OffLineTriagePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class OffLineFirstSaltActivity extends MainActivity implements OffLineTriageContract.View, View.OnClickListener{
    OffLineTriageContract.Presenter offLineTriagePresenter;
    ViewGroup salt1stBtn, salt2ndBtn, salt3rdBtn;
    Button saltFirstResetBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        offLineTriagePresenter = new OffLineTriagePresenter(this, this);
        // This runs on every creation, so whatever triage record the manager held is replaced
        // before the restore below fills the new one.
        OffLineVOManager.setOffLineTriageVO(new OffLineTriageVO());
        // A missing extra counts as false, so only an explicit true reset skips the restore path.
        if(getIntent().getBooleanExtra("reset", false) == false){
            if(OffLineVOManager.getOffLineVO().getFirstClCode() != null){
                // The null check above keeps equals from being called on a missing code; only the
                // exact string "3" restores.
                if(OffLineVOManager.getOffLineVO().getFirstClCode().equals("3")){
                    OffLineVOManager.getOffLineTriageVO().setSasOneStepCode(OffLineVOManager.getOffLineVO().getSasOneStepCode());
                    OffLineVOManager.getOffLineTriageVO().setSasRsprtnAt(OffLineVOManager.getOffLineVO().getSasRsprtnAt());
                    OffLineVOManager.getOffLineTriageVO().setSasCmmndReaprAt(OffLineVOManager.getOffLineVO().getSasCmmndReaprAt());
                    OffLineVOManager.getOffLineTriageVO().setSasPulsAt(OffLineVOManager.getOffLineVO().getSasPulsAt());
                    OffLineVOManager.getOffLineTriageVO().setSasRsprtnDffcltyAt(OffLineVOManager.getOffLineVO().getSasRsprtnDffcltyAt());
                    OffLineVOManager.getOffLineTriageVO().setSasBleedingAdjstAt(OffLineVOManager.getOffLineVO().getSasBleedingAdjstAt());
                    OffLineVOManager.getOffLineTriageVO().setSasSlightInjAt(OffLineVOManager.getOffLineVO().getSasSlightInjAt());
                    OffLineVOManager.getOffLineTriageVO().setSasBeingPosblAt(OffLineVOManager.getOffLineVO().getSasBeingPosblAt());
                    // Integer.parseInt needs a numeric stored result code. For example, "2" opens
                    // the result screen with result 2, while null or non-numeric text throws
                    // NumberFormatException.
                    offLineTriagePresenter.moveIntent(OffLineResultSaltActivity.class, this,
                            Integer.parseInt(OffLineVOManager.getOffLineVO().getFirstClResultCode()));
                }
            }
        }
        // The layout is still set and its buttons wired after the restore jump, because nothing
        // above returns early.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salt_first);
        initView();

    }

    @Override
    public void initView() {
        salt1stBtn = (ViewGroup)findViewById(R.id.salt_1st_btn);
        salt2ndBtn = (ViewGroup)findViewById(R.id.salt_2nd_btn);
        salt3rdBtn = (ViewGroup)findViewById(R.id.salt_3rd_btn);
        saltFirstResetBtn = (Button)findViewById(R.id.salt_first_reset_btn);

        salt1stBtn.setOnClickListener(this);
        salt2ndBtn.setOnClickListener(this);
        salt3rdBtn.setOnClickListener(this);
        saltFirstResetBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.salt_first_reset_btn:
                offLineTriagePresenter.triageReset(this, "salt");
                break;
            case R.id.salt_1st_btn:
                offLineTriagePresenter.saltData("oneStep", "1");
                // Result 0 is passed for every priority choice; the chosen priority is carried
                // only by the saltData call above.
                offLineTriagePresenter.moveIntent(OffLineSecondSaltActivity.class, this, 0);
                break;
            case R.id.salt_2nd_btn:
                offLineTriagePresenter.saltData("oneStep", "2");
                offLineTriagePresenter.moveIntent(OffLineSecondSaltActivity.class, this, 0);
                break;
            case R.id.salt_3rd_btn:
                offLineTriagePresenter.saltData("oneStep", "3");
                offLineTriagePresenter.moveIntent(OffLineSecondSaltActivity.class, this, 0);
                break;

        }
    }
}
