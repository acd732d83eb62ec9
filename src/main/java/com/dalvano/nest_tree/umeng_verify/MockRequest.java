/*
 * Only writes the received one-click login token to the debug log under tag MockRequest; nothing
 * is sent anywhere.
 */
package com.dalvano.nest_tree.umeng_verify;

import android.util.Log;

/**
 * 模拟把一键登录 token 交给服务端（只记录日志）
 */
public final class MockRequest {

    private static final String TAG = "MockRequest";

    private MockRequest() {
    }

    public static void submitToken(String token) {
        Log.d(TAG, "submitToken: " + token);
    }
}
