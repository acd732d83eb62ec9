/*
 * Page callback invoked once editing a note succeeds.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * 编辑笔记
 */
interface EditorNoteImpl : IBaseView {
    fun onEditNoteSuccess()
}
