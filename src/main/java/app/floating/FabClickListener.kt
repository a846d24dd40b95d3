package app.floating

import android.content.Intent
import android.view.View
import dorvalix.direct.ui.DirectActivity

/** The float window's button (floatFab, set up by ViewAdapter's OnInvokeView): opens the search screen. */
class FabClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(
            Intent(v.context, DirectActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
