/*
 * Checks that the patient screen sends the typed patient details to the server and fills them back
 * in when the screen is built again. Both tests build PatientActivity with Robolectric, enter
 * values or leave them empty, click save, then call Screens.network. The first test reads the
 * restored values from a fresh activity's fields. The second test reads them from PatInfoVOManager
 * after Online.reload. Online.server and Online.patient run before each test, so every test starts
 * from the patient they set up.
 */
package com.beldatec.android.etriage.online.rescuemain.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ToggleButton;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescuemain.main.model.PatInfoVOManager;
import com.beldatec.android.etriage.online.rescuemain.patient.view.PatientActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatientActivityTest {

    @Before
    public void setUp() {
        Online.server();
        Online.patient();
    }

    static void type(PatientActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(PatientActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void patientInfoIsSavedOnTheServerAndShownAgain() {
        PatientActivity patient = Robolectric.buildActivity(PatientActivity.class).setup().get();
        type(patient, R.id.pat_name_et, "홍길동");
        type(patient, R.id.pat_age_et, "42");
        type(patient, R.id.pat_address_et, "서울 중구");
        type(patient, R.id.discovery_place_et, "2층 계단");
        type(patient, R.id.pat_feature_et, "안경 착용");
        Screens.click(patient, R.id.woman_btn);
        // Screens.network follows the save click so that the toast and isFinishing checks below
        // see how the save ended, not a request still pending.
        Screens.click(patient, R.id.pat_save_btn);
        Screens.network();

        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(patient.isFinishing());

        // Blanking the in-memory name before the reload means a name left over in memory cannot
        // make the name check on the new activity pass; the value has to come back through the
        // reload.
        PatInfoVOManager.getPatInfoVO().setPatntNm("");
        Online.reload();
        PatientActivity again = Robolectric.buildActivity(PatientActivity.class).setup().get();
        assertEquals("홍길동", text(again, R.id.pat_name_et));
        assertEquals("42", text(again, R.id.pat_age_et));
        assertEquals("서울 중구", text(again, R.id.pat_address_et));
        assertEquals("2층 계단", text(again, R.id.discovery_place_et));
        assertEquals("안경 착용", text(again, R.id.pat_feature_et));
        // The woman toggle clicked before saving must come back checked, so the gender choice is
        // saved along with the text fields.
        assertTrue(((ToggleButton) again.findViewById(R.id.woman_btn)).isChecked());
    }

    @Test
    public void anEmptyNameIsSavedAsUnknown() {
        PatientActivity patient = Robolectric.buildActivity(PatientActivity.class).setup().get();
        // Saving an untouched form: the empty name is stored as the unknown placeholder and the
        // empty age as 0, as the two assertions after the reload check.
        Screens.click(patient, R.id.pat_save_btn);
        Screens.network();

        Online.reload();
        assertEquals("미상", PatInfoVOManager.getPatInfoVO().getPatntNm());
        assertEquals(0, PatInfoVOManager.getPatInfoVO().getPatntAge());
    }
}
