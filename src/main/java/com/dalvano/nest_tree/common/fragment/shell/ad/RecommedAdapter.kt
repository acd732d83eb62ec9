/*
 * Binds CollectionEntiy items to recommended game rows and opens a game detail screen when a row
 * is tapped. The adapter registers itself as its own item click listener at construction. convert
 * fills each row with a tag strip, a rounded cover image, the game name and a styled rental price.
 */
package com.dalvano.nest_tree.common.fragment.shell.ad

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common.widget.TagAndSizeView
import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionEntiy
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommedAdapter : BaseQuickAdapter<CollectionEntiy,BaseViewHolder>(R.layout.item_common_games_multi_gide_span_two), LoadMoreModule, OnItemClickListener {

    init {
        // Registering here means each instance handles its own taps in onItemClick, with no setup
        // needed by the caller.
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: CollectionEntiy) {
        val taView=holder.getView<TagAndSizeView>(R.id.taView)
        val entiyList=ArrayList<String>()
        entiyList.add(item.language)
        // The strip shows the language followed by only the first tag split from tags; when tags
        // is null or empty the whole strip is hidden, language included.
        if (!TextUtils.isEmpty(item.tags)){
            val tags=item.tags
            val tagArr= StringUtils.splitToArray(tags)
            entiyList.add(tagArr[0])
            taView.setCategoryTags(entiyList)
            taView.visibility=View.VISIBLE
        }else{
            taView.visibility=View.GONE
        }

        // Loads through the context held by ContextProvider rather than the row's context,
        // center-cropped then rounded to 6dp corners, with a tenth-size thumbnail shown first.
        GlideApp.with(ContextProvider.getInstance().context)
            .load(item.cover_url)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(CommonUtils.dp2px(6F))))
            .thumbnail(0.1f)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivRecommedGameCovert))
        holder.setText(R.id.tvName,item.game_name)
        // Builds one styled string: ¥ plus rent_price in the theme color at size 14, then "/天" at
        // 12 and "起" at 10, both in the common text color.
        SpannableStringUtils.with(holder.itemView.findViewById<TextView>(R.id.tvPrice))
            .append("¥"+item.rent_price).foregroundColor(ContextCompat.getColor(context,R.color.shell_main_theme)).size(14,true)
            .append("/天").size(12,true)
            .foregroundColor(ContextCompat.getColor(context, R.color.common_text_color))
            .append("起").size(10,true)
            .foregroundColor(ContextCompat.getColor(context, R.color.common_text_color))
            .build()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped item's game_id goes into a Bundle under the key game_id, and the detail route
        // opens with the right_in and right_out activity animations.
        val item=adapter.getItem(position) as CollectionEntiy
        val bundle=Bundle()
        bundle.putInt("game_id",item.game_id)
        NAV.navigateWithBundleAndAnim(view.context,"/main//game_detail",bundle,R.anim.right_in_activity,R.anim.right_out_activity)
    }
}
