/*
 * Stand-in for firebase-components' placeholder deferred handler (r7.c_2), named only by a
 * library-internal branch of app/dispatch/DispatchListener.kt.
 */
package r7

import deferred.DeferredValue
import deferred.ValueProvider

class c_2<T> : DeferredValue.Handler {
    override fun onAnalyticsAvailable(provider: ValueProvider) {}
}
