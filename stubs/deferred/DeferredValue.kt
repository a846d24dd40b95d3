/*
 * Stand-in for firebase-components' Deferred (with its DeferredHandler), named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package deferred

interface DeferredValue {
    interface Handler {
        fun onAnalyticsAvailable(provider: ValueProvider)
    }
}
