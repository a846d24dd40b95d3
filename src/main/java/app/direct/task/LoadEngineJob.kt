/*
 * Loads the engine list on the IO dispatcher, all entries for an empty keyword or a DAO search
 * otherwise, then publishes only entries whose iconUrl is neither null nor empty to the view
 * model's engines.
 */
package app.direct.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import dorvalix.direct.vm.EngineViewModel

class LoadEngineJob(
    private val keyword: String,
    private val model: EngineViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = scope.async(Dispatchers.IO) {
            if (keyword.isEmpty()) {
                model.directDao.getAll()
            } else {
                model.directDao.search(keyword)
            }
        }.await()
        model.engines.value = list.filterTo(mutableListOf()) {
            !it.iconUrl.isNullOrEmpty()
        }
    }

}
