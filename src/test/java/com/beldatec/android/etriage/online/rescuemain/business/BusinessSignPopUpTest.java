/*
 * Tests BusinessSignPopUp on its own. A sign form returns a drawn PNG with RESULT_OK, reset clears
 * the pad, OK on an untouched pad cancels, a reject form lists its items, and an unknown type
 * closes with a toast. Native graphics mode is needed so the drawn stroke lands in real pixels
 * that getPixel can read.
 */
package com.beldatec.android.etriage.online.rescuemain.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessSignPopUpTest {

    /** 화면이 서명을 청하듯 (JournalPresenter.signWrite) 팝업을 띄운다 */
    static BusinessSignPopUp open(String type, ArrayList<String> data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessSignPopUp.class);
        intent.putExtra("type", type);
        intent.putExtra("bitmapType", "fMemSign");
        // An empty bitmap extra means the pad starts with no earlier signature.
        intent.putExtra("bitmap", new byte[0]);
        // Only forms that list items send data. Passing null leaves the extra out.
        if (data != null) intent.putExtra("data", data);
        BusinessSignPopUp popUp = Robolectric.buildActivity(BusinessSignPopUp.class, intent).setup().get();
        Screens.idle();
        return popUp;
    }

    static Bitmap returned(BusinessSignPopUp popUp) {
        // Checks OK first, so a cancelled pop-up fails here rather than on a null intent.
        assertEquals(Activity.RESULT_OK, shadowOf(popUp).getResultCode());
        Intent result = shadowOf(popUp).getResultIntent();
        // bitmapType must come back unchanged from the request.
        assertEquals("fMemSign", result.getStringExtra("bitmapType"));
        byte[] png = result.getByteArrayExtra("bitmap");
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /** Business.draw 가 긋는 (20,20)-(120,80) 선 위의 점 */
    static boolean inked(Bitmap picture) {
        // (70,50) is the stroke's midpoint: x is (20+120)/2 and y is (20+80)/2.
        return picture.getPixel(70, 50) == Color.BLACK;
    }

    @Test
    public void drawingAndOkReturnsThePicture() {
        BusinessSignPopUp popUp = open("sign", null);
        // A plain sign form keeps the reject text area hidden.
        assertEquals(View.GONE, popUp.findViewById(R.id.reject_text_layout).getVisibility());
        Business.draw(popUp);
        Screens.click(popUp, R.id.sign_ok_btn);

        assertTrue(popUp.isFinishing());
        assertTrue(inked(returned(popUp)));
    }

    @Test
    public void resetClearsTheDrawing() {
        BusinessSignPopUp popUp = open("sign", null);
        Business.draw(popUp);
        Screens.click(popUp, R.id.sign_reset_btn);
        // Reads the pad's own bitmap rather than a returned result, so this checks the reset by
        // itself.
        assertFalse(inked(Business.pad(popUp).getBitmap()));

        // 지운 서명란을 그대로 확인하면 빈 서명이 돌아간다
        Screens.click(popUp, R.id.sign_ok_btn);
        // After a reset, OK still returns RESULT_OK with a blank picture. A pad that was never
        // drawn on returns nothing, as the next test shows.
        assertFalse(inked(returned(popUp)));
    }

    @Test
    public void okWithNothingDrawnReturnsNothing() {
        BusinessSignPopUp popUp = open("sign", null);
        Screens.click(popUp, R.id.sign_ok_btn);

        assertTrue(popUp.isFinishing());
        // With nothing drawn the result is RESULT_CANCELED, and no data intent is set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(popUp).getResultCode());
        assertNull(shadowOf(popUp).getResultIntent());
    }

    @Test
    public void theRejectFormShowsWhatIsConfirmedAndAnUnknownFormCloses() {
        BusinessSignPopUp popUp = open("reject", new ArrayList<>(Arrays.asList("병원 연락", "보호자 동의", "")));
        assertEquals(View.VISIBLE, popUp.findViewById(R.id.reject_text_layout).getVisibility());
        // Each entry gets a circled number, and entries are joined with a comma and a space. The
        // empty third entry still gets its number, which leaves a trailing space.
        assertEquals("\u2460 병원 연락, \u2461 보호자 동의, \u2462 ",
                ((TextView) popUp.findViewById(R.id.reject_add_tv)).getText().toString());

        BusinessSignPopUp unknown = open("other", null);
        // The type other is neither sign nor reject, so the pop-up finishes at once with the retry
        // toast.
        assertTrue(unknown.isFinishing());
        assertEquals("다시 시도해주세요.", ShadowToast.getTextOfLatestToast());
    }
}
