/*
 * Runs the main rescue screen for one patient: it shows the patient's identity, triage results and
 * transport progress, and routes every tap to a presenter that opens other screens or starts an
 * NFC tag read or write. On each resume the screen asks the presenter to reload through
 * initThread, and patientSet is the callback that writes a loaded PatInfoVO into the views. Before
 * an NFC action starts, btnType records which action it is, and onActivityResult uses that value
 * to pick what follows. initThreadFlag is shared between onActivityResult and onResume, so the
 * resume that follows a tag read or delete skips one reload.
 */
package com.beldatec.android.etriage.online.rescuemain.main.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.login.model.service.LoginVO;
import com.beldatec.android.etriage.online.login.view.LoginActivity;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessProjectActivity;
import com.beldatec.android.etriage.online.rescuemain.main.contract.RescueMainContract;
import com.beldatec.android.etriage.online.rescuemain.main.model.service.PatInfoVO;
import com.beldatec.android.etriage.online.rescuemain.main.presenter.RescueMainPresenter;
import com.beldatec.android.etriage.online.rescuemain.patient.view.PatientActivity;
import com.beldatec.android.etriage.online.rescuemain.time.view.TimeInfoActivity;
import com.beldatec.android.etriage.online.rescuemain.transfer.view.TransferActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.damage.view.DamageActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.emergency.view.EmergencyActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.rts.view.FirstRtsActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.salt.view.FirstSaltActivity;
import com.beldatec.android.etriage.online.rescuemain.triage.start.view.StartTypeActivity;
import com.beldatec.android.etriage.online.rescueselect.select.model.RescueVOManager;
import com.beldatec.android.etriage.online.rescueselect.select.view.RescueSelectActivity;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.StatusMenuActivity;
import com.beldatec.android.etriage.online.setting.tag.reset.view.TagResetActivity;
import com.beldatec.android.etriage.util.MainActivity;

/**
 * Acts as the view half of RescueMainContract and as the single click listener for every button
 * and clickable layout on the screen, including the buttons inside the drawer menu.
 */
public class RescueMainActivity extends MainActivity implements RescueMainContract.View, View.OnClickListener {

    /**
     * Time in milliseconds; a second back press must come within this time, inclusive, of the
     * first to open the exit dialog.
     */
    private final long FINISH_INTERVAL_TIME = 2000;  // '뒤로가기' 버튼 클릭 2초 안에 눌러야 함
    /**
     * Starts at 0, so on the first press the interval is the whole epoch time in milliseconds and
     * can only show the hint toast.
     */
    private long backPressedTime = 0;
    /**
     * Set true in onCreate and cleared only before changePat or patDelete; Android delivers
     * onActivityResult before onResume, so the next onResume sees false, skips initThread once and
     * sets the flag back to true.
     */
    boolean initThreadFlag;
    /**
     * The fourteen navigation and menu buttons that share this listener through one loop.
     */
    Button[] btnArray;
    RescueMainContract.Presenter rescueMainPresenter;
    TextView patntNm;                   // 환자 이름
    TextView patntAge;                  // 환자 나이
    TextView patntSexdstnCode;          // 환자 성별
    TextView tagManageNm;               // 태그 관리명
    TextView userName;                  // 사용자 ID
    TextView egncrNo;                   // 구급신고자 번호
    Button businessProjectBtn;          // 사업정보
    Button damageBtn;                   // 재난정보
    Button transferBtn;                 // 이송정보
    Button changeBtn;                   // 새태그
    Button emergencyBtn;                // EMERGENCY
    Button startBtn;                    // START
    Button saltBtn;                     // SALT
    Button rtsBtn;                      // RTS
    Button patTimeBtn;                  // 환자시간정보
    ViewGroup open;                     // 메뉴 열기 버튼
    ViewGroup patientLayoutBtn;         // 환자정보
    DrawerLayout drawerLayout;          // Drawer
    LinearLayout menuLayout;
    FrameLayout itemMenuLayout;
    ViewGroup close;                    // 메뉴 닫기 버튼
    Button timeBtn;                     // 타임
    Button patDeleteBtn;                // 환자삭제
    Button situationBtn;                // 상태보고
    Button reSelectBtn;                 // 재선택
    Button tagResetBtn;                 // 태그리셋
    Button logoutBtn;                   // 로그아웃
    /**
     * Holds "read", "write" or "delete", set just before the matching nfcReadWrite call and read
     * back in onActivityResult.
     */
    String btnType;                       // 버튼 타입
    /**
     * One of "patntStartDt", "hsptlArvlDt", "memberHmgDt" or "end", chosen in patientSet and sent
     * to the presenter as the time field to stamp.
     */
    String patTimeType;                 // 환자시간 타입
    /**
     * String form of the patient's transfer code; only "1" and "2" change the time-button logic.
     */
    String trnsfSeCode;                 // 이송 구분 코드
    ProgressDialog progressDialog;      // 진행 다이얼로그

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the presenter and initView run, because initView looks up
        // every view by id from it.
        setContentView(R.layout.activity_rescue_main);

