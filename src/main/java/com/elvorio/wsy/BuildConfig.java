package com.elvorio.wsy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elvorio.zhongxiaolianhe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zhongxiaolianhe";
  public static final int VERSION_CODE = 2018031710;
  public static final String VERSION_NAME = "2.10.2";
}
