// Stand-in for Umeng's UMSLEnvelopeBuild: holds the context UMConfigure.init was given.
package com.umeng.commonsdk.stateless;

import android.content.Context;

public class UMSLEnvelopeBuild {

    public static Context mContext;
}
