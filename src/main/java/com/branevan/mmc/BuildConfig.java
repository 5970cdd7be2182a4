package com.branevan.mmc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.branevan.mmc";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "5375963f396aa3e8e55908bf8f38703af";
  public static final String UTSVersion = "37353432434134";
  public static final int VERSION_CODE = 175;
  public static final String VERSION_NAME = "1.29.1";
}
