/*
 * Activity for entering a patient's injury details: two injury notes, pulse, breathing rate, two
 * blood pressure values, body temperature, a yes/no consciousness choice, a drawable injury image,
 * and up to four first-aid rows with date, time and text. A DamagePresenter is built first, the
 * views are bound, and then the presenter's thread is started. initSet and timeView fill the form
 * from the shared TriageInfoVO in TriageInfoVOManager. Saving copies the form into a new
 * TriageInfoVO and passes it to the presenter. The image is a BitmapView made by the presenter,
 * and undo works on its list of stored byte-array snapshots. Each first-aid row view is kept both
 * in treatArray and in treatAddLayout, and every add and remove updates both.
 */
package com.beldatec.android.etriage.online.rescuemain.triage.damage.view;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVO;
import com.beldatec.android.etriage.online.rescuemain.triage.TriageInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.triage.damage.contract.DamageContract;
import com.beldatec.android.etriage.online.rescuemain.triage.damage.presenter.DamagePresenter;
import com.beldatec.android.etriage.util.BitmapView;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;

/**
 * Acts as the View side of DamageContract and as the single click listener for the form's main
 * buttons and consciousness toggles; onClick tells them apart by view id.
 */
public class DamageActivity extends MainActivity implements DamageContract.View, View.OnClickListener{

    DamageContract.Presenter damagePresenter;
    /**
     * Created anew by each progressShow call; progressDismiss dismisses whichever dialog was
     * created last.
     */
    ProgressDialog progressDialog;

    Button imageBackBtn, imageResetBtn, treatAddBtn, damageSaveBtn, damageResetBtn;

    LinearLayout damageImageLayout, treatAddLayout;
    EditText mainDamgCnOneEt, mainDamgCnTwoEt, pulsCoEt, rsprtnCoEt, brssrOneEt, brssrTwoEt, bdHeatEt1;
    TextView treatTv;

    ToggleButton cnscsAtYBtn, cnscsAtNBtn;

    String bdHeat, dbHeatSet;
    /**
     * Stays null until the Runnable posted in initSet runs, yet the image undo and save branches
     * of onClick dereference it.
     */
    BitmapView bitmapView;

