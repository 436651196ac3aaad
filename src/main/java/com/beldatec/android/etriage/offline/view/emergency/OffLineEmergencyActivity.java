/*
 * Edits the triage part of the shared record returned by OffLineVOManager.getOffLineVO(), where
 * every flag is stored as "2" for checked and "1" for unchecked. onCreate builds the view, and
 * initSet then restores the toggles from that record. Clicking a finding toggle runs itemClick,
 * which selects the highest group (death, then immediate, urgent, non-urgent) that has any finding
 * checked. Clicking a group toggle runs onClick, which selects that group and clears the findings
 * of the higher groups. Both paths end in typeCheck and saveBtnColor, which leave only the chosen
 * group toggle checked, store its code in result and recolor the panel; save writes back through
 * updateData only after setUpdateCheck has marked a user change.
 */
package com.beldatec.android.etriage.offline.view.emergency;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.model.OffLineVO;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.util.DateUtil;
import com.beldatec.android.etriage.util.MainActivity;

/**
 * Acts as the click listener for the four group toggles and for the save and reset buttons; the
 * finding toggles use itemClick instead.
 */
public class OffLineEmergencyActivity extends MainActivity implements OnClickListener {
	/**
	 * The first four are the group toggles; every other toggle is a finding that maps to one
	 * "2"/"1" flag of the shared record in initSet and updateData.
	 */
	ToggleButton deathType, immediateType, urgentType, nonUrgentType, deathIs, deathSurvive, immediateAirway,
			immediateBreath, immediateHeart, immediateBleeding, immediateAbdomen, immediateHead, immediateShock,
			immediateBurn, immediateInternal, urgentSpine, urgentFracture, urgentBurn, urgentHead, nonUrgentFracture,
			nonUrgentInjury, nonUrgentDamage, nonUrgentBurn, nonUrgentMental;
	/**
	 * Finding toggles for each group, filled in initView; itemClick and resetData loop over these,
	 * so a finding missing from its array takes no part in group selection or reset.
	 */
	ToggleButton deathBtnArray[];
	ToggleButton immediateBtnArray[];
	ToggleButton urgentBtnArray[];
	ToggleButton nonUrgentBtnArray[];
	LinearLayout emergencyResultLayout;
	Button emergencySaveBtn, emergencyResetBtn;
	/**
	 * Opened in onCreate from the "offIsLogin" file and read only in updateData, for the
	 * "offUserKey" member key.
	 */
	SharedPreferences prefs;

