/*
 * Pager tab title that keeps its parent's color blending and also scales the text with swipe
 * progress. The entering title grows to full size and the leaving title shrinks toward minScale.
 */
package com.ixbenex.auxiliaryjar.indicator

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    var minScale = 0.9f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) { // 进入

        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // Scale runs linearly from minScale at 0 to 1.0 at 1, so with minScale 0.9 and
        // enterPercent 0.5 the title is drawn at 0.95.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) { // 离开


        super.onLeave(index, totalCount, leavePercent, leftToRight)
        //由大变小
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent

    }
}
