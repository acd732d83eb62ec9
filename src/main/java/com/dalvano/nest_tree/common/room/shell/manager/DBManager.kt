/*
 * Wraps the shared game database with lookups, counts and inserts on RecoveryGameEntity rows.
 * Every method gets the DAO through DBGameEntiyFactory.getDatabase with the stored context, so all
 * DBManager objects work on one database. getInstance also caches a single DBManager in the
 * companion.
 */
package com.dalvano.nest_tree.common.room.shell.manager

import android.content.Context
import com.dalvano.nest_tree.common.room.shell.db.DBGameEntiyFactory
import com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity

class DBManager(private val context: Context) {

    val count: Int?
        get() {
            // Loads the whole table just to take its size. The result is null when the DAO's all
            // is null.
            val list = DBGameEntiyFactory.getDatabase(context)
                .getGamesEntiyDao().all
            return list?.size
        }

    val allHistory: List<RecoveryGameEntity>?
        get() = DBGameEntiyFactory.getDatabase(context)
            .getGamesEntiyDao().all

    /**
     * Throws IllegalArgumentException when the history is empty. It also throws when index is
     * outside the list. Otherwise it counts the rows whose key holds the game_id at index.
     */
    fun queryGameIdAt(key: String = "game_id", index: Int): Int {
        // The !! throws NullPointerException, before the require check runs, if the DAO returns
        // null.
        val list = allHistory!!
        require(list.size > 0) {
            "this is history list size zero"
        }
        // game_id is turned into a string because queryByKeys takes its value as text.
        val gameId = list[index].game_id.toString()
        return queryByKeys(key, gameId)!!.size
    }

    fun countByParams(params: String, value: String): Int {
        return DBGameEntiyFactory
            .getDatabase(context)
            .getGamesEntiyDao()
            .countByKey(params, value)
    }

    /**
     * Passes the column name and the value to the DAO's query as a two-element array, with the
     * name first.
     */
    fun queryByKeys(keys: String = "game_id", value: String): List<RecoveryGameEntity>? {
        return DBGameEntiyFactory.getDatabase(context)
            .getGamesEntiyDao()
            .query(arrayOf(keys, value))
    }

    fun insertGame(gameItemtEntity: RecoveryGameEntity): Long {
        return DBGameEntiyFactory.getDatabase(context)
            .getGamesEntiyDao()
            .insert(gameItemtEntity)
    }

    fun insertGameById(gamsId: Int): Long {
        // Only game_id is given; every other field takes its constructor default.
        val recoveryGameEntity = RecoveryGameEntity(game_id = gamsId)
        return DBGameEntiyFactory.getDatabase(context)
            .getGamesEntiyDao()
            .insert(recoveryGameEntity)
    }

    companion object {
        @Volatile
        private var instance: DBManager? = null

        @Synchronized
        fun getInstance(context: Context): DBManager {

            // The context from the first call is kept in the companion, and contexts passed in
            // later calls are ignored.
            if (instance == null) {
                instance = DBManager(context)
            }
            return instance!!
        }
    }
}
