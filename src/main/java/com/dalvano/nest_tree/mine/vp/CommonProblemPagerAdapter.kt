/*
 * Feeds a ViewPager2 with CommonProblemFragment pages and creates each fragment when its position
 * is needed; the page count is read from an integer resource.
 */
package com.dalvano.nest_tree.mine.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.fg.CommonProblemFragment

class CommonProblemPagerAdapter(act: FragmentActivity):FragmentStateAdapter(act){
    override fun getItemCount(): Int {
        return ResLoaderUtils.getInteger(R.integer.number_2)
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 shows type 1, and every other position, for example 1, shows type 2.
        return if (position==0){
            CommonProblemFragment.newInstance(1)
        }else{
            CommonProblemFragment.newInstance(2)
        }
    }

}
