/*
 * Describes the home screen's tabs: each HomeMenu pairs a HomeMenuId with a display name and
 * creates the fragment for that tab. getHomeMenuList treats an empty saved string as unset, and a
 * parse that yields null also falls back to HomeMenuList.
 */
package dorvalix.direct.model.entity

import androidx.fragment.app.Fragment
import com.squareup.moshi.JsonClass
import app.direct.StarFragment
import app.floating.EntityTypeTokens
import app.settings.AppSettings
import id.DirectFragment
import id.HistoryFragment
import id.RecentFragment

@JsonClass(generateAdapter = true)
data class HomeMenu(
    val id: Int,
    val name: String
) {
    /**
     * Any id other than STAR, RECENT or HISTORY, SEARCH_ENGINE included, falls back to
     * DirectFragment. A new fragment is built on each call.
     */
    fun getFragment(): Fragment = when(id) {
        HomeMenuId.RECENT -> RecentFragment()
        HomeMenuId.STAR -> StarFragment()
        HomeMenuId.HISTORY -> HistoryFragment()
        else -> DirectFragment()
    }
}

/**
 * getHomeMenuList returns this same mutable ArrayList, so changing it changes later results.
 */
val HomeMenuList =
    arrayListOf(HomeMenu(HomeMenuId.SEARCH_ENGINE, "搜索引擎"), HomeMenu(HomeMenuId.STAR, "星标"),
        HomeMenu(HomeMenuId.RECENT, "最近使用"), HomeMenu(HomeMenuId.HISTORY, "历史记录"))

/** The home tabs in the order the user set (MenuOrderDialog), else in HomeMenuList's order. */
fun getHomeMenuList(): List<HomeMenu> =
    AppSettings.menuOrderJson.takeIf { it.isNotEmpty() }
        ?.let { EntityTypeTokens.homeMenuListType.fromJson(it) }
        ?: HomeMenuList
