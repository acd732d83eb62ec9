/*
 * Binds the goods entries of a single order. Each row shows the cover, the title, the version and
 * the price, and a tap on a row navigates to that game's detail route. How the price and period
 * are shown depends on two values held by the adapter: isBuy, set through setBuy, and the order
 * bean, set through setOrderDetailBean. Both must be set before the rows are bound.
 */
package com.dalvano.nest_tree.mine.ad

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.mine.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderDetailAdapter(layoutResId: Int) :
    BaseQuickAdapter<GameInfoBean, BaseViewHolder>(layoutResId), OnItemClickListener {
    /**
     * Only read when isBuy is false; while it is unset, binding a rental row throws
     * UninitializedPropertyAccessException, but binding a buy-out row does not.
     */
    private lateinit var orderDetailBean: OrderDetailBean
    private var isBuy = false
    override fun convert(holder: BaseViewHolder, item: GameInfoBean) {
        Glide.with(context).load(item.cover_url)
            .apply(
                RequestOptions().transform(
                        RoundedCorners(
                            CommonUtils.dp2px(
                                6f
                            )
                        )

                    )
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            CommonUtils.dp2px(
                                6f
                            )
                        )
                    )
            ).into(
                holder.getView<ImageView>(R.id.ivImage)
            )

        holder.setText(R.id.tvTitle, item.game_name)

        holder.setText(R.id.tvLanguage, "版本：" + item.language)
        // Unlike the list adapter, this sets the daily-price label for buy-out orders as well.
        holder.setText(R.id.tvDayPrice, " (¥" + item.day_price + "/天)")
        holder.setText(
            R.id.tvPrice, "¥" + if (isBuy) item.price else StringUtils.formatDouble(
                item.day_price.toDouble() * orderDetailBean.total_day.toDouble()
            )
        )
        holder.setText(
            R.id.tvTime,
            if (!isBuy) "租期：" + orderDetailBean.start_date.removeRange(
                0,
                5
            ) + "－" + orderDetailBean.end_date.removeRange(
                0,
                5
            ) + " (" + orderDetailBean.total_day.toString() + "天)" else "买断物品"
        )
    }

    init {
        setOnItemClickListener(this)
    }

    fun setBuy(buy: Boolean) {
        isBuy = buy
    }

    fun setOrderDetailBean(orderDetailBean: OrderDetailBean) {
        this.orderDetailBean = orderDetailBean

    }

    /**
     * Only game_id goes into the bundle, under the key "game_id", which the destination reached
     * through NAV must read.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val gameInfoBean = data[position]
        val bundle = Bundle()
        val game_id = gameInfoBean.game_id
        bundle.putInt("game_id", game_id)
        NAV.Companion.navigateWithBundle(view.context, "/main//game_detail", bundle)
    }
}
