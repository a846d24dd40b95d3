/*
 * Defines the SQLite schema behind AppDatabase and hands out one shared instance of each DAO.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops, opens and validates the
 * four tables. The opening library invokes those delegate methods as the database is created,
 * migrated or opened. createInvalidationTracker names the same four tables for change tracking,
 * and clearAllTables empties them in one transaction. The DAO getters build each implementation on
 * first use and cache it in a volatile field shared across threads.
 */
package dorvalix.direct.model;

import android.content.Context;

import app.dao.AppDao;
import app.dao.AppDaoImpl;
import app.dao.ContactDao;
import app.dao.ContactDaoImpl;
import app.dao.DirectDao;
import app.dao.DirectDaoImpl;
import app.dao.SearchHistoryDao;
import app.dao.SearchHistoryDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each cached DAO is volatile so the unlocked null check in its getter sees an instance only
   * after it has been fully constructed inside the synchronized block.
   */
  public volatile SearchHistoryDaoImpl searchHistoryDao;

  public volatile AppDaoImpl appDao;

  public volatile ContactDaoImpl contactDao;

  public volatile DirectDaoImpl directDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow tables or views are tracked; only the four named tables
    // are observed. A table added to the schema but not listed here would not notify observers of
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_entity","contact_entity","direct_entity","search_history");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 11 is the schema version handed to the delegate. The two strings after the delegate are
    // the identity hash and a legacy hash that RoomOpenHelper compares with the value stored in
    // room_master_table on open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // Every column except app_icon is NOT NULL, and package_name alone is the primary key, so
        // one row exists per package.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_entity` (`package_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `version_name` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `app_icon` BLOB, `is_system` INTEGER NOT NULL, `is_install` INTEGER NOT NULL, `count` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, `pinyin` TEXT NOT NULL, `ex_pinyin` TEXT NOT NULL, `is_star` INTEGER NOT NULL, `star_order` INTEGER NOT NULL, `star_time` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
        // The primary key spans two columns, so a contact_id with two phone numbers yields two
        // rows, while inserting the same pair again collides.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contact_entity` (`contact_id` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `display_name` TEXT NOT NULL, `count` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, PRIMARY KEY(`contact_id`, `phone_number`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `direct_entity` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `app_name` TEXT NOT NULL, `package_name` TEXT NOT NULL, `desc` TEXT NOT NULL, `scheme` TEXT NOT NULL, `pinyin` TEXT NOT NULL, `ex_pinyin` TEXT NOT NULL, `icon_url` TEXT, `is_search` INTEGER NOT NULL, `search_url` TEXT, `engine_order` INTEGER NOT NULL, `is_star` INTEGER NOT NULL, `count` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `star_order` INTEGER NOT NULL, `star_time` INTEGER NOT NULL, `local_icon` TEXT NOT NULL, `tag` TEXT NOT NULL, `show_panel` INTEGER NOT NULL, `exec_mode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ids above any ever used, so ids of deleted history
        // rows are not reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key_word` TEXT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `count` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash given to RoomOpenHelper; if the two differ, the
        // integrity check made on open fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1bc63264549819e65194a1903dc09b7e')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops tables but leaves room_master_table in place; Room calls createAllTables
        // afterwards to rebuild the schema.
        db.execSQL("DROP TABLE IF EXISTS `app_entity`");
        db.execSQL("DROP TABLE IF EXISTS `contact_entity`");
        db.execSQL("DROP TABLE IF EXISTS `direct_entity`");
        db.execSQL("DROP TABLE IF EXISTS `search_history`");
        // Registered callbacks are told about the destructive migration only after all four tables
        // are gone, so they see an empty schema.
        final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        // Runs only when the database file is first created, after createAllTables; a null
        // callback list just skips notification.
        final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // The field is assigned before internalInitInvalidationTracker and the callbacks run, so both run with it already
        // holding this db.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before any migration step so triggers from the old schema cannot fire while tables
        // are being changed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each expected Column takes name, SQL type, not-null flag, primary-key position, default
        // value and a source marker. Position 1 marks package_name as the only key column, and 0
        // marks a column outside the key.
        final HashMap<String, TableInfo.Column> _columnsAppEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsAppEntity.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, 1));
        _columnsAppEntity.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, 1));
        _columnsAppEntity.put("version_name", new TableInfo.Column("version_name", "TEXT", true, 0, null, 1));
        _columnsAppEntity.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 0, null, 1));
        // The only nullable column here, matching `app_icon` BLOB without NOT NULL in
        // createAllTables.
        _columnsAppEntity.put("app_icon", new TableInfo.Column("app_icon", "BLOB", false, 0, null, 1));
        _columnsAppEntity.put("is_system", new TableInfo.Column("is_system", "INTEGER", true, 0, null, 1));
        _columnsAppEntity.put("is_install", new TableInfo.Column("is_install", "INTEGER", true, 0, null, 1));
        _columnsAppEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsAppEntity.put("last_time", new TableInfo.Column("last_time", "INTEGER", true, 0, null, 1));
        _columnsAppEntity.put("pinyin", new TableInfo.Column("pinyin", "TEXT", true, 0, null, 1));
        _columnsAppEntity.put("ex_pinyin", new TableInfo.Column("ex_pinyin", "TEXT", true, 0, null, 1));
        _columnsAppEntity.put("is_star", new TableInfo.Column("is_star", "INTEGER", true, 0, null, 1));
        _columnsAppEntity.put("star_order", new TableInfo.Column("star_order", "INTEGER", true, 0, null, 1));
        _columnsAppEntity.put("star_time", new TableInfo.Column("star_time", "INTEGER", true, 0, null, 1));
        // Expected with no foreign keys and no indices, the same as the CREATE statement.
        final HashSet _foreignKeysAppEntity = new HashSet(0);
        final HashSet _indicesAppEntity = new HashSet(0);
        final TableInfo _infoAppEntity = new TableInfo("app_entity", _columnsAppEntity, _foreignKeysAppEntity, _indicesAppEntity);
        // The table's actual shape is read back from the open database, and the comparison covers
        // columns, foreign keys and indices together.
        final TableInfo _existingAppEntity = TableInfo.read(db, "app_entity");
        // Validation stops at the first mismatching table; the tables after it are not checked.
        // The message shows both the expected and the found structure.
        if (!_infoAppEntity.equals(_existingAppEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "app_entity(dorvalix.direct.model.entity.AppEntity).\n"
                  + " Expected:\n" + _infoAppEntity + "\n"
                  + " Found:\n" + _existingAppEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsContactEntity = new HashMap<String, TableInfo.Column>(5);
        // Positions 1 and 2 reproduce PRIMARY KEY(`contact_id`, `phone_number`) in that order;
        // swapping them would fail validation even with identical columns.
        _columnsContactEntity.put("contact_id", new TableInfo.Column("contact_id", "TEXT", true, 1, null, 1));
        _columnsContactEntity.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 2, null, 1));
        _columnsContactEntity.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
        _columnsContactEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsContactEntity.put("last_time", new TableInfo.Column("last_time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysContactEntity = new HashSet(0);
        final HashSet _indicesContactEntity = new HashSet(0);
        final TableInfo _infoContactEntity = new TableInfo("contact_entity", _columnsContactEntity, _foreignKeysContactEntity, _indicesContactEntity);
        final TableInfo _existingContactEntity = TableInfo.read(db, "contact_entity");
        if (!_infoContactEntity.equals(_existingContactEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_entity(dorvalix.direct.model.entity.ContactEntity).\n"
                  + " Expected:\n" + _infoContactEntity + "\n"
                  + " Found:\n" + _existingContactEntity);
        }
        // Twenty-two columns; the capacity and the CREATE statement have to stay in step with this
        // list.
        final HashMap<String, TableInfo.Column> _columnsDirectEntity = new HashMap<String, TableInfo.Column>(22);
        _columnsDirectEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDirectEntity.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("scheme", new TableInfo.Column("scheme", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("pinyin", new TableInfo.Column("pinyin", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("ex_pinyin", new TableInfo.Column("ex_pinyin", "TEXT", true, 0, null, 1));
        // icon_url and search_url are the only nullable columns in this table, matching the CREATE
        // statement.
        _columnsDirectEntity.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, 1));
        _columnsDirectEntity.put("is_search", new TableInfo.Column("is_search", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("search_url", new TableInfo.Column("search_url", "TEXT", false, 0, null, 1));
        _columnsDirectEntity.put("engine_order", new TableInfo.Column("engine_order", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("is_star", new TableInfo.Column("is_star", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("last_time", new TableInfo.Column("last_time", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("star_order", new TableInfo.Column("star_order", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("star_time", new TableInfo.Column("star_time", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("local_icon", new TableInfo.Column("local_icon", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("show_panel", new TableInfo.Column("show_panel", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("exec_mode", new TableInfo.Column("exec_mode", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDirectEntity = new HashSet(0);
        final HashSet _indicesDirectEntity = new HashSet(0);
        final TableInfo _infoDirectEntity = new TableInfo("direct_entity", _columnsDirectEntity, _foreignKeysDirectEntity, _indicesDirectEntity);
        final TableInfo _existingDirectEntity = TableInfo.read(db, "direct_entity");
        if (!_infoDirectEntity.equals(_existingDirectEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "direct_entity(dorvalix.direct.model.entity.DirectEntity).\n"
                  + " Expected:\n" + _infoDirectEntity + "\n"
                  + " Found:\n" + _existingDirectEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(5);
        // The key position here is what ties `id` to its PRIMARY KEY AUTOINCREMENT declaration
        // during comparison.
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistory.put("key_word", new TableInfo.Column("key_word", "TEXT", true, 0, null, 1));
        _columnsSearchHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsSearchHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsSearchHistory.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSearchHistory = new HashSet(0);
        final HashSet _indicesSearchHistory = new HashSet(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(dorvalix.direct.model.entity.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // Reached only when all four tables match, in the order app_entity, contact_entity,
        // direct_entity, search_history.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1bc63264549819e65194a1903dc09b7e", "1f0055d3cd3f48776ca46e8c675dc912");
    final Context _context = config.context;
    final String _name = config.name;
    // Checked only after the RoomOpenHelper is built; without a context, no open-helper
    // configuration can be made.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // RoomOpenHelper is installed as the callback, so the factory's helper drives the delegate
    // methods above when the file is created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since deleting every row and vacuuming can block for a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four DELETEs share one transaction, so if any fails and setTransactionSuccessful is
      // skipped, all of them roll back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_entity`");
      _db.execSQL("DELETE FROM `contact_entity`");
      _db.execSQL("DELETE FROM `direct_entity`");
      _db.execSQL("DELETE FROM `search_history`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even when a DELETE throws, so the checkpoint and vacuum attempts
      // happen either way.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes back into the main database file before
      // VACUUM compacts it; the cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. When this call is nested in an outer
      // transaction, endTransaction leaves that one open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist, so any version change relies on migrations supplied elsewhere
    // or on the destructive fallback.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, declaring that none of them needs a type converter.
    _typeConvertersMap.put(AppDao.class, Collections.emptyList());
    _typeConvertersMap.put(ContactDao.class, Collections.emptyList());
    _typeConvertersMap.put(DirectDao.class, Collections.emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final AppDao appDao() {
    // The fast path skips locking once the DAO exists. On a first-use race, both threads enter the
    // lock; the second finds the field set and returns the same instance.
    if (appDao != null) {
      return appDao;
    } else {
      synchronized(this) {
        if(appDao == null) {
          // The DAO is built with this database, so every DAO shares its open helper and
          // invalidation tracker.
          appDao = new AppDaoImpl(this);
        }
        return appDao;
      }
    }
  }

  @Override
  public final ContactDao contactDao() {
    // Same double-checked creation as appDao, guarded by the same monitor on this instance.
    if (contactDao != null) {
      return contactDao;
    } else {
      synchronized(this) {
        if(contactDao == null) {
          contactDao = new ContactDaoImpl(this);
        }
        return contactDao;
      }
    }
  }

  @Override
  public final DirectDao directDao() {
    // Lazily created once and then cached, like the other DAO getters.
    if (directDao != null) {
      return directDao;
    } else {
      synchronized(this) {
        if(directDao == null) {
          directDao = new DirectDaoImpl(this);
        }
        return directDao;
      }
    }
  }

  @Override
  public final SearchHistoryDao searchHistoryDao() {
    // Shares the lock on this with the other getters, so creating one DAO briefly blocks
    // first-time creation of the others.
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }
}
