/*
 * Checks that each of the five record buttons on the business menu starts its matching record
 * screen, and that none of those screens closes on opening. The test first prepares the server, a
 * current patient and the station row that the record screens read.
 */
package com.beldatec.android.etriage.online.rescuemain.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescuemain.business.arrest.view.ArrestActivity;
import com.beldatec.android.etriage.online.rescuemain.business.journal.view.JournalActivity;
import com.beldatec.android.etriage.online.rescuemain.business.rejection.view.RejectionActivity;
import com.beldatec.android.etriage.online.rescuemain.business.severe.view.SevereActivity;
import com.beldatec.android.etriage.online.rescuemain.business.vascular.view.VascularActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessProjectActivityTest {

    @Test
    public void theMenuOpensEachRecord() {
        // Same preparation as the record tests, so each opened screen has its data to load.
        Online.server();
        Online.patient();
        Business.stations();
        // 환자 메인 화면이 하듯 (RescueMainPresenter.moveIntent) 띄운다
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessProjectActivity.class);
        BusinessProjectActivity menu = Robolectric.buildActivity(BusinessProjectActivity.class, intent).setup().get();

        // buttons and records are parallel arrays: the i-th button must start the i-th class, so
        // their order has to match.
        int[] buttons = {R.id.journal_btn, R.id.severe_btn, R.id.arrest_btn, R.id.vascular_btn, R.id.rejection_btn};
        Class<?>[] records = {JournalActivity.class, SevereActivity.class, ArrestActivity.class, VascularActivity.class,
                RejectionActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Screens.click(menu, buttons[i]);
            Activity record = Screens.next(menu);
            assertEquals(records[i], record.getClass());
            // A record that closes at once would mean it could not load. JournalActivityTest shows
            // the journal doing this for an unknown patient.
            assertFalse(record.isFinishing());
        }
    }
}
