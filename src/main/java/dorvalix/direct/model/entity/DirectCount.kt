package dorvalix.direct.model.entity

/**
 * The directs of one app package, with the number shown on its badge.
 */
data class DirectCount(
    val packageName: String,
    val count: Int,
    val list: List<DirectEntity>
)
