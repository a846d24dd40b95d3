package dorvalix.direct.model.entity

import android.content.Intent
import android.util.Log
import com.squareup.moshi.JsonClass
import dorvalix.direct.DirectApp

/**
 * An app (type 0) or a direct (type 1) in the recent or star list, also stored as JSON for the
 * notification and the gesture bindings. order is the star order (Int.MAX_VALUE when unset).
 * The natural order puts the most recently used first.
 */
@JsonClass(generateAdapter = true)
data class RecentEntity(
    val type: Int,
    val name: String,
    val packageName: String,
    val directId: Int,
    val scheme: String,
    val lastTime: Long,
    val count: Int,
    var order: Int,
    val starTime: Long
) : Comparable<RecentEntity> {

    /**
     * What opening the item starts: the app's launch activity, or the direct's scheme (an
     * `intent:` URI or any other URI, which becomes ACTION_VIEW).
     */
    val intent: Intent
        get() = if (type == 0) {
            DirectApp.app.packageManager.getLaunchIntentForPackage(packageName)
                ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName)
        } else {
            Intent.parseUri(scheme, Intent.URI_INTENT_SCHEME)
        }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Opens the item; an app or activity that is gone is logged, not thrown. */
    fun go() {
        try {
            DirectApp.app.startActivity(intent)
        } catch (e: Exception) {
            Log.w("RecentEntity", "cannot open $packageName: ${e.message}")
        }
    }

    override fun compareTo(other: RecentEntity): Int = other.lastTime.compareTo(lastTime)
}
