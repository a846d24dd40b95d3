/*
 * Handles a long press that turns on dragging for a floating window. It clears the shared move
 * flag, vibrates if that setting is on, and enables drag on the window registered under the tag.
 */
package app.floating

import android.content.Context
import android.os.Vibrator
import android.view.View
import floatwindow.FloatWindowManager
import dorvalix.direct.DirectApp
import refs.BooleanBox
import app.settings.AppSettings

class FloatLongClickListener(
    val moveState: BooleanBox,
    val tag: String
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (moveState.value) {
            moveState.value = false
            if (AppSettings.vibrate) {
                val vibrator = DirectApp.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(200)
            }
            // If no window or config is registered for the tag, this step is skipped.
            FloatWindowManager.get(tag)?.config?.setDragEnable(true)
        }
        return true
    }
}
