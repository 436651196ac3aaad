package com.beldatec.android.etriage.online.rescuemain.business.severe.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.severe.contract.SevereContract;
import com.beldatec.android.etriage.util.MainActivity;

// View fields for the severe-case check buttons and the shared click listener that enables,
// disables and clears the related buttons, text fields and layouts when a choice changes.
public class SevereActivity extends MainActivity implements SevereContract.View {

    ToggleButton[] seCrNotBtn;

    ToggleButton[] seCrB1Btn;
    EditText seCrB1EtcEt;
    ToggleButton seCrB1NBtn;
    ToggleButton seCrB1YBtn;
    LinearLayout seCrB2Layout;
    ToggleButton seCrB2NBtn;
    ToggleButton seCrB2YBtn;
    LinearLayout seCrB3Layout;
    ToggleButton[] seCrB3Btn;
    ToggleButton[] seCrC1Btn;
    EditText seCrC1EtcEt;
    ToggleButton seCrC1NBtn;
    ToggleButton seCrC1YBtn;
    LinearLayout seCrC2Layout;
    ToggleButton seCrC2NBtn;
    ToggleButton seCrC2YBtn;
    LinearLayout seCrC3Layout;
    ToggleButton[] seCrC3Btn;
    LinearLayout seCrC31Layout;
    ToggleButton[] seCrC31Btn;
    EditText seCrC31NumEt;
    LinearLayout seCrC32Layout;
    ToggleButton[] seCrC32Btn;
    EditText seCrC32EtcEt;
    LinearLayout seCrD11Layout;
    ToggleButton seCrD11NBtn;
    ToggleButton seCrD11YBtn;
    LinearLayout seCrD12Layout;
    ToggleButton seCrD12NBtn;
    ToggleButton seCrD12YBtn;
    LinearLayout seCrD21Layout;
    ToggleButton seCrD21NBtn;
    ToggleButton seCrD21YBtn;
    LinearLayout seCrD22Layout;
    ToggleButton seCrD22NBtn;
    ToggleButton seCrD22YBtn;
    LinearLayout seCrD31Layout;
    ToggleButton seCrD31NBtn;
    ToggleButton seCrD31YBtn;
    LinearLayout seCrD32Layout;
    ToggleButton seCrD32NBtn;
    ToggleButton seCrD32YBtn;
    LinearLayout seCrD41Layout;
    ToggleButton seCrD41NBtn;
    ToggleButton seCrD41YBtn;
    LinearLayout seCrD42Layout;
    ToggleButton seCrD42NBtn;
    ToggleButton seCrD42YBtn;
    ToggleButton[] seCrP1Btn;
    EditText seCrP1EtcEt;
    ToggleButton seCrP1NBtn;
    ToggleButton seCrP1YBtn;
    LinearLayout seCrP2Layout;
    ToggleButton seCrP2NBtn;
    ToggleButton seCrP2YBtn;
    LinearLayout seCrP3Layout;
    ToggleButton[] seCrP3Btn;
    ToggleButton[] seCrP4Btn;
    ToggleButton[] seCrP34Btn;
    LinearLayout seCrP34Layout;
    EditText seCrP34NumEt;
    ToggleButton[] seCrP35Btn;
    ToggleButton[] seCrP35SepBtn;
    LinearLayout seCrP35Layout;
    EditText seCrP35NumEt;
    ToggleButton[] seCrS1Btn;
    EditText seCrS1EtcEt;
    ToggleButton seCrS1NBtn;
    ToggleButton seCrS1YBtn;
    LinearLayout seCrS2Layout;
    ToggleButton seCrS2NBtn;
    ToggleButton seCrS2YBtn;
    LinearLayout seCrS3Layout;
    ToggleButton[] seCrS3Btn;

