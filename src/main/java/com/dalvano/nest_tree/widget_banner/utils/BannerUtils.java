/*
 * Static helpers for the banner: debug logging, dp to px with the system density, mapping pager
 * positions to data indexes, and inflating item layouts.
 */
package com.dalvano.nest_tree.widget_banner.utils;

import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * Banner 工具
 */
public final class BannerUtils {

    private static final String TAG = "BannerView";

    private BannerUtils() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Index in the data of an adapter position; a looping adapter repeats the data.
     */
    public static int getRealPosition(int position, int pageSize) {
        // A pageSize of 0 returns 0 instead of dividing by zero. Otherwise, position 7 with 3
        // items gives (7 + 3) % 3 = 1.
        if (pageSize == 0) {
            return 0;
        }
        return (position + pageSize) % pageSize;
    }

    public static View getView(ViewGroup parent, @LayoutRes int layoutId) {
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it to the parent.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
