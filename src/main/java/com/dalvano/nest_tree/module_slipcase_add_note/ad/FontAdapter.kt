/*
 * Lists font choices, drawing each label in its own typeface and showing the selected one in
 * white. A click records the position, rebinds all rows and reports that position to the listener,
 * so row positions double as font identifiers.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FontAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.ad_common_text),
    OnItemClickListener {
    /**
     * Starts at 0, so the default-font row is highlighted before any click.
     */
    var selectedPosition = 0
    var listener: CallBackFontTypefaceListener? = null

    init {
        setOnItemClickListener(this)
    }

    fun setCallBackFontTypefaceListener(listener: CallBackFontTypefaceListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvFont: TextView = holder.itemView.findViewById<AppCompatTextView>(R.id.tv_font)
        // Typeface and label come from the row position, not from the String item. Position 0 and
        // any position above 3 get the system default.
        when (holder.absoluteAdapterPosition) {
            1 -> {
                // createFromAsset loads the font file from the app assets each time a row binds;
                // the path must exist in assets or the call throws.
                tvFont.setTypeface(
                    Typeface.createFromAsset(
                        tvFont.context.assets,
                        "fonts/FZHTJW.ttf"
                    )
                );
                tvFont.text = "方正黑体";
            }

            2 -> {
                tvFont.setTypeface(
                    Typeface.createFromAsset(
                        tvFont.context.assets,
                        "fonts/FZKTJW.ttf"
                    )
                );
                tvFont.text = "方正楷体";
            }

            3 -> {
                tvFont.setTypeface(
                    Typeface.createFromAsset(
                        tvFont.context.assets,
                        "fonts/SHUSONG.ttf"
                    )
                );
                tvFont.text = "方正宋书";
            }

            else -> {
                // Passing null clears any typeface left by a recycled holder and restores the
                // default.
                tvFont.setTypeface(null);
                tvFont.text = "默认字体";
            }
        }
        // The selected row's text is white and every other row's is grey, so a rebind after a
        // click moves the highlight.
        tvFont.setTextColor(if (selectedPosition == holder.absoluteAdapterPosition) ResLoaderUtils.getColor(
            R.color.white
        ) else ResLoaderUtils.getColor(R.color.color_7B7B7B))
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
        // The listener is dereferenced with !!, so it must be set before the first click.
        listener!!.onFontSelected(position)
    }
    interface CallBackFontTypefaceListener {
        fun onFontSelected(position: Int)
    }

}
