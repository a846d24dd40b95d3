/*
 * Reads and writes the contact_entity table through a bulk insert and a delete-all that block the
 * calling thread, and a keyword search. The search binds its query up front and hands a Callable
 * to CompatUtils.executeQuery together with the caller's continuation. The insert adapter and
 * delete-all statement are built once in the constructor and reused against the same database on
 * every call. Each search acquires its own pooled query object and releases it when the callable
 * ends.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import dorvalix.direct.model.entity.ContactEntity;

import app.support.CompatUtils;

/**
 * Each write calls beginTransaction() before running its statement and endTransaction() in a
 * finally block, so the transaction ends even when the statement throws; setTransactionSuccessful()
 * is skipped on failure.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDaoImpl implements ContactDao {
  public final RoomDatabase database;

  public final ContactInsertAdapter insertionAdapter;

  public final ContactDeleteAllStatement deleteAllStatement;

  public ContactDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new ContactInsertAdapter(database);
    this.deleteAllStatement = new ContactDeleteAllStatement(database);
  }

  @Override
  public void insertAll(final ArrayList<ContactEntity> contactEntities) {
    // Throws if called from a coroutine context inherited from a suspending transaction, before
    // any database work starts.
    database.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. With three contacts where the second conflicts, the
    // first row is rolled back too and nothing is stored. An empty list inserts nothing and still
    // commits.
    database.beginTransaction();
    try {
      // The adapter inserts with OR ABORT, so a constraint conflict throws here and leaves through
      // the finally block without reaching setTransactionSuccessful().
      insertionAdapter.insert(contactEntities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // acquire() returns the shared compiled statement, or a new one if another caller holds it, so
    // every acquire() needs a matching release().
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is handed back after endTransaction(), even when execution throws.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Object findContacts(final String keyWord,
      Continuation<? super List<ContactEntity>> continuation) {
    // LIKE gets the keyword as passed, with no % added. 'ann' matches only a value equal to it,
    // ignoring ASCII case, so callers who want substrings must pass '%ann%'. The same keyword is
    // tested against both columns.
    final String _sql = "select * from contact_entity where display_name like ? or phone_number like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null keyword binds NULL to both placeholders. LIKE NULL is never true, so the result is an
    // empty list.
    if (keyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyWord);
    }
    _argIndex = 2;
    if (keyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyWord);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // An Object return with a Continuation parameter is the Kotlin suspend shape: the value is
    // either the list or a suspension marker.
    return CompatUtils.executeQuery(database, _cancellationSignal, new Callable<List<ContactEntity>>() {
      @Override
      public List<ContactEntity> call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          // Columns are looked up by name and throw IllegalArgumentException when absent, so a
          // schema lacking any of these fails before a row is read.
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
          final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactEntity _item;
            final String _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final long _tmpLastTime;
            _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
            _item = new ContactEntity(_tmpContactId,_tmpPhoneNumber,_tmpDisplayName,_tmpCount,_tmpLastTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before release() on the statement, on both the normal and the failing
          // path.
          _cursor.close();
          // release() returns the query object to Room's shared pool, so _statement must not be
          // touched after this.
          _statement.release();
        }
      }
    }, continuation);
  }
}