	/**
	 * Set to true by setUpdateCheck on each user click on a toggle; save writes the record only
	 * when it is true, so opening and closing the screen unchanged leaves the record untouched.
	 */
	Boolean updateCheck;
	/**
	 * Last code passed to saveBtnColor: 0 none, 1 immediate, 2 urgent, 3 non-urgent, 4 death;
	 * updateData saves it as the first classification result.
	 */
	int result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_emergency);
		initView();
		// initSet does not call setUpdateCheck, and setChecked does not fire click listeners, so
		// restoring the saved state is not counted as a user change.
		initSet();
		updateCheck = false;

		prefs = getSharedPreferences("offIsLogin", Context.MODE_PRIVATE);
	}

	/**
	 * Looks up every view, groups the findings into the four arrays and wires the listeners; it
	 * must run before initSet, which uses these fields.
	 */
	void initView() {
		deathType = (ToggleButton) findViewById(R.id.death_type);
		immediateType = (ToggleButton) findViewById(R.id.immediate_type);
		urgentType = (ToggleButton) findViewById(R.id.urgent_type);
		nonUrgentType = (ToggleButton) findViewById(R.id.non_urgent_type);

		deathIs = (ToggleButton) findViewById(R.id.death_is);
		deathSurvive = (ToggleButton) findViewById(R.id.death_survive);
		immediateAirway = (ToggleButton) findViewById(R.id.immediate_airway);
		immediateBreath = (ToggleButton) findViewById(R.id.immediate_breath);
		immediateHeart = (ToggleButton) findViewById(R.id.immediate_heart);
		immediateBleeding = (ToggleButton) findViewById(R.id.immediate_bleeding);
		immediateAbdomen = (ToggleButton) findViewById(R.id.immediate_abdomen);
		immediateHead = (ToggleButton) findViewById(R.id.immediate_head);
		immediateShock = (ToggleButton) findViewById(R.id.immediate_shock);
		immediateBurn = (ToggleButton) findViewById(R.id.immediate_burn);
		immediateInternal = (ToggleButton) findViewById(R.id.immediate_internal);
		urgentSpine = (ToggleButton) findViewById(R.id.urgent_spine);
		urgentFracture = (ToggleButton) findViewById(R.id.urgent_fracture);
		urgentBurn = (ToggleButton) findViewById(R.id.urgent_burn);
		urgentHead = (ToggleButton) findViewById(R.id.urgent_head);
		nonUrgentFracture = (ToggleButton) findViewById(R.id.non_urgent_fracture);
		nonUrgentInjury = (ToggleButton) findViewById(R.id.non_urgent_injury);
		nonUrgentDamage = (ToggleButton) findViewById(R.id.non_urgent_damage);
		nonUrgentBurn = (ToggleButton) findViewById(R.id.non_urgent_burn);
		nonUrgentMental = (ToggleButton) findViewById(R.id.non_urgent_mental);

		deathBtnArray = new ToggleButton[] { deathIs, deathSurvive };

		immediateBtnArray = new ToggleButton[] { immediateAirway, immediateBreath, immediateHeart, immediateBleeding,
				immediateAbdomen, immediateHead, immediateShock, immediateBurn, immediateInternal };

		urgentBtnArray = new ToggleButton[] { urgentSpine, urgentFracture, urgentBurn, urgentHead };

		nonUrgentBtnArray = new ToggleButton[] { nonUrgentFracture, nonUrgentInjury, nonUrgentDamage, nonUrgentBurn,
				nonUrgentMental };

		emergencyResultLayout = (LinearLayout) findViewById(R.id.emergency_result_layout);
		emergencySaveBtn = (Button) findViewById(R.id.emergency_save_btn);
		emergencyResetBtn = (Button) findViewById(R.id.emergency_reset_btn);

		emergencySaveBtn.setOnClickListener(this);
		emergencyResetBtn.setOnClickListener(this);
		// Save starts disabled; typeCheck enables it once a group is chosen.
		emergencySaveBtn.setEnabled(false);

		deathType.setOnClickListener(this);
		immediateType.setOnClickListener(this);
		urgentType.setOnClickListener(this);
		nonUrgentType.setOnClickListener(this);

		// Findings report to itemClick, so a finding click recomputes the group instead of
		// selecting one directly.
		for (int i = 0; i < deathBtnArray.length; i++) {
			deathBtnArray[i].setOnClickListener(itemClick);
		}

		for (int i = 0; i < immediateBtnArray.length; i++) {
			immediateBtnArray[i].setOnClickListener(itemClick);
		}

		for (int i = 0; i < urgentBtnArray.length; i++) {
			urgentBtnArray[i].setOnClickListener(itemClick);
		}

		for (int i = 0; i < nonUrgentBtnArray.length; i++) {
			nonUrgentBtnArray[i].setOnClickListener(itemClick);
		}
	}

	/**
	 * Restores the form only when all four group flags in the shared record are non-null;
	 * otherwise the form stays empty and save stays disabled.
	 */
	void initSet() { 
				
		if(OffLineVOManager.getOffLineVO().getDeathAt() != null && OffLineVOManager.getOffLineVO().getEmrgncyAt() != null && OffLineVOManager.getOffLineVO().getEmgncyAt() != null && OffLineVOManager.getOffLineVO().getNonEmgncyAt() != null) {
			// Only one group is selected, by priority: death first, then immediate, urgent,
			// non-urgent. For example, with flags death "1", immediate "2" and urgent "2",
			// immediate is selected and typeCheck sets result to 1; if no flag is "2", no group is
			// checked.
			if (OffLineVOManager.getOffLineVO().getDeathAt().equals("2"))
				typeCheck(deathType);
				else if(OffLineVOManager.getOffLineVO().getEmrgncyAt().equals("2"))
					typeCheck(immediateType);
					else if(OffLineVOManager.getOffLineVO().getEmgncyAt().equals("2"))
						typeCheck(urgentType);
						else if(OffLineVOManager.getOffLineVO().getNonEmgncyAt().equals("2"))
							typeCheck(nonUrgentType);
			
			// A finding is checked only when its flag equals "2"; "1" or any other value leaves it
			// unchecked.
			deathIs.setChecked(OffLineVOManager.getOffLineVO().getDeathFactorCode().equals("2"));
			deathSurvive.setChecked(OffLineVOManager.getOffLineVO().getBeingIncpctyCode().equals("2"));
			
			immediateAirway.setChecked(OffLineVOManager.getOffLineVO().getEmgncyArductAt().equals("2"));
			immediateBreath.setChecked(OffLineVOManager.getOffLineVO().getEmgncyRsprtnAt().equals("2"));
			immediateHeart.setChecked(OffLineVOManager.getOffLineVO().getEmgncyHeartAbnrmlAt().equals("2"));
			immediateBleeding.setChecked(OffLineVOManager.getOffLineVO().getEmgncyBleedingAdjstImprtyAt().equals("2"));
			immediateAbdomen.setChecked(OffLineVOManager.getOffLineVO().getEmgncyOpenBrstAbdmDamgAt().equals("2"));
			immediateHead.setChecked(OffLineVOManager.getOffLineVO().getEmgncySeriusHeadDamgAt().equals("2"));
			immediateShock.setChecked(OffLineVOManager.getOffLineVO().getEmgncyShockAt().equals("2"));
			immediateBurn.setChecked(OffLineVOManager.getOffLineVO().getEmgncyArductBurnAt().equals("2"));
			immediateInternal.setChecked(OffLineVOManager.getOffLineVO().getEmgncyIseOvchrgAbnrmlAt().equals("2"));
			
			urgentSpine.setChecked(OffLineVOManager.getOffLineVO().getEmgncySpineDamgAt().equals("2"));
			urgentFracture.setChecked(OffLineVOManager.getOffLineVO().getEmgncyMlttdMainFracAt().equals("2"));
			urgentBurn.setChecked(OffLineVOManager.getOffLineVO().getEmgncySrsillBurnAt().equals("2"));
			urgentHead.setChecked(OffLineVOManager.getOffLineVO().getEmgncySimplHeadDamgAt().equals("2"));
			
			nonUrgentFracture.setChecked(OffLineVOManager.getOffLineVO().getNonEmgncySimplFracAt().equals("2"));
			nonUrgentInjury.setChecked(OffLineVOManager.getOffLineVO().getNonEmgncyCrdtAt().equals("2"));
			nonUrgentDamage.setChecked(OffLineVOManager.getOffLineVO().getNonEmgncyDamgAt().equals("2"));
			nonUrgentBurn.setChecked(OffLineVOManager.getOffLineVO().getNonEmgncyBurnAt().equals("2"));
			nonUrgentMental.setChecked(OffLineVOManager.getOffLineVO().getNonEmgncyMentalQuesAt().equals("2"));
			
			// Label for a restored record; setUpdateCheck replaces it with the save label on the
			// first change.
			emergencySaveBtn.setText("확인");
		}
		
	}

	/**
	 * Copies every toggle into the shared record as "2" or "1", then stamps the first
	 * classification: code "1", the result field as its result (urgent selected gives "2"), the
	 * current time from DateUtil, and the "offUserKey" member key from prefs, or an empty string
	 * if none is stored. It is called only from the save button, and only when updateCheck is
	 * true.
	 */
	public void updateData() {
		OffLineVOManager.getOffLineVO().setDeathAt(deathType.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setDeathFactorCode(deathIs.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setBeingIncpctyCode(deathSurvive.isChecked() ? "2" : "1");

		OffLineVOManager.getOffLineVO().setEmrgncyAt(immediateType.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setEmgncyOpenBrstAbdmDamgAt(immediateAbdomen.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setEmgncyArductAt(immediateAirway.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setEmgncyBleedingAdjstImprtyAt(immediateBleeding.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setEmgncyRsprtnAt(immediateBreath.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setEmgncyArductBurnAt(immediateBurn.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setEmgncySeriusHeadDamgAt(immediateHead.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setEmgncyHeartAbnrmlAt(immediateHeart.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setEmgncyIseOvchrgAbnrmlAt(immediateInternal.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setEmgncyShockAt(immediateShock.isChecked() ? "2" : "1");

		OffLineVOManager.getOffLineVO().setEmgncyAt(urgentType.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setEmgncySrsillBurnAt(urgentBurn.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setEmgncyMlttdMainFracAt(urgentFracture.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setEmgncySimplHeadDamgAt(urgentHead.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setEmgncySpineDamgAt(urgentSpine.isChecked() ? "2" : "1");

		OffLineVOManager.getOffLineVO().setNonEmgncyAt(nonUrgentType.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setNonEmgncyBurnAt(nonUrgentBurn.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setNonEmgncyDamgAt(nonUrgentDamage.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setNonEmgncySimplFracAt(nonUrgentFracture.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setNonEmgncyCrdtAt(nonUrgentInjury.isChecked() ? "2" : "1");
		OffLineVOManager.getOffLineVO().setNonEmgncyMentalQuesAt(nonUrgentMental.isChecked() ? "2" : "1");

		// 1차중증분류 코드
		OffLineVOManager.getOffLineVO().setFirstClCode("1");
		// 1차중증결과 색
		OffLineVOManager.getOffLineVO().setFirstClResultCode(String.valueOf(result));
		// 1차중증시간
		OffLineVOManager.getOffLineVO().setFirstClDt(DateUtil.getDateTimeString());
		// 1차중증환자 memberkey
		OffLineVOManager.getOffLineVO().setFirstClMemberKey(prefs.getString("offUserKey",""));
	}

	// 초기화 버튼 클릭
	void resetData() {
		// 모두 선택 해제
		deathType.setChecked(false);
		immediateType.setChecked(false);
		urgentType.setChecked(false);
		nonUrgentType.setChecked(false);
		// The findings are cleared as well as the groups; the shared record is not touched, so it
		// keeps its values until a later save.
		for (int i = 0; i < deathBtnArray.length; i++) {
			deathBtnArray[i].setChecked(false);
		}
		for (int i = 0; i < immediateBtnArray.length; i++) {
			immediateBtnArray[i].setChecked(false);
		}
		for (int i = 0; i < urgentBtnArray.length; i++) {
			urgentBtnArray[i].setChecked(false);
		}
		for (int i = 0; i < nonUrgentBtnArray.length; i++) {
			nonUrgentBtnArray[i].setChecked(false);
		}
		// 색 회색으로
		saveBtnColor(0);
		// 저장 버튼 비활성화
		emergencySaveBtn.setEnabled(false);
	}

	/**
	 * Recomputes the group after any finding click by scanning the groups from highest to lowest;
	 * the first group with a checked finding is selected, and the lower groups are skipped.
	 * Example: with airway (immediate) and fracture (urgent) checked, the death scan finds
	 * nothing, the immediate scan calls typeCheck(immediateType), and the urgent and non-urgent
	 * scans never run, so result is 1.
	 */
	OnClickListener itemClick = new OnClickListener() {
		public void onClick(View v) {
			setUpdateCheck();
			// check counts the unchecked findings of the current group; it reaches the group size
			// only when all of them are unchecked.
			int check = 0;
			for (int i = 0; i < deathBtnArray.length; i++) {
				// When several findings are checked, typeCheck runs once for each of them, with
				// the same outcome each time.
				if (deathBtnArray[i].isChecked())
					typeCheck(deathType);
				else {
					check++;
					// With no finding of this group left checked, its group toggle is cleared so
					// that a lower group can be picked by the next scan.
					if (check == deathBtnArray.length) {
						// 모든 항목이 해제된 상태
						if (deathType.isChecked()) {
							// '사망' 분류 해제
							deathType.setChecked(false);
						}
					}
				}
			}
			// A lower group is scanned only while no higher group toggle is checked, so a group
			// picked above ends the cascade.
			if (!deathType.isChecked()) { // '사망'이 체크되어 있지 않으면 if문 실행함
				check = 0;
				for (int i = 0; i < immediateBtnArray.length; i++) { // 설문 종류 -
																		// '즉시'
					if (immediateBtnArray[i].isChecked())
						typeCheck(immediateType);
					else {
						check++;
						// A group chosen only through its group toggle, with no finding checked,
						// is dropped here on the next finding click; for example, immediateType
						// chosen alone and then an urgent finding clicked ends with urgent
						// selected.
						if (check == immediateBtnArray.length) {
							// 모든 항목이 해제된 상태
							if (immediateType.isChecked()) { // '즉시' 분류 해제
								immediateType.setChecked(false);
							}
						}
					}
				}
			}
			if (!deathType.isChecked() && !immediateType.isChecked()) {
				check = 0;
				for (int i = 0; i < urgentBtnArray.length; i++) { // 설문 종류 -
																	// '긴급'
					if (urgentBtnArray[i].isChecked())
						typeCheck(urgentType);
					else {
						check++;
						if (check == urgentBtnArray.length) {
							// 모든 항목이 해제된 상태
							if (urgentType.isChecked()) { // '긴급' 분류 해제
								urgentType.setChecked(false);
							}
						}
					}
				}
			}
			if (!deathType.isChecked() && !immediateType.isChecked() && !urgentType.isChecked()) {
				check = 0;
				for (int i = 0; i < nonUrgentBtnArray.length; i++) { // 설문 종류 -
																		// '비긴급'
					if (nonUrgentBtnArray[i].isChecked())
						typeCheck(nonUrgentType);
					else {
						check++;
						if (check == nonUrgentBtnArray.length) {
							// 모든 항목이 해제된 상태
							if (nonUrgentType.isChecked()) { // '비긴급' 분류 해제
								nonUrgentType.setChecked(false);
							}
						}
					}
				}
			}
			// No group is left after the scans, so save is disabled and the panel turns gray with
			// result 0, the same state resetData gives.
			if (!deathType.isChecked() && !immediateType.isChecked() && !urgentType.isChecked()
					&& !nonUrgentType.isChecked()) {
				emergencySaveBtn.setEnabled(false);
				saveBtnColor(0);
			}
		}
	};

	/**
	 * A ToggleButton has already flipped its own state when this runs, but typeCheck sets the
	 * clicked group checked again, so clicking the selected group does not clear it.
	 */
	@Override
	public void onClick(View v) {
		int i;
		switch (v.getId()) {

		// Death is the highest group, so no findings are cleared.
		case R.id.death_type:
			setUpdateCheck();
			typeCheck(deathType);
			break;

		// Choosing a group clears the findings of every higher group, so a later itemClick scan
		// cannot move the selection back up; findings of lower groups stay checked.
		case R.id.immediate_type:
			setUpdateCheck();
			typeCheck(immediateType);
			// '즉시' 선택 시 '사망' 항목 해제
			for (i = 0; i < deathBtnArray.length; i++)
				deathBtnArray[i].setChecked(false);
			break;

		case R.id.urgent_type:
			setUpdateCheck();
			typeCheck(urgentType);
			// '긴급' 선택 시 '사망', '즉시' 항목 해제
			for (i = 0; i < deathBtnArray.length; i++)
				deathBtnArray[i].setChecked(false);
			for (i = 0; i < immediateBtnArray.length; i++)
				immediateBtnArray[i].setChecked(false);
			break;

		case R.id.non_urgent_type:
			setUpdateCheck();
			typeCheck(nonUrgentType);
			// '비긴급' 선택 시 '사망', '즉시', '긴급' 항목 해제
			for (i = 0; i < deathBtnArray.length; i++)
				deathBtnArray[i].setChecked(false);
			for (i = 0; i < immediateBtnArray.length; i++)
				immediateBtnArray[i].setChecked(false);
			for (i = 0; i < urgentBtnArray.length; i++)
				urgentBtnArray[i].setChecked(false);
			break;

		case R.id.emergency_save_btn:
			// Without a user change, the screen closes without writing, and the shared record
			// keeps the values initSet read.
			if (updateCheck) {
				updateData();	// 입력값 반영
			}
			finish();
			overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
			break;

		case R.id.emergency_reset_btn:
			// 모든 데이터 초기화
			resetData();
			break;
		}
	}

	/**
	 * Maps the group toggle to its result code (death 4, immediate 1, urgent 2, non-urgent 3),
	 * checks only that toggle, enables save and recolors; v must be one of the four group toggles.
	 */
	void typeCheck(View v) {
		int check = 0;
		switch (v.getId()) {

		// 사망
		case R.id.death_type:
			check = 4;
			break;
		// 즉시
		case R.id.immediate_type:
			check = 1;
			break;

		// 긴급
		case R.id.urgent_type:
			check = 2;
			break;

		// 비긴급
		case R.id.non_urgent_type:
			check = 3;
			break;

		}
		// Clearing all four first ensures that only v is checked afterwards.
		deathType.setChecked(false);
		immediateType.setChecked(false);
		urgentType.setChecked(false);
		nonUrgentType.setChecked(false);
		((ToggleButton) v).setChecked(true);
		// 저장 버튼 활성화
		emergencySaveBtn.setEnabled(true);
		saveBtnColor(check);
	}

	/**
	 * Stores the code in result before painting, so updateData saves the code of the colors on
	 * screen; codes 1 to 4 pick the group colors, and 0 or any other value falls to the gray
	 * default.
	 */
	void saveBtnColor(int result) {
		this.result = result;
		switch (result) {

		case 1: // 즉시
			emergencyResultLayout.setBackgroundColor(Color.rgb(209, 50, 57));
			emergencySaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_red);
			break;

		case 2: // 긴급
			emergencyResultLayout.setBackgroundColor(Color.rgb(237, 170, 0));
			emergencySaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_yellow);
			break;

		case 3: // 비긴급
			emergencyResultLayout.setBackgroundColor(Color.rgb(47, 154, 65));
			emergencySaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_green);
			break;

		case 4: // 사망
			emergencyResultLayout.setBackgroundColor(Color.rgb(17, 24, 32));
			emergencySaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_black);
			break;

		default: // 선택 x
			emergencyResultLayout.setBackgroundColor(Color.rgb(237, 235, 234));
			emergencySaveBtn.setBackgroundResource(R.drawable.custom_btn_rescue_gray);
			break;
		}
	}

	// 변경사항 표시 후 버튼 문구를 '저장'으로 변경
	void setUpdateCheck() {
		// Runs on every toggle click, before the new state is computed, so even a click that ends
		// with no group marks the form as changed.
		updateCheck = true;
		emergencySaveBtn.setText("저장");
	}
}
