/*
 * Binds invalid collection entries as rows showing a cover, a name and a language label, and opens
 * the game detail screen when a row is tapped. collectSelectedGameIds reads the adapter's shared
 * data list and reuses the selectedGameIds field as its output buffer.
 */
package com.dalvano.nest_tree.mine.ad.provider

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.dalvano.nest_tree.common_entiy.shell.mine.UnCollectionEntiy
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.mine.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UnValidItemProvider : QuickItemBinder<UnCollectionEntiy>(),LoadMoreModule {
    /**
     * Output buffer for collectSelectedGameIds; it is cleared and refilled on each call.
     */
    var selectedGameIds: MutableList<String> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.item_common_unvali_games
    }

    override fun convert(helper: BaseViewHolder, uncollectionentiy: UnCollectionEntiy) {
        val contextProvider = ContextProvider.getInstance()
        // The cover comes from cover_name, center-cropped with 6dp rounded corners and loaded
        // through the global context from ContextProvider rather than the row's view.
        GlideApp.with(contextProvider.context).load(uncollectionentiy.cover_name)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(CommonUtils.dp2px(6f))))
            .into(helper.itemView.findViewById<ImageView>(R.id.ivUnValiGameCovert))
        helper.setText(R.id.tvName,uncollectionentiy.game_name)
            .setText(R.id.tvEdition,"版本："+uncollectionentiy.language)
    }
     /**
      * Returns the game_id of every UnCollectionEntiy in data, as strings in list order, with no
      * selection check.
      */
     fun collectSelectedGameIds(): List<String>? {
        // Clearing first keeps repeated calls from piling up duplicate ids.
        selectedGameIds.clear()
        if (data == null) {
            throw IllegalArgumentException("this is data null")
        }
        for ((index) in  data.withIndex()
        ) {
            val item =  data[index]
            // The data list can hold other item types, and any entry that is not an
            // UnCollectionEntiy is skipped.
            if (item is UnCollectionEntiy) {
                selectedGameIds.add(item.game_id.toString())

            }
        }
        // The same list object is returned each time, so a later call empties and refills any list
        // a caller kept from an earlier call.
        return selectedGameIds
    }
    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: UnCollectionEntiy,
        position: Int
    ) {
        val bundle = Bundle()
        // The id is passed as an Int under the key game_id, and the route string is used exactly
        // as written.
        bundle.putInt("game_id",data.game_id)
        NAV.navigateWithBundle(view.context, "/main//game_detail",bundle)
    }

}
