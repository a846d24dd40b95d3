package app.dispatch

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.x0_2
import androidx.preference.Preference
import androidx.preference.SwitchPreference

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView

import java.io.Serializable
import java.util.Objects

import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.ui.ChooseAppActivity

import app.config.AppSettings
import app.dialog.DirectEditDialog
import app.dialog.IconTextChangeLambda
import app.dialog.EngineEditDialog

/**
 * Shared listener for several callback interfaces.
 *
 * [target] holds the captured object; [kind] selects the branch taken in [g].
 */
class DispatchListener(
    val kind: Int,
    val target: Any?
) : o.a_2<Any?, Any?>, f5.a_2.a_3<Any?>, p0.j_2, r7.b_2<Any?>, b6.a_2<Any?, Any?>, wa.a_2,
    Preference.d_2, ActivityResultCallback<Any?>, x0_2.a_2 {

    /**
     * Expands, half-expands or collapses the bottom sheet of the drag handle.
     */
    override fun a(view: View): Boolean {
        // A false value of handleView.u makes this return false with the sheet state unchanged, so
        // the click counts as unhandled.
        val handleView = target as BottomSheetDragHandleView
        if (!handleView.u) {
            return false
        }
        val behavior = handleView.s
        // When behavior.b is false, both collapsed and expanded step to half-expanded instead of
        // jumping to the opposite end.
        val canHalfExpand = !behavior.b
        // Any state other than collapsed or expanded goes to expanded or collapsed, chosen by
        // handleView.v.
        val nextState = when (behavior.J) {
            BottomSheetBehavior.STATE_COLLAPSED ->
                if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.STATE_EXPANDED ->
                if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            else ->
                if (handleView.v) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        }
        // nextState is always expanded, half-expanded or collapsed, never a dragging or settling
        // state.
        behavior.C(nextState)
        return true
    }

    /**
     * Runs the captured SQL statement on the given database.
     */
    override fun apply(input: Any?): Any? {
        val sql = target as String
        (input as n1.a_2).m(sql)
        return null
    }

    /**
     * Loads the picked image, scales it to the icon size and shows it.
     */
    override fun onActivityResult(result: Any?) {
        val editDialog = target as DirectEditDialog
        // A null result leaves the dialog's icon unchanged.
        val uri = result as Uri?
        if (uri != null) {
            // The use block closes the stream even if decoding throws; a null stream also leaves
            // the dialog unchanged.
            DirectApp.app.contentResolver.openInputStream(uri).use { inputStream ->
                if (inputStream != null) {
                    val bitmap: Bitmap = BitmapFactory.decodeStream(inputStream)
                    val size = editDialog.iconSize
                    // The result is always a square of iconSize per side, whatever the source
                    // proportions. For example, a 200×100 picture at size 96 becomes 96×96, with
                    // filtering on.
                    val scaled: Bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true)
                    editDialog.binding.directIcon.setImageBitmap(scaled)
                    // iconBitmap holds the same scaled instance that is displayed.
                    editDialog.iconBitmap = scaled
                }
            }
        }
    }

    /**
     * Keeps the handler while the placeholder is in place, then forwards it.
     */
    override fun c(provider: r7.a_2<Any?>) {
        val optional = target as o7.a_2<Any?>
        // Holding the lock on optional makes the type check and the add one step relative to other
        // code that locks the same object.
        synchronized(optional) {
            if (optional.b is r7.c_2<*>) {
                optional.c.add(provider)
            }
            // The provider is forwarded in every case, whether or not it was also kept in
            // optional.c.
            optional.b.c(provider)
        }
    }

    /**
     * Shows the call-permission note for the denied permissions, with labels for asking again or
     * declining.
     */
    override fun d(scope: androidx.appcompat.widget.i_2, deniedList: List<String>) {
        val activity = target as androidx.fragment.app.t_2
        val msg = activity.getString(R.string.call_permission_note)
        val doAgain = activity.getString(R.string.permission_again)
        val noNeed = activity.getString(R.string.permission_no_need)
        scope.j(msg, doAgain, noNeed, deniedList)
    }

    /**
     * Passes the task's result or exception on to the completion source.
     */
    override fun e(task: b6.f_2<Any?>): Any? {
        val source = target as b6.g_2<Any?>
        if (task.k()) {
            source.b(task.h())
        } else {
            val exception = task.g()
            // On the failure path the exception must be non-null; otherwise requireNonNull throws
            // NullPointerException.
            source.a(Objects.requireNonNull(exception))
        }
        return null
    }

    override fun f(preference: Preference, newValue: Serializable?) {
        val switchPreference: Preference? = target as SwitchPreference?
        if (switchPreference != null) {
            // newValue must be a Boolean, or the cast throws ClassCastException. The switch is
            // updated before the setting is stored.
            switchPreference.K(newValue as Boolean)
        }
        val booleanValue = newValue as Boolean
        AppSettings.searchSwitch = booleanValue
    }

    /**
     * Every kind other than 1, 2 or 3 takes the last branch. Only kinds 1 and 3 return a value;
     * the rest return null.
     */
    override fun g(): Any? =
        when (kind) {
            1 -> (target as e5.d_2).h()
            2 -> {
                (target as d5.k_2).i.a()
                null
            }
            3 -> (target as e5.c_2).g()
            else -> {
                val receiver = target as d5.m_2
                // An empty result from receiver.b.u() makes no calls.
                for (entity in receiver.b.u()) {
                    receiver.c.a(entity, 1)
                }
                null
            }
        }

    override fun onMenuItemClick(item: MenuItem) {
        val menuOwner = target as EngineEditDialog
        when (item.itemId) {
            R.id.chooseApp ->
                menuOwner.activity.chooseAppLauncher.launch(Intent(menuOwner.activity, ChooseAppActivity::class.java))
            R.id.chooseFile ->
                menuOwner.activity.pickImageLauncher.launch("image/*")
            R.id.imageUrl -> {
                // Dialog with a single text input for the image address
                val dialog = o2.c_2(menuOwner.activity)
                o2.c_2.h(dialog, R.string.input_image_address, null, 2)
                val callback = IconTextChangeLambda(menuOwner)
                a6.w_2.J(dialog, R.layout.md_dialog_stub_input)
                val preShow = r2.a_2(dialog)
                dialog.w.add(preShow)
                if (!a6.z.M(dialog)) {
                    o2.c_2.g(dialog, android.R.string.ok, null, 6)
                }
                o2.c_2.g(dialog, null, r2.b_2(dialog, callback), 3)
                dialog.A.resources
                r5.a_2.h(dialog)
                a6.z.j0(dialog, false)
                dialog.A.resources
                val inputField: TextView = r5.a_2.h(dialog)
                r5.a_2.i(dialog).setHint(null)
                // Input type 1 is InputType.TYPE_CLASS_TEXT, a plain text field.
                inputField.inputType = 1
                a6.a0_2.m0.r(inputField, dialog.A, R.attr.md_color_content, R.attr.md_color_hint)
                val font = dialog.s
                // The field keeps its default typeface unless the dialog has one set.
                if (font != null) {
                    inputField.typeface = font
                }
                val textField: TextView = r5.a_2.h(dialog)
                val textChanged = r2.c_2(dialog, false, null, true, callback)
                textField.addTextChangedListener(v2.b_2(textChanged))
                o2.c_2.g(dialog, R.string.Confirm, null, 6)
                // The dialog is shown only after the input field is fully configured.
                dialog.show()
            }
            else -> {}
        }
    }
}
