/*
 * Declares a second Room database that holds only the UcropEntiy table, at version 1 with no
 * exported schema; its DAO declares no queries.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.UcropEntiy
import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.UcropEntiyDao

/**
 * 裁剪图片记录
 */
@Database(
    entities = [UcropEntiy::class],
    version = 1,
    exportSchema = false
)
abstract class DBUcropEntiyFactory : RoomDatabase() {
    abstract fun getUcropEntiyDao(): UcropEntiyDao
}
