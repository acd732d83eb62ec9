/*
 * Shows a list of games with tags, title, daily rent price and a rounded cover, and opens a game's
 * detail page when a row is tapped. BaseQuickAdapter calls convert for each row it binds. The
 * adapter registers itself as its own item-click listener in init, so onItemClick receives taps
 * without outside wiring. LoadMoreModule lets the owning screen attach paged loading to the list.
 */
package com.melvetix.gameplay.adapter

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalvano.nest_tree.common.Interface.CommonItemClickListener
import com.dalvano.nest_tree.common.widget.TagAndSizeView
import com.dalvano.nest_tree.common_entiy.shell.home.HomeTypeItemBean
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvetix.gameplay.R
import com.xuexiang.xaop.annotation.SingleClick

class HomeClassifyAdapter : BaseQuickAdapter<HomeTypeItemBean, BaseViewHolder>(R.layout.item_home_classify), LoadMoreModule,
    OnItemClickListener {

    /**
     * Assigned only through setListener; because it is lateinit, reading it before that call
     * throws.
     */
    lateinit var commonitemclicklistener:CommonItemClickListener
    init {
        setOnItemClickListener(this)
    }
    override fun convert(holder: BaseViewHolder, item: HomeTypeItemBean) {
        val tagView = holder.getView<TagAndSizeView>(R.id.tvTag)
        // The tag list always starts with the language and adds only the first piece of the split
        // tags string when tags is not empty, so a row shows at most two tags.
        val list = arrayListOf<String>()
        list.add(item.language);
        if(!TextUtils.isEmpty(item.tags)){
            list.add(StringUtils.split(item.tags)[0]);
        }
        tagView.setCategoryTags(list);
        holder.setText(R.id.tvTitle,item.game_name)


        val view = holder.getView<ImageView>(R.id.image)
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)

        // A positive price renders as three spans, e.g. rent_price 16 gives "¥16" in teal at size
        // number_14, then "/天" at number_12 and "起" at number_10; zero or a negative price falls
        // back to the hint color and the no-price label.
        if(item.rent_price>0){
            tvPrice.setTextColor(holder.itemView.context.resources.getColor(R.color.text_color_base))

            SpannableStringUtils
                .with(tvPrice)
                .append("¥" + item.rent_price)
                .setForegroundColor(Color.parseColor("#5EC2C6"))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_14), true)
                .append("/天")
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true)
                .append("起")
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_10), true)
                .create()
        }else{
            tvPrice.setTextColor(holder.itemView.context.resources.getColor(R.color.text_color_hint))
            tvPrice.text = "暂无价格"
        }




        // Uses the context from ContextProvider rather than the row's own, shows a 10% thumbnail
        // first, and ends with a center-cropped image with 6dp rounded corners.
        Glide.with(ContextProvider.getInstance().getContext())
            .load(AssignmentViewUtils.getImageUrl(item.cover_url))
            .thumbnail(0.1f)
            .apply(
                RequestOptions().transform(RoundedCorners(CommonUtils.dp2px(6f)))
                    .transform(CenterCrop(), RoundedCorners(CommonUtils.dp2px(6f)))
            )
            .into((holder.itemView.findViewById<View>(R.id.image) as ImageView))
    }


    fun setListener(listener:CommonItemClickListener){
        this.commonitemclicklistener = listener;
    }

    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Passes only game_id to the detail route and slides the new screen in from the right.
        val item: HomeTypeItemBean = adapter.getItem(position) as HomeTypeItemBean
        val bundle = Bundle()
        bundle.putInt("game_id",item.game_id)
        NAV.instance.navigateWithBundleAndAnim(
            view.context,
            "/main//game_detail",
            bundle,
            R.anim.right_in_activity,
            R.anim.right_out_activity
        )

    }

}
