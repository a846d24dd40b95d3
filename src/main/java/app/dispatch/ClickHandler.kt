package app.dispatch

import android.view.MenuItem

import androidx.appcompat.widget.x0_2
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference

import java.util.ArrayList
import java.util.Collections

import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.ui.settings.SidebarSettingFragment
import dorvalix.direct.worker.DirectWorker

import app.adapter.ApkActions
import app.adapter.AppHolder
import app.callback.ShapeChoiceCallback
import app.config.AppSettings

/**
 * Shared handler for several callback interfaces.
 *
 * Holds a branch selector for [g] and two captured values, [target] and [param].
 */
class ClickHandler(
    val kind: Int,
    val target: Any?,
    val param: Any?
) : o.a_2<Any?, Any?>,
    f5.a_2.a_3<Any?>,
    x0_2.a_2,
    wa.c_2,
    Preference.e {

    /**
     * Stores the setting and starts the worker when the permissions were granted,
     * otherwise switches the preference back.
     */
    override fun a(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        val checked = target
        val preference = param as Preference
        if (allGranted) {
            // The grant path requires target to be a Boolean. It stores that Boolean and enqueues
            // one DirectWorker request.
            val booleanValue = checked as Boolean
            AppSettings.workerEnabled = booleanValue
            val request = a2.n_2.a_2(DirectWorker::class.java).a()
            val workManager = b2.j_2.b(DirectApp.app)
            workManager.a(Collections.singletonList(request))
        } else {
            // On denial param must be a SwitchPreference. It is set to the opposite of checked.
            val switchPreference: TwoStatePreference = preference as SwitchPreference
            switchPreference.N(!(checked as Boolean))
        }
    }

    /**
     * Runs the captured SQL statement with its bind arguments on the given database.
     */
    override fun apply(input: Any?): Any? {
        val sql = target as String
        // param must be an object array, otherwise the cast throws ClassCastException.
        val bindArgs = param as Array<Any?>
        (input as n1.a_2).B(sql, bindArgs)
        return null
    }

    override fun c(preference: Preference) {
        val fragment = target as SidebarSettingFragment
        val shapeArrays = param as ArrayList<String>
        val dialog = o2.c_2(fragment.T())
        o2.c_2.c(dialog, 16.0f)
        r5.a_2.n(dialog, shapeArrays, AppSettings.sidebarShape, ShapeChoiceCallback(preference, fragment))
        dialog.show()
    }

    /**
     * Any kind other than 1 takes the second branch and returns null.
     */
    override fun g(): Any? =
        when (kind) {
            1 -> {
                val store = target as d5.k_2
                store.c.Y(param as x4.s_2)
            }
            else -> {
                val store = target as d5.k_2
                store.c.i(param as Iterable<Nothing>)
                null
            }
        }

    override fun onMenuItemClick(item: MenuItem) {
        val appEntity = target as AppEntity
        val holder = param as AppHolder
        when (item.itemId) {
            // Menu items other than these three are ignored.
            R.id.backupApk -> holder.onBackupApk(appEntity)
            R.id.openAppSetting -> ApkActions.openAppSettings(DirectApp.app, appEntity.packageName)
            R.id.shareApk -> holder.onShareApk(appEntity)
            else -> {}
        }
    }
}
