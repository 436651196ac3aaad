/*
 * Tests NfcView on its own. Each test builds the screen with "type" and "data" extras, delivers a
 * tag through onNewIntent, and checks the result code, the latest toast and the shared NfcVO held
 * by NfcVOManager. A read stores the tag id as hex and the tag's text. A write or delete succeeds
 * only on the tag whose id equals nowUseTagId, and only when the tag supports NDEF.
 */
package com.beldatec.android.etriage.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import com.beldatec.android.etriage.Screens;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.nfc.model.service.NfcVO;
import com.beldatec.android.etriage.nfc.view.NfcView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NfcViewTest {

    @Before
    public void setUp() {
        // NfcVOManager holds the NfcVO statically, so each test starts from an empty one.
        NfcVOManager.setNfcVO(new NfcVO());
    }

    private NfcView scan(String type, String data, byte[] id, String tagText) {
        return scan(type, data, Screens.tagIntent(id, tagText));
    }

    private NfcView scan(String type, String data, Intent tag) {
        // In these tests, type is "read", "write" or "delete"; data is the text to put on the tag.
        Intent intent = new Intent().putExtra("type", type).putExtra("data", data);
        NfcView view = Robolectric.buildActivity(NfcView.class, intent).setup().get();
        // The tag reaches the screen through onNewIntent; idle then lets the handling finish
        // before the caller inspects the result.
        view.onNewIntent(tag);
        Screens.idle();
        return view;
    }

    @Test
    public void readHandsOnTagIdAndText() {
        NfcView view = scan("read", "", new byte[]{0x0A, (byte) 0xF1}, "T00:0100003;");

        assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
        assertTrue(view.isFinishing());
        // The id bytes {0x0A, 0xF1} come back as "0AF1": two upper-case hex digits per byte, in
        // order.
        assertEquals("0AF1", NfcVOManager.getNfcVO().getTagId());
        // Checked with endsWith so the test does not depend on anything stored ahead of the text.
        assertTrue(NfcVOManager.getNfcVO().getTagData().endsWith("T00:0100003;"));
    }

    @Test
    public void readOfABlankTagGivesEmptyData() {
        NfcView view = scan("read", "", new byte[]{0x01}, null);

        assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
        assertEquals("01", NfcVOManager.getNfcVO().getTagId());
        // A tag Intent that carries no NDEF messages gives an empty string, not null.
        assertEquals("", NfcVOManager.getNfcVO().getTagData());
    }

    @Test
    public void writeGoesOnlyToThePatientsTag() {
        // With the patient's tag set to 0AF1, a write to tag 0B must be refused with
        // RESULT_CANCELED and a toast. Only the matching id may be written.
        NfcVOManager.getNfcVO().setTagId("0AF1");
        NfcVOManager.getNfcVO().setNowUseTagId("0AF1");

        NfcView other = scan("write", "T00:0100001;@EOF;@AA;", new byte[]{0x0B}, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        assertEquals("환자의 태그가 아닙니다.\n태그를 확인해주세요.", ShadowToast.getTextOfLatestToast());

        NfcView own = scan("write", "T00:0100001;@EOF;@AA;", new byte[]{0x0A, (byte) 0xF1}, null);
        assertEquals(Activity.RESULT_OK, shadowOf(own).getResultCode());
        assertTrue(NfcVOManager.getNfcVO().getTagData().endsWith("T00:0100001;@EOF;@AA;"));
    }

    @Test
    public void aTagThatHoldsNoNdefIsNotReportedWritten() {
        NfcVOManager.getNfcVO().setTagId("0AF1");
        NfcVOManager.getNfcVO().setNowUseTagId("0AF1");
        // createMockTag with no technologies gives a tag that has no Ndef. The id matches the
        // patient, yet the write must still end in RESULT_CANCELED with the write-failure toast.
        Intent tag = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(new byte[]{0x0A, (byte) 0xF1}, new int[0], new Bundle[0], 0L));
        NfcView view = scan("write", "T00:0100001;@EOF;@AA;", tag);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(view).getResultCode());
        assertEquals("태그 데이터 쓰기에 실패했습니다.\n다시 시도해주세요.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteWritesTheGivenTextToThePatientsTag() {
        NfcVOManager.getNfcVO().setTagId("0AF1");
        NfcVOManager.getNfcVO().setNowUseTagId("0AF1");

        // Delete goes through the same patient-tag check as write and stores the given text in the
        // same way.
        NfcView other = scan("delete", "T00:9000009;@EOF;@AA;", new byte[]{0x0B}, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());

        NfcView own = scan("delete", "T00:9000009;@EOF;@AA;", new byte[]{0x0A, (byte) 0xF1}, null);
        assertEquals(Activity.RESULT_OK, shadowOf(own).getResultCode());
        assertTrue(NfcVOManager.getNfcVO().getTagData().endsWith("T00:9000009;@EOF;@AA;"));
    }
}
