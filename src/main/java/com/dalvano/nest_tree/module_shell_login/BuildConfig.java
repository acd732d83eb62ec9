package com.dalvano.nest_tree.module_shell_login;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvano.nest_tree.module_shell_login";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shuke";
  public static final boolean FEATURE_ENABLED = false;
}
