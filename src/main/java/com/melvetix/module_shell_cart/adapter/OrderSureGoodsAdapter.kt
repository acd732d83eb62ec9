/*
 * Lists the cart items on the order confirmation screen with cover, version, period and price.
 * Rented items show start and end as MM.dd with a day count and a total of daily price times days;
 * buy-forever items show their stored total price and hide the daily price.
 */
package com.melvetix.module_shell_cart.adapter

import android.widget.ImageView
import com.dalvano.nest_tree.common_entiy.shell.cart.CartItemBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvetix.module_shell_cart.R
import java.text.DecimalFormat

class OrderSureGoodsAdapter(layoutResId: Int) : BaseQuickAdapter<CartItemBean, BaseViewHolder>(layoutResId) {
    private var decimalFormat: DecimalFormat

    init {

        decimalFormat = DecimalFormat("0.00") // 保留两位小数

    }

    override fun convert(holder: BaseViewHolder, item: CartItemBean) {
        GlideUtil.loadRoundFade(context, item.cover_url, 6, holder.getView<ImageView>(R.id.ivImage))
        val st = DataTimeUtils.formatTimestamp(item.start_time, "MM.dd")
        val et = DataTimeUtils.formatTimestamp(item.end_time, "MM.dd")
        //得出天数
        val day = DataTimeUtils.countDaysInclusive(item.start_time, item.end_time)
        holder.setText(R.id.tvTitle, item.game_name).setText(R.id.tvLanguage,"版本："+if (item.is_official_chinese)"中文" else "原版" )
            .setText(
                R.id.tvTime, if (!item.isBuyForever)"租期：" + st + "-" + et + "(" + day + "天)" else "买断物品"
            )
        if (item.isBuyForever){
            holder.setText(R.id.tvPrice, "¥" + item.total_price)
            holder.setGone(R.id.tvDayPrice, true)
          } else {
            // rent_price is the daily rate here: a rate of 3.5 for 4 days shows ¥14.00, while the
            // bracketed rate keeps its raw text.
            holder.setText(R.id.tvPrice, "¥" + decimalFormat.format(item.rent_price.toDouble() * day))
            holder.setText(R.id.tvDayPrice, " (¥" + item.rent_price + "/天)")
        }
    }
}
