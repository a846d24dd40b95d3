package app.support

import dorvalix.direct.DirectApp
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.SearchHistoryEntity

object IoUtils {
    /**
     * Records a search in the history: a keyword seen before gets its count raised and its time
     * renewed. [type] is SearchHistoryEntity's APP, DIRECT, CONTACT or ENGINE (an engine query).
     */
    @JvmStatic
    fun recordSearch(type: Int, keyword: String) {
        if (keyword.isBlank()) return
        val dao = AppDatabase.getInstance(DirectApp.app).searchHistoryDao()
        val now = System.currentTimeMillis()
        if (dao.findByKeyWord(keyword) != null) {
            dao.updateCountAndTime(now, keyword)
        } else {
            dao.insertEntry(SearchHistoryEntity(0, keyword, type, now, 1))
        }
    }
}
