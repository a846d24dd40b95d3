/*
 * Edits the WebDAV server, user name and password stored in AppSettings. The fields open
 * prefilled, and confirm writes back each trimmed value, reports true to onConfirm if a callback
 * is set, and dismisses. Closing the dialog any other way saves nothing.
 */
package app.dialog

import android.app.Dialog
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import app.adapter.MenuClickListener
import app.settings.AppSettings
import dorvalix.direct.databinding.DialogWebdavBinding

class WebDavDialog(activity: FragmentActivity) : Dialog(activity) {

    /**
     * Called only with true, from confirm. If it is left null, confirm still saves and closes.
     */
    var onConfirm: ((Boolean) -> Unit)? = null
    val activity: ComponentActivity = activity

    init {
        val binding = DialogWebdavBinding.inflate(layoutInflater).also { views ->
            views.webDavServer.setText(AppSettings.webDavServer)
            views.webDavUserName.setText(AppSettings.webDavUserName)
            views.webDavPassword.setText(AppSettings.webDavPassword)
            views.webDavHelp.setOnClickListener(MenuClickListener(8, this))
            views.webDavConfirm.setOnClickListener {
                AppSettings.webDavServer = views.webDavServer.text.toString().trim()
                AppSettings.webDavUserName = views.webDavUserName.text.toString().trim()
                AppSettings.webDavPassword = views.webDavPassword.text.toString().trim()
                onConfirm?.invoke(true)
                dismiss()
            }
        }
        setContentView(binding.root)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

}
