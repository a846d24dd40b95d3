/*
 * Writes each item's position in the given list back as its star order, then reruns the search so
 * the list is rebuilt from the new orders.
 */
package app.direct.task

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.vm.DataViewModel
import app.settings.AppSettings

class UpdateStarOrderJob(
    private val viewModel: DataViewModel,
    private val recentList: List<RecentEntity>
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            // Orders start at 1, so the item at position 0 gets order 1; each entity's own order
            // field is also changed in place.
            recentList.forEachIndexed { index, recentEntry ->
                val order = index + 1
                recentEntry.order = order
                // Type 0 items are apps keyed by package name; any other type is an entry keyed by
                // directId, and the two DAO calls take their arguments in opposite order.
                if (recentEntry.type == 0) {
                    viewModel.appDao.updateOrder(recentEntry.order, recentEntry.packageName)
                } else {
                    viewModel.directDao.updateOrder(recentEntry.directId, recentEntry.order)
                }
            }
        }
        // This runs after withContext returns, so every order update has been issued before the
        // search starts.
        viewModel.search(AppSettings.stateCommand)
    }
}
