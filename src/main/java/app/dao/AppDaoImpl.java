/*
 * Implements each AppDao method against one RoomDatabase. The constructor builds one insertion
 * adapter and six shared update statements; each update method acquires its statement, binds the
 * arguments by the position of each ? in the SQL (counting from 1), and hands it to executeUpdate,
 * which returns it to the pool. bindText turns a null String into SQL NULL everywhere. The
 * blocking methods assert first that they are not inside a coroutine-based transaction, while the
 * searches go through search() and suspend.
 */
package app.dao;

import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import app.support.CompatUtils;
import dorvalix.direct.model.entity.AppEntity;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for app_entity, written by hand in the shape Room generates. Every read maps rows
 * through AppEntityQueryCallable; the suspend searches run it through CompatUtils.executeQuery.
 * Writes run in a transaction that ends in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDaoImpl implements AppDao {
  // The database that every statement is compiled against and every transaction opens on.
  public final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the field-by-field binding used by both insert
  // methods.
  private final EntityInsertionAdapter<AppEntity> __insertionAdapterOfAppEntity;

  // A SharedSQLiteStatement compiles its SQL once and lends it out through acquire(); release()
  // gives it back so that the next call reuses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllInstalled;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfRemoveRecent;

  private final SharedSQLiteStatement __preparedStmtOfRecordUse;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStar;

  public AppDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppEntity = new EntityInsertionAdapter<AppEntity>(__db) {
      @Override
      public String createQuery() {
        // The fourteen placeholders follow this column list; bind() below fills indexes 1 to 14 in
        // the same order.
        return "INSERT OR REPLACE INTO `app_entity` (`package_name`,`app_name`,`version_name`,`version_code`,`app_icon`,`is_system`,`is_install`,`count`,`last_time`,`pinyin`,`ex_pinyin`,`is_star`,`star_order`,`star_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppEntity value) {
        bindText(stmt, 1, value.getPackageName());
        bindText(stmt, 2, value.getAppName());
        bindText(stmt, 3, value.getVersionName());
        stmt.bindLong(4, value.getVersionCode());
        // A missing icon is stored as NULL rather than an empty blob.
        if (value.getAppIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getAppIcon());
        }
        // Booleans are stored as 1 or 0, which is what the is_install = 1 and is_system = 0
        // filters compare against.
        stmt.bindLong(6, value.isSystem() ? 1 : 0);
        stmt.bindLong(7, value.isInstalled() ? 1 : 0);
        stmt.bindLong(8, value.getCount());
        stmt.bindLong(9, value.getLastTime());
        bindText(stmt, 10, value.getPinyin());
        bindText(stmt, 11, value.getExPinyin());
        // isStar is an int bound as it is; only rows holding 1 show up in getStarApps.
        stmt.bindLong(12, value.isStar());
        stmt.bindLong(13, value.getStarOrder());
        stmt.bindLong(14, value.getStarTime());
      }
    };
    this.__preparedStmtOfUpdateAllInstalled = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update app_entity set is_install = ?";
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order differs from the DAO's parameter order: update() binds appName first
        // and packageName last, at index 7.
        return "update app_entity set app_name = ?, version_code = ?, version_name = ?, is_install = ?, pinyin = ?, ex_pinyin = ? where package_name = ?";
      }
    };
    this.__preparedStmtOfRecordUse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The count is incremented inside SQL, so no read is needed before the write.
        return "update app_entity set count = count + 1, last_time = ? where package_name = ?";
      }
    };
    this.__preparedStmtOfRemoveRecent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update app_entity set last_time = 0 where package_name = ?";
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update app_entity set star_order = ? where package_name = ?";
      }
    };
    this.__preparedStmtOfUpdateStar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update app_entity set is_star = ?, star_time = ? where package_name = ?";
      }
    };
  }

  /** Binds a text argument; null binds NULL, as Room does for a nullable String. */
  static void bindText(SupportSQLiteProgram program, int index, String value) {
    if (value == null) {
      program.bindNull(index);
    } else {
      program.bindString(index, value);
    }
  }

  @Override
  public void insert(final AppEntity app) {
    // Room's check that this blocking call is not made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and endTransaction rolls the
      // write back.
      __insertionAdapterOfAppEntity.insert(app);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AppEntity> apps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so if any row fails, none of the rows are
      // kept.
      __insertionAdapterOfAppEntity.insert(apps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Runs a prepared update or delete whose arguments are already bound. */
  private void executeUpdate(final SharedSQLiteStatement prepared, final SupportSQLiteStatement _stmt) {
    // Callers acquire and bind the statement; this method only runs it and cleans up.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally after endTransaction, so the statement goes back to the pool even
      // when the update throws.
      prepared.release(_stmt);
    }
  }

  @Override
  public void updateAllInstalled(final boolean installed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllInstalled.acquire();
    // true binds as 1 and false as 0.
    _stmt.bindLong(1, installed ? 1 : 0);
    executeUpdate(__preparedStmtOfUpdateAllInstalled, _stmt);
  }

  @Override
  public void update(final String packageName, final String appName, final int versionCode,
      final String versionName, final boolean isInstalled, final String pinyin,
      final String exPinyin) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // Indexes 1 to 6 are the set-columns in SQL order, and the where-argument comes last.
    bindText(_stmt, 1, appName);
    _stmt.bindLong(2, versionCode);
    bindText(_stmt, 3, versionName);
    _stmt.bindLong(4, isInstalled ? 1 : 0);
    bindText(_stmt, 5, pinyin);
    bindText(_stmt, 6, exPinyin);
    bindText(_stmt, 7, packageName);
    executeUpdate(__preparedStmtOfUpdate, _stmt);
  }

  @Override
  public void recordUse(final String packageName, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRecordUse.acquire();
    // The time is bound before packageName because last_time's ? comes first in the SQL.
    _stmt.bindLong(1, time);
    bindText(_stmt, 2, packageName);
    executeUpdate(__preparedStmtOfRecordUse, _stmt);
  }

  @Override
  public void removeRecent(final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRecent.acquire();
    bindText(_stmt, 1, packageName);
    executeUpdate(__preparedStmtOfRemoveRecent, _stmt);
  }

  @Override
  public void updateOrder(final int order, final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
    _stmt.bindLong(1, order);
    bindText(_stmt, 2, packageName);
    executeUpdate(__preparedStmtOfUpdateOrder, _stmt);
  }

  @Override
  public void updateStar(final long time, final String packageName, final int star) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStar.acquire();
    // star is the last parameter but fills the first placeholder, since is_star comes first in the
    // SQL.
    _stmt.bindLong(1, star);
    _stmt.bindLong(2, time);
    bindText(_stmt, 3, packageName);
    executeUpdate(__preparedStmtOfUpdateStar, _stmt);
  }

  /** Runs a read on the calling thread; the callable releases the query. */
  private List<AppEntity> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The callable runs synchronously on this thread, and its Object result is cast to the row
    // list.
    return (List<AppEntity>) new AppEntityQueryCallable(this, _statement).call();
  }

  @Override
  public List<AppEntity> getAll() {
    final String _sql = "select * from app_entity";
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public AppEntity findByPackageName(final String packageName) {
    final String _sql = "select * from app_entity where package_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindText(_statement, 1, packageName);
    final List<AppEntity> _result = queryList(_statement);
    // An empty result gives null; if several rows match, the first one is returned.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<AppEntity> getRecentApps() {
    final String _sql = "select * from app_entity where last_time > 0 order by last_time desc";
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<AppEntity> getStarApps() {
    final String _sql = "select * from app_entity where is_star = 1 order by star_order, star_time";
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  /** Binds the arguments in order and runs the query off the caller's coroutine. */
  private Object search(final String _sql, final Continuation<? super List<AppEntity>> continuation,
      final String... args) {
    // The statement is sized by the argument count, so each SQL string needs exactly that many
    // placeholders, for example four for searchAllApps.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    for (int _i = 0; _i < args.length; _i++) {
      bindText(_statement, _i + 1, args[_i]);
    }
    // A new signal is made for each search and handed to executeQuery along with the continuation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CompatUtils.executeQuery(__db, _cancellationSignal,
        new AppEntityQueryCallable(this, _statement), continuation);
  }

  @Override
  public Object searchByName(final String name, final String pinyin, final String exPinyin,
      final Continuation<? super List<AppEntity>> continuation) {
    return search("select * from app_entity where is_install = 1 and (app_name like ? or pinyin like ? or ex_pinyin like ?) order by app_name",
        continuation, name, pinyin, exPinyin);
  }

  @Override
  public Object searchByUse(final String name, final String pinyin, final String exPinyin,
      final Continuation<? super List<AppEntity>> continuation) {
    return search("select * from app_entity where is_install = 1 and (app_name like ? or pinyin like ? or ex_pinyin like ?) order by count desc, last_time desc",
        continuation, name, pinyin, exPinyin);
  }

  @Override
  public Object searchAllApps(final String name, final String packageName, final String label,
      final Continuation<? super List<AppEntity>> continuation) {
    return search("select * from app_entity where is_install = 1 and (app_name like ? or package_name like ? or pinyin like ? or ex_pinyin like ?) order by app_name",
        continuation, name, packageName, label, label);
  }

  @Override
  public Object searchUserApps(final String name, final String packageName, final String label,
      final Continuation<? super List<AppEntity>> continuation) {
    // Same arguments as searchAllApps; only the is_system = 0 filter differs.
    return search("select * from app_entity where is_install = 1 and is_system = 0 and (app_name like ? or package_name like ? or pinyin like ? or ex_pinyin like ?) order by app_name",
        continuation, name, packageName, label, label);
  }
}
