/*
 * Stores and reads search_history entries and maps each row to SearchHistoryEntity by column name.
 * Insert, delete-by-id, keyword update and clear each run on the calling thread inside their own
 * transaction. The two reads query without a transaction and release their pooled query in a
 * finally block. updateCountAndTime only changes rows that already exist, so a keyword not yet
 * stored needs insertEntry. findByKeyWord tells the two cases apart by returning null.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import dorvalix.direct.model.entity.SearchHistoryEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  public final RoomDatabase database;

  public final SearchHistoryInsertAdapter insertionAdapter;

  // deleteEntry binds the id itself instead of going through this adapter's bind(), so both must
  // keep the id at placeholder 1.
  public final SearchHistoryDeleteAdapter deleteAdapter;

  public final SearchHistoryUpdateStatement updateStatement;

  // Like the update statement, this is acquired before its transaction begins and released after
  // the transaction ends.
  public final SearchHistoryDeleteAllStatement deleteAllStatement;

  public SearchHistoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new SearchHistoryInsertAdapter(database);
    this.deleteAdapter = new SearchHistoryDeleteAdapter(database);
    this.updateStatement = new SearchHistoryUpdateStatement(database);
    this.deleteAllStatement = new SearchHistoryDeleteAllStatement(database);
  }

  @Override
  public void insertEntry(final SearchHistoryEntity entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Uses INSERT OR REPLACE. An id of 0 lets the database assign one, and a row that clashes on
      // a unique constraint is replaced instead of raising an error.
      insertionAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteEntry(final SearchHistoryEntity entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Here the statement is taken inside the transaction and returned before
      // setTransactionSuccessful(). Only the id is bound; other fields are ignored, and an id with
      // no row deletes nothing.
      final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
      // If execution throws, the inner finally still releases the statement, and the outer one
      // ends the transaction without success, which rolls it back.
      try {
        _stmt.bindLong(1, entity.getId());
        _stmt.executeUpdateDelete();
      } finally {
        deleteAdapter.release(_stmt);
      }
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateCountAndTime(final long time, final String keyWord) {
    database.assertNotSuspendingTransaction();
    // Arguments are bound before beginTransaction(). A null keyWord binds NULL, and key_word = NULL matches no
    // row. An unknown keyword updates nothing; no row is inserted.
    final SupportSQLiteStatement _stmt = updateStatement.acquire();
    // time is placeholder 1 because SET comes before WHERE. Example: (500, "cat") on a row with
    // count 4 leaves it with count 5 and time 500.
    _stmt.bindLong(1, time);
    int _argIndex = 2;
    if (keyWord == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, keyWord);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateStatement.release(_stmt);
    }
  }

  @Override
  public ArrayList<SearchHistoryEntity> findAllSearchHistory() {
    // Newest time comes first, and rows with equal time have no guaranteed order. There are no
    // bind arguments, hence the 0.
    final String _sql = "select * from search_history order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "key_word");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // An empty table yields an empty list, never null.
      final ArrayList<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchHistoryEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKeyWord;
        if (_cursor.isNull(_cursorIndexOfKeyWord)) {
          _tmpKeyWord = null;
        } else {
          _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item = new SearchHistoryEntity(_tmpId,_tmpKeyWord,_tmpType,_tmpTime,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when column lookup or mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public SearchHistoryEntity findByKeyWord(final String keyWord) {
    // Exact equality match. A null keyword binds NULL, which = never matches, so the method
    // returns null.
    final String _sql = "select * from search_history where key_word = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyWord);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "key_word");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final SearchHistoryEntity _result;
      // Only the first row is read. The query has no ORDER BY, so when several rows share the
      // keyword, which one comes back is not defined.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKeyWord;
        if (_cursor.isNull(_cursorIndexOfKeyWord)) {
          _tmpKeyWord = null;
        } else {
          _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result = new SearchHistoryEntity(_tmpId,_tmpKeyWord,_tmpType,_tmpTime,_tmpCount);
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
