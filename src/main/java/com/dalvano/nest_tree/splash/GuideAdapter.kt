/*
 * Binds each GuideBean into item_custom_view. The image resource goes into banner_image, and the
 * comma-separated title is split into the title and subtitle views. The adapter also holds an
 * optional sub-view click listener that callers can set and read back.
 */
package com.dalvano.nest_tree.splash

import android.view.View
import com.dalvano.nest_tree.common_entiy.shell.common.GuideBean
import com.dalvano.nest_tree.widget_banner.BaseBannerAdapter
import com.dalvano.nest_tree.widget_banner.BaseViewHolder

class GuideAdapter : BaseBannerAdapter<GuideBean>() {
    private var onSubViewClickListener: OnSubViewClickListener? = null

    override fun onBindItem(
        holder: BaseViewHolder<GuideBean>,
        data: GuideBean?,
        position: Int,
        pageSize: Int
    ) {
        // data and its title are force-unwrapped, so a null item or a null title throws. The title
        // needs at least one comma: "A,B" yields title A and subtitle B, while any parts after a
        // second comma are not shown.
        holder.setImageRes(R.id.banner_image, data!!.imageRes)
        val strings = data.title!!.split(",")

        holder.setText2(R.id.title, strings[0])
        holder.setText2(R.id.subtitle, strings[1])

    }

    /**
     * Every view type uses the same item layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_custom_view
    }


    fun getOnSubViewClickListener(): OnSubViewClickListener? {
        return onSubViewClickListener
    }

    /**
     * The listener is only stored here; onBindItem never calls it.
     */
    fun setMOnSubViewClickListener(onSubViewClickListener: OnSubViewClickListener?) {
        this.onSubViewClickListener = onSubViewClickListener
    }


    interface OnSubViewClickListener {
        fun onSubViewClick(view: View?, position: Int)
    }
}
