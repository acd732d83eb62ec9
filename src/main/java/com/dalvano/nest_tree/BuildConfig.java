package com.dalvano.nest_tree;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvano.nest_tree.shell";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shuke";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final boolean IS_SHELL = false;
}
