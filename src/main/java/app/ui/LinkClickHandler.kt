/*
 * Opens a tapped URL through AppUtils.openLink, using the held activity.
 */
package app.ui

import android.app.Activity
import app.support.AppUtils

class LinkClickHandler(private val activity: Activity) : (String) -> Unit {
  override fun invoke(url: String) {
    AppUtils.openLink(activity, url, "")
  }
}
