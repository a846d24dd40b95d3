/*
 * Pairs a version number with a list of DirectEntity records.
 */
package dorvalix.direct.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DirectListEntity(
    val version: Int,
    val schemes: List<DirectEntity>
)
