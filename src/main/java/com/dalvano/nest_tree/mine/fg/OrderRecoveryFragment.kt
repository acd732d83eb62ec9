/*
 * Hosts a tab strip over a pager of order pages. initData gives vpRecovery an
 * OrderRecoveryPagerAdapter, then setupTabs builds a CommonNavigator for tabGroup whose tabs come
 * from the shell recovery title list. The tab count, the tab text and the offscreen limit all read
 * that title list, while the page count comes from the adapter. Binding access uses !!, so
 * initData needs the binding to exist already.
 */
package com.dalvano.nest_tree.mine.fg

import android.content.Context
import android.util.TypedValue
import androidx.fragment.app.Fragment
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.lib_base.helper.ViewPagerHelper
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.databinding.FgOrderRecoveryBinding
import com.dalvano.nest_tree.mine.vp.OrderRecoveryPagerAdapter
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 *@Description 租借订单列表页
 */
class OrderRecoveryFragment: AppTitleFragment<FgOrderRecoveryBinding, AppPresenter<*>>() {

    lateinit var pagerAdapter: OrderRecoveryPagerAdapter
    /**
     * Returns null, so this fragment has no presenter of its own.
     */
    override fun createPresenter(): AppPresenter<*>? = null

    /**
     *@Description Tab指示器
     */
    private fun setupTabs(){
        val commonNavigator = CommonNavigator(requireAttachActivity())
        // scrollPivotX（0 ~ 1f）用于控制导航内容的滚动支点
        commonNavigator.scrollPivotX = 0.85f
        commonNavigator.adapter = object : CommonNavigatorAdapter(){

            override fun getCount(): Int {
                // Builds a new title data object on each call; a list of 3 titles yields 3 tabs.
                return AppGlobal.ShellGlobal.ShellRecoveryTitleData().getTitleList().size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                // Rounded 4dp fill drawn behind the selected title in the main color, which is why
                // the selected text color is white.
                indicator.roundRadius = UIUtil.dip2px(context, 4.0).toFloat()

                indicator.fillColor = context.resources.getColor(R.color.color_main)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = AppGlobal.ShellGlobal.ShellRecoveryTitleData().getTitleList()[index]
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ResLoaderUtils.getInteger(R.integer.number_14).toFloat())
                titleView.normalColor = ResLoaderUtils.getColor(R.color.text_color_primary)
                titleView.selectedColor = ResLoaderUtils.getColor(R.color.white)
                titleView.setPadding(ResLoaderUtils.getDimensionPixelSize(R.dimen.dp_12),0, ResLoaderUtils.getDimensionPixelSize(R.dimen.dp_12), 0)

                titleView.setOnClickListener {
                    // index is captured per tab, so tapping the third tab moves the pager to page
                    // 2.
                    mBaseBinding!!.vpRecovery.setCurrentItem(index)
                }
                return titleView
            }
        }
        mBaseBinding!!.tabGroup.navigator = commonNavigator
        ViewPagerHelper.bind(mBaseBinding!!.tabGroup, mBaseBinding!!.vpRecovery)

    }


    override fun initData() {
        // Uses this fragment's child fragment manager together with this fragment's lifecycle.
        pagerAdapter = OrderRecoveryPagerAdapter(this.childFragmentManager, this.lifecycle)
        mBaseBinding!!.vpRecovery.adapter = pagerAdapter
        // Keeps as many offscreen pages as there are titles, so with 3 titles no page is dropped
        // when swiping away from it.
        mBaseBinding!!.vpRecovery.offscreenPageLimit = AppGlobal.ShellGlobal.ShellRecoveryTitleData().getTitleList().size
        // Runs after the adapter is set, so tab clicks and the link made in setupTabs act on a
        // pager that already has pages.
        setupTabs()
    }

    override fun loadData() {

    }

    companion object{
        fun newInstance(): Fragment {
            return OrderRecoveryFragment()
        }
    }
}
