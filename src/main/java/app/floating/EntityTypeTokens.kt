/*
 * Holds JSON adapters for the entity types and for lists of them, all built in one initializer.
 * The list adapters are given parameterized List types so that the element type is known when
 * decoding.
 */
package app.floating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dorvalix.direct.model.entity.BackupEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.model.entity.DirectListEntity
import dorvalix.direct.model.entity.HomeMenu
import dorvalix.direct.model.entity.RecentEntity

object EntityTypeTokens {
    val recentEntityType: JsonAdapter<RecentEntity>
    val backupEntityType: JsonAdapter<BackupEntity>
    val directListType: JsonAdapter<List<DirectEntity>>
    val recentListType: JsonAdapter<List<RecentEntity>>
    val homeMenuListType: JsonAdapter<List<HomeMenu>>
    val directListEntityType: JsonAdapter<DirectListEntity>

    /**
     * Every codec comes from one Moshi instance, built once when this object is first accessed.
     */
    init {
        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, using their
        // constructor parameters and default values.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        recentEntityType = moshi.adapter(RecentEntity::class.java)
        backupEntityType = moshi.adapter(BackupEntity::class.java)
        // Types.newParameterizedType builds List<DirectEntity> at runtime. A bare List class would
        // leave Moshi without the element type.
        directListType = moshi.adapter(Types.newParameterizedType(List::class.java, DirectEntity::class.java))
        recentListType = moshi.adapter(Types.newParameterizedType(List::class.java, RecentEntity::class.java))
        homeMenuListType = moshi.adapter(Types.newParameterizedType(List::class.java, HomeMenu::class.java))
        directListEntityType = moshi.adapter(DirectListEntity::class.java)
    }
}
