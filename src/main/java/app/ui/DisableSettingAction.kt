package app.ui

import app.settings.AppSettings

class DisableSettingAction(onDone: ContinueAction) : (o2.c_2) -> Unit {
  private val onDone: () -> Unit = onDone

  override fun invoke(p: o2.c_2) {
    // Cleared before onDone runs, so the continuation already sees it false.
    AppSettings.showAgreementDialog = false

    onDone.invoke()
  }
}
