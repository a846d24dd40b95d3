package dorvalix.direct.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

/**
 * A direct (a deep link into an app: scheme, package and label) or, with isSearch = 1, a search
 * engine whose searchUrl takes the query. Rows of direct_entity; also parsed from the scheme list
 * and from engine.json. enabled = 0 means enabled. The parameters with defaults are exactly the
 * ones DirectEntityJsonAdapter may leave out (its mask 0xffc0053b), so keep order and defaults in
 * step with it.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "direct_entity")
data class DirectEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "label") val label: String,
    @ColumnInfo(name = "app_name") var appName: String = "",
    @ColumnInfo(name = "package_name") val packageName: String,
    @ColumnInfo(name = "desc") val desc: String,
    @ColumnInfo(name = "scheme") val scheme: String,
    @ColumnInfo(name = "pinyin") var pinyin: String = "",
    @ColumnInfo(name = "ex_pinyin") var exPinyin: String = "",
    @ColumnInfo(name = "icon_url") val iconUrl: String?,
    @ColumnInfo(name = "is_search") val isSearch: Int = 0,
    @ColumnInfo(name = "search_url") val searchUrl: String?,
    @ColumnInfo(name = "engine_order") var order: Int = 0,
    @ColumnInfo(name = "is_star") var isStar: Int = 0,
    @ColumnInfo(name = "count") var count: Int = 0,
    @ColumnInfo(name = "last_time") val lastTime: Long = 0L,
    @ColumnInfo(name = "enabled") var enabled: Int = 0,
    @ColumnInfo(name = "star_order") var starOrder: Int = 0,
    @ColumnInfo(name = "star_time") val starTime: Long = 0L,
    @ColumnInfo(name = "local_icon") var localIcon: String = "",
    @ColumnInfo(name = "tag") var tag: String = "",
    @ColumnInfo(name = "show_panel") var showPanel: Int = 0,
    @ColumnInfo(name = "exec_mode") val execMode: Int = 0
) {
    /**
     * A blank entry, e.g. for a new engine in the edit dialog. Kept apart from the primary
     * constructor so the JSON adapter still requires id, label, packageName, desc and scheme.
     */
    @Ignore
    constructor() : this(id = 0, label = "", packageName = "", desc = "", scheme = "",
        iconUrl = null, searchUrl = null)

    /** Row shape in a result list: first and last row of a group, and found by engine tag. */
    @Ignore
    var isFirst: Boolean = false

    @Ignore
    var isLast: Boolean = false

    @Ignore
    var isQueryByTag: Boolean = false
}
