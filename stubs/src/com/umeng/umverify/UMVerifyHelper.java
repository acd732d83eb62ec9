// Stand-in for Umeng UMVerify's UMVerifyHelper: the carrier's one-key sign-in. getLoginToken shows the auth page (the app's registered layouts and views and a sign-in button); the button hands this device's carrier token to the listener (code 600000).
package com.umeng.umverify;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UMVerifyHelper {

    private static UMVerifyHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, UMAuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private UMTokenResultListener authListener;
    private Dialog authPage;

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

    /**
     * The secret is ignored here, while the Umeng SDK needs it before it issues tokens.
     */
    public void setAuthSDKInfo(String info) {
    }

    /**
     * Sends nothing to the listener, unlike the Umeng SDK, which reports through it whether
     * one-key sign-in is available.
     */
    public void checkEnvAvailable(int type) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    /** Shows the auth page on the main thread, as the SDK does once the number is pre-fetched. */
    public void getLoginToken(Context context, int timeout) {
        // The timeout is ignored, and nothing here ever calls onTokenFailed.
        mainHandler.post(() -> showAuthPage(context));
    }

    private void showAuthPage(Context context) {
        quitLoginPage();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        for (UMAuthRegisterXmlConfig config : xmlConfigs) {
            page.addView(config.inflate(page));
        }
        TextView login = new TextView(context);
        login.setText("本机号码一键登录");
        login.setGravity(Gravity.CENTER);
        login.setPadding(48, 24, 48, 24);
        login.setOnClickListener(v -> {
            if (authListener != null) {
                // The token is made on the device from the Android ID, not fetched from the
                // carrier as the Umeng SDK does.
                authListener.onTokenSuccess("{\"code\":\"600000\",\"msg\":\"获取token成功\",\"token\":\"" + carrierToken(context) + "\"}");
            }
        });
        page.addView(login);
        for (UMAuthRegisterViewConfig config : viewConfigs.values()) {
            page.addView(config.getView());
        }
        authPage = new Dialog(context);
        authPage.setContentView(page);
        authPage.show();
        authPage.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The carrier's token for this device's SIM. */
    private static String carrierToken(Context context) {
        return "umverify-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void quitLoginPage() {
        if (authPage != null) {
            authPage.dismiss();
            authPage = null;
        }
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void addAuthRegistViewConfig(String id, UMAuthRegisterViewConfig config) {
        viewConfigs.put(id, config);
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /**
     * UI styling is ignored here.
     */
    public void setAuthUIConfig(UMAuthUIConfig config) {
    }
}
