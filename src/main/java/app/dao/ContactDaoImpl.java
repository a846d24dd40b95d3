package app.dao;

import ac.d_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.dispatch.v_2;
import app.dispatch.x_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import dorvalix.direct.model.entity.ContactEntity;

import app.support.CompatUtils;

/**
 * Each write calls c() before running its statement and calls i() in a finally block, so i() runs
 * even when the statement throws; m() is skipped on failure.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDaoImpl implements ContactDao {
  public final v_2 database;

  public final ContactInsertAdapter insertionAdapter;

  public final ContactDeleteAllStatement deleteAllStatement;

  public ContactDaoImpl(v_2 database) {
    this.database = database;
    this.insertionAdapter = new ContactInsertAdapter(database);
    this.deleteAllStatement = new ContactDeleteAllStatement(database);
  }

  @Override
  public void insertAll(final ArrayList<ContactEntity> contactEntities) {
    database.b();
    database.c();
    try {
      // The adapter inserts with OR ABORT, so a constraint conflict throws here and leaves through
      // the finally block without reaching m().
      insertionAdapter.e(contactEntities);
      database.m();
    } finally {
      database.i();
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
      // The statement is handed back after i(), even when execution throws.
      deleteAllStatement.c(_stmt);
    }
  }

  @Override
  public Object findContacts(final String keyWord,
      d_2<? super List<ContactEntity>> continuation) {
    // keyWord goes to LIKE unchanged, so % and _ in it act as wildcards; without them it matches
    // the whole value only.
    final String _sql = "select * from contact_entity where display_name like ? or phone_number like ?";
    final x_2 _statement = x_2.d(2, _sql);
    int _argIndex = 1;
    // Both placeholders get the same keyword. A null keyword binds NULL, and LIKE NULL matches no
    // row, so the result is an empty list.
    if (keyWord == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, keyWord);
    }
    _argIndex = 2;
    if (keyWord == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, keyWord);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CompatUtils.executeQuery(database, _cancellationSignal, new Callable<List<ContactEntity>>() {
      @Override
      public List<ContactEntity> call() throws Exception {
        final Cursor _cursor = database.l(_statement);
        try {
          final int _cursorIndexOfContactId = k1.b_2.a(_cursor, "contact_id");
          final int _cursorIndexOfPhoneNumber = k1.b_2.a(_cursor, "phone_number");
          final int _cursorIndexOfDisplayName = k1.b_2.a(_cursor, "display_name");
          final int _cursorIndexOfCount = k1.b_2.a(_cursor, "count");
          final int _cursorIndexOfLastTime = k1.b_2.a(_cursor, "last_time");
          // Sized from getCount so the list does not grow; no rows gives an empty list, never
          // null.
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
          // The cursor is closed before q() on the statement, on both the normal and the failing
          // path.
          _cursor.close();
          _statement.q();
        }
      }
    }, continuation);
  }
}
