/*
 * Edits one ArrestVO record on a single screen. initSet spreads the record's sections, each held
 * as a JSON string, over toggle buttons, spinners and text fields. arrestSave reads the widgets
 * back into the same object as fresh JSON strings and passes it to the presenter's arrestUpdate.
 * Three click listeners and one spinner listener keep the form consistent while the user edits:
 * they make option groups mutually exclusive, show or hide detail panels, and enable, disable or
 * empty the free-text fields tied to an "etc" choice. A member signature is requested through the
 * presenter's signWrite and comes back in onActivityResult as a bitmap stored on the record.
 */
package com.beldatec.android.etriage.online.rescuemain.business.arrest.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.arrest.contract.ArrestContract;
import com.beldatec.android.etriage.online.rescuemain.business.arrest.model.service.ArrestVO;
import com.beldatec.android.etriage.online.rescuemain.business.arrest.presenter.ArrestPresenter;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the ArrestContract.View for ArrestPresenter. Its own onClick receives clicks only from
 * the save button, the sign button and the three arHbcBtn buttons; every other widget uses one of
 * the dedicated listeners declared below.
 */
public class ArrestActivity extends MainActivity implements ArrestContract.View, View.OnClickListener {

    /**
     * Created in onCreate with this activity passed twice; loading, updating and signature
     * requests all go through it.
     */
    ArrestContract.Presenter arrestPresenter;
    /**
     * Holds the dialog most recently created by progressShow; progressDismiss closes only that
     * one.
     */
    ProgressDialog progressDialog;
    /**
     * Record handed to initSet. arrestSave clears and refills this same object, and the sign
     * button and onActivityResult read or write its signature, so all of them depend on initSet
     * having run first.
     */
    ArrestVO arrestVO;

    /**
     * Three buttons that onClick keeps mutually exclusive; the checked index plus one is saved as
     * hospBeCall.
     */
    ToggleButton[] arHbcBtn;
    /**
     * Free-text and hour/minute inputs. Most fields named Etc are enabled only while their
     * matching "etc" option is chosen, and they are emptied when that option is left.
     */
    EditText arMRankEt, arMNameEt, arSerialNoEt,
            arCa21EtcEt, arCa23EtcEt, arCa31EtcEt,
            arCa4hEtcEt, arCa4mEtcEt,
            arCa6hEtcEt, arCa6mEtcEt, arCa7EtcEt,
            arMm2EtcEt, arMm31EtcEt, arMm32EtcEt,
            arMm33EtcEt, arMm35EtcEt,
            arCpr1hEt, arCpr1mEt, arCpr1nEtcEt, arCpr14EtcEt, arCpr10EtcEt,
            arCpr2hEtcEt, arCpr2mEtcEt, arCpr21EtcEt, arCpr22EtcEt,
            arCpr3nEtcEt, arCpr3NumEt, arCpr3hEt, arCpr3mEt,
            arCpr4EtcEt, arCpr5hEt, arCpr5mEt, arCpr5EtcEt,
            arCpr6hEt, arCpr6mEt, arCpr6EtcEt;

    /**
     * Date and time labels for ca1. Tapping them opens the pickers, and arrestSave joins their
     * text, with separators removed, into the ca1 value.
     */
    TextView arCa1DateTv, arCa1TimeTv;
    /**
     * Buttons with fixed ids: the standalone ca2_3 "etc" toggle and the Y/N pairs for cpr1, cpr2,
     * cpr3 and cpr6. For each pair, arCprClick keeps at most one side checked.
     */
    ToggleButton arCa230Btn, arCpr1yBtn, arCpr1nBtn, arCpr2yBtn, arCpr2nBtn, arCpr3yBtn, arCpr3nBtn, arCpr6yBtn, arCpr6nBtn;
    /**
     * Option groups that initView fills from generated resource names. The array sizes set there
     * also bound the scanning loops in the listeners, for example arCa2Btn being the longest ca
     * group.
     */
    ToggleButton[] arCa2Btn, arCa3Btn, arCa4Btn, arCa5Btn, arCa61Btn, arCa62Btn, arCa63Btn, arCa7Btn,
            arMmBtn, arMm32Btn, arMm33Btn, arMm34Btn, arCpr1Btn, arCpr2Btn, arCpr31Btn, arCpr32Btn, arCpr4Btn, arCpr6Btn;
    /**
     * Detail panels for the first three options of ca2 and ca3; the fourth option of each group
     * has no panel.
     */
    LinearLayout[] arCa2Layout, arCa3Layout;
    /**
     * Panels that are visible only while the matching Y or N button, or the matching mm option, is
     * checked.
     */
    LinearLayout arCpr1yLayout, arCpr1nLayout, arCpr2yLayout, arCpr3nLayout, arCpr3yLayout, arCpr6yLayout, arMm2Layout, arMm3Layout;
    /**
     * arMSp has no listener. The other spinners share arrestSelected, which acts only on those
     * that have an "etc" entry.
     */
    Spinner arMSp, arCa21Sp, arCa22Sp, arCa31Sp, arCa32Sp, arCa33Sp, arCpr1nSp, arCpr22Sp, arCpr3nSp, arCpr5Sp, arMm2Sp, arMm31Sp, arMm35Sp;
    Button arMSignBtn, arSaveBtn;

