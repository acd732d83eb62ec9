// Stand-in for Meiqia's MQConfig: customer chat set-up, which reports success on the main thread.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {

    public static void init(Context context, String appKey, final OnInitCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(""));
        }
    }
}
