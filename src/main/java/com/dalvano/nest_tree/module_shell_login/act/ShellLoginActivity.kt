/*
 * Runs a two-step SMS login screen: the user enters a phone number first, then the code sent to
 * it. onClick tells the steps apart by whether the code container is visible, and asks
 * LoginPresenter to send or verify a code. The presenter replies through onCodeSent,
 * onLoginSuccess and onError, which swap layouts, reset fields and drive the countdown button.
 * loginPhone carries the number from the first step to verification and resends.
 */
package com.dalvano.nest_tree.module_shell_login.act

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.manager.InputTextManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.module_shell_login.R
import com.dalvano.nest_tree.module_shell_login.databinding.ActLoginBinding
import com.dalvano.nest_tree.module_shell_login.impl.LoginViewImpl
import com.dalvano.nest_tree.module_shell_login.p.LoginPresenter
import com.blankj.utilcode.util.KeyboardUtils
import com.ixbenex.auxiliaryjar.NoUnderLine.I_ClickableSpan
import com.ixbenex.auxiliaryjar.NoUnderLine.NoUnderLineTextUtil
import com.ixbenex.auxiliaryjar.NoUnderLine.PairEntity

/**
 * 登录页面
 */
@Route(path = "/login/LoginActivity")
class ShellLoginActivity : AppActivity<ActLoginBinding, LoginPresenter>(),
    I_ClickableSpan, LoginViewImpl {
    /**
     * Set during the phone step; the countdown button and the verification step read it, and a
     * lateinit read before assignment throws.
     */
    lateinit var loginPhone: String
    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun isTitleBarVisible(): Boolean {
        return !super.isTitleBarVisible()
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.act_login
    }

    override fun initData() {
        // Fades in the agreement text when the screen loads.
        binding!!.loginPolicyTxt.startAnimation(
            AnimationUtils.loadAnimation(
                ContextProvider.getInstance().getContext(),
                R.anim.fragment_fade_enter
            )
        );

    }

    override fun onLoginSuccess() {

        //已经登录成功，就清空验证码中的数据
        binding!!.includeInputVerfication.loginInputVerificationCode.setText("")
        binding!!.includeInputVerfication.loginInputVerificationCode.clearFocus()
        showKeyboard(contentRoot)
    }

    override fun onCodeSent() {

        showRetry()
        // Reuses the agreement text view to show where the code went: the prefix is drawn at size
        // 12 in a colour chosen by dark mode, and the number at size 14 in the theme colour.
        SpannableStringUtils
            .with(binding!!.loginPolicyTxt)
            .append("验证码已发送至+86 ")
            .setForegroundColor(
                ResLoaderUtils.getColor(
                    if (DarkModeUtils.isDarkMode(ContextProvider.getInstance().getContext())) R.color.common_color_D2D2D2
                    else R.color.common_text_color
                )
            )
            .setFontSize(12, true)
            .append(loginPhone)
            .setForegroundColor(ResLoaderUtils.getColor(R.color.shell_main_theme))
            .setFontSize(14, true)
            .create()


        // The phone field can be cleared because later steps read the number from loginPhone, not
        // from the field.
        binding!!.includeInputPhone.loginInputPhone.setText("")
        binding!!.includeInputPhone.loginInputPhone.clearFocus()
        binding!!.loginBtnSubmit.setText("登录")
        binding!!.loginOperationTxt.setText("输入验证码")
        //动态增加控制登录按钮的变成可按状态
        InputTextManager
            .with(this)
            .addView(binding!!.includeInputVerfication.loginInputVerificationCode)
            .setMain(binding!!.loginBtnSubmit)
            .setMinLength(6)
            .build()
        // Hides the explanation and the phone input and shows the code input; onClick relies on
        // this visibility to pick the step.
        binding!!.loginExplainTxt.visibility = View.GONE
        binding!!.includeInputVerfication.loginInputVerificationCodeContainerLayout.visibility =
            View.VISIBLE
        binding!!.includeInputVerfication.loginInputVerificationCode.requestFocus() //请求焦点
        KeyboardUtils.showSoftInput(binding!!.includeInputVerfication.loginInputVerificationCode) //打开软键盘
        binding!!.includeInputPhone.loginInputPhoneContainerLayout.visibility = View.GONE
        // The countdown length comes from a resource, and the countdown starts as soon as the code
        // is reported sent.
        binding!!.includeInputVerfication.loginCountdownBtn.totalTime =
            ResLoaderUtils.getInteger(R.integer.sms_code_countdown_time)
        binding!!.includeInputVerfication.loginCountdownBtn.start()


    }

    override fun initView() {
        titleBar.setLineVisible(false)
        (presenter as LoginPresenter).prepareUmVerify()
        binding!!.loginPolicyTxt.also {
            // A full-width space pads the agreement text, and the activity is passed as the click
            // handler, so a tap on the policy phrase reaches onPairClicked.
            NoUnderLineTextUtil.setClickableText(
                this, it,
                "　" + ResLoaderUtils.getString(R.string.string_agree_policy_txt),
                ResLoaderUtils.getColor(R.color.color_5FC1C7),
                PairEntity(
                    ResLoaderUtils.getString(R.string.string_policy_txt),
                    AppGlobal.SlipcaseGlobal.TypeMarkConfig().getPolicyTextKey()
                )
            )

        }


        //动态增加控制登录按钮的变成可按状态
        InputTextManager
            .with(this)
            .addView(binding!!.includeInputPhone.loginInputPhone)
            .setMain(binding!!.loginBtnSubmit)
            .setMinLength(11)
            .build()

        // Registers the submit and countdown buttons, the two views that onClick handles.
        setClickable(
            binding!!.loginBtnSubmit,
            binding!!.includeInputVerfication.loginCountdownBtn
        )

    }

    @SingleClick
    override fun onClick(view: View) {
        if (view === binding!!.loginBtnSubmit) {
            // Nothing is sent until the agreement box is checked; otherwise a toast explains why.
            if (!binding!!.loginPolicyTxt.isChecked) {
                showToast(getString(R.string.login_service_agreement))
                return
            }
            // A visible code container means onCodeSent has run, so this press verifies the code
            // against the stored number; otherwise it requests a code for the typed number.
            if (binding!!.includeInputVerfication.loginInputVerificationCodeContainerLayout.visibility == View.VISIBLE) {
                val code =
                    AssignmentViewUtils
                        .getText(binding!!.includeInputVerfication.loginInputVerificationCode)!!
                (presenter as LoginPresenter).verifySmsCode(loginPhone, code)

            } else {
                showEmpty()
                val phone = AssignmentViewUtils
                    .getText(binding!!.includeInputPhone.loginInputPhone)
                (presenter as LoginPresenter).sendSmsCode(phone)
                // The typed number is kept so that verification and resends use the same number
                // after the field is cleared.
                loginPhone = AssignmentViewUtils
                    .getText(binding!!.includeInputPhone.loginInputPhone)!!
            }

        } else if (view == binding!!.includeInputVerfication.loginCountdownBtn) {
            (presenter as LoginPresenter).sendSmsCode(loginPhone)

        }
    }


    override fun onError() {
        // On failure the countdown stops and the code field is emptied, so the user can request or
        // type a new code.
        showRetry()
        //结束验证码计时
        binding!!.includeInputVerfication.loginCountdownBtn.stop()
        binding!!.includeInputVerfication.loginCountdownBtn.onDetachedFromWindow()
        binding!!.includeInputVerfication.loginInputVerificationCode.setText("")
    }

    override fun onPause() {
        super.onPause()
        showKeyboard(contentRoot)
    }

    override fun onResume() {
        // Each time the screen resumes, the presenter is asked to dismiss its auth page.
        super.onResume()
        (presenter as LoginPresenter).dismissAuthPage()

    }

    override fun onPairClicked(pairEntity: PairEntity) {
        // The policy URL comes from a string resource and is passed to the browser route under the
        // key url.
        val bundle = Bundle()
        bundle.putString(
            "url",
            ResLoaderUtils.getString(R.string.SLIPCASE_POLICY_URL)
        )
        NAV.navigateWithBundle(
            this,
            "/common/CommonBrowserActivity", bundle
        )

    }


}
