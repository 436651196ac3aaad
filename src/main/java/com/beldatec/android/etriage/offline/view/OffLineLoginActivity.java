/*
 * Drives an offline login screen where the user picks a ward in two linked spinners and confirms
 * the choice with an NFC tag. The presenter fills the spinners through wardListSet or userWardSet.
 * Selections in the second spinner ask the presenter for the third-level list and are copied into
 * vo. vo is the account that the confirm button needs and that is saved on a successful NFC read.
 * The type field records which NFC action was started, so onActivityResult knows whether to just
 * report a tag reset or to store the login and move on.
 */
package com.beldatec.android.etriage.offline.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.nfc.view.NfcView;
import com.beldatec.android.etriage.offline.contract.OffLineLoginContract;
import com.beldatec.android.etriage.offline.model.OffLineLoginVO;
import com.beldatec.android.etriage.offline.model.OffLineWardListAdapter;
import com.beldatec.android.etriage.offline.presenter.OffLineLoginPresenter;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;

public class OffLineLoginActivity extends MainActivity implements OffLineLoginContract.View,
        View.OnClickListener, AdapterView.OnItemSelectedListener{


    OffLineLoginContract.Presenter offLineLoginPresenter;

    Spinner offSecondFrsttNmSp;
    Spinner offThirdFrsttNmSp;

    TextView offWardTv;

    Button offTagResetBtn;
    Button offMainOkBtn;

    OffLineWardListAdapter offLineWardListAdapter;

    private ArrayList<OffLineLoginVO> secondWardList;
    private ArrayList<OffLineLoginVO> thirdWardList;

    /**
     * Account currently chosen across both spinners; it is filled only by onItemSelected and read
     * by the confirm button and onActivityResult.
     */
    OffLineLoginVO vo;

    /**
     * Either "write" or "read", set just before the NFC screen is opened and checked when its
     * result returns.
     */
    String type;

    /**
     * Copy of the second-spinner row, kept so that the leading entry of the third spinner can fall
     * back to it.
     */
    OffLineLoginVO secondWardVO;

    /**
     * When true, the next second-spinner selection skips reloading the third list; userWardSet
     * sets it so its restored third list is not replaced.
     */
    Boolean firstStartBool;

    SharedPreferences prefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);

        offLineLoginPresenter = new OffLineLoginPresenter(this, this);

        secondWardVO = new OffLineLoginVO();
        vo = new OffLineLoginVO();

        firstStartBool = false;

        initView();
        // Runs after initView because the presenter's callbacks fill the spinners and listeners
        // that initView creates.
        offLineLoginPresenter.initSet();

    }

    @Override
    public void initView() {
        offSecondFrsttNmSp = (Spinner) findViewById(R.id.off_second_ward_name_sp);
        offThirdFrsttNmSp = (Spinner) findViewById(R.id.off_third_ward_name_sp);

        offWardTv = (TextView) findViewById(R.id.off_ward_tv);

        offTagResetBtn = (Button) findViewById(R.id.off_tag_reset_btn);
        offMainOkBtn = (Button) findViewById(R.id.off_main_ok_btn);

        offSecondFrsttNmSp.setOnItemSelectedListener(this);
        offThirdFrsttNmSp.setOnItemSelectedListener(this);

        offTagResetBtn.setOnClickListener(this);
        offMainOkBtn.setOnClickListener(this);

    }

    @Override
    public void wardListSet(ArrayList<OffLineLoginVO> wardList) {
        ArrayList<String> nameList = new ArrayList<String>();

        // An empty list changes nothing; otherwise the sep of the first element alone decides
        // which spinner receives the whole list.
        if (wardList.size() != 0) {
            if (wardList.get(0).getSep().equals("B")) {
                secondWardList = new ArrayList<OffLineLoginVO>();
                secondWardList.addAll(wardList);
                for(int i = 0; i < secondWardList.size(); i++){
                    nameList.add(secondWardList.get(i).getFrsttNm());
                }

                offLineWardListAdapter = new OffLineWardListAdapter(this,
                        nameList);

                offSecondFrsttNmSp.setAdapter(offLineWardListAdapter);

            }else if(wardList.get(0).getSep().equals("C")){
                thirdWardList = new ArrayList<OffLineLoginVO>();
                thirdWardList.addAll(wardList);
                // The third spinner gets one fixed extra entry ahead of the wards, so spinner
                // position p matches thirdWardList index p - 1.
                nameList.add("전체");
                for(int i = 0; i < thirdWardList.size(); i++){
                    nameList.add(thirdWardList.get(i).getFrsttNm());
                }

                offLineWardListAdapter = new OffLineWardListAdapter(this, nameList);

                offThirdFrsttNmSp.setAdapter(offLineWardListAdapter);
            }
        }
    }

    /**
     * Restores a saved selection: position indexes secondWardList when sep is "B", or
     * thirdWardList when sep is "C".
     */
    @Override
    public void userWardSet(int position, String sep,
                            ArrayList<OffLineLoginVO> secondWardList,
                            ArrayList<OffLineLoginVO> thirdWardList) {

        ArrayList<String> secondNameList = new ArrayList<String>();

        if(sep.equals("B")){
            this.secondWardList = new ArrayList<OffLineLoginVO>();
            this.secondWardList.addAll(secondWardList);

            for(int i = 0; i < this.secondWardList.size(); i++){
                secondNameList.add(this.secondWardList.get(i).getFrsttNm());
            }

            offLineWardListAdapter = new OffLineWardListAdapter(this,
                    secondNameList);
            offSecondFrsttNmSp.setAdapter(offLineWardListAdapter);

            offSecondFrsttNmSp.setSelection(position);


        }else if(sep.equals("C")) {
            // Setting the adapter and selection below fires the second spinner's selection
            // callback; this flag makes that one callback skip getWardList so the third list built
            // here survives.
            firstStartBool = true;
            this.secondWardList = new ArrayList<OffLineLoginVO>();
            this.secondWardList.addAll(secondWardList);

            this.thirdWardList = new ArrayList<OffLineLoginVO>();
            this.thirdWardList.addAll(thirdWardList);

            ArrayList<String> thirdNameList = new ArrayList<String>();

            int secondIndex = 0;
            thirdNameList.add("전체");
            for (int i = 0; i < this.thirdWardList.size(); i++) {
                thirdNameList.add(this.thirdWardList.get(i).getFrsttNm());

                // The second-level names are collected only on the pass where i equals position,
                // so a position outside thirdWardList leaves the second spinner empty.
                if (position == i) {
                    for (int j = 0; j < this.secondWardList.size(); j++) {
                        secondNameList.add(this.secondWardList.get(j).getFrsttNm());

                        // secondIndex ends as the last second-level ward whose id equals the
                        // chosen third ward's secondId, and stays 0 when none matches.
                        if (this.thirdWardList.get(i).getSecondId() == this
                                .secondWardList.get(j).getSmrtInsttId()) {
                            secondIndex = j;

                        }
                    }
                }
            }

            offLineWardListAdapter = new OffLineWardListAdapter(this,
                    secondNameList);
            offSecondFrsttNmSp.setAdapter(offLineWardListAdapter);

            offSecondFrsttNmSp.setSelection(secondIndex);

            offLineWardListAdapter = new OffLineWardListAdapter(this,
                    thirdNameList);
            offThirdFrsttNmSp.setAdapter(offLineWardListAdapter);

            // Shifted by one for the extra leading entry; for example, position 2 selects spinner
            // item 3, which is thirdWardList.get(2).
            offThirdFrsttNmSp.setSelection(position + 1);
        }

    }

    @Override
    public void toastShow(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.off_tag_reset_btn:
                // type must be set before the NFC screen opens, since onActivityResult reads it to
                // tell a reset from a login.
                type = "write";
                offLineLoginPresenter.moveIntent(NfcView.class, "write",
                        "T00:9000009;@EOF;@AA;");
                break;
            case R.id.off_main_ok_btn:
                // A missing or empty user key blocks the NFC read and only shows a toast.
                if (vo.getUserKey() != null && !vo.getUserKey().equals("")) {
                    type = "read";

                    offLineLoginPresenter.moveIntent(NfcView.class,
                            "read", "");

                }else{
                    toastShow("해당 소속 계정이 없습니다. 관리자에게 문의하세요.");
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view,
                               int position, long number) {
        switch (adapterView.getId()) {
            // Also fires after setAdapter or setSelection, not just on user touches, so the third
            // list reloads whenever the second list is first shown.
            case R.id.off_second_ward_name_sp:

                secondWardVO.setSmrtInsttId(secondWardList.get(position)
                        .getSmrtInsttId());
                secondWardVO.setFrsttNm(secondWardList.get(position)
                        .getFrsttNm());
                secondWardVO.setUserKey(secondWardList.get(position)
                        .getUserKey());
                secondWardVO.setUserNm(secondWardList.get(position)
                        .getUserNm());
                secondWardVO.setSep(secondWardList.get(position).getSep());

                offWardTv.setText("" + secondWardVO.getSmrtInsttId()
                        + ", " + secondWardVO.getFrsttNm() + ", "
                        + secondWardVO.getUserKey() + ", "
                        + secondWardVO.getUserNm() + ", "
                        + secondWardVO.getSep());
                // Only the first selection after userWardSet is skipped; the flag is cleared at
                // once, so later user choices reload the third list again.
                if(firstStartBool == false) {
                    offLineLoginPresenter.getWardList(secondWardVO.getSmrtInsttId(),
                            "C");
                }
                firstStartBool = false;

                // vo takes the second-level ward here, so until a third-level ward is picked, the
                // login uses the second-level account.
                vo.setSmrtInsttId(secondWardVO.getSmrtInsttId());
                vo.setFrsttNm(secondWardVO.getFrsttNm());
                vo.setUserKey(secondWardVO.getUserKey());
                vo.setUserNm(secondWardVO.getUserNm());
                vo.setSep(secondWardVO.getSep());
                break;
            case R.id.off_third_ward_name_sp:
                // Position 0 is the fixed leading entry and maps back to the second-level ward;
                // any other position p reads thirdWardList index p - 1.
                OffLineLoginVO selectedVO = position == 0 ? secondWardVO
                        : thirdWardList.get(position - 1);
                vo.setSmrtInsttId(selectedVO.getSmrtInsttId());
                vo.setFrsttNm(selectedVO.getFrsttNm());
                vo.setUserKey(selectedVO.getUserKey());
                vo.setUserNm(selectedVO.getUserNm());
                vo.setSep(selectedVO.getSep());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed NFC result does nothing, so vo and the stored login stay as they
        // were.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(type.equals("write")) {
                toastShow("태그가 초기화 되었습니다");
            }else if(type.equals("read")){
                // The chosen account is written to the "offIsLogin" preferences, and commit saves
                // it synchronously before the presenter moves to OffLineMainActivity.
                prefs = getSharedPreferences("offIsLogin", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("offSmrtInsttId", vo.getSmrtInsttId());
                editor.putString("offFrsttNm", vo.getFrsttNm());
                editor.putString("offUserNm", vo.getUserNm());
                editor.putString("offUserKey", vo.getUserKey());
                editor.putString("offSep", vo.getSep());
                editor.commit();
                offLineLoginPresenter.moveIntent(OffLineMainActivity.class, "", "");
            }
        }
    }

}
