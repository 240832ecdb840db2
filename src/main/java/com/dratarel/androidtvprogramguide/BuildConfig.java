package com.dratarel.androidtvprogramguide;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dratarel.androidtvprogramguide";
  public static final String BUILD_TYPE = "release";
  public static final long BUILD_TIME = 1723638973409L;
}
