/*
 * Page callbacks for a note's detail screen: the loaded note page, and a signal that deleting the
 * note succeeded.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteBookDeatilsEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * 笔记详情
 */
interface NoteDeatilImpl : IBaseView {
    fun onDeleteNoteSuccess()

    fun onNoteDetailLoaded(note: NoteBookDeatilsEntiy.NotePage)
}
