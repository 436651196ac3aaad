/*
 * Provides a dialog-sized screen for creating, editing or deleting one hospital's accepted-patient
 * counts in four categories: urgent, emergency, non-emergency and death. Two intent extras choose
 * the mode and prefill the fields. Typing in the name field pulls institution suggestions from the
 * presenter, and picking one records that institution's id. The buttons build a HospAccepVo and
 * pass it to the presenter's save, update or delete call, and the presenter reports back through
 * toastShow. onCreate creates the presenter, binds the views, fills them from the intent and then
 * starts the presenter thread, which back and destroy both end.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.PatTransferVOManager;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.OtherAgencyVO;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.PatTransferHospVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.contract.HospAccepSetContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.service.HospAccepVo;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.presenter.HospAccepSetPresenter;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;

public class HospAccepSetActivity extends MainActivity implements HospAccepSetContract.View,View.OnClickListener{

    HospAccepSetContract.Presenter hospAccepSetPresenter;
    AutoCompleteTextView hospNm;
    EditText urgent,emergency,nonEmergncy,death;
    LinearLayout modifyLay;
    Button modfiyBtn,insertBtn,deleteBtn;
    HospAccepVo vo;
    /**
     * Institution id from the last suggestion picked in the name field, used by insert; it stays 0
     * until a suggestion is picked.
     */
    int smrttId;
    /**
     * Id taken from the first segment of the select_item extra; modify and delete parse it to int,
     * so it must hold digits there.
     */
    private String hospId;
    /**
     * Extra views whose name fields get the same suggestion adapter and their own click listeners;
     * initView creates the list before the watcher is attached.
     */
    ArrayList<View> hospArrayList;

    /**
     * Rebuilds the suggestion list from the presenter on each qualifying text change in the main
     * name field.
     */
    private TextWatcher hospTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {


            // Queries only from two characters on: "a" does nothing, while "ab" calls autoHospList
            // with "ab".
            if (s.toString().length() > 1) {

                ArrayList<OtherAgencyVO> otherAgencyVOArrayList = null;
                otherAgencyVOArrayList = hospAccepSetPresenter.autoHospList(s.toString());
                // These three lists run in parallel, so index i in each describes the same
                // institution and the adapter can find address and id by row position.
                final ArrayList<String> extrlInsttNmList = new ArrayList<>();
                final ArrayList<String> oaAddrList = new ArrayList<>();
                final ArrayList<Integer> oaSmrtInsttIdList = new ArrayList<>();
                OtherAgencyVO itemVo;
                for (int i = 0; i < otherAgencyVOArrayList.size(); i++) {
                    itemVo = otherAgencyVOArrayList.get(i);
                    extrlInsttNmList.add(itemVo.getExtrlInsttNm());
                    oaAddrList.add(itemVo.getExtrlInsttAdres());
                    oaSmrtInsttIdList.add(itemVo.getSmrtInsttId());
                }

                // getCount and getItem read the name list, and getView puts the name in text1, the
                // address in text2 and the id in text3; the click listeners later read the id back
                // from text3.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(HospAccepSetActivity.this, R.layout.item_hosp_drop_down, extrlInsttNmList) {
                    public int getCount() {
                        return extrlInsttNmList.size();
                    }

                    public String getItem(int position) {
                        return extrlInsttNmList.get(position);
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // A recycled row is reused when given, and a new one is inflated only when
                        // none is passed in.
                        if (convertView == null) {
                            convertView = LayoutInflater.from(HospAccepSetActivity.this).inflate(R.layout.item_hosp_drop_down, null);
                        }
                        TextView tv = (TextView) convertView.findViewById(R.id.text1);
                        tv.setText(getItem(position));
                        tv = (TextView) convertView.findViewById(R.id.text2);
                        tv.setText(oaAddrList.get(position));
                        tv = (TextView) convertView.findViewById(R.id.text3);
                        tv.setText(String.valueOf(oaSmrtInsttIdList.get(position)));

                        return convertView;
                    }
                };

                // Each qualifying keystroke installs a fresh adapter in place of the previous one.
                hospNm.setAdapter(adapter);

                for (int i = 0; i < hospArrayList.size(); i++) {

                    // Offset by one, so extra row i writes into element i + 1 of the shared
                    // transfer hospital array.
                    final int addPosition = i + 1;
                    final AutoCompleteTextView itemEditText = (AutoCompleteTextView) hospArrayList.get(i).findViewById(R.id.hosp_accep_set_hosp_nm_et);
                    itemEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The id is parsed back from the row's text3, and the cast on the next
                            // line requires that array element to be a PatTransferHospVO.
                            TextView textView = (TextView) view.findViewById(R.id.text3);
                            ((PatTransferHospVO) PatTransferVOManager.getPatTransferVO().getPatTransferHospVOArray().get(addPosition)).setSmrtInsttId(Integer.parseInt(textView.getText().toString()));

                            // After a pick, focus jumps straight to the first count field.
                            urgent.requestFocus();
                        }
                    });
                    itemEditText.setAdapter(adapter);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /*** ActivityLife Cycle ***/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature to run before setContentView.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 타이틀바 없애기
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        setContentView(R.layout.activity_status_menu_hosp_accep_set);

        // The presenter must exist before initView attaches the watcher that calls it; initSet
        // must follow initView because it writes into the bound views.
        hospAccepSetPresenter = new HospAccepSetPresenter(this, this);
        initView();
        initSet();

        hospAccepSetPresenter.initThread();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The thread is ended after the default back handling; onDestroy also calls endThread, so
        // the thread is ended on both paths.
        hospAccepSetPresenter.endThread();
    }

    @Override
    protected void onDestroy() {
        // The presenter thread is stopped before the activity's own teardown runs.
        hospAccepSetPresenter.endThread();
        super.onDestroy();
    }

    @Override
    public void initView() {
        hospNm = (AutoCompleteTextView)findViewById(R.id.hosp_accep_set_hosp_nm_et);
        urgent = (EditText)findViewById(R.id.hosp_accep_set_urgent);
        emergency = (EditText)findViewById(R.id.hosp_accep_set_emergency);
        nonEmergncy = (EditText)findViewById(R.id.hosp_accep_set_non_emergency);
        death = (EditText)findViewById(R.id.hosp_accep_set_death);
        modifyLay = (LinearLayout)findViewById(R.id.hosp_accep_set_modifiy_layout);
        modfiyBtn = (Button)findViewById(R.id.hosp_accep_set_modfiy_btn);
        insertBtn = (Button)findViewById(R.id.hosp_accep_set_insert_btn);
        deleteBtn = (Button)findViewById(R.id.hosp_accep_set_delete_btn);

        modfiyBtn.setOnClickListener(this);
        insertBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);

        // Death is not registered, so Next on the last field gets only the default IME handling.
        hospNm.setOnEditorActionListener(nextFocus);
        urgent.setOnEditorActionListener(nextFocus);
        emergency.setOnEditorActionListener(nextFocus);
        nonEmergncy.setOnEditorActionListener(nextFocus);

        // 해상도에 맞게 다이얼로그 크기 override
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        // Example: a 1080 by 1920 screen gives a 972 by 1728 dialog.
        int width = (int) (dm.widthPixels * 0.9);  // 현재 디바이스 가로 길이
        int height = (int) (dm.heightPixels * 0.9);  // 현재 디바이스 세로 길이
        // 해상도의 가로 세로 길이의 0.9 만큼 사용

        getWindow().getAttributes().width = width;
        getWindow().getAttributes().height = height;

        hospArrayList = new ArrayList<>();

        hospNm.addTextChangedListener(hospTextWatcher);
        // Picking a suggestion stores its id as the planned transfer hospital in the shared
        // transfer VO, and also in smrttId for insert.
        hospNm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view.findViewById(R.id.text3);
                PatTransferVOManager.getPatTransferVO().setTrnsfPrearngeHsptlId(Integer.parseInt(textView.getText().toString()));
                smrttId = Integer.parseInt(textView.getText().toString());
                urgent.requestFocus();
            }
        });
    }

    @Override
    public void initSet() {

        // select_mode must be present, because equals is called on it below.
        String selectItem = getIntent().getStringExtra("select_item");
        String selectMode = getIntent().getStringExtra("select_mode");

        String acceptPsblId = "";
        String hospitalNm = "";
        String patUrgent = "";
        String patEmergency = "";
        String patNonEmergency = "";
        String patDeath = "";

        // The expected format is id/name/urgent/emergency/nonEmergency/death; fewer than six
        // segments make the array reads throw.
        if(selectItem != null) {
            String arr[] = selectItem.split("/");
            acceptPsblId = arr[0]; // 병원 ID
            hospitalNm = arr[1]; // 병원명
            patUrgent = arr[2];
            patEmergency = arr[3];
            patNonEmergency = arr[4];
            patDeath = arr[5];
        }

        hospId=acceptPsblId;

        if(selectMode.equals("modify_info")){

            // In modify mode each count must be numeric, and -1 marks "no value", shown as an
            // empty field: "7/X/3/-1/0/2" leaves only emergency blank.
            if(Integer.parseInt(patUrgent)==-1){
                patUrgent="";
            }
            if(Integer.parseInt(patEmergency)==-1){
                patEmergency="";
            }
            if(Integer.parseInt(patNonEmergency)==-1){
                patNonEmergency="";
            }
            if(Integer.parseInt(patDeath)==-1){
                patDeath="";
            }

            hospNm.setText(""+hospitalNm);
            // Locking the name keeps the edited record tied to hospId from the intent.
            hospNm.setClickable(false);
            hospNm.setFocusable(false);

            urgent.setText(""+patUrgent);
            emergency.setText(""+patEmergency);
            nonEmergncy.setText(""+patNonEmergency);
            death.setText(""+patDeath);

            modfiyBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.VISIBLE);
            modifyLay.setVisibility(View.VISIBLE);
        }else if(selectMode.equals("create_info")){
            hospNm.setText("");
            urgent.setText("");
            emergency.setText("");
            nonEmergncy.setText("");
            death.setText("");
            // Create mode reveals only the insert button; modify, delete and the modify layout
            // keep their layout-defined visibility.
            insertBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // The texts are read once before the switch, and the save branches re-read the fields
        // after any zero-fill.
        String hosNm = hospNm.getText().toString();
        String signUrgent = urgent.getText().toString();
        String signEmergency = emergency.getText().toString();
        String signNonEmergncy = nonEmergncy.getText().toString();
        String signDeath = death.getText().toString();

        switch(v.getId()){
            case R.id.hosp_accep_set_modfiy_btn :

                // An empty count is set to "0" and the press ends without saving, one field per
                // press: with urgent and death empty, press one fills urgent, press two fills
                // death, and press three saves.
                if(TextUtils.isEmpty(signUrgent)){
                    urgent.setText("0");
                }else if(TextUtils.isEmpty(signEmergency)){
                    emergency.setText("0");
                }else if(TextUtils.isEmpty(signNonEmergncy)){
                    nonEmergncy.setText("0");
                }else if(TextUtils.isEmpty(signDeath)){
                    death.setText("0");
                }else{

                    HospAccepVo vo = new HospAccepVo();
                    // Update is keyed by hospId from the intent, not by smrttId, since the name
                    // cannot change in this mode; parseInt needs every field to hold digits.
                    vo.setSmrtInsttId(Integer.parseInt(hospId));
                    vo.setAcmdPosblNmprEmrgncy(Integer.parseInt(urgent.getText().toString()));
                    vo.setAcmdPosblNmprEmgncy(Integer.parseInt(emergency.getText().toString()));
                    vo.setAcmdPosblNmprNonEmgncy(Integer.parseInt(nonEmergncy.getText().toString()));
                    vo.setAcmdPosblNmprDeath(Integer.parseInt(death.getText().toString()));

                    hospAccepSetPresenter.hospAccepUpdate(vo);
                }

                break;
            case R.id.hosp_accep_set_insert_btn :

                // Insert first requires a non-empty name, then applies the same
                // one-field-per-press zero fill.
                if(TextUtils.isEmpty(hosNm)){
                    Toast.makeText(this,"병원명을 입력해주세요",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(signUrgent)){
                    urgent.setText("0");
                }else if(TextUtils.isEmpty(signEmergency)){
                    emergency.setText("0");
                }else if(TextUtils.isEmpty(signNonEmergncy)){
                    nonEmergncy.setText("0");
                }else if(TextUtils.isEmpty(signDeath)){
                    death.setText("0");
                }else {

                    HospAccepVo vo = new HospAccepVo();
                    // The id comes from the suggestion picked in the name field.
                    vo.setSmrtInsttId(smrttId);
                    vo.setAcmdPosblNmprEmrgncy(Integer.parseInt(urgent.getText().toString()));
                    vo.setAcmdPosblNmprEmgncy(Integer.parseInt(emergency.getText().toString()));
                    vo.setAcmdPosblNmprNonEmgncy(Integer.parseInt(nonEmergncy.getText().toString()));
                    vo.setAcmdPosblNmprDeath(Integer.parseInt(death.getText().toString()));

                    hospAccepSetPresenter.hospAccepInfoSave(vo);
                }

                break;
            case R.id.hosp_accep_set_delete_btn :

                // Deletion goes through a confirmation dialog rather than straight to the
                // presenter.
                hospDeleteDialog();

                break;
        }

    }

    @Override
    public void dataSet(HospAccepVo hospAccepVo) {


    }

    @Override
    public void resetData() {

    }

    @Override
    public void moveIntent(Class cls) {

    }

    /**
     * The presenter reports results back to the user through this method.
     */
    @Override
    public void toastShow(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Walks focus from name to urgent to emergency to non-emergency to death on Next; returning
     * false lets the IME's own handling also run.
     */
    TextView.OnEditorActionListener nextFocus = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if(actionId == EditorInfo.IME_ACTION_NEXT){
                switch (textView.getId()){
                    case R.id.hosp_accep_set_hosp_nm_et :
                        urgent.requestFocus();
                        break;
                    case R.id.hosp_accep_set_urgent:
                        emergency.requestFocus();
                        break;
                    case R.id.hosp_accep_set_emergency:
                        nonEmergncy.requestFocus();
                        break;
                    case R.id.hosp_accep_set_non_emergency:
                        death.requestFocus();
                        break;
                }
            }
            return false;
        }
    };
    /**
     *
     * 병원정보 삭제 확인 다이얼로그
     *
     */
    private void hospDeleteDialog(){

        String patNm = hospNm.getText().toString();

        AlertDialog.Builder alertdialog = new AlertDialog.Builder(HospAccepSetActivity.this);
        alertdialog.setTitle("병원 삭제");
        // If the name field holds one specific placeholder text, a fallback label is shown in its
        // place.
        alertdialog.setMessage("'"+((patNm.equals("환자 정보를 입력해주세요."))?"미상":patNm)+"' 병원정보를 삭제하시겠습니까?");
        alertdialog.setPositiveButton("예", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Only the id is set, since the delete request is keyed by institution id.
                HospAccepVo vo = new HospAccepVo();
                vo.setSmrtInsttId(Integer.parseInt(hospId));
                hospAccepSetPresenter.hospAccepDelete(vo);
                // The screen closes right after handing the delete to the presenter, without
                // waiting for its result.
                finish();
            }
        });
        // The negative button does nothing beyond the default dismissal, so no record is deleted.
        alertdialog.setNegativeButton("아니요", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertdialog.show();
    }
}
