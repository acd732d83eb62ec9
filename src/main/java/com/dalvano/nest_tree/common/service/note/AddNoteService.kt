/*
 * ARouter provider for reading BookInfoEntiy records; both the list and its items are nullable.
 */
package com.dalvano.nest_tree.common.service.note

import com.alibaba.android.arouter.facade.template.IProvider
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy

/**
 * 笔记添加模块对外提供的服务
 */
interface AddNoteService : IProvider {
    fun getBookList(): List<BookInfoEntiy?>?
}
