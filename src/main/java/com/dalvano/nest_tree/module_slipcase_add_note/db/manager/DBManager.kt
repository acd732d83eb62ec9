/*
 * Wraps NoteEntiyDao in plain methods that convert between what callers hold and what the tables
 * store: text into history rows, string ids into longs, book info into shelf rows. getInstance
 * keeps a single DBManager, and every call reaches the DAO through the shared DBNoteEntiyFactory
 * database. Each method blocks the calling thread until the database work finishes.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.manager

import android.content.Context
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookHistoryEntiy
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy
import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.NoteEntiyDao
import com.dalvano.nest_tree.module_slipcase_add_note.db.database.DBNoteEntiyFactory

/**
 * 笔记模块本地数据库：搜索历史、选过的书籍、从搜索结果加入书架的书籍。须在子线程调用
 */
class DBManager(private val context: Context) {

    /**
     * Resolved on every access; after the first build, this only returns the cached database and
     * its DAO.
     */
    private val dao: NoteEntiyDao
        get() = DBNoteEntiyFactory.getDatabase(context).getNoteEntiyDao()

    fun querySearchHistory(searchContent: String): List<SearchContentHistoryEntiy>? {
        return dao.querySearchHistory(searchContent)
    }

    /**
     * Always adds a new row, even for text already saved, and returns the new row's id.
     */
    fun insertSearchHistory(content: String): Long {
        return dao.insertSearchHistory(SearchContentHistoryEntiy(content = content))
    }

    /**
     * 最近的搜索在前
     */
    fun queryHistoryList(): List<SearchContentHistoryEntiy> {
        return dao.queryHistoryList()
    }

    /**
     * 历史搜索的文字
     */
    fun queryHistoryRecords(): List<String?> {
        // Keeps the newest-first order; a null content stays in the list as a null entry.
        return queryHistoryList().map { it.content }
    }

    fun clearAllHistory() {
        dao.clearAllHistory()
    }

    fun queryBookInfo(bookId: String): List<BookInfoEntiy>? {
        // toLong throws NumberFormatException for text that is not a whole number, such as "12a";
        // "1024" queries book 1024.
        return dao.queryBookInfo(bookId.toLong())
    }

    fun insertBookInfo(bookInfoEntiy: BookInfoEntiy): Long {
        return dao.insertBookInfo(bookInfoEntiy)
    }

    fun queryBookList(): List<BookInfoEntiy> {
        return dao.queryBookList()
    }

    fun queryBookHistory(searchBookId: String): List<BookInfoEntiy>? {
        return dao.queryBookHistory(searchBookId.toLong())
    }

    fun insertBookHistory(bookInfoEntiy: BookInfoEntiy): Long {
        // Copies the six shared fields; total and isSelected are dropped. A book already on the
        // shelf is replaced.
        return dao.insertBookHistory(
            BookHistoryEntiy(
                bookInfoEntiy.book_id, bookInfoEntiy.book_name, bookInfoEntiy.author_name,
                bookInfoEntiy.press, bookInfoEntiy.publish_year, bookInfoEntiy.book_pic
            )
        )
    }

    companion object {
        @Volatile
        private var instance: DBManager? = null

        /**
         * Uses the application context, so the singleton holds no Activity. Later calls return the
         * first instance, whatever Context they pass.
         */
        @Synchronized
        fun getInstance(context: Context): DBManager {
            if (instance == null) {
                instance = DBManager(context.applicationContext)
            }
            return instance!!
        }
    }
}
