/*
 * Supplies the ViewPager2 pages for the order tabs. Position 0 gets the buy-order fragment, 1 gets
 * the back-order fragment, and every other position gets a recovery fragment. The page count
 * follows the length of mTab.
 */
package com.dalvano.nest_tree.mine.ad

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalvano.nest_tree.mine.fg.OrderListBackTabFragment
import com.dalvano.nest_tree.mine.fg.OrderListBuyTabFragment
import com.dalvano.nest_tree.mine.fg.OrderRecoveryFragment

/**
 *
 *
 * #### 订单列表
 *
 */
class OrderHomeAdapter(fragmentActivity: FragmentManager,lifecycle: Lifecycle,
                       private val mTab: Array<String>):FragmentStateAdapter(fragmentActivity,lifecycle) {



    /**
     * A new fragment is created on each call; with more than three tabs, every extra position is
     * also a recovery fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 ->  OrderListBuyTabFragment.newInstance()
            1 -> OrderListBackTabFragment.newInstance()
            else -> OrderRecoveryFragment.newInstance()
        }
    }

    override fun getItemCount(): Int  = mTab.size
}
