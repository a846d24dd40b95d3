/*
 * Stand-in for tyrantgit's ExplosionField (not served by Maven Central): instead of its particle
 * burst, the exploded view shrinks and fades out.
 */
package tyrantgit.explosionfield

import android.app.Activity
import android.view.View

class ExplosionField private constructor(private val activity: Activity) {

    fun explode(view: View) {
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(300).start()
    }

    companion object {
        @JvmStatic
        fun attach2Window(activity: Activity): ExplosionField = ExplosionField(activity)
    }
}
