/*
 * Stand-in for firebase-components' OptionalProvider (o7.a_2): its deferred handler (b) and the
 * providers kept while the placeholder is in place (c), named only by a library-internal branch of
 * app/dispatch/DispatchListener.kt.
 */
package o7

import deferred.DeferredValue
import deferred.ValueProvider

class a_2(@JvmField var b: DeferredValue.Handler) {
    @JvmField val c: MutableSet<ValueProvider> = LinkedHashSet()
}
