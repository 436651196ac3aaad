/*
 * Declares the model, presenter and view roles for NFC tag handling. The presenter turns a scanned
 * tag intent into model calls. The model encodes and decodes NDEF records and keeps the last tag
 * id, data and error text. The view receives intents and shows messages.
 */
package com.beldatec.android.etriage.nfc.contract;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;

import java.util.Locale;

public interface NfcContract {
    interface Model {
        static final int TYPE_TEXT = 1;
        static final int TYPE_URI = 2;

        String getTagId();
        String getTagData();
        String getErrorMsg();

        String byteArrayToHexString(byte[] id);
        void setReadTagData(NdefMessage ndefMessage);
        boolean writeTag(NdefMessage ndefMessage, Tag tag);
        NdefMessage createTagMessage(String msg, int TYPE);
        NdefRecord createTextRecord(String payload, Locale locale, boolean encodeInUtf8);
        NdefRecord createUriRecord(byte[] payload);
    }

    interface Presenter {
        void initTag();
        void scanTag(Intent intent);
        void onResume();
        void onPause();
    }

    interface View {
        void initView();
        void onNewIntent(Intent intent);
        void toastShow(String msg);
    }
}
