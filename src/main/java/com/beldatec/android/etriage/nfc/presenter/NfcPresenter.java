/*
 * Drives the NFC screen. initTag and onResume route each tag scanned while the screen is in front
 * back to the same activity. scanTag then reads, writes or clears the tag, depending on the "type"
 * extra of the activity's launching intent. Results go to the shared NfcVO, not into a result
 * intent, and each path sets RESULT_OK or RESULT_CANCELED and finishes. The context is cast to
 * NfcView throughout, so it must be that activity.
 */
package com.beldatec.android.etriage.nfc.presenter;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Parcelable;
import android.util.Log;

import com.beldatec.android.etriage.nfc.contract.NfcContract;
import com.beldatec.android.etriage.nfc.model.NfcDataProcess;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.nfc.view.NfcView;

public class NfcPresenter implements NfcContract.Presenter{
    NfcContract.View view;
    Context context;
    NfcAdapter nfcAdapter;
    PendingIntent pendingIntent;
    NfcContract.Model model;

    public NfcPresenter(NfcContract.View view, Context context){
        this.view = view;
        this.context = context;
        model = new NfcDataProcess();
    }

    @Override
    public void initTag() {
        // NFC 지원 유무 확인
        nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        // The pending intent is still built when NFC is missing; onResume and onPause then skip
        // their work because the adapter is null.
        if (nfcAdapter == null)
            view.toastShow("NFC를 지원하지 않는 단말기입니다.");
        // 포그라운드 시스템
        Intent nfcIntent = new Intent(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(context, 0, nfcIntent, 0);
    }

    @Override
    public void scanTag(Intent intent) {
        // The tag extra must be present, because its id is read without a null check. The hex
        // conversion below also stores the id in the model for every mode.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG); // 공통으로 작업해야될 부분.

        // 공통 부분
        byte[] id = tag.getId();
        model.byteArrayToHexString(id);

        // read
        if (((NfcView) context).getIntent().getStringExtra("type").equals("read")) {
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if(rawMsgs != null) {
                for (int i = 0; i < rawMsgs.length; i++) {
                    model.setReadTagData((NdefMessage) rawMsgs[0]);
                }
                Log.e("tagID", "" + model.getTagId());

                NfcVOManager.getNfcVO().setTagId(model.getTagId());
                NfcVOManager.getNfcVO().setTagData(model.getTagData());

                ((NfcView)context).setResult(Activity.RESULT_OK);
                ((NfcView)context).finish();
            } else { // 카드 데이터가 없을 때.
                // With no NDEF messages, the scanned id is still returned with empty data.
                if (tag.getId() != null){
                    NfcVOManager.getNfcVO().setTagId(model.getTagId());
                    NfcVOManager.getNfcVO().setTagData("");

                    ((NfcView)context).setResult(Activity.RESULT_OK);
                    ((NfcView)context).finish();
                } else {
                    view.toastShow("태그를 읽지 못했습니다.\n다시 시도해주세요.");
                    ((NfcView)context).setResult(Activity.RESULT_CANCELED);
                    ((NfcView)context).finish();
                }
            }
        }
        // write
        else if (((NfcView) context).getIntent().getStringExtra("type").equals("write")) {
            String data = ((NfcView) context).getIntent().getStringExtra("data");
            // A write is refused when both stored ids are set and the in-use id differs from the
            // scanned one. Two specific data values skip this check and can be written to any tag.
            if (NfcVOManager.getNfcVO().getTagId() != null && NfcVOManager.getNfcVO().getNowUseTagId() != null && !NfcVOManager.getNfcVO().getNowUseTagId().equals(model.getTagId())
                    && !data.equals("T00:9000009;@EOF;@AA;") && !data.equals("0009")){
                Log.e("nowUse", "" + NfcVOManager.getNfcVO().getTagId());
                Log.e("get", "" + model.getTagId());
                view.toastShow("환자의 태그가 아닙니다.\n태그를 확인해주세요.");
                ((NfcView)context).setResult(Activity.RESULT_CANCELED);
                ((NfcView)context).finish();
            } else {
                NdefMessage ndefMessage = model.createTagMessage(data, NfcDataProcess.TYPE_TEXT); // 태그에 쓰고자 하는 데이터
                boolean result = model.writeTag(ndefMessage, tag);

                if (result) {
                    // Decoding the message just written fills tagData with the text alone, without
                    // the status byte and language code, as a read would.
                    model.setReadTagData(ndefMessage);
                    NfcVOManager.getNfcVO().setTagId(model.getTagId());
                    NfcVOManager.getNfcVO().setTagData(model.getTagData());
                    Log.e("tagData", "" + NfcVOManager.getNfcVO().getTagData());

                    ((NfcView)context).setResult(Activity.RESULT_OK);
                    ((NfcView)context).finish();
                } else {
                    view.toastShow("태그 데이터 쓰기에 실패했습니다.\n다시 시도해주세요.");
                    ((NfcView)context).setResult(Activity.RESULT_CANCELED);
                    ((NfcView)context).finish();
                }
            }
        }
        // delete
        else if (((NfcView) context).getIntent().getStringExtra("type").equals("delete")){
            String data = ((NfcView) context).getIntent().getStringExtra("data");
            // This check has no exempt values and calls getNowUseTagId whenever a tag id is
            // stored, so the in-use id must be set then.
            if (NfcVOManager.getNfcVO().getTagId() != null && !NfcVOManager.getNfcVO().getNowUseTagId().equals(model.getTagId())){
                Log.e("nowUse", "" + NfcVOManager.getNfcVO().getTagId());
                Log.e("get", "" + model.getTagId());
                view.toastShow("환자의 태그가 아닙니다.\n태그를 확인해주세요.");
                ((NfcView)context).setResult(Activity.RESULT_CANCELED);
                ((NfcView)context).finish();
            } else {
                NdefMessage ndefMessage = model.createTagMessage(data, NfcDataProcess.TYPE_TEXT); // 태그에 쓰고자 하는 데이터
                boolean result = model.writeTag(ndefMessage, tag);

                if (result) {
                    model.setReadTagData(ndefMessage);
                    NfcVOManager.getNfcVO().setTagId(model.getTagId());
                    NfcVOManager.getNfcVO().setTagData(model.getTagData());
                    Log.e("tagData", "" + NfcVOManager.getNfcVO().getTagData());

                    ((NfcView)context).setResult(Activity.RESULT_OK);
                    ((NfcView)context).finish();
                } else {
                    view.toastShow("태그 데이터 쓰기에 실패했습니다.\n다시 시도해주세요.");
                    ((NfcView)context).setResult(Activity.RESULT_CANCELED);
                    ((NfcView)context).finish();
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (nfcAdapter != null)
            nfcAdapter.enableForegroundDispatch((NfcView)context, pendingIntent, null, null);
    }

    @Override
    public void onPause() {
        if (nfcAdapter != null) {
            // If NFC was switched off while the screen was open, the adapter is fetched again and
            // the activity closes with a message instead of disabling dispatch.
            if (nfcAdapter.isEnabled())
                nfcAdapter.disableForegroundDispatch((NfcView)context);
            else {
                nfcAdapter = null;
                nfcAdapter = NfcAdapter.getDefaultAdapter(context);
                ((NfcView)context).finish();
                view.toastShow("'NFC'기능에 문제가 발생했습니다.\n앱을 다시 실행해주세요.");
            }
        }
    }
}
