/*
 * Binds game rows for a topic list, each with a cover, title, detail, tags and a price line in
 * three font sizes. A scale-in animation replays whenever a row is attached to the window, and
 * tapping a row opens the game detail page. The adapter registers itself as its own item-click
 * listener in init, so the click handling lives in this class.
 */
package com.melvetix.gameplay.adapter

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.dalvano.nest_tree.common.widget.TagAndSizeView
import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvetix.gameplay.R
import com.xuexiang.xaop.annotation.SingleClick

/**
 * 描述：专题UI适配器
 */
class SpecialTopicAdapter(layoutResId: Int) :
    BaseQuickAdapter<GameInfoBean, BaseViewHolder>(R.layout.item_special),
    LoadMoreModule, OnItemClickListener {

    override fun convert(holder: BaseViewHolder, item: GameInfoBean) {
        // The cover is loaded into the image view with a corner radius of 5 and a fade.
        GlideUtil.loadRoundFade(
            context,
            item.cover_url, 5,
            holder.getView<ImageView>(R.id.image)
        )
        holder.setText(R.id.tvTitle, item.game_name)
        holder.setText(R.id.tvContent, item.detail)
        holder.getView<TagAndSizeView>(R.id.tvTag).setCategoryTags(item.tags)
        // The price reads as ¥ and the amount, then /天, then 起, and each run is sized from its own
        // integer resource (14, 12 and 10). The colour call follows the amount run.
        SpannableStringUtils.with(holder.getView<TextView>(R.id.tvPrice)).append("¥${item.rent_price}")
            .setForegroundColor(Color.parseColor("#5EC2C6"))
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_14), true)
            .append("/天")
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true)
            .append("起")
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_10), true)
            .create()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        //item项进入动画，必须先取消动画，再执行动画
        holder.itemView.clearAnimation()
        holder.itemView.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.recy_scale_in_scroll
            )
        )
    }

    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as GameInfoBean
        val itemBundle = Bundle()
        itemBundle.putInt("game_id", item.game_id)
        // Only the game id goes to the detail route, under the key game_id.
        NAV.navigateToPathWithBundle("/main//game_detail", itemBundle)
    }
    init {
        // Without this registration, onItemClick would never be called.
        setOnItemClickListener(this)
    }
}
