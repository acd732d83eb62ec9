/*
 * Shifts ViewPager2 pages against their scroll offset.
 */
package com.dalvano.nest_tree.transformer_vp

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2 翻页视差：滑动中的页面只跟随一半的位移
 */
class ParallaxTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // For example, position 0.5 on a 1080 px page gives -270 px; pages at or beyond ±1 get 0.
        page.translationX = if (position > -1 && position < 1) -position * page.width / 2 else 0f
    }
}
