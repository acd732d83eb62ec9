/*
 * Adapter for a new-release list whose header is filled in separately and whose rows replay a
 * scale-in animation whenever they attach to the window. It registers itself as its own item-click
 * listener in init. bindHeader writes fixed tags and a fixed price into views of the header
 * layout.
 */
package com.melvetix.gameplay.adapter

import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common.widget.TagAndSizeView
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvetix.gameplay.R
import com.xuexiang.xaop.annotation.SingleClick

/**
 * @des 新品发售适配器
 */
class NewProductAdapter (layoutResId: Int) : BaseQuickAdapter<BookInfoEntiy, BaseViewHolder>(R.layout.item_new_product), LoadMoreModule,
    OnItemClickListener {

    init {
        setOnItemClickListener(this)
    }

    override fun convert(baseViewHolder: BaseViewHolder, dataBean: BookInfoEntiy) {


    }
    fun bindHeader(){
        // headerLayout is force-unwrapped, so calling this before a header view has been added to
        // the adapter throws.
        val headView = headerLayout!!
        val view = headView.findViewById<TagAndSizeView>(R.id.tvTag)
        val list = arrayListOf<String>()
        list.add("PS5");
        list.add("繁体中文");
        list.add("动作游戏ACT");
        view.setCategoryTags(list);

        val tvPrice = headView.findViewById<TextView>(R.id.tvPrice)
        // Builds "¥16/天起" as three spans, the amount in teal, with font sizes shrinking from
        // number_14 to number_12 to number_10.
        SpannableStringUtils.with(tvPrice).append("¥16").setForegroundColor(Color.parseColor("#5EC2C6")).setFontSize(ResLoaderUtils.getInteger(R.integer.number_14), true).append("/天").setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true).append("起").setFontSize(ResLoaderUtils.getInteger(R.integer.number_10), true).create()


    }

    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {


    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Clearing first stops any animation left from an earlier attach, so each attach starts
        // the scale-in from its beginning.
        holder.itemView.clearAnimation()
        val ani = AnimationUtils.loadAnimation(context, R.anim.recy_scale_in_scroll)
        holder.itemView.startAnimation(ani)  //开始动画
    }
}
