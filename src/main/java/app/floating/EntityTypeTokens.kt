package app.floating

import json.JsonCodec
import json.JsonProvider
import json.TypeUtils
import dorvalix.direct.model.entity.BackupEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.model.entity.DirectListEntity
import dorvalix.direct.model.entity.HomeMenu
import dorvalix.direct.model.entity.RecentEntity

object EntityTypeTokens {
    val recentEntityType: JsonCodec<RecentEntity>
    val backupEntityType: JsonCodec<BackupEntity>
    val directListType: JsonCodec<List<DirectEntity>>
    val recentListType: JsonCodec<List<RecentEntity>>
    val homeMenuListType: JsonCodec<List<HomeMenu>>
    val directListEntityType: JsonCodec<DirectListEntity>

    /**
     * Every codec comes from one provider, built once when this object is first accessed.
     */
    init {
        val provider = JsonProvider(JsonProvider.Builder())
        recentEntityType = provider.codecOf(RecentEntity::class.java)
        backupEntityType = provider.codecOf(BackupEntity::class.java)
        directListType = provider.codecOfType(TypeUtils.parameterized(List::class.java, DirectListEntity::class.java))
        // The List type is parameterized with its element class so the codec knows what each
        // element decodes into.
        recentListType = provider.codecOfType(TypeUtils.parameterized(List::class.java, RecentEntity::class.java))
        homeMenuListType = provider.codecOfType(TypeUtils.parameterized(List::class.java, HomeMenu::class.java))
        directListEntityType = provider.codecOf(DirectListEntity::class.java)
    }
}
