package com.dalvano.nest_tree.module_slipcase_add_note;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dalvano.nest_tree.module_slipcase_add_note";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shuke";
  public static final boolean IS_LOG_ENABLED = false;
}
