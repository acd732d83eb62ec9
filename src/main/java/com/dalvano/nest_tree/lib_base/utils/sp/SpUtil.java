/*
 * Reads and removes entries in one private SharedPreferences file through a single shared
 * instance; every call looks the file up again from ContextProvider's context instead of keeping
 * it in a field.
 */
package com.dalvano.nest_tree.lib_base.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvano.nest_tree.lib_base.provider.ContextProvider;

/**
 * SharedPreferences 工具
 */
public final class SpUtil {

    public static final SpUtil instance = new SpUtil();

    private static final String NAME = "sp_config";

    private SpUtil() {
    }

    private SharedPreferences preferences() {
        return ContextProvider.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return preferences().getBoolean(key, false);
    }

    public void remove(String key) {
        // apply() changes the in-memory copy at once and writes to disk in the background, so the
        // method returns before the removal is persisted.
        preferences().edit().remove(key).apply();
    }
}
