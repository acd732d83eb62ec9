/*
 * Feeds a banner carousel with hot-search entries, one text page per entry. The banner library
 * calls onCreateHolder to inflate the item layout into an AdvertHolder, then onBindView to write
 * the entry's search_name into that holder's text view.
 */
package com.melvetix.gameplay.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvano.nest_tree.common_entiy.slipcase.home.HotSearchEntiy
import com.melvetix.gameplay.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class AdvertAdapter (datas: MutableList<HotSearchEntiy>?) : BannerAdapter<HotSearchEntiy, AdvertAdapter.AdvertHolder>(datas) {


    override fun onBindView(holder: AdvertHolder?, data: HotSearchEntiy?, position: Int, size: Int) {
      // Both arguments are force-unwrapped, so a null holder or null entry throws instead of
      // leaving the page blank.
      holder!!.textView.text = data!!.search_name
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): AdvertHolder {
        return AdvertHolder(BannerUtils.getView(parent, R.layout.ad_item_advert))
    }

    inner class AdvertHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textView: AppCompatTextView = view.findViewById(R.id.tv_advert_txt)
    }
}
