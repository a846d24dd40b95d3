/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package connector

interface ListenerHandle

interface AnalyticsLink {
    fun registerListener(origin: String, listener: analytics.AnalyticsListener): ListenerHandle?
}
