/*
 * Converts between dp and pixels with the display density, and reads the screen size in pixels
 * from the same display metrics.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.content.Context;

/**
 * 像素与屏幕尺寸工具
 */
public final class PixelUtils {

    private PixelUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: 10
        // dp at density 2.75 is 27.5 + 0.5 = 28.0, which gives 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dpValue) {
        return dp2px(context, (float) dpValue);
    }

    public static int px2dp(Context context, int pxValue) {
        return px2dp(context, (float) pxValue);
    }

    public static int px2dp(Context context, float pxValue) {
        // The same rounding in the other direction: 28 px at density 2.75 is about 10.18, plus 0.5
        // and truncated, which gives 10 dp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // The metrics follow the current configuration, so width and height swap when the device
        // rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
