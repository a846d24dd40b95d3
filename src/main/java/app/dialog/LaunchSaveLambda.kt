/*
 * Runs performSave for the edit dialog in a coroutine bound to the activity's lifecycle.
 */
package app.dialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LaunchSaveLambda(
    private val dialog: EngineEditDialog
) : () -> Unit {
    override fun invoke() {
        dialog.activity.lifecycleScope.launch {
            performSave(dialog)
        }
    }
}
