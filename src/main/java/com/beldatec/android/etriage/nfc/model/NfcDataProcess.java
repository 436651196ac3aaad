/*
 * Implements the NFC model: it turns a tag id into hex, decodes NDEF records into a string, builds
 * single-record text or URI messages, and writes a message to a tag. Its three string fields hold
 * the last results. Callers must invoke byteArrayToHexString, setReadTagData or writeTag before
 * reading getTagId, getTagData or getErrorMsg, since until then each getter returns an empty
 * string.
 */
package com.beldatec.android.etriage.nfc.model;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;

import com.google.common.base.Charsets;
import com.google.common.primitives.Bytes;
import com.beldatec.android.etriage.nfc.contract.NfcContract;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;

public class NfcDataProcess implements NfcContract.Model {
    public static final String CHARS = "0123456789ABCDEF";
    String tagId = "";
    String tagData = "";
    String errorMsg = "";

    @Override
    public String getTagId() {
        return tagId;
    }

    @Override
    public String getTagData() {
        return tagData;
    }

    @Override
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Each byte becomes two uppercase digits, high nibble first, and the mask drops sign
     * extension: byte 0x4A gives "4A" and byte -1 gives "FF". An empty array yields "". The result
     * is also stored as tagId, which the presenter reads back through getTagId.
     */
    @Override
    public String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();

        // Byte array to Hex String
        for (int i = 0; i < bytes.length; ++i) {
            sb.append(CHARS.charAt((bytes[i] >> 4) & 0x0f)).append(
                    CHARS.charAt(bytes[i] & 0x0f));
        }
        tagId = sb.toString();
        return sb.toString();
    }

    @Override
    public void setReadTagData(NdefMessage msg) {
        if (msg != null) {
            for (NdefRecord record : msg.getRecords()) {
                byte[] payload = record.getPayload();
                String format = "UTF-8";
                if(payload.length > 0) {
                    // Bit 0200 (0x80) of the first payload byte selects UTF-16, the same flag
                    // createTextRecord sets in its status byte.
                    if ((payload[0] & 0200) != 0)
                        format = "UTF-16";
                }
                Short tnf = record.getTnf();
                String type = String.valueOf(record.getType());
                int offset = 0;
                // For a text record, the low six bits of the status byte give the language code
                // length, so the status byte and code are skipped. A record built with
                // Locale.KOREAN is [0x02,'k','o',text...], giving offset 3.
                if (payload.length > 0 && tnf == NdefRecord.TNF_WELL_KNOWN
                        && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT))
                    offset = 1 + (payload[0] & 0x3f);
                tagData = new String(payload, offset, payload.length - offset, Charset.forName(format));
            }
        }
    }

    @Override
    public boolean writeTag(NdefMessage message, Tag tag) {
        int size = message.toByteArray().length;
        try {
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) { // NDEF 태그일 때
                ndef.connect();
                if (!ndef.isWritable()) {
                    return false;
                }
                if (ndef.getMaxSize() < size) {
                    return false;
                }
                ndef.writeNdefMessage(message);
            } else { // 태그가 비어있을 때
                NdefFormatable format = NdefFormatable.get(tag);
                if (format != null) {
                    format.connect();
                    format.format(message);
                } else {
                    return false;
                }
            }
        } catch (FormatException e) {
            errorMsg = "태그 포맷 오류";
            return false;
        } catch (IOException e) {
            errorMsg = "태그 연결 오류";
            return false;
        }
        return true;
    }

    @Override
    public NdefMessage createTagMessage(String msg, int TYPE) {
        NdefRecord[] records = new NdefRecord[1];
        if (TYPE == TYPE_TEXT) {
            records[0] = createTextRecord(msg, Locale.KOREAN, true);
        } else if (TYPE == TYPE_URI) {
            records[0] = createUriRecord(msg.getBytes());
        }
        return new NdefMessage(records);
    }

    @Override
    public NdefRecord createTextRecord(String payload, Locale locale, boolean encodeInUtf8) {
        byte[] langBytes = locale.getLanguage().getBytes(
                Charsets.US_ASCII);
        Charset utfEncoding = encodeInUtf8 ? Charsets.UTF_8 : Charset
                .forName("UTF-16");
        byte[] textBytes = payload.getBytes(utfEncoding);
        // The status byte is 0x80 for UTF-16 plus the language code length, so UTF-8 with "ko"
        // gives 2.
        int utfBit = encodeInUtf8 ? 0 : (1 << 7);
        char status = (char) (utfBit + langBytes.length);
        byte[] data = Bytes.concat(new byte[]{(byte) status}, langBytes,
                textBytes);
        return new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT,
                new byte[0], data);
    }

    @Override
    public NdefRecord createUriRecord(byte[] payload) {
        return new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_URI,
                new byte[0], payload);
    }
}
