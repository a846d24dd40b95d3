/*
 * Persists one engine's on/off switch by calling enable or disable on the view model's directDao
 * for the entity's id, chosen by the flag given at construction.
 */
package app.direct.task

import kotlinx.coroutines.CoroutineScope
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.vm.EngineViewModel

class HandleEngineJob(
    private val enabled: Boolean,
    private val model: EngineViewModel,
    private val entity: DirectEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) {
            model.directDao.enable(entity.id)
        } else {
            model.directDao.disable(entity.id)
        }
    }

}
