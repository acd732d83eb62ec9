package com.dalvano.nest_tree.lib_dialog;

/**
 * 自动生成的构建配置。启用BuildConfig时不要手动编辑
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.dalvano.nest_tree.lib_dialog";
  public static final String BUILD_TYPE = "release";
  // 字段来自 build 类型： release
  public static final String REALSE_URL_BASE = "http://api.app.example/";
  // 字段来自 build 类型： release
  public static final String DEBUG_URL_BASE = "http://192.168.2.6:8888/";
}
