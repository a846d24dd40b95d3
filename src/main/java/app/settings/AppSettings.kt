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

    fun isFloatWindowEnabled(): Boolean = sidebarPin

    fun floatWindowSide(): Int = sidebarSide

    fun isContactEnabled(): Boolean = workerEnabled

    // App picker search (SearchAppJob): match the package name / the label's pinyin, list system apps
    var fuzzyPackage by PrefDelegate(false, "fuzzyPackage")
    var fuzzyName by PrefDelegate(true, "fuzzyName")
    var systemApps by PrefDelegate(false, "systemApps")

    fun fuzzySearchPackage(): Boolean = fuzzyPackage

    fun fuzzySearchName(): Boolean = fuzzyName

    fun showSystemApps(): Boolean = systemApps

    // Search engines: columns of the engine grid, the default engine
    var spanCount by PrefDelegate(5, "spanCount")
    var engineId by PrefDelegate(0, "engineId")
    var engineHelpUrl by PrefDelegate("https://help.example/direct/engine.html", "engineHelpUrl")
}
