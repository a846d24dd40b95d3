package dorvalix.direct.model.entity

import androidx.fragment.app.Fragment
import com.squareup.moshi.JsonClass
import id.DirectFragment
import id.HistoryFragment
import id.RecentFragment
import id.StarFragment

@JsonClass(generateAdapter = true)
data class HomeMenu(
    val id: Int,
    val name: String
) {
    /**
     * Builds a new fragment on every call. SEARCH_ENGINE and any id not in HomeMenuId fall through
     * to DirectFragment.
     */
    fun getFragment(): Fragment = when(id) {
        HomeMenuId.RECENT -> RecentFragment()
        HomeMenuId.STAR -> StarFragment()
        HomeMenuId.HISTORY -> HistoryFragment()
        else -> DirectFragment()
    }
}
