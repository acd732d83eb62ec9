/*
 * Hosts the return-order tabs: a pager whose pages come from OrderBuyTabAdapter set to order type
 * 1, and a MagicIndicator strip titled from Constant.returnPendingLabels. initData wires both
 * views through initTabs, and ViewPagerHelper.bind keeps the highlighted title in step with the
 * current page. loadData is empty, so this fragment requests no data itself.
 */
package com.dalvano.nest_tree.mine.fg

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.utils.Constant
import com.dalvano.nest_tree.lib_base.helper.ViewPagerHelper
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.ad.OrderBuyTabAdapter
import com.dalvano.nest_tree.mine.databinding.FgOrderBuyTabBinding
import com.dalvano.nest_tree.mine.imp.OrderBuyTabImpl
import com.dalvano.nest_tree.mine.p.OrderListBuyPresenter
import com.dalvano.nest_tree.transformer_vp.ParallaxTransformer
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class OrderListBackTabFragment :
    AppTitleFragment<FgOrderBuyTabBinding, OrderListBuyPresenter>(), OrderBuyTabImpl {
    /**
     * Created only once; a later initTabs call keeps the existing pager adapter but builds a new
     * navigator.
     */
    private var adapter: OrderBuyTabAdapter? = null
    private fun initTabs() {
        if (adapter==null){
            adapter = OrderBuyTabAdapter(childFragmentManager,lifecycle)
            adapter!!.setOrderType(1)
            mBaseBinding!!.vpSlipcaseHome.adapter = adapter
            // The off-screen limit equals the label count, so tab pages stay alive after they are
            // created instead of being rebuilt on every swipe.
            mBaseBinding!!.vpSlipcaseHome.offscreenPageLimit = (Constant.returnPendingLabels.size)
            mBaseBinding!!.vpSlipcaseHome.setPageTransformer(ParallaxTransformer())
        }
        val commonNavigator = CommonNavigator(hostActivity)
        // The pivot sets where in the strip the selected title is scrolled to, here three quarters
        // of its width.
        commonNavigator.scrollPivotX = 0.75f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The number of titles is taken from the labels list, which is also the size used for
            // the off-screen limit.
            override fun getCount(): Int {
                return Constant.returnPendingLabels.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                // The indicator is a rounded wrap shape with a 4 dp radius converted to pixels,
                // filled with the main colour behind the selected title.
                indicator.setRoundRadius(UIUtil.dip2px(context, 4.0).toFloat())
                indicator.setFillColor(context.resources.getColor(R.color.color_main))
                return indicator
            }

            // Each title shows the label at its index in 14 sp text from an integer resource, with
            // 12 dp side padding, and turns white when selected.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = Constant.returnPendingLabels[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    ResLoaderUtils.getInteger(R.integer.number_14).toFloat() )
                simplePagerTitleView.setNormalColor(ResLoaderUtils.getColor(R.color.text_color_primary))
                simplePagerTitleView.setSelectedColor(ResLoaderUtils.getColor(R.color.white))
                simplePagerTitleView.setPadding(ResLoaderUtils.getDimensionPixelSize(R.dimen.dp_12),0,
                    ResLoaderUtils.getDimensionPixelSize(R.dimen.dp_12),0)
                // Tapping a title moves the pager to that title's index.
                simplePagerTitleView.setOnClickListener {
                    mBaseBinding!!.vpSlipcaseHome.currentItem = index
                }
                return simplePagerTitleView
            }
        }
        mBaseBinding!!.tabGroup.navigator = commonNavigator
        // Feeds the pager's scroll and selection events to the indicator, so swipes move the
        // highlight as well as taps.
        ViewPagerHelper.bind(mBaseBinding!!.tabGroup, mBaseBinding!!.vpSlipcaseHome)
    }

    override fun loadData() {

    }

    override fun initData() {
        initTabs()
    }

    override fun createPresenter(): OrderListBuyPresenter {
       return OrderListBuyPresenter()
    }

    companion object {
        fun newInstance(): OrderListBackTabFragment {
            return OrderListBackTabFragment().apply {
                // No arguments are stored; the fragment is created with an empty bundle.
                arguments = Bundle().apply {

                }
            }
        }
    }
}
