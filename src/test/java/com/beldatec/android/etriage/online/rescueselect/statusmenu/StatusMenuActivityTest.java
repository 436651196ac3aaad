/*
 * Checks that each button on the status menu starts its board. The server, the center login and
 * the chosen rescue are set up in that order before the menu is built with an explicit intent. Two
 * index-aligned arrays then pair each button with the activity its click must start.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.online.Online;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.evacuation.view.EvacuationActivity;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.firstTran.view.FirstTranActivity;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospTran.view.HosTransActivity;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.view.HospAccepActivity;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.situation.view.SituationBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusMenuActivityTest {

    @Test
    public void theMenuOpensEachBoard() {
        Online.server();
        Online.login("center", "center1234");
        Field.chooseRescue();
        // 재난 정보 화면이 하듯 연다
        StatusMenuActivity menu = Robolectric.buildActivity(StatusMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatusMenuActivity.class)).setup().get();

        // The loop runs over buttons.length, so boards must hold at least as many entries in the
        // same order.
        int[] buttons = {R.id.patient_status_btn, R.id.transfer_status_btn, R.id.first_tran_btn, R.id.hosp_accep_btn, R.id.one_own_escape_btn};
        Class<?>[] boards = {SituationBoardActivity.class, HosTransActivity.class, FirstTranActivity.class, HospAccepActivity.class,
                EvacuationActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Screens.click(menu, buttons[i]);
            // getNextStartedActivity() removes each intent as it reads it, so every assertion sees
            // only the start caused by its own click.
            assertEquals(boards[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
