package app.dao;

import android.database.Cursor;

import app.dispatch.v_2;
import app.dispatch.x_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import dorvalix.direct.model.entity.SearchHistoryEntity;

/**
 * Unlike findContacts, the reads here run on the calling thread and are not passed to
 * CompatUtils.executeQuery.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  public final v_2 database;

  public final SearchHistoryInsertAdapter insertionAdapter;

  public final SearchHistoryDeleteAdapter deleteAdapter;

  public final SearchHistoryUpdateStatement updateStatement;

  public final SearchHistoryDeleteAllStatement deleteAllStatement;

  public SearchHistoryDaoImpl(v_2 database) {
    this.database = database;
    this.insertionAdapter = new SearchHistoryInsertAdapter(database);
    this.deleteAdapter = new SearchHistoryDeleteAdapter(database);
    this.updateStatement = new SearchHistoryUpdateStatement(database);
    new AtomicBoolean(false);
    this.deleteAllStatement = new SearchHistoryDeleteAllStatement(database);
  }

  @Override
  public void insertEntry(final SearchHistoryEntity entity) {
    database.b();
    database.c();
    try {
      // The adapter sends an id of 0 as NULL and uses OR REPLACE, so a row conflicting on a unique
      // key is replaced rather than failing.
      insertionAdapter.f(entity);
      database.m();
    } finally {
      database.i();
    }
  }

  @Override
  public void deleteEntry(final SearchHistoryEntity entity) {
    database.b();
    database.c();
    try {
      // Here the statement is taken inside the c()/i() span and returned before m(). Only the id
      // is bound; other fields are ignored, and an id with no row deletes nothing.
      final n1.e _stmt = deleteAdapter.a();
      try {
        _stmt.t(entity.getId(), 1);
        _stmt.o();
      } finally {
        deleteAdapter.c(_stmt);
      }
      database.m();
    } finally {
      database.i();
    }
  }

  @Override
  public void updateCountAndTime(final long time, final String keyWord) {
    database.b();
    // Arguments are bound before c(). A null keyWord binds NULL, and key_word = NULL matches no
    // row. An unknown keyword updates nothing; no row is inserted.
    final n1.e _stmt = updateStatement.a();
    _stmt.t(time, 1);
    int _argIndex = 2;
    if (keyWord == null) {
      _stmt.W(_argIndex);
    } else {
      _stmt.n(_argIndex, keyWord);
    }
    database.c();
    try {
      _stmt.o();
      database.m();
    } finally {
      database.i();
      updateStatement.c(_stmt);
    }
  }

  @Override
  public ArrayList<SearchHistoryEntity> findAllSearchHistory() {
    // Newest first by time; an empty table gives an empty list.
    final String _sql = "select * from search_history order by time desc";
    final x_2 _statement = x_2.d(0, _sql);
    database.b();
    final Cursor _cursor = database.l(_statement);
    try {
      final int _cursorIndexOfId = k1.b_2.a(_cursor, "id");
      final int _cursorIndexOfKeyWord = k1.b_2.a(_cursor, "key_word");
      final int _cursorIndexOfType = k1.b_2.a(_cursor, "type");
      final int _cursorIndexOfTime = k1.b_2.a(_cursor, "time");
      final int _cursorIndexOfCount = k1.b_2.a(_cursor, "count");
      final ArrayList<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchHistoryEntity _item;
        final int _tmpId;
        // id, type, time and count are read without null checks; only key_word may come back null.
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
      _cursor.close();
      _statement.q();
    }
  }

  @Override
  public void deleteAll() {
    database.b();
    final n1.e _stmt = deleteAllStatement.a();
    database.c();
    try {
      _stmt.o();
      database.m();
    } finally {
      database.i();
      deleteAllStatement.c(_stmt);
    }
  }

  @Override
  public SearchHistoryEntity findByKeyWord(final String keyWord) {
    // Only the first matching row is read, so further rows with the same keyword are ignored. No
    // row, or a null keyword, returns null.
    final String _sql = "select * from search_history where key_word = ?";
    final x_2 _statement = x_2.d(1, _sql);
    int _argIndex = 1;
    if (keyWord == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, keyWord);
    }
    database.b();
    final Cursor _cursor = database.l(_statement);
    try {
      final int _cursorIndexOfId = k1.b_2.a(_cursor, "id");
      final int _cursorIndexOfKeyWord = k1.b_2.a(_cursor, "key_word");
      final int _cursorIndexOfType = k1.b_2.a(_cursor, "type");
      final int _cursorIndexOfTime = k1.b_2.a(_cursor, "time");
      final int _cursorIndexOfCount = k1.b_2.a(_cursor, "count");
      final SearchHistoryEntity _result;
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.q();
    }
  }
}
