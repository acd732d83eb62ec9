/*
 * Runs on demand with the book list it was built with. Only the first book is sent, as the data of
 * an EventMessage posted through EventBusUtils; a null or empty list posts nothing.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils

/**
 * 已加入过书架的书再次被选中：作为事件 2001 交给添加笔记页
 */
class BookListRunnable(private val list: List<BookInfoEntiy>?) : Runnable {
    override fun run() {
        if (list.isNullOrEmpty()) return
        val eventMessage: EventMessage<BookInfoEntiy> = EventMessage(2001)
        eventMessage.setData(list[0])
        EventBusUtils.sendEvent(eventMessage)
    }
}
