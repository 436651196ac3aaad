/*
 * Registers an NFC tag under a department chosen through three cascading spinners: a fixed
 * headquarters entry, branches loaded at start with level code B and id 0, and departments loaded
 * with level code C whenever a branch is selected. changeItem routes each reply to the second or
 * third spinner by the level code of its first item, keeping the WardInfoVO lists in the same
 * order as the displayed names. Tapping the tag field launches NFC reading, and the register
 * button builds a TagVO from the scanned id and the selected department.
 */
package com.beldatec.android.etriage.online.setting.tag.add.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.online.setting.tag.TagVO;
import com.beldatec.android.etriage.online.setting.tag.add.contract.TagAddContract;
import com.beldatec.android.etriage.online.setting.tag.add.model.service.TagAddListAdapter;
import com.beldatec.android.etriage.online.setting.tag.add.model.service.WardInfoVO;
import com.beldatec.android.etriage.online.setting.tag.add.presenter.TagAddPresenter;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;

public class TagAddActivity extends MainActivity implements TagAddContract.View, View.OnClickListener, AdapterView.OnItemSelectedListener{

    TagAddContract.Presenter tagAddPresenter;
    //읍면동 리스트
    private ArrayList<WardInfoVO> secondWardInfoVOList;
    //부서 리스트
    private ArrayList<WardInfoVO> thirdWardInfoVOList;
    //본부이름 리스트
    ArrayList<String> firstFrsttNmList;
    //읍면동이름 리스트
    ArrayList<String> secondFrsttNmList;
    //부서이름 리스트
    ArrayList<String> thirdFrsttNmList;
    //첫번재 스피너(본부)
    Spinner firstFrsttNmSp;
    //두번재 스피너(읍면동)
    Spinner secondFrsttNmSp;
    //세번재 스피너(부서)
    Spinner thirdFrsttNmSp;
    //태그 등록하기 버튼
    Button tagAddRegistBtn;
    //태그 아이디 텍스트뷰
    TextView addTagIdTv;
    //wardInfo로 가져온 리스트 아이템 받는 vo
    WardInfoVO vo;
    //부모id(부서의 상위 장소 id)
    String smrttId = null;
    /**
     * Replaced by each progressShow call; progressDismiss closes whichever dialog was shown last.
     */
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tag_add);
        tagAddPresenter = new TagAddPresenter(this, this);
        initView();
        vo = new WardInfoVO();
        vo.setSep("B");
        vo.setSmrtInsttId(0);
        tagAddPresenter.initThread(vo);
    }

    @Override
    public void initView() {
        firstFrsttNmSp = (Spinner) findViewById(R.id.tag_add_first_ward_name_sp);
        secondFrsttNmSp = (Spinner) findViewById(R.id.tag_add_second_ward_name_sp);
        thirdFrsttNmSp = (Spinner) findViewById(R.id.tag_add_third_ward_name_sp);
        addTagIdTv = (TextView) findViewById(R.id.tag_add_tag_id_tv);
        tagAddRegistBtn = (Button) findViewById(R.id.tag_add_regist_btn);
        // The first spinner gets no listener, so its single fixed entry never triggers a request.
        secondFrsttNmSp.setOnItemSelectedListener(this);
        thirdFrsttNmSp.setOnItemSelectedListener(this);
        addTagIdTv.setOnClickListener(this);
        tagAddRegistBtn.setOnClickListener(this);
        firstFrsttNmList = new ArrayList<>();
        firstFrsttNmList.add("충남소방본부");
        TagAddListAdapter firstAdapter = new TagAddListAdapter(this, firstFrsttNmList);
        firstFrsttNmSp.setAdapter(firstAdapter);
    }

    @Override
    public void changeItem(ArrayList<WardInfoVO> wardInfoVOList) {
        //읍면동 또는 부서명을 셋팅-> 어댑터 연결
        if(wardInfoVOList != null) {
            // Branch replies carry "B" and department replies carry other codes, so the first item
            // decides which spinner is refilled; the presenter never passes an empty list here.
            if (wardInfoVOList.get(0).getSep().equals("B")) {
                //읍면동
                secondWardInfoVOList = new ArrayList<WardInfoVO>();
                secondWardInfoVOList.addAll(wardInfoVOList);
                secondFrsttNmList = new ArrayList<String>();
                for (int i = 0; i < wardInfoVOList.size(); i++) {
                    secondFrsttNmList.add("" + wardInfoVOList.get(i).getFrsttNm());
                }
                TagAddListAdapter secondAdapter = new TagAddListAdapter(this, secondFrsttNmList);
                // Setting an adapter makes the spinner report its first item as selected, so the
                // departments of the first branch are requested without user input.
                secondFrsttNmSp.setAdapter(secondAdapter);
            } else {
                //부서
                WardInfoVO vo = new WardInfoVO();
                // The leading "--전체--" entry carries the branch's own id from smrttId, so choosing
                // it registers the tag at branch level. Example: branch 12 with departments 31 and
                // 32 gives ids [12, 31, 32] in the third list.
                vo.setSmrtInsttId(Integer.parseInt(smrttId));
                vo.setFrsttNm("--전체--");
                vo.setSep("B");
                //추가
                wardInfoVOList.add(0, vo);
                thirdWardInfoVOList = new ArrayList<WardInfoVO>();
                thirdWardInfoVOList.addAll(wardInfoVOList);
                thirdFrsttNmList = new ArrayList<String>();
                for (int i = 0; i < wardInfoVOList.size(); i++) {
                    thirdFrsttNmList.add("" + wardInfoVOList.get(i).getFrsttNm());
                }
                TagAddListAdapter thirdAdapter = new TagAddListAdapter(this, thirdFrsttNmList);
                thirdFrsttNmSp.setAdapter(thirdAdapter);
            }
        }else {
            //부서가 없을 경우
            thirdWardInfoVOList = new ArrayList<>();
            thirdWardInfoVOList.add(new WardInfoVO());
            thirdWardInfoVOList.get(0).setSmrtInsttId(Integer.parseInt(smrttId));
            thirdWardInfoVOList.get(0).setFrsttNm("--전체--");
            thirdFrsttNmList = new ArrayList<>();
            thirdFrsttNmList.add(thirdWardInfoVOList.get(0).getFrsttNm());
            TagAddListAdapter thirdAdapter = new TagAddListAdapter(this, thirdFrsttNmList);
            thirdFrsttNmSp.setAdapter(thirdAdapter);
        }
    }

    @Override
    public void toastShow(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
    @Override
    public void progressShow(String title, String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        // Not cancelable, so the dialog stays until a Handler reply calls progressDismiss.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    @Override
    public void progressDismiss() {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tag_add_tag_id_tv:
                tagAddPresenter.nfcCheck();
            break;
            case R.id.tag_add_regist_btn:
                TagVO vo = new TagVO();
                // Rejects a tag field that is empty or still shows the scan prompt.
                if(addTagIdTv.getText().toString().equals("") || addTagIdTv.getText().toString().equals("터치하여 태그를 스캔하세요.")) {
                    toastShow("'TAG ID'를 확인해주세요.");
                }else if(thirdWardInfoVOList == null) {
                    toastShow("부서를 확인해주세요.");
                }else {
                    vo.setNfcTagId("" + addTagIdTv.getText().toString());
                    // The spinner position indexes thirdWardInfoVOList, which has the same order
                    // as the displayed names, including the leading branch entry.
                    vo.setSmrtInsttId(thirdWardInfoVOList.get(thirdFrsttNmSp.getSelectedItemPosition()).getSmrtInsttId());
                    vo.setInitDtime(DateUtil.getDateTimeString());
                    // The initialisation code is fixed at "0" and the management name is sent
                    // empty.
                    vo.setTagInitlSeCode("0");
                    vo.setTagManageNm("");
                    tagAddPresenter.tagAddSave(vo);
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
         if(parent.getId() == secondFrsttNmSp.getId()){
             // Reuses the shared vo: switching it to level C with the chosen branch id makes
             // initThread fetch that branch's departments, and smrttId keeps the id for the
             // branch-level entry that changeItem adds.
             vo.setSep("C");
             vo.setSmrtInsttId(secondWardInfoVOList.get(position).getSmrtInsttId());
             smrttId = "" +secondWardInfoVOList.get(position).getSmrtInsttId();
             tagAddPresenter.initThread(vo);
         }
         if(parent.getId() == thirdFrsttNmSp.getId()){
             // These values are recorded on vo only; registration reads the department from
             // thirdWardInfoVOList instead.
             vo.setSmrtInsttId(thirdWardInfoVOList.get(position).getSmrtInsttId());
             vo.setFrsttNm(thirdWardInfoVOList.get(position).getFrsttNm());
         }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The scanned id is read from the shared NfcVOManager holder rather than the returned
            // Intent; the color change marks the field as filled.
            addTagIdTv.setText("" + NfcVOManager.getNfcVO().getTagId());
            addTagIdTv.setTextColor(Color.rgb(85, 86, 90));
        }
    }
}
