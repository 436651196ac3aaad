package com.beldatec.android.etriage.online.rescuemain.business.severe.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.severe.contract.SevereContract;
import com.beldatec.android.etriage.online.rescuemain.business.severe.presenter.SeverePresenter;
import com.beldatec.android.etriage.util.MainActivity;

public class SevereActivity extends MainActivity implements SevereContract.View {

    SevereContract.Presenter severePresenter;

    /**
     * SE TR Button
     */
    ToggleButton[] seTr1Btn;
    ToggleButton[] seTr2Btn;
    ToggleButton[] seTr3Btn;
    ToggleButton[] seTr5Btn;
    ToggleButton seTr1YBtn;
    ToggleButton seTr1NBtn;
    EditText seTr13EtcEt;
    EditText seTr16EtcEt;

    private View.OnClickListener seTrClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.severe_tr1_3_btn:
                    if (seTr1Btn[2].isChecked()) {
                        seTr13EtcEt.setEnabled(true);
                    } else {
                        seTr13EtcEt.setEnabled(false);
                        seTr13EtcEt.setText("");
                    }
                    break;
                case R.id.severe_tr1_6_btn:
                    if (seTr1Btn[5].isChecked()) {
                        seTr16EtcEt.setEnabled(true);
                    } else {
                        seTr16EtcEt.setEnabled(false);
                        seTr16EtcEt.setText("");
                    }
                    break;
                case R.id.severe_tr1_y_btn:
                    if (seTr1YBtn.isChecked()) {
                        seTr1NBtn.setChecked(false);
                        for (int i = 0; i < seTr1Btn.length; i++) {
                            if (i > 2) { // buttons from index 3 on become selectable
                                seTr1Btn[i].setEnabled(true);
                            } else { // buttons 0~2 are cleared and disabled
                                seTr1Btn[i].setEnabled(false);
                                seTr1Btn[i].setChecked(false);
                            }
                        }
                    } else {
                        for (int i = 0; i < seTr1Btn.length; i++) {
                            seTr1Btn[i].setEnabled(false);
                            seTr1Btn[i].setChecked(false);
                            seTr13EtcEt.setEnabled(false);
                            seTr13EtcEt.setText("");
                            seTr16EtcEt.setEnabled(false);
                            seTr16EtcEt.setText("");
                        }
                    }
                    break;
                case R.id.severe_tr1_n_btn:
                    if (seTr1NBtn.isChecked()) {
                        seTr1YBtn.setChecked(false);
                        for (int i = 0; i < seTr1Btn.length; i++) {
                            if (i < 3) { // buttons 0~2 become selectable
                                seTr1Btn[i].setEnabled(true);
                            } else { // buttons from index 3 on are cleared and disabled
                                seTr1Btn[i].setEnabled(false);
                                seTr1Btn[i].setChecked(false);
                                seTr13EtcEt.setEnabled(false);
                                seTr13EtcEt.setText("");
                                seTr16EtcEt.setEnabled(false);
                                seTr16EtcEt.setText("");
                            }
                        }
                    } else {
                        for (int i = 0; i < seTr1Btn.length; i++) {
                            seTr1Btn[i].setEnabled(false);
                            seTr1Btn[i].setChecked(false);
                            seTr13EtcEt.setEnabled(false);
                            seTr13EtcEt.setText("");
                            seTr16EtcEt.setEnabled(false);
                            seTr16EtcEt.setText("");
                        }
                    }
                    break;
                default:
                    // Keep only the clicked button checked within its group
                    for (int i = 0; i < seTr2Btn.length; i++) {
                        if (view.getId() == seTr2Btn[i].getId()) {
                            for (int j = 0; j < seTr2Btn.length; j++) {
                                if (i != j) {
                                    seTr2Btn[j].setChecked(false);
                                }
                            }
                        }
                        if (i < seTr3Btn.length) {
                            if (view.getId() == seTr3Btn[i].getId()) {
                                for (int j = 0; j < seTr3Btn.length; j++) {
                                    if (i != j) {
                                        seTr3Btn[j].setChecked(false);
                                    }
                                }
                            }
                        }
                        if (view.getId() == seTr5Btn[i].getId()) {
                            for (int j = 0; j < seTr5Btn.length; j++) {
                                if (i != j) {
                                    seTr5Btn[j].setChecked(false);
                                }
                            }
                        }
                    }
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_severe);

        severePresenter = new SeverePresenter(this,this);
        initView();
        severePresenter.initThread();
    }

}
