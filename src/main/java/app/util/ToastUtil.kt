/*
 * Shows a short toast of a string resource through the application context.
 */
package app.util

import android.widget.Toast
import androidx.annotation.StringRes
import dorvalix.direct.DirectApp

object ToastUtil {
    @JvmStatic
    fun show(@StringRes message: Int) {
        Toast.makeText(DirectApp.app, message, Toast.LENGTH_SHORT).show()
    }
}
