package com.galbetro.aes;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galbetro.aes";
  public static final String BUILD_TYPE = "product";
}
