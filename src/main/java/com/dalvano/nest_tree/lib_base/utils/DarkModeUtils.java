/*
 * Reads the current night mode from the configuration and switches AppCompat's app-wide default
 * night mode. It also stores a separate choice in the "dark_mode" preferences for callers to read
 * back. Saving and applying are separate calls, so a caller that wants both must make both.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * 深色模式工具
 */
public final class DarkModeUtils {

    private static final String PREFS = "dark_mode";
    private static final String KEY_MODE = "mode";

    private DarkModeUtils() {
    }

    /**
     * 当前是否为深色模式
     */
    public static boolean isDarkMode(Context context) {
        // The mask keeps only the night bits of uiMode, so other ui mode flags, such as the device
        // type, do not affect the comparison.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 切换到浅色模式
     */
    public static void applyDayMode(Activity activity) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * 切换到深色模式
     */
    public static void applyNightMode(Activity activity) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    /**
     * 保存选择的模式：1 浅色，2 深色
     */
    public static void saveMode(Context context, int mode) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_MODE, mode).apply();
    }

    /**
     * 读取保存的模式：0 未选择，1 浅色，2 深色
     */
    public static int getMode(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_MODE, 0);
    }
}
