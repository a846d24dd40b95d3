package app.dialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LaunchSaveLambda(
    private val builder: EngineEditDialog
) : () -> Unit {
    override fun invoke() {
        val activity = builder.activity
        // invoke returns at once; performSave runs in a coroutine from the activity's scope.
        activity.lifecycleScope.launch {
            performSave(builder)
        }
    }
}
