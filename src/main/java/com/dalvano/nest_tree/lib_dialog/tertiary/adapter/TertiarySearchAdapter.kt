/*
 * Lists search result strings and acts as its own item click listener. Tapping a row hands that
 * row's string to the SearchCallBackListener, and with no listener set the tap does nothing.
 */
package com.dalvano.nest_tree.lib_dialog.tertiary.adapter

import android.view.View
import com.dalvano.nest_tree.lib_dialog.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TertiarySearchAdapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_tertiary_search), OnItemClickListener {

    var searchcallbacklistener: SearchCallBackListener? = null

    init {
        // Registering in init means taps are handled from construction onward, without callers
        // wiring the listener.
        this.setOnItemClickListener(this)
    }

    override fun convert(baseViewHolder: BaseViewHolder, s: String?) {
        baseViewHolder.setText(R.id.tv_search_result, s)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //回调搜索项
       searchcallbacklistener?.addreessInfo(adapter.data[position] as String)
    }

    interface SearchCallBackListener {
        fun addreessInfo(info: String)
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnTerTiarySearchListener(listener: SearchCallBackListener) {
        this.searchcallbacklistener = listener
    }
}
