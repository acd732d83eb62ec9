// Stand-in for Umeng UMVerify's UMVerifyHelper: one-key sign-in is not available here, so every token request fails.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {

    private static final String TOKEN_FAILED = "{\"code\":\"600011\",\"msg\":\"一键登录不可用\"}";

    private static UMVerifyHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener authListener;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void checkEnvAvailable(int type) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    /** Answers through the listener on the main thread, as the SDK does. */
    public void getLoginToken(Context context, int timeout) {
        mainHandler.post(() -> {
            if (authListener != null) {
                authListener.onTokenFailed(TOKEN_FAILED);
            }
        });
    }

    public void quitLoginPage() {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void addAuthRegistViewConfig(String id, UMAuthRegisterViewConfig config) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }
}
