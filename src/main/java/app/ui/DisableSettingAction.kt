/*
 * Dialog callback that switches off AppSettings.showAgreementDialog, then runs the given
 * continuation; the dialog argument is ignored.
 */
package app.ui

import app.settings.AppSettings
import com.afollestad.materialdialogs.MaterialDialog

class DisableSettingAction(onDone: ContinueAction) : (MaterialDialog) -> Unit {
  private val onDone: () -> Unit = onDone

  override fun invoke(dialog: MaterialDialog) {
    AppSettings.showAgreementDialog = false

    onDone.invoke()
  }
}
