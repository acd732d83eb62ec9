package com.dalvano.nest_tree.lib_dialog.subscribe

import com.dalvano.nest_tree.common_entiy.shell.recovery.Item
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_dialog.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SubscribeTimeAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_subscribe_time) {

    private var mSelectionPosition = 0
    private var isFirstLoad = true
    private var mSelectionTimeStr = "0"

    fun setSelection(position: Int) {
        this.mSelectionPosition = position
        notifyDataSetChanged()
    }

    fun setSelectionTime(time: String) {
        this.mSelectionTimeStr = time
        notifyDataSetChanged()
    }

    /**
     * Another day's slots load as a first load again.
     */
    override fun setNewInstance(list: MutableList<Item>?) {
        isFirstLoad = true
        super.setNewInstance(list)
    }

    /**
     * During the first load, each expired slot moves the selection to the row after it. When a run of expired rows is
     * bound in order, the selection ends on the first slot that is still open.
     */
    override fun convert(holder: BaseViewHolder, item: Item) {
        if (item.isOutTime && isFirstLoad) {
            mSelectionPosition = holder.layoutPosition + 1
        } else {
            isFirstLoad = false
        }
        val timeStr = mSelectionTimeStr + item.time_str.substring(item.time_str.indexOf("-") + 1, item.time_str.length)
        // The tick shows only on the selected slot when that slot has not expired. The expired tag
        // shows only on expired slots. The later setGone call sets the final visibility.
        holder.setText(R.id.tvTime, item.time_str)
            .setTextColor(
                R.id.tvTime,
                if (holder.adapterPosition == mSelectionPosition) ResLoaderUtils.getColor(R.color.color_5FC1C7)
                else ResLoaderUtils.getColor(R.color.common_text_color)
            )
            //未过期的时间才显示已选时间
            .setVisible(R.id.ivSelected, holder.adapterPosition != mSelectionPosition || item.isOutTime)
            .setGone(R.id.ivSelected, !(holder.adapterPosition == mSelectionPosition && !item.isOutTime))
            .setVisible(R.id.tvOrderTimeTag, item.isOutTime)
            .setGone(R.id.tvOrderTimeTag, !item.isOutTime)

        // Expired slots always use the hint color, even over the selection accent set above.
        if (item.isOutTime) {
            holder.setTextColor(R.id.tvTime, ResLoaderUtils.getColor(R.color.text_color_hint))
        }
    }
}
