/*
 * Hosts the order tabs: a pager of child pages and a MagicIndicator title strip, both sized from
 * Constant.orderFilterLabels. initData calls initTabs, which attaches the pager adapter only when
 * the pager has none. It then builds a fresh navigator and binds it to the pager, so swiping moves
 * the indicator and tapping a title selects its page. loadData is empty, so this fragment makes no
 * requests itself.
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

/**
 *全部订单列表标题页
 */
class OrderListBuyTabFragment :
    AppTitleFragment<FgOrderBuyTabBinding, OrderListBuyPresenter>(), OrderBuyTabImpl {

    /**
     * Created for each new view; later initData calls on the same view keep the existing pager adapter.
     */
    private var adapter: OrderBuyTabAdapter? = null
    override fun initData() {
        initTabs()
    }

    companion object {
        fun newInstance(): OrderListBuyTabFragment {
            val fragment = OrderListBuyTabFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initTabs() {
        // Checking the pager rather than the field avoids a second adapter when initData runs
        // again on the same view.
        if (binding!!.vpSlipcaseHome.adapter == null) {
            // The child fragment manager and this fragment's lifecycle tie the pages to this
            // fragment rather than to the activity.
            adapter = OrderBuyTabAdapter(childFragmentManager, lifecycle)
            binding!!.vpSlipcaseHome.adapter = adapter
            // A limit equal to the tab count keeps every visited page alive instead of recreating
            // it when swiped away.
            binding!!.vpSlipcaseHome.offscreenPageLimit = Constant.orderFilterLabels.size
            binding!!.vpSlipcaseHome.setPageTransformer(ParallaxTransformer())
        }
        // A new navigator is built on every call, so titles always reflect the current label list.
        val commonNavigator = CommonNavigator(hostActivity)
        // While scrolling the strip, the selected title is kept about three quarters across its
        // width.
        commonNavigator.scrollPivotX = 0.75f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The title count comes from the same list as the offscreen limit; every index
                // needs a matching pager page.
                return Constant.orderFilterLabels.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                // Draws a rounded fill with a 4dp corner radius behind the selected title.
                indicator.roundRadius = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.fillColor = context.resources.getColor(R.color.color_main)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = Constant.orderFilterLabels[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    ResLoaderUtils.getInteger(R.integer.number_14).toFloat())
                simplePagerTitleView.normalColor = ResLoaderUtils.getColor(R.color.text_color_primary)
                // Selected text is white so it stays readable on the main-colour fill.
                simplePagerTitleView.selectedColor = ResLoaderUtils.getColor(R.color.white)
                simplePagerTitleView.setPadding(ResLoaderUtils.getDimensionPixelSize(R.dimen.dp_12),
                    0,
                    ResLoaderUtils.getDimensionPixelSize(R.dimen.dp_12), 0)
                // Tapping only changes the pager item; the binding below then moves the indicator.
                simplePagerTitleView.setOnClickListener {
                    binding!!.vpSlipcaseHome.currentItem = index
                }
                return simplePagerTitleView
            }
        }
        binding!!.tabGroup.navigator = commonNavigator
        // Binding after the navigator is set lets pager scroll events drive the indicator.
        ViewPagerHelper.bind(binding!!.tabGroup, binding!!.vpSlipcaseHome)
    }

    override fun createPresenter(): OrderListBuyPresenter {
        // Created for the base class; this fragment makes no presenter calls itself.
        return OrderListBuyPresenter()
    }

    override fun loadData() {
    }


}
