package com.dalvano.nest_tree.mine;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvano.nest_tree.mine";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shuke";
  public static final boolean LOG_ENABLED = false;
}
