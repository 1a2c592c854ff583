package com.v.dub;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wylisten.onevtbnbgo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ApkBuild";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.7";
  public static final Boolean ENVIRONMENT = true;
  public static final String COMPANY = "Example Company";
  public static final String APP_NAME = "Listen 1";
}
