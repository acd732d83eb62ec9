/*
 * Provides the shared base for auth-page configurations that drive a UMVerifyHelper. Subclasses
 * implement configAuthPage, and this class holds the helper, the activity and the dp screen size
 * that subclasses use to size their layouts. A subclass calls applyScreenOrientation first, which
 * fills screenWidth and screenHeight (both 0 until then). It then builds views such as the
 * switch-login hint and registers them with the helper. release detaches the listeners and
 * registrations from the helper, dismissAuthPage closes the login page, and the static create
 * factory picks the subclass by UI type.
 */
package com.dalvano.nest_tree.umeng_verify.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.PixelUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.umeng_verify.R
import com.dalvano.nest_tree.umeng_verify.UmengVerifyConstant
import com.dalvano.nest_tree.umeng_verify.impl.AuthPageConfig
import com.dalvano.nest_tree.umeng_verify.style.DialogPortConfig
import com.blankj.utilcode.util.AppUtils
import com.umeng.umverify.UMVerifyHelper

abstract class BaseUIConfig  constructor(var mActivity: AppCompatActivity, @JvmField var authHelper: UMVerifyHelper) :
    AuthPageConfig {
    /**
     * Width in dp as the auth page will see it after applyScreenOrientation; both this and
     * screenHeight stay 0 until that call, so sizes derived earlier come out as 0.
     */
    @JvmField
    var screenWidth: Int = 0
    @JvmField
    var screenHeight = 0
    @JvmField
    var appContext: Context = ContextProvider.getInstance().application

    abstract override fun configAuthPage()
    /**
     * Passes null for both listeners and removes the custom-view and XML registrations that
     * configAuthPage added, so none of them remain attached to the helper.
     */
    override  fun release() {
        authHelper.setAuthListener(null)
        authHelper.setUIClickListener(null)
        authHelper.removeAuthRegisterViewConfig()
        authHelper.removeAuthRegisterXmlConfig()
    }

    override fun onClose() {}

    override fun dismissAuthPage() {
        authHelper.quitLoginPage()
    }

    companion object {
        @JvmStatic
        fun create(
            type: UmengVerifyConstant.UI_TYPE?,
            activity: AppCompatActivity?,
            authHelper: UMVerifyHelper?
        ): AuthPageConfig? {
           // Only DIALOG_PORT maps to a config, and a null or any other type returns null.
           // DialogPortConfig applies !! to the activity and helper, so a null in either throws
           // NullPointerException.
           when(type){
               UmengVerifyConstant.UI_TYPE.DIALOG_PORT -> return DialogPortConfig(activity, authHelper)
               else -> return null
           }
        }
    }

    //根据授权页方向计算屏幕宽高(dp)
    fun applyScreenOrientation(orientation: Int) {
        val screenHeightDp: Int = PixelUtils.px2dp(
            ContextProvider.getInstance().context,
            PixelUtils.getScreenHeight(ContextProvider.getInstance().context)
        )
        val screenWidthDp: Int = PixelUtils.px2dp(
            ContextProvider.getInstance().context,
            PixelUtils.getScreenWidth(ContextProvider.getInstance().context)
        )
        var screen: Int
        screen = mActivity.windowManager.defaultDisplay.rotation
        // SCREEN_ORIENTATION_BEHIND means follow the activity, so the activity's requested
        // orientation is used instead.
        val ori = if (orientation != ActivityInfo.SCREEN_ORIENTATION_BEHIND) orientation else mActivity.requestedOrientation
        // Forced landscape or portrait replaces the display rotation with ROTATION_90 or
        // ROTATION_180, which only serve to pick the branch below. Any other orientation keeps the
        // current display rotation.
        when (ori) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
             -> screen  =Surface.ROTATION_90
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            -> screen =  Surface.ROTATION_180
        }
        // For example, if the dp sizes come out 360 wide and 780 high, rotations 0 and 180 keep
        // 360 x 780, while 90 and 270 swap them to 780 x 360.
        when (screen) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                screenWidth = screenWidthDp
                screenHeight = screenHeightDp
            }
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                screenWidth = screenHeightDp
                screenHeight = screenWidthDp
            }
        }
    }

    /**
     * 切换登录方式的提示控件
     *
     * @param marginTop 顶部边距
     * @return 控件
     */
    fun createSwitchLoginHint(marginTop: Int): View {
        val view = TextView(
            appContext
        )
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // marginTop is taken in dp and converted to pixels for the top margin only.
        layoutParams.setMargins(
            0,
            PixelUtils.dp2px(
                ContextProvider
                    .getInstance().context, marginTop
            ), 0, 0
        )
        // -1 is RelativeLayout.TRUE, which turns on horizontal centering.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
        view.setText(R.string.switch_login_hint)
        // Package names containing shell get the shell theme color and all others get the nav text
        // color. DialogPortConfig applies the same test to its privacy link and number colors.
        view.setTextColor(
            ResLoaderUtils.getColor(
                if (!AppUtils.getAppPackageName().contains("shell")) R.color.nav_txt_on else R.color.shell_main_theme
            )
        )
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        view.layoutParams = layoutParams
        return view
    }

}
