/*
 * Declares the Room database that holds RecoveryGameEntity rows at schema version 1. The
 * companion's getDatabase hands out one shared instance, which it builds on first use under the
 * file name DB_NAME.
 */
package com.dalvano.nest_tree.common.room.shell.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dalvano.nest_tree.common.room.shell.dao.GamesEntiyDao
import com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity

@Database(
    entities = [RecoveryGameEntity::class],
    version = 1,
    exportSchema = false
)
abstract class DBGameEntiyFactory : RoomDatabase() {
    abstract fun getGamesEntiyDao(): GamesEntiyDao

    companion object {

        private const val DB_NAME = "DBGameEntiyFactory.db"
        /**
         * Alters a table named search_history by adding a non-null search_id column, which
         * existing rows get as 0.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE search_history  ADD COLUMN search_id INTEGER NOT NULL DEFAULT 0")
            }
        }

        val migration: Migration
            get() = MIGRATION_1_2

        @Volatile
        private var instance: DBGameEntiyFactory? = null

        /**
         * The first caller's context builds the database under the lock. Later calls return the
         * cached instance and ignore their own context.
         */
        @Synchronized
        fun getDatabase(context: Context): DBGameEntiyFactory {
            if (instance == null)
                instance = buildDatabase(context)
            return instance!!
        }


        /**
         * Builds a new database object on every call; only getDatabase caches it.
         */
        fun buildDatabase(context: Context): DBGameEntiyFactory {
            return Room.databaseBuilder(context, DBGameEntiyFactory::class.java, DB_NAME)
                .build()
        }
    }
}
