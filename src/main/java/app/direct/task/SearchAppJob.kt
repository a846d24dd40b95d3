/*
 * Searches the app database with the keyword wrapped in % wildcards, choosing all apps or only
 * user apps by the show-system-apps setting, and publishes to the view model's apps only those
 * still installed on the device.
 */
package app.direct.task

import kotlinx.coroutines.CoroutineScope
import dorvalix.direct.DirectApp
import dorvalix.direct.vm.SelectAppVM
import app.settings.AppSettings
import util.isInstalled

class SearchAppJob(private val keyword: String, private val model: SelectAppVM) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Package and label patterns are passed as empty strings when their fuzzy-search setting
        // is off.
        val packageKeyword = if (AppSettings.fuzzySearchPackage()) "%$keyword%" else ""
        val labelKeyword = if (AppSettings.fuzzySearchName()) "%$keyword%" else ""
        val applications = if (AppSettings.showSystemApps()) {
            model.appDao.searchAllApps("%$keyword%", packageKeyword, labelKeyword)
        } else {
            model.appDao.searchUserApps("%$keyword%", packageKeyword, labelKeyword)
        }
        model.apps.value = applications.filterTo(mutableListOf()) {
            DirectApp.app.isInstalled(it.packageName)
        }
    }

}
