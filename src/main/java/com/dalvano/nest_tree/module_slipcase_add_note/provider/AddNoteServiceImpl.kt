/*
 * Exposes the bookshelf list to other modules through a routed AddNoteService. init must run
 * first, because getBookList reads the list from the database through DBManager using the stored
 * context. Each call re-reads the list and puts a null placeholder at its front.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common.service.note.AddNoteService
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager

/**
 * 笔记添加模块对外提供的接口
 */
@Route(path = "/add_note//provider/AddNoteServiceImpl")
class AddNoteServiceImpl : AddNoteService {

    private lateinit var mContext: Context

    private var threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()

    private var bookRackList: MutableList<BookInfoEntiy?>? = java.util.ArrayList()

    private fun getBookRackList(): List<BookInfoEntiy?>? {
        // The query result is cast to a mutable list and replaces the stored list on every call.
        bookRackList = DBManager.getInstance(mContext).queryBookList() as MutableList<BookInfoEntiy?>?
        // 列表首位插入一个空占位项
        if (bookRackList!!.size <= 0 || bookRackList != null && !bookRackList!!.contains(null)) {
            if (bookRackList != null) {
                bookRackList!!.add(0, null)
            }
        }
        return bookRackList
    }

    override fun getBookList(): List<BookInfoEntiy?>? {
        return getBookRackList()
    }

    override fun init(context: Context?) {
        // Stores the context that getBookRackList later passes to DBManager; the non-null
        // assertion requires callers to pass a real context.
        mContext = context!!
    }
}
