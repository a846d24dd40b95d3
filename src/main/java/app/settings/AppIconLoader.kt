package app.settings

import android.content.pm.PackageManager
import android.widget.ImageView
import dorvalix.direct.R

object AppIconLoader {
    /** Shows the icon of [packageName] ([name] is its label); a missing app shows the default. */
    @JvmStatic
    fun loadIcon(packageName: String, name: String, view: ImageView) {
        try {
            view.setImageDrawable(view.context.packageManager.getApplicationIcon(packageName))
        } catch (e: PackageManager.NameNotFoundException) {
            view.setImageResource(R.drawable.ic_browser)
        }
    }
}