        // Presenter 생성
        rescueMainPresenter = new RescueMainPresenter(this, this);

        // 뷰 컴포넌트들을 초기화하는 메소드
        initView();

        // True here, so the first onResume after creation always runs initThread.
        initThreadFlag = true;
    }

    @Override
    public void initView() {

        businessProjectBtn = (Button) findViewById(R.id.business_project_btn);
        businessProjectBtn.setOnClickListener(this);
        patntNm = (TextView) findViewById(R.id.pat_name);
        patntAge = (TextView) findViewById(R.id.pat_age);
        patntSexdstnCode = (TextView) findViewById(R.id.pat_sex);
        userName = (TextView) findViewById(R.id.user_name);
        egncrNo = (TextView) findViewById(R.id.dsr_seq);
        tagManageNm= (TextView) findViewById(R.id.tag_manage_nm);
        damageBtn = (Button) findViewById(R.id.damage_btn);
        transferBtn = (Button) findViewById(R.id.transfer_btn);
        changeBtn = (Button) findViewById(R.id.change_btn);
        emergencyBtn = (Button) findViewById(R.id.emergency_btn);
        startBtn = (Button) findViewById(R.id.start_btn);
        saltBtn = (Button) findViewById(R.id.salt_btn);
        rtsBtn = (Button) findViewById(R.id.rts_btn);
        patTimeBtn = (Button) findViewById(R.id.pat_time_btn);
        open = (ViewGroup) findViewById(R.id.open);
        patientLayoutBtn = (ViewGroup) findViewById(R.id.patient_layout_btn);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        menuLayout = (LinearLayout) findViewById(R.id.menu_layout);
        // The drawer menu is inflated with no parent, so its buttons have to be found through
        // itemMenuLayout and not through the activity until it is added to menuLayout below.
        itemMenuLayout = (FrameLayout)View.inflate(this, R.layout.item_rescue_main_menu, null);

        close = (ViewGroup) itemMenuLayout.findViewById(R.id.close);
        timeBtn = (Button) itemMenuLayout.findViewById(R.id.main_menu_time_btn);
        patDeleteBtn = (Button) itemMenuLayout.findViewById(R.id.main_menu_pat_delete_btn);
        situationBtn = (Button) itemMenuLayout.findViewById(R.id.main_menu_situation_btn);
        reSelectBtn = (Button) itemMenuLayout.findViewById(R.id.main_menu_re_select_btn);
        tagResetBtn = (Button) itemMenuLayout.findViewById(R.id.main_menu_tag_reset_btn);
        logoutBtn = (Button) itemMenuLayout.findViewById(R.id.main_menu_logout_btn);

        // These three and businessProjectBtn get the listener one by one; every other button gets
        // it in the loop.
        patientLayoutBtn.setOnClickListener(this);
        open.setOnClickListener(this);
        close.setOnClickListener(this);

        //각 화면으로 이동 버튼
        btnArray = new Button[]{
                damageBtn, transferBtn, changeBtn, emergencyBtn, startBtn,
                saltBtn, rtsBtn, patTimeBtn, timeBtn, patDeleteBtn,
                situationBtn, reSelectBtn, tagResetBtn, logoutBtn
        };
        for (int i = 0; i < btnArray.length; i++) {
            btnArray[i].setOnClickListener(this);
        }
        // Attached only after all its children are found and wired, which puts the menu inside the
        // drawer.
        menuLayout.addView(itemMenuLayout);
    }

    @Override
    public void toastShow(String message) {
        // toast 메시지 띄우기
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Precondition: the tag id, name, sex code and first-triage code must be non-null, and the
     * age-presumption flag too when the age is non-zero, because they are compared with equals or
     * switched on directly; the date fields and the second-triage code are null-checked.
     */
    @Override
    public void patientSet(PatInfoVO patInfoVO) {
        // An empty tag id leaves the NFC tag currently in use unchanged.
        if(!patInfoVO.getNfcTagId().equals("")) {
            NfcVOManager.getNfcVO().setNowUseTagId(patInfoVO.getNfcTagId());
        }
        if (!patInfoVO.getPatntNm().equals("")) {
            patntNm.setText(patInfoVO.getPatntNm());
        } else { patntNm.setText("환자 정보를 입력해주세요."); }

        // An age of 0 means unknown and shows blank; with presumption flag "2", age 35 shows as
        // "35(추정)".
        if (patInfoVO.getPatntAge() != 0) {
            if(patInfoVO.getPatntAgePrsmpAt().equals("2")){
                patntAge.setText(String.valueOf(patInfoVO.getPatntAge()) + "(추정)");
            } else {
                patntAge.setText(String.valueOf(patInfoVO.getPatntAge()));
            }
        } else { patntAge.setText(""); }

        // Code "1" shows male, any other non-empty code shows female, and an empty code shows the
        // "성별" placeholder.
        if (!patInfoVO.getPatntSexdstnCode().equals("")) {
            if (patInfoVO.getPatntSexdstnCode().equals("1")) {
                patntSexdstnCode.setText("남");
            } else { patntSexdstnCode.setText("여"); }
        } else { patntSexdstnCode.setText("성별"); }

        tagManageNm.setText(patInfoVO.getTagManageNm());

        // User ID and reporter number come from the global login and rescue singletons, not from
        // patInfoVO.
        if (!LoginVOManager.getLoginVO().getUserId().equals("")) {
            userName.setText(LoginVOManager.getLoginVO().getUserId());
        } else { userName.setText(""); }

        if (!RescueVOManager.getRescueVO().getEgncrNo().equals("")) {
            egncrNo.setText(RescueVOManager.getRescueVO().getEgncrNo());
        } else { egncrNo.setText(""); }

        // Picks the next time step; each later check overwrites the earlier ones, so the last
        // match wins. With a start time and code "1" and no hospital arrival, the result is
        // hospital arrival; once arrival is set, it is return.
        patTimeBtn.setText("현장 출발");
        patTimeType = "patntStartDt";
        // Concatenating with "" turns any type into a string, and a null reference becomes "null",
        // which matches neither "1" nor "2".
        trnsfSeCode = patInfoVO.getTrnsfSeCode() + "";
        // Transfer code "2" never reaches the hospital-arrival step: after departure it goes
        // straight to return in the next check.
        if (patInfoVO.getPatntStartDt() != null && !patInfoVO.getPatntStartDt().equals("") && !trnsfSeCode.equals("2")) {
            patTimeBtn.setText("병원 도착");
            patTimeType = "hsptlArvlDt";
        }
        if (patInfoVO.getPatntStartDt() != null && !patInfoVO.getPatntStartDt().equals("") && ((patInfoVO.getHsptlArvlDt() != null && !patInfoVO.getHsptlArvlDt().equals("") && trnsfSeCode.equals("1")) || trnsfSeCode.equals("2"))) {
            patTimeBtn.setText("귀소");
            patTimeType = "memberHmgDt";
        }
        // A recorded return time ends the sequence whatever the other dates are, and the button
        // then only shows a toast.
        if (patInfoVO.getMemberHmgDt() != null && !patInfoVO.getMemberHmgDt().equals("")) {
            patTimeBtn.setText("귀소 완료");
            patTimeType = "end";
        }

        // DB에 저장된 값으로 버튼 세팅
        switch (patInfoVO.getFirstClCode()) {
            case "1" :
                emergencyBtn.setEnabled(true);
                startBtn.setEnabled(false);
                saltBtn.setEnabled(false);
                setBtnColor(emergencyBtn, patInfoVO.getFirstClResultCode());
                break;
            case "2" :
            case "4" :
                emergencyBtn.setEnabled(false);
                startBtn.setEnabled(true);
                saltBtn.setEnabled(false);
                setBtnColor(startBtn, patInfoVO.getFirstClResultCode());
                break;
            case "3" :
                emergencyBtn.setEnabled(false);
                startBtn.setEnabled(false);
                saltBtn.setEnabled(true);
                setBtnColor(saltBtn, patInfoVO.getFirstClResultCode());
                break;
            default :
                emergencyBtn.setEnabled(true);
                startBtn.setEnabled(true);
                saltBtn.setEnabled(true);
                break;
        }

        // RTS is never disabled here; it is only coloured once a second-triage result exists.
        if (patInfoVO.getSeconClResultCode() != null && !patInfoVO.getSeconClResultCode().equals("")) {
            setBtnColor(rtsBtn, patInfoVO.getSeconClResultCode());
        }
    }

    @Override
    public void setBtnColor(Button button, String resultCode) {
        // Text turns white for every code, but only codes "1" to "4" set a red, yellow, green or
        // black background; any other code keeps the old background.
        button.setTextColor(Color.WHITE);
        switch (resultCode) {
            case "1":
                button.setBackgroundResource(R.drawable.custom_btn_rescue_red);
                break;
            case "2":
                button.setBackgroundResource(R.drawable.custom_btn_rescue_yellow);
                break;
            case "3":
                button.setBackgroundResource(R.drawable.custom_btn_rescue_green);
                break;
            case "4":
                button.setBackgroundResource(R.drawable.custom_btn_rescue_black);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; most cases just ask the presenter to open another screen, and the
        // NFC cases set btnType first so onActivityResult can tell what finished.
        switch (v.getId()) {
            case R.id.business_project_btn : // 사업정보
                rescueMainPresenter.moveIntent(BusinessProjectActivity.class);
                break;
            case R.id.damage_btn: // 재난정보
                rescueMainPresenter.moveIntent(DamageActivity.class);
                break;
            case R.id.transfer_btn: // 이송정보
                rescueMainPresenter.moveIntent(TransferActivity.class);
                break;
            case R.id.change_btn : // 새 태그
                // NFC 리딩(READ)
                btnType = "read";
                rescueMainPresenter.nfcReadWrite("read", "");
                break;
            case R.id.emergency_btn: // EMERGENCY
                rescueMainPresenter.moveIntent(EmergencyActivity.class);
                break;
            case R.id.start_btn : // START
                rescueMainPresenter.moveIntent(StartTypeActivity.class);
                break;
            case R.id.salt_btn : // SALT
                rescueMainPresenter.moveIntent(FirstSaltActivity.class);
                break;
            case R.id.rts_btn : // RTS
                rescueMainPresenter.moveIntent(FirstRtsActivity.class);
                break;
            case R.id.pat_time_btn : // 환자 시간정보 버튼
                // Hospital arrival can only be stamped when the transfer code is "1"; any other
                // code shows a toast and records nothing.
                if (patTimeType.equals("hsptlArvlDt")) {
                    if (trnsfSeCode.equals("1")) {
                        rescueMainPresenter.patTimeUpdate(patTimeType);
                    } else {
                        toastShow("이송정보가 없습니다. 이송정보를 확인해주세요.");
                    }
                } else if(patTimeType.equals("end")) {
                    toastShow("귀소가 완료된 환자입니다.");
                } else {
                    // Sends "patntStartDt" or "memberHmgDt" to the presenter.
                    rescueMainPresenter.patTimeUpdate(patTimeType);
                }
                break;
            case R.id.patient_layout_btn : // 환자정보
                rescueMainPresenter.moveIntent(PatientActivity.class);
                break;
            case R.id.open : // 메뉴 열기
                // The check keeps a tap on an already open drawer from doing anything.
                if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.close : // 메뉴 닫기
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
                break;
            case R.id.main_menu_time_btn : // 타임
                rescueMainPresenter.moveIntent(TimeInfoActivity.class);
                break;
            case R.id.main_menu_pat_delete_btn : // 환자삭제
                patDeleteDialog();
                break;
            case R.id.main_menu_situation_btn : // 상태보고
                rescueMainPresenter.moveIntent(StatusMenuActivity.class);
                break;
            case R.id.main_menu_re_select_btn : // 재선택
                rescueMainPresenter.moveIntent(RescueSelectActivity.class);
                // This screen is finished after the select screen is opened, so back does not
                // return to the old rescue.
                finish();
                break;
            case R.id.main_menu_tag_reset_btn : // 태그리셋
                // NFC write
                btnType = "write";
                // Uses the same payload as the delete path; only btnType tells the two apart when
                // the result comes back.
                rescueMainPresenter.nfcReadWrite("write", "T00:9000009;@EOF;@AA;");
                break;
            case R.id.main_menu_logout_btn : // 로그아웃
                // Replaces the global login with an empty LoginVO before opening the login screen;
                // finish removes this screen from the back stack.
                LoginVOManager.setLoginVO(new LoginVO());
                toastShow("'로그아웃' 되었습니다.");
                rescueMainPresenter.moveIntent(LoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, and btnType keeps its value.
        if (resultCode == RESULT_OK) {
            if (btnType.equals("read")) { // read 하고 환자정보 변경
                // Cleared so that the onResume right after this skips initThread once.
                initThreadFlag = false;
                rescueMainPresenter.changePat();
            } else if (btnType.equals("delete")) { // write 하고 환자정보 삭제
                initThreadFlag = false;
                rescueMainPresenter.patDelete(); // 해당 환자 정보 삭제
            } else if (btnType.equals("write")) { // write 하고 태그 리셋
                // The flag stays true here, so the onResume that follows still runs initThread.
                rescueMainPresenter.moveIntent(TagResetActivity.class);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (initThreadFlag) {
            // Closes a spinner left from an earlier load before initThread starts a new one.
            if (progressDialog != null) {
                progressDismiss();
            }
            rescueMainPresenter.initThread();
        } else {
            // Resets the flag so the next resume reloads as usual.
            initThreadFlag = true;
        }
    }

    @Override
    public void progressShow(String title, String message) {
        // Each call builds a new dialog and overwrites the field, so progressDismiss only reaches
        // the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // Back and outside taps cannot close it; only progressDismiss does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        // Precondition: progressShow has run at least once, or the field is still null.
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        long tempTime = System.currentTimeMillis(); // 현재시간 구하기
        long intervalTime = tempTime - backPressedTime; // 시스템 시간 - 버튼 클릭 시간

        // The lower bound rejects a negative interval if the clock moved backwards. Presses at t
        // and t+1500 ms open the exit dialog; at t+2500 the second press only becomes the new
        // baseline. The baseline is not reset after the dialog, so another press within 2 s
        // reopens it.
        if (0 <= intervalTime && FINISH_INTERVAL_TIME >= intervalTime) {
            appFinish();
        } else {
            backPressedTime = tempTime;
            toastShow("'뒤로가기' 버튼을 한 번 더 누르시면 앱이 종료됩니다.");
        }
    }

    /**
     * Asks for confirmation before the tag write that deletes the current patient.
     */
    private void patDeleteDialog () {

        // The name is read from the view, so the placeholder set by patientSet for an unnamed
        // patient is shown as "미상" instead.
        String patientName = patntNm.getText().toString();

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(RescueMainActivity.this);

        alertDialog.setTitle("환자 삭제");

        // 메세지
        alertDialog.setMessage("'" + (patientName.equals("환자 정보를 입력해주세요.") ? "미상" : patientName) + "' 환자정보를 삭제하시겠습니까?");

        // ok 버튼 설정
        alertDialog.setPositiveButton("예",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // NFC write
                        btnType = "delete";
                        // btnType becomes "delete" only on confirmation, so onActivityResult calls
                        // patDelete only after the tag write succeeds.
                        rescueMainPresenter.nfcReadWrite(btnType, "T00:9000009;@EOF;@AA;");
                    }
                });

        // cancel 버튼 설정
        alertDialog.setNegativeButton("아니요",
                new DialogInterface.OnClickListener() {
                    // Does nothing; the builder's buttons close the dialog on their own.
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        // 알림창 띄우기
        alertDialog.show();
    }

    /**
     * Confirms before leaving; "예" finishes this activity only.
     */
    private void appFinish () {

        // AlertDialog 생성
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertTheme);
        builder.setTitle("E-Triage 종료");
        builder.setMessage("E-Triage 앱을 종료하시겠습니까?");

        // ok 버튼 설정
        builder.setPositiveButton("예", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setNegativeButton("아니요", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // 알림창 띄우기
        builder.show();

    }
}
