/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package deferred

interface ValueProvider {
    fun get(): Any?
}

class DeferredValue {
    interface Handler {
        fun onAnalyticsAvailable(provider: ValueProvider)
    }
}
