// Stand-in for hjq EasyHttp's EasyUtils: runs a task on the main thread.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

public final class EasyUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private EasyUtils() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
