/*
 * Clears the star on a recent entry in the database on the IO dispatcher, then reruns the current
 * search.
 */
package app.direct.task

import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.vm.DataViewModel

suspend fun deleteStar(viewModel: DataViewModel, recentEntity: RecentEntity) {
    withContext(Dispatchers.IO) {
        // Type 0 goes through appDao by package name and any other type through directDao by
        // directId; the two updateStar calls take their arguments in different orders.
        if (recentEntity.type == 0) {
            viewModel.appDao.updateStar(System.currentTimeMillis(),
                    recentEntity.packageName, 0)
        } else {
            viewModel.directDao.updateStar(recentEntity.directId, 0, System.currentTimeMillis())
        }
    }
    // This runs only after withContext returns, so the search sees the updated row.
    viewModel.search(AppSettings.stateCommand)
}
