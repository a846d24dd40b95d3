/*
 * Form dialog for creating or editing one DirectEntity: label, target app, scheme, icon and a root
 * switch. The fields entity, iconBitmap, packageName and appName hold form state that
 * SaveDirectJob and DeleteConfirmAction read through the dialog. It starts empty; calling
 * bindEntity afterwards loads an existing entry. Picking an app fills packageName and appName
 * through selectApp, and confirm hands label and scheme to SaveDirectJob inside the activity's
 * lifecycleScope.
 */
package app.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.dao.DirectDao
import app.support.loadIcon
import com.hi.dhl.binding.viewbind
import kotlinx.coroutines.launch
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.databinding.DialogDirectEditBinding
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.DirectEntity
import utils.dp

class DirectEditDialog(
    val activity: FragmentActivity,
    val onConfirm: () -> Unit
) : Dialog(activity) {

    val iconSize = 32.dp.toInt()
    val binding: DialogDirectEditBinding by viewbind()
    /**
     * Null means the form creates a new entry: delete then does nothing, and saving inserts a row
     * instead of updating one.
     */
    var entity: DirectEntity? = null
    /**
     * Set by the image picker or by loadAppIcon. When non-null it is what gets saved, and it stops
     * selectApp from replacing the icon.
     */
    var iconBitmap: Bitmap? = null
    var packageName = ""
    var appName = ""
    var directDao: DirectDao = AppDatabase.getInstance(DirectApp.app).directDao()

    /**
     * The uri is null when the picker is cancelled. The icon is read back from the view and scaled
     * to iconSize squared, which is 32 dp. The launchers are registered on the activity's registry
     * directly: the dialog opens after the activity started, when registerForActivityResult throws.
     */
    val iconPickLauncher = activity.activityResultRegistry.register("direct_edit_icon", ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            binding.directIcon.setImageURI(it)
            iconBitmap = binding.directIcon.drawable?.let { drawable ->
                drawable.toBitmap(iconSize, iconSize)
            }
        }
    }

    /**
     * A cancelled picker returns no data, so nothing changes; otherwise the package of the chosen
     * activity is applied.
     */
    val appPickLauncher = activity.activityResultRegistry.register("direct_edit_app", ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.component?.packageName?.let { selectApp(it) }
    }

    val schemeTestLauncher = activity.activityResultRegistry.register("direct_edit_test", ActivityResultContracts.StartActivityForResult()) { }

    init {
        // entity is still null here, so this resets the form to the add icon and empty fields.
        bindEntity(entity)
        binding.directIcon.setOnClickListener {
            iconPickLauncher.launch("image/*")
        }

        // ACTION_PICK_ACTIVITY shows the system list of activities matching the MAIN/LAUNCHER
        // intent, and the component of the result intent names the chosen one.
        binding.directApp.setOnClickListener {
            appPickLauncher.launch(
                Intent(Intent.ACTION_PICK_ACTIVITY).putExtra(
                    Intent.EXTRA_INTENT,
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                )
            )
        }

        binding.directDelete.setOnClickListener {
            entity?.let { DeleteConfirmAction(this, it).invoke() }
        }

        // The text is read on the main thread before launching. lifecycleScope runs on the main
        // dispatcher, which SaveDirectJob needs for its view changes.
        binding.directConfirm.setOnClickListener {
            val label = binding.directName.text.toString()
            val scheme = binding.directScheme.text.toString()
            activity.lifecycleScope.launch {
                SaveDirectJob(this@DirectEditDialog, label, scheme).save(this)
            }
        }

        binding.directTest.setOnClickListener {
            // Launching throws when no activity handles the uri, for example for an unknown
            // scheme; any exception shows the unavailable toast.
            try {
                schemeTestLauncher.launch(
                    Intent(Intent.ACTION_VIEW, Uri.parse(binding.directScheme.text.toString()))
                )
            } catch (e: Exception) {
                SchemeUnavailableAction(this).invoke()
            }
        }

        setContentView(binding.root)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * getPackageInfo throws if the package is not installed, and nothing here catches it;
     * selectApp passes it a package that was just picked.
     */
    fun loadAppIcon(packageName: String) {
        val pm = activity.packageManager
        val appInfo = pm.getPackageInfo(packageName, 0).applicationInfo
        val drawable = appInfo.loadIcon(pm)
        iconBitmap = drawable.toBitmap(iconSize, iconSize)
        binding.directIcon.setImageBitmap(iconBitmap)
    }

    /**
     * A null entity clears the text fields but leaves rootSwitch as it was. An execMode of 1
     * checks the switch.
     */
    fun bindEntity(entity: DirectEntity?) {
        this.entity = entity
        packageName = entity?.packageName ?: ""
        appName = entity?.appName ?: ""
        binding.apply {
            if (entity == null) {
                directIcon.setImageResource(R.drawable.ic_circlr_add)
                directName.setText("")
                directApp.setText("")
                directScheme.setText("")
            } else {
                directIcon.loadIcon(entity)
                directName.setText(entity.label)
                directApp.setText(entity.appName)
                directScheme.setText(entity.scheme)
                rootSwitch.isChecked = entity.execMode == 1
            }
        }
    }

    fun selectApp(packageName: String) {
        this.packageName = packageName
        appName = activity.packageManager
            .getPackageInfo(packageName, 0).applicationInfo
            .loadLabel(activity.packageManager).toString()
        binding.directApp.setText(appName)

        // The app icon is loaded only when no icon has been picked, so a chosen image is kept.
        if (iconBitmap == null) {
            loadAppIcon(packageName)
        }
    }
}
