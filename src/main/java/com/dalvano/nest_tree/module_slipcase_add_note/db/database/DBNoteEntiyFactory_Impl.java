/*
 * Implements DBNoteEntiyFactory on Room. createOpenHelper supplies the callbacks that create,
 * drop, open and check the three tables, and createInvalidationTracker names the tables whose
 * changes Room reports. clearAllTables empties them. On open, RoomOpenHelper calls createAllTables
 * for a new file, then onValidateSchema to compare the live tables with the expected ones, then
 * onOpen to record the open database and start change tracking. The NoteEntiyDao is built lazily,
 * once per database, and shared by all callers.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.NoteEntiyDao;
import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.NoteEntiyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBNoteEntiyFactory_Impl extends DBNoteEntiyFactory {
  // Volatile, so the unlocked read in getNoteEntiyDao sees a DAO fully built by another thread.
  private volatile NoteEntiyDao _noteEntiyDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) ties these callbacks to schema version 1, the number DBNoteEntiyFactory
    // declares. The first string passed after the delegate must equal the hash written into
    // room_master_table, and the second is a further value the open check also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps search ids rising and never reused, which ordering history by
        // search_id relies on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchContentHistoryEntiy` (`search_id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT)");
        // total and isSelected are NOT NULL, so every row must carry them; the BookInfoEntiy
        // insert adapter always binds both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookInfoEntiy` (`book_id` INTEGER NOT NULL, `book_name` TEXT, `author_name` TEXT, `press` TEXT, `publish_year` TEXT, `book_pic` TEXT, `total` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`book_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookHistoryEntiy` (`book_id` INTEGER NOT NULL, `book_name` TEXT, `author_name` TEXT, `press` TEXT, `publish_year` TEXT, `book_pic` TEXT, PRIMARY KEY(`book_id`))");
        // room_master_table stores the schema hash written next. On later opens, RoomOpenHelper
        // reads it back to check that the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ae1803893f503062bc8788cf7370b5e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room discards the schema: it drops the three tables, then notifies each
        // registered callback.
        _db.execSQL("DROP TABLE IF EXISTS `SearchContentHistoryEntiy`");
        _db.execSQL("DROP TABLE IF EXISTS `BookInfoEntiy`");
        _db.execSQL("DROP TABLE IF EXISTS `BookHistoryEntiy`");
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
        // mDatabase is set before change tracking starts and before user callbacks run, so both
        // can already query through this database.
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
        // Removes FTS sync triggers before a migration; none of these tables uses FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, the type, the not-null flag, the position in the primary key
        // (0 for none), the default and the origin. For example, search_id is a nullable INTEGER
        // at key position 1.
        final HashMap<String, TableInfo.Column> _columnsSearchContentHistoryEntiy = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchContentHistoryEntiy.put("search_id", new TableInfo.Column("search_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchContentHistoryEntiy.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSearchContentHistoryEntiy = new TableInfo("SearchContentHistoryEntiy", _columnsSearchContentHistoryEntiy, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSearchContentHistoryEntiy = TableInfo.read(_db, "SearchContentHistoryEntiy");
        // The first table that differs from what its entity expects ends validation with a message
        // showing both shapes, and RoomOpenHelper then refuses to open the database.
        if (! _infoSearchContentHistoryEntiy.equals(_existingSearchContentHistoryEntiy)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchContentHistoryEntiy(com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy).\n"
                  + " Expected:\n" + _infoSearchContentHistoryEntiy + "\n"
                  + " Found:\n" + _existingSearchContentHistoryEntiy);
        }
        final HashMap<String, TableInfo.Column> _columnsBookInfoEntiy = new HashMap<String, TableInfo.Column>(8);
        _columnsBookInfoEntiy.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("press", new TableInfo.Column("press", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("publish_year", new TableInfo.Column("publish_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("book_pic", new TableInfo.Column("book_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true must match NOT NULL in createAllTables, or a freshly created file would
        // fail this check.
        _columnsBookInfoEntiy.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBookInfoEntiy = new TableInfo("BookInfoEntiy", _columnsBookInfoEntiy, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBookInfoEntiy = TableInfo.read(_db, "BookInfoEntiy");
        if (! _infoBookInfoEntiy.equals(_existingBookInfoEntiy)) {
          return new RoomOpenHelper.ValidationResult(false, "BookInfoEntiy(com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy).\n"
                  + " Expected:\n" + _infoBookInfoEntiy + "\n"
                  + " Found:\n" + _existingBookInfoEntiy);
        }
        final HashMap<String, TableInfo.Column> _columnsBookHistoryEntiy = new HashMap<String, TableInfo.Column>(6);
        _columnsBookHistoryEntiy.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookHistoryEntiy.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookHistoryEntiy.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookHistoryEntiy.put("press", new TableInfo.Column("press", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookHistoryEntiy.put("publish_year", new TableInfo.Column("publish_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookHistoryEntiy.put("book_pic", new TableInfo.Column("book_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBookHistoryEntiy = new TableInfo("BookHistoryEntiy", _columnsBookHistoryEntiy, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBookHistoryEntiy = TableInfo.read(_db, "BookHistoryEntiy");
        if (! _infoBookHistoryEntiy.equals(_existingBookHistoryEntiy)) {
          return new RoomOpenHelper.ValidationResult(false, "BookHistoryEntiy(com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookHistoryEntiy).\n"
                  + " Expected:\n" + _infoBookHistoryEntiy + "\n"
                  + " Found:\n" + _existingBookHistoryEntiy);
        }
        // All three tables matched, so opening continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5ae1803893f503062bc8788cf7370b5e", "c74888b7a35cda47507c4e69a66682b7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration creates the helper that opens the named file with
    // these callbacks.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty and only the three named tables
    // are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchContentHistoryEntiy","BookInfoEntiy","BookHistoryEntiy");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, the checkpoint and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SearchContentHistoryEntiy`");
      _db.execSQL("DELETE FROM `BookInfoEntiy`");
      _db.execSQL("DELETE FROM `BookHistoryEntiy`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends. The checkpoint moves WAL pages into the main
      // file. VACUUM is not allowed inside a transaction, so it runs only when no outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NoteEntiyDao getNoteEntiyDao() {
    // Once the DAO exists, this fast path skips the lock. The second check inside the lock stops
    // two threads from each building a DAO.
    if (_noteEntiyDao != null) {
      return _noteEntiyDao;
    } else {
      synchronized(this) {
        if(_noteEntiyDao == null) {
          _noteEntiyDao = new NoteEntiyDao_Impl(this);
        }
        return _noteEntiyDao;
      }
    }
  }
}
