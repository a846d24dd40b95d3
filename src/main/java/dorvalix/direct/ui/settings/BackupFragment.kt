/*
 * Builds the backup preference screen from XML, wires each preference to a listener, and keeps the
 * account and last-backup summaries current. The view model reports through four LiveData values:
 * statusText, backupResult, restoreResult and connected. The fragment turns them into toasts, a
 * restore confirmation dialog or refreshed summaries. Connection tests and restores run in
 * viewModelScope on Dispatchers.IO, and their outcome comes back through those LiveData values.
 */
package dorvalix.direct.ui.settings

import android.Manifest
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import app.dialog.WebDavDialog
import app.direct.task.checkWebDavConnect
import app.direct.task.restoreData
import app.listeners.BackupActionListener
import app.listeners.BackupListener
import app.listeners.BackupPermissionListener
import app.listeners.InjectablePreferenceFragment
import app.settings.AppSettings
import com.afollestad.materialdialogs.MaterialDialog
import com.permissionx.guolindev.PermissionX
import dorvalix.direct.R
import dorvalix.direct.model.entity.BackupEntity
import dorvalix.direct.vm.WebDavViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The backup preferences: the WebDAV account, backup to and restore from WebDAV, backup to and
 * restore from a local file. A backup that has been read is applied (restoreData) once the user
 * confirms it.
 */
class BackupFragment : InjectablePreferenceFragment() {

    val viewModel: WebDavViewModel by viewModels()

    /**
     * Registering in a property initializer happens before the fragment is created, which
     * registerForActivityResult requires. The picked file's Uri, or null on cancel, goes to
     * BackupListener.
     */
    @Suppress("UNCHECKED_CAST")
    private val pickBackup = registerForActivityResult(ActivityResultContracts.GetContent(),
        BackupListener(this) as ActivityResultCallback<android.net.Uri?>)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_backup, rootKey)
        // Each key must exist in preferences_backup, or the !! throws a NullPointerException while
        // the screen is built.
        findPreference<Preference>("webDavAccount")!!.setOnPreferenceClickListener { showWebDavDialog(); true }
        findPreference<Preference>("backupCloud")!!.onPreferenceClickListener = BackupActionListener(this, 0)
        findPreference<Preference>("restoreCloud")!!.onPreferenceClickListener = BackupListener(this)
        findPreference<Preference>("backupLocal")!!.onPreferenceClickListener = BackupPermissionListener(this, 1)
        findPreference<Preference>("restoreLocal")!!.onPreferenceClickListener = BackupActionListener(this, 1)
        // The summaries are filled once here and again after an account change, a backup message
        // or a restore result.
        showAccount()

        viewModel.statusText.observe(this) { toast(it) }
        // A BackupEntity is a backup that has been read and is waiting for confirmation. Any other
        // non-null value is a message, and the summary is refreshed with it so a new last-backup
        // time shows. A success holding null falls to the else branch, where exceptionOrNull is
        // null, so nothing is shown.
        viewModel.backupResult.observe(this) { result ->
            val value = result.getOrNull()
            when {
                value is BackupEntity -> confirmRestore(value)
                value != null -> { toast(value.toString()); showAccount() }
                else -> toast(result.exceptionOrNull()?.message)
            }
        }
        viewModel.restoreResult.observe(this) { result ->
            toast(result.getOrNull() ?: result.exceptionOrNull()?.message)
            showAccount()
        }
        viewModel.connected.observe(this) {
            toast(getString(if (it) R.string.webdav_connected else R.string.webdav_connect_failed))
        }
    }

    /** The snackbar's action after "please configure WebDAV": opens the WebDAV account dialog. */
    fun dismiss() = showWebDavDialog()

    /** Edits the account; on confirm the new account is tested and the result reported. */
    fun showWebDavDialog() {
        WebDavDialog(requireActivity()).apply {
            // The summary is refreshed from AppSettings first, then the new account is tested off
            // the main thread; the verdict arrives through connected.
            onConfirm = {
                showAccount()
                viewModel.viewModelScope.launch(Dispatchers.IO) { checkWebDavConnect(viewModel) }
            }
        }.show()
    }

    /** Local backup: asks for the storage permission, then BackupActionListener.onResult saves. */
    fun startLocalBackup() {
        // BackupListener explains the reason, BackupPermissionListener with code 0 handles
        // forwarding to settings, and BackupActionListener with code 0 receives the result.
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onExplainRequestReason(BackupListener(this))
            .onForwardToSettings(BackupPermissionListener(this, 0))
            .request(BackupActionListener(this, 0))
    }

    /** Opens the document picker for a backup file (any type: .direct has none of its own). */
    fun pickBackupFile() = pickBackup.launch("*/*")

    private fun confirmRestore(backup: BackupEntity) {
        // backup.time is in milliseconds and is formatted in the device's time zone.
        val time = DateFormat.format("yyyy-MM-dd HH:mm", backup.time)
        MaterialDialog(requireActivity(), MaterialDialog.DEFAULT_BEHAVIOR).show {
            title(R.string.note)
            message(text = getString(R.string.restore_confirm, time, backup.versionName))
            positiveButton(R.string.Confirm) {
                // The restore starts only on Confirm; Cancel leaves everything unchanged.
                // restoreData reports back through restoreResult.
                viewModel.viewModelScope.launch(Dispatchers.IO) { restoreData(backup, viewModel) }
            }
            negativeButton(R.string.Cancel)
        }
    }

    private fun showAccount() {
        // With no user name the summary is cleared; otherwise it reads "user @ server".
        findPreference<Preference>("webDavAccount")!!.summary =
            if (AppSettings.webDavUserName.isEmpty()) null
            else AppSettings.webDavUserName + " @ " + AppSettings.webDavServer
        // 0 means no cloud backup is recorded, so the summary is cleared rather than showing a
        // 1970 time.
        val last = AppSettings.lastBackupTime
        findPreference<Preference>("backupCloud")!!.summary =
            if (last == 0L) null else getString(R.string.last_backup_time, DateFormat.format("yyyy-MM-dd HH:mm", last))
    }

    private fun toast(text: String?) {
        // Null text is dropped silently, which is how Result paths with no message show nothing.
        if (text != null) Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
