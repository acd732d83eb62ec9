/*
 * Shows the common-problem screen: a pager filled by CommonProblemPagerAdapter under a
 * MagicIndicator tab strip. initView shrinks the status frame to 30dp, attaches the adapter,
 * registers the back button and then builds the tabs. initTabs takes both the tab count and each
 * tab's label from the title list in AppGlobal.ShellGlobal.ShellCommonProblemTitleData, so the
 * tabs follow that list and not the adapter. ViewPagerHelper.bind keeps the pager and the
 * indicator in step, and a tab tap sets the pager's current item. The screen uses no presenter and
 * loads no data.
 */
package com.dalvano.nest_tree.mine.act

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import tracker.sdk.core.click.view.ClickReporter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.lib_base.helper.ViewPagerHelper
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.databinding.ActCommonProblemBinding
import com.dalvano.nest_tree.mine.vp.CommonProblemPagerAdapter
import com.ixbenex.auxiliaryjar.indicator.ScaleTransitionPagerTitleView
import com.blankj.utilcode.util.ConvertUtils

import kotlin.jvm.JvmField

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Route(path = "/mine//common_problem")
class CommonProblemActivity :
    AppActivity<ActCommonProblemBinding, AppPresenter<*>>() {

    @Autowired(name = "shell_rule")
    @JvmField
    var shellRule = 0

    /**
     * Assigned in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commonProblemPagerAdapter: CommonProblemPagerAdapter
    override fun getLayoutId() = R.layout.act_common_problem

    override fun getTransitionAnimId(): Int = 0

    /**
     * The screen needs no presenter, so none is created.
     */
    override fun createPresenter(): AppPresenter<*>? = null
    override fun initData() {

    }

    override fun initView() {
        // The height is converted from 30dp to pixels; assigning layoutParams back makes the view
        // pick up the new height.
        val flParams = mViewBinding!!.flStatus.layoutParams
        flParams.height = ConvertUtils.dp2px(30f)
        mViewBinding!!.flStatus.layoutParams = flParams
        commonProblemPagerAdapter = CommonProblemPagerAdapter(this)
        mViewBinding!!.vpCommonProblem.apply {
            adapter = commonProblemPagerAdapter
            // Keeps up to two pages on each side of the current one alive, so switching between
            // nearby tabs does not rebuild them.
            offscreenPageLimit = 2
        }
        setClickable(mViewBinding!!.ivBack)
        // Runs after the adapter is set, because the tab clicks and ViewPagerHelper.bind act on
        // this same pager.
        initTabs()
    }

    override fun onClick(v: View?) {
        ClickReporter.trackClick(this, v)
        // The back button is the only view handled here; any other view only gets the click
        // report.
        when (v) {
            mViewBinding!!.ivBack -> {
                ActivityManager.finishCurrentActivity()
            }
        }
    }

    private fun initTabs() {
        val commonNavigator = CommonNavigator(this)
        // When the strip scrolls, it places the selected tab at 85% of its width instead of
        // centring it.
        commonNavigator.scrollPivotX = 0.85f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // A new title-data object is built on each call; tab i maps to page i, so this
                // list and the pager adapter are expected to have the same length.
                return AppGlobal.ShellGlobal.ShellCommonProblemTitleData().titleList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // Mode 2 is LinePagerIndicator.MODE_EXACTLY, so the underline is drawn at the
                    // fixed 20dp lineWidth instead of matching the title width.
                    mode = 2
                    lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    // The accelerating start edge and decelerating end edge move at different
                    // speeds during a swipe, so the line stretches and then shrinks toward the
                    // next tab.
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(ResLoaderUtils.getColor(R.color.color_5FC1C7))
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ScaleTransitionPagerTitleView(context).apply {
                    // The navigator passes indexes in 0 until getCount(), so this lookup stays
                    // inside the same list.
                    text = AppGlobal.ShellGlobal.ShellCommonProblemTitleData().titleList[index]
                    // The integer resource is read as a size in sp.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, ResLoaderUtils.getInteger(R.integer.number_16).toFloat())
                    // The unselected colour is chosen once, when the title view is created, so a
                    // dark-mode switch only shows up after the titles are rebuilt.
                    if (DarkModeUtils.isDarkMode(this@CommonProblemActivity)) {
                        setNormalColor(ResLoaderUtils.getColor(R.color.common_color_D2D2D2))
                    } else {
                        setNormalColor(ResLoaderUtils.getColor(R.color.color_7B7B7B))
                    }
                    selectedColor = ResLoaderUtils.getColor(R.color.common_text_color)
                    setPadding(
                        ResLoaderUtils.getDimensionPixelSize(R.dimen.dp_10),
                        ResLoaderUtils.getDimensionPixelSize(R.dimen.dp_10),
                        ResLoaderUtils.getDimensionPixelSize(R.dimen.dp_10),
                        ResLoaderUtils.getDimensionPixelSize(R.dimen.dp_10)
                    )
                    setOnClickListener {
                        // Only the pager is changed here; the bind below then moves the indicator
                        // to match.
                        mViewBinding!!.vpCommonProblem.currentItem = index
                    }
                }
            }

        }

        with(mViewBinding!!.tabGroup) {
            // The navigator is set before binding, so the bound pager drives a strip that already
            // has its titles.
            navigator = commonNavigator
            ViewPagerHelper.bind(this, mViewBinding!!.vpCommonProblem)
        }
    }
}
