package app.settings

import android.graphics.Color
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

    var autoStartFirstType by PrefDelegate(false, "autoStartFirstType")
    var autoStartSecondType by PrefDelegate(false, "autoStartSecondType")

    /** The recent items and the starred items, as JSON lists of RecentEntity. */
    var recentEntityListJson by PrefDelegate("[]", "recentEntityListJson")
    var starEntityListJson by PrefDelegate("[]", "starEntityListJson")

    /** Command words typed in the search box: refresh the engines, show the stars, the recents. */
    var refreshCommand by PrefDelegate("refresh", "refreshCommand")
    var stateCommand by PrefDelegate("star", "stateCommand")
    var recentCommand by PrefDelegate("recent", "recentCommand")

    /** Splits "words#tag": the text before it is the query, the tag after it picks engines. */
    var separator by PrefDelegate("#", "separator")

    /** What Enter does: 0 searches with the selected engine, 1 opens the first result (the Enter-key choice writes it). */
    var searchMode by PrefDelegate(0, "searchMode")
    var engineId by PrefDelegate(0, "engineId")
    var closeAfterLaunch by PrefDelegate(false, "closeAfterLaunch")
    var switchEngineOnSearch by PrefDelegate(false, "switchEngineOnSearch")
    var copyToClipboard by PrefDelegate(false, "copyToClipboard")
    var isDefaultBrowser by PrefDelegate(false, "isDefaultBrowser")
    var openInBrowser by PrefDelegate(false, "openInBrowser")
    var fuzzyStart by PrefDelegate(false, "fuzzyStart")
    var fuzzyEnd by PrefDelegate(false, "fuzzyEnd")
    var isSortedByUse by PrefDelegate(false, "isSortedByUse")

    /** The browser's package; empty for the system's choice. */
    var browser by PrefDelegate("", "browser")

    /** Home panel: the order of its tabs (JSON list of HomeMenu), columns, colours. */
    var menuOrderJson by PrefDelegate("", "menuOrderJson")
    var spanCount by PrefDelegate(4, "spanCount")
    var defaultColor by PrefDelegate(Color.WHITE, "defaultColor")
    var panelBgColor by PrefDelegate(Color.WHITE, "panelBgColor")
    var accentColor by PrefDelegate(-0x8fbd, "accentColor")
    var themeColor by PrefDelegate(-0xe17719, "themeColor")

    var sidebarPin by PrefDelegate(false, "sidebarPin")
    var sidebarSide by PrefDelegate(0, "sidebarSide")
    var workerEnabled by PrefDelegate(true, "workerEnabled")

    /** The WebDAV account (server address ending in "/", user, password) and the last backup time. */
    var webDavServer by PrefDelegate("", "webDavServer")
    var webDavUserName by PrefDelegate("", "webDavUserName")
    var webDavPassword by PrefDelegate("", "webDavPassword")
    var lastBackupTime by PrefDelegate(0L, "lastBackupTime")
    /** Base URL of DirectApiClient (update check), and the feedback and help pages of the settings screen. */
    var apiUrl by PrefDelegate("https://api.example", "apiUrl")
    var feedbackUrl by PrefDelegate("https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1", "feedbackUrl")
    var helpUrl by PrefDelegate("https://help.example/docs/settings", "helpUrl")

    var notificationEnabled by PrefDelegate(false, "notificationEnabled")
    var isSearchOpen by PrefDelegate(false, "isSearchOpen")
    var searchEverEnabled by PrefDelegate(false, "searchEverEnabled")
    /** The sidebar window: shape (0 bar, 1 circle), circle icon (Base64), circle size in dp, bar colour. */
    var sidebarShape by PrefDelegate(0, "sidebarShape")
    var sidebarIcon by PrefDelegate("", "sidebarIcon")
    var sidebarSize by PrefDelegate(48, "sidebarSize")
    var strokeColor by PrefDelegate(0x801E88E5.toInt(), "strokeColor")
    var colorStatusBar by PrefDelegate(0, "colorStatusBar")
    var vibrate by PrefDelegate(true, "vibrate")
    var sidebarAlwaysOpen by PrefDelegate(false, "sidebarAlwaysOpen")

    /** Switches the merged preference handlers write and nothing in the app reads (no preference is built for them). */
    var geekInsecure by PrefDelegate(false, "geekInsecure")
    var geekAutoSkip by PrefDelegate(false, "geekAutoSkip")
    var isEpisodeDescendingMode by PrefDelegate(false, "isEpisodeDescendingMode")
    var enableCollectNotification by PrefDelegate(false, "enableCollectNotification")
    var enablePullToRefresh by PrefDelegate(false, "enablePullToRefresh")
    var enablePullDownAreaForward by PrefDelegate(false, "enablePullDownAreaForward")
    var enableSwipeAreaForward by PrefDelegate(false, "enableSwipeAreaForward")
    var isMonetEnabled by PrefDelegate(false, "isMonetEnabled")
    var searchSwitch by PrefDelegate(false, "searchSwitch")

    /** Where the sidebar window was last dragged to (-1: not yet, it stays at its edge). */
    var X by PrefDelegate(-1, "X")
    var Y by PrefDelegate(-1, "Y")

    /** Search suggestions: shown while typing, from the engine of associationEngineList with this id. */
    var suggestionsEnabled by PrefDelegate(true, "suggestionsEnabled")
    var associationEngineId by PrefDelegate(0, "associationEngineId")

    /** View settings: the icon pack's package (empty: none) and the home tab shown at start (HomeMenu id). */
    var iconPack by PrefDelegate("", "iconPack")
    var defaultShow by PrefDelegate(0, "defaultShow")

    /** The suggestion engines' servers (scheme and host; each provider adds its path). */
    var suggestHostBaidu by PrefDelegate("https://suggestion.baidu.com", "suggestHostBaidu")
    var suggestHostBing by PrefDelegate("https://sg1.api.bing.com", "suggestHostBing")
    var suggestHostGoogle by PrefDelegate("https://suggestqueries.google.com", "suggestHostGoogle")
    var suggestHost360 by PrefDelegate("https://sug.so.360.cn", "suggestHost360")
    var suggestHostTaobao by PrefDelegate("https://suggest.taobao.com", "suggestHostTaobao")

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

    // Search engines: columns of the engine grid, the default engine (spanCount, engineId above)
    var engineHelpUrl by PrefDelegate("https://help.example/direct/engine.html", "engineHelpUrl")
}
