/*
 * Adapter that lists the games of an order and opens a game's detail page when its row is tapped.
 * Each row shows a rounded cover image, the name, a version label and the price. The layout id is
 * passed in, so any layout with the ivImage, tvTitle, tvLanguage and tvPrice views works. setBuy
 * and setOrderDetail only store their values in fields.
 */
package com.dalvano.nest_tree.mine.ad

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.mine.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BackOrderDetailAdapter(layoutResId: Int) : BaseQuickAdapter<GameInfoBean, BaseViewHolder>(
    layoutResId),
    OnItemClickListener{


    private lateinit var orderDetail : OrderDetailBean
    private var isBuy = false


    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: GameInfoBean) {
        // In the second transform, CenterCrop runs before RoundedCorners, so the cover is first
        // cropped to fill the view and then gets 6 dp rounded corners.
        Glide.with(context).load(item.cover_url)
            .apply(
                RequestOptions()
                    .transform(RoundedCorners(CommonUtils.dp2px(6f)))
                    .transform(CenterCrop(), RoundedCorners(CommonUtils.dp2px(6f)))
            )
            .into(holder.getView<ImageView>(R.id.ivImage))

        holder.setText(R.id.tvTitle, item.game_name)
        holder.setText(R.id.tvLanguage,"版本：${item.language}")
        // The price is shown as the deposit price prefixed with the yuan sign.
        holder.setText(R.id.tvPrice,"¥"+item.deposit_price)


    }

    fun setBuy(isBuy: Boolean) {
        this.isBuy = isBuy
    }

    fun setOrderDetail(orderDetailBean: OrderDetailBean) {
        orderDetail = orderDetailBean
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bundle = Bundle()
        val game_id = data[position].game_id
        // The detail page receives the tapped game's id as an int under game_id.
        bundle.putInt("game_id", game_id)

        NAV.instance.navigateWithBundle(view.context, "/main//game_detail", bundle)

    }

}
