/*
 * Page callback that hands the preview page the author name, book name and note page together in
 * one call.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteBookDeatilsEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * 笔记预览图
 */
interface PreviewPictureImpl : IBaseView {
    fun onPreviewDataLoaded(author_name: String, book_name: String, note: NoteBookDeatilsEntiy.NotePage)
}
