/*
 * Forwards messages to android.util.Log. String.valueOf turns a null message into "null", so Log
 * never receives null.
 */
package com.dalvano.nest_tree.common.utils;

import android.util.Log;

/**
 * 日志
 */
public class PsqLogUtil {
    private static final String TAG = "PsqLogUtil";

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void v(Object msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
