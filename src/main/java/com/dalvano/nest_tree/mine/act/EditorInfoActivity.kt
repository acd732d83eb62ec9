/*
 * Edits either the nickname or the sex, chosen by the int "shell_mine_editor_type" in
 * BundleAction.defaultBundle: 0 shows the name input and 1 shows the choice group. Tapping a sex
 * option marks it with the selector icon and stores it in selectedSex. Tapping the title bar's
 * right text reads the type again, posts an EventMessage through EventBusUtils (4000 with the
 * name, 4001 with the sex text) and closes the screen. Empty input returns early and leaves the
 * screen open.
 */
package com.dalvano.nest_tree.mine.act

import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import tracker.sdk.core.click.view.ClickReporter
import tracker.sdk.core.click.view.RightClickTracker

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.databinding.ActEditorInfoBinding
import com.hjq.toast.ToastUtils

/**
 *   修改昵称、修改性别
 */
@Route(path = "/mine//editor")
class EditorInfoActivity :
    AppActivity<ActEditorInfoBinding, AppPresenter<*>>() {

    /**
     * Indexed by the editor type; any type outside 0..1 throws at setTitle.
     */
    var titleResIds = arrayOf(R.string.title_name, R.string.title_sex)
    /**
     * -1 means nothing is picked; 0 is tvBoy and 1 is tvGril.
     */
    private var selectedSex: Int = -1
    override fun getLayoutId() = R.layout.act_editor_info

    /**
     * Returns the opposite of the base class's default.
     */
    override fun isTitleBarVisible(): Boolean = super.isTitleBarVisible().not()
    override fun initView() {
        // If titleBar is null, this whole block is skipped, including the visibility switch for
        // the two inputs.
        titleBar?.run {
            val bundle = BundleAction.defaultBundle
            // The !! throws when there is no default bundle; a missing key reads as 0, which means
            // nickname mode.
            val mineType = bundle!!.getInt("shell_mine_editor_type")
            setTitle(ResLoaderUtils.getString(titleResIds[mineType]))
            mViewBinding!!.etName.visibility = if (mineType == 0) View.VISIBLE else View.GONE
            mViewBinding!!.llcGroup.visibility = if (mineType == 1) View.VISIBLE else View.GONE
            setRightTitle(ResLoaderUtils.getString(R.string.title_right_complete))
            setRightTitleColor(ContextCompat.getColor(this@EditorInfoActivity, R.color.common_text_color))
        }
        // Only AppCompatTextView children get this activity as their click listener, so their taps
        // reach onClick.
        for (i in 0 until mViewBinding.llcGroup.childCount) {
            if (mViewBinding.llcGroup.getChildAt(i) is AppCompatTextView) {
                mViewBinding.llcGroup.getChildAt(i).setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View?) {
        ClickReporter.trackClick(this, v)
        when (v) {
            mViewBinding!!.tvBoy -> {
                selectedSex = 0
                // The other option's drawable is cleared first, so only one option ever shows the
                // icon.
                AssignmentViewUtils.setTextDrawable(mViewBinding!!.tvGril, null, 2)
                AssignmentViewUtils.setTextDrawable(
                    mViewBinding!!.tvBoy,
                    getDrawable(R.mipmap.ic_shell_mine_selector), 2
                )
            }
            mViewBinding!!.tvGril -> {
                selectedSex = 1
                AssignmentViewUtils.setTextDrawable(mViewBinding!!.tvBoy, null, 2)
                AssignmentViewUtils.setTextDrawable(
                    mViewBinding!!.tvGril,
                    getDrawable(R.mipmap.ic_shell_mine_selector), 2
                )
            }
        }
    }

    override fun onRightClick(v: View?) {
        RightClickTracker.trackRightClick(this, v)
        // The type is read from the bundle again here instead of being kept from initView.
        val bundle = BundleAction.defaultBundle
        val mineType = bundle!!.getInt("shell_mine_editor_type")
        when (mineType) {
            0 -> {
                val message = EventMessage<String>(4000)
                val name = AssignmentViewUtils.getInputText(
                    mViewBinding!!.etName,
                    "请输入修改昵称", true
                )
                // An empty name stops here, so nothing is posted and the screen stays open.
                if (TextUtils.isEmpty(name)) {
                    return
                }
                message.setData(name)
                EventBusUtils.post(message)
            }
            1 -> {
                // With no option picked, a toast asks the user to choose and the screen stays
                // open.
                if (selectedSex == -1) {
                    ToastUtils.show("请点击选择性别")
                    return
                }
                val message = EventMessage<String>(4001)
                // 0 posts the male text; any other value posts the female text.
                message.setData((if (selectedSex == 0) "男" else "女"))
                EventBusUtils.post(message)
            }
        }
        // Also reached when the type is neither 0 nor 1, which closes the screen without posting
        // anything.
        ActivityManager.finishCurrentActivity()
    }

    override fun getTransitionAnimId(): Int = 0

    override fun createPresenter(): AppPresenter<*>? = null

    override fun initData() {

    }
}
