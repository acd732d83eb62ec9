/*
 * Binds UcropEntiy items to ad_multigraph_clipping rows; convert sets no view state, so every row
 * appears exactly as the layout inflates it.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.UcropEntiy
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MultiGraphClippingAdapter : BaseQuickAdapter<UcropEntiy?,
        BaseViewHolder>(R.layout.ad_multigraph_clipping) {
    override fun convert(baseViewHolder: BaseViewHolder, ucropEntiy: UcropEntiy?) {

    }
}
