/*
 * Declares the Room database for the note module's three tables and hands out one shared instance.
 * getDatabase builds it on the first call and returns the same object afterwards. Its queries are
 * reached only through getNoteEntiyDao.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookHistoryEntiy
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy
import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.NoteEntiyDao

/**
 * 搜索历史、选过的书籍与加入书架的书籍
 */
@Database(
    entities = [SearchContentHistoryEntiy::class, BookInfoEntiy::class, BookHistoryEntiy::class],
    version = 1,
    exportSchema = false
)
abstract class DBNoteEntiyFactory : RoomDatabase() {
    abstract fun getNoteEntiyDao(): NoteEntiyDao

    companion object {

        private const val DB_NAME = "DBNoteEntiyFactory.db"

        @Volatile
        private var instance: DBNoteEntiyFactory? = null

        /**
         * Synchronized, so two threads calling at once can't build two databases on the same file.
         * The Context from the first call is the one kept.
         */
        @Synchronized
        fun getDatabase(context: Context): DBNoteEntiyFactory {
            if (instance == null)
                instance = Room.databaseBuilder(context, DBNoteEntiyFactory::class.java, DB_NAME)
                    .build()
            return instance!!
        }
    }
}
