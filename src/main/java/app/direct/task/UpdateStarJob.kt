/*
 * Builds the starred list from starred apps and starred entries that match searchWord and belong
 * to installed packages. It sorts the list, saves it as JSON in AppSettings and publishes it to
 * recentUsed. Filtering and saving run on the IO dispatcher inside scope. Publishing happens after
 * await, and the pager moves to page 1 when switchToPage is set.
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

class UpdateStarJob(
    private val scope: CoroutineScope,
    private val viewModel: DataViewModel,
    private val switchToPage: Boolean,
    private val searchWord: String
) {

    suspend fun run() {
        val starList = scope.async(Dispatchers.IO) {
            // Apps match on their name only, as a case-sensitive substring.
            val starAppList =
                viewModel.appDao.getStarApps().filter { it.appName.contains(searchWord) }
                    .filter {
                        AppUtils.isAppInstalled(DirectApp.app, it.packageName)
                    }
                    .map { it.toRecentEntity() }
            val starDirectList =
                viewModel.directDao.getStarDirects()
                    .filter {
                        // An entry matches if either its app name or its own label contains
                        // searchWord.
                        it.appName.contains(
                            searchWord
                        ) || it.label.contains(searchWord)
                    }
                    .filter {
                        AppUtils.isAppInstalled(DirectApp.app, it.packageName)
                    }
                    .map { it.toRecentEntity() }
            val starList = mutableListOf<RecentEntity>().also {
                it.addAll(starAppList)
                it.addAll(starDirectList)
            }.apply {
                // Items are ordered by order first, with starTime breaking ties. For example,
                // (order 1, time 50), (order 1, time 20) and (order 0, time 90) sort as the order
                // 0 item, then time 20, then time 50.
                sortWith(
                    compareBy(
                        { it.order },
                        { it.starTime }
                    )
                )
            }
            val starEntityListJson =
                EntityTypeTokens.recentListType.toJson(starList)
            // The filtered list is what gets saved, so a search narrows the stored copy as well as
            // the shown one.
            AppSettings.starEntityListJson = starEntityListJson
            return@async starList
        }.await()
        viewModel.recentUsed.value = starList
        if (switchToPage) {
            viewModel.viewPagerPosition.value = 1
        }
    }
}
