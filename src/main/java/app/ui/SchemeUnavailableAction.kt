/*
 * When invoked, shows a toast with the R.string.scheme_unavaliable message through ToastUtil.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import app.util.ToastUtil
import dorvalix.direct.R

class SchemeUnavailableAction(wrapper: ContextWrapper) : () -> Unit {
  val context: Context = wrapper

  override fun invoke() {
    ToastUtil.show(R.string.scheme_unavaliable)
  }
}
