/*
 * Implements NoteEntiyDao on a RoomDatabase. Reads take a pooled RoomSQLiteQuery, run it through
 * DBUtil.query and map each cursor row with readSearchHistory or readBook. Writes go through one
 * insertion adapter per table inside a transaction. The adapters and the shared delete statement
 * are built once in the constructor and reused for every call. Every public method runs
 * synchronously on the caller's thread after asserting that no suspending transaction is active.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookHistoryEntiy;
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy;
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteEntiyDao_Impl extends NoteEntiyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchContentHistoryEntiy> __insertionAdapterOfSearchContentHistoryEntiy;

  private final EntityInsertionAdapter<BookInfoEntiy> __insertionAdapterOfBookInfoEntiy;

  private final EntityInsertionAdapter<BookHistoryEntiy> __insertionAdapterOfBookHistoryEntiy;

  // One compiled DELETE that clearAllHistory borrows and returns, so the SQL is not recompiled on
  // each call.
  private final SharedSQLiteStatement __preparedStmtOfClearAllHistory;

  public NoteEntiyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchContentHistoryEntiy = new EntityInsertionAdapter<SearchContentHistoryEntiy>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row whose search_id already exists makes the insert throw and roll back;
        // equal content never conflicts.
        return "INSERT OR ABORT INTO `SearchContentHistoryEntiy` (`search_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchContentHistoryEntiy value) {
        // A null id binds NULL, so SQLite assigns the next AUTOINCREMENT value, which
        // insertAndReturnId then returns.
        if (value.getSearch_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSearch_id());
        }
        bindText(stmt, 2, value.getContent());
      }
    };
    this.__insertionAdapterOfBookInfoEntiy = new EntityInsertionAdapter<BookInfoEntiy>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE on the book_id key: writing book 42 twice leaves one row holding the second
        // write. The returned row id is 42 because an INTEGER PRIMARY KEY is the row id.
        return "INSERT OR REPLACE INTO `BookInfoEntiy` (`book_id`,`book_name`,`author_name`,`press`,`publish_year`,`book_pic`,`total`,`isSelected`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookInfoEntiy value) {
        stmt.bindLong(1, value.getBook_id());
        bindText(stmt, 2, value.getBook_name());
        bindText(stmt, 3, value.getAuthor_name());
        bindText(stmt, 4, value.getPress());
        bindText(stmt, 5, value.getPublish_year());
        bindText(stmt, 6, value.getBook_pic());
        stmt.bindLong(7, value.getTotal());
        // SQLite has no boolean type, so isSelected is stored as 1 or 0, and readBook turns any
        // non-zero value back into true.
        stmt.bindLong(8, value.isSelected() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfBookHistoryEntiy = new EntityInsertionAdapter<BookHistoryEntiy>(__db) {
      @Override
      public String createQuery() {
        // This table has only the six descriptive columns; total and isSelected exist only in
        // BookInfoEntiy.
        return "INSERT OR REPLACE INTO `BookHistoryEntiy` (`book_id`,`book_name`,`author_name`,`press`,`publish_year`,`book_pic`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookHistoryEntiy value) {
        stmt.bindLong(1, value.getBook_id());
        bindText(stmt, 2, value.getBook_name());
        bindText(stmt, 3, value.getAuthor_name());
        bindText(stmt, 4, value.getPress());
        bindText(stmt, 5, value.getPublish_year());
        bindText(stmt, 6, value.getBook_pic());
      }
    };
    this.__preparedStmtOfClearAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SearchContentHistoryEntiy";
      }
    };
  }

  // Maps a null string to SQL NULL, because bindString does not accept null.
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Returns null both for a column absent from the result (index -1) and for a SQL NULL value.
  private static String readText(Cursor c, int index) {
    return index == -1 || c.isNull(index) ? null : c.getString(index);
  }

  private static SearchContentHistoryEntiy readSearchHistory(Cursor c) {
    final int _cursorIndexOfSearchId = c.getColumnIndex("search_id");
    // Read as a boxed Long, so a NULL id stays null instead of becoming 0.
    final Long _tmpSearch_id = _cursorIndexOfSearchId == -1 || c.isNull(_cursorIndexOfSearchId) ? null : c.getLong(_cursorIndexOfSearchId);
    return new SearchContentHistoryEntiy(_tmpSearch_id, readText(c, c.getColumnIndex("content")));
  }

  // Columns the table lacks (total, isSelected in BookHistoryEntiy) keep their defaults.
  private static BookInfoEntiy readBook(Cursor c) {
    final int _cursorIndexOfBookId = c.getColumnIndex("book_id");
    final int _cursorIndexOfTotal = c.getColumnIndex("total");
    final int _cursorIndexOfIsSelected = c.getColumnIndex("isSelected");
    return new BookInfoEntiy(
        _cursorIndexOfBookId == -1 ? 0 : c.getLong(_cursorIndexOfBookId),
        readText(c, c.getColumnIndex("book_name")),
        readText(c, c.getColumnIndex("author_name")),
        readText(c, c.getColumnIndex("press")),
        readText(c, c.getColumnIndex("publish_year")),
        readText(c, c.getColumnIndex("book_pic")),
        _cursorIndexOfTotal == -1 ? 0 : c.getInt(_cursorIndexOfTotal),
        _cursorIndexOfIsSelected != -1 && c.getInt(_cursorIndexOfIsSelected) != 0);
  }

  private List<SearchContentHistoryEntiy> querySearchHistories(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized by the row count; an empty result gives an empty list, never null.
      final List<SearchContentHistoryEntiy> _result = new ArrayList<SearchContentHistoryEntiy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readSearchHistory(_cursor));
      }
      return _result;
    } finally {
      // Closing and releasing in finally also happens when mapping a row throws. release returns
      // the query to Room's pool, so it must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  private List<BookInfoEntiy> queryBooks(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BookInfoEntiy> _result = new ArrayList<BookInfoEntiy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readBook(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchContentHistoryEntiy> querySearchHistory(final String content) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchContentHistoryEntiy WHERE content = ?", 1);
    // A null would bind NULL, and content = NULL matches nothing in SQL, so the list would come
    // back empty.
    if (content == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, content);
    }
    return querySearchHistories(_statement);
  }

  @Override
  public List<SearchContentHistoryEntiy> queryHistoryList() {
    // Under AUTOINCREMENT, ids only grow, even after clearAllHistory, so descending id order puts
    // the newest entry first.
    return querySearchHistories(RoomSQLiteQuery.acquire("SELECT * FROM SearchContentHistoryEntiy ORDER BY search_id DESC", 0));
  }

  @Override
  public long insertSearchHistory(final SearchContentHistoryEntiy entiy) {
    __db.assertNotSuspendingTransaction();
    // Each insert runs in its own transaction. If it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSearchContentHistoryEntiy.insertAndReturnId(entiy);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAllHistory() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction and handed back in finally, so a failed
    // delete still frees it for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllHistory.acquire();
    __db.beginTransaction();
    try {
      // Deletes every history row. The AUTOINCREMENT counter is kept, so new ids continue above
      // the old ones.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllHistory.release(_stmt);
    }
  }

  @Override
  public List<BookInfoEntiy> queryBookInfo(final long bookId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BookInfoEntiy WHERE book_id = ?", 1);
    // An id with no row gives an empty list; the primary key allows at most one match.
    _statement.bindLong(1, bookId);
    return queryBooks(_statement);
  }

  @Override
  public List<BookInfoEntiy> queryBookList() {
    return queryBooks(RoomSQLiteQuery.acquire("SELECT * FROM BookInfoEntiy", 0));
  }

  @Override
  public long insertBookInfo(final BookInfoEntiy entiy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBookInfoEntiy.insertAndReturnId(entiy);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookInfoEntiy> queryBookHistory(final long bookId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BookHistoryEntiy WHERE book_id = ?", 1);
    _statement.bindLong(1, bookId);
    return queryBooks(_statement);
  }

  @Override
  public long insertBookHistory(final BookHistoryEntiy entiy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE on book_id: adding a book again replaces its earlier shelf row.
      long _result = __insertionAdapterOfBookHistoryEntiy.insertAndReturnId(entiy);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
