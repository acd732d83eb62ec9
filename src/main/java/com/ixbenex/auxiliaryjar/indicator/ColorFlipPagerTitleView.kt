/*
 * Pager tab title that switches its text between the normal and selected colors in one step
 * instead of blending them. The switch happens when the swipe progress reaches changePercent.
 */
package com.ixbenex.auxiliaryjar.indicator

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ColorFlipPagerTitleView(context: Context) : SimplePagerTitleView(context) {

    var changePercent = 0.5f // 字体颜色变换的百分比

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // With the default 0.5, an enterPercent of 0.6 gives the selected color and 0.4 keeps the
        // normal color; onLeave applies the same threshold the other way round.
        if (enterPercent >= changePercent) {
            setTextColor(mSelectedColor)
        } else {
            setTextColor(mNormalColor)
        }
    }

    /**
     * Left empty, so the color is set only by onEnter and onLeave in this class and not by the
     * base selection callbacks.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        if (leavePercent >= changePercent) {
            setTextColor(mNormalColor)
        } else {
            setTextColor(mSelectedColor)
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
    }

}
