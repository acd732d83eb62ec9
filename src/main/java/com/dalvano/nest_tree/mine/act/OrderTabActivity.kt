/*
 * Builds a screen with three order tabs. A title bar sits above a pager whose pages come from
 * OrderHomeAdapter. initTabs creates the adapter once and then sets up the tab bar. The tab bar
 * draws a fixed-width underline and bold titles. Because swiping is turned off, the only way to
 * change page is by clicking a tab. The back icon closes the current activity.
 */
package com.dalvano.nest_tree.mine.act

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.lib_base.helper.ViewPagerHelper
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.ad.OrderHomeAdapter
import com.dalvano.nest_tree.mine.databinding.AcOrderListBinding
import com.dalvano.nest_tree.widget_ui.PagerBoldTextView

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Route(path = "/mine//order_main")
class OrderTabActivity: AppActivity<AcOrderListBinding, AppPresenter<*>>() {

    /**
     * Created on first initTabs call and reused afterwards, so a repeated initTabs does not
     * replace the pager's adapter.
     */
    private var orderAdapter: OrderHomeAdapter? = null
    /**
     * The same array sets the adapter's pages and the navigator's getCount, so both always show
     * the same number of tabs.
     */
    private val tabTitles = arrayOf("租赁", "归还", "回收")

    override fun getLayoutId(): Int = R.layout.ac_order_list

    override fun getTransitionAnimId(): Int {
        return 0
    }

    /**
     * This screen creates no presenter.
     */
    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    override fun initView() {
        initTabs()
        setClickable(mViewBinding!!.ivBack)
    }

    override fun initData() {
    }

    private fun initTabs() {
        // Disabling user input on the pager means pages change only through the tab click listener
        // below.
        mViewBinding!!.vpSlipcaseHome.isUserInputEnabled = false
        if (orderAdapter == null) {
            orderAdapter = OrderHomeAdapter(supportFragmentManager, lifecycle, tabTitles)
            mViewBinding!!.vpSlipcaseHome.adapter = orderAdapter
            // Keeps one page beyond the visible one on each side.
            mViewBinding!!.vpSlipcaseHome.offscreenPageLimit = 1
        }

        val commonNavigator = CommonNavigator(getActivity())
        // The selected title is scrolled toward 75% of the navigator's width.
        commonNavigator.scrollPivotX = 0.75f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabTitles.size
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In MODE_EXACTLY the line is exactly lineWidth (35dp), whatever the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()//直线的高度
                indicator.lineWidth = UIUtil.dip2px(context, 35.0).toFloat()//直线的宽度
                indicator.roundRadius = UIUtil.dip2px(context, 1.0).toFloat()//直线圆角大小
                indicator.startInterpolator = AccelerateInterpolator()//开始小，后面快
                indicator.endInterpolator = DecelerateInterpolator(2.0f)//开始快，后面变慢
                indicator.setColors(ResLoaderUtils.getColor(R.color.color_main))//直线颜色
                indicator.yOffset = UIUtil.dip2px(context, 12.0).toFloat()//距离底部的长度
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = PagerBoldTextView(context)
                simplePagerTitleView.text = tabTitles[index]
                // The integer resource is used as a size in sp and is converted to Float for
                // setTextSize.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ResLoaderUtils.getInteger(R.integer.number_17).toFloat())
                simplePagerTitleView.normalColor = ResLoaderUtils.getColor(R.color.text_color_secondary)
                simplePagerTitleView.selectedColor = ResLoaderUtils.getColor(R.color.color_main)
                // Adds 15dp of side padding to each title, which widens its click area and
                // spacing.
                simplePagerTitleView.setPadding(ResLoaderUtils.getDimensionPixelSize(R.dimen.dp_15), 0, ResLoaderUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
                // Passing false jumps straight to the page without a smooth scroll.
                simplePagerTitleView.setOnClickListener { mViewBinding!!.vpSlipcaseHome.setCurrentItem(index, false) }
                return simplePagerTitleView
            }
        }
        mViewBinding!!.tabGroup.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBinding!!.tabGroup, mViewBinding!!.vpSlipcaseHome)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view) {
            // ActivityManager closes this screen when the back icon is clicked.
            mViewBinding!!.ivBack -> ActivityManager.finishCurrentActivity()
        }


    }
}
