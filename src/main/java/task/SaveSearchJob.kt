package task

import app.settings.AppSettings
import dorvalix.direct.model.entity.ContactEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.vm.DataViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Searches [word] among the installed apps, the enabled directs, the contacts (when enabled) and
 * the search history, and shows the rows in that order.
 */
class SaveSearchJob(private val word: String, private val viewModel: DataViewModel) {

    suspend fun run() {
        val rows = withContext(Dispatchers.IO) {
            val rows = ArrayList<Any>()
            rows.addAll(viewModel.searchApps(word))
            val directs = viewModel.directDao.search(word).filter { it.isSearch == 0 && it.enabled == 0 }
            directs.markEnds({ e, first -> e.isFirst = first }, { e, last -> e.isLast = last })
            rows.addAll(directs)
            if (AppSettings.isContactEnabled()) {
                val contacts = viewModel.contactDao.findContacts("%$word%")
                contacts.markEnds({ e, first -> e.isFirst = first }, { e, last -> e.isLast = last })
                rows.addAll(contacts)
            }
            rows.addAll(viewModel.historyDao.findAllSearchHistory().filter {
                it.keyWord != word && it.keyWord.contains(word, true)
            })
            rows
        }
        viewModel.searchResults.value = rows
    }

    /** Marks the first and last row of a group, which are drawn with rounded ends. */
    private fun <T> List<T>.markEnds(first: (T, Boolean) -> Unit, last: (T, Boolean) -> Unit) {
        forEachIndexed { index, e ->
            first(e, index == 0)
            last(e, index == size - 1)
        }
    }
}
