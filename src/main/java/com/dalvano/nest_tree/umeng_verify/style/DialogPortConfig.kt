/*
 * Builds the portrait dialog variant of the one-tap login page. configAuthPage clears earlier
 * registrations, picks the orientation and lets applyScreenOrientation fill the dp screen size. It
 * then derives the dialog size and the element offsets from that size. Next it registers the
 * switch-login hint view and an XML title layout whose close button quits the page. Last, it hands
 * the helper a UMAuthUIConfig whose logo, colors and button background depend on whether the
 * package name contains shell.
 */
package com.dalvano.nest_tree.umeng_verify.style

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.umeng_verify.R
import com.dalvano.nest_tree.umeng_verify.base.BaseUIConfig
import com.blankj.utilcode.util.AppUtils
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMCustomInterface
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig

class DialogPortConfig(activity: AppCompatActivity?, authHelper: UMVerifyHelper?) : BaseUIConfig(activity!!, authHelper!!) {
    private val  packageName: String = AppUtils.getAppPackageName()
    override fun configAuthPage() {
        // Removing earlier XML and view registrations first means a repeated call starts from an
        // empty set before adding its own.
        authHelper!!.removeAuthRegisterXmlConfig()
        authHelper!!.removeAuthRegisterViewConfig()
        val screenOrientation: Int
        // On every other API level, sensor portrait is forced, which applyScreenOrientation treats
        // as an unrotated screen and so keeps width and height as they are.
        screenOrientation = if (Build.VERSION.SDK_INT == 26) {
            // android 8.0 上授权页方向跟随底层 Activity
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        }else{
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // This call must run before the sizes below, because screenWidth and screenHeight are 0
        // until it sets them.
        applyScreenOrientation(screenOrientation)
        // Example with a 360 x 780 dp screen: the dialog becomes 288 x 507 dp.
        val dialogWidth = (screenWidth * 0.8f).toInt()
        val dialogHeight = (screenHeight * 0.65f).toInt()
        // The integer division happens before the 0.95 factor: (507 - 50) / 10 = 45, and 45 * 0.95
        // = 42.75, truncated to 42.
        val logBtnHeight = ((dialogHeight - 50) / 10 * 0.95).toInt()

        //构建切换功能控件
        authHelper!!.addAuthRegistViewConfig("switch_login_hint", UMAuthRegisterViewConfig.Builder()
                .setView(createSwitchLoginHint((dialogWidth * 0.93f).toInt()))
                .setRootViewId(0)
                .setCustomInterface(object : UMCustomInterface {
                    override fun onClick(context: Context?) {
                        authHelper!!.quitLoginPage()

                    }
                }).build())
        // Registers the title layout. Once its view is created, btn_close is looked up in it and
        // closes the login page on tap.
        authHelper!!.addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.umeng_view_dialog_port_title_layout, object : UMAbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        findViewById(R.id.btn_close).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                authHelper!!.quitLoginPage()
                            }
                        }
                                )
                    }
                })
                .build())
        // Logo size and the slogan, number and login button offsets scale with dialogWidth, not
        // with the height. For 288 dp, the logo is 288 x 101, the slogan sits at 144, the number
        // at 167, and the login button at 216 with a width of 248. The privacy checkbox is shown
        // and starts unchecked.
        val uiConfig = UMAuthUIConfig.Builder()
                .setAppPrivacyTwo("《隐私协议》", "http://privacy.example/agreement.html")
                .setAppPrivacyColor(ResLoaderUtils.getColor(R.color.black),
                        ResLoaderUtils.getColor(if (!AppUtils.getAppPackageName().contains("shell")) R.color.nav_txt_on else R.color.shell_main_theme))
                .setProtocolGravity(Gravity.LEFT) //协议文字居左对齐
                .setPrivacyConectTexts(arrayOf("和", "", ""))
                .setPrivacyBefore(if (AppUtils.getAppPackageName().contains("shell")) "我已认真阅读并同意壳" else "我已认真阅读并同意书壳")
                .setPrivacyOperatorIndex(1)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setNavHidden(true)
                .setSwitchAccHidden(true)
                .setNavReturnHidden(true)
                .setDialogBottom(false)
                .setLogBtnToastHidden(true)
                .setProtocolAction("com.dalvano.nest_tree.protocolWeb")
                .setPackageName(packageName)
                .setNavColor(0)
                .setWebNavColor(0xff0000ff.toInt())
                .setLogoOffsetY(0)
                .setLogoOffsetY(10)
                .setLogoWidth(dialogWidth)
                .setLogoHeight((dialogWidth / 2.84f).toInt())
                .setLogoImgPath(if (AppUtils.getAppPackageName().contains("shell")) "ic_umverify_login_logo" else "ic_slipcase_login_logo")
                .setSloganOffsetY((dialogWidth * 0.5f).toInt())
                .setSloganTextSizeDp(11)
                .setNumFieldOffsetY((dialogWidth * 0.58f).toInt())
                .setNumberColor(ResLoaderUtils.getColor(if (!AppUtils.getAppPackageName().contains("shell")) R.color.nav_txt_on else R.color.shell_main_theme))
                .setNumberSizeDp(20)
                .setLogBtnWidth(dialogWidth - 40)
                .setLogBtnHeight(logBtnHeight)
                .setLogBtnTextSizeDp(14)
                .setLogBtnBackgroundPath(if (AppUtils.getAppPackageName().contains("shell")) "shell_login_btn_bg" else "login_btn_bg")
                .setCheckedImgPath("check_login_style")
                .setLogBtnOffsetY((dialogWidth * 0.75f).toInt())
                .setPageBackgroundPath("common_corner_8dp_white")
                .setAuthPageActIn("ios_in_window", "ios_out_window")
                .setAuthPageActOut("ios_in_window", "ios_out_window")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setDialogWidth(dialogWidth)
                .setDialogHeight(dialogHeight)
                .setScreenOrientation(screenOrientation)
                .create()
        // Applies the dialog size, orientation and styling to the helper. The orientation passed
        // in is the same value used to compute the sizes, so the two stay consistent.
        authHelper!!.setAuthUIConfig(uiConfig)
        //设置点击Listener
        authHelper!!.setUIClickListener { code, context, jsonObj ->
        }

    }
}
