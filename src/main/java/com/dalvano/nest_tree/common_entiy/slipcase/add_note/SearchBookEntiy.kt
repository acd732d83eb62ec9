package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy

/**
 * 书籍搜索结果的一页
 */
data class SearchBookEntiy(
    var current_page: Int? = null,
    var data: ArrayList<BookInfoEntiy>? = null,
    var to: Int? = null,
    var total: Int? = null
)
