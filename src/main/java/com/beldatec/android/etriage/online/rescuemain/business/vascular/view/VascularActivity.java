/*
 * Runs a two-variant clinical form screen. It restores the form from a VascularVO passed to
 * initSet, and in vascularSave it writes the widget state back into that same record before
 * handing it to the presenter's vascularUpdate. onCreate inflates the layout and binds widgets and
 * listeners in initView, and only then starts the presenter's initThread, so the views exist
 * before any data is pushed into them. While the user edits, the anonymous listeners turn toggle
 * groups into single-choice rows, show or hide dependent layouts, and enable a free-text field
 * only while its "other" choice is active. Most sections are saved as JSON strings in VO fields,
 * with checkbox groups as Y/N flags and spinners as position strings, and initSet reads back the
 * keys vascularSave writes.
 */
package com.beldatec.android.etriage.online.rescuemain.business.vascular.view;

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
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.rescuemain.business.vascular.contract.VascularContract;
import com.beldatec.android.etriage.online.rescuemain.business.vascular.model.service.VascularVO;
import com.beldatec.android.etriage.online.rescuemain.business.vascular.presenter.VascularPresenter;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class VascularActivity extends MainActivity implements VascularContract.View {

    /**
     * Holds the dialog created by the most recent progressShow so progressDismiss can close it. It
     * stays null until progressShow has run at least once, and each new progressShow replaces the
     * reference.
     */
    ProgressDialog progressDialog;

    /**
     * Record stored by initSet and then edited in place by onActivityResult (signature bitmap) and
     * vascularSave (every form field). Both of those dereference it, so they rely on initSet
     * having run first.
     */
    VascularVO vascularVO;

    VascularContract.Presenter vascularPresenter;

    Button vcSaveBtn;

    TextView vcSecondFrsttNmTv, vcThirdFrsttNmTv;

    EditText vcSerialNoEt;

    EditText vcMRankEt, vcMNameEt;

    Button vcMSignBtn;

    ToggleButton vcType1Btn, vcType2Btn;

    /**
     * Three toggles each, bound from ids named with a 1-based suffix. Checked index i is saved as
     * the string i+1 in hTransIs or hospBeCall, and vcDefaultClick keeps at most one button
     * checked per array.
     */
    ToggleButton[] vcHtBtn, vcHcBtn;

    Spinner vcMSp, vcMs1Sp, vcOs1Sp, vcCsSp, vcCwSp, vcCmSp, vcCdSp;

    /**
     * Free-text fields that are enabled only while the matching spinner sits on its "other"
     * position or the group's index-0 toggle is checked. vascularSave reads them only in those
     * same cases.
     */
    EditText vcMs1EtcEt, vcWs1EtcEt, vcOs1EtcEt, vcClEtcEt, vcCpEtcEt, vcCsEtcEt, vcCrEtcEt,
            vcCwEtcEt, vcCmEtcEt;

    EditText vcCEtcEt, vcNcEtcEt, vcNc5Et;

    EditText vcNtgEtcEt, vcImpoEtcEt, vcImpoHourEt, vcNtgNotEtcEt, vcNtgNEtcEt;

    /**
     * One hour field and one minute field for each of the three NTG rounds, saved as
     * ntg1_hour/ntg1_min through ntg3_hour/ntg3_min.
     */
    EditText[] vcNtgHourEt, vcNtgMinEt;

    /**
     * Four values per NTG round. vcNtg1Et to vcNtg3Et hold rounds one to three, saved as keys like
     * ntg2_3. The arrays with 5 in their name hold that round's follow-up values, saved as keys
     * like ntg25_3.
     */
    EditText[] vcNtg1Et, vcNtg2Et, vcNtg3Et, vcNtg15Et, vcNtg25Et, vcNtg35Et;

    Spinner vcNtgSp, vcImpoSp, vcNtgNotSp, vcNtgNSp;

    LinearLayout vcNtgYLayout, vcNtgNLayout, vcNtgNotLayout;

    /**
     * vcNtgNum1Layout[i] is the entry row for round i+1 and vcNtgNum5Layout[i] is that round's
     * follow-up row. vcNtgClick and initSet toggle them according to the selected round count.
     */
    LinearLayout[] vcNtgNum1Layout, vcNtgNum5Layout;

    ToggleButton vcNtgYBtn, vcNtgNBtn, vcNtgNotYbtn, vcNtgNotNbtn;

    EditText vcE3EtcEt, vcE3c11EtcEt, vcE3c12EtcEt, vcE12YEtcEt, vcE12NEtcEt;

    ToggleButton vcE12YBtn, vcE12NBtn, vcE12cYBtn, vcE12cNBtn;

    /**
     * Fourteen ECG content toggles, saved as e12c1 to e12c14 only when the e12c "Y" answer is
     * checked.
     */
    ToggleButton[] vcE12cBtn;

    Spinner vcE3Sp, vcE3cSp, vcE12YSp, vcE12NSp;

    Spinner vcTubeSp;

    EditText vcCraEtcEt;

    Spinner vcCraSp;

    EditText vcSssEtcEt;

    Spinner vcSssSp;

    EditText vcP2EtcEt;

    Spinner vcMs2Sp, vcOs2Sp;

    EditText vcMs2EtcEt, vcWs2EtcEt, vcOs2EtcEt;

    /**
     * vcOccDate2Tv and vcOccTime2Tv hold three date/time pairs. Index 0 belongs to separation
     * option 1, and indexes 1 and 2 belong to separation option 2.
     */
    TextView vcOccDate1Tv, vcOccTime1Tv, vcOccDate2Tv[], vcOccTime2Tv[];

    ToggleButton vcTubeYBtn, vcTubeNBtn, vcMs2LeftBtn, vcMs2rightBtn, vcWs23LeftBtn,
            vcWs23rightBtn, vcWs24LeftBtn, vcWs24rightBtn;

    ToggleButton vcOccSep1Btn, vcOccSep2Btn;

    ToggleButton vcPastYBtn, vcPastNBtn;

    /**
     * Checkbox groups: vcWs1Btn, vcClBtn, vcCpBtn, vcCrBtn, vcCBtn, vcNcBtn and vcWs2Btn are
     * multi-select, saved with one Y/N flag per index, and their index 0 unlocks a free-text
     * field. vcP1Btn and vcP2Btn are single-choice and saved as a 1-based number.
     */
    ToggleButton[] vcWs1Btn, vcClBtn, vcCpBtn, vcCrBtn, vcCBtn, vcNcBtn,
            vcWs2Btn, vcP2Btn, vcP1Btn;

    /**
     * vcCraBtn is 11 rows by 3 columns and vcSssBtn is 10 rows by 4 columns. Each row allows one
     * choice, saved as its 1-based column. Cells the layout lacks are never bound and stay null,
     * which is why the code that scans these grids checks for null.
     */
    ToggleButton[][] vcCraBtn, vcSssBtn;

    /**
     * Round-count buttons for NTG. Index i means i+1 rounds, saved as ntg_num, and the buttons
     * exclude one another.
     */
    ToggleButton[] vcNtgNumBtn;

    LinearLayout vcType1Layout, vcType2Layout, vcE12YLayout, vcE12NLayout, vcE12cYLayout,
            vcMs2Layout, vcWs23Layout, vcWs24Layout, vcOccSep1Layout, vcOccSep2Layout,
            vcPastLayout;

    /**
     * Shared handler for the save button, the two type buttons, the signature button and the six
     * ht/hc toggles. A view id that matches no case falls to the default branch, which scans the
     * ht/hc arrays.
     */
    private View.OnClickListener vcDefaultClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.vascular_save_btn:
                    vascularSave();
                    break;
                // The type buttons act as a strict radio pair. Re-clicking the checked one forces
                // it back to checked, so once a type is chosen one of the two type layouts stays
                // visible.
                case R.id.vascular_type1_btn:
                    vcType1Btn.setChecked(true);
                    vcType2Btn.setChecked(false);
                    if (vcType1Layout.getVisibility() != View.VISIBLE) {
                        vcType1Layout.setVisibility(View.VISIBLE);
                        vcType2Layout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.vascular_type2_btn:
                    vcType1Btn.setChecked(false);
                    vcType2Btn.setChecked(true);
                    if (vcType2Layout.getVisibility() != View.VISIBLE) {
                        vcType2Layout.setVisibility(View.VISIBLE);
                        vcType1Layout.setVisibility(View.GONE);
                    }
                    break;
                // The tag "memSign" passed here is the value onActivityResult compares against
                // bitmapType before storing the returned signature bitmap in the VO.
                case R.id.vascular_m_sign_btn:
                    vascularPresenter.signWrite("sign", null, "memSign", vascularVO.getMemSign());
                    break;
                default:
                    // vcHtBtn and vcHcBtn both have three entries, so one loop index serves both
                    // arrays.
                    for (int i = 0; i < vcHtBtn.length; i++) {
                        if (view.getId() == vcHtBtn[i].getId()) {
                            // Other buttons are cleared only when the clicked one became checked.
                            // Unchecking the current choice therefore leaves the whole group
                            // empty, and vascularSave then keeps "" for that field.
                            if (vcHtBtn[i].isChecked()) {
                                for (int j = 0; j < vcHtBtn.length; j++) {
                                    if (i != j)
                                        vcHtBtn[j].setChecked(false);
                                }
                            }
                        }

                        if (view.getId() == vcHcBtn[i].getId()) {
                            if (vcHcBtn[i].isChecked()) {
                                for (int j = 0; j < vcHcBtn.length; j++) {
                                    if (i != j)
                                        vcHcBtn[j].setChecked(false);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Maps spinner positions to the enabled state of the matching free-text field. Each number
     * tested here is the position of that spinner's "other" entry, and vascularSave and initSet
     * use the same positions. Changing a spinner's entry list means updating all three places.
     */
    private AdapterView.OnItemSelectedListener vcType1Selected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Example: choosing position 5 enables vcMs1EtcEt. vascularSave then writes ms1 as "0"
            // with the typed text, and initSet maps a stored 0 back to position 5.
            if (adapterView.getId() == vcMs1Sp.getId()) {
                if (i == 5)
                    vcMs1EtcEt.setEnabled(true);
                else
                    vcMs1EtcEt.setEnabled(false);
            }
            // Position 8 is the "other" entry of the first occurrence-situation spinner. It is
            // saved as os1 "0" and restored as 8.
            if (adapterView.getId() == vcOs1Sp.getId()) {
                if (i == 8)
                    vcOs1EtcEt.setEnabled(true);
                else
                    vcOs1EtcEt.setEnabled(false);
            }
            // Position 3 enables the cs text. vascularSave keeps the raw position 3 here instead
            // of remapping it to "0".
            if (adapterView.getId() == vcCsSp.getId()) {
                if (i == 3)
                    vcCsEtcEt.setEnabled(true);
                else
                    vcCsEtcEt.setEnabled(false);
            }
            if (adapterView.getId() == vcCwSp.getId()) {
                if (i == 3)
                    vcCwEtcEt.setEnabled(true);
                else
                    vcCwEtcEt.setEnabled(false);
            }
            // Position 4 enables the cm text. vascularSave writes it as cm "0", and initSet turns
            // 0 back into 4.
            if (adapterView.getId() == vcCmSp.getId()) {
                if (i == 4)
                    vcCmEtcEt.setEnabled(true);
                else
                    vcCmEtcEt.setEnabled(false);
            }
            // Position 3 enables the NTG "other" text. The position is saved and restored as-is.
            if (adapterView.getId() == vcNtgSp.getId()) {
                if (i == 3)
                    vcNtgEtcEt.setEnabled(true);
                else
                    vcNtgEtcEt.setEnabled(false);
            }
            // Position 4 enables two fields at once, the text and the hour. vascularSave writes
            // both as impo_etc and impo_hour only for that position.
            if (adapterView.getId() == vcImpoSp.getId()) {
                if (i == 4) {
                    vcImpoEtcEt.setEnabled(true);
                    vcImpoHourEt.setEnabled(true);
                } else {
                    vcImpoEtcEt.setEnabled(false);
                    vcImpoHourEt.setEnabled(false);
                }
            }
            // Position 3 of the "not" spinner enables its text. It is saved as ntg_not "0" and
            // restored as 3.
            if (adapterView.getId() == vcNtgNotSp.getId()) {
                if (i == 3)
                    vcNtgNotEtcEt.setEnabled(true);
                else
                    vcNtgNotEtcEt.setEnabled(false);
            }
            // Position 8 of the NTG "N" spinner is its "other" entry. It is saved as ntg_n "0" and
            // restored as 8.
            if (adapterView.getId() == vcNtgNSp.getId()) {
                if (i == 8)
                    vcNtgNEtcEt.setEnabled(true);
                else
                    vcNtgNEtcEt.setEnabled(false);
            }
            if (adapterView.getId() == vcE3Sp.getId()) {
                if (i == 4)
                    vcE3EtcEt.setEnabled(true);
                else
                    vcE3EtcEt.setEnabled(false);
            }
            // Positions 11 and 12 each have their own text field. Selecting either one disables
            // the other, and any other position disables both.
            if (adapterView.getId() == vcE3cSp.getId()) {
                if (i == 11)
                    vcE3c11EtcEt.setEnabled(true);
                else
                    vcE3c11EtcEt.setEnabled(false);

                if (i == 12)
                    vcE3c12EtcEt.setEnabled(true);
                else
                    vcE3c12EtcEt.setEnabled(false);
            }
            // Position 4 is the "other" entry for both ECG sub-spinners, the Y spinner here and
            // the N spinner below. Both are saved as "0" and restored as 4.
            if (adapterView.getId() == vcE12YSp.getId()) {
                if (i == 4)
                    vcE12YEtcEt.setEnabled(true);
                else
                    vcE12YEtcEt.setEnabled(false);
            }
            if (adapterView.getId() == vcE12NSp.getId()) {
                if (i == 4)
                    vcE12NEtcEt.setEnabled(true);
                else
                    vcE12NEtcEt.setEnabled(false);
            }
            // Position 3 of the cra spinner enables its text. It is saved as cra "0" and restored
            // as 3.
            if (adapterView.getId() == vcCraSp.getId()) {
                if (i == 3)
                    vcCraEtcEt.setEnabled(true);
                else
                    vcCraEtcEt.setEnabled(false);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Selection handler for the type-2 spinners vcMs2Sp, vcOs2Sp and vcSssSp.
     */
    private AdapterView.OnItemSelectedListener vcType2Selected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (adapterView.getId() == vcMs2Sp.getId()) {
                // Position 10 is the "other" entry of the type-2 main-symptom spinner.
                // vascularSave saves it as ms2 "0".
                if (i == 10)
                    vcMs2EtcEt.setEnabled(true);
                else
                    vcMs2EtcEt.setEnabled(false);

                // Positions 3 and 4 reveal the left/right toggles. vascularSave records that side
                // choice under ms2_3_etc or ms2_4_etc, depending on which of the two positions is
                // selected.
                if (i == 3 || i == 4)
                    vcMs2Layout.setVisibility(View.VISIBLE);
                else
                    vcMs2Layout.setVisibility(View.GONE);
            }
            if (adapterView.getId() == vcOs2Sp.getId()) {
                if (i == 8)
                    vcOs2EtcEt.setEnabled(true);
                else
                    vcOs2EtcEt.setEnabled(false);
            }
            if (adapterView.getId() == vcSssSp.getId()) {
                // Positions 3 and 4 share a single text field. Unlike most spinners, both are
                // saved with their raw position.
                if (i == 3 || i == 4)
                    vcSssEtcEt.setEnabled(true);
                else
                    vcSssEtcEt.setEnabled(false);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Handles the two type-1 occurrence date/time fields and the first with-symptom toggle. Clicks
     * on the other nine ws1 toggles match no case and only change their own checked state.
     */
    private View.OnClickListener vcMain1Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The clicked view is the TextView itself, so the picker writes its result
                // straight back into the field that was tapped.
                case R.id.vascular_occ_date1_tv:
                    getDatePicker((TextView) view);
                    break;
                case R.id.vascular_occ_time1_tv:
                    getTimePicker((TextView) view);
                    break;
                case R.id.vascular_ws1_0_btn:
                    // Index 0 of the ws1 group is its "other" item. Its checked state alone
                    // controls whether the free-text field can be edited.
                    if (vcWs1Btn[0].isChecked())
                        vcWs1EtcEt.setEnabled(true);
                    else
                        vcWs1EtcEt.setEnabled(false);
                    break;
            }
        }
    };

    /**
     * Shared by all cl, cp and cr toggles. Only the index-0 toggle of each group has a case, and
     * it enables or disables that group's free-text field. Other indexes simply toggle.
     */
    private View.OnClickListener vcCpClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.vascular_cl_0_btn:
                    if (vcClBtn[0].isChecked())
                        vcClEtcEt.setEnabled(true);
                    else
                        vcClEtcEt.setEnabled(false);
                    break;
                case R.id.vascular_cp_0_btn:
                    if (vcCpBtn[0].isChecked())
                        vcCpEtcEt.setEnabled(true);
                    else
                        vcCpEtcEt.setEnabled(false);
                    break;
                case R.id.vascular_cr_0_btn:
                    if (vcCrBtn[0].isChecked())
                        vcCrEtcEt.setEnabled(true);
                    else
                        vcCrEtcEt.setEnabled(false);
                    break;
            }
        }
    };

    /**
     * Same pattern for the c and nc groups: only their index-0 toggles gate a text field.
     */
    private View.OnClickListener vcCardiClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.vascular_c_0_btn:
                    if (vcCBtn[0].isChecked())
                        vcCEtcEt.setEnabled(true);
                    else
                        vcCEtcEt.setEnabled(false);
                    break;
                case R.id.vascular_nc_0_btn:
                    if (vcNcBtn[0].isChecked())
                        vcNcEtcEt.setEnabled(true);
                    else
                        vcNcEtcEt.setEnabled(false);
                    break;
            }
        }
    };

    /**
     * Drives the NTG branch. The Y/N answer picks which branch layout shows. The round count (1 to
     * 3) decides how many entry and follow-up rows appear, and the not-Y/not-N pair decides
     * whether the last round's follow-up row or the "not" layout shows.
     */
    private View.OnClickListener vcNtgClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.vascular_ntg_y_btn:
                    // Checking Y clears N and shows only the Y branch, and checking N does the
                    // reverse.
                    if (vcNtgYBtn.isChecked()) {
                        vcNtgNBtn.setChecked(false);
                        vcNtgYLayout.setVisibility(View.VISIBLE);
                        vcNtgNLayout.setVisibility(View.GONE);
                    } else {
                        // Unchecking the active answer hides both branches, so no NTG branch is
                        // visible while neither Y nor N is checked.
                        vcNtgYLayout.setVisibility(View.GONE);
                        vcNtgNLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.vascular_ntg_n_btn:
                    if (vcNtgNBtn.isChecked()) {
                        vcNtgYBtn.setChecked(false);
                        vcNtgYLayout.setVisibility(View.GONE);
                        vcNtgNLayout.setVisibility(View.VISIBLE);
                    } else {
                        vcNtgYLayout.setVisibility(View.GONE);
                        vcNtgNLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.vascular_ntg_not_y_btn:
                    // Not-Y reveals the follow-up row of the currently selected round count.
                    // Example: with count 2 checked, vcNtgNum5Layout[1] becomes visible and joins
                    // row 0, which the count click already showed.
                    if (vcNtgNotYbtn.isChecked()) {
                        vcNtgNotNbtn.setChecked(false);
                        for (int i = 0; i < vcNtgNumBtn.length; i++) {
                            if (vcNtgNumBtn[i].isChecked()) {
                                vcNtgNum5Layout[i].setVisibility(View.VISIBLE);
                            }
                        }
                        vcNtgNotLayout.setVisibility(View.GONE);
                    } else {
                        // Unchecking not-Y hides only the last round's follow-up row. Earlier
                        // rounds' rows stay visible.
                        for (int i = 0; i < vcNtgNumBtn.length; i++) {
                            if (vcNtgNumBtn[i].isChecked()) {
                                vcNtgNum5Layout[i].setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case R.id.vascular_ntg_not_n_btn:
                    // Not-N hides the last round's follow-up row and shows the "not" spinner
                    // section instead. The two answers exclude each other.
                    if (vcNtgNotNbtn.isChecked()) {
                        vcNtgNotYbtn.setChecked(false);
                        for (int i = 0; i < vcNtgNumBtn.length; i++) {
                            if (vcNtgNumBtn[i].isChecked()) {
                                vcNtgNum5Layout[i].setVisibility(View.GONE);
                            }
                        }
                        vcNtgNotLayout.setVisibility(View.VISIBLE);
                    } else {
                        vcNtgNotLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.vascular_ntg_num_1_btn:
                    // Picking one round clears the other counts and both not-answers. It shows
                    // entry row 0 and no follow-up row, because the last round's follow-up depends
                    // on the not-answer still to be chosen.
                    if (vcNtgNumBtn[0].isChecked()) {
                        vcNtgNumBtn[1].setChecked(false);
                        vcNtgNumBtn[2].setChecked(false);

                        vcNtgNotYbtn.setChecked(false);
                        vcNtgNotNbtn.setChecked(false);

                        vcNtgNum1Layout[0].setVisibility(View.VISIBLE);
                        vcNtgNum1Layout[1].setVisibility(View.GONE);
                        vcNtgNum1Layout[2].setVisibility(View.GONE);

                        vcNtgNum5Layout[0].setVisibility(View.GONE);
                        vcNtgNum5Layout[1].setVisibility(View.GONE);
                        vcNtgNum5Layout[2].setVisibility(View.GONE);

                        vcNtgNotLayout.setVisibility(View.GONE);
                    } else {
                        // Unchecking any count resets the whole NTG round area, hiding all rows
                        // and clearing both not-answers.
                        vcNtgNotYbtn.setChecked(false);
                        vcNtgNotNbtn.setChecked(false);

                        vcNtgNum1Layout[0].setVisibility(View.GONE);
                        vcNtgNum1Layout[1].setVisibility(View.GONE);
                        vcNtgNum1Layout[2].setVisibility(View.GONE);

                        vcNtgNum5Layout[0].setVisibility(View.GONE);
                        vcNtgNum5Layout[1].setVisibility(View.GONE);
                        vcNtgNum5Layout[2].setVisibility(View.GONE);

                        vcNtgNotLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.vascular_ntg_num_2_btn:
                    // Two rounds: entry rows 0 and 1 are shown, plus follow-up row 0 for the
                    // completed first round. Row 1's follow-up waits for not-Y.
                    if (vcNtgNumBtn[1].isChecked()) {
                        vcNtgNumBtn[0].setChecked(false);
                        vcNtgNumBtn[2].setChecked(false);

                        vcNtgNotYbtn.setChecked(false);
                        vcNtgNotNbtn.setChecked(false);

                        vcNtgNum1Layout[0].setVisibility(View.VISIBLE);
                        vcNtgNum1Layout[1].setVisibility(View.VISIBLE);
                        vcNtgNum1Layout[2].setVisibility(View.GONE);

                        vcNtgNum5Layout[0].setVisibility(View.VISIBLE);
                        vcNtgNum5Layout[1].setVisibility(View.GONE);
                        vcNtgNum5Layout[2].setVisibility(View.GONE);

                        vcNtgNotLayout.setVisibility(View.GONE);
                    } else {
                        vcNtgNotYbtn.setChecked(false);
                        vcNtgNotNbtn.setChecked(false);

                        vcNtgNum1Layout[0].setVisibility(View.GONE);
                        vcNtgNum1Layout[1].setVisibility(View.GONE);
                        vcNtgNum1Layout[2].setVisibility(View.GONE);

                        vcNtgNum5Layout[0].setVisibility(View.GONE);
                        vcNtgNum5Layout[1].setVisibility(View.GONE);
                        vcNtgNum5Layout[2].setVisibility(View.GONE);

                        vcNtgNotLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.vascular_ntg_num_3_btn:
                    // Three rounds: all three entry rows are shown, plus follow-up rows 0 and 1.
                    // Row 2's follow-up is again left to the not-Y/not-N answer.
                    if (vcNtgNumBtn[2].isChecked()) {
                        vcNtgNumBtn[0].setChecked(false);
                        vcNtgNumBtn[1].setChecked(false);

                        vcNtgNotYbtn.setChecked(false);
                        vcNtgNotNbtn.setChecked(false);

                        vcNtgNum1Layout[0].setVisibility(View.VISIBLE);
                        vcNtgNum1Layout[1].setVisibility(View.VISIBLE);
                        vcNtgNum1Layout[2].setVisibility(View.VISIBLE);

                        vcNtgNum5Layout[0].setVisibility(View.VISIBLE);
                        vcNtgNum5Layout[1].setVisibility(View.VISIBLE);
                        vcNtgNum5Layout[2].setVisibility(View.GONE);

                        vcNtgNotLayout.setVisibility(View.GONE);
                    } else {
                        vcNtgNotYbtn.setChecked(false);
                        vcNtgNotNbtn.setChecked(false);

                        vcNtgNum1Layout[0].setVisibility(View.GONE);
                        vcNtgNum1Layout[1].setVisibility(View.GONE);
                        vcNtgNum1Layout[2].setVisibility(View.GONE);

                        vcNtgNum5Layout[0].setVisibility(View.GONE);
                        vcNtgNum5Layout[1].setVisibility(View.GONE);
                        vcNtgNum5Layout[2].setVisibility(View.GONE);

                        vcNtgNotLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * ECG answers. The e12 Y/N pair switches between two sub-layouts, and the e12c pair controls
     * the content-toggle layout. The fourteen e12c content toggles are also registered here but
     * match no case.
     */
    private View.OnClickListener vcEcgClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.vascular_e12_y_btn:
                    // Checking one e12 answer clears the other and hides its layout. Unchecking an
                    // answer hides only its own layout.
                    if (vcE12YBtn.isChecked()) {
                        vcE12NBtn.setChecked(false);
                        vcE12YLayout.setVisibility(View.VISIBLE);
                        vcE12NLayout.setVisibility(View.GONE);
                    } else {
                        vcE12YLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.vascular_e12_n_btn:
                    if (vcE12NBtn.isChecked()) {
                        vcE12YBtn.setChecked(false);
                        vcE12YLayout.setVisibility(View.GONE);
                        vcE12NLayout.setVisibility(View.VISIBLE);
                    } else {
                        vcE12NLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.vascular_e12c_y_btn:
                    if (vcE12cYBtn.isChecked()) {
                        vcE12cNBtn.setChecked(false);
                        vcE12cYLayout.setVisibility(View.VISIBLE);
                    } else {
                        vcE12cYLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.vascular_e12c_n_btn:
                    // The e12c N answer only hides the Y layout. Unchecking N changes no
                    // visibility.
                    if (vcE12cNBtn.isChecked()) {
                        vcE12cYBtn.setChecked(false);
                        vcE12cYLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    private View.OnClickListener vcTubeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.vascular_tube_y_btn:
                    // The tube spinner is visible only while Y is checked. vascularSave still
                    // reads the spinner's position even when it is hidden.
                    if (vcTubeYBtn.isChecked()) {
                        vcTubeNBtn.setChecked(false);
                        vcTubeSp.setVisibility(View.VISIBLE);
                    } else {
                        vcTubeSp.setVisibility(View.GONE);
                    }
                    break;
                case R.id.vascular_tube_n_btn:
                    if (vcTubeNBtn.isChecked()) {
                        vcTubeYBtn.setChecked(false);
                        vcTubeSp.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    private View.OnClickListener vcCraClick = new View.OnClickListener() {
        // Scans the whole 11×3 grid for the clicked id, then clears the other cells of that row
        // when the click left its cell checked. Unchecking a cell leaves the row empty.
        @Override
        public void onClick(View view) {
            for (int i = 0; i < 11; i++) {
                for (int j = 0; j < 3; j++) {
                    // Cell [10][2] is never bound because the last row has only two buttons, so
                    // every access checks for null first.
                    if (vcCraBtn[i][j] != null && view.getId() == vcCraBtn[i][j].getId()) {
                        if (vcCraBtn[i][j].isChecked()) {
                            for (int k = 0; k < 3; k++) {
                                if (j != k && vcCraBtn[i][k] != null) {
                                    vcCraBtn[i][k].setChecked(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Handles type-2 toggles and the three date/time fields of the second occurrence block.
     */
    private View.OnClickListener vcMain2Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The side toggles for ms2, ws2_3 and ws2_4 need no extra logic. Listing them here
                // keeps them out of the default branch, and left and right can both be checked,
                // which is saved as "3".
                case R.id.vascular_ms2_1_btn:
                case R.id.vascular_ms2_2_btn:
                case R.id.vascular_ws2_3_1_btn:
                case R.id.vascular_ws2_3_2_btn:
                case R.id.vascular_ws2_4_1_btn:
                case R.id.vascular_ws2_4_2_btn:
                    break;
                case R.id.vascular_occ_sep_1_btn:
                    // The two separation options are exclusive. Option 1 shows one date/time pair
                    // and option 2 shows two, and unchecking hides that option's layout.
                    if (vcOccSep1Btn.isChecked()) {
                        vcOccSep2Btn.setChecked(false);
                        vcOccSep1Layout.setVisibility(View.VISIBLE);
                        vcOccSep2Layout.setVisibility(View.GONE);
                    } else {
                        vcOccSep1Layout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.vascular_occ_sep_2_btn:
                    if (vcOccSep2Btn.isChecked()) {
                        vcOccSep1Btn.setChecked(false);
                        vcOccSep1Layout.setVisibility(View.GONE);
                        vcOccSep2Layout.setVisibility(View.VISIBLE);
                    } else {
                        vcOccSep2Layout.setVisibility(View.GONE);
                    }
                    break;
                default:
                    // The loop runs over the eleven ws2 toggles. Only the first three indexes also
                    // have date/time fields, hence the bound check before touching those arrays.
                    for (int i = 0; i < vcWs2Btn.length; i++) {
                        if (i < vcOccDate2Tv.length) {
                            if (view.getId() == vcOccDate2Tv[i].getId())
                                getDatePicker(vcOccDate2Tv[i]);
                            else if (view.getId() == vcOccTime2Tv[i].getId())
                                getTimePicker(vcOccTime2Tv[i]);
                        }

                        if (view.getId() == vcWs2Btn[i].getId()) {
                            // Among the ws2 toggles, index 3 and index 4 each reveal their own
                            // left/right layout, and index 0 gates the free-text field.
                            if (i == 3) {
                                if (vcWs2Btn[i].isChecked()) {
                                    vcWs23Layout.setVisibility(View.VISIBLE);
                                } else {
                                    vcWs23Layout.setVisibility(View.GONE);
                                }
                            } else if (i == 4) {
                                if (vcWs2Btn[i].isChecked()) {
                                    vcWs24Layout.setVisibility(View.VISIBLE);
                                } else {
                                    vcWs24Layout.setVisibility(View.GONE);
                                }
                            } else if (i == 0) {
                                if (vcWs2Btn[i].isChecked())
                                    vcWs2EtcEt.setEnabled(true);
                                else
                                    vcWs2EtcEt.setEnabled(false);
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Keeps each vcSssBtn row single-choice. It uses the same skip rules as the binding loop in
     * initView, so getId is only called on cells that exist.
     */
    private View.OnClickListener vcSssClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            for (int i = 0; i < 10; i++) {
                for (int j = 0; j < 4; j++) {
                    // Rows 0 to 5 have three buttons, so column 3 is skipped for them. Rows 6 and
                    // 7 have all four.
                    if (i < 6 && j == 3)
                        continue;
                    // rows 9 and 10 only have two buttons
                    if (i > 7 && j == 2)
                        break;

                    if (view.getId() == vcSssBtn[i][j].getId()) {
                        if (vcSssBtn[i][j].isChecked()) {
                            for (int k = 0; k < 4; k++) {
                                // The null check covers the missing cells of the short rows when
                                // the other columns of a row are cleared.
                                if (j != k && vcSssBtn[i][k] != null) {
                                    vcSssBtn[i][k].setChecked(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Past-history controls. The Y/N pair shows or hides the detail layout, P1 is a three-way
     * single choice, and P2 is a two-way choice whose second option unlocks a text field.
     */
    private View.OnClickListener vcPastClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.vascular_past_y_btn:
                    if (vcPastYBtn.isChecked()) {
                        vcPastNBtn.setChecked(false);
                        vcPastLayout.setVisibility(View.VISIBLE);
                    } else {
                        vcPastLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.vascular_past_n_btn:
                    if (vcPastNBtn.isChecked()) {
                        vcPastYBtn.setChecked(false);
                        vcPastLayout.setVisibility(View.GONE);
                    }
                    break;
                default:
                    // Any click on a P1 button clears the other two, whether or not the click left
                    // the clicked button checked.
                    for (int i = 0; i < vcP1Btn.length; i++) {
                        if (view.getId() == vcP1Btn[i].getId()) {
                            for (int j = 0; j < vcP1Btn.length; j++) {
                                if (i != j)
                                    vcP1Btn[j].setChecked(false);
                            }
                        }

                        if (i < vcP2Btn.length) {
                            if (view.getId() == vcP2Btn[i].getId()) {
                                // Checking P2 option 1 clears option 2 and disables the text.
                                // Option 2 enables the text only while it is checked.
                                if (i == 0) {
                                    if (vcP2Btn[0].isChecked()) {
                                        vcP2Btn[1].setChecked(false);
                                        vcP2EtcEt.setEnabled(false);
                                    }
                                } else {
                                    if (vcP2Btn[1].isChecked()) {
                                        vcP2Btn[0].setChecked(false);
                                        vcP2EtcEt.setEnabled(true);
                                    } else
                                        vcP2EtcEt.setEnabled(false);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Order matters here. The presenter is created first, then the widgets are bound in initView,
     * and only after that does initThread start, so any data pushed into the view finds its
     * widgets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vascular);
        vascularPresenter = new VascularPresenter(this, this);
        initView();
        vascularPresenter.initThread();
    }

    /**
     * Binds the widgets and attaches listeners. Many groups are resolved by building resource
     * names at runtime. A built name that doesn't exist makes getIdentifier return 0 and
     * findViewById return null, so these name patterns must match the layout exactly.
     */
    @Override
    public void initView() {
        vcSaveBtn = (Button) findViewById(R.id.vascular_save_btn);
        vcSaveBtn.setOnClickListener(vcDefaultClick);

        vcSecondFrsttNmTv = (TextView) findViewById(R.id.vascular_second_ward_name_tv);
        vcThirdFrsttNmTv = (TextView) findViewById(R.id.vascular_third_ward_name_tv);

        vcSerialNoEt = (EditText) findViewById(R.id.vascular_serial_no_et);

        vcMRankEt = (EditText) findViewById(R.id.vascular_m_rank_et);
        vcMNameEt = (EditText) findViewById(R.id.vascular_m_name_et);

        vcType1Btn = (ToggleButton) findViewById(R.id.vascular_type1_btn);
        vcType2Btn = (ToggleButton) findViewById(R.id.vascular_type2_btn);

        // The arrays are allocated before the loop below because their lengths (three) drive both
        // that loop and the click handler.
        vcHtBtn = new ToggleButton[3];
        vcHcBtn = new ToggleButton[3];

        vcMSignBtn = (Button) findViewById(R.id.vascular_m_sign_btn);
        vcMSp = (Spinner) findViewById(R.id.vascular_m_sp);

        vcType1Layout = (LinearLayout) findViewById(R.id.vascular_type1_layout);
        vcType2Layout = (LinearLayout) findViewById(R.id.vascular_type2_layout);

        // Both type sections start hidden. They appear only after a type button is clicked or
        // after initSet restores a saved type.
        vcType1Layout.setVisibility(View.GONE);
        vcType2Layout.setVisibility(View.GONE);

        vcType1Btn.setOnClickListener(vcDefaultClick);
        vcType2Btn.setOnClickListener(vcDefaultClick);

        for (int i = 0; i < vcHtBtn.length; i++) {
            // Example: i = 0 resolves "vascular_ht_1_btn". Here the suffix is 1-based, while the
            // ws1, cl, cp, cr, c, nc and ws2 ids below use 0-based suffixes.
            int idName = getResources().getIdentifier("vascular_ht_" + (i + 1) + "_btn", "id", getPackageName());
            vcHtBtn[i] = (ToggleButton) findViewById(idName);
            vcHtBtn[i].setOnClickListener(vcDefaultClick);

            idName = getResources().getIdentifier("vascular_hc_" + (i + 1) + "_btn", "id", getPackageName());
            vcHcBtn[i] = (ToggleButton) findViewById(idName);
            vcHcBtn[i].setOnClickListener(vcDefaultClick);
        }

        vcMSignBtn.setOnClickListener(vcDefaultClick);

        vcMs1Sp = (Spinner) findViewById(R.id.vascular_ms1_sp);
        vcOs1Sp = (Spinner) findViewById(R.id.vascular_os1_sp);

        vcMs1Sp.setOnItemSelectedListener(vcType1Selected);
        vcOs1Sp.setOnItemSelectedListener(vcType1Selected);

        vcMs1EtcEt = (EditText) findViewById(R.id.vascular_ms1_etc_et);
        vcWs1EtcEt = (EditText) findViewById(R.id.vascular_ws1_etc_et);
        vcOs1EtcEt = (EditText) findViewById(R.id.vascular_os1_etc_et);

        vcOccDate1Tv = (TextView) findViewById(R.id.vascular_occ_date1_tv);
        vcOccTime1Tv = (TextView) findViewById(R.id.vascular_occ_time1_tv);

        vcOccDate1Tv.setOnClickListener(vcMain1Click);
        vcOccTime1Tv.setOnClickListener(vcMain1Click);

        // Ten with-symptom toggles, vascular_ws1_0_btn to vascular_ws1_9_btn. Index 0 is the
        // "other" item.
        vcWs1Btn = new ToggleButton[10];
        for (int i = 0; i < vcWs1Btn.length; i++) {
            int idName = getResources().getIdentifier("vascular_ws1_" + i + "_btn", "id", getPackageName());
            vcWs1Btn[i] = (ToggleButton) findViewById(idName);
            vcWs1Btn[i].setOnClickListener(vcMain1Click);
        }

        vcCsSp = (Spinner) findViewById(R.id.vascular_cs_sp);
        vcCwSp = (Spinner) findViewById(R.id.vascular_cw_sp);
        vcCmSp = (Spinner) findViewById(R.id.vascular_cm_sp);
        vcCdSp = (Spinner) findViewById(R.id.vascular_cd_sp);

        vcCsSp.setOnItemSelectedListener(vcType1Selected);
        vcCwSp.setOnItemSelectedListener(vcType1Selected);
        vcCmSp.setOnItemSelectedListener(vcType1Selected);
        vcCdSp.setOnItemSelectedListener(vcType1Selected);

        vcClEtcEt = (EditText) findViewById(R.id.vascular_cl_etc_et);
        vcCpEtcEt = (EditText) findViewById(R.id.vascular_cp_etc_et);
        vcCsEtcEt = (EditText) findViewById(R.id.vascular_cs_etc_et);
        vcCrEtcEt = (EditText) findViewById(R.id.vascular_cr_etc_et);
        vcCwEtcEt = (EditText) findViewById(R.id.vascular_cw_etc_et);
        vcCmEtcEt = (EditText) findViewById(R.id.vascular_cm_etc_et);

        vcClBtn = new ToggleButton[6];
        vcCpBtn = new ToggleButton[6];
        vcCrBtn = new ToggleButton[7];
        // The loop length comes from vcCrBtn (seven). The cl and cp groups have six, so they are
        // guarded and only bound for indexes 0 to 5.
        for (int i = 0; i < vcCrBtn.length; i++) {
            if (i < vcClBtn.length) {
                int idName = getResources().getIdentifier("vascular_cl_" + i + "_btn", "id", getPackageName());
                vcClBtn[i] = (ToggleButton) findViewById(idName);
                vcClBtn[i].setOnClickListener(vcCpClick);
            }

            if (i < vcCpBtn.length) {
                int idName = getResources().getIdentifier("vascular_cp_" + i + "_btn", "id", getPackageName());
                vcCpBtn[i] = (ToggleButton) findViewById(idName);
                vcCpBtn[i].setOnClickListener(vcCpClick);
            }

            int idName = getResources().getIdentifier("vascular_cr_" + i + "_btn", "id", getPackageName());
            vcCrBtn[i] = (ToggleButton) findViewById(idName);
            vcCrBtn[i].setOnClickListener(vcCpClick);
        }

        vcCEtcEt = (EditText) findViewById(R.id.vascular_c_etc_et);
        vcNcEtcEt = (EditText) findViewById(R.id.vascular_nc_etc_et);
        vcNc5Et = (EditText) findViewById(R.id.vascular_nc_5_et);

        vcCBtn = new ToggleButton[4];
        vcNcBtn = new ToggleButton[5];
        // The loop is driven by the five nc toggles. The c group has four and is bound only for
        // indexes 0 to 3.
        for (int i = 0; i < vcNcBtn.length; i++) {
            if (i < vcCBtn.length) {
                int idName = getResources().getIdentifier("vascular_c_" + i + "_btn", "id", getPackageName());
                vcCBtn[i] = (ToggleButton) findViewById(idName);
                vcCBtn[i].setOnClickListener(vcCardiClick);
            }

            int idName = getResources().getIdentifier("vascular_nc_" + i + "_btn", "id", getPackageName());
            vcNcBtn[i] = (ToggleButton) findViewById(idName);
            vcNcBtn[i].setOnClickListener(vcCardiClick);
        }

        vcNtgEtcEt = (EditText) findViewById(R.id.vascular_ntg_etc_et);
        vcImpoEtcEt = (EditText) findViewById(R.id.vascular_impo_etc_et);
        vcImpoHourEt = (EditText) findViewById(R.id.vascular_impo_hour_et);
        vcNtgNotEtcEt = (EditText) findViewById(R.id.vascular_ntg_not_etc_et);
        vcNtgNEtcEt = (EditText) findViewById(R.id.vascular_ntg_n_etc_et);

        vcNtgHourEt = new EditText[3];
        vcNtgMinEt = new EditText[3];
        vcNtg1Et = new EditText[4];
        vcNtg2Et = new EditText[4];
        vcNtg3Et = new EditText[4];
        vcNtg15Et = new EditText[4];
        vcNtg25Et = new EditText[4];
        vcNtg35Et = new EditText[4];

        vcNtgSp = (Spinner) findViewById(R.id.vascular_ntg_sp);
        vcImpoSp = (Spinner) findViewById(R.id.vascular_impo_sp);
        vcNtgNotSp = (Spinner) findViewById(R.id.vascular_ntg_not_sp);
        vcNtgNSp = (Spinner) findViewById(R.id.vascular_ntg_n_sp);

        vcNtgSp.setOnItemSelectedListener(vcType1Selected);
        vcImpoSp.setOnItemSelectedListener(vcType1Selected);
        vcNtgNotSp.setOnItemSelectedListener(vcType1Selected);
        vcNtgNSp.setOnItemSelectedListener(vcType1Selected);

        vcNtgYLayout = (LinearLayout) findViewById(R.id.vascular_ntg_y_layout);
        vcNtgNLayout = (LinearLayout) findViewById(R.id.vascular_ntg_n_layout);
        vcNtgNotLayout = (LinearLayout) findViewById(R.id.vascular_ntg_not_layout);

        vcNtgNum1Layout = new LinearLayout[3];
        vcNtgNum5Layout = new LinearLayout[3];

        vcNtgYBtn = (ToggleButton) findViewById(R.id.vascular_ntg_y_btn);
        vcNtgNBtn = (ToggleButton) findViewById(R.id.vascular_ntg_n_btn);
        vcNtgNotYbtn = (ToggleButton) findViewById(R.id.vascular_ntg_not_y_btn);
        vcNtgNotNbtn = (ToggleButton) findViewById(R.id.vascular_ntg_not_n_btn);

        vcNtgYBtn.setOnClickListener(vcNtgClick);
        vcNtgNBtn.setOnClickListener(vcNtgClick);
        vcNtgNotYbtn.setOnClickListener(vcNtgClick);
        vcNtgNotNbtn.setOnClickListener(vcNtgClick);

        vcNtgNumBtn = new ToggleButton[3];
        // Driven by the four per-round value fields. The hour/minute fields, round layouts and
        // count buttons have three entries each and are bound only while i is below 3.
        for (int i = 0; i < vcNtg1Et.length; i++) {
            if (i < vcNtgHourEt.length) {
                int idName = getResources().getIdentifier("vascular_ntg_" + (i + 1) + "_hour_et", "id", getPackageName());
                vcNtgHourEt[i] = (EditText) findViewById(idName);

                idName = getResources().getIdentifier("vascular_ntg_" + (i + 1) + "_min_et", "id", getPackageName());
                vcNtgMinEt[i] = (EditText) findViewById(idName);
            }

            int idName = getResources().getIdentifier("vascular_ntg_1_" + (i + 1) + "_et", "id", getPackageName());
            vcNtg1Et[i] = (EditText) findViewById(idName);

            idName = getResources().getIdentifier("vascular_ntg_2_" + (i + 1) + "_et", "id", getPackageName());
            vcNtg2Et[i] = (EditText) findViewById(idName);

            idName = getResources().getIdentifier("vascular_ntg_3_" + (i + 1) + "_et", "id", getPackageName());
            vcNtg3Et[i] = (EditText) findViewById(idName);

            idName = getResources().getIdentifier("vascular_ntg_15_" + (i + 1) + "_et", "id", getPackageName());
            vcNtg15Et[i] = (EditText) findViewById(idName);

            idName = getResources().getIdentifier("vascular_ntg_25_" + (i + 1) + "_et", "id", getPackageName());
            vcNtg25Et[i] = (EditText) findViewById(idName);

            idName = getResources().getIdentifier("vascular_ntg_35_" + (i + 1) + "_et", "id", getPackageName());
            vcNtg35Et[i] = (EditText) findViewById(idName);

            if (i < vcNtgNum1Layout.length) {
                idName = getResources().getIdentifier("vascular_ntg_num_" + (i + 1) + "_layout", "id", getPackageName());
                vcNtgNum1Layout[i] = (LinearLayout) findViewById(idName);

                // Example: i = 0 builds "vascular_ntg_num_15_layout". The digit 5 is appended
                // straight after the round number.
                idName = getResources().getIdentifier("vascular_ntg_num_" + (i + 1) + "5_layout", "id", getPackageName());
                vcNtgNum5Layout[i] = (LinearLayout) findViewById(idName);
            }

            if (i < vcNtgNumBtn.length) {
                idName = getResources().getIdentifier("vascular_ntg_num_" + (i + 1) + "_btn", "id", getPackageName());
                vcNtgNumBtn[i] = (ToggleButton) findViewById(idName);
                vcNtgNumBtn[i].setOnClickListener(vcNtgClick);
            }
        }

        vcE3EtcEt = (EditText) findViewById(R.id.vascular_e3_etc_et);
        vcE3c11EtcEt = (EditText) findViewById(R.id.vascular_e3c_11_etc_et);
        vcE3c12EtcEt = (EditText) findViewById(R.id.vascular_e3c_12_etc_et);
        vcE12YEtcEt = (EditText) findViewById(R.id.vascular_e12_y_etc_et);
        vcE12NEtcEt = (EditText) findViewById(R.id.vascular_e12_n_etc_et);

        vcE3Sp = (Spinner) findViewById(R.id.vascular_e3_sp);
        vcE3cSp = (Spinner) findViewById(R.id.vascular_e3c_sp);
        vcE12YSp = (Spinner) findViewById(R.id.vascular_e12_y_sp);
        vcE12NSp = (Spinner) findViewById(R.id.vascular_e12_n_sp);

        vcE12YLayout = (LinearLayout) findViewById(R.id.vascular_e12_y_layout);
        vcE12NLayout = (LinearLayout) findViewById(R.id.vascular_e12_n_layout);
        vcE12cYLayout = (LinearLayout) findViewById(R.id.vascular_e12c_y_layout);

        vcE12YBtn = (ToggleButton) findViewById(R.id.vascular_e12_y_btn);
        vcE12NBtn = (ToggleButton) findViewById(R.id.vascular_e12_n_btn);
        vcE12cYBtn = (ToggleButton) findViewById(R.id.vascular_e12c_y_btn);
        vcE12cNBtn = (ToggleButton) findViewById(R.id.vascular_e12c_n_btn);

        vcE12cBtn = new ToggleButton[14];

        vcE3Sp.setOnItemSelectedListener(vcType1Selected);
        vcE3cSp.setOnItemSelectedListener(vcType1Selected);
        vcE12YSp.setOnItemSelectedListener(vcType1Selected);
        vcE12NSp.setOnItemSelectedListener(vcType1Selected);

        vcE12YBtn.setOnClickListener(vcEcgClick);
        vcE12NBtn.setOnClickListener(vcEcgClick);
        vcE12cYBtn.setOnClickListener(vcEcgClick);
        vcE12cNBtn.setOnClickListener(vcEcgClick);

        // The content toggles get the ECG listener, but vcEcgClick has no case for them, so
        // clicking one only flips its own checked state.
        for (int i = 0; i < vcE12cBtn.length; i++) {
            int idName = getResources().getIdentifier("vascular_e12c_" + (i + 1) + "_btn", "id", getPackageName());
            vcE12cBtn[i] = (ToggleButton) findViewById(idName);
            vcE12cBtn[i].setOnClickListener(vcEcgClick);
        }

        vcTubeSp = (Spinner) findViewById(R.id.vascular_tube_sp);

        vcTubeYBtn = (ToggleButton) findViewById(R.id.vascular_tube_y_btn);
        vcTubeNBtn = (ToggleButton) findViewById(R.id.vascular_tube_n_btn);

        // The tube spinner shares the type-1 selection listener, which has no branch for it.
        vcTubeSp.setOnItemSelectedListener(vcType1Selected);

        vcTubeYBtn.setOnClickListener(vcTubeClick);
        vcTubeNBtn.setOnClickListener(vcTubeClick);

        vcCraEtcEt = (EditText) findViewById(R.id.vascular_cra_etc_et);

        vcCraSp = (Spinner) findViewById(R.id.vascular_cra_sp);

        vcCraBtn = new ToggleButton[11][3];

        vcCraSp.setOnItemSelectedListener(vcType1Selected);

        // Ids follow "vascular_cra<row>_<col>_btn" with both parts 1-based. Example: i = 2, j = 0
        // resolves vascular_cra3_1_btn.
        for (int i = 0; i < vcCraBtn.length; i++) {
            for (int j = 0; j < vcCraBtn[0].length; j++) {
                // The last row (i = 10) binds only columns 0 and 1, leaving [10][2] null for the
                // checks in vcCraClick and vascularSave.
                if (i != 10) {
                    int idName = getResources().getIdentifier("vascular_cra" + (i + 1) + "_" + (j + 1) + "_btn", "id", getPackageName());
                    vcCraBtn[i][j] = (ToggleButton) findViewById(idName);
                    vcCraBtn[i][j].setOnClickListener(vcCraClick);
                } else {
                    if (j < 2) {
                        int idName = getResources().getIdentifier("vascular_cra" + (i + 1) + "_" + (j + 1) + "_btn", "id", getPackageName());
                        vcCraBtn[i][j] = (ToggleButton) findViewById(idName);
                        vcCraBtn[i][j].setOnClickListener(vcCraClick);
                    }
                }
            }
        }

        vcMs2Sp = (Spinner) findViewById(R.id.vascular_ms2_sp);
        vcOs2Sp = (Spinner) findViewById(R.id.vascular_os2_sp);

        vcMs2Sp.setOnItemSelectedListener(vcType2Selected);
        vcOs2Sp.setOnItemSelectedListener(vcType2Selected);

        vcMs2EtcEt = (EditText) findViewById(R.id.vascular_ms2_etc_et);
        vcWs2EtcEt = (EditText) findViewById(R.id.vascular_ws2_etc_et);
        vcOs2EtcEt = (EditText) findViewById(R.id.vascular_os2_etc_et);

        vcMs2Layout = (LinearLayout) findViewById(R.id.vascular_ms2_layout);
        vcWs23Layout = (LinearLayout) findViewById(R.id.vascular_ws2_3_layout);
        vcWs24Layout = (LinearLayout) findViewById(R.id.vascular_ws2_4_layout);
        vcOccSep1Layout = (LinearLayout) findViewById(R.id.vascular_occ_sep_1_layout);
        vcOccSep2Layout = (LinearLayout) findViewById(R.id.vascular_occ_sep_2_layout);

        vcOccDate2Tv = new TextView[3];
        vcOccTime2Tv = new TextView[3];

        vcWs2Btn = new ToggleButton[11];

        vcMs2LeftBtn = (ToggleButton) findViewById(R.id.vascular_ms2_1_btn);
        vcMs2rightBtn = (ToggleButton) findViewById(R.id.vascular_ms2_2_btn);
        vcWs23LeftBtn = (ToggleButton) findViewById(R.id.vascular_ws2_3_1_btn);
        vcWs23rightBtn = (ToggleButton) findViewById(R.id.vascular_ws2_3_2_btn);
        vcWs24LeftBtn = (ToggleButton) findViewById(R.id.vascular_ws2_4_1_btn);
        vcWs24rightBtn = (ToggleButton) findViewById(R.id.vascular_ws2_4_2_btn);
        vcOccSep1Btn = (ToggleButton) findViewById(R.id.vascular_occ_sep_1_btn);
        vcOccSep2Btn = (ToggleButton) findViewById(R.id.vascular_occ_sep_2_btn);

        vcMs2LeftBtn.setOnClickListener(vcMain2Click);
        vcMs2rightBtn.setOnClickListener(vcMain2Click);
        vcWs23LeftBtn.setOnClickListener(vcMain2Click);
        vcWs23rightBtn.setOnClickListener(vcMain2Click);
        vcWs24LeftBtn.setOnClickListener(vcMain2Click);
        vcWs24rightBtn.setOnClickListener(vcMain2Click);
        vcOccSep1Btn.setOnClickListener(vcMain2Click);
        vcOccSep2Btn.setOnClickListener(vcMain2Click);

        // The loop covers the eleven ws2 toggles. Only indexes 0 to 2 also bind the
        // second-occurrence date and time fields, whose ids use a 1-based suffix.
        for (int i = 0; i < vcWs2Btn.length; i++) {
            if (i < vcOccDate2Tv.length) {
                int idName = getResources().getIdentifier("vascular_occ_date2_" + (i + 1) + "_tv", "id", getPackageName());
                vcOccDate2Tv[i] = (TextView) findViewById(idName);
                vcOccDate2Tv[i].setOnClickListener(vcMain2Click);
            }

            if (i < vcOccTime2Tv.length) {
                int idName = getResources().getIdentifier("vascular_occ_time2_" + (i + 1) + "_tv", "id", getPackageName());
                vcOccTime2Tv[i] = (TextView) findViewById(idName);
                vcOccTime2Tv[i].setOnClickListener(vcMain2Click);
            }

            int idName = getResources().getIdentifier("vascular_ws2_" + i + "_btn", "id", getPackageName());
            vcWs2Btn[i] = (ToggleButton) findViewById(idName);
            vcWs2Btn[i].setOnClickListener(vcMain2Click);
        }

        vcSssEtcEt = (EditText) findViewById(R.id.vascular_sss_etc_et);

        vcSssSp = (Spinner) findViewById(R.id.vascular_sss_sp);

        vcSssBtn = new ToggleButton[10][4];

        vcSssSp.setOnItemSelectedListener(vcType2Selected);

        // The skip and break rules here decide which vcSssBtn cells exist. vcSssClick repeats
        // them, and vascularSave and initSet index into the same grid.
        for (int i = 0; i < vcSssBtn.length; i++) {
            for (int j = 0; j < vcSssBtn[0].length; j++) {
                if (i < 6 && j == 3)
                    continue;
                // rows 9 and 10 only have two buttons
                if (i > 7 && j == 2)
                    break;

                int idName = getResources().getIdentifier("vascular_sss" + (i + 1) + "_" + (j + 1) + "_btn", "id", getPackageName());
                vcSssBtn[i][j] = (ToggleButton) findViewById(idName);
                vcSssBtn[i][j].setOnClickListener(vcSssClick);
            }
        }

        vcP2EtcEt = (EditText) findViewById(R.id.vascular_p2_etc_et);
        vcPastLayout = (LinearLayout) findViewById(R.id.vascular_past_layout);

        vcPastYBtn = (ToggleButton) findViewById(R.id.vascular_past_y_btn);
        vcPastNBtn = (ToggleButton) findViewById(R.id.vascular_past_n_btn);

        vcP1Btn = new ToggleButton[3];
        vcP2Btn = new ToggleButton[2];

        // The loop runs three times for P1. P2 has two buttons and is bound only for i = 0 and 1.
        for (int i = 0; i < vcP1Btn.length; i++) {
            if (i < vcP2Btn.length) {
                int idName = getResources().getIdentifier("vascular_p2_" + (i + 1) + "_btn", "id", getPackageName());
                vcP2Btn[i] = (ToggleButton) findViewById(idName);
                vcP2Btn[i].setOnClickListener(vcPastClick);
            }

            int idName = getResources().getIdentifier("vascular_p1_" + (i + 1) + "_btn", "id", getPackageName());
            vcP1Btn[i] = (ToggleButton) findViewById(idName);
            vcP1Btn[i].setOnClickListener(vcPastClick);
        }

        vcPastYBtn.setOnClickListener(vcPastClick);
        vcPastNBtn.setOnClickListener(vcPastClick);
    }

    /**
     * Pushes a saved record into the form. Each section is guarded by an empty-string check on its
     * VO field, and spinner positions, toggle states and texts are then set from that section's
     * JSON. Several "other" choices are stored as 0 and mapped back to their spinner position
     * here.
     */
    @Override
    public void initSet(VascularVO vascularVO) {
        // The record is kept before any parsing, so even a failed restore leaves vascularSave and
        // the signature handler a record to work on.
        this.vascularVO = vascularVO;
        // JSONObject.get throws JSONException for a missing key, as does malformed JSON. One such
        // failure stops the rest of the restore and shows the error toast, while sections restored
        // before it keep their values.
        try {
            vcSerialNoEt.setText(vascularVO.getSerialNo());

            ArrayList<String> nmList;
            // A stored non-empty id is parsed as an int. Otherwise the logged-in user's id is
            // used. The two returned names fill the two name labels, so the list needs at least
            // two entries.
            if (vascularVO.getFrsttInsttId() != null && !vascularVO.getFrsttInsttId().equals(""))
                nmList = vascularPresenter.getFrsttNm(Integer.parseInt(vascularVO.getFrsttInsttId()));
            else
                nmList = vascularPresenter.getFrsttNm(LoginVOManager.getLoginVO().getSmrtInsttId());
            vcSecondFrsttNmTv.setText(nmList.get(0));
            vcThirdFrsttNmTv.setText(nmList.get(1));

            // A stored value "1" to "3" checks the matching toggle, and any other value leaves the
            // group unchecked.
            for (int i = 0; i < vcHtBtn.length; i++) {
                if (vascularVO.gethTransIs().equals("" + (i + 1)))
                    vcHtBtn[i].setChecked(true);

                if (vascularVO.getHospBeCall().equals("" + (i + 1)))
                    vcHcBtn[i].setChecked(true);
            }

            if (!vascularVO.getMemInfo().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getMemInfo());

                // m_class is written only when its spinner is past position 0, so a missing key
                // keeps the spinner at its first entry.
                if (!jsonObject.isNull("m_class")) {
                    int classII = Integer.parseInt("" + jsonObject.get("m_class"));
                    vcMSp.setSelection(classII);
                }

                if (!jsonObject.isNull("m_rank")) {
                    vcMRankEt.setText("" + jsonObject.get("m_rank"));
                }

                if (!jsonObject.isNull("m_name")) {
                    vcMNameEt.setText("" + jsonObject.get("m_name"));
                }
            }

            // Only "1" or "2" reveals a type layout. Any other value leaves both hidden, as
            // initView set them.
            if (vascularVO.getVascularType().equals("1")) {
                vcType1Btn.setChecked(true);
                vcType1Layout.setVisibility(View.VISIBLE);
            } else if (vascularVO.getVascularType().equals("2")) {
                vcType2Btn.setChecked(true);
                vcType2Layout.setVisibility(View.VISIBLE);
            }

            if (!vascularVO.getMainSymptom1().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getMainSymptom1());

                if (!jsonObject.isNull("ms1")) {
                    int ms1 = Integer.parseInt("" + jsonObject.get("ms1"));
                    // A stored 0 means "other": the saved text is restored, the field is enabled,
                    // and the spinner is moved to position 5, its "other" entry.
                    if (ms1 == 0) {
                        vcMs1EtcEt.setText("" + jsonObject.get("ms1_etc"));
                        vcMs1EtcEt.setEnabled(true);
                        ms1 = 5;
                    }
                    vcMs1Sp.setSelection(ms1);
                }
            }

            if (!vascularVO.getWithSymptom1().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getWithSymptom1());

                // ws1_1 only acts as a presence marker. Once it exists, all ten keys ws1_0 to
                // ws1_9 are read, and any missing one throws and ends the restore.
                if (!jsonObject.isNull("ws1_1")) {
                    for (int i = 0; i < vcWs1Btn.length; i++) {
                        if (jsonObject.get("ws1_" + i).equals("Y")) {
                            vcWs1Btn[i].setChecked(true);
                            if (i == 0) {
                                vcWs1EtcEt.setText("" + jsonObject.get("ws1_etc"));
                                vcWs1EtcEt.setEnabled(true);
                            }
                        }
                    }
                }
            }

            // Both labels are derived from the same stored occTime1 value. Concatenating with ""
            // turns a null value into the text "null" rather than throwing.
            vcOccDate1Tv.setText(DateUtil.getStringDate("" + vascularVO.getOccTime1()));
            vcOccTime1Tv.setText(DateUtil.getStringTime("" + vascularVO.getOccTime1()));

            if (!vascularVO.getOccSituation1().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getOccSituation1());

                if (!jsonObject.isNull("os1")) {
                    int os1 = Integer.parseInt("" + jsonObject.get("os1"));
                    // A stored 0 restores the "other" text and maps to position 8.
                    if (os1 == 0) {
                        vcOs1EtcEt.setText("" + jsonObject.get("os1_etc"));
                        vcOs1EtcEt.setEnabled(true);
                        os1 = 8;
                    }
                    vcOs1Sp.setSelection(os1);
                }
            }

            if (!vascularVO.getCpLoc().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getCpLoc());

                // Same presence-marker pattern as ws1: cl1 gates reading all six flags cl0 to cl5,
                // and flag 0 also restores cl_etc.
                if (!jsonObject.isNull("cl1")) {
                    for (int i = 0; i < vcClBtn.length; i++) {
                        if (jsonObject.get("cl" + i).equals("Y")) {
                            vcClBtn[i].setChecked(true);
                            if (i == 0) {
                                vcClEtcEt.setText("" + jsonObject.get("cl_etc"));
                                vcClEtcEt.setEnabled(true);
                            }
                        }
                    }
                }
            }

            if (!vascularVO.getCpStrong().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getCpStrong());

                // cs is stored as its raw position, so it goes straight into the spinner without
                // remapping.
                if (!jsonObject.isNull("cs")) {
                    int cs = Integer.parseInt("" + jsonObject.get("cs"));
                    vcCsSp.setSelection(cs);
                }
                if (!jsonObject.isNull("cs_etc")) {
                    vcCsEtcEt.setText("" + jsonObject.get("cs_etc"));
                    vcCsEtcEt.setEnabled(true);
                }
            }

            if (!vascularVO.getCpWors().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getCpWors());

                if (!jsonObject.isNull("cw")) {
                    int cw = Integer.parseInt("" + jsonObject.get("cw"));
                    // A stored 0 maps back to position 3, the cw "other" entry.
                    if (cw == 0) {
                        vcCwEtcEt.setText("" + jsonObject.get("cw_etc"));
                        vcCwEtcEt.setEnabled(true);
                        cw = 3;
                    }
                    vcCwSp.setSelection(cw);
                }
            }

            if (!vascularVO.getCpPattern().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getCpPattern());

                // cp1 gates reading all six cp flags, and cp0 also restores its text.
                if (!jsonObject.isNull("cp1")) {
                    for (int i = 0; i < vcCpBtn.length; i++) {
                        if (jsonObject.get("cp" + i).equals("Y")) {
                            vcCpBtn[i].setChecked(true);
                            if (i == 0) {
                                vcCpEtcEt.setText("" + jsonObject.get("cp_etc"));
                                vcCpEtcEt.setEnabled(true);
                            }
                        }
                    }
                }
            }

            if (!vascularVO.getCpRadial().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getCpRadial());

                // cr1 gates reading all seven cr flags, and cr0 also restores its text.
                if (!jsonObject.isNull("cr1")) {
                    for (int i = 0; i < vcCrBtn.length; i++) {
                        if (jsonObject.get("cr" + i).equals("Y")) {
                            vcCrBtn[i].setChecked(true);
                            if (i == 0) {
                                vcCrEtcEt.setText("" + jsonObject.get("cr_etc"));
                                vcCrEtcEt.setEnabled(true);
                            }
                        }
                    }
                }
            }

            if (!vascularVO.getCpMiti().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getCpMiti());

                if (!jsonObject.isNull("cm")) {
                    int cm = Integer.parseInt("" + jsonObject.get("cm"));
                    // A stored 0 maps back to position 4, the cm "other" entry.
                    if (cm == 0) {
                        vcCmEtcEt.setText("" + jsonObject.get("cm_etc"));
                        vcCmEtcEt.setEnabled(true);
                        cm = 4;
                    }
                    vcCmSp.setSelection(cm);
                }
            }

            if (!vascularVO.getCpDuration().equals("")) {
                // cpDuration is a plain position string, not JSON. It is parsed and used as the
                // spinner position directly.
                int duration = Integer.parseInt(vascularVO.getCpDuration());
                vcCdSp.setSelection(duration);
            }

            if (!vascularVO.getCardi().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getCardi());

                // c1 gates reading the four c flags, and c0 restores the c text.
                if (!jsonObject.isNull("c1")) {
                    for (int i = 0; i < vcCBtn.length; i++) {
                        if (jsonObject.get("c" + i).equals("Y")) {
                            vcCBtn[i].setChecked(true);
                            if (i == 0) {
                                vcCEtcEt.setText("" + jsonObject.get("c_etc"));
                                vcCEtcEt.setEnabled(true);
                            }
                        }
                    }
                }
            }

            if (!vascularVO.getNotCardi().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getNotCardi());

                // nc1 gates the five nc flags. The separate nc5 free text is restored and enabled
                // whenever the flags are read, whichever boxes are checked.
                if (!jsonObject.isNull("nc1")) {
                    for (int i = 0; i < vcNcBtn.length; i++) {
                        if (jsonObject.get("nc" + i).equals("Y")) {
                            vcNcBtn[i].setChecked(true);
                            if (i == 0) {
                                vcNcEtcEt.setText("" + jsonObject.get("nc_etc"));
                                vcNcEtcEt.setEnabled(true);
                            }
                        }
                    }
                    vcNc5Et.setText("" + jsonObject.get("nc5"));
                    vcNc5Et.setEnabled(true);
                }
            }

            if (!vascularVO.getNtg().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getNtg());

                if (!jsonObject.isNull("ntg")) {
                    // Here the "other" position 3 is stored as-is, not as 0, so the value goes
                    // straight to the spinner after the text is restored.
                    int ntg = Integer.parseInt("" + jsonObject.get("ntg"));
                    if (ntg == 3) {
                        vcNtgEtcEt.setText("" + jsonObject.get("ntg_etc"));
                        vcNtgEtcEt.setEnabled(true);
                    }
                    vcNtgSp.setSelection(ntg);
                }
            }

            if (!vascularVO.getImpotence().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getImpotence());

                if (!jsonObject.isNull("impo")) {
                    int impo = Integer.parseInt("" + jsonObject.get("impo"));
                    // Position 4 restores both impo_etc and impo_hour. The fields are filled but
                    // not enabled here.
                    if (impo == 4) {
                        vcImpoEtcEt.setText("" + jsonObject.get("impo_etc"));
                        vcImpoHourEt.setText("" + jsonObject.get("impo_hour"));
                    }
                    vcImpoSp.setSelection(impo);
                }
            }

            if (!vascularVO.getNtgIs().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getNtgIs());

                if (!jsonObject.isNull("ntg_is")) {
                    if (jsonObject.get("ntg_is").equals("Y")) {
                        vcNtgYLayout.setVisibility(View.VISIBLE);
                        vcNtgYBtn.setChecked(true);

                        // ntg_num must lie from 1 to 3. It selects button num-1, and the loop
                        // restores rounds 0 to num-1.
                        if (!jsonObject.isNull("ntg_num")) {
                            int num = Integer.parseInt("" + jsonObject.get("ntg_num"));
                            vcNtgNumBtn[num - 1].setChecked(true);
                            for (int i = 0; i < num; i++) {
                                vcNtgNum1Layout[i].setVisibility(View.VISIBLE);
                                vcNtgHourEt[i].setText("" + jsonObject.get("ntg" + (i + 1) + "_hour"));
                                vcNtgMinEt[i].setText("" + jsonObject.get("ntg" + (i + 1) + "_min"));

                                // Only the last round decides between not-Y and not-N. Earlier
                                // rounds always get their follow-up row shown, as they do after a
                                // round-count click.
                                if (i == num - 1) {
                                    // vascularSave writes the last round's follow-up keys only
                                    // when not-Y is checked. Example with num = 2: if ntg25_1 is
                                    // absent or ntg_not is present, not-N and its spinner are
                                    // restored; otherwise not-Y is restored and row 1's follow-up
                                    // row is shown.
                                    if (!jsonObject.isNull("ntg_not") || jsonObject.isNull("ntg" + num + "5_1")) {
                                        vcNtgNotLayout.setVisibility(View.VISIBLE);
                                        vcNtgNotNbtn.setChecked(true);

                                        if (!jsonObject.isNull("ntg_not")) {
                                            int not = Integer.parseInt("" + jsonObject.get("ntg_not"));
                                            // A stored 0 means "other": the text is restored and
                                            // the spinner goes to position 3.
                                            if (not == 0) {
                                                vcNtgNotEtcEt.setText("" + jsonObject.get("ntg_not_etc"));
                                                not = 3;
                                            }
                                            vcNtgNotSp.setSelection(not);
                                        }
                                    } else {
                                        vcNtgNotYbtn.setChecked(true);
                                        vcNtgNum5Layout[i].setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    vcNtgNum5Layout[i].setVisibility(View.VISIBLE);
                                }

                                // The four values of each round are read with isNull guards, so a
                                // missing key leaves that field empty instead of throwing.
                                for (int j = 0; j < vcNtg1Et.length; j++) {
                                    String temp = "", ntg5 = "";
                                    if (!jsonObject.isNull("ntg" + (i + 1) + "_" + (j + 1)))
                                        temp = "" + jsonObject.get("ntg" + (i + 1) + "_" + (j + 1));
                                    if (!jsonObject.isNull("ntg" + (i + 1) + "5_" + (j + 1)))
                                        ntg5 = "" + jsonObject.get("ntg" + (i + 1) + "5_" + (j + 1));

                                    // Round index i selects which pair of arrays receives the
                                    // values: round 1 fills vcNtg1Et/vcNtg15Et, and so on up to
                                    // round 3.
                                    switch (i) {
                                        case 0:
                                            vcNtg1Et[j].setText(temp);
                                            vcNtg15Et[j].setText(ntg5);
                                            break;
                                        case 1:
                                            vcNtg2Et[j].setText(temp);
                                            vcNtg25Et[j].setText(ntg5);
                                            break;
                                        case 2:
                                            vcNtg3Et[j].setText(temp);
                                            vcNtg35Et[j].setText(ntg5);
                                            break;
                                    }
                                }
                            }
                        }
                    } else if (jsonObject.get("ntg_is").equals("N")) {
                        // The N branch is restored only when its ntg_n key exists. A stored 0 maps
                        // to position 8 with its text.
                        if (!jsonObject.isNull("ntg_n")) {
                            vcNtgNLayout.setVisibility(View.VISIBLE);
                            vcNtgNBtn.setChecked(true);

                            int n = Integer.parseInt("" + jsonObject.get("ntg_n"));
                            if (n == 0) {
                                vcNtgNEtcEt.setText("" + jsonObject.get("ntg_n_etc"));
                                vcNtgNEtcEt.setEnabled(true);
                                n = 8;
                            }
                            vcNtgNSp.setSelection(n);
                        }
                    }
                }
            }

            if (!vascularVO.getEcg3().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getEcg3());

                if (!jsonObject.isNull("e3")) {
                    int e3 = Integer.parseInt("" + jsonObject.get("e3"));
                    // Position 4 is stored as-is, so it restores the text without remapping.
                    if (e3 == 4) {
                        vcE3EtcEt.setText("" + jsonObject.get("e3_etc"));
                        vcE3EtcEt.setEnabled(true);
                    }
                    vcE3Sp.setSelection(e3);
                }
            }

            if (!vascularVO.getEcg3Content().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getEcg3Content());

                if (!jsonObject.isNull("e3c")) {
                    int e3c = Integer.parseInt("" + jsonObject.get("e3c"));
                    // 11 and 12 each restore their own text key ("11_etc" or "12_etc") before the
                    // spinner is set.
                    if (e3c == 11) {
                        vcE3c11EtcEt.setText("" + jsonObject.get("11_etc"));
                        vcE3c11EtcEt.setEnabled(true);
                    }
                    if (e3c == 12) {
                        vcE3c12EtcEt.setText("" + jsonObject.get("12_etc"));
                        vcE3c12EtcEt.setEnabled(true);
                    }
                    vcE3cSp.setSelection(e3c);
                }
            }

            if (!vascularVO.getEcg12().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getEcg12());

                if (!jsonObject.isNull("e12")) {
                    if (jsonObject.get("e12").equals("Y")) {
                        vcE12YBtn.setChecked(true);
                        vcE12YLayout.setVisibility(View.VISIBLE);

                        if (!jsonObject.isNull("e12_y")) {
                            // A stored 0 maps back to position 4 for both the Y and the N
                            // sub-spinner.
                            int y = Integer.parseInt("" + jsonObject.get("e12_y"));
                            if (y == 0) {
                                vcE12YEtcEt.setText("" + jsonObject.get("e12_y_etc"));
                                vcE12YEtcEt.setEnabled(true);
                                y = 4;
                            }
                            vcE12YSp.setSelection(y);
                        }
                    } else if (jsonObject.get("e12").equals("N")) {
                        vcE12NBtn.setChecked(true);
                        vcE12NLayout.setVisibility(View.VISIBLE);

                        if (!jsonObject.isNull("e12_n")) {
                            int n = Integer.parseInt("" + jsonObject.get("e12_n"));
                            if (n == 0) {
                                vcE12NEtcEt.setText("" + jsonObject.get("e12_n_etc"));
                                vcE12NEtcEt.setEnabled(true);
                                n = 4;
                            }
                            vcE12NSp.setSelection(n);
                        }
                    }
                }
            }

            if (!vascularVO.getEcg12Content().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getEcg12Content());

                if (!jsonObject.isNull("e12c")) {
                    if (jsonObject.get("e12c").equals("Y")) {
                        vcE12cYBtn.setChecked(true);
                        vcE12cYLayout.setVisibility(View.VISIBLE);

                        // e12c1 gates reading all fourteen flags e12c1 to e12c14. Flag k+1 checks
                        // toggle k.
                        if (!jsonObject.isNull("e12c1")) {
                            for (int i = 0; i < vcE12cBtn.length; i++) {
                                if (jsonObject.get("e12c" + (i + 1)).equals("Y")) {
                                    vcE12cBtn[i].setChecked(true);
                                }
                            }
                        }
                    } else if (jsonObject.get("e12c").equals("N")) {
                        vcE12cNBtn.setChecked(true);
                    }
                }
            }

            // reTubeIs and reTubeContent are plain strings. The content position is applied only
            // under Y, even though vascularSave can store it with N.
            if (vascularVO.getReTubeIs().equals("Y")) {
                vcTubeYBtn.setChecked(true);
                vcTubeSp.setVisibility(View.VISIBLE);
                if (!vascularVO.getReTubeContent().equals("")) {
                    int tube = Integer.parseInt(vascularVO.getReTubeContent());
                    vcTubeSp.setSelection(tube);
                }
            } else if (vascularVO.getReTubeIs().equals("N")) {
                vcTubeNBtn.setChecked(true);
            }

            if (!vascularVO.getCraIs().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getCraIs());

                if (!jsonObject.isNull("cra")) {
                    int cra = Integer.parseInt("" + jsonObject.get("cra"));
                    // A stored 0 maps to position 3, the cra "other" entry.
                    if (cra == 0) {
                        vcCraEtcEt.setText("" + jsonObject.get("cra_etc"));
                        vcCraEtcEt.setEnabled(true);
                        cra = 3;
                    }
                    vcCraSp.setSelection(cra);
                }
            }

            // Each cra value is a plain string. "1" to "3" picks column 0 to 2 in its row, and ""
            // or any other value leaves the row unchecked.
            String[] craArray = {vascularVO.getCra1(), vascularVO.getCra2(),
                    vascularVO.getCra3(), vascularVO.getCra4(), vascularVO.getCra5(),
                    vascularVO.getCra6(), vascularVO.getCra7(), vascularVO.getCra8(),
                    vascularVO.getCra9(), vascularVO.getCra10(), vascularVO.getCra11()
            };
            for (int i = 0; i < craArray.length; i++) {
                if (craArray[i].equals("1"))
                    vcCraBtn[i][0].setChecked(true);
                else if (craArray[i].equals("2"))
                    vcCraBtn[i][1].setChecked(true);
                else if (craArray[i].equals("3"))
                    vcCraBtn[i][2].setChecked(true);
            }

            if (!vascularVO.getMainSymptom2().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getMainSymptom2());

                if (!jsonObject.isNull("ms2")) {
                    int ms2 = Integer.parseInt("" + jsonObject.get("ms2"));
                    // A stored 0 maps to position 10, the type-2 "other" entry.
                    if (ms2 == 0) {
                        vcMs2EtcEt.setText("" + jsonObject.get("ms2_etc"));
                        vcMs2EtcEt.setEnabled(true);
                        ms2 = 10;
                    } else if (ms2 == 3 || ms2 == 4) {
                        String ms2String = "ms2_" + ms2;
                        if (jsonObject.get(ms2String + "_etc").equals("1")) {
                            vcMs2LeftBtn.setChecked(true);
                        } else if (jsonObject.get(ms2String + "_etc").equals("2")) {
                            vcMs2rightBtn.setChecked(true);
                        } else if (jsonObject.get(ms2String + "_etc").equals("3")) {
                            vcMs2LeftBtn.setChecked(true);
                            vcMs2rightBtn.setChecked(true);
                        }
                    }
                    vcMs2Sp.setSelection(ms2);
                }
            }

            if (!vascularVO.getWithSymptom2().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getWithSymptom2());

                // ws2_1 gates reading all eleven flags ws2_0 to ws2_10. Indexes 0, 3 and 4 carry
                // extra data.
                if (!jsonObject.isNull("ws2_1")) {
                    for (int i = 0; i < vcWs2Btn.length; i++) {
                        String result = "ws2_" + i;
                        if (jsonObject.get(result).equals("Y")) {
                            vcWs2Btn[i].setChecked(true);
                            if (i == 0) {
                                vcWs2EtcEt.setText("" + jsonObject.get("ws2_etc"));
                                vcWs2EtcEt.setEnabled(true);
                            } else if (i == 3) {
                                // The side layout is shown only when the side key exists.
                                // vascularSave omits it when neither side was picked.
                                if (!jsonObject.isNull("ws2_3_etc")) {
                                    vcWs23Layout.setVisibility(View.VISIBLE);
                                    if (jsonObject.get("ws2_3_etc").equals("1")) {
                                        vcWs23LeftBtn.setChecked(true);
                                    } else if (jsonObject.get("ws2_3_etc").equals("2")) {
                                        vcWs23rightBtn.setChecked(true);
                                    } else if (jsonObject.get("ws2_3_etc").equals("3")) {
                                        vcWs23LeftBtn.setChecked(true);
                                        vcWs23rightBtn.setChecked(true);
                                    }
                                }
                            } else if (i == 4) {
                                if (!jsonObject.isNull("ws2_4_etc")) {
                                    vcWs24Layout.setVisibility(View.VISIBLE);
                                    if (jsonObject.get("ws2_4_etc").equals("1")) {
                                        vcWs24LeftBtn.setChecked(true);
                                    } else if (jsonObject.get("ws2_4_etc").equals("2")) {
                                        vcWs24rightBtn.setChecked(true);
                                    } else if (jsonObject.get("ws2_4_etc").equals("3")) {
                                        vcWs24LeftBtn.setChecked(true);
                                        vcWs24rightBtn.setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Option "1" restores one date/time pair from occTime21. Option "2" restores two
            // pairs, from occTime22 and occTime23.
            if (vascularVO.getOccTime2Sep().equals("1")) {
                vcOccSep1Btn.setChecked(true);
                vcOccSep1Layout.setVisibility(View.VISIBLE);
                vcOccDate2Tv[0].setText(DateUtil.getStringDate("" + vascularVO.getOccTime21()));
                vcOccTime2Tv[0].setText(DateUtil.getStringTime("" + vascularVO.getOccTime21()));
            } else if (vascularVO.getOccTime2Sep().equals("2")) {
                vcOccSep2Btn.setChecked(true);
                vcOccSep2Layout.setVisibility(View.VISIBLE);
                vcOccDate2Tv[1].setText(DateUtil.getStringDate("" + vascularVO.getOccTime22()));
                vcOccTime2Tv[1].setText(DateUtil.getStringTime("" + vascularVO.getOccTime22()));
                vcOccDate2Tv[2].setText(DateUtil.getStringDate("" + vascularVO.getOccTime23()));
                vcOccTime2Tv[2].setText(DateUtil.getStringTime("" + vascularVO.getOccTime23()));
            }

            if (!vascularVO.getOccSituation2().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getOccSituation2());

                if (!jsonObject.isNull("os2")) {
                    int os2 = Integer.parseInt("" + jsonObject.get("os2"));
                    // A stored 0 maps to position 8, the os2 "other" entry.
                    if (os2 == 0) {
                        vcOs2EtcEt.setText("" + jsonObject.get("os2_etc"));
                        vcOs2EtcEt.setEnabled(true);
                        os2 = 8;
                    }
                    vcOs2Sp.setSelection(os2);
                }
            }

            if (!vascularVO.getSssIs().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getSssIs());

                if (!jsonObject.isNull("sss")) {
                    int sss = Integer.parseInt("" + jsonObject.get("sss"));
                    // Positions 3 and 4 are stored raw and both restore the shared sss text.
                    if (sss == 3 || sss == 4) {
                        vcSssEtcEt.setText("" + jsonObject.get("sss_etc"));
                        vcSssEtcEt.setEnabled(true);
                    }
                    vcSssSp.setSelection(sss);
                }
            }

            String[] craArray2 = {vascularVO.getSss1(), vascularVO.getSss2(),
                    vascularVO.getSss3(), vascularVO.getSss4(), vascularVO.getSss5(),
                    vascularVO.getSss6(), vascularVO.getSss7(), vascularVO.getSss8(),
                    vascularVO.getSss9(), vascularVO.getSss10()
            };

            for (int i = 0; i < craArray2.length; i++) {
                // "1" to "4" picks column 0 to 3 of the row, following the same 1-based column
                // numbering vascularSave writes.
                if (craArray2[i].equals("1"))
                    vcSssBtn[i][0].setChecked(true);
                else if (craArray2[i].equals("2"))
                    vcSssBtn[i][1].setChecked(true);
                else if (craArray2[i].equals("3"))
                    vcSssBtn[i][2].setChecked(true);
                else if (craArray2[i].equals("4"))
                    vcSssBtn[i][3].setChecked(true);
            }

            if (!vascularVO.getPast().equals("")) {
                JSONObject jsonObject = new JSONObject(vascularVO.getPast());

                if (!jsonObject.isNull("p")) {
                    if (jsonObject.get("p").equals("Y")) {
                        vcPastYBtn.setChecked(true);
                        vcPastLayout.setVisibility(View.VISIBLE);

                        // p1 "1" to "3" checks the matching P1 button, and p2 "2" also restores
                        // and enables the text field.
                        if (!jsonObject.isNull("p1")) {
                            if (jsonObject.get("p1").equals("1"))
                                vcP1Btn[0].setChecked(true);
                            else if (jsonObject.get("p1").equals("2"))
                                vcP1Btn[1].setChecked(true);
                            else if (jsonObject.get("p1").equals("3"))
                                vcP1Btn[2].setChecked(true);
                        }

                        if (!jsonObject.isNull("p2")) {
                            if (jsonObject.get("p2").equals("1")) {
                                vcP2Btn[0].setChecked(true);
                            } else if (jsonObject.get("p2").equals("2")) {
                                vcP2Btn[1].setChecked(true);
                                vcP2EtcEt.setText(jsonObject.get("p2_etc") + "");
                                vcP2EtcEt.setEnabled(true);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            toastShow("데이터 타입 에러가 발생했습니다.\n관리자에게 문의하세요.");
        }
    }

    /**
     * Shows a short toast. initSet and vascularSave use it to report JSON errors.
     */
    @Override
    public void toastShow(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates a fresh spinner dialog on each call, overwriting the previous reference. It cannot
     * be cancelled by the user, so it stays until progressDismiss runs.
     */
    @Override
    public void progressShow(String title, String s) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(s);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    /**
     * Rebuilds the record from the widgets. It clears every form field first, then fills the
     * shared fields, then only the sections of the checked type, and finally passes the record to
     * the presenter. A JSONException shows the toast and the update is not sent.
     */
    @Override
    public void vascularSave() {
        // This is an alias of the field, not a copy. setToEmpty and all the setters below change
        // the record initSet stored.
        VascularVO vascularVO = this.vascularVO;
        JSONObject jsonObject = new JSONObject();
        // Clearing first means the sections of the type that is not checked end up as "", and so
        // does every toggle group with nothing checked.
        vascularVO = setToEmpty(vascularVO);
        try {
            vascularVO.setPatntId(PatInfoVOManager.getPatInfoVO().getPatntId());
            vascularVO.setSerialNo(vcSerialNoEt.getText().toString());
            vascularVO.setEgncrNo(RescueVOManager.getRescueVO().getEgncrNo());

            // The stored id is always overwritten with the logged-in user's id, even when initSet
            // restored the record with a different one.
            vascularVO.setFrsttInsttId(LoginVOManager.getLoginVO().getSmrtInsttId() + "");
            // If no button in a group is checked, the field keeps the "" set by setToEmpty.
            // Otherwise it gets the 1-based index of the checked button.
            for (int i = 0; i < vcHtBtn.length; i++) {
                if (vcHtBtn[i].isChecked())
                    vascularVO.sethTransIs((i + 1) + "");
                if (vcHcBtn[i].isChecked())
                    vascularVO.setHospBeCall((i + 1) + "");
            }

            // m_class is left out at position 0, but rank and name are always written, possibly as
            // empty strings.
            if (vcMSp.getSelectedItemPosition() != 0)
                jsonObject.put("m_class", vcMSp.getSelectedItemPosition());
            jsonObject.put("m_rank", vcMRankEt.getText().toString());
            jsonObject.put("m_name", vcMNameEt.getText().toString());
            vascularVO.setMemInfo(jsonObject.toString());

            if (vcType1Btn.isChecked()) {
                vascularVO.setVascularType("1");

                jsonObject = new JSONObject();

                // Example: position 5 writes {"ms1":"0","ms1_etc":<text>}, and position 2 writes
                // {"ms1":"2","ms1_etc":""}. Position 0 leaves the object empty, so "{}" is stored.
                if (vcMs1Sp.getSelectedItemPosition() != 0) {
                    if (vcMs1Sp.getSelectedItemPosition() != 5) {
                        jsonObject.put("ms1", vcMs1Sp.getSelectedItemPosition() + "");
                        jsonObject.put("ms1_etc", "");
                    } else {
                        jsonObject.put("ms1", "0");
                        jsonObject.put("ms1_etc", vcMs1EtcEt.getText().toString());
                    }
                }
                vascularVO.setMainSymptom1(jsonObject.toString());

                jsonObject = new JSONObject();
                // All ten flags are written every time, which initSet needs: once it sees ws1_1 it
                // reads every ws1 key.
                for (int i = 0; i < vcWs1Btn.length; i++) {
                    if (vcWs1Btn[i].isChecked())
                        jsonObject.put("ws1_" + i, "Y");
                    else
                        jsonObject.put("ws1_" + i, "N");
                }
                if (vcWs1Btn[0].isChecked())
                    jsonObject.put("ws1_etc", vcWs1EtcEt.getText().toString() + "");
                else
                    jsonObject.put("ws1_etc", "");

                vascularVO.setWithSymptom1(jsonObject.toString());

                // Stripping separators from the two labels gives an eight-digit date followed by
                // the six-digit time the picker writes, fourteen digits in all. Empty labels
                // produce "".
                vascularVO.setOccTime1(vcOccDate1Tv.getText().toString().replace("-", "") +
                        vcOccTime1Tv.getText().toString().replace(":", ""));

                jsonObject = new JSONObject();
                // Position 8 is the "other" entry: it is saved as os1 "0" with the text.
                if (vcOs1Sp.getSelectedItemPosition() != 0) {
                    if (vcOs1Sp.getSelectedItemPosition() != 8) {
                        jsonObject.put("os1", vcOs1Sp.getSelectedItemPosition() + "");
                        jsonObject.put("os1_etc", "");
                    } else {
                        jsonObject.put("os1", "0");
                        jsonObject.put("os1_etc", vcOs1EtcEt.getText().toString() + "");
                    }
                }
                vascularVO.setOccSituation1(jsonObject.toString());

                jsonObject = new JSONObject();
                // Writes all six cl flags, and the text only when flag 0 is checked.
                for (int i = 0; i < vcClBtn.length; i++) {
                    if (vcClBtn[i].isChecked())
                        jsonObject.put("cl" + i, "Y");
                    else
                        jsonObject.put("cl" + i, "N");
                }
                if (vcClBtn[0].isChecked())
                    jsonObject.put("cl_etc", vcClEtcEt.getText().toString() + "");
                else
                    jsonObject.put("cl_etc", "");
                vascularVO.setCpLoc(jsonObject.toString());

                jsonObject = new JSONObject();
                // cs keeps its raw position. cs_etc carries text only at position 3.
                if (vcCsSp.getSelectedItemPosition() != 0) {
                    jsonObject.put("cs", vcCsSp.getSelectedItemPosition() + "");
                    if (vcCsSp.getSelectedItemPosition() == 3) {
                        jsonObject.put("cs_etc", vcCsEtcEt.getText().toString() + "");
                    } else {
                        jsonObject.put("cs_etc", "");
                    }
                }
                vascularVO.setCpStrong(jsonObject.toString());

                jsonObject = new JSONObject();
                // Position 3 is saved as cw "0" with its text. Other non-zero positions are saved
                // as-is with an empty text.
                if (vcCwSp.getSelectedItemPosition() != 0) {
                    if (vcCwSp.getSelectedItemPosition() != 3) {
                        jsonObject.put("cw", vcCwSp.getSelectedItemPosition() + "");
                        jsonObject.put("cw_etc", "");
                    } else {
                        jsonObject.put("cw", "0");
                        jsonObject.put("cw_etc", vcCwEtcEt.getText().toString() + "");
                    }
                }
                vascularVO.setCpWors(jsonObject.toString());


                jsonObject = new JSONObject();
                // All six cp flags are written, plus the text when cp0 is checked.
                for (int i = 0; i < vcCpBtn.length; i++) {
                    if (vcCpBtn[i].isChecked())
                        jsonObject.put("cp" + i, "Y");
                    else
                        jsonObject.put("cp" + i, "N");
                }

                if (vcCpBtn[0].isChecked())
                    jsonObject.put("cp_etc", vcCpEtcEt.getText().toString() + "");
                else
                    jsonObject.put("cp_etc", "");

                vascularVO.setCpPattern(jsonObject.toString());

                jsonObject = new JSONObject();
                // All seven cr flags are written, plus the text when cr0 is checked.
                for (int i = 0; i < vcCrBtn.length; i++) {
                    if (vcCrBtn[i].isChecked())
                        jsonObject.put("cr" + i, "Y");
                    else
                        jsonObject.put("cr" + i, "N");
                }

                if (vcCrBtn[0].isChecked())
                    jsonObject.put("cr_etc", vcCrEtcEt.getText().toString() + "");
                else
                    jsonObject.put("cr_etc", "");
                vascularVO.setCpRadial(jsonObject.toString());

                jsonObject = new JSONObject();
                // Position 4 is saved as cm "0" with its text.
                if (vcCmSp.getSelectedItemPosition() != 0) {
                    if (vcCmSp.getSelectedItemPosition() != 4) {
                        jsonObject.put("cm", vcCmSp.getSelectedItemPosition() + "");
                        jsonObject.put("cm_etc", "");
                    } else {
                        jsonObject.put("cm", "0");
                        jsonObject.put("cm_etc", vcCmEtcEt.getText().toString() + "");
                    }
                }
                vascularVO.setCpMiti(jsonObject.toString());

                // At position 0 the duration stays "" from setToEmpty. Otherwise the plain
                // position string is stored.
                if (vcCdSp.getSelectedItemPosition() != 0) {
                    vascularVO.setCpDuration((vcCdSp.getSelectedItemPosition() + ""));
                }

                jsonObject = new JSONObject();
                // All four c flags are written, plus the text when c0 is checked.
                for (int i = 0; i < vcCBtn.length; i++) {
                    if (vcCBtn[i].isChecked())
                        jsonObject.put("c" + i, "Y");
                    else
                        jsonObject.put("c" + i, "N");
                }

                if (vcCBtn[0].isChecked())
                    jsonObject.put("c_etc", vcCEtcEt.getText().toString() + "");
                else
                    jsonObject.put("c_etc", "");
                vascularVO.setCardi(jsonObject.toString());

                jsonObject = new JSONObject();
                for (int i = 0; i < vcNcBtn.length; i++) {
                    if (vcNcBtn[i].isChecked())
                        jsonObject.put("nc" + i, "Y");
                    else
                        jsonObject.put("nc" + i, "N");
                }

                // nc5 is written unconditionally, whichever nc flags are checked.
                jsonObject.put("nc5", vcNc5Et.getText().toString() + "");

                if (vcNcBtn[0].isChecked()) {
                    jsonObject.put("nc_etc", vcNcEtcEt.getText().toString() + "");
                } else {
                    jsonObject.put("nc_etc", "");
                }
                vascularVO.setNotCardi(jsonObject.toString());

                jsonObject = new JSONObject();
                // ntg keeps its raw position. Its text is kept only at position 3.
                if (vcNtgSp.getSelectedItemPosition() != 0) {
                    jsonObject.put("ntg", vcNtgSp.getSelectedItemPosition() + "");
                    if (vcNtgSp.getSelectedItemPosition() == 3) {
                        jsonObject.put("ntg_etc", vcNtgEtcEt.getText().toString() + "");
                    } else {
                        jsonObject.put("ntg_etc", "");
                    }
                }
                vascularVO.setNtg(jsonObject.toString());

                jsonObject = new JSONObject();
                // Position 4 saves both the hour and the text. Other positions save both keys as
                // "".
                if (vcImpoSp.getSelectedItemPosition() != 0) {
                    jsonObject.put("impo", vcImpoSp.getSelectedItemPosition() + "");
                    if (vcImpoSp.getSelectedItemPosition() == 4) {
                        jsonObject.put("impo_hour", vcImpoHourEt.getText().toString() + "");
                        jsonObject.put("impo_etc", vcImpoEtcEt.getText().toString() + "");
                    } else {
                        jsonObject.put("impo_hour", "");
                        jsonObject.put("impo_etc", "");
                    }
                }
                vascularVO.setImpotence(jsonObject.toString());

                jsonObject = new JSONObject();
                // With Y checked, only the checked count button produces round data. If no count
                // is checked, only ntg_is "Y" is stored.
                if (vcNtgYBtn.isChecked()) {
                    jsonObject.put("ntg_is", "Y");

                    for (int i = 0; i < vcNtgNumBtn.length; i++) {
                        if (vcNtgNumBtn[i].isChecked()) {
                            jsonObject.put("ntg_num", (i + 1) + "");
                            // Example: count 2 (i = 1) with not-N checked writes ntg1_hour/min,
                            // ntg1_1..4 and ntg15_1..4 for round 1, then ntg2_hour/min and
                            // ntg2_1..4, but no ntg25 keys. initSet relies on that gap to restore
                            // not-N.
                            for (int j = 0; j < i + 1; j++) {
                                jsonObject.put("ntg" + (j + 1) + "_hour", vcNtgHourEt[j].getText().toString() + "");
                                jsonObject.put("ntg" + (j + 1) + "_min", vcNtgMinEt[j].getText().toString() + "");
                                for (int k = 0; k < vcNtg1Et.length; k++) {
                                    String temp = "", ntg5 = "";

                                    switch (j) {
                                        case 0:
                                            temp = vcNtg1Et[k].getText().toString();
                                            ntg5 = vcNtg15Et[k].getText().toString();
                                            break;
                                        case 1:
                                            temp = vcNtg2Et[k].getText().toString();
                                            ntg5 = vcNtg25Et[k].getText().toString();
                                            break;
                                        case 2:
                                            temp = vcNtg3Et[k].getText().toString();
                                            ntg5 = vcNtg35Et[k].getText().toString();
                                            break;
                                    }
                                    jsonObject.put("ntg" + (j + 1) + "_" + (k + 1), temp + "");
                                    // A round's follow-up values are saved for earlier rounds (i >
                                    // j), and for the last round only when not-Y is checked.
                                    if (vcNtgNotYbtn.isChecked()) {
                                        jsonObject.put("ntg" + (j + 1) + "5_" + (k + 1), ntg5 + "");
                                    } else {
                                        if (i > j) {
                                            jsonObject.put("ntg" + (j + 1) + "5_" + (k + 1), ntg5 + "");
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // ntg_not is written only with not-N checked and a non-zero position. Position
                    // 3, the "other" entry, becomes "0" with its text.
                    if (vcNtgNotNbtn.isChecked() && vcNtgNotSp.getSelectedItemPosition() != 0) {
                        if (vcNtgNotSp.getSelectedItemPosition() != 3) {
                            jsonObject.put("ntg_not", vcNtgNotSp.getSelectedItemPosition() + "");
                            jsonObject.put("ntg_not_etc", "");
                        } else {
                            jsonObject.put("ntg_not", "0");
                            jsonObject.put("ntg_not_etc", vcNtgNotEtcEt.getText().toString() + "");
                        }
                    }
                } else if (vcNtgNBtn.isChecked()) {
                    jsonObject.put("ntg_is", "N");

                    // Under the N answer, position 8 is saved as ntg_n "0" with its text. Position
                    // 0 stores only ntg_is.
                    if (vcNtgNSp.getSelectedItemPosition() != 0) {
                        if (vcNtgNSp.getSelectedItemPosition() != 8) {
                            jsonObject.put("ntg_n", vcNtgNSp.getSelectedItemPosition() + "");
                            jsonObject.put("ntg_n_etc", "");
                        } else {
                            jsonObject.put("ntg_n", "0");
                            jsonObject.put("ntg_n_etc", vcNtgNEtcEt.getText().toString() + "");
                        }
                    }
                }
                vascularVO.setNtgIs(jsonObject.toString());

                jsonObject = new JSONObject();
                // e3 keeps its raw position. Its text is kept only at position 4.
                if (vcE3Sp.getSelectedItemPosition() != 0) {
                    jsonObject.put("e3", vcE3Sp.getSelectedItemPosition() + "");
                    if (vcE3Sp.getSelectedItemPosition() == 4) {
                        jsonObject.put("e3_etc", vcE3EtcEt.getText().toString() + "");
                    } else {
                        jsonObject.put("e3_etc", "");
                    }
                }
                vascularVO.setEcg3(jsonObject.toString());

                jsonObject = new JSONObject();
                // Both text keys are always written when e3c is set, and only the one matching
                // position 11 or 12 carries text.
                if (vcE3cSp.getSelectedItemPosition() != 0) {
                    jsonObject.put("e3c", vcE3cSp.getSelectedItemPosition() + "");
                    if (vcE3cSp.getSelectedItemPosition() == 11) {
                        jsonObject.put("11_etc", vcE3c11EtcEt.getText().toString() + "");
                    } else {
                        jsonObject.put("11_etc", "");
                    }
                    if (vcE3cSp.getSelectedItemPosition() == 12) {
                        jsonObject.put("12_etc", vcE3c12EtcEt.getText().toString() + "");
                    } else {
                        jsonObject.put("12_etc", "");
                    }
                }
                vascularVO.setEcg3Content(jsonObject.toString());

                jsonObject = new JSONObject();
                // The Y and N sub-spinners use position 4 as "other" and save it as "0". If
                // neither answer is checked, "{}" is stored.
                if (vcE12YBtn.isChecked()) {
                    jsonObject.put("e12", "Y");

                    if (vcE12YSp.getSelectedItemPosition() != 0) {
                        if (vcE12YSp.getSelectedItemPosition() != 4) {
                            jsonObject.put("e12_y", vcE12YSp.getSelectedItemPosition() + "");
                            jsonObject.put("e12_y_etc", "");
                        } else {
                            jsonObject.put("e12_y", "0");
                            jsonObject.put("e12_y_etc", vcE12YEtcEt.getText().toString() + "");
                        }
                    }
                } else if (vcE12NBtn.isChecked()) {
                    jsonObject.put("e12", "N");

                    if (vcE12NSp.getSelectedItemPosition() != 0) {
                        if (vcE12NSp.getSelectedItemPosition() != 4) {
                            jsonObject.put("e12_n", vcE12NSp.getSelectedItemPosition() + "");
                            jsonObject.put("e12_n_etc", "");
                        } else {
                            jsonObject.put("e12_n", "0");
                            jsonObject.put("e12_n_etc", vcE12NEtcEt.getText().toString() + "");
                        }
                    }
                }
                vascularVO.setEcg12(jsonObject.toString());

                jsonObject = new JSONObject();
                // With Y checked, all fourteen content flags are written. N stores only the
                // answer.
                if (vcE12cYBtn.isChecked()) {
                    jsonObject.put("e12c", "Y");

                    for (int i = 0; i < vcE12cBtn.length; i++) {
                        if (vcE12cBtn[i].isChecked()) {
                            jsonObject.put("e12c" + (i + 1), "Y");
                        } else {
                            jsonObject.put("e12c" + (i + 1), "N");
                        }
                    }
                } else if (vcE12cNBtn.isChecked()) {
                    jsonObject.put("e12c", "N");
                }
                vascularVO.setEcg12Content(jsonObject.toString());

                if (vcTubeYBtn.isChecked()) {
                    vascularVO.setReTubeIs("Y");
                } else if (vcTubeNBtn.isChecked()) {
                    vascularVO.setReTubeIs("N");
                }

                // The tube position is stored whenever it is non-zero, whichever tube answer is
                // checked.
                if (vcTubeSp.getSelectedItemPosition() != 0) {
                    vascularVO.setReTubeContent((vcTubeSp.getSelectedItemPosition() + ""));
                }

                jsonObject = new JSONObject();
                // Position 3 is saved as cra "0" with its text.
                if (vcCraSp.getSelectedItemPosition() != 0) {
                    if (vcCraSp.getSelectedItemPosition() != 3) {
                        jsonObject.put("cra", vcCraSp.getSelectedItemPosition() + "");
                        jsonObject.put("cra_etc", "");
                    } else {
                        jsonObject.put("cra", "0");
                        jsonObject.put("cra_etc", vcCraEtcEt.getText().toString() + "");
                    }
                }
                vascularVO.setCraIs(jsonObject.toString());

                // Each row becomes "" or the 1-based checked column. The null check skips the
                // unbound [10][2] cell. Example: row index 4 with its second cell checked gives
                // cra5 = "2".
                String[] craArray = new String[11];
                for (int i = 0; i < craArray.length; i++) {
                    craArray[i] = "";
                    for (int j = 0; j < vcCraBtn[0].length; j++) {
                        if (vcCraBtn[i][j] != null && vcCraBtn[i][j].isChecked()) {
                            craArray[i] = (j + 1) + "";
                        }
                    }
                }
                vascularVO.setCra1(craArray[0]);
                vascularVO.setCra2(craArray[1]);
                vascularVO.setCra3(craArray[2]);
                vascularVO.setCra4(craArray[3]);
                vascularVO.setCra5(craArray[4]);
                vascularVO.setCra6(craArray[5]);
                vascularVO.setCra7(craArray[6]);
                vascularVO.setCra8(craArray[7]);
                vascularVO.setCra9(craArray[8]);
                vascularVO.setCra10(craArray[9]);
                vascularVO.setCra11(craArray[10]);
            } else if (vcType2Btn.isChecked()) {
                jsonObject = new JSONObject();
                // Positions 3 and 4 also store the side choice, position 10 is saved as "0" with
                // its text, and other non-zero positions are stored raw.
                if (vcMs2Sp.getSelectedItemPosition() != 0) {
                    if (vcMs2Sp.getSelectedItemPosition() == 3) {
                        jsonObject.put("ms2", vcMs2Sp.getSelectedItemPosition() + "");
                        // The nested conditional gives 3 for both sides, 1 for left only, 2 for
                        // right only, or "" for neither, and appending "" makes the number a
                        // string. Example: right only at position 3 gives ms2_3_etc "2".
                        jsonObject.put("ms2_3_etc", ((vcMs2LeftBtn.isChecked() && vcMs2rightBtn.isChecked()) ? 3 :
                                (vcMs2LeftBtn.isChecked() ? 1 : (vcMs2rightBtn.isChecked() ? 2 : ""))) + "");
                        jsonObject.put("ms2_etc", "");
                    } else if (vcMs2Sp.getSelectedItemPosition() == 4) {
                        jsonObject.put("ms2", vcMs2Sp.getSelectedItemPosition() + "");
                        jsonObject.put("ms2_4_etc", ((vcMs2LeftBtn.isChecked() && vcMs2rightBtn.isChecked()) ? 3 :
                                (vcMs2LeftBtn.isChecked() ? 1 : (vcMs2rightBtn.isChecked() ? 2 : ""))) + "");
                        jsonObject.put("ms2_etc", "");
                    } else if (vcMs2Sp.getSelectedItemPosition() != 10) {
                        jsonObject.put("ms2", vcMs2Sp.getSelectedItemPosition() + "");
                        jsonObject.put("ms2_etc", "");
                    } else {
                        jsonObject.put("ms2", "0");
                        jsonObject.put("ms2_etc", vcMs2EtcEt.getText().toString() + "");
                    }
                }
                vascularVO.setMainSymptom2(jsonObject.toString());

                jsonObject = new JSONObject();
                // Every index gets a Y/N flag. The side key for index 3 or 4 is added only when a
                // side is checked, and the ws2_etc text only when index 0 is checked.
                for (int i = 0; i < vcWs2Btn.length; i++) {
                    if (vcWs2Btn[i].isChecked()) {
                        jsonObject.put("ws2_" + i, "Y");

                        if (i == 3) {
                            if (vcWs23LeftBtn.isChecked() && vcWs23rightBtn.isChecked()) {
                                jsonObject.put("ws2_3_etc", "3");
                            } else if (vcWs23LeftBtn.isChecked()) {
                                jsonObject.put("ws2_3_etc", "1");
                            } else if (vcWs23rightBtn.isChecked()) {
                                jsonObject.put("ws2_3_etc", "2");
                            }
                        } else if (i == 4) {
                            if (vcWs24LeftBtn.isChecked() && vcWs24rightBtn.isChecked()) {
                                jsonObject.put("ws2_4_etc", "3");
                            } else if (vcWs24LeftBtn.isChecked()) {
                                jsonObject.put("ws2_4_etc", "1");
                            } else if (vcWs24rightBtn.isChecked()) {
                                jsonObject.put("ws2_4_etc", "2");
                            }
                        } else if (i == 0) {
                            jsonObject.put("ws2_etc", vcWs2EtcEt.getText().toString() + "");
                        }
                    } else {
                        jsonObject.put("ws2_" + i, "N");
                    }
                }
                vascularVO.setWithSymptom2(jsonObject.toString());

                // The separation option decides which times are kept. With neither option checked,
                // all three time fields and the option stay "".
                if (vcOccSep1Btn.isChecked()) {
                    vascularVO.setOccTime2Sep("1");
                    vascularVO.setOccTime21(vcOccDate2Tv[0].getText().toString().replace("-", "") +
                            vcOccTime2Tv[0].getText().toString().replace(":", ""));
                } else if (vcOccSep2Btn.isChecked()) {
                    vascularVO.setOccTime2Sep("2");
                    vascularVO.setOccTime22(vcOccDate2Tv[1].getText().toString().replace("-", "") +
                            vcOccTime2Tv[1].getText().toString().replace(":", ""));
                    vascularVO.setOccTime23(vcOccDate2Tv[2].getText().toString().replace("-", "") +
                            vcOccTime2Tv[2].getText().toString().replace(":", ""));
                }

                jsonObject = new JSONObject();
                // Position 8 is saved as os2 "0" with its text.
                if (vcOs2Sp.getSelectedItemPosition() != 0) {
                    if (vcOs2Sp.getSelectedItemPosition() != 8) {
                        jsonObject.put("os2", vcOs2Sp.getSelectedItemPosition() + "");
                        jsonObject.put("os2_etc", "");
                    } else {
                        jsonObject.put("os2", "0");
                        jsonObject.put("os2_etc", vcOs2EtcEt.getText().toString() + "");
                    }
                }
                vascularVO.setOccSituation2(jsonObject.toString());

                jsonObject = new JSONObject();
                // sss keeps its raw position, and positions 3 and 4 carry the shared text.
                if (vcSssSp.getSelectedItemPosition() != 0) {
                    jsonObject.put("sss", vcSssSp.getSelectedItemPosition() + "");
                    if (vcSssSp.getSelectedItemPosition() == 3 || vcSssSp.getSelectedItemPosition() == 4)
                        jsonObject.put("sss_etc", vcSssEtcEt.getText().toString() + "");
                    else
                        jsonObject.put("sss_etc", "");
                }
                vascularVO.setSssIs(jsonObject.toString());

                // Each of the ten rows becomes "" or its 1-based checked column. Null cells of the
                // short rows are skipped.
                String[] sssArray = new String[10];
                for (int i = 0; i < sssArray.length; i++) {
                    sssArray[i] = "";
                    for (int j = 0; j < vcSssBtn[0].length; j++) {
                        if (vcSssBtn[i][j] != null && vcSssBtn[i][j].isChecked()) {
                            sssArray[i] = (j + 1) + "";
                        }
                    }
                }
                vascularVO.setSss1(sssArray[0]);
                vascularVO.setSss2(sssArray[1]);
                vascularVO.setSss3(sssArray[2]);
                vascularVO.setSss4(sssArray[3]);
                vascularVO.setSss5(sssArray[4]);
                vascularVO.setSss6(sssArray[5]);
                vascularVO.setSss7(sssArray[6]);
                vascularVO.setSss8(sssArray[7]);
                vascularVO.setSss9(sssArray[8]);
                vascularVO.setSss10(sssArray[9]);

                jsonObject = new JSONObject();
                // The key "p" is written only when one answer is checked. P1 and P2 are written
                // from their buttons whatever the answer.
                if (vcPastYBtn.isChecked())
                    jsonObject.put("p", "Y");
                else if (vcPastNBtn.isChecked())
                    jsonObject.put("p", "N");

                for (int i = 0; i < vcP1Btn.length; i++) {
                    // p1 and p2 take the 1-based index of the checked button. p2_etc carries text
                    // only for option 2.
                    if (vcP1Btn[i].isChecked())
                        jsonObject.put("p1", (i + 1) + "");

                    if (i < vcP2Btn.length) {
                        if (vcP2Btn[i].isChecked()) {
                            jsonObject.put("p2", (i + 1) + "");
                            if (i == 1) {
                                jsonObject.put("p2_etc", "" + vcP2EtcEt.getText().toString());
                            } else {
                                jsonObject.put("p2_etc", "");
                            }
                        }
                    }
                }
                vascularVO.setPast(jsonObject.toString());

                // The type is set only after the type-2 sections are built. Both branches set it,
                // so it stays "" only when neither type button is checked.
                vascularVO.setVascularType("2");
            }

            // This is the only point where the rebuilt record leaves the activity. It is reached
            // only if no JSONException was thrown above.
            vascularPresenter.vascularUpdate(vascularVO);
        } catch (JSONException e) {
            toastShow("데이터 타입 에러가 발생했습니다.\n관리자에게 문의하세요.");
        }
    }

    /**
     * Opens a date picker on the tapped label and writes the chosen date back into that label as
     * year-month-day.
     */
    private void getDatePicker(final TextView textView) {
        // The picker defaults to today. Month is reduced by one because DatePickerDialog counts
        // months from 0.
        Date now = new Date(System.currentTimeMillis());
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(now));
        int month = Integer.parseInt(new SimpleDateFormat("MM").format(now)) - 1;
        int date = Integer.parseInt(new SimpleDateFormat("dd").format(now));

        // A non-empty label is read by fixed positions (year 0–3, month 5–6, day 8–9), so it must
        // already have the dash-separated layout this picker writes.
        if (!textView.getText().toString().equals("")) {
            year = Integer.parseInt(textView.getText().toString().substring(0, 4));
            month = Integer.parseInt(textView.getText().toString().substring(5, 7)) - 1;
            date = Integer.parseInt(textView.getText().toString().substring(8, 10));
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // The callback month is zero-based, so 1 is added back before formatting. The
                // pattern pads month and day to two digits.
                textView.setText(String.format("%02d-%02d-%02d", i, i1 + 1, i2));
            }
        }, year, month, date);
        datePickerDialog.show();
    }

    /**
     * Opens a 24-hour time picker on the tapped label and writes the chosen time back into it.
     */
    private void getTimePicker(final TextView textView) {
        Date now = new Date(System.currentTimeMillis());
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(now));
        int min = Integer.parseInt(new SimpleDateFormat("mm").format(now));

        if (!textView.getText().toString().equals("")) {
            // A non-empty label is read by fixed positions: hour from characters 0–1 and minute
            // from 3–4.
            hour = Integer.parseInt(textView.getText().toString().substring(0, 2));
            min = Integer.parseInt(textView.getText().toString().substring(3, 5));
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                // Seconds are always written as 00. Example: 9:05 becomes "09:05:00", which
                // vascularSave turns into "090500".
                textView.setText(String.format("%02d:%02d:%02d", i, i1, 0));
            }
        }, hour, min, true);
        timePickerDialog.show();
    }

    /**
     * Resets the form fields of the record to "" so that vascularSave starts from a blank slate.
     * Patient id and the memSign bitmap are not touched, so a signature captured through
     * onActivityResult survives into the save.
     */
    private VascularVO setToEmpty(VascularVO vascularVO) {
        vascularVO.setSerialNo("");
        vascularVO.setEgncrNo("");
        vascularVO.setFrsttInsttId("");
        vascularVO.setVascularType("");

        vascularVO.setMainSymptom1("");
        vascularVO.setWithSymptom1("");
        vascularVO.setOccTime1("");
        vascularVO.setOccSituation1("");
        vascularVO.setCpLoc("");
        vascularVO.setCpStrong("");
        vascularVO.setCpWors("");
        vascularVO.setCpPattern("");
        vascularVO.setCpRadial("");
        vascularVO.setCpMiti("");
        vascularVO.setCpDuration("");
        vascularVO.setCardi("");
        vascularVO.setNotCardi("");
        vascularVO.setNtg("");
        vascularVO.setImpotence("");
        vascularVO.setNtgIs("");
        vascularVO.setEcg3("");
        vascularVO.setEcg3Content("");
        vascularVO.setEcg12("");
        vascularVO.setEcg12Content("");
        vascularVO.setReTubeIs("");
        vascularVO.setReTubeContent("");
        vascularVO.setCraIs("");
        vascularVO.setCra1("");
        vascularVO.setCra2("");
        vascularVO.setCra3("");
        vascularVO.setCra4("");
        vascularVO.setCra5("");
        vascularVO.setCra6("");
        vascularVO.setCra7("");
        vascularVO.setCra8("");
        vascularVO.setCra9("");
        vascularVO.setCra10("");
        vascularVO.setCra11("");
        vascularVO.setMainSymptom2("");
        vascularVO.setWithSymptom2("");
        vascularVO.setOccTime2Sep("");
        vascularVO.setOccTime21("");
        vascularVO.setOccTime22("");
        vascularVO.setOccTime23("");
        vascularVO.setOccSituation2("");
        vascularVO.setSssIs("");
        vascularVO.setSss1("");
        vascularVO.setSss2("");
        vascularVO.setSss3("");
        vascularVO.setSss4("");
        vascularVO.setSss5("");
        vascularVO.setSss6("");
        vascularVO.setSss7("");
        vascularVO.setSss8("");
        vascularVO.setSss9("");
        vascularVO.setSss10("");
        vascularVO.setPast("");

        vascularVO.sethTransIs("");
        vascularVO.setHospBeCall("");
        vascularVO.setMemInfo("");

        return vascularVO;
    }

    /**
     * Receives the signature screen's result. Only RESULT_OK is handled, and the bitmap is stored
     * in the record only when the bitmapType extra equals the "memSign" tag passed to signWrite.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            String bitmapType = data.getStringExtra("bitmapType");
            // The signature arrives as encoded image bytes in the "bitmap" extra and is decoded
            // across its full length.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data.getByteArrayExtra("bitmap"), 0, data.getByteArrayExtra("bitmap").length);

            // Storing the bitmap needs vascularVO to be set already, which initSet does. Other
            // bitmapType values are decoded but ignored.
            if (bitmapType.equals("memSign")) {
                vascularVO.setMemSign(bitmap);
            }
        }
    }
}
