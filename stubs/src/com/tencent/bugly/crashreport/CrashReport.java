// Stand-in for Tencent Bugly's CrashReport: crash reporting set-up that reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static class UserStrategy {

        public UserStrategy(Context context) {
        }

        public void setAppVersion(String appVersion) {
        }

        public void setAppPackageName(String appPackageName) {
        }

        public void setAppReportDelay(long delayMillis) {
        }
    }
}
