/*
 * Becomes a JSON object with one field, versionCode; decoding requires it.
 */
package dorvalix.direct.model.entity.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckUpdateRequest(val versionCode: Long)
