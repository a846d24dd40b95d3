package app.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.dispatch.DispatchListener
import app.support.loadIcon
import com.hi.dhl.binding.viewbind
import dorvalix.direct.R
import dorvalix.direct.databinding.DialogEngineBinding
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.ui.DirectActivity
import engine.BrowserDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.dp

/**
 * Adds or edits a search engine. One instance per engine page; bind fills it for the tapped
 * engine, or for a blank DirectEntity() when adding. The icon comes from an app, an image file or
 * an image address (the icon popup, handled by DispatchListener's onMenuItemClick); the picked
 * bitmap goes to iconBitmap, an address to iconPath.
 */
class EngineEditDialog(val activity: DirectActivity) : Dialog(activity) {

    val binding: DialogEngineBinding by viewbind()

    /** The engine being edited; null while adding a new one. */
    var entity: DirectEntity? = null

    /** The tapped view; set by bind. */
    var target: Any? = null

    var onDelete: ((DirectEntity) -> Unit)? = null
    var iconBitmap: Bitmap? = null
    var iconPath = ""
    var engineGroup = ""
    val iconSize = 32.dp.toInt()

    /** The icon-source popup; DispatchListener handles its items. */
    val iconMenu by lazy {
        PopupMenu(activity, binding.engineIcon).apply {
            inflate(R.menu.menu_icon_source)
            setOnMenuItemClickListener(DispatchListener(0, this@EngineEditDialog))
        }
    }

    init {
        setContentView(binding.root)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.engineIcon.setOnClickListener { iconMenu.show() }
        binding.engineConfirm.setOnClickListener { LaunchSaveLambda(this).invoke() }
        binding.engineDelete.setOnClickListener {
            activity.lifecycleScope.launch { EngineDeleteJob(this@EngineEditDialog).delete(this) }
        }
        binding.engineHelp.setOnClickListener {
            BrowserDialog().show(activity.supportFragmentManager, null)
        }
    }

    fun bind(view: View, item: DirectEntity) {
        target = view
        // A blank entity means a new engine.
        entity = if (item == DirectEntity()) null else item
        iconBitmap = null
        iconPath = item.iconUrl ?: ""
        engineGroup = item.packageName
        binding.apply {
            engineName.setText(item.label)
            engineUrl.setText(item.searchUrl ?: "")
            engineScheme.setText(item.scheme)
            engineTag.setText(item.tag)
            panelSwitch.isChecked = entity == null || item.showPanel == 1
            engineDelete.visibility = if (entity == null) View.GONE else View.VISIBLE
            if (entity == null) engineIcon.setImageResource(R.drawable.ic_circlr_add) else engineIcon.loadIcon(item)
        }
    }

    /** Shows an icon loaded from an address (iconPath); that address, not a bitmap, is then saved. */
    fun showIcon(bitmap: Bitmap) {
        iconBitmap = null
        binding.engineIcon.setImageBitmap(bitmap)
    }

    fun setUrl(url: String?) {
        binding.engineUrl.setText(url ?: "")
    }
}

/** Reads the fields on the main thread, then saves through attemptSave. */
suspend fun CoroutineScope.performSave(dialog: EngineEditDialog) {
    attemptSave(
        dialog,
        dialog.binding.engineName.text.toString(),
        dialog.binding.engineScheme.text.toString(),
        dialog.binding.engineUrl.text.toString()
    )
}
