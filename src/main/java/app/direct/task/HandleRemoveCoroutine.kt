/*
 * Removes an item from a shown list. For a recent entry, mode 0 clears its star and any other mode
 * drops it from recents, each routed by type to appDao or directDao. A search-history entry is
 * deleted outright, and any other item is ignored. The DAO calls run on the caller's thread.
 */
package app.direct.task

import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.model.entity.SearchHistoryEntity
import dorvalix.direct.vm.DataViewModel

fun handleRemove(item: Any, mode: Int, viewModel: DataViewModel) {
    if (item is RecentEntity) {
        if (mode == 0) {
            if (item.type == 0) {
                viewModel.appDao.updateStar(System.currentTimeMillis(),
                    item.packageName, 0)
            } else {
                viewModel.directDao.updateStar(item.directId, 0, System.currentTimeMillis())
            }
        } else {
            if (item.type == 0) {
                viewModel.appDao.removeRecent(item.packageName)
            } else {
                viewModel.directDao.removeRecent(item.directId)
            }
        }
    } else if (item is SearchHistoryEntity) {
        viewModel.historyDao.deleteEntry(item)
    }
}
