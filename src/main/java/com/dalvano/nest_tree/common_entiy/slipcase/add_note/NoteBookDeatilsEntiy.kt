/*
 * Response for one book's detail view, holding the book's information and one page of its notes.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy

/**
 * 书架上一本书的详情：书籍信息与该书笔记的一页
 */
data class NoteBookDeatilsEntiy(
    var book: BookInfoEntiy? = null,
    var note: NotePage? = null
) {
    /**
     * A page of notes with the paging fields sent alongside the list; data may be null.
     */
    data class NotePage(
        var current_page: Int = 0,
        var data: ArrayList<NoteBean>? = null,
        var to: Int = 0,
        var total: Int = 0
    )

    /**
     * 一条笔记：想法、摘录文字或摘录图片、页码
     */
    data class NoteBean(
        var id: Long = 0L,
        var book_id: Long = 0L,
        var idea: String? = "",
        var digest: String? = "",
        var digest_pic: String? = "",
        var page_number: String? = ""
    )
}
