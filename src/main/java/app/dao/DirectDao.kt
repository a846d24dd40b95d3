package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dorvalix.direct.model.entity.DirectEntity

/**
 * direct_entity: directs (is_search = 0) and search engines (is_search = 1). enabled = 0 means
 * enabled. Implemented by DirectDaoImpl.
 */
@Dao
interface DirectDao {
    /** Every row, in id order. */
    @Query("select * from direct_entity order by id")
    fun getAll(): List<DirectEntity>

    /** The search engines in their user order (the engine page and the home panel). */
    @Query("select * from direct_entity where is_search = 1 order by engine_order, id")
    fun allDirects(): List<DirectEntity>

    /** The search engines, for a query by engine tag. */
    @Query("select * from direct_entity where is_search = 1 order by engine_order, id")
    fun getEngines(): List<DirectEntity>

    @Query("select * from direct_entity where id = :id")
    fun findById(id: Int): DirectEntity?

    @Query("select * from direct_entity where scheme = :uri limit 1")
    fun getDirectByUri(uri: String): DirectEntity?

    @Query("select * from direct_entity where package_name = :packageName order by id")
    fun getDirectsByPackage(packageName: String): List<DirectEntity>

    /** keyword is plain text, found anywhere in the label, app name, pinyin or tag. */
    @Query("select * from direct_entity where label like '%' || :keyword || '%' or app_name like '%' || :keyword || '%' or pinyin like '%' || :keyword || '%' or ex_pinyin like '%' || :keyword || '%' or tag like '%' || :keyword || '%' order by id")
    fun search(keyword: String): List<DirectEntity>

    @Query("select * from direct_entity where last_time > 0 order by last_time desc")
    fun getRecentDirects(): List<DirectEntity>

    @Query("select * from direct_entity where is_star = 1 order by star_order, star_time")
    fun getStarDirects(): List<DirectEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DirectEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<DirectEntity>)

    /** Saves the direct edit dialog. */
    @Query("update direct_entity set label = :label, scheme = :scheme, app_name = :appName, package_name = :packageName, local_icon = :localIcon, exec_mode = :execMode where id = :id")
    fun update(id: Int, label: String, scheme: String, appName: String, packageName: String,
               localIcon: String, execMode: Int)

    /** Saves the engine edit dialog: name is the label, url the search URL, title the scheme, group the package name. */
    @Query("update direct_entity set label = :name, search_url = :url, scheme = :title, local_icon = :base64Url, tag = :iconTag, show_panel = :panelIcon, package_name = :group, icon_url = :iconPath where id = :id")
    fun update(id: Int, name: String, url: String, title: String, base64Url: String,
               iconTag: String, panelIcon: Int, group: String, iconPath: String)

    @Query("update direct_entity set is_star = :star, star_time = :time where id = :id")
    fun updateStar(id: Int, star: Int, time: Long)

    @Query("update direct_entity set last_time = 0 where id = :id")
    fun removeRecent(id: Int)

    /**
     * Stores a position set by dragging: an engine's order on the engine page (engine_order), any
     * other direct's order on the star page (star_order).
     */
    @Query("update direct_entity set engine_order = case when is_search = 1 then :order else engine_order end, star_order = case when is_search = 1 then star_order else :order end where id = :id")
    fun updateOrder(id: Int, order: Int)

    /** Shows the engine on the panel and enables it. */
    @Query("update direct_entity set enabled = 0, show_panel = 1 where id = :id")
    fun enable(id: Int)

    /** Takes the engine off the panel. */
    @Query("update direct_entity set show_panel = 0 where id = :id")
    fun disable(id: Int)

    @Query("update direct_entity set enabled = :enabled where id = :id")
    fun updateEnabled(id: Int, enabled: Int)

    @Query("delete from direct_entity where id = :id")
    fun delete(id: Int)

    @Query("delete from direct_entity where id = :id and is_search = 1")
    fun deleteEngine(id: Int)

    /** One more use of the item, now: the recent lists are built from these. */
    @Query("update direct_entity set count = count + 1, last_time = :time where id = :id")
    fun recordUse(id: Int, time: Long)
}