    // 스피너에서 기타 항목 선택 시 입력란 활성화
    private AdapterView.OnItemSelectedListener arrestSelected = new AdapterView.OnItemSelectedListener() {
        // Matches the sender by view id and toggles the text field that belongs to it. The "etc"
        // entry sits at a different position in each spinner: 7, 4, 5, 10, 4, 4, 4, 5 and 6, in
        // the order of the branches below. initSet and arrestSave use these same positions when
        // they map the entry to and from the stored code "0".
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getId() == arCa21Sp.getId()) {
                // Example: choosing position 7 on arCa21Sp enables arCa21EtcEt. Choosing 3
                // disables it and wipes any typed text, so no leftover text stays behind a non-etc
                // answer.
                if (position == 7) {
                    arCa21EtcEt.setEnabled(true);
                } else {
                    arCa21EtcEt.setEnabled(false);
                    arCa21EtcEt.setText("");
                }
            }
            // The checks are independent ifs rather than else-ifs; view ids differ, so at most one
            // branch runs per event. arCa22Sp, arCa32Sp and arCa33Sp match none of the branches,
            // so their selections change nothing here.
            if (parent.getId() == arCa31Sp.getId()) {
                if (position == 4) {
                    arCa31EtcEt.setEnabled(true);
                } else {
                    arCa31EtcEt.setEnabled(false);
                    arCa31EtcEt.setText("");
                }
            }
            if (parent.getId() == arCpr1nSp.getId()) {
                if (position == 5) {
                    arCpr1nEtcEt.setEnabled(true);
                } else {
                    arCpr1nEtcEt.setEnabled(false);
                    arCpr1nEtcEt.setText("");
                }
            }
            if (parent.getId() == arCpr22Sp.getId()) {
                if (position == 10) {
                    arCpr22EtcEt.setEnabled(true);
                } else {
                    arCpr22EtcEt.setEnabled(false);
                    arCpr22EtcEt.setText("");
                }
            }
            if (parent.getId() == arCpr3nSp.getId()) {
                if (position == 4) {
                    arCpr3nEtcEt.setEnabled(true);
                } else {
                    arCpr3nEtcEt.setEnabled(false);
                    arCpr3nEtcEt.setText("");
                }
            }
            if (parent.getId() == arMm2Sp.getId()) {
                if (position == 4) {
                    arMm2EtcEt.setEnabled(true);
                } else {
                    arMm2EtcEt.setEnabled(false);
                    arMm2EtcEt.setText("");
                }
            }
            if (parent.getId() == arMm31Sp.getId()) {
                if (position == 4) {
                    arMm31EtcEt.setEnabled(true);
                } else {
                    arMm31EtcEt.setEnabled(false);
                    arMm31EtcEt.setText("");
                }
            }
            if (parent.getId() == arMm35Sp.getId()) {
                if (position == 5) {
                    arMm35EtcEt.setEnabled(true);
                } else {
                    arMm35EtcEt.setEnabled(false);
                    arMm35EtcEt.setText("");
                }
            }
            // Handled last, but it works the same way as the others, with its "etc" entry at
            // position 6.
            if (parent.getId() == arCpr5Sp.getId()) {
                if (position == 6) {
                    arCpr5EtcEt.setEnabled(true);
                } else {
                    arCpr5EtcEt.setEnabled(false);
                    arCpr5EtcEt.setText("");
                }
            }
        }

        // Left empty, so the "etc" fields keep their current state when a spinner loses its
        // selection.
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    // ca 항목 날짜/시간 및 버튼 클릭시
    private View.OnClickListener arCaClick = new View.OnClickListener() {
        // The date and time labels open pickers, and the ca2_3 toggle gates its own text field.
        // Every other button is located by scanning the ca groups index by index.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.arrest_ca1_date_tv:
                    getDatePicker((TextView) v);
                    break;
                case R.id.arrest_ca1_time_tv:
                    getTimePicker((TextView) v);
                    break;
                case R.id.arrest_ca2_3_0_btn:
                    // arCa230Btn is not part of a group. It only enables arCa23EtcEt while checked
                    // and clears the field when turned off.
                    if (arCa230Btn.isChecked()) {
                        arCa23EtcEt.setEnabled(true);
                    } else {
                        arCa23EtcEt.setEnabled(false);
                        arCa23EtcEt.setText("");
                    }
                    break;
                default:
                    // i runs over arCa2Btn's four slots. arCa3Btn and arCa7Btn also have four
                    // slots, while the three-slot groups are reached only through the i <
                    // arCa4Btn.length guard below. The arCa5Btn buttons share this listener but
                    // match no branch, so each of them toggles on its own, as a multi-select.
                    for (int i = 0; i < arCa2Btn.length; i++) {
                        if (v.getId() == arCa2Btn[i].getId()) {
                            // Unchecks every other ca2 button but not the clicked one, whose own
                            // toggle has already flipped. Each panel then follows its button's
                            // state, so a second tap on the checked button hides its panel and
                            // leaves the group with nothing chosen.
                            for (int j = 0; j < arCa2Btn.length; j++) {
                                if (i != j) {
                                    arCa2Btn[j].setChecked(false);
                                }
                                // arCa2Layout has three entries, so the fourth button never drives
                                // a panel.
                                if (j < arCa2Layout.length) {
                                    if (arCa2Btn[j].isChecked()) {
                                        arCa2Layout[j].setVisibility(View.VISIBLE);
                                    } else {
                                        arCa2Layout[j].setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        if (v.getId() == arCa3Btn[i].getId()) {
                            for (int j = 0; j < arCa3Btn.length; j++) {
                                if (i != j) {
                                    arCa3Btn[j].setChecked(false);
                                }
                                if (j < arCa3Layout.length) {
                                    if (arCa3Btn[j].isChecked()) {
                                        arCa3Layout[j].setVisibility(View.VISIBLE);
                                    } else {
                                        arCa3Layout[j].setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        if (v.getId() == arCa7Btn[i].getId()) {
                            for (int j = 0; j < arCa7Btn.length; j++) {
                                if (i != j) {
                                    arCa7Btn[j].setChecked(false);
                                }
                                // In ca7, only option 0 owns a text field. It is enabled while
                                // that option is checked and emptied otherwise.
                                if (j == 0) {
                                    if (arCa7Btn[j].isChecked()) {
                                        arCa7EtcEt.setEnabled(true);
                                    } else {
                                        arCa7EtcEt.setEnabled(false);
                                        arCa7EtcEt.setText("");
                                    }
                                }
                            }
                        }
                        // ca4, ca6_1, ca6_2 and ca6_3 each have three buttons, so i must stay
                        // below three before those arrays are indexed.
                        if (i < arCa4Btn.length) {
                            if (v.getId() == arCa4Btn[i].getId()) {
                                for (int j = 0; j < arCa4Btn.length; j++) {
                                    if (i != j) {
                                        arCa4Btn[j].setChecked(false);
                                    }
                                    // Option index 2 of ca4 enables the hour and minute fields.
                                    // Any other state disables both fields and clears them.
                                    if (j == 2) {
                                        if (arCa4Btn[j].isChecked()) {
                                            arCa4hEtcEt.setEnabled(true);
                                            arCa4mEtcEt.setEnabled(true);
                                        } else {
                                            arCa4hEtcEt.setEnabled(false);
                                            arCa4mEtcEt.setEnabled(false);
                                            arCa4hEtcEt.setText("");
                                            arCa4mEtcEt.setText("");
                                        }
                                    }
                                }
                            }
                            if (v.getId() == arCa61Btn[i].getId()) {
                                for (int j = 0; j < arCa61Btn.length; j++) {
                                    if (i != j) {
                                        arCa61Btn[j].setChecked(false);
                                    }
                                    // Same pattern for ca6_1: index 2 drives the ca6 hour and
                                    // minute fields.
                                    if (j == 2) {
                                        if (arCa61Btn[j].isChecked()) {
                                            arCa6hEtcEt.setEnabled(true);
                                            arCa6mEtcEt.setEnabled(true);
                                        } else {
                                            arCa6hEtcEt.setEnabled(false);
                                            arCa6mEtcEt.setEnabled(false);
                                            arCa6hEtcEt.setText("");
                                            arCa6mEtcEt.setText("");
                                        }
                                    }
                                }
                            }
                            // ca6_2 and ca6_3 are plain exclusive groups with no linked fields.
                            if (v.getId() == arCa62Btn[i].getId()) {
                                for (int j = 0; j < arCa62Btn.length; j++) {
                                    if (i != j) {
                                        arCa62Btn[j].setChecked(false);
                                    }
                                }
                            }
                            if (v.getId() == arCa63Btn[i].getId()) {
                                for (int j = 0; j < arCa63Btn.length; j++) {
                                    if (i != j) {
                                        arCa63Btn[j].setChecked(false);
                                    }
                                }
                            }
                        }
                    }
            }
        }
    };

    // 심폐소생술 버튼 클릭시
    private View.OnClickListener arCprClick = new View.OnClickListener() {
        // The Y/N buttons are handled by id. All other buttons fall through to the default scan of
        // the cpr groups.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Checking Y unchecks N and swaps the panels. Unchecking Y hides its panel and
                // resets every Y-side button and field, so nothing stale remains if Y is picked
                // again.
                case R.id.arrest_cpr1_y_btn:
                    if (arCpr1yBtn.isChecked()) {
                        arCpr1nBtn.setChecked(false);
                        arCpr1yLayout.setVisibility(View.VISIBLE);
                        arCpr1nLayout.setVisibility(View.GONE);
                    } else {
                        arCpr1yLayout.setVisibility(View.GONE);
                        for (int i = 0; i < arCpr1Btn.length; i++) {
                            arCpr1Btn[i].setChecked(false);
                        }
                        arCpr1hEt.setText("");
                        arCpr1mEt.setText("");
                        arCpr14EtcEt.setEnabled(false);
                        arCpr14EtcEt.setText("");
                        arCpr10EtcEt.setEnabled(false);
                        arCpr10EtcEt.setText("");
                    }
                    break;
                // Checking N clears the Y-side inputs here directly. Unchecking arCpr1yBtn through
                // setChecked does not run this click listener for it, so its own reset branch
                // would not run.
                case R.id.arrest_cpr1_n_btn:
                    if (arCpr1nBtn.isChecked()) {
                        arCpr1yBtn.setChecked(false);
                        arCpr1yLayout.setVisibility(View.GONE);
                        arCpr1nLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < arCpr1Btn.length; i++) {
                            arCpr1Btn[i].setChecked(false);
                        }
                        arCpr1hEt.setText("");
                        arCpr1mEt.setText("");
                        arCpr14EtcEt.setEnabled(false);
                        arCpr14EtcEt.setText("");
                        arCpr10EtcEt.setEnabled(false);
                        arCpr10EtcEt.setText("");
                    } else {
                        arCpr1nLayout.setVisibility(View.GONE);
                    }
                    break;
                // cpr2 has a panel only on the Y side. Unchecking Y hides it and clears its
                // buttons, hour, minute and text fields.
                case R.id.arrest_cpr2_y_btn:
                    if (arCpr2yBtn.isChecked()) {
                        arCpr2nBtn.setChecked(false);
                        arCpr2yLayout.setVisibility(View.VISIBLE);
                    } else {
                        arCpr2yLayout.setVisibility(View.GONE);
                        for (int i = 0; i < arCpr2Btn.length; i++) {
                            arCpr2Btn[i].setChecked(false);
                        }
                        arCpr2hEtcEt.setText("");
                        arCpr2mEtcEt.setText("");
                        arCpr21EtcEt.setEnabled(false);
                        arCpr21EtcEt.setText("");
                        arCpr22EtcEt.setText("");
                    }
                    break;
                // Checking N does the same reset as unchecking Y. Unchecking N does nothing, which
                // leaves neither side chosen; arrestSave then writes an empty object for cpr2.
                case R.id.arrest_cpr2_n_btn:
                    if (arCpr2nBtn.isChecked()) {
                        arCpr2yBtn.setChecked(false);
                        arCpr2yLayout.setVisibility(View.GONE);
                        for (int i = 0; i < arCpr2Btn.length; i++) {
                            arCpr2Btn[i].setChecked(false);
                        }
                        arCpr2hEtcEt.setText("");
                        arCpr2mEtcEt.setText("");
                        arCpr21EtcEt.setEnabled(false);
                        arCpr21EtcEt.setText("");
                        arCpr22EtcEt.setText("");

                    }
                    break;
                // cpr3 works like cpr1. Both the cpr3_1 and cpr3_2 groups and the count, hour and
                // minute fields are reset. The loop reuses i for arCpr32Btn, which has only two
                // slots, hence the guard.
                case R.id.arrest_cpr3_y_btn:
                    if (arCpr3yBtn.isChecked()) {
                        arCpr3nBtn.setChecked(false);
                        arCpr3yLayout.setVisibility(View.VISIBLE);
                        arCpr3nLayout.setVisibility(View.GONE);
                    } else {
                        arCpr3yLayout.setVisibility(View.GONE);
                        for (int i = 0; i < arCpr31Btn.length; i++) {
                            arCpr31Btn[i].setChecked(false);
                            if (i < arCpr32Btn.length) {
                                arCpr32Btn[i].setChecked(false);
                            }
                        }
                        arCpr3hEt.setText("");
                        arCpr3mEt.setText("");
                        arCpr3NumEt.setText("");
                    }
                    break;
                case R.id.arrest_cpr3_n_btn:
                    if (arCpr3nBtn.isChecked()) {
                        arCpr3yBtn.setChecked(false);
                        arCpr3nLayout.setVisibility(View.VISIBLE);
                        arCpr3yLayout.setVisibility(View.GONE);
                        for (int i = 0; i < arCpr31Btn.length; i++) {
                            arCpr31Btn[i].setChecked(false);
                            if (i < arCpr32Btn.length) {
                                arCpr32Btn[i].setChecked(false);
                            }
                        }
                        arCpr3hEt.setText("");
                        arCpr3mEt.setText("");
                        arCpr3NumEt.setText("");
                    } else {
                        arCpr3nLayout.setVisibility(View.GONE);
                    }
                    break;
                // cpr6 mirrors cpr2. Y owns the only panel; unchecking Y, or checking N below,
                // resets that panel's buttons and fields.
                case R.id.arrest_cpr6_y_btn:
                    if (arCpr6yBtn.isChecked()) {
                        arCpr6nBtn.setChecked(false);
                        arCpr6yLayout.setVisibility(View.VISIBLE);
                    } else {
                        arCpr6yLayout.setVisibility(View.GONE);
                        for (int i = 0; i < arCpr6Btn.length; i++) {
                            arCpr6Btn[i].setChecked(false);
                        }
                        arCpr6hEt.setText("");
                        arCpr6mEt.setText("");
                        arCpr6EtcEt.setText("");
                        arCpr6EtcEt.setEnabled(false);
                    }
                    break;
                case R.id.arrest_cpr6_n_btn:
                    if (arCpr6nBtn.isChecked()) {
                        arCpr6yBtn.setChecked(false);
                        arCpr6yLayout.setVisibility(View.GONE);
                        for (int i = 0; i < arCpr6Btn.length; i++) {
                            arCpr6Btn[i].setChecked(false);
                        }
                        arCpr6hEt.setText("");
                        arCpr6mEt.setText("");
                        arCpr6EtcEt.setText("");
                        arCpr6EtcEt.setEnabled(false);
                    }
                    break;
                default:
                    // The scan uses arCpr1Btn's five slots as the upper bound. Each smaller group
                    // is indexed only under its own length guard.
                    for (int i = 0; i < arCpr1Btn.length; i++) {
                        // arCpr1Btn is a multi-select: no other button is unchecked. Only options
                        // 0 and 4 own text fields, each enabled while its button is checked.
                        if (v.getId() == arCpr1Btn[i].getId()) {
                            if (i == 0) {
                                if (arCpr1Btn[i].isChecked()) {
                                    arCpr10EtcEt.setEnabled(true);
                                } else {
                                    arCpr10EtcEt.setText("");
                                    arCpr10EtcEt.setEnabled(false);
                                }
                            } else if (i == 4) {
                                if (arCpr1Btn[i].isChecked()) {
                                    arCpr14EtcEt.setEnabled(true);
                                } else {
                                    arCpr14EtcEt.setText("");
                                    arCpr14EtcEt.setEnabled(false);
                                }
                            }
                        }
                        // arCpr2Btn is exclusive. Its option 0 controls arCpr21EtcEt, and this is
                        // re-evaluated inside the loop as the other buttons are unchecked.
                        if (i < arCpr2Btn.length) {
                            if (v.getId() == arCpr2Btn[i].getId()) {
                                for (int j = 0; j < arCpr2Btn.length; j++) {
                                    if (i != j) {
                                        arCpr2Btn[j].setChecked(false);
                                    }
                                    if (arCpr2Btn[0].isChecked()) {
                                        arCpr21EtcEt.setEnabled(true);
                                    } else {
                                        arCpr21EtcEt.setText("");
                                        arCpr21EtcEt.setEnabled(false);
                                    }
                                }
                            }
                        }
                        // cpr3_1 and cpr3_2 are exclusive groups without text fields.
                        if (i < arCpr31Btn.length) {
                            if (v.getId() == arCpr31Btn[i].getId()) {
                                for (int j = 0; j < arCpr31Btn.length; j++) {
                                    if (i != j) {
                                        arCpr31Btn[j].setChecked(false);
                                    }
                                }
                            }
                        }
                        if (i < arCpr32Btn.length) {
                            if (v.getId() == arCpr32Btn[i].getId()) {
                                for (int j = 0; j < arCpr32Btn.length; j++) {
                                    if (i != j) {
                                        arCpr32Btn[j].setChecked(false);
                                    }
                                }
                            }
                        }
                        // cpr4 is exclusive, and option 0 holds the text field.
                        if (i < arCpr4Btn.length) {
                            if (v.getId() == arCpr4Btn[i].getId()) {
                                for (int j = 0; j < arCpr4Btn.length; j++) {
                                    if (i != j) {
                                        arCpr4Btn[j].setChecked(false);
                                    }
                                    if (arCpr4Btn[0].isChecked()) {
                                        arCpr4EtcEt.setEnabled(true);
                                    } else {
                                        arCpr4EtcEt.setText("");
                                        arCpr4EtcEt.setEnabled(false);
                                    }
                                }
                            }
                        }
                        // The cpr6 group is exclusive, and option 0 holds arCpr6EtcEt.
                        if (i < arCpr6Btn.length) {
                            if (v.getId() == arCpr6Btn[i].getId()) {
                                for (int j = 0; j < arCpr6Btn.length; j++) {
                                    if (i != j) {
                                        arCpr6Btn[j].setChecked(false);
                                    }
                                    if (arCpr6Btn[0].isChecked()) {
                                        arCpr6EtcEt.setEnabled(true);
                                    } else {
                                        arCpr6EtcEt.setEnabled(false);
                                        arCpr6EtcEt.setText("");
                                    }
                                }
                            }
                        }
                    }
            }
        }
    };

    // mm 항목 버튼 클릭시
    private View.OnClickListener arMmClick = new View.OnClickListener() {
        // Two buttons that have text fields are matched by id. The rest are scanned, and only
        // arMmBtn and arMm34Btn are treated as exclusive groups, so the remaining arMm32Btn and
        // arMm33Btn buttons toggle independently.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // arMm33Btn[3], whose id comes from index 3 plus one, is the mm3_3 option with a
                // text field.
                case R.id.arrest_mm3_3_4_btn:
                    if (arMm33Btn[3].isChecked()) {
                        arMm33EtcEt.setEnabled(true);
                    } else {
                        arMm33EtcEt.setEnabled(false);
                        arMm33EtcEt.setText("");
                    }
                    break;
                // arMm32Btn[0] is the mm3_2 option with a text field. Its id keeps index 0 because
                // that group is named from i itself.
                case R.id.arrest_mm3_2_0_btn:
                    if (arMm32Btn[0].isChecked()) {
                        arMm32EtcEt.setEnabled(true);
                    } else {
                        arMm32EtcEt.setEnabled(false);
                        arMm32EtcEt.setText("");
                    }
                    break;
                default:
                    // Bounded by arMm33Btn's twenty slots, with each smaller group guarded by its
                    // own length.
                    for (int i = 0; i < arMm33Btn.length; i++) {
                        if (i < arMmBtn.length) {
                            if (v.getId() == arMmBtn[i].getId()) {
                                for (int j = 0; j < arMmBtn.length; j++) {
                                    if (i != j) {
                                        arMmBtn[j].setChecked(false);
                                    }
                                    // After the exclusive reset, the panels follow the top-level
                                    // choice. Option index 1 shows mm2 and empties the mm3 toggles
                                    // and mm3 text fields. Index 2 shows mm3 and empties the mm2
                                    // text. Index 0, or nothing checked, hides both panels and
                                    // empties both.
                                    if (arMmBtn[1].isChecked()) {
                                        arMm2Layout.setVisibility(View.VISIBLE);
                                        arMm3Layout.setVisibility(View.GONE);
                                        // k uses arMm33Btn's length only as a common bound; only
                                        // the arMm32Btn and arMm34Btn toggles are unchecked in
                                        // this loop.
                                        for (int k = 0; k < arMm33Btn.length; k++) {
                                            if (k < arMm32Btn.length) {
                                                arMm32Btn[k].setChecked(false);
                                            }
                                            if (k < arMm34Btn.length) {
                                                arMm34Btn[k].setChecked(false);
                                            }
                                        }
                                        arMm31EtcEt.setText("");
                                        arMm31EtcEt.setEnabled(false);
                                        arMm32EtcEt.setText("");
                                        arMm32EtcEt.setEnabled(false);
                                        arMm33EtcEt.setText("");
                                        arMm33EtcEt.setEnabled(false);
                                        arMm35EtcEt.setText("");
                                        arMm35EtcEt.setEnabled(false);
                                    } else if (arMmBtn[2].isChecked()) {
                                        arMm2Layout.setVisibility(View.GONE);
                                        arMm3Layout.setVisibility(View.VISIBLE);
                                        arMm2EtcEt.setText("");
                                        arMm2EtcEt.setEnabled(false);
                                    } else {
                                        arMm2Layout.setVisibility(View.GONE);
                                        arMm3Layout.setVisibility(View.GONE);
                                        for (int k = 0; k < arMm33Btn.length; k++) {
                                            if (k < arMm32Btn.length) {
                                                arMm32Btn[k].setChecked(false);
                                            }
                                            if (k < arMm34Btn.length) {
                                                arMm34Btn[k].setChecked(false);
                                            }
                                        }
                                        arMm2EtcEt.setText("");
                                        arMm2EtcEt.setEnabled(false);
                                        arMm31EtcEt.setText("");
                                        arMm31EtcEt.setEnabled(false);
                                        arMm32EtcEt.setText("");
                                        arMm32EtcEt.setEnabled(false);
                                        arMm33EtcEt.setText("");
                                        arMm33EtcEt.setEnabled(false);
                                        arMm35EtcEt.setText("");
                                        arMm35EtcEt.setEnabled(false);
                                    }
                                }
                            }
                            // mm3_4 is a two-option exclusive group.
                            if (i < arMm34Btn.length) {
                                if (v.getId() == arMm34Btn[i].getId()) {
                                    for (int j = 0; j < arMm34Btn.length; j++) {
                                        if (i != j) {
                                            arMm34Btn[j].setChecked(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }
    };


    /**
     * The layout must be inflated before initView, which looks up every widget in activity_arrest.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrest);

        arrestPresenter = new ArrestPresenter(this, this);
        initView();
        // Called only after initView has bound the widgets and listeners, so anything the
        // presenter then calls on this view finds the fields set.
        arrestPresenter.initThread();
    }


    /**
     * Binds the fixed-id widgets directly. Each option group is built by composing resource names,
     * resolving them with getIdentifier and registering that group's listener. Every composed name
     * must exist as an id in activity_arrest; otherwise no view is found for that slot and the
     * setOnClickListener call on it fails. The index base differs per group and matches the JSON
     * keys used by initSet and arrestSave.
     */
    @Override
    public void initView() {
        arSerialNoEt = findViewById(R.id.arrest_serial_no_et);
        arMRankEt = findViewById(R.id.arrest_m_rank_et);
        arMNameEt = findViewById(R.id.arrest_m_name_et);
        arMSp = findViewById(R.id.arrest_m_sp);
        arMSignBtn = findViewById(R.id.arrest_m_sign_btn);
        arSaveBtn = findViewById(R.id.arrest_save_btn);

        arMSignBtn.setOnClickListener(this);
        arSaveBtn.setOnClickListener(this);

        arHbcBtn = new ToggleButton[3];
        for (int i = 0; i < arHbcBtn.length; i++) {
            // For i = 0 to 2 the names are arrest_hbc_1_btn to arrest_hbc_3_btn.
            int resId = getResources().getIdentifier("arrest_hbc_" + (i + 1) + "_btn", "id", getPackageName());
            arHbcBtn[i] = findViewById(resId);
            arHbcBtn[i].setOnClickListener(this);
        }

        arCa21EtcEt = findViewById(R.id.arrest_ca2_1_etc_et);
        arCa23EtcEt = findViewById(R.id.arrest_ca2_3_etc_et);
        arCa31EtcEt = findViewById(R.id.arrest_ca3_1_etc_et);
        arCa4hEtcEt = findViewById(R.id.arrest_ca4_h_et);
        arCa4mEtcEt = findViewById(R.id.arrest_ca4_m_et);
        arCa6hEtcEt = findViewById(R.id.arrest_ca6_h_et);
        arCa6mEtcEt = findViewById(R.id.arrest_ca6_m_et);
        arCa7EtcEt = findViewById(R.id.arrest_ca7_etc_et);

        arCa1DateTv = findViewById(R.id.arrest_ca1_date_tv);
        arCa1TimeTv = findViewById(R.id.arrest_ca1_time_tv);

        arCa2Layout = new LinearLayout[3];
        arCa3Layout = new LinearLayout[3];

        arCa21Sp = findViewById(R.id.arrest_ca2_1_sp);
        arCa22Sp = findViewById(R.id.arrest_ca2_2_sp);
        arCa31Sp = findViewById(R.id.arrest_ca3_1_sp);
        arCa32Sp = findViewById(R.id.arrest_ca3_2_sp);
        arCa33Sp = findViewById(R.id.arrest_ca3_3_sp);

        arCa230Btn = findViewById(R.id.arrest_ca2_3_0_btn);

        // These sizes fix how many resource names are generated below, and they bound the loops in
        // arCaClick, initSet and arrestSave.
        arCa2Btn = new ToggleButton[4];
        arCa3Btn = new ToggleButton[4];
        arCa4Btn = new ToggleButton[3];
        arCa5Btn = new ToggleButton[4];
        arCa61Btn = new ToggleButton[3];
        arCa62Btn = new ToggleButton[3];
        arCa63Btn = new ToggleButton[3];
        arCa7Btn = new ToggleButton[4];

        arCa21Sp.setOnItemSelectedListener(arrestSelected);
        arCa22Sp.setOnItemSelectedListener(arrestSelected);
        arCa31Sp.setOnItemSelectedListener(arrestSelected);
        arCa32Sp.setOnItemSelectedListener(arrestSelected);
        arCa33Sp.setOnItemSelectedListener(arrestSelected);

        arCa1DateTv.setOnClickListener(arCaClick);
        arCa1TimeTv.setOnClickListener(arCaClick);
        arCa230Btn.setOnClickListener(arCaClick);

        // One loop of four fills the four-slot groups and, under i < 3, the three-slot ones.
        // arCa7Btn is named from i itself, so its ids run from arrest_ca7_0_btn to
        // arrest_ca7_3_btn, matching the ca7 values 0 to 3 that initSet compares against.
        for (int i = 0; i < arCa2Btn.length; i++) {
            int resId = getResources().getIdentifier("arrest_ca2_" + (i + 1) + "_btn", "id", getPackageName());
            arCa2Btn[i] = findViewById(resId);
            arCa2Btn[i].setOnClickListener(arCaClick);
            resId = getResources().getIdentifier("arrest_ca3_" + (i + 1) + "_btn", "id", getPackageName());
            arCa3Btn[i] = findViewById(resId);
            arCa3Btn[i].setOnClickListener(arCaClick);
            resId = getResources().getIdentifier("arrest_ca5_" + (i + 1) + "_btn", "id", getPackageName());
            arCa5Btn[i] = findViewById(resId);
            arCa5Btn[i].setOnClickListener(arCaClick);
            resId = getResources().getIdentifier("arrest_ca7_" + i + "_btn", "id", getPackageName());
            arCa7Btn[i] = findViewById(resId);
            arCa7Btn[i].setOnClickListener(arCaClick);
            if (i < arCa4Btn.length) {
                resId = getResources().getIdentifier("arrest_ca4_" + (i + 1) + "_btn", "id", getPackageName());
                arCa4Btn[i] = findViewById(resId);
                arCa4Btn[i].setOnClickListener(arCaClick);
                resId = getResources().getIdentifier("arrest_ca6_1_" + (i + 1) + "_btn", "id", getPackageName());
                arCa61Btn[i] = findViewById(resId);
                arCa61Btn[i].setOnClickListener(arCaClick);
                resId = getResources().getIdentifier("arrest_ca6_2_" + (i + 1) + "_btn", "id", getPackageName());
                arCa62Btn[i] = findViewById(resId);
                arCa62Btn[i].setOnClickListener(arCaClick);
                resId = getResources().getIdentifier("arrest_ca6_3_" + (i + 1) + "_btn", "id", getPackageName());
                arCa63Btn[i] = findViewById(resId);
                arCa63Btn[i].setOnClickListener(arCaClick);
                // Layouts are looked up only for i < 3, which leaves no panel for the fourth ca2
                // and ca3 options.
                resId = getResources().getIdentifier("arrest_ca2_" + (i + 1) + "_layout", "id", getPackageName());
                arCa2Layout[i] = findViewById(resId);
                resId = getResources().getIdentifier("arrest_ca3_" + (i + 1) + "_layout", "id", getPackageName());
                arCa3Layout[i] = findViewById(resId);
            }
        }
        arCpr1hEt = findViewById(R.id.arrest_cpr1_h_et);
        arCpr1mEt = findViewById(R.id.arrest_cpr1_m_et);
        arCpr1nEtcEt = findViewById(R.id.arrest_cpr1_n_etc_et);
        arCpr14EtcEt = findViewById(R.id.arrest_cpr1_4_etc_et);
        arCpr10EtcEt = findViewById(R.id.arrest_cpr1_0_etc_et);
        arCpr2hEtcEt = findViewById(R.id.arrest_cpr2_h_et);
        arCpr2mEtcEt = findViewById(R.id.arrest_cpr2_m_et);
        arCpr21EtcEt = findViewById(R.id.arrest_cpr2_1_etc_et);
        arCpr22EtcEt = findViewById(R.id.arrest_cpr2_2_etc_et);
        arCpr3nEtcEt = findViewById(R.id.arrest_cpr3_n_etc_et);
        arCpr3NumEt = findViewById(R.id.arrest_cpr3_num_et);
        arCpr3hEt = findViewById(R.id.arrest_cpr3_h_et);
        arCpr3mEt = findViewById(R.id.arrest_cpr3_m_et);
        arCpr4EtcEt = findViewById(R.id.arrest_cpr4_etc_et);

        arCpr1yLayout = findViewById(R.id.arrest_cpr1_y_layout);
        arCpr1nLayout = findViewById(R.id.arrest_cpr1_n_layout);
        arCpr2yLayout = findViewById(R.id.arrest_cpr2_y_layout);
        arCpr3nLayout = findViewById(R.id.arrest_cpr3_n_layout);
        arCpr3yLayout = findViewById(R.id.arrest_cpr3_y_layout);

        arCpr1nSp = findViewById(R.id.arrest_cpr1_n_sp);
        arCpr22Sp = findViewById(R.id.arrest_cpr2_2_sp);
        arCpr3nSp = findViewById(R.id.arrest_cpr3_n_sp);

        arCpr1yBtn = findViewById(R.id.arrest_cpr1_y_btn);
        arCpr1nBtn = findViewById(R.id.arrest_cpr1_n_btn);
        arCpr2yBtn = findViewById(R.id.arrest_cpr2_y_btn);
        arCpr2nBtn = findViewById(R.id.arrest_cpr2_n_btn);
        arCpr3yBtn = findViewById(R.id.arrest_cpr3_y_btn);
        arCpr3nBtn = findViewById(R.id.arrest_cpr3_n_btn);
        // Group sizes for the cpr options. The loop below runs five times, once per arCpr1Btn
        // slot, and the other groups are filled under their length guards.
        arCpr1Btn = new ToggleButton[5];
        arCpr2Btn = new ToggleButton[3];
        arCpr31Btn = new ToggleButton[3];
        arCpr32Btn = new ToggleButton[2];
        arCpr4Btn = new ToggleButton[4];

        arCpr1nSp.setOnItemSelectedListener(arrestSelected);
        arCpr22Sp.setOnItemSelectedListener(arrestSelected);
        arCpr3nSp.setOnItemSelectedListener(arrestSelected);

        arCpr1yBtn.setOnClickListener(arCprClick);
        arCpr1nBtn.setOnClickListener(arCprClick);
        arCpr2yBtn.setOnClickListener(arCprClick);
        arCpr2nBtn.setOnClickListener(arCprClick);
        arCpr3yBtn.setOnClickListener(arCprClick);
        arCpr3nBtn.setOnClickListener(arCprClick);
        for (int i = 0; i < arCpr1Btn.length; i++) {
            int resId = getResources().getIdentifier("arrest_cpr1_" + (i) + "_btn", "id", getPackageName());
            arCpr1Btn[i] = findViewById(resId);
            arCpr1Btn[i].setOnClickListener(arCprClick);
            if (i < arCpr2Btn.length) {
                // arCpr2Btn names start at 0, and arCpr31Btn and arCpr32Btn names start at 1. This
                // matches the cpr2_1, cpr3_1 and cpr3_2 values written by arrestSave.
                resId = getResources().getIdentifier("arrest_cpr2_1_" + (i) + "_btn", "id", getPackageName());
                arCpr2Btn[i] = findViewById(resId);
                arCpr2Btn[i].setOnClickListener(arCprClick);
                resId = getResources().getIdentifier("arrest_cpr3_1_" + (i + 1) + "_btn", "id", getPackageName());
                arCpr31Btn[i] = findViewById(resId);
                arCpr31Btn[i].setOnClickListener(arCprClick);
            }
            if (i < arCpr32Btn.length) {
                resId = getResources().getIdentifier("arrest_cpr3_2_" + (i + 1) + "_btn", "id", getPackageName());
                arCpr32Btn[i] = findViewById(resId);
                arCpr32Btn[i].setOnClickListener(arCprClick);
            }
            if (i < arCpr4Btn.length) {
                // arCpr4Btn uses i, so its ids run from arrest_cpr4_0_btn to arrest_cpr4_3_btn,
                // the same values saved under cpr4.
                resId = getResources().getIdentifier("arrest_cpr4_" + i + "_btn", "id", getPackageName());
                arCpr4Btn[i] = findViewById(resId);
                arCpr4Btn[i].setOnClickListener(arCprClick);
            }
        }
        arCpr5hEt = findViewById(R.id.arrest_cpr5_h_et);
        arCpr5mEt = findViewById(R.id.arrest_cpr5_m_et);
        arCpr5EtcEt = findViewById(R.id.arrest_cpr5_etc_et);

        arCpr6hEt = findViewById(R.id.arrest_cpr6_h_et);
        arCpr6mEt = findViewById(R.id.arrest_cpr6_m_et);
        arCpr6EtcEt = findViewById(R.id.arrest_cpr6_etc_et);

        arCpr6yLayout = findViewById(R.id.arrest_cpr6_y_layout);

        arCpr5Sp = findViewById(R.id.arrest_cpr5_sp);

        arCpr6yBtn = findViewById(R.id.arrest_cpr6_y_btn);
        arCpr6nBtn = findViewById(R.id.arrest_cpr6_n_btn);
        arCpr6Btn = new ToggleButton[3];

        arCpr5Sp.setOnItemSelectedListener(arrestSelected);
        arCpr6yBtn.setOnClickListener(arCprClick);
        arCpr6nBtn.setOnClickListener(arCprClick);

        for (int i = 0; i < arCpr6Btn.length; i++) {
            // arCpr6Btn ids run from arrest_cpr6_0_btn to arrest_cpr6_2_btn, matching the values
            // saved under cpr6_1.
            int resId = getResources().getIdentifier("arrest_cpr6_" + (i) + "_btn", "id", getPackageName());
            arCpr6Btn[i] = findViewById(resId);
            arCpr6Btn[i].setOnClickListener(arCprClick);
        }

        arMm2EtcEt = findViewById(R.id.arrest_mm2_etc_et);
        arMm31EtcEt = findViewById(R.id.arrest_mm3_1_etc_et);
        arMm32EtcEt = findViewById(R.id.arrest_mm3_2_etc_et);
        arMm33EtcEt = findViewById(R.id.arrest_mm3_3_etc_et);
        arMm35EtcEt = findViewById(R.id.arrest_mm3_5_etc_et);

        arMm2Layout = findViewById(R.id.arrest_mm_2_layout);
        arMm3Layout = findViewById(R.id.arrest_mm_3_layout);

        arMm2Sp = findViewById(R.id.arrest_mm2_sp);
        arMm31Sp = findViewById(R.id.arrest_mm3_1_sp);
        arMm35Sp = findViewById(R.id.arrest_mm3_5_sp);

        // mm group sizes. arMm33Btn's twenty slots drive the loop below.
        arMmBtn = new ToggleButton[3];
        arMm32Btn = new ToggleButton[5];
        arMm33Btn = new ToggleButton[20];
        arMm34Btn = new ToggleButton[2];

        arMm2Sp.setOnItemSelectedListener(arrestSelected);
        arMm31Sp.setOnItemSelectedListener(arrestSelected);
        arMm35Sp.setOnItemSelectedListener(arrestSelected);

        // Each pass binds one arMm33Btn and, while i is small enough, one button of each shorter
        // group. mm3_2 names start at 0 and the others start at 1, mirroring the mm3_2_j,
        // mm3_3_(j+1) and mm3_4 keys.
        for (int i = 0; i < arMm33Btn.length; i++) {
            if (i < arMmBtn.length) {
                int resId = getResources().getIdentifier("arrest_mm_" + (i + 1) + "_btn", "id", getPackageName());
                arMmBtn[i] = findViewById(resId);
                arMmBtn[i].setOnClickListener(arMmClick);
            }
            if (i < arMm32Btn.length) {
                int resId = getResources().getIdentifier("arrest_mm3_2_" + (i) + "_btn", "id", getPackageName());
                arMm32Btn[i] = findViewById(resId);
                arMm32Btn[i].setOnClickListener(arMmClick);
            }
            if (i < arMm34Btn.length) {
                int resId = getResources().getIdentifier("arrest_mm3_4_" + (i + 1) + "_btn", "id", getPackageName());
                arMm34Btn[i] = findViewById(resId);
                arMm34Btn[i].setOnClickListener(arMmClick);
            }
            int resId = getResources().getIdentifier("arrest_mm3_3_" + (i + 1) + "_btn", "id", getPackageName());
            arMm33Btn[i] = findViewById(resId);
            arMm33Btn[i].setOnClickListener(arMmClick);
        }
    }

    // 값 세팅
    @Override
    public void initSet(ArrestVO arrestVO) {
        // Keeps the record for later saving and restores each section only when its string is
        // non-empty. Buttons are checked with setChecked, which does not fire the click listeners,
        // so panels and text fields are shown or enabled here explicitly. Choice values are
        // compared to strings with equals, so they must be stored as JSON strings. Spinner
        // positions go through Integer.parseInt(value + ""), which accepts either a number or a
        // numeric string. Any JSONException stops the rest of the restore.
        this.arrestVO = arrestVO;

        try {
            arSerialNoEt.setText(arrestVO.getSerialNo());
            // ca1 is converted to a string and passed to DateUtil for both labels. getDatePicker
            // and getTimePicker later parse this label text at fixed character positions, so it
            // has to fit their formats.
            arCa1DateTv.setText(DateUtil.getStringDate(arrestVO.getCa1() + ""));
            arCa1TimeTv.setText(DateUtil.getStringTime(arrestVO.getCa1() + ""));

            JSONObject jsonObject;

            // A hospBeCall value of "1" to "3" checks the button at that value minus one.
            if (!arrestVO.getHospBeCall().equals("")) {
                for (int i = 0; i < arHbcBtn.length; i++) {
                    if (arrestVO.getHospBeCall().equals((i + 1) + "")) {
                        arHbcBtn[i].setChecked(true);
                    }
                }
            }

            if (!arrestVO.getMemInfo().equals("")) {
                jsonObject = new JSONObject(arrestVO.getMemInfo());

                if (!jsonObject.isNull("m_class")) {
                    // m_class is a spinner position. arrestSave writes it only when it is
                    // non-zero, so a missing key leaves arMSp at its initial position.
                    int pos = Integer.parseInt(jsonObject.get("m_class") + "");
                    arMSp.setSelection(pos);
                }

                if (!jsonObject.isNull("m_rank")) {
                    arMRankEt.setText(jsonObject.get("m_rank") + "");
                }

                if (!jsonObject.isNull("m_name")) {
                    arMNameEt.setText(jsonObject.get("m_name") + "");
                }
            }

            if (!arrestVO.getCa2().equals("")) {
                jsonObject = new JSONObject(arrestVO.getCa2());

                if (!jsonObject.isNull("ca2")) {
                    // ca2 holds the chosen option as the string "1" to "4". Each of the first
                    // three options also shows its panel, which setChecked alone would not do.
                    if (jsonObject.get("ca2").equals("1")) {
                        arCa2Btn[0].setChecked(true);
                        arCa2Layout[0].setVisibility(View.VISIBLE);
                        if (!jsonObject.isNull("ca2_1")) {
                            // Stored code 0 stands for the "etc" entry at spinner position 7, so
                            // it is remapped and the saved text restored. For example,
                            // {"ca2_1":"0","ca2_etc":"x"} selects position 7 and shows x, while
                            // {"ca2_1":3} selects position 3.
                            int pos = Integer.parseInt(jsonObject.get("ca2_1") + "");
                            if (pos == 0) {
                                pos = 7;
                                arCa21EtcEt.setText(jsonObject.get("ca2_etc") + "");
                                arCa21EtcEt.setEnabled(true);
                            }
                            // arrestSelected's branch for position 7 only enables the field, so
                            // the restored text survives the selection event.
                            arCa21Sp.setSelection(pos);
                        }
                    } else if (jsonObject.get("ca2").equals("2")) {
                        arCa2Btn[1].setChecked(true);
                        arCa2Layout[1].setVisibility(View.VISIBLE);

                        if (!jsonObject.isNull("ca2_2")) {
                            int pos = Integer.parseInt(jsonObject.get("ca2_2") + "");
                            arCa22Sp.setSelection(pos);
                        }
                    } else if (jsonObject.get("ca2").equals("3")) {
                        arCa2Btn[2].setChecked(true);
                        arCa2Layout[2].setVisibility(View.VISIBLE);

                        if (!jsonObject.isNull("ca2_3")) {
                            // ca2_3 is "0" only when arCa230Btn was checked. It shares the ca2_etc
                            // key with the ca2_1 "etc" case, since only one ca2 option is ever
                            // saved.
                            if (jsonObject.get("ca2_3").equals("0")) {
                                arCa230Btn.setChecked(true);
                                arCa23EtcEt.setText(jsonObject.get("ca2_etc") + "");
                                arCa23EtcEt.setEnabled(true);
                            }
                        }
                    } else if (jsonObject.get("ca2").equals("4")) {
                        arCa2Btn[3].setChecked(true);
                    }
                }
            }

            if (!arrestVO.getCa3().equals("")) {
                jsonObject = new JSONObject(arrestVO.getCa3());

                if (!jsonObject.isNull("ca3")) {
                    if (jsonObject.get("ca3").equals("1")) {
                        arCa3Btn[0].setChecked(true);
                        arCa3Layout[0].setVisibility(View.VISIBLE);

                        if (!jsonObject.isNull("ca3_1")) {
                            int pos = Integer.parseInt(jsonObject.get("ca3_1") + "");

                            // For ca3_1, code 0 maps to the "etc" entry at position 4.
                            if (pos == 0) {
                                pos = 4;
                                arCa31EtcEt.setText(jsonObject.get("ca3_etc") + "");
                                arCa31EtcEt.setEnabled(true);
                            }
                            arCa31Sp.setSelection(pos);
                        }
                    } else if (jsonObject.get("ca3").equals("2")) {
                        arCa3Btn[1].setChecked(true);
                        arCa3Layout[1].setVisibility(View.VISIBLE);

                        if (!jsonObject.isNull("ca3_2")) {
                            int pos = Integer.parseInt(jsonObject.get("ca3_2") + "");
                            arCa32Sp.setSelection(pos);
                        }
                    } else if (jsonObject.get("ca3").equals("3")) {
                        arCa3Btn[2].setChecked(true);
                        arCa3Layout[2].setVisibility(View.VISIBLE);

                        if (!jsonObject.isNull("ca3_3")) {
                            int pos = Integer.parseInt(jsonObject.get("ca3_3") + "");
                            arCa33Sp.setSelection(pos);
                        }
                    } else if (jsonObject.get("ca3").equals("4")) {
                        arCa3Btn[3].setChecked(true);

                    }
                }
            }

            if (!arrestVO.getCa4().equals("")) {
                jsonObject = new JSONObject(arrestVO.getCa4());

                // A ca4 value of "1" to "3" checks the button at that value minus one. Index 2
                // also restores the hour and minute text.
                if (!jsonObject.isNull("ca4")) {
                    for (int i = 0; i < arCa4Btn.length; i++) {
                        if (jsonObject.get("ca4").equals((i + 1) + "")) {
                            arCa4Btn[i].setChecked(true);

                            if (i == 2) {
                                arCa4hEtcEt.setText(jsonObject.get("ca4_h") + "");
                                arCa4hEtcEt.setEnabled(true);
                                arCa4mEtcEt.setText(jsonObject.get("ca4_m") + "");
                                arCa4mEtcEt.setEnabled(true);
                            }
                        }
                    }
                }
            }

            if (!arrestVO.getCa5().equals("")) {
                jsonObject = new JSONObject(arrestVO.getCa5());

                // ca5 is a multi-select. Each key from ca5_1 to ca5_4 is read on its own, and only
                // "Y" checks its button.
                for (int i = 0; i < arCa5Btn.length; i++) {
                    if (!jsonObject.isNull("ca5_" + (i + 1))) {
                        if (jsonObject.get("ca5_" + (i + 1)).equals("Y")) {
                            arCa5Btn[i].setChecked(true);
                        }
                    }
                }
            }

            if (!arrestVO.getCa6().equals("")) {
                jsonObject = new JSONObject(arrestVO.getCa6());

                // One pass covers the three ca6 groups, since each has three options. Each key
                // holds "1" to "3", and only ca6_1 option 3 restores the hour and minute fields.
                for (int i = 0; i < arCa61Btn.length; i++) {
                    if (!jsonObject.isNull("ca6_1") && jsonObject.get("ca6_1").equals((i + 1) + "")) {
                        arCa61Btn[i].setChecked(true);

                        if (i == 2) {
                            arCa6hEtcEt.setText(jsonObject.get("ca6_h") + "");
                            arCa6hEtcEt.setEnabled(true);
                            arCa6mEtcEt.setText(jsonObject.get("ca6_m") + "");
                            arCa6mEtcEt.setEnabled(true);
                        }
                    }
                    if (!jsonObject.isNull("ca6_2") && jsonObject.get("ca6_2").equals((i + 1) + "")) {
                        arCa62Btn[i].setChecked(true);
                    }
                    if (!jsonObject.isNull("ca6_3") && jsonObject.get("ca6_3").equals((i + 1) + "")) {
                        arCa63Btn[i].setChecked(true);
                    }
                }
            }

            if (!arrestVO.getCa7().equals("")) {
                jsonObject = new JSONObject(arrestVO.getCa7());

                if (!jsonObject.isNull("ca7")) {
                    // ca7 values start at "0", unlike most groups, and option 0 carries the text.
                    for (int i = 0; i < arCa7Btn.length; i++) {
                        if (jsonObject.get("ca7").equals(i + "")) {
                            arCa7Btn[i].setChecked(true);

                            if (i == 0) {
                                arCa7EtcEt.setEnabled(true);
                                arCa7EtcEt.setText(jsonObject.get("ca7_etc") + "");
                            }
                        }
                    }
                }
            }

            if (!arrestVO.getCpr1().equals("")) {
                jsonObject = new JSONObject(arrestVO.getCpr1());

                // cpr1 is "Y", "N" or absent. For Y, the multi-select keys cpr1_0 to cpr1_4 are
                // each checked for "Y", with text restored for options 0 and 4.
                if (!jsonObject.isNull("cpr1")) {
                    if (jsonObject.get("cpr1").equals("Y")) {
                        arCpr1yLayout.setVisibility(View.VISIBLE);
                        arCpr1yBtn.setChecked(true);

                        if (!jsonObject.isNull("cpr1_h")) {
                            arCpr1hEt.setText(jsonObject.get("cpr1_h") + "");
                        }

                        if (!jsonObject.isNull("cpr1_m")) {
                            arCpr1mEt.setText(jsonObject.get("cpr1_m") + "");
                        }

                        for (int i = 0; i < arCpr1Btn.length; i++) {
                            if (!jsonObject.isNull("cpr1_" + i)) {
                                if (jsonObject.get("cpr1_" + i).equals("Y")) {
                                    arCpr1Btn[i].setChecked(true);

                                    if (i == 0) {
                                        arCpr10EtcEt.setText(jsonObject.get("cpr1_0_etc") + "");
                                        arCpr10EtcEt.setEnabled(true);
                                    }

                                    if (i == 4) {
                                        arCpr14EtcEt.setText(jsonObject.get("cpr1_4_etc") + "");
                                        arCpr14EtcEt.setEnabled(true);
                                    }
                                }
                            }
                        }
                    } else if (jsonObject.get("cpr1").equals("N")) {
                        arCpr1nLayout.setVisibility(View.VISIBLE);
                        arCpr1nBtn.setChecked(true);

                        if (!jsonObject.isNull("cpr1_n")) {
                            // For cpr1_n, code 0 maps to the "etc" entry at position 5.
                            int pos = Integer.parseInt(jsonObject.get("cpr1_n") + "");
                            if (pos == 0) {
                                pos = 5;
                                arCpr1nEtcEt.setText(jsonObject.get("cpr1_n_etc") + "");
                                arCpr1nEtcEt.setEnabled(true);
                            }
                            arCpr1nSp.setSelection(pos);
                        }
                    }
                }
            }

            if (!arrestVO.getCpr2().equals("")) {
                jsonObject = new JSONObject(arrestVO.getCpr2());

                if (!jsonObject.isNull("cpr2")) {
                    if (jsonObject.get("cpr2").equals("Y")) {
                        arCpr2yLayout.setVisibility(View.VISIBLE);
                        arCpr2yBtn.setChecked(true);

                        if (!jsonObject.isNull("cpr2_h")) {
                            arCpr2hEtcEt.setText(jsonObject.get("cpr2_h") + "");
                        }

                        if (!jsonObject.isNull("cpr2_m")) {
                            arCpr2mEtcEt.setText(jsonObject.get("cpr2_m") + "");
                        }

                        // cpr2_1 holds "0" to "2", and option 0 carries text.
                        if (!jsonObject.isNull("cpr2_1")) {
                            for (int i = 0; i < arCpr2Btn.length; i++) {
                                if (jsonObject.get("cpr2_1").equals(i + "")) {
                                    arCpr2Btn[i].setChecked(true);

                                    if (i == 0) {
                                        arCpr21EtcEt.setText(jsonObject.get("cpr2_1_etc") + "");
                                        arCpr21EtcEt.setEnabled(true);
                                    }
                                }
                            }
                        }

                        if (!jsonObject.isNull("cpr2_2")) {
                            // For cpr2_2, code 0 maps to spinner position 10, the "etc" entry.
                            int pos = Integer.parseInt(jsonObject.get("cpr2_2") + "");
                            if (pos == 0) {
                                pos = 10;
                                arCpr22EtcEt.setText(jsonObject.get("cpr2_2_etc") + "");
                                arCpr22EtcEt.setEnabled(true);

                            }
                            arCpr22Sp.setSelection(pos);
                        }

                    } else if (jsonObject.get("cpr2").equals("N")) {
                        // The N side has no panel, so only its button is restored.
                        arCpr2nBtn.setChecked(true);
                    }
                }
            }

            if (!arrestVO.getCpr3().equals("")) {
                jsonObject = new JSONObject(arrestVO.getCpr3());

                if (!jsonObject.isNull("cpr3")) {
                    if (jsonObject.get("cpr3").equals("Y")) {
                        arCpr3yLayout.setVisibility(View.VISIBLE);
                        arCpr3yBtn.setChecked(true);

                        if (!jsonObject.isNull("cpr3_num")) {
                            arCpr3NumEt.setText(jsonObject.get("cpr3_num") + "");
                        }
                        if (!jsonObject.isNull("cpr3_h")) {
                            arCpr3hEt.setText(jsonObject.get("cpr3_h") + "");
                        }
                        if (!jsonObject.isNull("cpr3_m")) {
                            arCpr3mEt.setText(jsonObject.get("cpr3_m") + "");
                        }

                        // cpr3_1 holds "1" to "3" and cpr3_2 holds "1" or "2"; both are compared
                        // against the index plus one.
                        if (!jsonObject.isNull("cpr3_1")) {
                            for (int i = 0; i < arCpr31Btn.length; i++) {
                                if (jsonObject.get("cpr3_1").equals((i + 1) + "")) {
                                    arCpr31Btn[i].setChecked(true);
                                }
                            }
                        }

                        if (!jsonObject.isNull("cpr3_2")) {
                            for (int i = 0; i < arCpr32Btn.length; i++) {
                                if (jsonObject.get("cpr3_2").equals((i + 1) + "")) {
                                    arCpr32Btn[i].setChecked(true);
                                }
                            }
                        }
                    } else if (jsonObject.get("cpr3").equals("N")) {
                        arCpr3nLayout.setVisibility(View.VISIBLE);
                        arCpr3nBtn.setChecked(true);

                        if (!jsonObject.isNull("cpr3_n")) {
                            // For cpr3_n, code 0 maps to position 4.
                            int pos = Integer.parseInt(jsonObject.get("cpr3_n") + "");
                            if (pos == 0) {
                                pos = 4;
                                arCpr3nEtcEt.setText(jsonObject.get("cpr3_n_etc") + "");
                                arCpr3nEtcEt.setEnabled(true);
                            }
                            arCpr3nSp.setSelection(pos);
                        }
                    }
                }
            }

            if (!arrestVO.getCpr4().equals("")) {
                jsonObject = new JSONObject(arrestVO.getCpr4());

                if (!jsonObject.isNull("cpr4")) {
                    // cpr4 holds "0" to "3", and option 0 carries text.
                    for (int i = 0; i < arCpr4Btn.length; i++) {
                        if (jsonObject.get("cpr4").equals(i + "")) {
                            arCpr4Btn[i].setChecked(true);

                            if (i == 0) {
                                arCpr4EtcEt.setText(jsonObject.get("cpr4_etc") + "");
                                arCpr4EtcEt.setEnabled(true);
                            }
                        }
                    }
                }
            }

            if (!arrestVO.getCpr5().equals("")) {
                jsonObject = new JSONObject(arrestVO.getCpr5());
                // cpr5 has no Y/N gate. Hour, minute and the spinner are restored whenever
                // present, with code 0 mapping to position 6.
                if (!jsonObject.isNull("cpr5_h")) {
                    arCpr5hEt.setText(jsonObject.get("cpr5_h") + "");
                }

                if (!jsonObject.isNull("cpr5_m")) {
                    arCpr5mEt.setText(jsonObject.get("cpr5_m") + "");
                }

                if (!jsonObject.isNull("cpr5")) {
                    int pos = Integer.parseInt(jsonObject.get("cpr5") + "");
                    if (pos == 0) {
                        pos = 6;
                        arCpr5EtcEt.setText(jsonObject.get("cpr5_etc") + "");
                        arCpr5EtcEt.setEnabled(true);
                    }
                    arCpr5Sp.setSelection(pos);
                }
            }

            if (!arrestVO.getCpr6().equals("")) {
                jsonObject = new JSONObject(arrestVO.getCpr6());

                if (!jsonObject.isNull("cpr6")) {
                    if (jsonObject.get("cpr6").equals("Y")) {
                        arCpr6yLayout.setVisibility(View.VISIBLE);
                        arCpr6yBtn.setChecked(true);

                        if (!jsonObject.isNull("cpr6_h")) {
                            arCpr6hEt.setText(jsonObject.get("cpr6_h") + "");
                        }

                        if (!jsonObject.isNull("cpr6_m")) {
                            arCpr6mEt.setText(jsonObject.get("cpr6_m") + "");
                        }

                        // cpr6_1 holds "0" to "2", and option 0 carries arCpr6EtcEt's text.
                        if (!jsonObject.isNull("cpr6_1")) {
                            for (int i = 0; i < arCpr6Btn.length; i++) {
                                if (jsonObject.get("cpr6_1").equals(i + "")) {
                                    arCpr6Btn[i].setChecked(true);

                                    if (i == 0) {
                                        arCpr6EtcEt.setText(jsonObject.get("cpr6_etc") + "");
                                        arCpr6EtcEt.setEnabled(true);
                                    }
                                }
                            }
                        }
                    } else if (jsonObject.get("cpr6").equals("N")) {
                        arCpr6nBtn.setChecked(true);
                    }
                }
            }

            if (!arrestVO.getMediMap().equals("")) {
                jsonObject = new JSONObject(arrestVO.getMediMap());

                // An mm value of "1" checks only the button. Values "2" and "3" also open their
                // panels and restore their details.
                if (!jsonObject.isNull("mm")) {
                    if (jsonObject.get("mm").equals("1")) {
                        arMmBtn[0].setChecked(true);
                    } else if (jsonObject.get("mm").equals("2")) {
                        arMm2Layout.setVisibility(View.VISIBLE);
                        arMmBtn[1].setChecked(true);

                        if (!jsonObject.isNull("mm2")) {
                            // For mm2, code 0 maps to position 4.
                            int pos = Integer.parseInt(jsonObject.get("mm2") + "");
                            if (pos == 0) {
                                pos = 4;
                                arMm2EtcEt.setText(jsonObject.get("mm2_etc") + "");
                                arMm2EtcEt.setEnabled(true);
                            }
                            arMm2Sp.setSelection(pos);
                        }
                    } else if (jsonObject.get("mm").equals("3")) {
                        arMm3Layout.setVisibility(View.VISIBLE);
                        arMmBtn[2].setChecked(true);

                        if (!jsonObject.isNull("mm3_1")) {
                            // For mm3_1, code 0 maps to position 4.
                            int pos = Integer.parseInt(jsonObject.get("mm3_1") + "");
                            if (pos == 0) {
                                pos = 4;
                                arMm31EtcEt.setText(jsonObject.get("mm3_1_etc") + "");
                                arMm31EtcEt.setEnabled(true);
                            }
                            arMm31Sp.setSelection(pos);
                        }

                        // Keys mm3_2_0 to mm3_2_4 are read independently, and index 0 carries
                        // text.
                        for (int i = 0; i < arMm32Btn.length; i++) {
                            if (!jsonObject.isNull("mm3_2_" + i)) {
                                if (jsonObject.get("mm3_2_" + i).equals("Y")) {
                                    arMm32Btn[i].setChecked(true);
                                    if (i == 0) {
                                        arMm32EtcEt.setText(jsonObject.get("mm3_2_etc") + "");
                                        arMm32EtcEt.setEnabled(true);
                                    }
                                }
                            }
                        }

                        // Keys mm3_3_1 to mm3_3_20 map to indexes 0 to 19. Index 3, whose key is
                        // mm3_3_4, carries text.
                        for (int i = 0; i < arMm33Btn.length; i++) {
                            if (!jsonObject.isNull("mm3_3_" + (i + 1))) {
                                if (jsonObject.get("mm3_3_" + (i + 1)).equals("Y")) {
                                    arMm33Btn[i].setChecked(true);

                                    if (i == 3) {
                                        arMm33EtcEt.setText(jsonObject.get("mm3_3_etc") + "");
                                        arMm33EtcEt.setEnabled(true);
                                    }
                                }
                            }
                        }

                        // mm3_4 holds "1" or "2".
                        if (!jsonObject.isNull("mm3_4")) {
                            for (int i = 0; i < arMm34Btn.length; i++) {
                                if (jsonObject.get("mm3_4").equals((i + 1) + "")) {
                                    arMm34Btn[i].setChecked(true);
                                }
                            }
                        }

                        if (!jsonObject.isNull("mm3_5")) {
                            // For mm3_5, code 0 maps to position 5.
                            int pos = Integer.parseInt(jsonObject.get("mm3_5") + "");
                            if (pos == 0) {
                                pos = 5;
                                arMm35EtcEt.setText(jsonObject.get("mm3_5_etc") + "");
                                arMm35EtcEt.setEnabled(true);
                            }
                            arMm35Sp.setSelection(pos);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Reached when a section string is not valid JSON, or when an expected key such as
            // ca2_etc is missing, because JSONObject.get throws for absent keys. Sections already
            // restored stay on screen.
            toastShow("데이터 타입 에러가 발생했습니다.\n관리자에게 문의하세요.");
        }
    }

    @Override
    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates a new non-cancelable spinner dialog on each call and replaces the stored reference,
     * so calls have to pair one-to-one with progressDismiss.
     */
    @Override
    public void progressShow(String title, String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Requires a prior progressShow, which is what sets progressDialog.
     */
    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    // 저장
    @Override
    public void arrestSave() {
        // This is the same object as the field, not a copy. setToEmpty first blanks its text
        // sections, so a section or hospBeCall left unanswered is saved empty instead of keeping
        // the loaded value, while patntId and the signature are set separately. Each section is
        // collected into its own JSONObject and stored as that object's string. Most sections with
        // nothing chosen become "{}"; ca5 and cpr5 always carry keys. The result goes to
        // arrestUpdate.
        ArrestVO arrestVO = this.arrestVO;
        JSONObject data;
        JSONObject mediMap = new JSONObject();
        arrestVO = setToEmpty(arrestVO);

        try {
            // The patient id and egncrNo come from the shared managers, not from this screen.
            arrestVO.setPatntId(PatInfoVOManager.getPatInfoVO().getPatntId());
            arrestVO.setSerialNo(arSerialNoEt.getText().toString());
            arrestVO.setEgncrNo(RescueVOManager.getRescueVO().getEgncrNo());

            // Position 0 is treated as no choice and omitted, and initSet then leaves the spinner
            // alone.
            if(arMSp.getSelectedItemPosition() != 0){
                mediMap.put("m_class", arMSp.getSelectedItemPosition());
            }

            mediMap.put("m_rank", arMRankEt.getText().toString());
            mediMap.put("m_name", arMNameEt.getText().toString());
            arrestVO.setMemInfo(mediMap.toString());

            // If no button is checked, hospBeCall stays the empty string set by setToEmpty.
            for (int i = 0; i < arHbcBtn.length; i++) {
                if (arHbcBtn[i].isChecked()) {
                    arrestVO.setHospBeCall((i + 1) + "");
                }
            }

            // Strips the separators from the label texts, so a time label of 07:05:00 contributes
            // 070500 after the date digits. Empty labels give an empty ca1.
            arrestVO.setCa1(arCa1DateTv.getText().toString().replace("-", "") + arCa1TimeTv.getText().toString().replace(":", ""));

            data = new JSONObject();
            // At most one ca2 button is checked, because arCaClick keeps the group exclusive. Its
            // index plus one is stored as a string, which is the form initSet's equals comparison
            // needs.
            for (int i = 0; i < arCa2Btn.length; i++) {
                if (arCa2Btn[i].isChecked()) {
                    data.put("ca2", (i + 1) + "");
                    if (i == 0) {
                        // Position 0 means nothing was picked and writes no ca2_1. Position 7 is
                        // the "etc" entry, saved as code "0" with the typed text. Any other
                        // position is saved as a number with an empty ca2_etc; for example,
                        // position 3 gives {"ca2":"1","ca2_1":3,"ca2_etc":""}.
                        if (arCa21Sp.getSelectedItemPosition() != 0) {
                            if (arCa21Sp.getSelectedItemPosition() != 7) {
                                data.put("ca2_1", arCa21Sp.getSelectedItemPosition());
                                data.put("ca2_etc", "");
                            } else {
                                data.put("ca2_1", "0");
                                data.put("ca2_etc", arCa21EtcEt.getText().toString() + "");
                            }
                        }
                    } else if (i == 1) {
                        if (arCa22Sp.getSelectedItemPosition() != 0) {
                            data.put("ca2_2", arCa22Sp.getSelectedItemPosition());
                        }
                    } else if (i == 2) {
                        // The third option stores ca2_3 "0" and its text only when arCa230Btn is
                        // checked, reusing the ca2_etc key.
                        if (arCa230Btn.isChecked()) {
                            data.put("ca2_3", "0");
                            data.put("ca2_etc", arCa23EtcEt.getText().toString() + "");
                        }
                    }
                }
            }
            arrestVO.setCa2(data.toString());

            data = new JSONObject();
            for (int i = 0; i < arCa3Btn.length; i++) {
                if (arCa3Btn[i].isChecked()) {
                    data.put("ca3", (i + 1) + "");
                    if (i == 0) {
                        // Same scheme as ca2_1, with the "etc" entry at position 4.
                        if (arCa31Sp.getSelectedItemPosition() != 0) {
                            if (arCa31Sp.getSelectedItemPosition() != 4) {
                                data.put("ca3_1", arCa31Sp.getSelectedItemPosition());
                                data.put("ca3_etc", "");
                            } else {
                                data.put("ca3_1", "0");
                                data.put("ca3_etc", arCa31EtcEt.getText().toString() + "");
                            }
                        }
                    } else if (i == 1) {
                        if (arCa32Sp.getSelectedItemPosition() != 0) {
                            data.put("ca3_2", arCa32Sp.getSelectedItemPosition());
                        }
                    } else if (i == 2) {
                        if (arCa33Sp.getSelectedItemPosition() != 0) {
                            data.put("ca3_3", arCa33Sp.getSelectedItemPosition());
                        }
                    }
                }
            }
            arrestVO.setCa3(data.toString());

            data = new JSONObject();
            // Stores "1" to "3". Option 3 adds the hour and minute text exactly as typed, empty or
            // not.
            for (int i = 0; i < arCa4Btn.length; i++) {
                if(arCa4Btn[i].isChecked()){
                    data.put("ca4", (i + 1) + "");
                    if (i == 2) {
                        data.put("ca4_h", "" + arCa4hEtcEt.getText().toString());
                        data.put("ca4_m", "" + arCa4mEtcEt.getText().toString());
                    }
                }
            }
            arrestVO.setCa4(data.toString());

            data = new JSONObject();
            // Always writes all four ca5 keys as "Y" or "N", so this section is never empty.
            for(int i=0; i<arCa5Btn.length; i++){
                if(arCa5Btn[i].isChecked()){
                    data.put("ca5_" + (i+1), "Y");
                }else{
                    data.put("ca5_" + (i+1), "N");
                }
            }
            arrestVO.setCa5(data.toString());

            data = new JSONObject();
            // One loop serves the three three-option ca6 groups. Each checked index becomes "1" to
            // "3" under its own key, and ca6_1 option 3 adds hour and minute.
            for (int i = 0; i < arCa61Btn.length; i++) {
                if (arCa61Btn[i].isChecked()) {
                    data.put("ca6_1", (i + 1) + "");
                    if (i == 2) {
                        data.put("ca6_h", "" + arCa6hEtcEt.getText().toString());
                        data.put("ca6_m", "" + arCa6mEtcEt.getText().toString());
                    }
                }
                if (arCa62Btn[i].isChecked()) {
                    data.put("ca6_2", (i + 1) + "");
                }
                if (arCa63Btn[i].isChecked()) {
                    data.put("ca6_3", (i + 1) + "");
                }
            }
            arrestVO.setCa6(data.toString());

            data = new JSONObject();
            // Values run from "0", and option 0 adds its text.
            for (int i = 0; i < arCa7Btn.length; i++) {
                if (arCa7Btn[i].isChecked()) {
                    data.put("ca7", i + "");
                    if (i == 0) {
                        data.put("ca7_etc", "" + arCa7EtcEt.getText().toString());
                    }
                }
            }
            arrestVO.setCa7(data.toString());

            data = new JSONObject();
            // Y writes hour, minute and a Y or N flag for each of the five cpr1 options, with text
            // for options 0 and 4. N writes the spinner answer, with "etc" at position 5. If
            // neither is checked, the section is {}.
            if (arCpr1yBtn.isChecked()) {
                data.put("cpr1", "Y");
                data.put("cpr1_h", "" + arCpr1hEt.getText().toString());
                data.put("cpr1_m", "" + arCpr1mEt.getText().toString());

                for (int i = 0; i < arCpr1Btn.length; i++) {
                    if (arCpr1Btn[i].isChecked()) {
                        data.put("cpr1_" + i, "Y");

                        if (i == 0) {
                            data.put("cpr1_" + i + "_etc", "" + arCpr10EtcEt.getText().toString());
                        } else if(i == 4){
                            data.put("cpr1_" + i + "_etc", "" + arCpr14EtcEt.getText().toString());
                        }
                    }else{
                        data.put("cpr1_" + i, "N");
                    }
                }
            } else if (arCpr1nBtn.isChecked()) {
                data.put("cpr1", "N");

                if (arCpr1nSp.getSelectedItemPosition() != 0) {
                    if (arCpr1nSp.getSelectedItemPosition() != 5) {
                        data.put("cpr1_n", arCpr1nSp.getSelectedItemPosition());
                        data.put("cpr1_n_etc", "");
                    } else {
                        data.put("cpr1_n", "0");
                        data.put("cpr1_n_etc", arCpr1nEtcEt.getText().toString());
                    }
                }
            }
            arrestVO.setCpr1(data.toString());

            data = new JSONObject();
            // For Y, cpr2_1 is the checked option counted from "0", and option 0 adds text. cpr2_2
            // is the spinner position as a string, with position 10 saved as "0" plus text. N
            // writes only the flag.
            if (arCpr2yBtn.isChecked()) {
                data.put("cpr2", "Y");
                data.put("cpr2_h", arCpr2hEtcEt.getText().toString());
                data.put("cpr2_m", arCpr2mEtcEt.getText().toString());

                for (int i = 0; i < arCpr2Btn.length; i++) {
                    if (arCpr2Btn[i].isChecked()) {
                        data.put("cpr2_1", i + "");
                        if (i == 0) {
                            data.put("cpr2_1_etc", arCpr21EtcEt.getText().toString() + "");
                        }
                    }
                }

                if (arCpr22Sp.getSelectedItemPosition() != 0) {
                    if (arCpr22Sp.getSelectedItemPosition() != 10) {
                        data.put("cpr2_2", arCpr22Sp.getSelectedItemPosition() + "");
                        data.put("cpr2_2_etc", "");
                    } else {
                        data.put("cpr2_2", "0");
                        data.put("cpr2_2_etc", arCpr22EtcEt.getText().toString() + "");
                    }
                }

            } else if (arCpr2nBtn.isChecked()) {
                data.put("cpr2", "N");
            }

            arrestVO.setCpr2(data.toString());

            data = new JSONObject();
            // Y writes the count, hour and minute, the chosen cpr3_1 ("1" to "3") and the chosen
            // cpr3_2 ("1" or "2"). N writes the spinner answer, with "etc" at position 4.
            if (arCpr3yBtn.isChecked()) {
                data.put("cpr3", "Y");

                data.put("cpr3_num", arCpr3NumEt.getText().toString());
                data.put("cpr3_h", arCpr3hEt.getText().toString());
                data.put("cpr3_m", arCpr3mEt.getText().toString());
                for (int i = 0; i < arCpr31Btn.length; i++) {
                    if (arCpr31Btn[i].isChecked()) {
                        data.put("cpr3_1", (i + 1) + "");
                    }
                    if (i < arCpr32Btn.length) {
                        if (arCpr32Btn[i].isChecked()) {
                            data.put("cpr3_2", (i + 1) + "");
                        }
                    }
                }

            } else if (arCpr3nBtn.isChecked()) {
                data.put("cpr3", "N");

                if (arCpr3nSp.getSelectedItemPosition() != 0) {
                    if (arCpr3nSp.getSelectedItemPosition() != 4) {
                        data.put("cpr3_n", arCpr3nSp.getSelectedItemPosition() + "");
                        data.put("cpr3_n_etc", "");
                    } else {
                        data.put("cpr3_n", "0");
                        data.put("cpr3_n_etc", arCpr3nEtcEt.getText().toString());
                    }
                }
            }

            arrestVO.setCpr3(data.toString());

            data = new JSONObject();
            // An exclusive group stored from "0"; option 0 adds its text.
            for (int i = 0; i < arCpr4Btn.length; i++) {
                if (arCpr4Btn[i].isChecked()) {
                    data.put("cpr4", i + "");

                    if (i == 0) {
                        data.put("cpr4_etc", arCpr4EtcEt.getText().toString() + "");
                    }
                }
            }
            arrestVO.setCpr4(data.toString());

            data = new JSONObject();
            // Hour and minute are always written, even when empty. The spinner answer is written
            // only when it is not 0, with position 6 saved as "0" plus text.
            data.put("cpr5_h", arCpr5hEt.getText().toString());
            data.put("cpr5_m", arCpr5mEt.getText().toString());
            if (arCpr5Sp.getSelectedItemPosition() != 0) {
                if (arCpr5Sp.getSelectedItemPosition() != 6) {
                    data.put("cpr5", arCpr5Sp.getSelectedItemPosition() + "");
                    data.put("cpr5_etc", "");
                } else {
                    data.put("cpr5", "0");
                    data.put("cpr5_etc", arCpr5EtcEt.getText().toString());
                }
            }
            arrestVO.setCpr5((data.toString()));

            data = new JSONObject();
            // Same shape as cpr2 on the Y side: cpr6_1 counts from "0", and option 0 adds text.
            if (arCpr6yBtn.isChecked()) {
                data.put("cpr6", "Y");
                data.put("cpr6_h", arCpr6hEt.getText().toString());
                data.put("cpr6_m", arCpr6mEt.getText().toString());

                for (int i = 0; i < arCpr6Btn.length; i++) {
                    if (arCpr6Btn[i].isChecked()) {
                        data.put("cpr6_1", i + "");
                        if (i == 0) {
                            data.put("cpr6_etc", arCpr6EtcEt.getText().toString() + "");
                        }
                    }
                }
            } else if (arCpr6nBtn.isChecked()) {
                data.put("cpr6", "N");
            }
            arrestVO.setCpr6((data.toString()));

            data = new JSONObject();

            // mm stores "1" to "3". Index 0 adds nothing, index 1 adds the mm2 spinner answer, and
            // index 2 adds every mm3 detail.
            for (int i = 0; i < arMmBtn.length; i++) {
                if (arMmBtn[i].isChecked()) {
                    data.put("mm", (i + 1) + "");
                    if (i == 1) {
                        // The "etc" entry is at position 4 and is saved as code "0".
                        if (arMm2Sp.getSelectedItemPosition() != 0) {
                            if (arMm2Sp.getSelectedItemPosition() != 4) {
                                data.put("mm2", arMm2Sp.getSelectedItemPosition() + "");
                                data.put("mm2_etc", "");
                            } else {
                                data.put("mm2", "0");
                                data.put("mm2_etc", arMm2EtcEt.getText().toString() + "");
                            }
                        }
                    } else if (i == 2) {
                        if (arMm31Sp.getSelectedItemPosition() != 0) {
                            if (arMm31Sp.getSelectedItemPosition() != 4) {
                                data.put("mm3_1", arMm31Sp.getSelectedItemPosition() + "");
                                data.put("mm3_1_etc", "");
                            } else {
                                data.put("mm3_1", "0");
                                data.put("mm3_1_etc", arMm31EtcEt.getText().toString() + "");
                            }
                        }

                        // Writes all five mm3_2_j keys as Y or N, with keys starting at 0 like the
                        // button ids. Index 0 adds text.
                        for (int j = 0; j < arMm32Btn.length; j++) {
                            if (arMm32Btn[j].isChecked()) {
                                data.put("mm3_2_" + j, "Y");

                                if (j == 0) {
                                    data.put("mm3_2_etc", arMm32EtcEt.getText().toString());
                                }
                            }else{
                                data.put("mm3_2_" + j, "N");
                            }
                        }

                        // Writes mm3_3_1 to mm3_3_20 as Y or N, and index 3 adds text.
                        for (int j = 0; j < arMm33Btn.length; j++) {
                            if (arMm33Btn[j].isChecked()) {
                                data.put("mm3_3_" + (j + 1), "Y");

                                if (j == 3) {
                                    data.put("mm3_3_etc", arMm33EtcEt.getText().toString());
                                }
                            }else{
                                data.put("mm3_3_" + (j + 1), "N");
                            }
                        }

                        for (int j = 0; j < arMm34Btn.length; j++) {
                            if (arMm34Btn[j].isChecked()) {
                                data.put("mm3_4", (j + 1) + "");
                            }
                        }

                        // The "etc" entry is at position 5.
                        if (arMm35Sp.getSelectedItemPosition() != 0) {
                            if (arMm35Sp.getSelectedItemPosition() != 5) {
                                data.put("mm3_5", arMm35Sp.getSelectedItemPosition() + "");
                                data.put("mm3_5_etc", "");
                            } else {
                                data.put("mm3_5", "0");
                                data.put("mm3_5_etc", arMm35EtcEt.getText().toString() + "");
                            }
                        }
                    }
                }
            }

            arrestVO.setMediMap(data.toString());

            // Saving itself is left to the presenter. This activity only supplies the rebuilt
            // record.
            arrestPresenter.arrestUpdate(arrestVO);
        } catch (JSONException e) {
            // A JSONException aborts before arrestUpdate, so nothing is sent, but the record
            // already holds the cleared and partly rebuilt values.
            toastShow("데이터 타입 에러가 발생했습니다.\n관리자에게 문의하세요.");
        }
    }

    /**
     * Dispatches the save and sign buttons by id; any other click reaching this listener comes
     * from the arHbcBtn group.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrest_save_btn:
                arrestSave();
                break;
            case R.id.arrest_m_sign_btn:
                // onActivityResult checks for the "arrestMemSign" tag before storing the returned
                // bitmap. The current signature is passed along, so arrestVO must already be set.
                arrestPresenter.signWrite("sign", null, "arrestMemSign", arrestVO.getMemSign());
                break;
            default:
                // Unchecking every button other than the clicked one makes the group exclusive,
                // while the clicked button keeps its own toggled state.
                for (int i = 0; i < arHbcBtn.length; i++) {
                    if (v.getId() != arHbcBtn[i].getId()) {
                        arHbcBtn[i].setChecked(false);
                    }
                }
        }
    }

    /**
     * Opens a date picker at the date in the label, or at today when the label is empty, and
     * writes the choice back as year-month-day with dashes. The label is parsed at fixed positions
     * 0-4, 5-7 and 8-10, so it must follow that layout. The month is decreased for the dialog and
     * increased again in onDateSet, because the picker counts months from 0.
     */
    private void getDatePicker(final TextView tv) {
        DatePickerDialog dialog;

        Date data = new Date(System.currentTimeMillis());
        // Today's parts come from SimpleDateFormat in the default time zone, with one subtracted
        // from the month for the picker.
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(data));
        int month = Integer.parseInt(new SimpleDateFormat("MM").format(data)) - 1;
        int day = Integer.parseInt(new SimpleDateFormat("dd").format(data));

        if (!tv.getText().toString().equals("")) {
            year = Integer.parseInt(tv.getText().toString().substring(0, 4));
            month = Integer.parseInt(tv.getText().toString().substring(5, 7));
            month--;
            day = Integer.parseInt(tv.getText().toString().substring(8, 10));
        }

        dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Example: the picker's month 2 is written as 03. %02d pads the month and day to
                // two digits, and the year prints in full.
                tv.setText(String.format("%02d-%02d-%02d", year, ++month, dayOfMonth));
            }
        }, year, month, day);
        dialog.show();
    }

    /**
     * Opens a 24-hour time picker at the label's hour and minute, or at the current time when the
     * label is empty. It reads positions 0-2 and 3-5 and ignores the seconds.
     */
    private void getTimePicker(final TextView tv) {
        TimePickerDialog dialog;

        int hour, min;

        Date data = new Date(System.currentTimeMillis());
        hour = Integer.parseInt(new SimpleDateFormat("HH").format(data));
        min = Integer.parseInt(new SimpleDateFormat("mm").format(data));

        if (!tv.getText().toString().equals("")) {
            hour = Integer.parseInt(tv.getText().toString().substring(0, 2));
            min = Integer.parseInt(tv.getText().toString().substring(3, 5));
        }

        dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Seconds are always written as 00, so picking 9:05 yields 09:05:00.
                tv.setText(String.format("%02d:%02d:%02d", hourOfDay, minute, 0));
            }
        }, hour, min, true);
        dialog.show();
    }

    /**
     * Blanks every section and identifier that arrestSave rebuilds, leaving patntId and the
     * signature untouched, and returns the same object.
     */
    private ArrestVO setToEmpty(ArrestVO arrestVO) {
        arrestVO.setSerialNo("");
        arrestVO.setEgncrNo("");
        arrestVO.setCa1("");

        arrestVO.setCa2("");
        arrestVO.setCa3("");
        arrestVO.setCa4("");
        arrestVO.setCa5("");
        arrestVO.setCa6("");
        arrestVO.setCa7("");

        arrestVO.setCpr1("");
        arrestVO.setCpr2("");
        arrestVO.setCpr3("");
        arrestVO.setCpr4("");
        arrestVO.setCpr5("");
        arrestVO.setCpr6("");

        arrestVO.setMediMap("");
        arrestVO.setHospBeCall("");
        arrestVO.setMemInfo("");

        return arrestVO;
    }

    /**
     * requestCode is not consulted, so any RESULT_OK reply is handled here. data must carry a
     * bitmapType and a bitmap byte array. The array is decoded, and the result is stored as the
     * member signature only when the type is arrestMemSign.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            String bitmapType = data.getStringExtra("bitmapType");
            // The byte array extra is read twice, once for the data and once for its length, so
            // both reads rely on the extra being present.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data.getByteArrayExtra("bitmap"), 0, data.getByteArrayExtra("bitmap").length);

            if (bitmapType.equals("arrestMemSign")) {
                arrestVO.setMemSign(bitmap);
            }
        }
    }
}
