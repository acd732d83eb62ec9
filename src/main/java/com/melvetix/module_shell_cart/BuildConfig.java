package com.melvetix.module_shell_cart;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.melvetix.module_shell_cart";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shuke";
  public static final boolean feature_enabled = false;
}
