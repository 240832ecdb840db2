package com.cyleza.igo.ui.androidtv;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.cyleza.igo.ui.androidtv";

  public static final long BUILD_TIME = 1723638973409L;

  public static final boolean FLIPPER_ENABLED = false;

  public static final String BUILD_TYPE = "release";
}
