/*
 * Walks a mixed list and updates each known type: DirectEntity rows get enabled set to 0 both on
 * the object and through updateEnabled, while AppDirect items get enabled set to true and are
 * passed to updateDirectApp; entries of any other type are skipped.
 */
package app.direct.task

import kotlinx.coroutines.CoroutineScope
import dorvalix.direct.model.entity.AppDirect
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.vm.DirectVM

class SelectAllJob(private val entities: List<Any>, private val vm: DirectVM) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (entity in entities) {
            when (entity) {
                is DirectEntity -> {
                    entity.enabled = 0
                    vm.directDao.updateEnabled(entity.id, 0)
                }
                is AppDirect -> {
                    entity.enabled = true
                    vm.updateDirectApp(entity, true)
                }
            }
        }
    }

}
