/*
 * Supplies the four main tabs of the home screen to a ViewPager2. All four fragments are built
 * once when the adapter is constructed, the cart one looked up through an ARouter path, and
 * createFragment hands back those same instances. The tab count comes from titles, so both arrays
 * must stay equal in length and order.
 */
package com.melvetix.gameplay.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.nest_tree.lib_base.act.BaseFragment
import com.melvetix.gameplay.R
import com.melvetix.gameplay.fragment.ShellHomeFragment
import com.melvetix.gameplay.fragment.ShellMineFragment
import com.melvetix.gameplay.fragment.ShellRecoveryGameFragment

/**
 * @des 首页 主题
 */
class MainTabPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private val fragments = arrayOf<Fragment>(ShellHomeFragment(), ShellRecoveryGameFragment.newInstance(null), ARouter.getInstance().build(
        "/cart//ShellCartFragment").navigation() as BaseFragment<*>, ShellMineFragment.newInstance(null))

    private val titles = arrayOf(fragmentActivity.getString(R.string.tab_home),
        fragmentActivity.getString(R.string.tab_recovery),
        fragmentActivity.getString(R.string.tab_cart),
        fragmentActivity.getString(R.string.tab_mine)


    )

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return titles.size
    }
}
