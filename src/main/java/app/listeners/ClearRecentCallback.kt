package app.listeners

import app.settings.AppSettings
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.ui.settings.SearchSettingFragment
import work.BackgroundRunner

/** Confirmed "clear recent": every app and direct leaves the recent list, and the stored list empties. */
class ClearRecentCallback(private val fragment: SearchSettingFragment) : () -> Unit {
    override fun invoke() {
        val db = AppDatabase.getInstance(fragment.requireContext().applicationContext)
        BackgroundRunner.run {
            db.appDao().getRecentApps().forEach { db.appDao().removeRecent(it.packageName) }
            db.directDao().getRecentDirects().forEach { db.directDao().removeRecent(it.id) }
            AppSettings.recentEntityListJson = "[]"
        }
    }
}
