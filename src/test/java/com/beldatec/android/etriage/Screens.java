/*
 * Drives app screens the way a user would, for all the test classes. reset clears the app's static
 * singletons and should run before each test. idle, network and until pump the main looper, each
 * with a different stop rule. click presses a view. next and start build the Activity the app
 * asked for and wait for its network dialog. tagIntent builds a writable NDEF tag Intent whose tag
 * service answers every call with success. tag hands that tag to the NfcView the caller started
 * for a result and feeds the result code back to the caller.
 */
package com.beldatec.android.etriage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;

import com.beldatec.android.etriage.nfc.model.NfcDataProcess;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.nfc.model.service.NfcVO;
import com.beldatec.android.etriage.offline.model.OffLineVOManager;
import com.beldatec.android.etriage.util.LocalDBHelper;
import com.beldatec.android.etriage.nfc.view.NfcView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

/**
 * 테스트 공통 : 사용자가 하듯 화면을 누르고, 다음 화면을 띄우고, 태그를 댄다
 */
public final class Screens {

    private Screens() {
    }

    /** 앱의 싱글턴(로컬 DB, 태그, 오프라인 데이터)을 새 테스트용으로 비운다 */
    public static void reset() {
        // Clears the static localDBHelper field by reflection, so no helper object from an earlier
        // test is kept.
        ReflectionHelpers.setStaticField(LocalDBHelper.class, "localDBHelper", null);
        // The tag, offline patient and offline triage holders are static, so each one is replaced
        // or nulled here to stop state leaking between tests.
        NfcVOManager.setNfcVO(new NfcVO());
        OffLineVOManager.setOffLineVO(null);
        OffLineVOManager.setOffLineTriageVO(null);
    }

    public static void idle() {
        // Runs only the main-looper tasks that are due at the current clock time. Delayed tasks
        // stay queued; until advances the clock for those.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 네트워크 스레드가 끝나 진행 창이 닫힐 때까지 메인 루퍼를 돌린다 */
    public static void network() {
        // There is a 10-second wall-clock limit. The loop returns once the latest dialog is not a
        // ProgressDialog or is no longer showing, so a screen that never showed one returns after
        // a single idle.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof ProgressDialog) || !dialog.isShowing()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("네트워크 응답이 없습니다");
            try {
                // The real-time sleep lets the network thread run and post its result, which the
                // next idle then delivers.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** 조건이 맞을 때까지 메인 루퍼를 (지연된 작업의 시각도) 돌린다 : 진행 창 없는 네트워크, 재시도 대기 */
    public static void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // Each round advances the looper clock by 100 ms, so postDelayed retries fire. The
        // condition is tested before the first round, so it may already hold with no pumping at
        // all.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("기다린 화면 상태가 되지 않았습니다");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever became due in the round that made the condition true.
        idle();
    }

    public static void click(Activity activity, int id) {
        // performClick runs the listener at once; idle then runs whatever the listener posted.
        activity.findViewById(id).performClick();
        idle();
    }

    /** 화면이 마지막으로 시작한 화면을 앱이 보낸 Intent 그대로 띄운다 */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the Intent it returns, so repeated calls walk the started
        // screens in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("다음 화면이 시작되지 않았습니다");
        return (T) start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            // The Intent must name a component; its class name chooses which Activity to build.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the Activity through create, start, postCreate, resume and visible
            // before network() waits for its first request.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            network();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** 시스템이 NfcView 에 넘기는 태그 Intent : 쓰기가 되는 NDEF 태그 (data 가 있으면 NDEF 메시지로 함께) */
    public static Intent tagIntent(byte[] id, String data) {
        Bundle ndef = new Bundle();
        // A max length of 1024 and read-write mode make Ndef report a writable tag with room for
        // the test texts.
        ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 1024);
        ndef.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
        // 태그 서비스 : 쓰기에 성공으로 답한다
        INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(), new Class<?>[]{INfcTag.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE
                        : method.getReturnType() == int.class ? Integer.valueOf(0) : null);
        // The tag has one technology, NDEF, with the bundle above as its extras, service handle 0
        // and cookie 0L. The proxy makes every boolean call return true, every int call return 0,
        // and any other call return null.
        Tag tag = new Tag(id, new int[]{TagTechnology.NDEF}, new Bundle[]{ndef}, 0, 0L, service);
        tag.setConnectedTechnology(TagTechnology.NDEF); // Robolectric 의 connect() 는 연결된 기술을 태그에 적지 않는다
        Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
        if (data != null) {
            // The text is built with the app's own NfcDataProcess and TYPE_TEXT, so reading it
            // goes through the same record format the app writes.
            NdefMessage message = new NfcDataProcess().createTagMessage(data, NfcDataProcess.TYPE_TEXT);
            intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{message});
        }
        return intent;
    }

    /**
     * caller 가 결과를 기다리며 띄운 NfcView 에 태그를 대고, 그 결과를 caller 에 돌려준다
     * @return NfcView 의 결과 코드
     */
    public static int tag(Activity caller, byte[] id, String data) {
        ShadowActivity.IntentForResult request;
        // Skips for-result requests aimed at other Activities. request ends as null when no
        // NfcView request is left, and the overload below then fails.
        do {
            request = shadowOf(caller).getNextStartedActivityForResult();
        } while (request != null && !request.intent.getComponent().getClassName().equals(NfcView.class.getName()));
        return tag(caller, id, data, request);
    }

    public static int tag(Activity caller, byte[] id, String data, ShadowActivity.IntentForResult request) {
        if (request == null) throw new AssertionError("NfcView 가 시작되지 않았습니다");
        // NfcView is built from the caller's own request Intent, so it sees the type and data
        // extras the caller chose.
        NfcView nfcView = Robolectric.buildActivity(NfcView.class, request.intent).setup().get();
        nfcView.onNewIntent(tagIntent(id, data));
        idle();
        // The result code is read after idle, once NfcView has handled the tag.
        int result = shadowOf(nfcView).getResultCode();
        // The result goes back to the caller with a null data Intent. network() then waits for any
        // save request the caller starts in response.
        shadowOf(caller).receiveResult(request.intent, result, null);
        network();
        return result;
    }
}
