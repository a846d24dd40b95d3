package iconpack

import android.content.Intent
import android.content.pm.PackageManager
import dorvalix.direct.DirectApp

/**
 * The installed icon packs: apps with an activity for one of the launchers' icon-pack (theme)
 * actions, by package.
 */
class IconPackManager private constructor() {

    companion object {
        /** The intent actions by which launchers find icon packs. */
        val ACTIONS = listOf(
            "org.adw.launcher.THEMES",
            "com.gau.go.launcherex.theme",
            "com.novalauncher.THEME",
            "com.anddoes.launcher.THEME",
            "com.teslacoilsw.launcher.THEME"
        )

        private val instance = IconPackManager()

        @JvmStatic
        fun getInstance(): IconPackManager = instance
    }

    private var packs: Map<String, IconPackHelper.IconPack>? = null

    /** Finds the icon packs; with [forceReload] false a former result is reused. */
    fun loadIconPacks(forceReload: Boolean): Map<String, IconPackHelper.IconPack> {
        packs?.let { if (!forceReload) return it }
        val pm = DirectApp.app.packageManager
        val result = LinkedHashMap<String, IconPackHelper.IconPack>()
        for (action in ACTIONS) {
            for (info in pm.queryIntentActivities(Intent(action), PackageManager.GET_META_DATA)) {
                val pkg = info.activityInfo.packageName
                if (pkg !in result) {
                    result[pkg] = IconPackHelper.IconPack(pkg, info.activityInfo.applicationInfo.loadLabel(pm).toString())
                }
            }
        }
        packs = result
        return result
    }
}
