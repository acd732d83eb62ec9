/*
 * Shows stored search history entries as tags and, when one is tapped, reopens the recovery search
 * screen with that entry's content as the query. The adapter registers itself as its item click
 * listener at construction, so callers do not wire clicks themselves.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.os.Bundle
import android.view.View
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Search History tags
 * @property searchType Int
 */
class SearchHistoryTagAdapter(var searchType: Int) :
    BaseQuickAdapter<SearchContentHistoryEntiy?, BaseViewHolder>(R.layout.ad_search_history_tag),
    OnItemClickListener{

    override fun convert(holder: BaseViewHolder, item: SearchContentHistoryEntiy?) {
        // Items must be non-null; a null entry throws here through the !! dereference.
        holder.setText(R.id.tv_search_name,item!!.content)
    }

    init {
        setOnItemClickListener(this@SearchHistoryTagAdapter)
    }

    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position] as SearchContentHistoryEntiy
        val bundle = Bundle()
        bundle.putString("shell_recovery_search_content", data.content)
        // The bundle carries the same two keys, with shell_home_search set to 1, that the fuzzy
        // and hot adapters send to this route.
        bundle.putInt("shell_home_search", 1)
        NAV.instance.navigateWithBundleAndAnim(
            context,
            "/recovery//search_recovery",
            bundle,
            R.anim.ios_in_window,
            R.anim.ios_out_window
        )
    }

}
