/*
 * Uses the application context for the database and hands the delete to BackgroundRunner, so the
 * confirm callback returns without waiting for it.
 */
package app.listeners

import dorvalix.direct.model.AppDatabase
import dorvalix.direct.ui.settings.SearchSettingFragment
import work.BackgroundRunner

/** Confirmed "clear history": the search history table empties. */
class ClearHistoryCallback(private val fragment: SearchSettingFragment) : () -> Unit {
    override fun invoke() {
        val db = AppDatabase.getInstance(fragment.requireContext().applicationContext)
        BackgroundRunner.run { db.searchHistoryDao().deleteAll() }
    }
}
