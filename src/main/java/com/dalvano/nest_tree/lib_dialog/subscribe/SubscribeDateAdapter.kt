/*
 * Shows each subscribe date as a relative day label and highlights one row as the selected one.
 * The selected index is kept in mSelectionPosition. setSelection changes it, and convert compares
 * it with each row's adapterPosition when binding.
 */
package com.dalvano.nest_tree.lib_dialog.subscribe

import com.dalvano.nest_tree.common_entiy.shell.recovery.SubscribeTimeEntiyItem
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_dialog.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SubscribeDateAdapter : BaseQuickAdapter<SubscribeTimeEntiyItem?, BaseViewHolder>(R.layout.item_subscribe_date) {

    /**
     * Starts at 0, so the first row is highlighted before setSelection is ever called.
     */
    private var mSelectionPosition = 0

    fun setSelection(posotion: Int) {
        this.mSelectionPosition = posotion
        // Rebinds every row, so the old selection loses its highlight and the new one gains it.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SubscribeTimeEntiyItem?) {
        // The item's time is read with the pattern yyyy-MM-dd, and a null item passes a null time.
        // The selected row gets color_5FC1C7 text on white, and the others get the common text
        // color on F7F7F7.
        holder.setText(R.id.tvDateTitle, DataTimeUtils.getRelativeDayLabel(item?.time, "yyyy-MM-dd"))
            .setTextColor(
                R.id.tvDateTitle,
                if (holder.adapterPosition == mSelectionPosition) ResLoaderUtils.getColor(R.color.color_5FC1C7)
                else ResLoaderUtils.getColor(R.color.common_text_color)
            )
            .setBackgroundColor(
                R.id.tvDateTitle,
                if (holder.adapterPosition == mSelectionPosition) ResLoaderUtils.getColor(R.color.white)
                else ResLoaderUtils.getColor(R.color.common_color_F7F7F7)
            )
    }

}
