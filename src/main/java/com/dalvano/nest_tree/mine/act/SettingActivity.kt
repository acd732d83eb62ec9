/*
 * Settings screen, registered under the router path "/mine/", that turns row taps into navigation,
 * system settings intents, theme changes and logout. initView hides the logout row when KVUtils
 * reports no login. It also registers the rows with setClickable so that their taps reach onClick,
 * and it sets the theme switch to the dark mode now in effect. onClick matches the tapped view
 * against each binding field and runs one branch per row. The theme can change in two ways: the
 * theme row flips the mode and saves it, while the switch listener applies the checked mode
 * without saving it.
 */
package com.dalvano.nest_tree.mine.act

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.appstore.AppStoreUtils
import com.dalvano.nest_tree.lib_base.utils.sp.SpUtil
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.databinding.ActSettingBinding
import com.dalvano.nest_tree.widget_ui.SwitchButton
import com.blankj.utilcode.util.AppUtils
import com.hjq.bar.TitleBar
import com.hjq.bar.style.LightBarStyle
import com.hjq.bar.style.NightBarStyle

/**
 * 设置界面
 * 1.个人信息
 * 2.去评价
 * 3.隐私政策
 * 4.关于我们
 * 5.消息通知设置
 * 6.昼夜换肤
 */
@Route(path = "/mine/")
class SettingActivity : AppActivity<ActSettingBinding, AppPresenter<*>>(),
    SwitchButton.OnCheckedChangeListener {


    /**
     * Returns the opposite of the base class answer, so this screen's title bar visibility is the
     * inverse of the AppActivity default.
     */
    override fun isTitleBarVisible(): Boolean {
        return !super.isTitleBarVisible()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_setting
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    override fun initView() {
        val slipcaseLoginInfo = KVUtils.getInstance()

        // The logout row stays visible only when isLoggedIn returns true.
        if (!slipcaseLoginInfo.isLoggedIn()) {
            mViewBinding!!.tvLoginOut.visibility = View.GONE
        }
        titleBar.setTitle(ResLoaderUtils.getString(R.string.title_setting))
        // Only the views listed here send their taps to onClick; a row left out of this call would
        // not react.
        setClickable(
            mViewBinding!!.cmPersonInfo, mViewBinding!!.cmEvaluate, mViewBinding!!.cmPrivacy, mViewBinding!!.cmAbout,
            mViewBinding!!.cmNotice, mViewBinding!!.cmTheme, mViewBinding!!.tvLoginOut
        )
        mViewBinding!!.sbTheme.setOnCheckedChangeListener(this@SettingActivity)
        // The switch starts in the position of the dark mode currently active in the activity.
        mViewBinding!!.sbTheme.setChecked(DarkModeUtils.isDarkMode(activity))
    }

    override fun initData() {

    }

    @CheckLogin
    @SingleClick
    private fun goInfoAc() {
        // Opens the personal info route with the same enter and exit window animations used by the
        // about page.
        NAV.instance.navigateWithAnim(
            activity,
            "/mine//info",
            R.anim.ios_in_window, R.anim.ios_out_window
        )
    }

    /**
     * Null means this screen runs without a presenter.
     */
    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    /**
     * Each branch compares the clicked view with one binding field, so a view that matches none of
     * them does nothing.
     */
    override fun onClick(view: View?) {
        if (view == mViewBinding!!.cmPersonInfo) {
            goInfoAc()
        } else if (view == mViewBinding!!.cmEvaluate) {
            //去评价
            if (AppStoreUtils.canOpenAppStore(context, AppUtils.getAppPackageName()))
                // The store opens only when AppStoreUtils says it can handle this app's package
                // name; otherwise the tap is ignored.
                AppStoreUtils.openAppStore(context, packageName)
        } else if (view == mViewBinding!!.cmPrivacy) {
            // The common browser page reads the address it loads from the "url" key of this
            // bundle.
            val bundle = Bundle()
            bundle.putString("url", "http://company.example/agreement.html")
            NAV.instance.navigateToPathWithBundle("/common/CommonBrowserActivity", bundle)
        } else if (view == mViewBinding!!.cmAbout) {
            //关于我们
            NAV.instance.navigateWithAnim(
                activity,
                "/mine//about_company",
                R.anim.ios_in_window, R.anim.ios_out_window
            )
        } else if (view == mViewBinding!!.cmNotice) {
            //消息通知
            try {
                // First tries the per-app notification settings page, passing the package under
                // both the platform extra key and the "app_package" key, along with the uid.
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                intent.putExtra("android.intent.extra.CHANNEL_ID", applicationInfo.uid)
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // If starting the first intent throws an exception, it falls back to the app
                // details settings page, addressed by a package: URI built from this app's package
                // name.
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
        } else if (view == mViewBinding!!.cmTheme) {
            //切换主题
            // Flips from the actual current mode, not the switch; saveMode records 1 after
            // switching to day and 2 after switching to night.
            if (DarkModeUtils.isDarkMode(activity)) {
                DarkModeUtils.applyDayMode(activity)
                TitleBar.setDefaultStyle(LightBarStyle())
                DarkModeUtils.saveMode(context, 1)
            } else {
                TitleBar.setDefaultStyle(NightBarStyle())
                DarkModeUtils.applyNightMode(activity)
                DarkModeUtils.saveMode(context, 2)
            }

        } else if (view == mViewBinding!!.tvLoginOut) {
            // Logout asks for confirmation first. Cancel only dismisses the dialog, and the dialog
            // is cancelable.
            MessageDialog.Builder(context)
                .setMessage("确定退出登录吗？")
                // 确定按钮文本
                .setConfirm(R.string.common_confirm)
                .setCancel("取消")
                .setCancelable(true)
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        // Confirm clears the stored login record and the is_environment flag,
                        // opens the login screen, then finishes this activity so it leaves the
                        // back stack.
                        KVUtils.getInstance().remove2("slipcase_login_info")
                        SpUtil.instance.remove("is_environment")
                        NAV.instance.navigateWithDefaultAnim(activity, "/login/LoginActivity")
                        finish()
                    }

                    override fun onCancel(dialog: BaseDialog) {
                        dialog.dismiss()
                    }
                })
                .show()
        }
    }

    /**
     * Applies the mode that matches the new switch state and sets the matching default title bar
     * style; unlike the theme row, it does not call saveMode.
     */
    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        if (isChecked) {
            TitleBar.setDefaultStyle(NightBarStyle())
            DarkModeUtils.applyNightMode(activity)
        } else {
            DarkModeUtils.applyDayMode(activity)
            TitleBar.setDefaultStyle(LightBarStyle())
        }
    }
}
