/*
 * All methods open the private preferences file through ContextProvider, so a context must be set
 * first. put and remove write asynchronously.
 */
package com.dalvano.nest_tree.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvano.nest_tree.lib_base.provider.ContextProvider;

/**
 * SharedPreferences 存取，值的类型由传入的值（或默认值）决定
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "shell_share_data";

    private static SharedPreferences getPreferences() {
        return ContextProvider.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Every other type, Double included, is stored as text: 1.5 becomes "1.5" and null
            // becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * The default must match the stored type. put("n", 5) followed by getData("n", 0) returns 5,
     * while a String default on that key makes SharedPreferences throw ClassCastException.
     */
    public static Object getData(String key, Object defaultValue) {
        SharedPreferences preferences = getPreferences();
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        // A null default reads the key as a String and falls back to null.
        return preferences.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
