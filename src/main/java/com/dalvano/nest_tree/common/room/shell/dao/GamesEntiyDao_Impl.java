/*
 * Room-style data access for RecoveryGameEntity rows: writes go through three statement adapters
 * built once in the constructor, and reads run caller-supplied queries. Inserts use INSERT OR
 * REPLACE, so a row that conflicts with a unique constraint is replaced. Deletes and updates find
 * their row by the `time` column. Every read maps rows through readEntity, and every method first
 * asserts that it is not inside a suspending transaction. Each write opens its own transaction and
 * commits only if the statement finishes without throwing, so a failed batch leaves none of its
 * rows applied.
 */
package com.dalvano.nest_tree.common.room.shell.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GamesEntiyDao_Impl extends GamesEntiyDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<RecoveryGameEntity> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<RecoveryGameEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<RecoveryGameEntity> updateAdapter;

  public GamesEntiyDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<RecoveryGameEntity>(db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 8 follow this column order, which bind below must match.
        return "INSERT OR REPLACE INTO `RecoveryGameEntity` (`time`,`game_id`,`language`,`pack`,`game_cover`,`game_name`,`game_price`,`game_edition`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecoveryGameEntity value) {
        stmt.bindLong(1, value.getTime());
        stmt.bindLong(2, value.getGame_id());
        // bindNull stores SQL NULL for a missing string rather than passing null to bindString;
        // numeric values go straight to bindLong.
        if (value.getLanguage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguage());
        }
        stmt.bindLong(4, value.getPack());
        if (value.getGame_cover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGame_cover());
        }
        if (value.getGame_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGame_name());
        }
        if (value.getGame_price() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGame_price());
        }
        stmt.bindLong(8, value.getGame_edition());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RecoveryGameEntity>(db) {
      @Override
      public String createQuery() {
        // Only the time value picks the row, so the entity's other fields are ignored; an entity
        // whose time matches no row deletes nothing.
        return "DELETE FROM `RecoveryGameEntity` WHERE `time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecoveryGameEntity value) {
        stmt.bindLong(1, value.getTime());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecoveryGameEntity>(db) {
      @Override
      public String createQuery() {
        // Sets `time` and also matches on it, but bind supplies the entity's time for both, so an
        // update never moves a row to a new time; OR ABORT makes a constraint violation throw.
        return "UPDATE OR ABORT `RecoveryGameEntity` SET `time` = ?,`game_id` = ?,`language` = ?,`pack` = ?,`game_cover` = ?,`game_name` = ?,`game_price` = ?,`game_edition` = ? WHERE `time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecoveryGameEntity value) {
        stmt.bindLong(1, value.getTime());
        stmt.bindLong(2, value.getGame_id());
        if (value.getLanguage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguage());
        }
        stmt.bindLong(4, value.getPack());
        if (value.getGame_cover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGame_cover());
        }
        if (value.getGame_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGame_name());
        }
        if (value.getGame_price() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGame_price());
        }
        stmt.bindLong(8, value.getGame_edition());
        // Same value as placeholder 1: an entity with time 42 gives SET time = 42 ... WHERE time =
        // 42.
        stmt.bindLong(9, value.getTime());
      }
    };
  }

  // Builds one entity from the cursor's current row, so the caller must already have moved the
  // cursor onto a row.
  private RecoveryGameEntity readEntity(Cursor c) {
    final int _cursorIndexOfTime = c.getColumnIndex("time");
    final int _cursorIndexOfGameId = c.getColumnIndex("game_id");
    final int _cursorIndexOfLanguage = c.getColumnIndex("language");
    final int _cursorIndexOfPack = c.getColumnIndex("pack");
    final int _cursorIndexOfGameCover = c.getColumnIndex("game_cover");
    final int _cursorIndexOfGameName = c.getColumnIndex("game_name");
    final int _cursorIndexOfGamePrice = c.getColumnIndex("game_price");
    final int _cursorIndexOfGameEdition = c.getColumnIndex("game_edition");
    long _tmpTime;
    // getColumnIndex gives -1 when the query did not select that column; missing numbers default
    // to 0 and missing strings to null, so a query selecting only game_name yields an entity with
    // time 0.
    if (_cursorIndexOfTime == -1) {
      _tmpTime = 0;
    } else {
      _tmpTime = c.getLong(_cursorIndexOfTime);
    }
    int _tmpGame_id;
    if (_cursorIndexOfGameId == -1) {
      _tmpGame_id = 0;
    } else {
      _tmpGame_id = c.getInt(_cursorIndexOfGameId);
    }
    String _tmpLanguage;
    if (_cursorIndexOfLanguage == -1) {
      _tmpLanguage = null;
    } else {
      _tmpLanguage = c.getString(_cursorIndexOfLanguage);
    }
    int _tmpPack;
    if (_cursorIndexOfPack == -1) {
      _tmpPack = 0;
    } else {
      _tmpPack = c.getInt(_cursorIndexOfPack);
    }
    String _tmpGame_cover;
    if (_cursorIndexOfGameCover == -1) {
      _tmpGame_cover = null;
    } else {
      _tmpGame_cover = c.getString(_cursorIndexOfGameCover);
    }
    String _tmpGame_name;
    if (_cursorIndexOfGameName == -1) {
      _tmpGame_name = null;
    } else {
      _tmpGame_name = c.getString(_cursorIndexOfGameName);
    }
    String _tmpGame_price;
    if (_cursorIndexOfGamePrice == -1) {
      _tmpGame_price = null;
    } else {
      _tmpGame_price = c.getString(_cursorIndexOfGamePrice);
    }
    int _tmpGame_edition;
    if (_cursorIndexOfGameEdition == -1) {
      _tmpGame_edition = 0;
    } else {
      _tmpGame_edition = c.getInt(_cursorIndexOfGameEdition);
    }
    return new RecoveryGameEntity(_tmpTime,_tmpGame_id,_tmpLanguage,_tmpPack,_tmpGame_cover,_tmpGame_name,_tmpGame_price,_tmpGame_edition);
  }

  // Returns column 0 of the first row as an int, so the query should select a single count such as
  // SELECT COUNT(*); a query with no rows returns 0.
  @Override
  public int countRows(final SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    Cursor c = DBUtil.query(db, query, false, null);
    try {
      if (c.moveToFirst()) {
        return c.getInt(0);
      } else {
        return 0;
      }
    } finally {
      // Closed in finally so the cursor is released even when reading the value throws.
      c.close();
    }
  }

  // Same logic as countRows: first column of the first row, or 0 when there are no rows.
  @Override
  public int countRowsByQuery(final SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    Cursor c = DBUtil.query(db, query, false, null);
    try {
      if (c.moveToFirst()) {
        return c.getInt(0);
      } else {
        return 0;
      }
    } finally {
      c.close();
    }
  }

  // Runs the caller's query and maps each row through readEntity in cursor order; a query with no
  // rows gives an empty list, not null.
  @Override
  public List<RecoveryGameEntity> queryEntities(final SupportSQLiteQuery sql) {
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, sql, false, null);
    try {
      // Sized from getCount so the list does not grow while filling; moveToNext starts from before
      // the first row, so no row is skipped.
      final List<RecoveryGameEntity> _result = new ArrayList<RecoveryGameEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        RecoveryGameEntity item = readEntity(cursor);
        _result.add(item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public List<RecoveryGameEntity> queryEntityList(final SupportSQLiteQuery sql) {
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, sql, false, null);
    try {
      final List<RecoveryGameEntity> _result = new ArrayList<RecoveryGameEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        RecoveryGameEntity item = readEntity(cursor);
        _result.add(item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  // Same mapping as queryEntities and queryEntityList; the three list queries differ only in name.
  @Override
  public List<RecoveryGameEntity> queryEntityBatch(final SupportSQLiteQuery sql) {
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, sql, false, null);
    try {
      final List<RecoveryGameEntity> _result = new ArrayList<RecoveryGameEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        RecoveryGameEntity item = readEntity(cursor);
        _result.add(item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  // Returns one row id per entity, in list order; if any insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back the rows already written by this call.
  @Override
  public List<Long> insertAll(final List<? extends RecoveryGameEntity> entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      List<Long> _result = insertAdapter.insertAndReturnIdsList(entities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Removes the rows whose `time` equals the entity's time, inside its own transaction.
  @Override
  public void deleteEntity(final RecoveryGameEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns the first row mapped through readEntity, or null when the query returns no rows; later
  // rows are ignored.
  @Override
  public RecoveryGameEntity queryFirst(final SupportSQLiteQuery sql) {
    this.db.assertNotSuspendingTransaction();
    RecoveryGameEntity result = null;
    Cursor c = DBUtil.query(db, sql, false, null);
    try {
      if (c.moveToFirst()) {
          result = readEntity(c);

      }
      return result;
    } finally {
      c.close();
    }
  }

  @Override
  public long insertEntity(final RecoveryGameEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertAdapter.insertAndReturnId(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Array form of insertAll: ids come back in argument order, and a failure rolls back the whole
  // call.
  @Override
  public long[] insertEntities(final RecoveryGameEntity... entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long[] _result = insertAdapter.insertAndReturnIdsArray(entities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Returns the total count of rows changed; an entity whose time matches no row adds 0, so three
  // entities with one missing return 2.
  @Override
  public int updateEntities(final RecoveryGameEntity... entities) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      _total += updateAdapter.handleMultiple(entities);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }
}
