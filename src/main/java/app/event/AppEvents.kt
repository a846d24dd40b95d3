package app.event

import app.dao.PackageEvent
import dorvalix.direct.DirectApp
import dorvalix.direct.model.AppDatabase
import event.DirectIdEvent

/**
 * The app's events: an app or a direct was opened. Each use is recorded, which is what the
 * recent page lists.
 */
object AppEvents {
    @JvmStatic
    fun post(event: Any) {
        val db = AppDatabase.getInstance(DirectApp.app)
        val now = System.currentTimeMillis()
        when (event) {
            is PackageEvent -> db.appDao().recordUse(event.packageName, now)
            is DirectIdEvent -> db.directDao().recordUse(event.id, now)
        }
    }
}
