package app.ui

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Ignores its MaterialDialog argument and only finishes the held activity.
 */
class FinishActivityAction(private val activity: Activity) : (MaterialDialog) -> Unit {
  override fun invoke(dialog: MaterialDialog) {
    activity.finish()
  }
}
