/*
 * Shows a row of background-color swatches and keeps track of one selected swatch. A click stores
 * its position in selectedPosition and rebinds every row, so convert enlarges only that swatch.
 * The click then passes the item's back_color string to the registered listener.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.graphics.Color
import android.view.View
import com.dalvano.nest_tree.common_entiy.slipcase.ColorBean
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView

class BackgroundAdapter : BaseQuickAdapter<ColorBean.DataBean?, BaseViewHolder>(R.layout.ad_background),
    OnItemClickListener {
    /**
     * -1 matches no adapter position, so no swatch is enlarged until the first click.
     */
    var selectedPosition = -1
    var listener: onItemCallBackListener? = null

    init {
        setOnItemClickListener(this)
    }

    override fun convert(baseViewHolder: BaseViewHolder, dataBean: ColorBean.DataBean?) {
        val roundview: ShapeTextView = baseViewHolder.itemView.findViewById(R.id.shape_round_view)

        // The selected swatch is drawn at 1.2 times its size. Every other swatch is reset to 1,
        // because recycled holders keep their old scale. Both branches fill with back_color, which
        // must be a string Color.parseColor accepts, such as "#FFAA00".
        if (selectedPosition==baseViewHolder.bindingAdapterPosition){
            roundview.scaleX = 1.2f
            roundview.scaleY = 1.2f
            roundview.shapeDrawableBuilder.setSolidColor(Color.parseColor(dataBean!!.back_color)).intoBackground()

        }else{
            roundview.scaleX =1f
            roundview.scaleY = 1f
            roundview.shapeDrawableBuilder.setSolidColor(Color.parseColor(dataBean!!.back_color)).intoBackground()
        }



    }

    fun setOnItemCallBackListener(listener: onItemCallBackListener) {
        this.listener = listener
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition=position
        // A full rebind is needed because the previously selected row must also shrink back.
        notifyDataSetChanged();
        val dataBean: ColorBean.DataBean = adapter.data[position] as ColorBean.DataBean
        val backColor = dataBean.back_color
        // The listener is dereferenced with !!, so one must be set before any click on an item
        // whose back_color is non-null.
        if (backColor != null) listener!!.onBackgroundSelected(backColor)

    }

    interface onItemCallBackListener {
        /**
         * 颜色选中
         */
        fun onBackgroundSelected(color: String)
    }
}
