/*
 * Page callbacks for choosing a book: the presenter delivers the shelf's book list, and each
 * search result along with the query that produced it.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchBookEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * 选择书籍
 */
interface ChooseNoteBookImpl : IBaseView {
    fun showSearchResult(searchBookEntiy: SearchBookEntiy, book_name: String)

    /**
     * 书架上的书
     */
    fun showBooks(racklist: List<BookInfoEntiy>)
}
