// Stand-in for NewbieGuide's LogUtil (com.app.hubert.guide.util): debug log.
package com.app.hubert.guide.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "NewbieGuide";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
