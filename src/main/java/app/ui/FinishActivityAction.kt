package app.ui

import android.app.Activity

/**
 * Ignores its o2.c_2 argument and only finishes the held activity.
 */
class FinishActivityAction(private val activity: Activity) : (o2.c_2) -> Unit {
  override fun invoke(p: o2.c_2) {
    activity.finish()
  }
}
