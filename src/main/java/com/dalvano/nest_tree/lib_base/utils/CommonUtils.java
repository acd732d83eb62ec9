/*
 * Converts dp to whole pixels using the system display density.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.content.res.Resources;

/**
 * 通用工具
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static int dp2px(float dpValue) {
        // Adding 0.5 before the cast rounds positive values to nearest: 10dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dpValue) {
        return dp2px(dpValue);
    }
}
