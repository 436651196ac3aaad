/*
 * Lists evacuation sites fetched by EvacuationPresenter and opens EvacuationSettingActivity to add
 * a new site or edit a tapped one. Polling runs only while the screen is in front: onResume starts
 * the presenter's thread, and onPause and back interrupt it. Each poll result arrives in dataSet,
 * which replaces both the local list and the adapter's items, so taps and rows stay aligned. A
 * tapped row is flattened into a slash-separated select_item extra and sent with a select_mode
 * extra, and the settings screen parses these back.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.contract.EvacuationContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.service.EvacuationAdapter;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.model.service.EvacuationInfoVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.presenter.EvacuationPresenter;
import com.beldatec.android.etriage.util.MainActivity;

import java.util.ArrayList;

public class EvacuationActivity extends MainActivity implements EvacuationContract.View, View.OnClickListener,AdapterView.OnItemClickListener{
    //evalist
    ListView evacuationList;
    //리스트의 값에 대한 어댑터
    EvacuationAdapter evacuationAdapter;
    //add 버튼
    Button evacuationSettingBtn;
    //리스트가 없을 때의 에러메세지
    TextView empty;
    //리스트를 클릭하였을 때 선택한 값을 저장
    private String select_item=null;
    //세팅 화면의 모드값(생성/수정)을 저장
    private String select_mode=null;
    //리스트 데이터를 저장
    private ArrayList<EvacuationInfoVO> evacuationInfoVOArrayList;
    ArrayList<String> arrayList;

    //presenter
    EvacuationContract.Presenter EvacuationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_menu_evacuation);
        initView();
        // The presenter is not started here, because onResume, which always follows onCreate,
        // calls initThread.
        EvacuationPresenter=new EvacuationPresenter(this,this);
    }

    @Override
    public void initView() {
        evacuationList=(ListView)findViewById(R.id.evacuation_list_view);
        evacuationSettingBtn=(Button)findViewById(R.id.evacuation_setting_btn);
        evacuationSettingBtn.setOnClickListener(this);
        // The adapter starts with an empty list, so the empty view shows until the first poll
        // returns rows.
        evacuationInfoVOArrayList=new ArrayList<>();
        evacuationAdapter=new EvacuationAdapter(this,evacuationInfoVOArrayList);
        evacuationList.setAdapter(evacuationAdapter);
        evacuationList.setOnItemClickListener(this);
        empty=(TextView)findViewById(android.R.id.empty);
        evacuationList.setEmptyView(empty);
    }

    /*
    서버 데이터를 리스트에 동적으로 보여주는 기능
     */
    @Override
    public void dataSet(EvacuationInfoVO vo) {
        arrayList=new ArrayList<>();
        // An empty result returns without touching the list or adapter, so the rows from the last
        // non-empty poll stay displayed. On a non-empty result the local copy is replaced, not
        // appended to, so onItemClick positions match the adapter's new items.
        if(vo.evacuationInfoVOArrayList.size()>0){
            evacuationInfoVOArrayList=new ArrayList<>();
            evacuationInfoVOArrayList.addAll(vo.evacuationInfoVOArrayList);
            evacuationAdapter.setItemList(vo.getEvacuationInfoVOArrayList());
            evacuationAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.evacuation_setting_btn) {
            // create_info with a null select_item makes the settings screen open with blank fields
            // and the save button.
            select_mode = "create_info";
            select_item = null;
            moveIntent(EvacuationSettingActivity.class);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(evacuationInfoVOArrayList!=null){
            select_mode="modify_info";
            String eno=""+evacuationInfoVOArrayList.get(position).getEva_no();
            String eva_place=""+evacuationInfoVOArrayList.get(position).getEscape_place();
            String rescue_place = "" + evacuationInfoVOArrayList.get(position).getRescue_place();
            String mcnt=""+evacuationInfoVOArrayList.get(position).getMale_cnt();
            String fcnt=""+evacuationInfoVOArrayList.get(position).getFemale_cnt();
            // Fields are joined in a fixed order, so eno 3, places A and B and counts 2 and 1 give
            // "3/A/B/2/1". The settings screen splits on '/' and reads five parts by position, so
            // the place names must not contain '/' for the parts to line up.
            select_item=eno+"/"+eva_place+"/"+rescue_place+"/"+mcnt+"/"+fcnt;
            moveIntent(EvacuationSettingActivity.class);
        }
    }

    @Override
    public void toastShow(String str) {
        Toast.makeText(this,str,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void moveIntent(Class cls) {
        Intent intent=new Intent(this,cls);
        // Both extras are always sent, because the settings screen reads select_mode without a
        // null check.
        intent.putExtra("select_item",select_item);
        intent.putExtra("select_mode",select_mode);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EvacuationPresenter.endThread();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        EvacuationPresenter.initThread();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Interrupts polling whenever the screen leaves the foreground, including when the
        // settings screen opens; onResume restarts it, so the list refreshes on return.
        EvacuationPresenter.endThread();
    }
}
