/*
 * Stand-in for Crashlytics' internal CrashlyticsAnalyticsListener, named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.connector.AnalyticsConnector
import support.HandlerRegistry
import timing.TimedEventLogger

class AnalyticsListener : AnalyticsConnector.AnalyticsConnectorListener {
    var breadcrumbHandler: HandlerRegistry? = null
    var eventLogger: TimedEventLogger? = null

    override fun onMessageTriggered(id: Int, extras: Bundle?) {}
}
