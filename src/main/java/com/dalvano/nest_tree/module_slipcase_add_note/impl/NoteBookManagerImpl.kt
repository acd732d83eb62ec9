/*
 * Page callbacks for shelf management: one delivers the loaded book list, the other the particular
 * book whose deletion succeeded.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * 书架管理
 */
interface NoteBookManagerImpl : IBaseView {
    fun onDeleteBookSuccess(bookInfoEntiy: BookInfoEntiy)

    fun onBookListLoaded(list: MutableList<BookInfoEntiy>)
}
