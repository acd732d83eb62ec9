// Stand-in for Umeng's UMConfigure: analytics set-up that only keeps the application context.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMSLEnvelopeBuild.mContext = context.getApplicationContext();
    }
}
