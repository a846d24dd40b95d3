/*
 * Declares every read and write on the app_entity table: plain lookups, replacing inserts, column
 * updates, and four suspending searches. Filtering and ordering happen in SQL, so callers get
 * lists already sorted. The non-suspend methods run on the calling thread, while the search
 * methods suspend.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dorvalix.direct.model.entity.AppEntity

/**
 * app_entity. Search arguments are LIKE patterns as the callers build them ("%word%"); an empty
 * pattern matches nothing, which switches that column off. Implemented by AppDaoImpl.
 */
@Dao
interface AppDao {
    /**
     * Returns every row, including apps whose is_install is 0.
     */
    @Query("select * from app_entity")
    fun getAll(): List<AppEntity>

    /**
     * Returns null when no row has this package name.
     */
    @Query("select * from app_entity where package_name = :packageName")
    fun findByPackageName(packageName: String): AppEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(app: AppEntity)

    /**
     * With REPLACE, a conflicting row is deleted and the new entity is written whole, so count,
     * star and icon columns take the new entity's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(apps: List<AppEntity>)

    /**
     * Has no where clause, so it sets is_install on every row at once.
     */
    @Query("update app_entity set is_install = :installed")
    fun updateAllInstalled(installed: Boolean)

    /** Refreshes what a package scan finds; usage, star and icon columns keep their values. */
    @Query("update app_entity set app_name = :appName, version_code = :versionCode, version_name = :versionName, is_install = :isInstalled, pinyin = :pinyin, ex_pinyin = :exPinyin where package_name = :packageName")
    fun update(packageName: String, appName: String, versionCode: Int, versionName: String,
               isInstalled: Boolean, pinyin: String, exPinyin: String)

    /**
     * Only installed apps match, and a row matches when any one of the three patterns matches.
     */
    @Query("select * from app_entity where is_install = 1 and (app_name like :name or pinyin like :pinyin or ex_pinyin like :exPinyin) order by app_name")
    suspend fun searchByName(name: String, pinyin: String, exPinyin: String): List<AppEntity>

    /**
     * Same filter as searchByName, but the most-used apps come first, and ties go to the most
     * recent use.
     */
    @Query("select * from app_entity where is_install = 1 and (app_name like :name or pinyin like :pinyin or ex_pinyin like :exPinyin) order by count desc, last_time desc")
    suspend fun searchByUse(name: String, pinyin: String, exPinyin: String): List<AppEntity>

    /**
     * The single label pattern is tested against both pinyin columns.
     */
    @Query("select * from app_entity where is_install = 1 and (app_name like :name or package_name like :packageName or pinyin like :label or ex_pinyin like :label) order by app_name")
    suspend fun searchAllApps(name: String, packageName: String, label: String): List<AppEntity>

    /**
     * Same as searchAllApps, but it also leaves out rows stored with is_system = 0 false, that is
     * system apps.
     */
    @Query("select * from app_entity where is_install = 1 and is_system = 0 and (app_name like :name or package_name like :packageName or pinyin like :label or ex_pinyin like :label) order by app_name")
    suspend fun searchUserApps(name: String, packageName: String, label: String): List<AppEntity>

    /**
     * A last_time of 0 means "not recent", which is what removeRecent writes, so removed rows drop
     * out of this list.
     */
    @Query("select * from app_entity where last_time > 0 order by last_time desc")
    fun getRecentApps(): List<AppEntity>

    /**
     * Only is_star = 1 counts as starred; star_time breaks ties between equal star_order values.
     */
    @Query("select * from app_entity where is_star = 1 order by star_order, star_time")
    fun getStarApps(): List<AppEntity>

    @Query("update app_entity set last_time = 0 where package_name = :packageName")
    fun removeRecent(packageName: String)

    @Query("update app_entity set star_order = :order where package_name = :packageName")
    fun updateOrder(order: Int, packageName: String)

    /**
     * Parameters bind by name, so their order here need not follow the column order in the SQL.
     */
    @Query("update app_entity set is_star = :star, star_time = :time where package_name = :packageName")
    fun updateStar(time: Long, packageName: String, star: Int)

    /** One more use of the item, now: the recent lists are built from these. */
    @Query("update app_entity set count = count + 1, last_time = :time where package_name = :packageName")
    fun recordUse(packageName: String, time: Long)
}
