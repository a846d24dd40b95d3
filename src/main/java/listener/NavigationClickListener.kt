package listener

import android.app.Activity
import android.view.View

/** Toolbar back arrow of a settings screen: leaves through the activity's back handling. */
class NavigationClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
