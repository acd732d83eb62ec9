/*
 * Declares the Room reads and writes for search history, chosen books and shelf books, each as
 * blocking SQL that NoteEntiyDao_Impl carries out on the calling thread.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookHistoryEntiy
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy

/**
 * 笔记模块本地数据
 */
@Dao
abstract class NoteEntiyDao {
    /**
     * Matches content exactly, so it returns every saved row with that text; an empty list means
     * the text was never saved.
     */
    @Query("SELECT * FROM SearchContentHistoryEntiy WHERE content = :content")
    abstract fun querySearchHistory(content: String): List<SearchContentHistoryEntiy>

    /**
     * 最近的搜索在前
     */
    @Query("SELECT * FROM SearchContentHistoryEntiy ORDER BY search_id DESC")
    abstract fun queryHistoryList(): List<SearchContentHistoryEntiy>

    /**
     * Plain insert with no unique column: the same text can be stored many times, each under a new
     * id.
     */
    @Insert
    abstract fun insertSearchHistory(entiy: SearchContentHistoryEntiy): Long

    @Query("DELETE FROM SearchContentHistoryEntiy")
    abstract fun clearAllHistory()

    @Query("SELECT * FROM BookInfoEntiy WHERE book_id = :bookId")
    abstract fun queryBookInfo(bookId: Long): List<BookInfoEntiy>

    @Query("SELECT * FROM BookInfoEntiy")
    abstract fun queryBookList(): List<BookInfoEntiy>

    /**
     * Conflicts are keyed on book_id, so saving a book again overwrites its row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBookInfo(entiy: BookInfoEntiy): Long

    @Query("SELECT * FROM BookHistoryEntiy WHERE book_id = :bookId")
    abstract fun queryBookHistory(bookId: Long): List<BookInfoEntiy>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBookHistory(entiy: BookHistoryEntiy): Long
}
