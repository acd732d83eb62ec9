/*
 * Binds each GameInfoBean row into the item_order_game_recovery layout with its cover, name,
 * version, count and price, and lets the user tick rows through the ivDeleteTag child view. A
 * click on that view stores a flag in checkedMap keyed by position and refreshes the whole list,
 * and convert then reads the same map to set each row's tick. collectCheckedItems walks data by
 * index against that map to rebuild selectedItems. Keys in checkedMap are positions, not items, so
 * they are not moved when the data list changes size or order.
 */
package com.dalvano.nest_tree.mine.ad

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.widget_ui.CustomMeun
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderDetailsAdapter(type: Int)
    : BaseQuickAdapter<GameInfoBean, BaseViewHolder>(R.layout.item_order_game_recovery,null),
    OnItemChildClickListener {
    /**
     * Only the value 1 shows the ivDeleteTag view in convert; any other value hides it with GONE.
     */
    var viewType: Int = type
    /**
     * Missing keys count as unticked in both convert and collectCheckedItems, so an empty map
     * means nothing is selected.
     */
    var checkedMap: HashMap<Int, Boolean> = HashMap()
    /**
     * Cleared and refilled on every collectCheckedItems call, and that call returns this same list
     * instance.
     */
    var selectedItems: MutableList<GameInfoBean> = mutableListOf()

    init {
        // The id must be registered here, or the base adapter never routes that view's clicks to
        // onItemChildClick.
        addChildClickViewIds(R.id.ivDeleteTag)
        setOnItemChildClickListener(this)

    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val cbDeleteItem = view.findViewById<AppCompatCheckedTextView>(R.id.ivDeleteTag)
        when (view.id) {
            R.id.ivDeleteTag -> {
                cbDeleteItem.isChecked = cbDeleteItem.isChecked
                // 记录与当前勾选状态相反的值，刷新后由 convert 应用
                checkedMap.remove(position)
                checkedMap[position] = !cbDeleteItem.isChecked
                // A full refresh rebinds every visible row so convert applies the new flag; for
                // example, tapping an unticked tag at position 2 stores checkedMap[2] = true, and
                // the rebind shows it ticked.
                adapter.notifyDataSetChanged()
            }
        }
    }


    override fun convert(holder: BaseViewHolder, item: GameInfoBean) {

        val cbDeleteItem = holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.ivDeleteTag )
        val cmActualPrice = holder.itemView.findViewById<CustomMeun>(R.id.cmRealPriceLayout)
        val cmMinumPrice = holder.itemView.findViewById<CustomMeun>(R.id.cmResult)

        GlideApp.with(context).load(item.cover_url)
            .apply(
                RequestOptions().transform(CenterCrop(), RoundedCorners(
                    CommonUtils.dp2px(6.0F)))
            )
            .into(holder.itemView.findViewById<ImageView>(R.id.ivCovert))
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvEdition).apply {
            setText("版本："+item.language+item.packText)
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvName).apply {
            setText(item.game_name)
        }

        // setGone runs after setVisible and decides the result: an empty remark gives GONE, and a
        // non-empty remark gives VISIBLE.
        holder.setVisible(R.id.cmResult, TextUtils.isEmpty(item.remark))
            .setGone(R.id.cmResult, TextUtils.isEmpty(item.remark))
            .setVisible(R.id.ivDeleteTag,viewType==1)
            .setGone(R.id.ivDeleteTag,viewType!=1)
            .setText(R.id.tvCountNum,item.number.toString()+"件")
        // When type is 0, the actual-price row is hidden and the estimate is shown in the normal
        // colour; any other type shows the actual price and draws the estimate grey with a
        // strikethrough.
        cmActualPrice.visibility = if (item.type==0) View.GONE else View.VISIBLE
        cmActualPrice.setRightText("¥ "+item.game_actual_price)
        if (item.type==0){
            SpannableStringUtils.with(holder.itemView.findViewById<TextView>(R.id.tvPrice))
                .append("¥"+item.game_estimate_price + " ")
                .setForegroundColor(ContextCompat.getColor(context, R.color.common_text_color))
                .setFontSize(14,true)
                .create()
        }else{
            SpannableStringUtils.with(holder.itemView.findViewById<TextView>(R.id.tvPrice))
                .append("¥"+item.game_estimate_price + " ")
                .setForegroundColor(ContextCompat.getColor(context, R.color.common_color_D2D2D2))
                .setFontSize(14,true)
                .setStrikethrough()
                .create()
        }

        // The remark is only written when the cmResult row is visible.
        if (!TextUtils.isEmpty(item.remark)){
            cmMinumPrice.setRightText(item.remark)
        }
        // Reads by layout position, while clicks write by the adapter position passed to
        // onItemChildClick.
        cbDeleteItem.isChecked = checkedMap[holder.layoutPosition] ?: false

    }



    /**
     * Returns the items whose index maps to true; for example, checkedMap {0: true, 2: false}
     * yields only data[0]. Throws IllegalArgumentException when data is null.
     */
    fun collectCheckedItems(): List<GameInfoBean>? {
        selectedItems.clear()
       return  data?.let {
            for ((index, item) in it.withIndex()) {
                if (checkedMap[index] == true) {
                    if (item is GameInfoBean) {
                        selectedItems.add(item)
                    }
                }
            }
            selectedItems
        } ?: throw IllegalArgumentException("this is data null")
    }
}
