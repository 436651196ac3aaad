/*
 * Shows, edits and saves one patient's severe-case record as an Android screen that works through
 * a presenter behind SevereContract. onCreate sets the layout, creates the presenter, binds every
 * widget in initView and then calls the presenter's initThread. initSet copies a SevereVO into
 * toggle buttons, spinners and text fields, parsing many of its values as JSON strings. While the
 * user edits, a few shared listeners keep choice groups exclusive and enable, clear, show or hide
 * dependent inputs. severeSave rebuilds the same JSON keys from the widgets into the held SevereVO
 * and passes it to the presenter, and onActivityResult stores a returned signature bitmap in that
 * VO.
 */
package com.beldatec.android.etriage.online.rescuemain.business.severe.view;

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
import com.beldatec.android.etriage.online.rescuemain.business.severe.contract.SevereContract;
import com.beldatec.android.etriage.online.rescuemain.business.severe.model.service.SevereVO;
import com.beldatec.android.etriage.online.rescuemain.business.severe.presenter.SeverePresenter;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 중증진단  VIEW처리
 */
public class SevereActivity extends MainActivity implements SevereContract.View {

//region Elements
    TextView seSt1DateTv,
            seSt1TimeTv,
            seSt2DateTv,
            seSt2TimeTv;
    /**
     * Free-text and number inputs. Each *EtcEt field is enabled only while its spinner position,
     * toggle or Y/N answer selects the free-text option, and the listeners empty it when that
     * option is left. A saved etc value therefore normally belongs to the current choice.
     * seMNameEt, seMRankEt and seSerialNoEt are plain texts that severeSave always reads.
     */
    EditText seSt3Et,
            seSt4Et,
            seSt7EtcEt,
            seSt8EtcEt,
            sePi7EtcEt
            , seCrP2EtcEt
            , seCrS2EtcEt
            , seCrB2EtcEt
            , seCrC2EtcEt
            , seCrD12EtcEt
            , seCrD22EtcEt
            , seCrD32EtcEt
            , seCrD42EtcEt
            , seTr4EtcEt
            , seTr16EtcEt
            , seTr13EtcEt
            , seMNameEt
            , seMRankEt
            , seSerialNoEt;
    /**
     * Spinners whose selected position is saved as a code. Position 0 counts as no selection, and
     * nothing is written for it. For most of these spinners the free-text position is saved as
     * code 0, and initSet maps code 0 back to that position. seMSp, seSt8Sp and seTr6Sp store
     * their position unchanged.
     */
    Spinner seSt7Sp,
            seSt8Sp,
            sePi7Sp
            , seCrP2Sp
            , seCrS2Sp
            , seCrC2Sp
            , seCrD12Sp
            , seCrD22Sp
            , seCrD32Sp
            , seCrD42Sp
            , seCrB2Sp
            , seTr4Sp
            , seTr6Sp
            , seMSp;
    /**
     * The sign button passes the VO's current signature to presenter.signWrite under the tag
     * severeMemSign. The save button runs severeSave. Both buttons use seDefaultClick.
     */
    Button seMSignBtn,
            seSaveBtn;
    /**
     * Number field inside seCrP35Layout. It is emptied whenever that layout is hidden by the P2
     * pair or by the fifth P3 button. It is saved as cr_p3_5_num only while seCrP3Btn[4] is
     * checked.
     */
    EditText seCrP35NumEt;
    /**
     * Four buttons whose ids are numbered from 0. seDefaultClick keeps at most one of them
     * checked. The index of the checked button is saved as the order value, and initSet restores
     * it by comparing each index with the parsed stored string.
     */
    ToggleButton seOrderSepBtn[];
    /**
     * Y/N pair for the st section. Checking either button unchecks the other. Unchecking both is
     * allowed, and severeSave then leaves the value empty.
     */
    ToggleButton seStNBtn,
            seStYBtn;
    /**
     * Three-button single-choice group with ids numbered from 1. The saved value is the 1-based
     * position as a string, so the third button saves "3".
     */
    ToggleButton seSt5Btn[];
    /**
     * Same scheme as seSt5Btn. Both arrays hold three buttons, so seStClick, initSet and
     * severeSave each walk them in one shared loop.
     */
    ToggleButton seSt6Btn[];

    /**
     * When checked, the matching three text fields are disabled and emptied, and severeSave
     * records pi5_1 or pi5_2 as N with no values. When unchecked, the fields are open and their
     * texts are saved together with Y.
     */
    ToggleButton sePi51Btn,
            sePi52Btn;
    /**
     * Three fields looked up by ids ending in _e_et, _m_et and _v_et. They are saved in that order
     * as pi5_1_e, pi5_1_m and pi5_1_v.
     */
    EditText sePi51Et[];
    /**
     * The second set of three fields, with the same index order as sePi51Et. They are saved under
     * the pi5_2_e, pi5_2_m and pi5_2_v keys.
     */
    EditText sePi52Et[];
    /**
     * Four single-choice buttons with ids numbered from 0. The saved value is the plain index, so
     * the first button saves "0" rather than "1".
     */
    ToggleButton sePiNotBtn[];
    /**
     * Ten independent buttons with ids numbered from 0. severeSave writes every one as pi6_<index>
     * with Y or N, so all ten keys exist in the stored JSON.
     */
    ToggleButton sePi6Btn[];
    /**
     * sePi1Btn to sePi4Btn are single-choice groups of three, three, four and four buttons. Each
     * group saves the checked button's 1-based position as a string.
     */
    ToggleButton sePi1Btn[];
    ToggleButton sePi2Btn[];
    ToggleButton sePi3Btn[];
    ToggleButton sePi4Btn[];

    /**
     * Eight buttons with ids numbered from 0, and index 0 owns seCrP1EtcEt. Indices 1 to 3 are
     * usable only under the N answer, and indices 0 and 4 to 7 only under Y. seCrClick, initSet
     * and severeSave all keep this same split.
     */
    ToggleButton seCrP1Btn[];
    /**
     * Five independent buttons with ids numbered from 1. The fourth and fifth open seCrP34Layout
     * and seCrP35Layout, which hold extra inputs saved only while those buttons are checked.
     */
    ToggleButton seCrP3Btn[];
    /**
     * Two-button result choice inside seCrP34Layout. The first saves cr_p3_4_result as "1" and the
     * second as "2".
     */
    ToggleButton seCrP34Btn[];
    /**
     * Two-button result choice inside seCrP35Layout. It is saved as cr_p3_5_result "1" or "2", in
     * the same way as seCrP34Btn.
     */
    ToggleButton seCrP35Btn[];
    /**
     * Four single-choice buttons with ids numbered from 0 inside seCrP35Layout. The checked index
     * is saved as cr_p3_5_sep, so the last button saves "3".
     */
    ToggleButton seCrP35SepBtn[];
    /**
     * Two single-choice buttons. They are saved straight into the VO as "1" or "2", not as JSON,
     * and left empty when neither is checked.
     */
    ToggleButton seCrP4Btn[];
    /**
     * Seven buttons with ids numbered from 0. Index 1 is the only one usable under N, and every
     * other index is usable under Y. Index 0 owns seCrS1EtcEt.
     */
    ToggleButton seCrS1Btn[];
    /**
     * Four independent buttons inside seCrS3Layout, saved as cr_s3_1 to cr_s3_4 whatever the S2
     * answer is.
     */
    ToggleButton seCrS3Btn[];
    /**
     * Ten buttons with ids numbered from 0. Indices 1 to 4 belong to the N answer, and index 0
     * plus indices 5 to 9 belong to Y. Index 0 owns seCrB1EtcEt.
     */
    ToggleButton seCrB1Btn[];
    /**
     * Eight independent buttons inside seCrB3Layout. seCrClick unchecks them whenever that layout
     * is hidden, because severeSave writes them regardless of the B2 answer.
     */
    ToggleButton seCrB3Btn[];
    /**
     * Six buttons with ids numbered from 0. Indices 1 to 3 belong to N, and indices 0, 4 and 5
     * belong to Y. Index 0 owns seCrC1EtcEt.
     */
    ToggleButton seCrC1Btn[];
    /**
     * Two buttons with ids numbered from 1. The first reveals seCrC31Layout and the second reveals
     * seCrC32Layout.
     */
    ToggleButton seCrC3Btn[];
    /**
     * Result choice inside seCrC31Layout. It is saved as cr_c3_1_result "1" or "2".
     */
    ToggleButton seCrC31Btn[];
    /**
     * Single-choice pair inside seCrC32Layout. The second button enables seCrC32EtcEt. The checked
     * 1-based position is saved as cr_c3_2_sep.
     */
    ToggleButton seCrC32Btn[];
    /**
     * Four single-choice buttons with ids numbered from 0. The checked index is saved as the plain
     * string.
     */
    ToggleButton seCrNotBtn[];

    /**
     * Texts that belong to the C31, C32 and P34 sub-layouts. Each is emptied whenever its layout
     * is hidden.
     */
    EditText seCrC31NumEt,
            seCrC32EtcEt,
            seCrP34NumEt;
    /**
     * Three free-text fields with 1-based ids. They are always saved as cr_b4_1 to cr_b4_3, even
     * when empty.
     */
    EditText seCrB4Et[];
    /**
     * Three free-text fields saved as cr_c4_1 to cr_c4_3, in the same way as seCrB4Et.
     */
    EditText seCrC4Et[];

    /**
     * Y/N pairs for the P, S, B and C sections. Each pair behaves like a radio pair: checking one
     * unchecks its partner. Clicking a checked button leaves both off, and severeSave then writes
     * an empty JSON object for that question.
     */
    ToggleButton seCrP1YBtn;
    ToggleButton seCrP1NBtn;
    /**
     * The P2 answer swaps two layouts. N shows seCrP2Layout, with its spinner value saved only
     * under N. Y shows seCrP3Layout with the P3 buttons.
     */
    ToggleButton seCrP2YBtn;
    ToggleButton seCrP2NBtn;

    /**
     * S1 and S2 work like P1 and P2, but with the S split of seCrS1Btn and the layouts
     * seCrS2Layout and seCrS3Layout.
     */
    ToggleButton seCrS1YBtn;
    ToggleButton seCrS1NBtn;
    ToggleButton seCrS2YBtn;
    ToggleButton seCrS2NBtn;

    /**
     * Four nested D groups. The first pair of each group (D11, D21, D31, D41) reveals its own
     * layout on Y. The second pair (D12, D22, D32, D42) shows its layout only on N. Turning the
     * first pair off, or clicking its N, also resets the second pair.
     */
    ToggleButton seCrD11YBtn;
    ToggleButton seCrD11NBtn;
    ToggleButton seCrD12YBtn;
    ToggleButton seCrD12NBtn;
    ToggleButton seCrD21YBtn;
    ToggleButton seCrD21NBtn;
    ToggleButton seCrD22YBtn;
    ToggleButton seCrD22NBtn;
    ToggleButton seCrD31YBtn;
    ToggleButton seCrD31NBtn;
    ToggleButton seCrD32YBtn;
    ToggleButton seCrD32NBtn;
    ToggleButton seCrD41YBtn;
    ToggleButton seCrD41NBtn;
    ToggleButton seCrD42YBtn;
    ToggleButton seCrD42NBtn;

    /**
     * B1 and B2 pairs. They follow the same rules as the P pairs, with the B split of seCrB1Btn.
     */
    ToggleButton seCrB1YBtn;
    ToggleButton seCrB1NBtn;
    ToggleButton seCrB2YBtn;
    ToggleButton seCrB2NBtn;

    /**
     * C1 and C2 pairs. C2 has deeper teardown because seCrC3Layout contains two sub-layouts.
     */
    ToggleButton seCrC1YBtn;
    ToggleButton seCrC1NBtn;
    ToggleButton seCrC2YBtn;
    ToggleButton seCrC2NBtn;
    /**
     * Six buttons with 1-based ids. The first three belong to the N answer of the tr1 pair and the
     * last three to Y. The third and sixth each own a free-text field.
     */
    ToggleButton seTr1Btn[];
    /**
     * Three-button single-choice group, saved as its 1-based position.
     */
    ToggleButton seTr2Btn[];
    /**
     * Two-button single-choice group, saved as its 1-based position. Loops guard it because it is
     * shorter than seTr2Btn.
     */
    ToggleButton seTr3Btn[];
    /**
     * Three-button single-choice group, saved as its 1-based position.
     */
    ToggleButton seTr5Btn[];
    /**
     * seTp1Btn to seTp4Btn hold three, eight, four and two independent buttons, saved as Y/N maps.
     * Clicking any of them unchecks seTp0Btn. seTp4Btn[1] owns seTp4EtcEt.
     */
    ToggleButton seTp1Btn[];
    ToggleButton seTp2Btn[];
    ToggleButton seTp3Btn[];
    ToggleButton seTp4Btn[];

    /**
     * Etc texts for the second tp4 button and for index 0 of the P1, S1, B1 and C1 arrays. Each is
     * enabled only while its owner button is checked.
     */
    EditText seTp4EtcEt,
            seCrP1EtcEt,
            seCrS1EtcEt,
            seCrB1EtcEt,
            seCrC1EtcEt;

    /**
     * Clicking this button clears every tp button, and clicking any tp button unchecks this one.
     * It is saved as tp0 "Y"; otherwise the value stays empty.
     */
    ToggleButton seTp0Btn;
    /**
     * Y/N pair that decides which half of seTr1Btn is usable: the last three under Y, the first
     * three under N.
     */
    ToggleButton seTr1YBtn;
    ToggleButton  seTr1NBtn;

    /**
     * Sections shown and hidden by seCrClick. Their visibility is not saved. initSet rebuilds it
     * from the stored answers.
     */
    LinearLayout seCrP3Layout, seCrP2Layout, seCrP34Layout;
    LinearLayout seCrP35Layout, seCrS2Layout, seCrS3Layout;
    LinearLayout seCrB2Layout, seCrB3Layout, seCrC3Layout;
    LinearLayout seCrC31Layout, seCrC32Layout, seCrD11Layout;
    LinearLayout seCrD12Layout, seCrD21Layout, seCrD22Layout;
    LinearLayout seCrD31Layout, seCrD32Layout, seCrD41Layout;
    LinearLayout seCrD42Layout, seCrC2Layout;

    /**
     * Created in onCreate before any view is bound. It receives the thread start, name lookup,
     * signature and update calls from this screen.
     */
    SevereContract.Presenter severePresenter;
    /**
     * Replaced by each progressShow call and dismissed by progressDismiss.
     */
    ProgressDialog progressDialog;
    /**
     * The record passed to initSet. severeSave clears and refills this same object, not a copy,
     * and onActivityResult writes the signature into it. Because setToEmpty does not touch the
     * signature, a captured one survives saving.
     */
    SevereVO severeVO;

