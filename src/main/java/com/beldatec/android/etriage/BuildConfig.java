package com.beldatec.android.etriage;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.beldatec.android.etriage";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "real";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1.29";
  public static final String BASE_URL = "https://triage-server.example";
  public static final String BUILD_MODE = "MCM_RELEASE";
}
