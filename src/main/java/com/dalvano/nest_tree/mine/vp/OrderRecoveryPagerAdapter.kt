/*
 * Backs a ViewPager2 that is attached through a FragmentManager and Lifecycle with exactly three
 * CommonRecoveryFragment pages.
 */
package com.dalvano.nest_tree.mine.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalvano.nest_tree.mine.fg.CommonRecoveryFragment

/**
 * 订单回收里，订单状态分页查询
 */
class OrderRecoveryPagerAdapter(fragmentActivity: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentActivity, lifecycle) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 2 map to types 1 to 3, so position 1 gives type 2.
        return CommonRecoveryFragment.newInstance(position + 1)
    }
}
