package observer

import android.content.Intent
import androidx.lifecycle.Observer
import dorvalix.direct.ui.DataLoadActivity
import dorvalix.direct.ui.DirectActivity

/**
 * Opens the main screen when the first data load reports 100, and closes the loading screen.
 */
class DataLoadObserver(private val activity: DataLoadActivity) : Observer<Int> {
    override fun onChanged(value: Int?) {
        if (value == 100) {
            activity.startActivity(Intent(activity, DirectActivity::class.java))
            activity.finish()
        }
    }
}
