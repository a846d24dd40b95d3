/*
 * Update details parsed from JSON, where any missing or null field makes parsing throw.
 */
package dorvalix.direct.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateEntity(
    val versionCode: Long,
    val versionName: String,
    val force: Boolean,
    val apkSize: Long,
    val md5: String,
    val apkUrl: String,
    val desc: String
)
