/*
 * Groups the stored non-search entries of installed apps by package and counts how many in each
 * group are disabled. It then posts the groups to directCounts, ordered from most to fewest
 * disabled entries.
 */
package app.direct.task

import app.util.AppUtils
import dorvalix.direct.DirectApp
import dorvalix.direct.model.entity.DirectCount
import dorvalix.direct.vm.DataViewModel

class UpdateDirectJob(private val viewModel: DataViewModel) {

    fun run() {
        val counts = mutableListOf<DirectCount>()

        // Entries flagged isSearch and entries whose app is no longer installed are left out of
        // every group.
        val directList = viewModel.directDao.getAll().filter {
            it.isSearch == 0 && AppUtils.isAppInstalled(DirectApp.app, it.packageName)
        }
        val groupedList = directList.groupBy { it.packageName }
        groupedList.forEach {
            //disableCount
            val count = it.value.filter { direct -> direct.enabled == 0 }.count()
            counts.add(DirectCount(it.key, count, it.value))
        }
        // Sorting ascending by count and then reversing gives descending order; for example,
        // counts 0, 3, 1 end up as 3, 1, 0.
        viewModel.directCounts.postValue(
            counts.sortedWith(DirectCountComparator()).let { directCounts ->
                if (directCounts.size > 1) {
                    directCounts.toMutableList().apply { reverse() }
                } else {
                    directCounts.toList()
                }
            }
        )
    }
}

private class DirectCountComparator : Comparator<DirectCount> {
    override fun compare(p0: DirectCount, p1: DirectCount): Int {
        return compareValues(p0.count, p1.count)
    }

}