    /**
     * Filled in initSet with the first and second names from presenter.getFrsttNm.
     */
    TextView seSecondFrsttNmTv,
             seThirdFrsttNmTv;
//endregion

//region Listener
    private View.OnClickListener seStClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Routes clicks from the st date and time texts to the pickers, keeps the Y/N pair
            // exclusive, and makes seSt5Btn and seSt6Btn single-choice. A ToggleButton flips its
            // checked state before onClick runs, so isChecked here already reports the new state.
            switch(v.getId()) {
                case R.id.severe_st1_time_tv:
                case R.id.severe_st2_time_tv:
                    // The same picker method serves both time texts, because it reads and writes
                    // whichever TextView was clicked.
                    getTimePicker((TextView) v);
                    break;
                case R.id.severe_st1_date_tv:
                case R.id.severe_st2_date_tv:
                    getDatePicker((TextView) v);
                    break;

                case R.id.severe_st_y_btn:
                    // The partner is unchecked only when this button became checked. Clicking a
                    // checked button therefore leaves both off, and the st value is saved as
                    // empty.
                    if (seStYBtn.isChecked()) seStNBtn.setChecked(false);
                    break;
                case R.id.severe_st_n_btn:
                    if (seStNBtn.isChecked()) seStYBtn.setChecked(false);
                    break;

                default:
                    // Both groups hold three buttons, so one index walks both. Clicking a button
                    // unchecks the rest of its own group only. Clicking a checked button just
                    // unchecks it, so at most one stays checked.
                    for(int i=0; i<seSt5Btn.length; i++) {
                        if(v.getId() == seSt5Btn[i].getId())
                            for(int j=0; j<seSt5Btn.length; j++)
                                if(i != j) seSt5Btn[j].setChecked(false);
                        // The seSt6Btn test uses the same index, which is valid only because
                        // seSt6Btn has the same length as seSt5Btn.
                        if(v.getId() == seSt6Btn[i].getId())
                            for(int j=0; j<seSt6Btn.length; j++)
                                if(i != j) seSt6Btn[j].setChecked(false);
                    }
                    break;
            }
        }
    };

    /**
     * One selection listener shared by the spinners. For each spinner, one fixed position is the
     * free-text option: it enables the matching etc field, and any other position disables and
     * empties it. These positions must match initSet and severeSave, which map the free-text
     * position to code 0. seTr6Sp has no branch here, so its selection changes nothing else.
     */
    private AdapterView.OnItemSelectedListener seSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {}

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 5 is the free-text entry. severeSave saves it as st7 code "0", and initSet
            // maps code 0 back to 5.
            if(parent.getId() == seSt7Sp.getId()) {
                if (position == 5) {
                    seSt7EtcEt.setEnabled(true);
                } else {
                    seSt7EtcEt.setEnabled(false);
                    seSt7EtcEt.setText("");
                }
            }

            // Positions 5, 6 and 13 each take free text. Unlike the other spinners, these
            // positions are stored unchanged as the st8 code, and initSet selects them directly.
            if(parent.getId() == seSt8Sp.getId()) {
                if (position == 5 || position == 6 || position == 13) {
                    seSt8EtcEt.setEnabled(true);
                } else {
                    seSt8EtcEt.setEnabled(false);
                    seSt8EtcEt.setText("");
                }
            }

            // The free-text entry is position 14, saved as pi7 code "0".
            if(parent.getId() == sePi7Sp.getId()) {
                if (position == 14) {
                    sePi7EtcEt.setEnabled(true);
                } else {
                    sePi7EtcEt.setEnabled(false);
                    sePi7EtcEt.setText("");
                }
            }

            // For the P2, S2, B2 and C2 spinners and the D1 to D3 spinners, the free-text entry is
            // position 4. It is saved as code "0" together with the etc text.
            if(parent.getId() == seCrP2Sp.getId()) {
                if (position == 4) {
                    seCrP2EtcEt.setEnabled(true);
                } else {
                    seCrP2EtcEt.setEnabled(false);
                    seCrP2EtcEt.setText("");
                }
            }

            if(parent.getId() == seCrS2Sp.getId()) {
                if (position == 4) {
                    seCrS2EtcEt.setEnabled(true);
                } else {
                    seCrS2EtcEt.setEnabled(false);
                    seCrS2EtcEt.setText("");
                }
            }

            if(parent.getId() == seCrB2Sp.getId()) {
                if (position == 4) {
                    seCrB2EtcEt.setEnabled(true);
                } else {
                    seCrB2EtcEt.setEnabled(false);
                    seCrB2EtcEt.setText("");
                }
            }

            if(parent.getId() == seCrC2Sp.getId()) {
                if (position == 4) {
                    seCrC2EtcEt.setEnabled(true);
                } else {
                    seCrC2EtcEt.setEnabled(false);
                    seCrC2EtcEt.setText("");
                }
            }

            // The D spinners are inside layouts shown only for the inner N answer. Their etc field
            // is handled here in the same way whether the layout is visible or not.
            if(parent.getId() == seCrD12Sp.getId()) {
                if (position == 4) {
                    seCrD12EtcEt.setEnabled(true);
                } else {
                    seCrD12EtcEt.setEnabled(false);
                    seCrD12EtcEt.setText("");
                }
            }

            if(parent.getId() == seCrD22Sp.getId()) {
                if (position == 4) {
                    seCrD22EtcEt.setEnabled(true);
                } else {
                    seCrD22EtcEt.setEnabled(false);
                    seCrD22EtcEt.setText("");
                }
            }

            if(parent.getId() == seCrD32Sp.getId()) {
                if (position == 4) {
                    seCrD32EtcEt.setEnabled(true);
                } else {
                    seCrD32EtcEt.setEnabled(false);
                    seCrD32EtcEt.setText("");
                }
            }

            // D42 uses position 5 for free text, one later than the other D spinners. The same 5
            // appears in initSet and severeSave.
            if(parent.getId() == seCrD42Sp.getId()) {
                if (position == 5) {
                    seCrD42EtcEt.setEnabled(true);
                } else {
                    seCrD42EtcEt.setEnabled(false);
                    seCrD42EtcEt.setText("");
                }
            }

            // tr4 uses position 4 for free text, saved as tr4 code "0".
            if(parent.getId() == seTr4Sp.getId()) {
                if (position == 4) {
                    seTr4EtcEt.setEnabled(true);
                } else {
                    seTr4EtcEt.setEnabled(false);
                    seTr4EtcEt.setText("");
                }
            }
        }
    };

    private View.OnClickListener sePiClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Handles the two pi5 switches and the single-choice pi groups. The clicked button has
            // already toggled, so isChecked shows its new state.
            switch(v.getId()) {
                case R.id.severe_pi5_1_btn:
                    // Checked means the three numbers are not recorded, so they are emptied and
                    // locked. Unchecking reopens the fields but does not bring back earlier text.
                    if(sePi51Btn.isChecked())
                        for(int i=0; i<sePi51Et.length; i++) { sePi51Et[i].setEnabled(false); sePi51Et[i].setText(""); }
                    else
                        for(int i=0; i<sePi51Et.length; i++) sePi51Et[i].setEnabled(true);
                    break;
                case R.id.severe_pi5_2_btn:
                    // Same handling for the second set of three fields.
                    if(sePi52Btn.isChecked())
                        for(int i=0; i<sePi52Et.length; i++) { sePi52Et[i].setEnabled(false); sePi52Et[i].setText(""); }
                    else
                        for(int i=0; i<sePi52Et.length; i++) sePi52Et[i].setEnabled(true);
                    break;
                default:
                    // The loop length is four. sePiNotBtn, sePi3Btn and sePi4Btn have four
                    // buttons. sePi1Btn and sePi2Btn have three and are checked only while i is
                    // below three. Clicks on sePi6Btn also arrive here but match no group, so
                    // those buttons stay independent.
                    for(int i=0; i<sePi4Btn.length; i++) {
                        if(v.getId() == sePiNotBtn[i].getId())
                            for(int j=0; j<sePiNotBtn.length; j++)
                                if(i != j) sePiNotBtn[j].setChecked(false);
                        if(v.getId() == sePi3Btn[i].getId())
                            for(int j=0; j<sePi3Btn.length; j++)
                                if(i != j) sePi3Btn[j].setChecked(false);
                        if(v.getId() == sePi4Btn[i].getId())
                            for(int j=0; j<sePi4Btn.length; j++)
                                if(i != j) sePi4Btn[j].setChecked(false);

                        // sePi2Btn shares this guard because it has the same length as sePi1Btn.
                        if(i <sePi1Btn.length) {
                            if (v.getId() == sePi1Btn[i].getId())
                                for (int j = 0; j < sePi1Btn.length; j++)
                                    if (i != j) sePi1Btn[j].setChecked(false);
                            if (v.getId() == sePi2Btn[i].getId())
                                for (int j = 0; j < sePi2Btn.length; j++)
                                    if (i != j) sePi2Btn[j].setChecked(false);
                        }
                    }
                    break;
            }
        }
    };

    private View.OnClickListener seDefaultClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener for the save and sign buttons and for the order group. The save and
            // sign cases must stay first, because the default branch treats every other id as an
            // order button.
            switch(v.getId()) {
                case R.id.severe_save_btn:
                    severeSave();
                    break;
                case R.id.severe_m_sign_btn:
                    // The tag severeMemSign is the value onActivityResult compares with the
                    // bitmapType extra before storing a returned bitmap. The VO's current
                    // signature is passed along with the tag.
                    severePresenter.signWrite("sign", null, "severeMemSign", severeVO.getMemSign());
                    break;
                default:
                    // Any other click comes from an order button. All the others are unchecked,
                    // and the clicked one keeps the state its toggle just took, so zero or one
                    // stays checked.
                    for (int i = 0; i < seOrderSepBtn.length; i++) {
                        if (v.getId() != seOrderSepBtn[i].getId())
                            seOrderSepBtn[i].setChecked(false);
                    }
            }
        }
    };

    private View.OnClickListener seTpClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tp0 button loops over the longest array, eight, and unchecks every tp button,
            // checking the shorter arrays against their own lengths. At index 1 it also locks and
            // empties seTp4EtcEt, because seTp4Btn[1] owns that text. This happens whether the
            // click turned tp0 on or off.
            if(v.getId() == R.id.severe_tp0_btn) {
                for (int i = 0; i < seTp2Btn.length; i++) {
                    seTp2Btn[i].setChecked(false);
                    if (i < seTp1Btn.length) seTp1Btn[i].setChecked(false);
                    if (i < seTp3Btn.length) seTp3Btn[i].setChecked(false);
                    if (i < seTp4Btn.length) {
                        seTp4Btn[i].setChecked(false);

                        // The etc field is cleared inside the tp4 guard because i == 1 is the etc
                        // owner's index in seTp4Btn.
                        if(i == 1) { seTp4EtcEt.setEnabled(false); seTp4EtcEt.setText("");}
                    }
                }
            } else {
                // Any other tp click drops seTp0Btn, so clicks never leave tp0 checked alongside a
                // tp button.
                if(seTp0Btn.isChecked())
                    seTp0Btn.setChecked(false);

                // The etc text follows the checked state of seTp4Btn[1]. Turning that button off
                // also erases the typed text, so severeSave writes an empty tp4_etc.
                if(v.getId() == seTp4Btn[1].getId()) {
                    if(seTp4Btn[1].isChecked())
                        seTp4EtcEt.setEnabled(true);
                    else {
                        seTp4EtcEt.setEnabled(false);
                        seTp4EtcEt.setText("");
                    }
                }
            }
        }
    };

