package com.beldatec.android.etriage.util;

import android.app.Activity;

/**
 * 앱 화면(Activity)들의 공통 부모 클래스
 */
public class MainActivity extends Activity {
}
