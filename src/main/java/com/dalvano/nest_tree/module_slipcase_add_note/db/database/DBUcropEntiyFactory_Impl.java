/*
 * Opens and checks a version-1 SQLite schema with a single `UcropEntiy` table, and hands out its
 * DAO. `createOpenHelper` wraps a `RoomOpenHelper.Delegate` in the platform's open helper. Room
 * calls the delegate's hooks at the usual points: `createAllTables` on a fresh file,
 * `dropAllTables` on a destructive migration, then `onValidateSchema` and `onOpen`. The same table
 * name runs through the CREATE statement, the schema check, the invalidation tracker and
 * `clearAllTables`, so a change to the table must be made in all four places. The DAO is built
 * lazily and shared through a volatile field.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.UcropEntiyDao;
import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.UcropEntiyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBUcropEntiyFactory_Impl extends DBUcropEntiyFactory {
  // Volatile so that a DAO published by one thread inside the synchronized block is seen in full
  // by readers that skip the lock.
  private volatile UcropEntiyDao _ucropEntiyDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is passed to the delegate, so a database file at any other version goes through
    // Room's migration path before it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UcropEntiy` (`ucrop_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputUri` TEXT, `outputUri` TEXT)");
        // Room keeps the schema hash in this side table, in a single row with id 42, and reads it
        // on each open to detect schema changes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first hash string given to `RoomOpenHelper` below, or
        // the stored and expected identities will disagree.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16f0b5a4348374af814a3de03b354768')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UcropEntiy`");
        // The callback list may be null when no callbacks were registered, so every loop over it
        // is guarded.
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
        // `mDatabase` and the invalidation tracker are set before user callbacks run, so a
        // callback can already query the database and trigger observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Sync triggers for full-text tables are removed before migrating; this schema declares no
        // such tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUcropEntiy = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQL type, not-null flag, primary-key position and default;
        // `ucrop_id` is the first and only key column, and the two URI columns are nullable.
        _columnsUcropEntiy.put("ucrop_id", new TableInfo.Column("ucrop_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUcropEntiy.put("inputUri", new TableInfo.Column("inputUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUcropEntiy.put("outputUri", new TableInfo.Column("outputUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUcropEntiy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUcropEntiy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUcropEntiy = new TableInfo("UcropEntiy", _columnsUcropEntiy, _foreignKeysUcropEntiy, _indicesUcropEntiy);
        final TableInfo _existingUcropEntiy = TableInfo.read(_db, "UcropEntiy");
        // A mismatch in any column, key or index fails validation; the message prints both shapes
        // so the difference can be seen side by side.
        if (!_infoUcropEntiy.equals(_existingUcropEntiy)) {
          return new RoomOpenHelper.ValidationResult(false, "UcropEntiy(com.dalvano.nest_tree.common.entiy.slipcase.add_note.UcropEntiy).\n"
                  + " Expected:\n" + _infoUcropEntiy + "\n"
                  + " Found:\n" + _existingUcropEntiy);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "16f0b5a4348374af814a3de03b354768", "a77ae5e95be030cdb2b8c01b33dec5d0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no FTS shadow tables or views; only `UcropEntiy`
    // changes are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UcropEntiy");
  }

  @Override
  public void clearAllTables() {
    // All rows are deleted on the calling thread, so calling this from the main thread is
    // rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UcropEntiy`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run even if the DELETE failed. The query result is not needed,
      // so its cursor is closed at once.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, which still holds here when the caller had an
      // outer transaction open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UcropEntiyDao getUcropEntiyDao() {
    // Double-checked locking: the fast path reads the volatile field without locking, and the
    // re-check under the lock keeps two threads from building two DAOs.
    if (_ucropEntiyDao != null) {
      return _ucropEntiyDao;
    } else {
      synchronized(this) {
        if(_ucropEntiyDao == null) {
          _ucropEntiyDao = new UcropEntiyDao_Impl(this);
        }
        return _ucropEntiyDao;
      }
    }
  }
}
