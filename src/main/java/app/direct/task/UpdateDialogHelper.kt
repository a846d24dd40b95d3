/*
 * Holds update-check results in a LiveData and turns one into an update dialog. A null entity
 * shows nothing at all. When no update is needed, a toast appears only for a manual check. A
 * manual check gets a Cancel button. An automatic, non-forced update also gets an ignore checkbox.
 * A forced automatic update gets only the update button, so the dialog offers no Cancel. The
 * update button always runs InstallUpdateCallback.
 */
package app.direct.task

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.core.widget.CompoundButtonCompat
import com.afollestad.materialdialogs.MaterialDialog
import dorvalix.direct.R
import dorvalix.direct.model.entity.UpdateCheckEntity
import com.afollestad.materialdialogs.utils.MDUtil

/**
 * ============================================================================
 * 更新 + 对话框组合
 * ============================================================================
 */
class UpdateDialogHelper : ViewModel() {

    val updateLiveData = MutableLiveData<UpdateCheckEntity>()

    companion object {
        /**
         * 根据更新信息显示更新弹窗
         */
        @JvmStatic
        fun showUpdateDialog(entity: UpdateCheckEntity?, activity: FragmentActivity, isManual: Boolean) {
            if (entity == null) return
            // A missing updateEntity is treated the same as needUpdate being false, so the later
            // non-null assertions hold.
            if (entity.updateEntity == null || !entity.needUpdate) {
                if (isManual) {
                    Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show()
                }
                return
            }
            val dialog = MaterialDialog(activity)
            dialog.title(R.string.find_update)
            dialog.message(text = entity.updateEntity!!.desc)

            if (isManual) {
                dialog.negativeButton(R.string.Cancel)
            } else if (!entity.updateEntity!!.force) {
                val checkBoxCallback = IgnoreUpdateCallback(entity)
                // 忽略此次更新的复选框
                MDUtil.assertOneSet("checkBoxPrompt", null, R.string.ignore_this_update)
                // If the layout has no checkbox view, the ignore option is skipped, but Cancel is
                // still added.
                val checkBoxPrompt = dialog.view.buttonsLayout?.checkBoxPrompt
                if (checkBoxPrompt != null) {
                    checkBoxPrompt.visibility = View.VISIBLE
                    checkBoxPrompt.text = MDUtil.resolveString(dialog, R.string.ignore_this_update, null, false)
                    checkBoxPrompt.isChecked = false
                    // Each toggle passes the current checked state to IgnoreUpdateCallback, so
                    // unchecking it again reverses the choice.
                    checkBoxPrompt.setOnCheckedChangeListener { _, checked -> checkBoxCallback(checked) }
                    with(MDUtil) { checkBoxPrompt.maybeSetTextColor(dialog.windowContext, R.attr.md_color_content, null) }
                    val bodyFont = dialog.bodyFont
                    if (bodyFont != null) {
                        checkBoxPrompt.typeface = bodyFont
                    }
                    // The colors come back in the order requested: index 0 is the widget color and
                    // index 1 is the unchecked color, passed to the selector in that order.
                    val colors = MDUtil.resolveColors(dialog.windowContext, intArrayOf(R.attr.md_color_widget, R.attr.md_color_widget_unchecked), null)
                    CompoundButtonCompat.setButtonTintList(
                            checkBoxPrompt,
                            MDUtil.createColorSelector(dialog.windowContext, colors[1], colors[0])
                    )
                }
                dialog.negativeButton(R.string.Cancel)
            }

            // No negative button is added for a forced automatic update, which leaves this as the
            // only button.
            dialog.positiveButton(R.string.update, click = InstallUpdateCallback(activity, entity))
            dialog.show()
        }
    }

}
