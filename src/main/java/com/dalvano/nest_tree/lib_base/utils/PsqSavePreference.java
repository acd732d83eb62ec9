/*
 * Stores and reads string values in one private SharedPreferences file, reached through the
 * application context from ContextProvider.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvano.nest_tree.lib_base.provider.ContextProvider;

/**
 * 简单的字符串存储
 */
public final class PsqSavePreference {

    private static final String NAME = "psq_save_preference";

    private PsqSavePreference() {
    }

    private static SharedPreferences preferences() {
        return ContextProvider.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getString already sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key yields "" rather than null, so an absent key looks the same as a stored
        // empty string.
        return preferences().getString(key, "");
    }
}
