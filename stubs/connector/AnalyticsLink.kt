/*
 * Stand-in for Firebase's AnalyticsConnector, named only by a library-internal branch of
 * app/dispatch/CallbackDispatcher.kt.
 */
package connector

import analytics.AnalyticsListener

interface AnalyticsLink {
    fun registerListener(origin: String, listener: AnalyticsListener): ListenerHandle?
}