    private View.OnClickListener seCrClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.severe_cr_b1_y_btn:
                    if (seCrB1YBtn.isChecked()) {
                        seCrB1NBtn.setChecked(false);

                        for (int j = 0; j < seCrB1Btn.length; j++) {
                            if (j == 0 || j > 4) {
                                seCrB1Btn[j].setEnabled(true);
                            } else {
                                seCrB1Btn[j].setEnabled(false);
                                seCrB1Btn[j].setChecked(false);
                            }
                        }
                    } else {
                        for (int j = 0; j < seCrB1Btn.length; j++) {
                            seCrB1Btn[j].setEnabled(false);
                            seCrB1Btn[j].setChecked(false);
                            seCrB1EtcEt.setEnabled(false);
                            seCrB1EtcEt.setText("");
                        }
                    }
                    break;
                case R.id.severe_cr_b1_n_btn:
                    if (seCrB1NBtn.isChecked()) {
                        seCrB1YBtn.setChecked(false);

                        for (int j = 0; j < seCrB1Btn.length; j++) {
                            if (j == 0 || j >= 5) {
                                seCrB1Btn[j].setEnabled(false);
                                seCrB1Btn[j].setChecked(false);
                                seCrB1EtcEt.setEnabled(false);
                                seCrB1EtcEt.setText("");
                            } else {
                                seCrB1Btn[j].setEnabled(true);
                            }
                        }
                    } else {
                        for (int j = 0; j < seCrB1Btn.length; j++) {
                            seCrB1Btn[j].setEnabled(false);
                            seCrB1Btn[j].setChecked(false);
                            seCrB1EtcEt.setEnabled(false);
                            seCrB1EtcEt.setText("");
                        }
                    }
                    break;
                case R.id.severe_cr_b1_0_btn:
                    if (seCrB1Btn[0].isChecked()) {
                        seCrB1EtcEt.setEnabled(true);
                    } else {
                        seCrB1EtcEt.setEnabled(false);
                        seCrB1EtcEt.setText("");
                    }
                    break;
                case R.id.severe_cr_b2_y_btn:
                    if (seCrB2YBtn.isChecked()) {
                        seCrB2NBtn.setChecked(false);

                        seCrB2Layout.setVisibility(View.GONE);
                        seCrB3Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrB3Layout.setVisibility(View.GONE);
                        for (int j = 0; j < seCrB3Btn.length; j++) {
                            seCrB3Btn[j].setChecked(false);
                        }
                    }
                    break;
                case R.id.severe_cr_b2_n_btn:
                    if (seCrB2NBtn.isChecked()) {
                        seCrB2YBtn.setChecked(false);

                        seCrB2Layout.setVisibility(View.VISIBLE);
                        seCrB3Layout.setVisibility(View.GONE);
                        for (int j = 0; j < seCrB3Btn.length; j++) {
                            seCrB3Btn[j].setChecked(false);
                        }
                    } else {
                        seCrB2Layout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.severe_cr_c1_y_btn:
                    if (seCrC1YBtn.isChecked()) {
                        seCrC1NBtn.setChecked(false);

                        for (int j = 0; j < seCrC1Btn.length; j++) {
                            if (j == 0 || j > 3) {
                                seCrC1Btn[j].setEnabled(true);
                            } else {
                                seCrC1Btn[j].setEnabled(false);
                                seCrC1Btn[j].setChecked(false);
                            }
                        }
                    } else {
                        for (int j = 0; j < seCrC1Btn.length; j++) {
                            seCrC1Btn[j].setEnabled(false);
                            seCrC1Btn[j].setChecked(false);
                            seCrC1EtcEt.setEnabled(false);
                            seCrC1EtcEt.setText("");
                        }
                    }
                    break;
                case R.id.severe_cr_c1_n_btn:
                    if (seCrC1NBtn.isChecked()) {
                        seCrC1YBtn.setChecked(false);

                        for (int j = 0; j < seCrC1Btn.length; j++) {
                            if (j == 0 || j >= 4) {
                                seCrC1Btn[j].setEnabled(false);
                                seCrC1Btn[j].setChecked(false);
                                seCrC1EtcEt.setEnabled(false);
                                seCrC1EtcEt.setText("");
                            } else {
                                seCrC1Btn[j].setEnabled(true);
                            }
                        }
                    } else {
                        for (int j = 0; j < seCrC1Btn.length; j++) {
                            seCrC1Btn[j].setEnabled(false);
                            seCrC1Btn[j].setChecked(false);
                            seCrC1EtcEt.setEnabled(false);
                            seCrC1EtcEt.setText("");
                        }
                    }
                    break;
                case R.id.severe_cr_c1_0_btn:
                    if (seCrC1Btn[0].isChecked()) {
                        seCrC1EtcEt.setEnabled(true);
                    } else {
                        seCrC1EtcEt.setEnabled(false);
                        seCrC1EtcEt.setText("");
                    }
                    break;
                case R.id.severe_cr_c2_y_btn:
                    if (seCrC2YBtn.isChecked()) {
                        seCrC2NBtn.setChecked(false);

                        seCrC2Layout.setVisibility(View.GONE);
                        seCrC3Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrC3Layout.setVisibility(View.GONE);
                        seCrC31Layout.setVisibility(View.GONE);
                        seCrC31Btn[0].setChecked(false);
                        seCrC31Btn[1].setChecked(false);
                        seCrC31NumEt.setText("");

                        seCrC32Layout.setVisibility(View.GONE);
                        seCrC32Btn[0].setChecked(false);
                        seCrC32Btn[1].setChecked(false);
                        seCrC32EtcEt.setEnabled(false);
                        seCrC32EtcEt.setText("");

                        for (int j = 0; j < seCrC3Btn.length; j++) {
                            seCrC3Btn[j].setChecked(false);
                        }
                    }
                    break;
                case R.id.severe_cr_c2_n_btn:
                    if (seCrC2NBtn.isChecked()) {
                        seCrC2YBtn.setChecked(false);

                        seCrC2Layout.setVisibility(View.VISIBLE);
                        seCrC3Layout.setVisibility(View.GONE);
                        seCrC31Layout.setVisibility(View.GONE);
                        seCrC31Btn[0].setChecked(false);
                        seCrC31Btn[1].setChecked(false);
                        seCrC31NumEt.setText("");

                        seCrC32Layout.setVisibility(View.GONE);
                        seCrC32Btn[0].setChecked(false);
                        seCrC32Btn[1].setChecked(false);
                        seCrC32EtcEt.setEnabled(false);
                        seCrC32EtcEt.setText("");

                        for (int j = 0; j < seCrC3Btn.length; j++) {
                            seCrC3Btn[j].setChecked(false);
                        }
                    } else {
                        seCrC2Layout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.severe_cr_c3_1_btn:
                    if (seCrC3Btn[0].isChecked()) {
                        seCrC31Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrC31Layout.setVisibility(View.GONE);
                        seCrC31Btn[0].setChecked(false);
                        seCrC31Btn[1].setChecked(false);
                        seCrC31NumEt.setText("");
                    }
                    break;
                case R.id.severe_cr_c3_2_btn:
                    if (seCrC3Btn[1].isChecked()) {
                        seCrC32Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrC32Layout.setVisibility(View.GONE);
                        seCrC32Btn[0].setChecked(false);
                        seCrC32Btn[1].setChecked(false);
                        seCrC32EtcEt.setEnabled(false);
                        seCrC32EtcEt.setText("");
                    }
                    break;
                case R.id.severe_cr_d1_1_y_btn:
                    if (seCrD11YBtn.isChecked()) {
                        seCrD11NBtn.setChecked(false);

                        seCrD11Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrD11Layout.setVisibility(View.GONE);
                        seCrD12Layout.setVisibility(View.GONE);
                        seCrD12YBtn.setChecked(false);
                        seCrD12NBtn.setChecked(false);
                    }
                    break;
                case R.id.severe_cr_d1_1_n_btn:
                    seCrD11YBtn.setChecked(false);

                    seCrD11Layout.setVisibility(View.GONE);

                    seCrD12Layout.setVisibility(View.GONE);
                    seCrD12YBtn.setChecked(false);
                    seCrD12NBtn.setChecked(false);
                    break;
                case R.id.severe_cr_d1_2_y_btn:
                    seCrD12NBtn.setChecked(false);

                    seCrD12Layout.setVisibility(View.GONE);
                    break;
                case R.id.severe_cr_d1_2_n_btn:
                    if (seCrD12NBtn.isChecked()) {
                        seCrD12YBtn.setChecked(false);

                        seCrD12Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrD12Layout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.severe_cr_d2_1_y_btn:
                    if (seCrD21YBtn.isChecked()) {
                        seCrD21NBtn.setChecked(false);

                        seCrD21Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrD21Layout.setVisibility(View.GONE);
                        seCrD22Layout.setVisibility(View.GONE);
                        seCrD22YBtn.setChecked(false);
                        seCrD22NBtn.setChecked(false);
                    }
                    break;
                case R.id.severe_cr_d2_1_n_btn:
                    seCrD21YBtn.setChecked(false);

                    seCrD21Layout.setVisibility(View.GONE);

                    seCrD22Layout.setVisibility(View.GONE);
                    seCrD22YBtn.setChecked(false);
                    seCrD22NBtn.setChecked(false);
                    break;
                case R.id.severe_cr_d2_2_y_btn:
                    seCrD22NBtn.setChecked(false);

                    seCrD22Layout.setVisibility(View.GONE);
                    break;
                case R.id.severe_cr_d2_2_n_btn:
                    if (seCrD22NBtn.isChecked()) {
                        seCrD22YBtn.setChecked(false);

                        seCrD22Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrD22Layout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.severe_cr_d3_1_y_btn:
                    if (seCrD31YBtn.isChecked()) {
                        seCrD31NBtn.setChecked(false);

                        seCrD31Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrD31Layout.setVisibility(View.GONE);
                        seCrD32Layout.setVisibility(View.GONE);
                        seCrD32YBtn.setChecked(false);
                        seCrD32NBtn.setChecked(false);
                    }
                    break;
                case R.id.severe_cr_d3_1_n_btn:
                    seCrD31YBtn.setChecked(false);

                    seCrD31Layout.setVisibility(View.GONE);

                    seCrD32Layout.setVisibility(View.GONE);
                    seCrD32YBtn.setChecked(false);
                    seCrD32NBtn.setChecked(false);
                    break;
                case R.id.severe_cr_d3_2_y_btn:
                    seCrD32NBtn.setChecked(false);

                    seCrD32Layout.setVisibility(View.GONE);
                    break;
                case R.id.severe_cr_d3_2_n_btn:
                    if (seCrD32NBtn.isChecked()) {
                        seCrD32YBtn.setChecked(false);

                        seCrD32Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrD32Layout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.severe_cr_d4_1_y_btn:
                    if (seCrD41YBtn.isChecked()) {
                        seCrD41NBtn.setChecked(false);

                        seCrD41Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrD41Layout.setVisibility(View.GONE);
                        seCrD42Layout.setVisibility(View.GONE);
                        seCrD42YBtn.setChecked(false);
                        seCrD42NBtn.setChecked(false);
                    }
                    break;
                case R.id.severe_cr_d4_1_n_btn:
                    seCrD41YBtn.setChecked(false);

                    seCrD41Layout.setVisibility(View.GONE);

                    seCrD42Layout.setVisibility(View.GONE);
                    seCrD42YBtn.setChecked(false);
                    seCrD42NBtn.setChecked(false);
                    break;
                case R.id.severe_cr_d4_2_y_btn:
                    seCrD42NBtn.setChecked(false);

                    seCrD42Layout.setVisibility(View.GONE);
                    break;
                case R.id.severe_cr_d4_2_n_btn:
                    if (seCrD42NBtn.isChecked()) {
                        seCrD42YBtn.setChecked(false);

                        seCrD42Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrD42Layout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.severe_cr_p1_y_btn:
                    if (seCrP1YBtn.isChecked()) {
                        seCrP1NBtn.setChecked(false);

                        for (int j = 0; j < seCrP1Btn.length; j++) {
                            if (j == 0 || j > 3) {
                                seCrP1Btn[j].setEnabled(true);
                            } else {
                                seCrP1Btn[j].setEnabled(false);
                                seCrP1Btn[j].setChecked(false);
                            }
                        }
                    } else {
                        for (int j = 0; j < seCrP1Btn.length; j++) {
                            seCrP1Btn[j].setEnabled(false);
                            seCrP1Btn[j].setChecked(false);
                            seCrP1EtcEt.setEnabled(false);
                            seCrP1EtcEt.setText("");
                        }
                    }
                    break;
                case R.id.severe_cr_p1_n_btn:
                    if (seCrP1NBtn.isChecked()) {
                        seCrP1YBtn.setChecked(false);

                        for (int j = 0; j < seCrP1Btn.length; j++) {
                            if (j == 0 || j >= 4) {
                                seCrP1Btn[j].setEnabled(false);
                                seCrP1Btn[j].setChecked(false);
                                seCrP1EtcEt.setEnabled(false);
                                seCrP1EtcEt.setText("");
                            } else {
                                seCrP1Btn[j].setEnabled(true);
                            }
                        }
                    } else {
                        for (int j = 0; j < seCrP1Btn.length; j++) {
                            seCrP1Btn[j].setEnabled(false);
                            seCrP1Btn[j].setChecked(false);
                            seCrP1EtcEt.setEnabled(false);
                            seCrP1EtcEt.setText("");
                        }
                    }
                    break;
                case R.id.severe_cr_p1_0_btn:
                    if (seCrP1Btn[0].isChecked()) {
                        seCrP1EtcEt.setEnabled(true);
                    } else {
                        seCrP1EtcEt.setEnabled(false);
                        seCrP1EtcEt.setText("");
                    }
                    break;
                case R.id.severe_cr_p2_y_btn:
                    if (seCrP2YBtn.isChecked()) {
                        seCrP2NBtn.setChecked(false);

                        seCrP2Layout.setVisibility(View.GONE);
                        seCrP3Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrP3Layout.setVisibility(View.GONE);

                        seCrP34Layout.setVisibility(View.GONE);
                        seCrP34Btn[0].setChecked(false);
                        seCrP34Btn[1].setChecked(false);
                        seCrP34NumEt.setText("");

                        seCrP35Layout.setVisibility(View.GONE);
                        seCrP35Btn[0].setChecked(false);
                        seCrP35Btn[1].setChecked(false);
                        seCrP35NumEt.setText("");

                        for (int k = 0; k < seCrP35SepBtn.length; k++) {
                            seCrP35SepBtn[k].setChecked(false);
                        }

                        for (int j = 0; j < seCrP3Btn.length; j++) {
                            seCrP3Btn[j].setChecked(false);
                        }
                    }
                    break;
                case R.id.severe_cr_p2_n_btn:
                    if (seCrP2NBtn.isChecked()) {
                        seCrP2YBtn.setChecked(false);

                        seCrP2Layout.setVisibility(View.VISIBLE);
                        seCrP3Layout.setVisibility(View.GONE);

                        seCrP34Layout.setVisibility(View.GONE);
                        seCrP34Btn[0].setChecked(false);
                        seCrP34Btn[1].setChecked(false);
                        seCrP34NumEt.setText("");

                        seCrP35Layout.setVisibility(View.GONE);
                        seCrP35Btn[0].setChecked(false);
                        seCrP35Btn[1].setChecked(false);
                        seCrP35NumEt.setText("");

                        for (int k = 0; k < seCrP35SepBtn.length; k++) {
                            seCrP35SepBtn[k].setChecked(false);
                        }

                        for (int j = 0; j < seCrP3Btn.length; j++) {
                            seCrP3Btn[j].setChecked(false);
                        }
                    } else {
                        seCrP2Layout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.severe_cr_p3_4_btn:
                    if (seCrP3Btn[3].isChecked()) {
                        seCrP34Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrP34Layout.setVisibility(View.GONE);
                        seCrP34Btn[0].setChecked(false);
                        seCrP34Btn[1].setChecked(false);
                        seCrP34NumEt.setText("");
                    }
                    break;
                case R.id.severe_cr_p3_5_btn:
                    if (seCrP3Btn[4].isChecked()) {
                        seCrP35Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrP35Layout.setVisibility(View.GONE);
                        seCrP35Btn[0].setChecked(false);
                        seCrP35Btn[1].setChecked(false);
                        seCrP35NumEt.setText("");

                        for (int k = 0; k < seCrP35SepBtn.length; k++) {
                            seCrP35SepBtn[k].setChecked(false);
                        }
                    }
                    break;
                case R.id.severe_cr_s1_y_btn:
                    if (seCrS1YBtn.isChecked()) {
                        seCrS1NBtn.setChecked(false);

                        for (int j = 0; j < seCrS1Btn.length; j++) {
                            if (j == 1) {
                                seCrS1Btn[j].setEnabled(false);
                                seCrS1Btn[j].setChecked(false);
                            } else {
                                seCrS1Btn[j].setEnabled(true);
                            }
                        }
                    } else {
                        for (int j = 0; j < seCrS1Btn.length; j++) {
                            seCrS1Btn[j].setEnabled(false);
                            seCrS1Btn[j].setChecked(false);
                            seCrS1EtcEt.setEnabled(false);
                            seCrS1EtcEt.setText("");
                        }
                    }
                    break;
                case R.id.severe_cr_s1_n_btn:
                    if (seCrS1NBtn.isChecked()) {
                        seCrS1YBtn.setChecked(false);

                        for (int j = 0; j < seCrS1Btn.length; j++) {
                            if (j == 1) {
                                seCrS1Btn[j].setEnabled(true);
                            } else {
                                seCrS1Btn[j].setEnabled(false);
                                seCrS1Btn[j].setChecked(false);
                                seCrS1EtcEt.setEnabled(false);
                                seCrS1EtcEt.setText("");
                            }
                        }
                    } else {
                        for (int j = 0; j < seCrS1Btn.length; j++) {
                            seCrS1Btn[j].setEnabled(false);
                            seCrS1Btn[j].setChecked(false);
                            seCrS1EtcEt.setEnabled(false);
                            seCrS1EtcEt.setText("");
                        }
                    }
                    break;
                case R.id.severe_cr_s1_0_btn:
                    if (seCrS1Btn[0].isChecked()) {
                        seCrS1EtcEt.setEnabled(true);
                    } else {
                        seCrS1EtcEt.setEnabled(false);
                        seCrS1EtcEt.setText("");
                    }
                    break;
                case R.id.severe_cr_s2_y_btn:
                    if (seCrS2YBtn.isChecked()) {
                        seCrS2NBtn.setChecked(false);

                        seCrS2Layout.setVisibility(View.GONE);
                        seCrS3Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrS3Layout.setVisibility(View.GONE);
                        for (int j = 0; j < seCrS3Btn.length; j++) {
                            seCrS3Btn[j].setChecked(false);
                        }
                    }
                    break;
                case R.id.severe_cr_s2_n_btn:
                    if (seCrS2NBtn.isChecked()) {
                        seCrS2YBtn.setChecked(false);

                        seCrS2Layout.setVisibility(View.VISIBLE);
                        seCrS3Layout.setVisibility(View.GONE);
                        for (int j = 0; j < seCrS3Btn.length; j++) {
                            seCrS3Btn[j].setChecked(false);
                        }
                    } else {
                        seCrS2Layout.setVisibility(View.GONE);
                    }
                    break;
                default:
                    // Single-choice groups: checking one button unchecks the others in its group
                    for (int i = 0; i < seCrP35SepBtn.length; i++) {
                        if (i < seCrNotBtn.length && v.getId() == seCrNotBtn[i].getId()) {
                            for (int j = 0; j < seCrNotBtn.length; j++) {
                                if (i != j) {
                                    seCrNotBtn[j].setChecked(false);
                                }
                            }
                        }

                        if (i < seCrP35SepBtn.length && v.getId() == seCrP35SepBtn[i].getId()) {
                            for (int j = 0; j < seCrP35SepBtn.length; j++) {
                                if (i != j) {
                                    seCrP35SepBtn[j].setChecked(false);
                                }
                            }
                        }

                        if (i < seCrP34Btn.length) {
                            if (v.getId() == seCrP34Btn[i].getId()) {
                                for (int j = 0; j < seCrP34Btn.length; j++) {
                                    if (i != j) {
                                        seCrP34Btn[j].setChecked(false);
                                    }
                                }
                            }

                            if (v.getId() == seCrP35Btn[i].getId()) {
                                for (int j = 0; j < seCrP35Btn.length; j++) {
                                    if (i != j) {
                                        seCrP35Btn[j].setChecked(false);
                                    }
                                }
                            }
                            if (v.getId() == seCrP4Btn[i].getId()) {
                                for (int j = 0; j < seCrP4Btn.length; j++) {
                                    if (i != j) {
                                        seCrP4Btn[j].setChecked(false);
                                    }
                                }
                            }
                        }

                        if (i < seCrC31Btn.length) {

                            if (v.getId() == seCrC31Btn[i].getId()) {
                                for (int j = 0; j < seCrC31Btn.length; j++) {
                                    if (i != j) {
                                        seCrC31Btn[j].setChecked(false);
                                    }
                                }
                            }

                            if (v.getId() == seCrC32Btn[i].getId()) {
                                for (int j = 0; j < seCrC32Btn.length; j++) {
                                    if (i != j) {
                                        seCrC32Btn[j].setChecked(false);

                                        if (seCrC32Btn[1].isChecked()) {
                                            seCrC32EtcEt.setEnabled(true);
                                        } else {
                                            seCrC32EtcEt.setEnabled(false);
                                            seCrC32EtcEt.setText("");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

}
