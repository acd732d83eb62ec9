/*
 * Page callback receiving one book search result together with the book name that was searched.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchBookEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * 书籍搜索结果
 */
interface SearchListImpl : IBaseView {
    fun onSearchResult(searchBookEntiy: SearchBookEntiy, book_name: String)
}
