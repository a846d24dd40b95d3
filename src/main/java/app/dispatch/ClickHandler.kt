/*
 * Combines five callback interfaces in one class whose constructor captures a selector and two
 * values, target and param. Each callback casts those values to the types its own branch expects,
 * so an instance works only through the interface it was built for; a mismatched value fails with
 * ClassCastException when that callback runs. Only execute reads kind. The callbacks cover a
 * permission result, a SQL statement with bind arguments, a shape dialog, the upload event store
 * and popup menu picks.
 */
package app.dispatch

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.permissionx.guolindev.callback.RequestCallback

import java.util.ArrayList
import java.util.Collections

import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.ui.settings.SidebarSettingFragment
import dorvalix.direct.worker.DirectWorker

import app.adapter.ApkActions
import app.adapter.AppResultAdapter
import app.callback.ShapeChoiceCallback
import app.settings.AppSettings
import app.util.AppUtils

/**
 * Shared handler for several callback interfaces.
 *
 * Holds a branch selector for [execute] and two captured values, [target] and [param].
 */
class ClickHandler(
    val kind: Int,
    val target: Any?,
    val param: Any?
) : androidx.arch.core.util.Function<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    PopupMenu.OnMenuItemClickListener,
    RequestCallback,
    Preference.OnPreferenceClickListener {

    /**
     * Stores the setting and starts the worker when the permissions were granted,
     * otherwise switches the preference back.
     */
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // Here target carries the switch value the user chose and param the preference that asked
        // for the permissions.
        val checked = target
        val preference = param as Preference
        if (allGranted) {
            AppSettings.workerEnabled = checked as Boolean
            // A new one-time request is built and enqueued on every granted result, so two granted
            // results queue the worker twice.
            val request = OneTimeWorkRequest.Builder(DirectWorker::class.java).build()
            val workManager = WorkManager.getInstance(DirectApp.app)
            workManager.enqueue(Collections.singletonList(request))
        } else {
            // On any denial the preference must be a SwitchPreference; it is set to the opposite
            // of the requested value, so a denied request to enable leaves it unchecked.
            val switchPreference: TwoStatePreference = preference as SwitchPreference
            switchPreference.setChecked(!(checked as Boolean))
        }
    }

    /**
     * Runs the captured SQL statement with its bind arguments on the given database.
     */
    override fun apply(input: Any?): Any? {
        val sql = target as String
        // The array fills the statement's placeholders in order; the null return only satisfies
        // the Function signature.
        val bindArgs = param as Array<Any?>
        (input as SupportSQLiteDatabase).execSQL(sql, bindArgs)
        return null
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as SidebarSettingFragment
        val shapeArrays = param as ArrayList<String>
        val dialog = MaterialDialog(fragment.requireActivity())
        dialog.cornerRadius(16.0f)
        // The dialog preselects the stored shape index and hands the picked item to
        // ShapeChoiceCallback with the preference and fragment; returning true marks the click as
        // handled.
        dialog.listItemsSingleChoice(items = shapeArrays, initialSelection = AppSettings.sidebarShape, selection = ShapeChoiceCallback(preference, fragment))
        dialog.show()
        return true
    }

    /**
     * Kind 1 returns whether the store has pending events for the captured transport context;
     * every other kind, such as 0 or 2, records the captured events as successful and yields null.
     */
    override fun execute(): Any? =
        when (kind) {
            1 -> {
                val uploader = target as Uploader
                uploader.eventStore.hasPendingEventsFor(param as TransportContext)
            }
            else -> {
                val uploader = target as Uploader
                uploader.eventStore.recordSuccess(param as Iterable<PersistedEvent>)
                null
            }
        }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val appEntity = target as AppEntity
        val adapter = param as AppResultAdapter
        // Unknown ids fall to the empty branch, yet the method still returns true, so the click
        // counts as consumed either way.
        when (item.itemId) {
            R.id.backupApk -> adapter.onBackupApk(appEntity)
            R.id.openAppSetting -> ApkActions.openAppSettings(DirectApp.app, appEntity.packageName)
            R.id.shareApk -> adapter.onShareApk(appEntity)
            else -> {}
        }
        return true
    }
}
