/*
 * Writes one DirectEntity's enabled column through updateEnabled, converting the boolean to 1 or 0
 * first.
 */
package app.direct.task

import kotlinx.coroutines.CoroutineScope
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.vm.DirectVM

class UpdateDirectEntityJob(
    private val vm: DirectVM,
    private val entity: DirectEntity,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Example: enabled true gives flag 1, and 1 xor 1 writes 0; enabled false writes 1.
        val flag = if (enabled) 1 else 0
        // stores the inverse of the given state
        vm.directDao.updateEnabled(entity.id, flag xor 1)
    }

}
