/*
 * Stand-in for Crashlytics' internal CrashlyticsAnalyticsListener, named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package analytics

import support.HandlerRegistry
import timing.TimedEventLogger

class AnalyticsListener {
    var breadcrumbHandler: HandlerRegistry? = null
    var eventLogger: TimedEventLogger? = null
}
