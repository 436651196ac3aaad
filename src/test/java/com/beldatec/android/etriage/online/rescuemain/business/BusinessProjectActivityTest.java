package com.beldatec.android.etriage.online.rescuemain.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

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
        Online.server();
        Online.patient();
        Business.stations();
        // 환자 메인 화면이 하듯 (RescueMainPresenter.moveIntent) 띄운다
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessProjectActivity.class);
        BusinessProjectActivity menu = Robolectric.buildActivity(BusinessProjectActivity.class, intent).setup().get();

        Screens.click(menu, R.id.journal_btn);
        Activity journal = Screens.next(menu);
        assertEquals(JournalActivity.class, journal.getClass());
        assertFalse(journal.isFinishing());
        Screens.click(menu, R.id.severe_btn);
        Activity severe = Screens.next(menu);
        assertEquals(SevereActivity.class, severe.getClass());
        assertFalse(severe.isFinishing());

        // 심정지, 심뇌혈관, 이송거절 화면은 다음 단계에서 들어온다 : 메뉴가 그 화면을 부르는지만 본다
        int[] buttons = {R.id.arrest_btn, R.id.vascular_btn, R.id.rejection_btn};
        Class<?>[] records = {ArrestActivity.class, VascularActivity.class, RejectionActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Screens.click(menu, buttons[i]);
            assertEquals(records[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
