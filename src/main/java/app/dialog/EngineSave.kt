/*
 * Saves an engine from the edit dialog into the app database. A new engine is inserted, and an
 * engine that already has an entity is updated by its id. attemptSave swaps the confirm button for
 * a progress view and runs the write on the IO dispatcher. It then restores the button and either
 * dismisses the dialog or shows a failure toast. Both save paths return true, so failure is
 * reported only when the write throws.
 */
package app.dialog

import android.util.Base64
import android.view.View
import app.support.AppUtils
import app.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.DirectEntity
import util.toExPinyin
import util.toPinyin

/**
 * Orders entities by ascending id, so the last element after sorting holds the largest id when a
 * new engine is numbered.
 */
private object IdComparator : Comparator<DirectEntity> {

    override fun compare(first: DirectEntity, second: DirectEntity): Int {
        return compareValues(first.id, second.id)
    }
}

internal suspend fun CoroutineScope.attemptSave(
    engineDialog: EngineEditDialog,
    engineName: String,
    iconLabel: String,
    engineUrl: String
) {
    engineDialog.binding.engineConfirm.visibility = View.INVISIBLE
    engineDialog.binding.engineProgress.visibility = View.VISIBLE

    // Any exception from the database write becomes false, so the button comes back instead of the
    // progress view staying up.
    val isSaveSuccess = async(Dispatchers.IO) {
        try {
            val entity = engineDialog.entity
            // A null entity means the dialog is creating an engine; otherwise the existing row is
            // updated under its own id.
            if (entity == null) return@async  saveNewData(engineDialog, engineName,
            iconLabel, engineUrl)
            else return@async saveToExisted(engineDialog, entity, engineName, iconLabel, engineUrl)
        } catch (e: Exception) {
            return@async false
        }
    }
    if (isSaveSuccess.await()) {
        engineDialog.binding.engineConfirm.visibility = View.VISIBLE
        engineDialog.binding.engineProgress.visibility = View.INVISIBLE
        engineDialog.dismiss()
    } else {
        engineDialog.binding.engineConfirm.visibility = View.VISIBLE
        engineDialog.binding.engineProgress.visibility = View.INVISIBLE
        ToastHelper.showRes(R.string.save_fail)
    }
}

private fun saveNewData(
    engineDialog: EngineEditDialog,
    engineName: String,
    iconLabel: String,
    engineUrl: String
) : Boolean {
    // With no picked bitmap, a new engine stores an empty icon string.
    val base64Url = engineDialog.iconBitmap?.run{
        Base64.encodeToString(AppUtils.bitmapToBytes(this), Base64.DEFAULT)
    } ?: ""

    val dao = AppDatabase.getInstance(DirectApp.app).directDao()
    val all = dao.getAll()
    var order = 0
    if (!all.isEmpty()) {
        // Order comes from the last row as getAll returns it, not from the maximum: a last order
        // of 7 gives 8, and an empty table gives 0.
        order = all[all.size - 1].order + 1
    }
    // ids of added engines start at 100000
    var nextId = 100000

    // Example: ids 3, 12 and 100004 sort to a last id of 100004, giving 100005; if every id is
    // below 100000, the new id stays 100000.
    val sorted = all.sortedWith(IdComparator)
    if (!all.isEmpty()) {
        val lastEntity = sorted[all.size - 1]
        val lastId = lastEntity.id
        if (lastId >= 100000) {
            nextId = lastId + 1
        }
    }

    // Arguments are positional in the DirectEntity constructor order; the tag field's text is
    // stored as typed and the panel switch as 1 or 0.
    val directEntity = DirectEntity(
        nextId,
        engineName,
        "",
        engineDialog.engineGroup,
        "",
        iconLabel,
        toPinyin(engineName),
        toExPinyin(engineName),
        engineDialog.iconPath,
        1,
        engineUrl,
        order,
        0,
        0,
        0L,
        0,
        0,
        0L,
        base64Url,
        engineDialog.binding.engineTag.text.toString(),
        if (engineDialog.binding.panelSwitch.isChecked) 1 else 0
    )
    AppDatabase.getInstance(DirectApp.app).directDao().insert(directEntity)
    return true
}

private fun saveToExisted(
    engineDialog: EngineEditDialog,
    directEntity: DirectEntity,
    engineName: String,
    iconLabel: String,
    engineUrl: String
): Boolean {
    // Without a newly picked bitmap the stored icon is kept, so editing other fields does not
    // clear it.
    val base64Code = engineDialog.iconBitmap?.run {
        Base64.encodeToString(AppUtils.bitmapToBytes(this), Base64.DEFAULT)
    } ?: directEntity.localIcon

    // For panelIcon, true.compareTo(false) is 1 and false.compareTo(false) is 0, matching the 1/0
    // flag written on insert.
    AppDatabase.getInstance(DirectApp.app).directDao().update(
        id = directEntity.id,
        name = engineName,
        url = engineUrl,
        title = iconLabel,
        base64Url = base64Code,
        iconTag = engineDialog.binding.engineTag.text.toString(),
        panelIcon = (engineDialog.binding.panelSwitch.isChecked).compareTo(false),
        group = engineDialog.engineGroup,
        iconPath = engineDialog.iconPath
    )
    return true
}