    /**
     * First-aid row views in display order, never more than four; on save a row's position i fills
     * first-aid slot i+1.
     */
    ArrayList<View> treatArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damage);


        // The presenter exists before initView so it can be used by any callback bound there;
        // initThread runs last, once every view field is bound.
        damagePresenter = new DamagePresenter(this, this);
        initView();

        damagePresenter.initThread();
    }

    @Override
    public void initView() {
        imageBackBtn = (Button) findViewById(R.id.image_back_btn);
        imageResetBtn = (Button) findViewById(R.id.image_reset_btn);
        treatAddBtn = (Button) findViewById(R.id.treat_add_btn);
        damageSaveBtn = (Button) findViewById(R.id.damage_save_btn);
        damageResetBtn = (Button) findViewById(R.id.damage_reset_btn);

        imageBackBtn.setOnClickListener(this);
        imageResetBtn.setOnClickListener(this);
        treatAddBtn.setOnClickListener(this);
        damageSaveBtn.setOnClickListener(this);
        damageResetBtn.setOnClickListener(this);

        treatAddLayout = (LinearLayout) findViewById(R.id.treat_add_layout);
        damageImageLayout = (LinearLayout) findViewById(R.id.damage_image_layout);

        mainDamgCnOneEt = (EditText) findViewById(R.id.main_damage_1_et);
        mainDamgCnTwoEt = (EditText) findViewById(R.id.main_damage_2_et);

        pulsCoEt = (EditText) findViewById(R.id.hr_count_et);
        rsprtnCoEt = (EditText) findViewById(R.id.breath_count_et);
        brssrOneEt = (EditText) findViewById(R.id.blood_press_1_et);
        brssrTwoEt = (EditText) findViewById(R.id.blood_press_2_et);
        bdHeatEt1 = (EditText) findViewById(R.id.hr_bdheat1_et);

        cnscsAtYBtn = (ToggleButton) findViewById(R.id.mental_is_y_btn);
        cnscsAtNBtn = (ToggleButton) findViewById(R.id.mental_is_n_btn);

        treatTv = (TextView) findViewById(R.id.treat_tv);


        // Editor actions feed nextFocus, which chains focus from the second injury note to blood
        // pressure, pulse, breathing and finally temperature.
        mainDamgCnTwoEt.setOnEditorActionListener(nextFocus);
        pulsCoEt.setOnEditorActionListener(nextFocus);
        rsprtnCoEt.setOnEditorActionListener(nextFocus);

        //키보드 액션을 '다음'으로 설정
        brssrOneEt.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        brssrOneEt.setOnEditorActionListener(nextFocus);

        bdHeatEt1.setOnEditorActionListener(nextFocus);

        // Each numeric field gets its own watcher that clamps the typed value to a fixed range.
        pulsCoEt.addTextChangedListener(hrTextWatcher);
        rsprtnCoEt.addTextChangedListener(breathTextWatcher);
        brssrOneEt.addTextChangedListener(blood1TextWatcher);
        brssrTwoEt.addTextChangedListener(blood2TextWatcher);

        cnscsAtYBtn.setOnClickListener(this);
        cnscsAtNBtn.setOnClickListener(this);

        // Formats the temperature as two digits, a dot, then decimals, inserting the dot
        // automatically while the user types.
        bdHeatEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // When text is inserted, start is one less than the new length, so this runs; when
                // the last character is deleted, length equals start and the text is left alone,
                // so backspacing over the dot is not undone.
                if (bdHeatEt1.getText().length() != start) {
                    // Example: after typing "3" then "6", the text becomes "36."; the nested
                    // onTextChanged from setText sees length 3 with a dot and changes nothing.
                    if (bdHeatEt1.getText().length() == 2) {
                        bdHeatEt1.setText(s + ".");
                    }
                    // Handles three characters with no dot in third place, for example pasted
                    // "365", which becomes "36.5".
                    if (bdHeatEt1.getText().length() == 3) {
                        String dot = bdHeatEt1.getText().toString().substring(2,3);
                        if(!dot.equals(".")){
                            bdHeatEt1.setText(bdHeatEt1.getText().toString().substring(0, 2) + "." + bdHeatEt1.getText().toString().substring(2, 3));
                        }

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText puts the cursor at the start, so it is moved back to the end after every
                // change.
                bdHeatEt1.setSelection(bdHeatEt1.getText().length());
            }
        });

        treatArray = new ArrayList<>();



    }

    @Override
    public void toastShow(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the shared TriageInfoVO into the form; -1 is the sentinel for an empty numeric value
     * and leaves the field blank.
     */
    @Override
    public void initSet() {
        TriageInfoVO triageInfoVO = TriageInfoVOManager.getTriageInfoVO();
        mainDamgCnOneEt.setText(triageInfoVO.getMainDamgCnOne()+"");
        mainDamgCnTwoEt.setText(triageInfoVO.getMainDamgCnTwo()+"");
        if(triageInfoVO.getPulsCo()!=-1){
            pulsCoEt.setText(triageInfoVO.getPulsCo()+"");
        }
        if(triageInfoVO.getRsprtnCo()!=-1){
            rsprtnCoEt.setText(triageInfoVO.getRsprtnCo()+"");
        }
        if(triageInfoVO.getBrssrOne() != -1) {
            brssrOneEt.setText(triageInfoVO.getBrssrOne() + "");
        }
        if(triageInfoVO.getBrssrTwo() != -1) {
            brssrTwoEt.setText(triageInfoVO.getBrssrTwo() + "");
        }
        bdHeatEt1.setText(triageInfoVO.getBdHeat());

        // Consciousness "1" selects yes and "2" selects no; any other value, such as an empty
        // string, falls back to yes.
        if(triageInfoVO.getCnscsAt().equals("1")){
            cnscsAtYBtn.setChecked(true);
        }else if(triageInfoVO.getCnscsAt().equals("2")){
            cnscsAtNBtn.setChecked(true);
        }else{
            cnscsAtYBtn.setChecked(true);
        }

        // Posted so the code runs after layout, when damageImageLayout has its real width and
        // height; read earlier, both would be 0 and the bitmap would be sized to nothing.
        damageImageLayout.post(new Runnable() {
            @Override
            public void run() {
                bitmapView = damagePresenter.bitmapSetting(TriageInfoVOManager.getTriageInfoVO().getAcdntRegnCn(),
                        damageImageLayout.getWidth(),
                        damageImageLayout.getHeight());
                damageImageLayout.addView(bitmapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });

        // Rebuilds one row for each first-aid slot with a non-empty date, in slot order, so rows
        // come back in the order they were saved.
        if(triageInfoVO.getFrsaidOneDt() != null && !triageInfoVO.getFrsaidOneDt().equals("")) {
            timeView(1);
        }

        if(triageInfoVO.getFrsaidTwoDt() != null && !triageInfoVO.getFrsaidTwoDt().equals("")) {
            timeView(2);
        }

        if(triageInfoVO.getFrsaidThreeDt() != null && !triageInfoVO.getFrsaidThreeDt().equals("")) {
            timeView(3);
        }
        if(triageInfoVO.getFrsaidFourDt() != null && !triageInfoVO.getFrsaidFourDt().equals("")){
            timeView(4);
        }

        // Keeps the same limits as the add button: at four rows, adding is turned off, and the
        // header shows once any row exists.
        if(treatArray.size() == 4){
            treatAddBtn.setEnabled(false);
        }

        if(treatArray.size() != 0){
            treatTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void timeView(int i){
        String dt = "";
        String cn = "";
        if(i == 1){
            dt = TriageInfoVOManager.getTriageInfoVO().getFrsaidOneDt();
            cn = ""+ TriageInfoVOManager.getTriageInfoVO().getFrsaidCnOne();
        }else if(i ==2){
            dt = TriageInfoVOManager.getTriageInfoVO().getFrsaidTwoDt();
            cn = ""+ TriageInfoVOManager.getTriageInfoVO().getFrsaidCnTwo();
        }else if(i == 3){
            dt = TriageInfoVOManager.getTriageInfoVO().getFrsaidThreeDt();
            cn = ""+ TriageInfoVOManager.getTriageInfoVO().getFrsaidCnThree();
        } else if(i == 4){
            dt = TriageInfoVOManager.getTriageInfoVO().getFrsaidFourDt();
            cn = ""+ TriageInfoVOManager.getTriageInfoVO().getFrsaidCnFour();
        }

        final View view = View.inflate(this,R.layout.item_damage_treat, null);
        final TextView date_tv = (TextView) view.findViewById(R.id.treat_date_tv);
        final TextView time_tv = (TextView) view.findViewById(R.id.treat_time_tv);
        final EditText content_et = (EditText) view.findViewById(R.id.treat_content_et);
        final Button delete_btn = (Button) view.findViewById(R.id.treat_delete_btn);

        if(delete_btn.equals(view)){
            treatArray.remove(view);
            treatAddLayout.removeView(view);
        }

        // The date, time and delete views of every row share treatClick, which finds the row by
        // scanning treatArray.
        delete_btn.setOnClickListener(treatClick);

        date_tv.setText(DateUtil.getStringDate(dt));
        time_tv.setText(DateUtil.getStringTime(dt));

        date_tv.setOnClickListener(treatClick);

        time_tv.setOnClickListener(treatClick);
        content_et.setText(cn);
        // The row is added to both the layout and treatArray so that save, delete and reset all
        // see it.
        treatAddLayout.addView(view);

        treatArray.add(view);
    }

    @Override
    public void progressShow(String tiltle, String message) {
        // Spinner dialog that cannot be cancelled, so the user cannot leave it while work is
        // running.
        progressDialog = new ProgressDialog(DamageActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(tiltle);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Size is read at click time and used both to scale the undo image and to size a reset
        // bitmap.
        int width = damageImageLayout.getWidth();
        int height = damageImageLayout.getHeight();

        switch (v.getId()) {

            // The two toggles act as a radio pair: checking one always unchecks the other.
            case R.id.mental_is_y_btn:
                cnscsAtYBtn.setChecked(true);
                cnscsAtNBtn.setChecked(false);
                break;

            case R.id.mental_is_n_btn:
                cnscsAtNBtn.setChecked(true);
                cnscsAtYBtn.setChecked(false);
                break;

            case R.id.image_back_btn:
                // The snapshot list always keeps at least its first entry. With size 3, for
                // example, index 2 is removed and index 1 is shown; with size 1 nothing happens.
                if(bitmapView.getByteArrayList().size()>1){
                    bitmapView.getByteArrayList().remove(bitmapView.getByteArrayList().size()-1);

                    byte[] arr = (byte[]) bitmapView.getByteArrayList().get(bitmapView.getByteArrayList().size()-1);
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // Decoded as mutable so the view can go on drawing onto the restored bitmap.
                    opts.inMutable = true;
                    Bitmap image = BitmapFactory.decodeByteArray(arr, 0, arr.length, opts);
                    Bitmap.createScaledBitmap(image, width, height, true);
                    bitmapView.setBitmap(image);
                    bitmapView.invalidate();
                }


                break;

            case R.id.image_reset_btn:
                damagePresenter.bitmapReset(width, height );
                break;

            case R.id.treat_add_btn:
                // Each new row is stamped with the current date "yyyy-MM-dd" and time "HH:mm:ss",
                // which are the fixed layouts that treatClick parses by character position.
                if(treatArray.size() < 4) {
                    View view = View.inflate(this, R.layout.item_damage_treat, null);
                    TextView date_tv = (TextView) view.findViewById(R.id.treat_date_tv);
                    TextView time_tv = (TextView) view.findViewById(R.id.treat_time_tv);

                    date_tv.setOnClickListener(treatClick);
                    time_tv.setOnClickListener(treatClick);

                    Button delete_btn = (Button) view.findViewById(R.id.treat_delete_btn);
                    delete_btn.setOnClickListener(treatClick);

                    date_tv.setText(DateUtil.getCurrentDateString("yyyy-MM-dd"));
                    time_tv.setText(DateUtil.getCurrentDateString("HH:mm:ss"));
                    treatArray.add(view);
                    treatAddLayout.addView(view);
                    treatTv.setVisibility(View.VISIBLE);

                    if(treatArray.size()==4){
                        treatAddBtn.setEnabled(false);
                    }
                }
                break;

            case R.id.damage_save_btn:

                // A fresh TriageInfoVO is filled here instead of the shared one; tag and patient
                // ids come from NfcVOManager and PatInfoVOManager.
                TriageInfoVO triageInfoVO = new TriageInfoVO();
                triageInfoVO.setNfcTagId(NfcVOManager.getNfcVO().getTagId());
                triageInfoVO.setPatntId(PatInfoVOManager.getPatInfoVO().getPatntId());

                if (mainDamgCnOneEt.getText().toString().equals("")) {
                    triageInfoVO.setMainDamgCnOne("");
                } else {
                    triageInfoVO.setMainDamgCnOne(mainDamgCnOneEt.getText().toString());
                }
                if(mainDamgCnTwoEt.getText().toString().equals("")){
                    triageInfoVO.setMainDamgCnTwo("");
                }else{
                    triageInfoVO.setMainDamgCnTwo(mainDamgCnTwoEt.getText().toString());
                }
                // Empty numeric fields are stored as -1, the same sentinel that initSet treats as
                // blank; non-empty text goes through Integer.parseInt.
                if(pulsCoEt.getText().toString().equals("")) {
                    triageInfoVO.setPulsCo(-1);
                }else{
                    triageInfoVO.setPulsCo(Integer.parseInt(pulsCoEt.getText().toString()));
                }
                if(rsprtnCoEt.getText().toString().equals("")) {
                    triageInfoVO.setRsprtnCo(-1);
                }else{
                    triageInfoVO.setRsprtnCo(Integer.parseInt(rsprtnCoEt.getText().toString()));
                }
                if(brssrOneEt.getText().toString().equals("")) {
                    triageInfoVO.setBrssrOne(-1);
                }else{
                    triageInfoVO.setBrssrOne(Integer.parseInt(brssrOneEt.getText().toString()));
                }
                if(brssrTwoEt.getText().toString().equals("")){
                    triageInfoVO.setBrssrTwo(-1);
                }else{
                    triageInfoVO.setBrssrTwo(Integer.parseInt(brssrTwoEt.getText().toString()));
                }

                // Temperature rules: three characters ending in a dot get a trailing zero, so
                // "36." becomes "36.0" in both the field and the VO. Three characters without a
                // dot in third place end the switch and nothing is saved.
                if (bdHeatEt1.getText().length() == 3) {
                    String dot = bdHeatEt1.getText().toString().substring(2,3);
                    if((dot.equals("."))||(dot == ".")){
                        String str = bdHeatEt1.getText().toString() + "0";
                        bdHeatEt1.setText(str);
                        triageInfoVO.setBdHeat(str);
                    }else{
                        break;
                    }
                }else if (bdHeatEt1.getText().length() > 3) {
                    triageInfoVO.setBdHeat(bdHeatEt1.getText().toString());

                }else{
                    if(!TextUtils.isEmpty(bdHeatEt1.getText())){
                        if(bdHeatEt1.getText().length()<3) {
                            toastShow("체온을 정확히 입력해주세요.");
                            break;
                        }
                    }else{
                        triageInfoVO.setBdHeat("");
                        Log.e("log", "aaaaaaaaaaaaaaaa");
                    }
                }

                // "1" and "2" match the codes that initSet reads back; if neither toggle is
                // checked, the consciousness value is left unset.
                if(cnscsAtYBtn.isChecked()){
                    triageInfoVO.setCnscsAt("1");
                }else if(cnscsAtNBtn.isChecked()){
                    triageInfoVO.setCnscsAt("2");
                }
                triageInfoVO.setAcdntRegnCn(bitmapView.getBitmap());

                // Dashes and colons are stripped, so a row becomes a 14-digit yyyyMMddHHmmss
                // string. Slots above treatArray.size() are left unset, and deleting a row moves
                // later rows down one slot.
                for(int i=0; i<treatArray.size(); i++){
                    TextView time = (TextView) treatArray.get(i).findViewById(R.id.treat_time_tv);
                    TextView date = (TextView)treatArray.get(i).findViewById(R.id.treat_date_tv);
                    EditText content = (EditText)treatArray.get(i).findViewById(R.id.treat_content_et);

                    switch (i+1){
                        case 1: triageInfoVO.setFrsaidOneDt(date.getText().toString().replace("-","")+time.getText().toString().replace(":","") );
                                triageInfoVO.setFrsaidCnOne(""+content.getText().toString());
                                    break;
                        case 2: triageInfoVO.setFrsaidTwoDt(date.getText().toString().replace("-","")+time.getText().toString().replace(":","") );
                            triageInfoVO.setFrsaidCnTwo(""+content.getText().toString());
                                    break;
                        case 3: triageInfoVO.setFrsaidThreeDt(date.getText().toString().replace("-","")+time.getText().toString().replace(":","") );
                            triageInfoVO.setFrsaidCnThree(""+content.getText().toString());
                                    break;
                        case 4: triageInfoVO.setFrsaidFourDt(date.getText().toString().replace("-","")+time.getText().toString().replace(":","") );
                            triageInfoVO.setFrsaidCnFour(""+content.getText().toString());
                                    break;
                    }

                }

                damagePresenter.damageInfoSave(triageInfoVO);
                break;

            // Clears every field, resets the image through the presenter and removes all rows from
            // both the layout and treatArray. The toggles and add button go back to their starting
            // state.
            case R.id.damage_reset_btn:
                damagePresenter.bitmapReset(width, height );
                mainDamgCnOneEt.setText("");
                mainDamgCnTwoEt.setText("");
                pulsCoEt.setText("");
                rsprtnCoEt.setText("");
                brssrOneEt.setText("");
                brssrTwoEt.setText("");
                bdHeatEt1.setText("");

                cnscsAtYBtn.setChecked(true);
                cnscsAtNBtn.setChecked(false);

                for(int i=0; i<treatArray.size(); i++){
                    treatAddLayout.removeView(treatArray.get(i));
                }
                treatArray.clear();
                treatAddBtn.setEnabled(true);
                treatTv.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Moves focus along a fixed field order on the IME "next" action. Returning false lets the
     * default editor handling run as well.
     */
    TextView.OnEditorActionListener nextFocus = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                switch (v.getId()) {
                    case R.id.main_damage_2_et:
                        brssrOneEt.requestFocus();
                        break;
                    case R.id.blood_press_1_et:
                        brssrTwoEt.requestFocus();
                        break;
                    case R.id.blood_press_2_et:
                        pulsCoEt.requestFocus();
                        break;
                    case R.id.hr_count_et:
                        rsprtnCoEt.requestFocus();
                        break;
                    case R.id.breath_count_et:
                        bdHeatEt1.requestFocus();
                        break;

                }
                return false;
            }
            return false;
        }
    };

    /**
     * Clamps the pulse to 0..400: typing "401" resets the field to "400". The setText call runs
     * this watcher again with an in-range value, so it stops there. Non-numeric text is not caught
     * by parseInt here.
     */
    private TextWatcher hrTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if(!s.toString().equals("")){
                int inputInt = Integer.parseInt(s.toString());
                if(inputInt > 400) {
                    toastShow("맥박을 다시 확인하세요.");
                    pulsCoEt.setText("400");
                }
                // Reached only if the text parses as a negative number, meaning a minus sign was
                // typed.
                if(inputInt<0){
                    toastShow("맥박을 다시 확인하세요.");
                    pulsCoEt.setText("0");
                }
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Same clamping pattern for breathing rate, with the range 0..100.
     */
    private TextWatcher breathTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if(!s.toString().equals("")) {
                int inputInt = Integer.parseInt(s.toString());
                if (inputInt > 100) {
                    toastShow("호흡을 다시 확인하세요.");
                    rsprtnCoEt.setText("100");
                }
                if (inputInt < 0) {
                    toastShow("호흡을 다시 확인하세요.");
                    rsprtnCoEt.setText("0");
                }
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Same clamping pattern for the first blood pressure value, with the range 0..300.
     */
    private TextWatcher blood1TextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if(!s.toString().equals("")) {
                int inputInt = Integer.parseInt(s.toString());
                if (inputInt > 300) {
                    toastShow("혈압을 다시 확인하세요.");
                    brssrOneEt.setText("300");
                }
                if (inputInt < 0) {
                    toastShow("혈압을 다시 확인하세요.");
                    brssrOneEt.setText("0");
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Clamps the second blood pressure value to 0..150. Unlike the other watchers, text that fails
     * to parse resets the field to "0", and inputInt stays 0, so the range checks that follow do
     * nothing.
     */
    private TextWatcher blood2TextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if(!s.toString().equals("")) {
                int inputInt = 0 ;
                try {
                    inputInt = Integer.parseInt(s.toString());
                }catch (NumberFormatException e){
                    toastShow("혈압을 다시 확인하세요.");
                    brssrTwoEt.setText("0");
                }
                if (inputInt > 150) {
                    toastShow("혈압을 다시 확인하세요.");
                    brssrTwoEt.setText("150");
                }
                if (inputInt < 0) {
                    toastShow("혈압을 다시 확인하세요.");
                    brssrTwoEt.setText("0");
                }
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * One listener shared by every row's date, time and delete views. It scans treatArray and
     * compares each row's child views by identity with the clicked view.
     */
    View.OnClickListener treatClick = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            for(int i=0; i<treatArray.size(); i++){
                View v = treatArray.get(i);
                final TextView date = (TextView) v.findViewById(R.id.treat_date_tv);
                final TextView time = (TextView) v.findViewById(R.id.treat_time_tv);
                Button delBtn = (Button) v.findViewById(R.id.treat_delete_btn);


                if(date.equals(view)) {
                    int year=0, month=0, dayOfMonth=0;
                    if (!date.getText().toString().equals("")) {
                        // Reads "yyyy-MM-dd" by position. The picker's months are zero-based, so 1
                        // is subtracted here and added back in onDateSet.
                        year = Integer.parseInt(date.getText().toString().substring(0, 4));
                        month = Integer.parseInt(date.getText().toString().substring(5, 7))-1;
                        dayOfMonth = Integer.parseInt(date.getText().toString().substring(8, 10));
                    }else{
                        // Fixed fallback date used when the date text is empty.
                        year = 2018;
                        month = 1;
                        dayOfMonth = 1;
                    }
                        new DatePickerDialog(DamageActivity.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // Writes the date back in the same "yyyy-MM-dd" layout; %02d still
                                // prints all four digits of the year.
                                date.setText(String.format("%02d-%02d-%02d",year,month+1,dayOfMonth));

                            }
                        }, year, month, dayOfMonth).show();


                }
                if(time.equals(view)) {
                    int hour = 0;
                    int min = 0;
                    if (!time.getText().toString().equals("")) {
                        // Reads "HH:mm:ss" by position; the picker is 24-hour, and a chosen time
                        // always gets seconds set to 00.
                        hour = Integer.parseInt(time.getText().toString().substring(0, 2));
                        min = Integer.parseInt(time.getText().toString().substring(3, 5));
                    }else{
                        hour = 12;
                        min = 0;
                    }
                        new TimePickerDialog(DamageActivity.this, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                time.setText(String.format("%02d:%02d:%02d",hourOfDay,minute, 0));

                            }
                        }, hour, min, true).show();

                }
                // Removes the row from both the list and the layout, frees a slot for the add
                // button and hides the header once no rows remain.
                if(delBtn.equals(view)) {
                    treatArray.remove(v);
                    treatAddLayout.removeView(v);
                    treatAddBtn.setEnabled(true);
                    if(treatArray.size() == 0) {
                        treatTv.setVisibility(View.GONE);
                    }
                }

            }

        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The image bitmap is released through the presenter once the activity leaves, before
        // finish and the slide-out animation.
        damagePresenter.bitmapRecycle();
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }
}
