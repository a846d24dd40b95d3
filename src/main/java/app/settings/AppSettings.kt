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

    /** Base URL of DirectApiClient (update check), and the feedback and help pages of the settings screen. */
    var apiUrl by PrefDelegate("https://api.example", "apiUrl")
    var feedbackUrl by PrefDelegate("https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1", "feedbackUrl")
    var helpUrl by PrefDelegate("https://help.example/docs/settings", "helpUrl")

    /** What the Enter key does in the search box: 0, 1 or 2 (SearchResultHandler; the Enter-key choice writes it). */
    var searchMode by PrefDelegate(0, "searchMode")

    var notificationEnabled by PrefDelegate(false, "notificationEnabled")
    var isSearchOpen by PrefDelegate(false, "isSearchOpen")
    var searchEverEnabled by PrefDelegate(false, "searchEverEnabled")

    fun isFloatWindowEnabled(): Boolean = sidebarPin

    fun floatWindowSide(): Int = sidebarSide

    fun isContactEnabled(): Boolean = workerEnabled
}
