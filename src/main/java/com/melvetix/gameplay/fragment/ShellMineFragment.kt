/*
 * Builds the profile tab. initData sizes a top spacer and registers the click targets, and
 * lazyLoadData fills in the avatar and nickname from the login stored in KVUtils, falling back to
 * a default image and a sign-in label. onClick sends each tapped row to its route. Order,
 * collection and the login entry go through a @CheckLogin-annotated method; the other rows
 * navigate directly or start a chat intent. No presenter is created.
 */
package com.melvetix.gameplay.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import auto.track.click.view.hook.ViewClickHook
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import com.melvetix.gameplay.R
import com.melvetix.gameplay.databinding.FgShellMineBinding
import kotlin.jvm.JvmStatic

class ShellMineFragment : AppTitleFragment<FgShellMineBinding, AppPresenter<*>>() {
    /**
     * Reloaded from KVUtils on every lazyLoadData. A null value is the signed-out case and drives
     * both the default avatar and the sign-in label.
     */
    var loginBean: LoginBean? = null
    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    @CheckLogin
    private fun onClickCheckLogin(v: View?) {
        if (v == mBaseBinding!!.cmOrder) {
            NAV.instance.navigateWithDefaultAnim(context, "/mine//order_main")
        } else if (v == mBaseBinding!!.cmCollection) {
            NAV.instance.navigateWithDefaultAnim(
                attachActivity,
                "/mine//collection"
            )
        } else if (v == mBaseBinding!!.rlGoLogin) {
            NAV.instance.navigateWithDefaultAnim(attachActivity, "/mine/")
        }
    }

    override fun initData() {
        /*设置顶部占位高度*/
        val titleHeight = ImmersionBar.getStatusBarHeight(this) + ConvertUtils.dp2px(44f)
        // The spacer height is the status bar plus 44dp. For example, a 72px status bar on a
        // density-3 screen gives 72 + 132 = 204px.
        val layoutParams = mBaseBinding!!.llcPadding.layoutParams
        layoutParams.height = titleHeight
        mBaseBinding!!.llcPadding.setLayoutParams(layoutParams)
        /*注册事件*/
        setClickable(
            mBaseBinding!!.cmOrder,
            mBaseBinding!!.cmCollection,
            mBaseBinding!!.cmSetting,
            mBaseBinding!!.cmServer,
            mBaseBinding!!.cmProblem,
            mBaseBinding!!.cmFeedback,
            mBaseBinding!!.rlGoLogin
        )
    }

    override fun isLazyEnabled(): Boolean {
        // Returns the opposite of the base class's setting, which decides whether lazyLoadData is
        // used for this fragment.
        return !super.isLazyEnabled()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Reads the stored login before building the image request, because the request's source
        // and the nickname branch below both depend on it.
        loginBean = KVUtils.getInstance().loginBean
        //头像
        GlideApp.with(ContextProvider.getInstance().context)
            .applyDefaultRequestOptions(RequestOptions().centerCrop().fitCenter())
            .load(if (loginBean == null) ResLoaderUtils.getDrawable(R.mipmap.ic_common_circle_default_avater) else loginBean?.headimgurl)
            .transform(
                MultiTransformation(
                    CenterCrop(), CircleCrop()
                )
            )
            .into(mBaseBinding!!.ivMineAvatar)
        // A stored login shows its username; otherwise the name slot shows the sign-in prompt.
        // Both calls pass a second string to AssignmentViewUtils along with the primary text.
        if (loginBean != null) {
            if (mBaseBinding != null && mBaseBinding!!.tvMineNickeName != null) {
                AssignmentViewUtils.instance.setText(
                    mBaseBinding!!.tvMineNickeName, loginBean?.username,
                    "xxxxxxxxxxx"
                )
            }
        } else if (mBaseBinding != null && mBaseBinding!!.tvMineNickeName != null) {
            AssignmentViewUtils.instance.setText(
                mBaseBinding!!.tvMineNickeName, "登录/注册",
                "xxxxxxx"
            )
        }
    }

    /**
     * Left empty because the screen's data is filled in by lazyLoadData.
     */
    override fun loadData() {}

    override fun onClick(v: View?) {
        // Each click is passed to ViewClickHook.trackClick before it is routed, including clicks
        // on views this method does not handle.
        ViewClickHook.trackClick(this, v)
        if (v == mBaseBinding!!.cmOrder) {
            onClickCheckLogin(v)
        } else if (v == mBaseBinding!!.cmCollection) {
            onClickCheckLogin(v)

        } else if (v == mBaseBinding!!.cmSetting) {
            NAV.instance.navigateWithDefaultAnim(attachActivity, "/mine/")
        } else if (v == mBaseBinding!!.cmServer) {
            // The service row starts the Activity built by MQIntentBuilder instead of using an NAV
            // route like the other rows.
            startActivity(MQIntentBuilder(attachActivity).build())

        } else if (v == mBaseBinding!!.cmProblem) {
            NAV.instance.navigateWithDefaultAnim(
                attachActivity,
                "/mine//common_problem"
            )
        } else if (v == mBaseBinding!!.cmFeedback) {
            NAV.instance.navigateWithDefaultAnim(
                attachActivity,
                "/mine//feedback"
            )
        } else if (v == mBaseBinding!!.rlGoLogin) {
            onClickCheckLogin(v)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bd: Bundle?): Fragment {
            // The bundle argument is ignored, and every call returns a fresh fragment with no
            // arguments.
            return ShellMineFragment()
        }
    }
}
