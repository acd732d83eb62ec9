/*
 * Binds game search results into list rows and opens a detail screen on tap, and both steps depend
 * on the mutable type value. In convert, type 1 shows an isChinese tag, the first tag and a
 * per-day rent price. Any other type shows platform and language tags and a pre-recovery price. A
 * missing or non-positive price shows fixed fallback text instead. In onItemClick, type 0 routes
 * to the recovery game-detail path with a shell_game_id key, and any other type routes to the main
 * game-detail path with game_id. setType changes type without a refresh, so rows already bound
 * keep their old layout until they are rebound.
 */
package com.dalvano.nest_tree.recovery.ad

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvano.nest_tree.common.widget.TagAndSizeView
import com.dalvano.nest_tree.common_entiy.shell.common.GameItemtEntity
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.recovery.R
import com.dalvano.nest_tree.recovery.act.SearchRecoveryActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @FileName:com.dalvano.nest_tree.recovery.ad.SearchRecoveryAdapter
 **/
class SearchRecoveryAdapter(type: Int) :
    BaseQuickAdapter<GameItemtEntity, BaseViewHolder>(R.layout.item_serach_recovery_game),
    LoadMoreModule,OnItemClickListener {
    /**
     * convert tests type == 1 while onItemClick tests type == 0. A value such as 2 therefore binds
     * the platform/recovery-price layout but navigates to the main game detail.
     */
    private var type = type
    init {
        setOnItemClickListener(this)
    }
    override fun convert(holder: BaseViewHolder, item: GameItemtEntity) {
        // cover_url is resolved through AssignmentViewUtils.getImageUrl and must be non-null,
        // because !! throws otherwise. The 6dp corner radius is converted to pixels.
        GlideApp.with(ContextProvider.getInstance().getContext()).load(
            AssignmentViewUtils.getImageUrl(
                item.cover_url!!
            )).apply(RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(CommonUtils.dp2px(6f))
        )).into(holder.itemView.findViewById<ImageView>(R.id.ivCovert))

        val tvTag: TagAndSizeView = holder.getView<TagAndSizeView>(R.id.tvTag)
        val list = mutableListOf<String>()
        if (type==1){
            list.add(item.isChinese)
            // tags is one string separated by full-width commas, and only the first entry is
            // shown. For example, "A，B" adds only "A".
            if (!TextUtils.isEmpty(item.tags)) list.add(item.tags!!.split("，")[0])
            tvTag.setCategoryTags(list)
            if (!TextUtils.isEmpty(item.rent_price) && item.rent_price!!.toDouble() > 0.0) {
                // Builds "¥<price>/天起" with the price at 14 in the theme colour and the two
                // suffixes at 12 and 10 in the common text colour.
                SpannableStringUtils.with(holder.itemView.findViewById<TextView>(R.id.tvPrice))
                    .append("¥" + item.rent_price)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.shell_main_theme))
                    .setFontSize(14, true)
                    .append("/天").setFontSize(12, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.common_text_color))
                    .append("起").setFontSize(10, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.common_text_color))
                    .create()

            } else {
                holder.setText(R.id.tvPrice, "暂无价格")
            }
        }else{
            // platform and language must both be non-null here, or !! throws.
            list.add(item.platform!!)
            list.add(item.language!!)
            tvTag.setCategoryTags(list)
            // Same numeric rule as the rent price: empty, zero or negative shows the fallback
            // text.
            if (!TextUtils.isEmpty(item.recover_price) && item.recover_price!!.toDouble() > 0.0) {
                SpannableStringUtils.with(holder.itemView.findViewById<TextView>(R.id.tvPrice))
                    .append("¥" + item.recover_price + " ")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.shell_main_theme))
                    .setFontSize(14, true)
                    .append("/预回收价")
                    .setFontSize(12, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.common_text_color))
                    .create()
            } else {
                holder.setText(R.id.tvPrice, "暂无价格")
            }
        }
        holder.setText(R.id.tvName, item.game_name)
    }

    public override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    fun getType() = type
    fun setType(type: Int) {
        this.type = type
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position comes from the click and indexes the adapter's current data list directly.
        val item = data[position]
        val bundle=Bundle()
        if(type==0){
            bundle.putInt("shell_game_id",item.game_id)
            // The cast requires the adapter's context to be a SearchRecoveryActivity.
            NAV.navigateWithBundleAndAnim(context as SearchRecoveryActivity,
                "/recovery//game_deatil", bundle,R.anim.ios_in_window,R.anim.ios_out_window)
        }else{
            bundle.putInt("game_id",item.game_id)
            NAV.navigateWithBundleAndAnim(context as SearchRecoveryActivity,
                "/main//game_detail", bundle,R.anim.ios_in_window,R.anim.ios_out_window)
        }

    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }
}
