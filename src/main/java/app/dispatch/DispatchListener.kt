/*
 * Combines nine callback interfaces in one class that captures a single value, target, and casts
 * it to whatever the invoked callback needs; only execute reads kind. The callbacks step a bottom
 * sheet between states, run SQL, scale a picked image into an edit dialog, pass deferred providers
 * on, show a permission rationale, forward a Task outcome, mirror a search switch, maintain the
 * event store and serve an engine dialog menu. An instance used through the wrong interface throws
 * ClassCastException on its cast.
 */
package app.dispatch

import android.content.Intent
import android.text.InputType
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentActivity
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.preference.Preference
import androidx.preference.SwitchPreference

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope

import java.io.Serializable
import java.util.Objects

import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.ui.ChooseAppActivity

import app.settings.AppSettings
import app.dialog.DirectEditDialog
import app.dialog.ImageAddressLambda
import app.dialog.EngineEditDialog

/**
 * Shared listener for several callback interfaces.
 *
 * [target] holds the captured object; [kind] selects the branch taken in [execute].
 */
class DispatchListener(
    val kind: Int,
    val target: Any?
) : androidx.arch.core.util.Function<Any?, Any?>, SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, ExplainReasonCallback,
    Preference.OnPreferenceChangeListener, ActivityResultCallback<Any?>, PopupMenu.OnMenuItemClickListener {

    /**
     * Expands, half-expands or collapses the bottom sheet of the drag handle.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val handleView = target as BottomSheetDragHandleView
        // When u is false the command returns false, telling the accessibility framework it was
        // not performed, and the sheet state is left untouched.
        if (!handleView.u) {
            return false
        }
        val behavior = handleView.s
        // When behavior.isFitToContents is false, both collapsed and expanded step to half-expanded
        // instead of jumping to the opposite end.
        val canHalfExpand = !behavior.isFitToContents
        // With fit-to-contents on, collapsed goes to expanded and expanded to collapsed. Any other
        // state, such as half-expanded or dragging, goes to expanded when v is true and otherwise
        // to collapsed.
        val nextState = when (behavior.state) {
            BottomSheetBehavior.STATE_COLLAPSED ->
                if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.STATE_EXPANDED ->
                if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            else ->
                if (handleView.v) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        }
        behavior.state = nextState
        return true
    }

    /**
     * Runs the captured SQL statement on the given database.
     */
    override fun apply(input: Any?): Any? {
        // Unlike the ClickHandler version, the statement takes no bind arguments; the null return
        // only fills the Function signature.
        val sql = target as String
        (input as SupportSQLiteDatabase).execSQL(sql)
        return null
    }

    /**
     * Loads the picked image, scales it to the icon size and shows it.
     */
    override fun onActivityResult(result: Any?) {
        val editDialog = target as DirectEditDialog
        // A null uri skips all work and leaves the dialog's current icon in place.
        val uri = result as Uri?
        if (uri != null) {
            // The use block closes the stream even if decoding throws; a null stream, or data that
            // decodes to no image, also leaves the dialog unchanged.
            DirectApp.app.contentResolver.openInputStream(uri).use { inputStream ->
                if (inputStream != null) {
                    val bitmap: Bitmap = BitmapFactory.decodeStream(inputStream) ?: return@use
                    val size = editDialog.iconSize
                    // Scaling to a size-by-size square ignores the aspect ratio, so a 300 by 150
                    // image with iconSize 96 becomes 96 by 96; the same scaled bitmap is shown and
                    // stored in iconBitmap.
                    val scaled: Bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true)
                    editDialog.binding.directIcon.setImageBitmap(scaled)
                    editDialog.iconBitmap = scaled
                }
            }
        }
    }

    /**
     * Keeps the handler while the placeholder is in place, then forwards it.
     */
    override fun handle(provider: Provider<Any?>) {
        val optional = target as o7.a_2
        // Locking the captured object keeps the type check, the add to c and the call on b
        // together against other threads synchronizing on it. The provider goes into c only when b
        // is an r7.c_2, and b.handle receives it in every case.
        synchronized(optional) {
            if (optional.b is r7.c_2<*>) {
                optional.c.add(provider)
            }
            optional.b.handle(provider)
        }
    }

    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
        val activity = target as FragmentActivity
        val msg = activity.getString(R.string.call_permission_note)
        val doAgain = activity.getString(R.string.permission_again)
        val noNeed = activity.getString(R.string.permission_no_need)
        // Only the permissions in deniedList go to the rationale dialog, with the note and both
        // button labels read from the activity's resources.
        scope.showRequestReasonDialog(deniedList, msg, doAgain, noNeed)
    }

    /**
     * Passes the task's result or exception on to the completion source.
     */
    override fun then(task: Task<Any?>): Any? {
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else {
            // A task that ended without an exception, as a cancelled Task does, makes
            // requireNonNull throw NullPointerException here and leaves the source unset.
            val exception = task.exception
            source.setException(Objects.requireNonNull<Exception>(exception))
        }
        return null
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // A null target only skips mirroring the value onto the switch; the stored setting still
        // changes, and returning true lets the preference accept the value. A non-Boolean newValue
        // throws ClassCastException.
        val switchPreference = target as SwitchPreference?
        if (switchPreference != null) {
            switchPreference.isChecked = newValue as Boolean
        }
        AppSettings.searchSwitch = newValue as Boolean
        return true
    }

    /**
     * Kind 1 returns the cleanup result and kind 3 the loaded metrics, while kind 2 resets the
     * metrics and returns null. Any other kind schedules each active transport context through the
     * initializer's scheduler, passing 1 as the second argument, and returns null.
     */
    override fun execute(): Any? =
        when (kind) {
            1 -> (target as EventStore).cleanUp()
            2 -> {
                (target as Uploader).clientHealthMetricsStore.resetClientMetrics()
                null
            }
            3 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            else -> {
                val initializer = target as WorkInitializer
                // An empty result from loadActiveContexts() makes no calls.
                for (transportContext in initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(transportContext, 1)
                }
                null
            }
        }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val engineDialog = target as EngineEditDialog
        // Every id, known or not, ends with true, so the click is always consumed; chooseFile
        // limits the pick to image MIME types.
        when (item.itemId) {
            R.id.chooseApp ->
                engineDialog.activity.chooseAppLauncher.launch(Intent(engineDialog.activity, ChooseAppActivity::class.java))
            R.id.chooseFile ->
                engineDialog.activity.pickImageLauncher.launch("image/*")
            R.id.imageUrl -> {
                // Dialog with a single text input for the image address
                val dialog = MaterialDialog(engineDialog.activity)
                // The entered text goes to ImageAddressLambda, which holds the engine dialog.
                dialog.title(R.string.input_image_address)
                // InputType.TYPE_CLASS_TEXT: a plain text field.
                dialog.input(inputType = InputType.TYPE_CLASS_TEXT, callback = ImageAddressLambda(engineDialog))
                dialog.positiveButton(R.string.Confirm)
                dialog.show()
            }
            else -> {}
        }
        return true
    }
}
