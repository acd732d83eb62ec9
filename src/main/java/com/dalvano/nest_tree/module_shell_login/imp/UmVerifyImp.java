/*
 * Wraps the one-tap login SDK helper as a lazily created singleton that is also the helper's own
 * token callback. Callers first set the context and the listener. prepareLoginPage then
 * initialises the helper, builds a portrait dialog auth page on the context cast to AppActivity,
 * and requests a token with a 5000 timeout. A success result is stored and later handed to the
 * listener and to MockRequest before the page is quit and its config released. Failure callbacks
 * and parse errors run the same cleanup and report through onVerifyError.
 */
package com.dalvano.nest_tree.module_shell_login.imp;

import android.content.Context;

import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.app.AppGlobal;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadPoolManager;
import com.dalvano.nest_tree.module_shell_login.impl.UmVerifyImpl;
import com.dalvano.nest_tree.umeng_verify.MockRequest;
import com.dalvano.nest_tree.umeng_verify.UmengVerifyConstant;
import com.dalvano.nest_tree.umeng_verify.base.BaseUIConfig;
import com.dalvano.nest_tree.umeng_verify.impl.AuthPageConfig;
import com.hjq.http.EasyUtils;
import com.orhanobut.logger.Logger;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

/**
 * 友盟一键登录实现类
 */
public class UmVerifyImp implements UMTokenResultListener {

    private static volatile UmVerifyImp instance;

    /**
     * Uses double-checked locking: the volatile field lets the unlocked first check see only a
     * fully built instance, and the second check inside the lock stops two threads that both saw
     * null from creating two instances.
     */
    public static UmVerifyImp getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new UmVerifyImp();
                }
            }
        }
        return instance;
    }

    private AuthPageConfig pageConfig;

    private UMVerifyHelper verifyHelper;

    private Context context;

    private UmVerifyImpl listener;

    private String token;

    private UmVerifyImp() {
    }

    /**
     * 获取登录Token
     */
    public void requestLoginToken(int timeout) {
        // verifyHelper is null until initSdk or initAndRequestToken has run, so this works only
        // once prepareLoginPage has started the chain.
        verifyHelper.getLoginToken(context, timeout);
    }

    public void prepareLoginPage() {
        // 初始化SDK
        initSdk();
        // 创建授权页配置
        pageConfig = BaseUIConfig.create(UmengVerifyConstant.UI_TYPE.DIALOG_PORT,
                (AppActivity) context, verifyHelper);
        initAndRequestToken();
    }


    public void setListener(UmVerifyImpl listener) {
        this.listener = listener;
    }

    /**
     * 获取SDK实例、配置授权页并获取token
     */
    private void initAndRequestToken() {
        // Fetches the helper again with this object as the token listener, after pageConfig was
        // built with the reference that initSdk obtained.
        verifyHelper = UMVerifyHelper.getInstance(context, this);
        // 设置授权页
        pageConfig.configAuthPage();
        // 获取登录token
        requestLoginToken(5000);
    }


    /**
     * 隐藏授权页
     */
    public void dismissAuthPage() {
        pageConfig.dismissAuthPage();
    }

    /**
     * 预初始化SDK
     */
    public void initSdk() {
        verifyHelper = UMVerifyHelper.getInstance(context, this);
        String s = new AppGlobal.SlipcaseGlobal.SDKKeyConfig().getEncryptedKey() + "";
        verifyHelper.setAuthSDKInfo(new AppGlobal.SlipcaseGlobal.SDKKeyConfig().getEncryptedKey());
        // 检查当前环境是否支持号码认证
        verifyHelper.checkEnvAvailable(2);

        // 关闭SDK日志
        verifyHelper.setLoggerEnable(false);
    }

    /**
     * @param mContext 上下文
     */
    public void setContext(Context mContext) {
        this.context = mContext;
    }

    /**
     * Runs on the post queued by finishOnMainThread after a success code, and needs setListener to
     * have been called. The login page is quit before pageConfig is released.
     */
    private void releaseLogin() {
        listener.onTokenReceived(token);
        MockRequest.submitToken(token);
        verifyHelper.quitLoginPage();
        pageConfig.release();
    }

    /**
     * 获取token失败时通知监听并关闭授权页
     */
    @Override
    public void onTokenFailed(String s) {
        listener.onVerifyError(s);
        verifyHelper.quitLoginPage();
        pageConfig.release();
    }

    @Override
    public void onTokenSuccess(String s) {
        try {
            Logger.json(s);
            UMTokenRet ret = UMTokenRet.fromJson(s);
            // Only the 600000 branch acts. The other listed codes, and any unlisted code, leave
            // both the token and the page untouched.
            if ("600001".equals(ret.getCode())) {
                // 不做处理
            } else if ("600000".equals(ret.getCode())) {
                // 获取token成功
                this.token = ret.getToken();
                // The token is written to the field first, because releaseLogin reads it later,
                // after the pool task and EasyUtils.post have run.
                ThreadPoolManager.getInstance().execute(this::finishOnMainThread);
            } else if ("600024".equals(ret.getCode())) {
                // 不做处理
            }
        } catch (Exception e) {
            // A parse or handler failure quits the page and releases the config, then reports the
            // exception message to the listener.
            verifyHelper.quitLoginPage();
            pageConfig.release();
            listener.onVerifyError(e.getMessage());
            e.printStackTrace();
        }
    }

    private void finishOnMainThread() {
        EasyUtils.post(this::releaseLogin);
    }


}
