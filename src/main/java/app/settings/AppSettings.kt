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

    /** The WebDAV account (server address ending in "/", user, password) and the last backup time. */
    var webDavServer by PrefDelegate("", "webDavServer")
    var webDavUserName by PrefDelegate("", "webDavUserName")
    var webDavPassword by PrefDelegate("", "webDavPassword")
    var lastBackupTime by PrefDelegate(0L, "lastBackupTime")

    fun isFloatWindowEnabled(): Boolean = sidebarPin

    fun floatWindowSide(): Int = sidebarSide

    fun isContactEnabled(): Boolean = workerEnabled
}
