/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package analytics

class AnalyticsBridge {
    @JvmField var pendingHandlers: Any? = ArrayList<breadcrumbs.BreadcrumbHandler>()
    @JvmField var breadcrumbHandler: Any? = null
    @JvmField var eventLogger: Any? = null
}

class AnalyticsListener {
    @JvmField var breadcrumbHandler: Any? = null
    @JvmField var eventLogger: Any? = null
}
