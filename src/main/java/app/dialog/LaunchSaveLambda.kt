package app.dialog

import app.util.LifecycleUtils
import kotlinx.coroutines.launch

class LaunchSaveLambda(
    private val builder: EngineEditDialog
) : () -> Unit {
    override fun invoke() {
        val activity = builder.activity
        // invoke returns at once; performSave runs in a coroutine from the activity's scope.
        LifecycleUtils.getLifecycleScope(activity).launch {
            performSave(builder)
        }
    }
}
