/*
 * Room database subclass for the single RecoveryGameEntity table. createOpenHelper() passes a
 * RoomOpenHelper delegate to the configured open-helper factory; the delegate creates, drops and
 * checks that table and stamps the identity hash. When the database opens, onOpen() stores it and
 * starts invalidation tracking before any user callback runs. createInvalidationTracker() makes
 * that one table observable, clearAllTables() empties it and reclaims space, and
 * getGamesEntiyDao() lazily builds one DAO bound to this instance.
 */
package com.dalvano.nest_tree.common.room.shell.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalvano.nest_tree.common.room.shell.dao.GamesEntiyDao;
import com.dalvano.nest_tree.common.room.shell.dao.GamesEntiyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database holding only the RecoveryGameEntity table. The CREATE statement, the column list
 * in onValidateSchema() and both hashes must change together.
 */
public final class DBGameEntiyFactory_Impl extends DBGameEntiyFactory {
    /**
     * Volatile so the unlocked read in getGamesEntiyDao() sees a DAO only after the synchronized
     * block has fully built it.
     */
    private volatile GamesEntiyDao _gamesEntiyDao;

    /**
     * Nothing is opened here; the returned helper opens the file named configuration.name lazily,
     * on its first getWritableDatabase() or getReadableDatabase() call.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with 1. The first hash passed at the end must equal the one createAllTables()
        // writes into room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // time is the primary key, so two rows with the same time conflict; every NOT NULL
                // here must match a true notNull flag in onValidateSchema().
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecoveryGameEntity` (`time` INTEGER NOT NULL, `game_id` INTEGER NOT NULL, `language` TEXT, `pack` INTEGER NOT NULL, `game_cover` TEXT, `game_name` TEXT, `game_price` TEXT, `game_edition` INTEGER NOT NULL, PRIMARY KEY(`time`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row id is fixed, so INSERT OR REPLACE keeps exactly one row in
                // room_master_table, holding the current hash.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '425bb55f13e9e714e95d5c465c62b17f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `RecoveryGameEntity`");
                // mCallbacks is null when no callbacks were registered; otherwise each one hears
                // of the destructive migration after the table is gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before internalInitInvalidationTracker() and the callbacks run.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step, so that sync triggers are not left behind while
                // tables change.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The flags mirror the CREATE statement: time is notNull with primary-key position
                // 1; the others use 0 (not in the key). language has no NOT NULL, so its flag is
                // false.
                final HashMap<String, TableInfo.Column> _columnsRecoveryGameEntity = new HashMap<String, TableInfo.Column>(8);
                _columnsRecoveryGameEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecoveryGameEntity.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecoveryGameEntity.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecoveryGameEntity.put("pack", new TableInfo.Column("pack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecoveryGameEntity.put("game_cover", new TableInfo.Column("game_cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecoveryGameEntity.put("game_name", new TableInfo.Column("game_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecoveryGameEntity.put("game_price", new TableInfo.Column("game_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecoveryGameEntity.put("game_edition", new TableInfo.Column("game_edition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecoveryGameEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecoveryGameEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecoveryGameEntity = new TableInfo("RecoveryGameEntity", _columnsRecoveryGameEntity, _foreignKeysRecoveryGameEntity, _indicesRecoveryGameEntity);
                // TableInfo.read() builds the same description from the live database. If, say,
                // game_edition had been created nullable, equals() fails and the message gives
                // both the expected and found layouts.
                final TableInfo _existingRecoveryGameEntity = TableInfo.read(_db, "RecoveryGameEntity");
                if (! _infoRecoveryGameEntity.equals(_existingRecoveryGameEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecoveryGameEntity(com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity).\n"
                            + " Expected:\n" + _infoRecoveryGameEntity + "\n"
                            + " Found:\n" + _existingRecoveryGameEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "425bb55f13e9e714e95d5c465c62b17f", "35ee465baeb2f2f0710d87629d9ea35f");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No FTS shadow tables or views exist, so both maps are empty; observers are notified
        // after writes to RecoveryGameEntity.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecoveryGameEntity");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // The delete sits between beginTransaction() and setTransactionSuccessful(). endTransaction() is in finally, so it runs
        // even when the delete throws.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `RecoveryGameEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint copies write-ahead-log pages back into the main file so VACUUM can
            // shrink it. The cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction, so it runs only when inTransaction() returns
            // false.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public GamesEntiyDao getGamesEntiyDao() {
        if (_gamesEntiyDao != null) {
            return _gamesEntiyDao;
        } else {
            synchronized(this) {
                // Checked again under the lock: two threads that both saw null on the fast path
                // would otherwise each create a DAO.
                if(_gamesEntiyDao == null) {
                    _gamesEntiyDao = new GamesEntiyDao_Impl(this);
                }
                return _gamesEntiyDao;
            }
        }
    }
}
