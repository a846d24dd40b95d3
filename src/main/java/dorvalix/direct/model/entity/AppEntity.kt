package dorvalix.direct.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An installed (or once installed) app: a row of app_entity. isInstalled is cleared for every row
 * before each scan and set again for the apps found.
 */
@Entity(tableName = "app_entity")
data class AppEntity(
    @PrimaryKey @ColumnInfo(name = "package_name") val packageName: String,
    @ColumnInfo(name = "app_name") val appName: String,
    @ColumnInfo(name = "version_name") val versionName: String,
    @ColumnInfo(name = "version_code") val versionCode: Int,
    @ColumnInfo(name = "app_icon") val appIcon: ByteArray?,
    @ColumnInfo(name = "is_system") val isSystem: Boolean,
    @ColumnInfo(name = "is_install") val isInstalled: Boolean,
    @ColumnInfo(name = "count") val count: Int,
    @ColumnInfo(name = "last_time") val lastTime: Long,
    @ColumnInfo(name = "pinyin") val pinyin: String,
    @ColumnInfo(name = "ex_pinyin") val exPinyin: String,
    @ColumnInfo(name = "is_star") var isStar: Int,
    @ColumnInfo(name = "star_order") val starOrder: Int,
    @ColumnInfo(name = "star_time") val starTime: Long
)
