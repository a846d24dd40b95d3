/*
 * Maps each DirectDao call onto SQLite through a RoomDatabase. Inserts go through one insertion
 * adapter that binds all 22 columns. Each update or delete has its own shared statement, built
 * once in the constructor and run by executeUpdate. Every read builds a pooled RoomSQLiteQuery and
 * hands it to queryList, which turns the rows into DirectEntity objects. Each public method first
 * asserts that no suspending transaction is open, then binds text through AppDaoImpl.bindText and
 * integers with bindLong.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import dorvalix.direct.model.entity.DirectEntity;

/**
 * Room DAO for direct_entity, written by hand in the shape Room generates. Reads run on the
 * calling thread; writes run in a transaction that ends in a finally block. Inserts replace a row
 * with the same id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DirectDaoImpl implements DirectDao {
  // The database that every statement, query and transaction here goes through; the adapter and
  // the shared statements are tied to it when they are constructed.
  public final RoomDatabase __db;

  // Writes whole DirectEntity rows with INSERT OR REPLACE; insert and insertAll both use it.
  private final EntityInsertionAdapter<DirectEntity> __insertionAdapterOfDirectEntity;

  // One shared statement per update or delete method: each is compiled on acquire, reused by later
  // calls, and must be released after use so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEngine;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStar;

  private final SharedSQLiteStatement __preparedStmtOfRemoveRecent;

  private final SharedSQLiteStatement __preparedStmtOfRecordUse;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  private final SharedSQLiteStatement __preparedStmtOfEnable;

  private final SharedSQLiteStatement __preparedStmtOfDisable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEnabled;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEngine;

  // Builds the adapter and every shared statement up front; none of them runs anything against the
  // database until a method uses it.
  public DirectDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDirectEntity = new EntityInsertionAdapter<DirectEntity>(__db) {
      @Override
      public String createQuery() {
        // These 22 column names must stay in the same order as the bind indexes below;
        // engine_order and star_order are separate columns filled from separate fields.
        return "INSERT OR REPLACE INTO `direct_entity` (`id`,`label`,`app_name`,`package_name`,`desc`,`scheme`,`pinyin`,`ex_pinyin`,`icon_url`,`is_search`,`search_url`,`engine_order`,`is_star`,`count`,`last_time`,`enabled`,`star_order`,`star_time`,`local_icon`,`tag`,`show_panel`,`exec_mode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DirectEntity value) {
        // Indexes 1 to 22 follow the column list: numeric fields go through bindLong, text fields
        // through AppDaoImpl.bindText.
        stmt.bindLong(1, value.getId());
        AppDaoImpl.bindText(stmt, 2, value.getLabel());
        AppDaoImpl.bindText(stmt, 3, value.getAppName());
        AppDaoImpl.bindText(stmt, 4, value.getPackageName());
        AppDaoImpl.bindText(stmt, 5, value.getDesc());
        AppDaoImpl.bindText(stmt, 6, value.getScheme());
        AppDaoImpl.bindText(stmt, 7, value.getPinyin());
        AppDaoImpl.bindText(stmt, 8, value.getExPinyin());
        AppDaoImpl.bindText(stmt, 9, value.getIconUrl());
        stmt.bindLong(10, value.isSearch());
        AppDaoImpl.bindText(stmt, 11, value.getSearchUrl());
        // The entity's order field lands in engine_order, the column that allDirects and
        // getEngines sort on.
        stmt.bindLong(12, value.getOrder());
        stmt.bindLong(13, value.isStar());
        stmt.bindLong(14, value.getCount());
        stmt.bindLong(15, value.getLastTime());
        stmt.bindLong(16, value.getEnabled());
        stmt.bindLong(17, value.getStarOrder());
        stmt.bindLong(18, value.getStarTime());
        AppDaoImpl.bindText(stmt, 19, value.getLocalIcon());
        AppDaoImpl.bindText(stmt, 20, value.getTag());
        stmt.bindLong(21, value.getShowPanel());
        stmt.bindLong(22, value.getExecMode());
      }
    };
    // Placeholders in order: label, scheme, app_name, package_name, local_icon, exec_mode, then id
    // for the where clause; the direct overload of update binds them in this order.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update direct_entity set label = ?, scheme = ?, app_name = ?, package_name = ?, local_icon = ?, exec_mode = ? where id = ?";
      }
    };
    // Bound by the engine overload of update: base64Url goes to local_icon, iconTag to tag,
    // panelIcon to show_panel and iconPath to icon_url, with id last for the where clause.
    this.__preparedStmtOfUpdateEngine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update direct_entity set label = ?, search_url = ?, scheme = ?, local_icon = ?, tag = ?, show_panel = ?, package_name = ?, icon_url = ? where id = ?";
      }
    };
    this.__preparedStmtOfUpdateStar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update direct_entity set is_star = ?, star_time = ? where id = ?";
      }
    };
    // The database raises count itself, so no read of the old count is needed first; last_time
    // takes the given time.
    this.__preparedStmtOfRecordUse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update direct_entity set count = count + 1, last_time = ? where id = ?";
      }
    };
    // A last_time of 0 drops the row from getRecentDirects, which keeps only last_time > 0; count
    // is left as it is.
    this.__preparedStmtOfRemoveRecent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update direct_entity set last_time = 0 where id = ?";
      }
    };
    // The first placeholder feeds engine_order for engines and the second feeds star_order for
    // every other row, so updateOrder binds the same value twice; the other column keeps its own
    // value.
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update direct_entity set engine_order = case when is_search = 1 then ? else engine_order end, star_order = case when is_search = 1 then star_order else ? end where id = ?";
      }
    };
    // Writes both flags at once, unlike disable, which clears show_panel only and leaves enabled
    // alone.
    this.__preparedStmtOfEnable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update direct_entity set enabled = 0, show_panel = 1 where id = ?";
      }
    };
    this.__preparedStmtOfDisable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update direct_entity set show_panel = 0 where id = ?";
      }
    };
    this.__preparedStmtOfUpdateEnabled = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update direct_entity set enabled = ? where id = ?";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from direct_entity where id = ?";
      }
    };
    // The is_search = 1 condition means an id that belongs to a non-engine row deletes nothing.
    this.__preparedStmtOfDeleteEngine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from direct_entity where id = ? and is_search = 1";
      }
    };
  }

  @Override
  public void insert(final DirectEntity entity) {
    // Throws if this thread is inside a suspending Room transaction, where this blocking call is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDirectEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DirectEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in this one transaction: if any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row.
      __insertionAdapterOfDirectEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Runs a prepared update or delete whose arguments are already bound. */
  private void executeUpdate(final SharedSQLiteStatement prepared, final SupportSQLiteStatement _stmt) {
    // Callers acquire and bind the statement and run assertNotSuspendingTransaction themselves;
    // this method does neither.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the update throws, so a later
      // call can acquire it again.
      prepared.release(_stmt);
    }
  }

  @Override
  public void update(final int id, final String label, final String scheme, final String appName,
      final String packageName, final String localIcon, final int execMode) {
    __db.assertNotSuspendingTransaction();
    // Bind indexes 1 to 7 must match the placeholders of this statement's query; id goes last
    // because it sits in the where clause.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    AppDaoImpl.bindText(_stmt, 1, label);
    AppDaoImpl.bindText(_stmt, 2, scheme);
    AppDaoImpl.bindText(_stmt, 3, appName);
    AppDaoImpl.bindText(_stmt, 4, packageName);
    AppDaoImpl.bindText(_stmt, 5, localIcon);
    _stmt.bindLong(6, execMode);
    _stmt.bindLong(7, id);
    executeUpdate(__preparedStmtOfUpdate, _stmt);
  }

  @Override
  public void update(final int id, final String name, final String url, final String title,
      final String base64Url, final String iconTag, final int panelIcon, final String group,
      final String iconPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEngine.acquire();
    AppDaoImpl.bindText(_stmt, 1, name);
    AppDaoImpl.bindText(_stmt, 2, url);
    AppDaoImpl.bindText(_stmt, 3, title);
    AppDaoImpl.bindText(_stmt, 4, base64Url);
    AppDaoImpl.bindText(_stmt, 5, iconTag);
    _stmt.bindLong(6, panelIcon);
    AppDaoImpl.bindText(_stmt, 7, group);
    AppDaoImpl.bindText(_stmt, 8, iconPath);
    _stmt.bindLong(9, id);
    executeUpdate(__preparedStmtOfUpdateEngine, _stmt);
  }

  @Override
  public void updateStar(final int id, final int star, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStar.acquire();
    _stmt.bindLong(1, star);
    // star is written as given, and time becomes star_time, which getStarDirects uses to order
    // rows that share a star_order.
    _stmt.bindLong(2, time);
    _stmt.bindLong(3, id);
    executeUpdate(__preparedStmtOfUpdateStar, _stmt);
  }

  @Override
  public void recordUse(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRecordUse.acquire();
    // Example: recordUse(7, 1000) on a row with count 4 and last_time 0 leaves count 5 and
    // last_time 1000, which brings row 7 into getRecentDirects.
    _stmt.bindLong(1, time);
    _stmt.bindLong(2, id);
    executeUpdate(__preparedStmtOfRecordUse, _stmt);
  }

  @Override
  public void removeRecent(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRecent.acquire();
    _stmt.bindLong(1, id);
    executeUpdate(__preparedStmtOfRemoveRecent, _stmt);
  }

  @Override
  public void updateOrder(final int id, final int order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
    // Example: updateOrder(7, 3) on an engine sets engine_order to 3 and keeps star_order; on any
    // other row it sets star_order to 3 and keeps engine_order.
    _stmt.bindLong(1, order);
    _stmt.bindLong(2, order);
    _stmt.bindLong(3, id);
    executeUpdate(__preparedStmtOfUpdateOrder, _stmt);
  }

  @Override
  public void enable(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfEnable.acquire();
    _stmt.bindLong(1, id);
    executeUpdate(__preparedStmtOfEnable, _stmt);
  }

  @Override
  public void disable(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisable.acquire();
    _stmt.bindLong(1, id);
    executeUpdate(__preparedStmtOfDisable, _stmt);
  }

  @Override
  public void updateEnabled(final int id, final int enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEnabled.acquire();
    // Any int is stored as given; enable, by contrast, always writes 0 to this column.
    _stmt.bindLong(1, enabled);
    _stmt.bindLong(2, id);
    executeUpdate(__preparedStmtOfUpdateEnabled, _stmt);
  }

  // Removes the row whatever its kind; deleteEngine is the variant limited to engines.
  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    executeUpdate(__preparedStmtOfDelete, _stmt);
  }

  @Override
  public void deleteEngine(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEngine.acquire();
    _stmt.bindLong(1, id);
    executeUpdate(__preparedStmtOfDeleteEngine, _stmt);
  }

  /**
   * Reads every row of the result into a DirectEntity. The cursor is closed and the query released
   * even when a column lookup or a row read throws.
   */
  private List<DirectEntity> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop, and each lookup throws if the
      // result lacks that column, so every query passed in must return all of them, as the select
      // * queries here do.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfExPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_pinyin");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfIsSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "is_search");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "search_url");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "engine_order");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_star");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfStarOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "star_order");
      final int _cursorIndexOfStarTime = CursorUtil.getColumnIndexOrThrow(_cursor, "star_time");
      final int _cursorIndexOfLocalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "local_icon");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfShowPanel = CursorUtil.getColumnIndexOrThrow(_cursor, "show_panel");
      final int _cursorIndexOfExecMode = CursorUtil.getColumnIndexOrThrow(_cursor, "exec_mode");
      // getCount sizes the list up front; an empty result gives an empty list, never null.
      final List<DirectEntity> _result = new ArrayList<DirectEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Text columns are checked for NULL first, so a NULL cell becomes a null field; numeric
        // columns are read directly.
        final String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
        final String _tmpAppName = _cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName);
        final String _tmpPackageName = _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpDesc = _cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc);
        final String _tmpScheme = _cursor.isNull(_cursorIndexOfScheme) ? null : _cursor.getString(_cursorIndexOfScheme);
        final String _tmpPinyin = _cursor.isNull(_cursorIndexOfPinyin) ? null : _cursor.getString(_cursorIndexOfPinyin);
        final String _tmpExPinyin = _cursor.isNull(_cursorIndexOfExPinyin) ? null : _cursor.getString(_cursorIndexOfExPinyin);
        final String _tmpIconUrl = _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl);
        final int _tmpIsSearch = _cursor.getInt(_cursorIndexOfIsSearch);
        final String _tmpSearchUrl = _cursor.isNull(_cursorIndexOfSearchUrl) ? null : _cursor.getString(_cursorIndexOfSearchUrl);
        final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final long _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
        final int _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled);
        final int _tmpStarOrder = _cursor.getInt(_cursorIndexOfStarOrder);
        final long _tmpStarTime = _cursor.getLong(_cursorIndexOfStarTime);
        final String _tmpLocalIcon = _cursor.isNull(_cursorIndexOfLocalIcon) ? null : _cursor.getString(_cursorIndexOfLocalIcon);
        final String _tmpTag = _cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag);
        final int _tmpShowPanel = _cursor.getInt(_cursorIndexOfShowPanel);
        final int _tmpExecMode = _cursor.getInt(_cursorIndexOfExecMode);
        // The argument order must match the DirectEntity constructor; _tmpOrder comes from
        // engine_order, not star_order.
        _result.add(new DirectEntity(_tmpId,_tmpLabel,_tmpAppName,_tmpPackageName,_tmpDesc,_tmpScheme,_tmpPinyin,_tmpExPinyin,_tmpIconUrl,_tmpIsSearch,_tmpSearchUrl,_tmpOrder,_tmpIsStar,_tmpCount,_tmpLastTime,_tmpEnabled,_tmpStarOrder,_tmpStarTime,_tmpLocalIcon,_tmpTag,_tmpShowPanel,_tmpExecMode));
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on both the normal return and any exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DirectEntity> getAll() {
    final String _sql = "select * from direct_entity order by id";
    // The 0 is the argument count: this query has no placeholders.
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<DirectEntity> allDirects() {
    // Engines with equal engine_order come out in id order.
    final String _sql = "select * from direct_entity where is_search = 1 order by engine_order, id";
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<DirectEntity> getEngines() {
    // Same query and order as allDirects.
    final String _sql = "select * from direct_entity where is_search = 1 order by engine_order, id";
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<DirectEntity> getDirectsByPackage(final String packageName) {
    // Matches package_name exactly, unlike search, which matches substrings.
    final String _sql = "select * from direct_entity where package_name = ? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    AppDaoImpl.bindText(_statement, 1, packageName);
    return queryList(_statement);
  }

  @Override
  public List<DirectEntity> getRecentDirects() {
    // Newest use first; rows with last_time 0, such as those cleared by removeRecent, are left
    // out.
    final String _sql = "select * from direct_entity where last_time > 0 order by last_time desc";
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<DirectEntity> getStarDirects() {
    // Starred rows by star_order; among equal orders, the earliest star_time comes first.
    final String _sql = "select * from direct_entity where is_star = 1 order by star_order, star_time";
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public DirectEntity findById(final int id) {
    final String _sql = "select * from direct_entity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final List<DirectEntity> _result = queryList(_statement);
    // No matching row gives null, not an exception.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public DirectEntity getDirectByUri(final String uri) {
    // Matches scheme exactly; with limit 1, only one row comes back when several share a scheme,
    // and with no order by, SQLite decides which one.
    final String _sql = "select * from direct_entity where scheme = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    AppDaoImpl.bindText(_statement, 1, uri);
    final List<DirectEntity> _result = queryList(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<DirectEntity> search(final String keyword) {
    // The keyword is wrapped in % on each side, so it matches anywhere in any of the five columns;
    // a % or _ inside the keyword still acts as a wildcard. SQLite's LIKE ignores case for ASCII
    // letters by default, so mail finds Mailbox.
    final String _sql = "select * from direct_entity where label like '%' || ? || '%' or app_name like '%' || ? || '%' or pinyin like '%' || ? || '%' or ex_pinyin like '%' || ? || '%' or tag like '%' || ? || '%' order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Each of the five placeholders takes the same keyword, at indexes 1 to 5.
    for (int _argIndex = 1; _argIndex <= 5; _argIndex++) {
      AppDaoImpl.bindText(_statement, _argIndex, keyword);
    }
    return queryList(_statement);
  }
}
