/*
 * Decides whether a back press should exit. The first click shows a toast and arms a timer, and a
 * second click within the interval returns true.
 */
package com.dalvano.nest_tree.lib_base.helper;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * 双击退出：第一次点击提示，间隔内再次点击才放行
 */
public class DoubleClickExitDetector {

    private final Context context;
    private final String hint;
    private final int interval;
    /**
     * Uptime of the armed first click; 0 means no click is pending.
     */
    private long lastClickTime;

    public DoubleClickExitDetector(Context context, String hint, int interval) {
        this.context = context;
        this.hint = hint;
        this.interval = interval;
    }

    /**
     * True when this click comes within the interval after the previous one; otherwise shows the
     * hint and returns false.
     */
    public boolean click() {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != 0 && now - lastClickTime <= interval) {
            // The reset makes a third quick click start a new pair; with interval 2000, clicks at
            // uptime 5000 and 6500 exit because the gap is 1500.
            lastClickTime = 0;
            return true;
        }
        lastClickTime = now;
        Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
        return false;
    }
}
