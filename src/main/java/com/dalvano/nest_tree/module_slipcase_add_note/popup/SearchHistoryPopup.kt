/*
 * Shows fuzzy-search suggestions in a full-width white popup whose only content is a vertical
 * RecyclerView; the page feeds it new lists through setFuzzySearchData.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.FuzzySearchBean
import com.dalvano.nest_tree.module_slipcase_add_note.ad.SearchFuzzyAdapter

/**
 * 输入时的模糊搜索结果，显示在搜索栏下方；不取焦点，输入框照常接收输入
 */
class SearchHistoryPopup(activity: Activity, searchType: Int) : PopupWindow(activity) {

    private val adapter = SearchFuzzyAdapter(searchType)

    init {
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        contentView = recyclerView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // A touch outside the list dismisses the popup, and because the popup isn't focusable that
        // touch still reaches the window behind it, such as the search box.
        isOutsideTouchable = true
    }

    fun setFuzzySearchData(list: List<FuzzySearchBean>) {
        adapter.setList(list)
    }
}
