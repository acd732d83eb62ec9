// Stand-in for RxEasyHttp's EasyHttp (com.zhouyou.http): the shared OkHttpClient.
package com.zhouyou.http;

import okhttp3.OkHttpClient;

public final class EasyHttp {

    private static OkHttpClient okHttpClient;

    private EasyHttp() {
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }
}
