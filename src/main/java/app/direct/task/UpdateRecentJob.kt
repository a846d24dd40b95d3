/*
 * Rebuilds the recent list from recently run apps and recently run entries, keeping only installed
 * packages. It merges both into one RecentEntity list, sorts it, saves it as JSON in AppSettings
 * and publishes it to recentEntries. The database and settings work runs on the IO dispatcher
 * inside scope. The result is assigned only after await, on the caller's context, and the pager
 * moves to page 2 when switchToPage is set.
 */
package app.direct.task

import app.floating.EntityTypeTokens
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import dorvalix.direct.DirectApp
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.model.entity.toRecentEntity
import dorvalix.direct.vm.DataViewModel
import app.settings.AppSettings

class UpdateRecentJob(
    private val scope: CoroutineScope,
    private val viewModel: DataViewModel,
    private val switchToPage: Boolean,
) {

    suspend fun run() {
        val recentList = scope.async(Dispatchers.IO) {
            //load latest run apps
            val appList = viewModel.appDao.getRecentApps().filter { AppUtils.isAppInstalled(DirectApp.app, it.packageName) }
            val appEntryList: List<RecentEntity> = appList.map { it.toRecentEntity() }

            //load latest run directs
            val directList = viewModel.directDao.getRecentDirects().filter {
                AppUtils.isAppInstalled(DirectApp.app, it.packageName)
            }
            val directEntryList: List<RecentEntity> = directList.map { it.toRecentEntity() }

            // Apps are added before entries, but the sort below sets the final order using
            // RecentEntity's own comparison.
            val resultList = mutableListOf<RecentEntity>().also {
                it.addAll(appEntryList)
                it.addAll(directEntryList)
            }
            if (resultList.size > 1) {
                resultList.sort()
            }
            // The JSON is saved before the view model value changes, so the stored copy and the
            // shown list come from the same result.
            val recentEntityListJson =
                EntityTypeTokens.recentListType.toJson(resultList)
            AppSettings.recentEntityListJson = recentEntityListJson
            return@async resultList
        }.await()
        viewModel.recentEntries.value = recentList
        if (switchToPage) {
            viewModel.viewPagerPosition.value = 2
        }
    }

}
