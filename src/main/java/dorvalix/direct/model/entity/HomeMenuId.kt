/*
 * Fixed ids for the four home tabs, stored in HomeMenu.id.
 */
package dorvalix.direct.model.entity

object HomeMenuId {
    const val SEARCH_ENGINE = 0
    const val STAR = 1
    const val RECENT = 2
    const val HISTORY = 3
}
