package app.settings

import app.storage.PrefDelegate

/**
 * The app's settings, each persisted through MMKV by PrefDelegate under its own name.
 */
object AppSettings {
    var isFirstLaunch by PrefDelegate(true, "isFirstLaunch")
    var firstLoad by PrefDelegate(true, "firstLoad")
    var schemeVersion by PrefDelegate(0, "schemeVersion")

    /** Where SchemeLoader downloads the scheme list from. */
    var schemeUrl by PrefDelegate("https://repo.example/direct/raw/master/scheme.json", "schemeUrl")

    var autoStart by PrefDelegate(false, "autoStart")
    var autoStartFirstType by PrefDelegate(false, "autoStartFirstType")
    var autoStartSecondType by PrefDelegate(false, "autoStartSecondType")

    /** The recent items and the starred items, as JSON lists of RecentEntity. */
    var recentEntityListJson by PrefDelegate("[]", "recentEntityListJson")
    var starEntityListJson by PrefDelegate("[]", "starEntityListJson")

    var sidebarPin by PrefDelegate(false, "sidebarPin")
    var sidebarSide by PrefDelegate(0, "sidebarSide")
    var workerEnabled by PrefDelegate(true, "workerEnabled")

    /** The sidebar window: shape (0 bar, 1 circle), circle icon (Base64), circle size in dp, bar colour. */
    var sidebarShape by PrefDelegate(0, "sidebarShape")
    var sidebarIcon by PrefDelegate("", "sidebarIcon")
    var sidebarSize by PrefDelegate(48, "sidebarSize")
    var strokeColor by PrefDelegate(0x801E88E5.toInt(), "strokeColor")
    var colorStatusBar by PrefDelegate(0, "colorStatusBar")
    var vibrate by PrefDelegate(true, "vibrate")

    /** Where the sidebar window was last dragged to (-1: not yet, it stays at its edge). */
    var X by PrefDelegate(-1, "X")
    var Y by PrefDelegate(-1, "Y")

    /** Search suggestions: shown while typing, from the engine of associationEngineList with this id. */
    var suggestionsEnabled by PrefDelegate(true, "suggestionsEnabled")
    var associationEngineId by PrefDelegate(0, "associationEngineId")

    /** The suggestion engines' servers (scheme and host; each provider adds its path). */
    var suggestHostBaidu by PrefDelegate("https://suggestion.baidu.com", "suggestHostBaidu")
    var suggestHostBing by PrefDelegate("https://sg1.api.bing.com", "suggestHostBing")
    var suggestHostGoogle by PrefDelegate("https://suggestqueries.google.com", "suggestHostGoogle")
    var suggestHost360 by PrefDelegate("https://sug.so.360.cn", "suggestHost360")
    var suggestHostTaobao by PrefDelegate("https://suggest.taobao.com", "suggestHostTaobao")

    fun isFloatWindowEnabled(): Boolean = sidebarPin

    fun floatWindowSide(): Int = sidebarSide

    fun isContactEnabled(): Boolean = workerEnabled
}
