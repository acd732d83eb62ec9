/*
 * Supplies one HomeClassifyFragment page per tab title; the page count is fixed at construction
 * from tabList.size.
 */
package com.melvetix.gameplay.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvetix.gameplay.fragment.HomeClassifyFragment
import kotlin.properties.Delegates

/**
 * 描述：商城首页tab的适配器
 */
class ShellHomePagerAdapter(fragmentActivity: FragmentActivity, private val tabList: Array<String>) :
    FragmentStateAdapter(fragmentActivity) {
    private var mFragmentListSize: Int by Delegates.notNull()

    init {
        mFragmentListSize = tabList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Page arguments are numbered from one: position 0 gets 1, and position 2 gets 3.
        return HomeClassifyFragment.newInstance(position + 1);
    }

    override fun getItemCount()=mFragmentListSize

}
