package dorvalix.direct.model;

import android.content.Context;

import app.dao.AppDao;
import app.dao.AppDaoImpl;
import dao.ContactDao;
import app.dao.ContactDaoImpl;
import app.dao.DirectDao;
import dao.DirectDaoImpl;
import app.dao.SearchHistoryDao;
import app.dao.SearchHistoryDaoImpl;

import app.dispatch.p_2;
import app.dispatch.v_2;
import app.dispatch.w_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile SearchHistoryDaoImpl searchHistoryDao;

  public volatile AppDaoImpl appDao;

  public volatile ContactDaoImpl contactDao;

  public volatile DirectDaoImpl directDao;

  @Override
  public final p_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new p_2(this, _shadowTablesMap, _viewTables, "app_entity","contact_entity","direct_entity","search_history");
  }

  @Override
  public final n1.b_2 e(final i1.j_2 config) {
    final w_2 _openHelper = new w_2(config, new w_2.a_2(11) {
      @Override
      public final void a(final o1.a_2 db) {
        // IF NOT EXISTS lets these statements run against a file where some tables already exist
        // without failing.
        db.m("CREATE TABLE IF NOT EXISTS `app_entity` (`package_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `version_name` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `app_icon` BLOB, `is_system` INTEGER NOT NULL, `is_install` INTEGER NOT NULL, `count` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, `pinyin` TEXT NOT NULL, `ex_pinyin` TEXT NOT NULL, `is_star` INTEGER NOT NULL, `star_order` INTEGER NOT NULL, `star_time` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
        db.m("CREATE TABLE IF NOT EXISTS `contact_entity` (`contact_id` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `display_name` TEXT NOT NULL, `count` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, PRIMARY KEY(`contact_id`, `phone_number`))");
        db.m("CREATE TABLE IF NOT EXISTS `direct_entity` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `app_name` TEXT NOT NULL, `package_name` TEXT NOT NULL, `desc` TEXT NOT NULL, `scheme` TEXT NOT NULL, `pinyin` TEXT NOT NULL, `ex_pinyin` TEXT NOT NULL, `icon_url` TEXT, `is_search` INTEGER NOT NULL, `search_url` TEXT, `engine_order` INTEGER NOT NULL, `is_star` INTEGER NOT NULL, `count` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `star_order` INTEGER NOT NULL, `star_time` INTEGER NOT NULL, `local_icon` TEXT NOT NULL, `tag` TEXT NOT NULL, `show_panel` INTEGER NOT NULL, `exec_mode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.m("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key_word` TEXT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `count` INTEGER NOT NULL)");
        db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1bc63264549819e65194a1903dc09b7e')");
      }

      @Override
      public final void b(final o1.a_2 db) {
        // Only the four entity tables are dropped. room_master_table and its stored hash are left
        // in place.
        db.m("DROP TABLE IF EXISTS `app_entity`");
        db.m("DROP TABLE IF EXISTS `contact_entity`");
        db.m("DROP TABLE IF EXISTS `direct_entity`");
        db.m("DROP TABLE IF EXISTS `search_history`");
        final List<v_2.b_2> _callbacks = AppDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (v_2.b_2 _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public final void c() {
        final List<v_2.b_2> _callbacks = AppDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (v_2.b_2 _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public final void d(final o1.a_2 db) {
        // The field is assigned before j and the callbacks run, so both run with it already
        // holding this db.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.j(db);
        final List<v_2.b_2> _callbacks = AppDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (v_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(final o1.a_2 db) {
        k1.c_2.a(db);
      }

      // Compares each table as it exists in db with the layout the code expects. Returns true only
      // when all four tables match.
      @Override
      public final w_2.b_2 g(final o1.a_2 db) {
        final HashMap<String, k1.d_2.a_2> _columnsAppEntity = new HashMap<String, k1.d_2.a_2>(14);
        _columnsAppEntity.put("package_name", new k1.d_2.a_2("package_name", "TEXT", true, 1, null, 1));
        _columnsAppEntity.put("app_name", new k1.d_2.a_2("app_name", "TEXT", true, 0, null, 1));
        _columnsAppEntity.put("version_name", new k1.d_2.a_2("version_name", "TEXT", true, 0, null, 1));
        _columnsAppEntity.put("version_code", new k1.d_2.a_2("version_code", "INTEGER", true, 0, null, 1));
        _columnsAppEntity.put("app_icon", new k1.d_2.a_2("app_icon", "BLOB", false, 0, null, 1));
        _columnsAppEntity.put("is_system", new k1.d_2.a_2("is_system", "INTEGER", true, 0, null, 1));
        _columnsAppEntity.put("is_install", new k1.d_2.a_2("is_install", "INTEGER", true, 0, null, 1));
        _columnsAppEntity.put("count", new k1.d_2.a_2("count", "INTEGER", true, 0, null, 1));
        _columnsAppEntity.put("last_time", new k1.d_2.a_2("last_time", "INTEGER", true, 0, null, 1));
        _columnsAppEntity.put("pinyin", new k1.d_2.a_2("pinyin", "TEXT", true, 0, null, 1));
        _columnsAppEntity.put("ex_pinyin", new k1.d_2.a_2("ex_pinyin", "TEXT", true, 0, null, 1));
        _columnsAppEntity.put("is_star", new k1.d_2.a_2("is_star", "INTEGER", true, 0, null, 1));
        _columnsAppEntity.put("star_order", new k1.d_2.a_2("star_order", "INTEGER", true, 0, null, 1));
        _columnsAppEntity.put("star_time", new k1.d_2.a_2("star_time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAppEntity = new HashSet(0);
        final HashSet _indicesAppEntity = new HashSet(0);
        final k1.d_2 _infoAppEntity = new k1.d_2("app_entity", _columnsAppEntity, _foreignKeysAppEntity, _indicesAppEntity);
        final k1.d_2 _existingAppEntity = k1.d_2.a(db, "app_entity");
        // Tables are checked in a fixed order, and the first mismatch returns false at once. A
        // failing table therefore hides any mismatch in the tables checked after it. The message
        // carries both the expected and the found description.
        if (!_infoAppEntity.equals(_existingAppEntity)) {
          return new w_2.b_2("app_entity(dorvalix.direct.model.entity.AppEntity).\n"
                  + " Expected:\n" + _infoAppEntity + "\n"
                  + " Found:\n" + _existingAppEntity, false);
        }
        final HashMap<String, k1.d_2.a_2> _columnsContactEntity = new HashMap<String, k1.d_2.a_2>(5);
        _columnsContactEntity.put("contact_id", new k1.d_2.a_2("contact_id", "TEXT", true, 1, null, 1));
        _columnsContactEntity.put("phone_number", new k1.d_2.a_2("phone_number", "TEXT", true, 2, null, 1));
        _columnsContactEntity.put("display_name", new k1.d_2.a_2("display_name", "TEXT", true, 0, null, 1));
        _columnsContactEntity.put("count", new k1.d_2.a_2("count", "INTEGER", true, 0, null, 1));
        _columnsContactEntity.put("last_time", new k1.d_2.a_2("last_time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysContactEntity = new HashSet(0);
        final HashSet _indicesContactEntity = new HashSet(0);
        final k1.d_2 _infoContactEntity = new k1.d_2("contact_entity", _columnsContactEntity, _foreignKeysContactEntity, _indicesContactEntity);
        final k1.d_2 _existingContactEntity = k1.d_2.a(db, "contact_entity");
        if (!_infoContactEntity.equals(_existingContactEntity)) {
          return new w_2.b_2("contact_entity(dorvalix.direct.model.entity.ContactEntity).\n"
                  + " Expected:\n" + _infoContactEntity + "\n"
                  + " Found:\n" + _existingContactEntity, false);
        }
        final HashMap<String, k1.d_2.a_2> _columnsDirectEntity = new HashMap<String, k1.d_2.a_2>(22);
        _columnsDirectEntity.put("id", new k1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDirectEntity.put("label", new k1.d_2.a_2("label", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("app_name", new k1.d_2.a_2("app_name", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("package_name", new k1.d_2.a_2("package_name", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("desc", new k1.d_2.a_2("desc", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("scheme", new k1.d_2.a_2("scheme", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("pinyin", new k1.d_2.a_2("pinyin", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("ex_pinyin", new k1.d_2.a_2("ex_pinyin", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("icon_url", new k1.d_2.a_2("icon_url", "TEXT", false, 0, null, 1));
        _columnsDirectEntity.put("is_search", new k1.d_2.a_2("is_search", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("search_url", new k1.d_2.a_2("search_url", "TEXT", false, 0, null, 1));
        _columnsDirectEntity.put("engine_order", new k1.d_2.a_2("engine_order", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("is_star", new k1.d_2.a_2("is_star", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("count", new k1.d_2.a_2("count", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("last_time", new k1.d_2.a_2("last_time", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("enabled", new k1.d_2.a_2("enabled", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("star_order", new k1.d_2.a_2("star_order", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("star_time", new k1.d_2.a_2("star_time", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("local_icon", new k1.d_2.a_2("local_icon", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("tag", new k1.d_2.a_2("tag", "TEXT", true, 0, null, 1));
        _columnsDirectEntity.put("show_panel", new k1.d_2.a_2("show_panel", "INTEGER", true, 0, null, 1));
        _columnsDirectEntity.put("exec_mode", new k1.d_2.a_2("exec_mode", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDirectEntity = new HashSet(0);
        final HashSet _indicesDirectEntity = new HashSet(0);
        final k1.d_2 _infoDirectEntity = new k1.d_2("direct_entity", _columnsDirectEntity, _foreignKeysDirectEntity, _indicesDirectEntity);
        final k1.d_2 _existingDirectEntity = k1.d_2.a(db, "direct_entity");
        if (!_infoDirectEntity.equals(_existingDirectEntity)) {
          return new w_2.b_2("direct_entity(dorvalix.direct.model.entity.DirectEntity).\n"
                  + " Expected:\n" + _infoDirectEntity + "\n"
                  + " Found:\n" + _existingDirectEntity, false);
        }
        final HashMap<String, k1.d_2.a_2> _columnsSearchHistory = new HashMap<String, k1.d_2.a_2>(5);
        _columnsSearchHistory.put("id", new k1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistory.put("key_word", new k1.d_2.a_2("key_word", "TEXT", true, 0, null, 1));
        _columnsSearchHistory.put("type", new k1.d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsSearchHistory.put("time", new k1.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsSearchHistory.put("count", new k1.d_2.a_2("count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSearchHistory = new HashSet(0);
        final HashSet _indicesSearchHistory = new HashSet(0);
        final k1.d_2 _infoSearchHistory = new k1.d_2("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final k1.d_2 _existingSearchHistory = k1.d_2.a(db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new w_2.b_2("search_history(dorvalix.direct.model.entity.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory, false);
        }
        return new w_2.b_2(null, true);
      }
    }, "1bc63264549819e65194a1903dc09b7e", "1f0055d3cd3f48776ca46e8c675dc912");
    final Context _context = config.b;
    final String _name = config.c;
    // The check happens before the sqlite config is built, so a null context never reaches the
    // factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final n1.b_2.b_3 _sqliteConfig = new n1.b_2.b_3(_context, _name, _openHelper, false);
    final n1.b_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List f() {
    // No entries are supplied, so the list is always empty.
    return Arrays.asList(new j1.b_2[0]);
  }

  @Override
  public final Set<Class<? extends j1.a_2>> g() {
    // A new empty set is returned on every call, and nothing is ever added to it.
    final HashSet<Class<? extends j1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends j1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Every DAO maps to an empty list, so none of them declares a converter.
    _typeConvertersMap.put(AppDao.class, Collections.emptyList());
    _typeConvertersMap.put(ContactDao.class, Collections.emptyList());
    _typeConvertersMap.put(DirectDao.class, Collections.emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final AppDao appDao() {
    // This uses double-checked locking. The volatile field makes a fully constructed instance
    // visible to other threads without taking the lock. The second null test inside the lock
    // guarantees at most one AppDaoImpl per database object, even when several threads race past
    // the first check.
    if (appDao != null) {
      return appDao;
    } else {
      synchronized(this) {
        if(appDao == null) {
          appDao = new AppDaoImpl(this);
        }
        return appDao;
      }
    }
  }

  @Override
  public final ContactDao contactDao() {
    // Uses the same double-checked locking as appDao(), giving at most one ContactDaoImpl per
    // database object.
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
    // Uses the same double-checked locking as appDao(), giving at most one DirectDaoImpl per
    // database object.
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
    // Uses the same double-checked locking as appDao(), giving at most one SearchHistoryDaoImpl
    // per database object.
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
