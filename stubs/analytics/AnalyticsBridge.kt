/*
 * Stand-in for Crashlytics' internal AnalyticsDeferredProxy (the bridge that collects breadcrumb
 * handlers until Firebase Analytics is available), named only by a library-internal branch of
 * app/dispatch/CallbackDispatcher.kt.
 */
package analytics

import breadcrumbs.BreadcrumbHandler
import support.HandlerRegistry
import timing.TimedEventLogger

class AnalyticsBridge {
    var pendingHandlers: MutableList<BreadcrumbHandler> = ArrayList()
    var breadcrumbHandler: HandlerRegistry? = null
    var eventLogger: TimedEventLogger? = null
}
