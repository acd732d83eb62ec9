/*
 * Decides where the app goes at launch. If the stored agreement flag is set, it waits one second
 * and navigates. Otherwise it shows the agreement dialog. Agreeing stores the flag and opens a
 * permission-explanation dialog, whose buttons lead to a storage-permission check and to
 * navigation. Declining opens a refusal dialog that either finishes the activity or navigates
 * anyway. navigateToNext opens GuideActivity while "isFirstLoadApp" is still true and the main
 * route otherwise. Permission results come back through the extension functions in
 * SplashActivityPermissionsDispatcher, which call the annotated handlers here.
 */
package com.dalvano.nest_tree.splash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.splash.databinding.ActivitySplashBinding
import com.dalvano.nest_tree.widget_ui.XQJustifyTextView
import com.blankj.utilcode.util.AppUtils
import com.hjq.bar.TitleBar
import com.hjq.bar.style.LightBarStyle
import com.hjq.bar.style.NightBarStyle
import com.kongzue.dialog.v3.CustomDialog
import com.ixbenex.auxiliaryjar.NoUnderLine.I_ClickableSpan
import com.ixbenex.auxiliaryjar.NoUnderLine.NoUnderLineTextUtil
import com.ixbenex.auxiliaryjar.NoUnderLine.PairEntity
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class SplashActivity :  AppActivity<ActivitySplashBinding, AppPresenter<*>>(), I_ClickableSpan {
    // 启动屏协议首次弹窗 true 显示 false 未显示
    private val isShellSplashDialogShown: Boolean
        get() = KVUtils.getInstance().defaultStore
            .getBoolean("is_shell_splash_dialog", false)

    //判断是否是首次加载APP
    private val isFirstLoad: Boolean =
        KVUtils.getInstance().defaultStore.getBoolean("isFirstLoadApp", true)

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    /**
     * Left empty; all the startup branching happens in initView.
     */
    override fun initData() {

    }

    override fun initView() {
        // The TitleBar default style is chosen from the current dark-mode state before any dialog
        // or later screen is shown.
        if (DarkModeUtils.isDarkMode(this)) {
            TitleBar.setDefaultStyle(NightBarStyle())
        }else{
            TitleBar.setDefaultStyle(LightBarStyle())
        }

        // isFirstLoad is read once, when the activity is constructed. The agreement flag is read
        // each time it is used, so a value written later in this session is seen.
        if (isShellSplashDialogShown) {
            //  已经显示过弹窗 直接跳转下一个页面 是否跳转引导页
            postDelayed({
                // The one-second delay keeps the splash on screen before leaving it.
                navigateToNext() }, 1000)
        } else {
            // 显示协议弹窗
            showAgreeDialog()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This resolves to the two-argument extension in the dispatcher file, not to this
        // override, because their parameter lists differ.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    override fun onPairClicked(pairEntity: PairEntity) {
    }

    /**
     * 显示权限说明对话框
     */
    private fun showPowerExplainDialog() {
        // The dialog is built non-cancelable, so it closes only through one of its two buttons,
        // and both of them end in navigateToNext.
        CustomDialog.build(this, R.layout.dialog_app_power_expain, object : CustomDialog.OnBindView {
            override fun onBind(b: CustomDialog?, v: View?) {
                v!!.findViewById<AppCompatTextView>(R.id.tv_ui_cancel).setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            b!!.doDismiss()
                            // Cancelling skips the storage-permission check completely.
                            navigateToNext() // 继续下一步操作
                        }
                    })
                v.findViewById<AppCompatTextView>(R.id.tv_ui_confirm).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        b!!.doDismiss() // 关闭对话框
                        // navigateToNext runs right after the check returns, without waiting for
                        // the result of any system permission dialog.
                        withStoragePermissionCheck() // 检查存储权限
                        navigateToNext() // 继续下一步操作
                    }
                })
            }
        }).setCancelable(false).show()
    }

    /**
     * 显示隐私政策拒绝对话框
     * @param b CustomDialog对象，可用于操作Dialog
     */
    private fun showPrivacyRefuseDialog(b: CustomDialog) {
        // "再想想" finishes this activity. "同意" dismisses the agreement dialog and navigates without
        // storing "is_shell_splash_dialog", so the agreement dialog appears again on the next
        // launch.
        MessageDialog.Builder(getContext())
            .setTitle("您需要同意以下协议\n才能正常使用壳")
            .setMessage("若您不同意，很遗憾我们将无法\n为您提供服务。")
            .setConfirm("同意")
            .setCancel("再想想")
            .setAutoDismiss(true)
            .setListener(object : MessageDialog.OnListener {
                override fun onCancel(dialog: BaseDialog?) {
                    finish() // 结束Activity
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    b.doDismiss()
                    navigateToNext() // 继续下一步操作
                }
            }).show()


    }

   /**
     * 跳转到下一个界面：引导页或主页
     *
     */
    private  fun navigateToNext() {
        // isFirstLoad stays true until GuideActivity.initData writes false, so the guide is shown
        // on launches up to the first one that reaches it.
        if (isFirstLoad) {
            startActivity(Intent(this, GuideActivity::class.java))
            finishAllActivities()
        } else {
            NAV.instance.navigateWithDefaultAnim(getActivity(), "/main//main")
            finishAllActivities()
        }
    }


    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * When reached from the explanation dialog's confirm button, the flag has already been
     * written, so the delayed-navigation branch is the one taken.
     */
    fun onStoragePermissionGranted() {
        // 此时存储权限已经授予
        if (isShellSplashDialogShown) {
                // 协议弹窗已显示，停留一秒后继续操作
            postDelayed({
                navigateToNext()
            }, 1000)
        } else {
            // 协议弹窗尚未显示，显示协议
            showAgreeDialog()
        }

    }

    @OnShowRationale(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * When a rationale is due, withStoragePermissionCheck calls only this method, so it makes no
     * request and shows nothing.
     */
    fun onStorageRationaleShown() {
    }

    /**
     * 当权限请求被拒绝时显示同意对话框
     */
    @OnPermissionDenied(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * The agreement dialog is shown again even if the flag is already stored, and confirming it
     * writes the flag again.
     */
    fun onStoragePermissionDenied() {
        showAgreeDialog() // 显示同意对话框
    }

    /**
     * 当权限请求被永久拒绝时显示同意对话框
     */
    @OnNeverAskAgain(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    fun onStorageNeverAskAgain() {
        showAgreeDialog() // 显示同意对话框
    }

    /**
     * 显示同意对话框
     */
    fun showAgreeDialog() {
        // The dialog is non-cancelable. Cancel leads to the refusal dialog, and confirm stores the
        // flag and then opens the permission-explanation dialog.
        CustomDialog.build(this, R.layout.dialog_app_agree, object : CustomDialog.OnBindView {
            override fun onBind(b: CustomDialog?, v: View?) {
                // The policy text is set with a clickable, underline-free span for the policy
                // phrase, drawn in the primary text colour.
                NoUnderLineTextUtil.setClickableText(
                    getActivity(),
                    v!!.findViewById<View>(R.id.tv_agree_policy_txt) as TextView,
                    ResLoaderUtils.getString(R.string.shell_splash_agree_policy_txt),
                    ResLoaderUtils.getColor(R.color.text_color_primary),
                    PairEntity(
                        ResLoaderUtils.getString(R.string.shell_spalsh_policy_txt),
                        AppGlobal.SlipcaseGlobal.TypeMarkConfig().getPolicyTextKey()
                    )
                )
                //取消
                v.findViewById<AppCompatTextView>(R.id.tv_ui_cancel).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        b!!.doDismiss() // 关闭对话框
                        showPrivacyRefuseDialog(b) // 拒绝隐私政策
                    }
                })
                //确定
                v.findViewById<AppCompatTextView>(R.id.tv_ui_confirm).setOnClickListener(object :
                    View.OnClickListener {
                    // The flag is written before the dialog is dismissed, so every later read of
                    // isShellSplashDialogShown returns true, including the read in
                    // onStoragePermissionGranted.
                    override fun onClick(v: View?) {
                        //传递标志key
                        KVUtils.getInstance().defaultStore.putBoolean(
                            "is_shell_splash_dialog", true
                        )
                        b!!.doDismiss() // 关闭对话框
                        showPowerExplainDialog() // 同意政策后的逻辑
                    }
                })
                v.findViewById<AppCompatTextView>(R.id.tv_agree_policy_txt)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            //跳转WebView
                            var bundle: Bundle = Bundle()
                            // The page address is passed in the bundle under the key "url" to the
                            // common browser route.
                            bundle.putString("url", "http://app.example/agreement.html")
                            NAV.instance.navigateToPathWithBundle(
		                        "/common/CommonBrowserActivity",
                                bundle
                            )
                        }
                    })
                val tv_agree_title = v.findViewById<XQJustifyTextView>(R.id.tvAgreeTitle)
                //当前App包名
                val appName: String = AppUtils.getAppPackageName()
                // The title becomes "隐私政策" only when the package name contains "shell", and "温馨提示"
                // otherwise.
                tv_agree_title.setText(
                    if (appName.contains("shell")) "隐私政策" else "温馨提示"
                )            }
        }).setCancelable(false).show()
    }
}
