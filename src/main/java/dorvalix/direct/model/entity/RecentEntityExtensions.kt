/*
 * Converts app and direct entities into RecentEntity values, tagging apps with type 0 and directs
 * with type 1.
 */
@file:JvmName("RecentEntityKt")

package dorvalix.direct.model.entity

/**
 * Apps get a directId of 0 and an empty scheme, and a starOrder of 0 maps to Int.MAX_VALUE.
 */
fun AppEntity.toRecentEntity() = RecentEntity(0, appName, packageName, 0, "", lastTime, count,
    if (starOrder == 0) Int.MAX_VALUE else starOrder, starTime)

fun DirectEntity.toRecentEntity() = RecentEntity(1, label, packageName, id, scheme, lastTime, count,
    if (starOrder == 0) Int.MAX_VALUE else starOrder, starTime)
