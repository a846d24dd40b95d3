/*
 * Serializes the chosen entity to JSON and stores it in the default MMKV under "gesture_" plus the
 * activity's direction. It then finishes the activity.
 */
package app.gesture.ui

import app.floating.EntityTypeTokens
import com.tencent.mmkv.MMKV
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.ui.gesture.GestureConfigActivity

class SaveGestureAction(
    private val entity: RecentEntity,
    private val activity: GestureConfigActivity
) : () -> Unit {
    
    override fun invoke() {
        val json = EntityTypeTokens.recentEntityType.toJson(entity)
        activity.apply {
            // There is one key per direction, so saving again overwrites only that direction's
            // entry.
            MMKV.defaultMMKV().putString("gesture_$direction", json)
            finish()
        }
    }
}
