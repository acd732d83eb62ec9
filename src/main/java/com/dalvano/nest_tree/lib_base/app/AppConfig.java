/*
 * Reports whether the app was built as a debug build, read from the generated BuildConfig.DEBUG
 * flag.
 */
package com.dalvano.nest_tree.lib_base.app;

import com.dalvano.nest_tree.BuildConfig;

/**
 * 应用配置
 */
public final class AppConfig {

    private AppConfig() {
    }

    /**
     * 当前是否为调试模式
     */
    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }
}