// View fields for the severe-case check buttons and the shared click listener that enables,
// disables and clears the related buttons, text fields and layouts when a choice changes.
    private View.OnClickListener seCrClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cases use fixed resource ids. These are the same ids initView builds by name;
            // for example, severe_cr_p3_4_btn is seCrP3Btn[3]. Array buttons without their own
            // case fall through to the default branch.
            switch (v.getId()) {
                case R.id.severe_cr_b1_y_btn:
                    // Y enables index 0 and indices 5 to 9 of seCrB1Btn, and disables and unchecks
                    // indices 1 to 4, which apply only to N. With ten buttons, j=0 is enabled, j=3
                    // is cleared and j=7 is enabled. The etc text is untouched, because index 0
                    // stays usable.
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
                        // Unchecking Y leaves neither answer, so every sub-button and the etc text
                        // are locked and cleared. severeSave would write nothing for B1 in this
                        // state.
                        for (int j = 0; j < seCrB1Btn.length; j++) {
                            seCrB1Btn[j].setEnabled(false);
                            seCrB1Btn[j].setChecked(false);
                            seCrB1EtcEt.setEnabled(false);
                            seCrB1EtcEt.setText("");
                        }
                    }
                    break;
                case R.id.severe_cr_b1_n_btn:
                    // This mirrors the Y case: indices 1 to 4 open, and index 0 and indices 5 and
                    // above are locked and unchecked. The etc text is emptied because index 0 owns
                    // it and is no longer usable.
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
                    // seCrB1Btn[0] owns seCrB1EtcEt. The text field follows the button's state and
                    // is emptied when the button turns off.
                    if (seCrB1Btn[0].isChecked()) {
                        seCrB1EtcEt.setEnabled(true);
                    } else {
                        seCrB1EtcEt.setEnabled(false);
                        seCrB1EtcEt.setText("");
                    }
                    break;
                case R.id.severe_cr_b2_y_btn:
                    // Y hides seCrB2Layout and shows seCrB3Layout. The spinner's selection is
                    // kept, but severeSave reads it only while N is checked.
                    if (seCrB2YBtn.isChecked()) {
                        seCrB2NBtn.setChecked(false);

                        seCrB2Layout.setVisibility(View.GONE);
                        seCrB3Layout.setVisibility(View.VISIBLE);
                    } else {
                        // Unchecking Y hides seCrB3Layout and unchecks its eight buttons. This
                        // matters because severeSave writes seCrB3Btn whatever the B2 answer is.
                        seCrB3Layout.setVisibility(View.GONE);
                        for (int j = 0; j < seCrB3Btn.length; j++) {
                            seCrB3Btn[j].setChecked(false);
                        }
                    }
                    break;
                case R.id.severe_cr_b2_n_btn:
                    // N shows seCrB2Layout and closes the Y-side layout. It clears the seCrB3Btn
                    // choices for the same reason as above.
                    if (seCrB2NBtn.isChecked()) {
                        seCrB2YBtn.setChecked(false);

                        seCrB2Layout.setVisibility(View.VISIBLE);
                        seCrB3Layout.setVisibility(View.GONE);
                        for (int j = 0; j < seCrB3Btn.length; j++) {
                            seCrB3Btn[j].setChecked(false);
                        }
                    } else {
                        // Unchecking N only hides the layout. The spinner keeps its position, but
                        // severeSave ignores it with no N answer.
                        seCrB2Layout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.severe_cr_c1_y_btn:
                    // Same split as B1, but with six buttons: indices 0, 4 and 5 are usable on Y,
                    // and indices 1 to 3 on N.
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
                    // N opens indices 1 to 3 and locks, unchecks and empties the Y-side buttons
                    // and their etc text.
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
                    // seCrC1Btn[0] owns seCrC1EtcEt, in the same way as seCrB1Btn[0].
                    if (seCrC1Btn[0].isChecked()) {
                        seCrC1EtcEt.setEnabled(true);
                    } else {
                        seCrC1EtcEt.setEnabled(false);
                        seCrC1EtcEt.setText("");
                    }
                    break;
                case R.id.severe_cr_c2_y_btn:
                    // Y hides seCrC2Layout and shows seCrC3Layout, where the two C3 buttons each
                    // open a sub-layout.
                    if (seCrC2YBtn.isChecked()) {
                        seCrC2NBtn.setChecked(false);

                        seCrC2Layout.setVisibility(View.GONE);
                        seCrC3Layout.setVisibility(View.VISIBLE);
                    } else {
                        // Unchecking Y tears down the whole C3 subtree. Both sub-layouts are
                        // hidden, and their result buttons, number and etc texts are emptied
                        // before the C3 buttons are unchecked, so none of it is saved.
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
                    // N shows seCrC2Layout and does the same full teardown of the C3 subtree as
                    // unchecking Y.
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
                        // Unchecking N only hides seCrC2Layout; the spinner value stays but is
                        // ignored on save.
                        seCrC2Layout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.severe_cr_c3_1_btn:
                    // seCrC3Btn[0] reveals seCrC31Layout. Turning it off hides the layout and
                    // clears the result pair and number, which severeSave writes only while this
                    // button is checked.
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
                    // seCrC3Btn[1] reveals seCrC32Layout. Turning it off clears the pair and
                    // empties and locks seCrC32EtcEt.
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
                    // Y reveals seCrD11Layout. Unchecking Y hides both D1 layouts and unchecks the
                    // D12 pair, so no inner answer is left checked.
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
                    // This case does not read N's own state. Any click on it unchecks Y, hides
                    // both layouts and resets the inner pair, even when the click turned N off.
                    seCrD11YBtn.setChecked(false);

                    seCrD11Layout.setVisibility(View.GONE);

                    seCrD12Layout.setVisibility(View.GONE);
                    seCrD12YBtn.setChecked(false);
                    seCrD12NBtn.setChecked(false);
                    break;
                case R.id.severe_cr_d1_2_y_btn:
                    // A click on the inner Y always unchecks the inner N and hides seCrD12Layout,
                    // without reading its own state.
                    seCrD12NBtn.setChecked(false);

                    seCrD12Layout.setVisibility(View.GONE);
                    break;
                case R.id.severe_cr_d1_2_n_btn:
                    // The inner N shows seCrD12Layout only while it is checked. Unchecking it
                    // hides the layout but keeps the spinner value, which severeSave then ignores.
                    if (seCrD12NBtn.isChecked()) {
                        seCrD12YBtn.setChecked(false);

                        seCrD12Layout.setVisibility(View.VISIBLE);
                    } else {
                        seCrD12Layout.setVisibility(View.GONE);
                    }
                    break;
                // D2, D3 and D4 repeat the D1 pattern exactly, each with its own pair of Y/N pairs
                // and its own two layouts.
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
                    // Eight buttons: Y enables index 0 and indices 4 to 7, and locks and unchecks
                    // indices 1 to 3.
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
                    // N opens indices 1 to 3. It locks and unchecks index 0 and indices 4 to 7,
                    // and empties seCrP1EtcEt because index 0 owns it.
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
                    // seCrP1Btn[0] owns seCrP1EtcEt, in the same way as the B1 and C1 etc owners.
                    if (seCrP1Btn[0].isChecked()) {
                        seCrP1EtcEt.setEnabled(true);
                    } else {
                        seCrP1EtcEt.setEnabled(false);
                        seCrP1EtcEt.setText("");
                    }
                    break;
                case R.id.severe_cr_p2_y_btn:
                    // Y hides seCrP2Layout and shows seCrP3Layout with the five P3 buttons.
                    if (seCrP2YBtn.isChecked()) {
                        seCrP2NBtn.setChecked(false);

                        seCrP2Layout.setVisibility(View.GONE);
                        seCrP3Layout.setVisibility(View.VISIBLE);
                    } else {
                        // Unchecking Y closes seCrP3Layout and both sub-layouts. It clears the P34
                        // and P35 result pairs, both numbers and the four P35 sep buttons, then
                        // unchecks the five P3 buttons.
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
                    // N shows seCrP2Layout and does the same full P3 teardown as unchecking Y.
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
                    // seCrP3Btn[3] controls seCrP34Layout. Hiding the layout clears its result
                    // pair and number.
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
                    // seCrP3Btn[4] controls seCrP35Layout. Its teardown also unchecks the four sep
                    // buttons.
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
                    // S1 splits differently from the others. Index 1 is the only N item, and every
                    // other index is a Y item, including the etc owner at index 0.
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
                    // N opens only index 1. It locks and unchecks every other index, and empties
                    // seCrS1EtcEt because index 0 loses its use.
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
                    // S2 works like P2 and B2: Y shows seCrS3Layout, and N shows seCrS2Layout and
                    // unchecks the S3 buttons.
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

                        // seCrP35Btn and seCrP4Btn share this guard because all three arrays hold
                        // two buttons.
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

                        // seCrC32Btn shares this guard because both C3 sub-pairs hold two buttons.
                        if (i < seCrC31Btn.length) {

                            if (v.getId() == seCrC31Btn[i].getId()) {
                                for (int j = 0; j < seCrC31Btn.length; j++) {
                                    if (i != j) {
                                        seCrC31Btn[j].setChecked(false);
                                    }
                                }
                            }

                            // For the C32 pair the inner loop body runs once, for the single
                            // partner. After unchecking the partner, it sets seCrC32EtcEt from
                            // seCrC32Btn[1]. Turning [1] on unchecks [0] and enables the text;
                            // turning [0] on unchecks [1] and empties the text.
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

    private View.OnClickListener seTrClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.severe_tr1_3_btn:
                    // seTr1Btn[2] owns seTr13EtcEt, and seTr1Btn[5] owns seTr16EtcEt. Each etc
                    // field follows its button's state and is emptied when the button turns off.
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
                    // Unchecking the partner first keeps the pair exclusive. The split below
                    // decides which three buttons severeSave will read.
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
                        // With neither answer, all six buttons are locked and both etc texts are
                        // emptied. The clears repeat on each pass but give the same result.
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
                    // N opens the first three buttons. The clears inside the else run for indices
                    // 3 to 5, which covers seTr16EtcEt's owner at index 5.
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
                        // Unchecking N leaves neither answer, so all six buttons and both texts
                        // are reset, in the same way as unchecking Y.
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
//endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views. The presenter must exist before
        // any listener can call it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_severe);

        severePresenter = new SeverePresenter(this,this);
        initView();
        // initThread is called after initView, because initSet writes into every view field that
        // initView binds.
        severePresenter.initThread();
    }

    /**
     * Binds every widget and attaches the listeners. Groups are found with getIdentifier from
     * names built in loops, and findViewById's result is used at once. Every generated name must
     * therefore exist in activity_severe, or startup fails on a null reference. Some families
     * number their ids from 0 and others from 1, and the saved keys follow the same numbering.
     */
    @Override
    public void initView() {
        seSecondFrsttNmTv = findViewById(R.id.severe_second_ward_name_tv);
        seThirdFrsttNmTv = findViewById(R.id.severe_third_ward_name_tv);

        seSerialNoEt = findViewById(R.id.severe_serial_no_et);
        seMRankEt = findViewById(R.id.severe_m_rank_et);
        seMNameEt = findViewById(R.id.severe_m_name_et);

        // The array sizes set in this method are the group sizes that every listener, initSet and
        // severeSave rely on.
        seOrderSepBtn = new ToggleButton[4];

        seMSp = findViewById(R.id.severe_m_sp);
        seMSignBtn = findViewById(R.id.severe_m_sign_btn);
        seSaveBtn = findViewById(R.id.severe_save_btn);

        seMSignBtn.setOnClickListener(seDefaultClick);
        seSaveBtn.setOnClickListener(seDefaultClick);

        // Button groups are resolved by their resource names
        for(int i = 0; i < seOrderSepBtn.length; i++) {
            // Order ids are numbered from 0, so index 0 uses severe_order_sep_0_btn.
            int id = getResources().getIdentifier("severe_order_sep_" + i + "_btn", "id", getPackageName());

            seOrderSepBtn[i] = findViewById(id);
            seOrderSepBtn[i].setOnClickListener(seDefaultClick);
        }

        // This field is bound before the tp buttons, because seTpClick touches it as soon as a tp
        // button is clicked.
        seTp4EtcEt = findViewById(R.id.severe_tp4_etc_et);

        seTp1Btn = new ToggleButton[3];
        seTp2Btn = new ToggleButton[8];
        seTp3Btn = new ToggleButton[4];
        seTp4Btn = new ToggleButton[2];

        seTp0Btn = findViewById(R.id.severe_tp0_btn);
        seTp0Btn.setOnClickListener(seTpClick);

        // One loop over the largest tp group, eight, fills all four arrays. The smaller arrays are
        // filled while i is below their lengths. The ids use i + 1, so index 0 maps to
        // severe_tp1_1_btn.
        for(int i = 0; i < seTp2Btn.length; i++) {
            if(i < seTp1Btn.length) {
                int id = getResources().getIdentifier("severe_tp1_" + (i + 1) + "_btn", "id", getPackageName());

                seTp1Btn[i] = findViewById(id);
                seTp1Btn[i].setOnClickListener(seTpClick);
            }

            if(i < seTp3Btn.length) {
                int id = getResources().getIdentifier("severe_tp3_" + (i + 1) + "_btn", "id", getPackageName());

                seTp3Btn[i] = findViewById(id);
                seTp3Btn[i].setOnClickListener(seTpClick);
            }

            if(i < seTp4Btn.length) {
                int id = getResources().getIdentifier("severe_tp4_" + (i + 1) + "_btn", "id", getPackageName());

                seTp4Btn[i] = findViewById(id);
                seTp4Btn[i].setOnClickListener(seTpClick);
            }

            int id = getResources().getIdentifier("severe_tp2_" + (i + 1) + "_btn", "id", getPackageName());

            seTp2Btn[i] = findViewById(id);
            seTp2Btn[i].setOnClickListener(seTpClick);
        }

        // The date and time texts have no stored value until initSet fills them. Clicking one
        // opens a picker seeded from the text or from now.
        seSt1DateTv = findViewById(R.id.severe_st1_date_tv);
        seSt1TimeTv = findViewById(R.id.severe_st1_time_tv);
        seSt2DateTv = findViewById(R.id.severe_st2_date_tv);
        seSt2TimeTv = findViewById(R.id.severe_st2_time_tv);

        seSt1DateTv.setOnClickListener(seStClick);
        seSt1TimeTv.setOnClickListener(seStClick);
        seSt2DateTv.setOnClickListener(seStClick);
        seSt2TimeTv.setOnClickListener(seStClick);

        seSt3Et = findViewById(R.id.severe_st3_et);
        seSt4Et = findViewById(R.id.severe_st4_et);
        seSt7EtcEt = findViewById(R.id.severe_st7_etc_et);
        seSt8EtcEt = findViewById(R.id.severe_st8_etc_et);

        seSt7Sp = findViewById(R.id.severe_st7_sp);
        seSt8Sp = findViewById(R.id.severe_st8_sp);

        // Both st spinners get the shared selection listener, which enables or clears their etc
        // field.
        seSt7Sp.setOnItemSelectedListener(seSelected);
        seSt8Sp.setOnItemSelectedListener(seSelected);

        seStYBtn = findViewById(R.id.severe_st_y_btn);
        seStNBtn = findViewById(R.id.severe_st_n_btn);

        // Each of these arrays holds three buttons, and one loop fills both.
        seSt5Btn = new ToggleButton[3];
        seSt6Btn = new ToggleButton[3];

        seStYBtn.setOnClickListener(seStClick);
        seStNBtn.setOnClickListener(seStClick);

        // st5 and st6 ids are 1-based, so index 2 maps to severe_st5_3_btn and severe_st6_3_btn.
        for(int i = 0; i < seSt5Btn.length; i++) {
            int r5Id = getResources().getIdentifier("severe_st5_" + (i + 1) + "_btn", "id", getPackageName());

            seSt5Btn[i] = findViewById(r5Id);
            seSt5Btn[i].setOnClickListener(seStClick);

            int r6Id = getResources().getIdentifier("severe_st6_" + (i + 1) + "_btn", "id", getPackageName());

            seSt6Btn[i] = findViewById(r6Id);
            seSt6Btn[i].setOnClickListener(seStClick);
        }

        // The pi5 text arrays are filled by fixed ids below, not by name.
        sePi51Et = new EditText[3];
        sePi52Et = new EditText[3];
        sePi7EtcEt = findViewById(R.id.severe_pi7_etc_et);
        sePi7Sp = findViewById(R.id.severe_pi7_sp);

        sePiNotBtn = new ToggleButton[4];
        sePi1Btn = new ToggleButton[3];
        sePi2Btn = new ToggleButton[3];
        sePi3Btn = new ToggleButton[4];
        sePi4Btn = new ToggleButton[4];
        sePi51Btn = findViewById(R.id.severe_pi5_1_btn);
        sePi52Btn = findViewById(R.id.severe_pi5_2_btn);
        sePi6Btn = new ToggleButton[10];

        // The E, M and V fields are bound in a fixed order. That order is the array index used by
        // initSet and severeSave.
        sePi51Et[0] = findViewById(R.id.severe_pi5_1_e_et);
        sePi51Et[1] = findViewById(R.id.severe_pi5_1_m_et);
        sePi51Et[2] = findViewById(R.id.severe_pi5_1_v_et);

        sePi52Et[0] = findViewById(R.id.severe_pi5_2_e_et);
        sePi52Et[1] = findViewById(R.id.severe_pi5_2_m_et);
        sePi52Et[2] = findViewById(R.id.severe_pi5_2_v_et);

        sePi7Sp.setOnItemSelectedListener(seSelected);

        sePi51Btn.setOnClickListener(sePiClick);
        sePi52Btn.setOnClickListener(sePiClick);

        // The loop runs over the ten sePi6Btn buttons. pi_not and pi6 ids are numbered from 0, and
        // pi1 to pi4 ids from 1.
        for(int i = 0; i < sePi6Btn.length; i++) {
            if(i < sePiNotBtn.length){
                int id = getResources().getIdentifier("severe_pi_not_" + i + "_btn", "id", getPackageName());

                sePiNotBtn[i] = findViewById(id);
                sePiNotBtn[i].setOnClickListener(sePiClick);
            }

            if(i < sePi1Btn.length){
                int id = getResources().getIdentifier("severe_pi1_" + (i + 1) + "_btn", "id", getPackageName());

                sePi1Btn[i] = findViewById(id);
                sePi1Btn[i].setOnClickListener(sePiClick);
            }

            if(i < sePi2Btn.length){
                int id = getResources().getIdentifier("severe_pi2_" + (i + 1) + "_btn", "id", getPackageName());

                sePi2Btn[i] = findViewById(id);
                sePi2Btn[i].setOnClickListener(sePiClick);
            }

            if(i < sePi3Btn.length){
                int id = getResources().getIdentifier("severe_pi3_" + (i + 1) + "_btn", "id", getPackageName());

                sePi3Btn[i] = findViewById(id);
                sePi3Btn[i].setOnClickListener(sePiClick);
            }

            if(i < sePi4Btn.length){
                int id = getResources().getIdentifier("severe_pi4_" + (i + 1) + "_btn", "id", getPackageName());

                sePi4Btn[i] = findViewById(id);
                sePi4Btn[i].setOnClickListener(sePiClick);
            }

            int id = getResources().getIdentifier("severe_pi6_" + i + "_btn", "id", getPackageName());

            sePi6Btn[i] = findViewById(id);
            sePi6Btn[i].setOnClickListener(sePiClick);
        }

        // Four cr_not buttons with ids numbered from 0; they share seCrClick's default branch.
        seCrNotBtn = new ToggleButton[4];

        for(int i = 0; i < seCrNotBtn.length; i++) {
            int id = getResources().getIdentifier("severe_cr_not_" + i + "_btn", "id", getPackageName());

            seCrNotBtn[i] = findViewById(id);
            seCrNotBtn[i].setOnClickListener(seCrClick);
        }

        seCrP1EtcEt = findViewById(R.id.severe_cr_p1_etc_et);
        seCrP2EtcEt = findViewById(R.id.severe_cr_p2_etc_et);
        // The P3 number fields are bound before the buttons that clear them.
        seCrP34NumEt = findViewById(R.id.severe_cr_p3_4_num_et);
        seCrP35NumEt = findViewById(R.id.severe_cr_p3_5_num_et);
        seCrP2Sp = findViewById(R.id.severe_cr_p2_sp);
        seCrP2Sp.setOnItemSelectedListener(seSelected);

        seCrP2Layout = findViewById(R.id.severe_cr_p2_layout);
        seCrP3Layout = findViewById(R.id.severe_cr_p3_layout);
        seCrP34Layout = findViewById(R.id.severe_cr_p3_4_layout);
        seCrP35Layout = findViewById(R.id.severe_cr_p3_5_layout);

        seCrP1YBtn = findViewById(R.id.severe_cr_p1_y_btn);
        seCrP1NBtn = findViewById(R.id.severe_cr_p1_n_btn);
        seCrP2YBtn = findViewById(R.id.severe_cr_p2_y_btn);
        seCrP2NBtn = findViewById(R.id.severe_cr_p2_n_btn);

        seCrP1YBtn.setOnClickListener(seCrClick);
        seCrP1NBtn.setOnClickListener(seCrClick);
        seCrP2YBtn.setOnClickListener(seCrClick);
        seCrP2NBtn.setOnClickListener(seCrClick);

        // P1 ids are numbered from 0, from severe_cr_p1_0_btn to _7_. The P3, P34, P35 and P4 ids
        // are 1-based, and the P35 sep ids start from 0.
        seCrP1Btn = new ToggleButton[8];
        seCrP3Btn = new ToggleButton[5];
        seCrP34Btn = new ToggleButton[2];
        seCrP35SepBtn = new ToggleButton[4];
        seCrP35Btn = new ToggleButton[2];
        seCrP4Btn = new ToggleButton[2];

        // The loop runs over the eight P1 buttons. The five shorter arrays are filled while i is
        // within their lengths.
        for(int i = 0; i < seCrP1Btn.length; i++) {
            if(i < seCrP3Btn.length) {
                int id = getResources().getIdentifier("severe_cr_p3_" + (i + 1) + "_btn", "id", getPackageName());
                seCrP3Btn[i] = findViewById(id);
                seCrP3Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrP34Btn.length) {
                int id = getResources().getIdentifier("severe_cr_p3_4_" + (i + 1) + "_btn", "id", getPackageName());
                seCrP34Btn[i] = findViewById(id);
                seCrP34Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrP35SepBtn.length) {
                int id = getResources().getIdentifier("severe_cr_p3_5_sep_" + i + "_btn", "id", getPackageName());
                seCrP35SepBtn[i] = findViewById(id);
                seCrP35SepBtn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrP35Btn.length) {
                int id = getResources().getIdentifier("severe_cr_p3_5_" + (i + 1) + "_btn", "id", getPackageName());
                seCrP35Btn[i] = findViewById(id);
                seCrP35Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrP4Btn.length) {
                int id = getResources().getIdentifier("severe_cr_p4_" + (i + 1) + "_btn", "id", getPackageName());
                seCrP4Btn[i] = findViewById(id);
                seCrP4Btn[i].setOnClickListener(seCrClick);
            }

            int id = getResources().getIdentifier("severe_cr_p1_" + i + "_btn", "id", getPackageName());

            seCrP1Btn[i] = findViewById(id);
            seCrP1Btn[i].setOnClickListener(seCrClick);
        }

        seCrS1EtcEt = findViewById(R.id.severe_cr_s1_etc_et);
        seCrS2EtcEt = findViewById(R.id.severe_cr_s2_etc_et);
        seCrS2Sp = findViewById(R.id.severe_cr_s2_sp);

        seCrS2Layout = findViewById(R.id.severe_cr_s2_layout);
        seCrS3Layout = findViewById(R.id.severe_cr_s3_layout);

        seCrS1YBtn = findViewById(R.id.severe_cr_s1_y_btn);
        seCrS1NBtn = findViewById(R.id.severe_cr_s1_n_btn);
        seCrS2YBtn = findViewById(R.id.severe_cr_s2_y_btn);
        seCrS2NBtn = findViewById(R.id.severe_cr_s2_n_btn);
        // S3 has four buttons and S1 has seven.
        seCrS3Btn = new ToggleButton[4];
        seCrS1Btn = new ToggleButton[7];

        seCrS2Sp.setOnItemSelectedListener(seSelected);
        seCrS1YBtn.setOnClickListener(seCrClick);
        seCrS1NBtn.setOnClickListener(seCrClick);
        seCrS2YBtn.setOnClickListener(seCrClick);
        seCrS2NBtn.setOnClickListener(seCrClick);

        // S1 ids are numbered from 0, and S3 ids from 1.
        for(int i = 0; i < seCrS1Btn.length; i++) {
            int id = getResources().getIdentifier("severe_cr_s1_" + i + "_btn", "id", getPackageName());

            seCrS1Btn[i] = findViewById(id);
            seCrS1Btn[i].setOnClickListener(seCrClick);

            if(i < seCrS3Btn.length) {
                int r3id = getResources().getIdentifier("severe_cr_s3_" + (i + 1) + "_btn", "id", getPackageName());

                seCrS3Btn[i] = findViewById(r3id);
                seCrS3Btn[i].setOnClickListener(seCrClick);
            }
        }

        seCrB1EtcEt = findViewById(R.id.severe_cr_b1_etc_et);
        seCrB2EtcEt = findViewById(R.id.severe_cr_b2_etc_et);
        // The three B4 text fields get no listener; they are only read and written.
        seCrB4Et = new EditText[3];
        seCrB2Sp = findViewById(R.id.severe_cr_b2_sp);

        seCrB2Layout = findViewById(R.id.severe_cr_b2_layout);
        seCrB3Layout = findViewById(R.id.severe_cr_b3_layout);

        seCrB1YBtn = findViewById(R.id.severe_cr_b1_y_btn);
        seCrB1NBtn = findViewById(R.id.severe_cr_b1_n_btn);
        // B1 has ten buttons and B3 has eight.
        seCrB1Btn = new ToggleButton[10];
        seCrB2YBtn = findViewById(R.id.severe_cr_b2_y_btn);
        seCrB2NBtn = findViewById(R.id.severe_cr_b2_n_btn);
        seCrB3Btn = new ToggleButton[8];

        seCrB2Sp.setOnItemSelectedListener(seSelected);
        seCrB1YBtn.setOnClickListener(seCrClick);
        seCrB1NBtn.setOnClickListener(seCrClick);
        seCrB2YBtn.setOnClickListener(seCrClick);
        seCrB2NBtn.setOnClickListener(seCrClick);

        // B1 ids are numbered from 0, while B3 and the B4 text ids are 1-based.
        for(int i = 0; i < seCrB1Btn.length; i++) {
            int id = getResources().getIdentifier("severe_cr_b1_" + i + "_btn", "id", getPackageName());

            seCrB1Btn[i] = findViewById(id);
            seCrB1Btn[i].setOnClickListener(seCrClick);

            if(i < seCrB3Btn.length) {
                int b3Id = getResources().getIdentifier("severe_cr_b3_" + (i + 1) + "_btn", "id", getPackageName());

                seCrB3Btn[i] = findViewById(b3Id);
                seCrB3Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrB4Et.length) {
                int b4Id = getResources().getIdentifier("severe_cr_b4_" + (i + 1) + "_et", "id", getPackageName());

                seCrB4Et[i] = findViewById(b4Id);
            }
        }

        seCrC1EtcEt = findViewById(R.id.severe_cr_c1_etc_et);
        seCrC2EtcEt = findViewById(R.id.severe_cr_c2_etc_et);
        seCrC31NumEt = findViewById(R.id.severe_cr_c3_1_num_et);
        seCrC32EtcEt = findViewById(R.id.severe_cr_c3_2_etc_et);
        // The C4 texts follow the same scheme as B4.
        seCrC4Et = new EditText[3];
        seCrC2Sp = findViewById(R.id.severe_cr_c2_sp);

        seCrC2Layout = findViewById(R.id.severe_cr_c2_layout);
        seCrC3Layout = findViewById(R.id.severe_cr_c3_layout);
        seCrC31Layout = findViewById(R.id.severe_cr_c3_1_layout);
        seCrC32Layout = findViewById(R.id.severe_cr_c3_2_layout);

        seCrC1YBtn = findViewById(R.id.severe_cr_c1_y_btn);
        seCrC1NBtn = findViewById(R.id.severe_cr_c1_n_btn);
        seCrC1Btn = new ToggleButton[6];
        seCrC2YBtn = findViewById(R.id.severe_cr_c2_y_btn);
        seCrC2NBtn = findViewById(R.id.severe_cr_c2_n_btn);
        // Each C3 array holds two buttons.
        seCrC3Btn = new ToggleButton[2];
        seCrC31Btn = new ToggleButton[2];
        seCrC32Btn = new ToggleButton[2];

        seCrC2Sp.setOnItemSelectedListener(seSelected);
        seCrC1YBtn.setOnClickListener(seCrClick);
        seCrC1NBtn.setOnClickListener(seCrClick);
        seCrC2YBtn.setOnClickListener(seCrClick);
        seCrC2NBtn.setOnClickListener(seCrClick);

        // The loop runs over the six C1 buttons. C1 ids are numbered from 0, and all other C ids
        // are 1-based.
        for(int i = 0; i < seCrC1Btn.length; i++) {
            int id = getResources().getIdentifier("severe_cr_c1_" + i + "_btn", "id", getPackageName());

            seCrC1Btn[i] = findViewById(id);
            seCrC1Btn[i].setOnClickListener(seCrClick);

            if(i < seCrC3Btn.length) {
                int cId = getResources().getIdentifier("severe_cr_c3_" + (i + 1) + "_btn", "id", getPackageName());

                seCrC3Btn[i] = findViewById(cId);
                seCrC3Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrC31Btn.length) {
                int c31Id = getResources().getIdentifier("severe_cr_c3_1_" + (i + 1) + "_btn", "id", getPackageName());

                seCrC31Btn[i] = findViewById(c31Id);
                seCrC31Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrC32Btn.length) {
                int c32Id = getResources().getIdentifier("severe_cr_c3_2_" + (i + 1) + "_btn", "id", getPackageName());

                seCrC32Btn[i] = findViewById(c32Id);
                seCrC32Btn[i].setOnClickListener(seCrClick);
            }

            if(i < seCrC4Et.length) {
                int c4Id = getResources().getIdentifier("severe_cr_c4_" + (i + 1) + "_et", "id", getPackageName());

                seCrC4Et[i] = findViewById(c4Id);
            }
        }

        // Every D widget has a fixed id, so no arrays are needed.
        seCrD12EtcEt = findViewById(R.id.severe_cr_d1_2_etc_et);
        seCrD22EtcEt = findViewById(R.id.severe_cr_d2_2_etc_et);
        seCrD32EtcEt = findViewById(R.id.severe_cr_d3_2_etc_et);
        seCrD42EtcEt = findViewById(R.id.severe_cr_d4_2_etc_et);

        seCrD12Sp = findViewById(R.id.severe_cr_d1_2_sp);
        seCrD22Sp = findViewById(R.id.severe_cr_d2_2_sp);
        seCrD32Sp = findViewById(R.id.severe_cr_d3_2_sp);
        seCrD42Sp = findViewById(R.id.severe_cr_d4_2_sp);

        seCrD11Layout = findViewById(R.id.severe_cr_d1_1_layout);
        seCrD12Layout = findViewById(R.id.severe_cr_d1_2_layout);
        seCrD21Layout = findViewById(R.id.severe_cr_d2_1_layout);
        seCrD22Layout = findViewById(R.id.severe_cr_d2_2_layout);
        seCrD31Layout = findViewById(R.id.severe_cr_d3_1_layout);
        seCrD32Layout = findViewById(R.id.severe_cr_d3_2_layout);
        seCrD41Layout = findViewById(R.id.severe_cr_d4_1_layout);
        seCrD42Layout = findViewById(R.id.severe_cr_d4_2_layout);

        seCrD11YBtn = findViewById(R.id.severe_cr_d1_1_y_btn);
        seCrD11NBtn = findViewById(R.id.severe_cr_d1_1_n_btn);
        seCrD12YBtn = findViewById(R.id.severe_cr_d1_2_y_btn);
        seCrD12NBtn = findViewById(R.id.severe_cr_d1_2_n_btn);
        seCrD21YBtn = findViewById(R.id.severe_cr_d2_1_y_btn);
        seCrD21NBtn = findViewById(R.id.severe_cr_d2_1_n_btn);
        seCrD22YBtn = findViewById(R.id.severe_cr_d2_2_y_btn);
        seCrD22NBtn = findViewById(R.id.severe_cr_d2_2_n_btn);
        seCrD31YBtn = findViewById(R.id.severe_cr_d3_1_y_btn);
        seCrD31NBtn = findViewById(R.id.severe_cr_d3_1_n_btn);
        seCrD32YBtn = findViewById(R.id.severe_cr_d3_2_y_btn);
        seCrD32NBtn = findViewById(R.id.severe_cr_d3_2_n_btn);
        seCrD41YBtn = findViewById(R.id.severe_cr_d4_1_y_btn);
        seCrD41NBtn = findViewById(R.id.severe_cr_d4_1_n_btn);
        seCrD42YBtn = findViewById(R.id.severe_cr_d4_2_y_btn);
        seCrD42NBtn = findViewById(R.id.severe_cr_d4_2_n_btn);

        seCrD12Sp.setOnItemSelectedListener(seSelected);
        seCrD22Sp.setOnItemSelectedListener(seSelected);
        seCrD32Sp.setOnItemSelectedListener(seSelected);
        seCrD42Sp.setOnItemSelectedListener(seSelected);
        seCrD11YBtn.setOnClickListener(seCrClick);
        seCrD11NBtn.setOnClickListener(seCrClick);
        seCrD12YBtn.setOnClickListener(seCrClick);
        seCrD12NBtn.setOnClickListener(seCrClick);
        seCrD21YBtn.setOnClickListener(seCrClick);
        seCrD21NBtn.setOnClickListener(seCrClick);
        seCrD22YBtn.setOnClickListener(seCrClick);
        seCrD22NBtn.setOnClickListener(seCrClick);
        seCrD31YBtn.setOnClickListener(seCrClick);
        seCrD31NBtn.setOnClickListener(seCrClick);
        seCrD32YBtn.setOnClickListener(seCrClick);
        seCrD32NBtn.setOnClickListener(seCrClick);
        seCrD41YBtn.setOnClickListener(seCrClick);
        seCrD41NBtn.setOnClickListener(seCrClick);
        seCrD42YBtn.setOnClickListener(seCrClick);
        seCrD42NBtn.setOnClickListener(seCrClick);

        seTr13EtcEt = findViewById(R.id.severe_tr1_3_etc_et);
        seTr16EtcEt = findViewById(R.id.severe_tr1_6_etc_et);
        seTr4EtcEt = findViewById(R.id.severe_tr4_etc_et);
        seTr4Sp = findViewById(R.id.severe_tr4_sp);
        seTr6Sp = findViewById(R.id.severe_tr6_sp);

        seTr1YBtn = findViewById(R.id.severe_tr1_y_btn);
        seTr1NBtn = findViewById(R.id.severe_tr1_n_btn);
        // The tr group sizes are six, three, two and three.
        seTr1Btn = new ToggleButton[6];
        seTr2Btn = new ToggleButton[3];
        seTr3Btn = new ToggleButton[2];
        seTr5Btn = new ToggleButton[3];

        seTr4Sp.setOnItemSelectedListener(seSelected);
        seTr6Sp.setOnItemSelectedListener(seSelected);

        seTr1YBtn.setOnClickListener(seTrClick);
        seTr1NBtn.setOnClickListener(seTrClick);

        // tr1, tr2, tr3 and tr5 ids are all 1-based, so tr1 index 5 maps to severe_tr1_6_btn.
        for(int i = 0; i < seTr1Btn.length; i++) {
            int id = getResources().getIdentifier("severe_tr1_" + (i + 1) + "_btn", "id", getPackageName());

            seTr1Btn[i] = findViewById(id);
            seTr1Btn[i].setOnClickListener(seTrClick);

            if(i < seTr2Btn.length) {
                int tr2Id = getResources().getIdentifier("severe_tr2_" + (i + 1) + "_btn", "id", getPackageName());

                seTr2Btn[i] = findViewById(tr2Id);
                seTr2Btn[i].setOnClickListener(seTrClick);
            }

            if(i < seTr3Btn.length) {
                int tr3Id = getResources().getIdentifier("severe_tr3_" + (i + 1) + "_btn", "id", getPackageName());

                seTr3Btn[i] = findViewById(tr3Id);
                seTr3Btn[i].setOnClickListener(seTrClick);
            }

            if(i < seTr5Btn.length) {
                int tr5Id = getResources().getIdentifier("severe_tr5_" + (i + 1) + "_btn", "id", getPackageName());

                seTr5Btn[i] = findViewById(tr5Id);
                seTr5Btn[i].setOnClickListener(seTrClick);
            }
        }
    }

    /**
     * Copies a loaded record into the widgets. Simple codes are compared as strings, and JSON
     * groups are parsed with org.json. A JSONException, including one from get() on a missing key,
     * stops the copy there and shows the error toast. setChecked does not fire click listeners, so
     * dependent layouts and etc fields are set here by hand. setSelection does reach seSelected.
     */
    @Override
    public void initSet(SevereVO severeVO) {
        // The record is kept for severeSave and for the signature result.
        this.severeVO = severeVO;
        try {
            seSerialNoEt.setText(severeVO.getSerialNo());

            ArrayList<String> frsttNmList = null;
            // A stored id takes priority. A null or empty one falls back to the logged-in user's
            // id.
            if(severeVO.getFrsttInsttId()!=null && !severeVO.getFrsttInsttId().equals("")) {
                frsttNmList = severePresenter.getFrsttNm(Integer.parseInt(severeVO.getFrsttInsttId()));
            }else {
                frsttNmList = severePresenter.getFrsttNm(LoginVOManager.getLoginVO().getSmrtInsttId());
            }

            // The returned list is read at indices 0 and 1, so it must hold at least two names.
            seSecondFrsttNmTv.setText(frsttNmList.get(0));
            seThirdFrsttNmTv.setText(frsttNmList.get(1));

            JSONObject memInfo;
            // m_class is written by severeSave only when the spinner is not at position 0. A
            // missing key leaves the spinner at its default.
            if (!severeVO.getMemInfo().equals("")) {
                memInfo = new JSONObject(severeVO.getMemInfo());
                if (!memInfo.isNull("m_class")) {
                    // Appending "" lets get() return either a number or a string before parsing.
                    int position = Integer.parseInt(memInfo.get("m_class")+"");
                    seMSp.setSelection(position);
                }
                if (!memInfo.isNull("m_rank")) {
                    seMRankEt.setText(memInfo.get("m_rank")+"");
                }
                if (!memInfo.isNull("m_name")) {
                    seMNameEt.setText(memInfo.get("m_name")+"");
                }
            }

            // The saved order is the index of the checked button, so "2" checks seOrderSepBtn[2].
            // Only JSONException is caught, so a non-numeric value here would throw
            // NumberFormatException out of initSet.
            if(!severeVO.getOrderSep().equals("")) {
                for (int i = 0; i < seOrderSepBtn.length; i++) {
                    if (i == Integer.parseInt(severeVO.getOrderSep())) {
                        seOrderSepBtn[i].setChecked(true);
                    }
                }
            }

            // Each tp map has one key per button, for example tp1_1 to tp1_3. Only the value Y
            // checks a button, so N or a missing key leaves it unchecked.
            if (!severeVO.getTp1().equals("")) {
                JSONObject tp1JSON = new JSONObject(severeVO.getTp1());
                for(int i=0; i<seTp1Btn.length; i++){
                    if (!tp1JSON.isNull("tp1"+"_"+(i+1)) && tp1JSON.get("tp1"+"_"+(i+1)).equals("Y")) {
                        seTp1Btn[i].setChecked(true);
                    }
                }
            }
            if (!severeVO.getTp2().equals("")) {
                JSONObject tp2JSON = new JSONObject(severeVO.getTp2());
                for(int i=0; i<seTp2Btn.length; i++){
                    if (!tp2JSON.isNull("tp2"+"_"+(i+1)) && tp2JSON.get("tp2"+"_"+(i+1)).equals("Y")) {
                        seTp2Btn[i].setChecked(true);
                    }
                }
            }
            if (!severeVO.getTp3().equals("")) {
                JSONObject tp3JSON = new JSONObject(severeVO.getTp3());
                for(int i=0; i<seTp3Btn.length; i++){
                    if (!tp3JSON.isNull("tp3"+"_"+(i+1)) && tp3JSON.get("tp3"+"_"+(i+1)).equals("Y")) {
                        seTp3Btn[i].setChecked(true);
                    }
                }
            }
            if (!severeVO.getTp4().equals("")) {
                JSONObject tp4JSON = new JSONObject(severeVO.getTp4());
                for(int i=0; i<seTp4Btn.length; i++){
                    // For tp4 the second button also restores tp4_etc and enables its field, which
                    // the seTpClick listener would do on a click.
                    if (!tp4JSON.isNull("tp4"+"_"+(i+1)) && tp4JSON.get("tp4"+"_"+(i+1)).equals("Y")) {
                        seTp4Btn[i].setChecked(true);
                        if(i==1){
                            seTp4EtcEt.setText(tp4JSON.get("tp4_etc")+"");
                            seTp4EtcEt.setEnabled(true);
                        }
                    }
                }
            }
            // tp0 is a plain string, either Y or empty.
            if(severeVO.getTp0().equals("Y")){
                seTp0Btn.setChecked(true);
            }

            // stIs is Y, N or empty, and an empty value leaves both buttons off.
            if (severeVO.getStIs().equals("Y")) {
                seStYBtn.setChecked(true);
            } else if (severeVO.getStIs().equals("N")) {
                seStNBtn.setChecked(true);
            }
            // The pickers later parse these texts by fixed character positions: the date as
            // yyyy-MM-dd and the time as HH:mm followed by seconds. DateUtil's output must keep
            // that shape.
            seSt1DateTv.setText(DateUtil.getStringDate(severeVO.getSt1()+""));
            seSt1TimeTv.setText(DateUtil.getStringTime(severeVO.getSt1()+""));
            seSt2DateTv.setText(DateUtil.getStringDate(severeVO.getSt2()+""));
            seSt2TimeTv.setText(DateUtil.getStringTime(severeVO.getSt2()+""));

            // -1 marks an empty number. It matches severeSave, which writes -1 for empty text.
            if(severeVO.getSt3()!=-1) {
                seSt3Et.setText(severeVO.getSt3()+"");
            }
            if(severeVO.getSt4()!=-1) {
                seSt4Et.setText(severeVO.getSt4()+"");
            }

            // st5 and st6 hold a 1-based position, so "2" checks index 1.
            for (int i = 0; i < seSt5Btn.length; i++) {
                if (severeVO.getSt5().equals((i+1)+"")) {
                    this.seSt5Btn[i].setChecked(true);
                }
                if (severeVO.getSt6().equals((i+1)+"")) {
                    this.seSt6Btn[i].setChecked(true);
                }
            }

            if(!severeVO.getSt7().equals("")){
                JSONObject st7JSON = new JSONObject(severeVO.getSt7());
                // Code 0 maps to spinner position 5 together with its etc text; other codes are
                // used as the position. setSelection reaches seSelected, which at position 5 only
                // enables the field, so the restored text stays.
                if (!st7JSON.isNull("st7")) {
                    int position = Integer.parseInt(st7JSON.get("st7")+"");
                    // code 0 is the free-text option, shown at its own spinner position
                    if (position == 0) {
                        position = 5;
                        seSt7EtcEt.setText(st7JSON.get("st7_etc")+"");
                        seSt7EtcEt.setEnabled(true);
                    }
                    seSt7Sp.setSelection(position);
                }
            }
            if(!severeVO.getSt8().equals("")){
                JSONObject st8JSON = new JSONObject(severeVO.getSt8());
                // st8 codes equal spinner positions, including the free-text positions 5, 6 and
                // 13.
                if (!st8JSON.isNull("st8")) {
                    int position = Integer.parseInt(st8JSON.get("st8")+"");
                    if (position == 5 || position == 6 || position == 13) {
                        seSt8EtcEt.setText(st8JSON.get("st8_etc")+"");
                        seSt8EtcEt.setEnabled(true);
                    }
                    seSt8Sp.setSelection(position);
                }
            }

            // pi_not is the index from 0 as a string.
            for (int i = 0; i < sePiNotBtn.length; i++) {
                if (severeVO.getPiNot().equals(i+"")) {
                    sePiNotBtn[i].setChecked(true);
                }
            }
            // The loop runs over four buttons. pi1 and pi2 have three and are guarded, while pi3
            // and pi4 use the full range.
            for (int i = 0; i < sePi4Btn.length; i++) {
                if (i < sePi1Btn.length) {
                    if (severeVO.getPi1().equals((i + 1) + "")) {
                        sePi1Btn[i].setChecked(true);
                    }
                    if (severeVO.getPi2().equals((i + 1) + "")) {
                        sePi2Btn[i].setChecked(true);
                    }
                }
                if (severeVO.getPi3().equals((i + 1) + "")) {
                    sePi3Btn[i].setChecked(true);
                }
                if (severeVO.getPi4().equals((i + 1) + "")) {
                    sePi4Btn[i].setChecked(true);
                }
            }
            // pi5_1 Y restores the three texts. pi5_1 N checks the switch and locks the fields,
            // the same state sePiClick produces.
            if (!severeVO.getPi5().equals("")) {
                JSONObject pi5JSON = new JSONObject(severeVO.getPi5());
                if (!pi5JSON.isNull("pi5_1")) {
                    if (pi5JSON.get("pi5_1").equals("Y")) {
                        sePi51Et[0].setText(pi5JSON.get("pi5_1_e")+"");
                        sePi51Et[1].setText(pi5JSON.get("pi5_1_m")+"");
                        sePi51Et[2].setText(pi5JSON.get("pi5_1_v")+"");
                    } else if (pi5JSON.get("pi5_1").equals("N")) {
                        sePi51Btn.setChecked(true);
                        for (int i = 0; i < sePi51Et.length; i++) {
                            sePi51Et[i].setEnabled(false);
                        }

                    }
                }
                if (!pi5JSON.isNull("pi5_2")) {
                    if (pi5JSON.get("pi5_2").equals("Y")) {
                        sePi52Et[0].setText(pi5JSON.get("pi5_2_e")+"");
                        sePi52Et[1].setText(pi5JSON.get("pi5_2_m")+"");
                        sePi52Et[2].setText(pi5JSON.get("pi5_2_v")+"");
                    } else if (pi5JSON.get("pi5_2").equals("N")) {
                        sePi52Btn.setChecked(true);
                        for (int i = 0; i < sePi52Et.length; i++) {
                            sePi52Et[i].setEnabled(false);
                        }

                    }
                }
            }
            // The pi6 keys run from pi6_0 to pi6_9.
            if (!severeVO.getPi6().equals("")) {
                JSONObject pi6JSON = new JSONObject(severeVO.getPi6());
                for(int i=0; i<sePi6Btn.length; i++){
                    if (!pi6JSON.isNull("pi6"+"_"+i) && pi6JSON.get("pi6"+"_"+i).equals("Y")) {
                        sePi6Btn[i].setChecked(true);
                    }
                }
            }

            if(!severeVO.getPi7().equals("")){
                JSONObject pi7JSON = new JSONObject(severeVO.getPi7());
                if (!pi7JSON.isNull("pi7")) {
                    int position = Integer.parseInt(pi7JSON.get("pi7")+"");
                    // Code 0 is the free-text option at spinner position 14.
                    if (position == 0) {
                        position=14;
                        sePi7EtcEt.setText(pi7JSON.get("pi7_etc")+"");
                        sePi7EtcEt.setEnabled(true);
                    }
                    sePi7Sp.setSelection(position);
                }
            }

            // cr_not is a plain index from 0.
            for (int i = 0; i < seCrNotBtn.length; i++) {
                if (severeVO.getCrNot().equals(i+"")) {
                    seCrNotBtn[i].setChecked(true);
                }
            }
            // For cr_p1 Y, only index 0 and indices 4 to 7 are enabled and read, the indices
            // severeSave writes under Y. A Y at cr_p1_0 also restores the etc text. A missing
            // cr_p1_<i> key for one of these raises JSONException and ends initSet there.
            if (!severeVO.getCrP1().equals("")) {
                JSONObject crP1JSON = new JSONObject(severeVO.getCrP1());
                if (!crP1JSON.isNull("cr_p1")) {
                    if (crP1JSON.get("cr_p1").equals("Y")) {
                        seCrP1YBtn.setChecked(true);
                        for (int i=0; i<seCrP1Btn.length; i++){
                            if(i==0 || (i>3)){
                                seCrP1Btn[i].setEnabled(true);
                            }
                            else{
                                continue;
                            }

                            if (crP1JSON.get("cr_p1"+"_"+i).equals("Y")) {
                                seCrP1Btn[i].setChecked(true);
                                if(i == 0){
                                    seCrP1EtcEt.setText(crP1JSON.get("cr_p1_etc")+"");
                                    seCrP1EtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                    // This is a separate if rather than an else. Since cr_p1 holds one value, only
                    // one branch runs. Under N, only indices 1 to 3 are enabled and read.
                    if (crP1JSON.get("cr_p1").equals("N")) {
                        seCrP1NBtn.setChecked(true);
                        for (int i=0; i<seCrP1Btn.length; i++){
                            if(i==0 || (i>3)){
                                continue;
                            }
                            else{
                                seCrP1Btn[i].setEnabled(true);
                            }
                            if (crP1JSON.get("cr_p1"+"_"+i).equals("Y")) {
                                seCrP1Btn[i].setChecked(true);
                            }
                        }
                    }
                }
            }
            // N shows seCrP2Layout and restores its spinner, with code 0 meaning free-text
            // position 4. Y shows seCrP3Layout for the P3 follow-up.
            if (!severeVO.getCrP2().equals("")) {
                JSONObject crP2JSON = new JSONObject(severeVO.getCrP2());
                if (!crP2JSON.isNull("cr_p2")) {
                    if (crP2JSON.get("cr_p2").equals("N")) {
                        seCrP2Layout.setVisibility(View.VISIBLE);
                        seCrP2NBtn.setChecked(true);
                        if(!crP2JSON.isNull("cr_p2_n")) {
                            int position = Integer.parseInt(crP2JSON.get("cr_p2_n") + "");
                            if (position == 0) {
                                position = 4;
                                seCrP2EtcEt.setText(crP2JSON.get("cr_p2_etc") + "");
                                seCrP2EtcEt.setEnabled(true);
                            }
                            seCrP2Sp.setSelection(position);
                        }
                    }
                    else if (crP2JSON.get("cr_p2").equals("Y")) {
                        seCrP3Layout.setVisibility(View.VISIBLE);
                        seCrP2YBtn.setChecked(true);
                    }
                }
            }

            // P3 keys are 1-based. The fourth button restores seCrP34Layout with its number and a
            // result of 1 or 2. The fifth restores seCrP35Layout with its sep index from 0, its
            // number and its result. For example, cr_p3_5_sep "3" checks seCrP35SepBtn[3].
            if (!severeVO.getCrP3().equals("")) {
                JSONObject crP3JSON = new JSONObject(severeVO.getCrP3());
                for(int i=0; i<seCrP3Btn.length; i++){
                    if (!crP3JSON.isNull("cr_p3"+"_"+(i+1)) && crP3JSON.get("cr_p3"+"_"+(i+1)).equals("Y")) {
                        seCrP3Btn[i].setChecked(true);
                        if(i==3) {
                            seCrP34Layout.setVisibility(View.VISIBLE);
                            // cr_p3_4_num is read with get(), so it must exist whenever cr_p3_4 is
                            // Y. severeSave always writes it in that case.
                            seCrP34NumEt.setText(crP3JSON.get("cr_p3_4_num")+"");

                            if(!crP3JSON.isNull("cr_p3_4_result")){
                                if(crP3JSON.get("cr_p3_4_result").equals("1")){
                                    seCrP34Btn[0].setChecked(true);
                                } else if(crP3JSON.get("cr_p3_4_result").equals("2")){
                                    seCrP34Btn[1].setChecked(true);
                                }
                            }
                        }
                        // cr_p3_5_num is likewise read with get() and must accompany cr_p3_5 Y.
                        if(i==4){
                            seCrP35Layout.setVisibility(View.VISIBLE);
                            if(!crP3JSON.isNull("cr_p3_5_sep")) {
                                for (int k=0; k<seCrP35SepBtn.length; k++) {
                                    if (crP3JSON.get("cr_p3_5_sep").equals(k+"")) {
                                        seCrP35SepBtn[k].setChecked(true);
                                    }
                                }
                            }
                            seCrP35NumEt.setText(crP3JSON.get("cr_p3_5_num")+"");
                            if(!crP3JSON.isNull("cr_p3_5_result")){
                                if(crP3JSON.get("cr_p3_5_result").equals("1")){
                                    seCrP35Btn[0].setChecked(true);

                                } else if(crP3JSON.get("cr_p3_5_result").equals("2")){
                                    seCrP35Btn[1].setChecked(true);

                                }
                            }
                        }
                    }
                }
            }
            // crP4 is a plain "1" or "2", not JSON.
            if(severeVO.getCrP4().equals("1")){
                seCrP4Btn[0].setChecked(true);
            }
            else if(severeVO.getCrP4().equals("2")){
                seCrP4Btn[1].setChecked(true);
            }
            // For S1 Y, every index except 1 is enabled and read, and index 0 restores the etc
            // text.
            if (!severeVO.getCrS1().equals("")) {
                JSONObject crS1JSON = new JSONObject(severeVO.getCrS1());
                if (!crS1JSON.isNull("cr_s1")) {
                    if (crS1JSON.get("cr_s1").equals("Y")) {
                        seCrS1YBtn.setChecked(true);
                        for (int i=0; i<seCrS1Btn.length; i++){
                            if(i==1){
                                continue;
                            }
                            else{
                                seCrS1Btn[i].setEnabled(true);
                            }

                            if (crS1JSON.get("cr_s1"+"_"+i).equals("Y")) {
                                seCrS1Btn[i].setChecked(true);
                                if(i==0){
                                    seCrS1EtcEt.setText(crS1JSON.get("cr_s1_etc")+"");
                                    seCrS1EtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                    // For S1 N, only index 1 is enabled and read.
                    if (crS1JSON.get("cr_s1").equals("N")) {
                        seCrS1NBtn.setChecked(true);
                        for (int i=0; i<seCrS1Btn.length; i++){
                            if(i==1){
                                seCrS1Btn[i].setEnabled(true);
                            }
                            else{
                                continue;
                            }

                            if (crS1JSON.get("cr_s1"+"_"+i).equals("Y")) {
                                seCrS1Btn[i].setChecked(true);
                            }
                        }
                    }
                }
            }
            // N shows seCrS2Layout and restores the spinner, with code 0 meaning position 4. Y
            // shows seCrS3Layout.
            if (!severeVO.getCrS2().equals("")) {
                JSONObject crS2JSON = new JSONObject(severeVO.getCrS2());
                if (!crS2JSON.isNull("cr_s2")) {
                    if (crS2JSON.get("cr_s2").equals("N")) {
                        seCrS2Layout.setVisibility(View.VISIBLE);
                        seCrS2NBtn.setChecked(true);
                        if(!crS2JSON.isNull("cr_s2_n")) {
                            int position = Integer.parseInt(crS2JSON.get("cr_s2_n")+"");
                            if (position == 0) {
                                position = 4;
                                seCrS2EtcEt.setText(crS2JSON.get("cr_s2_etc")+"");
                                seCrS2EtcEt.setEnabled(true);
                            }
                            seCrS2Sp.setSelection(position);
                        }
                    }
                    else if (crS2JSON.get("cr_s2").equals("Y")) {
                        seCrS3Layout.setVisibility(View.VISIBLE);
                        seCrS2YBtn.setChecked(true);
                    }
                }
            }

            // The S3 keys are 1-based, and a missing key leaves its button off.
            if (!severeVO.getCrS3().equals("")) {
                JSONObject crS3JSON = new JSONObject(severeVO.getCrS3());
                for(int i=0; i<seCrS3Btn.length; i++){
                    if (!crS3JSON.isNull("cr_s3"+"_"+(i+1)) && crS3JSON.get("cr_s3"+"_"+(i+1)).equals("Y")) {
                        seCrS3Btn[i].setChecked(true);
                    }
                }
            }
            // B1 uses index 0 and indices 5 to 9 for Y, and indices 1 to 4 for N, matching
            // seCrClick.
            if (!severeVO.getCrB1().equals("")) {
                JSONObject crB1JSON = new JSONObject(severeVO.getCrB1());
                if (!crB1JSON.isNull("cr_b1")) {
                    if (crB1JSON.get("cr_b1").equals("Y")) {
                        seCrB1YBtn.setChecked(true);
                        for (int i=0; i<seCrB1Btn.length; i++){
                            if(i==0 || (i>4)){
                                seCrB1Btn[i].setEnabled(true);
                            }
                            else{
                                continue;
                            }

                            if (crB1JSON.get("cr_b1"+"_"+i).equals("Y")) {
                                seCrB1Btn[i].setChecked(true);
                                if(i==0) {
                                    seCrB1EtcEt.setText(crB1JSON.get("cr_b1_etc")+"");
                                    seCrB1EtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                    if (crB1JSON.get("cr_b1").equals("N")) {
                        seCrB1NBtn.setChecked(true);
                        for (int i=0; i<seCrB1Btn.length; i++){
                            if(i==0 || (i>4)){
                                continue;
                            }
                            else{
                                seCrB1Btn[i].setEnabled(true);
                            }
                            if (crB1JSON.get("cr_b1"+"_"+i).equals("Y")) {
                                seCrB1Btn[i].setChecked(true);
                            }
                        }
                    }
                }
            }
            // For B2, N shows seCrB2Layout with its spinner (code 0 meaning position 4), and Y
            // shows seCrB3Layout.
            if (!severeVO.getCrB2().equals("")) {
                JSONObject crB2JSON = new JSONObject(severeVO.getCrB2());
                if (!crB2JSON.isNull("cr_b2")) {
                    if (crB2JSON.get("cr_b2").equals("N")) {
                        seCrB2Layout.setVisibility(View.VISIBLE);
                        seCrB2NBtn.setChecked(true);
                        if(!crB2JSON.isNull("cr_b2_n")) {
                            int position = Integer.parseInt(crB2JSON.get("cr_b2_n")+"");
                            if (position == 0) {
                                position = 4;
                                seCrB2EtcEt.setText(crB2JSON.get("cr_b2_etc")+"");
                                seCrB2EtcEt.setEnabled(true);
                            }
                            seCrB2Sp.setSelection(position);
                        }
                    }
                    else if (crB2JSON.get("cr_b2").equals("Y")) {
                        seCrB3Layout.setVisibility(View.VISIBLE);
                        seCrB2YBtn.setChecked(true);
                    }
                }
            }

            // The B3 keys are 1-based, and only Y checks a button.
            if (!severeVO.getCrB3().equals("")) {
                JSONObject crB3JSON = new JSONObject(severeVO.getCrB3());
                for(int i=0; i<seCrB3Btn.length; i++){
                    if (!crB3JSON.isNull("cr_b3"+"_"+(i+1)) && crB3JSON.get("cr_b3"+"_"+(i+1)).equals("Y")) {
                        seCrB3Btn[i].setChecked(true);
                    }
                }
            }

            // B4 texts are copied only for keys that are present and not null.
            if (!severeVO.getCrB4().equals("")) {
                JSONObject crB4JSON = new JSONObject(severeVO.getCrB4());
                for(int i=0; i<seCrB4Et.length; i++){
                    if (!crB4JSON.isNull("cr_b4"+"_"+(i+1))) {
                        seCrB4Et[i].setText(crB4JSON.get("cr_b4"+"_"+(i+1)) + "");
                    }
                }
            }
            // C1 uses index 0 and indices 4 and 5 for Y, and indices 1 to 3 for N.
            if (!severeVO.getCrC1().equals("")) {
                JSONObject crC1JSON = new JSONObject(severeVO.getCrC1());
                if (!crC1JSON.isNull("cr_c1")) {
                    if (crC1JSON.get("cr_c1").equals("Y")) {
                        seCrC1YBtn.setChecked(true);
                        for (int i=0; i<seCrC1Btn.length; i++){
                            if(i==0 || (i>3)){
                                seCrC1Btn[i].setEnabled(true);
                            }
                            else{
                                continue;
                            }

                            if (crC1JSON.get("cr_c1"+"_"+i).equals("Y")) {
                                seCrC1Btn[i].setChecked(true);
                                if(i==0) {
                                    seCrC1EtcEt.setText(crC1JSON.get("cr_c1_etc")+"");
                                    seCrC1EtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                    if (crC1JSON.get("cr_c1").equals("N")) {
                        seCrC1NBtn.setChecked(true);
                        for (int i=0; i<seCrC1Btn.length; i++){
                            if(i==0 || (i>3)){
                                continue;
                            }
                            else{
                                seCrC1Btn[i].setEnabled(true);
                            }
                            if (crC1JSON.get("cr_c1"+"_"+i).equals("Y")) {
                                seCrC1Btn[i].setChecked(true);
                            }
                        }
                    }
                }
            }
            // For C2, N shows seCrC2Layout with its spinner (code 0 meaning position 4), and Y
            // shows seCrC3Layout.
            if (!severeVO.getCrC2().equals("")) {
                JSONObject crC2JSON = new JSONObject(severeVO.getCrC2());
                if (!crC2JSON.isNull("cr_c2")) {
                    if (crC2JSON.get("cr_c2").equals("N")) {
                        seCrC2Layout.setVisibility(View.VISIBLE);
                        seCrC2NBtn.setChecked(true);
                        if(!crC2JSON.isNull("cr_c2_n")) {
                            int position = Integer.parseInt(crC2JSON.get("cr_c2_n")+"");
                            if (position == 0) {
                                position = 4;
                                seCrC2EtcEt.setText(crC2JSON.get("cr_c2_etc")+"");
                                seCrC2EtcEt.setEnabled(true);
                            }
                            seCrC2Sp.setSelection(position);
                        }
                    }
                    else if (crC2JSON.get("cr_c2").equals("Y")) {
                        seCrC3Layout.setVisibility(View.VISIBLE);
                        seCrC2YBtn.setChecked(true);
                    }
                }
            }

            // The C3 keys are 1-based. cr_c3_1 Y restores seCrC31Layout with its number and
            // result.
            if (!severeVO.getCrC3().equals("")) {
                JSONObject crC3JSON = new JSONObject(severeVO.getCrC3());
                for(int i=0; i<seCrC3Btn.length; i++){
                    if (!crC3JSON.isNull("cr_c3"+"_"+(i+1)) && crC3JSON.get("cr_c3"+"_"+(i+1)).equals("Y")) {
                        seCrC3Btn[i].setChecked(true);
                        if(i==0) {
                            seCrC31Layout.setVisibility(View.VISIBLE);
                            seCrC31NumEt.setText(crC3JSON.get("cr_c3_1_num")+"");

                            if(!crC3JSON.isNull("cr_c3_1_result")){
                                if(crC3JSON.get("cr_c3_1_result").equals("1")){
                                    seCrC31Btn[0].setChecked(true);
                                } else if(crC3JSON.get("cr_c3_1_result").equals("2")){
                                    seCrC31Btn[1].setChecked(true);
                                }
                            }
                        }
                        // cr_c3_2 Y restores seCrC32Layout and its 1-based sep, and restores
                        // cr_c3_2_etc when the sep is "2".
                        if(i==1){
                            seCrC32Layout.setVisibility(View.VISIBLE);
                            if(!crC3JSON.isNull("cr_c3_2_sep")) {
                                for (int j=0; j<seCrC32Btn.length; j++) {
                                    if (crC3JSON.get("cr_c3_2_sep").equals((j+1)+"")) {
                                        seCrC32Btn[j].setChecked(true);
                                        if(j==1) {
                                            seCrC32EtcEt.setText(crC3JSON.get("cr_c3_2_etc")+"");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            /************************ cr_c4 ************************/
            if (!severeVO.getCrC4().equals("")) {
                // The C4 texts are copied in the same way as B4.
                JSONObject crC4JSON = new JSONObject(severeVO.getCrC4());
                for(int i=0; i<seCrC4Et.length; i++){
                    if (!crC4JSON.isNull("cr_c4"+"_"+(i+1))) {
                        seCrC4Et[i].setText(crC4JSON.get("cr_c4"+"_"+(i+1)) + "");
                    }
                }
            }




            /************************ cr_d1 ************************/

            if (!severeVO.getCrD1().equals("")) {
                // Nested D answers. cr_d1_1 Y shows the outer layout. An inner N shows
                // seCrD12Layout and restores its spinner, with code 0 meaning free-text position
                // 4.
                JSONObject crD1JSON = new JSONObject(severeVO.getCrD1());
                if (!crD1JSON.isNull("cr_d1_1")) {
                    if (crD1JSON.get("cr_d1_1").equals("Y")) {
                        seCrD11Layout.setVisibility(View.VISIBLE);
                        seCrD11YBtn.setChecked(true);
                        if(!crD1JSON.isNull("cr_d1_2")) {
                            if (crD1JSON.get("cr_d1_2").equals("Y")) {
                                seCrD12YBtn.setChecked(true);
                            } else if (crD1JSON.get("cr_d1_2").equals("N")) {
                                seCrD12Layout.setVisibility(View.VISIBLE);
                                seCrD12NBtn.setChecked(true);
                                if(!crD1JSON.isNull("cr_d1_3")) {
                                    int position = Integer.parseInt(crD1JSON.get("cr_d1_3")+"");
                                    if (position == 0) {
                                        position = 4;
                                        seCrD12EtcEt.setText(crD1JSON.get("cr_d1_etc")+"");
                                        seCrD12EtcEt.setEnabled(true);
                                    }
                                    seCrD12Sp.setSelection(position);
                                }
                            }
                        }
                    } else if (crD1JSON.get("cr_d1_1").equals("N")) {
                        seCrD11NBtn.setChecked(true);
                    }
                }
            }
            // D2 and D3 repeat the D1 restore with their own keys and layouts.
            if (!severeVO.getCrD2().equals("")) {
                JSONObject crD2JSON = new JSONObject(severeVO.getCrD2());
                if (!crD2JSON.isNull("cr_d2_1")) {
                    if (crD2JSON.get("cr_d2_1").equals("Y")) {
                        seCrD21Layout.setVisibility(View.VISIBLE);
                        seCrD21YBtn.setChecked(true);
                        if(!crD2JSON.isNull("cr_d2_2")) {
                            if (crD2JSON.get("cr_d2_2").equals("Y")) {
                                seCrD22YBtn.setChecked(true);
                            } else if (crD2JSON.get("cr_d2_2").equals("N")) {
                                seCrD22Layout.setVisibility(View.VISIBLE);
                                seCrD22NBtn.setChecked(true);
                                if(!crD2JSON.isNull("cr_d2_3")) {
                                    int position = Integer.parseInt(crD2JSON.get("cr_d2_3")+"");
                                    if (position == 0) {
                                        position = 4;
                                        seCrD22EtcEt.setText(crD2JSON.get("cr_d2_etc")+"");
                                        seCrD22EtcEt.setEnabled(true);
                                    }
                                    seCrD22Sp.setSelection(position);
                                }
                            }
                        }
                    } else if (crD2JSON.get("cr_d2_1").equals("N")) {
                        seCrD21NBtn.setChecked(true);
                    }
                }
            }
            if (!severeVO.getCrD3().equals("")) {
                JSONObject crD3JSON = new JSONObject(severeVO.getCrD3());
                if (!crD3JSON.isNull("cr_d3_1")) {
                    if (crD3JSON.get("cr_d3_1").equals("Y")) {
                        seCrD31Layout.setVisibility(View.VISIBLE);
                        seCrD31YBtn.setChecked(true);
                        if(!crD3JSON.isNull("cr_d3_2")) {
                            if (crD3JSON.get("cr_d3_2").equals("Y")) {
                                seCrD32YBtn.setChecked(true);
                            } else if (crD3JSON.get("cr_d3_2").equals("N")) {
                                seCrD32Layout.setVisibility(View.VISIBLE);
                                seCrD32NBtn.setChecked(true);
                                if(!crD3JSON.isNull("cr_d3_3")) {
                                    int position = Integer.parseInt(crD3JSON.get("cr_d3_3")+"");
                                    if (position == 0) {
                                        position = 4;
                                        seCrD32EtcEt.setText(crD3JSON.get("cr_d3_etc")+"");
                                        seCrD32EtcEt.setEnabled(true);
                                    }
                                    seCrD32Sp.setSelection(position);
                                }
                            }
                        }
                    } else if (crD3JSON.get("cr_d3_1").equals("N")) {
                        seCrD31NBtn.setChecked(true);
                    }
                }
            }
            // D4 is the same except that code 0 maps to free-text position 5.
            if (!severeVO.getCrD4().equals("")) {
                JSONObject crD4JSON = new JSONObject(severeVO.getCrD4());
                if (!crD4JSON.isNull("cr_d4_1")) {
                    if (crD4JSON.get("cr_d4_1").equals("Y")) {
                        seCrD41Layout.setVisibility(View.VISIBLE);
                        seCrD41YBtn.setChecked(true);
                        if(!crD4JSON.isNull("cr_d4_2")) {
                            if (crD4JSON.get("cr_d4_2").equals("Y")) {
                                seCrD42YBtn.setChecked(true);
                            } else if (crD4JSON.get("cr_d4_2").equals("N")) {
                                seCrD42Layout.setVisibility(View.VISIBLE);
                                seCrD42NBtn.setChecked(true);
                                if(!crD4JSON.isNull("cr_d4_3")) {
                                    int position = Integer.parseInt(crD4JSON.get("cr_d4_3")+"");
                                    if (position == 0) {
                                        position = 5;
                                        seCrD42EtcEt.setText(crD4JSON.get("cr_d4_etc")+"");
                                        seCrD42EtcEt.setEnabled(true);
                                    }
                                    seCrD42Sp.setSelection(position);
                                }
                            }
                        }
                    } else if (crD4JSON.get("cr_d4_1").equals("N")) {
                        seCrD41NBtn.setChecked(true);
                    }
                }
            }


            /************************ tr ************************/
            if (!severeVO.getTr1().equals("")) {
                // tr1 Y reads tr1_4 to tr1_6 for indices 3 to 5 and restores tr1_etc into
                // seTr16EtcEt. The single tr1_etc key serves both halves, because severeSave
                // writes only one half.
                JSONObject tr1JSON = new JSONObject(severeVO.getTr1());
                if (!tr1JSON.isNull("tr1")) {
                    if (tr1JSON.get("tr1").equals("Y")) {
                        seTr1YBtn.setChecked(true);
                        for (int i=0; i<seTr1Btn.length; i++){
                            if(i>2){
                                seTr1Btn[i].setEnabled(true);
                            }
                            else{
                                continue;
                            }

                            if (tr1JSON.get("tr1"+"_"+(i+1)).equals("Y")) {
                                seTr1Btn[i].setChecked(true);
                                if(i==5){
                                    seTr16EtcEt.setText(tr1JSON.get("tr1_etc")+"");
                                    seTr16EtcEt.setEnabled(true);
                                }
                            }
                        }
                    } else if (tr1JSON.get("tr1").equals("N")) {
                        // tr1 N reads tr1_1 to tr1_3 and puts tr1_etc into seTr13EtcEt when the
                        // third button is Y.
                        seTr1NBtn.setChecked(true);
                        for (int i=0; i<seTr1Btn.length; i++){
                            if(i<3){
                                seTr1Btn[i].setEnabled(true);
                            }
                            else{
                                continue;
                            }

                            if (tr1JSON.get("tr1"+"_"+(i+1)).equals("Y")) {
                                seTr1Btn[i].setChecked(true);
                                if(i==2){
                                    seTr13EtcEt.setText(tr1JSON.get("tr1_etc")+"");
                                    seTr13EtcEt.setEnabled(true);
                                }
                            }
                        }
                    }
                }
            }

            // tr2 and tr5 have three buttons and tr3 has two. All of them hold 1-based positions.
            for (int i = 0; i < seTr2Btn.length; i++) {
                if (severeVO.getTr2().equals((i+1)+"")) {
                    this.seTr2Btn[i].setChecked(true);
                }
                if (i<seTr3Btn.length && severeVO.getTr3().equals((i+1)+"")) {
                    this.seTr3Btn[i].setChecked(true);
                }
                if (severeVO.getTr5().equals((i+1)+"")) {
                    this.seTr5Btn[i].setChecked(true);
                }
            }

            // tr4 code 0 maps to free-text position 4.
            if(!severeVO.getTr4().equals("")){
                JSONObject tr4JSON = new JSONObject(severeVO.getTr4());
                if (!tr4JSON.isNull("tr4")) {
                    int position = Integer.parseInt(tr4JSON.get("tr4")+"");
                    if (position == 0) {
                        position = 4;
                        seTr4EtcEt.setText(tr4JSON.get("tr4_etc")+"");
                        seTr4EtcEt.setEnabled(true);
                    }
                    seTr4Sp.setSelection(position);
                }
            }

            // tr6 stores the spinner position directly, with no free-text mapping.
            if (!severeVO.getTr6().equals("")) {
                seTr6Sp.setSelection(Integer.parseInt(severeVO.getTr6() + ""));
            }
        }
        catch(JSONException e){
            // The toast is the only handling. Fields filled before the failure keep their values,
            // and later ones stay at their defaults.
            toastShow("데이터 타입 에러가 발생했습니다.\n관리자에게 문의하세요.");
        }
    }

    @Override
    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates a new spinner dialog that cannot be cancelled on each call, and keeps it in
     * progressDialog in place of any earlier reference.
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
     * Dismisses the dialog from the latest progressShow. progressShow must have run first, because
     * the field starts null.
     */
    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    /**
     * Collects the form inputs into the VO (grouped values as JSON strings) and hands it to the presenter.
     */
    @Override
    public void severeSave() {

        // vo refers to the same object as severeVO, so every change below also changes the record
        // this activity holds.
        SevereVO vo = severeVO;

        JSONObject jsonObject = new JSONObject();

        // Clearing first means an unanswered single-choice group saves as an empty string rather
        // than its loaded value. st3, st4, the patient id and the signature are not cleared here.
        vo = setToEmpty(vo);

        try {
            // The patient, rescue and institution ids come from the shared managers, not from the
            // form.
            vo.setPatntId(PatInfoVOManager.getPatInfoVO().getPatntId());

            vo.setSerialNo(seSerialNoEt.getText().toString());

            vo.setEgncrNo(RescueVOManager.getRescueVO().getEgncrNo());

            // The institution id saved is always the logged-in one, even when initSet showed names
            // for a different stored id.
            vo.setFrsttInsttId("" + LoginVOManager.getLoginVO().getSmrtInsttId());

            /**
             * 정렬구분
             */
            for (int i = 0; i < seOrderSepBtn.length; i++) {
                // The checked order button's index from 0 is saved. With none checked, the value
                // stays empty.
                if (seOrderSepBtn[i].isChecked()) vo.setOrderSep("" + i);
            }

            //구급대원 정보
            if (seMSp.getSelectedItemPosition() != 0)
                jsonObject.put("m_class", seMSp.getSelectedItemPosition());
            // m_class is omitted at position 0, while m_rank and m_name are always written,
            // possibly empty.
            jsonObject.put("m_rank", seMRankEt.getText().toString());
            jsonObject.put("m_name", seMNameEt.getText().toString());

            vo.setMemInfo(jsonObject.toString());

            // A fresh JSONObject for each group keeps one group's keys out of the next group's
            // string.
            jsonObject = new JSONObject();

            // Every tp button writes Y or N, so all keys exist for initSet. If only the second of
            // three tp1 buttons is on, the result is tp1_1 N, tp1_2 Y and tp1_3 N.
            for (int i = 0; i < seTp1Btn.length; i++) {
                if (seTp1Btn[i].isChecked()) jsonObject.put("tp1_" + (i + 1), "Y");
                else jsonObject.put("tp1_" + (i + 1), "N");
            }

            vo.setTp1(jsonObject.toString());

            jsonObject = new JSONObject();

            for (int i = 0; i < seTp2Btn.length; i++) {
                if (seTp2Btn[i].isChecked()) jsonObject.put("tp2_" + (i + 1), "Y");
                else jsonObject.put("tp2_" + (i + 1), "N");
            }

            vo.setTp2(jsonObject.toString());

            jsonObject = new JSONObject();

            for (int i = 0; i < seTp3Btn.length; i++) {
                if (seTp3Btn[i].isChecked()) jsonObject.put("tp3_" + (i + 1), "Y");
                else jsonObject.put("tp3_" + (i + 1), "N");
            }

            vo.setTp3(jsonObject.toString());

            jsonObject = new JSONObject();

            for (int i = 0; i < seTp4Btn.length; i++) {
                if (seTp4Btn[i].isChecked()) jsonObject.put("tp4_" + (i + 1), "Y");
                else jsonObject.put("tp4_" + (i + 1), "N");
            }

            // tp4_etc is always present, and empty unless the second tp4 button is on.
            if (seTp4Btn[1].isChecked()) jsonObject.put("tp4_etc", "" + seTp4EtcEt.getText().toString());
            else jsonObject.put("tp4_etc", "");

            vo.setTp4(jsonObject.toString());

            // tp0 is set to Y or stays empty from setToEmpty.
            if (seTp0Btn.isChecked()) vo.setTp0("Y");

            // stIs stays empty when neither button is checked.
            if (seStYBtn.isChecked()) vo.setStIs("Y");
            else if (seStNBtn.isChecked()) vo.setStIs("N");

            // Dashes and colons are stripped and the date and time texts are joined. A time text
            // of 09:05:00 contributes 090500, so a yyyy-MM-dd date plus a time gives fourteen
            // digits. An empty text contributes nothing.
            vo.setSt1(seSt1DateTv.getText().toString().replace("-", "")+seSt1TimeTv.getText().toString().replace(":", ""));

            vo.setSt2(seSt2DateTv.getText().toString().replace("-", "")+seSt2TimeTv.getText().toString().replace(":", ""));

            //빈 값이면 -1
            if (seSt3Et.getText().toString().equals("")) vo.setSt3(-1);
            else vo.setSt3(Integer.parseInt(seSt3Et.getText().toString()));

            // Empty text becomes -1, the marker initSet checks. Non-numeric text makes
            // Integer.parseInt throw NumberFormatException, which the JSONException catch does not
            // cover.
            if (seSt4Et.getText().toString().equals("")) vo.setSt4(-1);
            else vo.setSt4(Integer.parseInt(seSt4Et.getText().toString()));

            // The last checked button would win, but the group listener keeps at most one checked.
            for (int i = 0; i < seSt5Btn.length; i++) {
                if (seSt5Btn[i].isChecked()) vo.setSt5("" + (i + 1));
            }

            for (int i = 0; i < seSt6Btn.length; i++) {
                if (seSt6Btn[i].isChecked()) vo.setSt6("" + (i + 1));
            }

            jsonObject = new JSONObject();

            // Position 0 writes an empty object. Otherwise st7 and st7_etc are both present: free
            // text at position 5 gives st7 "0" with the text, and position 3 gives st7 "3" with an
            // empty st7_etc.
            if(seSt7Sp.getSelectedItemPosition() != 0) {
                if (seSt7Sp.getSelectedItemPosition() != 5) {//기타가 아닌 경우
                    jsonObject.put("st7", "" + seSt7Sp.getSelectedItemPosition());
                    jsonObject.put("st7_etc", "");
                } else {
                    jsonObject.put("st7", "0");
                    jsonObject.put("st7_etc", "" + seSt7EtcEt.getText().toString());
                }
            }

            vo.setSt7(jsonObject.toString());

            jsonObject = new JSONObject();

            // st8 keeps its position as the code, and only positions 5, 6 and 13 carry text.
            if (seSt8Sp.getSelectedItemPosition() != 0) {
                jsonObject.put("st8", "" + seSt8Sp.getSelectedItemPosition());

                //직접 입력하는 항목
                if (seSt8Sp.getSelectedItemPosition() == 5 || seSt8Sp.getSelectedItemPosition() == 6 ||
                        seSt8Sp.getSelectedItemPosition() == 13) {

                    jsonObject.put("st8_etc", "" + seSt8EtcEt.getText().toString());
                } else {
                    jsonObject.put("st8_etc", "");
                }
            }

            vo.setSt8(jsonObject.toString());

            // pi_not is saved as the index from 0.
            for (int i = 0; i < sePiNotBtn.length; i++) {
                if (sePiNotBtn[i].isChecked()) vo.setPiNot("" + i);
            }

            // The loop runs over four. pi1 and pi2 have three buttons and are guarded. The pi3
            // guard always holds, because pi3 also has four.
            for (int i = 0; i < sePi4Btn.length; i++) {

                if (i < sePi1Btn.length)
                    if (sePi1Btn[i].isChecked()) vo.setPi1("" + (i + 1));

                if (i < sePi2Btn.length)
                    if (sePi2Btn[i].isChecked()) vo.setPi2("" + (i + 1));

                if (i < sePi3Btn.length)
                    if (sePi3Btn[i].isChecked()) vo.setPi3("" + (i + 1));

                if (sePi4Btn[i].isChecked()) vo.setPi4("" + (i + 1));
            }

            jsonObject = new JSONObject();

            // A checked switch saves only N. Otherwise Y is saved with all three texts, possibly
            // empty.
            if (sePi51Btn.isChecked()) jsonObject.put("pi5_1", "N");
            else {
                jsonObject.put("pi5_1", "Y");

                jsonObject.put("pi5_1_e", "" + sePi51Et[0].getText().toString());

                jsonObject.put("pi5_1_m", "" + sePi51Et[1].getText().toString());

                jsonObject.put("pi5_1_v", "" + sePi51Et[2].getText().toString());
            }

            if (sePi52Btn.isChecked()) jsonObject.put("pi5_2", "N");
            else {
                jsonObject.put("pi5_2", "Y");

                jsonObject.put("pi5_2_e", "" + sePi52Et[0].getText().toString());

                jsonObject.put("pi5_2_m", "" + sePi52Et[1].getText().toString());

                jsonObject.put("pi5_2_v", "" + sePi52Et[2].getText().toString());
            }

            vo.setPi5(jsonObject.toString());

            jsonObject = new JSONObject();

            // All ten pi6 keys are written with Y or N.
            for (int i = 0; i < sePi6Btn.length; i++) {

                if (sePi6Btn[i].isChecked()) jsonObject.put("pi6_" + i, "Y");
                else jsonObject.put("pi6_" + i, "N");
            }

            vo.setPi6(jsonObject.toString());

            jsonObject = new JSONObject();

            // For pi7, free-text position 14 is saved as code 0. Position 0 writes an empty
            // object.
            if(sePi7Sp.getSelectedItemPosition() != 0) {
                if (sePi7Sp.getSelectedItemPosition() != 14) {//기타가 아닌경우

                    jsonObject.put("pi7", "" + sePi7Sp.getSelectedItemPosition());

                    jsonObject.put("pi7_etc", "");
                } else {
                    jsonObject.put("pi7", "" + 0);

                    jsonObject.put("pi7_etc", "" + sePi7EtcEt.getText().toString());
                }
            }

            vo.setPi7(jsonObject.toString());

            // cr_not is saved as the index from 0.
            for (int i = 0; i < seCrNotBtn.length; i++) {
                if (seCrNotBtn[i].isChecked()) vo.setCrNot("" + i);
            }

            jsonObject = new JSONObject();

            // cr_p1 is put again on every pass with the same value. Under Y, five sub-keys are
            // written (index 0 and 4 to 7), plus cr_p1_etc when index 0 is on. Under N, three are
            // written (1 to 3). With neither answer, the object stays empty.
            for (int i = 0; i < seCrP1Btn.length; i++) {

                if (seCrP1YBtn.isChecked()) {//했음
                    jsonObject.put("cr_p1", "Y");

                    if (i != 0 && i <= 3) {
                        continue;//1~3번 항목은 안했음일 때만 기록
                    } else {
                        if (seCrP1Btn[i].isChecked()) {
                            jsonObject.put("cr_p1_" + i, "Y");
                            if (i == 0 /*기타*/) jsonObject.put("cr_p1_etc", "" + seCrP1EtcEt.getText().toString());

                        } else {
                            jsonObject.put("cr_p1_" + i, "N");
                        }
                    }
                } else if (seCrP1NBtn.isChecked()) {//안했음
                    jsonObject.put("cr_p1", "N");

                    if (i == 0 || i >= 4) {
                        continue;//1~3번 항목만 기록
                    } else {
                        if (seCrP1Btn[i].isChecked()) {
                            jsonObject.put("cr_p1_" + i, "Y");
                        } else {
                            jsonObject.put("cr_p1_" + i, "N");
                        }
                    }
                }
            }

            vo.setCrP1(jsonObject.toString());

            jsonObject = new JSONObject();

            // Only N writes the spinner. With the spinner at 0, cr_p2_n is left out, which initSet
            // handles with isNull.
            if (seCrP2YBtn.isChecked()) {

                //했음
                jsonObject.put("cr_p2", "Y");

            } else if (seCrP2NBtn.isChecked()) {

                //안했음
                jsonObject.put("cr_p2", "N");

                //안한 이유

                if (seCrP2Sp.getSelectedItemPosition() != 0) {
                    if (seCrP2Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                        jsonObject.put("cr_p2_n", "" + seCrP2Sp.getSelectedItemPosition());
                        jsonObject.put("cr_p2_etc", "");
                    }else{
                        jsonObject.put("cr_p2_n", "" + 0);
                        jsonObject.put("cr_p2_etc", "" + seCrP2EtcEt.getText().toString());
                    }
                }

            }

            vo.setCrP2(jsonObject.toString());

            jsonObject = new JSONObject();

            // All five cr_p3 keys are written. The extra P34 and P35 values are written only when
            // their button is on, and the result keys only when a result button is on.
            for (int i = 0; i < seCrP3Btn.length; i++) {

                if(seCrP3Btn[i].isChecked()){

                    jsonObject.put("cr_p3_" + (i+1), "Y");

                    if((i+1) == 4){
                        jsonObject.put("cr_p3_4_num", "" + seCrP34NumEt.getText().toString());

                        if (seCrP34Btn[0].isChecked()){
                            jsonObject.put("cr_p3_4_result", "1");
                        }else if(seCrP34Btn[1].isChecked()){
                            jsonObject.put("cr_p3_4_result", "2");
                        }

                    }

                    if((i+1) == 5){

                        // The checked sep button's index from 0 is saved. With none checked,
                        // cr_p3_5_sep is left out.
                        for (int j = 0; j < seCrP35SepBtn.length ; j++) {

                            if(seCrP35SepBtn[j].isChecked()){
                                jsonObject.put("cr_p3_5_sep", "" + j);
                            }
                        }
                        jsonObject.put("cr_p3_5_num", "" + seCrP35NumEt.getText().toString());

                        if (seCrP35Btn[0].isChecked()){
                            jsonObject.put("cr_p3_5_result", "1");
                        }else if(seCrP35Btn[1].isChecked()){
                            jsonObject.put("cr_p3_5_result", "2");
                        }

                    }

                }else{
                    jsonObject.put("cr_p3_" + (i+1), "N");
                }

            }


            vo.setCrP3(jsonObject.toString());

            // crP4 stays empty when neither button is checked.
            if(seCrP4Btn[0].isChecked()){
                vo.setCrP4("1");
            }else if(seCrP4Btn[1].isChecked()){
                vo.setCrP4("2");
            }

            jsonObject = new JSONObject();

            // Under Y, S1 writes every index except 1. Under N it writes only index 1.
            for (int i = 0; i < seCrS1Btn.length; i++) {

                if (seCrS1YBtn.isChecked()) {//했음
                    jsonObject.put("cr_s1", "Y");

                    if (i == 1) {
                        continue;
                    } else {
                        if (seCrS1Btn[i].isChecked()) {
                            jsonObject.put("cr_s1_" + i, "Y");

                            if (i == 0 /*기타*/)
                                jsonObject.put("cr_s1_etc", "" + seCrS1EtcEt.getText().toString());
                        } else {
                            jsonObject.put("cr_s1_" + i, "N");
                        }
                    }
                } else if (seCrS1NBtn.isChecked()) {//안했음
                    jsonObject.put("cr_s1", "N");

                    if (i == 1) {

                        if (seCrS1Btn[i].isChecked()) {
                            jsonObject.put("cr_s1_" + i, "Y");
                        } else {
                            jsonObject.put("cr_s1_" + i, "N");
                        }
                    }
                }
            }

            vo.setCrS1(jsonObject.toString());

            jsonObject = new JSONObject();

            // S2 follows the P2 layout of keys: cr_s2, plus cr_s2_n and cr_s2_etc only under N.
            if (seCrS2YBtn.isChecked()) {

                //했음
                jsonObject.put("cr_s2", "Y");

            } else if (seCrS2NBtn.isChecked()) {

                //안했음
                jsonObject.put("cr_s2", "N");

                if (seCrS2Sp.getSelectedItemPosition() != 0) {
                    if (seCrS2Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                        jsonObject.put("cr_s2_n", "" + seCrS2Sp.getSelectedItemPosition());
                        jsonObject.put("cr_s2_etc", "");
                    }else{
                        jsonObject.put("cr_s2_n", "" + 0);
                        jsonObject.put("cr_s2_etc", "" + seCrS2EtcEt.getText().toString());
                    }
                }

            }

            vo.setCrS2(jsonObject.toString());


            jsonObject = new JSONObject();


            // S3 buttons are written whatever the S2 answer is. seCrClick unchecks them when Y is
            // left.
            for (int i = 0; i < seCrS3Btn.length; i++) {

                if (seCrS3Btn[i].isChecked()) jsonObject.put("cr_s3_" + (i + 1), "Y");
                else jsonObject.put("cr_s3_" + (i + 1), "N");
            }

            vo.setCrS3(jsonObject.toString());


            jsonObject = new JSONObject();

            // Under Y, B1 writes index 0 and indices 5 to 9. Under N it writes indices 1 to 4.
            for (int i = 0; i < seCrB1Btn.length; i++) {

                if (seCrB1YBtn.isChecked()) {//했음
                    jsonObject.put("cr_b1", "Y");

                    if (i != 0 && i <= 4) {
                        continue;//1~4번 항목은 안했음일 때만 기록
                    } else {
                        if (seCrB1Btn[i].isChecked()) {
                            jsonObject.put("cr_b1_" + i, "Y");
                            if (i == 0 /*기타*/) jsonObject.put("cr_b1_etc", "" + seCrB1EtcEt.getText().toString());

                        } else {
                            jsonObject.put("cr_b1_" + i, "N");
                        }
                    }
                } else if (seCrB1NBtn.isChecked()) {//안했음
                    jsonObject.put("cr_b1", "N");

                    if (i == 0 || i >= 5) {
                        continue;//1~4번 항목만 기록
                    } else {
                        if (seCrB1Btn[i].isChecked()) {
                            jsonObject.put("cr_b1_" + i, "Y");
                        } else {
                            jsonObject.put("cr_b1_" + i, "N");
                        }
                    }
                }
            }

            vo.setCrB1(jsonObject.toString());

            jsonObject = new JSONObject();

            // B2 writes the spinner only under N, with position 4 saved as code 0.
            if (seCrB2YBtn.isChecked()) {

                //했음
                jsonObject.put("cr_b2", "Y");

            } else if (seCrB2NBtn.isChecked()) {

                //안했음
                jsonObject.put("cr_b2", "N");

                //안한 이유

                if (seCrB2Sp.getSelectedItemPosition() != 0) {
                    if (seCrB2Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                        jsonObject.put("cr_b2_n", "" + seCrB2Sp.getSelectedItemPosition());
                        jsonObject.put("cr_b2_etc", "");
                    }else{
                        jsonObject.put("cr_b2_n", "" + 0);
                        jsonObject.put("cr_b2_etc", "" + seCrB2EtcEt.getText().toString());
                    }
                }

            }

            vo.setCrB2(jsonObject.toString());

            jsonObject = new JSONObject();


            // B3 is written whatever the B2 answer is.
            for (int i = 0; i < seCrB3Btn.length; i++) {

                if (seCrB3Btn[i].isChecked()) jsonObject.put("cr_b3_" + (i + 1), "Y");
                else jsonObject.put("cr_b3_" + (i + 1), "N");
            }

            vo.setCrB3(jsonObject.toString());

            jsonObject = new JSONObject();

            // The B4 texts are always written, possibly empty.
            for (int i = 0; i < seCrB4Et.length; i++) {

                jsonObject.put("cr_b4_" + (i + 1), "" + seCrB4Et[i].getText().toString());
            }

            vo.setCrB4(jsonObject.toString());


            jsonObject = new JSONObject();

            // Under Y, C1 writes index 0 and indices 4 and 5. Under N it writes indices 1 to 3.
            for (int i = 0; i < seCrC1Btn.length; i++) {

                if (seCrC1YBtn.isChecked()) {//했음
                    jsonObject.put("cr_c1", "Y");

                    if (i != 0 && i <= 3) {
                        continue;//1~3번 항목은 안했음일 때만 기록
                    } else {
                        if (seCrC1Btn[i].isChecked()) {
                            jsonObject.put("cr_c1_" + i, "Y");
                            if (i == 0 /*기타*/) jsonObject.put("cr_c1_etc", "" + seCrC1EtcEt.getText().toString());

                        } else {
                            jsonObject.put("cr_c1_" + i, "N");
                        }
                    }
                } else if (seCrC1NBtn.isChecked()) {//안했음
                    jsonObject.put("cr_c1", "N");

                    if (i == 0 || i >= 4) {
                        continue;//1~3번 항목만 기록
                    } else {
                        if (seCrC1Btn[i].isChecked()) {
                            jsonObject.put("cr_c1_" + i, "Y");
                        } else {
                            jsonObject.put("cr_c1_" + i, "N");
                        }
                    }
                }
            }

            vo.setCrC1(jsonObject.toString());

            jsonObject = new JSONObject();

            // C2 writes the spinner only under N, with position 4 saved as code 0.
            if (seCrC2YBtn.isChecked()) {

                //했음
                jsonObject.put("cr_c2", "Y");

            } else if (seCrC2NBtn.isChecked()) {

                //안했음
                jsonObject.put("cr_c2", "N");

                //안한 이유

                if (seCrC2Sp.getSelectedItemPosition() != 0) {
                    if (seCrC2Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                        jsonObject.put("cr_c2_n", "" + seCrC2Sp.getSelectedItemPosition());
                        jsonObject.put("cr_c2_etc", "");
                    }else{
                        jsonObject.put("cr_c2_n", "" + 0);
                        jsonObject.put("cr_c2_etc", "" + seCrC2EtcEt.getText().toString());
                    }
                }

            }

            vo.setCrC2(jsonObject.toString());


            jsonObject = new JSONObject();

            // All C3 keys are written. The C31 values are added only while the first button is on,
            // and the C32 values while the second is on.
            for (int i = 0; i < seCrC3Btn.length; i++) {

                if(seCrC3Btn[i].isChecked()){

                    jsonObject.put("cr_c3_" + (i+1), "Y");

                    if((i+1) == 1){
                        jsonObject.put("cr_c3_1_num", "" + seCrC31NumEt.getText().toString());

                        if (seCrC31Btn[0].isChecked()){
                            jsonObject.put("cr_c3_1_result", "1");
                        }else if(seCrC31Btn[1].isChecked()){
                            jsonObject.put("cr_c3_1_result", "2");
                        }

                    }

                    if((i+1) == 2){
                        // cr_c3_2_sep is 1-based, unlike the P35 sep. The second choice also saves
                        // cr_c3_2_etc.
                        for (int j = 0; j < seCrC32Btn.length; j++) {

                            if(seCrC32Btn[j].isChecked()){
                                jsonObject.put("cr_c3_2_sep", "" + (j+1));
                                if((j+1) == 2) jsonObject.put("cr_c3_2_etc", "" + seCrC32EtcEt.getText().toString());
                            }
                        }
                    }

                }else{
                    jsonObject.put("cr_c3_" + (i+1), "N");
                }

            }


            vo.setCrC3(jsonObject.toString());

            jsonObject = new JSONObject();

            // The C4 texts are always written.
            for (int i = 0; i < seCrC4Et.length; i++) {

                jsonObject.put("cr_c4_" + (i + 1), "" + seCrC4Et[i].getText().toString());
            }

            vo.setCrC4(jsonObject.toString());

            jsonObject = new JSONObject();

            // The D groups write inner keys only under outer Y, so an inner answer left checked
            // under N is dropped.
            if (seCrD11YBtn.isChecked()) {
                jsonObject.put("cr_d1_1", "Y");

                if (seCrD12YBtn.isChecked()) {
                    jsonObject.put("cr_d1_2", "Y");

                } else if (seCrD12NBtn.isChecked()) {
                    jsonObject.put("cr_d1_2", "N");

                    if (seCrD12Sp.getSelectedItemPosition() != 0) {
                        if (seCrD12Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                            jsonObject.put("cr_d1_3", "" + seCrD12Sp.getSelectedItemPosition());
                            jsonObject.put("cr_d1_etc", "");
                        }else{
                            jsonObject.put("cr_d1_3", "0");
                            jsonObject.put("cr_d1_etc", "" + seCrD12EtcEt.getText().toString());
                        }
                    }
                }
            } else if (seCrD11NBtn.isChecked()) {
                jsonObject.put("cr_d1_1", "N");

            }

            vo.setCrD1(jsonObject.toString());

            jsonObject = new JSONObject();

            if (seCrD21YBtn.isChecked()) {
                jsonObject.put("cr_d2_1", "Y");

                if (seCrD22YBtn.isChecked()) {
                    jsonObject.put("cr_d2_2", "Y");

                } else if (seCrD22NBtn.isChecked()) {
                    jsonObject.put("cr_d2_2", "N");

                    if (seCrD22Sp.getSelectedItemPosition() != 0) {
                        if (seCrD22Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                            jsonObject.put("cr_d2_3", "" + seCrD22Sp.getSelectedItemPosition());
                            jsonObject.put("cr_d2_etc", "");
                        }else{
                            jsonObject.put("cr_d2_3", "0");
                            jsonObject.put("cr_d2_etc", "" + seCrD22EtcEt.getText().toString());
                        }
                    }
                }

            } else if (seCrD21NBtn.isChecked()) {
                jsonObject.put("cr_d2_1", "N");

            }

            vo.setCrD2(jsonObject.toString());

            jsonObject = new JSONObject();

            if (seCrD31YBtn.isChecked()) {
                jsonObject.put("cr_d3_1", "Y");

                if (seCrD32YBtn.isChecked()) {
                    jsonObject.put("cr_d3_2", "Y");

                } else if (seCrD32NBtn.isChecked()) {
                    jsonObject.put("cr_d3_2", "N");

                    if (seCrD32Sp.getSelectedItemPosition() != 0) {
                        if (seCrD32Sp.getSelectedItemPosition() != 4){//기타가 아닌경우

                            jsonObject.put("cr_d3_3", "" + seCrD32Sp.getSelectedItemPosition());
                            jsonObject.put("cr_d3_etc", "");
                        }else{
                            jsonObject.put("cr_d3_3", "0");
                            jsonObject.put("cr_d3_etc", "" + seCrD32EtcEt.getText().toString());
                        }
                    }
                }

            } else if (seCrD31NBtn.isChecked()) {
                jsonObject.put("cr_d3_1", "N");

            }

            vo.setCrD3(jsonObject.toString());

            jsonObject = new JSONObject();

            // D4 uses position 5 as its free-text option.
            if (seCrD41YBtn.isChecked()) {
                jsonObject.put("cr_d4_1", "Y");

                if (seCrD42YBtn.isChecked()) {
                    jsonObject.put("cr_d4_2", "Y");

                } else if (seCrD42NBtn.isChecked()) {
                    jsonObject.put("cr_d4_2", "N");

                    if (seCrD42Sp.getSelectedItemPosition() != 0) {
                        if (seCrD42Sp.getSelectedItemPosition() != 5){//기타가 아닌경우

                            jsonObject.put("cr_d4_3", "" + seCrD42Sp.getSelectedItemPosition());
                            jsonObject.put("cr_d4_etc", "");
                        }else{
                            jsonObject.put("cr_d4_3", "0");
                            jsonObject.put("cr_d4_etc", "" + seCrD42EtcEt.getText().toString());
                        }
                    }
                }

            } else if (seCrD41NBtn.isChecked()) {
                jsonObject.put("cr_d4_1", "N");

            }

            vo.setCrD4(jsonObject.toString());

            jsonObject = new JSONObject();

            // Under Y, tr1_4 to tr1_6 are written, and tr1_etc comes from seTr16EtcEt. Under N,
            // tr1_1 to tr1_3 are written, and tr1_etc comes from seTr13EtcEt.
            for (int i = 0; i < seTr1Btn.length; i++) {

                if (seTr1YBtn.isChecked()) {//했음
                    jsonObject.put("tr1", "Y");

                    if (i <= 2) {
                        continue;//0~2번 항목은 안했음일 때만 기록
                    } else {
                        if (seTr1Btn[i].isChecked()) {
                            jsonObject.put("tr1_" + (i + 1), "Y");
                            if (i == 5 /*기타*/) jsonObject.put("tr1_etc", "" + seTr16EtcEt.getText().toString());

                        } else {
                            jsonObject.put("tr1_" + (i + 1), "N");
                        }
                    }
                } else if (seTr1NBtn.isChecked()) {//안했음
                    jsonObject.put("tr1", "N");

                    if (i >= 3) {
                        continue;//0~2번 항목만 기록
                    } else {
                        if (seTr1Btn[i].isChecked()) {
                            jsonObject.put("tr1_" + (i + 1), "Y");

                            if(i == 2 /*기타*/)  jsonObject.put("tr1_etc", "" + seTr13EtcEt.getText().toString());

                        } else {
                            jsonObject.put("tr1_" + (i + 1), "N");
                        }
                    }
                }
            }

            vo.setTr1(jsonObject.toString());


            // These single-choice groups are saved as 1-based strings. seTr3Btn is guarded because
            // it has two buttons.
            for (int i = 0; i < seTr2Btn.length; i++) {

                if (seTr2Btn[i].isChecked()) vo.setTr2("" + (i + 1));

                if (i < seTr3Btn.length)
                    if (seTr3Btn[i].isChecked()) vo.setTr3("" + (i + 1));

                if (seTr5Btn[i].isChecked()) vo.setTr5("" + (i + 1));
            }

            jsonObject = new JSONObject();

            // For tr4, position 4 is saved as code 0 together with the text.
            if(seTr4Sp.getSelectedItemPosition() != 0) {
                if (seTr4Sp.getSelectedItemPosition() != 4) {//기타가 아닌경우
                    jsonObject.put("tr4", "" + seTr4Sp.getSelectedItemPosition());
                    jsonObject.put("tr4_etc", "");
                } else {
                    jsonObject.put("tr4", "0");
                    jsonObject.put("tr4_etc", "" + seTr4EtcEt.getText().toString());
                }
            }

            vo.setTr4(jsonObject.toString());

            // tr6 stores its position with no free-text mapping, and position 0 leaves it empty.
            if(seTr6Sp.getSelectedItemPosition() != 0) vo.setTr6(""+seTr6Sp.getSelectedItemPosition());

            // The update is handed over only after every group is built. An exception before this
            // line skips it, and only the toast appears.
            severePresenter.severeUpdate(vo);
        }catch(JSONException e) {
            toastShow("데이터 타입 에러가 발생했습니다.\n관리자에게 문의하세요.");
        }
    }

    /**
     * DatePicker
     */
    private void getDatePicker(final TextView tv) {

        // The picker starts from today, split with SimpleDateFormat patterns. DatePickerDialog
        // months are zero-based, which is why 1 is subtracted.
        Date date = new  Date (System.currentTimeMillis ()) ;

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy") ;
        String time1 = format1.format(date);
        int initYear = Integer.parseInt(time1);

        SimpleDateFormat format2 = new SimpleDateFormat("MM") ;
        String time2 = format2.format(date);
        int initMonth = Integer.parseInt(time2) - 1;

        SimpleDateFormat format3 = new SimpleDateFormat("dd") ;
        String time3 = format3.format(date);
        int initDay = Integer.parseInt(time3);

        // A non-empty text overrides today using fixed positions: characters 0 to 4 are the year,
        // 5 to 7 the month and 8 to 10 the day. A month text of 03 opens the dialog on month index
        // 2.
        if(!tv.getText().toString().equals("")){
            initYear = Integer.parseInt(tv.getText().toString().substring(0,4));
            initMonth = Integer.parseInt(tv.getText().toString().substring(5,7))-1;
            initDay = Integer.parseInt(tv.getText().toString().substring(8,10));
        }

        // The listener adds 1 back to the month. %02d pads month and day to two digits, so the
        // text keeps the positions the parser above expects.
        DatePickerDialog dlg = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                tv.setText(String.format("%02d-%02d-%02d", year,(month+1),day));
            }
        }, initYear, initMonth, initDay);
        dlg.show();
    }

    /**
     * TimePicker
     */
    private void getTimePicker(final TextView tv) {

        // The picker starts at the current hour and minute.
        Date date = new  Date (System.currentTimeMillis ()) ;
        SimpleDateFormat format1 = new SimpleDateFormat("HH") ;
        String time1 = format1.format(date);
        int initHour = Integer.parseInt(time1);
        SimpleDateFormat format2 = new SimpleDateFormat("mm") ;
        String time2 = format2.format(date);
        int initMinute = Integer.parseInt(time2);

        // Stored text is read with the hour at characters 0 to 2 and the minute at 3 to 5.
        if(!tv.getText().toString().equals("")){
            initHour = Integer.parseInt(tv.getText().toString().substring(0,2));
            initMinute = Integer.parseInt(tv.getText().toString().substring(3,5));
        }

        // The dialog uses a 24-hour view. Seconds are always written as 00, so a picked 9:05
        // becomes 09:05:00, which severeSave turns into 090500.
        TimePickerDialog dlg = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                tv.setText(String.format("%02d:%02d:%02d", hour, minute, 00));
            }
        }, initHour, initMinute, true);
        dlg.show();
    }

    /**
     *=========================================================================
     * setToEmpty : 입력폼 VO 초기화
     *=========================================================================
     */
    private SevereVO setToEmpty(SevereVO severeVO) {

        // Resets every String field that severeSave may leave unset, so unanswered groups save as
        // empty. st3, st4, the patient id and the signature are left as they are, and the same
        // object is returned.
        severeVO.setSerialNo("");
        severeVO.setEgncrNo("");
        severeVO.setFrsttInsttId("");
        severeVO.setOrderSep("");

        severeVO.setTp1("");
        severeVO.setTp2("");
        severeVO.setTp3("");
        severeVO.setTp4("");
        severeVO.setTp0("");

        severeVO.setStIs("");
        severeVO.setSt1("");
        severeVO.setSt2("");
        severeVO.setSt5("");
        severeVO.setSt6("");
        severeVO.setSt7("");
        severeVO.setSt8("");

        severeVO.setPiNot("");
        severeVO.setPi1("");
        severeVO.setPi2("");
        severeVO.setPi3("");
        severeVO.setPi4("");
        severeVO.setPi5("");
        severeVO.setPi6("");
        severeVO.setPi7("");

        severeVO.setCrNot("");
        severeVO.setCrP1("");
        severeVO.setCrP2("");
        severeVO.setCrP3("");
        severeVO.setCrP4("");
        severeVO.setCrS1("");
        severeVO.setCrS2("");
        severeVO.setCrS3("");
        severeVO.setCrB1("");
        severeVO.setCrB2("");
        severeVO.setCrB3("");
        severeVO.setCrB4("");
        severeVO.setCrC1("");
        severeVO.setCrC2("");
        severeVO.setCrC3("");
        severeVO.setCrC4("");
        severeVO.setCrD1("");
        severeVO.setCrD2("");
        severeVO.setCrD3("");
        severeVO.setCrD4("");

        severeVO.setTr1("");
        severeVO.setTr2("");
        severeVO.setTr3("");
        severeVO.setTr4("");
        severeVO.setTr5("");
        severeVO.setTr6("");

        severeVO.setMemInfo("");

        return severeVO;
    }

    /**
     * Sub Activity 종료후 데이터 처리
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data ){
        // Only RESULT_OK results are handled, so a cancelled result leaves the earlier signature
        // in place.
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode  == RESULT_OK){
            // The bitmapType extra is compared with the tag the sign button passed to signWrite.
            String type = data.getStringExtra("bitmapType");
            // The byte-array extra is read twice, once for the data and once for its length. It
            // must be present whenever the result is OK.
            Bitmap signBit = BitmapFactory.decodeByteArray(data.getByteArrayExtra("bitmap"), 0, data.getByteArrayExtra("bitmap").length);
            if(type.equals("severeMemSign")){
                severeVO.setMemSign(signBit);
            }
        }
    }
}
