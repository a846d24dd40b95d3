/*
 * Delegates a single enable or disable of an AppDirect to the view model's updateDirectApp,
 * passing the flag given at construction.
 */
package app.direct.task

import kotlinx.coroutines.CoroutineScope
import dorvalix.direct.model.entity.AppDirect
import dorvalix.direct.vm.DirectVM

class UpdateDirectAppJob(
    private val vm: DirectVM,
    private val direct: AppDirect,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        vm.updateDirectApp(direct, enabled)
    }

}
