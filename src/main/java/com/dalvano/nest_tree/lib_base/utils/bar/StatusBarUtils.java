/*
 * Switches the status bar icons between dark and light by toggling a single system UI flag on the
 * activity's decor view.
 */
package com.dalvano.nest_tree.lib_base.utils.bar;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏工具
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * light true draws dark status bar icons for a light background.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and changes only the light-status-bar bit, so any other flags
        // already set survive the update.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
