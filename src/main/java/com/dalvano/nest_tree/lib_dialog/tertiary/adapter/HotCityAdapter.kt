/*
 * Shows each string in the list as the text of one rounded-corner stroke item, with no click
 * handling of its own.
 */
package com.dalvano.nest_tree.lib_dialog.tertiary.adapter

import com.dalvano.nest_tree.lib_dialog.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HotCityAdapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.ad_common_stroke_round_corner_6dp) {

    override fun convert(baseViewHolder: BaseViewHolder, s: String?) {
        baseViewHolder.setText(R.id.tv_stroke, s)
    }
}
