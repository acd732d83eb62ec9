/*
 * Supplies the pages of a ViewPager2 tab pager from a single orderType switch. A value of 1 yields
 * return-order list fragments, one for each entry in Constant.returnPendingLabels, and any other
 * value yields buy-order list fragments, one for each entry in Constant.orderFilterLabels.
 */
package com.dalvano.nest_tree.mine.ad

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalvano.nest_tree.common.utils.Constant
import com.dalvano.nest_tree.mine.fg.OrderListBackFragment
import com.dalvano.nest_tree.mine.fg.OrderListBuyFragment

class OrderBuyTabAdapter(fragmentActivity: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentActivity, lifecycle) {
    private var orderType = 0
    /**
     * This does not notify the adapter, so it must be called before the pager first asks for its
     * item count or pages.
     */
    fun setOrderType(orderType: Int) {
        this.orderType = orderType
    }

    override fun createFragment(position: Int): Fragment {
        return if (orderType == 1) {
            // The page index is shifted by one, so the first tab passes 1.
            OrderListBackFragment.newInstance(position + 1, 1)
        } else {
            OrderListBuyFragment.newInstance(position + 1, 0)
        }
    }


    override fun getItemCount(): Int {
        return if (orderType == 1) Constant.returnPendingLabels.size else Constant.orderFilterLabels.size
    }
}
