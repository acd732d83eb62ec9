/*
 * Runs the three login requests and passes their outcome to the attached login view. One-key login
 * goes from UmVerifyImp's token to fetchOneKeyMobile, then to oneKeyLogin with the returned
 * mobile; SMS login is sendSmsCode followed by verifySmsCode. Each request puts its parameters in
 * a sorted map with the current time in seconds, signs the map with EncryptionUtil.buildSignature,
 * and registers the call through addDisposable with a BaseObserver bound to the view. Both login
 * endpoints share one success path: replace the stored login info, post event 2003, finish the
 * current activity. prepareUmVerify must run first so this presenter is the listener that receives
 * tokens.
 */
package com.dalvano.nest_tree.module_shell_login.p

import android.content.Context

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.common_entiy.slipcase.login.UMengTokenBean
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_shell_login.imp.UmVerifyImp
import com.dalvano.nest_tree.module_shell_login.impl.LoginViewImpl
import com.dalvano.nest_tree.module_shell_login.impl.UmVerifyImpl
import com.dalvano.nest_tree.umeng_verify.impl.AuthPageConfig
import com.umeng.umverify.UMVerifyHelper

/**
 * [登录交互层]
 * <P>描述: [LoginPresenter]
 */
class LoginPresenter(context: Context) :
    AppPresenter<LoginViewImpl>(),UmVerifyImpl {
    private var pageConfig: AuthPageConfig? = null
    private var verifyHelper: UMVerifyHelper? = null
    private var cachedToken: String? = null

    init {
        // The constructor parameter is not a property, so it is copied into the inherited context
        // that prepareUmVerify hands to UmVerifyImp.
        this.context = context
    }

    /**
     * 接收到token后的回调
     */
    override fun onTokenReceived(token: String?) {
        // The token starts two requests: fetchOneKeyMobile, then loginWithMobile with the mobile it
        // returns.
        verifyUmToken(token)
    }

    /**
     * 预取号
     */
    fun prepareUmVerify() {
        // The context is set before the login page is prepared, and this presenter is registered
        // as listener last, so tokens arrive at onTokenReceived.
        UmVerifyImp.getInstance().setContext(context)
        UmVerifyImp.getInstance()
            .prepareLoginPage()
        UmVerifyImp.getInstance().setListener(this)
    }

    /**
     * 使用手机号登录
     */
    fun loginWithMobile(mobile: String?) {
        // 发起登录请求
        val data = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "mobile" to mobile!!,
            "device_token" to "",
            "device_type" to "2"
        )
        // The sorted map orders keys alphabetically (device_token, device_type, mobile, time), so
        // the signature is built over a fixed order; mobile!! throws before any request is made if
        // mobile is null.
        addDisposable(
            ShellApiUtil.loginApi.oneKeyLogin(data, EncryptionUtil.buildSignature(data))
            , object : BaseObserver<Any>(
                view
            ) {
                // Any error path drops the message text and only calls onError; view!! throws if
                // no view is attached.
                override fun showMessage(msg: String?) {
                    view!!.onError()
                }

                override fun onSuccess(respond: Any) {
                    // The response is turned back into text with toString and parsed as a
                    // LoginBean.
                    val loginBean =
                        JsonUtils.fromJson(respond.toString(), LoginBean::class.java) as LoginBean
                    //如果之前存储的登录信息不为空，则删除
                    if (KVUtils.getInstance().getLoginBean() != null) {
                        // The old entry is removed only when getLoginBean returns one.
                        KVUtils.getInstance()
                            .remove2("slipcase_login_info")
                    }
                    //存储新的登录信息
                    KVUtils.getInstance().saveLoginBean(loginBean)
                    //通过eventBus发送事件
                    EventBusUtils.sendEvent(EventMessage<Any>(2003))
                    // The event is posted before the activity on top is finished, so subscribers
                    // learn of the login first.
                    ActivityManager.finishCurrentActivity()
                }

            })
    }

    /**
     * 关闭授权页
     */
    fun dismissAuthPage() {
        UmVerifyImp.getInstance().dismissAuthPage()
    }

    /**
     * 发送验证码给手机
     */
    fun sendSmsCode(mobile: String?) {
        // Only time and mobile are signed here; the captcha itself is checked later by
        // verifySmsCode.
        val data = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "mobile" to mobile!!,
        )
        addDisposable(
            ShellApiUtil.loginApi.requestCaptcha(data, EncryptionUtil.buildSignature(data))
            , object : BaseObserver<Any>(
                view
            ) {
                override fun showMessage(msg: String?) {
                    view!!.onError()
                }

                override fun onSuccess(respond: Any) {
                    // The response content is ignored; success alone tells the view the code was
                    // sent.
                    view!!.onCodeSent()
                }

            })
    }

    /**
     * 验证短信验证码
     */
    fun verifySmsCode(mobile: String?, smsCode: String) {
        // 发起登录请求
        val data = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "mobile" to mobile!!,
            "captcha" to smsCode,
            "device_token" to "",
            "device_type" to "2"
        )
        // Same parameters as loginWithMobile plus the captcha, sent to the login endpoint; the
        // success path repeats the one in loginWithMobile.
        addDisposable(
            ShellApiUtil.loginApi.login(data, EncryptionUtil.buildSignature(data))
            , object : BaseObserver<Any>(
                view
            ) {
                override fun showMessage(msg: String?) {
                    view!!.onError()
                }

                override fun onSuccess(respond: Any) {
                    val loginBean =
                        JsonUtils.fromJson(respond.toString(), LoginBean::class.java) as LoginBean
                    //如果之前存储的登录信息不为空，则删除
                    if (KVUtils.getInstance().getLoginBean() != null) {
                        KVUtils.getInstance()
                            .remove2("slipcase_login_info")
                    }
                    //存储新的登录信息
                    KVUtils.getInstance().saveLoginBean(loginBean)
                    //通过eventBus发送事件
                    EventBusUtils.sendEvent(EventMessage<Any>(2003))
                    ActivityManager.finishCurrentActivity()
                }

            })
    }


    /**
     * 用一键登录token换取手机号后登录
     */
    fun verifyUmToken(token: String?) {
        // token!! throws if the verify helper delivers a null token.
        val data = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "token" to token!!,
        )
        addDisposable(
            ShellApiUtil.loginApi.fetchOneKeyMobile(data, EncryptionUtil.buildSignature(data))
            , object : BaseObserver<Any>(
                view
            ) {
                override fun showMessage(msg: String?) {
                    view!!.onError()
                }

                override fun onSuccess(respond: Any) {
                    val umTokenBean =
                        JsonUtils.fromJson(respond.toString(), UMengTokenBean::class.java) as UMengTokenBean
                    println("onSuccess" + umTokenBean.data?.mobile)
                    // A null mobile, from a missing data block, fails in loginWithMobile and ends in
                    // showMessage.
                    loginWithMobile(umTokenBean.data?.mobile)
                }

            })
    }



    /**
     * Verify errors reported by UmVerifyImp produce no call to the view.
     */
    override fun onVerifyError(erroMsg: String?) {
    }
}
