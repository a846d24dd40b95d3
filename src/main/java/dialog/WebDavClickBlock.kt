package dialog

import app.dialog.WebDavDialog
import app.settings.AppSettings
import dorvalix.direct.databinding.DialogWebdavBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The WebDAV dialog's confirm, as a coroutine block: stores the trimmed account, reports it and
 * closes the dialog.
 */
class WebDavClickBlock(
    private val binding: DialogWebdavBinding,
    private val dialog: WebDavDialog,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppSettings.webDavServer = binding.webDavServer.text.toString().trim()
        AppSettings.webDavUserName = binding.webDavUserName.text.toString().trim()
        AppSettings.webDavPassword = binding.webDavPassword.text.toString().trim()
        dialog.onConfirm?.invoke(true)
        dialog.dismiss()
    }
}
