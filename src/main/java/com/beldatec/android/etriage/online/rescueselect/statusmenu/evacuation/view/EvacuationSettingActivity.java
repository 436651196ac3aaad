/*
 * Form for creating or editing one evacuation site: escape place, rescue place, and male and
 * female counts. onCreate builds the presenter, wires the views, fills the form from the
 * select_item and select_mode extras sent by the list screen, and then starts the presenter's
 * polling loop. The save and modify buttons start hidden; initSet shows save in create_info mode
 * and modify in modify_info mode. A click on either validates the fields, builds an
 * EvacuationInfoVO and hands it to the presenter to insert or update. The presenter's handler can
 * also call initSet and dataSet back.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.contract.EvacuationSettingContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.service.EvacuationInfoVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.presenter.EvacuationSettingPresenter;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;

public class EvacuationSettingActivity extends MainActivity implements EvacuationSettingContract.View,View.OnClickListener{
    //evacuation에 입력되는 항목

    //대피위치명
    EditText escapePatntName;
    //구조위치명
    EditText rescuePatntName;
    //남자 환자수
    EditText malePatntCnt;
    //여자 환자수
    EditText femalePatntCnt;
    //저장버튼
    Button evacuationSaveBtn;
    //수정버튼
    Button evacuationModifyBtn;
    //초기화버튼
    Button evResetBtn;

    ArrayList<String> arrayList;
    Context context;

    //서버에서 가져오는 eva_no
    int eva_no;
    //presenter
    EvacuationSettingContract.Presenter EvacuationSettingPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_menu_evacuation_setting);
        // initView must run before initSet, because initSet writes into the EditTexts and buttons
        // that initView looks up.
        EvacuationSettingPresenter=new EvacuationSettingPresenter(this,this);
        initView();
        initSet();
        EvacuationSettingPresenter.initThread();
    }

    @Override
    public void initView() {
        escapePatntName=(EditText)findViewById(R.id.evacuation_escape_name);
        rescuePatntName=(EditText)findViewById(R.id.evacuation_rescue_name);
        malePatntCnt=(EditText)findViewById(R.id.evacuation_male_count);
        femalePatntCnt=(EditText)findViewById(R.id.evacuation_female_count);
        evResetBtn=(Button)findViewById(R.id.ev_reset_btn);
        evResetBtn.setOnClickListener(this);
        evacuationSaveBtn=(Button)findViewById(R.id.evacuation_info_save_btn);
        evacuationSaveBtn.setOnClickListener(this);
        // Both action buttons start hidden, so only the one that initSet or dataSet shows for the
        // current mode can be clicked.
        evacuationSaveBtn.setVisibility(View.GONE);
        evacuationModifyBtn=(Button)findViewById(R.id.evacuation_info_modfiy_btn);
        evacuationModifyBtn.setOnClickListener(this);
        evacuationModifyBtn.setVisibility(View.GONE);
        malePatntCnt.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        malePatntCnt.setOnEditorActionListener(nextFocus);

    }
    /**
     * Only the male-count field gets this listener, so Next there moves focus to the female-count
     * field. Returning false still lets the default editor action run.
     */
    TextView.OnEditorActionListener nextFocus=new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if(i==EditorInfo.IME_ACTION_NEXT){
                if(textView.getId()==R.id.evacuation_male_count){
                    femalePatntCnt.requestFocus();
                }
            }
            return false;
        }
    };

    /*
    목록에서 선택한 값이 전달된 경우에는 그 값으로 자동 표시되도록 한다.
     */
    @Override
    public void initSet() {
        String get_item=getIntent().getStringExtra("select_item");
        String select_mode=getIntent().getStringExtra("select_mode");
        String eno="",eva_palce="", rescue_place="", mcnt="", fcnt="";
        if(get_item!=null){
            // Splits the list screen's escape, rescue, male and female string by position, so
            // "3/A/B/2/1" gives eno "3", places "A" and "B", and counts "2" and "1". Exactly five
            // parts are read. With no select_item, every value stays empty.
            String[] select_values=get_item.split("/");
            eno=select_values[0];
            eva_palce=select_values[1];
            rescue_place=select_values[2];
            mcnt=select_values[3];
            fcnt=select_values[4];
        }

        // select_mode is read without a null check, so the intent must carry it. In modify_info
        // mode the first part must parse as an int; it becomes eva_no for later updates.
        if(select_mode.equals("modify_info")){
            escapePatntName.setText(""+eva_palce);
            rescuePatntName.setText(""+rescue_place);
            femalePatntCnt.setText((""+fcnt));
            malePatntCnt.setText((""+mcnt));
            eva_no=Integer.parseInt(eno);
            evacuationModifyBtn.setVisibility(View.VISIBLE);
        } else if(select_mode.equals("create_info")) {
            // create_info clears every field and shows the save button.
            escapePatntName.setText("");
            rescuePatntName.setText("");
            femalePatntCnt.setText("");
            malePatntCnt.setText("");
            evacuationSaveBtn.setVisibility(View.VISIBLE);
        }
    }

    /*
    서버 데이터를 editText에 자동 표시되도록 하는 기능
     */
    @Override
    public void dataSet(EvacuationInfoVO vo) {
        String data=getIntent().getStringExtra("select_item");
        if(data!=null){
            data.split("/");
        }
        arrayList=new ArrayList<>();
        // A VO whose nested list is empty leaves the form unchanged. The values shown come from
        // the VO's own getters, not from the elements of that list.
        if(vo.evacuationInfoVOArrayList.size()>0){
            escapePatntName.setText(""+vo.getEscape_place());
            rescuePatntName.setText(""+vo.getRescue_place());
            femalePatntCnt.setText(""+vo.getFemale_cnt());
            malePatntCnt.setText(""+vo.getMale_cnt());
            evacuationModifyBtn.setVisibility(View.VISIBLE);
        }
    }

    /*
    리셋
     */
    @Override
    public void resetData() {
        escapePatntName.setText("");
        rescuePatntName.setText("");
        femalePatntCnt.setText("");
        malePatntCnt.setText("");
    }

    @Override
    public void onClick(View view) {
        // All four fields are read once before the switch. The zero-fill branches below write "0"
        // into the widget and read it again, so the VO gets 0 while these local strings stay
        // empty.
        String escapePlace = escapePatntName.getText().toString();
        String recuePlace = rescuePatntName.getText().toString();
        String mCount = malePatntCnt.getText().toString();
        String fCount = femalePatntCnt.getText().toString();
        switch (view.getId()) {
            case R.id.ev_reset_btn:
                resetData();
                break;
            case R.id.evacuation_info_save_btn:
                // Branch order matters. Both counts empty is rejected first. Then a single empty
                // count is filled with 0, but only when both places are filled. Only after that
                // are empty places reported. For example, escape "A", rescue "B", male "" and
                // female "2" take the next branch and save male 0 and female 2.
                if(TextUtils.isEmpty(fCount)  && TextUtils.isEmpty(mCount)){
                    Toast.makeText(EvacuationSettingActivity.this, "인원을 입력해주세요.", Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(mCount)&&!TextUtils.isEmpty(recuePlace)&&!TextUtils.isEmpty(escapePlace)){
                    malePatntCnt.setText("0");
                    EvacuationInfoVO vo=new EvacuationInfoVO();
                    vo.setEscape_place(escapePatntName.getText().toString());
                    vo.setFemale_cnt(Integer.parseInt(femalePatntCnt.getText().toString()));
                    vo.setRescue_place(rescuePatntName.getText().toString());
                    vo.setMale_cnt(Integer.parseInt(malePatntCnt.getText().toString()));
                    EvacuationSettingPresenter.evacuationInfoSave(vo);
                    // The screen closes as soon as the request thread starts. The presenter's
                    // handler deals with the reply and can still toast through this view.
                    finish();
                }else if(TextUtils.isEmpty(fCount)&&!TextUtils.isEmpty(recuePlace)&&!TextUtils.isEmpty(escapePlace)){
                    femalePatntCnt.setText("0");
                    EvacuationInfoVO vo=new EvacuationInfoVO();
                    vo.setEscape_place(escapePatntName.getText().toString());
                    vo.setFemale_cnt(Integer.parseInt(femalePatntCnt.getText().toString()));
                    vo.setRescue_place(rescuePatntName.getText().toString());
                    vo.setMale_cnt(Integer.parseInt(malePatntCnt.getText().toString()));
                    EvacuationSettingPresenter.evacuationInfoSave(vo);
                    finish();
                } else if(TextUtils.isEmpty(escapePlace)){
                    Toast.makeText(EvacuationSettingActivity.this, "탈출 위치를 입력해주세요.", Toast.LENGTH_SHORT).show();
                }
                else if(TextUtils.isEmpty(recuePlace)){
                    Toast.makeText(EvacuationSettingActivity.this, "구조 위치를 입력해주세요.", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Both counts are non-empty here and must parse as ints, or Integer.parseInt
                    // throws NumberFormatException.
                    EvacuationInfoVO vo=new EvacuationInfoVO();
                    vo.setEscape_place(escapePatntName.getText().toString());
                    vo.setFemale_cnt(Integer.parseInt(femalePatntCnt.getText().toString()));
                    vo.setRescue_place(rescuePatntName.getText().toString());
                    vo.setMale_cnt(Integer.parseInt(malePatntCnt.getText().toString()));
                    EvacuationSettingPresenter.evacuationInfoSave(vo);
                    finish();
                }
                break;
            case R.id.evacuation_info_modfiy_btn:
                // Same validation as save, except the rescue place is checked before the escape
                // place. Each VO gets the eva_no set by initSet before it goes to
                // evacuationUpdate.
                if(TextUtils.isEmpty(fCount)  && TextUtils.isEmpty(mCount)){
                    Toast.makeText(EvacuationSettingActivity.this, "인원을 입력해주세요.", Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(mCount)&&!TextUtils.isEmpty(recuePlace)&&!TextUtils.isEmpty(escapePlace)){
                    malePatntCnt.setText("0");
                    EvacuationInfoVO vo=new EvacuationInfoVO();
                    vo.setEscape_place(escapePatntName.getText().toString());
                    vo.setFemale_cnt(Integer.parseInt(femalePatntCnt.getText().toString()));
                    vo.setRescue_place(rescuePatntName.getText().toString());
                    vo.setMale_cnt(Integer.parseInt(malePatntCnt.getText().toString()));
                    vo.setEva_no(eva_no);
                    EvacuationSettingPresenter.evacuationUpdate(vo);
                    finish();
                }else if(TextUtils.isEmpty(fCount)&&!TextUtils.isEmpty(recuePlace)&&!TextUtils.isEmpty(escapePlace)){
                    femalePatntCnt.setText("0");
                    EvacuationInfoVO vo=new EvacuationInfoVO();
                    vo.setEscape_place(escapePatntName.getText().toString());
                    vo.setFemale_cnt(Integer.parseInt(femalePatntCnt.getText().toString()));
                    vo.setRescue_place(rescuePatntName.getText().toString());
                    vo.setMale_cnt(Integer.parseInt(malePatntCnt.getText().toString()));
                    vo.setEva_no(eva_no);
                    EvacuationSettingPresenter.evacuationUpdate(vo);
                    finish();
                } else if(TextUtils.isEmpty(recuePlace)){
                    Toast.makeText(EvacuationSettingActivity.this, "구조 위치를 입력해주세요.", Toast.LENGTH_SHORT).show();
                }
                else if(TextUtils.isEmpty(escapePlace)){
                    Toast.makeText(EvacuationSettingActivity.this, "탈출 위치를 입력해주세요.", Toast.LENGTH_SHORT).show();
                }
                else {
                    EvacuationInfoVO vo=new EvacuationInfoVO();
                    vo.setEscape_place(escapePatntName.getText().toString());
                    vo.setFemale_cnt(Integer.parseInt(femalePatntCnt.getText().toString()));
                    vo.setRescue_place(rescuePatntName.getText().toString());
                    vo.setMale_cnt(Integer.parseInt(malePatntCnt.getText().toString()));
                    vo.setEva_no(eva_no);
                    EvacuationSettingPresenter.evacuationUpdate(vo);
                    finish();
                }
                break;
        }
    }

    @Override
    public void toastShow(String str) {
        Toast.makeText(this,str,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void moveIntent(Class cls) {
        // Unlike the list screen's version, this sends no extras.
        Intent intent=new Intent(this,cls);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back does not interrupt the presenter's thread. Its loop checks isFinishing once per
        // pass, which is true after finish, so the thread exits after its current sleep.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
